/*
 * Drives the attribute panel for a one-dimensional barcode element in the label editor.
 * bindElement copies the element's state into the panel's views, and the listeners wired in the
 * constructor write user changes back onto the shared _element. Nearly every change then rebuilds
 * the element with init() and redraws DrawArea.dragView with invalidate() and refreshImage(). Text
 * content, whether typed, spoken or passed to Currency, is checked by B1d's content rule when the
 * element type is 2, and an empty result rejects it. Listeners dereference _element, so
 * bindElement must run before any control is used.
 */
package com.nornenix.app.module.edit.attribute;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.RadioFontSizeUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.Ocr;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.Speech;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.DialogFontSelect;
import com.nornenix.app.view.stv.core.Barcode1dElement;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.tool.B1d;
import com.nornenix.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class B1DAttr extends BaseAttr implements OnClickListener {


	/**
	 * Copies the static NewActivity.sys text into the content field only; the element's _content
	 * is left unchanged.
	 */
	public void setTxt(){

		textContent.setText(NewActivity.sys);
	}

	/**
	 * Font size index saved when the size dialog opens, so cancelling can restore it; 7 is only
	 * the value before the first dialog.
	 */
	private int index = 7;
	public B1DAttr(NewActivity c) {
		super(c, R.id.yi_layout, true);
		RelativeLayout rl_encoding_format = (RelativeLayout) contentView.findViewById(R.id.rl_encoding_format);
		tvEncodingFormat = (TextView) contentView.findViewById(R.id.tv_encoding_format);
		// Each entry's tag is a select-list position (0 to 6), not a server code; B1d converts
		// between the two numbering schemes.
		list.add(new EncodingFormat(0, _context.getString(R.string.code128)));
		list.add(new EncodingFormat(1, _context.getString(R.string.code39)));
		list.add(new EncodingFormat(2, _context.getString(R.string.code_codabar)));
		list.add(new EncodingFormat(3, _context.getString(R.string.ean_8)));
		list.add(new EncodingFormat(4, _context.getString(R.string.ean_13)));
		list.add(new EncodingFormat(5, _context.getString(R.string.upc_a)));
		list.add(new EncodingFormat(6, _context.getString(R.string.jan_13)));
		rl_encoding_format.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				initEncodingFormat(v);
			}
		});
		//打印标签
		isprint = (CheckBox) contentView.findViewById(R.id.isprint);
		// Stores 1 or 0 in isPrinter from the checkbox; clicks are ignored while the element is
		// locked or not selected.
		isprint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (_element.isLock == 1) {
					return;
				}
				if (!_element.isselected) {
					return;
				}
				_element.isPrinter = isprint.isChecked() ? 1 : 0;
			}
		});
		//文本显示方式
		radioGroupb1dtext = (RadioGroup) contentView.findViewById(R.id.b1dradio);
		int count = radioGroupb1dtext.getChildCount();
		for (int i = 0; i < count; i++) {
			// The child's tag is parsed as the textPlace value, but initAttrs picks the checked
			// child by position, so the round trip holds only when each child's tag equals its
			// index.
			radioGroupb1dtext.getChildAt(i).setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if (!_element.isselected) {
						return;
					}
					((Barcode1dElement) _element).textPlace = Integer.parseInt(v.getTag().toString());
					_element.init();
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
				}
			});
		}
		//内容获取方式：扫码、语音识别、图片识别
		scanGetContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Item order fixes the switch below: 0 is scan, 1 is speech, 2 is picture
				// recognition.
				ArrayList<String> list = new ArrayList<>();
				list.add(_context.getString(R.string.scan_it));
				list.add(_context.getString(R.string.speech_recognition));
				list.add(_context.getString(R.string.picture_recognition));
				new DialogUtils4(_context, list, new DialogUtils4.OnItemClick() {
					@Override
					public void onItemClick(View view, int position) {
						switch (position) {
							case 0:
								// Guards against a repeated tap launching the scanner twice.
								if (!CheckDoubleClick.isDoubleClick(view)){
									// Only starts the scan with request code 9962; the scanned
									// text is not applied here.
									ScanCodeUtils.startScan(_context,9962);
								}
								break;
							case 1:
								new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
									@Override
									public void onSuccessfulRecognition(String success) {
										// For type 2 the result of the B1d check is used only to
										// reject (empty means invalid); the raw recognised text is
										// what gets stored.
										if (_element.type == 2) {
											String newContentWithjudgeContentRule = B1d
													.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, success, true);
											if (newContentWithjudgeContentRule.isEmpty()){
												return;
											}
										}
										_element._content = success;
										_element.init();
										DrawArea.dragView.invalidate();
										DrawArea.dragView.refreshImage();
									}
								});
								break;
							case 2:
								// Only starts the photo with request code 7532; any recognised
								// text is applied elsewhere.
								new Ocr().takePhoto(_context,7532);
								break;
						}
					}
				});
			}
		});

		//对应编辑状态的文本
		textContent.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (_element == null) {
					return;
				}
				if (!_element.isselected) {
					return;
				}
				TextView textView = (TextView) v;
				// Opens an input dialog prefilled with the current _content; the confirm callback
				// validates before anything is written.
				new TagAttributeInputDialog(_context, "", "",
						-1, _context.getString(R.string.one_dimensional_code_display_character), _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
					@Override
					public void onInputDialogComfirm(String inputText) {
						// Selection is checked again because it may have changed while the dialog
						// was open.
						if (!_element.isselected) {
							return;
						}
						// Empty input and input longer than 80 characters show the same toast and
						// leave the element unchanged; for example, 81 characters are rejected.
						if (TextUtils.isEmpty(inputText)) {
							ToastUtils.show(_context, _context.getString(R.string.cannot_generate_one_dimensional_code));
							return;
						}
						if (inputText.length() > 80) {
							ToastUtils.show(_context, _context.getString(R.string.cannot_generate_one_dimensional_code));
							return;
						}
						// As with voice input, the adjusted string from B1d is discarded and only
						// its emptiness decides; the raw inputText is stored.
						if (_element.type == 2) {
							String newContentWithjudgeContentRule = B1d
									.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, inputText, true);
							if (newContentWithjudgeContentRule.isEmpty()) {
								return;
							}
						}
						// When the element has a positive ddStep, the data-pages view mirrors the
						// new content as well.
						if (_element.ddStep > 0) {
							tv_datapages.setText(inputText);
						}
						_element._content = inputText;
						_element.init();
						DrawArea.dragView.invalidate();
						DrawArea.dragView.refreshImage();
						textView.setText(inputText);
					}
				});
			}
		});
		//字体
		textViewfont = (TextView) contentView.findViewById(R.id.tv_font);
		textViewfont.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The font dialog is built once and reused; on later opens it is only reset to the
				// element's current familyName.
				if (fontSelect == null) {
					fontSelect = new DialogFontSelect(_context, _element.familyName, new DialogFontSelect.OnSelectListener() {
						@Override
						public void onSelect(Font font) {
							Typeface typeface = FontUtil.createTypeface(font.getName());
							refreshFonts(font.getName(), typeface);
						}
					});
				}else {
					fontSelect.resetSelectFont(_element.familyName);
				}
				fontSelect.show();
			}
		});
		//字体大小
		textViewfontSize = (TextView) contentView.findViewById(R.id.text_s);
		String[] fontTip = null;
		// Picks the size label table from the upper-cased country code, checking CN, ZH, then TW;
		// for example, country "TW" selects fontTipTw, and any other country uses fontTipUs.
		if(contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")){
			fontTip = Global.fontTip;
		}else if(contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")){
			fontTip = Global.fontTip;
		}else if(contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")){
			fontTip = Global.fontTipTw;
		}else {
			fontTip = Global.fontTipUs;
		}
		// The list tag is the array position, so setFontSize can use getTag() directly as
		// fontIndex.
		for (int i = 0; i < Global.fontTip.length; i++) {
			fontSizeList.add(new EncodingFormat(i, fontTip[i]));
		}
		contentView.findViewById(R.id.rl_text_s).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				initFontSize();
			}
		});
		contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!_element.isselected)
					return;
				// Steps one size down and clamps at 0, so pressing it at index 0 keeps 0.
				--_element.fontIndex;
				if (_element.fontIndex < 0){
					_element.fontIndex = 0;
				}
				setFontSize(_element.fontIndex, fontSizeList);
			}
		});
		contentView.findViewById(R.id.iv_font_size_add).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!_element.isselected)
					return;
				++_element.fontIndex;
				// Clamps at the last index of Global.fontTip; with 10 labels, pressing at index 9
				// stays at 9.
				if (_element.fontIndex >= Global.fontTip.length){
					_element.fontIndex = Global.fontTip.length - 1;
				}
				setFontSize(_element.fontIndex, fontSizeList);
			}
		});
		//文本显示方式
		radioGroupH = (RadioGroup) contentView.findViewById(R.id.radio2);
		int count2 = radioGroupH.getChildCount();
		for (int i = 0; i < count2; i++) {
			// Same tag-to-value scheme as the text placement group, here writing textMode.
			radioGroupH.getChildAt(i).setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if (!_element.isselected) {
						return;
					}
					((Barcode1dElement) _element).textMode = Integer.parseInt(v.getTag().toString());
					_element.init();
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
				}
			});
		}
		//加粗斜体下划线删除线
		boldCheckBox = (CheckBox) contentView.findViewById(R.id.iv_bloder);
		italicCheckBox = (CheckBox) contentView.findViewById(R.id.iv_italics);
		underlineCheckBox = (CheckBox) contentView.findViewById(R.id.iv_underline);
		deleteLineCheckBox = (CheckBox) contentView.findViewById(R.id.iv_delet_line);
		boldCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!_element.isselected) {
					return;
				}
				Barcode1dElement barcode1dElement = (Barcode1dElement) _element;
				// Flips the flag between 0 and 1; any value other than 1 becomes 1. The three
				// handlers below do the same for italic, underline and strike-through.
				barcode1dElement.fontBlod = barcode1dElement.fontBlod == 1 ? 0 : 1;
				barcode1dElement.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		italicCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!_element.isselected) {
					return;
				}
				Barcode1dElement barcode1dElement = (Barcode1dElement) _element;
				barcode1dElement.fontItalic = barcode1dElement.fontItalic == 1 ? 0 : 1;
				barcode1dElement.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		underlineCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!_element.isselected) {
					return;
				}
				Barcode1dElement barcode1dElement = (Barcode1dElement) _element;
				barcode1dElement.fontUnderline = barcode1dElement.fontUnderline == 1 ? 0 : 1;
				barcode1dElement.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		deleteLineCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!_element.isselected) {
					return;
				}
				Barcode1dElement barcode1dElement = (Barcode1dElement) _element;
				barcode1dElement.fontDelete = barcode1dElement.fontDelete == 1 ? 0 : 1;
				barcode1dElement.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});
		width = (TextView) contentView.findViewById(R.id.text_w_one);
		height = (TextView) contentView.findViewById(R.id.text_h_one);

		jia_w_one = (ImageView) contentView.findViewById(R.id.jia_w_one);
		jian_w_one = (ImageView) contentView.findViewById(R.id.jian_w_one);
		jia_h_one = (ImageView) contentView.findViewById(R.id.jia_h_one);
		jian_h_one = (ImageView) contentView.findViewById(R.id.jian_h_one);

		jia_w_one.setOnClickListener(this);
		jian_w_one.setOnClickListener(this);
		jia_h_one.setOnClickListener(this);
		jian_h_one.setOnClickListener(this);

		// These look up the same view ids as width and height, so both pairs refer to the same two
		// TextViews.
		tv_width = (TextView) contentView.findViewById(R.id.text_w_one);
		tv_height = (TextView) contentView.findViewById(R.id.text_h_one);
		tv_width.setOnClickListener(this);
		tv_height.setOnClickListener(this);
	}

	/**
	 * 设置字体大小
	 */
	public void initFontSize() {
		// Remembers the size before the dialog so onCanceled can undo the live preview.
		index = ((Barcode1dElement) _element).fontIndex;
		new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((Barcode1dElement) _element).fontIndex, fontSizeList, new RadioFontSizeUtilDialog.OnOptionsSelect() {
			@Override
			public void onOptionsSelect(int index) {
				// The parameter shadows the field, so the qualified name is needed to update the
				// saved index.
				B1DAttr.this.index = index;
				setFontSize(index, fontSizeList);
			}

			@Override
			public void onOptionsSelectChanged(int options1) {
				// Applies each highlighted option immediately as a preview while the dialog stays
				// open.
				setFontSize(options1, fontSizeList);
			}

			@Override
			public void onCanceled(View v) {
				setFontSize(index,fontSizeList);
			}
		}).show();
	}

	/**
	 * Writes the chosen size, rebuilds and redraws the element, then refreshes the size label
	 * using the same country-based table choice as the constructor.
	 */
	void setFontSize(int i, ArrayList<EncodingFormat> fontSizeList){
		if (!_element.isselected) {
			return;
		}
		Barcode1dElement barcode1dElement = (Barcode1dElement) _element;
		// Tags equal positions, so for example i = 3 gives fontIndex 3.
		barcode1dElement.fontIndex = fontSizeList.get(i).getTag();
			barcode1dElement.setFontSize();
			barcode1dElement.init();
			DrawArea.dragView.invalidate();
			DrawArea.dragView.refreshImage();
			if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")){
				textViewfontSize.setText(Global.fontTip[barcode1dElement.fontIndex]);
			}else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")){
				textViewfontSize.setText(Global.fontTip[barcode1dElement.fontIndex]);
			}else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")){
				textViewfontSize.setText(Global.fontTipTw[barcode1dElement.fontIndex]);
			}else {
				textViewfontSize.setText(Global.fontTipUs[barcode1dElement.fontIndex]);
			}

	}

	public void initEncodingFormat(View view) {
		// Converts the stored server code into a list position so the dialog opens with the
		// current format selected.
		int formatPosition = B1d.changeBarcodeToSelectFormatFromServerFormat(_element.bformat);
		new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), formatPosition, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
			@Override
			public void onOptionsSelect(int index) {
				int serverCode = B1d.changeBarcodeToServerFormatFromSelectFormat(list.get(index).getTag());
				// The current content is checked against the new format before anything changes;
				// an empty result cancels the switch completely.
				String newContentWithjudgeContentRule = B1d.getNewContentWithjudgeContentRule(serverCode, _context, _element._context, _element._content, true);
				if (newContentWithjudgeContentRule.isEmpty()) {
					return;
				}
				// Unlike the text dialog, the adjusted string returned by B1d replaces _content
				// and the shown text.
				_element.bformat = serverCode;
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				tvEncodingFormat.setText(list.get(index).getName());
				textContent.setText(newContentWithjudgeContentRule);
				_element._content = newContentWithjudgeContentRule;
			}

			// Highlighting and cancelling do nothing here, so the format changes only on a
			// confirmed selection.
			@Override
			public void onOptionsSelectChanged(int options1) {
			}

			@Override
			public void onCanceled(View v) {
			}
		}).show();
	}

	/**
	 * Applies externally supplied content under the same type 2 check as typed input, then updates
	 * the text field and redraws.
	 */
	public void Currency(String s){
		if (_element.type == 2) {
			String newContentWithjudgeContentRule = B1d
					.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, s, true);
			if (newContentWithjudgeContentRule.isEmpty()) {
				return;
			}
		}
		textContent.setText(s);
		_element._content = s;
		_element.init();
		DrawArea.dragView.invalidate();
		DrawArea.dragView.refreshImage();
	}

	@Override
	public void bindElement(BaseElement e) {
		// Shows the barcode attribute layout first, then lets the base class bind before the
		// barcode-specific views are filled.
		_context.setAttributeLayoutVisibility(R.id.layoutBarCodeAttribute);
		super.bindElement(e);
		// Runs before _element is reassigned and reads only from e, so it does not depend on the
		// previously bound element.
		this.initAttrs((Barcode1dElement) e);
		_element = e;
		_element.isLastSelected = true;
		// Marks only this element, matched by entityId, as last selected; every other element on
		// the canvas is cleared.
		for (BaseElement c : DrawArea.dragView.lb.Elements) {
			if (!c.entityId.equals(_element.entityId)) {
				c.isLastSelected = false;
			}
		}
		int formatPosition = B1d.changeBarcodeToSelectFormatFromServerFormat(e.bformat);
		// Guards against a conversion result outside the seven entries; in that case the format
		// label keeps its old text.
		if (formatPosition < list.size()){
			tvEncodingFormat.setText(list.get(formatPosition).getName());
		}


		DecimalFormat decimalFormat = new DecimalFormat("0.0");
		// An element at the origin is moved to (10, 10) before its size is shown.
		if (e.left == 0 && e.top == 0) {
			e.left = 10;
			e.top = 10;
		}
		// Shown size is raw size divided by canvas scale and by 8, to one decimal; for example,
		// width 160 at scale 2 gives "10.0".
		width.setText(decimalFormat.format(e.width / DrawArea.dragView.lb.scale / 8.0F));
		height.setText(decimalFormat.format(e.height / DrawArea.dragView.lb.scale / 8.0F));
		// Runs after _element is set, because updateListener returns early when it is null.
		this.updateListener();
		boldCheckBox.setChecked(e.fontBlod > 0);
		italicCheckBox.setChecked(e.fontItalic > 0);
		underlineCheckBox.setChecked(e.fontUnderline > 0);
		deleteLineCheckBox.setChecked(e.fontDelete > 0 ? true : false);
	}

	/**
	 * 初始化属性
	 */
	private void initAttrs(final Barcode1dElement e) {
		// textPlace and textMode are used as child positions, so a value beyond the group's child
		// count gives a null child and fails on getId().
		radio(e);

		if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")){
			textViewfontSize.setText(Global.fontTip[e.fontIndex]);
		}else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")){
			textViewfontSize.setText(Global.fontTip[e.fontIndex]);
		}else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")){
			textViewfontSize.setText(Global.fontTipTw[e.fontIndex]);
		}else {
			textViewfontSize.setText(Global.fontTipUs[e.fontIndex]);
		}
		textContent.setText(e._content);
		View radioButton3 = radioGroupb1dtext
				.getChildAt(e.textPlace);
		radioGroupb1dtext.check(radioButton3.getId());
		textViewfont.setText(e.familyName);
		View radioButton = radioGroupH.getChildAt(e.textMode);
		radioGroupH.check(radioButton.getId());
		isprint.setChecked(e.isPrinter == 1);
	}

	@Override
	public void updateListener() {
		// Nothing is enabled until an element is bound.
		if (_element == null) {
			return;
		}
		super.updateListener();
		// Removes any click handler on the attribute container, then makes every control clickable
		// again.
		ll_attrs.setOnClickListener(null);
		isprint.setClickable(true);
		int count = radioGroupb1dtext.getChildCount();
		for (int i = 0; i < count; i++) {
			radioGroupb1dtext.getChildAt(i).setClickable(true);
		}
		textContent.setClickable(true);
		int count2 = radioGroupH.getChildCount();
		for (int i = 0; i < count2; i++) {
			radioGroupH.getChildAt(i).setClickable(true);
		}
		boldCheckBox.setClickable(true);
		italicCheckBox.setClickable(true);
		underlineCheckBox.setClickable(true);
		deleteLineCheckBox.setClickable(true);
		jia_w_one.setClickable(true);
		jian_w_one.setClickable(true);
		jia_h_one.setClickable(true);
		jian_h_one.setClickable(true);
	}

	public void refreshFonts(String fontType, Typeface typeface) {
		// Ignored when the element is not selected or is locked; otherwise stores name and
		// typeface and redraws.
		if (!_element.isselected) {
			return;
		}
		if (_element.isLock == 1) {
			return;
		}
		_element.familyName = fontType;
		_element.typeface = typeface;
		textViewfont.setText(fontType);
		_element.init();
		DrawArea.dragView.invalidate();
		DrawArea.dragView.refreshImage();
	}

	@Override
	public void onClick(View v) {
		// Every button and dialog here applies only to a selected element.
		if (!_element.isselected) {
			return;
		}
		switch (v.getId()) {
			case R.id.jia_w_one:
				// Each step changes size by the element's scale, which is one displayed unit times
				// 8; sendNoitcs then passes the changed element on.
				_element.width += _element.scale * 1;
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
				break;
			case R.id.jian_w_one:
				_element.width -= _element.scale * 1;
				// The lower clamp is 1 in raw units, not one displayed unit.
				if (_element.width < 1) {
					_element.width = 1;
				}
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
				break;
			case R.id.jia_h_one:
				_element.height += _element.scale * 1;
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
				break;
			case R.id.jian_h_one:
				_element.height -= _element.scale * 1;
				if (_element.height < 1) {
					_element.height = 1;
				}
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
				DrawArea.dragView.sendNoitcs(_element);
				break;
			// Tapping a size value opens a numeric dialog for typing it instead of stepping.
			case R.id.text_h_one:
				showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
				break;
			case R.id.text_w_one:
				showDialog(tv_width,_context.getResources().getString(R.string.Locationandsize),_context.getResources().getString(R.string.Plasew));
				break;
		}
	}

	CheckBox boldCheckBox, italicCheckBox, underlineCheckBox, deleteLineCheckBox;
	TextView textViewfont, textViewfontSize;
	/**
	 * Field initializers run after the superclass constructor, so contentView is already set when
	 * this lookup runs.
	 */
	LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);
	CheckBox isprint;
	RadioGroup radioGroupb1dtext;
	RadioGroup radioGroupH;
	TextView width, height;

	private final TextView tvEncodingFormat;
	private DialogFontSelect fontSelect;

	private final ImageView jia_w_one;
	private final ImageView jian_w_one;
	private final ImageView jia_h_one;
	private final ImageView jian_h_one;

	private TextView tv_width;
	private TextView tv_height;

	/**
	 * Encoding format choices, filled in the constructor in select-list order.
	 */
	final ArrayList<EncodingFormat> list = new ArrayList<>();
	/**
	 * Size labels for the current locale, indexed by fontIndex.
	 */
	private final ArrayList<EncodingFormat> fontSizeList = new ArrayList<>();


	private void showDialog(final TextView textView, String t, String m) {
		// Accepts decimal numbers of up to 5 characters, prefilled with the current displayed
		// value.
		new TagAttributeInputDialog(_context, t, m, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
			@Override
			public void onInputDialogComfirm(String inputText) {
				if (!TextUtils.isEmpty(inputText)) {
					// Locale.US keeps a dot as separator, so the formatted text can be parsed
					// again with Float.parseFloat.
					DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
					String format = decimalFormat.format(Float.parseFloat(inputText));
					switch (textView.getId()) {
						case R.id.text_w_one:
							// Largest width that still fits to the right of the element less 8 raw
							// units; for example, a canvas 808 wide, left 0, scale 1 gives 100.
							float v = (DrawArea.dragView.getWidth() - _element.left - 8 * 1) / 8 / _element.scale;
							// The upper check uses the raw input and the lower check the rounded
							// text: 120 becomes 100.0, 0.94 rounds to 0.9 and becomes 1.
							if (Float.parseFloat(inputText) > v) {
								format = String.valueOf(v);
							}else if (Float.parseFloat(format) < 1){
								format = "1";
							}
							tv_width.setText(format);
							// Converts the displayed value back to raw units, the inverse of
							// bindElement; for example, 10.0 at scale 2 gives 160.
							_element.width = Float.parseFloat(format) * 8 * _element.scale;
							break;
						case R.id.text_h_one:
							// Same bound vertically, using the canvas height and the element's
							// top.
							float v2 = (DrawArea.dragView.getHeight() - _element.top - 8 * 1) / 8 / _element.scale;
							if (Float.parseFloat(inputText) > v2) {
								format = String.valueOf(v2);
							}else if (Float.parseFloat(format) < 1){
								format = "1";
							}
							tv_height.setText(format);
							_element.height = Float.parseFloat(format) * 8 * _element.scale;
							break;
					}
					// Rebuilds and invalidates after either size change; unlike the step buttons,
					// no refreshImage call follows.
					_element.init();
					DrawArea.dragView.invalidate();
					DrawArea.dragView.sendNoitcs(_element);
				}
			}
		});
	}
}
