/*
 * Binds the activity_search_label layout: a LinearLayout root holding one RecyclerView that is
 * looked up by id. bind throws a NullPointerException naming rv_recycler_view when that view is
 * absent, so a returned binding always holds both views.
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

public final class ActivitySearchLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchLabel;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivitySearchLabelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchLabel, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llSearchLabel = llSearchLabel;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind's cast. Asking to attach
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id has been assigned.
      LinearLayout llSearchLabel = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivitySearchLabelBinding((LinearLayout) rootView, llSearchLabel, rvRecyclerView);
    }
    // The only value ever assigned to id is rv_recycler_view, so this message always reports that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
