/*
 * Listener handed a raw byte array each time data arrives.
 */
package com.nornenix.sdk.callback;

public interface DataRecieved {
    public void onDataRecieved(byte[] bytes);
}
