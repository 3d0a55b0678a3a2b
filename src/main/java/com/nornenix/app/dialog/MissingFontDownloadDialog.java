package com.nornenix.app.dialog;

import android.content.Context;

/**
 * 缺失字体下载: the progress dialog over the download of the fonts a template lacks, shown from
 * the constructor. Its cancel text stops the download through the listener.
 */
public class MissingFontDownloadDialog extends NewProgressDialog {
    private final String message;
    private final int fontCount;

    public MissingFontDownloadDialog(Context context, String message, int fontCount) {
        super(context, message, TYPE_CANCEL);
        this.message = message;
        this.fontCount = fontCount;
        setCancelable(false);
        show();
    }

    public void setOnCancelListener(OnCancelListener listener) {
        setCancelOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }

    /**
     * progress is over all the missing fonts together, fontName the one now downloading.
     */
    public void setProgress(int progress, Context context, String fontName) {
        setMessage(message + " (" + fontCount + ")\n" + fontName + " " + progress + "%");
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
