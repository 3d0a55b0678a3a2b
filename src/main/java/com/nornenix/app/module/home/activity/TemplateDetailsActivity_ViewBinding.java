/*
 * Wires the template details screen's views and clicks into TemplateDetailsActivity using
 * ButterKnife's Utils lookups. The constructor looks up each view in the source tree, stores it in
 * the activity's fields, and attaches a DebouncingOnClickListener to five views, each of which
 * forwards to the activity's single onViewClicked. The five clickable views are also kept in this
 * object's own fields so that unbind, which may run only once, can detach their listeners and null
 * every field it set.
 */
package com.nornenix.app.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class TemplateDetailsActivity_ViewBinding implements Unbinder {
  private TemplateDetailsActivity target;

  /**
   * Holds the share icon; this field and the four after it (back, delete, update, print) exist
   * only so unbind can remove each view's click listener.
   */
  private View view7f0802fc;

  private View view7f080293;

  private View view7f0802b1;

  private View view7f08030a;

  private View view7f0800fd;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * activity window.
   */
  public TemplateDetailsActivity_ViewBinding(TemplateDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view has another type, and the quoted
   * description is used in that error, so a layout missing any id below fails here rather than
   * later with a null field.
   */
  public TemplateDetailsActivity_ViewBinding(final TemplateDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.ivPreviewImage = Utils.findRequiredViewAsType(source, R.id.iv_preview_image, "field 'ivPreviewImage'", ImageView.class);
    target.ivBGImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'ivBGImage'", ImageView.class);
    target.ivDetailsDelete = Utils.findRequiredViewAsType(source, R.id.iv_details_delete_img, "field 'ivDetailsDelete'", ImageView.class);
    target.ivDetailsPrint = Utils.findRequiredViewAsType(source, R.id.iv_details_print_img, "field 'ivDetailsPrint'", ImageView.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.tvAdaptationModel = Utils.findRequiredViewAsType(source, R.id.tv_adaptation_model, "field 'tvAdaptationModel'", TextView.class);
    target.tvTemplateWidthHeight = Utils.findRequiredViewAsType(source, R.id.tv_template_width_height, "field 'tvTemplateWidthHeight'", TextView.class);
    target.tvPrintDirection = Utils.findRequiredViewAsType(source, R.id.tv_print_direction, "field 'tvPrintDirection'", TextView.class);
    target.tvPaperType = Utils.findRequiredViewAsType(source, R.id.tv_paper_type, "field 'tvPaperType'", TextView.class);
    target.tvTailDirection = Utils.findRequiredViewAsType(source, R.id.tv_tail_direction, "field 'tvTailDirection'", TextView.class);
    target.tvTailLength = Utils.findRequiredViewAsType(source, R.id.tv_tail_length, "field 'tvTailLength'", TextView.class);
    target.tvSpecificationType = Utils.findRequiredViewAsType(source, R.id.tv_specification_type, "field 'tvSpecificationType'", TextView.class);
    target.btnPrintLabel = Utils.findRequiredViewAsType(source, R.id.btn_print_label_text, "field 'btnPrintLabel'", TextView.class);
    // The delete and print texts are bound under separate ids from the clickable iv_details_delete
    // and btn_print_label views bound further down, so a tap on these texts fires no click unless
    // the layout nests them inside those views.
    target.btnDelLabel = Utils.findRequiredViewAsType(source, R.id.iv_details_delete_text, "field 'btnDelLabel'", TextView.class);
    // The share icon is looked up once and serves both as the ivShareTemplate field, via castView,
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_share_template, "field 'ivShareTemplate' and method 'onViewClicked'");
    target.ivShareTemplate = Utils.castView(view, R.id.iv_share_template, "field 'ivShareTemplate'", ImageView.class);
    view7f0802fc = view;
    // DebouncingOnClickListener drops rapid repeated taps before doClick runs, so onViewClicked is
    // not entered several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Back, delete, update and print get no field in the activity, only a click listener, and all
    // of them call the same onViewClicked, which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_details_delete, "method 'onViewClicked'");
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_template, "method 'onViewClicked'");
    view7f08030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_label, "method 'onViewClicked'");
    view7f0800fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are reset, so the null check above also catches a
    // repeat call.
    this.target = null;

    target.tvBreakTitle = null;
    target.ivPreviewImage = null;
    target.ivBGImage = null;
    target.ivDetailsDelete = null;
    target.ivDetailsPrint = null;
    target.tvTemplateName = null;
    target.tvAdaptationModel = null;
    target.tvTemplateWidthHeight = null;
    target.tvPrintDirection = null;
    target.tvPaperType = null;
    target.tvTailDirection = null;
    target.tvTailLength = null;
    target.tvSpecificationType = null;
    target.btnPrintLabel = null;
    target.btnDelLabel = null;
    target.ivShareTemplate = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer keep it reachable after unbinding.
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
    view7f080293.setOnClickListener(null);
    view7f080293 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f08030a.setOnClickListener(null);
    view7f08030a = null;
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
  }
}
