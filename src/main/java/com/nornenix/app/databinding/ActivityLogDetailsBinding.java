/*
 * Gives typed access to the activity_log_details layout, a LinearLayout root holding one TextView.
 * inflate builds the tree and passes the root to bind. bind finds the text view by id and wraps
 * both views in an immutable holder. The absence of tv_log_details is the only path to the throw.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityLogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogDetails;

  private ActivityLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLogDetails) {
    this.rootView = rootView;
    this.tvLogDetails = tvLogDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_log_details is looked up before the root is cast. A missing text view is reported even
      // if the root type is wrong.
      id = R.id.tv_log_details;
      TextView tvLogDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLogDetails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. Any other root type throws ClassCastException
      // after the lookup succeeds.
      return new ActivityLogDetailsBinding((LinearLayout) rootView, tvLogDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
