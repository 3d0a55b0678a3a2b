/*
 * Ties the layout R.layout.fragment_print_and_save to fifteen typed views plus its LinearLayout
 * root. Both inflate overloads inflate the layout and finish in bind, and bind may also be given a
 * view inflated elsewhere. bind resolves each required id under the root in a fixed order and
 * constructs the binding only once all fifteen are found, so none of its fields is ever null.
 * Otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.nornenix.app.R;

public final class FragmentPrintAndSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final ShapeButton btnMove;

  @NonNull
  public final CheckBox cbCheckBox;

  /**
   * Typed as plain View, so any view class may carry R.id.default_folder_divider_line; only its
   * presence is checked.
   */
  @NonNull
  public final View defaultFolderDividerLine;

  @NonNull
  public final ImageView ivDefaultFolder;

  @NonNull
  public final ImageView ivNewFolder;

  @NonNull
  public final RecyclerView leftRecyclerview;

  @NonNull
  public final View remainFillView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlDefaultFolder;

  /**
   * Held as a LinearLayout, so the view with R.id.rl_edit_list in this layout must be a
   * LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlEditList;

  @NonNull
  public final RelativeLayout rlNewFolder;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvSelectedTemplate;

  /**
   * Private and called only from bind after every lookup succeeded, which is what keeps all
   * fifteen fields non-null.
   */
  private FragmentPrintAndSaveBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnDelete, @NonNull ShapeButton btnMove, @NonNull CheckBox cbCheckBox,
      @NonNull View defaultFolderDividerLine, @NonNull ImageView ivDefaultFolder,
      @NonNull ImageView ivNewFolder, @NonNull RecyclerView leftRecyclerview,
      @NonNull View remainFillView, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlDefaultFolder, @NonNull LinearLayout rlEditList,
      @NonNull RelativeLayout rlNewFolder, @NonNull RecyclerView rvRecyclerView,
      @NonNull SwipeRefreshLayout srlRefreshLayout, @NonNull TextView tvSelectedTemplate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMove = btnMove;
    this.cbCheckBox = cbCheckBox;
    this.defaultFolderDividerLine = defaultFolderDividerLine;
    this.ivDefaultFolder = ivDefaultFolder;
    this.ivNewFolder = ivNewFolder;
    this.leftRecyclerview = leftRecyclerview;
    this.remainFillView = remainFillView;
    this.rlContainer = rlContainer;
    this.rlDefaultFolder = rlDefaultFolder;
    this.rlEditList = rlEditList;
    this.rlNewFolder = rlNewFolder;
    this.rvRecyclerView = rvRecyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvSelectedTemplate = tvSelectedTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends LayoutParams to the root and the
    // returned view is the layout's root, which bind requires; attaching through the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_print_and_save, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it before bind
    // checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintAndSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it identifies the missing view; for example,
    // with btn_delete present and btn_move absent, id is R.id.btn_move and cb_check_box onward is
    // never searched.
    missingId: {
      id = R.id.btn_delete;
      ShapeButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_move;
      ShapeButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.default_folder_divider_line;
      // Because the local is a plain View, this lookup fails only when no view has the id, never
      // on type.
      View defaultFolderDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (defaultFolderDividerLine == null) {
        break missingId;
      }

      id = R.id.iv_default_folder;
      ImageView ivDefaultFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultFolder == null) {
        break missingId;
      }

      id = R.id.iv_new_folder;
      ImageView ivNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFolder == null) {
        break missingId;
      }

      id = R.id.left_recyclerview;
      RecyclerView leftRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerview == null) {
        break missingId;
      }

      id = R.id.remain_fill_view;
      View remainFillView = ViewBindings.findChildViewById(rootView, id);
      if (remainFillView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_default_folder;
      RelativeLayout rlDefaultFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultFolder == null) {
        break missingId;
      }

      id = R.id.rl_edit_list;
      LinearLayout rlEditList = ViewBindings.findChildViewById(rootView, id);
      if (rlEditList == null) {
        break missingId;
      }

      id = R.id.rl_new_folder;
      RelativeLayout rlNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlNewFolder == null) {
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

      id = R.id.tv_selected_template;
      TextView tvSelectedTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTemplate == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; rootView is cast rather than looked up, so
      // it must itself be a LinearLayout.
      return new FragmentPrintAndSaveBinding((LinearLayout) rootView, btnDelete, btnMove, cbCheckBox,
          defaultFolderDividerLine, ivDefaultFolder, ivNewFolder, leftRecyclerview, remainFillView,
          rlContainer, rlDefaultFolder, rlEditList, rlNewFolder, rvRecyclerView, srlRefreshLayout,
          tvSelectedTemplate);
    }
    // Converts the numeric id into its package:type/entry name so the message shows the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
