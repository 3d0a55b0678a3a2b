/*
 * Drives the attribute panel for a 2D-code label element. The constructor finds the panel's views
 * and wires listeners that write edits straight into the shared _element, rebuild it with init and
 * redraw the drag view. bindElement must run before those listeners act, because it stores the
 * element, fills the text, checkbox, radio and position fields from it, and re-enables the
 * controls through updateListener. Positions and sizes are shown as element pixels divided by the
 * view's scale and by 8, and typed values are turned back into pixels with the same factors.
 * Content can be typed, or requested from scanning, speech or photo recognition.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.RadioFontSizeUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.Ocr;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.Speech;
import com.nornenix.app.view.stv.core.Barcode2dElement;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.tool.B2d;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.QrCodeElementYY;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class QrCodeAttrYY extends BaseAttrYY4 implements View.OnClickListener {
    /**
     * The index in this array is the position in the format picker. B2d maps between that position
     * and the element's stored encoding value in both directions, so this order has to match those
     * mappings.
     */
    String[] encodingFormat = new String[]{"QR-CODE", "AZTEC", "PDF417", "DATA-MATRIX"};
    private final LinearLayout ll_content;
    private final LinearLayout ll_style;
    LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);
    CheckBox isprint;
    private final CheckBox cbShowQrCodeLogo = contentView.findViewById(R.id.cb_show_qr_code_logo);
    RadioGroup erroRadioGroup;
    TextView mXQr = contentView.findViewById(R.id.text_x_qr);
    TextView mYQr = contentView.findViewById(R.id.text_y_qr);
    TextView widthQr = contentView.findViewById(R.id.text_w_qr);
    TextView heightQr = contentView.findViewById(R.id.text_h_qr);
    private final TextView tvEncodingFormat;
    private final ImageView jia_w_qr;
    private final ImageView jian_w_qr;
    private final ImageView jia_h_qr;
    private final ImageView jian_h_qr;
    private final ImageView jia_x_qr;
    private final ImageView jian_x_qr;
    private final ImageView jia_y_qr;
    private final ImageView jian_y_qr;
    /**
     * These find the same four views as mXQr, mYQr, widthQr and heightQr; onClick and showDialog
     * compare and write through these references.
     */
    private TextView tv_x, tv_y, tv_width, tv_height;

    public QrCodeAttrYY(NewActivityYY context) {
        super(context, R.id.er_layout_yy1, true);
        ll_content = contentView.findViewById(R.id.ll_content);
        ll_style = contentView.findViewById(R.id.ll_style);
        RadioGroup rg_qr_code_layout = contentView.findViewById(R.id.rg_qr_code_layout);
        // The content panel shows when the format tab is checked and the style panel shows for any
        // other checked button, so only one of the two is visible at a time.
        rg_qr_code_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_qr_code_layout_format) {
                    ll_content.setVisibility(View.VISIBLE);
                    ll_style.setVisibility(View.GONE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    ll_style.setVisibility(View.VISIBLE);
                }
            }
        });

        isprint = contentView.findViewById(R.id.isprint);
        isprint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are ignored for an unselected or locked element. Otherwise the box's new
                // checked state is stored on the element as 1 or 0.
                if (!_element.isselected) return;
                if (_element.isLock == 1) return;
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });
        // setChecked in bindElement fires this listener whenever the checked state changes.
        // Binding an element whose logo flag differs from the box's current state therefore also
        // rebuilds that element and records an operation; _element is already assigned by then.
        cbShowQrCodeLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (_element == null) return;
                Barcode2dElement barcode2dElement = (Barcode2dElement) _element;
                barcode2dElement.isShowLogo = isChecked;
                // init rebuilds the element's image with or without the logo before the view is
                // redrawn.
                barcode2dElement.init();
                addOperateRecord();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();

            }
        });
        erroRadioGroup = contentView.findViewById(R.id.radio1);
        int childCount = erroRadioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            erroRadioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (!_element.isselected) return;
                    // The level comes from the clicked button's tag, parsed as an int, while
                    // initAttrs picks the button to check by child index. The tags and the child
                    // order therefore need to agree.
                    int error = Integer.parseInt(v.getTag().toString());
                    ((Barcode2dElement) _element).errorCorrectionLevel = error;
                    _element.init();
                    addOperateRecord();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();

                }
            });
        }

        tvEncodingFormat = contentView.findViewById(R.id.tv_encoding_format);
        contentView.findViewById(R.id.rl_encoding_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrCodeAttrYY.this.initEncodingFormat();
            }
        });

        scanGetContent.setOnClickListener(new View.OnClickListener() {//扫描、语音、图片识别获取内容

            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                // The entries are listed in a fixed order, and pos selects by that order: 0 for
                // scan, 1 for speech and 2 for picture recognition.
                new DialogUtils4(_context, list, new DialogUtils4.OnItemClick() {

                    @Override
                    public void onItemClick(View v, int pos) {

                        switch (pos) {
                            case 0:
                                if (CheckDoubleClick.isDoubleClick(v)) return;
                                ScanCodeUtils.startScan(_context, 9961);
                                break;
                            case 1://语音内容获取
                                Speech speech = new Speech();
                                speech.setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String result) {
                                        // The recognised text replaces the content, and the
                                        // element is rebuilt and redrawn; this path does not call
                                        // addOperateRecord.
                                        _element._content = result;
                                        _element.init();
                                        DrawArea.dragView.invalidate();
                                        DrawArea.dragView.refreshImage();
                                    }
                                });
                                break;
                            case 2:
                                new Ocr().takePhoto(_context, 7531);
                                break;
                        }
                    }
                });

            }
        });

        textContent = contentView.findViewById(R.id.tv_now);
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                new TagAttributeInputDialog(_context, "", "", -1, _element._content, -1,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {

                            @Override
                            public void onInputDialogComfirm(String input) {
                                // Empty input leaves the content unchanged, so the content cannot
                                // be cleared from this dialog.
                                if (TextUtils.isEmpty(input)) {
                                    return;
                                } else {
                                    // With encoding 6, input that fails B2d's DATA-MATRIX rule
                                    // check is discarded and nothing changes.
                                    if (_element.encoding == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, input, true)) {
                                        return;
                                    }
                                    // With inputMode 0 and a positive ddStep, the typed text is
                                    // also mirrored into tv_datapages.
                                    if (_element.inputMode == 0) {
                                        if (_element.ddStep > 0) {
                                            tv_datapages.setText(input);
                                        }
                                    }
                                    // The visible label is updated through resetTextByRecord
                                    // before the content changes and the image is rebuilt.
                                    resetTextByRecord(input, textContent);
                                    _element._content = input;
                                    _element.init();
                                    DrawAreaYY.dragView.invalidate();
                                    DrawAreaYY.dragView.refreshImage();
                                }
                            }
                        });
            }
        });
        jia_w_qr = contentView.findViewById(R.id.jia_w_qr);
        jian_w_qr = contentView.findViewById(R.id.jian_w_qr);
        jia_h_qr = contentView.findViewById(R.id.jia_h_qr);
        jian_h_qr = contentView.findViewById(R.id.jian_h_qr);
        jia_x_qr = contentView.findViewById(R.id.jia_x_qr);
        jian_x_qr = contentView.findViewById(R.id.jian_x_qr);
        jia_y_qr = contentView.findViewById(R.id.jia_y_qr);
        jian_y_qr = contentView.findViewById(R.id.jian_y_qr);

        jia_w_qr.setOnClickListener(this);
        jian_w_qr.setOnClickListener(this);
        jia_h_qr.setOnClickListener(this);
        jian_h_qr.setOnClickListener(this);
        jia_x_qr.setOnClickListener(this);
        jian_x_qr.setOnClickListener(this);
        jia_y_qr.setOnClickListener(this);
        jian_y_qr.setOnClickListener(this);

        tv_x = contentView.findViewById(R.id.text_x_qr);
        tv_y = contentView.findViewById(R.id.text_y_qr);
        tv_width = contentView.findViewById(R.id.text_w_qr);
        tv_height = contentView.findViewById(R.id.text_h_qr);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
    }

    @Override
    public void bindElement(BaseElement element) {
        // The element is cast without a check, so only QrCodeElementYY instances can be bound
        // here.
        super.bindElement(element);
        QrCodeElementYY ele = (QrCodeElementYY) element;
        textContent.setText(element._content);
        initAttrs(ele);
        isprint.setChecked(element.isPrinter == 1);
        _element = element;
        _context.setVisibility(ElementType.QR_CODE);
        cbShowQrCodeLogo.setChecked(((QrCodeElementYY) _element).isShowLogo);
        DecimalFormat df = new DecimalFormat("0.0");
        // An element sitting at exactly (100, 100) is moved to (10, 10) before the fields are
        // filled, so the fields show the moved position.
        if (element.left == 100.0f && element.top == 100.0f) {
            element.left = 10.0f;
            element.top = 10.0f;
        }
        // Each field shows pixels / scale / 8 with one decimal. For example, a left of 80 shows
        // "10.0" at scale 1 and "5.0" at scale 2.
        mXQr.setText(df.format(element.left / DrawAreaYY.dragView.lb.scale / 8));
        mYQr.setText(df.format(element.top / DrawAreaYY.dragView.lb.scale / 8));
        widthQr.setText(df.format(element.width / DrawAreaYY.dragView.lb.scale / 8));
        heightQr.setText(df.format(element.height / DrawAreaYY.dragView.lb.scale / 8));
        updateListener();
    }

    private void initAttrs(QrCodeElementYY ele) {
        radio(ele);
        // The radio child whose index equals the level is checked, so the level must lie within
        // the group's child count.
        erroRadioGroup.check(erroRadioGroup.getChildAt(ele.errorCorrectionLevel).getId());

        // The returned position indexes encodingFormat, so it has to lie within that array's four
        // entries.
        int position = B2d.changeQrcodeToSelectFormatFromServerFormat(ele.encoding);//备注：选择的编码规则和服务器的编码规则不一样

        //编码格式
        tvEncodingFormat.setText(encodingFormat[position]);


    }

    public void initEncodingFormat() {
        ArrayList<EncodingFormat> encodingFormats = new ArrayList<>();
        // Each picker entry takes its array index as its id, so a picked position maps straight
        // back into encodingFormat.
        for (int i = 0; i < encodingFormat.length; i++) {
            encodingFormats.add(new EncodingFormat(i, encodingFormat[i]));
        }
        int position = B2d.changeQrcodeToSelectFormatFromServerFormat(_element.encoding);//编码格式
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), position, encodingFormats, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelectChanged(int options) {

            }

            @Override
            public void onCanceled(View view) {

            }

            @Override
            public void onOptionsSelect(int position) {
                if (!_element.isselected) return;
                // The picked position is mapped back to a stored encoding. A DATA-MATRIX choice
                // whose current content fails the rule is refused, which leaves both the encoding
                // and the label unchanged.
                int encoding = B2d.changeQrcodeToServerFormatFromSelectFormat(position);
                // 6 为 DATA-MATRIX，内容须符合其规则
                if (encoding == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, _element._content, true)) {
                    return;
                }
                _element.encoding = encoding;
                _element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                // The label is updated only after the encoding has been applied and the element
                // rebuilt.
                tvEncodingFormat.setText(encodingFormats.get(position).getName());


            }
        }).show();
    }

    @Override
    public void updateListener() {
        // With no element bound, nothing changes, not even the base listeners.
        if (_element == null) return;
        super.updateListener();
        // The click handler on ll_attrs is cleared, and the print box, error-level buttons,
        // content field and step buttons are made clickable again.
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        int childCount = erroRadioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            erroRadioGroup.getChildAt(i).setClickable(true);
        }
        textContent.setClickable(true);

        jia_w_qr.setClickable(true);
        jian_w_qr.setClickable(true);
        jia_h_qr.setClickable(true);
        jian_h_qr.setClickable(true);
        jia_x_qr.setClickable(true);
        jian_x_qr.setClickable(true);
        jia_y_qr.setClickable(true);
        jian_y_qr.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Every button is ignored unless the element is selected. A lock blocks only the position
        // moves, not the size steps.
        if (!_element.isselected) return;
        switch (v.getId()) {
            case R.id.jia_w_qr:
            case R.id.jia_h_qr:
                // Size steps keep width and height equal. Both pixel sizes change by one scale
                // step and both base sizes by 0.1, and growth happens only while the base width
                // stays below 50 after the step. For example, base 49.8 grows to 49.9, but 49.95
                // does not grow.
                if (_element.baseWidth + 0.1 < 50.0 && _element.baseWidth + 0.1 < 50.0) {
                    _element.width += _element.scale * 1;
                    _element.height += _element.scale * 1;
                    _element.baseWidth += 0.1;
                    _element.baseHeight += 0.1;
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_w_qr:
            case R.id.jian_h_qr:
                // Shrinking happens only while both base sizes stay above 1.0 after the step. For
                // example, base 1.5 goes to 1.4. The view is redrawn even when the step is
                // skipped.
                if (_element.baseWidth - 0.1 > 1.0 && _element.baseHeight - 0.1 > 1.0) {
                    _element.width -= _element.scale * 1;
                    _element.height -= _element.scale * 1;
                    _element.baseWidth -= 0.1;
                    _element.baseHeight -= 0.1;
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jia_x_qr:
                if (_element.isLock == 1) return;
                // Each move shifts the element by one scale step in pixels, which is 1/8 of a
                // displayed unit, or 0.125.
                _element.left += _element.scale * 1;
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_x_qr:
                if (_element.isLock == 1) return;
                _element.left -= _element.scale * 1;
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                // The left and up moves also call refreshImage, while the right and down moves
                // only invalidate and notify.
                DrawAreaYY.dragView.refreshImage();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jia_y_qr:
                if (_element.isLock == 1) return;
                _element.top += _element.scale * 1;
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_y_qr:
                if (_element.isLock == 1) return;
                _element.top -= _element.scale * 1;
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;

            case R.id.text_x_qr:
                // Tapping a position or size field opens a numeric input dialog for that field.
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_qr:
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
            case R.id.text_w_qr:
                showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_h_qr:
                showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
                break;
        }
    }

    private void showDialog(final TextView textView, String title, String message) {
        // The dialog accepts decimal numbers and opens prefilled with the field's current text.
        new TagAttributeInputDialog(_context, title, message, InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String input) {
                if (!TextUtils.isEmpty(input)) {
                    // Locale.US keeps '.' as the decimal separator, so the formatted value can be
                    // read back by Float.parseFloat below whatever the device locale is.
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String value;
                    try {
                        // Unparseable input is dropped with no change. Valid input is rounded to
                        // one decimal, so "3.14" becomes "3.1".
                        value = df.format(Float.parseFloat(input));
                    } catch (NumberFormatException e) {
                        return;
                    }

                    switch (textView.getId()) {
                        case R.id.text_x_qr:
                            // max_x is the largest left, in display units, that keeps the element
                            // plus an 8 px margin inside the view. For a view width of 800, an
                            // element width of 160 and scale 1, this gives (800-160-8)/8 = 79. An
                            // input of 100 then becomes "79.0", and left becomes 632 px.
                            float max_x = (DrawAreaYY.dragView.getWidth() - _element.width - 8) / 8 / _element.scale;

                            if (Float.parseFloat(input) > max_x)
                                value = String.valueOf(max_x);

                            resetTextByRecord(value, tv_x);
                            // The display value is converted back to pixels as value × 8 × scale.
                            _element.left = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                        case R.id.text_y_qr:
                            // The same bound is applied vertically, using the view height and the
                            // element height.
                            float max_y = (DrawAreaYY.dragView.getHeight() - _element.height - 8) / 8 / _element.scale;
                            if (Float.parseFloat(input) > max_y)
                                value = String.valueOf(max_y);
                            resetTextByRecord(value, tv_y);
                            _element.top = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                        case R.id.text_w_qr:
                        case R.id.text_h_qr:
                            float max_w = (DrawAreaYY.dragView.getWidth() - _element.left - 8) / 8 / _element.scale;
                            float max_h = (DrawAreaYY.dragView.getHeight() - _element.top - 8) / 8 / _element.scale;

                            // Size is clamped to 1 to 50 display units whatever the position. For
                            // example, "60" becomes "50", so both sides become 50 × 8 × scale,
                            // which is 400 px at scale 1, and "0.5" becomes "1".
                            if (Float.parseFloat(input) > 50.0f)
                                value = String.valueOf(50);
                            if (Float.parseFloat(input) < 1.0f)
                                value = String.valueOf(1);

                            // One value sets both sides, so the element stays square. Both base
                            // sizes store the unscaled value, and both size fields show it.
                            resetTextByRecord(value, tv_width);
                            _element.width = (Float.parseFloat(value) * 8) * _element.scale;
                            _element.baseWidth = (Float.parseFloat(value));
                            tv_height.setText(value);
                            _element.baseHeight = Float.parseFloat(value);
                            _element.height = (Float.parseFloat(value) * 8) * _element.scale;

                            break;
                    }
                    // After any accepted entry, the view is redrawn and the element is passed to
                    // sendNoitcs.
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
    }

    /**
     * Replaces the content with the given string, rebuilds the element and redraws through
     * DrawArea. Unlike the input dialog, this path runs no rule check and does not call
     * addOperateRecord.
     */
    public void Currency(String string) {
        textContent.setText(string);
        _element._content = string;
        _element.init();
        DrawArea.dragView.invalidate();
    }
}
