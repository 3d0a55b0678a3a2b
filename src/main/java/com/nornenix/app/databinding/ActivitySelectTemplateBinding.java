/*
 * Gives typed, non-null references to the views of the activity_select_template layout. Both
 * inflate overloads end in bind. bind looks up each required child by ID beneath the root view and
 * builds the binding only when every lookup succeeds. Otherwise it throws, naming the first ID it
 * could not find. Fields are final, so a binding is fixed once bind returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;

/**
 * ViewBinding for {@link R.layout#activity_select_template}
 */
public final class ActivitySelectTemplateBinding implements ViewBinding {
  /**
   * Same object as homeMain, because both are taken from the single root view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Root view of the binding.
   * ID: home_main
   */
  @NonNull
  public final LinearLayout homeMain;

  /**
   * Represents an ImageView.
   * ID: iv_back
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Represents a SlidingTabLayout.
   * ID: st_tab_layout
   */
  @NonNull
  public final SlidingTabLayout stTabLayout;

  /**
   * Represents a TextView.
   * ID: tv_break_title
   */
  @NonNull
  public final TextView tvBreakTitle;

  /**
   * Represents a NoScrollViewPager.
   * ID: vp_view_pager
   */
  @NonNull
  public final NoScrollViewPager vpViewPager;

  /**
   * Private, so instances only come from bind, after every view has been found non-null.
   */
  private ActivitySelectTemplateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeMain,
                                        @NonNull ImageView ivBack, @NonNull SlidingTabLayout stTabLayout,
                                        @NonNull TextView tvBreakTitle, @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.homeMain = homeMain;
    this.ivBack = ivBack;
    this.stTabLayout = stTabLayout;
    this.tvBreakTitle = tvBreakTitle;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of ActivitySelectTemplateBinding.
   */
  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new instance of ActivitySelectTemplateBinding.
   */
  @NonNull
  @SuppressWarnings({"unused", "unchecked"})
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for that container, but
    // attaching is left to addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view to the ActivitySelectTemplateBinding.
   */
  @NonNull
  @SuppressWarnings({"unused", "unchecked"})
  public static ActivitySelectTemplateBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the view
    // that was missing. For example, if iv_back is found but st_tab_layout is not, the later
    // lookups are skipped and the error reports st_tab_layout.
    missingId: {
      // The root itself is home_main; a root of another type fails here with ClassCastException
      // before any child is looked up.
      LinearLayout homeMain = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivitySelectTemplateBinding((LinearLayout) rootView, homeMain, ivBack,
          stTabLayout, tvBreakTitle, vpViewPager);
    }
    // getResourceName returns the package:type/entry form ending in something like
    // id/st_tab_layout; this local variable shares its text with the label, which lives in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
