/*
 * Binds the inflated fragment_history_recording layout to a search icon, a radio group with two
 * radio buttons, an administration text view and a view pager. Both inflate overloads build the
 * view and pass it to bind. bind looks up each child by id and throws on the first one that is
 * absent, so every binding that is built is complete. The fields are final and public, and the
 * root is exposed through getRoot.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.nornenix.app.R;

public final class FragmentHistoryRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchLabel;

  @NonNull
  public final RadioButton rbHistoryButton1;

  @NonNull
  public final RadioButton rbHistoryButton2;

  @NonNull
  public final RadioGroup rgHistoryGroup;

  @NonNull
  public final TextView tvAdministration;

  @NonNull
  public final ViewPager vpViewPager;

  /**
   * The two RadioButton arguments share a type, so swapping them in the call from bind would
   * compile but exchange the buttons.
   */
  private FragmentHistoryRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearchLabel, @NonNull RadioButton rbHistoryButton1,
      @NonNull RadioButton rbHistoryButton2, @NonNull RadioGroup rgHistoryGroup,
      @NonNull TextView tvAdministration, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.ivSearchLabel = ivSearchLabel;
    this.rbHistoryButton1 = rbHistoryButton1;
    this.rbHistoryButton2 = rbHistoryButton2;
    this.rgHistoryGroup = rgHistoryGroup;
    this.tvAdministration = tvAdministration;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored. The host attaches this view; the
    // other fields lie below it.
    return rootView;
  }

  @NonNull
  public static FragmentHistoryRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root's XML layout params are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does, and only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryRecordingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is fixed: search icon, first button, second button, group, text view, pager.
    // Each step records its id first, so a break leaves id on the first view that was absent.
    missingId: {
      id = R.id.iv_search_label;
      // Returns null when no view under rootView has this id, which triggers the break.
      ImageView ivSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLabel == null) {
        break missingId;
      }

      id = R.id.rb_history_button1;
      RadioButton rbHistoryButton1 = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryButton1 == null) {
        break missingId;
      }

      id = R.id.rb_history_button2;
      RadioButton rbHistoryButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rbHistoryButton2 == null) {
        break missingId;
      }

      id = R.id.rg_history_group;
      RadioGroup rgHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgHistoryGroup == null) {
        break missingId;
      }

      id = R.id.tv_administration;
      TextView tvAdministration = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministration == null) {
        break missingId;
      }

      id = R.id.vp_view_pager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentHistoryRecordingBinding((LinearLayout) rootView, ivSearchLabel,
          rbHistoryButton1, rbHistoryButton2, rgHistoryGroup, tvAdministration, vpViewPager);
    }
    // Example: if rb_history_button1 is found but rb_history_button2 is not, id holds
    // R.id.rb_history_button2. The message then names it in package:id/rb_history_button2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
