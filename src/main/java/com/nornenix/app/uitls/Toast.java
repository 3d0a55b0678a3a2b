/*
 * Wraps the Toaster library behind static methods. init sets the custom toast layout and a bottom
 * position on the given Application, and every other method forwards one-to-one to the Toaster
 * call of the same name.
 */
package com.nornenix.app.uitls;

import android.app.Application;
import android.view.Gravity;

import com.hjq.toast.Toaster;
import com.nornenix.app.R;

public class Toast {

    public static final void init(Application application){
        Toaster.init(application);
        Toaster.setView(R.layout.toast);
        // Uses Gravity.BOTTOM with no horizontal shift and a vertical offset equal to the _75dp
        // dimension in pixels, so toasts sit that far above the bottom edge.
        Toaster.setGravity(Gravity.BOTTOM, 0, application.getResources().getDimensionPixelOffset(R.dimen._75dp));
    }

    public static final void debugShow(int resId) {
        Toaster.debugShow(resId);
    }

    public static final void debugShow(CharSequence text) {
        Toaster.debugShow(text);
    }

    public static final void show(int resId) {
        Toaster.show(resId);
    }

    public static final void show(CharSequence text) {
        Toaster.show(text);
    }

    public static final void showShort(int resId) {
        Toaster.showShort(resId);
    }

    public static final void showShort(CharSequence text) {
        Toaster.showShort(text);
    }

    public static final void showLong(int resId) {
        Toaster.showLong(resId);
    }

    public static final void showLong(CharSequence text) {
        Toaster.showLong(text);
    }

    public static final void cancel() {
        Toaster.cancel();
    }

}
