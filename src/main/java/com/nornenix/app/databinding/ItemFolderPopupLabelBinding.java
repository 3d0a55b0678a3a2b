/*
 * Gives typed access to the divider, image and text child views of the item_folder_popup_label
 * layout. Both inflate overloads build the view tree and pass its root to bind, which looks up
 * each child by ID and creates the instance through the private constructor. bind can also wrap a
 * tree that was inflated elsewhere. A returned binding never holds a null view, because any
 * missing child makes bind throw instead.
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

/**
 * {@link androidx.viewbinding.ViewBinding} 类，由 XML 布局文件自动生成。
 */
public final class ItemFolderPopupLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerFolderPotWindow;

  @NonNull
  public final ImageView ivFolderPotWindow;

  @NonNull
  public final TextView tvFolderPotWindow;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ItemFolderPopupLabelBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerFolderPotWindow, @NonNull ImageView ivFolderPotWindow,
      @NonNull TextView tvFolderPotWindow) {
    this.rootView = rootView;
    this.dividerFolderPotWindow = dividerFolderPotWindow;
    this.ivFolderPotWindow = ivFolderPotWindow;
    this.tvFolderPotWindow = tvFolderPotWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderPopupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root's layout_ attributes
    // against, so the root gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderPopupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, and bind needs that root; the parent only supplies layout parameters. Attaching
    // is done by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_folder_popup_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderPopupLabelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves it
    // naming the first missing view. If both the divider and the text view are absent, the
    // divider's ID is the one reported.
    missingId: {
      id = R.id.divider_folder_pot_window;
      View dividerFolderPotWindow = ViewBindings.findChildViewById(rootView, id);
      if (dividerFolderPotWindow == null) {
        break missingId;
      }

      id = R.id.iv_folder_pot_window;
      ImageView ivFolderPotWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderPotWindow == null) {
        break missingId;
      }

      id = R.id.tv_folder_pot_window;
      TextView tvFolderPotWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderPotWindow == null) {
        break missingId;
      }

      return new ItemFolderPopupLabelBinding((LinearLayout) rootView, dividerFolderPotWindow,
          ivFolderPotWindow, tvFolderPotWindow);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
