/*
 * Binds the views of the activity_update_phone_number layout to typed public fields, so callers
 * reach each view without repeated lookups. Callers either call inflate, which builds the layout
 * and hands its root to bind, or call bind directly on a root they already hold. bind looks up
 * each required child by id in a fixed order. At the first one that is absent it throws a
 * NullPointerException naming that id; otherwise it passes every view to the private constructor,
 * so a returned binding never holds a null field. The root view must be a FrameLayout.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityUpdatePhoneNumberBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is the same object as llUpdatePhoneNumber,
   * because bind casts the root rather than searching for it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View Divider;

  @NonNull
  public final Button btnCarryOut;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivDeletePhoneNumber;

  @NonNull
  public final ImageView ivDeletePhoneNumber1;

  @NonNull
  public final LinearLayout llArea;

  /**
   * Holds the root itself, not a child. bind assigns the cast root view here, so this field and
   * rootView always refer to one object.
   */
  @NonNull
  public final FrameLayout llUpdatePhoneNumber;

  @NonNull
  public final LinearLayout revokeCall;

  @NonNull
  public final LinearLayout revokeCall1;

  @NonNull
  public final ImageView revokeIv;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvAreaCode1;

  @NonNull
  public final TextView tvNationalRegion;

  @NonNull
  public final TextView tvPhoneNumber1;

  @NonNull
  public final View viewPlaceHolder;

  /**
   * Private, so instances come only from bind, which has already checked every lookup result
   * against null. The constructor only stores its arguments and does no checks of its own.
   */
  private ActivityUpdatePhoneNumberBinding(@NonNull FrameLayout rootView, @NonNull View Divider,
      @NonNull Button btnCarryOut, @NonNull TextView btnGetCode, @NonNull EditText etCode,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivDeletePhoneNumber,
      @NonNull ImageView ivDeletePhoneNumber1, @NonNull LinearLayout llArea,
      @NonNull FrameLayout llUpdatePhoneNumber, @NonNull LinearLayout revokeCall,
      @NonNull LinearLayout revokeCall1, @NonNull ImageView revokeIv, @NonNull TextView tvAreaCode,
      @NonNull TextView tvAreaCode1, @NonNull TextView tvNationalRegion,
      @NonNull TextView tvPhoneNumber1, @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.btnCarryOut = btnCarryOut;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDeletePhoneNumber = ivDeletePhoneNumber;
    this.ivDeletePhoneNumber1 = ivDeletePhoneNumber1;
    this.llArea = llArea;
    this.llUpdatePhoneNumber = llUpdatePhoneNumber;
    this.revokeCall = revokeCall;
    this.revokeCall1 = revokeCall1;
    this.revokeIv = revokeIv;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaCode1 = tvAreaCode1;
    this.tvNationalRegion = tvNationalRegion;
    this.tvPhoneNumber1 = tvPhoneNumber1;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached binding. With no parent, the root gets no layout params from one and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent; with a null parent the call fails
   * at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent, and
    // bind needs that root. The parent is still passed so the root gets layout params that fit it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_update_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains the ids below, such as a root inflated elsewhere.
   * Lookups stop at the first missing id: if et_code and tv_area_code were both absent, the
   * exception would name only et_code, the earlier of the two.
   */
  @NonNull
  public static ActivityUpdatePhoneNumberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.Divider;
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id.btn_carry_out;
      Button btnCarryOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryOut == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number;
      ImageView ivDeletePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone_number1;
      ImageView ivDeletePhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      // The root fills this role, so no lookup is done. If the root is not a FrameLayout, this
      // cast throws ClassCastException before any later id such as revoke_call is checked.
      FrameLayout llUpdatePhoneNumber = (FrameLayout) rootView;

      id = R.id.revoke_call;
      LinearLayout revokeCall = ViewBindings.findChildViewById(rootView, id);
      if (revokeCall == null) {
        break missingId;
      }

      id = R.id.revoke_call1;
      LinearLayout revokeCall1 = ViewBindings.findChildViewById(rootView, id);
      if (revokeCall1 == null) {
        break missingId;
      }

      id = R.id.revoke_iv;
      ImageView revokeIv = ViewBindings.findChildViewById(rootView, id);
      if (revokeIv == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code1;
      TextView tvAreaCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode1 == null) {
        break missingId;
      }

      id = R.id.tv_national_region;
      TextView tvNationalRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalRegion == null) {
        break missingId;
      }

      id = R.id.tv_phone_number1;
      TextView tvPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the root is cast again for the rootView
      // field.
      return new ActivityUpdatePhoneNumberBinding((FrameLayout) rootView, Divider, btnCarryOut,
          btnGetCode, etCode, etPhoneNumber, ivDeletePhoneNumber, ivDeletePhoneNumber1, llArea,
          llUpdatePhoneNumber, revokeCall, revokeCall1, revokeIv, tvAreaCode, tvAreaCode1,
          tvNationalRegion, tvPhoneNumber1, viewPlaceHolder);
    }
    // Turns the numeric id into its package:type/name form, e.g. "com.nornenix.app:id/et_code", so the
    // error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required id, not that an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
