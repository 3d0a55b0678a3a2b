/*
 * Wraps the LinearLayout root of layout_user_guide2 and holds no child references, so bind never
 * searches by id. It only rejects a null root and casts it, and both inflate overloads end in that
 * same call.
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

public final class LayoutUserGuide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutUserGuide2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for the root's layout params during inflation but is attached to only when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static LayoutUserGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGuide2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, because there is no id lookup to
    // report a clearer error.
    return new LayoutUserGuide2Binding((LinearLayout) rootView);
  }
}
