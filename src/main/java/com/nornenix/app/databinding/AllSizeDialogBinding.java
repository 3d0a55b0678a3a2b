/*
 * Binds the all_size_dialog layout, whose root is a ShapeLinearLayout, to the RecyclerView
 * rvSizeAttribute. inflate creates the layout and hands the root to bind. bind either throws a
 * NullPointerException naming rvSizeAttribute when it is absent, or casts the root and returns a
 * binding holding both views.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;

public final class AllSizeDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvSizeAttribute;

  private AllSizeDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvSizeAttribute) {
    this.rootView = rootView;
    this.rvSizeAttribute = rvSizeAttribute;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent; attaching, if
    // asked, is done by addView below.
    View root = inflater.inflate(R.layout.all_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSizeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // With only one lookup, the labeled block exits at most once, and the reported id can only
      // be rvSizeAttribute.
      id = R.id.rvSizeAttribute;
      RecyclerView rvSizeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (rvSizeAttribute == null) {
        break missingId;
      }

      return new AllSizeDialogBinding((ShapeLinearLayout) rootView, rvSizeAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
