/*
 * Two fast-click guards: isDoubleClick keeps each view's last click time in that view's own tag,
 * while DClick shares one static timestamp across every caller.
 */
package com.nornenix.app.uitls;

import android.view.View;

import java.util.Calendar;

/**
 * 防止点击太快，引起的异常<br>
 */

public class CheckDoubleClick {

	private static int timeInterval = 100;
	private static long timeLast;
	private static final String TAG = "timec";

	private static final int FAST_CLICK_DELAY_TIME = 1000; // 快速点击间隔

	/**
	 * 快速点击返回true
	 *
	 * @param
	 * @return
	 */
	public static boolean isDoubleClick(View view) {
		// The tag is keyed by the view's id, which must be an application resource id for
		// View.setTag(int, Object); a first click finds no tag and reads 0.
		Object viewTag = view.getTag(view.getId());
		long lastClickTime = viewTag != null ? (long) viewTag : 0;
		long currentTime = Calendar.getInstance().getTimeInMillis();
		view.setTag(view.getId(), currentTime);
		if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
			return true;
		}
		return false;
	}

	/**
	 * @param intervalTime
	 *            intervalTime=100就代表我们的时间间隔是100ms
	 * @return 快速点击返回true
	 */

	public static boolean DClick(int intervalTime) {
		boolean flag = false;
		long timeCurrent = System.currentTimeMillis();
		// Inclusive: with intervalTime 100, calls exactly 100 ms apart count as fast.
		if (timeCurrent - timeLast <= intervalTime) {
			flag = true;
		}
		timeLast = timeCurrent;
		return flag;
	}
}
