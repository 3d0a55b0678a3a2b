/*
 * Attribute panel for a one-dimensional barcode element in the label editor. The constructor wires
 * listeners onto views inflated in contentView, and bindElement loads a BarCodeElementYY into
 * those widgets. Each handler writes one change onto the shared _element, calls init() so the
 * element rebuilds itself, then invalidates and refreshes DrawAreaYY.dragView. Content can come
 * from the text input dialog, the scan/speech/picture menu, or Currency; encoding changes go
 * through B1d, which converts between list positions and stored formats and checks content against
 * the format. Most handlers dereference _element, so bindElement must have supplied one before the
 * user can act.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.RadioFontSizeUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.Ocr;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.Speech;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.DialogFontSelect;
import com.nornenix.app.view.SeekbarWarpper;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.tool.B1d;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.BarCodeElementYY;
import com.nornenix.app.view.stv2.tool2.GlobalYY;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class B1DAttrYY2 extends BaseAttrYY4 implements View.OnClickListener {

    /**
     * Field initializers run after the super constructor returns, so the inherited contentView is
     * already available here.
     */
    LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);
    private DialogFontSelect fontSelect;//字体选择
    /**
     * Pattern "0.0" always prints one decimal place, e.g. 7 becomes "7.0" and 2.5 becomes "2.5".
     */
    private NumberFormat decimalFormat;
    private final TextView tvEncodingFormat;
    private LinearLayout ll_content = contentView.findViewById(R.id.ll_content);
    private LinearLayout ll_style = contentView.findViewById(R.id.ll_style);
    private SeekbarWarpper seekFontSize;
    /**
     * Position in this list equals the tag passed to each EncodingFormat. initEncodingFormat and
     * bindElement both index it by that position.
     */
    final ArrayList<EncodingFormat> list;
    RadioGroup radioGroupH;
    TextView textViewfont;
    private ImageView ivTextDirectionLtr;
    private ImageView ivTextDirectionVer;
    private ImageView ivTextDirectionHor;
    private ImageView ivStyleBold;
    private ImageView ivStyleItalics;
    private ImageView ivStyleUnderline;
    private ImageView ivStyleDeletLine;

    /**
     * Starts on the content tab: ll_content is shown and ll_style hidden, matching the default tab
     * of the radio group below.
     */
    public B1DAttrYY2(NewActivityYY context) {
        super(context, R.id.yi_layout_yy1, true);
        ll_content.setVisibility(View.VISIBLE);
        ll_style.setVisibility(View.GONE);
        RelativeLayout rlEncodingFormat = contentView.findViewById(R.id.rl_encoding_format);
        tvEncodingFormat = contentView.findViewById(R.id.tv_encoding_format);
        // Insertion order matters. onOptionsSelect reads list.get(type), and bindElement reads
        // list.get(s) with s from B1d, so reordering entries would show or apply the wrong format.
        list = new ArrayList<>();
        list.add(new EncodingFormat(0, _context.getString(R.string.code128)));
        list.add(new EncodingFormat(1, _context.getString(R.string.code39)));
        list.add(new EncodingFormat(2, _context.getString(R.string.code_codabar)));
        list.add(new EncodingFormat(3, _context.getString(R.string.ean_8)));
        list.add(new EncodingFormat(4, _context.getString(R.string.ean_13)));
        list.add(new EncodingFormat(5, _context.getString(R.string.upc_a)));
        list.add(new EncodingFormat(6, _context.getString(R.string.jan_13)));

        rlEncodingFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEncodingFormat();//条码类型

            }
        });
        decimalFormat = new DecimalFormat("0.0");
        RadioGroup radioGroup = contentView.findViewById(R.id.rg_time_layout);
        // Two-tab switch: the format button shows the content section, and any other checked id
        // shows the style section.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_time_layout_format) {
                    ll_content.setVisibility(View.VISIBLE);
                    ll_style.setVisibility(View.GONE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    ll_style.setVisibility(View.VISIBLE);
                }
            }
        });
        ivTextDirectionLtr = contentView.findViewById(R.id.iv_text_direction_ltr);
        ivTextDirectionHor = contentView.findViewById(R.id.iv_text_direction_hor);
        ivTextDirectionVer = contentView.findViewById(R.id.iv_text_direction_ver);
        // Menu positions are fixed: 0 scan, 1 speech, 2 picture recognition, matching the switch
        // in onItemClick.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                new DialogUtils4(_context, list, new DialogUtils4.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int index) {
                        switch (index) {
                            case 0:
                                // Only the scan entry is guarded against a repeated tap before
                                // launching the scanner with request code 9962.
                                if (CheckDoubleClick.isDoubleClick(view)) {
                                    return;
                                }
                                ScanCodeUtils.startScan(_context, 9962);
                                break;
                            case 1:
                                new Speech().setOnVoiceInputListener(_context, textContent,
                                        new Speech.OnSuccessfulRecognition() {
                                            @Override
                                            public void onSuccessfulRecognition(String result) {
                                                // For BAR_CODE elements, an empty string from the
                                                // rule check aborts the update. Otherwise the
                                                // recognized text itself, not newContent, is stored
                                                // as the content.
                                                if (_element.type == ElementType.BAR_CODE) {
                                                    final String newContent = B1d.getNewContentWithjudgeContentRule(
                                                            _element.bformat, _context, _element._context, result, true);
                                                    if (newContent.isEmpty()) {
                                                        return;
                                                    }
                                                }
                                                _element._content = result;
                                                // The speech path records an operation before
                                                // init(). The text dialog path below calls
                                                // resetTextByRecord instead.
                                                addOperateRecord();
                                                _element.init();
                                                DrawAreaYY.dragView.invalidate();
                                                DrawAreaYY.dragView.refreshImage();
                                            }
                                        });
                                break;
                            case 2:
                                // Picture recognition is started with request code 7532. This
                                // listener does not handle its result.
                                new Ocr().takePhoto(_context, 7532);
                                break;
                        }
                    }
                });
            }
        });
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dialog opens without a bound element that is currently selected.
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                final TextView fv = (TextView) v;
                TagAttributeInputDialog tagAttributeInputDialog = new TagAttributeInputDialog(_context,"","",-1,
                        _context.getString(R.string.one_dimensional_code_display_character),_element._content,-1,
                        new TagAttributeInputDialog.OnInputDialogComfirm(){
                            @Override
                            public void onInputDialogComfirm(String result) {

                                // Selection is checked again on confirm because the element can be
                                // deselected while the dialog is open.
                                if (!_element.isselected) {
                                    return;
                                }
                                // Empty input or more than 80 characters is rejected with a toast,
                                // e.g. an 81-character string never reaches the element.
                                if (TextUtils.isEmpty(result) || result.length() > 80) {
                                    ToastUtils.show(_context, _context.getString(R.string.cannot_generate_one_dimensional_code));
                                    return;
                                }
                                if (_element.type == ElementType.BAR_CODE) {
                                    final String newContent = B1d.getNewContentWithjudgeContentRule(_element.bformat,
                                            _context, _element._context, result, true);
                                    if (newContent.isEmpty()) {
                                        return;
                                    }
                                }
                                _element._content = result;
                                resetTextByRecord(result,tv_datapages);
                                _element.init();
                                DrawAreaYY.dragView.invalidate();
                                DrawAreaYY.dragView.refreshImage();
                                // fv is the clicked TextView, so the panel shows exactly the text
                                // that was stored.
                                fv.setText(result);

                            }

                        });
            }
        });
        textViewfont = contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The font dialog is created once and reused. On later opens, resetSelectFont
                // moves its selection to the element's current family.
                if (fontSelect == null) {
                    fontSelect = new DialogFontSelect(_context, _element.familyName,
                            new DialogFontSelect.OnSelectListener() {
                                @Override
                                public void onSelect(Font font) {
                                    if (!_element.isselected) {
                                        return;
                                    }
                                    // Locked elements (isLock == 1) ignore the choice. Picking the
                                    // font already in use returns early, so no operation record is
                                    // added.
                                    if (_element.isLock ==1) {
                                        return;
                                    }
                                    if (TextUtils.equals(font.getName(), _element.familyName)) {
                                        return;
                                    }
                                    _element.familyName = font.getName();
                                    // The typeface is rebuilt from the new family name before
                                    // init(), which redraws the element with it.
                                    _element.typeface = FontUtil.createTypeface(_element.familyName);
                                    textViewfont.setText(_element.familyName);
                                    addOperateRecord();
                                    _element.init();
                                    DrawAreaYY.dragView.invalidate();
                                    DrawAreaYY.dragView.refreshImage();
                                }
                            });
                } else {
                    fontSelect.resetSelectFont(_element.familyName);
                }
                fontSelect.show();

            }
        });
        seekFontSize = contentView.findViewById(R.id.sw_fond_size);
        // At construction time _element may still be null, so the slider starts at index 7. The
        // seek bar's maximum is the last index of FONT_FAMILY_SIZE.
        int fontSize;
        if (_element != null) {
            fontSize = _element.fontIndex;
        } else {
            fontSize = 7;
        }
        seekFontSize.initParameters(_context.getString(R.string.fint_size_lable), GlobalYY.FONT_FAMILY_SIZE.length - 1,
                fontSize, decimalFormat.format(fontSize));
        seekFontSize.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int position, boolean isSeekEnd) {
                // isSeekEnd is passed as addRecord, so only the end of a drag adds an undo record,
                // not each intermediate step.
                resetFontSize(position, isSeekEnd);
            }
        });

        radioGroupH = contentView.findViewById(R.id.radio_text_mode);
        // Each radio child's tag must parse as an integer. That integer becomes textMode, and
        // initAttrs checks the child at index textMode, so child order and tags must agree.
        int childCount = radioGroupH.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = radioGroupH.getChildAt(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This skips unselected elements but, unlike the style toggles, does not add
                    // an operation record.
                    if (!_element.isselected) {
                        return;
                    }
                    ((BarCodeElementYY) _element).textMode = Integer.parseInt(v.getTag().toString());
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            });
        }
        ivStyleBold = contentView.findViewById(R.id.iv_style_bold);
        ivStyleItalics = contentView.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = contentView.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = contentView.findViewById(R.id.iv_style_delet_line);

    }
    /**
     * STEP_DOWN and STEP_UP nudge the index by one; any other value is taken as an absolute index.
     * The result is clamped to the bounds of FONT_FAMILY_SIZE_REAL_ARR, e.g. index 0 with
     * STEP_DOWN gives -1, which clamps back to 0.
     */
    private void resetFontSize(int position, boolean addRecord) {
        if (position == SeekbarWarpper.STEP_DOWN) {
            _element.fontIndex--;
        } else if (position == SeekbarWarpper.STEP_UP) {
            _element.fontIndex++;
        } else {
            _element.fontIndex = position;
        }
        _element.fontIndex = Math.max(0, Math.min(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR.length - 1, _element.fontIndex));
        resetFontSizeText();
        // setFontSize runs after clamping, so the element never reads an out-of-range index.
        _element.setFontSize();
        if (addRecord) {
            addOperateRecord();
        }
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    private void resetFontSizeText() {
        // Moves the slider to fontIndex and labels it with the real size looked up in
        // FONT_FAMILY_SIZE_REAL_ARR, formatted with one decimal.
        seekFontSize.resetCurrentValue(_element.fontIndex, decimalFormat.format(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[_element.fontIndex]));
    }
    /**
     * 选择条码类型
     */
    public void initEncodingFormat() {
        // s preselects the current format in the dialog. It is the list position derived from the
        // element's stored bformat.
        int s = B1d.changeBarcodeToSelectFormatFromServerFormat(_element.bformat);
        final RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(_context,
                _context.getString(R.string.encode2), s,
                list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelectChanged(int options1Item) {

            }

            @Override
            public void onOptionsSelect(int type) {
                // The chosen entry's tag is converted back to a stored format. The current content
                // is then checked against that format.
                int bformat = B1d.changeBarcodeToServerFormatFromSelectFormat(list.get(type).getTag());
                String newContent = B1d.getNewContentWithjudgeContentRule(bformat, _context
                        , _element._context, _element._content, true);
                // An empty result from the check leaves both the format and the content unchanged.
                if (newContent.isEmpty()) {
                    return;
                }
                // Unlike the other input paths, this one stores the adjusted newContent returned
                // by the check, and it shows that text in textContent too.
                _element._content = newContent;
                textContent.setText(newContent);
                _element.bformat = bformat;
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                tvEncodingFormat.setText(list.get(type).getName());
            }

            @Override
            public void onCanceled(View view) {

            }
        });
        dialog.show();
    }
    /**
     * Applies text supplied from outside this panel with the same BAR_CODE check as the speech
     * path, but adds no operation record.
     */
    public void Currency(String result) {
        if (_element.type == ElementType.BAR_CODE) {
            final String newContent = B1d.getNewContentWithjudgeContentRule(_element.bformat,
                    _context, _element._context, result, true);
            if (newContent.isEmpty()) {
                return;
            }
        }
        textContent.setText(result);
        _element._content = result;
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    @Override
    public void bindElement(BaseElement t) {
        super.bindElement(t);
        // Visibility is switched before the null check, so the barcode panel is selected even when
        // no element is bound.
        _context.setVisibility(ElementType.BAR_CODE);
        if (t == null) return;
        // initAttrs works on its argument, so it can run before _element is replaced.
        initAttrs((BarCodeElementYY) t);
        _element = t;
        int s = B1d.changeBarcodeToSelectFormatFromServerFormat(t.bformat);
        // Formats whose position falls outside the list leave the encoding label as it was.
        if (s < list.size()) {
            tvEncodingFormat.setText(list.get(s).getName());
        }
        // An element sitting at the origin is moved to (10, 10).
        if (t.left == 0 && t.top == 0) {
            t.left = 10;
            t.top = 10;
        }
        // updateListener returns when _element is null, so it must come after the assignment
        // above.
        updateListener();
        // Style icons show selected for any positive flag value.
        ivStyleBold.setSelected(t.fontBlod>0);
        ivStyleItalics.setSelected(t.fontItalic>0);
        ivStyleUnderline.setSelected(t.fontUnderline>0);
        ivStyleDeletLine.setSelected(t.fontDelete>0);
        // textPlace 0 selects the left icon and 1 selects the horizontal icon. Every other value
        // selects the vertical icon.
        if (((BarCodeElementYY) _element).textPlace==0){
            ivTextDirectionLtr.setSelected(true);
            ivTextDirectionHor.setSelected(false);
            ivTextDirectionVer.setSelected(false);
        }else if (((BarCodeElementYY) _element).textPlace==1){
            ivTextDirectionLtr.setSelected(false);
            ivTextDirectionHor.setSelected(true);
            ivTextDirectionVer.setSelected(false);
        }else {
            ivTextDirectionLtr.setSelected(false);
            ivTextDirectionHor.setSelected(false);
            ivTextDirectionVer.setSelected(true);
        }
        // The font label is refreshed last, from the bound element's fontIndex.
        resetFontSizeText();
    }
    private void initAttrs(BarCodeElementYY element) {
        radio(element);
        textContent.setText(element._content);
        textViewfont.setText(element.familyName);
        // textMode is used as a child index, so it must lie within the radio group's child count.
        radioGroupH.check(radioGroupH.getChildAt(element.textMode).getId());
    }
    @Override
    public void updateListener() {
        if (_element == null) return;
        super.updateListener();
        // Any click listener on the attribute container is cleared each time listeners are
        // reapplied.
        ll_attrs.setOnClickListener(null);
        // This panel handles every direction and style icon in onClick below.
        ivTextDirectionLtr.setOnClickListener(this);
        ivTextDirectionHor.setOnClickListener(this);
        ivTextDirectionVer.setOnClickListener(this);
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);
        textContent.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Nothing changes unless the bound element is selected. The inner checks repeat this test.
        if (!_element.isselected) {
            return;
        }

        int i = v.getId();
        if (i == R.id.iv_text_direction_ltr) {
            ((BarCodeElementYY) _element).textPlace = 0;
            judgeTextLocation();
            addOperateRecord();
            refreshPage();
        } else if (i == R.id.iv_text_direction_hor) {
            ((BarCodeElementYY) _element).textPlace = 1;
            judgeTextLocation();
            addOperateRecord();
            refreshPage();
        } else if (i == R.id.iv_text_direction_ver) {
            ((BarCodeElementYY) _element).textPlace = 2;
            judgeTextLocation();
            addOperateRecord();
            refreshPage();
        } else if (i == R.id.iv_style_bold) {
            if (!_element.isselected) {
                return;
            }
            ((BarCodeElementYY) _element).fontBlod = ((BarCodeElementYY) _element).fontBlod == 1 ? 0 : 1;
            // The icon follows the new flag, selected only when it equals 1.
            v.setSelected(_element.fontBlod == 1);
            ((BarCodeElementYY) _element).init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();

        } else if (i == R.id.iv_style_italics) {
            if (!_element.isselected) {
                return;
            }
            ((BarCodeElementYY) _element).fontItalic = ((BarCodeElementYY) _element).fontItalic == 1 ? 0 : 1;
            v.setSelected(_element.fontItalic == 1);
            ((BarCodeElementYY) _element).init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();

        } else if (i == R.id.iv_style_underline) {
            if (!_element.isselected) {
                return;
            }
            ((BarCodeElementYY) _element).fontUnderline = ((BarCodeElementYY) _element).fontUnderline == 1 ? 0 : 1;
            v.setSelected(_element.fontUnderline == 1);
            ((BarCodeElementYY) _element).init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();

        } else if (i == R.id.iv_style_delet_line) {
            if (!_element.isselected) {
                return;
            }
            ((BarCodeElementYY) _element).fontDelete = ((BarCodeElementYY) _element).fontDelete == 1 ? 0 : 1;
            v.setSelected(_element.fontDelete == 1);
            ((BarCodeElementYY) _element).init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    /**
     * Applies the same icon mapping as bindElement: exactly one direction icon is selected for the
     * current textPlace.
     */
    private void judgeTextLocation() {
            if (((BarCodeElementYY) _element).textPlace==0){
                ivTextDirectionLtr.setSelected(true);
                ivTextDirectionHor.setSelected(false);
                ivTextDirectionVer.setSelected(false);
            }else if (((BarCodeElementYY) _element).textPlace==1){
                ivTextDirectionLtr.setSelected(false);
                ivTextDirectionHor.setSelected(true);
                ivTextDirectionVer.setSelected(false);
            }else {
                ivTextDirectionLtr.setSelected(false);
                ivTextDirectionHor.setSelected(false);
                ivTextDirectionVer.setSelected(true);
            }

    }
}
