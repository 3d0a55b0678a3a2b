/*
 * Requests runtime permissions through PermissionX and reports the overall outcome to the
 * one-method CallbackInterface. One entry builds the Android 13 media-read list in the shared
 * static listPermission and is gated by a stored SharePreUtil flag, which it sets when PermissionX
 * asks for an explanation. The other takes a caller's list and also toasts the permission name
 * when anything is denied. Both cast the Context to FragmentActivity and route explanation
 * requests to one dialog helper with fixed string resources.
 */
package com.nornenix.app.uitls;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.nornenix.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:申请权限类
 */
public class PermissionUtis {

    /**
     * Filled only by configurationAndroid13SDCarReadAndWrite and read by its explain-reason
     * callback; each call clears it first, so it holds what the latest call added.
     */
    public static List<String> listPermission = new ArrayList<>();

    /**
     * Android13 SD卡 读写权限处理
     * @param mContext               上下文
     * @param callback               回调
     */
    public static void configurationAndroid13SDCarReadAndWrite(Context mContext,CallbackInterface callback) {
        // Clearing first keeps repeated calls from piling duplicate entries into the shared list.
        listPermission.clear();
        // Below API 33 (TIRAMISU) nothing is requested and callback is never called, so callers
        // get no result on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // android 13以上处理
            listPermission.add(Manifest.permission.READ_MEDIA_IMAGES);
            listPermission.add(Manifest.permission.READ_MEDIA_VIDEO);
            listPermission.add(Manifest.permission.READ_MEDIA_AUDIO);

            if (listPermission.size() > 0 ) {
                // When the stored getBluetoothAuthAgree value is 0 the method returns without
                // requesting and callback is never invoked; any other value lets the request go
                // ahead.
                if(SharePreUtil.getBluetoothAuthAgree() == 0){
                   return;
                }
                // The cast throws ClassCastException if mContext is not a FragmentActivity.
                PermissionX.init((FragmentActivity) mContext)
                        .permissions(listPermission)
                        .onExplainRequestReason(new ExplainReasonCallback() {
                            @Override
                            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                                // Stores 1 in the flag each time PermissionX asks for an
                                // explanation, just before the reason dialog is shown.
                                SharePreUtil.setBluetoothAuthAgree(1);
                                // The dialog gets the whole shared list, not only deniedList.
                                setShowRequestReasonDialog(scope,mContext,listPermission);
                            }
                        }).request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                // Only allGranted is passed on; the granted and denied lists are
                                // dropped.
                                callback.Callback(allGranted);
                            }
                        });
            }


        }
    }

    /**
     * 相册相关权限回调
     *
     * @param mContext           上下文
     * @param listPermission     权限列表
     * @param permissionName     权限名称
     * @param callback           回调
     */
    public static void getPhotosAndVideosPermission(Context mContext, List<String> listPermission, String permissionName, CallbackInterface callback) {
        // There is no SDK check or stored flag here, so the request runs with whatever list the
        // caller passes.
        PermissionX.init((FragmentActivity) mContext)
                .permissions(listPermission)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        // Shows the reason dialog for the caller's full list.
                        setShowRequestReasonDialog(scope,mContext,listPermission);
                    }
                }).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // The callback is told first, then a toast naming permissionName follows
                        // when at least one permission was denied.
                        callback.Callback(allGranted);
                        if(!allGranted){
                            showPermission(mContext,permissionName);
                        }
                    }
                });
    }


    /**
     * 显示权限
     * @param mContext   上下文
     * @param name       权限名称
     */
    private static void showPermission(Context mContext,String name){
        // Toast text is the app_grant_system_privilege string followed directly by name, with
        // nothing between them.
        ToastUtils.show(mContext,mContext.getString(R.string.app_grant_system_privilege) + name);
    }

    /**
     * 权限原因
     * @param scope           范围
     * @param mContext        上下文
     * @param listPermission  权限列表
     */
    private static void setShowRequestReasonDialog(ExplainScope scope, Context mContext,List<String> listPermission){
        // Message, confirm and cancel labels come from three string resources; the given list is
        // what the dialog asks for again on confirm.
        scope.showRequestReasonDialog(listPermission, mContext.getString(R.string.permissions_to_use_normally), mContext.getString(R.string.permissions_allow), mContext.getString(R.string.permissions_deny));
    }


    /**
     * 回调接口
     */
    public interface CallbackInterface {
        /**
         * Receives true only when PermissionX reports every requested permission granted.
         */
        void Callback(boolean value);
    }
}
