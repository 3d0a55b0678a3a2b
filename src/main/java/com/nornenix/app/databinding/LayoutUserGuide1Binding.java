/*
 * Wraps the RelativeLayout root of layout_user_guide1 and exposes no child views, so binding needs
 * no id lookups and cannot fail on a missing view. inflate builds the tree and passes its root to
 * bind, which only rejects null and casts.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornenix.app.R;

public final class LayoutUserGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutUserGuide1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand; with attachToParent true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutUserGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGuide1Binding bind(@NonNull View rootView) {
    // Checked explicitly despite @NonNull, since a Java caller can still pass null and would
    // otherwise hit the cast with it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutUserGuide1Binding((RelativeLayout) rootView);
  }
}
