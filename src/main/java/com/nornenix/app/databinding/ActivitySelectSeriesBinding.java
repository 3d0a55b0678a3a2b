/*
 * Binds the activity_select_series layout to typed references for its LinearLayout root and five
 * children, among them a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and hands
 * it to bind. bind resolves each child by id in a fixed order and throws on the first one that is
 * missing, so no public field of a returned binding is null. The root is exposed both as
 * llSelectSeries and through getRoot.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivitySelectSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectSeries;

  @NonNull
  public final RecyclerView selectSeriesRv;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvSkip;

  private ActivitySelectSeriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSelectSeries, @NonNull RecyclerView selectSeriesRv,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvBreakTitle,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llSelectSeries = llSelectSeries;
    this.selectSeriesRv = selectSeriesRv;
    this.swipeLayout = swipeLayout;
    this.tvBreakTitle = tvBreakTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself and the parent only
    // contributes layout params. Attaching happens through addView below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSeriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is reused here by a cast, after iv_back has been found; a root that is not a
      // LinearLayout throws ClassCastException at this step.
      LinearLayout llSelectSeries = (LinearLayout) rootView;

      id = R.id.select_series_rv;
      // select_series_rv and swipeLayout are looked up separately under the root. bind checks only
      // that each exists with its declared type, not how the two are nested.
      RecyclerView selectSeriesRv = ViewBindings.findChildViewById(rootView, id);
      if (selectSeriesRv == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      // tv_skip is the last lookup, so it is reported as missing only when every earlier view is
      // present.
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivitySelectSeriesBinding((LinearLayout) rootView, ivBack, llSelectSeries,
          selectSeriesRv, swipeLayout, tvBreakTitle, tvSkip);
    }
    // The reported name comes from the most recent assignment to id; for example, when
    // tv_break_title is missing, the message ends in id/tv_break_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
