/*
 * Binds the delete button's clicks to PrintHistoryFragmentYY.onViewClicked through ButterKnife's
 * debouncing listener, and keeps the view so that unbind can remove the listener.
 */
package com.nornenix.app.module.history.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class PrintHistoryFragmentYY_ViewBinding implements Unbinder {
  private PrintHistoryFragmentYY target;

  private View view7f0800e3;

  @UiThread
  public PrintHistoryFragmentYY_ViewBinding(final PrintHistoryFragmentYY target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
