/*
 * Gives typed access to the views of line_layout_yy, which mixes platform widgets with
 * ShapeRadioButton, ShapeLinearLayout and the app's SeekbarWarpper. Creation always ends in bind:
 * inflate builds the tree and forwards its root, or a caller passes an existing root directly.
 * bind resolves seventeen children by id in the order the fields are declared and reuses the root
 * as lineLayout. It either returns an instance with every field set or throws, so no partly filled
 * binding is ever returned.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.nornenix.app.R;
import com.nornenix.app.view.SeekbarWarpper;

public final class LineLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarryOutLineLayout;

  @NonNull
  public final ShapeRadioButton dashed;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaLine;

  @NonNull
  public final ImageView jianLine;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View line;

  /**
   * The root view itself, taken by casting rather than by an id search.
   */
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout lineType;

  @NonNull
  public final ShapeLinearLayout llAntwhite;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final ShapeLinearLayout llLineSpace;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  @NonNull
  public final RadioGroup rgTimeLayout;

  /**
   * Declared with the app's own SeekbarWarpper type, so a view under seekbar_line_size of any
   * other class fails the cast in bind.
   */
  @NonNull
  public final SeekbarWarpper seekbarLineSize;

  @NonNull
  public final ShapeRadioButton solid;

  @NonNull
  public final Switch switchAntWhite;

  @NonNull
  public final TextView textJ;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LineLayoutYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarryOutLineLayout, @NonNull ShapeRadioButton dashed,
      @NonNull CheckBox isprint, @NonNull ImageView jiaLine, @NonNull ImageView jianLine,
      @NonNull View line, @NonNull LinearLayout lineLayout, @NonNull LinearLayout lineType,
      @NonNull ShapeLinearLayout llAntwhite, @NonNull LinearLayout llAttrs,
      @NonNull ShapeLinearLayout llLineSpace, @NonNull RadioGroup radio3,
      @NonNull RadioButton rbTimeLayoutFormat, @NonNull RadioGroup rgTimeLayout,
      @NonNull SeekbarWarpper seekbarLineSize, @NonNull ShapeRadioButton solid,
      @NonNull Switch switchAntWhite, @NonNull TextView textJ) {
    this.rootView = rootView;
    this.btnCarryOutLineLayout = btnCarryOutLineLayout;
    this.dashed = dashed;
    this.isprint = isprint;
    this.jiaLine = jiaLine;
    this.jianLine = jianLine;
    this.line = line;
    this.lineLayout = lineLayout;
    this.lineType = lineType;
    this.llAntwhite = llAntwhite;
    this.llAttrs = llAttrs;
    this.llLineSpace = llLineSpace;
    this.radio3 = radio3;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarLineSize = seekbarLineSize;
    this.solid = solid;
    this.switchAntWhite = switchAntWhite;
    this.textJ = textJ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build the root's layout params; attaching is done afterwards
   * by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LineLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_layout_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineLayoutYyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the first absent view. For
    // example, if ll_antwhite and seekbar_line_size are both missing, the break occurs with id
    // equal to R.id.ll_antwhite, and only that name is reported.
    missingId: {
      id = R.id.btn_carry_out_line_layout;
      Button btnCarryOutLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutLineLayout == null) {
        break missingId;
      }

      id = R.id.dashed;
      // The generic lookup casts to ShapeRadioButton on assignment; a plain RadioButton with this
      // id throws ClassCastException instead of the missing-id error.
      ShapeRadioButton dashed = ViewBindings.findChildViewById(rootView, id);
      if (dashed == null) {
        break missingId;
      }

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_line;
      ImageView jiaLine = ViewBindings.findChildViewById(rootView, id);
      if (jiaLine == null) {
        break missingId;
      }

      id = R.id.jian_line;
      ImageView jianLine = ViewBindings.findChildViewById(rootView, id);
      if (jianLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No search and no id update: id still holds R.id.line, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout lineLayout = (LinearLayout) rootView;

      id = R.id.line_type;
      LinearLayout lineType = ViewBindings.findChildViewById(rootView, id);
      if (lineType == null) {
        break missingId;
      }

      id = R.id.ll_antwhite;
      ShapeLinearLayout llAntwhite = ViewBindings.findChildViewById(rootView, id);
      if (llAntwhite == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_line_space;
      ShapeLinearLayout llLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (llLineSpace == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_line_size;
      SeekbarWarpper seekbarLineSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLineSize == null) {
        break missingId;
      }

      id = R.id.solid;
      ShapeRadioButton solid = ViewBindings.findChildViewById(rootView, id);
      if (solid == null) {
        break missingId;
      }

      id = R.id.switch_ant_white;
      Switch switchAntWhite = ViewBindings.findChildViewById(rootView, id);
      if (switchAntWhite == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      // Arguments must match the constructor's order; several share a type, such as dashed and
      // solid or radio3 and rgTimeLayout, so swapping them would compile but bind the wrong views.
      return new LineLayoutYyBinding((LinearLayout) rootView, btnCarryOutLineLayout, dashed,
          isprint, jiaLine, jianLine, line, lineLayout, lineType, llAntwhite, llAttrs, llLineSpace,
          radio3, rbTimeLayoutFormat, rgTimeLayout, seekbarLineSize, solid, switchAntWhite, textJ);
    }
    // Reached only by a break; getResourceName turns the stored id into its readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
