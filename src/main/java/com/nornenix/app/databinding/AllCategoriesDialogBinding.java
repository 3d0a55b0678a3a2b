/*
 * Binds the all_categories_dialog layout, whose root is a ShapeLinearLayout from the com.hjq.shape
 * library, to its single RecyclerView. inflate builds the layout and delegates to bind. bind
 * throws a NullPointerException naming rvTemplateTwoClass if that id is absent, and otherwise
 * casts the root and wraps both views.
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

public final class AllCategoriesDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvTemplateTwoClass;

  private AllCategoriesDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvTemplateTwoClass) {
    this.rootView = rootView;
    this.rvTemplateTwoClass = rvTemplateTwoClass;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllCategoriesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCategoriesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root itself needs attachToRoot false. A parent given only for layout
    // params is fine, but passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.all_categories_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCategoriesDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rvTemplateTwoClass;
      RecyclerView rvTemplateTwoClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateTwoClass == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a ShapeLinearLayout throws
      // ClassCastException only once the RecyclerView has been found.
      return new AllCategoriesDialogBinding((ShapeLinearLayout) rootView, rvTemplateTwoClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
