/*
 * Wraps the activity_template_details layout in an object whose twenty public final fields hold
 * its views, resolved once by id. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and hands the root to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind stops at the first id it cannot find and throws an exception naming it,
 * so any instance it returns has every field filled with a non-null view.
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

import com.nornenix.app.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete type.
 */
public final class ActivityTemplateDetailsBinding implements ViewBinding {
  /**
   * This is the same object as llTemplateDetails; it is kept private and returned by getRoot as a
   * LinearLayout, narrowing ViewBinding's View return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPrintLabel;

  @NonNull
  public final TextView btnPrintLabelText;

  @NonNull
  public final LinearLayout ivBackgroundImage;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final ImageView ivBgImage0;

  @NonNull
  public final LinearLayout ivDetailsDelete;

  @NonNull
  public final ImageView ivDetailsDeleteImg;

  @NonNull
  public final TextView ivDetailsDeleteText;

  @NonNull
  public final ImageView ivDetailsPrintImg;

  @NonNull
  public final ImageView ivPreviewImage;

  @NonNull
  public final LinearLayout ivUpdateTemplate;

  /**
   * This is not a child lookup: bind stores the root itself here, so this field and getRoot return
   * one instance.
   */
  @NonNull
  public final LinearLayout llTemplateDetails;

  @NonNull
  public final TextView tvAdaptationModel;

  @NonNull
  public final TextView tvPaperType;

  @NonNull
  public final TextView tvPrintDirection;

  @NonNull
  public final TextView tvSpecificationType;

  @NonNull
  public final TextView tvTailDirection;

  @NonNull
  public final TextView tvTailLength;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateWidthHeight;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. Many parameters share a type, so the argument order in bind's return
   * must match this list exactly, or two views would be swapped with no compile error.
   */
  private ActivityTemplateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPrintLabel, @NonNull TextView btnPrintLabelText,
      @NonNull LinearLayout ivBackgroundImage, @NonNull ImageView ivBgImage,
      @NonNull ImageView ivBgImage0, @NonNull LinearLayout ivDetailsDelete,
      @NonNull ImageView ivDetailsDeleteImg, @NonNull TextView ivDetailsDeleteText,
      @NonNull ImageView ivDetailsPrintImg, @NonNull ImageView ivPreviewImage,
      @NonNull LinearLayout ivUpdateTemplate, @NonNull LinearLayout llTemplateDetails,
      @NonNull TextView tvAdaptationModel, @NonNull TextView tvPaperType,
      @NonNull TextView tvPrintDirection, @NonNull TextView tvSpecificationType,
      @NonNull TextView tvTailDirection, @NonNull TextView tvTailLength,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTemplateWidthHeight) {
    this.rootView = rootView;
    this.btnPrintLabel = btnPrintLabel;
    this.btnPrintLabelText = btnPrintLabelText;
    this.ivBackgroundImage = ivBackgroundImage;
    this.ivBgImage = ivBgImage;
    this.ivBgImage0 = ivBgImage0;
    this.ivDetailsDelete = ivDetailsDelete;
    this.ivDetailsDeleteImg = ivDetailsDeleteImg;
    this.ivDetailsDeleteText = ivDetailsDeleteText;
    this.ivDetailsPrintImg = ivDetailsPrintImg;
    this.ivPreviewImage = ivPreviewImage;
    this.ivUpdateTemplate = ivUpdateTemplate;
    this.llTemplateDetails = llTemplateDetails;
    this.tvAdaptationModel = tvAdaptationModel;
    this.tvPaperType = tvPaperType;
    this.tvPrintDirection = tvPrintDirection;
    this.tvSpecificationType = tvSpecificationType;
    this.tvTailDirection = tvTailDirection;
    this.tvTailLength = tvTailLength;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateWidthHeight = tvTemplateWidthHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to build LayoutParams against, and
   * the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityTemplateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so it can generate the
    // root's LayoutParams, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_template_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any already-inflated tree. A root that is a ViewGroup but not a LinearLayout
   * passes the first eleven lookups, then throws ClassCastException at the cast into
   * llTemplateDetails.
   */
  @NonNull
  public static ActivityTemplateDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_print_label;
      // The generic result is cast to the declared type at this assignment. A view with this id
      // but a different class throws ClassCastException here instead of reaching the break.
      LinearLayout btnPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintLabel == null) {
        break missingId;
      }

      id = R.id.btn_print_label_text;
      TextView btnPrintLabelText = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintLabelText == null) {
        break missingId;
      }

      id = R.id.iv_background_image;
      LinearLayout ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image0;
      ImageView ivBgImage0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage0 == null) {
        break missingId;
      }

      id = R.id.iv_details_delete;
      LinearLayout ivDetailsDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsDelete == null) {
        break missingId;
      }

      id = R.id.iv_details_delete_img;
      ImageView ivDetailsDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsDeleteImg == null) {
        break missingId;
      }

      id = R.id.iv_details_delete_text;
      TextView ivDetailsDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsDeleteText == null) {
        break missingId;
      }

      id = R.id.iv_details_print_img;
      ImageView ivDetailsPrintImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsPrintImg == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      id = R.id.iv_update_template;
      LinearLayout ivUpdateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateTemplate == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children and their descendants, never the root itself.
      LinearLayout llTemplateDetails = (LinearLayout) rootView;

      id = R.id.tv_adaptation_model;
      TextView tvAdaptationModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdaptationModel == null) {
        break missingId;
      }

      id = R.id.tv_paper_type;
      TextView tvPaperType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperType == null) {
        break missingId;
      }

      id = R.id.tv_print_direction;
      TextView tvPrintDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDirection == null) {
        break missingId;
      }

      id = R.id.tv_specification_type;
      TextView tvSpecificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationType == null) {
        break missingId;
      }

      id = R.id.tv_tail_direction;
      TextView tvTailDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTailDirection == null) {
        break missingId;
      }

      id = R.id.tv_tail_length;
      TextView tvTailLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTailLength == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_template_width_height;
      TextView tvTemplateWidthHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateWidthHeight == null) {
        break missingId;
      }

      return new ActivityTemplateDetailsBinding((LinearLayout) rootView, btnPrintLabel,
          btnPrintLabelText, ivBackgroundImage, ivBgImage, ivBgImage0, ivDetailsDelete,
          ivDetailsDeleteImg, ivDetailsDeleteText, ivDetailsPrintImg, ivPreviewImage,
          ivUpdateTemplate, llTemplateDetails, tvAdaptationModel, tvPaperType, tvPrintDirection,
          tvSpecificationType, tvTailDirection, tvTailLength, tvTemplateName, tvTemplateWidthHeight);
    }
    // For example, if tv_paper_type is absent, the twelve earlier lookups succeeded and id still
    // holds R.id.tv_paper_type. getResourceName then yields a name of the form
    // package:id/tv_paper_type, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no throws clause at call sites; the message is the fixed prefix
    // joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
