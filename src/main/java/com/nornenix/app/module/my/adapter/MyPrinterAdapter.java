/*
 * Fills the saved-printer list. Row 0 is an add-printer panel, and every later row is a device
 * card built from a BlueTooch record. convert splits the stored name into label and address text,
 * picks a picture from the global machine type list, and checks the live Bluetooth state against
 * the saved address to choose the connected or disconnected layout. Connected cards also get a
 * battery icon from showBatteryLevel, which reads the current printer.
 */
package com.nornenix.app.module.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.database.table.BlueTooch;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.SharePreUtil;

import java.util.List;

public class MyPrinterAdapter extends BaseQuickAdapter<BlueTooch, BaseViewHolder> {
    public MyPrinterAdapter(List<BlueTooch> list) {
        super(R.layout.listview_item_my_printer, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlueTooch item) {
        // All five child views are registered on every row, whichever panel is visible, so their
        // taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_add_printer, R.id.iv_delete_device, R.id.btn_setting, R.id.btn_break, R.id.btn_connect);
        // Position 0 ignores the item's data and only shows the add-printer panel, so the list's
        // first entry acts as a placeholder.
        if (helper.getAdapterPosition() != 0) {
            String itemName = item.getName();
            // Splits at the first underscore: "P1_AB_CD" shows "P1" as the name and "AB_CD" in the
            // address line. With no underscore the whole name is shown and the address line is
            // cleared.
            int position = itemName.indexOf('_');
            if (position > -1) {
                helper.setText(R.id.tv_device_name, itemName.substring(0, position));
                helper.setText(R.id.tv_device_mac, itemName.substring(position + 1));
            } else {
                helper.setText(R.id.tv_device_name, itemName);
                helper.setText(R.id.tv_device_mac, "");
            }
            helper.setGone(R.id.ll_add_printer, false);
            helper.setGone(R.id.ll_device, true);

            // Prefer the image of the matching machine type over the stored one
            List<ModelBase> machineTypeList = StaticVariable.getMachineTypeList();
            String imgUrl = "";
            // The first machine type whose Bluetooth name occurs in the item name wins. If none
            // matches, imgUrl stays empty and the item's own stored image path is used.
            for (int i = 0; i < machineTypeList.size(); i++) {
                if (item.getName().contains(machineTypeList.get(i).getBluetoothName())) {
                    imgUrl = machineTypeList.get(i).getImgUrl();
                    break;
                }
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + imgUrl, (ImageView) helper.getView(R.id.iv_device_img));
            } else {
                GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + item.getImgUrl(), (ImageView) helper.getView(R.id.iv_device_img));
            }

            // A row counts as connected only when a Bluetooth link is up and this item's address
            // equals the saved one. Other saved printers show as not connected even while a link
            // exists.
            if (AppUtil.isBluetoothConnected() && item.getAdress().equals(SharePreUtil.getBluetoothAdress())) {
                helper.setText(R.id.tv_connection_status, R.string.connected);
                helper.setTextColor(R.id.tv_connection_status, mContext.getResources().getColor(R.color.green));
                helper.getView(R.id.ll_device).setAlpha(1f);
                helper.setGone(R.id.tv_show_battery, true);
                showBatteryLevel((ImageView) helper.getView(R.id.tv_show_battery));
                helper.setTextColor(R.id.tv_device_name, 0xff333333);
                // setGone(id, true) shows a view and false hides it, so a connected row offers
                // settings and disconnect instead of connect.
                helper.setGone(R.id.btn_connect, false);
                helper.setGone(R.id.btn_setting, true);
                helper.setGone(R.id.btn_break, true);
            } else {
                helper.setText(R.id.tv_connection_status, R.string.not_connected);
                helper.setTextColor(R.id.tv_connection_status, 0xff999999);
                helper.getView(R.id.ll_device).setAlpha(0.8f);
                helper.setTextColor(R.id.tv_device_name, 0xff777777);
                helper.setGone(R.id.tv_show_battery, false);
                helper.setGone(R.id.btn_connect, true);
                helper.setGone(R.id.btn_setting, false);
                helper.setGone(R.id.btn_break, false);

            }
        } else {
            helper.setGone(R.id.ll_add_printer, true);
            helper.setGone(R.id.ll_device, false);
        }
    }

    private void showBatteryLevel(ImageView imageView) {
        BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
        int batteryLevel = (int) basePrinter.getBatteryLevel();
        int imgResId = 0;
        // A reading of -1 hides the icon. Other readings map in bands of twenty: 73 falls in
        // 61..80 and picks battery_80, while 0..20 and any value outside 0..100 fall through to
        // battery_20.
        if (batteryLevel == -1) {
            imageView.setVisibility(View.GONE);
        } else {
            if (batteryLevel >= 81 && batteryLevel <= 100) {
                imgResId = R.mipmap.battery_100;
            } else if (batteryLevel >= 61 && batteryLevel <= 80) {
                imgResId = R.mipmap.battery_80;
            } else if (batteryLevel >= 41 && batteryLevel <= 60) {
                imgResId = R.mipmap.battery_60;
            } else if (batteryLevel >= 21 && batteryLevel <= 40) {
                imgResId = R.mipmap.battery_40;
            } else {
                imgResId = R.mipmap.battery_20;
            }
        }

        imageView.setImageResource(imgResId);
    }
}
