/*
 * Wraps the spinner_folder_list layout: a LinearLayout root with two ImageViews and a TextView,
 * looked up by id. Inflating and binding follow the same path as the other bindings here, and a
 * single absent id makes bind throw instead of returning a partial instance.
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

public final class SpinnerFolderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgSelectedStatus;

  @NonNull
  public final TextView tvCategoryFolderName;

  /**
   * Private, so every instance comes from bind, with all three views already checked for null.
   */
  private SpinnerFolderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ImageView imgSelectedStatus, @NonNull TextView tvCategoryFolderName) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgSelectedStatus = imgSelectedStatus;
    this.tvCategoryFolderName = tvCategoryFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFolderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in a fixed order, and only the first missing id is reported.
    missingId: {
      id = R.id.imgFolder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.imgSelectedStatus;
      ImageView imgSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedStatus == null) {
        break missingId;
      }

      id = R.id.tv_category_folder_name;
      TextView tvCategoryFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFolderName == null) {
        break missingId;
      }

      // Unlike the other two layouts, this root is not exposed as a field of its own. The cast
      // requires the root view to be a LinearLayout.
      return new SpinnerFolderListBinding((LinearLayout) rootView, imgFolder, imgSelectedStatus,
          tvCategoryFolderName);
    }
    // Builds a "package:id/name" string for the id that was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
