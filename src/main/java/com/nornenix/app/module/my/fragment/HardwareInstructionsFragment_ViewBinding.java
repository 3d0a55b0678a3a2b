package com.nornenix.app.module.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nornenix.app.R;

/**
 * Binds the @BindView fields and @OnClick methods of HardwareInstructionsFragment. ButterKnife
 * finds this class by name at run time; without it the fields stay null.
 */
public class HardwareInstructionsFragment_ViewBinding implements Unbinder {
  private HardwareInstructionsFragment target;

  public HardwareInstructionsFragment_ViewBinding(final HardwareInstructionsFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SubsamplingScaleImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HardwareInstructionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.llEmpty = null;
  }
}
