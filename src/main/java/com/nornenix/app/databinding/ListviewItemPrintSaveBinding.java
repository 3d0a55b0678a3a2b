/*
 * Binds the print-save list item, a LinearLayout root with eight child views. These are a
 * CheckBox, plain ImageViews under iv_dot and iv_print_save_upload, a ShapeImageView under
 * iv_item_img, a LinearLayout under ll_content, a ShapeLinearLayout under rl_image, and TextViews
 * under tv_label_name and tv_label_size. Both inflate overloads inflate detached and route through
 * bind, which can also be called on an existing root. Lookups follow field order and stop at the
 * first missing id, which is reported through a NullPointerException, so no binding exists with a
 * missing view.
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
import com.hjq.shape.view.ShapeImageView;
import com.nornenix.app.R;

public final class ListviewItemPrintSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final ImageView ivDot;

  /**
   * Unlike the item image in the print-and-save binding, this one is typed ShapeImageView, so the
   * view under iv_item_img in this layout must use that class.
   */
  @NonNull
  public final ShapeImageView ivItemImg;

  @NonNull
  public final ImageView ivPrintSaveUpload;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShapeLinearLayout rlImage;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelSize;

  private ListviewItemPrintSaveBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheckBox, @NonNull ImageView ivDot, @NonNull ShapeImageView ivItemImg,
      @NonNull ImageView ivPrintSaveUpload, @NonNull LinearLayout llContent,
      @NonNull ShapeLinearLayout rlImage, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelSize) {
    this.rootView = rootView;
    this.cbCheckBox = cbCheckBox;
    this.ivDot = ivDot;
    this.ivItemImg = ivItemImg;
    this.ivPrintSaveUpload = ivPrintSaveUpload;
    this.llContent = llContent;
    this.rlImage = rlImage;
    this.tvLabelName = tvLabelName;
    this.tvLabelSize = tvLabelSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemPrintSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemPrintSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_print_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemPrintSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, when a check breaks out of this labelled
    // block, the code below knows which id was missing.
    missingId: {
      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ShapeImageView ivItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_print_save_upload;
      ImageView ivPrintSaveUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintSaveUpload == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.tv_label_size;
      TextView tvLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSize == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast requires the layout's root element
      // to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new ListviewItemPrintSaveBinding((LinearLayout) rootView, cbCheckBox, ivDot, ivItemImg,
          ivPrintSaveUpload, llContent, rlImage, tvLabelName, tvLabelSize);
    }
    // Example: a layout lacking tv_label_size passes seven checks and leaves id at
    // R.id.tv_label_size. The message then reads "Missing required view with ID:" followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
