/*
 * Provides the operations shared by every kind of label element on top of BaseElement: duplicating
 * an element, drawing its selection frame, hit-testing a square around its top-left corner, and
 * drawing left-aligned text. Both copy methods switch on the integer type field, cast this object
 * to the matching subclass, build a new instance through that subclass's constructor, and then
 * assign fields across. clone carries over nearly every setting and can move the copy onto another
 * label through clone(Label). cloneElement keeps little beyond position and a few flags, so the
 * copy is otherwise left at the constructor's defaults. textalignLeft is a helper for subclasses
 * that draw text onto a Canvas.
 */
package com.nornenix.app.view.stv.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import com.blankj.utilcode.util.ConvertUtils;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;

public class Element extends BaseElement {
	/**
	 * Calls the BaseElement no-argument constructor with nothing else set here; context and label
	 * are left to whatever BaseElement does.
	 */
	public Element() {
		super();
	}

	/**
	 * Passes the context and owning label to BaseElement, so that lb and _context are available to
	 * the copy and text-drawing code below.
	 */
	public Element(Context context, Label lb) {
		super(context, lb);
	}

	/**
	 * Repoints this element's own lb to mlabel before copying, so every constructor call in
	 * clone() receives the new label. The source element keeps mlabel as its label after the call
	 * returns.
	 */
	public Element clone(Label mlabel) throws CloneNotSupportedException {
		this.lb = mlabel;
		return this.clone();
	}

