/*
 * Binds the activity_er layout to typed fields: a LinearLayout root, two TextViews and three
 * RadioGroups. inflate builds the view tree and passes its root to bind, which looks up the five
 * children by id in order and throws a NullPointerException naming the first absent id. No public
 * field holds the root, so getRoot is the only way to reach it.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityErBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView huifuErus;

  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final RadioGroup radio3;

  @NonNull
  public final RadioGroup rgAttrs;

  @NonNull
  public final TextView tvAttrs;

  private ActivityErBinding(@NonNull LinearLayout rootView, @NonNull TextView huifuErus,
      @NonNull RadioGroup radio1, @NonNull RadioGroup radio3, @NonNull RadioGroup rgAttrs,
      @NonNull TextView tvAttrs) {
    this.rootView = rootView;
    this.huifuErus = huifuErus;
    this.radio1 = radio1;
    this.radio3 = radio3;
    this.rgAttrs = rgAttrs;
    this.tvAttrs = tvAttrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only supplies layout parameters; the explicit
    // add below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_er, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run in the order huifu_erus, radio1, radio3, rg_attrs, tv_attrs, and id tracks the
    // current one so the error names the first missing view.
    missingId: {
      id = R.id.huifu_erus;
      TextView huifuErus = ViewBindings.findChildViewById(rootView, id);
      if (huifuErus == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioGroup radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.rg_attrs;
      RadioGroup rgAttrs = ViewBindings.findChildViewById(rootView, id);
      if (rgAttrs == null) {
        break missingId;
      }

      id = R.id.tv_attrs;
      TextView tvAttrs = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrs == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only once every child has been found.
      return new ActivityErBinding((LinearLayout) rootView, huifuErus, radio1, radio3, rgAttrs,
          tvAttrs);
    }
    // Reached only by break; getResourceName converts the failing numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
