/*
 * A label element that renders a one-dimensional barcode into a bitmap and draws it at its box on
 * the editor canvas. init() converts the content and format through B1d, lays the bars and the
 * text out in the unrotated box, then calls rate() to produce the rotated image. zoom() changes
 * one side, re-runs init() and passes the drag on to the other selected elements. isScale()
 * hit-tests the two resize handles that draw() paints and records which one was grabbed in
 * zoomdirect.
 */
package com.nornenix.app.view.stv.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.nornenix.app.view.stv.tool.B1d;
import com.nornenix.app.view.stv.tool.Global;

/**
 * One-dimensional barcode. init() draws the bars and the human-readable text (textPlace 0 none,
 * 1 above, 2 below) unrotated into tempImg, and rate() keeps a rotated copy in img. bformat is the
 * server format code that B1d converts.
 */
public class Barcode1dElement extends Element {
    /**
     * Set from bformat on each init().
     */
    public BarcodeFormat barcodeFormat;
    /**
     * The unrotated drawing; rate() always rotates from this, never from img.
     */
    Bitmap tempImg;
    /**
     * The rotated image that draw() stretches into the element's box.
     */
    Bitmap img;

    public Barcode1dElement(Context context, String content, float w, float h, int bformat, Label lb) {
        this(context, content, w, h, 4, bformat, lb);
    }

    /**
     * w and h are multiplied by the label's scalingRatio. Empty content falls back to "12345678".
     */
    public Barcode1dElement(Context context, String content, float w, float h, int fontIndex, int bformat, Label lb) {
        // fontIndex 4 is the default of the shorter constructor.
        super(context, lb);
        Title = "一维码属性";
        type = 2;
        this.bformat = bformat;
        this.fontIndex = fontIndex;
        textMode = 1;
        textPlace = 2;
        _content = TextUtils.isEmpty(content) ? "12345678" : content;
        width = w * lb.scalingRatio;
        height = h * lb.scalingRatio;
        scale = lb.scale;
        setFontSize();
    }

    @Override
    public void setFontSize() {
        // Negative fontIndex values are read through their absolute value; the font table size is
        // scaled by 8 and the label scale like other sizes in the editor.
        fontSize = Global.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;
    }

