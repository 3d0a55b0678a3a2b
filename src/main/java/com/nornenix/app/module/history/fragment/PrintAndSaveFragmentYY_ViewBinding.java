/*
 * Binds the five views PrintAndSaveFragmentYY uses from its root view and sends clicks on the
 * delete button to onViewClicked. Each lookup is required, so a missing id or a wrong type throws
 * at bind time; here rl_edit_list must be a RelativeLayout. unbind runs once, nulling the fields
 * and removing the delete listener.
 */
package com.nornenix.app.module.history.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class PrintAndSaveFragmentYY_ViewBinding implements Unbinder {
  private PrintAndSaveFragmentYY target;

  /**
   * Held so unbind can detach the listener after target.btnDelete has been nulled.
   */
  private View btnDeleteView;

  public PrintAndSaveFragmentYY_ViewBinding(final PrintAndSaveFragmentYY target, View source) {
    this.target = target;

    View view;
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SwipeRefreshLayout.class);
    target.cbCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check_box, "field 'cbCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    // Debounced, so rapid repeat taps on delete call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to RelativeLayout, whereas PrintAndSaveFragment's binding expects a LinearLayout for
    // the same id; each layout must match its own binding.
    target.rlEditList = Utils.findRequiredViewAsType(source, R.id.rl_edit_list, "field 'rlEditList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrintAndSaveFragmentYY target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.cbCheckBox = null;
    target.btnDelete = null;
    target.rlEditList = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
