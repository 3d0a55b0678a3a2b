/*
 * Binds the item_code layout, a LinearLayout root with a single TextView under tv_code, and fails
 * with a NullPointerException naming tv_code when that view is absent.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ItemCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCode;

  private ItemCodeBinding(LinearLayout rootView, TextView tvCode) {
    this.rootView = rootView;
    this.tvCode = tvCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is left to the next lines, which need
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCodeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root is cast unchecked; any root other than a LinearLayout throws ClassCastException.
      return new ItemCodeBinding((LinearLayout) rootView, tvCode);
    }
    // With a single lookup, id here is always tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
