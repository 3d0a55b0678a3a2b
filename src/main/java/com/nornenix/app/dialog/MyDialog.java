/*
 * Plain Dialog that shows the given view centred in its window. The window size comes from the
 * width and height passed in, in pixels, or is 320 by 120 when the three-argument constructor is
 * used.
 */
package com.nornenix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyDialog extends Dialog {
    private static int default_width = 320; //默认宽度
    private static int default_height = 120;//默认高度

    public MyDialog(Context context, View layout, int style) {
        this(context, default_width, default_height, layout, style);
    }

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // A zero for either dimension leaves that dimension as the window's attributes already had
        // it.
        if (width != 0) {
            lp.width = width;
        }
        if (height != 0) {
            lp.height = height;
        }
        dialogWindow.setAttributes(lp);
    }
}
