/*
 * Shows a firmware upgrade screen for the connected printer and runs the upgrade when the update
 * button is tapped. The package path comes from the intent extra "installationPackageName" and is
 * stored in a field; both upgradeClick and downloadInstallationPackage read it. upgradeClick looks
 * for the package file in the app cache directory under the last path segment. If the file is
 * missing, it downloads the file there first. sendFirmware then puts the printer into update mode
 * and streams the file on a worker thread. Each outcome is posted back to the UI thread as a
 * dialog, and the dialog's button closes this screen and its parent screens by class.
 */
package com.nornenix.app.module.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.DialogUtils2;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.FirmwareUpgradeDialog;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.callback.OnFirmwareUpgrade;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 文件更新提示
 */
public class FirmwareUpgradeActivity extends BaseActivity {

    /**
     * Assigned by FirmwareUpgradeActivity_ViewBinding, so it is only usable once binding has run.
     */
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    /**
     * Server-relative package path. It is null when the extra is absent. It serves both as the
     * download URL suffix and as the source of the cache file name.
     */
    private String installationPackageName;


    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.firmware_upgrade));
        // Read once here; every later step treats a null or empty value as an upgrade failure.
        installationPackageName = getIntent().getStringExtra("installationPackageName");

        LogUtils.i("test","FirmwareUpgradeActivity");
    }

    @Override
    protected void initData() {
    }

    /**
     * The binding wraps both ids in debouncing listeners, so rapid double taps do not start two
     * upgrades.
     */
    @OnClick({R.id.btn_download_update, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_download_update:
                upgradeClick();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    private void upgradeClick() {
        // The printer connection is checked before anything touches the cache or network. The
        // dialog's callback closes this screen and PrinterSetActivity.
        if (!AppUtil.isBluetoothConnected()) {
            new DialogUtils3(this, getString(R.string.connect), null, getString(R.string.please_connect_the_printer_first), new DialogUtils3.OnClickListener() {
                @Override
                public void onClickListener() {
                    FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                    FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                }
            });
            return;
        }
        if (TextUtils.isEmpty(installationPackageName)) {
            ToastUtils.show(this, getString(R.string.upgrade_failed));
            return;
        }
        String fileName = "";
        // The file name is the last "/" segment. For example, "fw/v2/pkg.bin" splits to
        // ["fw","v2","pkg.bin"] and gives "pkg.bin"; a value with no "/" is used whole.
        String[] split = installationPackageName.split("/");
        if (split != null) {
            fileName = split[split.length - 1];
        }
        // This is the same directory downloadInstallationPackage saves into, so a package
        // downloaded earlier is reused without going to the network.
        String path = getCacheDir().getPath() + "/";
        File file = new File(path + fileName);
        LogUtils.i("是否存在：" + file.exists());

        // Only existence is checked; a file already in the cache is sent as it is.
        if (file.exists()) {
            sendFirmware(file.getPath());
        } else {
            downloadInstallationPackage(fileName);
        }
    }

    void downloadInstallationPackage(String fileName) {
        // Repeats the connection and name checks, so no download starts when either fails.
        if (!AppUtil.isBluetoothConnected()) {
            new DialogUtils3(getActivity(), null, null,
                    getString(R.string.attention), getString(R.string.please_connect_the_printer_first), new DialogUtils3.OnClickListener() {
                @Override
                public void onClickListener() {
                    FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                    FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                }
            });
            return;
        }
        if (TextUtils.isEmpty(installationPackageName)) {
            ToastUtils.show(this, getString(R.string.upgrade_failed));
            return;
        }
        final NewProgressDialog progressDialog = new NewProgressDialog(getActivity(), getString(R.string.downloading));

        progressDialog.show();
        String downLoadPath = getCacheDir().getPath() + "/";
        // The tag "cancelDownloadApk" lets OkHttpUtils cancel this request by tag. The URL is
        // HttpUtil.httpsUrlPhoto joined with the package path. FileCallBack writes to downLoadPath
        // plus fileName, the exact file upgradeClick checks for.
        OkHttpUtils.get()
                .tag("cancelDownloadApk")
                .url(HttpUtil.httpsUrlPhoto + installationPackageName)
                .build()
                .execute(new FileCallBack(downLoadPath, fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressDialog.dismiss();
                        ToastUtils.show(getActivity(), getString(R.string.upgrade_failed));
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // The Wi-Fi state is checked on every progress callback; when it reports
                        // false, a toast is shown but the download keeps running.
                        if (!HttpUtil.GetWifiState(FirmwareUpgradeActivity.this)) {
                            ToastUtils.show(getActivity(), getString(R.string.please_check_the_network_and_try_again));

                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The response is the saved file, and it is handed straight to the
                        // printer.
                        progressDialog.dismiss();
                        sendFirmware(response.getPath());

                    }
                });

    }

    private void sendFirmware(final String filePath) {
        // The dialog is created on the calling thread before the worker starts; the worker later
        // updates and dismisses it.
        final FirmwareUpgradeDialog upDataDialog = new FirmwareUpgradeDialog(getActivity(), getString(R.string.during_upgrade));

        // The printer calls below block, so they run on a separate thread, and all UI work is
        // posted back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                int updateMode = PrinterInstance.getInstance().enterUpdateMode();
                LogUtils.i("updateMode:" + updateMode);
                // Any return value other than 1 from enterUpdateMode ends the upgrade with the
                // failure dialog.
                if (updateMode != 1) {
                    upDataDialog.dismiss();
                    showUpgradeFailDialog();
                    return;
                }
                if (!PrinterInstance.getInstance().isSendData()) {
                    upDataDialog.dismiss();
                    showUpgradeFailDialog();
                    return;
                }
                // sendData blocks until the transfer ends and returns a result code. Progress
                // arrives on this worker thread and is forwarded to the UI thread. The float is
                // truncated, so 57.9 shows as 57.
                final int result = PrinterInstance.getInstance().sendData(filePath, new OnFirmwareUpgrade() {
                    @Override
                    public void onProgress(final float percentage) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                upDataDialog.setProgresss((int) percentage);
                            }
                        });
                    }
                });

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // -1 and -2 mean failure and 0 means success. For any other value no case
                        // matches, so nothing is shown and the upgrade dialog stays open.
                        switch (result) {
                            case -2:
                            case -1:
                                upDataDialog.dismiss();
                                showUpgradeFailDialog();
                                break;
                            case 0:
                                upDataDialog.dismiss();
                                DialogUtils2 dialog = new DialogUtils2(getActivity(), null, null, getString(R.string.update_successed), new DialogUtils2.OnClickListener() {
                                    @Override
                                    public void onClickListener() {
                                        // Notifies EventBus subscribers of the successful upgrade,
                                        // then closes this screen, PrinterSetActivity and
                                        // MyPrinterActivity.
                                        EventBus.getDefault().post(new EventMessage(EventMessage.CODE_FIRMWARE_UPGRADE_SUCESS));
                                        FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                                        FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                                        FinishActivityManager.getManager().finishActivity(MyPrinterActivity.class);
                                    }
                                });
                                // Not cancelable, so the success event is posted and the screens
                                // close only through the dialog's button.
                                dialog.getDialog().setCancelable(false);
                                break;
                        }
                    }
                });

            }
        }).start();
    }

    private void showUpgradeFailDialog() {
        // Posted to the UI thread because sendFirmware calls this from its worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils2 dialog = new DialogUtils2(getActivity(), getString(R.string.got_it), null, getString(R.string.writing_data_failed), new DialogUtils2.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                        FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                        FinishActivityManager.getManager().finishActivity(MyPrinterActivity.class);
                    }
                });
            }
        });

    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_firmware_upgrade;
    }


    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_firmware_upgrade;
    }

}