    private Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(fontBlod != 0);
        // Italic is drawn as a negative skew of a quarter of the text height.
        paint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        paint.setUnderlineText(fontUnderline != 0);
        paint.setStrikeThruText(fontDelete != 0);
        return paint;
    }

    @Override
    public void init() {
        Paint textPaint = textPaint();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // With textPlace 0 no text line is reserved, so the bars may use the whole height.
        float fontHeight = textPlace == 0 ? 0 : metrics.bottom - metrics.top;
        // EAN and UPC print their digits beside the bars, so they keep only half a text line.
        float halfLine = (metrics.bottom - metrics.top) / 2;
        // The width of one digit sets the side gutters where EAN-13 and UPC-A print their outer
        // digits.
        float digit = getContentWhidth(textPaint, "5");
        if (TextUtils.isEmpty(_content)) {
            _content = "12345678";
        }
        barcodeFormat = B1d.getBarcodeFormatFromServerFormat(bformat);
        // The format's content rule may change the text before encoding; an empty result means it
        // was rejected.
        String newContent = B1d.getNewContentWithjudgeContentRule(bformat, (Activity) _context, _context, _content, false);
        // Content the format rejects keeps the previous drawing.
        if (newContent.isEmpty()) {
            return;
        }
        // The stored width and height describe the rotated box, so at 90 or 270 degrees they are
        // swapped back for the unrotated drawing: a 200 by 60 barcode turned to 90 is stored as 60
        // by 200 and drawn here as 200 by 60.
        boolean turned = rate == 90 || rate == 270;
        float w = turned ? height : width;
        float h = turned ? width : height;
        // The bars are requested at 1 by 1 and are stretched into the target rectangle by
        // drawBitmap, whatever size comes back.
        Bitmap bars = B1d.create1DImage(newContent, 1, 1, barcodeFormat, 0);
        // Without bars or with a box under one pixel, the previous images are kept.
        if (bars == null || (int) w <= 0 || (int) h <= 0) {
            return;
        }
        // Formats 6 and 10 get the EAN-13 layout, 5 the EAN-8 one and 7 the UPC-A one.
        boolean ean13 = bformat == 6 || bformat == 10;
        boolean ean8 = bformat == 5;
        boolean upcA = bformat == 7;
        float textSpace = ean13 || ean8 || upcA ? halfLine : fontHeight;
        float barsLeft = ean13 || upcA ? digit : 0;
        // UPC-A also keeps a digit-wide gutter on the right; EAN-13 keeps only the left one.
        float barsRight = upcA ? w - digit : w;
        tempImg = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempImg);
        Rect src = new Rect(0, 0, bars.getWidth(), bars.getHeight());
        float textTop;
        // Text below: bars fill from the top down to textTop, and the text starts at textTop.
        if (textPlace == 2) {
            textTop = h - textSpace;
            canvas.drawBitmap(bars, src, new RectF(barsLeft, 0, barsRight, textTop), null);
        } else if (textPlace == 1) {
            textTop = 0;
            // Text above: bars start below the reserved text space and run to the bottom.
            canvas.drawBitmap(bars, src, new RectF(barsLeft, textSpace, barsRight, h), null);
        } else {
            textTop = 0;
            // Without text, the bars cover the whole box and ignore the gutters.
            canvas.drawBitmap(bars, src, new RectF(0, 0, w, h), null);
        }
        // The EAN and UPC formats use their own digit layouts whatever textMode is; the others
        // follow textMode 0 left, 2 right, 3 spread, otherwise centre.
        if (textPlace > 0) {
            if (ean13) {
                if (textPlace == 2) {
                    textalignEan_13Center(0, textTop, fontHeight, newContent, textPaint, canvas);
                } else {
                    textalignEan_13CenterXia(0, textTop, fontHeight, newContent, textPaint, canvas);
                }
            } else if (ean8) {
                if (textPlace == 2) {
                    textalignEan_8Center(0, textTop, fontHeight, newContent, textPaint, canvas);
                } else {
                    textalignEan_8CenterXia(0, textTop, fontHeight, newContent, textPaint, canvas);
                }
            } else if (upcA) {
                if (textPlace == 2) {
                    textalignUpc_ACenter(0, textTop, fontHeight, newContent, textPaint, canvas);
                } else {
                    textalignUpc_ACenterXia(0, textTop, fontHeight, newContent, textPaint, canvas);
                }
            } else if (textMode == 0) {
                textalignLeft(0, textTop, fontHeight, newContent, textPaint, canvas);
            } else if (textMode == 2) {
                textalignRight(0, textTop, fontHeight, newContent, textPaint, canvas);
            } else if (textMode == 3) {
                // Spread: the free width is shared by the gaps between the characters.
                int length = newContent.length();
                // Example: w 200, text width 120, no cell space and no italic, five characters:
                // free is 80, so each of the 4 gaps gets 20.
                float free = w - getContentWhidth(textPaint, newContent) - textCellSpace * 8 * lb.scale * (length - 1)
                        - getItalicWidth(textPaint);
                textalignPP(0, textTop, fontHeight, newContent, textPaint, canvas, length > 1 ? free / (length - 1) : 0);
            } else {
                textalignCenter(0, textTop, fontHeight, newContent, textPaint, canvas);
            }
        }
        // Re-applying the current angle gives a turn of 0, so only img is rebuilt from the new
        // tempImg and the box is not swapped.
        rate(rate);
    }

    /**
     * Rotates from the unrotated tempImg, so the angle is absolute. A quarter-turn change swaps
     * width and height around the centre.
     */
    @Override
    public void rate(int angle) {
        // Until the first successful init() there is no tempImg, so only the angle and box change.
        if (tempImg != null) {
            Matrix m = new Matrix();
            m.setRotate(angle, tempImg.getWidth() / 2f, tempImg.getHeight() / 2f);
            img = Bitmap.createBitmap(tempImg, 0, 0, tempImg.getWidth(), tempImg.getHeight(), m, true);
        }
        // The turn is measured against the old angle before it is replaced: 0 to 90 or 0 to 270
        // swaps the sides, 90 to 270 does not.
        int turn = Math.abs(angle - rate);
        if (turn == 90 || turn == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float w = width;
            width = height;
            height = w;
            // Example: left 10, top 20, 100 by 40 has its centre at (60, 40); after the swap it is
            // 40 by 100 at left 40, top -10.
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        rate = angle;
    }

    /**
     * zoomdirect 0 widens from the right handle, 1 heightens from the bottom one. Sizes stop at 50,
     * and a step that would cross the canvas edge is undone.
     */
    @Override
    public void zoom(float dx, float dy, float limitWidth, float limitHeight) {
        if (zoomdirect == 0) {
            width = Math.max(50, width + dx);
            if (left + width >= limitWidth) {
                width -= dx;
                return;
            }
        } else {
            height = Math.max(50, height + dy);
            if (top + height >= limitHeight) {
                height -= dy;
                return;
            }
        }
        // A refused step returns before this, so the old drawing stays; an accepted one redraws at
        // the new size.
        init();
        // The same drag is then applied to the other selected elements.
        zoomOtherSelected(dx, dy);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Nothing beyond the base drawing appears until init() has produced an image.
        if (img == null) {
            return;
        }
        canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
                new RectF(left, top, left + width, top + height), null);
        // Handles are shown only on a selected, unlocked element that is not a mirror copy.
        if (isselected && isLock == 0 && !isMirrorElement) {
            canvas.drawBitmap(puhBitmap, new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight()), handle(0), null);
            canvas.drawBitmap(puvBitmap, new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight()), handle(1), null);
        }
    }

    /** Handle square at the middle of the right edge (0) or of the bottom edge (1). */
    private RectF handle(int direct) {
        float cx = direct == 0 ? left + width : left + width / 2;
        float cy = direct == 0 ? top + height / 2 : top + height;
        // Each handle is a square of side scaleImageWidth centred on its edge point.
        float half = scaleImageWidth / 2f;
        return new RectF(cx - half, cy - half, cx + half, cy + half);
    }

    @Override
    public BaseElement isScale(float x, float y) {
        // The right handle is tested first, so where the two squares overlap it wins.
        for (int direct = 0; direct < 2; direct++) {
            if (handle(direct).contains(x, y)) {
                // In multi-select mode every selected element gets the same zoomdirect, so one
                // drag resizes them all along the same side.
                if (lb.isMunSelect == 1) {
                    for (BaseElement e : lb.Elements) {
                        if (e.isselected) {
                            e.zoomdirect = direct;
                        }
                    }
                } else {
                    zoomdirect = direct;
                }
                return this;
            }
        }
        // null means the point is on neither handle.
        return null;
    }
}
