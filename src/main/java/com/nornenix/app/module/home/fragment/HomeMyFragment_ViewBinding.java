/*
 * Connects the two views of HomeMyFragment's layout to its fields. findRequiredViewAsType looks
 * each one up by id and casts it to its field type. unbind nulls them again, which is why the
 * fragment's network callbacks check srlSmartRefreshLayout for null.
 */
package com.nornenix.app.module.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeMyFragment_ViewBinding implements Unbinder {
  private HomeMyFragment target;

  @UiThread
  public HomeMyFragment_ViewBinding(HomeMyFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;
  }
}
