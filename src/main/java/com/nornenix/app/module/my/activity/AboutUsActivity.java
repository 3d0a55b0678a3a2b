/*
 * Shows the app's version, the size of its cache, links to its website and agreements, and the
 * firmware of the joined printer with a tip when newer firmware can be installed. initData
 * measures the cache and, only while a printer is joined, starts two independent lookups. One
 * reads the printer's version on the io scheduler and the other asks the server for the newest
 * version. Each stores its fields and calls checkNewVersion, which combines them into
 * isDeviceUpdate. The firmware row hands that flag and the package name to the printer's settings
 * screen, and an upgrade-success event clears the flag.
 */
package com.nornenix.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.nornenix.app.BuildConfig;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.databinding.ActivityAboutUsBinding;
import com.nornenix.app.module.home.activity.WebViewActivity;
import com.nornenix.app.module.login.activity.ServiceAgreementActivity;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.sdk.PrinterInstance;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关于我们: the app's name and version, the joined printer's firmware (upgraded as on its settings
 * screen), the app's cache, its website and its two agreements.
 */
public class AboutUsActivity extends BaseActivity {
    private ActivityAboutUsBinding binding;

    /**
     * The printer's version with any leading "_" removed, or empty if the printer reports none.
     */
    private String currentVersion;
    /**
     * versionName and installationPackageName come from the server's newest-firmware reply.
     */
    private String versionName;
    private String installationPackageName;
    /**
     * Whether the printer says it supports upgrading; with false, checkNewVersion never shows the
     * tip.
     */
    private boolean boot;
    /**
     * Set only by checkNewVersion and read by the firmware row's click, so before both lookups
     * finish a tap passes false.
     */
    private boolean isDeviceUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initViews() {
        ((TextView) binding.getRoot().findViewById(R.id.tv_break_title)).setText(getString(R.string.about_screen_title));
        binding.getRoot().findViewById(R.id.iv_back).setOnClickListener(v -> FinishActivityManager.getManager().finishActivity(this));
        // With a VERSION_NAME of "2.0.1", this shows the app name followed by " V2.0.1".
        binding.tvVersion.setText(getString(R.string.app_name) + " V" + BuildConfig.VERSION_NAME);
        // 1 the user agreement, 2 the privacy policy
        binding.rlLicense1.setOnClickListener(v -> startActivity(new Intent(this, ServiceAgreementActivity.class).putExtra("type", 1)));
        binding.rlLicense2.setOnClickListener(v -> startActivity(new Intent(this, ServiceAgreementActivity.class).putExtra("type", 2)));
        binding.rlOfficialWebsite.setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("webpageUrl", HttpUtil.domainName).putExtra("title", getString(R.string.about_official_website))));
        binding.rlClearCache.setOnClickListener(v -> {
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanExternalCache();
            // The size is measured again after cleaning, so the row shows whatever the clean left
            // behind.
            showCacheSize();
        });
        binding.rlFirmwareUpgrade.setOnClickListener(v -> {
            if (AppUtil.isBluetoothConnected()) {
                PrinterSetActivity.jumpUpgradeVersion(this, isDeviceUpdate, installationPackageName);
            } else {
                PrinterSetActivity.deviceDisconnected(this);
            }
        });
    }

    @Override
    protected void initData() {
        showCacheSize();
        // With no printer joined, neither lookup runs, so the firmware text and the flags keep
        // their starting values.
        if (!AppUtil.isBluetoothConnected()) {
            return;
        }
        // The printer's version and the server's newest come in either order, as on the printer's
        // settings screen; each ends in checkNewVersion.
        Single.create((SingleOnSubscribe<String>) emitter -> {
            BasePrinter printer = BasePrinter.getCurrentPrinter();
            // The printer is queried only when it has no stored version, and the stored value is
            // read again afterwards.
            if (TextUtils.isEmpty(printer.getQueryVersion())) {
                printer.queryDeviceVersion();
            }
            boot = PrinterInstance.getInstance().isSupportUpgrade();
            // An empty string stands for no version because an RxJava Single cannot emit null.
            emitter.onSuccess(TextUtils.isEmpty(printer.getQueryVersion()) ? "" : printer.getQueryVersion());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(version -> {
            // For example, "_1.3" becomes "1.3".
            currentVersion = version.startsWith("_") ? version.substring(1) : version;
            binding.tvFirmwareUpgrade.setText(currentVersion);
            checkNewVersion();
        });
        PrinterSetActivity.requestLatestDeviceVersion(newest -> {
            versionName = newest.versionName;
            installationPackageName = newest.installationPackageName;
            checkNewVersion();
        });
    }

    @Override
    public void onGetResult(EventMessage eventMessage) {
        super.onGetResult(eventMessage);
        // Code 5, the firmware upgraded: the tip goes, and a tap says it is the latest version.
        if (eventMessage.code == EventMessage.CODE_FIRMWARE_UPGRADE_SUCESS) {
            boot = false;
            checkNewVersion();
        }
    }

    /**
     * The tip shows when the server has newer firmware that the printer can install.
     */
    private void checkNewVersion() {
        // The tip shows when either comparison reports the server's version as newer, and only
        // while boot is true.
        isDeviceUpdate = boot && (PrinterSetActivity.compareFirmwareVersionOld(currentVersion, versionName)
                || PrinterSetActivity.compareFirmwareVersionNew(currentVersion, versionName));
        binding.vUpgradeTip.setVisibility(isDeviceUpdate ? View.VISIBLE : View.GONE);
    }

    /**
     * The size of the app's cache, internal and external.
     */
    private void showCacheSize() {
        // Internal and external cache directories are summed, matching the two directories that
        // the clear-cache row cleans.
        long size = FileUtils.getLength(getCacheDir()) + FileUtils.getLength(getExternalCacheDir());
        binding.tvClearCache.setText(Formatter.formatFileSize(this, size));
    }
}
