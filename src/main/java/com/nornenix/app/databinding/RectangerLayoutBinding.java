/*
 * Turns the rectanger_layout layout into a binding that holds its LinearLayout root and the child
 * panel with id rectanger_layout. inflate creates the root detached, optionally adds it to the
 * parent, then hands it to bind, which throws unless the panel is found.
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

/**
 * Binding for rectanger_layout, the shape attribute slot of the industrial editor. RectAttr looks
 * its views up itself, so the binding holds the root and the panel (rectanger_layout).
 */
public final class RectangerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rectangerLayout;

  private RectangerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rectangerLayout) {
    this.rootView = rootView;
    this.rectangerLayout = rectangerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the view returned is the layout's own root, which bind casts to
    // LinearLayout; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rectanger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rectangerLayout = rootView.findViewById(R.id.rectanger_layout);
    // The message has the id name written in rather than read from resources, so renaming the id
    // needs this text changed by hand.
    if (rectangerLayout == null) {
      throw new NullPointerException("Missing required view with ID: rectanger_layout");
    }
    return new RectangerLayoutBinding((LinearLayout) rootView, rectangerLayout);
  }
}
