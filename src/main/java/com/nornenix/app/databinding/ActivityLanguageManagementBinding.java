/*
 * Gives typed access to the activity_language_management layout, a LinearLayout root holding one
 * RecyclerView. inflate creates the tree and passes the root to bind. bind casts the root, finds
 * the list by id, and builds an immutable holder. llLanguageManagement and getRoot return the same
 * object.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityLanguageManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanguageManagement;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivityLanguageManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguageManagement, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llLanguageManagement = llLanguageManagement;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no layout params from inflation; a caller
    // that adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the only lookup. A non-LinearLayout root throws
      // ClassCastException, and the missing-id path is never reached.
      LinearLayout llLanguageManagement = (LinearLayout) rootView;

      // rv_recycler_view is the only child this binding needs. Its absence is the single case that
      // reaches the throw.
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivityLanguageManagementBinding((LinearLayout) rootView, llLanguageManagement,
          rvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
