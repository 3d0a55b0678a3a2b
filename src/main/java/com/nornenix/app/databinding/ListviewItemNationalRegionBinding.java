/*
 * Binds the national region list item: a RelativeLayout holding a TextView under
 * tv_national_region_name and another under tv_national_region_number. The inflate overloads build
 * the layout detached and feed its root to bind, and bind can also be called directly on a root
 * that is already inflated. Lookups run name first and number second. The first miss ends binding
 * with a NullPointerException naming that id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ListviewItemNationalRegionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNationalRegionName;

  @NonNull
  public final TextView tvNationalRegionNumber;

  private ListviewItemNationalRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNationalRegionName, @NonNull TextView tvNationalRegionNumber) {
    this.rootView = rootView;
    this.tvNationalRegionName = tvNationalRegionName;
    this.tvNationalRegionNumber = tvNationalRegionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemNationalRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemNationalRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_national_region, parent, false);
    // With attachToParent true and a null parent, this reaches addView on null, so callers must
    // pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing, so it can bind an existing row view. It succeeds only when rootView is a
   * RelativeLayout containing both ids; otherwise it throws instead of returning null.
   */
  @NonNull
  public static ListviewItemNationalRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_national_region_name;
      TextView tvNationalRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalRegionName == null) {
        break missingId;
      }

      id = R.id.tv_national_region_number;
      TextView tvNationalRegionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalRegionNumber == null) {
        break missingId;
      }

      return new ListviewItemNationalRegionBinding((RelativeLayout) rootView, tvNationalRegionName,
          tvNationalRegionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
