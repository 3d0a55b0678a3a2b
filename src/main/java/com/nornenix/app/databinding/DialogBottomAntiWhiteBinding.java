/*
 * Binds a dialog layout holding a close image and a ShapeTextView named tvSure inside a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind requires both
 * ivCloseWindow and tvSure to exist before it calls the private constructor; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.hjq.shape.view.ShapeTextView;
import com.nornenix.app.R;

public final class DialogBottomAntiWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final ShapeTextView tvSure;

  private DialogBottomAntiWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseWindow, @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.ivCloseWindow = ivCloseWindow;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAntiWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAntiWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here; adding to it happens next,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_anti_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAntiWhiteBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.tvSure;
      // The assignment casts the found view to ShapeTextView, so a plain TextView with this id
      // would throw ClassCastException.
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogBottomAntiWhiteBinding((LinearLayout) rootView, ivCloseWindow, tvSure);
    }
    // If ivCloseWindow is absent, the message names it even when tvSure is also absent, since the
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
