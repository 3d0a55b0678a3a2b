/*
 * Binds listview_item_common_problem, a LinearLayout root with two TextViews. Both inflate
 * overloads finish in bind, which finds the text view and then the title view by id. The binding
 * is built only when both exist; otherwise an exception names the first one that is missing.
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

public final class ListviewItemCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCommonProblem;

  @NonNull
  public final TextView tvTitleCommonProblem;

  private ListviewItemCommonProblemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCommonProblem, @NonNull TextView tvTitleCommonProblem) {
    this.rootView = rootView;
    this.tvTextCommonProblem = tvTextCommonProblem;
    this.tvTitleCommonProblem = tvTitleCommonProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the layout root comes back with
    // layout params from parent. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.listview_item_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemCommonProblemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names the view that was not found.
    int id;
    // The text view is checked before the title, so a layout missing both reports
    // tv_text_common_problem.
    missingId: {
      id = R.id.tv_text_common_problem;
      TextView tvTextCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCommonProblem == null) {
        break missingId;
      }

      id = R.id.tv_title_common_problem;
      TextView tvTitleCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommonProblem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top element of the layout is not a LinearLayout.
      return new ListviewItemCommonProblemBinding((LinearLayout) rootView, tvTextCommonProblem,
          tvTitleCommonProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
