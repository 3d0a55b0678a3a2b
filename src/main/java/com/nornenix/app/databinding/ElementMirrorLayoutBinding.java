/*
 * Ties the inflated element_mirror_layout tree to typed fields. inflate builds the tree detached
 * and adds it to a parent only on request, then bind finds the four required children and throws
 * if one is absent. Only after every child is found does the private constructor store them.
 * Holders reach the radio group, its two buttons and the wrapping row through the public final
 * fields.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * Binding for element_mirror_layout, the mirror on/off row that line_layout and yi_layout_yy1
 * include. rgmirror_linear_layout wraps the row so the attribute code can hide it.
 */
public final class ElementMirrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbMirror1;

  @NonNull
  public final RadioButton rbMirror2;

  @NonNull
  public final RadioGroup rgMirror;

  @NonNull
  public final LinearLayout rgmirrorLinearLayout;

  /**
   * Private, so bind is the only way in, and each field is set only after its view has been found.
   */
  private ElementMirrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbMirror1,
      @NonNull RadioButton rbMirror2,
      @NonNull RadioGroup rgMirror,
      @NonNull LinearLayout rgmirrorLinearLayout) {
    this.rootView = rootView;
    this.rbMirror1 = rbMirror1;
    this.rbMirror2 = rbMirror2;
    this.rgMirror = rgMirror;
    this.rgmirrorLinearLayout = rgmirrorLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementMirrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // top view, which bind needs; inflating attached would hand back the parent instead.
    View root = inflater.inflate(R.layout.element_mirror_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementMirrorLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.rb_mirror1;
      RadioButton rbMirror1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMirror1 == null) {
        break missingId;
      }

      id = R.id.rb_mirror2;
      RadioButton rbMirror2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMirror2 == null) {
        break missingId;
      }

      id = R.id.rg_mirror;
      RadioGroup rgMirror = ViewBindings.findChildViewById(rootView, id);
      if (rgMirror == null) {
        break missingId;
      }

      id = R.id.rgmirror_linear_layout;
      LinearLayout rgmirrorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgmirrorLinearLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new ElementMirrorLayoutBinding((LinearLayout) rootView, rbMirror1, rbMirror2, rgMirror, rgmirrorLinearLayout);
    }
    // The message carries the full resource name, of the form package:id/rg_mirror, rather than
    // the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
