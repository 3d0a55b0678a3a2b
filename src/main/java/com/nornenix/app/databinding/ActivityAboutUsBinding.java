/*
 * Binds the activity_about_us layout to typed fields, so callers reach its views without doing
 * their own lookups. Both inflate overloads inflate the layout and hand the root to bind, and
 * callers can also call bind directly on a view already inflated from that layout. bind looks up
 * each required child by id in a fixed order, and the first one not found stops binding with a
 * NullPointerException that names its resource. The root must be a LinearLayout, and it is stored
 * both as rootView and as llAboutUs, so those two fields hold the same object.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

/**
 * Every reference is final and set once in the private constructor, so a binding keeps pointing at
 * the views of the tree it was bound to, and a fresh tree needs a new inflate or bind.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llAboutUs because bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivNext6;

  @NonNull
  public final ImageView ivNext7;

  /**
   * Filled from the id iv_next_7, which is separate from iv_next7 behind ivNext7; the trailing 1
   * keeps the two field names apart.
   */
  @NonNull
  public final ImageView ivNext71;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;

  @NonNull
  public final RelativeLayout rlLicense1;

  @NonNull
  public final RelativeLayout rlLicense2;

  @NonNull
  public final RelativeLayout rlOfficialWebsite;

  @NonNull
  public final RelativeLayout rlTestOrOnline;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFirmwareUpgrade;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vUpgradeTip;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext1,
      @NonNull ImageView ivNext2, @NonNull ImageView ivNext6, @NonNull ImageView ivNext7,
      @NonNull ImageView ivNext71, @NonNull LinearLayout llAboutUs,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlContactUs,
      @NonNull RelativeLayout rlFirmwareUpgrade, @NonNull RelativeLayout rlLicense1,
      @NonNull RelativeLayout rlLicense2, @NonNull RelativeLayout rlOfficialWebsite,
      @NonNull RelativeLayout rlTestOrOnline, @NonNull RelativeLayout rlVersion,
      @NonNull TextView tvClearCache, @NonNull TextView tvFirmwareUpgrade,
      @NonNull TextView tvVersion, @NonNull View vUpgradeTip) {
    this.rootView = rootView;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.ivNext6 = ivNext6;
    this.ivNext7 = ivNext7;
    this.ivNext71 = ivNext71;
    this.llAboutUs = llAboutUs;
    this.rlClearCache = rlClearCache;
    this.rlContactUs = rlContactUs;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.rlLicense1 = rlLicense1;
    this.rlLicense2 = rlLicense2;
    this.rlOfficialWebsite = rlOfficialWebsite;
    this.rlTestOrOnline = rlTestOrOnline;
    this.rlVersion = rlVersion;
    this.tvClearCache = tvClearCache;
    this.tvFirmwareUpgrade = tvFirmwareUpgrade;
    this.tvVersion = tvVersion;
    this.vUpgradeTip = vUpgradeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching, so the parent can still supply layout
    // parameters while the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // The root becomes the last child of parent; parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    // Delegating to bind means an inflated layout that lacks a required child fails here, with the
    // same error as a direct bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_next1;
      // findChildViewById returns null instead of throwing when no view with the id exists under
      // rootView, and that null is what sends control to the error path.
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.iv_next6;
      ImageView ivNext6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext6 == null) {
        break missingId;
      }

      id = R.id.iv_next7;
      ImageView ivNext7 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext7 == null) {
        break missingId;
      }

      id = R.id.iv_next_7;
      ImageView ivNext71 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext71 == null) {
        break missingId;
      }

      // The root itself is the about-us container, so no lookup is made and id keeps its previous
      // value; a root that is not a LinearLayout throws ClassCastException here, not the
      // missing-view error.
      LinearLayout llAboutUs = (LinearLayout) rootView;

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_contact_us;
      RelativeLayout rlContactUs = ViewBindings.findChildViewById(rootView, id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rl_firmware_upgrade;
      RelativeLayout rlFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.rl_license1;
      RelativeLayout rlLicense1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLicense1 == null) {
        break missingId;
      }

      id = R.id.rl_license2;
      RelativeLayout rlLicense2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLicense2 == null) {
        break missingId;
      }

      id = R.id.rl_official_website;
      RelativeLayout rlOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.rl_test_or_online;
      RelativeLayout rlTestOrOnline = ViewBindings.findChildViewById(rootView, id);
      if (rlTestOrOnline == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_firmware_upgrade;
      TextView tvFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_upgrade_tip;
      View vUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (vUpgradeTip == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the second cast of rootView yields the same
      // object already held in llAboutUs.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivNext1, ivNext2, ivNext6, ivNext7,
          ivNext71, llAboutUs, rlClearCache, rlContactUs, rlFirmwareUpgrade, rlLicense1, rlLicense2,
          rlOfficialWebsite, rlTestOrOnline, rlVersion, tvClearCache, tvFirmwareUpgrade, tvVersion,
          vUpgradeTip);
    }
    // Reached only through a break, with id still holding the id that failed; for example, if
    // rl_clear_cache was found but rl_contact_us was not, id is R.id.rl_contact_us.
    // getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
