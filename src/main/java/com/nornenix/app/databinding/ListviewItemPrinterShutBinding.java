/*
 * Binds the printer shut list item, a LinearLayout root with an ImageView under iv_check and a
 * TextView under shut_text. The inflate overloads build the layout detached and call bind, which
 * looks up iv_check and then shut_text. The binding is constructed only when both exist; the first
 * missing id ends in a NullPointerException naming it.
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

public final class ListviewItemPrinterShutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView shutText;

  private ListviewItemPrinterShutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView shutText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.shutText = shutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemPrinterShutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemPrinterShutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item's own LinearLayout. A true attachToParent
    // with a null parent reaches addView on null, so attachment needs a real parent.
    View root = inflater.inflate(R.layout.listview_item_printer_shut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemPrinterShutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Reached only if iv_check was found. If both views are missing, the exception therefore
      // names iv_check, not shut_text.
      id = R.id.shut_text;
      TextView shutText = ViewBindings.findChildViewById(rootView, id);
      if (shutText == null) {
        break missingId;
      }

      return new ListviewItemPrinterShutBinding((LinearLayout) rootView, ivCheck, shutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
