package com.nornenix.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.module.edit2.newlabel.UtilYY;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.tool2.GlobalYY;

/**
 * Text element of the family editor. splitedContent is the content as laid out in lines: wrapped
 * at the element width when autoBreak is 1, one character per line for vertical text
 * (textDirection 2). The text is drawn straight onto the canvas on every draw, so a copy with
 * new sizes or a new font size prints without init(). The box follows the text: resetHeight()
 * fits the height to the lines and tryResetWidth() the width to the longest line.
 */
public class TextElementYY extends ElementYY {
    /** 1: lines wrap at the element width */
    public int autoBreak = 0;
    public int textRowMode = 0;
    /** The content broken into the lines that are drawn */
    public String splitedContent;
    /** Printing paper type of the label; on fixed-length paper (not 2) the width stays on the label */
    int paperType = 1;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextElementYY(Context context, String content, float width, float height, float baseWidth, float baseHeight, Label lb) {
        super(context, lb);
        Title = "文本属性";
        type = ElementType.TEXT;
        _content = TextUtils.isEmpty(content) ? context.getString(R.string.double_click_edit) : content;
        this.width = width;
        this.height = height;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        scale = lb.scale;
        setFontSize();
        reflashTextStyle();
        splitedContent = _content;
    }

    @Override
    public void setFontSize() {
        fontSize = pixelSize(fontIndex);
    }

    private float pixelSize(int index) {
        return GlobalYY.fontSize[Math.abs(index)] * 8 * lb.scale / compressionRatio;
    }

    /** Puts the font, size and style of the element on the text paint. */
    public void reflashTextStyle() {
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(fontBlod != 0);
        textPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        textPaint.setUnderlineText(fontUnderline != 0);
        textPaint.setStrikeThruText(fontDelete != 0);
    }

    /** Paper type of the label (PrintInfo.PageType), which bounds the width on fixed-length paper. */
    public void changePaperType(int pageType) {
        paperType = pageType;
    }

    private boolean turned() {
        return rate == 90 || rate == 270;
    }

    private float lineWidth(Paint paint, String line) {
        return getContentWhidth(paint, line) + getItalicWidth(paint)
                + textCellSpace * 8 * lb.scale * Math.max(0, line.length() - 1);
    }

    private float rowGap() {
        return textRowSpace * 8 * lb.scale;
    }

    private String[] lines() {
        return (splitedContent == null ? _content : splitedContent).split("\n", -1);
    }

    /** The content broken into lines for the current width and direction. */
    public String spliteText() {
        StringBuilder result = new StringBuilder();
        float maxWidth = turned() ? height : width;
        for (String paragraph : _content.split("\n", -1)) {
            if (result.length() > 0) {
                result.append('\n');
            }
            if (textDirection == 2) {
                result.append(TextUtils.join("\n", paragraph.split("(?!^)")));
                continue;
            }
            if (autoBreak != 1 || maxWidth <= 0) {
                result.append(paragraph);
                continue;
            }
            StringBuilder line = new StringBuilder();
            for (char c : paragraph.toCharArray()) {
                if (line.length() > 0 && lineWidth(textPaint, line.toString() + c) > maxWidth) {
                    result.append(line).append('\n');
                    line.setLength(0);
                }
                line.append(c);
            }
            result.append(line);
        }
        return result.toString();
    }

    private float textHeight(Paint paint) {
        int count = lines().length;
        return count * getContentHeight(paint, _content) + (count - 1) * rowGap();
    }

    private float textWidth(Paint paint) {
        float max = 0;
        for (String line : lines()) {
            max = Math.max(max, lineWidth(paint, line));
        }
        return max;
    }

    /** Fits the height of the box to its lines. */
    public void resetHeight() {
        reflashTextStyle();
        float h = textHeight(textPaint);
        if (turned()) {
            width = h;
        } else {
            height = h;
        }
    }

    public void tryResetWidth() {
        tryResetWidth(true);
    }

    /**
     * Fits the width of a non-wrapping box to its longest line; without shrink it only grows. On
     * fixed-length paper the editor's printable width is the limit.
     */
    public void tryResetWidth(boolean shrink) {
        if (autoBreak == 1) {
            return;
        }
        reflashTextStyle();
        float w = textWidth(textPaint);
        if (paperType != 2 && DrawAreaYY.dragView != null && DrawAreaYY.dragView.maxWidthPixel > 0) {
            w = Math.min(w, turned() ? DrawAreaYY.dragView.maxHeightPixel : DrawAreaYY.dragView.maxWidthPixel);
        }
        float current = turned() ? height : width;
        if (shrink || w > current) {
            if (turned()) {
                height = w;
            } else {
                width = w;
            }
        }
    }

