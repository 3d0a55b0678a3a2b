/*
 * Reacts to connectivity-change broadcasts by asking NetUtils whether any network is connected and
 * logging the details. It posts the result as a boolean EventMessage to the default EventBus, then
 * calls the optional OnNetConnect listener. Without a listener, only the event is posted.
 * Broadcasts with any other action are ignored.
 */
package com.nornenix.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.sdk.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听网络状态的广播接收者
 */
public class NetReceiver extends BroadcastReceiver {
    private static final String TAG = "NetReceiver";
    /**
     * Optional callback set through setOnNetConnect. When it is null, only the EventBus message
     * goes out.
     */
    private OnNetConnect onNetConnect;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is matched as a literal string. Any other intent that reaches this receiver
        // does nothing.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            boolean isNetWorkConnect = NetUtils.isNetworkConnected(context);
            LogUtils.i(TAG, "网络状态：" + isNetWorkConnect);
            LogUtils.i(TAG, "wifi状态：" + NetUtils.isWifiConnected(context));
            LogUtils.i(TAG, "移动网络状态：" + NetUtils.isMobileConnected(context));
            LogUtils.i(TAG, "网络连接类型：" + NetUtils.getConnectedType(context));
            if (isNetWorkConnect) {// 有网络连接
                // The event is posted before the direct callback runs, so EventBus subscribers
                // hear about the change first.
                EventBus.getDefault().post(new EventMessage(EventMessage.CODE_NET_CONNECT_STATE, true));
                if (onNetConnect != null) {
                    onNetConnect.onNetConnect();
                }
            } else {//没有网络
                EventBus.getDefault().post(new EventMessage(EventMessage.CODE_NET_CONNECT_STATE, false));
                if (onNetConnect != null) {
                    onNetConnect.onNetDisConnect();
                }
            }

        }
    }

    public void setOnNetConnect(OnNetConnect onNetConnect) {
        this.onNetConnect = onNetConnect;
    }

    public interface OnNetConnect {
        void onNetConnect();

        void onNetDisConnect();
    }
}
