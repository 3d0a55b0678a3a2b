/*
 * Draws the text either plainly or with an outline. When stroking is on, onDraw paints the text
 * twice: first as a 5-pixel fake-bold stroke in the border color, then as a fill in the text color
 * on top of it. setBorderColor sets both colors and the flag together and redraws at once.
 * setStroke only changes the flag and leaves the redraw to the caller.
 */
package com.nornenix.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义 TextView 用于绘制文字和文字边框
 */
@SuppressLint("AppCompatCustomView")
public class AddWordTextView extends TextView {

    /**
     * 文字描边画笔颜色
     */
    private int borderColor = 0xFF000000;

    /**
     * 文字填充画笔颜色
     */
    private int textColor = 0xFFFFFFFF;


    /**
     * 是否描边
     */
    private boolean isStroke = false;

    public AddWordTextView(Context context) {
        super(context);
    }
    public AddWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AddWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isStroke() {
        return isStroke;
    }

    public void setStroke(boolean stroke) {
        isStroke = stroke;
    }

    /**
     * 设置文字边框的颜色
     */
    public void setBorderColor(int borderColor,int textColor, boolean isStroke) {
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.isStroke=isStroke;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both branches set the text color on every draw, so a color set elsewhere through
        // setTextColor is overwritten by borderColor or textColor.
        if(isStroke){
            setTextColor(borderColor);
            TextPaint paint = getPaint();
            paint.setFakeBoldText(true);
            paint.setStrokeWidth(5f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            // This first pass draws only the outline. The fill pass must come after it so the fill
            // covers the inner half of the stroke.
            super.onDraw(canvas);

            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            super.onDraw(canvas);
        }else {
            setTextColor(textColor);
            TextPaint paint = getPaint();
            paint.setFakeBoldText(false);
            // getPaint returns the same paint on every draw, so the bold and stroke width left by
            // an earlier stroked draw are reset here.
            paint.setStrokeWidth(0);
            super.onDraw(canvas);
        }
    }



}
