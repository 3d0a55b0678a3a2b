/*
 * Binds a bottom dialog layout holding a close image, two RecyclerViews and a SwipeRefreshLayout
 * under a LinearLayout root. bind resolves the four ids in sequence and stops at the first one not
 * found, so only a complete set reaches the private constructor. inflate is a thin wrapper that
 * inflates the layout, optionally attaches it, and then binds.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class DialogBottomEntryTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseWindow;

  /**
   * rvTemplate and rvTemplateOneClass are both RecyclerView fields, so assigning them in the wrong
   * order would go unnoticed by the compiler.
   */
  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final RecyclerView rvTemplateOneClass;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  private DialogBottomEntryTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseWindow, @NonNull RecyclerView rvTemplate,
      @NonNull RecyclerView rvTemplateOneClass, @NonNull SwipeRefreshLayout srlRefreshLayout) {
    this.rootView = rootView;
    this.ivCloseWindow = ivCloseWindow;
    this.rvTemplate = rvTemplate;
    this.rvTemplateOneClass = rvTemplateOneClass;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEntryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEntryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the parent's layout params apply without the view being added twice
    // when addView runs for attachToParent.
    View root = inflater.inflate(R.layout.dialog_bottom_entry_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomEntryTemplateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.rvTemplateOneClass;
      RecyclerView rvTemplateOneClass = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateOneClass == null) {
        break missingId;
      }

      // srl_refresh_layout is checked last, so it is reported only when the close image and both
      // lists were found.
      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      return new DialogBottomEntryTemplateBinding((LinearLayout) rootView, ivCloseWindow,
          rvTemplate, rvTemplateOneClass, srlRefreshLayout);
    }
    // getResourceName gives the full resource name of the id left by the break, so the message
    // names the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
