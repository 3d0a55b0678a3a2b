/*
 * Print callback that also reports whether a print succeeded.
 */
package com.nornenix.app.module.edit;

import com.nornenix.sdk.callback.PrintCallback;

public interface PutyPrintCallback extends PrintCallback {
    void printComplete(boolean success);
}
