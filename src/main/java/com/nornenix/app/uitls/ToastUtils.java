/*
 * Shows short platform toasts from any thread. show posts to a main-looper handler when called off
 * the UI thread, and the context-free overload uses the PrintApplication instance. debugShow goes
 * through Toaster instead.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hjq.toast.Toaster;
import com.nornenix.app.base.PrintApplication;

public class ToastUtils {

    private static android.widget.Toast toast = null;
    /**
     * Bound to the main looper when the class loads, so runnables posted to it run on the UI
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final Context context, final String message) {
        // Null or empty messages are dropped and show nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Shows the toast directly on the main thread, and otherwise hands the same call to the
        // main-thread handler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void show(final String message) {
        ToastUtils.show(PrintApplication.getInstance(), message);
    }


    public static final void debugShow(CharSequence text) {
        Toaster.debugShow(text);
    }

}
