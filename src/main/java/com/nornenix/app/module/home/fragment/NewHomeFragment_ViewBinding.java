/*
 * Connects NewHomeFragment to its inflated layout. The constructor looks up each view by id under
 * the given root, casts it to the field's declared type and stores it on the fragment. For nine of
 * those views it also installs a debouncing click listener that forwards every click to the
 * fragment's single onViewClicked(View) handler. Those listener-bearing views are kept in this
 * object's own fields so that unbind() can detach their listeners. unbind() nulls every fragment
 * field the constructor set and may run only once, so the fragment's view fields hold views only
 * between construction and unbind().
 */
package com.nornenix.app.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.nornenix.app.R;
import com.nornenix.app.view.NoScrollViewPager;
import com.youth.banner.Banner;

import wellijohn.org.scrollviewwithstickheader.ScrollViewWithStickHeader;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to the fragment in the constructor and cleared by unbind(); a null here is how unbind()
   * knows the bindings were already cleared.
   */
  private NewHomeFragment target;

  /**
   * This field and the eight like it below keep the views that got click listeners, so unbind()
   * can reach them again even where the fragment has no field for the view, as with tv_connect.
   */
  private View deviceListView;

  private View tutorialView;

  private View selectSeriesView;

  private View newLabelYyView;

  private View currentTemplatePreviewView;

  private View scanCodeModelingView;

  private View newLabelView;

  private View switchModelsView;

  private View connectView;

  /**
   * A view id missing under source makes the required-view lookups throw, and a view of the wrong
   * class makes castView throw, so a layout change fails here at bind time rather than later on
   * first use.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string only shapes the error text if the view is missing; findRequiredView
    // followed by castView lets the same view object be both stored on the fragment and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "field 'ivDeviceList' and method 'onViewClicked'");
    target.ivDeviceList = Utils.castView(view, R.id.iv_device_list, "field 'ivDeviceList'", ImageView.class);
    deviceListView = view;
    // Every listener here forwards to the same onViewClicked, which has to tell the sources apart
    // by view id; the debouncing base class drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bBanner = Utils.findRequiredViewAsType(source, R.id.b_banner, "field 'bBanner'", Banner.class);
    target.llNewLabel = Utils.findRequiredViewAsType(source, R.id.ll_new_label, "field 'llNewLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tutorial, "field 'tvTutorial' and method 'onViewClicked'");
    target.tvTutorial = Utils.castView(view, R.id.tv_tutorial, "field 'tvTutorial'", TextView.class);
    tutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_series, "field 'tvSelectSeries' and method 'onViewClicked'");
    target.tvSelectSeries = Utils.castView(view, R.id.tv_select_series, "field 'tvSelectSeries'", TextView.class);
    selectSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_label_yy, "field 'ivNewLabelYY' and method 'onViewClicked'");
    // castView requires this view to be a RelativeLayout whatever the field name suggests; any
    // other class under this id throws here.
    target.ivNewLabelYY = Utils.castView(view, R.id.iv_new_label_yy, "field 'ivNewLabelYY'", RelativeLayout.class);
    newLabelYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNewLabelQ = Utils.findRequiredViewAsType(source, R.id.ll_new_labelQ, "field 'llNewLabelQ'", LinearLayout.class);
    target.llStickList = Utils.findRequiredViewAsType(source, R.id.ll_stick_list, "field 'llStickList'", LinearLayout.class);
    target.tvNewLabel99 = Utils.findRequiredViewAsType(source, R.id.tv_new_label99, "field 'tvNewLabel99'", LinearLayout.class);
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.nsp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
    target.mStickScrollView = Utils.findRequiredViewAsType(source, R.id.stick_scroll_view, "field 'mStickScrollView'", ScrollViewWithStickHeader.class);
    target.llStickListContent = Utils.findRequiredViewAsType(source, R.id.ll_stick_listContent, "field 'llStickListContent'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.viewConsumable = Utils.findRequiredView(source, R.id.view_consumable, "field 'viewConsumable'");
    target.tvCurrentConsumablesTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_consumables_title, "field 'tvCurrentConsumablesTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_current_template_preview, "field 'ivCurrentTemplatePreview' and method 'onViewClicked'");
    target.ivCurrentTemplatePreview = Utils.castView(view, R.id.iv_current_template_preview, "field 'ivCurrentTemplatePreview'", ImageView.class);
    currentTemplatePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoIdentify = Utils.findRequiredViewAsType(source, R.id.tv_no_identify, "field 'tvNoIdentify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_code_modeling, "field 'ReScanCodeModeling' and method 'onViewClicked'");
    target.ReScanCodeModeling = Utils.castView(view, R.id.tv_scan_code_modeling, "field 'ReScanCodeModeling'", RelativeLayout.class);
    scanCodeModelingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_label, "field 'tvNewLabel' and method 'onViewClicked'");
    target.tvNewLabel = Utils.castView(view, R.id.tv_new_label, "field 'tvNewLabel'", RelativeLayout.class);
    newLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_models, "field 'll_switch_models' and method 'onViewClicked'");
    target.ll_switch_models = Utils.castView(view, R.id.ll_switch_models, "field 'll_switch_models'", LinearLayout.class);
    switchModelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seriesImg = Utils.findRequiredViewAsType(source, R.id.series_img, "field 'seriesImg'", ImageView.class);
    target.rlConnect = Utils.findRequiredViewAsType(source, R.id.rl_connect, "field 'rlConnect'", ShapeRelativeLayout.class);
    // Only a click target: the fragment gets no field for tv_connect, so connectView is the sole
    // reference unbind() uses to remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onViewClicked'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and then clears target first, so a second unbind() call finds null and throws
    // IllegalStateException instead of touching the views again.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 22 fields the constructor assigned, so the fragment keeps no view references
    // after unbinding.
    target.ivDeviceList = null;
    target.bBanner = null;
    target.llNewLabel = null;
    target.tvTutorial = null;
    target.tvSelectSeries = null;
    target.ivNewLabelYY = null;
    target.llNewLabelQ = null;
    target.llStickList = null;
    target.tvNewLabel99 = null;
    target.stTabLayout = null;
    target.vpViewPager = null;
    target.mStickScrollView = null;
    target.llStickListContent = null;
    target.viewConsumable = null;
    target.tvCurrentConsumablesTitle = null;
    target.ivCurrentTemplatePreview = null;
    target.tvNoIdentify = null;
    target.ReScanCodeModeling = null;
    target.tvNewLabel = null;
    target.ll_switch_models = null;
    target.seriesImg = null;
    target.rlConnect = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment
    // from the view; the local view fields are then nulled as well.
    deviceListView.setOnClickListener(null);
    deviceListView = null;
    tutorialView.setOnClickListener(null);
    tutorialView = null;
    selectSeriesView.setOnClickListener(null);
    selectSeriesView = null;
    newLabelYyView.setOnClickListener(null);
    newLabelYyView = null;
    currentTemplatePreviewView.setOnClickListener(null);
    currentTemplatePreviewView = null;
    scanCodeModelingView.setOnClickListener(null);
    scanCodeModelingView = null;
    newLabelView.setOnClickListener(null);
    newLabelView = null;
    switchModelsView.setOnClickListener(null);
    switchModelsView = null;
    connectView.setOnClickListener(null);
    connectView = null;
  }
}
