/*
 * Wraps the views of the image_layout_yy layout so callers reach each widget through a typed final
 * field instead of repeated id lookups. inflate turns the layout into a view tree and hands it to
 * bind. bind looks up twenty-five child views by id, in a fixed order, and builds an instance only
 * when every one is present. The root must be a LinearLayout because bind casts it for both
 * rootView and imageLayoutYy, so those two always hold the same object.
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
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;
import com.nornenix.app.view.SeekbarWarpper;

public final class ImageLayoutYyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCarryOutPictureLayout;

  public final SeekBar grayseek;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the very object getRoot
   * returns.
   */
  public final LinearLayout imageLayoutYy;

  public final View imageLine;

  public final CheckBox isprint;

  public final CheckBox isscale;

  public final ImageView jiaHBitmap;

  public final ImageView jiaWBimap;

  public final ImageView jiaXBitmap;

  public final ImageView jiaYBitmap;

  public final ImageView jianHBitmap;

  public final ImageView jianWBitmap;

  public final ImageView jianXBitmap;

  public final ImageView jianYBitmap;

  public final View line2;

  public final LinearLayout llAttrs;

  public final LinearLayout llSeekbar;

  public final RadioButton rbTimeLayoutFormat;

  public final RadioGroup rgTimeLayout;

  /**
   * A SeekbarWarpper found under its own id, separate from the plain SeekBar in grayseek; bind
   * needs both to exist or it fails.
   */
  public final SeekbarWarpper seekbarGray;

  public final Switch switchBwDisplay;

  public final Switch switchLockScale;

  public final TextView textHBitmap;

  public final TextView textWBitmap;

  public final TextView textXBitmap;

  public final TextView textYBitmap;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument; on
   * any built binding no field is null.
   */
  private ImageLayoutYyBinding(LinearLayout rootView, Button btnCarryOutPictureLayout,
      SeekBar grayseek, LinearLayout imageLayoutYy, View imageLine, CheckBox isprint,
      CheckBox isscale, ImageView jiaHBitmap, ImageView jiaWBimap, ImageView jiaXBitmap,
      ImageView jiaYBitmap, ImageView jianHBitmap, ImageView jianWBitmap, ImageView jianXBitmap,
      ImageView jianYBitmap, View line2, LinearLayout llAttrs, LinearLayout llSeekbar,
      RadioButton rbTimeLayoutFormat, RadioGroup rgTimeLayout, SeekbarWarpper seekbarGray,
      Switch switchBwDisplay, Switch switchLockScale, TextView textHBitmap, TextView textWBitmap,
      TextView textXBitmap, TextView textYBitmap) {
    this.rootView = rootView;
    this.btnCarryOutPictureLayout = btnCarryOutPictureLayout;
    this.grayseek = grayseek;
    this.imageLayoutYy = imageLayoutYy;
    this.imageLine = imageLine;
    this.isprint = isprint;
    this.isscale = isscale;
    this.jiaHBitmap = jiaHBitmap;
    this.jiaWBimap = jiaWBimap;
    this.jiaXBitmap = jiaXBitmap;
    this.jiaYBitmap = jiaYBitmap;
    this.jianHBitmap = jianHBitmap;
    this.jianWBitmap = jianWBitmap;
    this.jianXBitmap = jianXBitmap;
    this.jianYBitmap = jianYBitmap;
    this.line2 = line2;
    this.llAttrs = llAttrs;
    this.llSeekbar = llSeekbar;
    this.rbTimeLayoutFormat = rbTimeLayoutFormat;
    this.rgTimeLayout = rgTimeLayout;
    this.seekbarGray = seekbarGray;
    this.switchBwDisplay = switchBwDisplay;
    this.switchLockScale = switchLockScale;
    this.textHBitmap = textHBitmap;
    this.textWBitmap = textWBitmap;
    this.textXBitmap = textXBitmap;
    this.textYBitmap = textYBitmap;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater has no container to resolve the root's
   * layout attributes against.
   */
  public static ImageLayoutYyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageLayoutYyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given only so the root gets layout params that suit it, and false always stops the
    // inflater from attaching; had it attached, it would return the parent instead of the inflated
    // root.
    View root = inflater.inflate(R.layout.image_layout_yy, parent, false);
    // Attaching happens here by hand, so parent must be non-null when attachToParent is true or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere; it stops at the
   * first id in the listed order that is missing, so later ids are never checked.
   */
  public static ImageLayoutYyBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // Every successful path returns from inside this block; leaving it by break means a lookup
    // came back null while id still held that lookup's id.
    missingId: {
      id = R.id.btn_carry_out_picture_layout;
      Button btnCarryOutPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOutPictureLayout == null) {
        break missingId;
      }

      id = R.id.grayseek;
      SeekBar grayseek = ViewBindings.findChildViewById(rootView, id);
      if (grayseek == null) {
        break missingId;
      }

      // Unchecked cast with no lookup: a root that is not a LinearLayout throws ClassCastException
      // here, after only the first two lookups have passed.
      LinearLayout imageLayoutYy = (LinearLayout) rootView;

      id = R.id.image_line;
      View imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.isscale;
      CheckBox isscale = ViewBindings.findChildViewById(rootView, id);
      if (isscale == null) {
        break missingId;
      }

      id = R.id.jia_h_bitmap;
      ImageView jiaHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaHBitmap == null) {
        break missingId;
      }

      id = R.id.jia_w_bimap;
      ImageView jiaWBimap = ViewBindings.findChildViewById(rootView, id);
      if (jiaWBimap == null) {
        break missingId;
      }

      id = R.id.jia_x_bitmap;
      ImageView jiaXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaXBitmap == null) {
        break missingId;
      }

      id = R.id.jia_y_bitmap;
      ImageView jiaYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jiaYBitmap == null) {
        break missingId;
      }

      id = R.id.jian_h_bitmap;
      ImageView jianHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianHBitmap == null) {
        break missingId;
      }

      id = R.id.jian_w_bitmap;
      ImageView jianWBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianWBitmap == null) {
        break missingId;
      }

      id = R.id.jian_x_bitmap;
      ImageView jianXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianXBitmap == null) {
        break missingId;
      }

      id = R.id.jian_y_bitmap;
      ImageView jianYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (jianYBitmap == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_seekbar;
      LinearLayout llSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar == null) {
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

      id = R.id.seekbar_gray;
      SeekbarWarpper seekbarGray = ViewBindings.findChildViewById(rootView, id);
      if (seekbarGray == null) {
        break missingId;
      }

      id = R.id.switch_bw_display;
      Switch switchBwDisplay = ViewBindings.findChildViewById(rootView, id);
      if (switchBwDisplay == null) {
        break missingId;
      }

      id = R.id.switch_lock_scale;
      Switch switchLockScale = ViewBindings.findChildViewById(rootView, id);
      if (switchLockScale == null) {
        break missingId;
      }

      id = R.id.text_h_bitmap;
      TextView textHBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textHBitmap == null) {
        break missingId;
      }

      id = R.id.text_w_bitmap;
      TextView textWBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textWBitmap == null) {
        break missingId;
      }

      id = R.id.text_x_bitmap;
      TextView textXBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textXBitmap == null) {
        break missingId;
      }

      id = R.id.text_y_bitmap;
      TextView textYBitmap = ViewBindings.findChildViewById(rootView, id);
      if (textYBitmap == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root is cast again for rootView,
      // giving the same object as imageLayoutYy.
      return new ImageLayoutYyBinding((LinearLayout) rootView, btnCarryOutPictureLayout, grayseek,
          imageLayoutYy, imageLine, isprint, isscale, jiaHBitmap, jiaWBimap, jiaXBitmap, jiaYBitmap,
          jianHBitmap, jianWBitmap, jianXBitmap, jianYBitmap, line2, llAttrs, llSeekbar,
          rbTimeLayoutFormat, rgTimeLayout, seekbarGray, switchBwDisplay, switchLockScale,
          textHBitmap, textWBitmap, textXBitmap, textYBitmap);
    }
    // Turns the failing id into its full resource name, of the form package:id/grayseek when
    // grayseek is the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
