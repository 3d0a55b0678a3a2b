/*
 * Binds the inflated fragment_family_home layout to typed references for its banner, image
 * buttons, series and consumable panels, connect row, refresh layout and sort list. Callers get an
 * instance from either inflate overload, or from bind when the view already exists. Both inflate
 * paths end in bind, which looks up every required child by id before the private constructor
 * runs. The fields never change after that, so holders of the binding read views directly instead
 * of searching the tree again.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.nornenix.app.R;
import com.youth.banner.Banner;

/**
 * Every public field is final and set only once, in the constructor, from a lookup that bind has
 * already null-checked. If the layout loses one of these ids, bind throws. If it changes a view's
 * class, the assignment in bind fails with a cast error, so no field is ever null.
 */
public final class FragmentFamilyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner bBanner;

  @NonNull
  public final LinearLayoutCompat familyHome;

  @NonNull
  public final ImageView ivCurrentTemplatePreview;

  @NonNull
  public final ImageView ivDeviceList;

  @NonNull
  public final ImageView ivNewLabel;

  @NonNull
  public final ImageView ivScanMode;

  @NonNull
  public final ImageView ivTagPaper;

  @NonNull
  public final ImageView ivTeachVideo;

  @NonNull
  public final ImageView ivTermPrint;

  @NonNull
  public final LinearLayout llSeriesInfo;

  @NonNull
  public final RelativeLayout llStickListContent;

  @NonNull
  public final LinearLayout llSwitchModels;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShapeRelativeLayout rlConnect;

  @NonNull
  public final RecyclerView rvSortView;

  @NonNull
  public final ImageView seriesImg;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvCurrentConsumablesTitle;

  @NonNull
  public final TextView tvNoIdentify;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSelectSeries;

  @NonNull
  public final ShapeRelativeLayout viewConsumable;

  /**
   * The constructor only assigns its arguments. Its argument list holds eight ImageView and five
   * TextView parameters, so swapping two of the same type in the call from bind would still
   * compile but bind the wrong views.
   */
  private FragmentFamilyHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner bBanner,
      @NonNull LinearLayoutCompat familyHome, @NonNull ImageView ivCurrentTemplatePreview,
      @NonNull ImageView ivDeviceList, @NonNull ImageView ivNewLabel, @NonNull ImageView ivScanMode,
      @NonNull ImageView ivTagPaper, @NonNull ImageView ivTeachVideo, @NonNull ImageView ivTermPrint,
      @NonNull LinearLayout llSeriesInfo, @NonNull RelativeLayout llStickListContent,
      @NonNull LinearLayout llSwitchModels, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShapeRelativeLayout rlConnect, @NonNull RecyclerView rvSortView,
      @NonNull ImageView seriesImg, @NonNull TextView tvConnect,
      @NonNull TextView tvCurrentConsumablesTitle, @NonNull TextView tvNoIdentify,
      @NonNull TextView tvSeeMore, @NonNull TextView tvSelectSeries,
      @NonNull ShapeRelativeLayout viewConsumable) {
    this.rootView = rootView;
    this.bBanner = bBanner;
    this.familyHome = familyHome;
    this.ivCurrentTemplatePreview = ivCurrentTemplatePreview;
    this.ivDeviceList = ivDeviceList;
    this.ivNewLabel = ivNewLabel;
    this.ivScanMode = ivScanMode;
    this.ivTagPaper = ivTagPaper;
    this.ivTeachVideo = ivTeachVideo;
    this.ivTermPrint = ivTermPrint;
    this.llSeriesInfo = llSeriesInfo;
    this.llStickListContent = llStickListContent;
    this.llSwitchModels = llSwitchModels;
    this.refreshLayout = refreshLayout;
    this.rlConnect = rlConnect;
    this.rvSortView = rvSortView;
    this.seriesImg = seriesImg;
    this.tvConnect = tvConnect;
    this.tvCurrentConsumablesTitle = tvCurrentConsumablesTitle;
    this.tvNoIdentify = tvNoIdentify;
    this.tvSeeMore = tvSeeMore;
    this.tvSelectSeries = tvSelectSeries;
    this.viewConsumable = viewConsumable;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // This is the view the host attaches to the screen; each field above is a descendant of it,
    // except familyHome, which is this same view.
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot resolve the root's XML layout params against a
   * container. Use the three-argument overload when a parent is available.
   */
  @NonNull
  public static FragmentFamilyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root's layout params be built for that container.
    // Attach is always false here, so adding the view is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_family_home, parent, false);
    // A true flag requires a non-null parent. The one-argument overload always passes false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id naming the
    // first view that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.b_banner;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has this id.
      Banner bBanner = ViewBindings.findChildViewById(rootView, id);
      if (bBanner == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is not a LinearLayoutCompat. It
      // runs before any of the later lookups.
      LinearLayoutCompat familyHome = (LinearLayoutCompat) rootView;

      id = R.id.iv_current_template_preview;
      ImageView ivCurrentTemplatePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTemplatePreview == null) {
        break missingId;
      }

      id = R.id.iv_device_list;
      ImageView ivDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceList == null) {
        break missingId;
      }

      id = R.id.ivNewLabel;
      ImageView ivNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLabel == null) {
        break missingId;
      }

      id = R.id.ivScanMode;
      ImageView ivScanMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanMode == null) {
        break missingId;
      }

      id = R.id.ivTagPaper;
      ImageView ivTagPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivTagPaper == null) {
        break missingId;
      }

      id = R.id.ivTeachVideo;
      ImageView ivTeachVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeachVideo == null) {
        break missingId;
      }

      id = R.id.ivTermPrint;
      ImageView ivTermPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivTermPrint == null) {
        break missingId;
      }

      id = R.id.ll_series_info;
      LinearLayout llSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSeriesInfo == null) {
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

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      ShapeRelativeLayout rlConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rvSortView;
      RecyclerView rvSortView = ViewBindings.findChildViewById(rootView, id);
      if (rvSortView == null) {
        break missingId;
      }

      id = R.id.series_img;
      ImageView seriesImg = ViewBindings.findChildViewById(rootView, id);
      if (seriesImg == null) {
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

      id = R.id.tv_no_identify;
      TextView tvNoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIdentify == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_select_series;
      TextView tvSelectSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSeries == null) {
        break missingId;
      }

      id = R.id.view_consumable;
      ShapeRelativeLayout viewConsumable = ViewBindings.findChildViewById(rootView, id);
      if (viewConsumable == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and familyHome
      // end up holding one object.
      return new FragmentFamilyHomeBinding((LinearLayoutCompat) rootView, bBanner, familyHome,
          ivCurrentTemplatePreview, ivDeviceList, ivNewLabel, ivScanMode, ivTagPaper, ivTeachVideo,
          ivTermPrint, llSeriesInfo, llStickListContent, llSwitchModels, refreshLayout, rlConnect,
          rvSortView, seriesImg, tvConnect, tvCurrentConsumablesTitle, tvNoIdentify, tvSeeMore,
          tvSelectSeries, viewConsumable);
    }
    // Example: if every view up to tv_connect is found but tv_connect is not, id still holds
    // R.id.tv_connect. getResourceName then turns it into a name of the form package:id/tv_connect
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
