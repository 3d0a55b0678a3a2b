/*
 * Binds the activity_teach layout, whose LinearLayout root holds a machine-type row and its
 * TextView, a SlidingTabLayout and a plain androidx ViewPager. The inflate overloads produce the
 * root view and hand it to bind. bind fetches the four required descendants by ID in field order
 * and builds the holder only when all are present. Otherwise it throws, naming the first ID that
 * was not found.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;

/**
 * ViewBinding for {@link R.layout#activity_teach}
 */
public final class ActivityTeachBinding implements ViewBinding {
  /**
   * Same object as llTeach, because the root view itself is the ll_teach layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * LinearLayout for the machine type.
   * ID: ll_machine_type
   */
  @NonNull
  public final LinearLayout llMachineType;

  /**
   * Root view of the binding.
   * ID: ll_teach
   */
  @NonNull
  public final LinearLayout llTeach;

  /**
   * Represents a SlidingTabLayout.
   * ID: st_tab_layout
   */
  @NonNull
  public final SlidingTabLayout stTabLayout;

  /**
   * Represents the TextView for machine type.
   * ID: tv_machine_type
   */
  @NonNull
  public final TextView tvMachineType;

  /**
   * Represents the view pager for teaching activities.
   * ID: vp_view_pager
   */
  @NonNull
  public final ViewPager vpViewPager;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded.
   */
  private ActivityTeachBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout llMachineType, @NonNull LinearLayout llTeach,
                               @NonNull SlidingTabLayout stTabLayout,
                               @NonNull TextView tvMachineType, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.llMachineType = llMachineType;
    this.llTeach = llTeach;
    this.stTabLayout = stTabLayout;
    this.tvMachineType = tvMachineType;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of ActivityTeachBinding.
   */
  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new instance of ActivityTeachBinding.
   */
  @NonNull
  public static ActivityTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the view is added manually, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view to the ActivityTeachBinding.
   */
  @NonNull
  public static ActivityTeachBinding bind(@NonNull View rootView) {

    int id;
    // Each ID is stored in id before its lookup, so breaking out leaves the failing ID for the
    // error. For example, if ll_machine_type and st_tab_layout exist but tv_machine_type does not,
    // the message names tv_machine_type and vp_view_pager is never searched.
    missingId: {
      id = R.id.ll_machine_type;
      LinearLayout llMachineType = ViewBindings.findChildViewById(rootView, id);
      if (llMachineType == null) {
        break missingId;
      }

      // The root cast comes after the ll_machine_type lookup, so a missing machine-type row is
      // reported before a wrong root type could fail here.
      LinearLayout llTeach = (LinearLayout) rootView;

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityTeachBinding((LinearLayout) rootView, llMachineType, llTeach,
          stTabLayout, tvMachineType, vpViewPager);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception text
    // identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
