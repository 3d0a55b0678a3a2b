/*
 * Binds a dialog layout with a title, a message and a single cancel text view under a LinearLayout
 * root. inflate creates the tree, optionally attaches it, and then calls bind. bind checks
 * back_message, back_title and btn_cancel in that order and either throws with the first missing
 * id's name or passes all three to the private constructor.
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

public final class DialogCancelDefault2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TextView btnCancel;

  /**
   * All three views are TextViews, so matching argument order between bind and this constructor is
   * the only thing that keeps each field on its own view.
   */
  private DialogCancelDefault2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView backMessage, @NonNull TextView backTitle, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDefault2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach set to false give a root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDefault2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_default2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDefault2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that came back null.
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

      return new DialogCancelDefault2Binding((LinearLayout) rootView, backMessage, backTitle,
          btnCancel);
    }
    // For example, with back_title missing, the first lookup succeeds, id becomes back_title, that
    // lookup returns null, and the message names back_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
