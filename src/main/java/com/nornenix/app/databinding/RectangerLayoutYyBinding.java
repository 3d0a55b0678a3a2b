/*
 * Binds the views of the rectanger_layout_yy layout to typed fields, so callers reach its image
 * views, radio groups, switch, check box, seek bar wrapper and text views without repeated
 * lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated root
 * straight to bind. bind resolves 27 child views by ID and only then calls the private
 * constructor, so an instance exists only when every one of them was found. The fields are final,
 * are set once, and refer to views inside the inflated tree.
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

public final class RectangerLayoutYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bt1;

  @NonNull
  public final ImageView bt3;

  @NonNull
  public final ImageView bt4;

  @NonNull
  public final Button btnCarryOutShapeLayout;

  @NonNull
  public final ImageView circular;

  @NonNull
  public final ShapeRadioButton dashed;

  @NonNull
  public final ImageView ellipse;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaLine;

  @NonNull
  public final ImageView jiaNumberEdges;

  @NonNull
  public final ImageView jianLine;

  @NonNull
  public final ImageView jianNumberEdges;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final ShapeLinearLayout llFilletRadius;

  @NonNull
  public final ShapeLinearLayout llLineSize;

  @NonNull
  public final ShapeLinearLayout llNumberEdges;

  @NonNull
  public final ShapeLinearLayout llRoundStyle;

  @NonNull
  public final LinearLayout radio1;

  @NonNull
  public final RadioButton rbTimeLayoutFormat;

  /**
   * Not found by ID: bind assigns the root view itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rectangerLayoutYy;

  @NonNull
  public final Switch rgFillrect;

  @NonNull
  public final RadioGroup rgLineStyle;

  @NonNull
  public final RadioGroup rgTimeLayout;

  @NonNull
  public final SeekbarWarpper seekbarRadius;

  @NonNull
  public final ShapeRadioButton solid;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvNumberEdges;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each view is stored as passed.
   */
  private RectangerLayoutYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView bt1,
      @NonNull ImageView bt3, @NonNull ImageView bt4, @NonNull Button btnCarryOutShapeLayout,
      @NonNull ImageView circular, @NonNull ShapeRadioButton dashed, @NonNull ImageView ellipse,
      @NonNull CheckBox isprint, @NonNull ImageView jiaLine, @NonNull ImageView jiaNumberEdges,
      @NonNull ImageView jianLine, @NonNull ImageView jianNumberEdges, @NonNull LinearLayout llAttrs,
      @NonNull ShapeLinearLayout llFilletRadius, @NonNull ShapeLinearLayout llLineSize,
      @NonNull ShapeLinearLayout llNumberEdges, @NonNull ShapeLinearLayout llRoundStyle,
      @NonNull LinearLayout radio1, @NonNull RadioButton rbTimeLayoutFormat,
      @NonNull LinearLayout rectangerLayoutYy, @NonNull Switch rgFillrect,
      @NonNull RadioGroup rgLineStyle, @NonNull RadioGroup rgTimeLayout,
      @NonNull SeekbarWarpper seekbarRadius, @NonNull ShapeRadioButton solid,
      @NonNull TextView textJ, @NonNull TextView textView15, @NonNull TextView tvNumberEdges) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.btnCarryOutShapeLayout = btnCarryOutShapeLayout;
    this.circular = circular;
    this.dashed = dashed;
    this.ellipse = ellipse;
    this.isprint = isprint;
    this.jiaLine = jiaLine;
    this.jiaNumberEdges = jiaNumberEdges;
    this.jianLine = jianLine;
    this.jianNumberEdges = jianNumberEdges;
    this.llAttrs = llAttrs;
    this.llFilletRadius = llFilletRadius;
    this.llLineSize = llLineSize;
    this.llNumberEdges = llNumberEdges;
    this.llRoundStyle = llRoundStyle;
    this.radio1 = radio1;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rectangerLayoutYy = rectangerLayoutYy;
    this.rgFillrect = rgFillrect;
    this.rgLineStyle = rgLineStyle;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarRadius = seekbarRadius;
    this.solid = solid;
    this.textJ = textJ;
    this.textView15 = textView15;
    this.tvNumberEdges = tvNumberEdges;
  }

  /**
   * Returns the LinearLayout that bind received, which is the object the ViewBinding interface
   * exposes as the layout's top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams, and
   * nothing is attached; the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static RectangerLayoutYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangerLayoutYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes produce matching LayoutParams.
    // Attach is kept false so that inflate returns the layout root and not the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.rectanger_layout_yy, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    // The view is added before bind runs, so a missing child is reported only after the root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root, such as a view inflated elsewhere. rootView must be a
   * LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static RectangerLayoutYyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each step sets id and then breaks out of this labelled block on null. The return at its end
    // is reached only when all lookups succeed, and any break falls through to the throw. Lookups
    // run in this fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.bt1;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // ID. The result is cast to the declared type, so a view of another class with this ID
      // throws ClassCastException.
      ImageView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt3;
      ImageView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      ImageView bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.btn_carry_out_shape_layout;
      Button btnCarryOutShapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutShapeLayout == null) {
        break missingId;
      }

      id = R.id.circular;
      ImageView circular = ViewBindings.findChildViewById(rootView, id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.dashed;
      ShapeRadioButton dashed = ViewBindings.findChildViewById(rootView, id);
      if (dashed == null) {
        break missingId;
      }

      id = R.id.ellipse;
      ImageView ellipse = ViewBindings.findChildViewById(rootView, id);
      if (ellipse == null) {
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

      id = R.id.jia_number_edges;
      ImageView jiaNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (jiaNumberEdges == null) {
        break missingId;
      }

      id = R.id.jian_line;
      ImageView jianLine = ViewBindings.findChildViewById(rootView, id);
      if (jianLine == null) {
        break missingId;
      }

      id = R.id.jian_number_edges;
      ImageView jianNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (jianNumberEdges == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_fillet_radius;
      ShapeLinearLayout llFilletRadius = ViewBindings.findChildViewById(rootView, id);
      if (llFilletRadius == null) {
        break missingId;
      }

      id = R.id.ll_line_size;
      ShapeLinearLayout llLineSize = ViewBindings.findChildViewById(rootView, id);
      if (llLineSize == null) {
        break missingId;
      }

      id = R.id.ll_number_edges;
      ShapeLinearLayout llNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (llNumberEdges == null) {
        break missingId;
      }

      id = R.id.ll_round_style;
      ShapeLinearLayout llRoundStyle = ViewBindings.findChildViewById(rootView, id);
      if (llRoundStyle == null) {
        break missingId;
      }

      id = R.id.radio1;
      LinearLayout radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rb_time_layout_format;
      RadioButton rbTimeLayoutFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeLayoutFormat == null) {
        break missingId;
      }

      // Takes the root itself rather than a looked-up child and leaves id unchanged; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rectangerLayoutYy = (LinearLayout) rootView;

      id = R.id.rg_fillrect;
      Switch rgFillrect = ViewBindings.findChildViewById(rootView, id);
      if (rgFillrect == null) {
        break missingId;
      }

      id = R.id.rg_line_style;
      RadioGroup rgLineStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgLineStyle == null) {
        break missingId;
      }

      id = R.id.rg_time_layout;
      RadioGroup rgTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_radius;
      SeekbarWarpper seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.solid;
      ShapeRadioButton solid = ViewBindings.findChildViewById(rootView, id);
      if (solid == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_number_edges;
      TextView tvNumberEdges = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEdges == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again for the private
      // root field, so rootView and rectangerLayoutYy hold the same object.
      return new RectangerLayoutYyBinding((LinearLayout) rootView, bt1, bt3, bt4,
          btnCarryOutShapeLayout, circular, dashed, ellipse, isprint, jiaLine, jiaNumberEdges,
          jianLine, jianNumberEdges, llAttrs, llFilletRadius, llLineSize, llNumberEdges,
          llRoundStyle, radio1, rbTimeLayoutFormat, rectangerLayoutYy, rgFillrect, rgLineStyle,
          rgTimeLayout, seekbarRadius, solid, textJ, textView15, tvNumberEdges);
    }
    // Turns the stored int ID into its full resource name of the form package:id/entry. For
    // example, if jia_line is absent, the name ends in id/jia_line.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
