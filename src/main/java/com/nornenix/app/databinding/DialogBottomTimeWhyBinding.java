/*
 * Binds a bottom dialog layout with a close image, a text view field named realTime and a
 * ShapeTextView named tvSure under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up the three ids in order and throws at the first one that is absent, so the private
 * constructor only ever receives views that were found.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.nornenix.app.R;

public final class DialogBottomTimeWhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final TextView realTime;

  @NonNull
  public final ShapeTextView tvSure;

  private DialogBottomTimeWhyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseWindow, @NonNull TextView realTime,
      @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.ivCloseWindow = ivCloseWindow;
    this.realTime = realTime;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTimeWhyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTimeWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_time_why, parent, false);
    // The optional attach happens before bind, so a failed bind still leaves the root inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTimeWhyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.real_time;
      // Assigned as TextView, so any TextView subclass with this id is accepted, while a non-text
      // view throws ClassCastException.
      TextView realTime = ViewBindings.findChildViewById(rootView, id);
      if (realTime == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogBottomTimeWhyBinding((LinearLayout) rootView, ivCloseWindow, realTime,
          tvSure);
    }
    // Reached only through a break; id then names ivCloseWindow, real_time or tvSure, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
