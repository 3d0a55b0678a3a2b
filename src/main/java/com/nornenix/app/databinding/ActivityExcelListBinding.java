/*
 * Binds the activity_excel_list layout to typed fields: a search button, a RecyclerView, a
 * SmartRefreshLayout from the scwang refresh library, and the LinearLayout root, which is also
 * exposed as llExcelList. inflate builds the view tree from the layout and passes the root to
 * bind, which looks up the children by id in order. The first child not found ends binding with a
 * NullPointerException naming its resource.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExcelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchLocalFiles;

  @NonNull
  public final LinearLayout llExcelList;

  @NonNull
  public final RecyclerView rvRecyclerView;

  /**
   * The view with this id must be a SmartRefreshLayout or subclass, because the generic lookup
   * result is assigned to this type and a different class fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  private ActivityExcelListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchLocalFiles, @NonNull LinearLayout llExcelList,
      @NonNull RecyclerView rvRecyclerView, @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
    this.rootView = rootView;
    this.btnSearchLocalFiles = btnSearchLocalFiles;
    this.llExcelList = llExcelList;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters; a null parent
    // with attachToParent true fails at the addView below.
    View root = inflater.inflate(R.layout.activity_excel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_search_local_files;
      Button btnSearchLocalFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchLocalFiles == null) {
        break missingId;
      }

      // Cast between two lookups while id still holds btn_search_local_files, but a wrong root
      // type fails with ClassCastException, not the missing-view error.
      LinearLayout llExcelList = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when the button, list and refresh layout were all found.
      return new ActivityExcelListBinding((LinearLayout) rootView, btnSearchLocalFiles, llExcelList,
          rvRecyclerView, srlSmartRefreshLayout);
    }
    // Reached only by break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
