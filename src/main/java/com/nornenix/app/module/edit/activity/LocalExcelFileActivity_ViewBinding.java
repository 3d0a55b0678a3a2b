/*
 * Wires LocalExcelFileActivity's three view fields and its back-button handler to views found by
 * id, and undoes both in unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one accepts any root view. Back-button clicks go through a debouncing
 * listener to onViewClicked. unbind may run only once, since the cleared target makes a second
 * call throw.
 */
package com.nornenix.app.module.edit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LocalExcelFileActivity_ViewBinding implements Unbinder {
  private LocalExcelFileActivity target;

  private View ivBackView;

  public LocalExcelFileActivity_ViewBinding(LocalExcelFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalExcelFileActivity_ViewBinding(final LocalExcelFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener after the activity's fields are cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LocalExcelFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;

    // Removing the listener stops it from holding on to the activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
