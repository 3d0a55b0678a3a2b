/*
 * Binds the six views HistoryRecordingFragment uses from its root view into its fields, and routes
 * clicks on the administration label and the search icon to onViewClicked. Each lookup is
 * required, so a missing id or a wrong view type throws when the binding is built rather than
 * later. unbind undoes this once: it nulls the fields, clears both click listeners, and throws if
 * called again.
 */
package com.nornenix.app.module.history.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class HistoryRecordingFragment_ViewBinding implements Unbinder {
  private HistoryRecordingFragment target;

  /**
   * Kept so unbind can still clear this view's listener after the target's field has been nulled.
   */
  private View tvAdministrationView;

  private View ivSearchLabelView;

  public HistoryRecordingFragment_ViewBinding(final HistoryRecordingFragment target,
      View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.rgHistoryGroup = Utils.findRequiredViewAsType(source, R.id.rg_history_group, "field 'rgHistoryGroup'", RadioGroup.class);
    // The description string is used only in the error message thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_administration, "field 'tvAdministration' and method 'onViewClicked'");
    target.tvAdministration = Utils.castView(view, R.id.tv_administration, "field 'tvAdministration'", TextView.class);
    tvAdministrationView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_label, "field 'ivSearchLabel' and method 'onViewClicked'");
    target.ivSearchLabel = Utils.castView(view, R.id.iv_search_label, "field 'ivSearchLabel'", ImageView.class);
    ivSearchLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbHistoryButton1 = Utils.findRequiredViewAsType(source, R.id.rb_history_button1, "field 'rbHistoryButton1'", RadioButton.class);
    target.rbHistoryButton2 = Utils.findRequiredViewAsType(source, R.id.rb_history_button2, "field 'rbHistoryButton2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    HistoryRecordingFragment target = this.target;
    // A null target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.rgHistoryGroup = null;
    target.tvAdministration = null;
    target.ivSearchLabel = null;
    target.rbHistoryButton1 = null;
    target.rbHistoryButton2 = null;

    tvAdministrationView.setOnClickListener(null);
    tvAdministrationView = null;
    ivSearchLabelView.setOnClickListener(null);
    ivSearchLabelView = null;
  }
}
