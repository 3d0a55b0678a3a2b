/*
 * Supplies the bitmap to print for a given page position.
 */
package com.nornenix.fastPrint.sdk.interfaces;

import android.graphics.Bitmap;

public interface IPrintImageProvider {
    /**
     * 构建bitmap
     *
     * @param pagePos 页位置
     */
    Bitmap GenerateBitmap(int pagePos);
}
