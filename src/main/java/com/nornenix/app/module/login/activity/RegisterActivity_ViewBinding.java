/*
 * Looks up the registration screen's views in a given root view and stores them in the
 * RegisterActivity fields. It also gives fourteen clickable views one shared click route, so each
 * click calls target.onViewClicked with the clicked view, and that method must tell them apart by
 * id. The constructor binds everything in one pass. unbind reverses it: it nulls the activity's
 * view fields and removes the listeners held in this object's own View fields. Binding must come
 * after the layout is inflated, and unbind can run only once per instance.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared in unbind, and unbind uses its
   * null value to detect a second call.
   */
  private RegisterActivity target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can remove its listener
   * later.
   */
  private View ivDeletePhoneNumberView;

  private View ivDeleteRegisterPhonePasswordView;

  private View tvNationalRegionView;

  private View tvAreaCodeView;

  private View btnGetCodeView;

  private View btnGetMailboxRegisterCodeView;

  private View tvProtocol1View;

  private View tvProtocol2View;

  private View tvRegisterPhoneView;

  private View tvRegisterMailboxView;

  private View ivDeleteMailboxNumberView;

  private View ivDeleteMailboxRegisterPasswordView;

  private View ivBackView;

  private View btnRegisteredView;

  /**
   * Binds against the activity's window decor view, so every id below must exist somewhere in the
   * window's hierarchy, which holds only once the content view has been set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when an id is missing, using the quoted description
   * in the message. A failure stops binding at that point, and the fields already assigned on
   * target stay assigned.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: the view is found untyped, cast for the target field when
    // one exists, remembered in a private field, and then given a listener.
    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber' and method 'onViewClicked'");
    // castView throws if the view under this id is not an ImageView, so a change of widget type in
    // the layout fails at bind time rather than later.
    target.ivDeletePhoneNumber = Utils.castView(view, R.id.iv_delete_phone_number, "field 'ivDeletePhoneNumber'", ImageView.class);
    ivDeletePhoneNumberView = view;
    // The debouncing listener drops clicks from any of these listeners that arrive before the main
    // thread has re-enabled clicking after the previous one. A fast double tap on btn_get_code,
    // for example, calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_register_phone_password, "field 'ivDeleteRgeisterPhonePassword' and method 'onViewClicked'");
    target.ivDeleteRgeisterPhonePassword = Utils.castView(view, R.id.iv_delete_register_phone_password, "field 'ivDeleteRgeisterPhonePassword'", ImageView.class);
    ivDeleteRegisterPhonePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cbShowPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_national_region, "field 'tvNationalRegion' and method 'onViewClicked'");
    target.tvNationalRegion = Utils.castView(view, R.id.tv_national_region, "field 'tvNationalRegion'", TextView.class);
    tvNationalRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbIsProtocol = Utils.findRequiredViewAsType(source, R.id.cb_is_protocol, "field 'cbIsProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_mailbox_register_code, "field 'btnGetMailboxRegisterCode' and method 'onViewClicked'");
    target.btnGetMailboxRegisterCode = Utils.castView(view, R.id.btn_get_mailbox_register_code, "field 'btnGetMailboxRegisterCode'", TextView.class);
    btnGetMailboxRegisterCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etMailboxRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_mailbox_register_code, "field 'etMailboxRegisterCode'", EditText.class);
    // These two fields are spelled with underscores (tv_protocol1, tv_protocol2), and the
    // description strings use the same spelling.
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "field 'tv_protocol1' and method 'onViewClicked'");
    target.tv_protocol1 = Utils.castView(view, R.id.tv_protocol1, "field 'tv_protocol1'", TextView.class);
    tvProtocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "field 'tv_protocol2' and method 'onViewClicked'");
    target.tv_protocol2 = Utils.castView(view, R.id.tv_protocol2, "field 'tv_protocol2'", TextView.class);
    tvProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_phone, "field 'tvRegisterPhone' and method 'onViewClicked'");
    target.tvRegisterPhone = Utils.castView(view, R.id.tv_register_phone, "field 'tvRegisterPhone'", TextView.class);
    tvRegisterPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_mailbox, "field 'tvRegisterMailbox' and method 'onViewClicked'");
    target.tvRegisterMailbox = Utils.castView(view, R.id.tv_register_mailbox, "field 'tvRegisterMailbox'", TextView.class);
    tvRegisterMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The phone and mailbox forms are separate containers, and both are bound here whichever one
    // is visible.
    target.llPhoneRegister = Utils.findRequiredViewAsType(source, R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayoutCompat.class);
    target.llMailboxRegister = Utils.findRequiredViewAsType(source, R.id.ll_mailbox_register, "field 'llMailboxRegister'", LinearLayoutCompat.class);
    target.etMailboxRegisterNumber = Utils.findRequiredViewAsType(source, R.id.et_mailbox_register_number, "field 'etMailboxRegisterNumber'", EditText.class);
    target.etMailboxRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_mailbox_register_password, "field 'etMailboxRegisterPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_mailbox_number, "field 'ivDeleteMailboxNumber' and method 'onViewClicked'");
    target.ivDeleteMailboxNumber = Utils.castView(view, R.id.iv_delete_mailbox_number, "field 'ivDeleteMailboxNumber'", ImageView.class);
    ivDeleteMailboxNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_mailbox_register_password, "field 'ivDeleteMailboxRegisterPassword' and method 'onViewClicked'");
    target.ivDeleteMailboxRegisterPassword = Utils.castView(view, R.id.iv_delete_mailbox_register_password, "field 'ivDeleteMailboxRegisterPassword'", ImageView.class);
    ivDeleteMailboxRegisterPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbShowMailboxRegisterPassword = Utils.findRequiredViewAsType(source, R.id.cb_show_mailbox_register_password, "field 'cbShowMailboxRegisterPassword'", CheckBox.class);
    target.passwordRule = Utils.findRequiredViewAsType(source, R.id.password_rule, "field 'passwordRule'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under viewPlaceHolder is accepted.
    target.viewPlaceHolder = Utils.findRequiredView(source, R.id.viewPlaceHolder, "field 'viewPlaceHolder'");
    // iv_back and btn_registered bind only the click method and have no field on target, so
    // ivBackView and btnRegisteredView are the only references to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registered, "method 'onViewClicked'");
    btnRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any other work, so a second unbind finds null and
    // throws instead of touching released views.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references. Activity code that reads these
    // fields after unbind will see null.
    target.tvBreakTitle = null;
    target.etPhoneNumber = null;
    target.ivDeletePhoneNumber = null;
    target.etPassword = null;
    target.ivDeleteRgeisterPhonePassword = null;
    target.cbShowPassword = null;
    target.tvNationalRegion = null;
    target.cbIsProtocol = null;
    target.tvAreaCode = null;
    target.btnGetCode = null;
    target.btnGetMailboxRegisterCode = null;
    target.etCode = null;
    target.etMailboxRegisterCode = null;
    target.tv_protocol1 = null;
    target.tv_protocol2 = null;
    target.tvRegisterPhone = null;
    target.tvRegisterMailbox = null;
    target.llPhoneRegister = null;
    target.llMailboxRegister = null;
    target.etMailboxRegisterNumber = null;
    target.etMailboxRegisterPassword = null;
    target.ivDeleteMailboxNumber = null;
    target.ivDeleteMailboxRegisterPassword = null;
    target.cbShowMailboxRegisterPassword = null;
    target.passwordRule = null;
    target.viewPlaceHolder = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target; the View field is then nulled as well.
    ivDeletePhoneNumberView.setOnClickListener(null);
    ivDeletePhoneNumberView = null;
    ivDeleteRegisterPhonePasswordView.setOnClickListener(null);
    ivDeleteRegisterPhonePasswordView = null;
    tvNationalRegionView.setOnClickListener(null);
    tvNationalRegionView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnGetMailboxRegisterCodeView.setOnClickListener(null);
    btnGetMailboxRegisterCodeView = null;
    tvProtocol1View.setOnClickListener(null);
    tvProtocol1View = null;
    tvProtocol2View.setOnClickListener(null);
    tvProtocol2View = null;
    tvRegisterPhoneView.setOnClickListener(null);
    tvRegisterPhoneView = null;
    tvRegisterMailboxView.setOnClickListener(null);
    tvRegisterMailboxView = null;
    ivDeleteMailboxNumberView.setOnClickListener(null);
    ivDeleteMailboxNumberView = null;
    ivDeleteMailboxRegisterPasswordView.setOnClickListener(null);
    ivDeleteMailboxRegisterPasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRegisteredView.setOnClickListener(null);
    btnRegisteredView = null;
  }
}
