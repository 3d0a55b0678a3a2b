package com.nornenix.app.uitls;

import android.graphics.Paint;
import android.text.TextUtils;

public class SimpleTextUtil {
    public static float getContentWhidth(Paint textPaint, String context) {
        float textlenth = 0;
        // A null paint or empty text gives 0.
        if (textPaint == null || TextUtils.isEmpty(context))
            return textlenth;
        char[] charList = context.toCharArray();
        // Widths are summed per char, so kerning between characters is ignored.
        for (char c : charList) {
            textlenth += textPaint.measureText(String.valueOf(c));
        }

        return textlenth;
    }


}
