/*
 * Binds the activity_tid_excel_list layout, whose LinearLayout root holds a RecyclerView. inflate
 * builds the tree, and bind resolves that one child, throwing an exception that names its id when
 * it is absent.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityTidExcelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTidExcelList;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivityTidExcelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTidExcelList, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llTidExcelList = llTidExcelList;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTidExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTidExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tid_excel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTidExcelListBinding bind(@NonNull View rootView) {
    // This cast comes before the labeled block, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup. The same object becomes both getRoot and
    // llTidExcelList.
    LinearLayout llTidExcelList = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivityTidExcelListBinding((LinearLayout) rootView, llTidExcelList,
          rvRecyclerView);
    }
    // This is reached only when rv_recycler_view was not found, so the message always names that
    // id, in the form package:id/rv_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
