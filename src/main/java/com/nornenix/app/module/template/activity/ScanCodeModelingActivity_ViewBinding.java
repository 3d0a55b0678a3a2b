/*
 * Binds the scanner view and flashlight button into ScanCodeModelingActivity's fields and sends
 * clicks on the flashlight and back buttons to its onViewClicked method. The constructor does all
 * lookups and listener setup; unbind reverses them and may run only once.
 */
package com.nornenix.app.module.template.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.nornenix.app.R;

public class ScanCodeModelingActivity_ViewBinding implements Unbinder {
  private ScanCodeModelingActivity target;

  private View imgBtnFlashlightView;

  private View ivBackView;

  public ScanCodeModelingActivity_ViewBinding(ScanCodeModelingActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeModelingActivity_ViewBinding(final ScanCodeModelingActivity target, View source) {
    this.target = target;

    target.zxZxingView = Utils.findRequiredViewAsType(source, R.id.zx_zxing_view, "field 'zxZxingView'", ZBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_btn_flashlight, "field 'imgBtnFlashlight' and method 'onViewClicked'");
    target.imgBtnFlashlight = Utils.castView(view, R.id.img_btn_flashlight, "field 'imgBtnFlashlight'", ImageButton.class);
    // The raw view is kept so unbind can detach its click listener.
    imgBtnFlashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same handler, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeModelingActivity target = this.target;
    // Target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxZxingView = null;
    target.imgBtnFlashlight = null;

    imgBtnFlashlightView.setOnClickListener(null);
    imgBtnFlashlightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
