/*
 * Gives typed access to the two RecyclerViews of the fragment_logo_list layout, whose root is a
 * LinearLayout. inflate creates the tree detached, adds it to the parent only on request, and
 * passes the root to bind. bind finds rv_logo_recycler_view and then rv_navigation_recycler_view.
 * If either is absent it throws a NullPointerException with that id's resource name, so the
 * constructor never receives a null view.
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

public final class FragmentLogoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLogoRecyclerView;

  @NonNull
  public final RecyclerView rvNavigationRecyclerView;

  private FragmentLogoListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLogoRecyclerView, @NonNull RecyclerView rvNavigationRecyclerView) {
    this.rootView = rootView;
    this.rvLogoRecyclerView = rvLogoRecyclerView;
    this.rvNavigationRecyclerView = rvNavigationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects;
    // attachment happens through addView instead.
    View root = inflater.inflate(R.layout.fragment_logo_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_logo_recycler_view;
      RecyclerView rvLogoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvLogoRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_navigation_recycler_view;
      RecyclerView rvNavigationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigationRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's top element to be a
      // LinearLayout.
      return new FragmentLogoListBinding((LinearLayout) rootView, rvLogoRecyclerView,
          rvNavigationRecyclerView);
    }
    // A layout that has the logo list but lacks the navigation list reaches here with id set to
    // rv_navigation_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
