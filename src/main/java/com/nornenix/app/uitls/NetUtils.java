package com.nornenix.app.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.MachineSeriesNew;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.uitls.languagelib.Constants;

import org.json.JSONObject;

/**
 * Network state, and the printer models (machines and series) the app knows.
 */
public class NetUtils {
    /**
     * The server's list of printer models, answered as MachineSeriesNew.
     */
    public static final String MACHINE_LIST = "maintain/app/sys/getMachineList";

    public static boolean isNetworkConnected(Context context) {
        return HttpUtil.isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return getConnectedType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        return getConnectedType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * ConnectivityManager type of the active connection, -1 without one.
     */
    public static int getConnectedType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isAvailable() ? info.getType() : -1;
    }

    /**
     * Fetches the printer models and stores them in place of the old ones. Without an answer the
     * stored ones stay (SelectSeriesActivity stores the bundled machine_default ones while none are).
     */
    public static void getMechineInfo(final Context context) {
        HttpUtil.okGoHttpsUtils(new JSONObject(), "get", MACHINE_LIST, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                MachineSeriesNew machines = parse(result);
                if (machines != null && "200".equals(machines.code) && machines.data != null && machines.data.size() > 0) {
                    SqliteHelper.DelMachineType();
                    for (MachineSeriesNew.MachinesBean machine : machines.data) {
                        SqliteHelper.SetMachineType(machine);
                    }
                    StaticVariable.Clear();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
            }
        });
    }

    private static MachineSeriesNew parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return Constants.GSON.fromJson(json, MachineSeriesNew.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
