/*
 * Binds the home list item layout, a LinearLayout root whose only bound child is the ImageView
 * under iv_primary_classification_img. inflate builds the layout without attaching it, optionally
 * adds it to the given parent, and passes the root to bind. bind performs the single lookup and
 * either constructs the binding or throws.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ListviewItemNewHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrimaryClassificationImg;

  private ListviewItemNewHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrimaryClassificationImg) {
    this.rootView = rootView;
    this.ivPrimaryClassificationImg = ivPrimaryClassificationImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemNewHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_primary_classification_img;
      ImageView ivPrimaryClassificationImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryClassificationImg == null) {
        break missingId;
      }

      return new ListviewItemNewHomeBinding((LinearLayout) rootView, ivPrimaryClassificationImg);
    }
    // There is only one lookup, so id here is always R.id.iv_primary_classification_img, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