	/**
	 * Builds a new element of the same subclass, choosing it by type: 1 text, 2 one-dimensional
	 * barcode, 3 two-dimensional barcode, 4 image, 5 table, 6 line, 7 rectangle, 8 logo, 9 time.
	 * Any other type value returns this same object rather than a copy. Bitmaps, typefaces and
	 * other object fields are assigned by reference, so the copy and the source share them.
	 */
	public Element clone() throws CloneNotSupportedException {
		super.clone();
		switch (type) {
		case 1:
			TextElement text = (TextElement) this;
			TextElement copytext = new TextElement(_context, _content, width,
					height, lb);
			copytext.inputMode = inputMode;
			copytext.textCellSpace = textCellSpace;
			copytext.dataSourceColIndex = dataSourceColIndex;
			copytext.dataSourceColName = text.dataSourceColName;
			copytext.textMode = text.textMode;
			copytext.top = text.top;
			copytext.left = text.left;
			copytext.scale = text.scale;
			copytext.isShow = text.isShow;
			copytext.autoBreak = text.autoBreak;
			copytext.textRowMode = text.textRowMode;
			copytext.textRowSpace = text.textRowSpace;
			copytext.familyName = text.familyName;
			copytext.typeface = text.typeface;
			copytext.fontBlod = text.fontBlod;
			copytext.fontUnderline = text.fontUnderline;
			copytext.fontDelete = text.fontDelete;
			copytext.fontIndex = text.fontIndex;
			copytext.rate = text.rate;
			copytext.isMirror = text.isMirror;
			copytext.type = text.type;
			copytext.isblack = text.isblack;
			copytext.fontItalic = text.fontItalic;
			copytext.isPrinter = text.isPrinter;
			copytext.ddStep = text.ddStep;
			copytext.isAntiWhite = text.isAntiWhite;
			copytext.foreground = text.foreground;
			copytext.fontSize = text.fontSize;
			// Width and height are assigned again after construction, so the copy ends with
			// exactly the source's size whatever the constructor derived from the values it was
			// given.
			copytext.width = width;
			copytext.height = height;
			copytext.renderScale = renderScale;
			copytext.scaleImageWidth = scaleImageWidth;
			return copytext;
		case 2:
			Barcode1dElement code1D = (Barcode1dElement) this;
			// Width and height are divided by lb.scalingRatio before they reach the constructor;
			// for example, a width of 300 with a scalingRatio of 1.5 is passed as 200. The label
			// here is the one set by clone(Label) when that overload was used.
			Barcode1dElement copycode1d = new Barcode1dElement(_context,
					_content, width / lb.scalingRatio, height / lb.scalingRatio, 0,
					lb);
			copycode1d.scale = code1D.scale;
			copycode1d.top = code1D.top;
			copycode1d.left = code1D.left;
			copycode1d.bformat = code1D.bformat;
			copycode1d.fontDelete = code1D.fontDelete;
			copycode1d.dataSourceColIndex = code1D.dataSourceColIndex;
			copycode1d.inputMode = code1D.inputMode;
			copycode1d.dataSourceColName = code1D.dataSourceColName;
			copycode1d.textPlace = code1D.textPlace;
			copycode1d.fontBlod = code1D.fontBlod;
			copycode1d.dataSourceRowIndex = code1D.dataSourceRowIndex;
			copycode1d.familyName = code1D.familyName;
			copycode1d.barcodeFormat = code1D.barcodeFormat;
			copycode1d.textMode = code1D.textMode;
			copycode1d.ddStep = code1D.ddStep;
			copycode1d.fontIndex = code1D.fontIndex;
			copycode1d.fontUnderline = code1D.fontUnderline;
			copycode1d.typeface = code1D.typeface;
			copycode1d.rate = code1D.rate;
			copycode1d.isMirror = code1D.isMirror;
			copycode1d.type = code1D.type;
			copycode1d.isblack = code1D.isblack;
			copycode1d.isShow = code1D.isShow;
			copycode1d.fontItalic = code1D.fontItalic;
			copycode1d.isPrinter = code1D.isPrinter;
			copycode1d.textCellSpace = code1D.textCellSpace;
			return copycode1d;
		case 3:
			Barcode2dElement code2d = (Barcode2dElement) this;
			// Position goes into the constructor and is assigned again below, and the size is
			// divided by lb.scalingRatio in the same way as for the one-dimensional barcode.
			Barcode2dElement copycode2d = new Barcode2dElement(_context,
					_content, code2d.left, code2d.top,
					code2d.width / lb.scalingRatio,
					code2d.height / lb.scalingRatio, lb);
			copycode2d.scale = code2d.scale;
			copycode2d.isShow = code2d.isShow;
			copycode2d.type = code2d.type;
			copycode2d.isblack = code2d.isblack;
			copycode2d.dataSourceRowIndex = code2d.dataSourceRowIndex;
			copycode2d.ddStep = code2d.ddStep;
			copycode2d.dataSourceColName = code2d.dataSourceColName;
			copycode2d.dataSourceColIndex = code2d.dataSourceColIndex;
			copycode2d.inputMode = code2d.inputMode;
			copycode2d.isPrinter = code2d.isPrinter;
			copycode2d.rate = code2d.rate;
			copycode2d.isMirror = code2d.isMirror;
			copycode2d.barcodeType = code2d.barcodeType;
			copycode2d.encoding = code2d.encoding;
			copycode2d.left = code2d.left;
			copycode2d.top = code2d.top;
			copycode2d.errorCorrectionLevel = code2d.errorCorrectionLevel;
			copycode2d.datamode = code2d.datamode;
			copycode2d.isShowLogo = code2d.isShowLogo;
			return copycode2d;
		case 4:
			ImageElement imageelement = (ImageElement) this;
			ImageElement copyimageelement = new ImageElement(_context,
					imageelement.tempBitmap, imageelement.width,
					imageelement.height, imageelement.imageUrlString, lb);
			copyimageelement.scale = imageelement.scale;
			copyimageelement.isShow = imageelement.isShow;
			copyimageelement.type = imageelement.type;
			copyimageelement.isblack = imageelement.isblack;
			copyimageelement.isPrinter = imageelement.isPrinter;
			copyimageelement.tempBitmap = imageelement.tempBitmap;
			copyimageelement.left = imageelement.left;
			copyimageelement.top = imageelement.top;
			copyimageelement.rate = imageelement.rate;
			copyimageelement.isMirror = imageelement.isMirror;
			copyimageelement.grayYZ = imageelement.grayYZ;
			return copyimageelement;
		case 5:
			TableElement tableelement = (TableElement) this;
			// The boolean true passed here is the same flag that cloneElement passes for tables.
			// Row, column, merge and per-cell maps are filled below from the source.
			TableElement copytableelement = new TableElement(_context,
					tableelement.width, tableelement.height, lb, true);
			copytableelement.scale = tableelement.scale;
			copytableelement.isShow = tableelement.isShow;
			copytableelement.type = tableelement.type;
			copytableelement.isblack = tableelement.isblack;
			copytableelement.rowcount = tableelement.rowcount;
			copytableelement.cellcount = tableelement.cellcount;
			// The lists and maps are copied entry by entry into the copy's own collections, while
			// the entry objects themselves are not duplicated. Entries already in the copy's
			// collections before these calls are kept, and putAll overwrites any key the source
			// also holds.
			copytableelement.rowHeights.addAll(tableelement.rowHeights);
			copytableelement.columWidths.addAll(tableelement.columWidths);
			copytableelement.isPrinter = tableelement.isPrinter;
			copytableelement.left = tableelement.left;
			copytableelement.top = tableelement.top;
			copytableelement.strokeWidth = tableelement.strokeWidth;
			copytableelement.rate = tableelement.rate;
			copytableelement.isMirror = tableelement.isMirror;
			copytableelement.rowmap.putAll(tableelement.rowmap);
			copytableelement.colummap.putAll(tableelement.colummap);
			copytableelement.mergeList.addAll(tableelement.mergeList);
			copytableelement.contentmap.putAll(tableelement.contentmap);
			copytableelement.textsizemap.putAll(tableelement.textsizemap);
			copytableelement.textRowmap.putAll(tableelement.textRowmap);
			copytableelement.textlinemap.putAll(tableelement.textlinemap);
			copytableelement.textModemap.putAll(tableelement.textModemap);
			copytableelement.textBmap.putAll(tableelement.textBmap);
			copytableelement.textImap.putAll(tableelement.textImap);
			copytableelement.textUmap.putAll(tableelement.textUmap);
			copytableelement.textDmap.putAll(tableelement.textDmap);
			copytableelement.textDdStep.putAll(tableelement.textDdStep);
			copytableelement.textInputMode.putAll(tableelement.textInputMode);
			copytableelement.textExcelRowIndex.putAll(
					tableelement.textExcelRowIndex);
			copytableelement.textExcelColIndex.putAll(
					tableelement.textExcelColIndex);
			copytableelement.textExcelSourceColName.putAll(
					tableelement.textExcelSourceColName);
			copytableelement.textCellSpace = tableelement.textCellSpace;
			copytableelement.textFont = tableelement.textFont;
			return copytableelement;
		case 6:
			LineElement lineelement = (LineElement) this;
			// Height is halved before it reaches the constructor; a line of height 8 is passed as
			// 4.
			LineElement copylineelement = new LineElement(_context,
					lineelement.width, lineelement.height / 2.0F, lb);
			copylineelement.scale = lineelement.scale;
			copylineelement.isShow = lineelement.isShow;
			copylineelement.type = lineelement.type;
			copylineelement.isblack = lineelement.isblack;
			copylineelement.lineSpace = lineelement.lineSpace;
			copylineelement.left = lineelement.left;
			copylineelement.top = lineelement.top;
			copylineelement.rate = lineelement.rate;
			copylineelement.isMirror = lineelement.isMirror;
			copylineelement.isPrinter = lineelement.isPrinter;
			copylineelement.lineType = lineelement.lineType;
			copylineelement.img = lineelement.img;
			copylineelement.renderScale = lineelement.renderScale;
			copylineelement.scaleImageWidth = lineelement.scaleImageWidth;
			return copylineelement;
		case 7:
			RectElement rectelement = (RectElement) this;
			RectElement copyrectelement = new RectElement(_context,
					rectelement.width, rectelement.height, lb);
			copyrectelement.scale = rectelement.scale;
			copyrectelement.isShow = rectelement.isShow;
			copyrectelement.type = rectelement.type;
			copyrectelement.isblack = rectelement.isblack;
			copyrectelement.lineStrokeWidth = rectelement.lineStrokeWidth;
			copyrectelement.isPrinter = rectelement.isPrinter;
			copyrectelement.left = rectelement.left;
			copyrectelement.top = rectelement.top;
			copyrectelement.lineType = rectelement.lineType;
			copyrectelement.lineStyle = rectelement.lineStyle;
			copyrectelement.rectRound = rectelement.rectRound;
			copyrectelement.fillRect = rectelement.fillRect;
			copyrectelement.numberEdges = rectelement.numberEdges;
			copyrectelement.rate = rate;
			copyrectelement.isMirror = rectelement.isMirror;
			copyrectelement.img = rectelement.img;
			copyrectelement.renderScale = rectelement.renderScale;
			copyrectelement.scaleImageWidth = rectelement.scaleImageWidth;
			return copyrectelement;
		case 8:
			LogoElement logoelement = (LogoElement) this;
			// Width and height are not constructor arguments here, so they are assigned directly
			// on the next lines.
			LogoElement copylogoelement = new LogoElement(_context,
					logoelement.tempBitmap,
					logoelement.imageUrlString, lb);
			copylogoelement.width = logoelement.width;
			copylogoelement.height = logoelement.height;
			copylogoelement.scale = logoelement.scale;
			copylogoelement.isShow = logoelement.isShow;
			copylogoelement.type = logoelement.type;
			copylogoelement.isblack = logoelement.isblack;
			copylogoelement.left = logoelement.left;
			copylogoelement.top = logoelement.top;
			copylogoelement.rate = rate;
			copylogoelement.isMirror = logoelement.isMirror;
			copylogoelement.width = logoelement.width;
			copylogoelement.height = logoelement.height;
			copylogoelement.isPrinter = logoelement.isPrinter;
			copylogoelement.isAntiWhite = logoelement.isAntiWhite;
			return copylogoelement;
		case 9:
			TimeElement timeelement = (TimeElement) this;
			// The time value is passed to the constructor, while the date and time formats and
			// both deviation offsets are copied after construction.
			TimeElement copytimeelement = new TimeElement(_context, _content,
					width, height, timeelement.time, lb);
			copytimeelement.textCellSpace = textCellSpace;
			copytimeelement.dataSourceColIndex = dataSourceColIndex;
			copytimeelement.dataSourceColName = timeelement.dataSourceColName;
			copytimeelement.textMode = timeelement.textMode;
			copytimeelement.top = timeelement.top;
			copytimeelement.left = timeelement.left;
			copytimeelement.scale = timeelement.scale;
			copytimeelement.isShow = timeelement.isShow;
			copytimeelement.type = timeelement.type;
			copytimeelement.isblack = timeelement.isblack;
			copytimeelement.autoBreak = timeelement.autoBreak;
			copytimeelement.textRowMode = timeelement.textRowMode;
			copytimeelement.textRowSpace = timeelement.textRowSpace;
			copytimeelement.familyName = timeelement.familyName;
			copytimeelement.typeface = timeelement.typeface;
			copytimeelement.fontBlod = timeelement.fontBlod;
			copytimeelement.fontDelete = timeelement.fontDelete;
			copytimeelement.fontIndex = timeelement.fontIndex;
			copytimeelement.fontUnderline = timeelement.fontUnderline;
			copytimeelement.rate = rate;
			copytimeelement.isMirror = timeelement.isMirror;
			copytimeelement.fontItalic = timeelement.fontItalic;
			copytimeelement.isPrinter = timeelement.isPrinter;
			copytimeelement.ddStep = timeelement.ddStep;
			copytimeelement.date_format = timeelement.date_format;
			copytimeelement.timedeviation = timeelement.timedeviation;
			copytimeelement.datedeviation = timeelement.datedeviation;
			copytimeelement.time_format = timeelement.time_format;
			copytimeelement.width = timeelement.width;
			copytimeelement.height = timeelement.height;
			copytimeelement.fontSize = timeelement.fontSize;
			return copytimeelement;
		default:
			break;
		}
		return this;
	}

