/*
 * Binds TemplateFragment's tab layout and view pager to their views in the source layout, and
 * routes clicks on the search icon to onViewClicked through a debouncing listener. The icon is
 * kept in a field so unbind can detach its listener. unbind clears the fragment's view fields and
 * works only once.
 */
package com.nornenix.app.module.template.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  private View view7f0802f3;

  public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
    this.target = target;

    View view;
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
    // A missing view makes the find call fail here, not later in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search_template, "method 'onViewClicked'");
    view7f0802f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stTabLayout = null;
    target.vpViewPager = null;

    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
  }
}
