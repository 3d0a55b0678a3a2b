/*
 * Connects the views of the time_layout_family layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind,
 * which searches for every required id in a fixed order and only then calls the private
 * constructor. If any id is absent, bind throws a NullPointerException that names that resource,
 * so a finished binding never holds a null field. The root must be a LinearLayout, and it is
 * exposed twice: through getRoot and through llTimeLayoutYy.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.nornenix.app.R;

public final class TimeLayoutFamilyBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as llTimeLayoutYy, because bind passes the root cast
   * for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActualTime;

  @NonNull
  public final ImageView ivTimeWhy;

  @NonNull
  public final LinearLayoutCompat llAttrs;

  @NonNull
  public final LinearLayout llAutomaticDate;

  @NonNull
  public final LinearLayout llAutomaticTime;

  /**
   * Declared as ShapeLinearLayout, so the view with id ll_create_time must be that class or a
   * subclass. Otherwise the generic lookup in bind fails with a ClassCastException on assignment,
   * not with the missing-id exception.
   */
  @NonNull
  public final ShapeLinearLayout llCreateTime;

  @NonNull
  public final LinearLayoutCompat llParentTime;

  /**
   * bind does not look this up by id; it is the root view itself, so changes made through it also
   * affect getRoot().
   */
  @NonNull
  public final LinearLayout llTimeLayoutYy;

  @NonNull
  public final RadioGroup rgTextLayout;

  @NonNull
  public final RelativeLayout rlFormatDate;

  @NonNull
  public final RelativeLayout rlFormatTime;

  @NonNull
  public final TextView tvAutomaticDate;

  @NonNull
  public final TextView tvAutomaticTime;

  @NonNull
  public final TextView tvFormatDate;

  @NonNull
  public final TextView tvFormatTime;

  @NonNull
  public final RadioButton tvStyleGroup;

  @NonNull
  public final RadioButton tvTimeGroup;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private TimeLayoutFamilyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActualTime,
      @NonNull ImageView ivTimeWhy, @NonNull LinearLayoutCompat llAttrs,
      @NonNull LinearLayout llAutomaticDate, @NonNull LinearLayout llAutomaticTime,
      @NonNull ShapeLinearLayout llCreateTime, @NonNull LinearLayoutCompat llParentTime,
      @NonNull LinearLayout llTimeLayoutYy, @NonNull RadioGroup rgTextLayout,
      @NonNull RelativeLayout rlFormatDate, @NonNull RelativeLayout rlFormatTime,
      @NonNull TextView tvAutomaticDate, @NonNull TextView tvAutomaticTime,
      @NonNull TextView tvFormatDate, @NonNull TextView tvFormatTime,
      @NonNull RadioButton tvStyleGroup, @NonNull RadioButton tvTimeGroup) {
    this.rootView = rootView;
    this.ivActualTime = ivActualTime;
    this.ivTimeWhy = ivTimeWhy;
    this.llAttrs = llAttrs;
    this.llAutomaticDate = llAutomaticDate;
    this.llAutomaticTime = llAutomaticTime;
    this.llCreateTime = llCreateTime;
    this.llParentTime = llParentTime;
    this.llTimeLayoutYy = llTimeLayoutYy;
    this.rgTextLayout = rgTextLayout;
    this.rlFormatDate = rlFormatDate;
    this.rlFormatTime = rlFormatTime;
    this.tvAutomaticDate = tvAutomaticDate;
    this.tvAutomaticTime = tvAutomaticTime;
    this.tvFormatDate = tvFormatDate;
    this.tvFormatTime = tvFormatTime;
    this.tvStyleGroup = tvStyleGroup;
    this.tvTimeGroup = tvTimeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static TimeLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater but attach is forced to false, so the parent only
   * supplies layout params; adding is then done by addView when attachToParent is set. Passing
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static TimeLayoutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_layout_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, for example one included in a larger layout, as long
   * as it contains every required id under rootView.
   */
  @NonNull
  public static TimeLayoutFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before it searches, so a break out of this labeled block leaves id
    // naming exactly the view that was not found.
    missingId: {
      id = R.id.iv_actual_time;
      ImageView ivActualTime = ViewBindings.findChildViewById(rootView, id);
      if (ivActualTime == null) {
        break missingId;
      }

      id = R.id.ivTimeWhy;
      ImageView ivTimeWhy = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeWhy == null) {
        break missingId;
      }

      id = R.id.ll_attrs;
      LinearLayoutCompat llAttrs = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_create_time;
      ShapeLinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_parent_time;
      LinearLayoutCompat llParentTime = ViewBindings.findChildViewById(rootView, id);
      if (llParentTime == null) {
        break missingId;
      }

      // No lookup happens here, so no check follows; if the root is not a LinearLayout, this cast
      // throws a ClassCastException.
      LinearLayout llTimeLayoutYy = (LinearLayout) rootView;

      id = R.id.rg_text_layout;
      RadioGroup rgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgTextLayout == null) {
        break missingId;
      }

      id = R.id.rl_format_date;
      RelativeLayout rlFormatDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFormatDate == null) {
        break missingId;
      }

      id = R.id.rl_format_time;
      RelativeLayout rlFormatTime = ViewBindings.findChildViewById(rootView, id);
      if (rlFormatTime == null) {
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

      id = R.id.tv_format_date;
      TextView tvFormatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatDate == null) {
        break missingId;
      }

      id = R.id.tv_format_time;
      TextView tvFormatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatTime == null) {
        break missingId;
      }

      id = R.id.tv_style_group;
      RadioButton tvStyleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleGroup == null) {
        break missingId;
      }

      id = R.id.tv_time_group;
      RadioButton tvTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGroup == null) {
        break missingId;
      }

      // Reached only when all sixteen id lookups have found a view.
      return new TimeLayoutFamilyBinding((LinearLayout) rootView, ivActualTime, ivTimeWhy, llAttrs,
          llAutomaticDate, llAutomaticTime, llCreateTime, llParentTime, llTimeLayoutYy, rgTextLayout,
          rlFormatDate, rlFormatTime, tvAutomaticDate, tvAutomaticTime, tvFormatDate, tvFormatTime,
          tvStyleGroup, tvTimeGroup);
    }
    // getResourceName turns the int into the full "package:type/entry" name. For example, if
    // ll_attrs is missing, the third step breaks with id still set to R.id.ll_attrs, so the
    // message ends in ":id/ll_attrs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
