/*
 * Binds the views of the language-management list item layout to typed fields, so an adapter can
 * reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds the ImageView under isSelect and the TextView under tv_language, then
 * calls the private constructor. The fields are final, so a binding keeps the views found at that
 * moment. A missing view ends in an exception rather than a partial binding.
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

public final class ListviewItemLanguageManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isSelect;

  @NonNull
  public final TextView tvLanguage;

  private ListviewItemLanguageManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView isSelect, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.isSelect = isSelect;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the item's own LinearLayout and parent
    // only supplies layout params. Attaching is done by hand on the next lines, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listview_item_language_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.isSelect;
      ImageView isSelect = ViewBindings.findChildViewById(rootView, id);
      if (isSelect == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ListviewItemLanguageManagementBinding((LinearLayout) rootView, isSelect,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
