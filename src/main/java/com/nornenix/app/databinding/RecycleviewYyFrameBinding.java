/*
 * Binds the recycleview_yy_frame layout, whose LinearLayout root contains one RecyclerView, to a
 * typed field. inflate delegates to bind, which finds the RecyclerView by ID or throws a
 * NullPointerException naming the ID when it is absent.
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

public final class RecycleviewYyFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerViewYy;

  private RecycleviewYyFrameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerViewYy) {
    this.rootView = rootView;
    this.rvRecyclerViewYy = rvRecyclerViewYy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewYyFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewYyFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.recycleview_yy_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewYyFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same ID name as the recycleview_yy binding. The search is limited to this root's
      // descendants, so the two layouts do not interfere.
      id = R.id.rv_recycler_view_yy;
      RecyclerView rvRecyclerViewYy = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerViewYy == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new RecycleviewYyFrameBinding((LinearLayout) rootView, rvRecyclerViewYy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
