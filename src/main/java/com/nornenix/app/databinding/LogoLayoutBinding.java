/*
 * Gives the logo attribute panel typed fields. inflate creates logo_layout's tree detached and
 * attaches it only on request, and bind looks up fourteen required children. The private
 * constructor stores them with the root only when every lookup has succeeded. The ids are checked
 * in alphabetical order, and the first one not found ends bind with an exception naming it. The
 * checkboxes isprint and isscale and the views ll_attrs and tv_now share ids with the image panel,
 * yet each binding gets its own panel's views because the search runs under its own root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * Binding for logo_layout, the logo attribute panel of the industrial editor. logoLayout is the
 * inner panel that LogoAttr looks up by R.id.logo_layout.
 */
public final class LogoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox isscale;

  /**
   * jiaHLogo, jiaWLogo, jianHLogo and jianWLogo are four distinct ImageViews, each bound by its
   * own id.
   */
  @NonNull
  public final ImageView jiaHLogo;

  @NonNull
  public final ImageView jiaWLogo;

  @NonNull
  public final ImageView jianHLogo;

  @NonNull
  public final ImageView jianWLogo;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final RadioButton rbAntiWhite1;

  @NonNull
  public final RadioButton rbAntiWhite2;

  @NonNull
  public final RadioGroup rgAntiWhite;

  @NonNull
  public final TextView textHLogo;

  @NonNull
  public final TextView textWLogo;

  @NonNull
  public final TextView tvNow;

  /**
   * Takes the root and fourteen views in lookup order; only bind calls it.
   */
  private LogoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox isprint,
      @NonNull CheckBox isscale,
      @NonNull ImageView jiaHLogo,
      @NonNull ImageView jiaWLogo,
      @NonNull ImageView jianHLogo,
      @NonNull ImageView jianWLogo,
      @NonNull LinearLayout llAttrs,
      @NonNull LinearLayout logoLayout,
      @NonNull RadioButton rbAntiWhite1,
      @NonNull RadioButton rbAntiWhite2,
      @NonNull RadioGroup rgAntiWhite,
      @NonNull TextView textHLogo,
      @NonNull TextView textWLogo,
      @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.isscale = isscale;
    this.jiaHLogo = jiaHLogo;
    this.jiaWLogo = jiaWLogo;
    this.jianHLogo = jianHLogo;
    this.jianWLogo = jianWLogo;
    this.llAttrs = llAttrs;
    this.logoLayout = logoLayout;
    this.rbAntiWhite1 = rbAntiWhite1;
    this.rbAntiWhite2 = rbAntiWhite2;
    this.rgAntiWhite = rgAntiWhite;
    this.textHLogo = textHLogo;
    this.textWLogo = textWLogo;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams and are
    // dropped; a later addView applies the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so root is always logo_layout's own top view;
    // the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.logo_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view.
    int id;
    // If ll_attrs is missing, the lookups of isprint through jian_w_logo pass, the break leaves id
    // at ll_attrs, and the message names that view.
    missingId: {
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

      id = R.id.jia_h_logo;
      ImageView jiaHLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaHLogo == null) {
        break missingId;
      }

      id = R.id.jia_w_logo;
      ImageView jiaWLogo = ViewBindings.findChildViewById(rootView, id);
      if (jiaWLogo == null) {
        break missingId;
      }

      id = R.id.jian_h_logo;
      ImageView jianHLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianHLogo == null) {
        break missingId;
      }

      id = R.id.jian_w_logo;
      ImageView jianWLogo = ViewBindings.findChildViewById(rootView, id);
      if (jianWLogo == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      // Both radio buttons and their group rg_anti_white are required, each checked on its own.
      id = R.id.rb_anti_white1;
      RadioButton rbAntiWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiWhite1 == null) {
        break missingId;
      }

      id = R.id.rb_anti_white2;
      RadioButton rbAntiWhite2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiWhite2 == null) {
        break missingId;
      }

      id = R.id.rg_anti_white;
      RadioGroup rgAntiWhite = ViewBindings.findChildViewById(rootView, id);
      if (rgAntiWhite == null) {
        break missingId;
      }

      id = R.id.text_h_logo;
      TextView textHLogo = ViewBindings.findChildViewById(rootView, id);
      if (textHLogo == null) {
        break missingId;
      }

      id = R.id.text_w_logo;
      TextView textWLogo = ViewBindings.findChildViewById(rootView, id);
      if (textWLogo == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new LogoLayoutBinding((LinearLayout) rootView, isprint, isscale, jiaHLogo, jiaWLogo, jianHLogo, jianWLogo, llAttrs, logoLayout, rbAntiWhite1, rbAntiWhite2, rgAntiWhite, textHLogo, textWLogo, tvNow);
    }
    // getResourceName gives the full name, like package:id/ll_attrs, instead of the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null result, so a stale layout fails when bound, before
    // any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
