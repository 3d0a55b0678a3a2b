package com.nornenix.app.dialog;

import android.content.Context;

/**
 * 固件升级进度: the progress dialog with the percentage sent so far after its message, shown from
 * the constructor; it stays until the upgrade ends.
 */
public class FirmwareUpgradeDialog extends NewProgressDialog {
    private final String message;

    public FirmwareUpgradeDialog(Context context, String message) {
        super(context, message);
        this.message = message;
        setCancelable(false);
        show();
    }

    public void setProgresss(int progress) {
        setMessage(message + " " + progress + "%");
    }
}
