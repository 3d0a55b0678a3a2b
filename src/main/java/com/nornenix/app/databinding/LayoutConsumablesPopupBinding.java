/*
 * Binds the view tree from R.layout.layout_consumables_popup, whose root is a ShapeLinearLayout.
 * It holds eight named children: four TextViews, two Buttons, one ImageView and one
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind checks each child by id in
 * declaration order and returns a binding only if every one is present; otherwise it throws,
 * naming the first missing id. getRoot is typed as ShapeLinearLayout, so callers get the concrete
 * root type without casting.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;

public final class LayoutConsumablesPopupBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView ConsumablesName;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final ImageView ivConsumable;

  @NonNull
  public final TextView lengthTip;

  @NonNull
  public final ConstraintLayout shapeRelativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  /**
   * Private; only bind calls it, once every child has been found.
   */
  private LayoutConsumablesPopupBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView ConsumablesName, @NonNull Button btnClose, @NonNull Button btnUse,
      @NonNull ImageView ivConsumable, @NonNull TextView lengthTip,
      @NonNull ConstraintLayout shapeRelativeLayout, @NonNull TextView textView,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.ConsumablesName = ConsumablesName;
    this.btnClose = btnClose;
    this.btnUse = btnUse;
    this.ivConsumable = ivConsumable;
    this.lengthTip = lengthTip;
    this.shapeRelativeLayout = shapeRelativeLayout;
    this.textView = textView;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsumablesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsumablesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns this layout's own
    // root; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_consumables_popup, parent, false);
    if (attachToParent) {
      // Attachment happens here, before binding, only when the caller asked for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsumablesPopupBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Checks stop at the first miss. If btn_use and textView7 were both absent, only btn_use would
    // be named, because it is checked earlier.
    missingId: {
      id = R.id.Consumables_name;
      TextView ConsumablesName = ViewBindings.findChildViewById(rootView, id);
      if (ConsumablesName == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_use;
      Button btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_consumable;
      ImageView ivConsumable = ViewBindings.findChildViewById(rootView, id);
      if (ivConsumable == null) {
        break missingId;
      }

      id = R.id.length_tip;
      TextView lengthTip = ViewBindings.findChildViewById(rootView, id);
      if (lengthTip == null) {
        break missingId;
      }

      id = R.id.shapeRelativeLayout;
      // findChildViewById is generic, so the result is cast to ConstraintLayout on assignment; a
      // view with this id of another class throws ClassCastException here rather than breaking
      // out.
      ConstraintLayout shapeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, so a layout with a different root class fails here
      // with ClassCastException.
      return new LayoutConsumablesPopupBinding((ShapeLinearLayout) rootView, ConsumablesName,
          btnClose, btnUse, ivConsumable, lengthTip, shapeRelativeLayout, textView, textView7);
    }
    // id holds whichever lookup failed last, and its resource name of the form package:type/entry
    // makes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
