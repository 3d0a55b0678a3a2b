/*
 * Connects the view_xprogressdialog_spot_cancel layout, which has a LinearLayout root, to two
 * TextViews: message and tvCancel. inflate builds the tree and passes it to bind. bind finds
 * message and then tv_cancel, and it throws a NullPointerException naming the first id that is not
 * present.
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

public final class ViewXprogressdialogSpotCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvCancel;

  private ViewXprogressdialogSpotCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.message = message;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ViewXprogressdialogSpotCancelBinding inflate(@NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXprogressdialogSpotCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here; the parent only supplies layout params, and addView attaches
    // the root afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_xprogressdialog_spot_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXprogressdialogSpotCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the app's own R.id.message, not the framework's android.R.id.message that
      // ToastBinding uses, so the layout must declare @+id/message.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Runs only when both lookups found a view; the cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ViewXprogressdialogSpotCancelBinding((LinearLayout) rootView, message, tvCancel);
    }
    // id still holds the id from the step that broke out; for example, if tv_cancel is missing,
    // the message ends with ":id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
