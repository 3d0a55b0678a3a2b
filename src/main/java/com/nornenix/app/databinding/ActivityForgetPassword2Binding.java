/*
 * Binds the second password reset layout, whose root is a FrameLayout, to typed fields for two
 * password inputs, their two delete icons, a show-password checkbox, a submit button and a
 * placeholder view. Either inflate overload builds the tree from
 * R.layout.activity_forget_password2 and hands the root to bind. bind fills the fields in a fixed
 * order, stops at the first id it cannot find, and reports that id in a NullPointerException. The
 * root is kept twice: privately for getRoot and publicly as llForgetPassword2.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityForgetPassword2Binding implements ViewBinding {
  /**
   * Same object as llForgetPassword2; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnForgetPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivDeletePassword2;

  @NonNull
  public final FrameLayout llForgetPassword2;

  /**
   * Typed as plain View, so any widget class under viewPlaceHolder satisfies bind.
   */
  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private so every instance comes from bind, which has already confirmed that each view exists.
   */
  private ActivityForgetPassword2Binding(@NonNull FrameLayout rootView,
      @NonNull Button btnForgetPassword, @NonNull CheckBox cbShowPassword,
      @NonNull EditText etPassword, @NonNull EditText etPassword2,
      @NonNull ImageView ivDeletePassword, @NonNull ImageView ivDeletePassword2,
      @NonNull FrameLayout llForgetPassword2, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.cbShowPassword = cbShowPassword;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivDeletePassword = ivDeletePassword;
    this.ivDeletePassword2 = ivDeletePassword2;
    this.llForgetPassword2 = llForgetPassword2;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only provides layout parameters, and a true attachToParent
    // then adds the view by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the first missing view;
    // if et_password2 is absent, for example, the message names et_password2 even though later
    // views were never checked.
    missingId: {
      id = R.id.btn_forget_password;
      Button btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_password;
      ImageView ivDeletePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_password2;
      ImageView ivDeletePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePassword2 == null) {
        break missingId;
      }

      // The root itself, cast after six lookups; id still holds iv_delete_password2, but no break
      // follows the cast, so that stale value is never reported.
      FrameLayout llForgetPassword2 = (FrameLayout) rootView;

      id = R.id.viewPlaceHolder;
      // Only this lookup accepts any View subclass; the typed lookups above throw
      // ClassCastException when their id points at a different widget class.
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityForgetPassword2Binding((FrameLayout) rootView, btnForgetPassword,
          cbShowPassword, etPassword, etPassword2, ivDeletePassword, ivDeletePassword2,
          llForgetPassword2, viewPlaceHolder);
    }
    // Converts the numeric id left by the break into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
