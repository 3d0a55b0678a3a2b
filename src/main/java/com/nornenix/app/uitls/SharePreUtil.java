/*
 * Central store for app settings and login data, backed by one private SharedPreferences file that
 * is opened when the class loads. Typed getters and setters wrap setString, setInt or direct
 * editor calls, and each write uses apply. Device series and machine fields and the theme are also
 * cached in static fields: setters update the cache and the preferences together, and getters read
 * the preferences only while the cache is empty or zero. clearLoginStatus resets the
 * session-related keys, and font download progress is kept under per-font keys until the download
 * completes.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharePreUtil {
    public static final String FILE_NAME = "defaultprinterinfo";
    /**
     * Opened during class initialisation, so PrintApplication.getInstance() must already return
     * the application the first time any member of this class is touched.
     */
    private static SharedPreferences sp = PrintApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

    public static List<MachineSeries> getListMachineSeries() {
        // Loaded from SqliteHelper on the first call and kept in the public static field; setting
        // that field to null forces a reload on the next call.
        if (seires_all == null)
            seires_all = SqliteHelper.getListMachine();
        return seires_all;
    }

    public static List<MachineSeries> seires_all;

    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // an immediate getString sees the new value.
        editor.apply();
    }

    public static String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    //主题
    private static int theme;


    public static void setTheme(int theme) {
        // Stored as the fixed codes 101, 102 and 103 rather than as resource ids. An unrecognised
        // style is still cached in memory for this process, but nothing is written, so the
        // previously stored code is what the next process reads.
        if (theme == R.style.AppTheme) {
            setInt("theme", 101);
        } else if (theme == R.style.Q1Theme) {
            setInt("theme", 102);
        } else if (theme == R.style.YYTheme) {
            setInt("theme", 103);
        }

        SharePreUtil.theme = theme;
    }

    public static int getTheme() {
        // 0 means not yet loaded. With nothing stored, the default code 101 maps to AppTheme; a
        // stored value outside 101 to 103 is used directly as the style id.
        if (theme == 0) {
            int themeID = getInt("theme", 101);
            switch (themeID) {
                case 101:
                    theme = R.style.AppTheme;
                    break;
                case 102:
                    theme = R.style.Q1Theme;
                    break;
                case 103:
                    theme = R.style.YYTheme;
                    break;
                default:
                    theme = themeID;
                    break;
            }
        }
        return theme;
    }

    /*设备系列名称*/
    private static String seriesName = "";

    public static void setSeriesName(String name) {
        seriesName = name;
        setString("series_name", name);
    }

    public static String getSeriesName() {
        // An empty cached name triggers a read, so a stored empty name is read again on every
        // call.
        if (TextUtils.isEmpty(seriesName))
            seriesName = getString("series_name", "");
        return seriesName;
    }

    /*设备型号ID*/
    private static int seriesId;

    public static void setSeriesId(int id) {
        seriesId = id;
        setInt("series_id", id);
    }

    public static int getSeriesId() {
        // Zero doubles as the not-loaded marker, so after setSeriesId(0) each call reads the
        // preference again and still gets 0.
        if (seriesId == 0)
            seriesId = getInt("series_id", 0);
        return seriesId;
    }

    /*设备名称*/
    private static String machineName = "";

    public static void setMachineName(String name) {
        machineName = name;
        setString("machine_Name", name);
    }

    public static String getMachineName() {
        if (TextUtils.isEmpty(machineName))
            machineName = getString("machine_Name", "");
        return machineName;
    }

    /*设备型号ID*/
    private static String machineId = "";

    public static void setMachineId(String id) {
        machineId = id;
        setString("machine_id", id);
    }

    public static String getMachineId() {
        if (TextUtils.isEmpty(machineId))
            machineId = getString("machine_id", "");
        return machineId;
    }

    //第三方登录类型
    public static void setIsThirdPartyLoginType(String isThirdPartyLoginType) {
        setString("is_third_party_login_type", isThirdPartyLoginType);
    }

    public static String getIsThirdPartyLoginType() {
        return getString("is_third_party_login_type", "");
    }

    //设置语言
    public static void setLanguage(String language) {
        setString("language", language);
    }

    public static String getLanguage() {
        return getString("language", "2131755463");
    }


    public static String getCurrentSystemLanguage(Context context) {
        // Returns "1" when MultiLanguageUtils reports Chinese and "2" otherwise; getLanguageId
        // uses this when no server language id is stored.
        if (MultiLanguageUtils.isChinese(context))
            return "1";
        else
            return "2";
    }

    //保存语言服务器ID号
    public static void setLanguageId(String laguageId) {
        setString("language_id", laguageId);
    }

    public static String getLanguageId() {
        String languageId = getString("language_id", "");
        // The fallback is not saved, so it follows the current system language until setLanguageId
        // stores a value.
        if (TextUtils.isEmpty(languageId)) {
            languageId = getCurrentSystemLanguage(PrintApplication.getInstance());
        }
        return languageId;
    }

    //保存区域码
    public static void setAreaCode(int area_code) {
        setInt("area_code", area_code);
    }

    public static int getAreaCode() {
        return getInt("area_code", 0);
    }

    //保存excel路径
    public static void setExcelpath(String excelePath) {
        setString("excelpath", excelePath);
    }

    public static String getExcelpath() {
        return getString("excelpath", "");
    }

    //保存蓝牙名称
    public static void setBluetoothName(String BluetoothName) {
        setString("bluetooth_name", BluetoothName);
    }

    public static String getBluetoothName() {
        return getString("bluetooth_name", "");
    }

    private static String NetBTName = "";//IP和蓝牙模式下的打印机名称

    /*用户是不是同意隐私协议*/
    public static void setUserAgree(int Agree) {

        SharedPreferences.Editor editor = sp.edit();
        // setUserAgree and setBluetoothAgree both write the "Agree" key, and getUserAgree and
        // getBluetoothAgree both read it, so all four share one value, with default 0.
        editor.putInt("Agree", Agree);
        editor.apply();
    }

    public static int getUserAgree() {

        return sp.getInt("Agree", 0);
    }

    public static void setBluetoothAuthAgree(int BluetoothAuthAgree) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("BluetoothAuthAgree", BluetoothAuthAgree);
        editor.apply();
    }

    /**
     * The location and Bluetooth authorisation flags use separate keys, each returning 0 when
     * never set.
     */
    public static int getLocationAuthAgree() {
        return sp.getInt("LocationAuthAgree", 0);
    }

    public static void setLocationAuthAgree(int LocationAuthAgree) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("LocationAuthAgree", LocationAuthAgree);
        editor.apply();
    }

    public static int getBluetoothAuthAgree() {
        return sp.getInt("BluetoothAuthAgree", 0);
    }

    public static void setBluetoothAgree(int Agree) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Agree", Agree);
        editor.apply();
    }

    public static int getBluetoothAgree() {

        return sp.getInt("Agree", 0);
    }

    //存储上一次连接的蓝牙打印机
    public static void setBluetoothAdress(String adress) {
        setString("bluetooth_adress", adress);
    }

    public static String getBluetoothAdress() {
        return getString("bluetooth_adress", "");
    }

    //得到和设置字体路径
    public static void setFontUsedPuth(String puth) {
        setString("font_used_puth", puth);
    }

    public static String getFontUsedPuth() {
        return getString("font_used_puth", "");
    }

    //得到和设置字体名称
    public static void setFontUsedName(String name) {
        setString("font_used_name", name);
    }

    public static String getFontUsedName() {
        return getString("font_used_name", "");
    }


    public static void setSessionId(String sessionId) {
        setString("session_id", sessionId);
    }

    public static String getSessionId() {
        return getString("session_id", "");
    }

    public static void setUserId(String userId) {
        setString("user_id", userId);
    }

    public static String getUserId() {
        return getString("user_id", "");
    }

    public static void setUserName(String userName) {
        setString("user_name", userName);
    }


    public static String getUserName() {
        return getString("user_name", "");
    }

    public static void setNickname(String nickname) {
        setString("nick_name", nickname);
    }

    public static String getNickname() {
        return getString("nick_name", "");
    }

    public static void setHeadImgUrl(String headImgUrl) {
        setString("head_img_url", headImgUrl);
    }

    public static String getHeadImgUrl() {
        return getString("head_img_url", "");
    }

    public static void setDataConversion(int DataConversion) {
        setInt("data_conversion", DataConversion);
    }

    public static int getDataConversion() {
        // -1 is returned when no conversion setting has been stored; getTemlateId likewise returns
        // "-1" when no template id has been stored.
        return getInt("data_conversion", -1);
    }

    public static void setTemplateId(String templeteId) {
        setString("data_template_id", templeteId);
    }

    public static String getTemlateId() {
        return getString("data_template_id", "-1");
    }

    /*区别是不是第一次启动APP*/
    public static void setFirstInstallation(boolean FirstInstallation) {

        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("FirstInstallation", FirstInstallation);
        editor.apply();
    }

    public static boolean getFirstInstallation() {

        return sp.getBoolean("FirstInstallation", false);
    }

    /*更新提示是否弹出参数*/
    public static void setUpdateTips(boolean FirstInstallation) {

        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("UpdateTips", FirstInstallation);
        editor.apply();
    }

    public static boolean getUpdateTips() {

        return sp.getBoolean("UpdateTips", false);
    }

    public static void setPersonalClassification(Set<String> values) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet("PersonalClassification", values);
        editor.apply();
    }

    public static Set<String> getPersonalClassification() {
        // Android requires that the set returned by getStringSet not be modified, so copy it
        // before changing it and store the copy with setPersonalClassification.
        return sp.getStringSet("PersonalClassification", new HashSet<String>());
    }


    public static void clearLoginStatus() {
        // Only these six session keys are reset; nickname, device, font and theme settings stay as
        // stored.
        setSessionId("");
        setUserId("");
        setUserName("");
        setHeadImgUrl("");
        setPersonalClassification(new HashSet<String>());
        setIsThirdPartyLoginType("");//清空第三方登录标识
    }

    //获取或删除字体下载状态
    public static String getFontDownloadStatus(String fontName) {
        // Returns null both for a font whose download never started and for one that completed,
        // since completion removes the key.
        return sp.getString("download_status_font_" + fontName, null);
    }

    public static void setFontDownloadStatus(String fontName, int bindStatus, long length, long endLength) {
        // Example: bindStatus 1 with length 500 of endLength 1000 is stored as "1,500,1000"; a
        // later call with length 1000 and endLength 1000 removes the key.
        if (length >= endLength)//下载完成，直接删除key
            sp.edit().remove("download_status_font_" + fontName).apply();
        else
            sp.edit().putString("download_status_font_" + fontName, bindStatus + "," + length + "," + endLength).apply();
    }


    //打印机型号id常量，为数据库中的型号ID
    public static final int pt_50_series = 1;
    public static final int pt_66_series = 2;
    public static final int pt_80_series = 3;
    public static final int rfid_series = 4;
    public static final int wide_series = 5;
    public static final int pt_210e_series = 6;
    public static final int q1_series = 7;
    public static final int pt801_series = 8;
    public static final int q20_series = 9;

    public static int scaleAlgo = 0;

}
