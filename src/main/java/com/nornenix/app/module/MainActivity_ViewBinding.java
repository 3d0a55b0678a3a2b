/*
 * Wires a MainActivity's layout into its fields: the constructor finds four required views by id
 * under the source view, casts each to its expected type and assigns it, and unbind sets the same
 * four fields back to null. The one-argument form searches the window's decor view, so the
 * activity's content view must already be set.
 */
package com.nornenix.app.module;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.llMainActivity = Utils.findRequiredViewAsType(source, R.id.ll_main_activity, "field 'llMainActivity'", LinearLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", CommonTabLayout.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainActivity = null;
    target.vpViewPager = null;
    target.tlTabLayout = null;
    target.btn2 = null;
  }
}
