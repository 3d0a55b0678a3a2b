/*
 * Generates a two-dimensional code bitmap from _content with B2d.create2DImage and keeps it as
 * sourceImage. rate rotates sourceImage into img2d, and draw stretches img2d over left, top, width
 * and height. rate reads sourceImage directly, so init has to produce it first. draw skips
 * painting until img2d exists.
 */
package com.nornenix.app.view.stv2.core2;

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
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.tool.B2d;
import com.nornenix.app.view.stv2.ElementType;

public class QrCodeElementYY extends ElementYY {
    Bitmap img2d = null;
    Bitmap sourceImage = null;

    public QrCodeElementYY(Context context, String content, Float left, Float top, float originSourceWidth, float originsourceHeight, float viewWidth, float viewHeight, Label label) {
        super(context,label);
        this._context = context;
        Title = "二维码属性";
        type = ElementType.QR_CODE;
        // Empty content is replaced by the R.string.qr resource.
        if (TextUtils.isEmpty(content) == true)
            this._content = this._context.getString(R.string.qr);
        else
            this._content = content;
        this.left=left;
        this.top=top;
        this.baseWidth = viewWidth;
        this.baseHeight = viewHeight;
        // Initial sides are scaled by label.scalingRatio.
        this.width = originSourceWidth*label.scalingRatio;
        this.height =originsourceHeight*label.scalingRatio;
    }

    @Override
    public void init() {
        BarcodeFormat format;
        ErrorCorrectionLevel errorCorrection;
        // encoding 4, 5 and 6 pick AZTEC, PDF_417 and DATA_MATRIX, and any other value produces a
        // QR code.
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
        // Values 0, 1 and 2 map to L, M and H, and every other value maps to Q.
        switch (errorCorrectionLevel) {
            case 0:
                errorCorrection = ErrorCorrectionLevel.L;
                break;
            case 1:
                errorCorrection = ErrorCorrectionLevel.M;
                break;
            case 2:
                errorCorrection = ErrorCorrectionLevel.H;
                break;
            default:
                errorCorrection = ErrorCorrectionLevel.Q;
                break;
        }
        // This second fallback covers content emptied after construction.
        if (TextUtils.isEmpty(this._content) == true)
            this._content = this._context.getString(R.string.text);
        // The code is forced square. For example, a 120×80 element becomes 80×80 before
        // generation, and the int casts below truncate the sides.
        width=height;
        sourceImage = B2d.create2DImage(this._content, (int) (this.width), (int) (this.height), format, "utf-8", blankSpace, errorCorrection, isShowLogo, 2);
        // If generation fails, the previous img2d is kept and the rotation is skipped.
        if (sourceImage == null)
            return;
        rate(rate);
    }

    @Override
    public void rate(int r) {
        Matrix m = new Matrix();
        // Each rotation starts again from sourceImage. Width and height are not swapped, because
        // the element is square.
        m.setRotate(r, (sourceImage.getWidth() / 2), sourceImage.getHeight() / 2);
        img2d = Bitmap.createBitmap(sourceImage, 0, 0, sourceImage.getWidth(), sourceImage.getHeight(), m, true);
        rate = r;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (img2d == null)
            return;
        Rect r = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        // The whole rotated bitmap is scaled into the element bounds.
        canvas.drawBitmap(img2d, r, new RectF(left, top, left + width, top + height), null);
        drawExpansionBitmap(canvas);
    }

    @Override
    protected boolean isLockScale() {
        return true;
    }
}
