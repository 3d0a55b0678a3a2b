/*
 * Binds the bar code layout screen's view tree to typed fields, so callers reach its button,
 * offset arrows, radio choices and labels without looking up ids themselves. Both inflate
 * overloads end in bind, which is the only path to the private constructor, so every instance
 * holds views that were actually found. bind checks the required ids in a fixed order and stops at
 * the first one that is absent. It then turns that resource id into a readable name for the
 * exception. The root must be a LinearLayout, and the root itself also serves as
 * llBarCodeLayoutYy.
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

/**
 * Holds one final reference per required view; since the constructor is private, instances exist
 * only after bind has found all of them.
 */
public final class BarCodeLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutBarCodeLayout;

  @NonNull
  public final ImageView ivAddOffsetX;

  @NonNull
  public final ImageView ivLessOffsetX;

  /**
   * Same object as the root view, not a separate child; bind assigns it by casting the root rather
   * than by a lookup.
   */
  @NonNull
  public final LinearLayout llBarCodeLayoutYy;

  @NonNull
  public final LinearLayout llOffsetX;

  @NonNull
  public final LinearLayout llTextLayoutStyle;

  @NonNull
  public final RadioButton rbTextLayoutText;

  @NonNull
  public final RadioGroup rgTextLayout;

  @NonNull
  public final RadioButton serialNumberSetting;

  @NonNull
  public final TextView tvBarCodeLayoutDigitalInput;

  @NonNull
  public final TextView tvBarCodeLayoutSweepToEnter;

  @NonNull
  public final TextView tvOffsetX;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, which is why callers
   * must go through bind.
   */
  private BarCodeLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutBarCodeLayout, @NonNull ImageView ivAddOffsetX,
      @NonNull ImageView ivLessOffsetX, @NonNull LinearLayout llBarCodeLayoutYy,
      @NonNull LinearLayout llOffsetX, @NonNull LinearLayout llTextLayoutStyle,
      @NonNull RadioButton rbTextLayoutText, @NonNull RadioGroup rgTextLayout,
      @NonNull RadioButton serialNumberSetting, @NonNull TextView tvBarCodeLayoutDigitalInput,
      @NonNull TextView tvBarCodeLayoutSweepToEnter, @NonNull TextView tvOffsetX) {
    this.rootView = rootView;
    this.btnCarryOutBarCodeLayout = btnCarryOutBarCodeLayout;
    this.ivAddOffsetX = ivAddOffsetX;
    this.ivLessOffsetX = ivLessOffsetX;
    this.llBarCodeLayoutYy = llBarCodeLayoutYy;
    this.llOffsetX = llOffsetX;
    this.llTextLayoutStyle = llTextLayoutStyle;
    this.rbTextLayoutText = rbTextLayoutText;
    this.rgTextLayout = rgTextLayout;
    this.serialNumberSetting = serialNumberSetting;
    this.tvBarCodeLayoutDigitalInput = tvBarCodeLayoutDigitalInput;
    this.tvBarCodeLayoutSweepToEnter = tvBarCodeLayoutSweepToEnter;
    this.tvOffsetX = tvOffsetX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarCodeLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while the actual attach is left to the next step.
    View root = inflater.inflate(R.layout.bar_code_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static BarCodeLayoutYyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block: any break jumps past the return to the exception code, with id still holding
    // the id of the view just looked up. For example, if iv_add_offset_x is missing, the button
    // lookup succeeds, id becomes iv_add_offset_x, the lookup returns null, and the message names
    // that id.
    missingId: {
      id = R.id.btn_carry_out_bar_code_layout;
      // The result is cast to Button on assignment, so a view with this id but another type fails
      // with ClassCastException rather than breaking out.
      Button btnCarryOutBarCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutBarCodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_offset_x;
      ImageView ivAddOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOffsetX == null) {
        break missingId;
      }

      id = R.id.iv_less_offset_x;
      ImageView ivLessOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (ivLessOffsetX == null) {
        break missingId;
      }

      // Has no lookup and no null check; this cast and the one in the constructor call both
      // require the root to be a LinearLayout.
      LinearLayout llBarCodeLayoutYy = (LinearLayout) rootView;

      id = R.id.ll_offset_x;
      LinearLayout llOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (llOffsetX == null) {
        break missingId;
      }

      id = R.id.llTextLayoutStyle;
      LinearLayout llTextLayoutStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTextLayoutStyle == null) {
        break missingId;
      }

      id = R.id.rb_text_layout_text;
      RadioButton rbTextLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (rbTextLayoutText == null) {
        break missingId;
      }

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.serial_number_setting;
      RadioButton serialNumberSetting = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberSetting == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_layout_digital_input;
      TextView tvBarCodeLayoutDigitalInput = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeLayoutDigitalInput == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_layout_sweep_to_enter;
      TextView tvBarCodeLayoutSweepToEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeLayoutSweepToEnter == null) {
        break missingId;
      }

      id = R.id.tv_offset_x;
      TextView tvOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (tvOffsetX == null) {
        break missingId;
      }

      return new BarCodeLayoutYyBinding((LinearLayout) rootView, btnCarryOutBarCodeLayout,
          ivAddOffsetX, ivLessOffsetX, llBarCodeLayoutYy, llOffsetX, llTextLayoutStyle,
          rbTextLayoutText, rgTextLayout, serialNumberSetting, tvBarCodeLayoutDigitalInput,
          tvBarCodeLayoutSweepToEnter, tvOffsetX);
    }
    // getResourceName turns the numeric id into its package:type/entry name; this line is reached
    // only through a break, so id is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
