/*
 * Draws a TextView's text either normally (orientation 0) or as vertical columns, one per line of
 * text, placed right to left. In column mode each character is centred in its column and the
 * characters are stacked from the top. Each column is as wide as the widest character of its line,
 * and the whole group of columns is centred horizontally in the view.
 */
package com.nornenix.app.view.stv2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

public class VerticalTextView extends TextView {

    private String textString;
    private char[] indexs;
    private int textCount;
    /**
     * 0 keeps normal TextView drawing; any other value switches onDraw to vertical columns.
     */
    public int orientation;

    public VerticalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == 0) {
            // The shared paint is set back to LEFT because column mode leaves it at CENTER.
            getPaint().setTextAlign(Paint.Align.LEFT);
            super.onDraw(canvas);
        } else {
            textString = getText().toString();
            // A limit of -1 keeps trailing empty lines, so each of them still takes a column.
            String[] tstr = textString.split("\r\n|\r|\n", -1);
            ArrayList<Float> arrayList = new ArrayList<Float>();
            float letterWidth = 0;
            float totalWidth = 0;
            //计算每行的最大字符宽度
            for (int i = 0; i < tstr.length; i++) {
                String str = tstr[i];
                float f = 0;
                for (int j = 0; j < str.length(); j++) {
                    String jstr = String.valueOf(str.charAt(j));
                    float _f = getPaint().measureText(jstr);
                    if (f < _f) {
                        f = _f;
                    }
                }
                // A line with no characters still gets a width: that of the first character of the
                // whole text, or of a fixed CJK character when the text is empty.
                if (f == 0) {

                    if (TextUtils.isEmpty(textString)) {
                        f = getPaint().measureText("一");
                    } else {
                        f = getPaint().measureText(String.valueOf(textString.charAt(0)));
                    }
                }
                totalWidth += f;
                arrayList.add(f);
            }
            //字符高度
            float lengunit = getPaint().descent() - getPaint().ascent();
            // Column centres move right to left. With view width 100 and column widths 20 and 30,
            // totalWidth is 50, the first centre is (100 + 50) / 2 - 10 = 65 and the second is 65
            // - (30 + 20) / 2 = 40.
            for (int m = 0; m < tstr.length; m++) {
                if (m == 0) {
                    letterWidth = (getWidth() + totalWidth) / 2;
                    letterWidth -= arrayList.get(m) / 2;
                } else {
                    letterWidth -= (arrayList.get(m) + arrayList.get(m - 1)) / 2;
                }
                String str = tstr[m];
                indexs = getKeyChar(str);
                textCount = str.toCharArray().length;
                if (textCount <= 0)
                    continue;
                getPaint().setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
                //绘制文字    高度居中
                for (int i = 0; i < textCount; i++) {
                    // Row i gets a slot one line height tall; subtracting the mean of ascent and
                    // descent puts the glyph's middle at the slot's centre.
                    canvas.drawText(String.valueOf(indexs[i]), letterWidth,
                            (float) ((i + 0.5) * lengunit - (fontMetrics.ascent + fontMetrics.descent) / 2), getPaint());
                }
            }
        }
    }

    protected char[] getKeyChar(String arg) {
        int len = arg.length();
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = arg.charAt(i);
        }
        return result;
    }
}
