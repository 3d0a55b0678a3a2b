/*
 * Wraps the view tree inflated from R.layout.layout_attr_align and keeps direct references to its
 * twelve ImageViews and its LinearLayout root. Either inflate overload builds the tree and passes
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each child
 * by id in a fixed order. It either returns a binding with every field set or throws, so a
 * constructed instance never holds a missing view. All fields are final and are set once in the
 * private constructor.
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

public final class LayoutAttrAlignBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so outside code reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlignBottom;

  @NonNull
  public final ImageView imgAlignHorizontalAverage;

  @NonNull
  public final ImageView imgAlignHorizontalCenter;

  @NonNull
  public final ImageView imgAlignLeft;

  @NonNull
  public final ImageView imgAlignRight;

  @NonNull
  public final ImageView imgAlignTop;

  @NonNull
  public final ImageView imgAlignVerticalAverage;

  @NonNull
  public final ImageView imgAlignVerticalCenter;

  @NonNull
  public final ImageView imgMoveBottom;

  @NonNull
  public final ImageView imgMoveLeft;

  @NonNull
  public final ImageView imgMoveRight;

  @NonNull
  public final ImageView imgMoveTop;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts rootView for both; it
   * is not a separate child found by id.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutAttrAlignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAlignBottom,
      @NonNull ImageView imgAlignHorizontalAverage, @NonNull ImageView imgAlignHorizontalCenter,
      @NonNull ImageView imgAlignLeft, @NonNull ImageView imgAlignRight,
      @NonNull ImageView imgAlignTop, @NonNull ImageView imgAlignVerticalAverage,
      @NonNull ImageView imgAlignVerticalCenter, @NonNull ImageView imgMoveBottom,
      @NonNull ImageView imgMoveLeft, @NonNull ImageView imgMoveRight,
      @NonNull ImageView imgMoveTop, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.imgAlignBottom = imgAlignBottom;
    this.imgAlignHorizontalAverage = imgAlignHorizontalAverage;
    this.imgAlignHorizontalCenter = imgAlignHorizontalCenter;
    this.imgAlignLeft = imgAlignLeft;
    this.imgAlignRight = imgAlignRight;
    this.imgAlignTop = imgAlignTop;
    this.imgAlignVerticalAverage = imgAlignVerticalAverage;
    this.imgAlignVerticalCenter = imgAlignVerticalCenter;
    this.imgMoveBottom = imgMoveBottom;
    this.imgMoveLeft = imgMoveLeft;
    this.imgMoveRight = imgMoveRight;
    this.imgMoveTop = imgMoveTop;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and does not attach it, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it. attachToRoot is
    // always false, so the returned view is the layout root rather than parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_attr_align, parent, false);
    if (attachToParent) {
      // The view is added before bind runs; either way the binding's rootView is the inflated
      // view, not parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrAlignBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // Labeled block: each break skips the return and jumps to the error path, with id still
    // holding the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if imgAlignTop and
      // imgMoveLeft are both absent, only imgAlignTop's id is reported, because its check comes
      // earlier.
      id = R.id.imgAlignBottom;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // which is what each break test depends on.
      ImageView imgAlignBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignBottom == null) {
        break missingId;
      }

      id = R.id.imgAlignHorizontalAverage;
      ImageView imgAlignHorizontalAverage = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignHorizontalAverage == null) {
        break missingId;
      }

      id = R.id.imgAlignHorizontalCenter;
      ImageView imgAlignHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.imgAlignLeft;
      ImageView imgAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignLeft == null) {
        break missingId;
      }

      id = R.id.imgAlignRight;
      ImageView imgAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignRight == null) {
        break missingId;
      }

      id = R.id.imgAlignTop;
      ImageView imgAlignTop = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignTop == null) {
        break missingId;
      }

      id = R.id.imgAlignVerticalAverage;
      ImageView imgAlignVerticalAverage = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignVerticalAverage == null) {
        break missingId;
      }

      id = R.id.imgAlignVerticalCenter;
      ImageView imgAlignVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgAlignVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imgMoveBottom;
      ImageView imgMoveBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveBottom == null) {
        break missingId;
      }

      id = R.id.imgMoveLeft;
      ImageView imgMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveLeft == null) {
        break missingId;
      }

      id = R.id.imgMoveRight;
      ImageView imgMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveRight == null) {
        break missingId;
      }

      id = R.id.imgMoveTop;
      ImageView imgMoveTop = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveTop == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a layout whose root is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // Reached only when all twelve lookups succeeded, so every argument is non-null.
      return new LayoutAttrAlignBinding((LinearLayout) rootView, imgAlignBottom,
          imgAlignHorizontalAverage, imgAlignHorizontalCenter, imgAlignLeft, imgAlignRight,
          imgAlignTop, imgAlignVerticalAverage, imgAlignVerticalCenter, imgMoveBottom,
          imgMoveLeft, imgMoveRight, imgMoveTop, layoutRoot);
    }
    // getResourceName turns the int id back into a name of the form package:type/entry, which
    // makes the message readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the failure surfaces as a NullPointerException that carries
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
