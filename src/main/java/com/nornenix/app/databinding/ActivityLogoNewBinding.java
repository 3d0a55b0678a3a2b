/*
 * Keeps references to the views of the activity_logo_new layout, with the LinearLayout root also
 * exposed as homeMain. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds four children by id in a fixed order (btn_upload, rl_upload, st_tab_layout, vp_view_pager)
 * and builds the binding only when all of them exist; otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;

public final class ActivityLogoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  /**
   * Same object as rootView. bind fills it from the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout homeMain;

  @NonNull
  public final RelativeLayout rlUpload;

  /**
   * The view with id st_tab_layout must be a SlidingTabLayout, or bind fails with a
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityLogoNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull LinearLayout homeMain, @NonNull RelativeLayout rlUpload,
      @NonNull SlidingTabLayout stTabLayout, @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.homeMain = homeMain;
    this.rlUpload = rlUpload;
    this.stTabLayout = stTabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back for bind, and the root is attached
    // afterwards. A null parent with attachToParent set to true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_logo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after btn_upload has
      // been found.
      LinearLayout homeMain = (LinearLayout) rootView;

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // rootView and homeMain receive the same view.
      return new ActivityLogoNewBinding((LinearLayout) rootView, btnUpload, homeMain, rlUpload,
          stTabLayout, vpViewPager);
    }
    // Reports the first id that was not found, e.g. com.nornenix.app:id/rl_upload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
