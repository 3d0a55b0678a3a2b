/*
 * Connects SelectSeriesActivity to its layout. The constructor looks up each view in the given
 * root, which is the window's decor view by default, stores it in the activity's fields, and sends
 * Skip and Back taps to onViewClicked; unbind undoes all of this.
 */
package com.nornenix.app.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class SelectSeriesActivity_ViewBinding implements Unbinder {
  private SelectSeriesActivity target;

  /**
   * Kept so unbind can detach the click listeners after it has cleared the activity's fields.
   */
  private View tvSkipView;
  private View ivBackView;

  public SelectSeriesActivity_ViewBinding(SelectSeriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSeriesActivity_ViewBinding(final SelectSeriesActivity target, View source) {
    this.target = target;

    // The findRequired lookups throw, with the quoted description, when the id is missing from the
    // layout, so a missing view fails at binding time.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // The debouncing listener drops further taps until the main thread has handled the current
    // one, so one quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.select_series_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectSeriesActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.tvSkip = null;
    target.ivBack = null;
    target.swipeLayout = null;
    target.rv = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
