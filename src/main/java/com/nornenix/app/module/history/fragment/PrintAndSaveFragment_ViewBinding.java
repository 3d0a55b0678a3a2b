/*
 * Binds the thirteen views PrintAndSaveFragment uses from its root view. Clicks on the delete
 * button, the new-folder row and the move button all go to the single onViewClicked, which must
 * tell them apart by view id. Each lookup is required, so a missing id or a view of another type
 * throws when the binding is built. unbind runs once: it nulls every field, then detaches the
 * three listeners through the views it kept in its own fields.
 */
package com.nornenix.app.module.history.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class PrintAndSaveFragment_ViewBinding implements Unbinder {
  private PrintAndSaveFragment target;

  /**
   * These three View fields keep the clickable views, so their listeners can be removed even after
   * the target's fields are nulled.
   */
  private View btnDeleteView;

  private View rlNewFolderView;

  private View btnMoveView;

  public PrintAndSaveFragment_ViewBinding(final PrintAndSaveFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SwipeRefreshLayout.class);
    target.cbCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check_box, "field 'cbCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to LinearLayout. The layout inflated for this fragment must use that type for
    // rl_edit_list, or binding throws.
    target.rlEditList = Utils.findRequiredViewAsType(source, R.id.rl_edit_list, "field 'rlEditList'", LinearLayout.class);
    target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
    // remain_fill_view and defaultFolderDividerLine are bound as plain View with no cast, so any
    // view type works for these ids.
    target.remain_fill_view = Utils.findRequiredView(source, R.id.remain_fill_view, "field 'remain_fill_view'");
    target.ivDefaultFolder = Utils.findRequiredViewAsType(source, R.id.iv_default_folder, "field 'ivDefaultFolder'", ImageView.class);
    target.rlDefaultFolder = Utils.findRequiredViewAsType(source, R.id.rl_default_folder, "field 'rlDefaultFolder'", RelativeLayout.class);
    target.defaultFolderDividerLine = Utils.findRequiredView(source, R.id.default_folder_divider_line, "field 'defaultFolderDividerLine'");
    target.tvSelectedTemplate = Utils.findRequiredViewAsType(source, R.id.tv_selected_template, "field 'tvSelectedTemplate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_folder, "field 'rlNewFolder' and method 'onViewClicked'");
    target.rlNewFolder = Utils.castView(view, R.id.rl_new_folder, "field 'rlNewFolder'", RelativeLayout.class);
    rlNewFolderView = view;
    // All three click listeners are debounced and share onViewClicked, so the new-folder row is
    // handled in the same switch as the two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_move, "field 'btnMove' and method 'onViewClicked'");
    target.btnMove = Utils.castView(view, R.id.btn_move, "field 'btnMove'", Button.class);
    btnMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrintAndSaveFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.cbCheckBox = null;
    target.btnDelete = null;
    target.rlEditList = null;
    target.leftRecyclerview = null;
    target.remain_fill_view = null;
    target.ivDefaultFolder = null;
    target.rlDefaultFolder = null;
    target.defaultFolderDividerLine = null;
    target.tvSelectedTemplate = null;
    target.rlNewFolder = null;
    target.btnMove = null;

    // Listeners are removed last, after the fields are nulled, through the views saved at bind
    // time.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    rlNewFolderView.setOnClickListener(null);
    rlNewFolderView = null;
    btnMoveView.setOnClickListener(null);
    btnMoveView = null;
  }
}
