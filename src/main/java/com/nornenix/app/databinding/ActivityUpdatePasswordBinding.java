/*
 * Binds the activity_update_password layout, whose root is a FrameLayout. Its button, check box,
 * three EditTexts, three ImageViews and a placeholder View become public final fields. inflate
 * builds the tree and hands the root to bind, which resolves each child in turn and throws an
 * exception naming the first id it cannot find. The root is held twice: as the private rootView
 * returned by getRoot, and as the public llUpdatePassword.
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

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRegistered;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etNewPassword1;

  @NonNull
  public final EditText etNewPassword2;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivDeleteNewPassword1;

  @NonNull
  public final ImageView ivDeleteNewPassword2;

  @NonNull
  public final ImageView ivDeleteOldPassword;

  @NonNull
  public final FrameLayout llUpdatePassword;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * bind is the only caller. The three EditTexts share a type, as do the three delete ImageViews,
   * so their argument order in bind's return must match these parameters, or fields would silently
   * point at the wrong views.
   */
  private ActivityUpdatePasswordBinding(@NonNull FrameLayout rootView, @NonNull Button btnRegistered,
      @NonNull CheckBox cbShowPassword, @NonNull EditText etNewPassword1,
      @NonNull EditText etNewPassword2, @NonNull EditText etOldPassword,
      @NonNull ImageView ivDeleteNewPassword1, @NonNull ImageView ivDeleteNewPassword2,
      @NonNull ImageView ivDeleteOldPassword, @NonNull FrameLayout llUpdatePassword,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnRegistered = btnRegistered;
    this.cbShowPassword = cbShowPassword;
    this.etNewPassword1 = etNewPassword1;
    this.etNewPassword2 = etNewPassword2;
    this.etOldPassword = etOldPassword;
    this.ivDeleteNewPassword1 = ivDeleteNewPassword1;
    this.ivDeleteNewPassword2 = ivDeleteNewPassword2;
    this.ivDeleteOldPassword = ivDeleteOldPassword;
    this.llUpdatePassword = llUpdatePassword;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; addView does it, and throws NullPointerException when
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A ViewGroup root that is not a FrameLayout passes the eight lookups before the cast, then
   * throws ClassCastException there.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_registered;
      Button btnRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistered == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password1;
      EditText etNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword1 == null) {
        break missingId;
      }

      id = R.id.et_new_password2;
      EditText etNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_new_password1;
      ImageView ivDeleteNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNewPassword1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_new_password2;
      ImageView ivDeleteNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNewPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_old_password;
      ImageView ivDeleteOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteOldPassword == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the root.
      // This is the same object later stored as rootView.
      FrameLayout llUpdatePassword = (FrameLayout) rootView;

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      return new ActivityUpdatePasswordBinding((FrameLayout) rootView, btnRegistered, cbShowPassword,
          etNewPassword1, etNewPassword2, etOldPassword, ivDeleteNewPassword1, ivDeleteNewPassword2,
          ivDeleteOldPassword, llUpdatePassword, viewPlaceHolder);
    }
    // For example, if et_old_password is missing, four lookups succeeded and id holds
    // R.id.et_old_password. The message ends with a name of the form package:id/et_old_password,
    // and the three delete icons and the placeholder are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
