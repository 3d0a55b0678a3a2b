/*
 * Binds the fragment's list, refresh layout and empty view by id with a type check, and clears
 * those three fields on unbind; a second unbind throws because the target is already null.
 */
package com.nornenix.app.module.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SoftwareInstructionsFragment_ViewBinding implements Unbinder {
  private SoftwareInstructionsFragment target;

  public SoftwareInstructionsFragment_ViewBinding(SoftwareInstructionsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested class.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SoftwareInstructionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, which makes a repeat unbind reach the
    // throw.
    this.target = null;

    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;
    target.llEmpty = null;
  }
}
