/*
 * Binds a table element's attributes to the editor's attribute panel and writes each user edit
 * back into that element. The panel switches between a whole-table view (size, stroke width, row
 * and column counts, and per-row or per-column sizes) and a per-cell view (content, font, size,
 * spacing, alignment and styles). Per-cell settings live in string maps on the table, keyed by
 * "x,y". The cell keys come from the selection string callarray, whose "|"-separated items look
 * like "(x,y)". Most handlers return early when no element is bound or it is not selected;
 * otherwise they edit the element, call init() and invalidate the drag view so the canvas redraws.
 * bindElement must run first, because it sets _element and installs the cell-selection callback.
 */
package com.nornenix.app.module.edit.attribute;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.bean.TableMergeBean;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.RadioFontSizeUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.DrawtableUtil;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.Ocr;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.Speech;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.DialogFontSelect;
import com.nornenix.app.view.LineSetView;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TableAttr extends BaseAttr implements View.OnClickListener {
	/**
	 * Index into fontSizeList of the size last applied or previewed. The reduce and add buttons
	 * step it, and the size dialog restores it on cancel. initFontSize and the selection callback
	 * reload it from the selected cell.
	 */
	private int  currentFontIndex = 7;
	TextView mWidth, mHeight;
	/**
	 * ll_row_h and ll_colum_w hold one LineSetView per row and per column, in order, so child
	 * index i edits row or column i. ll_attrs only has its click listener cleared, in
	 * updateListener.
	 */
	LinearLayout ll_attrs,ll_row_h,ll_colum_w;
	TextView textViewLineWidth,textViewCellSpace,textViewfontSize;
	/**
	 * Label for per-cell row spacing, whose values are read from and written to the table's
	 * textRowmap.
	 */
	private final TextView lineSpacing;
	TextView textViewRows,textViewCells,textViewfont;
	/**
	 * Alignment buttons; the tag of the clicked child is the value stored per cell in textModemap.
	 */
	RadioGroup radioGroupH;
	CheckBox isprint,boldCheck,italicCheck,underlineCheck,strikeCheck;
	private TextView tv_width;
	private TextView tv_height;
	private ImageView jian_row;
	private ImageView jia_row;
	private ImageView jian_colum;
	private ImageView jia_colum;
	private final ImageView jia_w_fram;
	private final ImageView jian_w_fram;
	private final ImageView jia_h_fram;
	private final ImageView jian_h_fram;
	private ImageView jian_j,jian_j_space;
	private ImageView jia_j,jia_j_space;
	/**
	 * Switches between whole-table mode (isMunSelect 0) and cell editing (isMunSelect 1), and
	 * enables merge and split only in the latter.
	 */
	private final RadioGroup radioSlect;
	private Button bt_merge,bt_split;
	private DialogFontSelect fontSelect;
	/**
	 * Size choices for the picker, one per entry of Global.fontTip, with display text taken from
	 * the locale-specific tip array. An entry's position is the index stored in textsizemap.
	 */
	private final ArrayList<EncodingFormat> fontSizeList;

	/*表格属性*/
	public final View llFormAttributes;
	/*格子属性*/
	public final View llLatticeAttribute;
	View view;
	/**
	 * Finds every control in contentView and wires its handler. Handlers read _element at click
	 * time, not at wiring time, so the same panel serves whichever table bindElement attached
	 * last.
	 */
	public TableAttr(NewActivity con) {
		super(con, R.id.form_layout,true);
		ll_attrs=contentView.findViewById(R.id.ll_attrs);
		ll_row_h=contentView.findViewById(R.id.ll_row_h);
		ll_colum_w=contentView.findViewById(R.id.ll_colum_w);
		isprint=contentView.findViewById(R.id.isprint);
		isprint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				// Stores the checkbox state as 1 or 0 in isPrinter; bindElement reads it back with
				// isPrinter==1.
				_element.isPrinter=isprint.isChecked()?1:0;
			}
		});
		mWidth = contentView.findViewById(R.id.text_w);
		mHeight = contentView.findViewById(R.id.text_h);

		/*内容*/
		textContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TextView ti=(TextView)v;
				final TableElement table = (TableElement) _element;
				// The cell key is captured when the dialog opens, so the confirmed text goes into
				// the cell that was selected then, even if the selection changes while the dialog
				// is open.
				final String selectedPosition = getSelectedPosition();
				final  String cellText = table.contentmap.get(selectedPosition);
				new TagAttributeInputDialog(_context, "", "", InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE,cellText,-1,
						new TagAttributeInputDialog.OnInputDialogComfirm() {
							@Override
							public void onInputDialogComfirm(String value) {
								if(_element.isselected==false)return;
								// When the element's inputMode is 0, the typed value is also
								// mirrored into tv_datapages.
								if (_element.inputMode == 0) {
									tv_datapages.setText(value);
								}
								// Writes the text both into the cell's contentmap entry and into
								// the element-wide _content before recomputing and redrawing.
								table.contentmap.put(selectedPosition, value);
								_element._content = value;
								_element.setFontSize();
								_element.init();
								DrawArea.dragView.invalidate();
								ti.setText(value);
							}
						});
			}
		});

		/*扫码输入*/
		scanGetContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Three choices, in positions 0, 1 and 2, select the handling below: scanning,
				// speech recognition and picture recognition.
				ArrayList<String> transmissionList=new ArrayList<>();
				transmissionList.add(_context.getString(R.string.scan_it));
				transmissionList.add(_context.getString(R.string.speech_recognition));
				transmissionList.add(_context.getString(R.string.picture_recognition));
				new DialogUtils4(_context, transmissionList, new DialogUtils4.OnItemClick() {
					@Override
					public void onItemClick(View view, int position) {
						if (position == 0) {
							// The double-click guard applies only to scanning, so a quick second
							// tap does not start a second scan.
							if (CheckDoubleClick.isDoubleClick(view)) {
								return;
							}
							// Scanning and photo capture are only started here; these listeners do
							// not handle their results.
							ScanCodeUtils.startScan(_context, 9963);
						} else if (position == 1) {
							// Recognised speech is written straight into the top-left selected
							// cell (see getSelectedPosition) and into _content.
							new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
								@Override
								public void onSuccessfulRecognition(String data) {
									if (_element == null){
										return;
									}
									TableElement table=(TableElement) _element;
									if(table!=null)table.contentmap.put(getSelectedPosition(),data);
									_element._content=data;
									_element.init();
									DrawArea.dragView.invalidate();
								}
							});
						} else if (position == 2){
							Ocr ocr = new Ocr();
							ocr.takePhoto(_context, 7534);
						}
					}
				});
			}
		});

		/*格子合并  分割*/
		bt_merge=contentView.findViewById(R.id.bt_merge);
		bt_merge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				// After DrawtableUtil.mergetable runs, the code below takes the last entry of
				// mergeList as the block to collect text for.
				DrawtableUtil.mergetable(_element);
				TableElement tbe=(TableElement)_element;
				if(tbe.mergeList.size()>0){
					TableMergeBean mergeBean=tbe.mergeList.get(tbe.mergeList.size()-1);
					String text="";
					// Merge bounds are zero-based while contentmap keys are one-based, hence the
					// +1. x runs in the outer loop, so texts are joined column by column. Example:
					// a block with x 0..1 and y 0..0 holding "A" at "1,1" and "B" at "2,1" ends
					// with "1,1" = "AB" and "2,1" empty.
					for(int i=mergeBean.getxMin()+1;i<=mergeBean.getxMax()+1;i++){
						for(int j=mergeBean.getyMin()+1;j<=mergeBean.getyMax()+1;j++){
							if(!TextUtils.isEmpty(tbe.contentmap.get(i + "," + j))){
								text=text+tbe.contentmap.get(i + "," + j);
								// Each non-empty source cell is blanked and its input mode set to
								// "", which the selection callback reads as mode 0. The joined
								// text is then stored in the top-left cell.
								tbe.contentmap.put(i + "," + j, "");
								tbe.textInputMode.put(i + "," + j,"");
							}
						}
					}
					tbe.contentmap.put((mergeBean.getxMin()+1) + "," + (mergeBean.getyMin()+1), text);
				}
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});
		bt_split=contentView.findViewById(R.id.bt_split);
		bt_split.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				// Unlike merge, no cell text is moved after DrawtableUtil.splittable returns.
				DrawtableUtil.splittable(_element);
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		/*线宽*/
		textViewLineWidth=contentView.findViewById(R.id.text_j);
		jian_j=contentView.findViewById(R.id.jian_j);
		jia_j=contentView.findViewById(R.id.jia_j);
		jian_j.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				// Steps the stroke width down by 0.1, and this button never takes it below 0.1.
				table.strokeWidth -=0.1;
				table.strokeWidth=table.strokeWidth<=0.1?0.1f:table.strokeWidth;
				DecimalFormat decimalFormat=new DecimalFormat("0.0");
				textViewLineWidth.setText(decimalFormat.format(table.strokeWidth));
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});
		jia_j.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				// The cap is the smaller of the average column width and the average row height,
				// each in display units (size / 8 / scale). Example: width 400, height 160, scale
				// 2, 5 columns and 3 rows give 400/16/5 = 5 and 160/16/3 ≈ 3.33, so the cap is
				// 3.33.
				float allowStrokeWidth=(_element.width/8/_element.scale)/((TableElement)_element).cellcount;
				float allowStrokeHeight=(_element.height/8/_element.scale)/((TableElement)_element).rowcount;
				allowStrokeWidth= allowStrokeWidth>allowStrokeHeight?allowStrokeHeight:allowStrokeWidth;
				// Below the cap the width grows by 0.1. At or above the cap it is set to the cap,
				// so a value now larger than the cap, for example after rows were added, is pulled
				// back to it.
				if(table.strokeWidth<allowStrokeWidth){
					table.strokeWidth +=0.1;
				}else {
					table.strokeWidth=allowStrokeWidth;
				}
				DecimalFormat decimalFormat=new DecimalFormat("0.0");
				textViewLineWidth.setText(decimalFormat.format(table.strokeWidth));
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		/*整表选中*/
		radioSlect=contentView.findViewById(R.id.radio_select);
		radioSlect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (_element == null){
					return;
				}
				// rb1 leaves cell editing: isMunSelect becomes 0, the cell selection is cleared,
				// and merge and split are disabled. rb2 sets isMunSelect to 1 and enables both
				// buttons.
				if(checkedId==R.id.rb1){//非编辑
					((TableElement)_element).isMunSelect=0;
					((TableElement)_element).callarray="";
					bt_merge.setEnabled(false);
					bt_split.setEnabled(false);
				}else if(checkedId==R.id.rb2){//编辑
					((TableElement)_element).isMunSelect=1;
					bt_merge.setEnabled(true);
					bt_split.setEnabled(true);
				}
				_element.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		/*行间距*/
		lineSpacing=contentView.findViewById(R.id.text_b);
		lineSpacing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView textView=(TextView) v;
				new TagAttributeInputDialog(_context,_context.getResources().getString(R.string.text_set4),
						_context.getResources().getString(R.string.please_enter_the_word_spacing), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,textView.getText().toString(),4,
						new TagAttributeInputDialog.OnInputDialogComfirm() {
							@Override
							public void onInputDialogComfirm(String value) {
								if (_element == null){
									return;
								}
								// Empty input and a lone "." are read as 0.0, so Float.valueOf
								// below always gets a number.
								if (value.equals(""))value="0.0";
								if (value.equals("."))value="0.0";
								TableElement table = (TableElement) _element;
								String[] array=((TableElement)_element).callarray.split("\\|");
								float rowSpacing=table.textCellSpace;
								for(int cr=0;cr<array.length;cr++) {
									// Items of two characters or fewer are skipped, so only
									// "(x,y)"-shaped entries are used. Their brackets are stripped
									// to give the "x,y" key of the per-cell maps, and every other
									// per-cell handler here does the same. Each selected cell gets
									// the same spacing, clamped to 0..99. With no selected cells
									// nothing is stored, and the label shows the table's
									// textCellSpace.
									if(array[cr].length()<=2)continue;
									array[cr] = array[cr].replace("(","");
									array[cr] = array[cr].replace(")","");
									rowSpacing=value!=null?Float.valueOf(value):rowSpacing;
									if (rowSpacing<=0) {
										rowSpacing=0;
									}else if (rowSpacing>99) {
										rowSpacing=99;
									}
									((TableElement)_element).textRowmap.put(array[cr],String.valueOf(rowSpacing));
								}
								DecimalFormat decimalFormat=new DecimalFormat("0.0");
								lineSpacing.setText(decimalFormat.format(rowSpacing));
								table.init();
								DrawArea.dragView.invalidate();
							}
						});
			}
		});

		//行间距减
		contentView.findViewById(R.id.jian_b).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				String[] array=((TableElement)_element).callarray.split("\\|");
				float rowSpacing=table.textCellSpace;
				for(int cr=0;cr<array.length;cr++){
					if(array[cr].length()<=2)continue;
					array[cr] = array[cr].replace("(","");
					array[cr] = array[cr].replace(")","");
					String mapValue=((TableElement)_element).textRowmap.get(array[cr]);
					// Each cell steps from its own stored row spacing, falling back to the table's
					// textCellSpace, so a mixed selection keeps its differences. Example: 1.0 and
					// 2.0 become 0.9 and 1.9. The label ends up showing the last cell's result.
					rowSpacing=mapValue!=null?Float.valueOf(mapValue):table.textCellSpace;
					rowSpacing=rowSpacing-0.1f;
					if(rowSpacing<=0){
						rowSpacing=0;
					}else if(rowSpacing>99){
						rowSpacing=99;
					}
					((TableElement)_element).textRowmap.put(array[cr],String.valueOf(rowSpacing));
				}
				DecimalFormat decimalFormat=new DecimalFormat("0.0");
				lineSpacing.setText(decimalFormat.format(rowSpacing));
				table.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		//行间距加
		contentView.findViewById(R.id.jia_b).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				String[] array=((TableElement)_element).callarray.split("\\|");
				float rowSpacing=table.textCellSpace;
				for(int cr=0;cr<array.length;cr++) {
					if(array[cr].length()<=2)continue;
					array[cr] = array[cr].replace("(","");
					array[cr] = array[cr].replace(")","");
					String mapValue=((TableElement)_element).textRowmap.get(array[cr]);
					rowSpacing=mapValue!=null?Float.valueOf(mapValue):table.textCellSpace;
					// Same per-cell step as the decrement button, upward by 0.1, with the same
					// 0..99 clamp.
					rowSpacing=rowSpacing+0.1f;
					if(rowSpacing<=0){
						rowSpacing=0;
					}else if(rowSpacing>99){
						rowSpacing=99;
					}
					((TableElement)_element).textRowmap.put(array[cr],String.valueOf(rowSpacing));
				}
				DecimalFormat decimalFormat=new DecimalFormat("0.0");
				lineSpacing.setText(decimalFormat.format(rowSpacing));
				table.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		//字间距
		textViewCellSpace = contentView.findViewById(R.id.text_j_space);
		textViewCellSpace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView textView=(TextView) v;
				new TagAttributeInputDialog(_context,_context.getResources().getString(R.string.text_set3),
						_context.getResources().getString(R.string.qsrzfjj), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,textView.getText().toString(),4,
						new TagAttributeInputDialog.OnInputDialogComfirm() {
							@Override
							public void onInputDialogComfirm(String value) {
								if (_element == null){
									return;
								}
								// Empty or "." input becomes 0 before parsing; unlike row spacing,
								// this happens before the selection check below.
								if (value.equals("") || value.equals(".")){
									value ="0";
								}
								if(_element.isselected==false)return;
								TableElement table = (TableElement) _element;
								String[] array = ((TableElement) _element).callarray.split("\\|");
								for (int cr = 0; cr < array.length; cr++) {
									if (array[cr].length() <= 2) continue;
									array[cr] = array[cr].replace("(", "");
									array[cr] = array[cr].replace(")", "");
									// The value is clamped to 0..99 and written to textlinemap for
									// each selected cell. The label is refreshed inside the loop
									// and keeps the last clamped value; with no selected cells the
									// label is left unchanged.
									float lineSpace=Float.valueOf(value);
									if (lineSpace<=0) {
										lineSpace=0;
									}else if (lineSpace>99) {
										lineSpace=99;
									}
									DecimalFormat decimalFormat=new DecimalFormat("0.0");
									textViewCellSpace.setText(decimalFormat.format(lineSpace));
									((TableElement) _element).textlinemap.put(array[cr], String.valueOf(lineSpace));
								}
								table.init();
								DrawArea.dragView.invalidate();
							}
						});
			}
		});
		jian_j_space=contentView.findViewById(R.id.jian_j_space);
		jia_j_space=contentView.findViewById(R.id.jia_j_space);
		jian_j_space.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				String[] array=((TableElement)_element).callarray.split("\\|");
				for(int cr=0;cr<array.length;cr++) {
					if(array[cr].length()<=2)continue;
					array[cr] = array[cr].replace("(","");
					array[cr] = array[cr].replace(")","");
					String mapValue=((TableElement)_element).textlinemap.get(array[cr]);
					// Character spacing falls back to 0 when a cell has none stored, whereas row
					// spacing falls back to the table's textCellSpace.
					float lSpace = mapValue != null ?Float.valueOf(mapValue):0;
					lSpace = lSpace - 0.1f;
					if (lSpace <= 0) {
						lSpace = 0;
					} else if (lSpace > 99) {
						lSpace = 99;
					}
					DecimalFormat decimalFormat=new DecimalFormat("0.0");
					textViewCellSpace.setText(decimalFormat.format(lSpace));
					((TableElement) _element).textlinemap.put(array[cr], String.valueOf(lSpace));
				}
				table.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});
		jia_j_space.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				String[] array=((TableElement)_element).callarray.split("\\|");
				for(int cr=0;cr<array.length;cr++) {
					if(array[cr].length()<=2)continue;
					array[cr] = array[cr].replace("(","");
					array[cr] = array[cr].replace(")","");
					String mapValue=((TableElement)_element).textlinemap.get(array[cr]);
					float lSpace = mapValue != null ? Float.valueOf(mapValue):0;
					// Increments each cell's stored character spacing by 0.1 independently,
					// clamped to 0..99.
					lSpace = lSpace + 0.1f;
					if (lSpace <= 0) {
						lSpace = 0;
					} else if (lSpace > 99) {
						lSpace = 99;
					}
					DecimalFormat decimalFormat=new DecimalFormat("0.0");
					textViewCellSpace.setText(decimalFormat.format(lSpace));
					((TableElement) _element).textlinemap.put(array[cr], String.valueOf(lSpace));
				}
				table.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		/*字体*/
		textViewfont = contentView.findViewById(R.id.tv_font);
		textViewfont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				String selectFont;
				String selectedPosition = getSelectedPosition();
				// The dialog starts on the top-left selected cell's stored font if there is one,
				// otherwise on the element's familyName.
				if(!TextUtils.isEmpty(selectedPosition)&&((TableElement) _element).textFontName.containsKey(selectedPosition)){
					 selectFont = ((TableElement) _element).textFontName.get(selectedPosition);
				} else {
					 selectFont = _element.familyName;
				}


				// The font dialog is built once and reused; later clicks only move its current
				// selection. Its select listener applies the chosen font, through refreshFonts, to
				// the cells selected at that moment.
				if (fontSelect == null) {
					fontSelect = new DialogFontSelect(_context, selectFont, new DialogFontSelect.OnSelectListener() {
						@Override
						public void onSelect(Font font) {
							Typeface mTypeface = FontUtil.createTypeface(font.getName());
							refreshFonts(font.getName(), mTypeface);
						}
					});
				} else {
					fontSelect.resetSelectFont(selectFont);
				}
				fontSelect.show();
			}
		});

		/*字体大小*/
		textViewfontSize = contentView.findViewById(R.id.text_s);
		fontSizeList = new ArrayList<>();
		String[] listTip;
		// Country codes containing CN or ZH use Global.fontTip, TW uses fontTipTw, and any other
		// country uses fontTipUs. The same order is repeated wherever a size label is shown.
		if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
			listTip = Global.fontTip;
		} else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
			listTip = Global.fontTip;
		} else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
			listTip = Global.fontTipTw;
		} else {
			listTip = Global.fontTipUs;
		}
		// The list length follows Global.fontTip, and the chosen locale array is read at the same
		// indices. Each entry's value is its index, which is what textsizemap stores.
		for (int i = 0; i < Global.fontTip.length; i++) {
			fontSizeList.add(new EncodingFormat(i, listTip[i]));
		}
		contentView.findViewById(R.id.rl_text_s).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initFontSize();
			}
		});

		contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps the size index down, stopping at 0; the add button stops at the last index
				// of Global.fontTip. Both apply the new size straight away to the selected cells.
				currentFontIndex=Math.max(currentFontIndex - 1, 0);
				setFontSize(currentFontIndex, fontSizeList);
			}
		});
		contentView.findViewById(R.id.iv_font_size_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentFontIndex=Math.min(currentFontIndex + 1, Global.fontTip.length - 1);
				setFontSize(currentFontIndex, fontSizeList);
			}
		});

		/*对齐方式*/
		radioGroupH =contentView.findViewById(R.id.radio2);
		int  childCount=radioGroupH.getChildCount();
		for (int i=0;i<childCount;i++){
			// Each alignment button stores its own tag string for every selected cell in
			// textModemap. bindElement later uses that value as a child index of this group, so
			// each child's tag has to match its position.
			radioGroupH.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (_element == null){
						return;
					}
					if(_element.isselected==false)return;
					TableElement table=(TableElement)_element;
					String[] array=table.callarray.split("\\|");
					if(array.length>0){
						for (int itemCount = 0; itemCount < array.length; itemCount++) {
							if(array[itemCount].length()<=2)continue;
							array[itemCount] = array[itemCount].replace("(","");
							array[itemCount] = array[itemCount].replace(")","");
							table.textModemap.put(array[itemCount], v.getTag().toString());
						}
					}
					_element.init();
					DrawArea.dragView.invalidate();
					DrawArea.dragView.refreshImage();
				}
			});
		}

		/*B I U T*/
		boldCheck= contentView.findViewById(R.id.iv_bloder);
		italicCheck=contentView.findViewById(R.id.iv_italics);
		underlineCheck=contentView.findViewById(R.id.iv_underline);
		strikeCheck=contentView.findViewById(R.id.iv_delet_line);
		boldCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				String[] array=((TableElement)_element).callarray.split("\\|");
				for(int cr=0;cr<array.length;cr++) {
					if(array[cr].length()<=2)continue;
					array[cr] = array[cr].replace("(","");
					array[cr] = array[cr].replace(")","");
					String mapValue=((TableElement)_element).textBmap.get(array[cr]);
					int typeFont = mapValue != null ? Integer.valueOf(mapValue) : 0;
					// Each cell is toggled on its own: a stored 1 becomes 0 and anything else
					// becomes 1. Example: with one bold and one plain cell selected, a click swaps
					// them instead of making both bold. The italic, underline and strikethrough
					// handlers below follow the same rule with textImap, textUmap and textDmap.
					typeFont = typeFont == 1 ? 0 : 1;
					((TableElement)_element).textBmap.put(array[cr],String.valueOf(typeFont));
				}
				table.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});
		italicCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				String[] array=((TableElement)_element).callarray.split("\\|");
				for(int cr=0;cr<array.length;cr++) {
					if(array[cr].length()<=2)continue;
					array[cr] = array[cr].replace("(","");
					array[cr] = array[cr].replace(")","");
					String mapValue=((TableElement)_element).textImap.get(array[cr]);
					int typeFont = mapValue != null ? Integer.valueOf(mapValue) : 0;
					typeFont = typeFont == 1 ? 0 : 1;
					((TableElement)_element).textImap.put(array[cr],String.valueOf(typeFont));
				}
				table.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});
		underlineCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				String[] array=table.callarray.split("\\|");
				for(int cr=0;cr<array.length;cr++) {
					if(array[cr].length()<=2)continue;
					array[cr] = array[cr].replace("(","");
					array[cr] = array[cr].replace(")","");
					String mapValue=((TableElement)_element).textUmap.get(array[cr]);
					int typeFont = mapValue != null ? Integer.valueOf(mapValue) : 0;
					typeFont = typeFont == 1 ? 0 : 1;
					((TableElement)_element).textUmap.put(array[cr],String.valueOf(typeFont));
				}
				table.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});
		strikeCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				String[] array=((TableElement)_element).callarray.split("\\|");
				for(int cr=0;cr<array.length;cr++) {
					if(array[cr].length()<=2)continue;
					array[cr] = array[cr].replace("(","");
					array[cr] = array[cr].replace(")","");
					String mapValue=((TableElement)_element).textDmap.get(array[cr]);
					int typeFont = mapValue != null ? Integer.valueOf(mapValue) : 0;
					typeFont = typeFont == 1 ? 0 : 1;
					((TableElement)_element).textDmap.put(array[cr],String.valueOf(typeFont));
				}
				table.init();
				DrawArea.dragView.invalidate();
				DrawArea.dragView.refreshImage();
			}
		});

		/*行数*/
		textViewRows=contentView.findViewById(R.id.text_row);
		jian_row=contentView.findViewById(R.id.jian_row);
		jia_row=contentView.findViewById(R.id.jia_row);
		jian_colum=contentView.findViewById(R.id.jian_colum);
		jia_colum=contentView.findViewById(R.id.jia_colum);
		jian_row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				// Clearing callarray drops the cell selection whenever the row count is changed
				// with these buttons.
				table.callarray="";
				table.removeRow();
				textViewRows.setText(String.valueOf(table.rowcount));
				// After removeRow, the editor at the index equal to the new rowcount is removed.
				// When 4 rows become 3, that is the fourth and last row editor.
				ll_row_h.removeView(ll_row_h.getChildAt(table.rowcount));
			}
		});
		jia_row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				table.callarray="";
				// Adding stops at 20 rows, the same limit the row-count dialog enforces.
				if(table.rowcount>=20){
					return;
				}
				table.addRow();
				// The zoom listener is registered again so that scaled row heights reach the
				// editors in ll_row_h, including the one appended below. An index with no editor
				// is skipped.
				table.setZoomHChangedListener(new TableElement.ZoomHChangedListener() {
					@Override
					public void zoomRowH(int index,float num) {
						if(ll_row_h.getChildAt(index)==null)return;
						((LineSetView)ll_row_h.getChildAt(index)).setCurrentNum((int) num);
					}
				});
				textViewRows.setText(String.valueOf(table.rowcount));
				// addRows labels the new editor with the new count, which is its one-based row
				// number.
				addRows(table,table.rowcount);
			}
		});

		/*列数*/
		textViewCells=contentView.findViewById(R.id.text_4);
		jian_colum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				table.callarray="";
				table.removeColum();
				textViewCells.setText(String.valueOf(table.cellcount));
				// As with rows, the column editor at the index equal to the new cellcount is
				// removed.
				ll_colum_w.removeView(ll_colum_w.getChildAt(table.cellcount));
			}
		});
		jia_colum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				if(_element.isselected==false)return;
				TableElement table=(TableElement)_element;
				table.callarray="";
				// Columns are limited to 20, both here and in the column-count dialog.
				if(table.cellcount>=20){
					return;
				}
				table.addColum();
				table.setZoomWChangedListener(new TableElement.ZoomWChangedListener() {
					@Override
					public void zoomColumW(int index,float num) {
						if(ll_colum_w.getChildAt(index)==null)return;
						((LineSetView)ll_colum_w.getChildAt(index)).setCurrentNum((int) num);
					}
				});
				textViewCells.setText(String.valueOf(table.cellcount));
				addColums(table,table.cellcount);
			}
		});
		jia_w_fram=contentView.findViewById(R.id.jia_w_fram);
		jian_w_fram=contentView.findViewById(R.id.jian_w_fram);
		jia_h_fram=contentView.findViewById(R.id.jia_h_fram);
		jian_h_fram=contentView.findViewById(R.id.jian_h_fram);
		// The frame-size buttons and the numeric labels share the onClick switch at the end of the
		// class instead of having their own listeners.
		jia_w_fram.setOnClickListener(this);
		jian_w_fram.setOnClickListener(this);
		jia_h_fram.setOnClickListener(this);
		jian_h_fram.setOnClickListener(this);
		tv_width=contentView.findViewById(R.id.text_w);
		tv_height=contentView.findViewById(R.id.text_h);
		tv_width.setOnClickListener(this);
		tv_height.setOnClickListener(this);
		tv_width.setOnClickListener(this);
		tv_height.setOnClickListener(this);
		textViewLineWidth.setOnClickListener(this);
		textViewRows.setOnClickListener(this);
		textViewCells.setOnClickListener(this);
		llFormAttributes = contentView.findViewById(R.id.ll_form_attributes);
		llLatticeAttribute = contentView.findViewById(R.id.ll_lattice_attribute);

		//点击切换至整表属性
		contentView.findViewById(R.id.btn_selected_form).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (_element == null){
					return;
				}
				// Shows the whole-table panel and hides the per-cell panel. Clearing callarray
				// leaves the per-cell handlers with no keys, so they store nothing until cells are
				// selected again.
				llFormAttributes.setVisibility(View.VISIBLE);
				llLatticeAttribute.setVisibility(View.GONE);
				((TableElement)_element).callarray="";
				_element.init();
				DrawArea.dragView.invalidate();
			}
		});
	}

	/**
	 * Copies the static NewActivity.sys text into the content field without changing the element.
	 */
	public void setTxt(){
		textContent.setText(NewActivity.sys);
	}
		@Override
	public void bindElement(BaseElement _e) {
		// The table attribute layout is made visible on every call, even when the same element is
		// bound again.
		_context.setAttributeLayoutVisibility(R.id.layoutTableAttribute);
		DecimalFormat df = new DecimalFormat("0.0");
			// The full panel is rebuilt only when no element is bound yet or an element with a
			// different entityId arrives. Rebinding the same element skips straight to the refresh
			// below.
			if (_element == null || !_element.entityId.equals(_e.entityId)) {
				super.bindElement(_e);
				textContent.setText(_e._content);
				isprint.setChecked(_e.isPrinter==1);
				TableElement tableelement=(TableElement) _e;

				radio(tableelement);

				textViewLineWidth.setText(df.format(tableelement.strokeWidth));
				textViewRows.setText(String.valueOf(tableelement.rowcount));
				textViewCells.setText(String.valueOf(tableelement.cellcount));
				ll_row_h.removeAllViews();
				ll_colum_w.removeAllViews();
				// One LineSetView per row, labelled with its one-based number and started at the
				// current height cut to an int. An edit is raised to at least 1.0 and sent to
				// setRowHeight, whose callback writes the resulting height back into the view.
				for(int i=0;i<tableelement.rowcount;i++) {
					LineSetView lineSetView=new LineSetView(_context,1);
					lineSetView.setIndex(String.valueOf(i+1));
					lineSetView.setCurrentNum(tableelement.rowHeights.get(i).intValue());
					lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
						@Override
						public void crease(float num) {
							float newHeight = Math.max(1.0f, num);
							tableelement.setRowHeight(lineSetView.getIndex()-1,
									newHeight,
									new TableElement.RowHColumWChangedListener() {
								@Override
								public void rowHChanged(Float newValue) {
									lineSetView.setCurrentNum(newValue.intValue());
								}
								@Override
								public void columWChanged(Float newValue) {

								}
							});
						}
					});
					ll_row_h.addView(lineSetView);
				}
				// Column editors mirror the row editors, but the edited width goes to
				// setColumWidth without the 1.0 floor.
				for(int i=0;i<tableelement.cellcount;i++) {
					LineSetView lineSetView=new LineSetView(_context,2);
					lineSetView.setIndex(String.valueOf(i+1));
					lineSetView.setCurrentNum(tableelement.columWidths.get(i).intValue());
					lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
						@Override
						public void crease(float num) {
							tableelement.setColumWidth(lineSetView.getIndex()-1, num, new TableElement.RowHColumWChangedListener() {
								@Override
								public void columWChanged(Float newValue) {
									lineSetView.setCurrentNum(newValue.intValue());
								}
								@Override
								public void rowHChanged(Float newValue) {
								}
							});
						}
					});
					ll_colum_w.addView(lineSetView);
				}
				// The zoom listeners keep the editors in step when the table itself rescales rows
				// or columns; an index with no editor is ignored.
				tableelement.setZoomHChangedListener(new TableElement.ZoomHChangedListener() {
					@Override
					public void zoomRowH(int index,float num) {
						if(ll_row_h.getChildAt(index)==null)return;
						((LineSetView)ll_row_h.getChildAt(index)).setCurrentNum((int) num);
					}
				});		
				tableelement.setZoomWChangedListener(new TableElement.ZoomWChangedListener() {	
					@Override
					public void zoomColumW(int index,float num) {
						if(ll_colum_w.getChildAt(index)==null)return;
						((LineSetView)ll_colum_w.getChildAt(index)).setCurrentNum((int) num);
					}
				});
			}
			_element = _e;
			refreshMirrorSetting();
			// Marks this element as the last selected one and clears the flag on every other
			// element in the drag view's list.
			_element.isLastSelected=true;
			for(BaseElement ele:DrawArea.dragView.lb.Elements){
				if(!ele.entityId.equals(_element.entityId))
				ele.isLastSelected=false;
			}
			// An element at 0,0 is moved to 10,10 when bound.
			if (_element.left == 0 && _element.top == 0) {
				_element.left = 10;
				_element.top = 10;
			}
			// Sizes are shown in display units: the stored size divided by the drag view's scale
			// and by 8. Example: width 400 at scale 2 shows 25.0.
			mWidth.setText(df.format(_element.width / DrawArea.dragView.lb.scale / 8));
			mHeight.setText(df.format(_element.height / DrawArea.dragView.lb.scale / 8));
			updateListener();
			// Font size, font name, alignment and character spacing shown here come from the
			// top-left selected cell. They fall back to the element's fontIndex and familyName, to
			// alignment 0 and to spacing 0.0.
			String selectedPosition = getSelectedPosition();
			int  curIndex = _element.fontIndex;
			String mapValue;
			mapValue=((TableElement)_element).textsizemap.get(selectedPosition);
			curIndex = !TextUtils.isEmpty(mapValue) ? Integer.valueOf(mapValue) : curIndex;
		if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
			textViewfontSize.setText(Global.fontTip[curIndex]);
		} else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
			textViewfontSize.setText(Global.fontTip[curIndex]);
		} else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
			textViewfontSize.setText(Global.fontTipTw[curIndex]);
		} else {
			textViewfontSize.setText(Global.fontTipUs[curIndex]);
		}

			mapValue=((TableElement)_element).textFontName.get(selectedPosition);
			String typeFontName= TextUtils.isEmpty(mapValue) ? _element.familyName : mapValue;
			textViewfont.setText(TextUtils.isEmpty(typeFontName) ? _context.getString(R.string.default_font) : typeFontName);

			mapValue=((TableElement)_element).textModemap.get(selectedPosition);
			int positionAlignment = !TextUtils.isEmpty(mapValue) ? Integer.valueOf(mapValue) : 0;
			// The stored alignment value is used directly as a child index of radioGroupH.
			radioGroupH.check( radioGroupH.getChildAt(positionAlignment).getId());

			mapValue=((TableElement)_element).textlinemap.get(selectedPosition);
			mapValue= TextUtils.isEmpty(mapValue) ? "0.0" : mapValue;
			textViewCellSpace.setText(df.format(Float.valueOf(mapValue)));
		((TableElement)_element).setOnSelecting(new TableElement.OnSelecting() {
			@Override
			public void onSelecting(String index) {
				if (_element == null){
					return;
				}
				// Runs on each cell selection: reloads every per-cell control from the top-left
				// selected cell and switches to the per-cell panel.
				String selectedPosition = getSelectedPosition();
				String mapValue;
				int textSize = _element.fontIndex;

				mapValue=((TableElement) _element).textsizemap.get(selectedPosition);
				textSize = !TextUtils.isEmpty(mapValue) ? Integer.valueOf(mapValue) : textSize;
				String content=((TableElement) _element).contentmap.get(selectedPosition);
				// currentFontIndex follows the selected cell, so the size step buttons continue
				// from that cell's size.
				currentFontIndex = textSize;

				if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
					textViewfontSize.setText(Global.fontTip[textSize]);
				} else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
					textViewfontSize.setText(Global.fontTip[textSize]);
				} else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
					textViewfontSize.setText(Global.fontTipTw[textSize]);
				} else {
					textViewfontSize.setText(Global.fontTipUs[textSize]);
				}

				mapValue=((TableElement) _element).textRowmap.get(selectedPosition);
				mapValue = TextUtils.isEmpty(mapValue) ? "0.0" : mapValue;
				lineSpacing.setText(df.format(Float.valueOf(mapValue)));

				mapValue=((TableElement) _element).textlinemap.get(selectedPosition);
				mapValue = TextUtils.isEmpty(mapValue) ? "0.0" : mapValue;
				textViewCellSpace.setText(df.format(Float.valueOf(mapValue)));
				textContent.setText(content);

				mapValue=((TableElement) _element).textBmap.get(selectedPosition);
				// A style flag counts as on only when the stored value is exactly 1; a missing
				// entry means off.
				int textB= mapValue != null ? Integer.valueOf(mapValue) : 0;
				boldCheck.setChecked(textB==1);

				mapValue=((TableElement) _element).textImap.get(selectedPosition);
				int textI=mapValue != null ? Integer.valueOf(mapValue) : 0;
				italicCheck.setChecked(textI==1);

				mapValue=((TableElement) _element).textUmap.get(selectedPosition);
				int textU=mapValue != null ? Integer.valueOf(mapValue) : 0;
				underlineCheck.setChecked(textU==1);

				mapValue=((TableElement) _element).textDmap.get(selectedPosition);
				int textD=mapValue != null ? Integer.valueOf(mapValue) : 0;
				strikeCheck.setChecked(textD==1);

				mapValue=((TableElement) _element).textFontName.get(selectedPosition);
				// Unlike the first refresh in bindElement, a cell without a stored font shows the
				// default-font label rather than the element's familyName.
				String typeFontName=TextUtils.isEmpty(mapValue) ? _context.getString(R.string.default_font) : mapValue;
				textViewfont.setText(typeFontName);

				mapValue=((TableElement)_element).textInputMode.get(selectedPosition);
				int textInputMode=!TextUtils.isEmpty(mapValue) ? Integer.valueOf(mapValue) : 0;
				// Any input mode above 0 selects the data-source layout; 0, a missing value or an
				// empty value selects manual input with the step field.
				radioGroupInputMode.check(textInputMode > 0 ? R.id.radio3_btn3 : R.id.radio3_btn1);
				if(textInputMode <= 0) {
					radioGroupInputMode.check(R.id.radio3_btn1);
					rl_dibian.setVisibility(View.VISIBLE);
					llNow.setVisibility(View.VISIBLE);
					llFileName.setVisibility(View.GONE);
					llDataListing.setVisibility(View.GONE);
					llJumpPage.setVisibility(View.GONE);
					// The step value comes from textDdStep and shows as 0 when none is stored.
					mapValue = ((TableElement) _element).textDdStep.get(selectedPosition);
					mapValue= TextUtils.isEmpty(mapValue) ? "0" : mapValue;
					textViewdibian.setText(mapValue);
				} else {
					radioGroupInputMode.check(R.id.radio3_btn3);
					rl_dibian.setVisibility(View.GONE);
					llNow.setVisibility(View.GONE);
					llFileName.setVisibility(View.VISIBLE);
					// The data-source rows appear only when the drag view has a loaded Excel
					// source with at least one row.
					if (DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {
						llDataListing.setVisibility(View.VISIBLE);
						llJumpPage.setVisibility(View.VISIBLE);
						tvFileName.setText(DrawArea.dragView.excelFileName);
						mapValue = ((TableElement) _element).textExcelColIndex.get(selectedPosition);
						int listingIndex = !TextUtils.isEmpty(mapValue) ? Integer.valueOf(mapValue) : 0;
						// Row 0 of the source supplies the column names, so the stored column
						// index picks the header shown. An index past the end of the header row
						// shows an empty name.
						if (DrawArea.dragView.lb.excelDataSource.size() > 0 && DrawArea.dragView.lb.excelDataSource.get(0).size() > listingIndex) {
							mapValue = DrawArea.dragView.lb.excelDataSource.get(0).get(listingIndex);
							tvDataListingName.setText(TextUtils.isEmpty(mapValue) ? "" : mapValue);
						} else {
							tvDataListingName.setText("");
						}
						mapValue = ((TableElement) _element).textExcelRowIndex.get(selectedPosition);
						// A stored row index below 1, or none at all, counts as 1, and the total
						// excludes the header row. Example: a source of 11 rows with no stored
						// index shows "1/10".
						int curRowIndex = !TextUtils.isEmpty(mapValue) && Integer.valueOf(mapValue) >= 1 ? Integer.valueOf(mapValue) : 1;
						tv_datapages.setText(curRowIndex + "/" + (DrawArea.dragView.lb.excelDataSource.size() - 1));
					}
				}
				llFormAttributes.setVisibility(View.GONE);
				llLatticeAttribute.setVisibility(View.VISIBLE);
			}
		});
		// Sets the edit-mode radio from isMunSelect. RadioGroup.check calls onCheckedChanged when
		// the checked button changes, which applies the mode and enables or disables merge and
		// split.
		radioSlect.check(((TableElement)_element).isMunSelect==0?R.id.rb1:R.id.rb2);
	}
	/**
	 * Returns the top-left corner of the selection as "x,y": the smallest x and the smallest y
	 * among the selected cells, each chosen separately. It returns "" when nothing is bound or
	 * callarray is empty. Example: "(2,3)|(1,4)" gives x values 2,1 and y values 3,4, so the
	 * result is "1,3".
	 */
	@Override
	public String getSelectedPosition() {
		if (_element == null){
			return "";
		}
		String selectedPosition = "";
		if(!TextUtils.isEmpty(((TableElement)_element).callarray)){
			String[] items=((TableElement)_element).callarray.split("\\|");
			if(items!=null&&items.length>0){
				ArrayList<String> lsX=new ArrayList<>();
				ArrayList<String> lsY=new ArrayList<>();

				for(int itemCount=0;itemCount<items.length;itemCount++) {
					if(items[itemCount].length()<=2)continue;
					items[itemCount] = items[itemCount].replace("(","");
					items[itemCount] = items[itemCount].replace(")","");
					String[] rowColumn = items[itemCount].split(",");
					lsX.add(rowColumn[0]);
					lsY.add(rowColumn[1]);
				}
				// Both lists are sorted into descending order by swapping whenever an earlier
				// value is smaller, so the last element is the minimum. Empty strings are left out
				// of the comparisons.
				for(int itemCount=0;itemCount<lsX.size();itemCount++){
					String cof=null;
					for(int j=itemCount+1;j<lsX.size();j++) {
						if (TextUtils.isEmpty(lsX.get(itemCount)))continue;
						if (TextUtils.isEmpty(lsX.get(j)))continue;
						if(Integer.valueOf(lsX.get(itemCount))<Integer.valueOf(lsX.get(j))) {
							cof=lsX.get(j);
							lsX.set(j, lsX.get(itemCount));
							lsX.set(itemCount, cof);
							Log.i("Tag","xxxxxxxxxxxxxxxx"+itemCount+"--"+j);
						}
					}
				}
				for(int itemCount=0;itemCount<lsY.size();itemCount++){
					String cof=null;
					for(int j=itemCount+1;j<lsY.size();j++) {
						if (TextUtils.isEmpty(lsY.get(itemCount)))continue;
						if (TextUtils.isEmpty(lsY.get(j)))continue;
						if(Integer.valueOf(lsY.get(itemCount))<Integer.valueOf(lsY.get(j))) {
							cof=lsY.get(j);
							lsY.set(j, lsY.get(itemCount));
							lsY.set(itemCount, cof);
							Log.i("Tag","yyyyyyyyyyyyyyy"+itemCount+"--"+j);
						}	
					}
				}
				// The corner is built from separate minima, so it need not be one of the selected
				// cells, as "1,3" shows in the example above.
				selectedPosition=lsX.get(lsX.size()-1)+","+lsY.get(lsY.size()-1);
			}
		}
		return selectedPosition;
	}

	/**
	 * Appends one column editor labelled i and preset to the table's mColumWidth. Its edits go to
	 * setColumWidth for column i-1, and the callback writes back the width actually applied.
	 */
	void addColums(final TableElement table,int i) {
		final LineSetView lineSetView=new LineSetView(_context,2);
		lineSetView.setIndex(String.valueOf(i));
		lineSetView.setCurrentNum((int) table.mColumWidth);
		lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
			@Override
			public void crease(float num) {
				table.setColumWidth(lineSetView.getIndex() - 1, num, new TableElement.RowHColumWChangedListener() {
					@Override
					public void columWChanged(Float newValue) {
						lineSetView.setCurrentNum(newValue.intValue());
					}

					@Override
					public void rowHChanged(Float newValue) {
					}
				});
			}
		});
		ll_colum_w.addView(lineSetView);
	}
	/**
	 * Row counterpart of addColums: it is preset to mRowHeight and uses setRowHeight. Unlike the
	 * row editors built in bindElement, it passes edits on without the 1.0 floor.
	 */
	void addRows(final TableElement table,int i) {
		final LineSetView lineSetView=new LineSetView(_context,1);
		lineSetView.setIndex(String.valueOf(i));
		lineSetView.setCurrentNum((int) table.mRowHeight);
		lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
			@Override
			public void crease(float num) {
				table.setRowHeight(lineSetView.getIndex() - 1, num, new TableElement.RowHColumWChangedListener() {
					@Override
					public void rowHChanged(Float newValue) {
						lineSetView.setCurrentNum(newValue.intValue());
					}

					@Override
					public void columWChanged(Float newValue) {
					}
				});
			}
		});
		ll_row_h.addView(lineSetView);
	}

	/**
	 * Sets the selected cell's text from outside the panel. It updates the content field, the
	 * cell's contentmap entry and _content, then redraws.
	 */
	public void Currency(String value) {
		if (_element == null){
			return;
		}
		textContent.setText(value);
		TableElement table = (TableElement) _element;
		if(table!=null) {
			table.contentmap.put(getSelectedPosition(),value);
			_element._content = value;
		}
		_element.init();
		DrawArea.dragView.invalidate();
	}

	/**
	 * Applies a font to every selected cell, storing the Typeface in textFont and its name in
	 * textFontName. The name is what the panel later shows and what the font dialog starts from.
	 */
	public void refreshFonts(String fontFileName, Typeface typeface) {
		if (_element == null){
			return;
		}
		if(_element.isselected==false)return;
		String[] array=((TableElement)_element).callarray.split("\\|");
		for(int crs=0;crs<array.length;crs++){
			if(array[crs].length()<=2)continue;
			array[crs] = array[crs].replace("(","");
			array[crs] = array[crs].replace(")","");
			((TableElement) _element).textFont.put(array[crs], typeface);
			((TableElement) _element).textFontName.put(array[crs], fontFileName);
		}
		textViewfont.setText(fontFileName);
		_element.init();
		DrawArea.dragView.invalidate();
	}
	/**
	 * Shows the font size picker for the selected cells.
	 */
	public void initFontSize() {
		if (_element == null){
			return;
		}
		// The dialog starts on the top-left cell's stored size or on the element's fontIndex. That
		// index is saved in currentFontIndex before the dialog opens.
		String selectedPosition = getSelectedPosition();
		int  curIndex = _element.fontIndex;
		String mapValue;
		mapValue=((TableElement)_element).textsizemap.get(selectedPosition);
		curIndex = !TextUtils.isEmpty(mapValue) ? Integer.valueOf(mapValue) : curIndex;
		currentFontIndex=curIndex;
		new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1),
				curIndex, fontSizeList, new RadioFontSizeUtilDialog.OnOptionsSelect() {
			@Override
			public void onOptionsSelect(int options1) {
				setFontSize(options1, fontSizeList);
				currentFontIndex=options1;
			}

			// Each change in the picker is applied at once as a preview. Confirm keeps it and
			// updates currentFontIndex; cancel reapplies the index saved when the dialog opened.
			@Override
			public void onOptionsSelectChanged(int position) {
				setFontSize(position, fontSizeList);
			}

			@Override
			public void onCanceled(View view) {
				setFontSize(currentFontIndex, fontSizeList);
			}
		}).show();
	}

	/**
	 * Writes the size index into textsizemap for each selected cell, then recomputes and redraws;
	 * the index must lie within the tip arrays. The label follows the same locale order as
	 * elsewhere.
	 */
	void setFontSize(int index, ArrayList<EncodingFormat> list) {
		if (_element == null){
			return;
		}
		if(_element.isselected==false)return;
		String[] array=((TableElement)_element).callarray.split("\\|");
		for(int crs=0;crs<array.length;crs++){
			if(array[crs].length()<=2)continue;
			array[crs] = array[crs].replace("(","");
			array[crs] = array[crs].replace(")","");
			((TableElement)_element).textsizemap.put(array[crs], String.valueOf(index));
		}
		_element.setFontSize();
		_element.init();
		DrawArea.dragView.invalidate();
		if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
			     textViewfontSize.setText(Global.fontTip[index]);
				} else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
					textViewfontSize.setText(Global.fontTip[index]);
				} else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
					textViewfontSize.setText(Global.fontTipTw[index]);
				} else {
					textViewfontSize.setText(Global.fontTipUs[index]);
				}
	}
	/**
	 * Removes any click listener from ll_attrs and makes the print box and every step button
	 * clickable again.
	 */
	@Override
	public void updateListener() {
		if (_element == null){
			return;
		}
		ll_attrs.setOnClickListener(null);
		isprint.setClickable(true);
		jian_j.setClickable(true);
		jia_j.setClickable(true);
		jian_row.setClickable(true);
		jia_row.setClickable(true);
		jian_colum.setClickable(true);
		jia_colum.setClickable(true);
		jia_w_fram.setClickable(true);
		jian_w_fram.setClickable(true);
		jia_h_fram.setClickable(true);
		jian_h_fram.setClickable(true);
	}

	/**
	 * Shared handler for the frame buttons and numeric labels. Labels open an input dialog; the
	 * frame buttons change width or height by one scale step and reinitialise. After any case the
	 * view redraws and sendNoitcs is called with the element.
	 */
	@Override
	public void onClick(View v) {
		if (_element == null){
			return;
		}
		if(_element.isselected==false)return;
		switch (v.getId()) {
		case R.id.text_w:
			showDialog(tv_width,_context.getResources().getString(R.string.Locationandsize),
					_context.getResources().getString(R.string.Plasew), 5);
			break;
		case R.id.text_h:
			showDialog(tv_height,_context.getResources().getString(R.string.Locationandsize),
					_context.getResources().getString(R.string.Plaseh), 5);
			break;
		case R.id.jian_w_fram:
			// When the element's scale equals the drag view's scale, one click changes the shown
			// size by 0.125, since the display divides by scale and by 8.
			_element.width -= 1 * _element.scale;
			_element.init();
			break;
		case R.id.jia_w_fram:
			_element.width += 1 * _element.scale;
			_element.init();
			break;
		case R.id.jian_h_fram:
			_element.height -= 1 * _element.scale;
			_element.init();
			break;
		case R.id.jia_h_fram:
			_element.height += 1 * _element.scale;
			_element.init();
			break;
		case R.id.text_j:
			showDialog(textViewLineWidth,_context.getResources().getString(R.string.rectangle_set5),
					_context.getResources().getString(R.string.qsrxtkd), 4);
			break;
		case R.id.text_4:
			showDialog(textViewCells,_context.getResources().getString(R.string.Column_quantity),
					_context.getResources().getString(R.string.please_enter_number_columns), 2);
			break;
		case R.id.text_row:
			showDialog(textViewRows,_context.getResources().getString(R.string.Line_quantity),
					_context.getResources().getString(R.string.please_enter_the_number), 2);
			break;
		default:
			break;
		}
		DrawArea.dragView.invalidate();
		DrawArea.dragView.sendNoitcs(_element);
	}
	/**
	 * Opens a numeric dialog prefilled with the label's text, passing type through to
	 * TagAttributeInputDialog. On confirm an empty value changes nothing. Otherwise the label's id
	 * decides how the value is clamped and applied, then the element is reinitialised, redrawn and
	 * sent to sendNoitcs.
	 */
	private void showDialog(final TextView textView,String title,String message,int type) {
		new TagAttributeInputDialog(_context,title,message, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
				textView.getText().toString(),type,
				new TagAttributeInputDialog.OnInputDialogComfirm() {
					@Override
					public void onInputDialogComfirm(String value) {
						if (_element == null){
							return;
						}
						if (!TextUtils.isEmpty(value)) {
						int id=textView.getId();
						DecimalFormat decimalFormat=new DecimalFormat("0.0");
						String decimalValue=decimalFormat.format(Float.parseFloat(value));
						switch (id) {
						case R.id.text_w:
							TableElement tableElement=(TableElement)_element;
							// Width is bounded above by the room to the right of the element and
							// below by the column count. Example: a drag view 800 wide, left 10
							// and scale 2 give (800-10-8)/8/2 = 48.875.
							float maxWidth =(DrawArea.dragView.getWidth()-_element.left-8)/8/_element.scale;
							if(Float.parseFloat(value)>maxWidth){
								decimalValue=String.valueOf(maxWidth);
							}else if(Float.parseFloat(value)<tableElement.cellcount){
								decimalValue=String.valueOf(tableElement.cellcount);
							}
							tv_width.setText(decimalValue);
							float oldWidth =_element.width;
							_element.width =Float.parseFloat(decimalValue)*8*_element.scale;
							// Column widths are rescaled by new width / old width, and each is
							// kept at least 8 × the drag view's scale. Example: widening from 400
							// to 600 turns a column of 100 into 150.
							for(int i=0; i<tableElement.columWidths.size(); i++){
								Float value1=tableElement.columWidths.get(i)/oldWidth* tableElement.width;
								value1=value1<8*DrawArea.dragView.lb.scale?8*DrawArea.dragView.lb.scale:value1;
								tableElement.columWidths.set(i,value1);
							}
							break;
						case R.id.text_h:
							TableElement tableElement1=(TableElement)_element;
							// Height follows the same rule, using the room below the element, the
							// row count as the minimum, and proportional rescaling of the row
							// heights.
							float maxHeight = (DrawArea.dragView.getHeight() - _element.top-8)/8/_element.scale;
							if(Float.parseFloat(value)>maxHeight){
								decimalValue=String.valueOf(maxHeight);
							}else if(Float.parseFloat(value)<tableElement1.rowcount){
								decimalValue=String.valueOf(tableElement1.rowcount);
							}
							tv_height.setText(decimalValue);
							float oldHeight=_element.height;
							_element.height=Float.parseFloat(decimalValue)*8*_element.scale;
							for(int i=0; i<tableElement1.rowHeights.size(); i++){
								Float value1=tableElement1.rowHeights.get(i)/oldHeight* tableElement1.height;
								value1=value1<8*DrawArea.dragView.lb.scale?8*DrawArea.dragView.lb.scale:value1;
								tableElement1.rowHeights.set(i,value1);
							}
							break;
						case R.id.text_j:
							// The stroke width is capped at the smaller average cell side, as in
							// the plus button, and then kept within 0.1..99.
							float allowWidth=(_element.width/8/_element.scale)/((TableElement)_element).cellcount;
							float allowHeight=(_element.height/8/_element.scale)/((TableElement)_element).rowcount;
							allowWidth= allowWidth>allowHeight?allowHeight:allowWidth;
							float lineWidth=Float.parseFloat(decimalValue);
							lineWidth=lineWidth>allowWidth?allowWidth:lineWidth;
							lineWidth=lineWidth>99?99:lineWidth<0.1?0.1f:lineWidth;
							((TableElement)_element).strokeWidth=lineWidth;
							textViewLineWidth.setText(decimalFormat.format(lineWidth));
							_element.init();
							DrawArea.dragView.invalidate();
							break;
						case R.id.text_row:
							// Row count input is cut to an int, raised to at least 1 and limited
							// to 20, with a toast in both cases; 2.9 becomes 2.
							float rowValue=Float.parseFloat(value);
							int row=(int) rowValue;
							if(row<1){
								ToastUtils.show(_context.getString(R.string.delete_table_row_limit_min));
								row=1;
							}
							if(rowValue>20){
								ToastUtils.show(_context,_context.getString(R.string.the_number_of_rows_cannot_exceed_20));
								row=20;
							}
							TableElement tableElement3=(TableElement)_element;
							if(tableElement3.rowcount>row){
								int rcout=tableElement3.rowcount;
								// Shrinking removes editors at indices from rowcount down to row,
								// leaving the first row editors; 5 to 3 removes indices 4 and 3.
								// Growing appends editors labelled rowcount+1 up to the new count,
								// so 3 to 5 adds editors 4 and 5. setRow then applies the count to
								// the table.
								while (rcout>= row){	
								   ll_row_h.removeView(ll_row_h.getChildAt(rcout));
								   rcout--;
								}
							}else if(tableElement3.rowcount<row){
								int rcout=tableElement3.rowcount;
								while (++rcout<= row){	
									addRows(((TableElement)_element),rcout);
								}
							}
							((TableElement)_element).setRow(row);
							textViewRows.setText( String.valueOf(((TableElement)_element).rowcount));
							break;
						case R.id.text_4:
							// Columns use the same truncation, the same 1..20 limits and the same
							// editor adjustments, and setColum then applies the count.
							float columValue=Float.parseFloat(value);
							int colum=(int) columValue;
							if(colum<1){
								ToastUtils.show(_context.getString(R.string.delete_table_column_limit_min));
								colum=1;
							}
							if(columValue>20){
								ToastUtils.show(_context,_context.getString(R.string.number_of_columns_cannot_exceed_20));
								colum=20;
							}
							TableElement tableElement4=(TableElement)_element;
							if(tableElement4.cellcount>colum){
								int ccout=tableElement4.cellcount;
								while (ccout>= colum){	
									ll_colum_w.removeView(ll_colum_w.getChildAt(ccout));
									ccout--;
								}
							}else if(tableElement4.cellcount<colum){
								int ccout=tableElement4.cellcount;
								while (++ccout<= colum){	
									addColums(((TableElement)_element),ccout);
								}
							}
						    ((TableElement)_element).setColum(colum);
							textViewCells.setText( String.valueOf(((TableElement)_element).cellcount));
							break;
						default:
							break;
						}
						_element.init();
						DrawArea.dragView.invalidate();
						DrawArea.dragView.sendNoitcs(_element);
						}
					}
				});
	}

}
