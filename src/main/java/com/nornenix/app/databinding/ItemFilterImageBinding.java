/*
 * Binds the item_filter_image layout, a RelativeLayout root holding two ImageViews, a LinearLayout
 * and a TextView. inflate builds the tree and calls bind. bind looks them up in the order fiv,
 * iv_del, ll_del, tv_duration, stops at the first missing one, and throws a NullPointerException
 * naming it. Only a complete set of four yields a binding.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ItemFilterImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView fiv;

  public final ImageView ivDel;

  public final LinearLayout llDel;

  public final TextView tvDuration;

  private ItemFilterImageBinding(RelativeLayout rootView, ImageView fiv, ImageView ivDel,
      LinearLayout llDel, TextView tvDuration) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.llDel = llDel;
    this.tvDuration = tvDuration;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemFilterImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilterImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and attaching by
    // hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilterImageBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      // First in the lookup order, so its absence is reported even if later views are missing too.
      id = R.id.fiv;
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // All four were found; the root is cast to RelativeLayout unchecked, so any other root type
      // throws ClassCastException.
      return new ItemFilterImageBinding((RelativeLayout) rootView, fiv, ivDel, llDel, tvDuration);
    }
    // id holds the first missing lookup, for example ll_del when fiv and iv_del exist but ll_del
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
