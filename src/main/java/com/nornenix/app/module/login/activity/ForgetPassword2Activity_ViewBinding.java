/*
 * Binds ForgetPassword2Activity's layout into the activity's fields and routes clicks on four
 * views (the two clear icons, the back arrow and the submit button) to its single
 * onViewClicked(View) handler. The views with listeners are kept here so unbind() can detach them;
 * unbind() nulls the seven bound fields and may be called only once.
 */
package com.nornenix.app.module.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class ForgetPassword2Activity_ViewBinding implements Unbinder {
  private ForgetPassword2Activity target;

  private View ivDeletePasswordView;

  private View ivDeletePassword2View;

  private View ivBackView;

  private View btnForgetPasswordView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public ForgetPassword2Activity_ViewBinding(ForgetPassword2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassword2Activity_ViewBinding(final ForgetPassword2Activity target,
      View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A missing id makes the lookup throw and castView requires an ImageView, so layout mismatches
    // fail at bind time.
    view = Utils.findRequiredView(source, R.id.iv_delete_password, "field 'ivDeletePassword' and method 'onViewClicked'");
    target.ivDeletePassword = Utils.castView(view, R.id.iv_delete_password, "field 'ivDeletePassword'", ImageView.class);
    ivDeletePasswordView = view;
    // Each listener goes through the debouncing base class, so rapid repeat clicks are dropped
    // before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_password2, "field 'ivDeletePassword2' and method 'onViewClicked'");
    target.ivDeletePassword2 = Utils.castView(view, R.id.iv_delete_password2, "field 'ivDeletePassword2'", ImageView.class);
    ivDeletePassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    // The back arrow and submit button only get listeners; the activity holds no field for them,
    // so these local fields are the only references unbind() has.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onViewClicked'");
    btnForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared first, so a second unbind() finds null and throws
    // IllegalStateException.
    ForgetPassword2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.etPassword = null;
    target.ivDeletePassword = null;
    target.cbShowPassword = null;
    target.etPassword2 = null;
    target.ivDeletePassword2 = null;
    target.viewPlaceHolder = null;

    // Removing the listeners drops each listener's captured reference to the activity.
    ivDeletePasswordView.setOnClickListener(null);
    ivDeletePasswordView = null;
    ivDeletePassword2View.setOnClickListener(null);
    ivDeletePassword2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
  }
}
