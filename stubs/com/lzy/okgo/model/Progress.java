// Stand-in for OkGo: how far a download has come.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes received so far. */
    public long currentSize;
    /** Bytes in all, -1 when the server does not say. */
    public long totalSize;
    /** currentSize / totalSize, 0 while unknown. */
    public float fraction;
}
