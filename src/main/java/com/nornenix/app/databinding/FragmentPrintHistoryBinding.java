/*
 * Ties the layout R.layout.fragment_print_history to five typed views plus its LinearLayout root.
 * inflate feeds into bind, which builds the binding only when every id is found and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.nornenix.app.R;

public final class FragmentPrintHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final CheckBox cbCheckBox;

  /**
   * Held as a RelativeLayout; each binding resolves ids only under its own root, so
   * R.id.rl_edit_list may carry a different view class here than in other layouts, and in this
   * layout it must match RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlEditList;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  /**
   * Private, reached only from bind after all five lookups succeeded, so no field is null.
   */
  private FragmentPrintHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnDelete, @NonNull CheckBox cbCheckBox,
      @NonNull RelativeLayout rlEditList, @NonNull RecyclerView rvRecyclerView,
      @NonNull SwipeRefreshLayout srlRefreshLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbCheckBox = cbCheckBox;
    this.rlEditList = rlEditList;
    this.rvRecyclerView = rvRecyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root, not parent, is returned for bind;
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_print_history, parent, false);
    // Attaching with true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so with both btn_delete and srl_refresh_layout missing only
      // R.id.btn_delete is reported.
      id = R.id.btn_delete;
      ShapeButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_edit_list;
      RelativeLayout rlEditList = ViewBindings.findChildViewById(rootView, id);
      if (rlEditList == null) {
        break missingId;
      }

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; the root is not checked by id.
      return new FragmentPrintHistoryBinding((LinearLayout) rootView, btnDelete, cbCheckBox,
          rlEditList, rvRecyclerView, srlRefreshLayout);
    }
    // Resolves the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
