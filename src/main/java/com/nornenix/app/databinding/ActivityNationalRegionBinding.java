/*
 * Wraps the activity_national_region layout, whose root LinearLayout holds a RecyclerView, in a
 * holder with typed fields. Callers inflate through either overload or call bind on an existing
 * root. bind finds rv_recycler_view below the root and throws a NullPointerException naming that
 * id if it is absent.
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

public final class ActivityNationalRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, so it is never a child of it.
   */
  @NonNull
  public final LinearLayout llNationalRegion;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivityNationalRegionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNationalRegion, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llNationalRegion = llNationalRegion;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNationalRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNationalRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_national_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNationalRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout llNationalRegion = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      // findChildViewById returns its result cast to the variable's declared View subtype. A view
      // with this id but of another class therefore fails with ClassCastException here rather than
      // giving null.
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivityNationalRegionBinding((LinearLayout) rootView, llNationalRegion,
          rvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
