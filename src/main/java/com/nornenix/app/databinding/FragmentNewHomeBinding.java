/*
 * Ties the layout R.layout.fragment_new_home to twenty-four typed view fields plus its
 * LinearLayout root. Both inflate overloads inflate the layout and end in bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up every required id under the root in a
 * fixed order and builds the binding only when all are found, so an instance never holds a null
 * view. The first id that is absent ends the lookup and is reported in a NullPointerException.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;
import com.youth.banner.Banner;

import wellijohn.org.scrollviewwithstickheader.ScrollViewWithStickHeader;

/**
 * Every field is final and set once by the private constructor, so an instance is tied to one
 * inflated hierarchy; inflating the layout again needs a new binding from inflate or bind.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bBanner;

  @NonNull
  public final ImageView ivCurrentTemplatePreview;

  @NonNull
  public final ImageView ivDeviceList;

  /**
   * Held as a RelativeLayout, so the view with R.id.iv_new_label_yy must be a RelativeLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivNewLabelYy;

  @NonNull
  public final LinearLayout llNewLabel;

  @NonNull
  public final LinearLayout llNewLabelQ;

  @NonNull
  public final LinearLayout llSeriesInfo;

  @NonNull
  public final LinearLayout llStickList;

  @NonNull
  public final RelativeLayout llStickListContent;

  @NonNull
  public final LinearLayout llSwitchModels;

  @NonNull
  public final NoScrollViewPager nspViewPager;

  @NonNull
  public final ShapeRelativeLayout rlConnect;

  @NonNull
  public final ImageView seriesImg;

  @NonNull
  public final SlidingTabLayout stTabLayout;

  @NonNull
  public final ScrollViewWithStickHeader stickScrollView;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCurrentConsumablesTitle;

  @NonNull
  public final RelativeLayout tvNewLabel;

  @NonNull
  public final LinearLayout tvNewLabel99;

  @NonNull
  public final TextView tvNoIdentify;

  @NonNull
  public final RelativeLayout tvScanCodeModeling;

  @NonNull
  public final TextView tvSelectSeries;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final ShapeRelativeLayout viewConsumable;

  private FragmentNewHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bBanner,
      @NonNull ImageView ivCurrentTemplatePreview, @NonNull ImageView ivDeviceList,
      @NonNull RelativeLayout ivNewLabelYy, @NonNull LinearLayout llNewLabel,
      @NonNull LinearLayout llNewLabelQ, @NonNull LinearLayout llSeriesInfo,
      @NonNull LinearLayout llStickList, @NonNull RelativeLayout llStickListContent,
      @NonNull LinearLayout llSwitchModels, @NonNull NoScrollViewPager nspViewPager,
      @NonNull ShapeRelativeLayout rlConnect, @NonNull ImageView seriesImg,
      @NonNull SlidingTabLayout stTabLayout, @NonNull ScrollViewWithStickHeader stickScrollView,
      @NonNull TextView tvConnect, @NonNull TextView tvCurrentConsumablesTitle,
      @NonNull RelativeLayout tvNewLabel, @NonNull LinearLayout tvNewLabel99,
      @NonNull TextView tvNoIdentify, @NonNull RelativeLayout tvScanCodeModeling,
      @NonNull TextView tvSelectSeries, @NonNull TextView tvTutorial,
      @NonNull ShapeRelativeLayout viewConsumable) {
    this.rootView = rootView;
    this.bBanner = bBanner;
    this.ivCurrentTemplatePreview = ivCurrentTemplatePreview;
    this.ivDeviceList = ivDeviceList;
    this.ivNewLabelYy = ivNewLabelYy;
    this.llNewLabel = llNewLabel;
    this.llNewLabelQ = llNewLabelQ;
    this.llSeriesInfo = llSeriesInfo;
    this.llStickList = llStickList;
    this.llStickListContent = llStickListContent;
    this.llSwitchModels = llSwitchModels;
    this.nspViewPager = nspViewPager;
    this.rlConnect = rlConnect;
    this.seriesImg = seriesImg;
    this.stTabLayout = stTabLayout;
    this.stickScrollView = stickScrollView;
    this.tvConnect = tvConnect;
    this.tvCurrentConsumablesTitle = tvCurrentConsumablesTitle;
    this.tvNewLabel = tvNewLabel;
    this.tvNewLabel99 = tvNewLabel99;
    this.tvNoIdentify = tvNoIdentify;
    this.tvScanCodeModeling = tvScanCodeModeling;
    this.tvSelectSeries = tvSelectSeries;
    this.tvTutorial = tvTutorial;
    this.viewConsumable = viewConsumable;
  }

  /**
   * Returns the view given to bind; on the inflate paths that is the layout's own root, never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no LayoutParams for the root from its layout_
   * attributes; the container it is later added to decides them.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so parent only supplies
    // LayoutParams for the root and the call returns the layout's root; passing true would return
    // parent, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // Attachment happens here instead, so attachToParent set to true requires a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown while root
    // is already in parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate; rootView must be this layout's
   * LinearLayout root, since the cast at the end would otherwise throw ClassCastException.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found, and no later id is searched.
    missingId: {
      id = R.id.b_banner;
      // ViewBindings.findChildViewById searches the views under rootView by id and returns null
      // when none matches; the result takes the type of the local it is assigned to.
      Banner bBanner = ViewBindings.findChildViewById(rootView, id);
      if (bBanner == null) {
        break missingId;
      }

      id = R.id.iv_current_template_preview;
      // For example, if b_banner was found but this returns null, the break leaves id equal to
      // R.id.iv_current_template_preview, iv_device_list and the rest are never looked up, and
      // that id is the one named in the exception.
      ImageView ivCurrentTemplatePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTemplatePreview == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.iv_new_label_yy;
      RelativeLayout ivNewLabelYy = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLabelYy == null) {
        break missingId;
      }

      id = R.id.ll_new_label;
      LinearLayout llNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (llNewLabel == null) {
        break missingId;
      }

      id = R.id.ll_new_labelQ;
      LinearLayout llNewLabelQ = ViewBindings.findChildViewById(rootView, id);
      if (llNewLabelQ == null) {
        break missingId;
      }

      id = R.id.ll_series_info;
      LinearLayout llSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSeriesInfo == null) {
        break missingId;
      }

      id = R.id.ll_stick_list;
      LinearLayout llStickList = ViewBindings.findChildViewById(rootView, id);
      if (llStickList == null) {
        break missingId;
      }

      id = R.id.ll_stick_listContent;
      RelativeLayout llStickListContent = ViewBindings.findChildViewById(rootView, id);
      if (llStickListContent == null) {
        break missingId;
      }

      id = R.id.ll_switch_models;
      LinearLayout llSwitchModels = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchModels == null) {
        break missingId;
      }

      id = R.id.nsp_view_pager;
      NoScrollViewPager nspViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nspViewPager == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      ShapeRelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.series_img;
      ImageView seriesImg = ViewBindings.findChildViewById(rootView, id);
      if (seriesImg == null) {
        break missingId;
      }

      id = R.id.st_tab_layout;
      SlidingTabLayout stTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stTabLayout == null) {
        break missingId;
      }

      id = R.id.stick_scroll_view;
      // When two or more ids are missing, only the first in this order is reported;
      // stick_scroll_view, for instance, is reported before tv_connect.
      ScrollViewWithStickHeader stickScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stickScrollView == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_current_consumables_title;
      TextView tvCurrentConsumablesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentConsumablesTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_label;
      RelativeLayout tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_label99;
      LinearLayout tvNewLabel99 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel99 == null) {
        break missingId;
      }

      id = R.id.tv_no_identify;
      TextView tvNoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIdentify == null) {
        break missingId;
      }

      id = R.id.tv_scan_code_modeling;
      RelativeLayout tvScanCodeModeling = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCodeModeling == null) {
        break missingId;
      }

      id = R.id.tv_select_series;
      TextView tvSelectSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeries == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.view_consumable;
      // The last check; getting past it means all twenty-four views exist with the declared types.
      ShapeRelativeLayout viewConsumable = ViewBindings.findChildViewById(rootView, id);
      if (viewConsumable == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root itself is not looked up by id but
      // cast, so its class is checked here.
      return new FragmentNewHomeBinding((LinearLayout) rootView, bBanner, ivCurrentTemplatePreview,
          ivDeviceList, ivNewLabelYy, llNewLabel, llNewLabelQ, llSeriesInfo, llStickList,
          llStickListContent, llSwitchModels, nspViewPager, rlConnect, seriesImg, stTabLayout,
          stickScrollView, tvConnect, tvCurrentConsumablesTitle, tvNewLabel, tvNewLabel99,
          tvNoIdentify, tvScanCodeModeling, tvSelectSeries, tvTutorial, viewConsumable);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view's XML id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces at bind time, before any caller could dereference a missing view through
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
