/*
 * Binds the recycleview_yy layout, a LinearLayout root containing a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. Both inflate overloads end in bind. bind looks up the two
 * views by ID and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class RecycleviewYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerViewYy;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutYy;

  private RecycleviewYyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerViewYy,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutYy) {
    this.rootView = rootView;
    this.rvRecyclerViewYy = rvRecyclerViewYy;
    this.swipeRefreshLayoutYy = swipeRefreshLayoutYy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams and never lets the inflater attach. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycleview_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewYyBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked first, so if both views are missing the error names
    // rv_recycler_view_yy.
    missingId: {
      id = R.id.rv_recycler_view_yy;
      RecyclerView rvRecyclerViewYy = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerViewYy == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_yy;
      SwipeRefreshLayout swipeRefreshLayoutYy = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutYy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException here.
      return new RecycleviewYyBinding((LinearLayout) rootView, rvRecyclerViewYy,
          swipeRefreshLayoutYy);
    }
    // id still holds the ID of the failed lookup, which becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
