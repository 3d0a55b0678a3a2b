/*
 * Gives typed access to the image view, the title text view and the ShapeFrameLayout root of the
 * item_home_entry_class layout. Both inflate overloads create the tree and pass its root to bind.
 * bind finds the two children by ID, reuses the root itself as layoutRoot, and throws a
 * NullPointerException naming the first child it cannot find. A returned instance therefore has no
 * null views.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.nornenix.app.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemHomeEntryClassBinding implements ViewBinding {
  /**
   * Must be a ShapeFrameLayout; bind casts the root unchecked, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView imgSelectedStatus;

  @NonNull
  public final ShapeFrameLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers must go through bind, which guarantees every argument is non-null.
   */
  private ItemHomeEntryClassBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ImageView imgSelectedStatus, @NonNull ShapeFrameLayout layoutRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSelectedStatus = imgSelectedStatus;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEntryClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEntryClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent. Attaching happens below only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_entry_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEntryClassBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view. The image view
    // is checked before the title, so it is reported first when both are absent.
    missingId: {
      id = R.id.imgSelectedStatus;
      ImageView imgSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedStatus == null) {
        break missingId;
      }

      // The root is reused as layoutRoot without a lookup, so this step can never fail and does
      // not change id.
      ShapeFrameLayout layoutRoot = (ShapeFrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeEntryClassBinding((ShapeFrameLayout) rootView, imgSelectedStatus,
          layoutRoot, tvTitle);
    }
    // Converts the numeric ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
