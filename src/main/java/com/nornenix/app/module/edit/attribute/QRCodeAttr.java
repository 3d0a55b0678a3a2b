/*
 * Drives the 2D-code property panel. bindElement loads a Barcode2dElement's content, error
 * correction, encoding, logo and size into the widgets and rebuilds the encoding picker. The
 * constructor's listeners write the user's changes back to the bound element and redraw
 * DrawArea.dragView. Content can be typed, scanned, spoken or taken from a photo; typed content,
 * and any switch to DATA-MATRIX, must first pass B2d's check. The shown size is kept square: a
 * typed size sets both sides, clamped to the smaller room left on the view.
 */
package com.nornenix.app.module.edit.attribute;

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
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.Ocr;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.Speech;
import com.nornenix.app.view.stv.core.Barcode2dElement;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.tool.B2d;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * @ Describe 二维码属性页面布局
 */
public class QRCodeAttr extends BaseAttr implements View.OnClickListener {
    /**
     * These are the picker labels; their order matches the indexes produced by
     * B2d.changeQrcodeToSelectFormatFromServerFormat and read by
     * changeQrcodeToServerFormatFromSelectFormat.
     */
    String[] encodingFormat = new String[]{"QR-CODE", "AZTEC", "PDF417", "DATA-MATRIX"};
    /**
     * Field initializers run after the BaseAttr constructor returns, so contentView is already
     * set.
     */
    LinearLayout ll_attrs = (LinearLayout) contentView
            .findViewById(R.id.ll_attrs);
    /**
     * These use the same view ids as tv_width and tv_height below.
     */
    TextView widthQr = (TextView) contentView.findViewById(R.id.text_w_qr);
    TextView heightQr = (TextView) contentView.findViewById(R.id.text_h_qr);
    CheckBox isprint;
    private final CheckBox cbShowQrCodeLogo;
    RadioGroup erroRadioGroup;
    /**
     * Created in initEncodingFormat on each bind; it stays null until the first bind, which is why
     * the encoding row's click checks it.
     */
    private RadioFontSizeUtilDialog radioFontSizeUtilDialog;
    private final TextView tvEncodingFormat;
    private TextView tv_width;
    private TextView tv_height;
    private final ImageView jia_w_qr;
    private final ImageView jian_w_qr;
    private final ImageView jia_h_qr;
    private final ImageView jian_h_qr;


    @Override
    public void bindElement(BaseElement element) {
        _context.setAttributeLayoutVisibility(R.id.layoutQrCodeAttribute);
        super.bindElement(element);
        // Assumes that any element bound to this panel is a Barcode2dElement.
        Barcode2dElement b = (Barcode2dElement) element;
        textContent.setText(element._content);
        initAttrs(b);
        isprint.setChecked(element.isPrinter == 1);
        _element = element;
        // Only this element keeps isLastSelected; every board element with a different entityId
        // has the flag cleared.
        _element.isLastSelected = true;
        int size = DrawArea.dragView.lb.Elements.size();
        for (int i = 0; i < size; i++) {
            if (!DrawArea.dragView.lb.Elements.get(i).entityId.equals(_element.entityId))
                DrawArea.dragView.lb.Elements.get(i).isLastSelected = false;
        }
        cbShowQrCodeLogo.setChecked(((Barcode2dElement) _element).isShowLogo);
        DecimalFormat df = new DecimalFormat("0.0");
        // An element sitting at 100,100 is moved to 10,10.
        if (element.left == 100 && element.top == 100) {
            element.left = 10;
            element.top = 10;
        }
        // The shown size is width / board scale / 8, to one decimal; for example, 200 at scale 2.5
        // shows 10.0.
        widthQr.setText(df.format((element.width / DrawArea.dragView.lb.scale / 8)));
        heightQr.setText(df.format((element.height / DrawArea.dragView.lb.scale / 8)));
        updateListener();
        // Must follow the assignment of _element, because initEncodingFormat reads
        // _element.encoding.
        initEncodingFormat();
    }

