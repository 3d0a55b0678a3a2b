package com.nornenix.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.nornenix.app.R;
import com.nornenix.app.view.stv.tool.B2d;

/**
 * Two-dimensional code, kept square. encoding picks the symbology (4 AZTEC, 5 PDF_417,
 * 6 DATA_MATRIX, otherwise QR) and errorCorrectionLevel the QR level (0 L, 1 M, 2 H, otherwise Q).
 */
public class Barcode2dElement extends Element {
    Bitmap sourceImage;
    Bitmap img2d;

    /**
     * w and h are multiplied by the label's scalingRatio. Empty content falls back to the
     * R.string.qr text.
     */
    public Barcode2dElement(Context context, String content, float left, float top, float w, float h, Label lb) {
        super(context, lb);
        Title = "二维码属性";
        type = 3;
        _content = TextUtils.isEmpty(content) ? context.getString(R.string.qr) : content;
        this.left = left;
        this.top = top;
        width = w * lb.scalingRatio;
        height = h * lb.scalingRatio;
        scale = lb.scale;
    }

    @Override
    public void init() {
        BarcodeFormat format;
        switch (encoding) {
            case 4:
                format = BarcodeFormat.AZTEC;
                break;
            case 5:
                format = BarcodeFormat.PDF_417;
                break;
            case 6:
                format = BarcodeFormat.DATA_MATRIX;
                break;
            default:
                format = BarcodeFormat.QR_CODE;
                break;
        }
        ErrorCorrectionLevel level;
        switch (errorCorrectionLevel) {
            case 0:
                level = ErrorCorrectionLevel.L;
                break;
            case 1:
                level = ErrorCorrectionLevel.M;
                break;
            case 2:
                level = ErrorCorrectionLevel.H;
                break;
            default:
                level = ErrorCorrectionLevel.Q;
                break;
        }
        if (TextUtils.isEmpty(_content)) {
            _content = _context.getString(R.string.qr);
        }
        width = height;
        Bitmap image = B2d.create2DImage(_content, (int) width, (int) height, format, "utf-8", blankSpace, level, isShowLogo, 2);
        // Content the symbology cannot hold keeps the previous drawing.
        if (image == null) {
            return;
        }
        sourceImage = image;
        rate(rate);
    }

    /** The code is square, so a rotation never changes the box. */
    @Override
    public void rate(int r) {
        if (sourceImage != null) {
            Matrix m = new Matrix();
            m.setRotate(r, sourceImage.getWidth() / 2f, sourceImage.getHeight() / 2f);
            img2d = Bitmap.createBitmap(sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), m, true);
        }
        rate = r;
    }

    /** Both sides follow the horizontal drag, stopping at 50 and at the canvas edges. */
    @Override
    public void zoom(float dx, float dy, float limitWidth, float limitHeight) {
        float side = Math.max(50, width + dx);
        if (left + side >= limitWidth || top + side >= limitHeight) {
            return;
        }
        width = side;
        height = side;
        init();
        zoomOtherSelected(dx, dy);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (img2d == null) {
            return;
        }
        canvas.drawBitmap(img2d, new Rect(0, 0, img2d.getWidth(), img2d.getHeight()),
                new RectF(left, top, left + width, top + height), null);
        if (isselected && isLock == 0 && !isMirrorElement) {
            canvas.drawBitmap(puBitmap, new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()),
                    getScaleImageRectF(), null);
        }
    }
}
