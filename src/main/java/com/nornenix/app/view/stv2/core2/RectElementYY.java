/*
 * Draws a shape element: a rectangle, rounded rectangle, oval, circle or regular polygon, chosen
 * by lineType. init paints the shape into an unrotated bitmap, and the paint follows fillRect,
 * lineStyle, lineSpace and lineStrokeWidth. rate rotates that bitmap into img and swaps width and
 * height on quarter turns. draw stretches img over the element bounds. zoom lets the superclass
 * resize the element and then rebuilds the bitmap through init.
 */
package com.nornenix.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;

public class RectElementYY extends ElementYY {
    private static final String TAG="rect";
    /**
     * 0 is a square-cornered rectangle, 1 is rounded, 2 is an oval and 3 is a circle. Any other
     * value draws a polygon with numberEdges sides.
     */
    public int lineType = 1;
    /**
     * Corner radius, multiplied by scale when drawn.
     */
    public float rectRound = 0;
    public int lineStyle = 0;
    public float lineSpace = 1;
    public float lineStrokeWidth = 0.3F;//mm
    /**
     * Used only for the polygon, and nothing is drawn below 3.
     */
    public int numberEdges = 3;
    public int fillRect = 0;
    Bitmap img;
    Bitmap tempimg;


    public RectElementYY(Context context, float originsourceWidth, float originsourceHeight, float viewWidth, float viewHeight, Label label) {
        super(context,label);
        Title = "框属性";
        type= ElementType.SHAPE;
        this.width = originsourceWidth;
        this.height = originsourceHeight;
        this.baseHeight = viewHeight;
        this.baseWidth = viewWidth;
        scale = label.scale;
    }

    @Override
    public void init() {
        // A hidden element draws its corners unscaled.
        if (isShow == false)
            scale = 1;
        float width = this.width;
        float height = this.height;
        // rate has already swapped the stored sides for quarter turns, so they are swapped back
        // here to paint the unrotated shape.
        if (rate == 90 || rate == 270) {
            float temp = height;
            height = width;
            width = temp;
        }
        // Non-positive sides become 1 before the int casts below.
        width = width <= 0 ? 1 : width;
        height = height <= 0 ? 1 : height;
        Bitmap bitmap = Bitmap.createBitmap((int) (width), (int) (height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float lineWidth = this.getPixBymm(lineStrokeWidth);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(lineWidth);
        if (fillRect == 1)
            paint.setStyle(Paint.Style.FILL);
        else
            paint.setStyle(Paint.Style.STROKE);
        //虚线
        if (lineStyle == 1) {
            // Dash length is 3% of the width per unit of lineSpace. For example, width 300 with
            // lineSpace 2 gives 18 px dashes and gaps.
            float r = (float) (lineSpace * width * 0.03);
            paint.setPathEffect(new DashPathEffect(new float[]{r, r, r, r}, 1));
        }
        if (lineType == 0) {
            // The inset of half the stroke keeps the stroke inside the bitmap. The right and
            // bottom edges also lose one extra pixel.
            float l = lineWidth / 2;
            float r = width - 1 - l;
            float b = height - 1 - l;
            canvas.drawRoundRect(new RectF(l, l, r, b), 0, 0, paint);
        } else if (lineType == 1) {
            float l = lineWidth / 2;
            float r = width - 1 - l;
            float b = height - 1 - l;
            // Corner radius is rectRound times scale on both axes.
            canvas.drawRoundRect(new RectF(l, l, r, b), rectRound * scale, rectRound * scale, paint);
        } else if (lineType == 2) {
            float l = lineWidth / 2;
            float r = width - l;
            float b = height - l;
            canvas.drawOval(new RectF(l, l, r, b), paint);
        } else if (lineType == 3) {
            float cx = width / 2;
            float cy = height / 2;
            // Radius is the short side minus the stroke, halved. For example, 200×100 with a 4 px
            // stroke gives 48.
            canvas.drawCircle(cx, cy, ((width > height ? height : width) - lineWidth) / 2, paint);
        } else {
            // The circumradius is half the short side minus one full stroke. min of the fields
            // gives the same result whether or not the sides were swapped.
            drawMultShape(canvas, width, height, numberEdges, Math.min(this.width, this.height) / 2 - lineWidth, paint);
        }
        tempimg = bitmap;
        rate(rate);
    }

    //画多边形方法
    public void drawMultShape(Canvas canvas, float width, float height, int count, float singleLength, Paint paint) {
        //如果边数小于3，不绘制
        if (count < 3)
            return;
        //singleLength不能小于线宽
        singleLength = Math.max(singleLength, this.getPixBymm(this.lineStrokeWidth));
        //canvas移动中心点，并重新生成path
        canvas.translate(width / 2, height / 2);
        Path path = new Path();
        // Starts at the top (-90 degrees) and walks clockwise in screen coordinates. For example,
        // count 3 visits -90, 30, 150 and 270, and the last point returns to the start.
        for (int i = 0; i <= count; i++) {
            if (i == 0) {
                path.moveTo(cos(-90) * singleLength, sin(-90) * singleLength);
            } else {
                //i点在圆上的位置
                float radian = 360f / count * i - 90;
                path.lineTo((cos(radian) * singleLength), (sin(radian) * singleLength));
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Takes degrees and converts them with PI/180.
     */
    float sin(float radian) {
        return (float) Math.sin(radian * Math.PI / 180);
    }

    float cos(float radian) {
        return (float) Math.cos(radian * Math.PI / 180);
    }

    @Override
    public void rate(int r) {
        img = tempimg;
        Matrix m = new Matrix();
        m.setRotate(r, (img.getWidth() / 2), img.getHeight() / 2);
        // Filtering is enabled, and the output bitmap takes the rotated bounds.
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);

        // Quarter turns swap the stored sides around the centre. For example, 0 to 270 gives 270.
        int between = Math.abs(r - this.rate);
        if (between == 90 || between == 270) {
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
        super.zoom(x, y, viewWidth, viewHeight);
        // The bitmap is rebuilt at the size the superclass zoom left behind.
        init();
    }

    @Override
    public void draw(Canvas canvas) {
       super.draw(canvas);
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        // The rotated bitmap is stretched to the element bounds rather than drawn at its own size.
        canvas.drawBitmap(img, src, new RectF(left, top, left + width, top + height), null);
        drawExpansionBitmap(canvas);
    }
}
