/*
 * Gives the QR code panel's views typed fields. inflate creates er_layout's tree detached and adds
 * it to a parent when asked, and bind fetches fourteen required children by id, in alphabetical
 * order of id, before the private constructor stores them with the root. A missing child stops
 * bind at that id and raises an exception naming it, so a half-filled binding is never returned.
 * Views are searched only under the given root, which is why ids such as isprint, ll_attrs and
 * tv_now, shared with the image and logo panels, still resolve to this panel's own views.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * Binding for er_layout, the QR code attribute panel of the industrial editor. erLayout is the
 * inner panel that QRCodeAttr looks up by R.id.er_layout; the include in activity_new gives the
 * root its own id.
 */
public final class ErLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbShowQrCodeLogo;

  @NonNull
  public final LinearLayout erLayout;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final ImageView jiaHQr;

  @NonNull
  public final ImageView jiaWQr;

  @NonNull
  public final ImageView jianHQr;

  @NonNull
  public final ImageView jianWQr;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RelativeLayout rlEncodingFormat;

  @NonNull
  public final TextView textHQr;

  @NonNull
  public final TextView textWQr;

  @NonNull
  public final TextView tvEncodingFormat;

  @NonNull
  public final TextView tvNow;

  /**
   * Takes the root and fourteen views in the same order bind finds them; only bind calls it.
   */
  private ErLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbShowQrCodeLogo,
      @NonNull LinearLayout erLayout,
      @NonNull CheckBox isprint,
      @NonNull ImageView jiaHQr,
      @NonNull ImageView jiaWQr,
      @NonNull ImageView jianHQr,
      @NonNull ImageView jianWQr,
      @NonNull LinearLayout llAttrs,
      @NonNull RadioGroup radio1,
      @NonNull RelativeLayout rlEncodingFormat,
      @NonNull TextView textHQr,
      @NonNull TextView textWQr,
      @NonNull TextView tvEncodingFormat,
      @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.cbShowQrCodeLogo = cbShowQrCodeLogo;
    this.erLayout = erLayout;
    this.isprint = isprint;
    this.jiaHQr = jiaHQr;
    this.jiaWQr = jiaWQr;
    this.jianHQr = jianHQr;
    this.jianWQr = jianWQr;
    this.llAttrs = llAttrs;
    this.radio1 = radio1;
    this.rlEncodingFormat = rlEncodingFormat;
    this.textHQr = textHQr;
    this.textWQr = textWQr;
    this.tvEncodingFormat = tvEncodingFormat;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to build LayoutParams from, the root's layout_ attributes are dropped, and a
    // later addView gives it the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the layout's own root rather than the parent;
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.er_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view.
    int id;
    // Each lookup sets id first, then breaks out of the block on null. Because the checks run in
    // order, if both tv_encoding_format and tv_now were absent, the message would name only
    // tv_encoding_format.
    missingId: {
      // This is the first lookup, so a layout without the logo checkbox fails here before any
      // other view is checked.
      id = R.id.cb_show_qr_code_logo;
      CheckBox cbShowQrCodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (cbShowQrCodeLogo == null) {
        break missingId;
      }

      id = R.id.er_layout;
      LinearLayout erLayout = ViewBindings.findChildViewById(rootView, id);
      if (erLayout == null) {
        break missingId;
      }

      id = R.id.isprint;
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      id = R.id.jia_h_qr;
      ImageView jiaHQr = ViewBindings.findChildViewById(rootView, id);
      if (jiaHQr == null) {
        break missingId;
      }

      id = R.id.jia_w_qr;
      ImageView jiaWQr = ViewBindings.findChildViewById(rootView, id);
      if (jiaWQr == null) {
        break missingId;
      }

      id = R.id.jian_h_qr;
      ImageView jianHQr = ViewBindings.findChildViewById(rootView, id);
      if (jianHQr == null) {
        break missingId;
      }

      id = R.id.jian_w_qr;
      ImageView jianWQr = ViewBindings.findChildViewById(rootView, id);
      if (jianWQr == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rl_encoding_format;
      RelativeLayout rlEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlEncodingFormat == null) {
        break missingId;
      }

      id = R.id.text_h_qr;
      TextView textHQr = ViewBindings.findChildViewById(rootView, id);
      if (textHQr == null) {
        break missingId;
      }

      id = R.id.text_w_qr;
      TextView textWQr = ViewBindings.findChildViewById(rootView, id);
      if (textWQr == null) {
        break missingId;
      }

      id = R.id.tv_encoding_format;
      TextView tvEncodingFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodingFormat == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ErLayoutBinding((LinearLayout) rootView, cbShowQrCodeLogo, erLayout, isprint, jiaHQr, jiaWQr, jianHQr, jianWQr, llAttrs, radio1, rlEncodingFormat, textHQr, textWQr, tvEncodingFormat, tvNow);
    }
    // getResourceName turns the int into a name like package:id/radio1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so a layout change that drops an id fails
    // at bind time instead of later, at the field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
