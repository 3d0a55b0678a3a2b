/*
 * Binds ForgetPasswordActivity's annotated fields to views found by id and attaches click
 * listeners that forward to its onViewClicked, then undoes both in unbind. Each clickable view is
 * also kept in a private field so that unbind can remove its listener. Binding needs the layout to
 * exist already, and unbind may run only once.
 */
package com.nornenix.app.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewNationalRegion;
  private View viewAreaCode;
  private View viewDeletePhoneNumber;
  private View viewGetCode;
  private View viewPhone;
  private View viewMailbox;
  private View viewBack;
  private View viewNextStep;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
   * names the field or method in that error. Every listener is a ButterKnife debouncing listener,
   * which ignores rapid repeat clicks, and each passes the clicked view to target.onViewClicked.
   */
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_national_region, "field 'tvNationalRegion' and method 'onViewClicked'");
    target.tvNationalRegion = Utils.castView(view, R.id.tv_national_region, "field 'tvNationalRegion'", TextView.class);
    viewNationalRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber' and method 'onViewClicked'");
    target.ivDeletePhoneNumber = Utils.castView(view, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber'", ImageView.class);
    viewDeletePhoneNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mailbox, "field 'tv_mailbox' and method 'onViewClicked'");
    target.tv_mailbox = Utils.castView(view, R.id.tv_mailbox, "field 'tv_mailbox'", TextView.class);
    viewMailbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Divider and viewPlaceHolder are used only for visibility and layout size, so they are bound
    // as plain View with no cast.
    target.Divider = Utils.findRequiredView(source, R.id.Divider, "field 'Divider'");
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    // iv_back and btn_next_step have no field in the activity; only their click handling is bound,
    // and the private references here are the only ones kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears target first so a second call throws instead of working on fields that are already
   * null. It then nulls every bound field and removes each listener, so the views no longer reach
   * the activity.
   */
  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so its code must not touch them after
    // unbinding.
    target.tvBreakTitle = null;
    target.tvNationalRegion = null;
    target.tvAreaCode = null;
    target.etPhoneNumber = null;
    target.ivDeletePhoneNumber = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tv_phone = null;
    target.tv_mailbox = null;
    target.Divider = null;
    target.viewPlaceHolder = null;

    viewNationalRegion.setOnClickListener(null);
    viewNationalRegion = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewDeletePhoneNumber.setOnClickListener(null);
    viewDeletePhoneNumber = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewMailbox.setOnClickListener(null);
    viewMailbox = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
