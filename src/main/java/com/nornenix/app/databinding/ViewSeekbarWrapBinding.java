/*
 * Connects the view_seekbar_wrap layout, which has a LinearLayout root, to five typed fields: an
 * AppCompatSeekBar, two ImageViews named ivAdd and ivSubtract, and two TextViews for a title and a
 * value. Both inflate overloads inflate R.layout.view_seekbar_wrap and delegate to bind. bind
 * looks up iv_add, iv_subtract, seekbar, tv_title and tv_value in that order. It calls the private
 * constructor only once every lookup has returned a view, and otherwise throws a
 * NullPointerException that names the first missing id.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ViewSeekbarWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSubtract;

  /**
   * Declared as AppCompatSeekBar, so the view with id seekbar must be that class or a subclass; a
   * platform SeekBar that is not one would fail with a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ViewSeekbarWrapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSubtract, @NonNull AppCompatSeekBar seekbar, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSubtract = ivSubtract;
    this.seekbar = seekbar;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets the parent only to build layout params; attaching is done afterwards by
   * addView, so a true attachToParent with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ViewSeekbarWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_seekbar_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeekbarWrapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every step sets id first and then searches the descendants of rootView, so a break leaves
      // id pointing at the missing view.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ViewSeekbarWrapBinding((LinearLayout) rootView, ivAdd, ivSubtract, seekbar,
          tvTitle, tvValue);
    }
    // For example, if tv_title is absent, the first three checks pass and the fourth breaks, so
    // the message ends with ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