	/**
	 * Stores the scale as renderScale and does nothing else. clone() carries this value over for
	 * text, line and rectangle elements.
	 */
	public void SetRenderScalce(float scale) {
		this.renderScale = scale;
	}

	/**
	 * Draws only a selection outline, and only when isselected is set; an unselected element draws
	 * nothing here. Mirror elements get a dashed outline and all others a solid one, both in the
	 * same pink colour.
	 */
	@Override
	public void draw(Canvas canvas) {
		if (isselected) {
			if (isMirrorElement) {
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColor(Color.parseColor("#EE80B3"));
				paint.setStyle(Paint.Style.STROKE);
				// Dash pattern of 2dp drawn and 2dp skipped, converted to pixels for the current
				// screen density.
				PathEffect effects = new DashPathEffect(new float[] { ConvertUtils.dp2px(2), ConvertUtils.dp2px(2), }, 0);
				paint.setPathEffect(effects);
				float strokeWidth = ConvertUtils.dp2px(1);
				paint.setStrokeWidth(strokeWidth);// 设置画笔的宽度
				// Grows the rectangle by one stroke width on every side so the frame sits outside
				// the element's bounds. For example, if dp2px(1) returns 2, an element at left 10
				// with width 100 is framed from 8 to 112.
				canvas.drawRect(left - strokeWidth, top - strokeWidth, left
						+ width + strokeWidth, top + height + strokeWidth,
						paint);
			} else {
				// Same outline as the mirror branch but without a path effect, so the stroke is
				// solid.
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColor(Color.parseColor("#EE80B3"));
				paint.setStyle(Paint.Style.STROKE);
				float strokeWidth = ConvertUtils.dp2px(1);
				paint.setStrokeWidth(strokeWidth);// 设置画笔的宽度
				canvas.drawRect(left - strokeWidth, top - strokeWidth, left
						+ width + strokeWidth, top + height + strokeWidth,
						paint);
			}
		}
	}

