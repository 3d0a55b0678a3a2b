/*
 * Gives typed access to the activity_local_excel_file layout: a LinearLayout root, a RecyclerView
 * and a SmartRefreshLayout. The inflate methods build the tree and pass its root to bind. bind
 * casts the root, finds both children, and builds a holder whose fields never change.
 * llLocalExcelFile is the root itself, so it and getRoot return one object.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLocalExcelFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocalExcelFile;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  private ActivityLocalExcelFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocalExcelFile, @NonNull RecyclerView rvRecyclerView,
      @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
    this.rootView = rootView;
    this.llLocalExcelFile = llLocalExcelFile;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalExcelFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalExcelFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The optional addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_local_excel_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalExcelFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type fails with ClassCastException even when
      // both children are present.
      LinearLayout llLocalExcelFile = (LinearLayout) rootView;

      // rv_recycler_view is looked up before srl_smart_refresh_layout. If both are missing, the
      // exception names rv_recycler_view.
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      // The lookup searches the whole tree below rootView, so it finds the refresh layout whether
      // or not it contains the recycler view.
      id = R.id.srl_smart_refresh_layout;
      SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityLocalExcelFileBinding((LinearLayout) rootView, llLocalExcelFile,
          rvRecyclerView, srlSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
