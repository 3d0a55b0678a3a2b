/*
 * Binds MyPrinterActivity's title text, recycler view and feed button to its fields, and sends
 * clicks on the feed and back views to onViewClicked through debouncing listeners. It must be
 * created after the layout is set, because each lookup is required and fails when its id is
 * missing. unbind clears the fields and listeners and may run only once.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class MyPrinterActivity_ViewBinding implements Unbinder {
  private MyPrinterActivity target;

  private View btnFeedView;

  private View ivBackView;

  public MyPrinterActivity_ViewBinding(MyPrinterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyPrinterActivity_ViewBinding(final MyPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_feed, "field 'btnFeed' and method 'onViewClicked'");
    target.btnFeed = Utils.castView(view, R.id.btn_feed, "field 'btnFeed'", Button.class);
    btnFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a listener and has no field on the activity, so it is kept here so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPrinterActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;
    target.btnFeed = null;

    btnFeedView.setOnClickListener(null);
    btnFeedView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
