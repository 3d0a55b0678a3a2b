/*
 * Wraps the item_laber_template layout, whose ShapeRelativeLayout root holds one required image
 * view. The inflate overloads create the tree and hand its root to bind. bind looks up the image
 * by ID and either returns a binding or throws a NullPointerException naming that ID.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.nornenix.app.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemLaberTemplateBinding implements ViewBinding {
  /**
   * Must be a ShapeRelativeLayout, since bind casts the root unchecked.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivEntryImage;

  /**
   * Private, so instances come only from bind after the image view has been found.
   */
  private ItemLaberTemplateBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivEntryImage) {
    this.rootView = rootView;
    this.ivEntryImage = ivEntryImage;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaberTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaberTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root for bind. When attaching is
    // requested, the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_laber_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaberTemplateBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so a break here always means the image view ID was not found under
    // the root.
    missingId: {
      id = R.id.iv_entry_image;
      ImageView ivEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryImage == null) {
        break missingId;
      }

      return new ItemLaberTemplateBinding((ShapeRelativeLayout) rootView, ivEntryImage);
    }
    // getResourceName gives the package:type/name form of the missing ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
