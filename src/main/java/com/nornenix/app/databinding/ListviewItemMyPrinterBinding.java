/*
 * Binds the thirteen child views of the printer list item into final fields on one object, from
 * btn_break, btn_connect and btn_setting through tv_show_battery. Both inflate overloads build the
 * layout without attaching it, optionally add it to the parent, then pass the root to bind. bind
 * resolves ids in a fixed order and stops at the first missing one, throwing with that id's
 * resource name. A binding is therefore only built when all thirteen views are present. Nothing
 * here sets text or listeners; callers read the fields.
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

public final class ListviewItemMyPrinterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBreak;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ImageView ivAddPrinter;

  @NonNull
  public final ImageView ivDeleteDevice;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llAddPrinter;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed LinearLayout, as is the view found under tv_handle. The lookup result is assigned to
   * this type, so a different class in the layout fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvHandle;

  @NonNull
  public final ImageView tvShowBattery;

  private ListviewItemMyPrinterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBreak,
      @NonNull TextView btnConnect, @NonNull TextView btnSetting, @NonNull ImageView ivAddPrinter,
      @NonNull ImageView ivDeleteDevice, @NonNull ImageView ivDeviceImg,
      @NonNull LinearLayout llAddPrinter, @NonNull LinearLayout llDevice,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull LinearLayout tvHandle,
      @NonNull ImageView tvShowBattery) {
    this.rootView = rootView;
    this.btnBreak = btnBreak;
    this.btnConnect = btnConnect;
    this.btnSetting = btnSetting;
    this.ivAddPrinter = ivAddPrinter;
    this.ivDeleteDevice = ivDeleteDevice;
    this.ivDeviceImg = ivDeviceImg;
    this.llAddPrinter = llAddPrinter;
    this.llDevice = llDevice;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvHandle = tvHandle;
    this.tvShowBattery = tvShowBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemMyPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned row gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemMyPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_my_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemMyPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in the shared id variable. When a check breaks out of the
    // labelled block, id names exactly the view that was not found. Views are checked in field
    // order, from btn_break to tv_show_battery.
    missingId: {
      id = R.id.btn_break;
      TextView btnBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnBreak == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_add_printer;
      ImageView ivAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPrinter == null) {
        break missingId;
      }

      id = R.id.iv_delete_device;
      ImageView ivDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ll_add_printer;
      LinearLayout llAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llAddPrinter == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      LinearLayout tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tv_show_battery;
      ImageView tvShowBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBattery == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's top element to
      // be a LinearLayout.
      return new ListviewItemMyPrinterBinding((LinearLayout) rootView, btnBreak, btnConnect,
          btnSetting, ivAddPrinter, ivDeleteDevice, ivDeviceImg, llAddPrinter, llDevice,
          tvConnectionStatus, tvDeviceMac, tvDeviceName, tvHandle, tvShowBattery);
    }
    // Example: if every view through tv_device_mac is found but tv_device_name is not, id holds
    // R.id.tv_device_name. getResourceName then yields its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
