/*
 * Gives typed access to the views of the activity_industry_template layout. Either inflate method
 * builds the tree and hands its root to bind. bind looks up each required child, wraps the
 * included title view in its own binding, and returns an object whose fields never change
 * afterwards. A missing child makes bind throw rather than return a partly filled object.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;

public final class ActivityIndustryTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SlidingTabLayout classifyNames;

  @NonNull
  public final LinearLayoutCompat industryTemplate;

  @NonNull
  public final IncludeBreakTitleBinding title;

  @NonNull
  public final ViewPager viewpagerMain;

  private ActivityIndustryTemplateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SlidingTabLayout classifyNames, @NonNull LinearLayoutCompat industryTemplate,
      @NonNull IncludeBreakTitleBinding title, @NonNull ViewPager viewpagerMain) {
    this.rootView = rootView;
    this.classifyNames = classifyNames;
    // industryTemplate holds the same object as rootView, because bind passes the root for both.
    this.industryTemplate = industryTemplate;
    this.title = title;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndustryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndustryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent supply layout params for the
    // root. The add is done by hand below, so bind always receives the layout's root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_industry_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndustryTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw with id still set to the lookup that failed. If
    // several views are missing, classifyNames is reported first, then title, then viewpagerMain.
    missingId: {
      id = R.id.classifyNames;
      SlidingTabLayout classifyNames = ViewBindings.findChildViewById(rootView, id);
      if (classifyNames == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException, which happens
      // after classifyNames is found.
      LinearLayoutCompat industryTemplate = (LinearLayoutCompat) rootView;

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeBreakTitleBinding binding_title = IncludeBreakTitleBinding.bind(title);

      id = R.id.viewpagerMain;
      ViewPager viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      return new ActivityIndustryTemplateBinding((LinearLayoutCompat) rootView, classifyNames,
          industryTemplate, binding_title, viewpagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
