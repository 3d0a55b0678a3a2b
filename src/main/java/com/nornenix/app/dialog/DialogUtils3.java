/*
 * Builds and at once shows a two-button message dialog in MyDialog, by default with the
 * dialog_cancel_default3 layout. The three constructors chain into the last one, which inflates
 * the layout, fills the texts and wires both buttons. Either button dismisses the dialog first and
 * then calls the OnClickListener. Confirm calls onClickListener and cancel calls
 * onClickCancelListener.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornenix.app.R;

public class DialogUtils3 {

    private final MyDialog dialog;


    /**
     * 弹框
     *
     * @param context   上下文
     * @param title     确定
     * @param content   标题
     * @param yesString 内容
     */
    public DialogUtils3(Context context, String title, String content, String yesString, OnClickListener onClickListener) {
        // The title argument becomes the confirm text and the cancel text is null, so the cancel
        // button keeps the layout's text.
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
    public DialogUtils3(Context context, String confirmString, String cancelString, String content, String yesString,
                        OnClickListener onClickListener) {
        // Example: new DialogUtils3(ctx, "OK", "Back", "Title", "Body", l) shows "Body" as the
        // message, "Title" as the title, and buttons "OK" and "Back".
        this(context, R.layout.dialog_cancel_default3, confirmString, cancelString, content, yesString, onClickListener);
    }


    /**
     * 弹框
     *
     * @param context       上下文
     * @param layoutId      布局
     * @param confirmString 确定
     * @param cancelString  取消
     * @param content       标题
     * @param yesString     内容
     */
    public DialogUtils3(Context context, int layoutId, String confirmString, String cancelString, String content, String yesString,
                        OnClickListener onClickListener) {

        // Any layoutId passed here must contain TextViews back_message, back_title, btn_cancel and
        // btn_confirm, because they are cast and used without null checks.
        View view = LayoutInflater.from(context).inflate(layoutId, null);

        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);

        TextView back_message = (TextView) view.findViewById(R.id.back_message);

        TextView titleView = (TextView) view.findViewById(R.id.back_title);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);

        back_message.setText(yesString);
        // An empty or null string keeps the layout's text for the title and buttons, but the
        // message is always set, even to null or empty.
        if (!TextUtils.isEmpty(content)) {
            titleView.setText(content);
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
     * Callers must handle confirm but may ignore cancel, whose default does nothing.
     */
    public static abstract class OnClickListener {
        public abstract void onClickListener();

        public void onClickCancelListener() {

        }
    }

}
