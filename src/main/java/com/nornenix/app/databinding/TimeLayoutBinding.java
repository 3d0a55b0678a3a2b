/*
 * Wraps one inflated time_layout tree with a field for each id-bearing view, including several
 * CheckBox and RadioGroup controls whose state it neither reads nor sets. inflate builds the tree
 * from the layout resource and forwards its root to bind, and bind also works on a tree built
 * elsewhere. bind resolves twenty-eight child ids one by one in a fixed order, casts the root to
 * LinearLayout, and calls the private constructor only once every lookup has succeeded. The first
 * absent id stops the walk and raises an exception naming it, so a binding never exists with a
 * null field.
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
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class TimeLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and timeLayout holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isprint;

  @NonNull
  public final CheckBox ivBloder;

  @NonNull
  public final CheckBox ivDeletLine;

  @NonNull
  public final ImageView ivFontSizeAdd;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final CheckBox ivItalics;

  @NonNull
  public final CheckBox ivUnderline;

  @NonNull
  public final ImageView jiaHText;

  @NonNull
  public final ImageView jiaWText;

  @NonNull
  public final ImageView jianHText;

  @NonNull
  public final ImageView jianWText;

  /**
   * Declared as plain View, so any widget class under line3 satisfies bind's lookup; the other
   * fields need an instance of their declared types.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llAutomaticDate;

  @NonNull
  public final LinearLayout llAutomaticTime;

  @NonNull
  public final ImageView moreIv3;

  @NonNull
  public final RadioGroup radio2;

  @NonNull
  public final RelativeLayout rlTextS;

  @NonNull
  public final RelativeLayout rlTimeDate;

  @NonNull
  public final RelativeLayout rlTimeTime;

  @NonNull
  public final TextView textHTime;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView textWTime;

  @NonNull
  public final TextView timeDate;

  /**
   * The root itself rather than a child, filled in bind from the cast root, so it always equals
   * rootView.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTime;

  @NonNull
  public final TextView tvAutomaticDate;

  @NonNull
  public final TextView tvAutomaticTime;

  @NonNull
  public final TextView tvFont;

  /**
   * Reached only from bind after every lookup returned non-null; all thirty references are final,
   * which ties the binding to one tree.
   */
  private TimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isprint,
      @NonNull CheckBox ivBloder, @NonNull CheckBox ivDeletLine, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeReduce, @NonNull CheckBox ivItalics,
      @NonNull CheckBox ivUnderline, @NonNull ImageView jiaHText, @NonNull ImageView jiaWText,
      @NonNull ImageView jianHText, @NonNull ImageView jianWText, @NonNull View line3,
      @NonNull LinearLayout llAttrs, @NonNull LinearLayout llAutomaticDate,
      @NonNull LinearLayout llAutomaticTime, @NonNull ImageView moreIv3,
      @NonNull RadioGroup radio2, @NonNull RelativeLayout rlTextS,
      @NonNull RelativeLayout rlTimeDate, @NonNull RelativeLayout rlTimeTime,
      @NonNull TextView textHTime, @NonNull TextView textS, @NonNull TextView textWTime,
      @NonNull TextView timeDate, @NonNull LinearLayout timeLayout, @NonNull TextView timeTime,
      @NonNull TextView tvAutomaticDate, @NonNull TextView tvAutomaticTime,
      @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.isprint = isprint;
    this.ivBloder = ivBloder;
    this.ivDeletLine = ivDeletLine;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivItalics = ivItalics;
    this.ivUnderline = ivUnderline;
    this.jiaHText = jiaHText;
    this.jiaWText = jiaWText;
    this.jianHText = jianHText;
    this.jianWText = jianWText;
    this.line3 = line3;
    this.llAttrs = llAttrs;
    this.llAutomaticDate = llAutomaticDate;
    this.llAutomaticTime = llAutomaticTime;
    this.moreIv3 = moreIv3;
    this.radio2 = radio2;
    this.rlTextS = rlTextS;
    this.rlTimeDate = rlTimeDate;
    this.rlTimeTime = rlTimeTime;
    this.textHTime = textHTime;
    this.textS = textS;
    this.textWTime = textWTime;
    this.timeDate = timeDate;
    this.timeLayout = timeLayout;
    this.timeTime = timeTime;
    this.tvAutomaticDate = tvAutomaticDate;
    this.tvAutomaticTime = tvAutomaticTime;
    this.tvFont = tvFont;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no parent layout params and is left detached for the
   * caller to place.
   */
  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.time_layout, parent, false);
    // Adding by hand after inflation attaches the tree while bind still receives the layout root,
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate overloads end here, and it is usable on any tree whose root is a LinearLayout
   * containing all twenty-eight child ids below.
   */
  @NonNull
  public static TimeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out of this block with id left at the failed lookup; success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.isprint;
      // findChildViewById searches beneath the root, and its result is cast on assignment, so a
      // view of another class under this id throws ClassCastException rather than the missing-id
      // error.
      CheckBox isprint = ViewBindings.findChildViewById(rootView, id);
      if (isprint == null) {
        break missingId;
      }

      // Order decides what is reported: if iv_bloder and tv_font are both absent, the walk stops
      // here and only iv_bloder is named.
      id = R.id.iv_bloder;
      CheckBox ivBloder = ViewBindings.findChildViewById(rootView, id);
      if (ivBloder == null) {
        break missingId;
      }

      id = R.id.iv_delet_line;
      CheckBox ivDeletLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletLine == null) {
        break missingId;
      }

      id = R.id.iv_font_size_add;
      ImageView ivFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.iv_font_size_reduce;
      ImageView ivFontSizeReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.iv_italics;
      CheckBox ivItalics = ViewBindings.findChildViewById(rootView, id);
      if (ivItalics == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      CheckBox ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      id = R.id.jia_h_text;
      ImageView jiaHText = ViewBindings.findChildViewById(rootView, id);
      if (jiaHText == null) {
        break missingId;
      }

      id = R.id.jia_w_text;
      ImageView jiaWText = ViewBindings.findChildViewById(rootView, id);
      if (jiaWText == null) {
        break missingId;
      }

      id = R.id.jian_h_text;
      ImageView jianHText = ViewBindings.findChildViewById(rootView, id);
      if (jianHText == null) {
        break missingId;
      }

      id = R.id.jian_w_text;
      ImageView jianWText = ViewBindings.findChildViewById(rootView, id);
      if (jianWText == null) {
        break missingId;
      }

      id = R.id.line3;
      // Any View type passes this check, so this step fails only when the id is absent.
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayout llAttrs = ViewBindings.findChildViewById(rootView, id);
      if (llAttrs == null) {
        break missingId;
      }

      id = R.id.ll_automatic_date;
      LinearLayout llAutomaticDate = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticDate == null) {
        break missingId;
      }

      id = R.id.ll_automatic_time;
      LinearLayout llAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticTime == null) {
        break missingId;
      }

      id = R.id.more_iv3;
      ImageView moreIv3 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv3 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioGroup radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.rl_text_s;
      RelativeLayout rlTextS = ViewBindings.findChildViewById(rootView, id);
      if (rlTextS == null) {
        break missingId;
      }

      id = R.id.rl_time_date;
      RelativeLayout rlTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeDate == null) {
        break missingId;
      }

      id = R.id.rl_time_time;
      RelativeLayout rlTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeTime == null) {
        break missingId;
      }

      id = R.id.text_h_time;
      TextView textHTime = ViewBindings.findChildViewById(rootView, id);
      if (textHTime == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.text_w_time;
      TextView textWTime = ViewBindings.findChildViewById(rootView, id);
      if (textWTime == null) {
        break missingId;
      }

      id = R.id.time_date;
      TextView timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after the twenty-four earlier lookups have passed.
      LinearLayout timeLayout = (LinearLayout) rootView;

      id = R.id.time_time;
      TextView timeTime = ViewBindings.findChildViewById(rootView, id);
      if (timeTime == null) {
        break missingId;
      }

      id = R.id.tv_automatic_date;
      TextView tvAutomaticDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticDate == null) {
        break missingId;
      }

      id = R.id.tv_automatic_time;
      TextView tvAutomaticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticTime == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so rootView and timeLayout hold one
      // object.
      return new TimeLayoutBinding((LinearLayout) rootView, isprint, ivBloder, ivDeletLine,
          ivFontSizeAdd, ivFontSizeReduce, ivItalics, ivUnderline, jiaHText, jiaWText, jianHText,
          jianWText, line3, llAttrs, llAutomaticDate, llAutomaticTime, moreIv3, radio2, rlTextS,
          rlTimeDate, rlTimeTime, textHTime, textS, textWTime, timeDate, timeLayout, timeTime,
          tvAutomaticDate, tvAutomaticTime, tvFont);
    }
    // getResourceName maps the numeric id of the failed lookup back to its resource name, so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException although nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
