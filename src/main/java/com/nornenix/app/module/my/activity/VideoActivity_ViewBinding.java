/*
 * Connects VideoActivity's annotated fields to views looked up by id under a root view. Clicks on
 * the back icon, the title and the video view are routed to onViewClicked through debouncing
 * listeners. A missing view or a view of the wrong type throws during construction. unbind undoes
 * this exactly once: it nulls the target's fields and removes the listeners, and a second call
 * throws.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners after the target's
     * fields have been nulled.
     */
    private View view7f0801ae;

    private View view7f0804df;

    private View view7f080575;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0801ae = view;
        // The debouncing listener ignores repeat taps that arrive before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_break_title, "field 'tvBreakTitle' and method 'onViewClicked'");
        target.tvBreakTitle = Utils.castView(view, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        view7f0804df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is set here because tv_break_settings is not listed in @OnClick.
        target.tvBreakSettings = Utils.findRequiredViewAsType(source, R.id.tv_break_settings, "field 'tvBreakSettings'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vv, "field 'vv' and method 'onViewClicked'");
        target.vv = Utils.castView(view, R.id.vv, "field 'vv'", VideoView.class);
        view7f080575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoActivity target = this.target;
        // Because target is nulled right after this check, a second unbind call fails here instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvBreakTitle = null;
        target.tvBreakSettings = null;
        target.vv = null;

        view7f0801ae.setOnClickListener(null);
        view7f0801ae = null;
        view7f0804df.setOnClickListener(null);
        view7f0804df = null;
        view7f080575.setOnClickListener(null);
        view7f080575 = null;
    }
}
