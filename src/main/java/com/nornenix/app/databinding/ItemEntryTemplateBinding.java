/*
 * Binds the item_entry_template layout, a ShapeRelativeLayout root holding one ImageView under
 * iv_entry_image. inflate creates the tree and defers to bind, which fetches that image view and
 * wraps it with the root.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.nornenix.app.R;

public final class ItemEntryTemplateBinding implements ViewBinding {
  private final ShapeRelativeLayout rootView;

  public final ImageView ivEntryImage;

  private ItemEntryTemplateBinding(ShapeRelativeLayout rootView, ImageView ivEntryImage) {
    this.rootView = rootView;
    this.ivEntryImage = ivEntryImage;
  }

  @Override
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  public static ItemEntryTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEntryTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params; attaching waits for the lines below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_entry_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEntryTemplateBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.iv_entry_image;
      ImageView ivEntryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEntryImage == null) {
        break missingId;
      }

      // The root is cast unchecked, so any root that is not a ShapeRelativeLayout throws
      // ClassCastException.
      return new ItemEntryTemplateBinding((ShapeRelativeLayout) rootView, ivEntryImage);
    }
    // With one lookup, the error always names iv_entry_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
