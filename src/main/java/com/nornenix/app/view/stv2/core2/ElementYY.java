/*
 * Base for label canvas elements. It keeps a dashed selection paint and builds a copy of any
 * element by switching on its type field and copying that subclass's properties. It draws the
 * selection outline and the resize handle, lays text out one character at a time, and applies
 * drag-resizing within minimum and maximum sizes. Subclasses call draw here before their own
 * drawing, and they override isLockScale to make resizing keep proportions. Rotation is held in
 * rate as degrees, and at 90 or 270 width and height trade roles as horizontal and vertical
 * extent.
 */
package com.nornenix.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;

import com.nornenix.app.R;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;

import java.io.Serializable;

public class ElementYY extends BaseElement implements Serializable {
	/**
	 * Selection outline paint: a 3-pixel anti-aliased stroke in a theme colour, with a dash
	 * pattern of 5 drawn and 5 skipped. draw uses it only while the element is selected.
	 */
	protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Scale factor that defaults to 1; line and shape clones carry it over to the copy.
	 */
	public float renderScale = 1f;

	public ElementYY(Context context, Label lb) {
		super(context, lb);
		mPaint.setColor(context.getResources().getColor(R.color.qiqi_title_02));
		mPaint.setStrokeWidth(3f);
		mPaint.setAntiAlias(true);
		mPaint.setStyle( Paint.Style.STROKE);
		PathEffect effect = new DashPathEffect(new float[] { 5, 5 }, 0);
		mPaint.setPathEffect(effect);
	}

	/**
	 * Sets this element's lb to templabel before cloning, so the copy is built for templabel. This
	 * element also keeps templabel as its label afterwards.
	 */
	public ElementYY clone(Label templabel) throws CloneNotSupportedException {
		lb=templabel;
		return clone();
	}

