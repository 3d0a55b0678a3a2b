package com.nornenix.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornenix.app.R;

/**
 * The privacy clause shown at the first start, built and shown inside the constructor: the two
 * agreements open on their links, agree and cancel close it. Back does not close it.
 */
public class DialogUtilsPrivacyClause {

    private final MyDialog dialog;

    public DialogUtilsPrivacyClause(Context context, OnClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default5, null);
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ((TextView) view.findViewById(R.id.back_title)).setText(R.string.privacy_policy2);
        ((TextView) view.findViewById(R.id.back_message)).setText(R.string.login_agreement_tip);
        TextView agreement1 = (TextView) view.findViewById(R.id.back_content1);
        TextView agreement2 = (TextView) view.findViewById(R.id.back_content2);
        agreement1.setText(R.string.public_user_license_agreement2);
        agreement2.setText(R.string.privacy_policy2);

        // The links leave the dialog open; the user comes back to it to choose.
        agreement1.setOnClickListener(v -> onClickListener.onClickAgreement1Listener());
        agreement2.setOnClickListener(v -> onClickListener.onClickAgreement2Listener());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            onClickListener.onClickCancelListener();
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            onClickListener.onClickListener();
        });

        dialog.show();
    }

    public interface OnClickListener {
        /** agree */
        void onClickListener();

        /** the user agreement */
        void onClickAgreement1Listener();

        /** the privacy policy */
        void onClickAgreement2Listener();

        void onClickCancelListener();
    }
}
