/*
 * Connects IdentificationResultActivity to its layout. The constructor looks up each required id,
 * stores it in the activity's fields and attaches debouncing click listeners that forward to the
 * activity's onViewClicked. unbind reverses this, and it can run only once.
 */
package com.nornenix.app.module.edit2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

/**
 * Binds the @BindView fields and @OnClick methods of IdentificationResultActivity. ButterKnife
 * finds this class by name at run time; without it the fields stay null.
 */
public class IdentificationResultActivity_ViewBinding implements Unbinder {
  private IdentificationResultActivity target;

  private View ivBackView;
  private View tvBreakSettingsView;

  public IdentificationResultActivity_ViewBinding(IdentificationResultActivity target) {
    // Searches the whole window's decor view, so the content view must be set before this runs, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IdentificationResultActivity_ViewBinding(final IdentificationResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description, if the id
    // is missing or the view is of another class.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_break_settings fills a field and also takes clicks, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvSettings' and method 'onViewClicked'");
    target.tvSettings = Utils.castView(view, R.id.tv_break_settings, "field 'tvSettings'", TextView.class);
    tvBreakSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentificationResultActivity target = this.target;
    // A second call fails here; this.target is cleared right after, which makes unbind usable once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvBreakTitle = null;
    target.tvSettings = null;
    target.viewTitle = null;

    // The anonymous listeners hold the activity, so they are removed to let the views stop
    // referring to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBreakSettingsView.setOnClickListener(null);
    tvBreakSettingsView = null;
  }
}
