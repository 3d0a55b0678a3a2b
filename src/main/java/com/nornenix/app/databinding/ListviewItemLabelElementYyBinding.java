/*
 * Binds listview_item_label_element_yy, a LinearLayout root with an ImageView and a TextView. The
 * root itself is also exposed as llLabelElement. Both inflate overloads end in bind, which looks
 * up the two children and throws, naming the first missing id. The root is taken directly and is
 * never searched for.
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

public final class ListviewItemLabelElementYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabelElementImg;

  @NonNull
  public final TextView ivLabelElementName;

  @NonNull
  public final LinearLayout llLabelElement;

  private ListviewItemLabelElementYyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLabelElementImg, @NonNull TextView ivLabelElementName,
      @NonNull LinearLayout llLabelElement) {
    this.rootView = rootView;
    this.ivLabelElementImg = ivLabelElementImg;
    this.ivLabelElementName = ivLabelElementName;
    this.llLabelElement = llLabelElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the layout root is returned with
    // params from parent. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.listview_item_label_element_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLabelElementYyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The image is looked up before the name, so a layout missing both reports
      // iv_label_element_img.
      id = R.id.iv_label_element_img;
      ImageView ivLabelElementImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelElementImg == null) {
        break missingId;
      }

      id = R.id.iv_label_element_name;
      // The lookup is typed as TextView, so the view with this id must be a TextView or the
      // assignment throws ClassCastException.
      TextView ivLabelElementName = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelElementName == null) {
        break missingId;
      }

      // llLabelElement is the root view itself rather than a lookup result, so it is never null
      // here and cannot cause the missing-view exception; llLabelElement and getRoot() return the
      // same object.
      LinearLayout llLabelElement = (LinearLayout) rootView;

      // Both this cast and the one above throw ClassCastException if the root element is not a
      // LinearLayout.
      return new ListviewItemLabelElementYyBinding((LinearLayout) rootView, ivLabelElementImg,
          ivLabelElementName, llLabelElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
