package com.nornenix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ruler left of the label in the editor: a tick every ratio millimetres down the label's
 * height, a longer one with its number every five ticks.
 */
public class ScaleY extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tempHeight = 1;
    private int ratio = 1;

    public ScaleY(Context context) {
        this(context, null);
    }

    public ScaleY(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Height of the label in millimetres.
     */
    public void setTempHeight(float tempHeight) {
        this.tempHeight = Math.max(1, tempHeight);
    }

    public void setRatio(int ratio) {
        this.ratio = Math.max(1, ratio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = getHeight() / tempHeight;
        int w = getWidth();
        for (int mm = 0, tick = 0; mm <= tempHeight; mm += ratio, tick++) {
            float y = mm * unit;
            boolean major = tick % 5 == 0;
            canvas.drawLine(w, y, major ? w / 2f : w * 3 / 4f, y, paint);
            if (major) {
                canvas.drawText(String.valueOf(mm), 0, y + paint.getTextSize(), paint);
            }
        }
    }
}
