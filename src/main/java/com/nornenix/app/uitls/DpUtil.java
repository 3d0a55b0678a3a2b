/*
 * Converts dp to whole pixels by the display density, adding 0.5 so the cast rounds: 10 dp at 2.75
 * gives 28.
 */
package com.nornenix.app.uitls;

import android.content.Context;

/**
 * Density-independent pixels to screen pixels.
 */
public class DpUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
