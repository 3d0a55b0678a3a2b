package com.nornenix.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.view.stv.tool.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * Text element. initBitmap() lays the content out in lines (paragraphs split at line breaks,
 * wrapped at the element width when autoBreak is 1) into an unrotated bitmap, and rate() keeps a
 * rotated copy in img for drawing. Without wrapping the box grows to the width of its longest
 * line; the box never ends shorter than its lines.
 */
public class TextElement extends Element {
    /** 1: lines wrap at the element width; 0: every paragraph stays on one line */
    public int autoBreak = 0;
    /** Row spacing: 0, 1 and 2 give 1.0, 1.5 and 2.0 lines; 3 uses textRowSpace in mm */
    public int textRowMode = 0;
    Bitmap img, tempimg;

    public TextElement(Context context, String content, float width, float height, Label lb) {
        super(context, lb);
        Title = "文本属性";
        type = 1;
        _content = TextUtils.isEmpty(content) ? context.getString(R.string.text) : content;
        this.width = width;
        this.height = height;
        scale = lb.scale;
        setFontSize();
    }

    @Override
    public void setFontSize() {
        fontSize = Global.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;
    }

    @Override
    public void init() {
        initBitmap();
    }

    protected Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);
        paint.setFakeBoldText(fontBlod != 0);
        paint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        paint.setUnderlineText(fontUnderline != 0);
        paint.setStrikeThruText(fontDelete != 0);
        return paint;
    }

    /** Width of a line as drawChar advances: the glyphs plus textCellSpace between them. */
    float lineWidth(Paint paint, String line) {
        return getContentWhidth(paint, line) + getItalicWidth(paint)
                + textCellSpace * 8 * lb.scale * Math.max(0, line.length() - 1);
    }

    List<String> lines(Paint paint, float maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : _content.split("\n", -1)) {
            if (autoBreak != 1 || maxWidth <= 0) {
                lines.add(paragraph);
                continue;
            }
            StringBuilder line = new StringBuilder();
            for (char c : paragraph.toCharArray()) {
                if (line.length() > 0 && lineWidth(paint, line.toString() + c) > maxWidth) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(c);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    float rowGap(float lineHeight) {
        switch (textRowMode) {
            case 1:
                return lineHeight / 2;
            case 2:
                return lineHeight;
            case 3:
                return textRowSpace * 8 * lb.scale;
            default:
                return 0;
        }
    }

    /**
     * Renders the text at the current size, rotation and style into tempimg and then img.
     */
    public void initBitmap() {
        Paint paint = textPaint();
        boolean turned = rate == 90 || rate == 270;
        float boxW = turned ? height : width;
        float boxH = turned ? width : height;
        List<String> lines = lines(paint, boxW);
        float lineHeight = getContentHeight(paint, _content);
        float gap = rowGap(lineHeight);
        float textW = 0;
        for (String line : lines) {
            textW = Math.max(textW, lineWidth(paint, line));
        }
        float textH = lines.size() * lineHeight + (lines.size() - 1) * gap;
        if (autoBreak != 1 || boxW <= 0) {
            boxW = Math.max(boxW, textW);
        }
        boxH = Math.max(boxH, textH);
        width = turned ? boxH : boxW;
        height = turned ? boxW : boxH;

        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) boxW), Math.max(1, (int) boxH), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawTextSpecialBackground(paint, canvas, 0, 0, boxW, boxH);
        boolean white = isAntiWhite || foreground;
        float y = (boxH - textH) / 2;
        for (String line : lines) {
            switch (textMode) {
                case 1:
                    textalignCenter(0, y, lineHeight, line, paint, canvas, false, white);
                    break;
                case 2:
                    textalignRight(0, y, lineHeight, line, paint, canvas, false, white);
                    break;
                case 3:
                    // Spread: the free width is shared by the gaps between the characters.
                    float spread = line.length() > 1 ? (boxW - lineWidth(paint, line)) / (line.length() - 1) : 0;
                    textalignPP(0, y, lineHeight, line, paint, canvas, spread, false, white);
                    break;
                default:
                    textalignLeft(0, y, lineHeight, line, paint, canvas, false, white);
                    break;
            }
            y += lineHeight + gap;
        }
        tempimg = bitmap;
        rate(rate);
    }

    /**
     * Rotates from tempimg, so r is an absolute angle. A quarter-turn change swaps width and
     * height around the centre.
     */
    @Override
    public void rate(int r) {
        if (tempimg != null) {
            Matrix m = new Matrix();
            m.setRotate(r, tempimg.getWidth() / 2f, tempimg.getHeight() / 2f);
            img = Bitmap.createBitmap(tempimg, 0, 0, tempimg.getWidth(), tempimg.getHeight(), m, true);
        }
        int turn = Math.abs(r - rate);
        if (turn == 90 || turn == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float w = width;
            width = height;
            height = w;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        rate = r;
    }

    /**
     * The handle lengthens the text along its reading direction, the same way zoomOtherSelected
     * resizes the other selected texts.
     */
    @Override
    public void zoom(float dx, float dy, float limitWidth, float limitHeight) {
        switch (rate) {
            case 90:
                height = Math.max(50, height + dy);
                break;
            case 180:
                width = Math.max(50, width - dx);
                left += dx;
                break;
            case 270:
                height = Math.max(50, height - dy);
                top += dy;
                break;
            default:
                width = Math.max(50, width + dx);
                break;
        }
        init();
        zoomOtherSelected(dx, dy);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (img == null) {
            return;
        }
        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
                new RectF(left, top, left + width, top + height), null);
        if (isselected && isLock == 0 && !isMirrorElement) {
            canvas.drawBitmap(puhBitmap, new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight()),
                    getScaleImageRectF(), null);
        }
    }
}
