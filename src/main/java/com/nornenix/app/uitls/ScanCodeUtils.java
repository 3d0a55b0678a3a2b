/*
 * Requests camera permission and, only when it is fully granted, starts ScanCodeModelingActivity
 * for a result under requestCode, passing the extra "type" as 1. If the permission is refused,
 * nothing starts and no result comes back.
 */
package com.nornenix.app.uitls;

import android.app.Activity;
import android.content.Intent;

import com.hjq.permissions.OnPermissionCallback;
import com.nornenix.app.module.template.activity.ScanCodeModelingActivity;
import com.nornenix.app.permission.PermissionUtils;

import java.util.List;

public class ScanCodeUtils {
    public static void startScan(final Activity activity, final int requestCode) {
        PermissionUtils.requestCameraPermission(activity, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                 if (!allGranted) {
                     return;
                 }
                Intent intent = new Intent(activity, ScanCodeModelingActivity.class);
                intent.putExtra("type", 1);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }
}
