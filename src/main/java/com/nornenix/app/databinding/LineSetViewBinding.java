/*
 * Gives typed access to the views of line_set_view: a LinearLayout root, two ImageViews and two
 * TextViews. inflate builds the tree and forwards its root to bind. bind looks up the four
 * children by id in field order and builds the binding only if all are found; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class LineSetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRowColum;

  /**
   * Private; only bind constructs instances, after each of the four lookups has returned a view.
   */
  private LineSetViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJia,
      @NonNull ImageView ivJian, @NonNull TextView tvNumber, @NonNull TextView tvRowColum) {
    this.rootView = rootView;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.tvNumber = tvNumber;
    this.tvRowColum = tvRowColum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent afterwards only on request, which then
   * needs parent to be non-null.
   */
  @NonNull
  public static LineSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so after a break it names the first absent child. For
    // example, if iv_jian and tv_number are both missing, the break leaves id as R.id.iv_jian, and
    // tv_number is never searched.
    missingId: {
      id = R.id.iv_jia;
      ImageView ivJia = ViewBindings.findChildViewById(rootView, id);
      if (ivJia == null) {
        break missingId;
      }

      id = R.id.iv_jian;
      ImageView ivJian = ViewBindings.findChildViewById(rootView, id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_row_colum;
      TextView tvRowColum = ViewBindings.findChildViewById(rootView, id);
      if (tvRowColum == null) {
        break missingId;
      }

      // ivJia and ivJian share a type, as do tvNumber and tvRowColum, so this argument order is
      // the only thing keeping each field bound to its own id.
      return new LineSetViewBinding((LinearLayout) rootView, ivJia, ivJian, tvNumber, tvRowColum);
    }
    // Converts the failing numeric id to its resource name so the exception identifies the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
