/*
 * Connects LanguageManagementActivity's annotated fields to views in its layout and routes the
 * back button's clicks to onViewClicked. The constructor looks up each view by id and fails if one
 * is missing, and unbind undoes the wiring and may be called only once.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class LanguageManagementActivity_ViewBinding implements Unbinder {
    private LanguageManagementActivity target;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View view7f080293;

    public LanguageManagementActivity_ViewBinding(LanguageManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LanguageManagementActivity_ViewBinding(final LanguageManagementActivity target, View source) {
        this.target = target;

        View view;
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080293 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a fast double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LanguageManagementActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.rvRecyclerView = null;

        view7f080293.setOnClickListener(null);
        view7f080293 = null;
    }
}
