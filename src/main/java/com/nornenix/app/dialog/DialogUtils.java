/*
 * Static helpers that open an XPopup confirm dialog with the popup_confirm layout and relay its
 * confirm and cancel events to an OnSelectedListener. The short overload fills in the attention
 * title and no button labels, then forwards to the resource-title overload. That overload resolves
 * the strings and builds the same popup as the String-title overload. Back press and taps outside
 * both dismiss the dialog.
 */
package com.nornenix.app.dialog;

import android.content.Context;

import androidx.annotation.StringRes;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.nornenix.app.R;

public class DialogUtils {

    /**
     * Example: showConfirmDialog(ctx, R.string.x, l) gives a dialog titled from
     * R.string.attention, with the text of R.string.x, and passes 0 for both button ids.
     */
    public static void showConfirmDialog(Context context, @StringRes int content, final OnSelectedListener dialogWrapperSelectedListener) {
        showConfirmDialog(context, R.string.attention, context.getString(content), 0, 0, dialogWrapperSelectedListener);

    }

    /**
     * The title must be a valid string resource, because it is resolved with no zero check.
     */
    public static void showConfirmDialog(Context context, @StringRes int title, String content, @StringRes int btnCancel, @StringRes int btnComfirm, final OnSelectedListener dialogWrapperSelectedListener) {

        String titleStr = context.getString(title);
        // A button id of 0 means no lookup; the string stays null and is passed to asConfirm as
        // is.
        String cancelStr = null;
        if (btnCancel != 0) {
            cancelStr = context.getString(btnCancel);
        }
        String comfirmStr = null;
        if (btnComfirm != 0) {
            comfirmStr = context.getString(btnComfirm);
        }

        new XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm(titleStr, content, cancelStr, comfirmStr, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The listener may be null, in which case confirming or cancelling
                                // only closes the popup.
                                if (dialogWrapperSelectedListener != null) {
                                    dialogWrapperSelectedListener.onConfirm();
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                if (dialogWrapperSelectedListener != null) {
                                    dialogWrapperSelectedListener.onCancel();
                                }

                            }
                        }, false
                        , R.layout.popup_confirm)
                .show();
    }

    /**
     * Builds the same popup as the overload above, but uses the title text as given instead of
     * looking up a resource.
     */
    public static void showConfirmDialog(Context context, String title, String content, @StringRes int btnCancel, @StringRes int btnComfirm, final OnSelectedListener dialogWrapperSelectedListener) {
        String cancelStr = null;
        if (btnCancel != 0) {
            cancelStr = context.getString(btnCancel);
        }
        String comfirmStr = null;
        if (btnComfirm != 0) {
            comfirmStr = context.getString(btnComfirm);
        }

        new XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm(title, content, cancelStr, comfirmStr, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (dialogWrapperSelectedListener != null) {
                                    dialogWrapperSelectedListener.onConfirm();
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                if (dialogWrapperSelectedListener != null) {
                                    dialogWrapperSelectedListener.onCancel();
                                }

                            }
                        }, false
                        , R.layout.popup_confirm)
                .show();
    }


    /**
     * onConfirm answers the confirm button, and onCancel is called whenever XPopup reports a
     * cancel.
     */
    public interface OnSelectedListener {
        void onConfirm();

        void onCancel();
    }


}
