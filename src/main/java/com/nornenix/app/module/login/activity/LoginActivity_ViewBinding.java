/*
 * Connects LoginActivity's view fields to its layout and sends clicks on nineteen views to its
 * single onViewClicked method; unbind undoes all of it. The constructor looks up every view by id
 * under one root. Each clickable view is also kept in a field of this object, so unbind can later
 * detach its listener. unbind works once only: it clears the target reference first, so a second
 * call throws.
 */
package com.nornenix.app.module.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

/**
 * Binds the @BindView fields and @OnClick methods of LoginActivity. ButterKnife finds this class
 * by name at run time; without it the fields stay null.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvAreaCodeView;
  private View tvPhoneView;
  private View ivDeletePhoneNumberView;
  private View ivDeletePasswordView;
  private View tvMailboxView;
  private View ivDeleteMailboxNumberView;
  private View ivDeleteMailboxPasswordView;
  private View btnLoginView;
  private View tvSkipLoginView;
  private View tvRegisteredAccountView;
  private View ivWechatView;
  private View ivQqView;
  private View ivGoogleView;
  private View ivFacebookView;
  private View loginFacebookButtonView;
  private View ivBackView;
  private View tvForgetPasswordView;
  private View tvLoginPermissionProtocolView;
  private View tvLoginPermissionPrivacyView;

  /**
   * Uses the activity window's decor view as the search root, so any view of the activity is
   * found. Call it after the content view is set, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Two lookup styles are used. findRequiredViewAsType serves views that are only fields.
   * findRequiredView followed by castView serves views that are both a field and a click target,
   * so one lookup feeds both. The quoted descriptions appear only in the exception raised for a
   * missing or wrongly typed view.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Holds each click target in turn. Its value is copied into the matching field of this object
    // before the variable is reused for the next view.
    View view;
    // Views that are fields only come first. Any id missing from the layout, or any view of
    // another class, throws here, so the layout must contain every one of them.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    target.llPhoneLogo = Utils.findRequiredViewAsType(source, R.id.ll_phone_logo, "field 'llPhoneLogo'", LinearLayoutCompat.class);
    target.llMailboxLogo = Utils.findRequiredViewAsType(source, R.id.ll_mailbox_logo, "field 'llMailboxLogo'", LinearLayoutCompat.class);
    target.etMailboxNumber = Utils.findRequiredViewAsType(source, R.id.et_mailbox_number, "field 'etMailboxNumber'", EditText.class);
    target.etMailboxPassword = Utils.findRequiredViewAsType(source, R.id.et_mailbox_password, "field 'etMailboxPassword'", EditText.class);
    target.cbShowMailboxPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_mailbox_password, "field 'cbShowMailboxPassword'", CheckBox.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.linearlayoutCompat = Utils.findRequiredViewAsType(source, R.id.linearlayoutCompat, "field 'linearlayoutCompat'", LinearLayoutCompat.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // Typed as plain View, so any view class under that id is accepted.
    target.viewPlaceHolder = Utils.findRequiredViewAsType(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'", View.class);
    target.cbLoginIsProtocol = Utils.findRequiredViewAsType(source, R.id.cb_login_is_protocol, "field 'cbLoginIsProtocol'", CheckBox.class);
    target.tvNationalRegion = Utils.findRequiredViewAsType(source, R.id.tv_national_region, "field 'tvNationalRegion'", TextView.class);
    // From here on each view is both assigned to a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, so onViewClicked must tell the targets apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber' and method 'onViewClicked'");
    target.ivDeletePhoneNumber = Utils.castView(view, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber'", ImageView.class);
    ivDeletePhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    ivDeletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mailbox, "field 'tvMailbox' and method 'onViewClicked'");
    target.tvMailbox = Utils.castView(view, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    tvMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_mailbox_number, "field 'ivDeleteMailboxNumber' and method 'onViewClicked'");
    target.ivDeleteMailboxNumber = Utils.castView(view, R.id.iv_delete_mailbox_number, "field 'ivDeleteMailboxNumber'", ImageView.class);
    ivDeleteMailboxNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_mailbox_password, "field 'ivDeleteMailboxPassword' and method 'onViewClicked'");
    target.ivDeleteMailboxPassword = Utils.castView(view, R.id.iv_delete_mailbox_password, "field 'ivDeleteMailboxPassword'", ImageView.class);
    ivDeleteMailboxPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From btn_login onwards the views are click targets only. No field of the activity is set,
    // and the description names only the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_login, "method 'onViewClicked'");
    tvSkipLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered_account, "method 'onViewClicked'");
    tvRegisteredAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google, "method 'onViewClicked'");
    ivGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and the login_facebook_button below both end in the same onViewClicked; the id is
    // all that separates them.
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onViewClicked'");
    ivFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook_button, "method 'onViewClicked'");
    loginFacebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two views are again both fields and click targets, assigned like the first group.
    view = Utils.findRequiredView(source, R.id.tv_login_permission_protocol, "field 'tvLoginPermissionProtocol' and method 'onViewClicked'");
    target.tvLoginPermissionProtocol = Utils.castView(view, R.id.tv_login_permission_protocol, "field 'tvLoginPermissionProtocol'", TextView.class);
    tvLoginPermissionProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity field is spelled tvLonginPermissionPrivacy. This class writes that field
    // directly, so renaming it in LoginActivity must be matched here and in unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_permission_privacy, "field 'tvLonginPermissionPrivacy' and method 'onViewClicked'");
    target.tvLonginPermissionPrivacy = Utils.castView(view, R.id.tv_login_permission_privacy, "field 'tvLonginPermissionPrivacy'", TextView.class);
    tvLoginPermissionPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every field and listener set by the constructor. It must be called at most once.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call stops at the check above rather than
    // touching views already released.
    this.target = null;

    // Nulls every view field the constructor set, so the activity keeps no views after unbind;
    // code reading them later gets null.
    target.tvAreaCode = null;
    target.tvPhone = null;
    target.tvMailbox = null;
    target.etPhoneNumber = null;
    target.ivDeletePhoneNumber = null;
    target.etPassword = null;
    target.cbShowPassword = null;
    target.llPhoneLogo = null;
    target.ivDeletePassword = null;
    target.llMailboxLogo = null;
    target.etMailboxNumber = null;
    target.ivDeleteMailboxNumber = null;
    target.etMailboxPassword = null;
    target.cbShowMailboxPassword = null;
    target.ivDeleteMailboxPassword = null;
    target.imageview = null;
    target.textview = null;
    target.linearlayoutCompat = null;
    target.tvBreakTitle = null;
    target.viewPlaceHolder = null;
    target.cbLoginIsProtocol = null;
    target.tvLoginPermissionProtocol = null;
    target.tvLonginPermissionPrivacy = null;
    target.tvNationalRegion = null;

    // Each kept view loses its listener before the reference is dropped, so the views no longer
    // hold the listeners that capture the activity.
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivDeletePhoneNumberView.setOnClickListener(null);
    ivDeletePhoneNumberView = null;
    ivDeletePasswordView.setOnClickListener(null);
    ivDeletePasswordView = null;
    tvMailboxView.setOnClickListener(null);
    tvMailboxView = null;
    ivDeleteMailboxNumberView.setOnClickListener(null);
    ivDeleteMailboxNumberView = null;
    ivDeleteMailboxPasswordView.setOnClickListener(null);
    ivDeleteMailboxPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSkipLoginView.setOnClickListener(null);
    tvSkipLoginView = null;
    tvRegisteredAccountView.setOnClickListener(null);
    tvRegisteredAccountView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivGoogleView.setOnClickListener(null);
    ivGoogleView = null;
    ivFacebookView.setOnClickListener(null);
    ivFacebookView = null;
    loginFacebookButtonView.setOnClickListener(null);
    loginFacebookButtonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvLoginPermissionProtocolView.setOnClickListener(null);
    tvLoginPermissionProtocolView = null;
    // The last of the nineteen click targets; after this line this object holds no views and no
    // activity.
    tvLoginPermissionPrivacyView.setOnClickListener(null);
    tvLoginPermissionPrivacyView = null;
  }
}
