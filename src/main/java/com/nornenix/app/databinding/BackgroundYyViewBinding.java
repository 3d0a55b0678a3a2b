/*
 * Binds the background_yy_view layout to its one child, a BackgroundYYView found by id. inflate
 * builds the layout and passes the root to bind. With a single view to check, bind tests it
 * directly rather than through a labeled block. It throws a NullPointerException naming
 * image_yy_layout when that view is absent, and otherwise casts the root to LinearLayout and
 * builds the binding.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.nornenix.app.module.edit2.view.BackgroundYYView;

public final class BackgroundYyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundYYView imageYyLayout;

  private BackgroundYyViewBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundYYView imageYyLayout) {
    this.rootView = rootView;
    this.imageYyLayout = imageYyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundYyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundYyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.background_yy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundYyViewBinding bind(@NonNull View rootView) {
    int id = R.id.image_yy_layout;
    BackgroundYYView imageYyLayout = ViewBindings.findChildViewById(rootView, id);
    if (imageYyLayout == null) {
      // Turns the numeric id into its package:type/name form so the message names the missing
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the child was found, so a missing image_yy_layout is reported even
    // if the root is not a LinearLayout.
    return new BackgroundYyViewBinding((LinearLayout) rootView, imageYyLayout);
  }
}
