/*
 * Connects the fragment's two filter buttons, allSizes and allCategories, to onViewClicked through
 * ButterKnife's debouncing listener, which drops rapid repeat clicks. It keeps both views so
 * unbind can remove their listeners.
 */
package com.nornenix.app.module.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class IndustryListFragment_ViewBinding implements Unbinder {
  private IndustryListFragment target;

  private View view7f080074;

  private View view7f080073;

  public IndustryListFragment_ViewBinding(final IndustryListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the string names this binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.allSizes, "method 'onViewClicked'");
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allCategories, "method 'onViewClicked'");
    view7f080073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080074.setOnClickListener(null);
    view7f080074 = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
  }
}
