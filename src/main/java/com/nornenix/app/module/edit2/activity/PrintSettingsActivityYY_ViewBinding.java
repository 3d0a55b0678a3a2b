/*
 * Connects PrintSettingsActivityYY to its layout. The constructor fills seven view fields and
 * gives four click-only targets a debouncing listener that forwards to onViewClicked. unbind nulls
 * the fields, detaches the listeners and throws if run again.
 */
package com.nornenix.app.module.edit2.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

/**
 * Binds the @BindView fields and @OnClick methods of PrintSettingsActivityYY. ButterKnife finds
 * this class by name at run time; without it the fields stay null.
 */
public class PrintSettingsActivityYY_ViewBinding implements Unbinder {
  private PrintSettingsActivityYY target;

  private View ivBackView;
  private View jiaSView;
  private View jianSView;
  private View tvConfirmView;

  public PrintSettingsActivityYY_ViewBinding(PrintSettingsActivityYY target) {
    // The whole window is searched, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PrintSettingsActivityYY_ViewBinding(final PrintSettingsActivityYY target, View source) {
    this.target = target;

    View view;
    // The field rgPrintingCutter is bound to a Switch under id switchHighlight; the id and type in
    // the call decide what is found.
    target.rgPrintingCutter = Utils.findRequiredViewAsType(source, R.id.switchHighlight, "field 'rgPrintingCutter'", Switch.class);
    target.rgBlankArea = Utils.findRequiredViewAsType(source, R.id.rg_blank_area, "field 'rgBlankArea'", RadioGroup.class);
    // textN is a SeekBar found under tv_print_density; if the layout puts another view class
    // there, binding throws.
    target.textN = Utils.findRequiredViewAsType(source, R.id.tv_print_density, "field 'textN'", SeekBar.class);
    target.textS = Utils.findRequiredViewAsType(source, R.id.text_s, "field 'textS'", TextView.class);
    target.textNValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'textNValue'", TextView.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.tvSTag = Utils.findRequiredViewAsType(source, R.id.tv_s_tag, "field 'tvSTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jia_s and jian_s have no fields; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.jia_s, "method 'onViewClicked'");
    jiaSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_s, "method 'onViewClicked'");
    jianSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_confirm is the last click target bound; all four share onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrintSettingsActivityYY target = this.target;
    // A repeat call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPrintingCutter = null;
    target.rgBlankArea = null;
    target.textN = null;
    target.textS = null;
    target.textNValue = null;
    target.tvBreakTitle = null;
    target.tvSTag = null;

    // Removing the listeners drops their hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    jiaSView.setOnClickListener(null);
    jiaSView = null;
    jianSView.setOnClickListener(null);
    jianSView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
