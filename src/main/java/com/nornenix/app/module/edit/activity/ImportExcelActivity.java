/*
 * Receives a file that another app opens with or shares to this app, turns its URI into a local
 * path, saves that path in preferences and posts it on the default EventBus, then closes.
 * receiveActionSend runs on first start from initViews and again from onNewIntent when the running
 * instance is reused, so both entry points share one path. If FinishActivityManager tracks no
 * activity besides this one, SplashActivity is started first so the app has a screen to show once
 * this one finishes.
 */
package com.nornenix.app.module.edit.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.home.SplashActivity;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FileUri2String;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class ImportExcelActivity extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_excel_list;
    }

    @Override
    protected void initViews() {
        receiveActionSend(getIntent());
    }

    @Override
    protected void initData() {
        LogUtils.i("test", className);
    }


    //接收页
    private void receiveActionSend(Intent intent) {
        String action = intent.getAction();
        // Only VIEW or SEND intents that carry a MIME type are handled; any other intent closes
        // the activity at once without touching preferences or posting an event.
        if (intent.getType() == null || !(Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action))) {
            FinishActivityManager.getManager().finishActivity(this);
            return;
        }
        Uri uri = intent.getData();
        // A VIEW intent carries the file in its data URI, while a SEND intent normally carries it
        // in EXTRA_STREAM, so the extra is read only when the data URI is absent.
        if (uri == null) {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        }
        String excelPath = FileUri2String.getFileFromUri(getActivity(), uri);
        if (!TextUtils.isEmpty(excelPath)) {
            SharePreUtil.setExcelpath(excelPath);
            EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "IMPORT_EXCEL_FROM_QQ_WECHAT", "", excelPath));
            // A tracked size of 1 or less means this activity is alone, as when the share
            // cold-starts the app, so the splash screen is launched to take over.
            if (FinishActivityManager.getManager().size() <= 1) {
                Intent intent2 = new Intent(this, SplashActivity.class);
                startActivity(intent2);
            }
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets the new intent here rather than through initViews, so it is
        // processed the same way.
        receiveActionSend(intent);
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_excel_list;
    }
}
