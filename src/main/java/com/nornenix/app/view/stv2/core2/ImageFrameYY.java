/*
 * Display-only frame image element: it stores a bitmap and URL but has zero size, draws nothing,
 * does no downloading, and returns null from isScale for any point.
 */
package com.nornenix.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;

/**
 * 纯显示图片属性
 */
 
public class ImageFrameYY extends ElementYY {
    public Bitmap img;
    public ImageFrameYY(Context context,Bitmap img,String url,float width,float height, Label lb) {
        super(context, lb);
        this.Title = "边框图片属性";
        this.type = ElementType.FRAME_IMAGE;
        this.img = img;
        this.imageUrlString = url;
        this.tempBitmap = img;
        // Width and height are set to 0 whatever the caller passes, including the size that clone
        // hands in.
        this.width = 0;
        this.height = 0;
        if (img != null) {
            this.img = img;
            this.tempBitmap = img;
        }
    }

        void downloadImage(Context context, String compath) {
    }

    public void draw(Canvas canvas) {
    }

    @Override
    public void draw(Canvas canvas, boolean isprinter) {
    }

    @Override
    public BaseElement isScale(float x, float y) {
        return null;
    }
}
