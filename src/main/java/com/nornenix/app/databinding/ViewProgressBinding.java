/*
 * Connects the view_progress layout, which has a RelativeLayout root, to a ProgressBar and a
 * TextView. inflate creates the tree from R.layout.view_progress and hands it to bind. bind looks
 * up pb_psv and then pro, and it constructs the binding only if both exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbPsv;

  /**
   * The view looked up by R.id.pro; it must be a TextView or a subclass for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final TextView pro;

  private ViewProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbPsv,
      @NonNull TextView pro) {
    this.rootView = rootView;
    this.pbPsv = pbPsv;
    this.pro = pro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to compute layout params, because attach is forced to false; if
   * attachToParent is true, addView attaches the root and parent must be non-null.
   */
  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked before pro, so if both views are absent, the error names pb_psv.
      id = R.id.pb_psv;
      ProgressBar pbPsv = ViewBindings.findChildViewById(rootView, id);
      if (pbPsv == null) {
        break missingId;
      }

      id = R.id.pro;
      TextView pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ViewProgressBinding((RelativeLayout) rootView, pbPsv, pro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
