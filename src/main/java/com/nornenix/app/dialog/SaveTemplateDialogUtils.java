/*
 * Builds and immediately shows a dialog with a title, a message and three buttons; constructing
 * the object is enough to display it. Each button closes the dialog and then reports its position
 * (1, 2 or 3) through OnClickListener, while a tap outside closes it without any callback.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nornenix.app.R;

/**
 * Description : 我的模板编辑保存弹窗
 */
public class SaveTemplateDialogUtils {

    private final MyDialog dialog;

    /**
     * Any text argument that is null or empty leaves the wording from dialog_save_template in
     * place, so callers can override only the parts they need.
     */
    public SaveTemplateDialogUtils(Context context, String title, String message, String button1Text, String button2Text, String button3Text, final OnClickListener onClickListener) {
        View vNotice = LayoutInflater.from(context).inflate(R.layout.dialog_save_template, null);
        dialog = new MyDialog(context, 0, 0, vNotice, R.style.dialog);
        // An outside tap bypasses the button listeners, so the caller receives no index in that
        // case.
        dialog.setCanceledOnTouchOutside(true);
        final TextView tv_title = (TextView) vNotice.findViewById(R.id.tv_title);
        final TextView tv_message = (TextView) vNotice.findViewById(R.id.tv_message);
        final TextView tv_button1 = (TextView) vNotice.findViewById(R.id.tv_button1);
        final TextView tv_button2 = (TextView) vNotice.findViewById(R.id.tv_button2);
        final TextView tv_button3 = (TextView) vNotice.findViewById(R.id.tv_button3);
        // Each text is set only when non-empty; a blank argument never clears the layout's text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        if (!TextUtils.isEmpty(button1Text)) {
            tv_button1.setText(button1Text);
        }
        if (!TextUtils.isEmpty(button2Text)) {
            tv_button2.setText(button2Text);
        }
        if (!TextUtils.isEmpty(button3Text)) {
            tv_button3.setText(button3Text);
        }
        // The three listeners differ only in the reported index; each closes the dialog before
        // calling back.
        tv_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClickListener(1);
                }
            }
        });
        tv_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClickListener(2);
                }
            }
        });
        tv_button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (onClickListener != null) {
                    onClickListener.onClickListener(3);
                }
            }
        });

        // The constructor ends by showing the dialog; there is no separate show method.
        dialog.show();
    }


    /**
     * index is 1 for tv_button1, 2 for tv_button2 and 3 for tv_button3.
     */
    public interface OnClickListener {
        void onClickListener(int index);
    }
}
