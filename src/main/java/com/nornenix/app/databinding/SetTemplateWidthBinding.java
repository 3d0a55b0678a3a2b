/*
 * Builds a typed holder for the set_template_width layout, with one field per view that the code
 * here needs. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated tree to bind. bind does every lookup up front and fails at once on the first
 * absent id, so a finished instance never holds a null view. The root LinearLayout is stored
 * twice: privately for getRoot, and publicly as llSetTemplateWidth.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class SetTemplateWidthBinding implements ViewBinding {
  /**
   * The root carries the id that llSetTemplateWidth stands for, so this field and
   * llSetTemplateWidth point to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutSetTemplateWidth;

  @NonNull
  public final ImageView ivAlignCenter;

  @NonNull
  public final ImageView ivAlignLeft;

  @NonNull
  public final ImageView ivAlignRight;

  @NonNull
  public final ImageView ivSetTemplateWidthAddLength;

  @NonNull
  public final ImageView ivSetTemplateWidthLessLength;

  @NonNull
  public final LinearLayout llAlign;

  @NonNull
  public final LinearLayout llSetTemplateWidth;

  @NonNull
  public final RadioButton rbSetTemplateWidthAutomatic;

  @NonNull
  public final RadioButton rbSetTemplateWidthFixed;

  @NonNull
  public final RadioGroup rgWidthMode;

  @NonNull
  public final TextView tvSetTemplateWidthLength;

  @NonNull
  public final TextView tvTitleLabelLength;

  /**
   * The constructor is private, so the only way to get an instance is through bind, and bind has
   * already checked every argument for null.
   */
  private SetTemplateWidthBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutSetTemplateWidth, @NonNull ImageView ivAlignCenter,
      @NonNull ImageView ivAlignLeft, @NonNull ImageView ivAlignRight,
      @NonNull ImageView ivSetTemplateWidthAddLength,
      @NonNull ImageView ivSetTemplateWidthLessLength, @NonNull LinearLayout llAlign,
      @NonNull LinearLayout llSetTemplateWidth, @NonNull RadioButton rbSetTemplateWidthAutomatic,
      @NonNull RadioButton rbSetTemplateWidthFixed, @NonNull RadioGroup rgWidthMode,
      @NonNull TextView tvSetTemplateWidthLength, @NonNull TextView tvTitleLabelLength) {
    this.rootView = rootView;
    this.btnCarryOutSetTemplateWidth = btnCarryOutSetTemplateWidth;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.ivSetTemplateWidthAddLength = ivSetTemplateWidthAddLength;
    this.ivSetTemplateWidthLessLength = ivSetTemplateWidthLessLength;
    this.llAlign = llAlign;
    this.llSetTemplateWidth = llSetTemplateWidth;
    this.rbSetTemplateWidthAutomatic = rbSetTemplateWidthAutomatic;
    this.rbSetTemplateWidthFixed = rbSetTemplateWidthFixed;
    this.rgWidthMode = rgWidthMode;
    this.tvSetTemplateWidthLength = tvSetTemplateWidthLength;
    this.tvTitleLabelLength = tvTitleLabelLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTemplateWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup from which to create layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTemplateWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToRoot false still lets LayoutInflater build matching layout
    // params for the root, while the actual attach happens by hand below.
    View root = inflater.inflate(R.layout.set_template_width, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // The tree is checked and wrapped the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static SetTemplateWidthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the return and drops into the error path below, with id still
    // holding the lookup that failed.
    missingId: {
      // id is set before each lookup. For example, if iv_align_left is absent, id still holds
      // R.id.iv_align_left when the block is left.
      id = R.id.btn_carry_out_set_template_width;
      Button btnCarryOutSetTemplateWidth = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutSetTemplateWidth == null) {
        break missingId;
      }

      id = R.id.iv_align_center;
      ImageView ivAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignCenter == null) {
        break missingId;
      }

      id = R.id.iv_align_left;
      ImageView ivAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignLeft == null) {
        break missingId;
      }

      id = R.id.iv_align_right;
      ImageView ivAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAlignRight == null) {
        break missingId;
      }

      id = R.id.iv_set_template_width_add_length;
      ImageView ivSetTemplateWidthAddLength = ViewBindings.findChildViewById(rootView, id);
      if (ivSetTemplateWidthAddLength == null) {
        break missingId;
      }

      id = R.id.iv_set_template_width_less_length;
      ImageView ivSetTemplateWidthLessLength = ViewBindings.findChildViewById(rootView, id);
      if (ivSetTemplateWidthLessLength == null) {
        break missingId;
      }

      id = R.id.ll_align;
      LinearLayout llAlign = ViewBindings.findChildViewById(rootView, id);
      if (llAlign == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the children of rootView, so the root's own
      // id cannot be found that way and the root is cast instead. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llSetTemplateWidth = (LinearLayout) rootView;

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

      id = R.id.rg_width_mode;
      RadioGroup rgWidthMode = ViewBindings.findChildViewById(rootView, id);
      if (rgWidthMode == null) {
        break missingId;
      }

      id = R.id.tv_set_template_width_length;
      TextView tvSetTemplateWidthLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTemplateWidthLength == null) {
        break missingId;
      }

      id = R.id.tv_title_label_length;
      TextView tvTitleLabelLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabelLength == null) {
        break missingId;
      }

      // This point is reached only after all twelve child lookups have returned non-null.
      return new SetTemplateWidthBinding((LinearLayout) rootView, btnCarryOutSetTemplateWidth,
          ivAlignCenter, ivAlignLeft, ivAlignRight, ivSetTemplateWidthAddLength,
          ivSetTemplateWidthLessLength, llAlign, llSetTemplateWidth, rbSetTemplateWidthAutomatic,
          rbSetTemplateWidthFixed, rgWidthMode, tvSetTemplateWidthLength, tvTitleLabelLength);
    }
    // getResourceName turns the failing int id into its full "package:id/name" form, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
