/*
 * Renders a frame shape (a rectangle, rounded rectangle, oval, circle or regular polygon) into a
 * bitmap, then draws that bitmap stretched over the element's bounds on the label. init() paints
 * the unrotated shape into tempimg, then calls rate(), which rotates it into img. draw() needs
 * img, so init() must run before the first draw(). zoom() and isScale() work together: isScale()
 * picks the handle that was touched and sets zoomdirect, then zoom() resizes along that axis and
 * calls init() again to re-render.
 */
package com.nornenix.app.view.stv.core;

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

import com.nornenix.sdk.utils.LogUtils;

public class RectElement extends Element {
	public int lineType = 1;//0:直角, 1:圆角, 2:椭圆, 3:圆, 4:多边形
	public float rectRound = 0;//lineType=1,时的圆角
	public int lineStyle = 0;//0:实线, 1:虚线
	public float lineSpace = 10;//虚线时的虚线间隔距离
	public float lineStrokeWidth = 0.2f;//线宽
	public int numberEdges = 3;//多边形时的边数
	public int fillRect = 0;//是否填充矩形图元, 0:不填充 1:填充
	
	
	private static final String TAG = "rect";
	/**
	 * img holds the rotated bitmap that draw() uses, and tempimg holds the unrotated render from
	 * init().
	 */
	Bitmap img;
	Bitmap tempimg;
	public RectElement(Context context, float width,float height, Label lb){
		super(context, lb);
		Title = "框属性";
		type = 7;
		this.width = width;
		this.height = height;
		// The default stroke is 1% of the label's shorter side, so a 400x300 label gives 3.
		if(lb.Width>lb.Height)
			lineStrokeWidth =lb.Height/100.0f;
		else
			lineStrokeWidth =lb.Width/100.0f;
		scale =lb.scale;
	}

