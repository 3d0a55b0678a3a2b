package com.nornenix.app.base;

import android.content.pm.ApplicationInfo;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.Toast;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.base.BaseApplication;
import com.nornenix.fastPrint.sdk.cmd.PutyCallbackDataParser;
import com.nornenix.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.nornenix.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.CustomBluetoothDevice;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.utils.LogUtils;

/**
 * The application: it sets up the language, the toasts, Fresco's views and the printer link at
 * start, and the rest once the user has accepted the privacy terms (at once when accepted earlier).
 */
public class PrintApplication extends BaseApplication {
    /**
     * Margin around the label in the family editor, in dp.
     */
    private static final int OUTER_MARGIN_DP = 20;
    private static PrintApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(MultiLanguageUtils.callbacks);
        MultiLanguageUtils.updateAppContextLocal(this);
        Toast.init(this);
        Fresco.initialize(this);
        BluetoothUtil.init(this);
        PrinterInstance.init(this);
        if (SharePreUtil.getUserAgree() == 1) {
            initAfterUserAgree();
        }
    }

    public static PrintApplication getInstance() {
        return instance;
    }

    /**
     * Margin around the label in the family editor, in pixels.
     */
    public static int getDip2px() {
        return DpUtil.dip2px(instance, OUTER_MARGIN_DP);
    }

    /**
     * What may run only once the privacy terms are accepted: the app's log.
     */
    public void initAfterUserAgree() {
        LogUtils.init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * The printer has read a consumable's id: its template is fetched, and the screens are told
     * either way so they show it or its absence.
     */
    @Override
    public void queryConsumablesTemplate() {
        ConsumablesTemplate.queryTemplateByConsumablesId(new ConsumablesTemplate.TemplateRequestCallback() {
            @Override
            public void onSuccess(TemplateDetailsDataBean data) {
                notifyConsumablesChanged();
            }

            @Override
            public void onFail(String message) {
                LogUtils.i("consumables template: " + message);
                notifyConsumablesChanged();
            }
        });
    }

    private static void notifyConsumablesChanged() {
        if (BasePrinter.getCurrentPrinter() instanceof IConsumablesIdentificationSupport) {
            ((IConsumablesIdentificationSupport) BasePrinter.getCurrentPrinter()).notificationUiUpdate();
        }
    }

    /**
     * Data from the printer: a pushed packet (progress or state) goes to the fast-print device
     * listening for it; anything else answers the command waiting in PrinterInstance.
     */
    @Override
    public void setParseReceivedData(byte[] data) {
        PrinterInstance printer = (PrinterInstance) PrinterInstance.getInstance();
        CustomBluetoothDevice device = printer.getFastPrintBluetoothDevice();
        PutyCmdDataPack pack = device == null ? null : PutyCallbackDataParser.getPushCmdData(data);
        if (pack != null) {
            device.OnDataCallback(pack);
        } else {
            printer.doNormalData(data);
        }
    }
}
