/*
 * ImageElement is a resizable, rotatable image on a label canvas. The constructors set the box
 * size and either take a bitmap or start an asynchronous download. tempBitmap keeps the source
 * image, and rate() rebuilds img from it each time, so rotation and black-and-white conversion
 * start from the source. isScale() picks a resize handle under a touch point and stores the
 * direction in zoomdirect, which zoom() then follows. draw() rescales img to the box and adds the
 * handles while the element is selected.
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
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ImageElement extends Element {

    // 原始图片
    public Bitmap img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);// 图像的Bitmap对象


    // 是否缩放拉伸
    public int isscale = 1;


    /**
     * 适用于用户点击图片选取后 然后render
     * @param context
     * @param bitmap
     * @param width
     * @param height
     * @param deLabel
     */
    public ImageElement(Context context, Bitmap bitmap, float width, float height, Label deLabel) {
        // Both img and tempBitmap get the bitmap, so the init() call below can rebuild img from
        // tempBitmap with the element's current rotation.
        super(context, deLabel);
        Title = "图片属性";
        type = 4;
        img = bitmap;
        tempBitmap = bitmap;
        this.width = width;
        this.height = height;
        init();
    }



    /**
     *   适用于本地已存的模块的解析，图片为空时从服务端下载
     * @param context
     * @param bitmap
     * @param iwidth
     * @param iheight
     * @param imageUrlString
     * @param deLabel
     */
    public ImageElement(Context context, Bitmap bitmap, float iwidth, float iheight, String imageUrlString, Label deLabel) {
        // This constructor calls rate() directly instead of init(). super.rate is the same field
        // as this.rate, so the rotation difference is 0 and width and height are not swapped.
        super(context, deLabel);
        Title = "图片属性";
        type = 4;
        width = iwidth;
        height = iheight;

        this.imageUrlString = imageUrlString;

        // With no bitmap, img stays the launcher placeholder until the download callback sets
        // tempBitmap and rebuilds img.
        if (bitmap == null) {
            downloadImage(context, imageUrlString);
        } else {
            img = bitmap;
            tempBitmap = bitmap;
            rate(super.rate);
        }

    }

    /**
     * The stored relative path is appended to HttpUtil.httpsUrlPhoto. Both callbacks only write
     * tempBitmap, which rate() copies into img.
     */
    void downloadImage(final Context context, String url) {
        OkHttpUtils
                .get()
                .url(HttpUtil.httpsUrlPhoto + url)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only tempBitmap is set here, so the fallback icon becomes visible at the
                        // next rate() or init() call.
                        tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        tempBitmap = response;
                        // init() already calls rate(rate), and the following rate(rate) rotates
                        // again from tempBitmap. Because the angle is unchanged, neither call
                        // swaps width and height.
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

        // Each call restarts from the source bitmap. This keeps the angle absolute: rate(90) twice
        // gives a 90° image, not 180°.
        if (tempBitmap != null) {
            img = tempBitmap;
        }

        if (img == null) {
            LogUtils.e("   _context     " + _context);
            img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);
        }

        // isblack and grayYZ come from the superclass. The conversion runs before rotation, on the
        // freshly restored source.
        if (isblack == 1) {
            img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(), grayYZ);
        }
        Matrix matrix = new Matrix();
        // The pivot uses integer halves of the bitmap size. createBitmap with filtering returns a
        // new bitmap sized to the rotated bounds.
        matrix.setRotate(rate, (float) (img.getWidth() / 2), (float) (img.getHeight() / 2));
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // The comparison uses the old this.rate, so the assignment below must come after it.
        // Example: a 200×100 box at left 10, top 20 going from 0 to 90 has centre (110, 70) and
        // becomes 100×200 at left 60, top -30. A 180 turn keeps the size.
        int trd = Math.abs(rate - this.rate);
        if (trd == 90 || trd == 270) {
            // 绕中心点交换宽高
            PointF center = new PointF(left + width / 2, top + height / 2);
            float t = width;
            width = height;
            height = t;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        this.rate = rate;

    }


    /**
     * 缩放相关
     *
     * @param x
     * @param y
     * @return
     */
    @Override
    public Element isScale(float x, float y) {

        // There are three square hit boxes of side scaleImageWidth: right-edge midpoint,
        // bottom-edge midpoint and bottom-right corner. They are tested in that order and the
        // first hit wins. If the box height is under twice scaleImageWidth, the right-edge box
        // reaches the corner.
        RectF scalePointRFok = new RectF(left + width - scaleImageWidth / 2,
                top + height / 2 - scaleImageWidth / 2,
                left + width + scaleImageWidth / 2,
                top + height / 2 + scaleImageWidth / 2);


        /////////////////////////////horizontal start ////////////////////////
        if (x >= scalePointRFok.left && x <= scalePointRFok.right && y >= scalePointRFok.top && y <= scalePointRFok.bottom) {

            // In multi-select mode, the direction goes to every selected element of the label.
            // This element changes only if it is selected itself.
            if (lb.isMunSelect == 1) {
                for (BaseElement bl : lb.Elements) {
                    if (bl.isselected) {
                        bl.zoomdirect = 0; // 0是水平的时候
                    }
                }
            } else {
                zoomdirect = 0;// 0是水平的时候
            }

            return this;
        }

        /////////////////////////////vertical start ////////////////////////
        RectF scalePointRF = new RectF(left + width / 2 - scaleImageWidth / 2,
                top + height - scaleImageWidth / 2,
                left + width / 2 + scaleImageWidth / 2,
                top + height + scaleImageWidth / 2);
        if (x >= scalePointRF.left && x <= scalePointRF.right && y >= scalePointRF.top && y <= scalePointRF.bottom) {

            if (lb.isMunSelect == 1) {
                for (BaseElement bl : lb.Elements) {
                    if (bl.isselected) {
                        bl.zoomdirect = 1; // 1是垂直的时候
                    }
                }
            } else {
                zoomdirect = 1;// 1是垂直的时候
            }
            return this;
        }

        /////////////////////////////asc start ////////////////////////
        if (x >= left + width - scaleImageWidth / 2 && x <= left + width + scaleImageWidth / 2 && y >= top + height - scaleImageWidth / 2 && y <= top + height + scaleImageWidth / 2) {
            // The corner handle sets only this element's direction, even in multi-select mode.
            zoomdirect = 2;// 写2代表缩放点，同时是两个方向上的
            return this;
        }
        return null;
    }

    /**
     * 按zoomdirect的方向缩放，isscale为0时不缩放
     *
     * @param movedx
     * @param movedy
     * @param sw
     * @param sh
     */
    @Override
    public void zoom(float movedx, float movedy, float sw, float sh) {

        // The flag is checked before super.zoom, so a non-scalable image is not passed on.
        if (isscale == 0) {
            return;
        }

        super.zoom(movedx, movedy, sw, sh);

        // When the box already touches the right bound sw or the bottom bound sh, it does not grow
        // at all.
        if (left + width >= sw) {
            return;
        }

        if (top + height >= sh) {
            return;
        }
        // For one-axis resizing, the minimum width is 100 and the minimum height 50. A clamped
        // value skips the bound check. A step that crosses a bound is undone, and other selected
        // elements are not zoomed.
        if (zoomdirect == 0) {
            width += movedx;
            if (width <= 100) {
                width = 100;
            } else {
                if (left + width >= sw) {
                    width -= movedx;
                    return;
                }
            }
        } else if (zoomdirect == 1) {
            height += movedy;
            if (height <= 50) {
                height = 50;
            } else {
                if (top + height >= sh) {
                    height -= movedy;
                    return;
                }
            }
        } else {//两个方向都缩放
            // The height grows in proportion so the aspect ratio holds. Example: 200×100 with
            // movedx 20 gives heightm 10, so 220×110. Each floor of 50 rescales the other side by
            // the same ratio.
            float heightm = movedx / width * height;
            height += heightm;
            width += movedx;
            if (width <= 50) {
                height = height / width * 50;
                width = 50;
            } else {
                if (left + width >= sw) {
                    height -= heightm;
                    width -= movedx;
                    return;
                }

                if (height <= 50) {
                    width = width / height * 50;
                    height = 50;
                } else {
                    if (top + height >= sh) {
                        height -= heightm;
                        width -= movedx;
                        return;
                    }
                }
            }
        }
        // This is reached only when no bound was crossed, so elements selected with this one
        // follow only accepted steps.
        zoomOtherSelected(movedx, movedy);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        draw(canvas, false);
    }

    @Override
    public void draw(Canvas canvas, boolean isGrey) {
        // img is replaced by the result of BitmapUtils.scaleMatrix for the truncated box size. src
        // is therefore that bitmap's full area, and dst is the element box.
        img = BitmapUtils.scaleMatrix(img, (int) width, (int) height);

        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());//图片的区域
        RectF dst = new RectF(left, top, (left + width), (top + height));//显示的地方
        if (isGrey) {
            //转成灰度图
            canvas.drawBitmap(
                    BitmapUtils.convertGreyImgByDither(img),
                    src, dst, null);
        } else {
            canvas.drawBitmap(img, src, dst, null);
        }

        if (isselected) {
            // Handles appear only when the element is selected, scalable, unlocked and not a
            // mirror element. The corner handle is stretched to the same scaleImageWidth square
            // that isScale tests.
            if (isscale == 1 && isLock == 0) {
                if (!isMirrorElement) {
                    RectF dst2 = new RectF(left + width - scaleImageWidth / 2,
                            top + height - scaleImageWidth / 2,
                            left + width + scaleImageWidth / 2,
                            top + height + scaleImageWidth / 2);
                    src = new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight());//图片的区域
                    canvas.drawBitmap(puBitmap, src, dst2, null);


                    // The side handles are drawn at their own pixel size, centred on the
                    // right-edge and bottom-edge midpoints. Their touch areas in isScale are
                    // scaleImageWidth squares at the same centres.
                    RectF dst2h = new RectF(left + width - puhBitmap.getWidth() / 2,
                            top + height / 2 - puhBitmap.getHeight() / 2,
                            left + width + puhBitmap.getWidth() / 2,
                            top + height / 2 + puhBitmap.getHeight() / 2);
                    Rect srch = new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight());//图片的区域
                    canvas.drawBitmap(puhBitmap, srch, dst2h, null);


                    RectF dst2v = new RectF(left + width / 2 - puvBitmap.getWidth() / 2,
                            top + height - puvBitmap.getHeight() / 2,
                            left + width / 2 + puvBitmap.getWidth() / 2,
                            top + height + puvBitmap.getHeight() / 2);
                    Rect srcv = new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight());//图片的区域
                    canvas.drawBitmap(puvBitmap, srcv, dst2v, null);
                }

            }
        }
    }
}
