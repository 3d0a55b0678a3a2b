/*
 * Maps the activity_printer_set layout onto typed fields: twelve views found by id under the root,
 * plus the root itself. The root is exposed both by getRoot and as myPrtSet. Both inflate
 * overloads end in bind. bind checks the views in a fixed order and either returns a fully
 * populated binding or throws an exception naming the first absent id. Every field is final and
 * non-null once construction succeeds, so callers can use them without null checks.
 */
package com.nornenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.app.R;

public final class ActivityPrinterSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout autoShut;

    /**
     * Declared as ConstraintLayout, so the view under firmware_version must be one.
     * findChildViewById returns an unchecked generic type, so a mismatch shows up as
     * ClassCastException at the assignment in bind, not as the missing-view error.
     */
    @NonNull
    public final ConstraintLayout firmwareVersion;

    @NonNull
    public final ImageView ivDeviceImg;

    @NonNull
    public final ImageView ivRedDot;

    /**
     * Same object as rootView: bind fills it by a cast, since findChildViewById never checks the
     * root itself.
     */
    @NonNull
    public final LinearLayout myPrtSet;

    @NonNull
    public final TextView quantityOfElectricity;

    @NonNull
    public final ImageView quantityOfElectricityIcon;

    @NonNull
    public final TextView shutTime;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceNumber;

    @NonNull
    public final TextView tvDeviceVersion;

    @NonNull
    public final LinearLayout viewBatteryLevel;

    @NonNull
    public final LinearLayout viewDeviceNumber;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private ActivityPrinterSetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout autoShut,
                                      @NonNull ConstraintLayout firmwareVersion, @NonNull ImageView ivDeviceImg,
                                      @NonNull ImageView ivRedDot, @NonNull LinearLayout myPrtSet,
                                      @NonNull TextView quantityOfElectricity,
                                      @NonNull ImageView quantityOfElectricityIcon, @NonNull TextView shutTime,
                                      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNumber,
                                      @NonNull TextView tvDeviceVersion, @NonNull LinearLayout viewBatteryLevel,
                                      @NonNull LinearLayout viewDeviceNumber) {
        this.rootView = rootView;
        this.autoShut = autoShut;
        this.firmwareVersion = firmwareVersion;
        this.ivDeviceImg = ivDeviceImg;
        this.ivRedDot = ivRedDot;
        this.myPrtSet = myPrtSet;
        this.quantityOfElectricity = quantityOfElectricity;
        this.quantityOfElectricityIcon = quantityOfElectricityIcon;
        this.shutTime = shutTime;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvDeviceVersion = tvDeviceVersion;
        this.viewBatteryLevel = viewBatteryLevel;
        this.viewDeviceNumber = viewDeviceNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrinterSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes get no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrinterSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates detached so the parent can still supply layout params, and attaches by hand
        // only when asked. That path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_printer_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrinterSetBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id on the view that failed
        // and skips the rest. For example, if ivRedDot is absent, the exception names ivRedDot,
        // and quantity_of_electricity onward are never searched.
        missingId:
        {
            id = R.id.auto_shut;
            RelativeLayout autoShut = ViewBindings.findChildViewById(rootView, id);
            if (autoShut == null) {
                break missingId;
            }

            id = R.id.firmware_version;
            ConstraintLayout firmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (firmwareVersion == null) {
                break missingId;
            }

            id = R.id.iv_device_img;
            ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceImg == null) {
                break missingId;
            }

            id = R.id.ivRedDot;
            ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
            if (ivRedDot == null) {
                break missingId;
            }

            // The cast leaves id unchanged, so it never affects which id a later failure reports.
            // A ViewGroup root that is not a LinearLayout stops here with ClassCastException.
            LinearLayout myPrtSet = (LinearLayout) rootView;

            id = R.id.quantity_of_electricity;
            TextView quantityOfElectricity = ViewBindings.findChildViewById(rootView, id);
            if (quantityOfElectricity == null) {
                break missingId;
            }

            id = R.id.quantity_of_electricity_icon;
            ImageView quantityOfElectricityIcon = ViewBindings.findChildViewById(rootView, id);
            if (quantityOfElectricityIcon == null) {
                break missingId;
            }

            id = R.id.shut_time;
            TextView shutTime = ViewBindings.findChildViewById(rootView, id);
            if (shutTime == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_number;
            TextView tvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNumber == null) {
                break missingId;
            }

            id = R.id.tv_device_version;
            TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceVersion == null) {
                break missingId;
            }

            // The lookup uses the id exactly as spelled, view_battery_Level with a capital L. The
            // layout's id and this reference must stay in step.
            id = R.id.view_battery_Level;
            LinearLayout viewBatteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewBatteryLevel == null) {
                break missingId;
            }

            id = R.id.view_device_number;
            LinearLayout viewDeviceNumber = ViewBindings.findChildViewById(rootView, id);
            if (viewDeviceNumber == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters. Several share a type,
            // such as five TextViews, so a swap would still compile. rootView fills both the root
            // and myPrtSet.
            return new ActivityPrinterSetBinding((LinearLayout) rootView, autoShut, firmwareVersion, ivDeviceImg,
                    ivRedDot, myPrtSet, quantityOfElectricity, quantityOfElectricityIcon, shutTime, tvDeviceName,
                    tvDeviceNumber, tvDeviceVersion, viewBatteryLevel, viewDeviceNumber);
        }
        // Reached only through a break, and converts the failing id to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
