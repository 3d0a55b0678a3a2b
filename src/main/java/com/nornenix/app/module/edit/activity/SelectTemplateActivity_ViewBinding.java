/*
 * Connects the activity's layout to its fields and back button. The constructors look up the tab
 * layout and the view pager by id and store them on the target. They also wrap the back button in
 * a debouncing listener that forwards clicks to onViewClicked. unbind reverses all of this and can
 * run only once.
 */
package com.nornenix.app.module.edit.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;

public class SelectTemplateActivity_ViewBinding implements Unbinder {
  private SelectTemplateActivity target;

  private View view7f080293;

  public SelectTemplateActivity_ViewBinding(SelectTemplateActivity target) {
    // Without an explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectTemplateActivity_ViewBinding(final SelectTemplateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in the message.
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener later.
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
    SelectTemplateActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stTabLayout = null;
    target.vpViewPager = null;

    view7f080293.setOnClickListener(null);
    view7f080293 = null;
  }
}
