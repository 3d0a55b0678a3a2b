/*
 * Shows a modal share dialog that collects a country area code and a phone number and hands both
 * to the caller's listener on confirm. Picking the area code launches NationalRegionActivity for a
 * result on the host activity, so that activity must catch the result and call setAreaCode to
 * update the stored index and the label. Confirm does not close the dialog; the listener or a call
 * to dismiss() must do that.
 */
package com.nornenix.app.module.home.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.dialog.MyDialog;
import com.nornenix.app.module.login.activity.NationalRegionActivity;

public class TemplateShareDialog {

    /**
     * Index of the chosen area code; it stays 0 until setAreaCode is called, so a confirm without
     * a pick reports 0.
     */
    int areaCodeIndex = 0;

    private final MyDialog dialog;
    private final TextView tvAreaCode;

    public TemplateShareDialog(final Activity activity, String confirmBtnName, final OnClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_template_share, null);
        dialog = new MyDialog(activity, 0, 0, view, R.style.dialog);
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);

        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        View llAreaCode = view.findViewById(R.id.ll_area_code);
        llAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, NationalRegionActivity.class);
                // Request code 222; the result is delivered to the activity's onActivityResult,
                // not to this dialog.
                activity.startActivityForResult(intent, 222);
            }
        });
        tvAreaCode = (TextView) view.findViewById(R.id.tv_area_code);
        EditText etPhoneNumber = (EditText) view.findViewById(R.id.et_phone_number);

        // A null or empty name keeps the button text set in the layout.
        if (!TextUtils.isEmpty(confirmBtnName)) {
            btnConfirm.setText(confirmBtnName);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = "";
                if (etPhoneNumber != null) {
                    // Trimmed but not validated, so an empty string can reach the listener.
                    phoneNumber = etPhoneNumber.getText().toString().trim();
                }
                listener.onClickListener(areaCodeIndex, phoneNumber);
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setAreaCode(int index, String areaCode) {
        this.areaCodeIndex = index;
        if (tvAreaCode != null) {
            // Shows the code behind a plus sign, e.g. "44" is displayed as "+44".
            tvAreaCode.setText("+" + areaCode);
        }
    }

    public interface OnClickListener {
        void onClickListener(int index, String phoneNumber);
    }
}
