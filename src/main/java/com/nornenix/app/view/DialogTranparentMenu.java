/*
 * Shows a transparent bottom sheet with two menu entries labelled by the caller and a cancel
 * entry. setParameters fills both labels and sets the listener, which receives 1 or 2 for the
 * tapped entry. Cancel dismisses the dialog, but the two menu entries do not dismiss it
 * themselves.
 */
package com.nornenix.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornenix.app.R;

public class DialogTranparentMenu extends Dialog {
    private TextView tvMenu1;
    private TextView tvMenu2;
    private OnMenuClick clickListener;

    public DialogTranparentMenu(@NonNull Context context) {
        super(context);
        init(context);

    }

    /**
     * Can be called any time after construction, because init has already looked up both text
     * views. A null listener makes taps on the menu entries do nothing.
     */
    public void setParameters(String menu1, String menu2, OnMenuClick listener) {
        tvMenu1.setText(menu1);
        tvMenu2.setText(menu2);
        clickListener=listener;
    }

    private void init(Context context) {
        final Window window = this.getWindow();
        window.setContentView(R.layout.dialog_tranparent_menu);
        // A fully transparent window background lets the layout's own background show instead of
        // the default dialog background.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        // Full width with bottom gravity and content height makes the menu sit along the bottom
        // edge of the screen.
        this.getWindow().setAttributes(lp);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvMenu1 = findViewById(R.id.tv_menu1);
        tvMenu2 = findViewById(R.id.tv_menu2);
        tvMenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener!=null){
                    clickListener.onClick(1);
                }
            }
        });
        tvMenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener!=null){
                    clickListener.onClick(2);
                }
            }
        });

    }

    public interface OnMenuClick {
        void onClick(int menu);
    }
}
