/*
 * Builds the current date-and-time string from a date pattern and a time pattern chosen by index.
 * init must run first to fill the Chinese and English date tables and the time table.
 * GetDate_choice then points date_choice at one table according to the context's language, and
 * GetSimpleDateFormat formats the present moment with the chosen pair, leaving each half in
 * automaticDate and automaticTime.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * 中文格式
	 */
	public static String[] date_choice_cn;
	/**
	 * 日期格式
	 */
	public static String[] date_choice;
	/**
	 * 英文格式
	 */
	public static String[] date_choice_en;
	/**
	 * 时间格式
	 */
	public static String[] time_choice;

	/**
	 * Default indexes: slot 7 of the date table, "yyyy/MM/dd ", and slot 1 of the time table,
	 * "HH:mm:ss".
	 */
	private static int date_format = 7;
	private static int time_format = 1;

	public static PrintApplication app = PrintApplication.getInstance();

	public static void init(Context context) {
		date_choice_cn = new String[13];
		// Slot 0 of each table holds a resource string, not a pattern; GetSimpleDateFormat strips
		// that text, so slot 0 yields an empty pattern and that half drops out of the result.
		date_choice_cn[0] = context.getString(R.string.no2);
		// Date patterns end in a space so the date and the time stay apart once they are
		// concatenated.
		date_choice_cn[1] = "yyyy年MM月dd日 ";
		date_choice_cn[2] = "yyyy年MM月 ";
		date_choice_cn[3] = "MM月dd日 ";
		date_choice_cn[4] = "yyyy-MM-dd ";
		date_choice_cn[5] = "yyyy-MM ";
		date_choice_cn[6] = "MM-dd ";
		date_choice_cn[7] = "yyyy/MM/dd ";
		date_choice_cn[8] = "yyyy/MM ";
		date_choice_cn[9] = "MM/dd ";
		date_choice_cn[10] = "MM-dd-yyyy ";
		date_choice_cn[11] = "dd-MM-yyyy ";
		date_choice_cn[12] = "dd/MM/yyyy ";

		date_choice_en = new String[13];
		date_choice_en[0] = context.getString(R.string.no2);
		date_choice_en[1] = "yyyy MM dd ";
		date_choice_en[2] = "yyyy MM ";
		date_choice_en[3] = "MM dd ";
		date_choice_en[4] = "yyyy-MM-dd ";
		date_choice_en[5] = "yyyy-MM ";
		date_choice_en[6] = "MM-dd ";
		date_choice_en[7] = "yyyy/MM/dd ";
		date_choice_en[8] = "MM/yyyy ";
		date_choice_en[9] = "dd/MM ";
		date_choice_en[10] = "MM-dd-yyyy ";
		date_choice_en[11] = "dd-MM-yyyy ";
		date_choice_en[12] = "dd/MM/yyyy ";

		date_choice = date_choice_cn;

		time_choice = new String[4];
		time_choice[0] = context.getString(R.string.no2);
		time_choice[1] = "HH:mm:ss";
		time_choice[2] = "HH:mm";
		time_choice[3] = "mm:ss";

	}

	public static String[] GetDate_choice(Context context) {
		if (MultiLanguageUtils.isEnglish(context)) {
			date_choice = date_choice_en;
		} else
			date_choice = date_choice_cn;
		return date_choice;
	}

	/**
	 * 获取当前系统时间格式
	 *
	 * @return
	 */
	public static String GetSimpleDateFormat(Context context) {
		String dateTime = "";
		try {
			Date da = new Date();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(GetDate_choice(context)[date_format]
					.replaceAll(context.getString(R.string.no2), ""));
			SimpleDateFormat simpleTimeFormat = new SimpleDateFormat(
					time_choice[time_format].replaceAll(context.getString(R.string.no2), ""));
			// 获取当前日期时间
			String nowDate = simpleDateFormat.format(da);
			String nowTime = simpleTimeFormat.format(da);
			// Updated only when formatting succeeds; after an exception the method returns "" and
			// these keep their earlier values.
			automaticDate = TextUtils.isEmpty(nowDate) ? "" : nowDate;
			automaticTime = TextUtils.isEmpty(nowTime) ? "" : nowTime;
			dateTime = simpleDateFormat.format(da) + simpleTimeFormat.format(da);
		} catch (Exception e) {
			LogUtils.e("DateUtils", "GetSimpleDateFormat e:" + e);
		}
		return dateTime;
	}

	/**
	 * 自动日期
	 */
	public static String automaticDate;
	/**
	 * 自动时间
	 */
	public static String automaticTime;

}
