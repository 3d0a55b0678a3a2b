/*
 * Links UpdatePasswordActivity's fields and its onViewClicked handler to the layout's views, and
 * removes those links in unbind. Nine views are stored in fields. Five views, the three clear
 * icons, the back icon and the submit button, also get click listeners that all call
 * onViewClicked, which switches on the clicked view's id. A missing view, or one of the wrong
 * type, fails the lookup with the quoted field description.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Each of these five holds one clickable view so that unbind can remove its listener; the
   * constructor sets them and unbind clears them.
   */
  private View view7f0801be;

  private View view7f080126;

  private View view7f080127;

  private View view7f080128;

  private View view7f0800e2;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the decor view, which holds the activity's whole content, as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    // A clear icon is both a field and a click target, so it is found once and cast to ImageView
    // for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_old_password, "field 'ivDeleteOldPassword' and method 'onViewClicked'");
    target.ivDeleteOldPassword = Utils.castView(view, R.id.iv_delete_old_password, "field 'ivDeleteOldPassword'", ImageView.class);
    view7f080126 = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    target.etNewPassword1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'etNewPassword1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_new_password1, "field 'ivDeleteNewPassword1' and method 'onViewClicked'");
    target.ivDeleteNewPassword1 = Utils.castView(view, R.id.iv_delete_new_password1, "field 'ivDeleteNewPassword1'", ImageView.class);
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_new_password2, "field 'ivDeleteNewPassword2' and method 'onViewClicked'");
    target.ivDeleteNewPassword2 = Utils.castView(view, R.id.iv_delete_new_password2, "field 'ivDeleteNewPassword2'", ImageView.class);
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The placeholder is stored as a plain View, so no type check is needed.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is only a click target and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_registered, "method 'onViewClicked'");
    view7f0800e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no views after unbinding.
    target.tvBreakTitle = null;
    target.etOldPassword = null;
    target.ivDeleteOldPassword = null;
    target.cbShowPassword = null;
    target.etNewPassword1 = null;
    target.ivDeleteNewPassword1 = null;
    target.etNewPassword2 = null;
    target.ivDeleteNewPassword2 = null;
    target.viewPlaceHolder = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
    view7f0800e2.setOnClickListener(null);
    view7f0800e2 = null;
  }
}
