/*
 * Connects TeachActivity's annotated fields and click handler to views in its layout, and undoes
 * those links in unbind. Four views are assigned to fields. The back icon and the machine-type row
 * both get click listeners that forward to onViewClicked, so that method tells them apart by view
 * id.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;

public class TeachActivity_ViewBinding implements Unbinder {
  private TeachActivity target;

  /**
   * These two hold the clickable views so that unbind can detach their listeners.
   */
  private View view7f0801be;

  private View view7f080229;

  public TeachActivity_ViewBinding(TeachActivity target) {
    // Looks up views under the activity's decor view, which contains its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeachActivity_ViewBinding(final TeachActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801be = view;
    // Butter Knife's debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_machine_type, "method 'onViewClicked'");
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachActivity target = this.target;
    // A second call throws instead of silently repeating the unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.stTabLayout = null;
    target.vpViewPager = null;
    target.tvMachineType = null;

    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
  }
}
