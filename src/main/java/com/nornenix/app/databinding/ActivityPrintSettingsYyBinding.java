/*
 * Gives typed access to the views of the activity_print_settings_yy layout. The inflate overloads
 * create the view tree and pass it to bind. bind finds each required child by id; it stops at the
 * first one not found and throws a NullPointerException naming it, and otherwise builds the
 * binding through the private constructor. The top element must be a LinearLayout, which is kept
 * both as rootView and as llGraffitiYy.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityPrintSettingsYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the field of the same name in ActivityPrintBinding, this one is a RelativeLayout child
   * found by id, not the root.
   */
  @NonNull
  public final RelativeLayout homePrint;

  @NonNull
  public final ImageView jiaS;

  @NonNull
  public final ImageView jianS;

  /**
   * Same object as rootView; bind takes it from the root by a cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout llGraffitiYy;

  @NonNull
  public final RadioButton rbBlankLess;

  @NonNull
  public final RadioButton rbBlankMany;

  @NonNull
  public final RadioButton rbBlankNormal;

  @NonNull
  public final RadioGroup rgBlankArea;

  @NonNull
  public final LinearLayout rlDibian;

  /**
   * Typed as the framework Switch, so the view at switchHighlight must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Switch switchHighlight;

  @NonNull
  public final TextView textS;

  @NonNull
  public final TextView tvConfirm;

  /**
   * A seek bar despite its tv prefix, so its value is read as progress rather than as text.
   */
  @NonNull
  public final AppCompatSeekBar tvPrintDensity;

  @NonNull
  public final TextView tvSTag;

  @NonNull
  public final TextView tvValue;

  /**
   * Private and reached only from bind, with parameters in the same order as bind's final call;
   * several share a type, so a reordering would still compile.
   */
  private ActivityPrintSettingsYyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homePrint, @NonNull ImageView jiaS, @NonNull ImageView jianS,
      @NonNull LinearLayout llGraffitiYy, @NonNull RadioButton rbBlankLess,
      @NonNull RadioButton rbBlankMany, @NonNull RadioButton rbBlankNormal,
      @NonNull RadioGroup rgBlankArea, @NonNull LinearLayout rlDibian,
      @NonNull Switch switchHighlight, @NonNull TextView textS, @NonNull TextView tvConfirm,
      @NonNull AppCompatSeekBar tvPrintDensity, @NonNull TextView tvSTag, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.homePrint = homePrint;
    this.jiaS = jiaS;
    this.jianS = jianS;
    this.llGraffitiYy = llGraffitiYy;
    this.rbBlankLess = rbBlankLess;
    this.rbBlankMany = rbBlankMany;
    this.rbBlankNormal = rbBlankNormal;
    this.rgBlankArea = rgBlankArea;
    this.rlDibian = rlDibian;
    this.switchHighlight = switchHighlight;
    this.textS = textS;
    this.tvConfirm = tvConfirm;
    this.tvPrintDensity = tvPrintDensity;
    this.tvSTag = tvSTag;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingsYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingsYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand if requested, so the returned root
    // is never the parent.
    View root = inflater.inflate(R.layout.activity_print_settings_yy, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingsYyBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the view that was not found.
    int id;
    // A failed lookup leaves this block early and lands on the throw below; only complete success
    // reaches the return inside.
    missingId: {
      id = R.id.home_print;
      RelativeLayout homePrint = ViewBindings.findChildViewById(rootView, id);
      if (homePrint == null) {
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

      // If the root is not a LinearLayout, this cast throws ClassCastException after home_print,
      // jia_s and jian_s have already been found.
      LinearLayout llGraffitiYy = (LinearLayout) rootView;

      id = R.id.rb_blank_less;
      RadioButton rbBlankLess = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankLess == null) {
        break missingId;
      }

      id = R.id.rb_blank_many;
      RadioButton rbBlankMany = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankMany == null) {
        break missingId;
      }

      id = R.id.rb_blank_normal;
      RadioButton rbBlankNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbBlankNormal == null) {
        break missingId;
      }

      id = R.id.rg_blank_area;
      RadioGroup rgBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (rgBlankArea == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      LinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.switchHighlight;
      Switch switchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.text_s;
      TextView textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_print_density;
      AppCompatSeekBar tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      id = R.id.tv_s_tag;
      TextView tvSTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSTag == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ActivityPrintSettingsYyBinding((LinearLayout) rootView, homePrint, jiaS, jianS,
          llGraffitiYy, rbBlankLess, rbBlankMany, rbBlankNormal, rgBlankArea, rlDibian,
          switchHighlight, textS, tvConfirm, tvPrintDensity, tvSTag, tvValue);
    }
    // Example: with rb_blank_many missing, id still equals R.id.rb_blank_many, so the message ends
    // in a resource name of the form package:id/rb_blank_many; any views missing later in the
    // order are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
