/*
 * Displays an image element. The source bitmap stays in tempBitmap, and each call to rate derives
 * img from it by an optional anti-white conversion and then a rotation. draw scales img to fit
 * inside width×height, centres it, and paints it. The first constructor runs init, which is
 * super.init followed by rate. The second constructor calls only rate.
 */
package com.nornenix.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;

public class LogoElementYY extends ElementYY {
    public Bitmap img;

    public LogoElementYY(Context context, Bitmap bitmap, float originsourceWidth, float originsourceHeight, float viewWidth, float viewHeight,Label label) {
        super(context,label);
        Title = "图片属性";
        type = ElementType.LOGO;
        img = bitmap;
        baseWidth = viewWidth;
        baseHeight = viewHeight;
        // rate always starts again from this unrotated source, so repeated rotations do not build
        // up.
        tempBitmap = bitmap;
        this.width = originsourceWidth;
        this.height=originsourceHeight;
        init();
    }

    public LogoElementYY(Context context, Bitmap bitmap, float originsourceWidth, float originsourceHeight, float viewWidth, float viewHeight, String imgurl,Label label) {
        super(context,label);
        Title = "图片属性";
        type = ElementType.LOGO;
        this.width= originsourceWidth;
        this.height= originsourceHeight;
        this.baseHeight= viewHeight;
        this.baseWidth= viewWidth;
        this.imageUrlString = imgurl;
        this.img= bitmap;
        tempBitmap = bitmap;
        rate(rate);
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    public void rate(int r) {
        img = tempBitmap;
        // Without a source bitmap img stays null and the stored rate is left unchanged.
        if (img == null)
            return;
        // The conversion is applied before rotation.
        if (this.isAntiWhite)
            img = BitmapUtils.convertAntWhite(img);
        Matrix m = new Matrix();
        m.setRotate(r, (img.getWidth() / 2), img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);

        // A quarter-turn change swaps width and height about the fixed centre, like the other
        // elements.
        int between = Math.abs(r - this.rate);
        if (between == 90 || between == 270) {
            PointF pf = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = pf.x - width / 2;
            top = pf.y - height / 2;
        }
        this.rate =r;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Passing false makes the colour branch below unreachable, so the full draw always paints
        // the grayscale image.
        draw(canvas, false);
        drawExpansionBitmap(canvas);
    }

    @Override
    public void draw(Canvas canvas, boolean isDrawOnlyLogo) {
        float destWidth = img.getWidth();
        float destHeight = img.getHeight();
        float scale;
        // The larger ratio makes the image fit inside the box. For example, a 400×200 image in a
        // 100×100 box gives scale 4, so it is drawn at 100×50 with offsetH 25.
        scale = Math.max(destWidth / width, destHeight / height);
        destWidth = destWidth / scale;
        destHeight = destHeight / scale;
        Bitmap scaled = BitmapUtils.scaleMatrix(img, destWidth, destHeight);
        float offsetW = (width - destWidth) / 2;
        float offsetH = (height - destHeight) / 2;
        // The colour bitmap is drawn only when isDrawOnlyLogo is true and isAntiWhite is false.
        if (!isAntiWhite && isDrawOnlyLogo)
            canvas.drawBitmap(scaled, left + offsetW, top + offsetH, null);
        else
            canvas.drawBitmap(BitmapUtils.toGrayscale(scaled), left + offsetW, top + offsetH, null);
    }

    @Override
    protected boolean isLockScale() {
        return true;
    }
}
