/*
 * Connects ten views of FamilyHomeFragment's layout to its onViewClicked method and later
 * disconnects them. The constructor looks up each view by id in the source view, keeps a reference
 * to it and sets a debouncing click listener that forwards the clicked view, so onViewClicked must
 * tell the views apart by id. No fields of the fragment are set. unbind must be called at most
 * once and removes every listener, so the views stop calling into the fragment.
 */
package com.nornenix.app.module.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class FamilyHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the clicks; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private FamilyHomeFragment target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View ivDeviceListView;
  private View ivTeachVideoView;
  private View ivScanModeView;
  private View ivNewLabelView;
  private View llSwitchModelsView;
  private View ivTermPrintView;
  private View ivTagPaperView;
  private View tvSeeMoreView;
  private View ivCurrentTemplatePreviewView;
  private View tvConnectView;

  public FamilyHomeFragment_ViewBinding(final FamilyHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and uses the quoted text to name
    // what needed the view, so the layout must contain all ten ids.
    view = Utils.findRequiredView(source, R.id.iv_device_list, "method 'onViewClicked'");
    ivDeviceListView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
    // handled the current one, so a fast double tap usually calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, not its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTeachVideo, "method 'onViewClicked'");
    ivTeachVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScanMode, "method 'onViewClicked'");
    ivScanModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNewLabel, "method 'onViewClicked'");
    ivNewLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_models, "method 'onViewClicked'");
    llSwitchModelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTermPrint, "method 'onViewClicked'");
    ivTermPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTagPaper, "method 'onViewClicked'");
    ivTagPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeMore, "method 'onViewClicked'");
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_current_template_preview, "method 'onViewClicked'");
    ivCurrentTemplatePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onViewClicked'");
    tvConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the fragment, so the views no longer reach
    // it after unbind.
    ivDeviceListView.setOnClickListener(null);
    ivDeviceListView = null;
    ivTeachVideoView.setOnClickListener(null);
    ivTeachVideoView = null;
    ivScanModeView.setOnClickListener(null);
    ivScanModeView = null;
    ivNewLabelView.setOnClickListener(null);
    ivNewLabelView = null;
    llSwitchModelsView.setOnClickListener(null);
    llSwitchModelsView = null;
    ivTermPrintView.setOnClickListener(null);
    ivTermPrintView = null;
    ivTagPaperView.setOnClickListener(null);
    ivTagPaperView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    ivCurrentTemplatePreviewView.setOnClickListener(null);
    ivCurrentTemplatePreviewView = null;
    tvConnectView.setOnClickListener(null);
    tvConnectView = null;
  }
}
