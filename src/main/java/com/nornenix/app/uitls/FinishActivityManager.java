package com.nornenix.app.uitls;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open screens in the order they were opened, so any of them can be closed from
 * elsewhere. Screens the system has destroyed drop out by themselves.
 */
public class FinishActivityManager {
    private static final FinishActivityManager MANAGER = new FinishActivityManager();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        return MANAGER;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Closes the screen and stops tracking it.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().get() == activity) {
                it.remove();
            }
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Closes every open screen of the class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : live()) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public synchronized void finishAllActivity() {
        for (Activity activity : live()) {
            finishActivity(activity);
        }
    }

    /**
     * Leaves the app by closing all its screens.
     */
    public void exitApp() {
        finishAllActivity();
    }

    /**
     * Number of screens still open.
     */
    public synchronized int size() {
        return live().size();
    }

    /**
     * True when the newest screen below the top one is of the class: the screen the user left
     * for the top one (such as the file import screen that reports a shared file).
     */
    public synchronized boolean inLastSection(Class<?> cls) {
        List<Activity> live = live();
        return live.size() >= 2 && live.get(live.size() - 2).getClass().equals(cls);
    }

    /**
     * The open screens, oldest first; forgets those that are gone.
     */
    private List<Activity> live() {
        List<Activity> list = new ArrayList<>();
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isDestroyed()) {
                it.remove();
            } else {
                list.add(activity);
            }
        }
        return list;
    }
}
