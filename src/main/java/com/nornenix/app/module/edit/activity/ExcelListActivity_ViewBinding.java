/*
 * Fills three view fields of ExcelListActivity from a source view and routes taps on the back
 * button and the local-files button to its onViewClicked(View). The one-argument constructor uses
 * the window's decor view as source; unbind undoes all of it and may run only once.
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

/**
 * Binds the @BindView fields and @OnClick methods of ExcelListActivity. ButterKnife finds this
 * class by name at run time; without it the fields stay null.
 */
public class ExcelListActivity_ViewBinding implements Unbinder {
  private ExcelListActivity target;

  /**
   * Kept because these views are not target fields, and unbind needs them to remove their
   * listeners.
   */
  private View ivBackView;
  private View btnSearchLocalFilesView;

  public ExcelListActivity_ViewBinding(ExcelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExcelListActivity_ViewBinding(final ExcelListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is of another
    // class, so a layout mismatch fails here and not at first use.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_local_files, "method 'onViewClicked'");
    btnSearchLocalFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExcelListActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.srlSmartRefreshLayout = null;
    target.rvRecyclerView = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchLocalFilesView.setOnClickListener(null);
    btnSearchLocalFilesView = null;
  }
}
