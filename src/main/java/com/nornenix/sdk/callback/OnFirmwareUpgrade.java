/*
 * Listener for firmware-upgrade progress as a float, used by sendData.
 */
package com.nornenix.sdk.callback;

public interface OnFirmwareUpgrade {
    public void onProgress(float progress);
}
