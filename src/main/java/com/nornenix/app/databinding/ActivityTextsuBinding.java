/*
 * Binds the activity_textsu layout. The static inflate methods build the tree and pass its root to
 * bind, which resolves sixteen child views by id into the public final fields of a new instance.
 * bind checks them in the order the fields are declared, stops at the first one missing, and
 * throws an exception naming it, so a returned instance has every field set. Unlike the other
 * bindings here, no public field refers to the root; it is reachable only through getRoot.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTextsuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final TextView edText;

  @NonNull
  public final TextView huifuTextsu;

  @NonNull
  public final ImageView jiaJ;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jianJ;

  @NonNull
  public final ImageView jianS;

  /**
   * This field is held as a plain View, so only View members are available without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView textJ;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvPrint;

  /**
   * Only bind calls this constructor, passing views already checked for null. jiaJ, jiaS, jianJ
   * and jianS share ImageView, and several TextViews share a type too, so swapping two arguments
   * in bind would compile and silently bind the wrong view.
   */
  private ActivityTextsuBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull TextView edText, @NonNull TextView huifuTextsu, @NonNull ImageView jiaJ,
      @NonNull ImageView jiaS, @NonNull ImageView jianJ, @NonNull ImageView jianS, @NonNull View line,
      @NonNull View line3, @NonNull ImageView moreIv, @NonNull RadioGroup radio1,
      @NonNull RadioGroup radio2, @NonNull RelativeLayout rlName, @NonNull TextView textJ,
      @NonNull TextView textSize, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.edText = edText;
    this.huifuTextsu = huifuTextsu;
    this.jiaJ = jiaJ;
    this.jiaS = jiaS;
    this.jianJ = jianJ;
    this.jianS = jianS;
    this.line = line;
    this.line3 = line3;
    this.moreIv = moreIv;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.rlName = rlName;
    this.textJ = textJ;
    this.textSize = textSize;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root stays detached and its layout_* attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityTextsuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only helps the inflater build the root's LayoutParams, since attaching is always left
   * to addView. When attachToParent is true and parent is null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityTextsuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_textsu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextsuBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.bt1;
      // The generic return is cast to RadioButton at this assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.ed_text;
      TextView edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.huifu_textsu;
      TextView huifuTextsu = ViewBindings.findChildViewById(rootView, id);
      if (huifuTextsu == null) {
        break missingId;
      }

      id = R.id.jia_j;
      ImageView jiaJ = ViewBindings.findChildViewById(rootView, id);
      if (jiaJ == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = ViewBindings.findChildViewById(rootView, id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jian_j;
      ImageView jianJ = ViewBindings.findChildViewById(rootView, id);
      if (jianJ == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = ViewBindings.findChildViewById(rootView, id);
      if (jianS == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioGroup radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.text_j;
      TextView textJ = ViewBindings.findChildViewById(rootView, id);
      if (textJ == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all sixteen lookups succeed. A ViewGroup root of
      // another type throws ClassCastException here.
      return new ActivityTextsuBinding((LinearLayout) rootView, bt1, edText, huifuTextsu, jiaJ, jiaS,
          jianJ, jianS, line, line3, moreIv, radio1, radio2, rlName, textJ, textSize, tvPrint);
    }
    // For example, if jia_s is missing, bt1 through jia_j were found and id still holds
    // R.id.jia_s. The message then ends with a name of the form package:id/jia_s, and the
    // remaining lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
