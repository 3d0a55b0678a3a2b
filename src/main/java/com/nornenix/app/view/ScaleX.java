package com.nornenix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ruler above the label in the editor: a tick every ratio millimetres across the label's
 * width, a longer one with its number every five ticks.
 */
public class ScaleX extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tempWidth = 1;
    private int ratio = 1;

    public ScaleX(Context context) {
        this(context, null);
    }

    public ScaleX(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Width of the label in millimetres.
     */
    public void setTempWidth(float tempWidth) {
        this.tempWidth = Math.max(1, tempWidth);
    }

    public void setRatio(int ratio) {
        this.ratio = Math.max(1, ratio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = getWidth() / tempWidth;
        int h = getHeight();
        for (int mm = 0, tick = 0; mm <= tempWidth; mm += ratio, tick++) {
            float x = mm * unit;
            boolean major = tick % 5 == 0;
            canvas.drawLine(x, h, x, major ? h / 2f : h * 3 / 4f, paint);
            if (major) {
                canvas.drawText(String.valueOf(mm), x + 2, h / 2f, paint);
            }
        }
    }
}
