/*
 * Static helpers. They check Play services availability, read total RAM from /proc/meminfo, and
 * validate phone numbers, using a regex for country code 86 and libphonenumber for others. They
 * also read screen metrics, manage one print timer, localize printer series names, detect the 200
 * cable series, and reconnect the saved Bluetooth printer. Shared static state is the timer and
 * task pair, a Handler, and a Context captured at class load. The Bluetooth helpers read and write
 * the saved name and address in SharePreUtil and delegate the link to the BluetoothUtil singleton.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.nornenix.app.R;
import com.nornenix.app.base.CConst;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;

public class AppUtil {
    public static Timer timer = null;
    public static TimerTask task = null;
    public static int scaleYY = 8;
    /**
     * Taken once, when the class is initialized. Later calls reuse this value.
     */
    public static Context mContext = PrintApplication.getContext();
    /**
     * The no-argument Handler binds to the looper of the thread that first loads AppUtil. Delayed
     * toasts posted through it run there.
     */
    public static Handler handler = new Handler();

    /**
     * 检测手机当前是否连接Google Play服务，有提示
     */

    public static boolean getIsGooglePlayServicesAvailable(int statusCode, final String msg) {
        //这个进行检测是否连接
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int isAvailable = googleApiAvailability.isGooglePlayServicesAvailable(mContext);
        Log.e("检测手机是否支持Google Play服务", (isAvailable + ""));

        // When statusCode is SIGN_IN_FAILED the result is always false. Otherwise only
        // ConnectionResult.SUCCESS returns true. Every false result shows msg 5 seconds later.
        if (GoogleSignInStatusCodes.SIGN_IN_FAILED != statusCode) {
            if (isAvailable == ConnectionResult.SUCCESS) {//当前手机Google服务可用
                return true;
            }
        }
        // The message is captured as a final value and shown 5000 ms later through the shared
        // handler, on every false path.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(msg);
            }
        }, 5000);

        return false;
    }


    /**
     * 获取总运行内存
     */
    public static String getTotalMemory() {
        String memInfoPath = "/proc/meminfo";
        String firstLine = "";
        long initial_memory = 0;

        try {
            FileReader fr = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fr, 8192);
            // Only the first line is read. In the Linux meminfo format it looks like "MemTotal:
            // 3854000 kB", and splitting on whitespace gives ["MemTotal:", "3854000", "kB"].
            firstLine = reader.readLine();

            String[] fields = firstLine.split("\\s+");
            for (String num : fields) {
                LogUtils.i("运行时内存    " + firstLine, num + '\t');
            }

            // fields[1] is in kilobytes. Multiplying by 1024L does the arithmetic in long, so
            // 3854000 becomes 3946496000 bytes.
            initial_memory = Integer.valueOf(fields[1]).intValue() * 1024L;//获得系统总内存，单位是KB，乘以1024转换为Byte
            reader.close();

        } catch (IOException e) {
            // On a read failure initial_memory stays 0, so the formatted size of zero is returned.
            e.printStackTrace();
        }
        // Formatter turns the byte count into a short localized size string, scaling to KB, MB or
        // GB as needed.
        return Formatter.formatFileSize(PrintApplication.getContext(), initial_memory);// Byte转换为KB或者MB，内存大小规格化
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobile(String mobiles) {
        // The whole string must be 11 digits: a 1, then a digit from 3 to 9, then eight more
        // digits. "13812345678" matches, and "12345678901" fails on its second digit.
        String telRegex = "^((13[0-9])|(14[0-9])|(15([0-9]))|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(telRegex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(mobiles);
        return matcher.matches();
    }

    /**
     * 判断电话号码是否合法
     */
    public static boolean isPhoneNumberValid(Context mContext, String mCountryCode, String mPhone) {
        //区别国内号码和国外号，国内保留以前的判断
        if (mCountryCode.equals("86")) {
            if (!isMobile(mPhone)) {
                ToastUtils.show("请输入正确的手机号码");
                return false;
            }
        } else {
            if (!phoneNumberValid(mPhone, mCountryCode)) {
                ToastUtils.show(mContext.getString(R.string.please_enter_a_valid_phone_phone));
                return false;
            }
        }
        return true;
    }

    public static boolean phoneNumberValid(String phoneNumber, String iso) {
        boolean isValid = false;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // The text starts with "+" and the country code, so libphonenumber reads it as an
            // international number. The region argument only matters for numbers without "+". A
            // parse error leaves isValid false.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse("+" + iso + phoneNumber, iso);
            isValid = phoneUtil.isValidNumber(numberProto);
            LogUtils.e("电话号码是否合法  " + isValid + "  " + numberProto);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }

    public static DisplayMetrics getDisplayMetrics(Context mContext) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outDisplayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outDisplayMetrics);
        return outDisplayMetrics;
    }

    /**
     * 设置20秒打印超时
     */
    public static void setPrinTimtOut(final PrintTimtOut printTimtOut) {
        setPrintCancel();
        task = new TimerTask() {
            @Override
            public void run() {
            }

        };
        timer = new Timer("Timer");
        timer.schedule(task, 20 * 1000);
    }

    /**
     * Cancels and nulls the task and the timer. Calling it again does nothing.
     */
    public static void setPrintCancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface PrintTimtOut {
        void TimtOut();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getResourceDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name in this package.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * 把打印机系列名称替换为对应的本地化名称
     */
    public static String getSeries(Context context, String series) {
        // Checks every entry except the last one, which is the series suffix handled below. When
        // an entry matches, series becomes that entry's localized string, and later entries are
        // tested against the new text.
        for (int i = 0; i < CConst.series.length - 1; i++) {
            if (series.contains(CConst.series[i])) {
                {
                    series = context.getString(CConst.sid[i]);
                }
            }
        }
        // "---系列" 需要判断语言
        if (!MultiLanguageUtils.isChinese(context) && series.contains(CConst.series[CConst.series.length - 1])) {
            series = series.replace(CConst.series[CConst.series.length - 1], context.getString(R.string.series_list_series));
        }

        return series;
    }



    /**
     * 判断是否属于200系列
     */
    public static boolean Is200LineSeries() {
        // A missing model or series name gives false. Otherwise the trimmed name must contain the
        // literal Chinese text.
        ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();
        if (modelBase != null && modelBase.getSeriesName() != null) {
            String s = modelBase.getSeriesName().trim();
            return s.contains("200线缆系列");
        }

        return false;
    }

    /**
     * 设置 200 系列打印参数
     */
    public static void SetCutPaper(Label label) {
        // Only models in the 200 cable series copy their cut mode into the label. For other
        // models, label.printInfo.cutPaper is left as it was.
        if (Is200LineSeries()) {
            ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();
            label.printInfo.cutPaper = modelBase.getCutMode();
        }
    }

    /**
     * 尝试去连接之前连接过的打印机，如果已经连接就不去连接了
     * 需要连接的打印机    机型名称    SharePreUtil.getMachineId()
     * 需要连接的打印机的地址  SharePreUtil.getBluetoothAdress()
     */
    public static void connectDeviceFromSharedPreferences() {
        // With no saved address there is nothing to reconnect. The method returns before any
        // database lookup.
        String bluetoothAdress = SharePreUtil.getBluetoothAdress();
        if (TextUtils.isEmpty(bluetoothAdress)) return;
        String bluetoothName = SharePreUtil.getBluetoothName();
        //查询机型对应的bluetoothName
        List<MachineSeries> machines = SqliteHelper.getMachineId(NumberUtil.convertInt(SharePreUtil.getMachineId()));
        //判断保存的蓝牙名称是否与机型匹配,true需要断开打印机 ,false不需要断开连接
        boolean closeConnect = true;
        // The first machine row for the saved id decides. The saved name must contain the
        // machine's Bluetooth name, ignoring case: a saved "PRINTER-01" matches "printer". If no
        // row exists, closeConnect stays true and the link is closed.
        if (machines.size() > 0) {
            MachineSeries machine = machines.get(0);
            String machineBluetoothName = machine.getBluetoothName();
            if (bluetoothName.toLowerCase().contains(machineBluetoothName.toLowerCase())) {
                closeConnect = false;
            }
        }

        LogUtils.i("closeConnect:" + closeConnect + ",bluetoothName:" + bluetoothName);
        if (closeConnect) {//名称不匹配,则需要断开
            closeBluetoothConnect();
        } else {//名称匹配,则看连接状态,连接了就不操作,没有连接就需要连接上
            connectBluetooth(bluetoothName, bluetoothAdress);

        }
    }

    /**
     * Nulls become empty strings, and an empty address stops here. If the name matches, ignoring
     * case, and the address and live connection also match, nothing happens. Otherwise the name is
     * saved in upper case with the address, which is why the name test ignores case, and then a
     * connection to the address starts.
     */
    public static void connectBluetooth(String bluetoothName, String bluetoothAdress) {
        if (bluetoothName == null) {
            bluetoothName = "";
        }
        if (bluetoothAdress == null) {
            bluetoothAdress = "";
        }
        if (TextUtils.isEmpty(bluetoothAdress)) {
            return;
        }
        if (!(bluetoothName.equalsIgnoreCase(SharePreUtil.getBluetoothName()) &&
                bluetoothAdress.equals(SharePreUtil.getBluetoothAdress()) &&
                BluetoothUtil.getInstance().isConnected())) {
            LogUtils.i("connect :" + bluetoothName + "," + bluetoothAdress);
            SharePreUtil.setBluetoothName(bluetoothName.toUpperCase());
            SharePreUtil.setBluetoothAdress(bluetoothAdress);
            BluetoothUtil.getInstance().connect(bluetoothAdress,true);
        }
    }

    public static void closeBluetoothConnect() {
        BluetoothUtil.getInstance().closeConnection();
    }


    public static boolean isBluetoothConnected() {
        return BluetoothUtil.getInstance().isConnected();
    }

    public static boolean isBluetoothEnable() {
        return BluetoothUtil.getInstance().isBtEnabled();
    }
}
