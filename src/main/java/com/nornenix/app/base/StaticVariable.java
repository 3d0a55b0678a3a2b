/*
 * Holds request codes, the language list and in-memory caches of the machine model table, which
 * getMachineTypeList and getSeries fill lazily from SqliteHelper.getMachineType(-1) while they are
 * empty. The lookup helpers search that cached list and fall back to its first entry when nothing
 * matches, so they need a non-empty table. Clear empties both caches so the next call reloads from
 * the database.
 */
package com.nornenix.app.base;

import android.text.TextUtils;

import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.my.bean.Language;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class StaticVariable {
    public final static int REQUEST_BLUETOOTH_CODE = 1;
    public final static int REQUEST_SELECT_SERIES = 3333;
    public final static int GET_TARGETING_PERMISSIONS = 100;
    public final static int GET_CAMERA_PERMISSIONS = 101;
    public final static int SD_CARD_READ_AND_WRITE_PERMISSIONS = 102;
    public final static int POSITIONING_AND_SD_CARD_READ_AND_WRITE_PERMISSIONS = 103;
    public final static int PERMISSION_REQUEST_AUDIO = 104;

    private static List<Language.DataBean> languageList = new ArrayList<>();

    public static void setLanguageList(List<Language.DataBean> list) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getLanguageList.
        languageList = list;
    }

    public static List<Language.DataBean> getLanguageList() {
        return languageList;
    }

    private static ArrayList<ModelBase> machineTypeList;

    /**
     * 获取机器型号列表
     */
    public static ArrayList<ModelBase> getMachineTypeList2() {
        // Copies the cached list into a new ArrayList on each call, so callers can edit the result
        // without touching mList.
        machineTypeList = new ArrayList<>(getMachineTypeList());
        return machineTypeList;
    }

    public static boolean FirstNetFlag = true;//第一次联网flag
    private static List<ModelBase> mList = new ArrayList<>();
    public static List<ModelBase> getMachineTypeList() {
        // Reloads whenever the cache is empty, so an empty table is queried again on every call.
        if (mList.size() == 0)
            mList = SqliteHelper.getMachineType(-1);
        return mList;
    }

    private static List<ModelBase> sList = new ArrayList<>();
    public static List<ModelBase> getSeries() {
        if (sList.size() == 0)
        {
            List<ModelBase> ssList = SqliteHelper.getMachineType(-1);
            // Unlike mList, this cache is replaced only by a non-empty result; an empty query
            // keeps the current list.
            if (ssList.size() > 0) sList = ssList;
        }

        return sList;
    }

    public static ModelBase getModelBaseName(String name) {
        for (int i = 0; i < getMachineTypeList().size(); i++) {
            // Exact, case-sensitive match on the machine name; a null name throws.
            if (name.equals(getMachineTypeList().get(i).getMachineName())) {
                return getMachineTypeList().get(i);
            }
        }
        // With no match the first model is returned; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return getMachineTypeList().get(0);
    }

    public static MachineSeries getMachine() {
        return SqliteHelper.getSeriesIdListMachineSeries().get(0);
    }
    public static List<MachineSeries> getListMachine() {
        return SqliteHelper.getSeriesIdListMachineSeries();
    }

    public static ModelBase getModelBase(int machineId) {
        List<ModelBase> itemList = getMachineTypeList();
        for (int index = 0; index < itemList.size(); index++) {
            if (machineId == itemList.get(index).getMachineId()) {
                return itemList.get(index);
            }
        }
        return itemList.get(0);
    }

    public static ModelBase getModelBase(String bleName) {
        List<ModelBase> itemList = getMachineTypeList();
        if (!TextUtils.isEmpty(bleName)) {
            for (int i = 0; i < itemList.size(); i++) {
                // Matches when the device name, lowercased and trimmed, contains a model's
                // Bluetooth name, and the first hit wins. For example, with "abc1" listed before
                // "abc12", the device "ABC12-x" returns the "abc1" model.
                if (bleName.toLowerCase().trim().contains(itemList.get(i).getBluetoothName().toLowerCase().trim())) {
                    return itemList.get(i);
                }
            }
        }
        return itemList.get(0);
    }

    /**
     * Same lookup as getModelBase(String).
     */
    public static ModelBase getModelBase2(String bleName) {
        List<ModelBase> itemList = getMachineTypeList();
        if (!TextUtils.isEmpty(bleName)) {
            for (int i = 0; i < itemList.size(); i++) {
                if (bleName.toLowerCase().trim().contains(itemList.get(i).getBluetoothName().toLowerCase().trim())) {
                    return itemList.get(i);
                }
            }
        }
        return itemList.get(0);
    }
    public static ModelBase getModelBaseBySeriesId() {//设置里面选的模板 这里要根据那个来
        List<ModelBase> itemList = getMachineTypeList();

        // Returns null on an empty list, unlike the other lookups, which throw.
        if (itemList == null || itemList.isEmpty()) return null;

        for (int i = 0; i < itemList.size(); i++) {
            // Compares against the series ID stored in SharePreUtil on each call.
            if (itemList.get(i).getSeriesId() == SharePreUtil.getSeriesId()) {
                return itemList.get(i);
            }
        }
        return itemList.get(0);
    }
    public static ModelBase getModelBaseBySName(String bleName) {
        List<ModelBase> itemList = getMachineTypeList();
        if (!TextUtils.isEmpty(bleName)) {
            for (int i = 0; i < itemList.size(); i++) {
                // Same containment rule as the Bluetooth lookup, but checked against each model's
                // series name.
                if (bleName.toLowerCase().trim().contains(itemList.get(i).getSeriesName().toLowerCase().trim())) {
                    return itemList.get(i);
                }
            }
        }
        return itemList.get(0);
    }



    public static boolean MachineTypeDataIsNull() {//判断本地数据库是否为空
        // Queries the database directly instead of the mList cache, so it reflects the table even
        // when the cache is out of date.
        List<ModelBase> list = SqliteHelper.getMachineType(-1);
        LogUtils.i(CConst.mTAG, "mList.size:" + list.size());
        return list == null || list.size() == 0 ;
    }

    public static boolean isU10OrU20() {
        return SharePreUtil.getSeriesId() == 36;
    }

    public static int createLevel = 0;

    public static void Clear() {
        // Clears the lists in place; the next getter call finds them empty and reloads.
        mList.clear();
        sList.clear();
    }
}
