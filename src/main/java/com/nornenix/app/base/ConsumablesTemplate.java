/*
 * Keeps, in shared static state, the template tied to the consumable loaded in the connected
 * printer. queryTemplateByConsumablesId reads the consumable ID from a printer that implements
 * IConsumablesIdentificationSupport and returns the cached template when its identification
 * matches. Otherwise it fetches one over HTTP, caches it and pre-downloads its background image.
 * checkAndUseConsumableTemplate compares a label's consumable identification with the cached
 * template and, when they differ, asks the user whether to switch, recording the answer in
 * isUseConsumableTemplate; clearDateBean resets all three fields.
 */
package com.nornenix.app.base;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.bean.TemplateGetByConsumable;
import com.nornenix.app.dialog.ConsumablesUsrDialog;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.languagelib.Constants;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.nornenix.sdk.utils.LogUtils;

import org.json.JSONObject;

public class ConsumablesTemplate {

    public static String consumablesId;
    public static TemplateDetailsDataBean consumableTemplateBean;
    /**
     * True once the current label follows the cached consumable template, either because the IDs
     * match or because the user accepted the dialog.
     */
    public static boolean isUseConsumableTemplate = false;

    /**
     * 判断是否加载消耗品模板成功
     * @return true 成功
     */
    public static boolean isLoadSuccess() {
        // The bean is set to null whenever a new request starts, so this stays false until a fetch
        // succeeds with data.
        return  consumablesId != null && consumableTemplateBean != null;
    }

    public static boolean isSupportConsumableIdentification() {
        return AppUtil.isBluetoothConnected() && BasePrinter.getCurrentPrinter() instanceof IConsumablesIdentificationSupport;
    }

    /**
     * The parameter shadows the static field; only the passed ID is checked, together with a live
     * Bluetooth connection and a printer that supports identification.
     */
    public static boolean currentTemplateIsLockAttribute(String consumablesId) {
        return !TextUtils.isEmpty(consumablesId) && AppUtil.isBluetoothConnected() && BasePrinter.getCurrentPrinter() instanceof IConsumablesIdentificationSupport;
    }

    /**
     * 重置界面需要的数据
     */
    public static void clearDateBean() {
        consumableTemplateBean = null;
        consumablesId = null;
        isUseConsumableTemplate = false;
    }


    public interface TemplateRequestCallback {
        void onSuccess(TemplateDetailsDataBean data);
        void onFail(String message);
    }
    /**
     * Each early exit reports through onFail, and a null callback is skipped. The cached bean is
     * reused without a request only when the printer reports the same ID it was fetched for.
     */
    public static void queryTemplateByConsumablesId(TemplateRequestCallback callback) {
        if (!AppUtil.isBluetoothConnected()) {
            if (callback != null) callback.onFail("未连接蓝牙打印设备");
            return;
        }

        BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
        if (!(basePrinter instanceof IConsumablesIdentificationSupport)) {
            if (callback != null) callback.onFail("当前连接机型不支持耗材识别");
            return;
        }

        IConsumablesIdentificationSupport consumablesIdentificationSupport = (IConsumablesIdentificationSupport) basePrinter;
        // Stored even when null, so a failed read also clears the ID cached before.
        consumablesId = consumablesIdentificationSupport.getConsumablesId();
        if (consumablesId == null) {
            if (callback != null) callback.onFail(StringUtils.getString(R.string.no_query_consumables_template));
            return;
        }

        if (consumableTemplateBean != null && consumablesId.equals(consumableTemplateBean.getConsumableIdentification())) {
            if (callback != null) callback.onSuccess(consumableTemplateBean);
            return;
        }

        // Dropped before the request so that a late or failed response never leaves a template for
        // another consumable in the cache.
        consumableTemplateBean = null;
        JSONObject json = new JSONObject();
        // Example: ID "A1" with series ID 5 gives a path ending in
        // getTemplateInfoByConsumableIdentificationBySeriesId/A1/5.
        String url = "template/app/template/getTemplateInfoByConsumableIdentificationBySeriesId/" + consumablesId + "/" + SharePreUtil.getSeriesId();
        HttpUtil.okGoHttpsUtils(json, "get", url, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        TemplateGetByConsumable templateGetByConsumable = Constants.GSON.fromJson(data, TemplateGetByConsumable.class);
                        // Only response code 200 counts as success; its data can still be null, in
                        // which case onSuccess receives null and no download runs.
                        if (templateGetByConsumable != null && templateGetByConsumable.getCode() == 200) {
                            consumableTemplateBean = templateGetByConsumable.getData();
                            //下载背景图
                            if (consumableTemplateBean != null) downloadBackground(consumableTemplateBean.getBackgroundImage());
                            if (callback != null) callback.onSuccess(consumableTemplateBean);
                        } else {
                            if (callback != null) callback.onFail(StringUtils.getString(R.string.no_query_consumables_template));
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                        if (callback != null) callback.onFail(StringUtils.getString(R.string.no_query_consumables_template));
                    }
                } else {
                    if (callback != null) callback.onFail(StringUtils.getString(R.string.no_query_consumables_template));
                }
            }