    /**
     * The constructor wires each widget once; every listener acts on whatever element bindElement
     * last stored in _element.
     */
    QRCodeAttr(final NewActivity ctx) {
        super(ctx, R.id.er_layout, true);
        isprint = (CheckBox) contentView.findViewById(R.id.isprint);

        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) {
                    return;
                }
                // A locked element (isLock == 1) keeps its print flag, even though the checkbox
                // itself toggles.
                if(_element.isLock == 1){
                    return;
                }
                _element.isPrinter =isprint.isChecked()?1:0;
            }


        });
        
        
        cbShowQrCodeLogo = (CheckBox) contentView.findViewById(R.id.cb_show_qr_code_logo);
        cbShowQrCodeLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener checks only for null, not for selection. The setChecked call in
                // bindElement fires it whenever the stored flag differs from the box, and by then
                // _element has already been set.
                if (_element == null) return;
                Barcode2dElement qrCodeElement = ((Barcode2dElement) _element);
                qrCodeElement.isShowLogo = isChecked;
                qrCodeElement.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
            }
        });

        erroRadioGroup = (RadioGroup) contentView
                .findViewById(R.id.radio1);
        int childCount = erroRadioGroup.getChildCount();
        // Each error-correction button carries its level as an integer tag. initAttrs selects the
        // button at the child index equal to that level, so tags and child order must agree.
        for (int index = 0; index < childCount; index++) {
            View childAt = erroRadioGroup.getChildAt(index);
            childAt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!_element.isselected) {
                        return;
                    }
                    // Requires every child's tag to be an integer string.
                    int errorCorrectionLevel = Integer.parseInt(v.getTag()
                            .toString());
                    Barcode2dElement b = (Barcode2dElement) _element;
                    b.errorCorrectionLevel = errorCorrectionLevel;
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            });
        }
        tvEncodingFormat = (TextView) contentView.findViewById(R.id.tv_encoding_format);
        contentView.findViewById(R.id.rl_encoding_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioFontSizeUtilDialog != null)
                    radioFontSizeUtilDialog.show();
            }
        });
        // Offers three ways to fill the content: position 0 scans, position 1 uses speech and
        // position 2 takes a photo for recognition.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> scanType = new ArrayList<>();
                scanType.add(_context.getString(R.string.scan_it));
                scanType.add(_context.getString(R.string.speech_recognition));
                scanType.add(_context.getString(R.string.picture_recognition));
                new DialogUtils4(_context, scanType, new DialogUtils4.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                // Repeated taps on the scan option are dropped by
                                // CheckDoubleClick.
                                if (CheckDoubleClick.isDoubleClick(view)) {
                                    return;
                                }
                                ScanCodeUtils.startScan(_context, 9961);
                                break;
                            case 1:
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String bd_text) {
                                        // A speech result is written straight to the element's
                                        // content, with no DATA-MATRIX check, and the view is
                                        // redrawn.
                                        _element._content = bd_text;
                                        _element.init();
                                        DrawArea.dragView.invalidate();
                                        DrawArea.dragView.refreshImage();
                                    }
                                });
                                break;
                            case 2:
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7531);
                                break;
                        }
                    }
                });
            }
        });

        // The listeners above read textContent only when they run, which is after this assignment.
        textContent = (TextView) contentView
                .findViewById(R.id.tv_now);
        textContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (_element == null)
                    return;
                if (!_element.isselected) {
                    return;
                }
                // Empty strings and -1 are passed for the title, hint, input type and length; the
                // input is prefilled with the current content.
                new TagAttributeInputDialog(_context, "", "", -1, _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        // 6: DATA-MATRIX
                        if (_element.encoding == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, content, true)) {
                            return;
                        }

                        // In input mode 0 with a positive ddStep, the data-pages field shows the
                        // new content as well.
                        if (_element.inputMode == 0 && _element.ddStep > 0) {
                            tv_datapages.setText(content);
                        }
                        // The content reaches the element only after both the empty check and the
                        // DATA-MATRIX check pass.
                        textContent.setText(content);
                        _element._content = content;

                        _element.init();
                        DrawArea.dragView.invalidate();
                        DrawArea.dragView.refreshImage();

                    }
                });
            }
        });

        jia_w_qr = (ImageView) contentView.findViewById(R.id.jia_w_qr);
        jian_w_qr = (ImageView) contentView.findViewById(R.id.jian_w_qr);
        jia_h_qr = (ImageView) contentView.findViewById(R.id.jia_h_qr);
        jian_h_qr = (ImageView) contentView.findViewById(R.id.jian_h_qr);
        jia_w_qr.setOnClickListener(this);
        jian_w_qr.setOnClickListener(this);
        jia_h_qr.setOnClickListener(this);
        jian_h_qr.setOnClickListener(this);
        tv_width = (TextView) contentView.findViewById(R.id.text_w_qr);
        tv_height = (TextView) contentView.findViewById(R.id.text_h_qr);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);

    }

    /**
     * Copies the static NewActivity.sys into the content field only; the element's _content stays
     * unchanged.
     */
    public void setTxt() {
        textContent.setText(NewActivity.sys);
    }

    private void initAttrs(Barcode2dElement b) {
        radio(b);
        // Checks the child at the index equal to errorCorrectionLevel; for example, level 2 checks
        // the third child.
        erroRadioGroup.check(erroRadioGroup.getChildAt(b.errorCorrectionLevel)
                .getId());
        int selectEncodingFormat = B2d.changeQrcodeToSelectFormatFromServerFormat(b.encoding);
        tvEncodingFormat.setText(encodingFormat[selectEncodingFormat]);
    }

    /**
     * Rebuilt on every bind, so the picker opens at the bound element's current format.
     */
    public void initEncodingFormat() {
        // 编码格式
        ArrayList<EncodingFormat> strings = new ArrayList<EncodingFormat>();
        for (int i = 0; i < encodingFormat.length; i++) {
            strings.add(new EncodingFormat(i, encodingFormat[i]));
        }
        int selectEncodingFormat = B2d.changeQrcodeToSelectFormatFromServerFormat(_element.encoding);
        radioFontSizeUtilDialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), selectEncodingFormat, strings, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int index) {
                // The choice is ignored while the element is not selected.
                if (!_element.isselected) {
                    return;
                }
                int encodingFormatId = B2d
                        .changeQrcodeToServerFormatFromSelectFormat(index);
                // 6: DATA-MATRIX
                if (encodingFormatId == 6) {
                    // If the DATA-MATRIX check fails, this returns before the encoding is changed,
                    // so the element and the label keep the old format.
                    if (!B2d
                            .judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(
                                    _context, _element._content, true)) {
                        return;
                    }
                }
                _element.encoding = encodingFormatId;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.refreshImage();
                // The label takes the chosen entry's name, which is the same text as
                // encodingFormat[index].
                tvEncodingFormat.setText(strings.get(index).getName());
            }

            @Override
            public void onOptionsSelectChanged(int index) {

            }

            @Override
            public void onCanceled(View view) {

            }
        });
    }

    @Override
    public void updateListener() {
        // With no bound element, nothing is re-enabled.
        if (_element == null) {
            return;
        }
        super.updateListener();
        // Clears the container's click listener, then makes the print box, every error button, the
        // content field and the size buttons clickable.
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
    }

    @Override
    public void onClick(View v) {
        if (!_element.isselected) {
            return;
        }
        // The plus and minus buttons for either side change both width and height by the element's
        // scale, so both sides move in equal steps.
        switch (v.getId()) {
            case R.id.jia_w_qr:
            case R.id.jia_h_qr:
                _element.width += _element.scale * 1;
                _element.height += _element.scale * 1;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_w_qr:
            case R.id.jian_h_qr:
                // Shrinking stops once the width is zero or below; the height is not checked on
                // its own.
                if (_element.width <= 0) return;
                _element.width -= _element.scale * 1;
                _element.height -= _element.scale * 1;
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.text_w_qr:
                showDialog(tv_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_h_qr:
                showDialog(tv_height, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plaseh));
                break;
        }
    }

    /**
     * 弹窗
     *
     * @param textView
     * @param title
     * @param hint
     */
    private void showDialog(final TextView textView, String title, String hint) {
        new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                textView.getText().toString(),
                5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                if (!TextUtils.isEmpty(content)) {
                    // Locale.US keeps the decimal separator a period, so the formatted value can
                    // be parsed back below.
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String value = df.format(Float.parseFloat(content));

                    float x, y;
                    switch (textView.getId()) {
                        case R.id.text_w_qr:
                        case R.id.text_h_qr:
                            // Both size fields share this branch. The limit is the smaller of the
                            // horizontal room (view width - left - 8) and the vertical room (view
                            // height - top - 8), each divided by 8 and by the element's scale. For
                            // a 400 by 300 view with left 10, top 20 and scale 1, x is 47.75 and y
                            // is 34, so an input of 40 becomes "34.0".
                            x = (DrawArea.dragView.getWidth() - _element.left - 8) / 8 / _element.scale;
                            y = (DrawArea.dragView.getHeight() - _element.top - 8) / 8 / _element.scale;
                            if (x > y) {
                                x = y;
                            }
                            if (Float.parseFloat(content) > x) {
                                value = String.valueOf(x);
                            }
                            // The same value goes to both fields and both sides, so the element
                            // stays square; 34.0 gives a width and height of 34 * 8 * 1 = 272.
                            tv_width.setText(value);
                            _element.width = Float.parseFloat(value) * 8 * _element.scale;
                            tv_height.setText(value);
                            _element.height = Float.parseFloat(value) * 8 * _element.scale;
                            break;
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.sendNoitcs(_element);
                }
            }
        });
    }

    /**
     * Writes the given text to both the content field and the element, skipping the empty and
     * DATA-MATRIX checks, then re-runs init() and invalidates the view.
     */
    public void Currency(String result) {
        textContent.setText(result);
        _element._content = result;
        _element.init();
        DrawArea.dragView.invalidate();
    }

}
