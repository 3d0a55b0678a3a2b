/*
 * Binds the activity_yi layout: a LinearLayout root holding thirteen required views, among them a
 * RadioButton, two RadioGroups, a GridView, and several ImageViews and TextViews. inflate builds
 * the layout and hands its root to bind. bind looks up each id in a fixed order and, at the first
 * one absent, leaves the labeled block and throws a NullPointerException naming that id. Only when
 * all thirteen are present does it cast the root and call the private constructor, so no field of
 * a returned binding is null.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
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

public final class ActivityYiBinding implements ViewBinding {
  /**
   * No public field refers to the root; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final FrameLayout faCode;

  @NonNull
  public final GridView gvCode;

  @NonNull
  public final TextView huifuYisu;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jianS;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvPrint;

  /**
   * Private and only reached from bind, once all thirteen lookups have returned non-null views.
   */
  private ActivityYiBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull FrameLayout faCode, @NonNull GridView gvCode, @NonNull TextView huifuYisu,
      @NonNull ImageView jiaS, @NonNull ImageView jianS, @NonNull View line3,
      @NonNull ImageView moreIv, @NonNull RadioGroup radio1, @NonNull RadioGroup radio3,
      @NonNull RelativeLayout rlName, @NonNull TextView textSize, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.faCode = faCode;
    this.gvCode = gvCode;
    this.huifuYisu = huifuYisu;
    this.jiaS = jiaS;
    this.jianS = jianS;
    this.line3 = line3;
    this.moreIv = moreIv;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.rlName = rlName;
    this.textSize = textSize;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root. A true attachToParent
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with a layout that has every id except rl_name and tv_print, the lookups succeed
   * through radio3 and stop at rl_name. The message names rl_name, and tv_print is never checked.
   */
  @NonNull
  public static ActivityYiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt1;
      // findChildViewById is generic, so the type check happens at this assignment. If the view
      // with id bt1 is not a RadioButton, this line throws ClassCastException rather than
      // reporting a missing view.
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.fa_code;
      FrameLayout faCode = ViewBindings.findChildViewById(rootView, id);
      if (faCode == null) {
        break missingId;
      }

      id = R.id.gv_code;
      GridView gvCode = ViewBindings.findChildViewById(rootView, id);
      if (gvCode == null) {
        break missingId;
      }

      id = R.id.huifu_yisu;
      TextView huifuYisu = ViewBindings.findChildViewById(rootView, id);
      if (huifuYisu == null) {
        break missingId;
      }

      id = R.id.jia_s;
      ImageView jiaS = ViewBindings.findChildViewById(rootView, id);
      if (jiaS == null) {
        break missingId;
      }

      id = R.id.jian_s;
      ImageView jianS = ViewBindings.findChildViewById(rootView, id);
      if (jianS == null) {
        break missingId;
      }

      // line3 is declared as a plain View, so a view of any type with this id satisfies the
      // lookup.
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

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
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

      // The LinearLayout cast comes after all lookups, so a missing id is reported even when the
      // root type is wrong. If every view is present but the root has a different type, this line
      // throws ClassCastException instead.
      return new ActivityYiBinding((LinearLayout) rootView, bt1, faCode, gvCode, huifuYisu, jiaS,
          jianS, line3, moreIv, radio1, radio3, rlName, textSize, tvPrint);
    }
    // Builds a message such as "Missing required view with ID: com.nornenix.app:id/gv_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
