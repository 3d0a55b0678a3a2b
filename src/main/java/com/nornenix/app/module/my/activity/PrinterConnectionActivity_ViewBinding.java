/*
 * Binds the activity's views and click handlers. The constructor looks up the title, list and
 * refresh layout and assigns them to the activity's fields, and routes clicks on the back and
 * search-again views to onViewClicked through debouncing listeners. unbind undoes all of this; the
 * target field is set to null, so a second call throws.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrinterConnectionActivity_ViewBinding implements Unbinder {
  private PrinterConnectionActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View ivBackView;

  private View btnSearchAgainView;

  public PrinterConnectionActivity_ViewBinding(PrinterConnectionActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PrinterConnectionActivity_ViewBinding(final PrinterConnectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_again, "method 'onViewClicked'");
    btnSearchAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrinterConnectionActivity target = this.target;
    // A null target means unbind already ran, which makes a second call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;

    // Removing the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchAgainView.setOnClickListener(null);
    btnSearchAgainView = null;
  }
}
