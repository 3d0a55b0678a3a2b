/*
 * Binds the delete button of a PrintHistoryFragment to its onViewClicked handler through a
 * debouncing click listener, and unbind detaches that listener and drops both references.
 */
package com.nornenix.app.module.history.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class PrintHistoryFragment_ViewBinding implements Unbinder {
  private PrintHistoryFragment target;

  private View btnDeleteView;

  public PrintHistoryFragment_ViewBinding(final PrintHistoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through, so onViewClicked can tell which bound view fired.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
