/*
 * Binds the background_layout_yy layout: a LinearLayout root holding a Button, a SlidingTabLayout
 * from the flyco tablayout library and a ViewPager. inflate builds it and passes the root to bind.
 * bind checks the three children in order, treats the root itself as llBackgroundLayoutYy, and
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;

public final class BackgroundLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutBackgroundLayout;

  /**
   * The root itself, assigned by a cast in bind, so it and rootView always refer to one object.
   */
  @NonNull
  public final LinearLayout llBackgroundLayoutYy;

  @NonNull
  public final SlidingTabLayout stlTabLayoutBackgroundYy;

  @NonNull
  public final ViewPager vpViewPagerBackgroundLayout;

  /**
   * Private; bind calls it only after the Button, the tab layout and the pager were all found.
   */
  private BackgroundLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutBackgroundLayout, @NonNull LinearLayout llBackgroundLayoutYy,
      @NonNull SlidingTabLayout stlTabLayoutBackgroundYy,
      @NonNull ViewPager vpViewPagerBackgroundLayout) {
    this.rootView = rootView;
    this.btnCarryOutBackgroundLayout = btnCarryOutBackgroundLayout;
    this.llBackgroundLayoutYy = llBackgroundLayoutYy;
    this.stlTabLayoutBackgroundYy = stlTabLayoutBackgroundYy;
    this.vpViewPagerBackgroundLayout = vpViewPagerBackgroundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back for bind. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.background_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundLayoutYyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_carry_out_background_layout;
      Button btnCarryOutBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutBackgroundLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a LinearLayout, ClassCastException is
      // thrown after btn_carry_out_background_layout is found but before the tab layout and pager
      // are checked, so a missing stl_tab_layout_background_yy would then not be reported.
      LinearLayout llBackgroundLayoutYy = (LinearLayout) rootView;

      id = R.id.stl_tab_layout_background_yy;
      SlidingTabLayout stlTabLayoutBackgroundYy = ViewBindings.findChildViewById(rootView, id);
      if (stlTabLayoutBackgroundYy == null) {
        break missingId;
      }

      id = R.id.vp_view_pager_background_layout;
      ViewPager vpViewPagerBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPagerBackgroundLayout == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same object stored in
      // two fields.
      return new BackgroundLayoutYyBinding((LinearLayout) rootView, btnCarryOutBackgroundLayout,
          llBackgroundLayoutYy, stlTabLayoutBackgroundYy, vpViewPagerBackgroundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
