/*
 * Binds listview_item_image_yy, a ConstraintLayout root holding one ImageView. The inflate
 * overloads create the tree and call bind. bind resolves iv_image_yy_item or throws with that id's
 * resource name, so ivImageYyItem is never null in a returned binding.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ListviewItemImageYyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageYyItem;

  private ListviewItemImageYyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageYyItem) {
    this.rootView = rootView;
    this.ivImageYyItem = ivImageYyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemImageYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemImageYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the layout root is returned with
    // layout params from parent. Attaching is done separately below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.listview_item_image_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemImageYyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // With only one child to find, a failure here always names iv_image_yy_item.
    missingId: {
      id = R.id.iv_image_yy_item;
      ImageView ivImageYyItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImageYyItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListviewItemImageYyBinding((ConstraintLayout) rootView, ivImageYyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
