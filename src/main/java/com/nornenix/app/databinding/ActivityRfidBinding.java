/*
 * Holds typed references to the views of the activity_rfid layout. The layout is built by
 * inflating it and passing the root to bind, which looks up six child views by id and creates the
 * binding only if all are present. The LinearLayout root is also exposed as llRfid.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityRfidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianXDibian;

  @NonNull
  public final LinearLayout llRfid;

  @NonNull
  public final LinearLayout rlFeedDistance;

  @NonNull
  public final TextView textXDibian;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvToAntenna;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityRfidBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiaXDibian,
      @NonNull ImageView jianXDibian, @NonNull LinearLayout llRfid,
      @NonNull LinearLayout rlFeedDistance, @NonNull TextView textXDibian,
      @NonNull TextView tvSend, @NonNull TextView tvToAntenna) {
    this.rootView = rootView;
    this.jiaXDibian = jiaXDibian;
    this.jianXDibian = jianXDibian;
    this.llRfid = llRfid;
    this.rlFeedDistance = rlFeedDistance;
    this.textXDibian = textXDibian;
    this.tvSend = tvSend;
    this.tvToAntenna = tvToAntenna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned root is the layout's own LinearLayout, while a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_rfid, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id still set to the id being searched, which the code after
    // the block turns into an error.
    missingId: {
      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jianXDibian == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks beneath
      // the root. A root of another type throws ClassCastException here.
      LinearLayout llRfid = (LinearLayout) rootView;

      id = R.id.rl_feed_distance;
      LinearLayout rlFeedDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedDistance == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
      if (textXDibian == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_to_antenna;
      TextView tvToAntenna = ViewBindings.findChildViewById(rootView, id);
      if (tvToAntenna == null) {
        break missingId;
      }

      return new ActivityRfidBinding((LinearLayout) rootView, jiaXDibian, jianXDibian, llRfid,
          rlFeedDistance, textXDibian, tvSend, tvToAntenna);
    }
    // For example, if jian_x_dibian is absent, id is R.id.jian_x_dibian here and the message
    // carries that view's resource name; the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
