/*
 * Binds the activity_scan_code_modeling layout, whose root is a RelativeLayout, to typed
 * references that include a ZBarView from the imported QR code library. inflate creates the view
 * tree and passes it to bind. bind checks the three child ids in order and throws with the
 * resource name of the first one that is missing. The root serves both as llScanCodeModeling and
 * as the private rootView returned by getRoot.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.nornenix.app.R;

public final class ActivityScanCodeModelingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgBtnFlashlight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llScanCodeModeling;

  @NonNull
  public final ZBarView zxZxingView;

  private ActivityScanCodeModelingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgBtnFlashlight, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llScanCodeModeling, @NonNull ZBarView zxZxingView) {
    this.rootView = rootView;
    this.imgBtnFlashlight = imgBtnFlashlight;
    this.ivBack = ivBack;
    this.llScanCodeModeling = llScanCodeModeling;
    this.zxZxingView = zxZxingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeModelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value and lets the parent only supply layout
    // params. If attachToParent is true with a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.activity_scan_code_modeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeModelingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_btn_flashlight;
      ImageButton imgBtnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFlashlight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This view is taken from the root by a cast rather than by id, so it can never trigger the
      // missing-view path; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout llScanCodeModeling = (RelativeLayout) rootView;

      id = R.id.zx_zxing_view;
      // zx_zxing_view must resolve to a ZBarView; the generic return value is type-checked at this
      // assignment.
      ZBarView zxZxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxZxingView == null) {
        break missingId;
      }

      return new ActivityScanCodeModelingBinding((RelativeLayout) rootView, imgBtnFlashlight,
          ivBack, llScanCodeModeling, zxZxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
