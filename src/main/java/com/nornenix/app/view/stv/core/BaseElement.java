/*
 * Abstract base for the elements drawn on a label canvas, holding their size, font and style
 * settings, selection flags and a parent label whose scale converts millimetres to pixels. The
 * constructor picks a font, reads the layout direction and loads three resize-handle bitmaps that
 * every instance shares. Text helpers draw strings one character at a time through drawChar, which
 * reads and advances the shared cursor charLeft, so each caller sets charLeft before its first
 * character. Barcode helpers spread EAN-13, EAN-8 and UPC-A digits across the bar width.
 * Subclasses fill in the empty hooks such as draw, init, selecting, zoom and rate.
 */
package com.nornenix.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.app.view.stv2.tool2.GlobalYY;

import java.io.Serializable;
import java.util.UUID;

/**
 * 基本元素
 */
public abstract class BaseElement extends Property implements Cloneable,
		Serializable {
	/* 元素的全局唯一标识 */
	public String entityId = UUID.randomUUID().toString();
	/* 当前输入的文字是否为阿文 */
	public boolean isArab = false;
	// 标签模式的放大倍数
	public float compressionRatio = 1.0f;
	/** 元素输入法 00为英文，01为阿文，0为不可输入法，1为可自动判断输入法 */
	public int inputMode = 0;
	/** 控件DD步长 */
	public int ddStep = 0;
	/** 字体名称 */
	public String familyName = "";
	/** 是否加粗 */
	public int fontBlod = 0;
	/** 是否是斜体 */
	public int fontItalic = 0;
	/** 是否有下划线 */
	public int fontUnderline = 0;
	/** 是否有删除线 */
	public int fontDelete = 0;
	/** 文本字体大小等级索引 */
	public int fontIndex = 7;
	/** 字体大小 */
	public float fontSize = GlobalYY.fontSize[fontIndex] * 8;
	/** 字之间的间距，单位mm */
	public float textCellSpace = 0;
	/** 截取时间偏差 */
	public String timedeviation = "0";
	/** 截取日期偏差 */
	public String datedeviation = "0";
	// 标签的放大系数
	public float scale = 1f;
	// 元素类型 PropertiesTextView PropertiesBarcodeView
	// PropertiesPictureView PropertiesDrawView PropertiesImageView
	// PropertiesLineView
	public int type = -1;
	// 左上角显示的控件类型字样
	public String Title = "";
	// 缩放时使用的
	public int zoomdirect = 0;
	// 图元编辑相关状态记录，按下元素的时候变为true，弹起的时候变为false。
	/** 是否移动中 */
	public boolean ismoving = false;
	/** 元素是否被选中，ture 为选中 */
	public boolean isselected = false;
	/**判断上次点击事件是否选中元素，true为没被选中**/
	public boolean isLastSelected = false;
	/** 是否点击与移动操作 */
	public boolean isclicked = false;
	// 元素缩放标识
	public boolean iszoom = false;
	// 是否显示，ture为显示
	public boolean isShow = true;
	/** 元素的内容，显示的 */
	public String _content = "";
	/** 元素的内容2，显示的 */
	public String _contentTwo= "";
	/** 元素的宽度,单位mm */
	public float width = 10;
	/** 元素的高度,单位mm */
	public float height = 10;
	/** 元素基础高度 */
	public float baseHeight = 10;
	/** 元素基础宽度 */
	public float baseWidth = 10;
	/** 插入对象控件必须要保持高度不变 */
	public boolean needRetainHeight = false;
	// 文本备份，部分元素在传入参数时改变选中boolean，但是需要所以需要在赋值之前进行备份值。
	/**
	 * 反选状态，true为反选，false不操作
	 */
	public boolean backselected = false;// 备份的选中状态，不能直接修改
	/**
	 * 元素是否为新创建，不是从本地或编辑模式获取的
	 */
	public boolean isNew = false;

	/** 锁有关 */
	public int rfidisLock = 0;
	/** 是否数反色 */
	public boolean isAntiWhite = false;

	/**是不是镜像元素*/
	public boolean isMirrorElement = false;
	/**镜像操作*/
	public boolean isMirror = false;
	/**是否使用白色文字*/
	public boolean foreground = false;

	/** 文本对齐方式；0居左，1居中，2居右 */
	public int textMode = 0;
	/** 文字段间距离，单位mm */
	public float textRowSpace = 0;
	/** 价格格式 */
	public int bformat = 0;
	/** 文字位置，0表示顶部，1表示居中，2表示底部 */
	public int textPlace = 2;
	/** 是否显示商标 **/
	public boolean isShowLogo = false;
	/** 是否反色，0为正色，1为反色 **/
	public int isblack = 0;
	/** 灰度反向的值,用于二值化的 */
	public int grayYZ = 127;
	/** 图片地址 */
	public String imageUrlString = "";
	/** 日期格式 */
	public int date_format = 7;
	/** 时间显示方式 */
	public int time_format = 1;

	// 上下文
	public Context _context;
	/**
	 * Parent label; its scale feeds getPixBymm, getMmByPix, the character spacing and
	 * zoomOtherSelected, so those need it set, which neither the no-argument constructor nor the
	 * early return for null arguments does.
	 */
	public Label lb; // 父容器
	// 使用的字体
	public Typeface typeface;
	/**
	 * Static, so one copy is shared by all elements; each is decoded and scaled to 70 by 70 pixels
	 * by the first constructor call that gets a non-null context and label.
	 */
	public static Bitmap puBitmap;
	public static Bitmap puhBitmap;
	public static Bitmap puvBitmap;
	/**
	 * Horizontal drawing cursor: the align helpers set it to the text start, and drawChar draws at
	 * it and then moves it past the character and the spacing.
	 */
	protected float charLeft;
	// 图形放大坐标按钮的宽度。
	public int scaleImageWidth = 25;
	// 画布放大系数
	public float renderScale = 1;
	// 可放大
	public boolean isscale = true;
	// 单纯的锁定缩放
	public boolean lockScale = false;
	
	public Bitmap tempBitmap;
	public int orientation;
	/**
	 * When 1, drawChar turns each character by -90 degrees and getContentWhidth measures a string
	 * as the sum of character heights; any other value draws upright.
	 */
	public int textDirection;
	public float left;// 临时变量，左边位置，实体坐标不变，canvas放大后的屏幕坐标
	public float top;// 临时变量，顶部位置，实体坐标不变，canvas放大后的屏幕坐标
	
	/**
	 * Leaves _context, lb and typeface null and scaleImageWidth at 25.
	 */
	public BaseElement() {

	}

	public BaseElement(Context context,Label lb) {
		// Both are needed; with either one null nothing below runs, so no font is picked and the
		// shared bitmaps may stay unloaded.
		if(context == null || lb == null){
			return ;
		}
		this._context = context;
		this.lb = lb;
		// 新增文本对象的默认字体设置
		String str = SharePreUtil.getFontUsedName();
		//如果字体库里已经加载过字体,或者SharePreUtil里已经存了
		if (TextUtils.isEmpty(str)) {
			// Falls back to the default_font resource when no font name was saved.
			str = context.getString(R.string.default_font);
		}
		//这里的 新增的文本对象
		familyName = str;
		typeface = FontUtil.createTypeface(str);
		// The layout direction of the context decides isArab, which later makes textalignRight,
		// textAlignRightVetical and getContentWhidth treat the string as a whole.
		isArab = MultiLanguageUtils.isRTL(context);
		// Each null check lets a bitmap be decoded only once per process, since the fields are
		// static.
		if (puBitmap == null){
			// 图形的放大按钮
			puBitmap = zoomImage(context,
				R.mipmap.diagonal_expansion_button, 70, 70);
		}
		if (puvBitmap == null){
			// 图形的放大按钮 几乎保持跟上面的一样
			puvBitmap = zoomImage(context,
				R.mipmap.up_and_down_expansion_button, 70, 70);
			}
		if (puhBitmap == null){
			// 图形的放大按钮 几乎保持跟上面的一样
			puhBitmap = zoomImage(context,
				R.mipmap.left_and_right_expansion_button, 70, 70);
		}

		// The scaled bitmap is 70 pixels wide, so the hit area from getScaleImageRectF becomes 70
		// instead of the initial 25.
		scaleImageWidth = puBitmap.getWidth();
	}

	/**
	 * 根据宽的放大倍数生成图像
	 * 
	 * @param context
	 * @param rid
	 * @param newWidth
	 * @return
	 */
	public Bitmap zoomImage(Context context, int rid, int newWidth,
			int newHeight) {
		// Both sides are scaled to the given sizes on their own, with filtering, so the source
		// aspect ratio is not kept.
		Bitmap bgimage = BitmapFactory.decodeResource(context.getResources(),
				rid);
		return Bitmap.createScaledBitmap(bgimage, newWidth, newHeight, true);
	}

	/**
	 * In multi-select mode (lb.isMunSelect == 1) applies the same drag delta to every selected
	 * element of the label, copies this element's zoomdirect to each, and calls init on each one
	 * afterwards; other modes do nothing.
	 */
	public void zoomOtherSelected(float mAddzoomloc_x, float mAddzoomloc_y) {
		// Smallest table cell size, 8 units per label scale step; it floors both the whole table
		// and each column or row.
		float cellWidht = 8 * lb.scale;
		if (lb.isMunSelect == 1) {
			
			for (int i = 0; i < lb.Elements.size(); i++) {
				BaseElement element = lb.Elements.get(i);
				if (element.isselected) {
					element.zoomdirect = zoomdirect;
					if (element instanceof TableElement) {
						TableElement te = (TableElement) element; 
						// zoomdirect 0 widens the table; any other value makes it taller.
						if (zoomdirect == 0) {
							float tWidth = te.width;
							te.width = te.width + mAddzoomloc_x;
							// Keeps the table at least cellcount cells wide, e.g. 4 columns at
							// scale 1 need 32.
							if (te.width <= te.cellcount * cellWidht) {
								te.width = te.cellcount * cellWidht;
							}
							// 拉大，x方向变宽，
							for (int j = 0; j < te.columWidths.size(); j++) {

								// Each column keeps its share of the old width: a 25 column in a
								// 100 table that grows to 120 becomes 30; a result below cellWidht
								// is raised to cellWidht.
								Float cW = (te.columWidths.get(j) / (tWidth))
										* te.width;
								if (cW < cellWidht) {
									cW = cellWidht;
								}
								te.columWidths.set(j, cW);
								// 改变列宽,如果放大缩小
								if (te.mZoomWChangedListener != null) {
									// The listener gets each new column width as it is set.
									te.mZoomWChangedListener.zoomColumW(j, cW);
								}
							}
						} else {
							// 拉大，y方向变高，
							float tHeight = te.height;
							// Same scheme on the vertical axis: rows keep their share of the old
							// height and are floored at one cell.
							te.height = te.height + mAddzoomloc_y;
							if (te.height <= te.rowcount * cellWidht) {
								te.height = te.rowcount * cellWidht;
							}
							for (int j = 0; j < te.rowHeights.size(); j++) {

								Float cH = (te.rowHeights.get(j) / (tHeight))
										* te.height;
								if (cH < cellWidht) {
									cH = cellWidht;
								}
								te.rowHeights.set(j, cH);
								// 改变行高
								if (te.mZoomHChangedListener != null) {
									te.mZoomHChangedListener.zoomRowH(j, cH);
								}
							}
						}
					} else if (element instanceof TextElement) {
						TextElement te = (TextElement) element;
						// Which side grows depends on the text rotation; for 180 and 270 the delta
						// shrinks the size and moves left or top, so the far edge follows the
						// drag, e.g. rate 180, width 100, delta 10 gives width 90 and left +10.
						int rate = te.rate;
						switch (rate) {
						case 0:
							te.width = te.width + mAddzoomloc_x;
							if (te.width <= 50) {
								// Text elements are never left narrower or shorter than 50 on the
								// resized axis.
								te.width = 50;
							}
							break;
						case 90:
							te.height = te.height + mAddzoomloc_y;
							if (te.height <= 50) {
								te.height = 50;
							}
							break;
						case 180:
							te.width = te.width - mAddzoomloc_x;
							te.left = te.left + mAddzoomloc_x;
							if (te.width <= 50) {
								te.width = 50;
							}
							break;
						case 270:
							te.height = te.height - mAddzoomloc_y;
							te.top = te.top + mAddzoomloc_y;
							if (te.height <= 50) {
								te.height = 50;
							}
							break;
						}
						// Passes this element's rate to the text element's rate method, then
						// rebuilds its bitmap so the new size shows.
						te.rate(this.rate);
						te.initBitmap();
					} else if (element instanceof Barcode2dElement) {
						Barcode2dElement be = (Barcode2dElement) element; 
							// Both sides grow by the x delta alone, so a 2D barcode keeps width
							// and height changing by the same amount, each floored at 50.
							be.width = be.width + mAddzoomloc_x;
							be.height = be.height + mAddzoomloc_x;
							if (be.width <= 50) {
								be.width = 50;
							}
							if (be.height <= 50) {
								be.height = 50;
							}
					} 
					// Runs for every selected element, including types not handled above, which
					// are otherwise left as they were.
					element.init();
				}
			}
		}
	}

	/**
	 * Empty hooks in the base class; subclasses provide drawing, hit testing, resizing and setup.
	 */
	public void draw(Canvas canvas) {

	}

	// 判断点击点是否在当前图元上达到图元选中效果
	public void selecting() {

	}

	public void selecting(boolean isSelected) {

	}

	public void selecting(float x, float y) {

	}

	public void zoom(float mAddzoomloc_x, float mAddzoomloc_y, float x, float y) {

	}

	public void init() {

	}

	/**
	 * Draws black text with no background.
	 */
	protected void textalignPP(float x, float y, float height, String tepp,
			Paint paint, Canvas canvas, float baseCharWidth) {
		textalignPP(x, y, height, tepp, paint, canvas, baseCharWidth, false,
				false);
	}

	/**
	 * 按固定字符宽度逐字绘制文字
	 * 
	 * @param x
	 *            左上角的X坐标
	 * @param y
	 *            左上角的Y坐标
	 * @param height
	 *            字体每个字符的高度
	 * @param tepp
	 *            要绘制的文字
	 * @param paint
	 *            画笔，里面包含了文字的大小等信息
	 * @param canvas
	 *            画布
	 * @param baseCharWidth
	 *            基础文字每个字符宽度
	 */
	protected void textalignPP(float x, float y, float height, String tepp,
			Paint paint, Canvas canvas, float baseCharWidth,
			boolean isDrawBackgroudColor, boolean isDrawBackgroudWhiteColor) {
		// Draws characters left to right from x; when isDrawBackgroudColor is set the element box
		// is filled black and the text turns white.
		char[] res = tepp.toCharArray();
		int len = res.length;
		float cellWidht = baseCharWidth;
		charLeft = x;
		// Box size in unscaled units; for rotations of 90 and 270 width and height swap so the
		// background covers the turned box.
		float btnWidth = this.width / this.compressionRatio;
		float btnHeight = this.height / this.compressionRatio;
		if(rate == 90 ||  rate == 270){
			btnWidth = this.height / this.compressionRatio;
			btnHeight = this.width / this.compressionRatio;
		}
		if (isDrawBackgroudColor) {
			Paint backgroundPaint = new Paint();
			// 设置黑色背景
			backgroundPaint.setColor(Color.BLACK);
			backgroundPaint.setStyle(Style.FILL);

			canvas.drawRect(x, y, x + btnWidth, y + btnHeight, backgroundPaint);
			paint.setColor(Color.WHITE);
		} else if (isDrawBackgroudWhiteColor) {
			paint.setColor(Color.WHITE);
		} else {
			paint.setColor(Color.BLACK);
		}

		// For type 1 with a right-to-left context or Khmer text, the string is drawn in one call
		// rather than split into characters, with the baseline at four fifths of height, e.g.
		// height 20 puts it at y + 16.
		if ((MultiLanguageUtils.isRTL(_context) || StringUtils
				.textContainsKhmer(tepp)) && this.type == 1) {
			// 阿拉伯文时直接输出
			canvas.drawText(tepp, charLeft, y + height - (height / 5), paint);
		} else {
			for (int i = 0; i < len; i++) {
				this.drawChar(String.valueOf(res[i]), canvas, y, height, paint);
				// drawChar has already moved charLeft by the character width plus spacing, so each
				// step is that plus baseCharWidth; passing 0 gives natural spacing.
				charLeft += cellWidht;
			}
		}
	}

	protected void drawTextSpecialBackground(Paint paint, Canvas canvas,
			float x, float y, float btnWidth, float btnHeight) {
		// isAntiWhite wins: black box with white text; otherwise foreground only picks white or
		// black text with no box.
		if (isAntiWhite) {
			paint.setColor(Color.WHITE);

			Paint backgroundPaint = new Paint();
			// 设置黑色背景
			backgroundPaint.setColor(Color.BLACK);
			backgroundPaint.setStyle(Style.FILL);
			canvas.drawRect(x, y, x + btnWidth, y + btnHeight, backgroundPaint);
		} else {
			if (foreground) {
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.BLACK);
			}
		}
	}

	/**
	 * 竖向左对齐(正);文字靠左对齐，逆时针旋转90度
	 * 
	 * @param x
	 * @param y
	 * @param height
	 * @param tepp
	 * @param paint
	 * @param canvas
	 * @param baseCharHeight
	 */
	protected void textalignPPVetical(float x, float y, float height,
			String tepp, Paint paint, Canvas canvas, float baseCharHeight) {
		// Stacks characters downward from y with charLeft reset to x for each; a string of zero or
		// one character goes to the single drawChar call below.
		char[] res = tepp.toCharArray();
		int len = res.length;
		if (len > 1) {
			if ((MultiLanguageUtils.isRTL(_context) || StringUtils
					.textContainsKhmer(tepp)) && this.type == 1) {
				// 阿拉伯文时直接输出
				canvas.drawText(tepp, x, y + height - (height / 5), paint);
			} else {
				float cellHeight = y;
				for (int i = 0; i < len; i++) {
					charLeft = x;

					this.drawChar(String.valueOf(res[i]), canvas, cellHeight,
							height, paint);
					//适应中文
					cellHeight = cellHeight + this.getContentHeight(paint, String.valueOf(res[i])) 
					       	+ getPixBymm(textCellSpace);
					// With textDirection 1 drawChar rotates the glyph itself; otherwise
					// baseCharHeight is added as an extra gap per character.
					if(this.textDirection != 1){
						//逆时针旋转90度时才使用
						cellHeight = cellHeight + baseCharHeight;
					}
				}
			}
		} else {
			charLeft = x;
			this.drawChar(tepp, canvas, y, height, paint);
		}
	}

	/**
	 * 竖向左对齐(正);文字靠左对齐，逆时针旋转90度
	 * 
	 * @param x
	 * @param y
	 * @param baseHeight
	 * @param tepp
	 * @param paint
	 * @param canvas
	 */
	protected void textalignLeftVetical(float x, float y, float baseHeight,
			String tepp, Paint paint, Canvas canvas) {
		// Same downward stacking as textalignPPVetical but with no extra baseCharHeight gap
		// between characters.
		char[] res = tepp.toCharArray();
		int len = res.length;
		if (len > 1) {
			if ((MultiLanguageUtils.isRTL(_context) || StringUtils
					.textContainsKhmer(tepp)) && this.type == 1) {
				// 阿拉伯文时直接输出
				canvas.drawText(tepp, x, y + baseHeight - (baseHeight / 5),
						paint);
			} else {
				float cellHeight = y;
				for (int i = 0; i < len; i++) {
					charLeft = x;
					this.drawChar(String.valueOf(res[i]), canvas, cellHeight,
							baseHeight, paint);
					cellHeight = cellHeight + this.getContentHeight(paint, String.valueOf(res[i])) + getPixBymm(textCellSpace);
				}
			}
		} else {
			charLeft = x;
			this.drawChar(tepp, canvas, y, baseHeight, paint);
		}
	}

	/**
	 * 文字居右
	 * 
	 * @param x
	 *            左上角的X坐标
	 * @param y
	 *            左上角的Y坐标
	 * @param height
	 *            字体每个字符的高度
	 * @param tepp
	 *            要绘制的文字
	 * @param paint
	 *            画笔，里面包含了文字的大小等信息
	 * @param canvas
	 *            画布
	 */
	protected void textalignRight(float x, float y, float height, String tepp,
			Paint paint, Canvas canvas) {
		textalignRight(x, y, height, tepp, paint, canvas, false, false);
	}

	protected void textalignRight(float x, float y, float height, String tepp,
			Paint paint, Canvas canvas, boolean isDrawBackgroudColor,
			boolean isDrawBackgroudWhiteColor) {
		char[] t1 = tepp.toCharArray();
		// The width includes the extra slant from getItalicWidth, so italic text does not run past
		// the right edge.
		float strWidth = getContentWhidth(paint, tepp) + getItalicWidth(paint);
		float btnWidth = this.width / this.compressionRatio;
		float btnHeight = this.height / this.compressionRatio;
		if (rate == 90 || rate == 270) {
			btnWidth = this.height / this.compressionRatio;
			btnHeight = this.width / this.compressionRatio;
		}
		if (isDrawBackgroudColor) {
			paint.setColor(Color.WHITE);
			Paint backgroundPaint = new Paint();
			// 设置黑色背景
			backgroundPaint.setColor(Color.BLACK);
			backgroundPaint.setStyle(Style.FILL);
			canvas.drawRect(x, y, x + btnWidth, y + btnHeight, backgroundPaint);
		} else if(isDrawBackgroudWhiteColor) {
			paint.setColor(Color.WHITE);
		} else {
			paint.setColor(Color.BLACK);
		}
			//文本间间隔 mm
			float textCellSpaceTemp = textCellSpace * 8 * lb.scale * (t1.length - 1);
			// Right alignment: a 200 box, 120 of text and 16 of spacing start the text at x + 64.
			float textLeft = x + (btnWidth - strWidth - textCellSpaceTemp);
			// Uses the isArab field here, where the other helpers ask MultiLanguageUtils.isRTL for
			// the context.
			if ((isArab || StringUtils
					.textContainsKhmer(tepp)) && this.type == 1) {
				//阿拉伯文
				canvas.drawText(tepp, textLeft, y + height - (height / 5), paint);
			} else {
				// No extra step in the loop, because drawChar advances charLeft by width and
				// spacing.
				charLeft = textLeft;
				// 单个字逐列绘制
				for (int i = 0; i < t1.length; i++) {
					this.drawChar(String.valueOf(t1[i]), canvas, y, height, paint);
				}
			}
	}


	/**
	 * Sum of per-character heights; since every height is the font line height, 3 characters at 12
	 * give 36.
	 */
	protected float getTextHeightVetical(Paint paint, String content) {
		float contentHeight = 0;
		for (int i = 0; i < content.length(); i++) {
			contentHeight = contentHeight
					+ this.getContentHeight(paint, "" + content.charAt(i));
		}
		return contentHeight;
	}

	/**
	 * Width of a vertical column is its widest single character.
	 */
	protected float getTextWidthVetical(Paint paint, String content) {
		float contentWidth = 0;
		for (int i = 0; i < content.length(); i++) {
			contentWidth = Math
					.max(contentWidth,
							this.getContentWhidth(paint, ""
									+ content.charAt(i)));
		}
		return contentWidth;
	}

	/**
	 * 逆时针90度横向排列时，使用的宽度
	 * 
	 * @param paint
	 * @param content
	 * @return
	 */
	protected float getTextWidthTextLie(Paint paint, String content) {
		// Along a rotated row each character takes one line height, so this equals the vertical
		// height sum; getContentWhidth uses it when textDirection is 1.
		float contentHeight = 0;
		for (int i = 0; i < content.length(); i++) {
			contentHeight = contentHeight
					+ this.getContentHeight(paint, "" + content.charAt(i));
		}
		return contentHeight;
	}

	/**
	 * 图元居右，竖向排列
	 * 
	 * @param x
	 *            左上角的坐标
	 * @param y
	 * @param baseHeight
	 *            每个字符的高度画笔
	 * @param tepp
	 * @param paint
	 * @param canvas
	 */
	protected void textAlignRightVetical(float x, float y, float baseHeight,
			String tepp, Paint paint, Canvas canvas) {
		char[] t1 = tepp.toCharArray();
		float btnHeight = this.height / this.compressionRatio;
		float top = y;
		// For 90 and 270 the element width is the vertical extent of the box.
		if (rate == 90 || rate == 270) {
			btnHeight = this.width / this.compressionRatio;
		}
		float contentHeight = getTextHeightVetical(paint, tepp);
		// Bottom alignment: box height 200, four characters of 30 and no spacing start the column
		// at y + 80.
		y = top
				+ (btnHeight - contentHeight - textCellSpace * 8 * lb.scale
						* (t1.length - 1));
		//横排
		if ((isArab || StringUtils
				.textContainsKhmer(tepp)) && this.type == 1) {
			canvas.drawText(tepp, x, y + baseHeight - (baseHeight / 5), paint);
		} else {
			float cellheight = y;
			for (int i = 0; i < t1.length; i++) {
				charLeft = x;
				this.drawChar(String.valueOf(t1[i]), canvas, cellheight, baseHeight, paint);
				
				cellheight += this.getContentHeight(paint, String.valueOf(t1[i])) 
						+ getPixBymm(textCellSpace);
						
			}
		}
	}

	/**
	 * 文字居中 x是左上角坐标
	 * 
	 * @param x
	 *            左上角的X坐标
	 * @param y
	 *            左上角的Y坐标
	 * @param height
	 * @param tepp
	 * @param paint
	 * @param canvas
	 */
	protected void textalignCenter(float x, float y, float height,
			String tepp, Paint paint, Canvas canvas) {
		textalignCenter(x, y, height, tepp, paint, canvas, false, false);
	}

	protected void textalignCenter(float x, float y, float height,
			String tepp, Paint paint, Canvas canvas,
			boolean isDrawBackgroudColor, boolean isDrawBackgroudWhiteColor) {
		float boxWidth = this.width / this.compressionRatio;
		float boxHeight = this.height / this.compressionRatio;
		if (rate == 90 || rate == 270) {
			boxWidth = this.height / this.compressionRatio;
			boxHeight = this.width / this.compressionRatio;
		}
		if (isDrawBackgroudColor) {
			paint.setColor(Color.WHITE);
			Paint backgroundPaint = new Paint();
			// 设置黑色背景
			backgroundPaint.setColor(Color.BLACK);
			backgroundPaint.setStyle(Style.FILL);
			canvas.drawRect(x, y, x + boxWidth, y + boxHeight, backgroundPaint);
		} else if(isDrawBackgroudWhiteColor){
			paint.setColor(Color.WHITE);
		} else {
			paint.setColor(Color.BLACK);
		}
		// Unlike textalignRight, no italic width is added here.
		float textWidth = this.getContentWhidth(paint, tepp);
		char[] t1 = tepp.toCharArray();
		//文本间间隔 mm
		float textCellSpaceTemp = textCellSpace * 8 * lb.scale * (t1.length - 1);
		// Centering: a 200 box, 120 of text and 16 of spacing start the text at x + 32.
		float textLeft = x + (boxWidth - textWidth - textCellSpaceTemp) / 2;
		if ((MultiLanguageUtils.isRTL(_context) || StringUtils
				.textContainsKhmer(tepp)) && this.type == 1) {
			canvas.drawText(tepp, textLeft, y + height - (height / 5), paint);
		} else {
			charLeft = textLeft;
			for (int i = 0; i < t1.length; i++) {
				this.drawChar(String.valueOf(t1[i]), canvas, y,height, paint);
			}
		}
	}

	/**
	 * 文字居中,逆时针方向旋转90度，横向排列
	 * 
	 * @param x
	 *            左上角的X坐标
	 * @param y
	 *            左上角的Y坐标
	 * @param baseLineHeight
	 * @param tepp
	 * @param paint
	 * @param canvas
	 */
	protected void textalignCenterVetical(float x, float y,
			float baseLineHeight, String tepp, Paint paint,
			Canvas canvas) {
		float boxHeight = this.height / this.compressionRatio;
		if (rate == 90 || rate == 270) {
			boxHeight = this.width / this.compressionRatio;
		}
		float top = y;
		char[] t1 = tepp.toCharArray();
		//mm
		float textCellSpaceTemp = getPixBymm(textCellSpace) * (t1.length - 1);
		
		// Only upright columns are centered; with textDirection 1 drawing starts at y.
		if(this.textDirection != 1){
			y = top + (boxHeight - this.getTextHeightVetical(paint, tepp) - textCellSpaceTemp) / 2;
		}
		
		if ((MultiLanguageUtils.isRTL(_context) || StringUtils
				.textContainsKhmer(tepp)) && this.type == 1) {
			canvas.drawText(tepp, x, y + baseLineHeight
					- (baseLineHeight / 5), paint);
		} else {
			float cellheight = y;
			for (int i = 0; i < t1.length; i++) {
				charLeft = x;
				this.drawChar(String.valueOf(t1[i]), canvas, cellheight,
						baseLineHeight, paint);
				
				cellheight += this.getContentHeight(paint, String.valueOf(t1[i])) + getPixBymm(textCellSpace);
			}
		}
	}

	/**
	 * 绘制单个字,顺逆时针旋转90度时，绘制
	 * @param c
	 * @param canvas
	 * @param y
	 * @param baseCharHeight
	 * @param paint
	 */
	protected void drawChar(String c, Canvas canvas, float y,
			float baseCharHeight, Paint paint) {
		if(this.textDirection == 1){
			// save and restore bracket the rotation and translation so later drawing on the canvas
			// is not turned.
			canvas.save();// 保存当前画布
			
			FontMetrics fm = paint.getFontMetrics();
			float fmHeight = fm.descent - fm.ascent;
			
		    // Rotates around the current cursor point, then shifts back by baseCharHeight along
		    // the turned axis so the glyph falls inside the line box.
		    canvas.rotate(-90, charLeft, y);// 逆时钟90度角
		    canvas.translate(-baseCharHeight, 0);//画布由 左下角 后移baseCharHeight个单位
		    
			float contentWidtn =  paint.measureText(c);
			// A glyph narrower than baseCharHeight is centered in it, e.g. width 8 in 12 gives an
			// offset of 2.
			float tmpLeft = contentWidtn < baseCharHeight?(charLeft + (baseCharHeight- contentWidtn) / 2):charLeft;
			
			// The baseline sits four fifths of the font line height below y.
			canvas.drawText(c, tmpLeft, y + fmHeight - (fmHeight / 5), paint);
			canvas.restore();// 恢复上次保存的state（先进后出原则）
			
			//逆时针旋转时，下一个字，应该由该字下部绘制
			charLeft = charLeft + fmHeight + textCellSpace * 8 * lb.scale;
			
		}else{
			//btnHeight 为实际字体高度
			canvas.drawText(c, charLeft, y + baseCharHeight - (baseCharHeight / 5), paint);
			// With textDirection not 1 this width is the per-character measureText sum, plus the
			// same spacing used in the alignment totals.
			charLeft = charLeft + this.getContentWhidth(paint, c) + textCellSpace * 8 * lb.scale;
		}
	}

	/**
	 * 
	 * @param x
	 * @param y
	 * @param baseLineHeight
	 *            为实际字体高度
	 * @param str
	 * @param paint
	 * @param canvas
	 */
	protected void textalignEan_13Center(float x, float y,
			float baseLineHeight, String str, Paint paint,
			Canvas canvas) {
		// Spreads 13 digits under an EAN-13 bar: index 0 at x left of the bars, indices 1 to 6 in
		// the left half and 7 to 12 in the right half; str needs at least 13 characters or reading
		// a[12] throws.
		char[] a = str.toCharArray();
		// The width of "5" serves as one digit width for all digits.
		float w = getContentWhidth(paint, "5");
		float barcodeWidth = 0;
		if (rate == 90 || rate == 270) {
			barcodeWidth = this.height / this.compressionRatio;
		} else {
			barcodeWidth = this.width / this.compressionRatio;
		}
		float barCodeWdith = w + barcodeWidth;// 条码长度+左边第一个字宽度
		float centerX = barCodeWdith / 2;
		float newstr = centerX - barcodeWidth / 50;// 左边最后一个黑边x
		float mm1 = x + w + barcodeWidth / 30;// 左边一个字x坐标
		float mm2 = 6 * w;// 左边还有6个字 文字加白边宽度
		float mm0 = centerX + barCodeWdith / 50;// 右边黑边左边
		float mm3 = barcodeWidth - barCodeWdith / 30;// 右边最后一个字右边x

		Paint paint1 = new Paint();
		paint1.setColor(Color.WHITE);

		// White rectangles from y - baseLineHeight / 2 to y + baseLineHeight / 2 behind each
		// six-digit group, between the guard positions newstr and mm0.
		canvas.drawRect(mm1, y + baseLineHeight / 2, newstr, y - baseLineHeight
				/ 2, paint1);
		canvas.drawRect(mm0, y + baseLineHeight / 2, mm3, y - baseLineHeight
				/ 2, paint1);

		// Runs once, for the leading digit only.
		for (int i = 0; i < 1; i++) {
			// 输出左边的第一个字X坐标
			canvas.drawText(a[i] + "", x, y + baseLineHeight / 5, paint);
		}
		// Room left after six digits is split into five gaps: 100 of room and a digit width of 10
		// give gaps of 8, so digits start every 18.
		float space = ((newstr - mm1) - mm2) / 5;
		for (int i = 1; i < 7; i++) {
			canvas.drawText(a[i] + "", mm1, y + baseLineHeight / 5, paint);
			mm1 = mm1 + w + space;
		}
		float space2 = ((mm3 - mm0) - mm2) / 5;
		for (int i = 7; i < 13; i++) {
			canvas.drawText(a[i] + "", mm0, y + baseLineHeight / 5, paint);
			mm0 = mm0 + w + space2;
		}
	}

	/**
	 * Same layout as textalignEan_13Center, but the strip and baselines are measured from the
	 * canvas origin at baseLineHeight / 2, y is not used, and for 90 or 270 the height is taken
	 * without compressionRatio.
	 */
	protected void textalignEan_13CenterXia(float x, float y,
			float baseLineHeight, String str, Paint paint,
			Canvas canvas) {
		char[] a = str.toCharArray();
		float w = getContentWhidth(paint, "5");
		float barcodeWidth = this.width / this.compressionRatio;
		if (rate == 90 || rate == 270) {
			barcodeWidth = this.height;
		}
		float barCodeWdith = w + barcodeWidth;// 条码长度+左边第一个字宽度
		float centerX = barCodeWdith / 2;
		float newstr = centerX - barcodeWidth / 50;// 左边最后一个黑边x
		float mm1 = x + w + barcodeWidth / 30;// 左边一个字x坐标
		float mm2 = 6 * w;// 左边还有6个字 文字加白边宽度
		float mm0 = centerX + barCodeWdith / 50;// 右边黑边左边
		float mm3 = barcodeWidth - barCodeWdith / 30;// 右边最后一个字右边x

		float nly = baseLineHeight / 2;
		Paint paint1 = new Paint();
		paint1.setColor(Color.WHITE);

		canvas.drawRect(mm1, nly, newstr, baseLineHeight, paint1);
		canvas.drawRect(mm0, nly, mm3, baseLineHeight, paint1);

		for (int i = 0; i < 1; i++) {
			// 输出左边的第一个字X坐标
			canvas.drawText(a[i] + "", x, nly + baseLineHeight / 5, paint);
		}
		float space = ((newstr - mm1) - mm2) / 5;
		for (int i = 1; i < 7; i++) {
			canvas.drawText(a[i] + "", mm1, nly + baseLineHeight / 5, paint);
			mm1 = mm1 + w + space;
		}

		float space2 = ((mm3 - mm0) - mm2) / 5;
		for (int i = 7; i < 13; i++) {
			canvas.drawText(a[i] + "", mm0, nly + baseLineHeight / 5, paint);
			mm0 = mm0 + w + space2;
		}
	}

	// 条形码下标文字设置居中
	protected void textalignEan_8Center(float x, float y,
			float baseLineHeight, String str, Paint paint,
			Canvas canvas) {

		// Spreads 8 digits, four on each side of the centre guard; a[7] is read, so str needs at
		// least 8 characters.
		char[] a = str.toCharArray();
		float w = getContentWhidth(paint, "5");
		float width = 0;

		if (rate == 90 || rate == 270) {
			width = this.height / this.compressionRatio;
		} else {
			width = this.width / this.compressionRatio;
		}

		// Side margin of one twentieth and a half guard of one thirtieth of the width: width 300
		// and x 0 put the left group from 15 to 140 and the right one from 160 to 285.
		float d2 = width / 20;// 20~21

		float centercodex = width / 2;// 条码中间位置

		float d1 = width / 30;// 中间黑边宽度

		// 左边数字第一个开始坐标。
		float startX = x + d2;
		float space = (centercodex - d1) - startX;// 左边宽度不含空格
		float mm3 = width - d2;// 右边最后一个数字右边位置

		float ydyxf = space - 4 * w;// 左边减去文字宽度

		Paint paint1 = new Paint();
		paint1.setColor((Color.WHITE));
		canvas.drawRect(startX, y + baseLineHeight / 2, centercodex - d1, y
				- baseLineHeight / 2, paint1);
		canvas.drawRect(centercodex + d1, y + baseLineHeight / 2, mm3, y
				- baseLineHeight / 2, paint1);
		// Gaps between the four digits share what the digits leave: 125 of room, digit width 10,
		// gives (125 - 40) / 3, about 28.3.
		float d3 = (ydyxf) / 3;
		float mm2 = 4 * w;

		for (int i = 0; i < 4; i++) {
			canvas.drawText(a[i] + "", startX, y + baseLineHeight / 5, paint);
			startX = startX + w + d3;
		}

		float last4 = centercodex + d1;
		float ydyxf2 = mm3 - last4 - mm2;

		float d4 = ydyxf2 / 3;
		for (int i = 4; i < 8; i++) {
			canvas.drawText(a[i] + "", last4, y + baseLineHeight / 5, paint);
			last4 = last4 + w + d4;
		}
	}

	/**
	 * Same as textalignEan_8Center but measured from the canvas origin at baseLineHeight / 2, with
	 * y unused and width and height taken without compressionRatio.
	 */
	protected void textalignEan_8CenterXia(float x, float y,
			float baseLineHeight, String str, Paint paint,
			Canvas canvas) {

		char[] a = str.toCharArray();
		float w = getContentWhidth(paint, "5");
		float width = 0;
		if (rate == 90 || rate == 270) {
			width = this.height;
		} else {
			width = this.width;
		}

		float centercodex = width / 2;// 条码中间位置

		float d1 = width / 30;// 中间黑边宽度
		float d2 = width / 20;// 20~21
		float mm3 = width - d2;// 右边最后一个数字右边位置

		// 左边数字第一个开始坐标。
		float startX = x + d2;
		float space = (centercodex - d1) - startX;// 左边宽度不含空格
		float ydyxf = space - 4 * w;// 左边减去文字宽度

		float nly = baseLineHeight / 2;
		Paint paint1 = new Paint();
		paint1.setColor((Color.WHITE));
		canvas.drawRect(startX, nly, centercodex - d1, baseLineHeight, paint1);
		canvas.drawRect(centercodex + d1, nly, mm3, baseLineHeight, paint1);
		float d3 = (ydyxf) / 3;
		float mm2 = 4 * w;

		for (int i = 0; i < 4; i++) {
			canvas.drawText(a[i] + "", startX, nly + baseLineHeight / 5, paint);
			startX = startX + w + d3;
		}

		float last4 = centercodex + d1;
		float ydyxf2 = mm3 - last4 - mm2;

		float d4 = ydyxf2 / 3;
		for (int i = 4; i < 8; i++) {
			canvas.drawText(a[i] + "", last4, nly + baseLineHeight / 5, paint);
			last4 = last4 + w + d4;
		}

	}

	/**
	 * Spreads 12 UPC-A digits: index 0 at x, indices 1 to 5 left of centre, 6 to 10 right of
	 * centre and 11 at x + width - w, on a strip from the canvas origin; y is not used.
	 */
	protected void textalignUpc_ACenterXia(float x, float y,
			float baseLineHeight, String str, Paint paint,
			Canvas canvas) {
		char[] a = str.toCharArray();
		float w = getContentWhidth(paint, "5");
		float width = 0;
		if (rate == 90 || rate == 270) {
			width = this.height / this.compressionRatio;
		} else {
			width = this.width / this.compressionRatio;
		}// 条码长度

		// Width 300, digit 10, x 0: left group from 20 to 144, right from 156 to about 280.3, with
		// gaps of 18.5 and about 18.6.
		float d2 = width / 2;
		float d1 = width / 50;

		float mm1 = width - w;// 最后一个字

		float mm0 = x + w + width / 30;// 左边第一个字位置
		float mm2 = d2 + d1;
		float mm3 = d2 - d1;

		float mm4 = w * 5;
		float mm5 = mm1 - mm1 / 30;

		float nly = baseLineHeight / 2;
		Paint paint1 = new Paint();
		paint1.setColor(Color.WHITE);

		canvas.drawRect(mm0, nly, mm3, baseLineHeight, paint1);
		canvas.drawRect(mm2, nly, mm5, baseLineHeight, paint1);

		// UPC-A条形码 第一个字
		canvas.drawText(a[0] + "", x, nly + baseLineHeight / 5, paint);

		float space1 = (mm3 - mm0 - mm4) / 4;

		for (int i = 1; i < 6; i++) {
			canvas.drawText(a[i] + "", mm0, nly + baseLineHeight / 5, paint);
			mm0 = mm0 + w + space1;
		}
		float enddsa = (mm5 - mm2 - mm4) / 4;

		for (int i = 6; i < 11; i++) {
			canvas.drawText(a[i] + "", mm2, nly + baseLineHeight / 5, paint);
			mm2 = mm2 + w + enddsa;
		}
		// Runs once, placing the last digit against the right edge.
		for (int i = 11; i < 12; i++) {
			canvas.drawText(a[i] + "", x + width - w, nly + baseLineHeight / 5,
					paint);
		}
	}

	/**
	 * Same layout as textalignUpc_ACenterXia but centered on y, with the last digit moved a
	 * further fifth of a digit width left.
	 */
	protected void textalignUpc_ACenter(float x, float y,
			float baseLineHeight, String str, Paint paint,
			Canvas canvas) {
		char[] a = str.toCharArray();
		float w = getContentWhidth(paint, "5");
		float width = 0;
		if (rate == 90 || rate == 270) {
			width = this.height / this.compressionRatio;
		} else {
			width = this.width / this.compressionRatio;
		}// 条码长度

		float d2 = width / 2;
		float d1 = width / 50;

		float mm1 = width - w;// 最后一个字

		float mm0 = x + w + width / 30;// 左边第一个字位置
		float mm2 = d2 + d1;
		float mm3 = d2 - d1;

		float mm4 = w * 5;
		float mm5 = mm1 - mm1 / 30;

		Paint paint1 = new Paint();
		paint1.setColor(Color.WHITE);
		float nly = baseLineHeight / 2;
		canvas.drawRect(mm0, y + nly, mm3, y - nly, paint1);
		canvas.drawRect(mm2, y + nly, mm5, y - nly, paint1);

		// UPC-A条形码 第一个字
		canvas.drawText(a[0] + "", x, y + baseLineHeight/5, paint);

		float a1 = (mm3 - mm0 - mm4) / 4;

		for (int i = 1; i < 6; i++) {
			canvas.drawText(a[i] + "", mm0, y + baseLineHeight/5, paint);
			mm0 = mm0 + w + a1;
		}

		float a2 = (mm5 - mm2 - mm4) / 4;

		for (int i = 6; i < 11; i++) {
			canvas.drawText(a[i] + "", mm2, y + baseLineHeight/5, paint);
			mm2 = mm2 + w + a2;
		}
		for (int i = 11; i < 12; i++) {
			canvas.drawText(a[i] + "", x + width - w - w / 5, y
					+ baseLineHeight/5, paint);
		}
	}

	// 获取文字宽度
	public float getContentWhidth(Paint paint, String content) {
		// Null paint or content counts as zero width.
		if (paint == null || content == null) {
			return 0;
		}
		float res = 0;
		if(textDirection == 1){
			return this.getTextWidthTextLie(paint, content);
		}
		// Right-to-left or Khmer text is measured as one string; other text is the sum of single
		// characters, matching the per-character advance in drawChar without spacing.
		if (isArab || StringUtils.textContainsKhmer(content)) {
			return paint.measureText(content);
		} else {
			char[] a = content.toCharArray();
			for (int i = 0; i < a.length; i++) {
				res = res + paint.measureText(String.valueOf(a[i]));
			}
			return res;
		}
	}

	// 获取字体高度
	public float getContentHeight(Paint paint, String content) {
		if (paint == null || content == null) {
			return 0;
		}
		// Ignores content and returns the font line height from ascent to descent, so all
		// characters count the same.
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	/**
	 * Hit test for the resize handle: returns this element when the point falls in the handle
	 * square, else null.
	 */
	public BaseElement isScale(float x, float y) {
		RectF rect = getScaleImageRectF();
		return rect != null && rect.contains(x, y) ? this : null;
	}

	protected RectF getScaleImageRectF() {
		RectF temp = null;
		// Square of side scaleImageWidth centered on a box corner chosen by rate: 0 bottom-right,
		// 90 bottom-left, 180 top-left, any other value top-right; side 70, left 10, top 10, width
		// 100, height 50 and rate 0 give (75, 25, 145, 95).
		float w = scaleImageWidth / 2f;
		switch (rate) {
		case 0:
			temp = new RectF(left + width - w, top + height - w, left + width
					+ w, top + height + w);
			break;
		case 90:
			temp = new RectF(left - w, top + height - w, left + w, top + height
					+ w);
			break;
		case 180:
			temp = new RectF(left - w, top - w, left + w, top + w);
			break;
		default:
			temp = new RectF(left + width - w, top - w, left + width + w, top
					+ w);
			break;
		}
		return temp;
	}

	/**
	 * 5 mm in pixels for each side.
	 */
	protected float[] getMinSizes() {
		float minWidth = getPixBymm(5 * 1f);
		float minHeight = getPixBymm(5 * 1f);
		return new float[] { minWidth, minHeight };
	}

	/**
	 * 50 mm in pixels for each side.
	 */
	protected float[] getMaxSizes() {
		float maxWidth = getPixBymm(5 * 10f);
		float maxHeight = getPixBymm(5 * 10f);
		return new float[] { maxWidth, maxHeight };
	}

	/**
	 * 将毫米转换成像素
	 * 
	 * @param mm
	 * @return
	 */
	public float getPixBymm(float mm) {
		// Scales by AppUtil.scaleYY and the label scale, so results follow the zoom; getMmByPix
		// below hands the same two factors to NumberUtil.divide.
		return NumberUtil.multiply(new float[] { mm,
				AppUtil.scaleYY, lb.scale });
	}
	public float getMmByPix(float px){
		return NumberUtil.divide(new float[] { px,
				AppUtil.scaleYY, lb.scale });
	}

	public String getSizeString() {
		return "left:" + left + ",top:" + top + ",width:" + width + ",height:"
				+ height;
	}

	/**
	 * 偏移角度为40度时字体宽度
	 * 
	 * @param p
	 * @return
	 */
	protected float getItalicWidth(Paint p) {
		// Upright fonts add nothing.
		if (fontItalic == 0) {
			return 0;
		}
		float fontHeight = p.descent() - p.ascent();
		// Extra width is 40/180 of the font height, e.g. 18 gives 4.
		return fontHeight * 40 / 180;
	}

	/**
	 * Empty in the base class; zoomOtherSelected calls it on text elements to pass on the
	 * rotation.
	 */
	public void rate(int rate) {

	}

	/** Rows lie along the height, and along the width when the table is turned by 90 or 270. */
	protected void growRows(float size) {
		if (rate == 90 || rate == 270) {
			width += size;
		} else {
			height += size;
		}
	}

	/** Columns lie along the width, and along the height when the table is turned. */
	protected void growColums(float size) {
		if (rate == 90 || rate == 270) {
			height += size;
		} else {
			width += size;
		}
	}

	public void draw(Canvas canvas, boolean isSelect) {

	}
	public void setFontSize(){

	}
}
