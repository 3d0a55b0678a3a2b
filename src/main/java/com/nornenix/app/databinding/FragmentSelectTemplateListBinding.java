/*
 * Ties the layout R.layout.fragment_select_template_list to two RecyclerView fields plus its
 * LinearLayout root. inflate hands the inflated root to bind, which returns a binding only when
 * both ids are found and otherwise throws a NullPointerException naming the absent one.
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

public final class FragmentSelectTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNavigationRecyclerView;

  @NonNull
  public final RecyclerView rvTemplateRecyclerView;

  /**
   * Private and only called from bind once both lookups are non-null.
   */
  private FragmentSelectTemplateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNavigationRecyclerView,
      @NonNull RecyclerView rvTemplateRecyclerView) {
    this.rootView = rootView;
    this.rvNavigationRecyclerView = rvNavigationRecyclerView;
    this.rvTemplateRecyclerView = rvTemplateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, which bind casts;
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_select_template_list, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTemplateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this id is missing, id still holds R.id.rv_navigation_recycler_view at the break and
      // rv_template_recycler_view is never looked up.
      id = R.id.rv_navigation_recycler_view;
      RecyclerView rvNavigationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvNavigationRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_template_recycler_view;
      RecyclerView rvTemplateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateRecyclerView == null) {
        break missingId;
      }

      return new FragmentSelectTemplateListBinding((LinearLayout) rootView, rvNavigationRecyclerView,
          rvTemplateRecyclerView);
    }
    // Turns the numeric id into its package:type/entry name so the message shows the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
