/*
 * Binds a menu layout of six image views, named for horizontal and vertical alignment, under a
 * LinearLayout root. Callers either inflate the layout or pass an existing view to bind. bind
 * resolves each id in turn and either builds the binding through the private constructor or
 * throws, naming the first missing id. Each binding holds only the views of one inflated tree, and
 * instances share no state.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class DialogAlignMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlignHorCenter;

  @NonNull
  public final ImageView ivAlignHorLeft;

  @NonNull
  public final ImageView ivAlignHorRight;

  @NonNull
  public final ImageView ivAlignVerBottom;

  @NonNull
  public final ImageView ivAlignVerCenter;

  @NonNull
  public final ImageView ivAlignVerTop;

  /**
   * The parameter order matches the argument order bind uses; all six are ImageViews, so a
   * reordering in one place must be mirrored in the other, or fields would be swapped with no
   * compile error.
   */
  private DialogAlignMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlignHorCenter, @NonNull ImageView ivAlignHorLeft,
      @NonNull ImageView ivAlignHorRight, @NonNull ImageView ivAlignVerBottom,
      @NonNull ImageView ivAlignVerCenter, @NonNull ImageView ivAlignVerTop) {
    this.rootView = rootView;
    this.ivAlignHorCenter = ivAlignHorCenter;
    this.ivAlignHorLeft = ivAlignHorLeft;
    this.ivAlignHorRight = ivAlignHorRight;
    this.ivAlignVerBottom = ivAlignVerBottom;
    this.ivAlignVerCenter = ivAlignVerCenter;
    this.ivAlignVerTop = ivAlignVerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlignMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlignMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_align_menu, parent, false);
    // When true, the root is added to parent after inflation, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlignMenuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order hor center, hor left, hor right, ver bottom, ver center, ver
    // top; if two views are missing, such as hor right and ver top, the exception names hor right.
    missingId: {
      id = R.id.iv_align_hor_center;
      ImageView ivAlignHorCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignHorCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_hor_left;
      ImageView ivAlignHorLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignHorLeft == null) {
        break missingId;
      }

      id = R.id.iv_align_hor_right;
      ImageView ivAlignHorRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignHorRight == null) {
        break missingId;
      }

      id = R.id.iv_align_ver_bottom;
      ImageView ivAlignVerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignVerBottom == null) {
        break missingId;
      }

      id = R.id.iv_align_ver_center;
      ImageView ivAlignVerCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignVerCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_ver_top;
      ImageView ivAlignVerTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignVerTop == null) {
        break missingId;
      }

      return new DialogAlignMenuBinding((LinearLayout) rootView, ivAlignHorCenter, ivAlignHorLeft,
          ivAlignHorRight, ivAlignVerBottom, ivAlignVerCenter, ivAlignVerTop);
    }
    // id still holds the last id looked up, which is the missing one, and its resource name
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
