/*
 * A platform DialogFragment lets the user pick text, one-dimensional code or QR code for some
 * content, showing preview bitmaps and the content text supplied by the caller. Each tap on a tab,
 * cancel or sure is reported to OnHintDialogListener.generate with one of the five codes. The
 * fragment itself neither dismisses nor regenerates bitmaps. The setters for bitmaps, content and
 * style must be called before the view is created, because onCreateView and init read them once.
 */
package com.nornenix.app.dialog;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornenix.app.R;

public class ZxingHintDialog extends DialogFragment implements View.OnClickListener, TextWatcher {
    public static final int CODE_TEXT = 1;
    public static final int CODE_BAR_CODE = 2;
    public static final int CODE_QR_CODE = 3;

    public static final int CODE_CANCEL = 4;
    public static final int CODE_CONFIRM = 5;
    private TextView tv_text, tv_qr, tv_one;
    private TextView et_content;
    private TextView cancel, sure;
    /**
     * Mirrors the text field: set by setContent before display, then updated on every edit through
     * onTextChanged.
     */
    private String content = "";
    private OnHintDialogListener mListener;
    ImageView imag_layout, imag_layout_yi;
    TextView tv_layout_yi;
    View view;
    private Bitmap qrCodeBitmap, barCodeBitmap;
    /**
     * Picks the family layout variant in onCreateView, so changing it after the view exists does
     * not change the shown layout.
     */
    private boolean userFamilyStyle = false;

    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
    }

    public Bitmap getBarCodeBitmap() {
        return barCodeBitmap;
    }

    public void setBarCodeBitmap(Bitmap barCodeBitmap) {
        this.barCodeBitmap = barCodeBitmap;
    }

    public void setUserFamilyStyle(boolean userFamilyStyle) {
        this.userFamilyStyle = userFamilyStyle;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        content = s.toString();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The field is filled before the TextWatcher is attached, so this initial setText does not
     * pass through onTextChanged, and content already holds the same value. The bar code label is
     * always set to the cannot-generate text, whatever bitmap is given.
     */
    protected void init() {
        et_content.setText(getContent());
        imag_layout_yi.setImageBitmap(getBarCodeBitmap());
        tv_layout_yi.setText(R.string.cannot_generate_one_dimensional_code);
        imag_layout.setImageBitmap(getQrCodeBitmap());
        et_content.addTextChangedListener(this);
    }

    public void setOnHintDialogListener(OnHintDialogListener listener) {
        mListener = listener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar, and the Holo light minimum-width theme
        // sizes the window.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(userFamilyStyle ? R.layout.dialog_zxing_hint_family : R.layout.dialog_zxing_hint, container);
        tv_qr = view.findViewById(R.id.tv_qr);
        tv_text = view.findViewById(R.id.tv_text);
        // The text tab starts selected, matching the one-selected-at-a-time state that
        // changeElementType keeps.
        tv_text.setSelected(true);
        tv_one = view.findViewById(R.id.tv_one);
        et_content = view.findViewById(R.id.et_content);
        cancel = view.findViewById(R.id.cancel);
        sure = view.findViewById(R.id.sure);
        imag_layout = view.findViewById(R.id.imag_layout);
        tv_layout_yi = view.findViewById(R.id.tv_layout_yi);
        imag_layout_yi = view.findViewById(R.id.imag_layout_yi);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        tv_qr.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        init();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Tab clicks pass the root view so the listener can update the previews in it, while
        // cancel and confirm pass null. Without a listener, tab clicks do not change the selection
        // either.
        switch (v.getId()) {
            case R.id.tv_text:
                if (mListener != null) {
                    changeElementType(v);
                    mListener.generate(CODE_TEXT, view);
                }
                break;
            case R.id.tv_one:
                if (mListener != null) {
                    changeElementType(v);
                    mListener.generate(CODE_BAR_CODE, view);
                }
                break;
            case R.id.tv_qr:
                if (mListener != null) {
                    changeElementType(v);
                    mListener.generate(CODE_QR_CODE, view);
                }
                break;
            case R.id.cancel:
                if (mListener != null)
                    mListener.generate(CODE_CANCEL, null);
                break;
            case R.id.sure:
                if (mListener != null)
                    mListener.generate(CODE_CONFIRM, null);
                break;
            default:
                break;

        }
    }

    private void changeElementType(View v) {
        // Exactly one of the three tabs ends up selected: the one that was clicked.
        tv_text.setSelected(v == tv_text);
        tv_one.setSelected(v == tv_one);
        tv_qr.setSelected(v == tv_qr);
    }


    public interface OnHintDialogListener {
        /**
         * @param code 1 text ; 2 bar code; 3qr code; 4 cancel; 5 confirm
         * @param view the dialog's root view, or null for cancel and confirm
         */
        void generate(int code, View view);
    }
}
