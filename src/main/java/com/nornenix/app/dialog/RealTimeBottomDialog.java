/*
 * Bottom popup that shows the current local date and time and rewrites it every second while it is
 * open. A self-reposting Runnable on a Handler drives the clock: onCreate starts it, onShow
 * removes any pending post and posts it again, and onDismiss or either close button removes it, so
 * reopening does not leave a second update chain queued.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.nornenix.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog showing the current time, refreshed every second.
 */
public class RealTimeBottomDialog extends BottomPopupView implements View.OnClickListener {
    private Handler handler = new Handler();
    private Runnable updateTimeTask;
    private TextView RealTime;
    /**
     * Pattern yields year-month-day followed by 24-hour hours, minutes and seconds, using the
     * device's default locale.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public RealTimeBottomDialog(Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivCloseWindow).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
        RealTime = findViewById(R.id.real_time);
        startUpdatingTime();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCloseWindow || id == R.id.tvSure) {
            dismiss();
            stopUpdatingTime();
        }
    }

    /**
     * Each run formats the time, shows it and posts itself again 1000 ms later, so updates keep
     * going until removeCallbacks drops the pending post.
     */
    private void startUpdatingTime() {
        updateTimeTask = new Runnable() {
            @Override
            public void run() {
                String currentTime = timeFormat.format(new Date());
                RealTime.setText(currentTime);

                // Update the time every second (1000ms)
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(updateTimeTask);
    }
    private void stopUpdatingTime() {
        // Removes only posts of the current updateTimeTask; a run already executing finishes but,
        // once removed, no further run follows.
        handler.removeCallbacks(updateTimeTask);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Removing first keeps the chain started in onCreate from running alongside the new post,
        // which would update the text twice per second.
        stopUpdatingTime();
        handler.post(updateTimeTask);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        stopUpdatingTime();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_time_why;
    }
}
