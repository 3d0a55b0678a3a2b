/*
 * Binds list_sort_image, whose ShapeFrameLayout root holds an ImageView and a TextView. Inflating
 * always goes through bind. bind resolves ivSort and then tvSortName, and throws with the missing
 * view's resource name if either is absent.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.nornenix.app.R;

public final class ListSortImageBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvSortName;

  private ListSortImageBinding(@NonNull ShapeFrameLayout rootView, @NonNull ImageView ivSort,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSortImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSortImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the returned view is the layout
    // root and carries params from parent. Attaching, if asked for, follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_sort_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSortImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // There are only two lookups; if ivSort is missing, tvSortName is never searched and the error
    // names ivSort.
    missingId: {
      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tvSortName;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The root must be a ShapeFrameLayout, or the cast throws ClassCastException.
      return new ListSortImageBinding((ShapeFrameLayout) rootView, ivSort, tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
