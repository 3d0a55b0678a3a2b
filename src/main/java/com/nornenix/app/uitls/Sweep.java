/*
 * Opens the scan screen for a result after checking permissions. initSweep first runs the Android
 * 13 media-read request from PermissionUtis, whose callback launches ScanCodeModelingActivity when
 * all are granted. It then separately checks read-storage and camera with EasyPermissions on API
 * 23 and above. With both held it launches the scanner at once; otherwise it asks for them with a
 * rationale under StaticVariable.GET_CAMERA_PERMISSIONS.
 */
package com.nornenix.app.uitls;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.nornenix.app.R;
import com.nornenix.app.module.template.activity.ScanCodeModelingActivity;

import pub.devrel.easypermissions.EasyPermissions;
import com.nornenix.app.base.StaticVariable;

public class Sweep {

    /**
     * 扫一扫
     *
     * @param mContext    上下文
     * @param requestCode 回调code
     */
    public static void initSweep(final Activity mContext, int requestCode) {

        //Android13新版本请求权限
        PermissionUtis.configurationAndroid13SDCarReadAndWrite(mContext ,new PermissionUtis.CallbackInterface() {
            @Override
            public void Callback(boolean value) {
                if(value){
                    // A camera request with code 1 is issued and the scanner is started right
                    // after, without waiting for the answer.
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA},1);
                    jumpScanCodeActivity(mContext, requestCode);
                }
            }
        });

        // Runs as soon as the call above returns; that call's callback may fire later on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Both READ_EXTERNAL_STORAGE and CAMERA must already be granted for the direct launch.
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

            if (EasyPermissions.hasPermissions(mContext, perms)) {
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA},1);
                jumpScanCodeActivity(mContext, requestCode);
            } else {
                // Shows the rationale string and requests both; nothing is launched here, and the
                // result goes back to the activity under GET_CAMERA_PERMISSIONS.
                EasyPermissions.requestPermissions(mContext, mContext.getString(R.string.please_turn_camera_permissions), StaticVariable.GET_CAMERA_PERMISSIONS, perms);
            }

        } else {
            // Below API 23 permissions are granted at install, so the scanner opens directly.
            jumpScanCodeActivity(mContext, requestCode);
        }
    }

    /**
     * 跳转二维码识别界面
     * @param mContext    上下文
     * @param requestCode 回调code
     */
    private static void jumpScanCodeActivity(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, ScanCodeModelingActivity.class);
        // Passes the integer extra "type" as 1 to the scanner screen.
        intent.putExtra("type", 1);
        // requestCode comes from the caller, so the result returns to that activity's
        // onActivityResult under the code it chose.
        mContext.startActivityForResult(intent, requestCode);
    }

}
