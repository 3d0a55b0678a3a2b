/*
 * Binds the print-and-save list item: a LinearLayout root holding a ShapeButton under btn_print, a
 * CheckBox, an ImageView under iv_item_img, a ShapeLinearLayout under rl_image, and a TextView
 * under tv_label_name. Views come either from inflate, which delegates to bind, or from bind
 * called on an existing root. bind looks up five ids in turn and builds the binding only when all
 * are present. The first missing id aborts with a NullPointerException carrying its resource name.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.nornenix.app.R;

public final class ListviewItemPrintAndSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnPrint;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final ImageView ivItemImg;

  /**
   * The view under rl_image must be a ShapeLinearLayout, because the lookup result is assigned to
   * that type; a different class fails with a ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout rlImage;

  @NonNull
  public final TextView tvLabelName;

  private ListviewItemPrintAndSaveBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnPrint, @NonNull CheckBox cbCheckBox, @NonNull ImageView ivItemImg,
      @NonNull ShapeLinearLayout rlImage, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.cbCheckBox = cbCheckBox;
    this.ivItemImg = ivItemImg;
    this.rlImage = rlImage;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, the layout is inflated detached. A true attachToParent needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.listview_item_print_and_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemPrintAndSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_print, cb_check_box, iv_item_img, rl_image, tv_label_name. For
    // example, if both cb_check_box and rl_image are absent, the exception names cb_check_box,
    // because the block is left at the first miss.
    missingId: {
      id = R.id.btn_print;
      ShapeButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.rl_image;
      ShapeLinearLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new ListviewItemPrintAndSaveBinding((LinearLayout) rootView, btnPrint, cbCheckBox,
          ivItemImg, rlImage, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
