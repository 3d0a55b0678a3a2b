/*
 * Gives typed access to the views of the activity_label_paper layout. The inflate methods build
 * the tree and pass its root to bind. bind finds the tab strip, the included title and the pager,
 * then builds an immutable holder. getRoot returns the same LinearLayout that llLabelPaper holds,
 * so the two fields are interchangeable.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;

public final class ActivityLabelPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLabelPaper;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final IncludeBreakTitleBinding title;

  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityLabelPaperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLabelPaper, @NonNull SlidingTabLayout stTabLayout,
      @NonNull IncludeBreakTitleBinding title, @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.llLabelPaper = llLabelPaper;
    this.stTabLayout = stTabLayout;
    this.title = title;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any layout_ attributes on the root have no container to build params from,
    // so the root is returned with no layout params set by inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself. attachToParent only triggers the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_label_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelPaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root of the wrong type therefore fails with
      // ClassCastException before any id is checked.
      LinearLayout llLabelPaper = (LinearLayout) rootView;

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title view is passed to IncludeBreakTitleBinding.bind, and only the returned
      // binding is kept, in the title field.
      IncludeBreakTitleBinding binding_title = IncludeBreakTitleBinding.bind(title);

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityLabelPaperBinding((LinearLayout) rootView, llLabelPaper, stTabLayout,
          binding_title, vpViewPager);
    }
    // Reached only by a break. id names the view that was not found, as in
    // "com.nornenix.app:id/vp_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
