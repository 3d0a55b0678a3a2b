/*
 * Gives typed access to the fragment_label_paper layout: its FrameLayout root, two RecyclerViews
 * and a SwipeRefreshLayout. inflate builds the tree without attaching it, adds it to the parent
 * only when asked, and passes the root to bind. bind takes the root as one field and looks up the
 * other three children by id in order. It throws a NullPointerException for the first one missing,
 * so a binding never holds a null view.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class FragmentLabelPaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout labelPaper;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final RecyclerView rvTemplateOneClass;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  private FragmentLabelPaperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout labelPaper, @NonNull RecyclerView rvTemplate,
      @NonNull RecyclerView rvTemplateOneClass,
      @NonNull SwipeRefreshLayout srlRefreshLayout) {
    this.rootView = rootView;
    this.labelPaper = labelPaper;
    this.rvTemplate = rvTemplate;
    this.rvTemplateOneClass = rvTemplateOneClass;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the view handed to bind is the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_label_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelPaperBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // labelPaper is the root itself, cast instead of looked up, so it and getRoot return the
      // same object. It needs no null check, but a root of another type fails here with
      // ClassCastException before any id is searched.
      FrameLayout labelPaper = (FrameLayout) rootView;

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

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      return new FragmentLabelPaperBinding((FrameLayout) rootView, labelPaper, rvTemplate,
          rvTemplateOneClass, srlRefreshLayout);
    }
    // If both RecyclerViews exist but srl_refresh_layout does not, id holds that last id here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
