/*
 * Image element that keeps the source bitmap in tempBitmap and a rotated, optionally
 * black-and-white copy in rateImage, which drawing scales to the element's size. The bitmap either
 * comes from the constructor or is fetched asynchronously from a URL, after which init and rate
 * rebuild rateImage. Resizing keeps proportions while lockScale is set.
 */
package com.nornenix.app.view.stv2.core2;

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
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class ImageElementYY extends ElementYY {
	/**
	 * Launcher icon decoded for each new instance; the constructors and rate replace it.
	 */
	public Bitmap img = BitmapFactory.decodeResource(PrintApplication
			.getInstance().getResources(), R.mipmap.ic_launcher);
	private Bitmap rateImage;//旋转后的图片


	public ImageElementYY(Context context, Bitmap img, float width, float height,
			float basewidth, float baseheight, Label lb) {
		super(context, lb);
		Title = "图片属性";
		this.type = ElementType.IMAGE;
		this.img = img;
		this.tempBitmap = img;
		this.width = width;
		this.height = height;

		this.baseHeight = baseheight;
		this.baseWidth = basewidth;
		this.lockScale = true;
		this.init();
	}


	/**
	 * Without a bitmap, this constructor starts a download and leaves img as the launcher icon
	 * until the response arrives. With one, it builds rateImage immediately.
	 */
	public ImageElementYY(Context context, Bitmap img, float width, float height,
            String imageUrlString, Label lb) {
        super(context, lb);
        Title = "图片属性";
        this.type = ElementType.IMAGE;
        this.width = width;
        this.height = height;
        this.imageUrlString = imageUrlString;
        this.lockScale = true;
        if (img == null) {
            downloadImage(context, imageUrlString);
        } else {
            this.img = img;
            this.tempBitmap = img;
            rate(rate);
        }
    }

	public void downloadImage(final Context context, String compath) {
		if (StringUtils.isEmpty(compath)) {
			return;
		}
		OkHttpUtils.get().url(HttpUtil.httpsUrlPhoto+compath).build().execute(new BitmapCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				// On failure only tempBitmap is set; rateImage is not rebuilt here, so draw picks
				// the icon up only if rateImage is still null.
				tempBitmap = BitmapFactory.decodeResource(
						context.getResources(), R.mipmap.ic_launcher);
			}

			@Override
			public void onResponse(Bitmap tempBitmap, int i) {
				ImageElementYY.this.tempBitmap = tempBitmap;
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

	/**
	 * When tempBitmap is set, the image is rebuilt from it each time and rotated by the absolute
	 * angle rather than by the change, so repeated calls do not add up rotation.
	 */
	public void rate(int rate) {
		if (tempBitmap != null) {
			img = tempBitmap;
		}
		if (img == null) {
			img = BitmapFactory.decodeResource(PrintApplication.getInstance()
					.getResources(), R.mipmap.ic_launcher);
		}
		if (isblack == 1) {
            img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(),grayYZ);
		}
		Matrix matrix = new Matrix();

		int w = img.getWidth() / 2;
		int h = img.getHeight() / 2;
		matrix.setRotate(rate, w, h);
		img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(),
				matrix, true);
		// A quarter-turn change swaps width and height about the centre. For example, left 10, top
		// 20 and 100 by 40 turned from 0 to 90 keeps the centre at (60, 40) and becomes 40 by 100
		// at left 40, top -10.
		int chazhi = Math.abs(rate - this.rate);
		if (chazhi == 90 || chazhi == 270) {
			PointF point = new PointF(left + width / 2f, top + height / 2f);
			float temp = width;
			width = height;
			height = temp;
			float x = point.x - width / 2f;
			float y = point.y - height / 2f;
			left = x;
			top = y;
		}
		this.rate = rate;
		this.rateImage=img;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		draw(canvas, false);
		drawExpansionBitmap(canvas);
	}


	@Override
	public void draw(Canvas canvas, boolean isprinter) {
	    if (rateImage == null) {
	        rate(rate);
	    }
	    // rateImage is rescaled to width by height on every draw, and the printer path dithers it
	    // to grey.
	    img = BitmapUtils.scaleMatrix(rateImage,width,height);
		Rect dst = new Rect(0, 0, img.getWidth(), img.getHeight());
		RectF des = new RectF(left, top, left + width, top
				+ height);
		if (isprinter) {
			canvas.drawBitmap(BitmapUtils.convertGreyImgByDither(img), dst, des, null);
		} else {
			canvas.drawBitmap(img, dst, des, null);
		}
	}

	@Override
	protected boolean isLockScale() {
		return lockScale;
	}
}
