/*
 * Turns the new_top_control layout into typed references: a LinearLayout root holding four
 * ImageViews and a TextView. Both inflate overloads inflate the layout detached, optionally add it
 * to the parent, and pass the root to bind. bind finds each child by id and builds the binding
 * only when all five exist; otherwise it throws, naming the first id that was not found.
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

import com.nornenix.app.R;

/**
 * Binding for new_top_control, the title bar of the industrial editor: back, undo, redo, the
 * zoom label and the label settings button.
 */
public final class NewTopControlBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given; a root of any other class makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReBack;

  @NonNull
  public final ImageView imgRevoke;

  @NonNull
  public final ImageView ivLabelSetting;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvProportion;

  private NewTopControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReBack,
      @NonNull ImageView imgRevoke,
      @NonNull ImageView ivLabelSetting,
      @NonNull ImageView ivBack,
      @NonNull TextView tvProportion) {
    this.rootView = rootView;
    this.imgReBack = imgReBack;
    this.imgRevoke = imgRevoke;
    this.ivLabelSetting = ivLabelSetting;
    this.ivBack = ivBack;
    this.tvProportion = tvProportion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTopControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root takes no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTopControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root instead of the
    // parent. Attaching is left to addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.new_top_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTopControlBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view.
    int id;
    // Lookups run in field order and the first null breaks out. For example, if imgReBack is found
    // but imgRevoke is not, id still holds R.id.imgRevoke and getResourceName turns it into the
    // message.
    missingId: {
      id = R.id.imgReBack;
      ImageView imgReBack = ViewBindings.findChildViewById(rootView, id);
      if (imgReBack == null) {
        break missingId;
      }

      id = R.id.imgRevoke;
      ImageView imgRevoke = ViewBindings.findChildViewById(rootView, id);
      if (imgRevoke == null) {
        break missingId;
      }

      id = R.id.ivLabelSetting;
      ImageView ivLabelSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelSetting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvProportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      return new NewTopControlBinding((LinearLayout) rootView, imgReBack, imgRevoke, ivLabelSetting, ivBack, tvProportion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
