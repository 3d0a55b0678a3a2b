/*
 * Draws a solid or dotted horizontal line into a cached bitmap and lets the user rotate it and
 * resize it with two edge handles. init renders the unrotated line into tempimg and calls rate,
 * which rotates it into img and swaps width and height about the center on quarter turns. isScale
 * picks the resize direction, zoom applies it and reruns init, and draw only blits img.
 */
package com.nornenix.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nornenix.sdk.utils.LogUtils;

public class LineElement extends Element {
    Bitmap img,tempimg;
    public int lineType=1;//线条类型，1:虚线，2：实线
    public float lineSpace=1f;//线间隔

    public LineElement(Context mContext,float width,float height, Label lb) {
        super(mContext,lb);
        Title = "线属性";
        type=6;
        this.width=width;
        this.height=height*2;
    }

    @Override
    public void init() {
        super.init();
        float w =width,h = height;
        // width and height hold the rotated footprint, so at 90 or 270 degrees they are swapped
        // back to size the unrotated line before rate turns it.
        if (rate == 90||rate==270) {
            w = height;
            h = width;
        }
        // Bitmap.createBitmap rejects sides below one pixel, so a side of 0.4 is raised to 1.
        if (w<1){
            w=1;
        }
        if (h<1){
            h=1;
        }
        LogUtils.i("ll","w:"+w+":h:"+h);
        Bitmap bitmap = Bitmap.createBitmap((int)w,(int)h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK); // 黑色
        paint.setStrokeWidth(h); //线宽h
        paint.setStyle(Paint.Style.FILL);
        // 虚线
        if (lineType==1){
            // Dash and gap are both 3 percent of the width times lineSpace, so w=200 and
            // lineSpace=1 give 6-pixel dashes and 6-pixel gaps. The stroke is h thick and centered
            // at h/2, so it fills the bitmap's height.
            float dotDiameter=(float)(lineSpace*w*0.03);
            paint.setPathEffect(new DashPathEffect(new float[] {
                    dotDiameter,
                    dotDiameter,
                    dotDiameter,
                    dotDiameter}, 1f));
        }
        float h2=h/2;
        canvas.drawLine(0f,h2,w,h2, paint);
        tempimg = bitmap;
        rate(rate);
    }

    @Override
    public void rate(int rate) {
        img = tempimg;
        //旋转工具
        Matrix m1 = new Matrix();
        // 以Bitmap中心点为旋转中心
        m1.setRotate(rate,img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(),
                img.getHeight(), m1, true);

        // Only a quarter-turn change alters the footprint; init calls rate with the current angle,
        // so jdz is 0 there and the size stays.
        int jdz=Math.abs(rate-this.rate);
        if (jdz==90||jdz==270){
            PointF ctxy = new PointF(left+width/2,top+height/2);
            // Swaps the sides: the old height is read first, then height is set to the old width,
            // and the zero factor adds nothing. Example: 200 by 20 at (0,0) turned from 0 to 90
            // keeps center (100,10) and becomes 20 by 200 at left 90, top -90.
            width = height+(height=width)*0f;
            left = ctxy.x-width/2;
            top = ctxy.y-height/2;
        }
        this.rate=rate;
    }

    @Override
    public void zoom(float true_move_x, float true_move_y, float right, float bottom) {
        super.zoom(true_move_x, true_move_y, right, bottom);
        // zoomdirect 0 drags the right edge, any other value the bottom, each with a 50-pixel
        // floor. A step reaching within 10 pixels of the limit is undone without a redraw: left
        // 100, width 300 and right 400 give 410, so the step is dropped.
        if (zoomdirect==0){
            width+=true_move_x;
            if(width <=50){
                width = 50;
            }else if(left+width+10>=right){
                width-=true_move_x;
                return;
            }
        }else{
            height+=true_move_y;
            if(height <=50){
                height = 50;
            }else if(top+height+10>=bottom){
                height-=true_move_y;
                return;
            }
        }
        // The bitmap has a fixed pixel size, so it is rebuilt after every accepted size change.
        init();
        zoomOtherSelected(true_move_x, true_move_y);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawBitmap(img,left,top,null);

        if (isselected&&isLock==0&&!isMirrorElement){
            // 绘制右边缩放图标
            float left_t = this.left+this.width-puhBitmap.getWidth()/2;
            float top_t = this.top+this.height/2-puhBitmap.getHeight()/2;
            float right_t =  this.left+this.width+puhBitmap.getWidth()/2;
            float bottom_t =  this.top+this.height/2+puhBitmap.getHeight()/2;
            Rect src_t =  new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight());
            RectF dst_t = new RectF(left_t, top_t, right_t, bottom_t);
            canvas.drawBitmap(puhBitmap, src_t, dst_t, null);

            // 绘制底部缩放图标
            float left_b = this.left+this.width/2-puvBitmap.getWidth()/2;
            float top_b = this.top+this.height-puvBitmap.getHeight()/2;
            float right_b =  this.left+this.width/2+puvBitmap.getWidth()/2;
            float bottom_b =  this.top+this.height+puvBitmap.getHeight()/2;
            Rect src_b =  new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight());
            RectF dst_b = new RectF(left_b, top_b, right_b, bottom_b);
            canvas.drawBitmap(puvBitmap, src_b, dst_b, null);
        }
    }

    @Override
    public Element isScale(float x, float y) {
        // 右边属性
        float left_t = this.left+this.width-scaleImageWidth/2;
        float top_t = this.top+this.height/2-scaleImageWidth/2;
        float right_t = this.left+this.width+scaleImageWidth/2;
        float bottom_t =this.top+this.height/2+scaleImageWidth/2;
        RectF dst = new RectF(left_t, top_t, right_t, bottom_t);
        if (x>=dst.left&&x<=dst.right&&y>=dst.top&&y<=dst.bottom){
            if (lb.isMunSelect==1){
                for (BaseElement be:lb.Elements){
                    if (be.isselected){
                        // 左右大小
                        be.zoomdirect=0;
                    }
                }
            }else{
                this.zoomdirect=0;
            }
            return this;
        }
        // 底部属性
        float left_b = this.left+this.width/2-scaleImageWidth/2;
        float top_b = this.top+this.height-scaleImageWidth/2;
        float right_b =this.left+this.width/2+scaleImageWidth/2;
        float bottom_b =this.top+this.height+scaleImageWidth/2;
        RectF dst_b = new RectF(left_b, top_b, right_b, bottom_b);
        if (x>=dst_b.left&&x<=dst_b.right&&y>=dst_b.top&&y<=dst_b.bottom){
            if (lb.isMunSelect==1){
                for (BaseElement be:lb.Elements){
                    if (be.isselected){
                        // 上下大小
                        be.zoomdirect=1;
                    }
                }
            }else{
                this.zoomdirect=1;
            }
            return this;
        }
        return null;
    }
}
