/*
 * Binds a two-button dialog layout under a LinearLayout root: title, message, cancel and confirm
 * text views, plus a divider View. inflate builds the tree and hands it to bind. bind walks five
 * ids in order and stops at the first one that is absent; only when every view is found does it
 * call the private constructor.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class DialogCancelDefault3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as plain View, so any widget carrying the divide_line id satisfies bind.
   */
  @NonNull
  public final View divideLine;

  /**
   * Four of the parameters are TextViews, so the compiler cannot catch a swap between them; bind
   * passes them in the same order as the fields.
   */
  private DialogCancelDefault3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView backMessage, @NonNull TextView backTitle, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull View divideLine) {
    this.rootView = rootView;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divideLine = divideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDefault3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDefault3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_default3, parent, false);
    // When attachToParent is true, the root is added to parent right after inflation and before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDefault3Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Five lookups run in sequence; if btn_confirm and divide_line are both missing, the exception
    // names btn_confirm, because its lookup comes first and ends the block.
    missingId: {
      id = R.id.back_message;
      TextView backMessage = ViewBindings.findChildViewById(rootView, id);
      if (backMessage == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      return new DialogCancelDefault3Binding((LinearLayout) rootView, backMessage, backTitle,
          btnCancel, btnConfirm, divideLine);
    }
    // getResources comes from the root view, and getResourceName maps the id left by the break to
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
