/*
 * Binds the first password reset layout to typed fields for phone and code inputs, a code button,
 * a next-step button, a delete icon, several text labels, a divider and a placeholder. Either
 * inflate overload builds the tree from R.layout.activity_forget_password and passes its root to
 * bind. bind looks up eleven ids in a fixed order and throws NullPointerException naming the first
 * one it cannot find, so an instance exists only when every view is present. The root LinearLayout
 * serves both as getRoot's value and as the public llForgetPassword field.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Same object as llForgetPassword; held privately so getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under the Divider id is accepted, as with
   * viewPlaceHolder.
   */
  @NonNull
  public final View Divider;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under btn_get_code, while
   * btnNextStep must be a Button.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  @NonNull
  public final LinearLayout llForgetPassword;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvMailbox;

  @NonNull
  public final TextView tvNationalRegion;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private so callers must go through bind, which guarantees each argument is non-null.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull View Divider,
      @NonNull TextView btnGetCode, @NonNull Button btnNextStep, @NonNull EditText etCode,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull LinearLayout llForgetPassword, @NonNull TextView tvAreaCode,
      @NonNull TextView tvMailbox, @NonNull TextView tvNationalRegion, @NonNull TextView tvPhone,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.btnGetCode = btnGetCode;
    this.btnNextStep = btnNextStep;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.llForgetPassword = llForgetPassword;
    this.tvAreaCode = tvAreaCode;
    this.tvMailbox = tvMailbox;
    this.tvNationalRegion = tvNationalRegion;
    this.tvPhone = tvPhone;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, leaving the root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false; when attachToParent is true the view is added below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because each step assigns id before searching, a break leaves id naming the first missing
    // view in this order: Divider first, viewPlaceHolder last.
    missingId: {
      id = R.id.Divider;
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      // A view under this id that is not a TextView fails with ClassCastException on assignment
      // rather than the missing-id message.
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      // The root itself, not a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here; no break follows, so the id left from the previous lookup is
      // never reported.
      LinearLayout llForgetPassword = (LinearLayout) rootView;

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_mailbox;
      TextView tvMailbox = ViewBindings.findChildViewById(rootView, id);
      if (tvMailbox == null) {
        break missingId;
      }

      id = R.id.tv_national_region;
      TextView tvNationalRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalRegion == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, Divider, btnGetCode,
          btnNextStep, etCode, etPhoneNumber, ivDeletePhoneNumber, llForgetPassword, tvAreaCode,
          tvMailbox, tvNationalRegion, tvPhone, viewPlaceHolder);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
