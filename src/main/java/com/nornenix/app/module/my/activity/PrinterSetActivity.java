/*
 * Shows the connected printer's settings screen: name and serial split from the saved Bluetooth
 * name, the model image, the firmware version, the battery level and the auto-shutdown time. The
 * printer values are read on an I/O thread and applied on the main thread in a fixed order. At the
 * same time the screen asks the server for the newest firmware for the printer's machine type.
 * Both paths end in checkNewVersion, so whichever finishes last compares both versions and sets
 * the red dot. Taps open the shutdown-time screen or the firmware upgrade screen, and event-bus
 * messages either refresh the shutdown time or clear the update flag after an upgrade.
 */
package com.nornenix.app.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.bean.PrinterVersion;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.my.bean.DeviceVersionMessage;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.printer.PrinterQ1;
import com.nornenix.app.printer.PrinterU20Pro;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.fastPrint.sdk.interfaces.ITimeShutdownSupport;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.nornenix.app.uitls.languagelib.Constants;

public class PrinterSetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.view_device_number)
    View viewDeviceNumber;
    @BindView(R.id.quantity_of_electricity)
    TextView tvQuantityEelectricity;
    @BindView(R.id.tv_device_version)
    TextView tvDeviceVersion;
    @BindView(R.id.shut_time)
    TextView tvShutTime;
    @BindView(R.id.iv_device_img)
    ImageView ivDeviceImg;
    @BindView(R.id.view_battery_Level)
    View viewBatteryLevel;
    @BindView(R.id.ivRedDot)
    ImageView ivRedDot;
    @BindView(R.id.quantity_of_electricity_icon)
    ImageView electricityIcon;

    /**
     * Shown while the printer is queried; it is dismissed in onError or onComplete, which also run
     * the version check.
     */
    private NewProgressDialog loadProgressDialog;

    /**
     * Device firmware version as read from the printer, with a leading underscore removed; null
     * until step 0 of the read has been handled.
     */
    private String currentVersion;
    /**
     * Newest version and package name from the server; they stay null when the request is skipped,
     * fails, or the response code is not "200".
     */
    private String versionName;
    private String installationPackageName;
    /**
     * Set true only by checkNewVersion, when the server version is newer and the printer supports
     * upgrading; cleared by the upgrade-success event. It decides whether the firmware row opens
     * the upgrade screen.
     */
    private boolean isDeviceUpdate = false;
    /**
     * Whether the printer reports upgrade support; written on the I/O thread just before
     * completion, so the version check run from onComplete on the main thread sees it.
     */
    private boolean boot;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_printer_set;
    }

    @Override
    protected void initViews() {
        loadProgressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        tvBreakTitle.setText(getString(R.string.my_printer));

        findViewById(R.id.iv_back).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.auto_shut)).setOnClickListener(this);

        // Only the two printer classes accepted by canReadShutTime have a readable shutdown time.
        // For the others the row shows "--" and the end-side drawable (index 2 of the start, top,
        // end, bottom array) is removed, while the other three stay.
        if (!canReadShutTime()) {
            tvShutTime.setText("--");
            Drawable[] drawables = tvShutTime.getCompoundDrawablesRelative();
            tvShutTime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        }
        findViewById(R.id.firmware_version).setOnClickListener(this);
    }

    private boolean canReadShutTime() {
        BasePrinter currentPrinter = BasePrinter.getCurrentPrinter();
        return (currentPrinter instanceof PrinterQ1) || (currentPrinter instanceof PrinterU20Pro);
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initData() {
        // Both calls start asynchronous work and each ends in checkNewVersion, so the update check
        // works whichever one finishes first.
        queryDeviceInfo();
        requestLatestDeviceVersion(new OnNewestFirmware() {
            @Override
            public void onNewestFirmware(DeviceVersionMessage.DataBean newest) {
                versionName = newest.versionName;
                installationPackageName = newest.installationPackageName;
                checkNewVersion();
            }
        });
    }

    private void queryDeviceInfo() {
        String stringName = SharePreUtil.getBluetoothName();
        // Splits at the first underscore: a name such as "ABC_1234" shows "ABC" as the name and
        // "1234" as the number. With no underscore the whole name is shown and the number row is
        // hidden.
        int index = stringName.indexOf('_');
        if (index > -1) {
            tvDeviceName.setText(stringName.substring(0, index));
            tvDeviceNumber.setText(stringName.substring(index + 1));
        } else {
            tvDeviceName.setText(stringName);
            viewDeviceNumber.setVisibility(View.GONE);
        }

        // The image path from the launching intent is appended to the photo base URL; nothing
        // loads when the extra is missing or empty.
        String imageUrl = getIntent().getStringExtra("ImgUrl");
        if (!TextUtils.isEmpty(imageUrl))
            GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + imageUrl, ivDeviceImg);

        loadProgressDialog.show();
        // Printer queries block, so they run on an I/O thread. Each emitted step number tells the
        // main-thread observer which freshly read value to show, in the order 0 version, 1
        // battery, 2 shutdown time.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                LogUtils.i("read param start");
                BasePrinter printer = BasePrinter.getCurrentPrinter();
                LogUtils.i("查询版本号");
                // The version is queried only when the printer has none cached.
                if (TextUtils.isEmpty(printer.getQueryVersion())) {
                    printer.queryDeviceVersion();
                }
                emitter.onNext(0);

                LogUtils.i("查询电量");
                printer.queryBatteryVoltage();
                emitter.onNext(1);

                // Step 2 is emitted only for printers that implement the shutdown-time interface;
                // for the others the shutdown row keeps its initial text.
                if (printer instanceof ITimeShutdownSupport) {
                    printer.queryShutdownTime();
                    emitter.onNext(2);
                }
                // Assigned before onComplete, so checkNewVersion, which onComplete calls on the
                // main thread, reads the fresh value.
                boot = PrinterInstance.getInstance().isSupportUpgrade();
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                BasePrinter printer = BasePrinter.getCurrentPrinter();
                switch (integer) {
                    case 0:
                        currentVersion = printer.getQueryVersion();
                        // For example "_V1.2" is shown and compared as "V1.2".
                        if (currentVersion.startsWith("_")) currentVersion = currentVersion.substring(1);
                        LogUtils.i("版本号：" + currentVersion);
                        tvDeviceVersion.setText(currentVersion);
                        break;
                    case 1:
                        float volt = printer.getBatteryLevel();
                        LogUtils.i("电量：" + volt);
                        // A negative level shows "--". Otherwise the text is swapped for the
                        // battery icon, and the float is truncated to an int, so 55.9 becomes 55.
                        if (volt < 0) {
                            tvQuantityEelectricity.setText("--");
                        } else {
                            tvQuantityEelectricity.setVisibility(View.GONE);
                            electricityIcon.setVisibility(View.VISIBLE);
                            showBatteryLevel(electricityIcon, (int) volt);
                        }
                        break;
                    case 2:
                        int shutTime = printer.getShutdownTime();
                        if (Constants.NEVER_SHUTDOWN == shutTime) {
                            tvShutTime.setText(getString(R.string.never));
                        } else {
                            // The never-shutdown constant is matched first so it gets its own
                            // label; any other negative value is shown as 0 minutes.
                            shutTime = Math.max(0, shutTime);
                            tvShutTime.setText(shutTime + getString(R.string.shut_minutes));
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("read param error: " + e);
                // On error the dialog still closes and the version check still runs, using
                // whatever values were read before the failure.
                if (loadProgressDialog != null) {
                    loadProgressDialog.dismiss();
                    checkNewVersion();
                }
            }

            @Override
            public void onComplete() {
                if (loadProgressDialog != null) {
                    loadProgressDialog.dismiss();
                    checkNewVersion();
                }
            }
        });
    }

    /**
     * Maps a percentage to one of five icons in bands of twenty; for example 55 falls in 41–60 and
     * shows battery_60. Values 0–20, values above 100 and negatives other than -1 all fall through
     * to battery_20. Exactly -1 hides the view and sets image resource 0.
     */
    private void showBatteryLevel(ImageView ivPowerMax, int batteryLevel) {
        int drawableResId;
        if (batteryLevel == -1) {
            ivPowerMax.setVisibility(View.GONE);
            drawableResId = 0;
        } else if (batteryLevel >= 81 && batteryLevel <= 100) {
            drawableResId = R.mipmap.battery_100;
        } else if (batteryLevel >= 61 && batteryLevel <= 80) {
            drawableResId = R.mipmap.battery_80;
        } else if (batteryLevel >= 41 && batteryLevel <= 60) {
            drawableResId = R.mipmap.battery_60;
        } else if (batteryLevel >= 21 && batteryLevel <= 40) {
            drawableResId = R.mipmap.battery_40;
        } else {
            drawableResId = R.mipmap.battery_20;
        }
        ivPowerMax.setImageResource(drawableResId);
    }

    @Override
    public void onGetResult(EventMessage eventMessage) {
        super.onGetResult(eventMessage);
        // CODE_PRINT_SET_SHUTTIME is posted by PrinterShutActivity after it sends a new time. The
        // upgrade-success code clears both flags, so the firmware row then shows the
        // latest-version toast.
        switch (eventMessage.code) {
            case EventMessage.CODE_PRINT_SET_SHUTTIME:
                resetShutTime();
                break;
            case EventMessage.CODE_FIRMWARE_UPGRADE_SUCESS:
                boot = false;
                isDeviceUpdate = false;
                break;
        }
    }

    private void resetShutTime() {
        // Re-reads the shutdown time from the printer on an I/O thread instead of using the chosen
        // value. It then formats the result on the main thread the same way as step 2 of
        // queryDeviceInfo.
        Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                BasePrinter.getCurrentPrinter().queryShutdownTime();
                emitter.onSuccess(0);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int shutTime = BasePrinter.getCurrentPrinter().getShutdownTime();
                if (Constants.NEVER_SHUTDOWN == shutTime) {
                    tvShutTime.setText(getString(R.string.never));
                } else {
                    shutTime = Math.max(0, shutTime);
                    tvShutTime.setText(shutTime + getString(R.string.shut_minutes));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.auto_shut:
                // The picker opens with the printer's cached time only when the model supports it
                // and Bluetooth is connected. When disconnected, the connect dialog appears; when
                // connected but unsupported, the tap does nothing.
                if (canReadShutTime() && AppUtil.isBluetoothConnected()) {
                    Intent intent = new Intent(this, PrinterShutActivity.class);
                    intent.putExtra("ShutdownTime", BasePrinter.getCurrentPrinter().getShutdownTime());
                    startActivity(intent);
                } else {
                    if (!AppUtil.isBluetoothConnected()) {
                        deviceDisconnected(this);
                    }
                }
                break;
            case R.id.firmware_version:
                // isDeviceUpdate comes from checkNewVersion and the package name from the server
                // response.
                jumpUpgradeVersion(this, isDeviceUpdate, installationPackageName);
                break;
        }
    }

    static void deviceDisconnected(Activity activity) {
        // Confirming the dialog closes the printer settings screen, when it is open.
        new DialogUtils3(activity, activity.getString(R.string.connect), null, activity.getString(R.string.please_connect_the_printer_first), new DialogUtils3.OnClickListener() {
            @Override
            public void onClickListener() {
                FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
            }
        });
    }

    /**
     * Opens the upgrade screen only when an update was flagged and a package name exists, and then
     * only if Bluetooth is connected; a disconnected printer gets the connect dialog instead. In
     * every other case it shows a toast that the firmware is the latest version.
     */
    static void jumpUpgradeVersion(Activity activity, boolean isDeviceUpdate, String installationPackageName) {
        if (isDeviceUpdate && !TextUtils.isEmpty(installationPackageName)) {
            if (!AppUtil.isBluetoothConnected()) {
                deviceDisconnected(activity);
                return;
            }
            Intent intent = new Intent(activity, FirmwareUpgradeActivity.class);
            intent.putExtra("installationPackageName", installationPackageName);
            activity.startActivity(intent);
        } else {
            ToastUtils.show(activity.getString(R.string.It_is_the_latest_version));
        }
    }

    /**
     * Returns the machine id of the first listed model whose name appears anywhere in the
     * Bluetooth name, or -1 for an empty name or no match. List order matters when one model name
     * contains another.
     */
    private static int getDeviceIndex(String state) {
        if (TextUtils.isEmpty(state)) {
            return -1;
        }
        List<ModelBase> mList = StaticVariable.getMachineTypeList();
        for (int i = 0; i < mList.size(); i++) {
            if (state.contains(mList.get(i).getMachineName())) {
                return mList.get(i).getMachineId();
            }
        }
        return -1;
    }

    /**
     * Turns each letter A–J into its index digit 0–9 and keeps characters that
     * StringUtils.isInteger accepts, dropping the rest; for example "B3C" becomes "132".
     */
    private static String corresponding(String str) {
        String boardNumReg = "ABCDEFGHIJ";
        StringBuilder stuBuffer = new StringBuilder();
        for (int jj = 0; jj < str.length(); jj++) {
            char enterNum = str.charAt(jj);
            int position = boardNumReg.indexOf(enterNum);
            if (position == -1) {
                if (StringUtils.isInteger(enterNum + "")) {
                    stuBuffer.append(enterNum);
                }
            } else {
                stuBuffer.append(position);
            }
        }
        return stuBuffer.toString();
    }

    /**
     * Derives the machine type from the saved Bluetooth name. When no id above 0 is found, no
     * request is made and the callback never fires. Otherwise it posts the id as a string and
     * passes on the response data.
     */
    public static void requestLatestDeviceVersion(OnNewestFirmware onNewest) {
        String name = SharePreUtil.getBluetoothName();
        int type = getDeviceIndex(name);
        if (type > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("machineId", String.valueOf(type));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.okGoHttpsUtils(jsonObject, "post", "maintain/app/sys/getFirmwareUpdateNewest", new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String response) {
                    LogUtils.i("固件升级资料" + HttpUtil.gson.toJson(response));
                    if (!TextUtils.isEmpty(response)) {
                        DeviceVersionMessage bean = HttpUtil.gson.fromJson(response, DeviceVersionMessage.class);
                        // versionName and the package name are handed on only when the response
                        // code is "200" and data is present.
                        if ("200".equals(bean.code)) {
                            if (bean.data != null) {
                                onNewest.onNewestFirmware(bean.data);
                            }
                        }
                    }
                }

                @Override
                public void callBackWhenFail(String response) {
                    // A failure is only logged and the callback is not called, so the red dot
                    // keeps its current state.
                    LogUtils.e("固件升级资料" + response);
                }
            });
        }
    }

    /**
     * Either comparison can flag an update: the fixed 13-character format, or the format parsed by
     * PrinterVersion. The red dot and isDeviceUpdate are set only when the printer also reports
     * upgrade support. A false result hides the dot but leaves isDeviceUpdate unchanged.
     */
    private void checkNewVersion() {
        boolean needUpdate = compareFirmwareVersionOld(currentVersion, versionName) ||
                compareFirmwareVersionNew(currentVersion, versionName);
        LogUtils.i("server version:" + versionName + ",device version:" + currentVersion + ",boot:" + boot + "," + needUpdate);
        if (needUpdate) {
            if(boot) {
                isDeviceUpdate = true;
                ivRedDot.setVisibility(View.VISIBLE);
            }else {
                ivRedDot.setVisibility(View.GONE);
            }

        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * 判断13位旧格式固件版本号 是否需要升级
     * @param currentVersion    设备当前版本
     * @param newVersion        服务器最新版本
     * @return                  true 需要升级   false不需要升级
     */
    static boolean compareFirmwareVersionOld(String currentVersion, String newVersion) {
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(newVersion))
            return false;
        // Both versions must be exactly 13 characters and share their first two characters;
        // otherwise no update is reported.
        if (currentVersion.length() != 13 || newVersion.length() != 13)
            return false;
        if (!currentVersion.substring(0, 2).equals(newVersion.substring(0, 2)))
            return false;
        long current;
        long newest;
        try {
            // The character at index 2 is skipped, and the remaining ten are mapped by
            // corresponding and compared as numbers. For example "A000000012" gives 12 and
            // "A000000013" gives 13, so the second is newer. A suffix that maps to no digits fails
            // to parse and yields false.
            current = Long.parseLong(corresponding(currentVersion.substring(3)));
            newest = Long.parseLong(corresponding(newVersion.substring(3)));
        } catch (NumberFormatException e) {
            return false;
        }
        return newest > current;
    }

    /**
     *  判断新标准固件版本号 是否需要升级
     * @param currentVersion    设备当前版本
     * @param newVersion        服务器最新版本
     * @return                  true 需要升级   false不需要升级
     */
    static boolean compareFirmwareVersionNew(String currentVersion, String newVersion) {
        // Both strings are parsed by PrinterVersion, and its needUpdate method decides the result.
        PrinterVersion currentVersionBean = new PrinterVersion(currentVersion);
        PrinterVersion newVersionBean = new PrinterVersion(newVersion);

        return currentVersionBean.needUpdate(newVersionBean);
    }

    /**
     * Takes the server's newest firmware for the joined printer's machine type.
     */
    interface OnNewestFirmware {
        void onNewestFirmware(DeviceVersionMessage.DataBean newest);
    }
}