	/**
	 * Makes a lighter copy on mlabel. It copies top and left for text and barcodes and uses fixed
	 * constructor sizes: text 200 by 50, one-dimensional barcode 400 by 200 with a fourth argument
	 * of 1 instead of clone's 0, two-dimensional barcode at 100, 100 and 200 by 200. Unlike
	 * clone(Label), it does not change this element's lb. Types not listed, including 9, return
	 * this same object.
	 */
	public Element cloneElement(Label mlabel) {
		switch (type) {
		case 1:
			TextElement text = (TextElement) this;
			TextElement copytext = new TextElement(_context, _content, 200, 50,
					mlabel);
			copytext.top = text.top;
			copytext.left = text.left;
			return copytext;
		case 2:
			Barcode1dElement code1D = (Barcode1dElement) this;
			Barcode1dElement copycode1D = new Barcode1dElement(_context,
					_content, 400, 200, 1, mlabel);
			copycode1D.top = code1D.top;
			copycode1D.left = code1D.left;
			return copycode1D;
		case 3:
			Barcode2dElement code2d = (Barcode2dElement) this;
			Barcode2dElement copycode2d = new Barcode2dElement(_context,
					_content, 100, 100, 200, 200, mlabel);
			// The constructor received 100, 100 as position, so left and top are overwritten here
			// with the source's coordinates.
			copycode2d.left = code2d.left;
			copycode2d.top = code2d.top;
			return copycode2d;
		case 4:
			ImageElement image = (ImageElement) this;
			ImageElement copyimage = new ImageElement(_context,
					image.tempBitmap, image.width, image.height, mlabel);
			copyimage.isPrinter = image.isPrinter;
			copyimage.imageUrlString = image.imageUrlString;
			copyimage.tempBitmap = image.tempBitmap;
			copyimage.left = image.left;
			copyimage.top = image.top;
			copyimage.rate = image.rate;
			copyimage.isblack = image.isblack;
			return copyimage;
		case 5:
			TableElement tableelement = (TableElement) this;
			// Only the table's size, row and cell counts, stroke width and position carry over;
			// the merge list and per-cell content maps are not copied, so the new table holds
			// whatever its constructor gives it.
			TableElement tacopyimage = new TableElement(_context,
					tableelement.width, tableelement.height, mlabel, true);
			tacopyimage.rowcount = tableelement.rowcount;
			tacopyimage.isPrinter = tableelement.isPrinter;
			tacopyimage.left = tableelement.left;
			tacopyimage.top = tableelement.top;
			tacopyimage.strokeWidth = tableelement.strokeWidth;
			tacopyimage.cellcount = tableelement.cellcount;
			tacopyimage.rate = tableelement.rate;
			return tacopyimage;
		case 6:
			LineElement linelement = (LineElement) this;
			LineElement copylinelement = new LineElement(_context,
					linelement.width, linelement.height / 2.0F, mlabel);
			copylinelement.lineSpace = linelement.lineSpace;
			copylinelement.left = linelement.left;
			copylinelement.top = linelement.top;
			copylinelement.isPrinter = linelement.isPrinter;
			copylinelement.lineType = linelement.lineType;
			return copylinelement;
		case 7:
			RectElement rectelement = (RectElement) this;
			RectElement copyrectelement = new RectElement(_context,
					rectelement.width, rectelement.height, mlabel);
			copyrectelement.isPrinter = rectelement.isPrinter;
			copyrectelement.left = rectelement.left;
			copyrectelement.top = rectelement.top;
			copyrectelement.rectRound = rectelement.rectRound;
			copyrectelement.fillRect = rectelement.fillRect;
			return copyrectelement;
		case 8:
			LogoElement logoelement = (LogoElement) this;
			LogoElement copylogoelement = new LogoElement(_context,
					logoelement.tempBitmap, mlabel);
			copylogoelement.left = logoelement.left;
			copylogoelement.top = logoelement.top;
			copylogoelement.width = logoelement.width;
			copylogoelement.height = logoelement.height;
			copylogoelement.isPrinter = logoelement.isPrinter;
			copylogoelement.imageUrlString = logoelement.imageUrlString;
			return copylogoelement;
		default:
			break;
		}
		return this;
	}

