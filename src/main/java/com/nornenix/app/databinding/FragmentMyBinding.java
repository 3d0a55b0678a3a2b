/*
 * Gives typed access to the fragment_my layout: eighteen views plus its LinearLayout root,
 * spanning shape views, images, layouts and text views. inflate builds the tree detached, adds it
 * to the parent when asked, and passes the root to bind. bind resolves each id in a fixed order
 * and stops at the first one not found, throwing a NullPointerException with that id's resource
 * name. The constructor runs only after all eighteen lookups succeed, and the fields are final, so
 * every public field stays non-null for the life of the binding.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;
import com.nornenix.app.R;
import com.nornenix.app.view.CircleImageView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeView from the hjq shape library; its field name keeps the capitalised form of its id,
   * UnreadNumber.
   */
  @NonNull
  public final ShapeView UnreadNumber;

  /**
   * The app's own CircleImageView; the view with id iv_center_img_head must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivCenterImgHead;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlFeedback;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout neighbours that share its prefix; this type
   * must match the view in the layout.
   */
  @NonNull
  public final LinearLayout rlFontManagement;

  @NonNull
  public final ShapeLinearLayout rlHead;

  @NonNull
  public final RelativeLayout rlLanguageManagement;

  @NonNull
  public final RelativeLayout rlMachineConnection;

  @NonNull
  public final RelativeLayout rlTeach;

  /**
   * Declared as a plain View, so any view class with id status_bar_place satisfies the lookup.
   */
  @NonNull
  public final View statusBarPlace;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ShapeView UnreadNumber,
      @NonNull CircleImageView ivCenterImgHead, @NonNull ImageView ivNews,
      @NonNull ImageView ivNext, @NonNull ImageView ivNext2, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlFeedback,
      @NonNull LinearLayout rlFontManagement, @NonNull ShapeLinearLayout rlHead,
      @NonNull RelativeLayout rlLanguageManagement, @NonNull RelativeLayout rlMachineConnection,
      @NonNull RelativeLayout rlTeach, @NonNull View statusBarPlace, @NonNull TextView tvFont,
      @NonNull TextView tvLanguage, @NonNull TextView tvLoginType,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.UnreadNumber = UnreadNumber;
    this.ivCenterImgHead = ivCenterImgHead;
    this.ivNews = ivNews;
    this.ivNext = ivNext;
    this.ivNext2 = ivNext2;
    this.ivSetting = ivSetting;
    this.rlAboutUs = rlAboutUs;
    this.rlFeedback = rlFeedback;
    this.rlFontManagement = rlFontManagement;
    this.rlHead = rlHead;
    this.rlLanguageManagement = rlLanguageManagement;
    this.rlMachineConnection = rlMachineConnection;
    this.rlTeach = rlTeach;
    this.statusBarPlace = statusBarPlace;
    this.tvFont = tvFont;
    this.tvLanguage = tvLanguage;
    this.tvLoginType = tvLoginType;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.UnreadNumber;
      // findChildViewById returns whatever type the variable declares without checking it. A
      // wrongly typed view therefore fails with ClassCastException at the assignment, not with the
      // missing-view error.
      ShapeView UnreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (UnreadNumber == null) {
        break missingId;
      }

      id = R.id.iv_center_img_head;
      CircleImageView ivCenterImgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImgHead == null) {
        break missingId;
      }

      id = R.id.ivNews;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_next2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_font_management;
      // If the view with id rl_font_management were a RelativeLayout, this line would throw
      // ClassCastException, because the variable is a LinearLayout.
      LinearLayout rlFontManagement = ViewBindings.findChildViewById(rootView, id);
      if (rlFontManagement == null) {
        break missingId;
      }

      id = R.id.rl_head;
      ShapeLinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_language_management;
      RelativeLayout rlLanguageManagement = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageManagement == null) {
        break missingId;
      }

      id = R.id.rl_machine_connection;
      RelativeLayout rlMachineConnection = ViewBindings.findChildViewById(rootView, id);
      if (rlMachineConnection == null) {
        break missingId;
      }

      id = R.id.rl_teach;
      RelativeLayout rlTeach = ViewBindings.findChildViewById(rootView, id);
      if (rlTeach == null) {
        break missingId;
      }

      id = R.id.status_bar_place;
      View statusBarPlace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlace == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root cast is the only step after the eighteen lookups that can still fail; it needs
      // the layout's top element to be a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, UnreadNumber, ivCenterImgHead, ivNews,
          ivNext, ivNext2, ivSetting, rlAboutUs, rlFeedback, rlFontManagement, rlHead,
          rlLanguageManagement, rlMachineConnection, rlTeach, statusBarPlace, tvFont, tvLanguage,
          tvLoginType, tvPhoneNumber);
    }
    // id is overwritten before each lookup, so it names exactly the view whose search failed. A
    // layout lacking only tv_phone_number passes seventeen checks and is reported as
    // tv_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
