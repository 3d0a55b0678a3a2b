/*
 * Binds the main template screen's layout to typed fields: back and search icons, a machine-type
 * row, a sliding tab strip and a pager. It uses the same flow of inflate, then bind, as the
 * attribute binding. bind looks up each required child by ID in order and throws on the first
 * absent one, so a returned instance has every field set.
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

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTemplate;

  @NonNull
  public final LinearLayout llMachineType;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by searching for it.
   */
  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvTitle;

  /**
   * The pager and the tab strip are bound as found; this class does not link them to each other.
   */
  @NonNull
  public final NoScrollViewPager vpViewPager;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchTemplate, @NonNull LinearLayout llMachineType,
      @NonNull LinearLayout llTemplate, @NonNull SlidingTabLayout stTabLayout,
      @NonNull TextView tvMachineType, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearchTemplate = ivSearchTemplate;
    this.llMachineType = llMachineType;
    this.llTemplate = llTemplate;
    this.stTabLayout = stTabLayout;
    this.tvMachineType = tvMachineType;
    this.tvTitle = tvTitle;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachment below, when requested, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the missing view's ID, which the error
    // message uses.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_template;
      ImageView ivSearchTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTemplate == null) {
        break missingId;
      }

      id = R.id.ll_machine_type;
      LinearLayout llMachineType = ViewBindings.findChildViewById(rootView, id);
      if (llMachineType == null) {
        break missingId;
      }

      // A cast, not a lookup: the root is this view, and a root of another type throws
      // ClassCastException.
      LinearLayout llTemplate = (LinearLayout) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      NoScrollViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeeded.
      return new ActivityTemplateBinding((LinearLayout) rootView, ivBack, ivSearchTemplate,
          llMachineType, llTemplate, stTabLayout, tvMachineType, tvTitle, vpViewPager);
    }
    // Turns the ID into package:type/entry text for the message, for example
    // com.nornenix.app:id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
