/*
 * Wires FeedbackActivity to its layout. The constructor finds each view by id in source and casts
 * it, failing if a view is absent. It stores the views in the annotated fields and routes clicks
 * on iv_back, btn_submit and selectModel to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners, and a second call throws.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * These three views are kept only so unbind can detach their click listeners.
     */
    private View view7f080293;
    private View view7f080108;
    private View view7f0805d8;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no root given, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.editContact = Utils.findRequiredViewAsType(source, R.id.editContact, "field 'editContact'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.feedbackWebView = Utils.findRequiredViewAsType(source, R.id.feedback_webview, "field 'feedbackWebView'", WebView.class);
        target.modelName = Utils.findRequiredViewAsType(source, R.id.modelName, "field 'modelName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080293 = view;
        // The debouncing listener filters out repeated taps in quick succession, in addition to
        // the 300 ms check on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view7f080108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectModel, "method 'onViewClicked'");
        view7f0805d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.textNumber = null;
        target.etText = null;
        target.editContact = null;
        target.recycler = null;
        target.feedbackWebView = null;
        target.modelName = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view7f080293.setOnClickListener(null);
        view7f080293 = null;
        view7f080108.setOnClickListener(null);
        view7f080108 = null;
        view7f0805d8.setOnClickListener(null);
        view7f0805d8 = null;
    }
}
