/*
 * Binds the activity_setting layout: a LinearLayout root plus eight required descendants, which
 * are three RelativeLayout rows, three ImageViews and two TextViews. Both inflate overloads pass
 * the inflated root to bind. bind checks the IDs in field order and constructs the holder only
 * when all eight are found. The first missing one ends the search and is reported through a
 * NullPointerException carrying its resource name.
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
 * ViewBinding for {@link R.layout#activity_setting}
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Same object as homeSetting, because both come from the root view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Represents 'ReDefault' RelativeLayout.
   * ID: Re_default
   */
  @NonNull
  public final RelativeLayout ReDefault;

  /**
   * Represents 'ReFont' RelativeLayout.
   * ID: Re_font
   */
  @NonNull
  public final RelativeLayout ReFont;

  /**
   * Represents 'ReNum' RelativeLayout.
   * ID: Re_num
   */
  @NonNull
  public final RelativeLayout ReNum;

  /**
   * Root view of the binding.
   * ID: home_setting
   */
  @NonNull
  public final LinearLayout homeSetting;

  /**
   * Represents an ImageView.
   * ID: more_iv2
   */
  @NonNull
  public final ImageView moreIv2;

  /**
   * Represents an ImageView.
   * ID: more_iv4
   */
  @NonNull
  public final ImageView moreIv4;

  /**
   * Represents an ImageView.
   * ID: more_iv6
   */
  @NonNull
  public final ImageView moreIv6;

  /**
   * Represents a TextView.
   * ID: tv_font
   */
  @NonNull
  public final TextView tvFont;

  /**
   * Represents a TextView in the layout.
   * ID: tv_num
   */
  @NonNull
  public final TextView tvNum;

  /**
   * Private, so every instance comes from bind with all nine views already verified non-null;
   * arguments follow field declaration order.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ReDefault,
                                 @NonNull RelativeLayout ReFont, @NonNull RelativeLayout ReNum,
                                 @NonNull LinearLayout homeSetting, @NonNull ImageView moreIv2,
                                 @NonNull ImageView moreIv4, @NonNull ImageView moreIv6,
                                 @NonNull TextView tvFont, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ReDefault = ReDefault;
    this.ReFont = ReFont;
    this.ReNum = ReNum;
    this.homeSetting = homeSetting;
    this.moreIv2 = moreIv2;
    this.moreIv4 = moreIv4;
    this.moreIv6 = moreIv6;
    this.tvFont = tvFont;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of ActivitySettingBinding.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new instance of ActivitySettingBinding.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens in addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view to the ActivitySettingBinding.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run as Re_default, Re_font, Re_num, then more_iv2, more_iv4, more_iv6, tv_font and
    // tv_num. The first null breaks out with id still set, so only the earliest missing view is
    // named even when several are absent. For example, with more_iv4 and tv_num both missing, the
    // error reports more_iv4.
    missingId: {
      id = R.id.Re_default;
      RelativeLayout ReDefault = ViewBindings.findChildViewById(rootView, id);
      if (ReDefault == null) {
        break missingId;
      }

      id = R.id.Re_font;
      RelativeLayout ReFont = ViewBindings.findChildViewById(rootView, id);
      if (ReFont == null) {
        break missingId;
      }

      id = R.id.Re_num;
      RelativeLayout ReNum = ViewBindings.findChildViewById(rootView, id);
      if (ReNum == null) {
        break missingId;
      }

      // This cast sits after three lookups, so a missing Re_ view raises the NullPointerException
      // below before a wrong root type could raise ClassCastException here.
      LinearLayout homeSetting = (LinearLayout) rootView;

      id = R.id.more_iv2;
      ImageView moreIv2 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv2 == null) {
        break missingId;
      }

      id = R.id.more_iv4;
      ImageView moreIv4 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv4 == null) {
        break missingId;
      }

      id = R.id.more_iv6;
      ImageView moreIv6 = ViewBindings.findChildViewById(rootView, id);
      if (moreIv6 == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving getRoot and homeSetting the same
      // LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, ReDefault, ReFont, ReNum,
          homeSetting, moreIv2, moreIv4, moreIv6, tvFont, tvNum);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
