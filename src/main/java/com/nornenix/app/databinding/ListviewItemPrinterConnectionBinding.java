/*
 * Binds the printer-connection list item, a LinearLayout root with a single TextView under the id
 * blueName. Either inflate overload builds the layout detached, optionally adds it to a parent,
 * and hands the root to bind, which performs the one lookup.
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

public final class ListviewItemPrinterConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blueName;

  private ListviewItemPrinterConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blueName) {
    this.rootView = rootView;
    this.blueName = blueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemPrinterConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_printer_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemPrinterConnectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path after the labelled block can name it. Here
    // it can only be R.id.blueName, and a missing view ends in a NullPointerException rather than
    // a binding with a null field.
    int id;
    missingId: {
      id = R.id.blueName;
      TextView blueName = ViewBindings.findChildViewById(rootView, id);
      if (blueName == null) {
        break missingId;
      }

      return new ListviewItemPrinterConnectionBinding((LinearLayout) rootView, blueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
