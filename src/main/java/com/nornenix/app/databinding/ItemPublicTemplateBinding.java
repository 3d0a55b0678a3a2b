/*
 * Gives typed access to one image view and two text views inside the ShapeLinearLayout root of the
 * item_public_template layout. The inflate overloads create the tree and pass its root to bind.
 * bind finds the three children by ID in a fixed order and throws a NullPointerException naming
 * the first one missing. Otherwise it hands them to the private constructor, so a returned binding
 * never has a null view.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemPublicTemplateBinding implements ViewBinding {
  /**
   * Must be a ShapeLinearLayout, since bind casts the root without checking.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivLabelImg;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelSize;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private ItemPublicTemplateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivLabelImg, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelSize) {
    this.rootView = rootView;
    this.ivLabelImg = ivLabelImg;
    this.tvLabelName = tvLabelName;
    this.tvLabelSize = tvLabelSize;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view. When attachToParent is true
    // it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_public_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found. If both text views are absent, tvLabelName's ID is reported because it is checked
    // first.
    missingId: {
      id = R.id.ivLabelImg;
      ImageView ivLabelImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelImg == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tvLabelSize;
      TextView tvLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSize == null) {
        break missingId;
      }

      return new ItemPublicTemplateBinding((ShapeLinearLayout) rootView, ivLabelImg, tvLabelName,
          tvLabelSize);
    }
    // Renders the numeric ID as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
