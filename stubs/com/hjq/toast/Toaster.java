// Stand-in for Toaster (com.hjq.toast): shows toasts in the app's toast layout (its text view is android:id/message) at the
// set gravity, on the main thread; debugShow only in a debuggable build.
package com.hjq.toast;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static int layoutId;
    private static int gravity = -1, xOffset, yOffset;
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(int id) {
        show(application.getText(id));
    }

    /** Long texts stay longer. */
    public static void show(CharSequence text) {
        show(text, text != null && text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showShort(int id) {
        showShort(application.getText(id));
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(int id) {
        showLong(application.getText(id));
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void debugShow(int id) {
        debugShow(application.getText(id));
    }

    public static void debugShow(CharSequence text) {
        if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) show(text);
    }

    public static void cancel() {
        onMainThread(() -> {
            if (current != null) current.cancel();
            current = null;
        });
    }

    private static void show(CharSequence text, int duration) {
        if (text == null || text.length() == 0) return;
        onMainThread(() -> {
            if (current != null) current.cancel();
            Toast toast = Toast.makeText(application, text, duration);
            if (layoutId != 0) {
                View view = LayoutInflater.from(application).inflate(layoutId, null);
                TextView message = view.findViewById(android.R.id.message);
                if (message != null) message.setText(text);
                toast.setView(view);
            }
            if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
            current = toast;
        });
    }

    private static void onMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else handler.post(task);
    }
}
