/*
 * Connects a HistoricalRecordsActivityYY to its layout. It fills the pager, tab group, second tab
 * button, management label and search icon fields. It routes clicks on the label, the search icon
 * and the back button to the activity's onViewClicked. The clickable views are kept here so unbind
 * can detach their listeners; unbind also clears the fields and can run only once.
 */
package com.nornenix.app.module.edit2.activity;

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

public class HistoricalRecordsActivityYY_ViewBinding implements Unbinder {
  private HistoricalRecordsActivityYY target;

  private View viewTvAdministration;

  private View viewIvSearchLabel;

  private View viewIvBack;

  public HistoricalRecordsActivityYY_ViewBinding(HistoricalRecordsActivityYY target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalRecordsActivityYY_ViewBinding(final HistoricalRecordsActivityYY target,
      View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.rgHistoryGroup = Utils.findRequiredViewAsType(source, R.id.rg_history_group, "field 'rgHistoryGroup'", RadioGroup.class);
    target.rbHistoryButton2 = Utils.findRequiredViewAsType(source, R.id.rb_history_button2, "field 'rbHistoryButton2'", RadioButton.class);
    // The label is both a bound field and a click target, so it is found once as a plain View,
    // cast to TextView for the field, and that same view gets the listener; the search icon below
    // is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_administration, "field 'tvAdministration' and method 'onViewClicked'");
    target.tvAdministration = Utils.castView(view, R.id.tv_administration, "field 'tvAdministration'", TextView.class);
    viewTvAdministration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_label, "field 'ivSearchLabel' and method 'onViewClicked'");
    target.ivSearchLabel = Utils.castView(view, R.id.iv_search_label, "field 'ivSearchLabel'", ImageView.class);
    viewIvSearchLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is only a click target, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HistoricalRecordsActivityYY target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.rgHistoryGroup = null;
    target.rbHistoryButton2 = null;
    target.tvAdministration = null;
    target.ivSearchLabel = null;

    viewTvAdministration.setOnClickListener(null);
    viewTvAdministration = null;
    viewIvSearchLabel.setOnClickListener(null);
    viewIvSearchLabel = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
