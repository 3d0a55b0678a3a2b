/*
 * Binds the firmware upgrade layout to typed fields for its download button and text view. inflate
 * builds the tree from R.layout.activity_firmware_upgrade and passes its root to bind, which
 * checks both children by id and throws NullPointerException naming the first one absent. The root
 * LinearLayout is kept both as the value of getRoot and as the public llFirmwareUpgrade field.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadUpdate;

  @NonNull
  public final LinearLayout llFirmwareUpgrade;

  @NonNull
  public final TextView tvUpdateContext;

  private ActivityFirmwareUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadUpdate, @NonNull LinearLayout llFirmwareUpgrade,
      @NonNull TextView tvUpdateContext) {
    this.rootView = rootView;
    this.btnDownloadUpdate = btnDownloadUpdate;
    this.llFirmwareUpgrade = llFirmwareUpgrade;
    this.tvUpdateContext = tvUpdateContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters; a true flag then adds the view
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_download_update;
      Button btnDownloadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadUpdate == null) {
        break missingId;
      }

      // The root itself rather than a lookup, so a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout llFirmwareUpgrade = (LinearLayout) rootView;

      id = R.id.tv_update_context;
      TextView tvUpdateContext = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContext == null) {
        break missingId;
      }

      return new ActivityFirmwareUpgradeBinding((LinearLayout) rootView, btnDownloadUpdate,
          llFirmwareUpgrade, tvUpdateContext);
    }
    // id still holds the last id tried, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
