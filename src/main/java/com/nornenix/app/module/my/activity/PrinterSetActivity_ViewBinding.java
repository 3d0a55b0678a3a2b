/*
 * Binds PrinterSetActivity's annotated view fields in the ButterKnife style by looking up each id
 * in a root view; the one-argument constructor uses the activity window's decor view as that root.
 * Every lookup is required, so a layout missing one of these ids fails during binding instead of
 * leaving a null field. unbind nulls every field and the target, and a second call throws
 * IllegalStateException.
 */
package com.nornenix.app.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.app.R;

public class PrinterSetActivity_ViewBinding implements Unbinder {
    private PrinterSetActivity target;

    public PrinterSetActivity_ViewBinding(PrinterSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrinterSetActivity_ViewBinding(PrinterSetActivity target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the view is missing;
        // findRequiredViewAsType also casts the view to the given class.
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        target.viewDeviceNumber = Utils.findRequiredView(source, R.id.view_device_number, "field 'viewDeviceNumber'");
        target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
        target.tvQuantityEelectricity = Utils.findRequiredViewAsType(source, R.id.quantity_of_electricity, "field 'tvQuantityEelectricity'", TextView.class);
        target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'tvDeviceVersion'", TextView.class);
        target.tvShutTime = Utils.findRequiredViewAsType(source, R.id.shut_time, "field 'tvShutTime'", TextView.class);
        target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'ivDeviceImg'", ImageView.class);
        target.viewBatteryLevel = Utils.findRequiredView(source, R.id.view_battery_Level, "field 'viewBatteryLevel'");
        target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.ivRedDot, "field 'ivRedDot'", ImageView.class);
        target.electricityIcon = Utils.findRequiredViewAsType(source, R.id.quantity_of_electricity_icon, "field 'electricityIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        PrinterSetActivity target = this.target;
        // target is cleared before the fields, which makes unbind usable once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.tvDeviceName = null;
        target.viewDeviceNumber = null;
        target.tvDeviceNumber = null;
        target.tvQuantityEelectricity = null;
        target.tvDeviceVersion = null;
        target.tvShutTime = null;
        target.ivDeviceImg = null;
        target.viewBatteryLevel = null;
        target.ivRedDot = null;
        target.electricityIcon = null;
    }
}
