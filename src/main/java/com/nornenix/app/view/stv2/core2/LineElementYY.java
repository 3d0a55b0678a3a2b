/*
 * Renders a line element as a black horizontal strip bitmap, rebuilt by init and rotated into
 * place on every draw. init sizes the strip so its long side comes from width when rate is 0 or
 * 180 and from height otherwise, with lineHeight as thickness. When lineType is 1 it adds a dash
 * pattern. rate swaps width and height around the centre on quarter turns. zoom changes the long
 * side within fixed limits and then calls init again.
 */
package com.nornenix.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;

public class LineElementYY extends ElementYY {
    //线属性
    public int lineType = 1;
    public float lineSpace = 1;
    /**
     * Thickness of the line, passed through getPixBymm in init.
     */
    public float lineHeight = 0.3F;

    Bitmap img;
    /**
     * Unrotated strip from init; draw makes a rotated copy of it into img on every frame.
     */
    Bitmap tempimg;

    public LineElementYY(Context context, float baseWidth, float baseHeight, float viewWidth, float viewHeight, Label label) {
        super(context,label);
        Title = "线属性";
        type= ElementType.LINE;
        this.baseWidth= viewWidth;
        this.baseHeight= viewHeight;
        this.width= this.getPixBymm(20);
    }

    @Override
    public void init() {
        super.init();
        float width = this.width;
        float height = this.height;
        // In vertical orientations the thickness goes into width, and the locals are swapped so
        // the bitmap is still drawn horizontally, long side first.
        if (rate != 90 && rate != 270) {
            this.height = this.getPixBymm(lineHeight);
            width = this.width;
            height = this.height;
        } else {
            this.width = this.getPixBymm(lineHeight);
            width = this.height;
            height = this.width;
        }
        // Sides are kept at least 1, because Bitmap.createBitmap rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(height);
        paint.setStyle(Paint.Style.FILL);
        if (lineType == 1) {
            if (lineSpace > 30) {
                lineSpace = 30;
            }
            // Dash and gap length is 3% of the length per unit of lineSpace. For example, width
            // 200 with lineSpace 1 gives 6 px dashes, and 30 (the clamp) gives 180 px.
            float ff = (float) (lineSpace * width * 0.03);
            paint.setPathEffect(new DashPathEffect(new float[]{ff, ff, ff, ff}, 1));
        }
        canvas.drawLine(0f, height / 2f, width, height / 2f, paint);
        tempimg = bitmap;
        // Passing the current angle gives a difference of 0, so only the stored rate is
        // reassigned.
        rate(rate);
    }

    @Override
    public void rate(int r) {
        // A change of 90 or 270 degrees is a quarter turn and swaps the sides. For example, 90 to
        // 270 gives 180, so nothing is swapped.
        int between = Math.abs(r - this.rate);

        if (between == 90 || between == 270) {
            // The centre stays fixed. For example, left 10, top 20 and 100×4 become 4×100 at left
            // 58, top -28.
            PointF pf = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = pf.x - width / 2;
            top = pf.y - height / 2;
        }

        rate = r;
    }

    @Override
    public void zoom(float x, float y, float viewWidth, float viewHeight) {
        if (!isscale || isLock == 1)
            return;
        // Any zoom, growing or shrinking, is ignored once the right edge reaches viewWidth.
        if ((left + width) >= viewWidth)
            return;
        float[] mins = getMinSizes();
        float[] maxs = getMaxSizes();
        float minx = mins[0];
        float maxx = maxs[0];
        // Only the long side changes, and it is clamped between getPixBymm(5) and getPixBymm(50).
        if (rate == 180 || rate == 0) {
            width += x;
            if (width < minx) {
                width = minx;
            } else if (width > maxx) {
                width = maxx;
            }
        } else {
            height += y;
            if (height < minx) {
                height = minx;
            } else if (height > maxx) {
                height = maxx;
            }
        }
        init();
    }

    @Override
    public void draw(Canvas canvas) {
       super.draw(canvas);
        img = tempimg;
        Matrix m = new Matrix();
        // Rotating about the centre with createBitmap yields a bitmap sized to the rotated bounds,
        // so at 90 or 270 the strip comes out vertical.
        m.setRotate(rate, (img.getWidth() / 2), img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, false);
        canvas.drawBitmap(img, left, top, null);
        drawExpansionBitmap(canvas);
    }

    @Override
    protected float[] getMinSizes() {
        return new float[]{getPixBymm(5),0};
    }

    @Override
    protected float[] getMaxSizes() {
        return new float[]{getPixBymm(50),0};
    }
}
