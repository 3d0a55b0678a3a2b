/*
 * Keeps direct references to the views of the activity_login layout so callers can reach them
 * without looking them up again. A caller gets an instance from one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or calls bind itself on a root that already
 * exists. bind looks up each required child by id in a fixed order, uses the root itself for the
 * field that names it, and passes everything to the private constructor, so every field of a
 * returned object is non-null. A missing child stops bind with an exception that names the first
 * missing id, and no partly filled object is ever built.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.nornenix.app.R;

/**
 * Instances cannot change after creation: every field is final and set once in the private
 * constructor, so bind is the only way to create one.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes the same cast root for
   * llLoginActivity too, so both fields hold one object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLoginIsProtocol;

  @NonNull
  public final CheckBox cbShowMailboxPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  /**
   * The four EditText fields share a type, so mixing them up in the constructor call would still
   * compile; only their argument order ties each one to its id.
   */
  @NonNull
  public final EditText etMailboxNumber;

  @NonNull
  public final EditText etMailboxPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivDeleteMailboxNumber;

  @NonNull
  public final ImageView ivDeleteMailboxPassword;

  @NonNull
  public final ImageView ivDeletePassword;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayoutCompat linearlayoutCompat;

  /**
   * Not found by id. bind fills this field with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llLoginActivity;

  @NonNull
  public final LinearLayoutCompat llMailboxLogo;

  @NonNull
  public final LinearLayoutCompat llPhoneLogo;

  /**
   * Declared as the LoginButton widget class. The view with id login_facebook_button must be of
   * that class, or bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LoginButton loginFacebookButton;

  /**
   * Held as a FrameLayout, so bind needs the view with id scrollview to be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout scrollview;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginPermissionPrivacy;

  @NonNull
  public final TextView tvLoginPermissionProtocol;

  @NonNull
  public final TextView tvMailbox;

  @NonNull
  public final TextView tvNationalRegion;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegisteredAccount;

  @NonNull
  public final TextView tvSkipLogin;

  /**
   * Declared only as View, so a view of any class with id viewPlaceHolder satisfies bind.
   */
  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private, so the only instances are those bind creates after every lookup has succeeded. It
   * stores the references and does nothing else.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbLoginIsProtocol, @NonNull CheckBox cbShowMailboxPassword,
      @NonNull CheckBox cbShowPassword, @NonNull EditText etMailboxNumber,
      @NonNull EditText etMailboxPassword, @NonNull EditText etPassword,
      @NonNull EditText etPhoneNumber, @NonNull ImageView imageview,
      @NonNull ImageView ivDeleteMailboxNumber, @NonNull ImageView ivDeleteMailboxPassword,
      @NonNull ImageView ivDeletePassword, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle, @NonNull ImageView ivQq,
      @NonNull ImageView ivWechat, @NonNull LinearLayoutCompat linearlayoutCompat,
      @NonNull LinearLayoutCompat llLoginActivity, @NonNull LinearLayoutCompat llMailboxLogo,
      @NonNull LinearLayoutCompat llPhoneLogo, @NonNull LoginButton loginFacebookButton,
      @NonNull FrameLayout scrollview, @NonNull TextView textview, @NonNull TextView tvAreaCode,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginPermissionPrivacy,
      @NonNull TextView tvLoginPermissionProtocol, @NonNull TextView tvMailbox,
      @NonNull TextView tvNationalRegion, @NonNull TextView tvPhone,
      @NonNull TextView tvRegisteredAccount, @NonNull TextView tvSkipLogin,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLoginIsProtocol = cbLoginIsProtocol;
    this.cbShowMailboxPassword = cbShowMailboxPassword;
    this.cbShowPassword = cbShowPassword;
    this.etMailboxNumber = etMailboxNumber;
    this.etMailboxPassword = etMailboxPassword;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.imageview = imageview;
    this.ivDeleteMailboxNumber = ivDeleteMailboxNumber;
    this.ivDeleteMailboxPassword = ivDeleteMailboxPassword;
    this.ivDeletePassword = ivDeletePassword;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.linearlayoutCompat = linearlayoutCompat;
    this.llLoginActivity = llLoginActivity;
    this.llMailboxLogo = llMailboxLogo;
    this.llPhoneLogo = llPhoneLogo;
    this.loginFacebookButton = loginFacebookButton;
    this.scrollview = scrollview;
    this.textview = textview;
    this.tvAreaCode = tvAreaCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginPermissionPrivacy = tvLoginPermissionPrivacy;
    this.tvLoginPermissionProtocol = tvLoginPermissionProtocol;
    this.tvMailbox = tvMailbox;
    this.tvNationalRegion = tvNationalRegion;
    this.tvPhone = tvPhone;
    this.tvRegisteredAccount = tvRegisteredAccount;
    this.tvSkipLogin = tvSkipLogin;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat so callers need no cast. It is the
   * same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not turned into LayoutParams, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_login and binds it. When attachToParent is true, parent must be non-null,
   * because the code dereferences it to add the root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent. The
    // parent is still passed so that LayoutInflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching here instead of in inflate keeps the return value as the root view that bind
    // expects. A null parent at this point throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind propagates out of inflate after the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayoutCompat with every required id beneath it; call it directly
   * when the layout was inflated elsewhere. It reports only the first missing id in lookup order:
   * if btn_login and tv_phone are both absent, only btn_login is named.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at a break it still holds the id that was not
      // found. The order of these steps therefore decides which id gets reported.
      id = R.id.btn_login;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with the right id but an incompatible class throws ClassCastException and never
      // reaches the missing-id report.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_login_is_protocol;
      CheckBox cbLoginIsProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginIsProtocol == null) {
        break missingId;
      }

      id = R.id.cb_show_mailbox_password;
      CheckBox cbShowMailboxPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowMailboxPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.et_mailbox_number;
      EditText etMailboxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMailboxNumber == null) {
        break missingId;
      }

      id = R.id.et_mailbox_password;
      EditText etMailboxPassword = ViewBindings.findChildViewById(rootView, id);
      if (etMailboxPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_delete_mailbox_number;
      ImageView ivDeleteMailboxNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMailboxNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_mailbox_password;
      ImageView ivDeleteMailboxPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMailboxPassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_password;
      ImageView ivDeletePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.linearlayoutCompat;
      LinearLayoutCompat linearlayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutCompat == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for by id. A root of any other class
      // throws ClassCastException here, after the eighteen earlier lookups have already succeeded.
      LinearLayoutCompat llLoginActivity = (LinearLayoutCompat) rootView;

      id = R.id.ll_mailbox_logo;
      LinearLayoutCompat llMailboxLogo = ViewBindings.findChildViewById(rootView, id);
      if (llMailboxLogo == null) {
        break missingId;
      }

      id = R.id.ll_phone_logo;
      LinearLayoutCompat llPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogo == null) {
        break missingId;
      }

      id = R.id.login_facebook_button;
      LoginButton loginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookButton == null) {
        break missingId;
      }

      id = R.id.scrollview;
      FrameLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_permission_privacy;
      TextView tvLoginPermissionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPermissionPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_login_permission_protocol;
      TextView tvLoginPermissionProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPermissionProtocol == null) {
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

      id = R.id.tv_registered_account;
      TextView tvRegisteredAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredAccount == null) {
        break missingId;
      }

      id = R.id.tv_skip_login;
      TextView tvSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 33 child lookups succeeded.
      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llLoginActivity. Arguments must
      // follow the constructor's parameter order exactly, because neighbours of the same type,
      // such as the ImageView or TextView runs, would compile even if swapped.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, btnLogin, cbLoginIsProtocol,
          cbShowMailboxPassword, cbShowPassword, etMailboxNumber, etMailboxPassword, etPassword,
          etPhoneNumber, imageview, ivDeleteMailboxNumber, ivDeleteMailboxPassword,
          ivDeletePassword, ivDeletePhoneNumber, ivFacebook, ivGoogle, ivQq, ivWechat,
          linearlayoutCompat, llLoginActivity, llMailboxLogo, llPhoneLogo, loginFacebookButton,
          scrollview, textview, tvAreaCode, tvForgetPassword, tvLoginPermissionPrivacy,
          tvLoginPermissionProtocol, tvMailbox, tvNationalRegion, tvPhone, tvRegisteredAccount,
          tvSkipLogin, viewPlaceHolder);
    }
    // Reached only through a break. Converts the numeric id to "package:type/entry" form, e.g.
    // com.nornenix.app:id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text plus that name, e.g. "Missing required view with ID:
    // com.nornenix.app:id/btn_login".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
