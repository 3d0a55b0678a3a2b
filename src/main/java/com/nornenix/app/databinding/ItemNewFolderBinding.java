/*
 * Gives typed access to a divider view, two image views, an inner RelativeLayout and a text view
 * inside the RelativeLayout root of the item_new_folder layout. The inflate overloads build the
 * tree and pass its root to bind. bind resolves five children by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. Only a complete set of views reaches the
 * private constructor, so every field of a returned binding is non-null.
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
public final class ItemNewFolderBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, since bind casts the given root without checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View folderDividerLine;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivFolderDot;

  /**
   * Unlike the root, rlItem is obtained by an ID lookup, so a layout without that ID makes bind
   * throw.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvFolderName;

  /**
   * Private, so callers must use bind, which has already verified every view.
   */
  private ItemNewFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull View folderDividerLine, @NonNull ImageView ivFolder, @NonNull ImageView ivFolderDot,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.folderDividerLine = folderDividerLine;
    this.ivFolder = ivFolder;
    this.ivFolderDot = ivFolderDot;
    this.rlItem = rlItem;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root that bind expects. Attaching is done by
    // hand when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFolderBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break reports the first missing child. With
    // both the dot image and the name text absent, the dot image's ID appears in the message.
    missingId: {
      id = R.id.folder_divider_line;
      View folderDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (folderDividerLine == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_folder_dot;
      ImageView ivFolderDot = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderDot == null) {
        break missingId;
      }

      // The inner layout is looked up like any other child. The root is never passed as rlItem.
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      return new ItemNewFolderBinding((RelativeLayout) rootView, folderDividerLine, ivFolder,
          ivFolderDot, rlItem, tvFolderName);
    }
    // getResourceName converts the numeric ID into package:type/name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
