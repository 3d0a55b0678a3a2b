/*
 * Gives typed access to a text view and an image view inside the RelativeLayout root of the
 * item_secondary_title_template layout. Both inflate overloads create the tree and pass its root
 * to bind. bind resolves the two children by ID and throws a NullPointerException naming the first
 * one missing. A returned binding is therefore always complete.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemSecondaryTitleTemplateBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout; bind casts the root unchecked, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TvSecondaryTitle;

  @NonNull
  public final ImageView imgSelectedStatus;

  /**
   * Private, so only bind creates instances, after both views have been found.
   */
  private ItemSecondaryTitleTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TvSecondaryTitle, @NonNull ImageView imgSelectedStatus) {
    this.rootView = rootView;
    this.TvSecondaryTitle = TvSecondaryTitle;
    this.imgSelectedStatus = imgSelectedStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondaryTitleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondaryTitleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. Attaching afterwards
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_secondary_title_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondaryTitleTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so a break reports the first missing child.
    // TvSecondaryTitle is checked first and is reported when both children are absent.
    missingId: {
      id = R.id.TvSecondaryTitle;
      TextView TvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.imgSelectedStatus;
      ImageView imgSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedStatus == null) {
        break missingId;
      }

      return new ItemSecondaryTitleTemplateBinding((RelativeLayout) rootView, TvSecondaryTitle,
          imgSelectedStatus);
    }
    // getResourceName supplies the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
