/*
 * Binds the item_entry_data_list layout, whose root is a ShapeRelativeLayout from the
 * com.hjq.shape library holding a CheckBox and a TextView. inflate builds the tree and calls bind.
 * bind looks up cbEntry and then tvEntry, and builds the binding only if both exist.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.nornenix.app.R;

public final class ItemEntryDataListBinding implements ViewBinding {
  private final ShapeRelativeLayout rootView;

  public final CheckBox cbEntry;

  public final TextView tvEntry;

  private ItemEntryDataListBinding(ShapeRelativeLayout rootView, CheckBox cbEntry,
      TextView tvEntry) {
    this.rootView = rootView;
    this.cbEntry = cbEntry;
    this.tvEntry = tvEntry;
  }

  @Override
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  public static ItemEntryDataListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEntryDataListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_entry_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEntryDataListBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      // Checked first: if cbEntry is missing, the error names it and tvEntry is never looked up.
      id = R.id.cbEntry;
      CheckBox cbEntry = ViewBindings.findChildViewById(rootView, id);
      if (cbEntry == null) {
        break missingId;
      }

      id = R.id.tvEntry;
      TextView tvEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry == null) {
        break missingId;
      }

      // The root is cast to ShapeRelativeLayout unchecked, so any other root type throws
      // ClassCastException here.
      return new ItemEntryDataListBinding((ShapeRelativeLayout) rootView, cbEntry, tvEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
