/*
 * Renders a one-dimensional barcode element of a label. init encodes the content through B1d into
 * a bar bitmap and stretches it into an off-screen bitmap sized from the element's width and
 * height divided by compressionRatio. It then draws the readable characters above or below the
 * bars, according to textPlace and textMode. The unrotated result is kept in tempImg; rate turns a
 * copy of it into img and swaps the element's box for quarter turns. zoom resizes and then
 * rebuilds through init, and draw paints img into the element's left/top/width/height box.
 */
package com.nornenix.app.view.stv2.core2;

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
import com.nornenix.app.uitls.ArrayUtls;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.tool.B1d;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.tool2.GlobalYY;
import com.nornenix.sdk.utils.LogUtils;

public class BarCodeElementYY extends ElementYY {
    /**
     * Unrotated render produced by init; rate always starts from this bitmap, so repeated
     * rotations do not accumulate.
     */
    public Bitmap tempImg;
    /**
     * Rotated copy of tempImg that draw paints; while it is null, draw paints only what the
     * superclass draws.
     */
    public Bitmap img;
    /**
     * Format chosen by B1d from bformat on every init and passed to the bitmap encoder.
     */
    public BarcodeFormat barcodeFormat;
    /**
     * Reused for all text drawing in this element; reflashTextPaint copies the current font
     * settings into it before each render.
     */
    private Paint textPaint;


