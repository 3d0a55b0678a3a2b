/*
 * Wraps the logo list item layout, whose root is a RelativeLayout, and exposes the logo image and
 * its delete image as final fields. Callers either use an inflate overload, both of which end in
 * bind, or call bind on a root they already hold. bind checks iv_delete_logo first and iv_logo
 * second, and the first one missing ends the lookup.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ListviewItemLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteLogo;

  @NonNull
  public final ImageView ivLogo;

  private ListviewItemLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeleteLogo,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivDeleteLogo = ivDeleteLogo;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_delete_logo;
      ImageView ivDeleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new ListviewItemLogoBinding((RelativeLayout) rootView, ivDeleteLogo, ivLogo);
    }
    // Here id still holds the lookup that failed. For example, if iv_delete_logo is present but
    // iv_logo is absent, the message names iv_logo. A root that is not a RelativeLayout fails
    // earlier, at the cast, instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
