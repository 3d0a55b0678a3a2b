/*
 * Gives the image attribute panel typed fields. inflate builds imag_layout detached and adds it to
 * a parent only when asked, and bind finds sixteen required children by id before the private
 * constructor stores them with the root. Lookups run in alphabetical order of id and stop at the
 * first missing one, whose full resource name goes into the thrown exception, so a binding is
 * either complete or not made. Searching only under rootView lets this panel share ids such as
 * isprint, ll_attrs and tv_now with the QR and logo panels.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * Binding for imag_layout, the image attribute panel of the industrial editor. imagLayout is the
 * inner panel that ImageAttr looks up by R.id.imag_layout.
 */
public final class ImagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar grayseek;

  @NonNull
  public final LinearLayout imagLayout;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox isscale;

  @NonNull
  public final ImageView jiaHBitmap;

  /**
   * Named after the id jia_w_bimap, while its three neighbours end in bitmap, so lookups and
   * layout edits must use this exact spelling.
   */
  @NonNull
  public final ImageView jiaWBimap;

  @NonNull
  public final ImageView jianHBitmap;

  @NonNull
  public final ImageView jianWBitmap;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llSeekbar;

  @NonNull
  public final RadioButton rbBlackWhite1;

  @NonNull
  public final RadioButton rbBlackWhite2;

  @NonNull
  public final RadioGroup rgBlackWhite;

  @NonNull
  public final TextView textHBitmap;

  @NonNull
  public final TextView textWBitmap;

  @NonNull
  public final TextView tvNow;

  /**
   * Takes sixteen views and the root, in bind's lookup order; being private, it guarantees every
   * field is non-null once built.
   */
  private ImagLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar grayseek,
      @NonNull LinearLayout imagLayout,
      @NonNull CheckBox isprint,
      @NonNull CheckBox isscale,
      @NonNull ImageView jiaHBitmap,
      @NonNull ImageView jiaWBimap,
      @NonNull ImageView jianHBitmap,
      @NonNull ImageView jianWBitmap,
      @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout llSeekbar,
      @NonNull RadioButton rbBlackWhite1,
      @NonNull RadioButton rbBlackWhite2,
      @NonNull RadioGroup rgBlackWhite,
      @NonNull TextView textHBitmap,
      @NonNull TextView textWBitmap,
      @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.grayseek = grayseek;
    this.imagLayout = imagLayout;
    this.isprint = isprint;
    this.isscale = isscale;
    this.jiaHBitmap = jiaHBitmap;
    this.jiaWBimap = jiaWBimap;
    this.jianHBitmap = jianHBitmap;
    this.jianWBitmap = jianWBitmap;
    this.llAttrs = llAttrs;
    this.llSeekbar = llSeekbar;
    this.rbBlackWhite1 = rbBlackWhite1;
    this.rbBlackWhite2 = rbBlackWhite2;
    this.rgBlackWhite = rgBlackWhite;
    this.textHBitmap = textHBitmap;
    this.textWBitmap = textWBitmap;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root. Attach stays false so the
    // returned view is the layout's own root, which bind must receive.
    View root = inflater.inflate(R.layout.imag_layout, parent, false);
    // attachToParent true with a null parent throws at addView, so pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view.
    int id;
    // Every branch below sets id before its lookup, so the break carries the id that failed. With
    // grayseek and tv_now both absent, the message names grayseek, the first in order.
    missingId: {
      id = R.id.grayseek;
      SeekBar grayseek = ViewBindings.findChildViewById(rootView, id);
      if (grayseek == null) {
        break missingId;
      }

      id = R.id.imag_layout;
      LinearLayout imagLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagLayout == null) {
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

      // rb_black_white1, rb_black_white2 and the group rg_black_white are each checked separately,
      // so a layout that keeps the group but renames a button still fails here.
      id = R.id.rb_black_white1;
      RadioButton rbBlackWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBlackWhite1 == null) {
        break missingId;
      }

      id = R.id.rb_black_white2;
      RadioButton rbBlackWhite2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBlackWhite2 == null) {
        break missingId;
      }

      id = R.id.rg_black_white;
      RadioGroup rgBlackWhite = ViewBindings.findChildViewById(rootView, id);
      if (rgBlackWhite == null) {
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

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast assumes imag_layout's top view is
      // a LinearLayout and throws ClassCastException otherwise.
      return new ImagLayoutBinding((LinearLayout) rootView, grayseek, imagLayout, isprint, isscale, jiaHBitmap, jiaWBimap, jianHBitmap, jianWBitmap, llAttrs, llSeekbar, rbBlackWhite1, rbBlackWhite2, rgBlackWhite, textHBitmap, textWBitmap, tvNow);
    }
    // The numeric id becomes a readable name, such as package:id/ll_seekbar, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view when binding, not at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