	/**
	 * Builds a new instance of the subclass named by type instead of using the object from
	 * super.clone(), then copies that subclass's fields one by one. Each cast needs type to match
	 * the runtime class, or a ClassCastException is thrown. A type with no branch returns this
	 * element itself, not a copy. Bitmaps and other object fields are assigned by reference, so
	 * the copy shares them with the original.
	 */
	public ElementYY clone() throws CloneNotSupportedException {
		super.clone();
		switch (type) {
		case ElementType.TEXT:// 文本
			TextElementYY oldText = (TextElementYY) this;
			// The text copy is constructed from the base content and sizes, and width, height and
			// fontSize are then set again from this element.
			TextElementYY text = new TextElementYY(_context, _content,  width, height, baseWidth, baseHeight, lb);
			text.inputMode = oldText.inputMode;
			text.textCellSpace = oldText.textCellSpace;
			text.dataSourceColIndex = oldText.dataSourceColIndex;
			text.dataSourceColName = oldText.dataSourceColName;
			text.dataSourceRowIndex = oldText.dataSourceRowIndex;
			text.textMode = oldText.textMode;
			text.top = oldText.top;
			text.left = oldText.left;
			text.scale = oldText.scale;
			text.autoBreak = oldText.autoBreak;
			text.textRowMode = oldText.textRowMode;
			text.textRowSpace = oldText.textRowSpace;
			text.familyName = oldText.familyName;
			text.typeface = oldText.typeface;
			text.fontBlod = oldText.fontBlod;//bold
			text.fontUnderline = oldText.fontUnderline;
			text.fontDelete = oldText.fontDelete;
			text.fontIndex = oldText.fontIndex;
			text.rate = oldText.rate;
			text.fontItalic = oldText.fontItalic;
			text.isPrinter = oldText.isPrinter;
			text.ddStep = oldText.ddStep;
			text.isAntiWhite = oldText.isAntiWhite;
			text.foreground = oldText.foreground;
			text.width=this.width;
			text.height=this.height;
			text.fontSize=this.fontSize;
			text.splitedContent = oldText.splitedContent;
			text.textDirection = oldText.textDirection;//单行显示竖排文字
			text.orientation = oldText.orientation;//单行显示竖排文字
			return text;
		case ElementType.BAR_CODE:// 一维码

			BarCodeElementYY barcodeele = (BarCodeElementYY) this;
			// The constructor receives width and height divided by lb.scalingRatio (for example
			// 300 / 1.5 = 200), but the assignments below put this element's own width and height
			// back on the copy.
			BarCodeElementYY barcodeele1 = new BarCodeElementYY(_context, _content, width/lb.scalingRatio, height/lb.scalingRatio, barcodeele.baseWidth, barcodeele.baseHeight, 0,lb);
			barcodeele1.scale = barcodeele.scale;
			barcodeele1.top = barcodeele.top;
			barcodeele1.left = barcodeele.left;
			barcodeele1.width = barcodeele.width;
			barcodeele1.height = barcodeele.height;
			
			barcodeele1.bformat = barcodeele.bformat;
			barcodeele1.fontDelete = barcodeele.fontDelete;
			barcodeele1.dataSourceColIndex = barcodeele.dataSourceColIndex;
			barcodeele1.inputMode = barcodeele.inputMode;
			barcodeele1.dataSourceColName = barcodeele.dataSourceColName;
			barcodeele1.textPlace = barcodeele.textPlace;
			barcodeele1.fontBlod = barcodeele.fontBlod;
			barcodeele1.dataSourceRowIndex = barcodeele.dataSourceRowIndex;
			barcodeele1.familyName = barcodeele.familyName;
			barcodeele1.barcodeFormat = barcodeele.barcodeFormat;
			barcodeele1.textMode = barcodeele.textMode;
			barcodeele1.ddStep = barcodeele.ddStep;
			barcodeele1.fontIndex = barcodeele.fontIndex;
			barcodeele1.fontSize = barcodeele.fontSize;
			barcodeele1.fontUnderline = barcodeele.fontUnderline;
			barcodeele1.typeface = barcodeele.typeface;
			barcodeele1.rate = barcodeele.rate;
			barcodeele1.fontItalic = barcodeele.fontItalic;
			barcodeele1.dataSourceRowIndex = barcodeele.dataSourceRowIndex;
			barcodeele1.isPrinter = barcodeele.isPrinter;
			barcodeele1.textCellSpace = barcodeele.textCellSpace;

			return barcodeele1;

		case ElementType.QR_CODE:// 二维码
        	QrCodeElementYY qele = (QrCodeElementYY) this;
        	// As with the barcode, the size is divided by lb.scalingRatio for construction and
        	// then overwritten with this element's width and height.
        	QrCodeElementYY qele1 = new QrCodeElementYY(_context, _content,qele.left,qele.top, qele.width/lb.scalingRatio, qele.height/lb.scalingRatio, qele.baseWidth, qele.baseHeight,lb);
        	qele1.scale = qele.scale;
        	qele1.dataSourceRowIndex = qele.dataSourceRowIndex;
        	qele1.ddStep = qele.ddStep;
        	qele1.dataSourceColName = qele.dataSourceColName;
        	qele1.dataSourceColIndex = qele.dataSourceColIndex;
        	qele1.inputMode = qele.inputMode;
        	qele1.isPrinter = qele.isPrinter;
        	qele1.rate = qele.rate;
        	qele1.barcodeType = qele.barcodeType;
        	qele1.encoding = qele.encoding;
        	qele1.left = qele.left;
        	qele1.top = qele.top;
        	qele1.width = qele.width;
        	qele1.height = qele.height;
        	qele1.errorCorrectionLevel = qele.errorCorrectionLevel;
        	qele1.datamode = qele.datamode;
        	qele1.isShowLogo = qele.isShowLogo;
			return qele1;

		case ElementType.IMAGE:// 图片
        	ImageElementYY imgele = (ImageElementYY) this;
        	// When tempBitmap is null the ImageElementYY constructor starts a download of
        	// imageUrlString; otherwise the copy shares the same bitmap.
        	ImageElementYY imgele1 = new ImageElementYY(_context,imgele.tempBitmap, imgele.width,imgele.height,imgele.imageUrlString,lb);
			imgele1.scale = imgele.scale;
			imgele1.isShow = imgele.isShow;
			imgele1.type = imgele.type;
			imgele1.isblack = imgele.isblack;

			imgele1.isPrinter = imgele.isPrinter;

			imgele1.tempBitmap = imgele.tempBitmap;
			imgele1.left = imgele.left;
			imgele1.top = imgele.top;
			imgele1.rate = imgele.rate;
			imgele1.isMirror = imgele.isMirror;
			imgele1.grayYZ = imgele.grayYZ;
			imgele1.baseWidth = imgele.baseWidth;
			imgele1.baseHeight = imgele.baseHeight;
			imgele1.lockScale = imgele.lockScale;
			imgele1.isAntiWhite = imgele.isAntiWhite;
			return imgele1;
		case ElementType.TABLE:// 表格
            TableElementYY oldtable = (TableElementYY) this;
            // Row heights, column widths, line coordinate maps, the merge list and every per-cell
            // text map are appended with addAll and putAll into the collections the copy already
            // holds, rather than assigning the original's collection objects.
            TableElementYY table = new TableElementYY(_context, oldtable.width, oldtable.height, lb, true);
			table.scale = oldtable.scale;
			table.isShow = oldtable.isShow;
			table.type = oldtable.type;
			table.isblack = oldtable.isblack;

			table.rowcount = oldtable.rowcount;
			table.cellcount = oldtable.cellcount;
			table.rowHeights.addAll(oldtable.rowHeights); // 每行的高度
			table.columWidths.addAll(oldtable.columWidths);  // 每列的宽度

			// 是否可打印
			table.isPrinter = oldtable.isPrinter;
			table.left = oldtable.left;
			table.top = oldtable.top;
			table.strokeWidth = oldtable.strokeWidth;
			table.rate = oldtable.rate;
			table.isMirror = oldtable.isMirror;

			table.rowmap.putAll(oldtable.rowmap); // 行线坐标集
			table.colummap.putAll(oldtable.colummap);  // 列线坐标集


			// 合并列表
			table.mergeList.addAll(oldtable.mergeList);  // 单元格自身列表

			// 外接单元格的index
			table.dataSourceRowIndex = oldtable.dataSourceRowIndex;


			table.contentmap.putAll(oldtable.contentmap); // 文本内容集
			table.textsizemap.putAll(oldtable.textsizemap);   // 文本Size集
			table.textRowmap.putAll(oldtable.textRowmap);   //      文字单元格的当前行位置
			table.textlinemap.putAll(oldtable.textlinemap);   //      文字单元格的行数
			table.textModemap.putAll(oldtable.textModemap); // 文字在表格中的定位（左-中-右）
			table.textBmap.putAll(oldtable.textBmap); // 粗体
			table.textImap.putAll(oldtable.textImap); // 斜体
			table.textUmap.putAll(oldtable.textUmap); // 下划线
			table.textDmap.putAll(oldtable.textDmap); // 删除线
			table.textDdStep.putAll(oldtable.textDdStep); 
			table.textInputMode.putAll(oldtable.textInputMode); 
			table.textExcelRowIndex.putAll(oldtable.textExcelRowIndex); 
			table.textExcelColIndex.putAll(oldtable.textExcelColIndex); 
			table.textExcelSourceColName.putAll(oldtable.textExcelSourceColName); 
			table.textFontName.putAll(oldtable.textFontName); 
			table.textCellSpace = oldtable.textCellSpace;

			table.tempimg = oldtable.tempimg;
			table.width = oldtable.width;
			table.height = oldtable.height;
			
			table.textFont = oldtable.textFont;
			return table;
		case ElementType.LINE:// 线条
        	LineElementYY linetable = (LineElementYY) this;
        	LineElementYY linetable2 = new LineElementYY(_context, linetable.width, linetable.height, linetable.baseWidth, linetable.baseHeight,lb);
        	linetable2.scale = linetable.scale;
        	linetable2.isShow = linetable.isShow;
        	linetable2.type = linetable.type;
        	linetable2.isblack = linetable.isblack;

        	linetable2.lineSpace = linetable.lineSpace;
        	linetable2.left = linetable.left;
        	linetable2.top = linetable.top;
        	linetable2.rate = linetable.rate;
        	linetable2.isMirror = linetable.isMirror;
        	linetable2.isPrinter = linetable.isPrinter;
        	linetable2.lineType = linetable.lineType;

        	linetable2.img = linetable.img;
        	linetable2.lineHeight = linetable.lineHeight;
        	linetable2.renderScale = linetable.renderScale;
        	
        	linetable2.width= linetable.width;
        	linetable2.height = linetable.height;
			return linetable2;
		case ElementType.SHAPE:// 矩形
        	RectElementYY linetable3 = (RectElementYY) this;
        	RectElementYY linetable4 = new RectElementYY(_context, linetable3.width, linetable3.height, linetable3.baseWidth, linetable3.baseHeight,lb);
        	linetable4.scale = linetable3.scale;
        	linetable4.isShow = linetable3.isShow;
        	linetable4.type = linetable3.type;
        	linetable4.isblack = linetable3.isblack;
        	linetable4.lineStrokeWidth = linetable3.lineStrokeWidth;
        	linetable4.isPrinter = linetable3.isPrinter;
        	linetable4.left = linetable3.left;
        	linetable4.top = linetable3.top;
        	linetable4.lineType = linetable3.lineType;
        	linetable4.lineStyle = linetable3.lineStyle;

        	linetable4.lineSpace = linetable3.lineSpace;
        	linetable4.rectRound = linetable3.rectRound;
        	linetable4.fillRect = linetable3.fillRect;
        	linetable4.numberEdges = linetable3.numberEdges;
        	linetable4.rate = this.rate;
        	linetable4.isMirror = linetable3.isMirror;
			linetable4.img = linetable3.img;
			linetable4.renderScale = linetable3.renderScale;
			return linetable4;
		case ElementType.LOGO:// Logo
			LogoElementYY logoele = (LogoElementYY) this;
			LogoElementYY logoele1 = new LogoElementYY(_context,logoele.tempBitmap, logoele.width,logoele.height, logoele.baseWidth, logoele.baseHeight, logoele.imageUrlString,lb);
			logoele1.scale = logoele.scale;
			logoele1.isPrinter = logoele.isPrinter;
			logoele1.tempBitmap = logoele.tempBitmap;
			logoele1.left = logoele.left;
			logoele1.top = logoele.top;
			logoele1.width = logoele.width;
			logoele1.height = logoele.height;
			logoele1.rate = logoele.rate;
			logoele1.isblack = logoele.isblack;
			logoele1.isAntiWhite = logoele.isAntiWhite;
			logoele1.lockScale = logoele.lockScale;
		
			return logoele1;
		case ElementType.DATE:// TIME textElement的子类
        	TimeElementYY timetext = (TimeElementYY) this;
        	// The date copy gets its date and time formats, both offsets and isActualTime,
        	// together with the text layout and font properties.
        	TimeElementYY timetext2 = new TimeElementYY(_context, _content, width, height, baseWidth, baseHeight,lb);
        	timetext2.textCellSpace = timetext.textCellSpace;
        	timetext2.dataSourceColIndex = timetext.dataSourceColIndex;
        	timetext2.dataSourceColName = timetext.dataSourceColName;
        	timetext2.textMode = timetext.textMode;
        	timetext2.top = timetext.top;
        	timetext2.left = timetext.left;
        	timetext2.scale = timetext.scale;
        	timetext2.autoBreak = timetext.autoBreak;
        	timetext2.textRowMode = timetext.textRowMode;
        	timetext2.textRowSpace = timetext.textRowSpace;
        	timetext2.familyName = timetext.familyName;
        	timetext2.typeface = timetext.typeface;
        	timetext2.fontBlod = timetext.fontBlod;//bold
        	timetext2.fontDelete = timetext.fontDelete;
        	timetext2.fontIndex = timetext.fontIndex;
        	timetext2.fontUnderline = timetext.fontUnderline;
        	timetext2.rate = this.rate;
        	timetext2.fontItalic = timetext.fontItalic;
        	timetext2.isPrinter = timetext.isPrinter;
        	timetext2.ddStep = timetext.ddStep;
        	timetext2.date_format = timetext.date_format;
        	timetext2.timedeviation = timetext.timedeviation;
        	timetext2.datedeviation = timetext.datedeviation;
        	timetext2.time_format = timetext.time_format;

        	timetext2.width = timetext.width;
        	timetext2.height = timetext.height;
        	timetext2.textDirection = timetext.textDirection; ////单行显示竖排文字
        	timetext2.orientation = timetext.orientation; ////单行显示竖排文字
        	timetext2.isActualTime = timetext.isActualTime;
        	timetext2.fontSize = timetext.fontSize;
        	timetext2.splitedContent = timetext.splitedContent;
            return timetext2;
		case ElementType.FRAME_IMAGE:// 边框图像
			ImageFrameYY imglele = (ImageFrameYY) this;
			// The frame copy receives only the bitmap, URL and size, and ImageFrameYY's
			// constructor then sets width and height to 0, so the copy has zero size.
			return new ImageFrameYY(_context, imglele.img, imglele.imageUrlString, this.width, this.height,lb);

		default:
			break;
		}
		return this;
	}

