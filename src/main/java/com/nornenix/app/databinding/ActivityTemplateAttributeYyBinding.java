/*
 * Binds the views of the template-attribute layout to typed final fields, so an activity can reach
 * each control without doing its own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by resource ID in a fixed order and builds the object
 * only when every lookup succeeds. The first absent view stops the search and raises an exception
 * naming that ID. Once built, an instance holds only references and does no further work.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.nornenix.app.view.XEditText;

public final class ActivityTemplateAttributeYyBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; getRoot hands it back so the caller can display it
   * or add it to a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final XEditText etTemplateHeight;

  @NonNull
  public final XEditText etTemplateName;

  @NonNull
  public final XEditText etTemplateWidth;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView jiaBlank;

  @NonNull
  public final ImageView jianBlank;

  @NonNull
  public final LinearLayout llLeftRightBlank;

  /**
   * Refers to the same object as rootView: bind assigns it by casting the root rather than by a
   * child lookup, so it is never a separate view.
   */
  @NonNull
  public final LinearLayout llTemplateAttribute;

  @NonNull
  public final RelativeLayout llTemplateHeight;

  /**
   * Despite the ll prefix these two are TextViews, distinct from the RelativeLayout fields without
   * the 2 suffix; go by the declared type when using them.
   */
  @NonNull
  public final TextView llTemplateHeight2;

  @NonNull
  public final RelativeLayout llTemplateWidth;

  @NonNull
  public final TextView llTemplateWidth2;

  @NonNull
  public final TextView paperType;

  /**
   * The radio buttons are named after the four RadioGroup fields below: alignment, blank area,
   * printing direction and width mode. Which button sits in which group is set by the layout, not
   * by this class, which records no selection of its own.
   */
  @NonNull
  public final RadioButton rbAlignCenter;

  @NonNull
  public final RadioButton rbAlignLeft;

  @NonNull
  public final RadioButton rbAlignRight;

  @NonNull
  public final RadioButton rbBlankLess;

  @NonNull
  public final RadioButton rbBlankMany;

  @NonNull
  public final RadioButton rbBlankNormal;

  @NonNull
  public final RadioButton rbPrintingDirection0;

  @NonNull
  public final RadioButton rbPrintingDirection180;

  @NonNull
  public final RadioButton rbPrintingDirection270;

  @NonNull
  public final RadioButton rbPrintingDirection90;

  @NonNull
  public final RadioButton rbSetTemplateWidthAutomatic;

  @NonNull
  public final RadioButton rbSetTemplateWidthFixed;

  @NonNull
  public final RadioGroup rgAlign;

  @NonNull
  public final RadioGroup rgBlankArea;

  @NonNull
  public final RadioGroup rgPrintingDirection;

  @NonNull
  public final RadioGroup rgWidthMode;

  @NonNull
  public final RelativeLayout rlAlign;

  @NonNull
  public final RelativeLayout rlBlankArea;

  @NonNull
  public final RelativeLayout rlPaperType;

  @NonNull
  public final RelativeLayout rlTemplateName;

  @NonNull
  public final RelativeLayout rlWidthMode;

  @NonNull
  public final TextView tvLabelBlank;

  @NonNull
  public final TextView tvMachineType;

  @NonNull
  public final TextView tvNTag;

  /**
   * A plain View looked up by ID like the others; bind requires it to exist even though it carries
   * no widget type.
   */
  @NonNull
  public final View viewFocus;

  /**
   * Private so that instances come only from bind, which passes a non-null view from one inflated
   * tree for every argument.
   */
  private ActivityTemplateAttributeYyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull XEditText etTemplateHeight, @NonNull XEditText etTemplateName,
      @NonNull XEditText etTemplateWidth, @NonNull TextView fileName, @NonNull ImageView jiaBlank,
      @NonNull ImageView jianBlank, @NonNull LinearLayout llLeftRightBlank,
      @NonNull LinearLayout llTemplateAttribute, @NonNull RelativeLayout llTemplateHeight,
      @NonNull TextView llTemplateHeight2, @NonNull RelativeLayout llTemplateWidth,
      @NonNull TextView llTemplateWidth2, @NonNull TextView paperType,
      @NonNull RadioButton rbAlignCenter, @NonNull RadioButton rbAlignLeft,
      @NonNull RadioButton rbAlignRight, @NonNull RadioButton rbBlankLess,
      @NonNull RadioButton rbBlankMany, @NonNull RadioButton rbBlankNormal,
      @NonNull RadioButton rbPrintingDirection0, @NonNull RadioButton rbPrintingDirection180,
      @NonNull RadioButton rbPrintingDirection270, @NonNull RadioButton rbPrintingDirection90,
      @NonNull RadioButton rbSetTemplateWidthAutomatic,
      @NonNull RadioButton rbSetTemplateWidthFixed, @NonNull RadioGroup rgAlign,
      @NonNull RadioGroup rgBlankArea, @NonNull RadioGroup rgPrintingDirection,
      @NonNull RadioGroup rgWidthMode, @NonNull RelativeLayout rlAlign,
      @NonNull RelativeLayout rlBlankArea, @NonNull RelativeLayout rlPaperType,
      @NonNull RelativeLayout rlTemplateName, @NonNull RelativeLayout rlWidthMode,
      @NonNull TextView tvLabelBlank, @NonNull TextView tvMachineType, @NonNull TextView tvNTag,
      @NonNull View viewFocus) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etTemplateHeight = etTemplateHeight;
    this.etTemplateName = etTemplateName;
    this.etTemplateWidth = etTemplateWidth;
    this.fileName = fileName;
    this.jiaBlank = jiaBlank;
    this.jianBlank = jianBlank;
    this.llLeftRightBlank = llLeftRightBlank;
    this.llTemplateAttribute = llTemplateAttribute;
    this.llTemplateHeight = llTemplateHeight;
    this.llTemplateHeight2 = llTemplateHeight2;
    this.llTemplateWidth = llTemplateWidth;
    this.llTemplateWidth2 = llTemplateWidth2;
    this.paperType = paperType;
    this.rbAlignCenter = rbAlignCenter;
    this.rbAlignLeft = rbAlignLeft;
    this.rbAlignRight = rbAlignRight;
    this.rbBlankLess = rbBlankLess;
    this.rbBlankMany = rbBlankMany;
    this.rbBlankNormal = rbBlankNormal;
    this.rbPrintingDirection0 = rbPrintingDirection0;
    this.rbPrintingDirection180 = rbPrintingDirection180;
    this.rbPrintingDirection270 = rbPrintingDirection270;
    this.rbPrintingDirection90 = rbPrintingDirection90;
    this.rbSetTemplateWidthAutomatic = rbSetTemplateWidthAutomatic;
    this.rbSetTemplateWidthFixed = rbSetTemplateWidthFixed;
    this.rgAlign = rgAlign;
    this.rgBlankArea = rgBlankArea;
    this.rgPrintingDirection = rgPrintingDirection;
    this.rgWidthMode = rgWidthMode;
    this.rlAlign = rlAlign;
    this.rlBlankArea = rlBlankArea;
    this.rlPaperType = rlPaperType;
    this.rlTemplateName = rlTemplateName;
    this.rlWidthMode = rlWidthMode;
    this.tvLabelBlank = tvLabelBlank;
    this.tvMachineType = tvMachineType;
    this.tvNTag = tvNTag;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateAttributeYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateAttributeYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting it use parent to build
    // layout params. The returned view is then the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_template_attribute_yy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and direct binding of an existing view share this one validation step.
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateAttributeYyBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after the block, and only a
    // run with no failed lookup reaches the return inside it.
    missingId: {
      id = R.id.btn_sure;
      // findChildViewById returns null when no view under rootView has the ID. The assignment also
      // casts to the declared type, so a view of another class under the same ID fails here with
      // ClassCastException rather than later at use.
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_template_height;
      XEditText etTemplateHeight = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateHeight == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      XEditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateName == null) {
        break missingId;
      }

      id = R.id.et_template_width;
      XEditText etTemplateWidth = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateWidth == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.jia_blank;
      ImageView jiaBlank = ViewBindings.findChildViewById(rootView, id);
      if (jiaBlank == null) {
        break missingId;
      }

      id = R.id.jian_blank;
      ImageView jianBlank = ViewBindings.findChildViewById(rootView, id);
      if (jianBlank == null) {
        break missingId;
      }

      id = R.id.llLeftRightBlank;
      LinearLayout llLeftRightBlank = ViewBindings.findChildViewById(rootView, id);
      if (llLeftRightBlank == null) {
        break missingId;
      }

      // The layout's root is itself the llTemplateAttribute view, so it is taken by cast instead
      // of lookup and cannot be missing; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llTemplateAttribute = (LinearLayout) rootView;

      id = R.id.ll_template_height;
      RelativeLayout llTemplateHeight = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateHeight == null) {
        break missingId;
      }

      id = R.id.ll_template_height2;
      TextView llTemplateHeight2 = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateHeight2 == null) {
        break missingId;
      }

      id = R.id.ll_template_width;
      RelativeLayout llTemplateWidth = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateWidth == null) {
        break missingId;
      }

      id = R.id.ll_template_width2;
      TextView llTemplateWidth2 = ViewBindings.findChildViewById(rootView, id);
      if (llTemplateWidth2 == null) {
        break missingId;
      }

      id = R.id.paper_type;
      TextView paperType = ViewBindings.findChildViewById(rootView, id);
      if (paperType == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is reported.
      id = R.id.rb_align_center;
      RadioButton rbAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignCenter == null) {
        break missingId;
      }

      id = R.id.rb_align_left;
      RadioButton rbAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignLeft == null) {
        break missingId;
      }

      id = R.id.rb_align_right;
      RadioButton rbAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignRight == null) {
        break missingId;
      }

      id = R.id.rb_blank_less;
      RadioButton rbBlankLess = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankLess == null) {
        break missingId;
      }

      id = R.id.rb_blank_many;
      RadioButton rbBlankMany = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankMany == null) {
        break missingId;
      }

      id = R.id.rb_blank_normal;
      RadioButton rbBlankNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankNormal == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction0;
      RadioButton rbPrintingDirection0 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection0 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction180;
      RadioButton rbPrintingDirection180 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection180 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction270;
      RadioButton rbPrintingDirection270 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection270 == null) {
        break missingId;
      }

      id = R.id.rb_printing_direction90;
      RadioButton rbPrintingDirection90 = ViewBindings.findChildViewById(rootView, id);
      if (rbPrintingDirection90 == null) {
        break missingId;
      }

      id = R.id.rb_set_template_width_automatic;
      RadioButton rbSetTemplateWidthAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (rbSetTemplateWidthAutomatic == null) {
        break missingId;
      }

      id = R.id.rb_set_template_width_fixed;
      RadioButton rbSetTemplateWidthFixed = ViewBindings.findChildViewById(rootView, id);
      if (rbSetTemplateWidthFixed == null) {
        break missingId;
      }

      id = R.id.rg_align;
      RadioGroup rgAlign = ViewBindings.findChildViewById(rootView, id);
      if (rgAlign == null) {
        break missingId;
      }

      id = R.id.rg_blank_area;
      RadioGroup rgBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (rgBlankArea == null) {
        break missingId;
      }

      id = R.id.rg_printing_direction;
      RadioGroup rgPrintingDirection = ViewBindings.findChildViewById(rootView, id);
      if (rgPrintingDirection == null) {
        break missingId;
      }

      id = R.id.rg_width_mode;
      RadioGroup rgWidthMode = ViewBindings.findChildViewById(rootView, id);
      if (rgWidthMode == null) {
        break missingId;
      }

      id = R.id.rl_align;
      RelativeLayout rlAlign = ViewBindings.findChildViewById(rootView, id);
      if (rlAlign == null) {
        break missingId;
      }

      id = R.id.rl_blank_area;
      RelativeLayout rlBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBlankArea == null) {
        break missingId;
      }

      id = R.id.rl_paper_type;
      RelativeLayout rlPaperType = ViewBindings.findChildViewById(rootView, id);
      if (rlPaperType == null) {
        break missingId;
      }

      id = R.id.rl_template_name;
      RelativeLayout rlTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (rlTemplateName == null) {
        break missingId;
      }

      id = R.id.rl_width_mode;
      RelativeLayout rlWidthMode = ViewBindings.findChildViewById(rootView, id);
      if (rlWidthMode == null) {
        break missingId;
      }

      id = R.id.tv_label_blank;
      TextView tvLabelBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBlank == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_n_tag;
      TextView tvNTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNTag == null) {
        break missingId;
      }

      // Last required lookup; passing it means all the views the constructor needs have been
      // found.
      id = R.id.view_focus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again because the field and
      // getRoot are typed as LinearLayout.
      return new ActivityTemplateAttributeYyBinding((LinearLayout) rootView, btnSure,
          etTemplateHeight, etTemplateName, etTemplateWidth, fileName, jiaBlank, jianBlank,
          llLeftRightBlank, llTemplateAttribute, llTemplateHeight, llTemplateHeight2,
          llTemplateWidth, llTemplateWidth2, paperType, rbAlignCenter, rbAlignLeft, rbAlignRight,
          rbBlankLess, rbBlankMany, rbBlankNormal, rbPrintingDirection0, rbPrintingDirection180,
          rbPrintingDirection270, rbPrintingDirection90, rbSetTemplateWidthAutomatic,
          rbSetTemplateWidthFixed, rgAlign, rgBlankArea, rgPrintingDirection, rgWidthMode, rlAlign,
          rlBlankArea, rlPaperType, rlTemplateName, rlWidthMode, tvLabelBlank, tvMachineType,
          tvNTag, viewFocus);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing btn_sure is
    // reported as com.nornenix.app:id/btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
