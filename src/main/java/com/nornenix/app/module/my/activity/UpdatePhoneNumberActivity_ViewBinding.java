/*
 * Connects the views of UpdatePhoneNumberActivity's layout to its fields and click handler, then
 * releases them again. The constructor looks up each view by id and stores it on the activity. For
 * five views it also installs a debouncing listener that forwards to the activity's single
 * onViewClicked, and keeps those five views here so unbind can detach their listeners. unbind is
 * meant to run once after construction: it clears the activity's view fields and all five
 * listeners, and a second call throws.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class UpdatePhoneNumberActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNumberActivity target;

  private View view7f080720;

  private View view7f0802ae;

  private View view7f0800d2;

  private View view7f0800ea;

  private View view7f080293;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public UpdatePhoneNumberActivity_ViewBinding(UpdatePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneNumberActivity_ViewBinding(final UpdatePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup fails with an exception if the id is absent from the source
    // tree, so a layout change that drops one of these ids breaks binding for the whole screen.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_national_region, "field 'tvNationalRegion' and method 'onViewClicked'");
    target.tvNationalRegion = Utils.castView(view, R.id.tv_national_region, "field 'tvNationalRegion'", TextView.class);
    view7f080720 = view;
    // All five clickable views forward to the same onViewClicked, which therefore has to tell them
    // apart by the clicked view's id; DebouncingOnClickListener drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber' and method 'onViewClicked'");
    target.ivDeletePhoneNumber = Utils.castView(view, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber'", ImageView.class);
    view7f0802ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_carry_out, "field 'btnCarryOut' and method 'onViewClicked'");
    target.btnCarryOut = Utils.castView(view, R.id.btn_carry_out, "field 'btnCarryOut'", Button.class);
    view7f0800d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    target.revoke_call1 = Utils.findRequiredViewAsType(source, R.id.revoke_call1, "field 'revoke_call1'", LinearLayout.class);
    target.revoke_call = Utils.findRequiredViewAsType(source, R.id.revoke_call, "field 'revoke_call'", LinearLayout.class);
    target.revoke_iv = Utils.findRequiredViewAsType(source, R.id.revoke_iv, "field 'revoke_iv'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number1, "field 'tvPhoneNumber'", TextView.class);
    target.tvAreaCode1 = Utils.findRequiredViewAsType(source, R.id.tv_area_code1, "field 'tvAreaCode1'", TextView.class);
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    // The back view is wired only for clicks and is not stored on the activity, so this class
    // holds the only reference needed to detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneNumberActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.tvNationalRegion = null;
    target.etPhoneNumber = null;
    target.ivDeletePhoneNumber = null;
    target.tvAreaCode = null;
    target.btnCarryOut = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.ll_area = null;
    target.revoke_call1 = null;
    target.revoke_call = null;
    target.revoke_iv = null;
    target.tvPhoneNumber = null;
    target.tvAreaCode1 = null;
    target.viewPlaceHolder = null;

    // Listeners are removed because each anonymous listener holds the activity as target, and
    // leaving them on the views would keep the activity reachable.
    view7f080720.setOnClickListener(null);
    view7f080720 = null;
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f080293.setOnClickListener(null);
    view7f080293 = null;
  }
}
