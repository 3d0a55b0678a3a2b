/*
 * Wraps the item_popup_label layout, whose root is a single TextView. The inflate overloads create
 * that view and pass it to bind. Because there are no children to find, bind only checks for null
 * and casts.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornenix.app.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemPopupLabelBinding implements ViewBinding {
  /**
   * Must be a TextView; bind casts without checking, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemPopupLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupLabelBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose views
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvLabel is the root itself, so it and rootView are the same object and no lookup or
    // missing-ID path exists.
    TextView tvLabel = (TextView) rootView;

    return new ItemPopupLabelBinding((TextView) rootView, tvLabel);
  }
}
