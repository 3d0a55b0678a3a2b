/*
 * Binds the view pager field of SelectTemplateAttrYY to its layout view on construction and clears
 * it on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class SelectTemplateAttrYY_ViewBinding implements Unbinder {
  private SelectTemplateAttrYY target;

  @UiThread
  public SelectTemplateAttrYY_ViewBinding(SelectTemplateAttrYY target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing from source or is not a ViewPager.
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTemplateAttrYY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
  }
}
