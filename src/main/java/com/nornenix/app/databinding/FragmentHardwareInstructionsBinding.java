/*
 * Binds the inflated fragment_hardware_instructions layout to its zoomable image view and its
 * empty-state container. Instances come from inflate or bind, and bind checks both children before
 * constructing.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nornenix.app.R;

public final class FragmentHardwareInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivImg;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Assigns only. ivImg and llEmpty are both non-null, because bind checked them first.
   */
  private FragmentHardwareInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView ivImg, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHardwareInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHardwareInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given; the addView below does the
    // attaching, and only when asked. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hardware_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHardwareInstructionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order, iv_img first. A break leaves id on the id that was missing, which
    // is then used for the exception message.
    missingId: {
      id = R.id.iv_img;
      SubsamplingScaleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHardwareInstructionsBinding((LinearLayout) rootView, ivImg, llEmpty);
    }
    // Example: if iv_img is found but ll_empty is not, id holds R.id.ll_empty and the message ends
    // with its name in package:id/ll_empty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