    /** Lays the content out again and fits the box to it. */
    public void resetSize() {
        reflashTextStyle();
        splitedContent = spliteText();
        resetHeight();
        tryResetWidth();
    }

    /** The content was replaced: lays it out and fits the box (spread text keeps its width). */
    public void contentChanged() {
        reflashTextStyle();
        splitedContent = spliteText();
        resetHeight();
        tryResetWidth(textMode != 3);
    }

    /** Largest font index whose lines fit the height h and, when maxWidth is above 0, the width. */
    public int getFitFontIndex(float maxWidth, float h) {
        Paint paint = new Paint(textPaint);
        for (int i = Math.min(UtilYY.GetMaxIndex(), GlobalYY.fontSize.length - 1); i > 0; i--) {
            paint.setTextSize(pixelSize(i));
            if (textHeight(paint) <= h && (maxWidth <= 0 || textWidth(paint) <= maxWidth)) {
                return i;
            }
        }
        return 0;
    }

    /** Largest font index for the room the element was given (baseHeight in mm, else its height). */
    public int getFitFontIndex() {
        return getFitFontIndex(0, baseHeight > 0 ? getPixBymm(baseHeight) : (turned() ? width : height));
    }

    public int getFitFontIndexByHeight() {
        return getFitFontIndex(0, turned() ? width : height);
    }

    /** Moves the font index by step, never past the size that fits, and refits the box. */
    public void adjustTextFontSize(int step) {
        fontIndex = Math.max(0, Math.min(fontIndex + step, getFitFontIndex()));
        setFontSize();
        resetSize();
    }

    /** A larger fontIndex was set: applied as far as it fits the room of the element. */
    public void biggerTextSize() {
        adjustTextFontSize(0);
    }

    public void reduceTextSize() {
        setFontSize();
        resetSize();
    }

    /** Character spacing in mm. */
    public void changeWordSpace(float space) {
        textCellSpace = space;
        resetSize();
    }

    public void fontItalicChanged() {
        reflashTextStyle();
        tryResetWidth(textMode != 3);
    }

    /**
     * For printing after a rescale: the font shrinks until the lines fit the width and height of
     * the box.
     */
    public void ajustTextSizeByWidth() {
        reflashTextStyle();
        float boxW = turned() ? height : width;
        float boxH = turned() ? width : height;
        float w = textWidth(textPaint);
        float h = textHeight(textPaint);
        float ratio = Math.min(w > boxW ? boxW / w : 1, h > boxH ? boxH / h : 1);
        if (ratio < 1) {
            fontSize *= ratio;
            reflashTextStyle();
        }
    }

    @Override
    public void init() {
        reflashTextStyle();
        if (splitedContent == null) {
            splitedContent = spliteText();
        }
    }

    /** The handle resizes the box: the font follows its height, a non-wrapping box its text. */
    @Override
    public void zoom(float zoomX, float zoomY, float boundaryX, float boundaryY) {
        super.zoom(zoomX, zoomY, boundaryX, boundaryY);
        fontIndex = getFitFontIndexByHeight();
        setFontSize();
        reflashTextStyle();
        splitedContent = spliteText();
        tryResetWidth();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        draw(canvas, false);
        drawExpansionBitmap(canvas);
    }

    /** Draws the lines in the box, turned by rate around its centre. */
    @Override
    public void draw(Canvas canvas, boolean isPrint) {
        reflashTextStyle();
        float boxW = turned() ? height : width;
        float boxH = turned() ? width : height;
        canvas.save();
        canvas.translate(left + width / 2, top + height / 2);
        canvas.rotate(rate);
        canvas.translate(-boxW / 2, -boxH / 2);
        drawTextSpecialBackground(textPaint, canvas, 0, 0, boxW, boxH);
        boolean white = isAntiWhite || foreground;
        float lineHeight = getContentHeight(textPaint, _content);
        float y = (boxH - textHeight(textPaint)) / 2;
        for (String line : lines()) {
            switch (textMode) {
                case 1:
                    textalignCenter(0, y, lineHeight, line, textPaint, canvas, false, white);
                    break;
                case 2:
                    textalignRight(0, y, lineHeight, line, textPaint, canvas, false, white);
                    break;
                case 3:
                    float spread = line.length() > 1 ? (boxW - lineWidth(textPaint, line)) / (line.length() - 1) : 0;
                    textalignPP(0, y, lineHeight, line, textPaint, canvas, spread, false, white);
                    break;
                default:
                    textalignPP(0, y, lineHeight, line, textPaint, canvas, 0, false, white);
                    break;
            }
            y += lineHeight + rowGap();
        }
        canvas.restore();
    }
}
