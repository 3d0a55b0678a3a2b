/*
 * Gives typed access to the 26 child views of the activity_lablesu layout: text views, plus and
 * minus style image pairs, radio groups and divider views. The inflate methods build the tree and
 * pass its root to bind. bind looks up every child by id in a fixed order and passes all of them
 * to the private constructor. The first id that cannot be found stops the lookups and is reported
 * in the thrown exception. The root is exposed only through getRoot; no other field refers to it.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityLablesuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView direction1;

  @NonNull
  public final TextView huifuLablesu;

  /**
   * The four jia image views use the suffixes H, N, S and W. The four jian fields below use the
   * same suffixes and are found right after them in bind.
   */
  @NonNull
  public final ImageView jiaH;

  @NonNull
  public final ImageView jiaN;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jiaW;

  @NonNull
  public final ImageView jianH;

  @NonNull
  public final ImageView jianN;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final ImageView jianW;

  /**
   * The four line fields are typed as plain View, so any view class in the layout matches them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * line11 is bound from id line_1, while line1 comes from id line1. The underscore keeps them as
   * two distinct ids and two distinct fields.
   */
  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  /**
   * radio and radio1 are found by their own ids, and bt1 is looked up separately. The binding
   * keeps no link between the button and either group.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioGroup radio1;

  /**
   * The text fields come in the same H, N, S and W suffixes as the image views, plus Hm and Wm.
   */
  @NonNull
  public final TextView textH;

  @NonNull
  public final TextView textHm;

  @NonNull
  public final TextView textN;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textW;

  @NonNull
  public final TextView textWm;

  @NonNull
  public final TextView tvNMsg;

  @NonNull
  public final TextView tvSMsg;

  /**
   * The parameter order must match the argument list at the return in bind exactly. Every
   * parameter after rootView is a View subtype, so a swap of two same-typed arguments would still
   * compile but bind the wrong view.
   */
  private ActivityLablesuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull TextView direction, @NonNull TextView direction1, @NonNull TextView huifuLablesu,
      @NonNull ImageView jiaH, @NonNull ImageView jiaN, @NonNull ImageView jiaS,
      @NonNull ImageView jiaW, @NonNull ImageView jianH, @NonNull ImageView jianN,
      @NonNull ImageView jianS, @NonNull ImageView jianW, @NonNull View line, @NonNull View line1,
      @NonNull View line11, @NonNull View line2, @NonNull RadioGroup radio,
      @NonNull RadioGroup radio1, @NonNull TextView textH, @NonNull TextView textHm,
      @NonNull TextView textN, @NonNull TextView textS, @NonNull TextView textW,
      @NonNull TextView textWm, @NonNull TextView tvNMsg, @NonNull TextView tvSMsg) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.direction = direction;
    this.direction1 = direction1;
    this.huifuLablesu = huifuLablesu;
    this.jiaH = jiaH;
    this.jiaN = jiaN;
    this.jiaS = jiaS;
    this.jiaW = jiaW;
    this.jianH = jianH;
    this.jianN = jianN;
    this.jianS = jianS;
    this.jianW = jianW;
    this.line = line;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.radio = radio;
    this.radio1 = radio1;
    this.textH = textH;
    this.textHm = textHm;
    this.textN = textN;
    this.textS = textS;
    this.textW = textW;
    this.textWm = textWm;
    this.tvNMsg = tvNMsg;
    this.tvSMsg = tvSMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLablesuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLablesuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView below attaches it only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lablesu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLablesuBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported when more than one is missing. For example, if
    // both jia_s and text_w are absent, the break happens at jia_s, so its name appears in the
    // exception.
    missingId: {
      id = R.id.bt1;
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.direction1;
      TextView direction1 = ViewBindings.findChildViewById(rootView, id);
      if (direction1 == null) {
        break missingId;
      }

      id = R.id.huifu_lablesu;
      TextView huifuLablesu = ViewBindings.findChildViewById(rootView, id);
      if (huifuLablesu == null) {
        break missingId;
      }

      id = R.id.jia_h;
      ImageView jiaH = ViewBindings.findChildViewById(rootView, id);
      if (jiaH == null) {
        break missingId;
      }

      id = R.id.jia_n;
      ImageView jiaN = ViewBindings.findChildViewById(rootView, id);
      if (jiaN == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = ViewBindings.findChildViewById(rootView, id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jia_w;
      ImageView jiaW = ViewBindings.findChildViewById(rootView, id);
      if (jiaW == null) {
        break missingId;
      }

      id = R.id.jian_h;
      ImageView jianH = ViewBindings.findChildViewById(rootView, id);
      if (jianH == null) {
        break missingId;
      }

      id = R.id.jian_n;
      ImageView jianN = ViewBindings.findChildViewById(rootView, id);
      if (jianN == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = ViewBindings.findChildViewById(rootView, id);
      if (jianS == null) {
        break missingId;
      }

      id = R.id.jian_w;
      ImageView jianW = ViewBindings.findChildViewById(rootView, id);
      if (jianW == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The field name line11 comes from the id line_1, not from a separate line11 id.
      id = R.id.line_1;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.text_h;
      TextView textH = ViewBindings.findChildViewById(rootView, id);
      if (textH == null) {
        break missingId;
      }

      id = R.id.text_hm;
      TextView textHm = ViewBindings.findChildViewById(rootView, id);
      if (textHm == null) {
        break missingId;
      }

      id = R.id.text_n;
      TextView textN = ViewBindings.findChildViewById(rootView, id);
      if (textN == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w;
      TextView textW = ViewBindings.findChildViewById(rootView, id);
      if (textW == null) {
        break missingId;
      }

      id = R.id.text_wm;
      TextView textWm = ViewBindings.findChildViewById(rootView, id);
      if (textWm == null) {
        break missingId;
      }

      id = R.id.tv_n_msg;
      TextView tvNMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNMsg == null) {
        break missingId;
      }

      // tv_s_msg is the last lookup. Reaching the return means all 26 children were found.
      id = R.id.tv_s_msg;
      TextView tvSMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every lookup has succeeded. A
      // root of another type therefore throws ClassCastException, not the missing-id exception.
      return new ActivityLablesuBinding((LinearLayout) rootView, bt1, direction, direction1,
          huifuLablesu, jiaH, jiaN, jiaS, jiaW, jianH, jianN, jianS, jianW, line, line1, line11,
          line2, radio, radio1, textH, textHm, textN, textS, textW, textWm, tvNMsg, tvSMsg);
    }
    // getResourceName gives the full name, such as "com.nornenix.app:id/tv_s_msg", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
