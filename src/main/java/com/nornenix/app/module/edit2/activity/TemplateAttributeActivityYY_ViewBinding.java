/*
 * Generated ButterKnife binding that connects the template-attribute screen's views to fields on
 * TemplateAttributeActivityYY and routes seven clickable views to its single onViewClicked
 * handler. The constructor looks up every view by id under a root view, stores typed references on
 * the activity and attaches debouncing click listeners. The clickable views are also kept in this
 * binding's own fields, so unbind can later clear the activity's fields and detach those
 * listeners. unbind must be called at most once, after binding.
 */
package com.nornenix.app.module.edit2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;
import com.nornenix.app.view.XEditText;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class TemplateAttributeActivityYY_ViewBinding implements Unbinder {
  private TemplateAttributeActivityYY target;

  /**
   * Kept only so unbind can remove the listeners; the activity holds no field for the back and
   * focus views, so these are the only references to them.
   */
  private View tvMachineTypeView;
  private View btnSureView;
  private View paperTypeView;
  private View jianBlankView;
  private View jiaBlankView;
  private View ivBackView;
  private View viewFocusView;

  public TemplateAttributeActivityYY_ViewBinding(TemplateAttributeActivityYY target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateAttributeActivityYY_ViewBinding(final TemplateAttributeActivityYY target,
      View source) {
    this.target = target;

    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // ButterKnife's findRequiredView throws if the id is absent; the description string only feeds
    // that error message.
    View view = Utils.findRequiredView(source, R.id.tv_machine_type, "field 'tvMachineType' and method 'onViewClicked'");
    target.tvMachineType = Utils.castView(view, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    tvMachineTypeView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so fast double taps reach onViewClicked once; the handler tells views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTemplateName = Utils.findRequiredViewAsType(source, R.id.et_template_name, "field 'etTemplateName'", XEditText.class);
    target.llTemplateWidth = Utils.findRequiredViewAsType(source, R.id.ll_template_width, "field 'llTemplateWidth'", RelativeLayout.class);
    target.etTemplateWidth = Utils.findRequiredViewAsType(source, R.id.et_template_width, "field 'etTemplateWidth'", EditText.class);
    target.llTemplateHeight = Utils.findRequiredViewAsType(source, R.id.ll_template_height, "field 'llTemplateHeight'", RelativeLayout.class);
    target.rlPaperType = Utils.findRequiredViewAsType(source, R.id.rl_paper_type, "field 'rlPaperType'", RelativeLayout.class);
    target.etTemplateHeight = Utils.findRequiredViewAsType(source, R.id.et_template_height, "field 'etTemplateHeight'", EditText.class);
    target.rbWidthAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_set_template_width_automatic, "field 'rbWidthAutomatic'", RadioButton.class);
    target.rlWidthMode = Utils.findRequiredViewAsType(source, R.id.rl_width_mode, "field 'rlWidthMode'", RelativeLayout.class);
    target.rgWidthMode = Utils.findRequiredViewAsType(source, R.id.rg_width_mode, "field 'rgWidthMode'", RadioGroup.class);
    target.rgAlign = Utils.findRequiredViewAsType(source, R.id.rg_align, "field 'rgAlign'", RadioGroup.class);
    target.rlBlankArea = Utils.findRequiredViewAsType(source, R.id.rl_blank_area, "field 'rlBlankArea'", RelativeLayout.class);
    target.rgBlankArea = Utils.findRequiredViewAsType(source, R.id.rg_blank_area, "field 'rgBlankArea'", RadioGroup.class);
    target.rbBlankNomal = Utils.findRequiredViewAsType(source, R.id.rb_blank_normal, "field 'rbBlankNomal'", RadioButton.class);
    View view1 = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view1, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The paper_type view is stored as TXpaperType and is separate from the rl_paper_type
    // container bound above.
    View view2 = Utils.findRequiredView(source, R.id.paper_type, "field 'TXpaperType' and method 'onViewClicked'");
    target.TXpaperType = Utils.castView(view2, R.id.paper_type, "field 'TXpaperType'", TextView.class);
    paperTypeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTemplateName = Utils.findRequiredViewAsType(source, R.id.rl_template_name, "field 'llTemplateName'", RelativeLayout.class);
    target.llLeftRightBlank = Utils.findRequiredViewAsType(source, R.id.llLeftRightBlank, "field 'llLeftRightBlank'", LinearLayout.class);
    View view3 = Utils.findRequiredView(source, R.id.jian_blank, "field 'jian_blank' and method 'onViewClicked'");
    target.jian_blank = Utils.castView(view3, R.id.jian_blank, "field 'jian_blank'", ImageView.class);
    jianBlankView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.jia_blank, "field 'jia_blank' and method 'onViewClicked'");
    target.jia_blank = Utils.castView(view4, R.id.jia_blank, "field 'jia_blank'", ImageView.class);
    jiaBlankView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabelBlank = Utils.findRequiredViewAsType(source, R.id.tv_label_blank, "field 'tvLabelBlank'", TextView.class);
    // Bound for its click only, so no field on the activity is assigned; the same applies to
    // view_focus below.
    View view5 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.view_focus, "method 'onViewClicked'");
    viewFocusView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateAttributeActivityYY target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer holds the activity even while the
    // rest of unbind runs.
    this.target = null;

    target.tvBreakTitle = null;
    target.tvMachineType = null;
    target.etTemplateName = null;
    target.llTemplateWidth = null;
    target.etTemplateWidth = null;
    target.llTemplateHeight = null;
    target.rlPaperType = null;
    target.etTemplateHeight = null;
    target.rbWidthAutomatic = null;
    target.rlWidthMode = null;
    target.rgWidthMode = null;
    target.rgAlign = null;
    target.rlBlankArea = null;
    target.rgBlankArea = null;
    target.rbBlankNomal = null;
    target.btnSure = null;
    target.TXpaperType = null;
    target.llTemplateName = null;
    target.llLeftRightBlank = null;
    target.jian_blank = null;
    target.jia_blank = null;
    target.tvLabelBlank = null;

    // Removing each listener drops the anonymous class's reference to the activity, and then the
    // view reference is released.
    tvMachineTypeView.setOnClickListener(null);
    tvMachineTypeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    paperTypeView.setOnClickListener(null);
    paperTypeView = null;
    jianBlankView.setOnClickListener(null);
    jianBlankView = null;
    jiaBlankView.setOnClickListener(null);
    jiaBlankView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    viewFocusView.setOnClickListener(null);
    viewFocusView = null;
  }
}
