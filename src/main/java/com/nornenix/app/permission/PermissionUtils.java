/*
 * Groups Android runtime permissions into fixed string arrays and offers one static helper per
 * feature that hands the matching arrays to XXPermissions and starts the request. Each helper
 * builds a fresh request bound to the given Activity and adds one or more groups with chained
 * permission calls. It passes the caller's OnPermissionCallback to request, so the grant or denial
 * outcome reaches only that callback. No state is kept between calls.
 */
package com.nornenix.app.permission;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

/**
 * 权限请求工具类
 */
public class PermissionUtils {

    // 相机权限
    public static final String[] CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA};

    // 蓝牙权限（Android 12+）
    public static final String[] BLUETOOTH_PERMISSION = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE
    };

    // 存储权限（Android 13+ 细分权限）
    public static final String[] READ_MEDIA_PERMISSION = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    // 位置权限
    public static final String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // 录音权限
    public static final String[] RECORD_AUDIO_PERMISSION = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * 请求相机权限
     */
    public static void requestCameraPermission(Activity activity, OnPermissionCallback callback) {
        // Requests only CAMERA; the method returns at once and the user's choice arrives later
        // through callback.
        XXPermissions.with(activity)
                .permission(CAMERA_PERMISSION)
                .request(callback);
    }

    /**
     * 请求相机与媒体读取权限（拍照或从相册选图）
     */
    public static void requestCameraAndReadMediaPermission(Activity activity, OnPermissionCallback callback) {
        // Chains two groups into one request, so camera and the three READ_MEDIA entries are asked
        // for together and reported to callback as one result rather than in two rounds.
        XXPermissions.with(activity)
                .permission(CAMERA_PERMISSION)
                .permission(READ_MEDIA_PERMISSION)
                .request(callback);
    }

    /**
     * 请求蓝牙权限（同时请求位置权限）
     */
    public static void requestBluetoothPermission(Activity activity, OnPermissionCallback callback) {
        // Bluetooth scan, connect and advertise are requested together with coarse and fine
        // location in one request, and all five entries go to the same callback.
        XXPermissions.with(activity)
                .permission(BLUETOOTH_PERMISSION)
                .permission(LOCATION_PERMISSION)
                .request(callback);
    }

    /**
     * 请求存储权限（Android 13+）
     */
    public static void requestReadMediaPermission(Activity activity, OnPermissionCallback callback) {
        // Only the three READ_MEDIA permissions, the Android 13 split of media read access.
        XXPermissions.with(activity)
                .permission(READ_MEDIA_PERMISSION)
                .request(callback);
    }

    /**
     * 请求媒体读取与外部存储写入权限
     */
    public static void requestReadWritePermission(Activity activity, OnPermissionCallback callback) {
        // Mixes the READ_MEDIA array with WRITE_EXTERNAL_STORAGE passed as a single string; the
        // class-qualified name refers to the same array the other helpers use.
        XXPermissions.with(activity)
                .permission(PermissionUtils.READ_MEDIA_PERMISSION)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(callback);
    }

    /**
     * 请求位置权限
     */
    public static void requestLocationPermission(Activity activity, OnPermissionCallback callback) {
        // Coarse and fine location are requested together and come back to callback as one result.
        XXPermissions.with(activity)
                .permission(LOCATION_PERMISSION)
                .request(callback);
    }

    /**
     * 请求录音权限
     */
    public static void requestRecordAudioPermission(Activity activity, OnPermissionCallback callback) {
        // Only RECORD_AUDIO, through the same with, permission and request chain as the other
        // helpers.
        XXPermissions.with(activity)
                .permission(RECORD_AUDIO_PERMISSION)
                .request(callback);
    }
}
