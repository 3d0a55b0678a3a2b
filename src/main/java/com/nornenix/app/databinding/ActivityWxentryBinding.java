/*
 * Binds the activity_wxentry layout, whose root is a LinearLayoutCompat, to an ImageView and a
 * TextView found by id. inflate creates the layout and delegates to bind. bind checks iv_imageview
 * first and tv_textview second, throwing a NullPointerException that names the first one absent,
 * so a returned binding always has both fields set.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityWxentryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivImageview;

  @NonNull
  public final TextView tvTextview;

  /**
   * Called only from bind, after both views were found.
   */
  private ActivityWxentryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivImageview, @NonNull TextView tvTextview) {
    this.rootView = rootView;
    this.ivImageview = ivImageview;
    this.tvTextview = tvTextview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; any
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxentryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_imageview;
      ImageView ivImageview = ViewBindings.findChildViewById(rootView, id);
      if (ivImageview == null) {
        break missingId;
      }

      id = R.id.tv_textview;
      TextView tvTextview = ViewBindings.findChildViewById(rootView, id);
      if (tvTextview == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a layout missing a view reports the missing id even
      // when the root type is also wrong.
      return new ActivityWxentryBinding((LinearLayoutCompat) rootView, ivImageview, tvTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
