/*
 * Binds listview_item_home_my, a LinearLayout root with two ImageViews, a nested LinearLayout, two
 * TextViews and a plain View. Both inflate overloads hand the new tree to bind, which resolves the
 * six children in declaration order. bind stops at the first one that is missing and throws with
 * that view's resource name. Every field in a returned binding is therefore non-null.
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

public final class ListviewItemHomeMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloudImg;

  @NonNull
  public final ImageView ivHomeMyItemImg;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvNewlyBuildText;

  @NonNull
  public final View vLin;

  private ListviewItemHomeMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloudImg,
      @NonNull ImageView ivHomeMyItemImg, @NonNull LinearLayout rlBottom,
      @NonNull TextView tvLabelName, @NonNull TextView tvNewlyBuildText, @NonNull View vLin) {
    this.rootView = rootView;
    this.ivCloudImg = ivCloudImg;
    this.ivHomeMyItemImg = ivHomeMyItemImg;
    this.rlBottom = rlBottom;
    this.tvLabelName = tvLabelName;
    this.tvNewlyBuildText = tvNewlyBuildText;
    this.vLin = vLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the returned view is the layout
    // root carrying params from parent. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.listview_item_home_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemHomeMyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // Six lookups run in order; for example, if iv_cloud_img and iv_home_my_item_img exist but
    // rl_bottom does not, id equals R.id.rl_bottom at the break and the message names it.
    missingId: {
      id = R.id.iv_cloud_img;
      ImageView ivCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudImg == null) {
        break missingId;
      }

      id = R.id.iv_home_my_item_img;
      ImageView ivHomeMyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMyItemImg == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // findChildViewById is generic, so the cast to LinearLayout happens on assignment; if the
      // XML element with rl_bottom is another layout class, this line throws ClassCastException
      // instead of breaking out.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_newly_build_text;
      TextView tvNewlyBuildText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewlyBuildText == null) {
        break missingId;
      }

      id = R.id.v_lin;
      // vLin is typed as plain View, so any view class with this id satisfies the lookup.
      View vLin = ViewBindings.findChildViewById(rootView, id);
      if (vLin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new ListviewItemHomeMyBinding((LinearLayout) rootView, ivCloudImg, ivHomeMyItemImg,
          rlBottom, tvLabelName, tvNewlyBuildText, vLin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
