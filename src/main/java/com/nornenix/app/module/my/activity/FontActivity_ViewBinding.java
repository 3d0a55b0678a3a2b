/*
 * Binds FontActivity's views in ButterKnife style. The constructor assigns the title TextView, the
 * selected-font icon and the RecyclerView to the activity's fields. It attaches debouncing click
 * listeners on the back icon and the default-font row, and both call onViewClicked. The font list
 * rows get their listeners in FontActivity.initViews, not here. unbind nulls the fields, detaches
 * both listeners and throws if it is called again.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class FontActivity_ViewBinding implements Unbinder {
  private FontActivity target;

  private View view2131231379;

  private View view2131232114;

  public FontActivity_ViewBinding(FontActivity target) {
    // Uses the window's decor view as the root, so lookups reach any id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public FontActivity_ViewBinding(final FontActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.ivSelectFont = Utils.findRequiredViewAsType(source, R.id.iv_select_font, "field 'ivSelectFont'", ImageView.class);
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // appears only in that error.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231379 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap on back or default font is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_default_font, "method 'onViewClicked'");
    view2131232114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FontActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.ivSelectFont = null;
    target.rvRecyclerView = null;

    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131232114.setOnClickListener(null);
    view2131232114 = null;
  }
}
