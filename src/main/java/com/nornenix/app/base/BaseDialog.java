/*
 * Dialog that inflates the given layout when it is built and ignores touches outside it; the
 * layout ID is kept in res.
 */
package com.nornenix.app.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    private int res = 0;

    public BaseDialog(Context context, int theme, int res) {
        super(context, theme);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
    }
}
