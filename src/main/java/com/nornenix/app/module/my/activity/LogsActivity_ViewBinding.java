/*
 * Binds LogsActivity's list, title and clean-button fields to views in its layout and forwards
 * clicks on the clean and back views to onViewClicked. Lookups run once in the constructor and
 * fail there if an id is missing; unbind clears the fields and listeners and throws if called a
 * second time.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class LogsActivity_ViewBinding implements Unbinder {
    private LogsActivity target;

    /**
     * Held only so unbind can detach the listeners of the clean and back views.
     */
    private View view7f0806cf;
    private View view7f080293;

    public LogsActivity_ViewBinding(LogsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogsActivity_ViewBinding(final LogsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.logs_list, "field 'recyclerView'", RecyclerView.class);
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvSettings' and method 'onViewClicked'");
        target.tvSettings = Utils.castView(view, R.id.tv_break_settings, "field 'tvSettings'", TextView.class);
        view7f0806cf = view;
        // The debouncing listener ignores a click that follows another immediately; since clean
        // needs two taps, the second must come after that short window.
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
        LogsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvBreakTitle = null;
        target.tvSettings = null;

        view7f0806cf.setOnClickListener(null);
        view7f0806cf = null;
        view7f080293.setOnClickListener(null);
        view7f080293 = null;
    }
}
