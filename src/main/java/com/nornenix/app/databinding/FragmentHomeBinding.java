/*
 * Binds the inflated fragment_home layout to a banner, a device list icon, a search icon, a
 * sliding tab layout and the app's NoScrollViewPager. The inflate overloads create the view tree
 * and hand it to bind. bind finds each child by id in a fixed order and either builds the binding
 * with all five views or throws for the first absent one. The fields are final, so a binding
 * always refers to the same views.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bBanner;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  /**
   * This field is typed as the app's own NoScrollViewPager, so the view with id vp_view_pager in
   * this layout must be that class, or bind fails at the assignment.
   */
  @NonNull
  public final NoScrollViewPager vpViewPager;

  /**
   * Stores the checked views without further validation; only bind calls this constructor.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bBanner,
      @NonNull ImageView ivDeviceList, @NonNull ImageView ivHomeSearch,
      @NonNull SlidingTabLayout stTabLayout, @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.bBanner = bBanner;
    this.ivDeviceList = ivDeviceList;
    this.ivHomeSearch = ivHomeSearch;
    this.stTabLayout = stTabLayout;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: the root is left unattached and its XML layout params are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true, the addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id before its search, so after a break id holds the first missing id and the
    // lookups after it never run.
    missingId: {
      id = R.id.b_banner;
      Banner bBanner = ViewBindings.findChildViewById(rootView, id);
      if (bBanner == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      ImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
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

      // The root is cast to LinearLayout here; a different root class throws a ClassCastException
      // instead of returning a binding.
      return new FragmentHomeBinding((LinearLayout) rootView, bBanner, ivDeviceList, ivHomeSearch,
          stTabLayout, vpViewPager);
    }
    // Example: if b_banner, iv_device_list and iv_home_search are found but st_tab_layout is not,
    // id holds R.id.st_tab_layout. The message then ends with package:id/st_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
