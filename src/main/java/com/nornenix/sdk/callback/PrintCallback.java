/*
 * Listener given a PrintStatus by print, calibration and label-height calls.
 */
package com.nornenix.sdk.callback;

import com.nornenix.sdk.bean.PrintStatus;

public interface PrintCallback {
    public void onPrintPallback(PrintStatus printStatus);
}
