/*
 * Holds typed references to the root ConstraintLayout of layout_menu_page_two_yy and its five
 * buttons. A caller either inflates the layout, which then hands its root to bind, or calls bind
 * on a view tree it already has. bind resolves each button by id. It returns a binding only when
 * all five are found; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class LayoutMenuPageTwoYyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBarcode;

  @NonNull
  public final Button btnGraffiti;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnTable;

  @NonNull
  public final Button discriminate;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null button.
   */
  private LayoutMenuPageTwoYyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBarcode,
      @NonNull Button btnGraffiti, @NonNull Button btnImage, @NonNull Button btnTable,
      @NonNull Button discriminate) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.btnGraffiti = btnGraffiti;
    this.btnImage = btnImage;
    this.btnTable = btnTable;
    this.discriminate = discriminate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is never attached
   * anywhere.
   */
  @NonNull
  public static LayoutMenuPageTwoYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root by hand afterwards, so bind always
   * receives the layout's own root view; passing parent still lets the inflater build the root's
   * layout params from it. A true attachToParent needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static LayoutMenuPageTwoYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_page_two_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPageTwoYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // that was not found. For example, if btnImage is absent the block exits there, and btnTable
    // and discriminate are never looked up.
    missingId: {
      id = R.id.btnBarcode;
      Button btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnGraffiti;
      Button btnGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (btnGraffiti == null) {
        break missingId;
      }

      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnTable;
      Button btnTable = ViewBindings.findChildViewById(rootView, id);
      if (btnTable == null) {
        break missingId;
      }

      id = R.id.discriminate;
      Button discriminate = ViewBindings.findChildViewById(rootView, id);
      if (discriminate == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new LayoutMenuPageTwoYyBinding((ConstraintLayout) rootView, btnBarcode, btnGraffiti,
          btnImage, btnTable, discriminate);
    }
    // Reached only through a break; getResourceName turns the numeric id left by the failed lookup
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
