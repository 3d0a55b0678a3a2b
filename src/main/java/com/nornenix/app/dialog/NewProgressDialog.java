package com.nornenix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.databinding.ViewXprogressdialogSpotCancelBinding;

/**
 * 进度弹框: a message while work runs; the print and calibrate screens (type {@link #TYPE_CANCEL}) add a cancel text.
 */
public class NewProgressDialog extends Dialog {
    /** The type that shows the cancel text under the message. */
    public static final int TYPE_CANCEL = 4;

    private final ViewXprogressdialogSpotCancelBinding binding;

    public NewProgressDialog(Context context) {
        this(context, context.getString(R.string.loading));
    }

    public NewProgressDialog(Context context, String message) {
        this(context, message, 0);
    }

    public NewProgressDialog(Context context, String message, int type) {
        super(context, R.style.dialog);
        binding = ViewXprogressdialogSpotCancelBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setMessage(message);
        binding.tvCancel.setVisibility(type == TYPE_CANCEL ? View.VISIBLE : View.GONE);
    }

    public void setMessage(String message) {
        binding.message.setText(message);
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** The message text, which the printers update with their progress. */
    public TextView getMessageView() {
        return binding.message;
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        binding.tvCancel.setOnClickListener(listener);
    }
}
