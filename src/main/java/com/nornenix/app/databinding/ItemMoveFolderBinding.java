/*
 * Gives typed access to two image views, a text view and a divider view inside the
 * ConstraintLayout root of the item_move_folder layout. The inflate overloads create the tree and
 * hand the root to bind. bind resolves the four children by ID in a fixed order, aborts at the
 * first one missing, and otherwise passes them to the private constructor. A returned binding
 * therefore never holds a null view.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemMoveFolderBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; the unchecked cast in bind throws ClassCastException for any other
   * root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemFolder;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final View viewDivide;

  /**
   * Private, so instances come only from bind once all four views have been found.
   */
  private ItemMoveFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemFolder, @NonNull ImageView ivSelected, @NonNull TextView tvMiddle,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.ivItemFolder = ivItemFolder;
    this.ivSelected = ivSelected;
    this.tvMiddle = tvMiddle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the return value for bind.
    // attachToParent true then adds it by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_move_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveFolderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the first child not found.
    // If only the text view and the divider are missing, the text view's ID is reported because it
    // is checked earlier.
    missingId: {
      id = R.id.iv_item_folder;
      ImageView ivItemFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFolder == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view class with this ID satisfies the lookup.
      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      return new ItemMoveFolderBinding((ConstraintLayout) rootView, ivItemFolder, ivSelected,
          tvMiddle, viewDivide);
    }
    // getResourceName renders the failing ID as package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
