/*
 * Drives the one-dimensional barcode attribute panel for the bound element. It wires three buttons
 * in the panel layout: finish, typed input and scan. New content is written into the element's
 * _content, and refreshPage redraws. Content arrives through an input dialog, through
 * refreshBarCodeData, or through a scan launched with Sweep. The finish button only passes the
 * click to the callback. The input actions do nothing until bindElement has set an element.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nornenix.app.R;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.Sweep;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.ElementType;

/**
 * 一维码属性
 */
public class BarCodeAttrYY extends BaseAttrYY2 implements View.OnClickListener {
    public BarCodeAttrYY(Context context, View baseLayout, CallbackUtils callback) {
        super(context, baseLayout, callback);
    }

    @Override
    void initData() {

    }

    @Override
    void initView() {

        baseLayoutYY.findViewById(R.id.btn_carry_out_bar_code_layout).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.tv_bar_code_layout_digital_input).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.tv_bar_code_layout_sweep_to_enter).setOnClickListener(this);
    }

    /**
     * Stores the element and asks the hosting activity to show the barcode panel; the context must
     * be a NewActivityYY, otherwise the cast throws ClassCastException.
     */
    @Override
    public void bindElement(BaseElement element) {
        this.element = element;
        ((NewActivityYY) context).setVisibility(ElementType.BAR_CODE);
    }

    /**
     * Content is replaced only when an element is bound; calls made before bindElement are dropped
     * without notice.
     */
    public void refreshBarCodeData(String code) {
        if (element != null) {
            element._content = code;
            refreshPage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //完成
            case R.id.btn_carry_out_bar_code_layout:
                // The finish button has no local effect; closing or saving is left to whoever
                // supplied the callback.
                if (callback != null) {
                    callback.onCallback(true, v);
                }
                break;
            //数字输入
            case R.id.tv_bar_code_layout_digital_input:
                if (element != null) {
                    // The dialog opens prefilled with the current content, and its result reaches
                    // the element only through the callback below.
                    new TagAttributeInputDialog(context, "", "", -1, context.getString(R.string.one_dimensional_code_display_character), element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String inputText) {
                            // Accepts 1 to 8 characters: "12345678" is applied and redrawn, while
                            // "" or "123456789" leaves the content unchanged and shows a toast.
                            if (!TextUtils.isEmpty(inputText) && inputText.length() <= 8) {
                                element._content = inputText;
                                refreshPage();
                            } else {
                                ToastUtils.show(context, context.getString(R.string.cannot_generate_one_dimensional_code));
                            }
                        }
                    });
                }
                break;
            //扫码录入
            case R.id.tv_bar_code_layout_sweep_to_enter:
                // A rapid second tap is ignored so the scanner is not launched twice.
                if (CheckDoubleClick.isDoubleClick(v)){
                    return;
                }
                // Runtime permissions exist only from API 23. The request is made when any one of
                // storage write, storage read or camera is missing, and the scan is then started
                // right away in the same click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    }
                }
                // Both the permission request and the scan launch cast the context to Activity, so
                // this panel must live in an activity context.
                new Sweep();
                Sweep.initSweep((Activity) context, 9962);
                break;
        }
    }
}
