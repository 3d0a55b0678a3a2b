/*
 * Connects the view_change_degrees layout, which has a LinearLayout root, to four typed fields:
 * two ImageViews, a ShapeLinearLayout and a TextView. Both inflate overloads inflate
 * R.layout.view_change_degrees and finish in bind. bind looks up jia_x_dibian, jian_x_dibian,
 * rl_dibian and text_x_dibian in that order. It builds the instance only if all four are found,
 * and otherwise throws a NullPointerException that names the first missing id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;

public final class ViewChangeDegreesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianXDibian;

  /**
   * Declared as ShapeLinearLayout, so the view with id rl_dibian must be that class or a subclass.
   * A plain LinearLayout there would throw a ClassCastException during bind.
   */
  @NonNull
  public final ShapeLinearLayout rlDibian;

  @NonNull
  public final TextView textXDibian;

  private ViewChangeDegreesBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiaXDibian,
      @NonNull ImageView jianXDibian, @NonNull ShapeLinearLayout rlDibian,
      @NonNull TextView textXDibian) {
    this.rootView = rootView;
    this.jiaXDibian = jiaXDibian;
    this.jianXDibian = jianXDibian;
    this.rlDibian = rlDibian;
    this.textXDibian = textXDibian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeDegreesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for inflation only; attaching happens afterwards through
   * addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ViewChangeDegreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_change_degrees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeDegreesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id of the view
      // that was not found.
      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jianXDibian == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      ShapeLinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
      if (textXDibian == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ViewChangeDegreesBinding((LinearLayout) rootView, jiaXDibian, jianXDibian,
          rlDibian, textXDibian);
    }
    // For example, if jian_x_dibian is missing, the first check passes and the second breaks, so
    // the message ends with ":id/jian_x_dibian".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