	public void init(){
		
		if(!isShow)
			scale = 1;

		// At 90 or 270 degrees the stored width and height are already swapped, so the shape is
		// drawn at the unrotated size and rate() turns it back.
		float sw = width, sh = height;
		if(rate == 90 || rate == 270){
			float temp = 0;
			temp = sw;
			sw = sh;
			sh = temp;
		}
		
		if(sw <= 0)
			sw = 1;
		if(sh <= 0)
			sh = 1;
		Bitmap bmp = Bitmap.createBitmap((int)sw,(int)sh,	 Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		
		// The drawn stroke is lineStrokeWidth*8*scale, so 3*8*1 gives 24 px. The shape edges below
		// are inset by half of this so the stroke stays inside the bitmap.
		paint.setStrokeWidth(lineStrokeWidth*8*scale);
		if(fillRect == 1)//填充
			paint.setStyle(Paint.Style.FILL);
		else//不填充，只画边框
			paint.setStyle(Paint.Style.STROKE);

		if(lineStyle == 1){//虚线
			float v = lineSpace*renderScale;
			// The dash pattern uses four equal lengths, so dashes and gaps are the same size, and
			// the phase is 1.
			paint.setPathEffect(new DashPathEffect(new float[]{v,v,v,v}, 1));
		}
		
		LogUtils.i(TAG, "lineStrokeWidth:"+lineStrokeWidth);
		LogUtils.i(TAG, "scale:"+scale);
		LogUtils.i(TAG, "w:"+sw);
		LogUtils.i(TAG, "h:"+sh);
		LogUtils.i(TAG, "linewidth:"+lineStrokeWidth*8*scale);
		
		if(lineType == 0){
			canvas.drawRoundRect(new RectF(lineStrokeWidth*8*scale/2,lineStrokeWidth*8*scale/2, sw-1-lineStrokeWidth*8*scale/2, sh-1-lineStrokeWidth*8*scale/2), 0,0, paint);//直角
		}else if(lineType == 1){
			canvas.drawRoundRect(new RectF(lineStrokeWidth*8*scale/2,lineStrokeWidth*8*scale/2, sw-1-lineStrokeWidth*8*scale/2, sh-1-lineStrokeWidth*8*scale/2),rectRound*scale, rectRound*scale, paint);//圆角
		}else if(lineType == 2){
			canvas.drawOval(new RectF(lineStrokeWidth*8*scale/2,lineStrokeWidth*8*scale/2,sw-lineStrokeWidth*8*scale/2, sh-lineStrokeWidth*8*scale/2), paint);//椭圆
		}else if(lineType == 3){
			float cx = 0, cy = 0, s = sw;
			if(sw>sh)
				s = sh;
			// The circle's diameter is the shorter side minus one full stroke, centred in the
			// bitmap.
			s = (s-lineStrokeWidth*8*scale);
			
			cx = sw/2;
			cy = sh/2;
			canvas.drawCircle(cx+0,cy+0, s/2, paint);//绘制圆形
		}else{
			// The polygon radius is half the shorter side minus one stroke.
			float sr = width>height?height/2-lineStrokeWidth*8*scale:width/2-lineStrokeWidth*8*scale;
			drawMultShape(canvas, sw, sh, numberEdges, sr, paint);
		}


		tempimg = bmp;

		rate(rate);
	}
	public void drawMultShape(Canvas canvas, float w, float h, int edge, float r, Paint paint){
		if(edge < 3)
			return;

		// The radius is clamped up to at least one stroke width.
		if(r <= lineStrokeWidth*8*scale || r <= lineStrokeWidth*8*scale)
			r = lineStrokeWidth*8*scale;
		float sr =  r;

		// The origin moves to the bitmap centre, so the vertices are placed around (0,0).
		canvas.translate(w/2, h/2);

		Path mPath = new Path();
		// The loop runs edge+1 times. The last angle, 360-90, lands on the first vertex at -90,
		// which is the top in y-down coordinates, so the outline closes.
		for(int i = 0; i <= edge; i ++){
			float nextX;
			float nextY;
			if(i == 0){
				nextX = sr * cos(-90);
				nextY = sr * sin(-90);
				mPath.moveTo(nextX, nextY);
			}else{
				float	a = 360.0f/edge*i - 90;
				nextX = sr * cos(a);
				nextY = sr * sin(a);
				mPath.lineTo(nextX, nextY);
			}
		}
		mPath.close();
		canvas.drawPath(mPath, paint);
	}
	/**
	 * These helpers take degrees and convert them to radians.
	 */
	float sin(float a){
		return (float)Math.sin(a*Math.PI/180);
	}
	float cos(float a){
		return (float)Math.cos(a*Math.PI/180);
	}
	public void rate(int r){	
		img = tempimg;
		Matrix m = new Matrix(); 
		// Rotating about the centre and creating a bitmap through the matrix gives a bitmap sized
		// to the rotated content.
		m.setRotate(r, img.getWidth()/2, img.getHeight()/2);//旋转
		img = Bitmap.createBitmap(img, 0,0, img.getWidth(), img.getHeight(), m, true);
		
		// Bounds are swapped only when the rotation changes by a quarter turn. When init() passes
		// the current rate, ro is 0 and the bounds stay as they are. Example: a 200x100 box at
		// (0,0) turned 0 to 90 keeps its centre (100,50) and becomes 100x200 at left 50, top -50.
		int ro = Math.abs(r-rate);
		if(ro == 90 || ro == 270){
			PointF point = new PointF(left+width/2, top+height/2);
			float sw = width;
			float sh = height;
			
			width = sh;
			height = sw;
			left = point.x-width/2;
			top = point.y-height/2;
		}
		rate = r;

	}
	public void zoom(float dx, float dy, float limitWidth, float limitHeight){
		super.zoom(dx, dy, limitWidth, limitHeight);
		// Width has a minimum of 50. A step that would push past the limit is undone and returns
		// early, with no re-render.
		if(zoomdirect == 0){//向右缩放
			width += dx;
			if(width <= 50)
				width = 50;
			else if(left+width >= limitWidth) {
				width -= dx;
				return;
			}
		}else{//向下缩放
			// Growth stops once the bottom edge already touches the limit.
			if(top+height >= limitHeight)
				return;
			height += dy;
			if(height <= 50)
				height = 50;
			else if(top+height >= limitHeight){
				height -= dy;
				return;
			}
		}
		// The bitmap is re-rendered at the new size, then the other selected elements get the same
		// step.
		init();
		zoomOtherSelected(dx, dy);
	}
	public void draw(Canvas canvas){
		super.draw(canvas);
		Rect src = new Rect(0,0, img.getWidth(), img.getHeight());
		RectF dst = new RectF(left, top, left+width, top+height);
		canvas.drawBitmap(img, src, dst, null);
		
		// The resize handles sit at the middle of the right edge and the middle of the bottom
		// edge. They are shown only when the element is selected, unlocked and not a mirror.
		if(isselected == true && isLock == 0 && isMirrorElement == false){
			float b_left = (left+width)-puhBitmap.getWidth()/2;
			float b_top = (top+height/2)- puhBitmap.getHeight()/2;
			float b_right = (left+width)+puhBitmap.getWidth()/2;
			float b_button = (top+height/2)+puhBitmap.getHeight()/2;
			Rect bsrc = new Rect(0,0, puhBitmap.getWidth(), puhBitmap.getHeight());
			RectF bdst = new RectF(b_left, b_top, b_right, b_button);
			canvas.drawBitmap(puhBitmap, bsrc, bdst, null);
			
			b_left = (left+width/2)-puvBitmap.getWidth()/2;
			b_top = (top+height)- puvBitmap.getHeight()/2;
			b_right = (left+width/2)+puvBitmap.getWidth()/2;
			b_button = (top+height)+puvBitmap.getHeight()/2;
			bsrc = new Rect(0,0, puvBitmap.getWidth(), puvBitmap.getHeight());
			bdst = new RectF(b_left, b_top, b_right, b_button);
			canvas.drawBitmap(puvBitmap, bsrc, bdst, null);
		}
	}
	/**
	 * The hit boxes are squares of side scaleImageWidth centred on the same handle points. The
	 * horizontal handle is tested first, so a touch where both overlap resizes horizontally. The
	 * method returns this on a hit and null otherwise.
	 */
	public Element isScale(float x, float y){
		float b_left = (left+width)-scaleImageWidth/2;
		float b_top = (top+height/2)- scaleImageWidth/2;
		float b_right = (left+width)+scaleImageWidth/2;
		float b_button = (top+height/2)+scaleImageWidth/2;
		
		RectF src = new RectF(b_left, b_top, b_right, b_button);//水平缩放
		if(x >= src.left && x <= src.right && y >= src.top && y <= src.bottom){
			// With multi-select on, the axis is set on every selected element so they all resize
			// together.
			if(lb.isMunSelect == 1){
				for(BaseElement e : lb.Elements)
				  if(e.isselected == true)
			     	e.zoomdirect = 0;
			}else{
				zoomdirect = 0;
			}
			return this;
		}
		
		b_left = (left+width/2)-scaleImageWidth/2;
		b_top = (top+height)- scaleImageWidth/2;
		b_right = (left+width/2)+scaleImageWidth/2;
		b_button = (top+height)+scaleImageWidth/2;
		
		RectF dst = new RectF(b_left, b_top, b_right, b_button);//高度缩放
		if(x >= dst.left && x <= dst.right && y >= dst.top && y <= dst.bottom){
			if(lb.isMunSelect == 1){
				for(BaseElement e : lb.Elements)
				  if(e.isselected == true)
			     	e.zoomdirect = 1;
			}else{
				zoomdirect = 1;
			}
			return this;
		}
		return null;
	}
}
