/*
 * Holds typed references to the views of the activity_register layout, so callers reach its phone
 * and mailbox registration fields without repeated id lookups. The static inflate methods build
 * the layout and pass its root to bind. bind finds each required child by id and hands them all to
 * the private constructor in one call. A binding therefore exists only with every reference
 * filled; if any view is absent, bind throws instead of returning a partial object. The
 * LinearLayout root doubles as the llRegister field.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * Every field is final and set once in the constructor, so an instance keeps the view objects that
 * existed when bind ran.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnGetMailboxRegisterCode;

  @NonNull
  public final Button btnRegistered;

  @NonNull
  public final CheckBox cbIsProtocol;

  @NonNull
  public final CheckBox cbShowMailboxRegisterPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMailboxRegisterCode;

  @NonNull
  public final EditText etMailboxRegisterNumber;

  @NonNull
  public final EditText etMailboxRegisterPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDeleteMailboxNumber;

  @NonNull
  public final ImageView ivDeleteMailboxRegisterPassword;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  @NonNull
  public final ImageView ivDeleteRegisterPhonePassword;

  @NonNull
  public final LinearLayoutCompat llMailboxRegister;

  @NonNull
  public final LinearLayoutCompat llPhoneRegister;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView passwordRule;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvNationalRegion;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView tvRegisterMailbox;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private so that bind is the only source of instances, and bind calls it only after every child
   * lookup has returned non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull TextView btnGetMailboxRegisterCode, @NonNull Button btnRegistered,
      @NonNull CheckBox cbIsProtocol, @NonNull CheckBox cbShowMailboxRegisterPassword,
      @NonNull CheckBox cbShowPassword, @NonNull EditText etCode,
      @NonNull EditText etMailboxRegisterCode, @NonNull EditText etMailboxRegisterNumber,
      @NonNull EditText etMailboxRegisterPassword, @NonNull EditText etPassword,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivDeleteMailboxNumber,
      @NonNull ImageView ivDeleteMailboxRegisterPassword, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull ImageView ivDeleteRegisterPhonePassword,
      @NonNull LinearLayoutCompat llMailboxRegister, @NonNull LinearLayoutCompat llPhoneRegister,
      @NonNull LinearLayout llRegister, @NonNull TextView passwordRule,
      @NonNull TextView tvAreaCode, @NonNull TextView tvNationalRegion,
      @NonNull TextView tvProtocol1, @NonNull TextView tvProtocol2,
      @NonNull TextView tvRegisterMailbox, @NonNull TextView tvRegisterPhone,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnGetMailboxRegisterCode = btnGetMailboxRegisterCode;
    this.btnRegistered = btnRegistered;
    this.cbIsProtocol = cbIsProtocol;
    this.cbShowMailboxRegisterPassword = cbShowMailboxRegisterPassword;
    this.cbShowPassword = cbShowPassword;
    this.etCode = etCode;
    this.etMailboxRegisterCode = etMailboxRegisterCode;
    this.etMailboxRegisterNumber = etMailboxRegisterNumber;
    this.etMailboxRegisterPassword = etMailboxRegisterPassword;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeleteMailboxNumber = ivDeleteMailboxNumber;
    this.ivDeleteMailboxRegisterPassword = ivDeleteMailboxRegisterPassword;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.ivDeleteRegisterPhonePassword = ivDeleteRegisterPhonePassword;
    this.llMailboxRegister = llMailboxRegister;
    this.llPhoneRegister = llPhoneRegister;
    this.llRegister = llRegister;
    this.passwordRule = passwordRule;
    this.tvAreaCode = tvAreaCode;
    this.tvNationalRegion = tvNationalRegion;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvRegisterMailbox = tvRegisterMailbox;
    this.tvRegisterPhone = tvRegisterPhone;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent-generated params and
   * the caller must attach the root itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent only
    // supplies matching layout params, and attachment happens separately below, so the
    // LayoutInflater call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView runs on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Checking the freshly inflated tree here makes a layout lacking any required id fail at
    // inflation rather than at first use.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the casts below throw ClassCastException, and every
   * looked-up id must exist beneath it.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks to the error code after this block; only a run where every lookup
    // succeeds reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found. For example, if every view up to et_password exists but et_phone_number does
      // not, id is R.id.et_phone_number when control leaves the block. Because lookups run in this
      // fixed order, only the first missing view is reported.
      id = R.id.btn_get_code;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches.
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_get_mailbox_register_code;
      TextView btnGetMailboxRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMailboxRegisterCode == null) {
        break missingId;
      }

      id = R.id.btn_registered;
      Button btnRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistered == null) {
        break missingId;
      }

      id = R.id.cb_is_protocol;
      CheckBox cbIsProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbIsProtocol == null) {
        break missingId;
      }

      id = R.id.cb_show_mailbox_register_password;
      CheckBox cbShowMailboxRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowMailboxRegisterPassword == null) {
        break missingId;
      }

      id = R.id.cb_show_password;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mailbox_register_code;
      EditText etMailboxRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (etMailboxRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_mailbox_register_number;
      EditText etMailboxRegisterNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMailboxRegisterNumber == null) {
        break missingId;
      }

      id = R.id.et_mailbox_register_password;
      EditText etMailboxRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etMailboxRegisterPassword == null) {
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

      id = R.id.iv_delete_mailbox_number;
      ImageView ivDeleteMailboxNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMailboxNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_mailbox_register_password;
      ImageView ivDeleteMailboxRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMailboxRegisterPassword == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_register_phone_password;
      ImageView ivDeleteRegisterPhonePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRegisterPhonePassword == null) {
        break missingId;
      }

      id = R.id.ll_mailbox_register;
      LinearLayoutCompat llMailboxRegister = ViewBindings.findChildViewById(rootView, id);
      if (llMailboxRegister == null) {
        break missingId;
      }

      id = R.id.ll_phone_register;
      LinearLayoutCompat llPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneRegister == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, since the search used elsewhere only
      // examines views beneath the root. This step cannot fail for a missing id, only with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llRegister = (LinearLayout) rootView;

      id = R.id.password_rule;
      TextView passwordRule = ViewBindings.findChildViewById(rootView, id);
      if (passwordRule == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_national_region;
      TextView tvNationalRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalRegion == null) {
        break missingId;
      }

      id = R.id.tv_protocol1;
      TextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tv_protocol2;
      TextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      id = R.id.tv_register_mailbox;
      TextView tvRegisterMailbox = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterMailbox == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is passed twice, as rootView
      // and as llRegister.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnGetCode,
          btnGetMailboxRegisterCode, btnRegistered, cbIsProtocol, cbShowMailboxRegisterPassword,
          cbShowPassword, etCode, etMailboxRegisterCode, etMailboxRegisterNumber,
          etMailboxRegisterPassword, etPassword, etPhoneNumber, ivDeleteMailboxNumber,
          ivDeleteMailboxRegisterPassword, ivDeletePhoneNumber, ivDeleteRegisterPhonePassword,
          llMailboxRegister, llPhoneRegister, llRegister, passwordRule, tvAreaCode,
          tvNationalRegion, tvProtocol1, tvProtocol2, tvRegisterMailbox, tvRegisterPhone,
          viewPlaceHolder);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an empty
    // field. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
