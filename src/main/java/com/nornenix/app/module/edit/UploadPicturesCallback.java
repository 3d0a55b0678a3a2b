/*
 * Print callback that also reports a URL when printing completes.
 */
package com.nornenix.app.module.edit;

import com.nornenix.sdk.callback.PrintCallback;

public interface UploadPicturesCallback extends PrintCallback {
    void printComplete(String url);

}