    /**
     * Only a bformat of 2 is stored here; any other value leaves the inherited bformat untouched.
     * Width and height are multiplied by lb.scalingRatio, and init later divides them by
     * compressionRatio to get bitmap pixels.
     */
    public BarCodeElementYY(Context context, String content, float w, float h, float baseWidth, float baseHeight, int bformat, Label lb) {
        super(context, lb);
        this.type = ElementType.BAR_CODE;
        if (bformat == 2) this.bformat = 2;
        this.textMode = 1;
        this.textPlace = 2;
        this.Title = "一维码属性";
        if (TextUtils.isEmpty(content)){
            this._content = "12345678";
        }else {
            this._content = content;
        }
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.width = w * lb.scalingRatio;
        this.height = h * lb.scalingRatio;
        fontIndex = 4;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setFontSize() {
        // Math.abs keeps a negative fontIndex inside the table; the constructor's default index is
        // 4.
        this.fontSize = GlobalYY.fontSize[Math.abs(fontIndex)] * 8 * lb.scale / compressionRatio;
    }

    /**
     * 得到按w，h适配的字体index
     */
    int getFontIndex(int r, float w, float h) {
        // The target text size is 30% of the shorter side, so w = 100 and h = 40 give minLen = 12.
        float minLen = w > h ? h : w;
        minLen *= 0.3f;
        int size = GlobalYY.fontSize.length;
        float[] copyFontSize = new float[size];
        for (int i = 0; i < size; i++) {
            copyFontSize[i] = r * GlobalYY.fontSize[i];
        }
        // The table scaled by r is searched for minLen with ArrayUtls.find, and that result is
        // returned unchanged as the index.
        return ArrayUtls.find(copyFontSize, 0, copyFontSize.length - 1, minLen);
    }

    /**
     * Must run before init reads font metrics, or the metrics and measured widths would reflect
     * stale size or typeface settings.
     */
    private void reflashTextPaint() {
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(this.typeface);
        textPaint.setTextSize(this.fontSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(fontBlod != 0);
        // Italic is simulated by a horizontal skew of -0.25 instead of an italic typeface; any
        // non-zero flag switches each style on.
        textPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        textPaint.setUnderlineText(fontUnderline != 0);
        textPaint.setStrikeThruText(fontDelete != 0);
    }

    @Override
    public void init() {

        super.init();
        final int MARGIN_LEFT = 0;
        final int MARGIN_RIGHT = 0;
        reflashTextPaint();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Full line height from top to bottom of the font box, used as the band reserved for text
        // outside the three special formats.
        float fontHeight = metrics.bottom - metrics.top;
        // Half a text line: the special formats reserve only this much, so their bars stop closer
        // to the text.
        float xiaHang = fontHeight / 2;
        // Width of one digit, used as the inset before the bars (and after them for bformat 7),
        // leaving room for a leading or trailing digit.
        float pianyi = this.getContentWhidth(this.textPaint, "5");
        // text not visible: no room reserved for the full text line
        if (this.textPlace == 0) {
            fontHeight = 0;
        }
        // Repeats the constructor's fallback, so an element whose _content became empty since
        // construction still renders.
        if (TextUtils.isEmpty(_content)) {
            _content = "12345678";
        }
        this.barcodeFormat = B1d.getBarcodeFormatFromServerFormat(this.bformat);
        // The cast requires _context to be an Activity, otherwise a ClassCastException is thrown;
        // an empty result ends init and keeps whatever tempImg and img held before.
        String newContent = B1d.getNewContentWithjudgeContentRule(this.bformat, (Activity) _context, _context, _content, false);
        if (newContent.isEmpty()) return;

        float w = width / compressionRatio;
        float h = height / compressionRatio;
        // For quarter-turn rates the bitmap is built with swapped sides, so rotating it in rate
        // restores the on-screen shape: width 200 and height 60 at rate 90 give a 60 by 200
        // tempImg that turns into 200 by 60.
        if(rate == 90 || rate == 270) {
            float temp = w;
            w = h;
            h = temp;
        }
        // The encoded bitmap is never drawn at its own size; each drawBitmap below stretches it
        // into the destination rectangle.
        Bitmap bitmap = B1d.create1DImage(newContent, 1, 1, this.barcodeFormat, 0);
        if (bitmap != null) {
            // A zero side would make Bitmap.createBitmap throw, so init stops here and the
            // previous images stay.
            if (w == 0 || h == 0) {
                return;
            }
            LogUtils.i("BarCodeElementYY", "BitmapW" + bitmap.getWidth() + "   BitmapH" + bitmap.getHeight() + "   w" + w + "   h" + h);
            // Sizes are truncated to whole pixels, so w = 120.7 yields a 120-pixel-wide bitmap.
            tempImg = Bitmap.createBitmap((int) (w), (int) (h), Bitmap.Config.ARGB_8888);
            Canvas b_canvas = new Canvas(tempImg);
            float whereToDrawText = 0;
            // bformat 6 and 10 use the EAN-13 text layout, 5 the EAN-8 one, 7 the UPC-A one
            if (this.textPlace == 2) {
                if (this.bformat == 6 || this.bformat == 10) {//自适应条码大小，缩小
                    whereToDrawText = h - xiaHang;
                    b_canvas.drawBitmap(bitmap,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(pianyi + MARGIN_LEFT,
                                    0,
                                    w - MARGIN_RIGHT,
                                    whereToDrawText),
                            null);
                } else if (this.bformat == 5) {
                    whereToDrawText = h - xiaHang;
                    b_canvas.drawBitmap(bitmap,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(MARGIN_LEFT,
                                    0,
                                    w - MARGIN_RIGHT,
                                    whereToDrawText),
                            null);
                } else if (this.bformat == 7) {
                    whereToDrawText = h - xiaHang;
                    b_canvas.drawBitmap(bitmap,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(pianyi + MARGIN_LEFT,
                                    0,
                                    w - pianyi - MARGIN_RIGHT,
                                    whereToDrawText),
                            null);
                } else {
                    whereToDrawText = h - fontHeight;
                    b_canvas.drawBitmap(bitmap,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(MARGIN_LEFT,
                                    0,
                                    w - MARGIN_RIGHT,
                                    whereToDrawText),
                            null);
                }
            } else if (this.textPlace == 1) {
                // Text above the bars: the text band starts at 0 and the bars begin after half a
                // line or a full line.
                whereToDrawText = 0;
                if (this.bformat == 6 || this.bformat == 10) {//自适应条码大小，缩小
                    b_canvas.drawBitmap(bitmap,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(pianyi + MARGIN_LEFT,
                                    xiaHang,
                                    w - MARGIN_RIGHT,
                                    h),
                            null);
                } else if (this.bformat == 5) {
                    b_canvas.drawBitmap(bitmap,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(MARGIN_LEFT,
                                    xiaHang,
                                    w - MARGIN_RIGHT,
                                    h),
                            null);
                } else if (this.bformat == 7) {
                    b_canvas.drawBitmap(bitmap,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(pianyi + MARGIN_LEFT,
                                    xiaHang,
                                    w - pianyi - MARGIN_RIGHT,
                                    h),
                            null);
                } else {
                    b_canvas.drawBitmap(bitmap,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(MARGIN_LEFT,
                                    fontHeight,
                                    w - MARGIN_RIGHT,
                                    h),
                            null);
                }
            } else {
                // With no text the bars take the whole bitmap.
                b_canvas.drawBitmap(bitmap,
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new RectF(0, 0, w, h),
                        null);
                whereToDrawText = 0;
            }
            // Text is drawn only for a positive textPlace; a textMode outside 0 to 3 draws none.
            // The four modes differ only for formats other than 5, 6, 7 and 10, which keep their
            // own layouts in every mode.
            if (this.textPlace > 0) {
                switch (this.textMode) {
                    case 0:
                        if (this.bformat == 6 || this.bformat == 10) {
                            if (this.textPlace == 2) {
                                textalignEan_13Center(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignEan_13CenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else if (this.bformat == 5) {
                            if (this.textPlace == 2) {
                                textalignEan_8Center(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignEan_8CenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else if (this.bformat == 7) {
                            if (this.textPlace == 2) {
                                textalignUpc_ACenter(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignUpc_ACenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else {
                            textalignLeft(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                        }
                        break;
                    case 1:
                        if (this.bformat == 6 || this.bformat == 10) {
                            if (this.textPlace == 2) {
                                textalignEan_13Center(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignEan_13CenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else if (this.bformat == 5) {
                            if (this.textPlace == 2) {
                                textalignEan_8Center(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignEan_8CenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else if (this.bformat == 7) {
                            if (this.textPlace == 2) {
                                textalignUpc_ACenter(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignUpc_ACenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else {
                            textalignCenter(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                        }
                        break;
                    case 2:

                        if (this.bformat == 6 || this.bformat == 10) {
                            if (this.textPlace == 2) {
                                textalignEan_13Center(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignEan_13CenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else if (this.bformat == 5) {
                            if (this.textPlace == 2) {
                                textalignEan_8Center(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignEan_8CenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else if (this.bformat == 7) {
                            if (this.textPlace == 2) {
                                textalignUpc_ACenter(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignUpc_ACenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else {
                            textalignRight(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                        }
                        break;
                    case 3:
                        if (this.bformat == 6 || this.bformat == 10) {
                            if (this.textPlace == 2) {
                                textalignEan_13Center(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignEan_13CenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else if (this.bformat == 5) {
                            if (this.textPlace == 2) {
                                textalignEan_8Center(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignEan_8CenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else if (this.bformat == 7) {
                            if (this.textPlace == 2) {
                                textalignUpc_ACenter(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            } else {
                                textalignUpc_ACenterXia(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas);
                            }
                        } else {

                            // Spreads the characters across the full width: the gap equals (w -
                            // text width - textCellSpace × (n - 1) - italic reserve of 8) / (n -
                            // 1). For w = 200, a text width of 120, textCellSpace 2, 8 characters
                            // and no italic, ss8 = 66 and offsetPP ≈ 9.43.
                            float offsetPP = this.fontItalic == 1 ? 8 : 0;

                            int length = newContent.length();
                            float ss8 = (w - this.getContentWhidth(textPaint, newContent)) - this.textCellSpace * (length - 1);
                            offsetPP = (ss8 - offsetPP) / (length - 1);
                            textalignPP(0, whereToDrawText, fontHeight, newContent, textPaint, b_canvas, offsetPP);

                        }
                        break;
                    default:
                }
            }

            // Passing the current rate makes the width/height swap in rate a no-op, because the
            // box is already in its rotated shape; only img is refreshed.
            rate(rate);
        }
    }

    @Override
    public void rate(int angle) {
        this.img = tempImg;
        // The bitmap is rotated about its own centre, with filtering on; the new bitmap replaces
        // img while tempImg keeps the unrotated render.
        Matrix m = new Matrix();
        if (this.img == null) return;
        m.setRotate(angle, (float) (this.img.getWidth() / 2), (float) (this.img.getHeight() / 2));
        this.img = Bitmap.createBitmap(this.img, 0, 0, this.img.getWidth(), this.img.getHeight(), m, true);
        // The box is swapped only when the turn differs from the stored rate by a quarter turn. It
        // keeps its centre: left 10, top 20, width 100, height 40 give centre (60, 40), then width
        // 40, height 100, left 40, top -10.
        int winddle = Math.abs(angle - rate);
        if (winddle == 90 || winddle == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        rate = angle;
    }

    @Override
    public void zoom(float newR, float ladjust, float a, float b) {
        // Locked elements (isLock 1) ignore zoom entirely, keeping both size and bitmap.
        if (isLock == 1) return;
        super.zoom(newR, ladjust, a, b);
        // Rebuilds both bitmaps, because the cached images were rendered for the old size.
        init();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (img == null) {
            return;
        }
        // A non-zero orientation makes every draw call rate(90), which recreates img from tempImg;
        // since rate stores 90, later calls do not swap the box again.
        if (orientation != 0) {
            rate(90);
        }
        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        // The bitmap is scaled into the element's current box, so any mismatch between img size
        // and width/height is stretched.
        canvas.drawBitmap(img, rect, new RectF(left, top, left + width, top + height), null);     //绘制矩形图片
        drawExpansionBitmap(canvas);
    }
}
