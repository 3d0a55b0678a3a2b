/*
 * Binds listview_item_excel_list, a LinearLayout root holding a Button and a TextView. Inflating
 * goes through bind, which looks up btn_delete and then tv_file_name. The binding is constructed
 * only if both are found; otherwise it throws, naming the first missing id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ListviewItemExcelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvFileName;

  private ListviewItemExcelListBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root, not parent, and keeps
    // layout params from parent. addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.listview_item_excel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemExcelListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // btn_delete is checked first, so a layout without either child reports btn_delete.
    missingId: {
      id = R.id.btn_delete;
      // The lookup is typed as Button, so a child with this id of another class makes the
      // assignment throw ClassCastException rather than return null.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ListviewItemExcelListBinding((LinearLayout) rootView, btnDelete, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
