/*
 * Estimates text width by measuring each char separately with the given paint and summing the
 * widths; a null paint or empty text gives 0.
 */
package com.nornenix.app.uitls;

import android.graphics.Paint;
import android.text.TextUtils;

public class SimpleTextUtil {
    public static float getContentWhidth(Paint textPaint, String text) {
        float textlenth = 0;
        if (textPaint == null || TextUtils.isEmpty(text))
            return textlenth;
        char[] charList = text.toCharArray();
        for (char c : charList) {
            textlenth += textPaint.measureText(String.valueOf(c));
        }

        return textlenth;
    }


}
