/*
 * Connects TemplateActivity to its layout. The constructor finds the title, machine-type, tab and
 * pager views in the given root, which is the window's decor view by default, and assigns them to
 * the activity. It also sends taps on the machine-type row, the search icon and the back icon to
 * onViewClicked. unbind clears those fields and removes the listeners.
 */
package com.nornenix.app.module.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  /**
   * Held only so unbind can remove their listeners; the search and back icons are not stored in
   * the activity.
   */
  private View llMachineTypeView;
  private View ivSearchTemplateView;
  private View ivBackView;

  public TemplateActivity_ViewBinding(TemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
    this.target = target;

    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_machine_type, "field 'llMachineType' and method 'onViewClicked'");
    target.llMachineType = Utils.castView(view, R.id.ll_machine_type, "field 'llMachineType'", LinearLayout.class);
    llMachineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
    // This view is bound for clicks only, yet findRequiredView still fails binding if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_search_template, "method 'onViewClicked'");
    ivSearchTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Each listener is debounced, so a tap that arrives before the previous one has been handled
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMachineType = null;
    target.tvTitle = null;
    target.llMachineType = null;
    target.stTabLayout = null;
    target.vpViewPager = null;

    // The listeners are removed after the fields are cleared, so the views no longer refer back to
    // the activity.
    llMachineTypeView.setOnClickListener(null);
    llMachineTypeView = null;
    ivSearchTemplateView.setOnClickListener(null);
    ivSearchTemplateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
