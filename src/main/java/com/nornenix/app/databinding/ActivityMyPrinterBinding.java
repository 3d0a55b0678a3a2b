/*
 * Holds typed references to the feed button and recycler view of the activity_my_printer layout.
 * inflate creates the view tree and hands its root to bind. bind checks each required child by id
 * and returns a final holder, or throws naming the first id it could not find.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityMyPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeed;

  @NonNull
  public final LinearLayout llMyPrinter;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivityMyPrinterBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeed,
      @NonNull LinearLayout llMyPrinter, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.btnFeed = btnFeed;
    this.llMyPrinter = llMyPrinter;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, so the same
    // bind path runs either way.
    View root = inflater.inflate(R.layout.activity_my_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_feed is checked before rv_recycler_view, so when both are absent only btn_feed is
    // reported.
    missingId: {
      id = R.id.btn_feed;
      Button btnFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnFeed == null) {
        break missingId;
      }

      // The layout's root doubles as llMyPrinter. This cast, like the one in the constructor call,
      // throws ClassCastException if bind gets a view that is not a LinearLayout.
      LinearLayout llMyPrinter = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivityMyPrinterBinding((LinearLayout) rootView, btnFeed, llMyPrinter,
          rvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
