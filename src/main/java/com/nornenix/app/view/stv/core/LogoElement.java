/*
 * Shows a logo bitmap on the label, stretched into the element's box, optionally color-converted
 * and rotated, with right, bottom and corner resize handles. tempBitmap holds the unrotated
 * source, either passed in or fetched over HTTP. rate rebuilds img from it on every call, so
 * rotations never stack, and swaps the box sides on quarter turns. isScale sets zoomdirect from
 * the touched handle, zoom changes the box, and draw stretches img to fill it.
 */
package com.nornenix.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.uitls.BitmapUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class LogoElement extends Element {
    public Bitmap img,tempBitmap;
    public String imageUrlString;
    public LogoElement(Context mContext, Bitmap bm, Label lb) {
        super(mContext,lb);
        Title = "Logo属性";
        type=8;
        img = bm;
        tempBitmap=bm;
        // The box starts at the bitmap's pixel size, so a 120 by 80 image gives a 120 by 80
        // element.
        width = img.getWidth();
        height = img.getHeight();
        init();
    }

    public LogoElement(Context mContext, Bitmap bm, String imageUrl, Label lb) {
        super(mContext,lb);
        Title = "Logo属性";
        type=8;
        imageUrlString = imageUrl;
        // With no bitmap the image is requested and init runs only once the response arrives; with
        // one, it is used at once.
        if (bm==null){
            downloadImage(mContext,imageUrl);
        }else{
            img = bm;
            tempBitmap=bm;
            init();
        }
    }

    void downloadImage(Context mContext,String imageUrl) {
        // The request path is HttpUtil.httpsUrlPhoto with imageUrl appended, and the result comes
        // back through the callback rather than as a return value.
        OkHttpUtils.get()
                .url(HttpUtil.httpsUrlPhoto+imageUrl)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tempBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                    }
                    @Override
                    public void onResponse(Bitmap bitmap, int id) {
                        // A null bitmap from a successful response falls back to the launcher
                        // icon, the same image the error path loads.
                        if (bitmap!=null){
                            tempBitmap=bitmap;
                        }else{
                            tempBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                        }
                        img = tempBitmap;
                        // init already calls rate with the current angle, so the following rate
                        // call repeats that rotation with jdz 0 and leaves the box size unchanged.
                        init();
                        rate(rate);
                    }
                });
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    public void rate(int rate) {
        img = tempBitmap;
        // When isAntiWhite is set, BitmapUtils.convertAntWhite transforms the source before
        // rotation, and the conversion is redone from tempBitmap on each call.
        if (isAntiWhite){
            img = BitmapUtils.convertAntWhite(img);
        }
        //旋转工具
        Matrix m1 = new Matrix();
        // 以Bitmap中心点为旋转中心
        m1.setRotate(rate,img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(),
                img.getHeight(), m1, true);
        int jdz=Math.abs(rate-this.rate);
        if (jdz==90||jdz==270){
            PointF ctxy = new PointF(left+width/2,top+height/2);
            // Swaps width and height in one expression: the old height is read first, height then
            // takes the old width, and the zero factor adds nothing; left and top are recomputed
            // so the center stays put.
            width = height+(height=width)*0f;
            left = ctxy.x-width/2;
            top = ctxy.y-height/2;
        }
        this.rate=rate;
    }
    @Override
    public Element isScale(float x,float  y){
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
        // 缩放按钮
        RectF scaleButtonRect = new RectF(this.left+this.width-scaleImageWidth/2, this.top+this.height-scaleImageWidth/2, this.left+this.width+scaleImageWidth/2, this.top+this.height+scaleImageWidth/2);
        if ((x>= scaleButtonRect.left)&&x<=scaleButtonRect.right&&y>=scaleButtonRect.top&&y<=scaleButtonRect.bottom){
            // 上下左右大小
            this.zoomdirect=2;
            return this;
        }
        return null;
    }
    @Override
    public void zoom(float true_move_x,float true_move_y,float right,float bottom){
        // Resizing is ignored unless isscale is set, and also once the right or bottom edge
        // already reaches its limit.
        if (!isscale){return;}
        super.zoom(true_move_x,true_move_y, right, bottom);
        if (this.left + this.width>=right){
            return;
        }
        if (this.top + this.height>=bottom){
            return;
        }
        if (zoomdirect ==0){
            this.width += true_move_x;
            // Width has a 100-pixel floor and height a 50-pixel floor; a step that would reach the
            // limit is undone.
            if(this.width <=100){
                this.width = 100;
            }else if(this.left + this.width>=right){
                this.width -= true_move_x;
                return;
            }
        } else if(this.zoomdirect==1){
            this.height += true_move_y;
            if(this.height <=50){
                this.height = 50;
            }else if(this.top + this.height>=bottom){
                this.height -= true_move_y;
                return;
            }
        }else {
            // 上下左右比例
            float bl_y = true_move_x/width*height;
            this.height+=bl_y;
            this.width += true_move_x;
            // A side that drops to 50 or less is set to 50 and the other side is rescaled to keep
            // the ratio, so 40 by 20 becomes 50 by 25.
            if(this.width <=50){
                this.height=this.height/this.width*50;
                this.width = 50;
            }else if(this.left + this.width>=right){
                this.height -= bl_y;
                this.width-=true_move_x;
                return;
            }else if (this.height<=50){
                this.width=this.width/this.height*50;
                this.height=50;
            }else if (this.top + this.height>=bottom){
                this.height -= bl_y;
                this.width-=true_move_x;
                return;
            }
        }
        // No bitmap is rebuilt here, since draw stretches img into the current box.
        zoomOtherSelected(true_move_x, true_move_y);
    }
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        canvas.drawBitmap(img,src,new RectF(left,top,left+width,top+height),null);
        // The corner icon fills the same square that isScale tests, while the edge icons keep
        // their own bitmap size and are centered on the edge midpoints.
        if (isselected&&isscale&&isLock==0&&!isMirrorElement){
            // 绘制缩放图标
            RectF scaleButtonRect = new RectF(this.left+this.width-scaleImageWidth/2, this.top+this.height-scaleImageWidth/2, this.left+this.width+scaleImageWidth/2, this.top+this.height+scaleImageWidth/2);
            canvas.drawBitmap(puBitmap,new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()),scaleButtonRect,null);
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
}