	/**
	 * Draws only the dashed outline of the element's bounds, and only while isselected is set.
	 */
	public void draw(Canvas canvas) {
		if (isselected) {
			RectF rect = new RectF(left, top, left + width, top + height);
			canvas.drawRoundRect(rect, 0, 0, mPaint);
		}
	}
	
	/**
	 * Draws the resize handle puBitmap scaled into getScaleImageRectF, only while the element is
	 * selected and isLock is 0. For rate values other than 0 and 180 the handle is first rotated
	 * 90 degrees, which creates a new bitmap on each call.
	 */
	protected void drawExpansionBitmap(Canvas canvas) {
		if (isselected && isLock == 0) {
			if (rate == 0 || rate == 180) {
				canvas.drawBitmap(puBitmap,
						new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()),
						getScaleImageRectF(), null);
			} else {
				Matrix matrix2 = new Matrix();
				matrix2.setRotate(90);
				Bitmap bp2 = Bitmap.createBitmap(puBitmap, 0, 0, puBitmap.getWidth(), puBitmap.getHeight(), matrix2, true);
				canvas.drawBitmap(bp2,
						new Rect(0, 0, bp2.getWidth(), bp2.getHeight()),
						getScaleImageRectF(), null);
			}
		}
	}


	protected void textalignLeft(float left, float top, float lineHeight,
			String content, Paint paint, Canvas canvas) {
		textalignLeft(left, top, lineHeight, content, paint, canvas, false);
	}

	/**
	 * Lays content out from left: each character is drawn at the current x, and x then advances by
	 * the character width plus textCellSpace times AppUtil.scaleYY times lb.scale. For example, a
	 * 10-pixel character with textCellSpace 2, scaleYY 1.5 and lb.scale 1 moves the next character
	 * 13 pixels right. The colour change is made on the caller's paint and stays after return.
	 */
	protected void textalignLeft(float left, float top, float lineHeight,
			String content, Paint paint, Canvas canvas, boolean reflact) {
		char[] mchars = content.toCharArray();
		int lens = mchars.length;
		float mwidth = this.width;
		float mheight = this.height;

		// At 90 or 270 degrees the stored height is the horizontal extent used for the background
		// rectangle.
		if (rate == 90 || rate == 270) {
			mwidth = this.height;
			mheight = this.width;
		}
		// reflact inverts the look: a black filled rectangle is drawn first, and the text is then
		// painted white over it.
		if (reflact) {
			paint.setColor(Color.WHITE);
			Paint refpaint = new Paint();
			refpaint.setColor(Color.BLACK);
			refpaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(left, top, left + mwidth, mheight, refpaint);
		} else {
			paint.setColor(Color.BLACK);
		}

		// 从右向左的语言或高棉文的文本元素整行绘制，其余逐字绘制
		if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(content)) &&
				 type==ElementType.TEXT) {
			// Drawing the string whole lets the text engine shape RTL and Khmer glyph sequences
			// together, which single-char drawing would not. Here the baseline is centred on the
			// element's height and ignores top.
			canvas.drawText(content, left, (height + lineHeight) / 2f, paint);
		} else {
			this.charLeft = left;
			for (int i = 0; i < lens; i++) {
				String temp = String.valueOf(mchars[i]);
				float mcharwidth = getContentWhidth(paint, temp);
				// Barcode captions are drawn directly, with the baseline one fifth of lineHeight
				// above the line bottom; top 0 and lineHeight 20 give a baseline of 16.
				if(type==ElementType.BAR_CODE){
					canvas.drawText(temp, left, top + lineHeight - (lineHeight / 5f), paint);
				}else{
					// charLeft is set to the current x before each drawChar call, because drawChar
					// receives no x argument.
					this.charLeft = left;
					drawChar(temp, canvas, top, lineHeight, paint);
				}
				left += mcharwidth + textCellSpace*AppUtil.scaleYY * lb.scale;
			}
		}
	}
	/**
	 * Resizes the element by a drag delta, only while isscale is set and isLock is not 1, and only
	 * for zoomdirect 2. Nothing changes once the right edge has reached boundaryX or the bottom
	 * edge has reached boundaryY, whichever way the drag goes. When getMaxSizes returns null,
	 * boundaryX and boundaryY serve as the maximum width and height.
	 */
	public void zoom(float zoomX, float zoomY,
			float boundaryX, float boundaryY) {
		if (isscale && isLock != 1) {
			if (left + width >= boundaryX) {// 右边界
				return;
			}
			if (top + height >= boundaryY) {// 下边界
				return;
			}
			float[] mins = getMinSizes();
			float[] maxs = getMaxSizes();
			if (maxs == null)
				maxs = new float[] { boundaryX, boundaryY };
			float minW = mins[0];
			float minH = mins[1];

			float maxW = maxs[0];
			float maxH = maxs[1];
			
			if (zoomdirect == 2) {
				if (isLockScale()) {// 等比缩放
                    // Proportional mode adds the same zoomX to both sides, and at 180 degrees it
                    // subtracts it instead.
                    if(rate==180){
                        height = height - zoomX;
                        width = width - zoomX;
                    }else{
                        height = height + zoomX;
                        width = width + zoomX;
                    }

					// A clamp shifts height by the same amount width was corrected. With width
					// 100, height 80 and zoomX -30 the sides become 70 and 50; with minW 120,
					// height becomes 50 + 50 = 100 and width becomes 120. The height check below
					// corrects width the same way.
					if (width < minW) {
						height -= (width - minW);
						width = minW;
					} else if (width > maxW) {
						height -= (width - maxW);
						width = maxW;
					}

					if (height < minH) {
						width -= (height - minH);
						height = minH;
					} else if (height > maxH) {
						width -= (height - maxH);
						height = maxH;
					}
				} else {
					// Free mode applies zoomX and zoomY separately and clamps each side between
					// its own minimum and maximum.
					if(rate==180){
                        height = (float) (height - zoomY);
                        width = (float) (width - zoomX);
					}else{
                        height = (float) (height + zoomY);
                        width = (float) (width + zoomX);
					}

					height = Math.max(height, minH);
					height = Math.min(height, maxH);
					width = Math.max(width, minW);
					width = Math.min(width, maxW);
				}

			} 
		}
	}

	protected void exchangeWidthHeight() {
		float w = this.width;
		this.width = this.height;
		this.height = w;
	}
	/**
	 * Returns false here, so zoom resizes the two sides independently unless a subclass overrides
	 * it; ImageElementYY returns its lockScale flag.
	 */
	protected boolean isLockScale(){
		return false;
	}
}
