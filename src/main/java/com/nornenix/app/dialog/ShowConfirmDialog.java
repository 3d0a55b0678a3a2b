/*
 * Builds and shows, from each constructor, a two-button confirmation dialog on
 * dialog_cancel_default3 with the given message. Title and button labels replace the layout text
 * only when non-empty, and the confirm button's color depends on the stored theme. Each button
 * dismisses the dialog first and then calls the listener. OnClickListener makes the cancel hook
 * optional with an empty default, while OnClickListener2 forces callers to implement both methods.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornenix.app.R;
import com.nornenix.app.uitls.SharePreUtil;

/**
 * 确认弹框 取消确认
 */
public class ShowConfirmDialog {
    private final MyDialog dialog;

    private final TextView btnConfirm;
    private final TextView btnCancel;


    public ShowConfirmDialog(Context context, String sure, String title, String message, final OnClickListener listener) {
        // Passes a null cancel label, which TextUtils.isEmpty treats as empty, so the cancel
        // button keeps its layout text.
        this(context, sure, null, title, message, listener);
    }

    public ShowConfirmDialog(Context context, String sure, String cancel, String title, String message, final OnClickListener listener) {

        View dialogContainer = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default3, null);
        dialog = new MyDialog(context, 0, 0, dialogContainer, R.style.dialog);
        // Only touches outside the dialog are ignored here; the buttons are the dialog's own way
        // to close.
        dialog.setCanceledOnTouchOutside(false);

        TextView backMessage = dialogContainer.findViewById(R.id.back_message);
        TextView tvTitle = dialogContainer.findViewById(R.id.back_title);
        btnCancel = dialogContainer.findViewById(R.id.btn_cancel);
        btnConfirm = dialogContainer.findViewById(R.id.btn_confirm);
        View divideLineView = dialogContainer.findViewById(R.id.divide_line);

        backMessage.setText(message);
        // Both branches first reset both buttons to black3, then recolor confirm; calling
        // dynamicChangeUiByContext after setTextColor would undo the theme color.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            dynamicChangeUiByContext(context, divideLineView);
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.qiqi_title_02));
        } else {
            dynamicChangeUiByContext(context, divideLineView);
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.theme_yy));
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(sure)) {
            btnConfirm.setText(sure);
        }
        if (!TextUtils.isEmpty(cancel)) {
            btnCancel.setText(cancel);
        }

        btnCancel.setOnClickListener(v -> {
            // Dismissed before the callback, so the dialog is already closed when listener code
            // runs.
            dialog.dismiss();
            if (listener != null) {
                listener.onClickCancelListener();
            }
        });

        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickListener();
            }
        });
        dialog.show();
    }

    /**
     * Same construction as the OnClickListener version; a bare null listener argument makes a
     * six-argument call ambiguous between the two overloads, so callers must cast it.
     */
    public ShowConfirmDialog(Context context, String sure, String cancel, String title, String message, final OnClickListener2 listener) {

        View dialogContainer = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default3, null);
        dialog = new MyDialog(context, 0, 0, dialogContainer, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);

        TextView backMessage = dialogContainer.findViewById(R.id.back_message);
        TextView tvTitle = dialogContainer.findViewById(R.id.back_title);
        btnCancel = dialogContainer.findViewById(R.id.btn_cancel);
        btnConfirm = dialogContainer.findViewById(R.id.btn_confirm);
        View divideLineView = dialogContainer.findViewById(R.id.divide_line);

        backMessage.setText(message);
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            dynamicChangeUiByContext(context, divideLineView);
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.qiqi_title_02));
        } else {
            dynamicChangeUiByContext(context, divideLineView);
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.theme_yy));
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(sure)) {
            btnConfirm.setText(sure);
        }
        if (!TextUtils.isEmpty(cancel)) {
            btnCancel.setText(cancel);
        }

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickCancelListener();
            }
        });

        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickListener();
            }
        });
        dialog.show();
    }

    /**
     * Needs btnCancel and btnConfirm assigned first, which both constructors do before calling it.
     * Sets both buttons to black3 in the default typeface, and when a divider exists gives it 11dp
     * start and end margins; the cast requires the divider's parent to supply MarginLayoutParams.
     */
    private void dynamicChangeUiByContext(Context context, View divideLineView) {
        btnCancel.setTextColor(ContextCompat.getColor(context, R.color.black3));
        btnCancel.setTypeface(Typeface.DEFAULT);

        btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.black3));
        btnConfirm.setTypeface(Typeface.DEFAULT);

        if (divideLineView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) divideLineView.getLayoutParams();
            marginLayoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen._11dp));
            marginLayoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen._11dp));
            divideLineView.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * An abstract class rather than an interface so onClickCancelListener can default to doing
     * nothing.
     */
    public static abstract class OnClickListener {
        public abstract void onClickListener();

        public void onClickCancelListener() {
        }
    }

    public static abstract class OnClickListener2 {
        public abstract void onClickListener();

        public abstract void onClickCancelListener();

    }
}