	/**
	 * Hit test for a square of side scaleImageWidth centred on the element's top-left corner
	 * (left, top), with the edges inclusive. With scaleImageWidth 40, left 100 and top 50, a touch
	 * at x 80 to 120 and y 30 to 70 returns this element; anything outside returns null.
	 */
	public BaseElement isDelete(float x, float y) {
		if (x >= left - scaleImageWidth / 2 && x <= left + scaleImageWidth / 2
				&& y >= top - scaleImageWidth / 2
				&& y <= top + scaleImageWidth / 2)
			return this;
		return null;
	}

	/**
	 * 文本内容按居左来显示
	 */
	protected void textalignLeft(float l, float t, float textSize, String text,
			Paint paint, Canvas canvas) {
		// Delegates with isAntiWhite and revert both false, so the text is drawn in black with no
		// background fill.
		textalignLeft(l, t, textSize, text, paint, canvas, false, false);
	}

	/**
	 * Sets the paint colour and draws text starting at (leftdis, topdis). The paint's colour stays
	 * changed for the caller afterwards, and leftdis is advanced locally while characters are
	 * drawn.
	 */
	protected void textalignLeft(float leftdis, float topdis, float textSize,
			String text, Paint paint, Canvas canvas, boolean isAntiWhite,
			boolean revert) {
		char[] contentchar = text.toCharArray();
		int str_len = contentchar.length;
		// The fill box is the element size divided by compressionRatio. At rate 90 or 270, width
		// and height swap so that the box matches the rotated orientation.
		float rectWidth = width / compressionRatio;
		float reatHeight = height / compressionRatio;
		if (rate == 90 || rate == 270) {
			rectWidth = height / compressionRatio;
			reatHeight = width / compressionRatio;
		}

		// isAntiWhite takes precedence over revert. It paints a black box of the computed size
		// first and then draws the text in white over it, while revert alone gives white text with
		// no box behind it.
		if (isAntiWhite) {// 启用 白转黑
			paint.setColor(Color.WHITE);
			Paint mpaint = new Paint();
			mpaint.setColor(Color.BLACK);
			mpaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(leftdis, topdis, leftdis + rectWidth, topdis
					+ reatHeight, mpaint);
		} else if (revert) {
			paint.setColor(Color.WHITE);
		} else
			paint.setColor(Color.BLACK);

		// The whole string is drawn in one call only for type 1 elements when the app locale is
		// right-to-left or the text contains Khmer. Every other case goes through the
		// per-character loop below, which applies the extra letter spacing.
		if ((MultiLanguageUtils.isRTL(_context) || StringUtils
				.textContainsKhmer(text)) && type == 1) {
			// The baseline sits four fifths of textSize below topdis; with textSize 30 and topdis
			// 10, text is drawn on y 40 minus 6, which is 34.
			canvas.drawText(text, leftdis, topdis + textSize - textSize / 5
					, paint);
		} else {
			// Each char is measured with getContentWhidth and drawn separately. After each one,
			// the x position moves by that width plus textCellSpace times 8 times lb.scale. With a
			// width of 20, textCellSpace 1 and scale 0.5, the next character starts 24 further
			// right.
			for (int i = 0; i < str_len; i++) {
				String strchar = String.valueOf(contentchar[i]);
				float strcharWidth = getContentWhidth(paint, strchar);
				canvas.drawText(strchar, leftdis, topdis + textSize - textSize
						/ 5, paint);
				leftdis = leftdis + strcharWidth + (textCellSpace * 8)
						* lb.scale;
			}
		}
	}
}
