/*
 * Wraps the LinearLayout root of line_1dp with no child views. Whether it is inflated or bound to
 * an existing tree, the path ends in bind, which rejects a null root and casts it.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornenix.app.R;

public final class Line1dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Line1dpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Line1dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and then calling addView keeps root as the layout's own
   * top view; passing true with a null parent fails at addView.
   */
  @NonNull
  public static Line1dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_1dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Line1dpBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null, so the check throws with the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Line1dpBinding((LinearLayout) rootView);
  }
}