            @Override
            public void callBackWhenFail(String data) {
                if (callback != null) callback.onFail(data);
            }
        });
    }

    /**
     * Warms Glide's cache so the background is ready later; the application context ties the load
     * to the app rather than to an activity, and the returned future is not awaited.
     */
    private static void downloadBackground(String backgroundImage) {
        if (TextUtils.isEmpty(backgroundImage)) {
            return;
        }

        // The extension check ignores case, so "bg.PNG" passes while "bg.webp" does not, nor does
        // a URL with a query string after the extension.
        if (!backgroundImage.toLowerCase().endsWith(".png") && !backgroundImage.toLowerCase().endsWith(".jpg")) {
            return;
        }

        // Absolute http or https URLs are used as they are; any other path is appended to
        // HttpUtil.httpsUrlPhoto.
        String fullImageUrl = backgroundImage.startsWith("http://") || backgroundImage.startsWith("https://") ? backgroundImage : HttpUtil.httpsUrlPhoto + backgroundImage;
        Glide.with(PrintApplication.getInstance()).downloadOnly().load(fullImageUrl).submit();
    }

    public interface UseConsumableTemplateCallback {
        void onUseConsumableTemplate(TemplateDetailsDataBean consumableTemplate);
        void onNoUseConsumableTemplate();
    }

    /**
     * Returns the dialog the caller should keep: the one passed in, or a new one when a prompt is
     * shown, so that the next call can dismiss it. The flag is left unchanged when the activity is
     * gone.
     */
    public static ConsumablesUsrDialog checkAndUseConsumableTemplate(Activity activity, ConsumablesUsrDialog dialog, Label label, UseConsumableTemplateCallback callback) {
        if (!isSupportConsumableIdentification()) {
            isUseConsumableTemplate = false;
            return dialog;
        }

        if (!activityIsLive(activity)) return dialog;

        // Dismisses a prompt still open from an earlier call so that two never stack.
        if (dialog != null && dialog.isShow()) {
            dialog.dismiss();
        }

        if (isLoadSuccess() && label != null) {
            if (label.consumableIdentification != null && label.consumableIdentification.equals(consumableTemplateBean.getConsumableIdentification())) {
                isUseConsumableTemplate = true;
            } else {
                isUseConsumableTemplate = false;
                dialog = new ConsumablesUsrDialog(
                        activity,
                        consumableTemplateBean.getTableName(),
                        consumableTemplateBean.getPreviewImage(),
                        false,
                        activity.getString(R.string.consumables_use),
                        new ConsumablesUsrDialog.OnClickBtn() {
                            @Override
                            public void OnClickUsr() {
                                // The callback runs before the flag is set, so it still sees
                                // isUseConsumableTemplate as false.
                                if (callback != null) callback.onUseConsumableTemplate(consumableTemplateBean);
                                isUseConsumableTemplate = true;
                            }

                            @Override
                            public void OnClickCancel() {
                                if (callback != null) callback.onNoUseConsumableTemplate();
                                isUseConsumableTemplate = false;
                            }
                        });
                // Outside taps and the back key are disabled, so the user has to choose one of the
                // dialog's buttons.
                new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(dialog)
                        .show();
            }
        } else {
            isUseConsumableTemplate = false;
        }
        return dialog;
    }

    private static boolean activityIsLive(Activity activity) {
        return !(activity == null || activity.isFinishing() || activity.isDestroyed());
    }

}
