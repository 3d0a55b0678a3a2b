// Stand-in for OkGo: the cache modes the app asks for.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Every request goes to the network; nothing is cached. */
    NO_CACHE
}
