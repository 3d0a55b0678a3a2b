/*
 * Converts between millimetres and pixels for the phone screen and for the printer. A static block
 * finds the running Application by reflection and replaces the default phone density with the
 * display's densityDpi. The phone conversions then scale by 25.4 mm per inch, while the printer
 * conversions use fixed values.
 */
package com.nornenix.app.uitls;

import android.app.Application;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.nornenix.app.base.PrintApplication;

import java.util.ArrayList;
import java.util.List;

public class Dimension {
	// 1英寸(inch)=25.4毫米(mm)
	// 手机屏幕的像素密度(即dpi),来把mm像素

	public static int DPI_PHONE = 203;// 手机屏幕的像素点密度
	public static int DPI_DEV = 203;// 打印机默认的像素点密度

	/**
	 * Get the system resolution through reflection
	 */
	static {
		Application application = null;
		try {
			// Tries ActivityThread.currentApplication first and falls back to
			// AppGlobals.getInitialApplication; if both fail, DPI_PHONE keeps 203.
			application = (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null, (Object[]) null);
			if (application == null) {
				application = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (application == null) {
			try {
				application = (Application) Class.forName("android.app.AppGlobals")
						.getMethod("getInitialApplication").invoke(null, (Object[]) null);
				if (application != null) {
					application = application;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (application != null) {
			DPI_PHONE = application.getResources().getDisplayMetrics().densityDpi;
			// A reported density of 0 would make px2mm_PHONE divide by zero, so it falls back to
			// DPI_DEV.
			if (DPI_PHONE == 0) {
				DPI_PHONE = DPI_DEV;
			}
		}
	}

	public static List<Integer> getWindowsSize() {
		List<Integer> list = new ArrayList<Integer>();
		Display display = ((WindowManager) PrintApplication.getInstance().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		int width = display.getWidth();
		int height = display.getHeight();

		list.add(width);
		list.add(height);
		return list;
	}

	/**
	 * mm2px 毫米转换成手机屏幕像素
	 * 
	 * @param mm
	 * @return
	 */
	public static int mm2px_PHONE(float mm) {
		// Truncates toward zero: 10 mm at 440 dpi gives 173.2, which is returned as 173.
		float px = (mm / 25.4f) * DPI_PHONE;
		return (int) px;
	}

	/**
	 * px2mm 手机屏幕像素转换成毫米
	 * 
	 * @param px
	 * @return
	 */
	public static float px2mm_PHONE(int px) {
		float mm = (float) (((px / (float) DPI_PHONE) * 25.4));
		return mm;
	}

	/**
	 * px2mm 打印屏像素转换成毫米
	 * 
	 * @param px
	 * @return
	 */
	public static float px2mm_DEV(int px) {
		float mm = (float) (((px / (float) DPI_DEV) * 25.4));
		return mm;
	}

	/**
	 * 1%的毫米数
	 */
	public static int onePercentmm(float onePercent) {
		// Rounds up to a whole number: 0.125 becomes 12.5, then 13.
		int onemm = Math.round((float) Math.ceil(onePercent * 100));
		return onemm;
	}

	/**
	 * mm2px 毫米转换成打印纸的像素
	 * 
	 * @param mm
	 * @return
	 */
	public static int mm2px_DEV(float mm) {
		// Multiplies by a fixed 8 and truncates, so 12.5 mm gives 100.
		return (int) (mm * 8);
	}

}
