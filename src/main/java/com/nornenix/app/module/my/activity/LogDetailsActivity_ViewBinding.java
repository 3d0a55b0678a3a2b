/*
 * Wires LogDetailsActivity's title, log text and feedback views from its layout and sends clicks
 * on the feedback and back views to onViewClicked, which tells them apart by view id. Each lookup
 * fails at construction if its id is missing from the layout, and unbind, allowed once, clears the
 * fields and both listeners.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class LogDetailsActivity_ViewBinding implements Unbinder {
    private LogDetailsActivity target;

    /**
     * These two fields hold the clickable views only so unbind can remove their listeners.
     */
    private View view7f0806cf;
    private View view7f080293;

    public LogDetailsActivity_ViewBinding(LogDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogDetailsActivity_ViewBinding(final LogDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.log_details = Utils.findRequiredViewAsType(source, R.id.tv_log_details, "field 'log_details'", TextView.class);
        // The feedback view is looked up once and serves both as the tvSettings field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvSettings' and method 'onViewClicked'");
        target.tvSettings = Utils.castView(view, R.id.tv_break_settings, "field 'tvSettings'", TextView.class);
        view7f0806cf = view;
        // The debouncing listener ignores a click that follows another immediately, so a quick
        // double tap on feedback starts the mail intent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.log_details = null;
        target.tvSettings = null;

        view7f0806cf.setOnClickListener(null);
        view7f0806cf = null;
        view7f080293.setOnClickListener(null);
        view7f080293 = null;
    }
}
