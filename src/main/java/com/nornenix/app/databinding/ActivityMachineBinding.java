/*
 * Binds the activity_machine layout: a LinearLayout root, also exposed as printMachineSet, and six
 * TextViews found beneath it by id. inflate inflates the layout and passes its root to bind. bind
 * looks up the TextViews in a fixed order and builds the binding only when all six exist.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind stores the root here, so this is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout printMachineSet;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ActivityMachineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout printMachineSet, @NonNull TextView tvBattery,
      @NonNull TextView tvFirmware, @NonNull TextView tvMac, @NonNull TextView tvManufacturer,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.printMachineSet = printMachineSet;
    this.tvBattery = tvBattery;
    this.tvFirmware = tvFirmware;
    this.tvMac = tvMac;
    this.tvManufacturer = tvManufacturer;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned, then adds it to parent only
    // on request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Runs before any lookup and before id is first set, so a root of the wrong class throws
      // ClassCastException at once. Every break below comes after an id assignment, which keeps id
      // assigned for the report.
      LinearLayout printMachineSet = (LinearLayout) rootView;

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_Firmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView and printMachineSet get the same view. The six TextViews look alike to the
      // compiler, so their argument order alone links each one to its id.
      return new ActivityMachineBinding((LinearLayout) rootView, printMachineSet, tvBattery,
          tvFirmware, tvMac, tvManufacturer, tvName, tvNumber);
    }
    // If tv_mac and tv_name are both absent, only tv_mac is reported, as
    // com.nornenix.app:id/tv_mac, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
