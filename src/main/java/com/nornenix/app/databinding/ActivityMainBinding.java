/*
 * Binds the activity_main layout: a LinearLayout root, also exposed as llMainActivity, holding a
 * Button, a CommonTabLayout and a NoScrollViewPager that are found by id. The inflate overloads
 * inflate the layout and hand the root to bind. bind checks btn2, tl_tab_layout and vp_view_pager
 * in that order and throws a NullPointerException naming the first one that is missing.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn2;

  /**
   * Same object as rootView. bind takes it from the root, not by id.
   */
  @NonNull
  public final LinearLayout llMainActivity;

  @NonNull
  public final CommonTabLayout tlTabLayout;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btn2,
      @NonNull LinearLayout llMainActivity, @NonNull CommonTabLayout tlTabLayout,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.llMainActivity = llMainActivity;
    this.tlTabLayout = tlTabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. Passing parent still lets it
    // build matching layout params, and a null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // Cast after btn2 has been found. A root of another class throws ClassCastException here
      // instead of the missing-view exception.
      LinearLayout llMainActivity = (LinearLayout) rootView;

      id = R.id.tl_tab_layout;
      CommonTabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root fills both rootView and llMainActivity, so the two fields always refer to the
      // same view.
      return new ActivityMainBinding((LinearLayout) rootView, btn2, llMainActivity, tlTabLayout,
          vpViewPager);
    }
    // Reached only after a break. For example, a missing btn2 is reported as com.nornenix.app:id/btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
