/*
 * Binds the folder_dialog layout's LinearLayout root and its five children to final fields: the
 * TextViews cancel, sure and tv1, the XEditText heightEtYy and the AppCompatSpinner
 * tvCategoryFolderName. inflate builds the view tree and passes it to bind, which finds each child
 * by id. bind constructs the binding only when all five exist, and otherwise throws with the first
 * missing id's resource name.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.nornenix.app.view.XEditText;

public final class FolderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final XEditText heightEtYy;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final AppCompatSpinner tvCategoryFolderName;

  private FolderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull XEditText heightEtYy, @NonNull TextView sure, @NonNull TextView tv1,
      @NonNull AppCompatSpinner tvCategoryFolderName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.heightEtYy = heightEtYy;
    this.sure = sure;
    this.tv1 = tv1;
    this.tvCategoryFolderName = tvCategoryFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and attaches the view itself when
   * attachToParent is true. That case needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order cancel, height_et_yy, sure, tv_1, tv_category_folder_name. If sure
    // is missing, for instance, id holds R.id.sure at the break and tv_1 is never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.height_et_yy;
      XEditText heightEtYy = ViewBindings.findChildViewById(rootView, id);
      if (heightEtYy == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_category_folder_name;
      AppCompatSpinner tvCategoryFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFolderName == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; otherwise it throws
      // ClassCastException rather than the missing-view exception.
      return new FolderDialogBinding((LinearLayout) rootView, cancel, heightEtYy, sure, tv1,
          tvCategoryFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
