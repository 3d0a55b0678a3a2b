/*
 * Builds and at once shows a one-button message dialog from the dialog_cancel_default2 layout
 * wrapped in MyDialog. All the work happens in the constructor. A caller that keeps the instance
 * can reach the dialog through getDialog.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornenix.app.R;

public class DialogUtils2 {

    private final MyDialog dialog;


    /**
     * 弹框
     *
     * @param context   上下文
     * @param content   标题
     * @param title     按钮文字
     * @param yesString 内容
     */
    public DialogUtils2(Context context, String content, String title, String yesString, DialogUtils2.OnClickListener onClickListener) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default2, null);

        dialog = new MyDialog(context, 0, 0, inflate, R.style.dialog);
        // Only the button closes it; touching outside does nothing.
        dialog.setCanceledOnTouchOutside(false);

        TextView back_message = (TextView) inflate.findViewById(R.id.back_message);

        TextView titleView = (TextView) inflate.findViewById(R.id.back_title);
        TextView btn_cancel = (TextView) inflate.findViewById(R.id.btn_cancel);

        // As the code uses them, yesString fills the message, content the title and title the
        // button text. An empty content or title keeps the layout's own text.
        back_message.setText(yesString);
        if (!TextUtils.isEmpty(content)) {
            titleView.setText(content);
        }

        if (!TextUtils.isEmpty(title)) {
            btn_cancel.setText(title);
        }

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The callback runs before the dialog is dismissed.
                    onClickListener.onClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    public interface OnClickListener {
        void onClickListener();
    }

    public MyDialog getDialog() {
        return dialog;
    }
}
