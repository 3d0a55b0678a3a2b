/*
 * Binds PrinterShutActivity's only annotated field, the title text view, from the given root or
 * from the window's decor view; unbind clears it once, and a second call throws
 * IllegalStateException.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class PrinterShutActivity_ViewBinding implements Unbinder {
    private PrinterShutActivity target;

    public PrinterShutActivity_ViewBinding(PrinterShutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrinterShutActivity_ViewBinding(PrinterShutActivity target, View source) {
        this.target = target;

        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PrinterShutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
    }
}
