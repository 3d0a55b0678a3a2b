/*
 * Binds the firmware upgrade screen's views in ButterKnife style. The constructor assigns the
 * title TextView to the activity's field. It also attaches debouncing click listeners on the back
 * icon and the update button, and both listeners call onViewClicked. Those two views are kept in
 * fields so that unbind can detach their listeners and clear every reference.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class FirmwareUpgradeActivity_ViewBinding implements Unbinder {
  private FirmwareUpgradeActivity target;

  private View view2131230948;

  private View view2131231379;

  public FirmwareUpgradeActivity_ViewBinding(FirmwareUpgradeActivity target) {
    // Binds against the window's decor view, so lookups can reach any id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpgradeActivity_ViewBinding(final FirmwareUpgradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has a different type; the string is
    // only used in that error message.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_update, "method 'onViewClicked'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpgradeActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // acting on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;

    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
  }
}
