/*
 * Lets the user pick a step value from 0 to 255 and send it, or a fixed antenna command, to the
 * printer through PrinterInstance. The value lives in ddStep, which the minus button, the plus
 * button and an input dialog all change. Every change is echoed into textViewdibian. The generated
 * binding sends each button's click to onViewClicked, which switches on the view id. Before either
 * send, the saved Bluetooth name and address must be non-empty and the link must be connected.
 * After a send, a progress dialog shows and closes itself after two seconds.
 */
package com.nornenix.app.printer;

import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.utils.LogUtils;

/**
 * RFID标签的RFID指令
 */
public class RFIDActivity extends BaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    int ddStep = 1;
    @BindView(R.id.text_x_dibian)
    TextView textViewdibian;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_rfid;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_rfid;
    }


    @Override
    protected void initViews() {
        tvBreakTitle.setText("RFID指令");
        textViewdibian.setText(String.valueOf(ddStep));
        LogUtils.i("test", "RFIDActivity");
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    @OnClick({R.id.iv_back, R.id.jia_x_dibian, R.id.jian_x_dibian, R.id.text_x_dibian, R.id.tv_to_antenna, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.jian_x_dibian:
                // Decrements but never goes below 0. For example, 1 becomes 0, and at 0 the value
                // ddStep - 1 is not above 0, so it stays 0.
                ddStep = ddStep - 1 > 0 ? ddStep - 1 : 0;
                textViewdibian.setText(String.valueOf(ddStep));
                break;
            case R.id.jia_x_dibian:
                // Increments but never goes past 255. For example, 254 becomes 255, and 255 stays
                // 255.
                ddStep = ddStep + 1 < 255 ? ddStep + 1 : 255;
                textViewdibian.setText(String.valueOf(ddStep));
                break;
            case R.id.text_x_dibian:
                // The dialog opens with the current value filled in. Its numeric input type keeps
                // the keyboard to digits.
                new TagAttributeInputDialog(this, "走纸距离(点行)", "请输入走纸距离（0~255）", InputType.TYPE_CLASS_NUMBER, ddStep + "", 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String value) {
                        if (!TextUtils.isEmpty(value)) {
                            // Typed input is clamped the same way as the buttons: "300" becomes
                            // 255, and an empty entry resets the value to 0 instead of keeping the
                            // old one.
                            ddStep = Integer.valueOf(value);
                            ddStep = ddStep > 0 ? ddStep : 0;
                            ddStep = ddStep < 255 ? ddStep : 255;
                        } else {
                            ddStep = 0;
                        }
                        textViewdibian.setText(String.valueOf(ddStep));
                    }
                });

                break;
            case R.id.tv_to_antenna:// RFID添加天线
                // Both send actions share this guard. If the saved name or address is empty, or
                // Bluetooth is not connected, a toast is shown and the method returns before any
                // progress dialog or bytes.
                if (TextUtils.isEmpty(SharePreUtil.getBluetoothName()) || TextUtils.isEmpty(SharePreUtil.getBluetoothAdress())||!AppUtil.isBluetoothConnected()) {
                    ToastUtils.show(RFIDActivity.this,getString(R.string.main_printer));
                    return;
                }
                showProgress();
                // These fixed command bytes go out unchanged and do not depend on ddStep.
                byte[] tagCommand = {0x1d, 0x28, (byte) 0x4C, 0x02, 0x00, 0x55, 0x01};
                PrinterInstance.getInstance().sendBytesData(tagCommand);
                break;
            case R.id.tv_send:// 发送调节后的值
                if (TextUtils.isEmpty(SharePreUtil.getBluetoothName()) || TextUtils.isEmpty(SharePreUtil.getBluetoothAdress())||!AppUtil.isBluetoothConnected()) {
                    ToastUtils.show(RFIDActivity.this,getString(R.string.main_printer));
                    return;
                }
                showProgress();
                // A two-byte command whose second byte is ddStep. The byte cast keeps the low
                // eight bits, so 200 goes out as 0xC8.
                byte[] zouzhi = {0x15, (byte) ddStep};
                PrinterInstance.getInstance().sendBytesData(zouzhi);
                break;

            default:
                break;
        }
    }
    /**
     * Shows a dialog that an outside touch cannot close. Its cancel button dismisses it early, and
     * a delayed post dismisses it after 2000 ms in any case, so the dialog never waits for a
     * printer reply.
     */
    private void showProgress() {
        final NewProgressDialog dialog = new NewProgressDialog(this, "发送中...", 4);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setCancelOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // The Handler is created during a click on the main thread, so the dismiss runs on the UI
        // thread.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }
}
