/*
 * Launch screen that records whether the network is available, shows a privacy dialog on first
 * run, and after a one-second delay opens the guide or the main screen. A stored agreement value
 * of 0 brings up the dialog: agreeing saves 1, runs the application's deferred setup and
 * continues, while cancelling finishes the activity. jumpPage opens GuideSurfaceActivity when no
 * series id is saved (0) and MainActivity otherwise.
 */
package com.nornenix.app.home;

import android.content.Intent;
import android.os.Handler;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.dialog.DialogUtilsPrivacyClause;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.login.activity.ServiceAgreementActivity;
import com.nornenix.app.system.AppConst;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.SharePreUtil;

public class SplashActivity extends BaseActivity {

    /**
     * Posts the delayed jump; onDestroy clears its queue so the jump cannot start another screen
     * after this one is gone.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setTheme() {

    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initViews() {
        if (!NetUtils.isNetworkConnected(this)) {
            // The value set here can later be forced to false in jumpPage when no machine type
            // data is present.
            AppConst.netFlag = false;
        } else {
            AppConst.netFlag = true;
        }

        if (SharePreUtil.getUserAgree() == 0) {
            showPrivacyAgreement();
        } else {
            jumpPage();
        }
    }

    private void showPrivacyAgreement() {
        new DialogUtilsPrivacyClause(this, new DialogUtilsPrivacyClause.OnClickListener() {
            @Override
            public void onClickListener() {
                // The agreement is saved before initAfterUserAgree, so the dialog is skipped on
                // the next launch.
                SharePreUtil.setUserAgree(1);
                PrintApplication.getInstance().initAfterUserAgree();

                jumpPage();
            }

            @Override
            public void onClickAgreement1Listener() {
                Intent intent = new Intent(getActivity(), ServiceAgreementActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onClickAgreement2Listener() {
                Intent intent2 = new Intent(getActivity(), ServiceAgreementActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
            }

            @Override
            public void onClickCancelListener() {
                FinishActivityManager.getManager().finishActivity(SplashActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void jumpPage() {
        // Machine info is requested first; 1000 ms later, machine type data that is still null
        // marks the app offline.
        NetUtils.getMechineInfo(SplashActivity.this);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StaticVariable.MachineTypeDataIsNull()) {
                    AppConst.netFlag = false;
                }
                if (SharePreUtil.getSeriesId() == 0) {
                    Intent intent = new Intent(SplashActivity.this, GuideSurfaceActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("type_data", 0);
                    startActivity(intent);
                }
                // The splash screen finishes whichever screen it opened, so Back never returns to
                // it.
                FinishActivityManager.getManager().finishActivity(SplashActivity.this);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
