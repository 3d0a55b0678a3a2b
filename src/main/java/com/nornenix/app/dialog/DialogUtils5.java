/*
 * Builds and at once shows a two-button message dialog from the dialog_cancel_default5 layout in
 * MyDialog. The shorter constructor passes its title as the confirm text, with no cancel text,
 * into the full one. The full constructor does all the work: it sets the button backgrounds, fills
 * any non-empty texts and wires the buttons. Each button dismisses the dialog first and then calls
 * the listener. Confirm calls onClickListener and cancel calls onClickCancelListener.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.uitls.SharePreUtil;

public class DialogUtils5 {

    private final MyDialog dialog;

    /**
     * 弹框
     *
     * @param context   上下文
     * @param title     确定
     * @param content   标题
     * @param yesString 内容
     */
    public DialogUtils5(Context context, String title, String content, String yesString,
                        OnClickListener onClickListener) {
        // With a null cancel string, the cancel button keeps the text from the layout.
        this(context, title, null, content, yesString, onClickListener);
    }

    /**
     * 弹框
     *
     * @param context       上下文
     * @param confirmString 确定
     * @param cancelString  取消
     * @param content       标题
     * @param yesString     内容
     */
    public DialogUtils5(Context context, String confirmString, String cancelString, String content,
                        String yesString,
                        OnClickListener onClickListener) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default5, null);

        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);

        TextView back_message = (TextView) view.findViewById(R.id.back_message);

        TextView titleView = (TextView) view.findViewById(R.id.back_title);
        TextView back_content1 = (TextView) view.findViewById(R.id.back_content1);
        TextView back_content2 = (TextView) view.findViewById(R.id.back_content2);

        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);

        int theme = SharePreUtil.getTheme();
        if (theme == R.style.AppTheme) {
            btn_confirm.setBackgroundResource(R.drawable.bg_dailog_cancel_bg);
            btn_cancel.setBackgroundResource(R.drawable.bg_dailog_determine_bg);
        } else {
            btn_confirm.setBackgroundResource(R.drawable.bg_dailog_cancel_bg);
            btn_cancel.setBackgroundResource(R.drawable.bg_dailog_determine_bg);
        }

        // Each text is set only when it is non-empty, so a null or empty argument keeps the
        // layout's text. Unlike DialogUtils3, this also holds for the message.
        if (!TextUtils.isEmpty(content)) {
            titleView.setText(content);
        }

        if (!TextUtils.isEmpty(yesString)) {
            back_message.setText(yesString);
        }

        if (!TextUtils.isEmpty(confirmString)) {
            btn_confirm.setText(confirmString);
        }

        if (!TextUtils.isEmpty(cancelString)) {
            btn_cancel.setText(cancelString);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when the cancel callback
                // runs.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClickCancelListener();
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClickListener();
                }
            }
        });

        dialog.show();

    }

    /**
     * Confirm handling is required, while the cancel handler is optional and does nothing by
     * default.
     */
    public static abstract class OnClickListener {
        public abstract void onClickListener();

        public void onClickCancelListener() {

        }
    }

}
