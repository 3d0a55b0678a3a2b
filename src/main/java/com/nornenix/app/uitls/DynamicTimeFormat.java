/*
 * Formats a date as a relative, localized phrase. The parent SimpleDateFormat first renders a
 * pattern of three space-separated parts. format splits that output, turns the time part into a
 * time-of-day word plus the time, and picks today, yesterday, the day before, a weekday or a full
 * date by comparing the date with the current calendar. The result is finally wrapped in mFormat.
 */
package com.nornenix.app.uitls;

import android.content.Context;

import com.nornenix.app.R;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转化为多久之前的工具类
 *
 */
public class DynamicTimeFormat extends SimpleDateFormat {

	private static Locale locale = Locale.CHINA;
	private String mFormat = "%s";
	private static String weeks[];
	private String yesterday;
	private String the_day_before_yesterday;
	private static String[] moments;

	/**
	 * 时间格式化
	 */
	public DynamicTimeFormat(String todayFormat, String yesterdayFormat, String last) {
		// format splits the output on spaces and reads indexes 0 to 2, so no part may contain a
		// space itself.
		super(String.format(locale, "%s %s %s", todayFormat, yesterdayFormat, last), locale);
	}

	public DynamicTimeFormat(Context context) {
		this("%s", "yyyy-", "MM-dd", "HH:mm");
	}

	public DynamicTimeFormat(Context context, String format) {
		// Only this constructor fills weeks, moments, yesterday and the day-before text that
		// format reads; weeks and moments are static, so the latest such instance sets them for
		// all.
		this(context);
		mFormat = format;
		weeks = new String[] { context.getString(R.string.sunday), context.getString(R.string.on_monday),
				context.getString(R.string.on_tuesday), context.getString(R.string.on_wednesday),
				context.getString(R.string.thursday), context.getString(R.string.friday),
				context.getString(R.string.on_saturday) };
		moments = new String[] { context.getString(R.string.noon), context.getString(R.string.early_morning),
				context.getString(R.string.morning), context.getString(R.string.in_the_afternoon),
				context.getString(R.string.at_night) };
		yesterday = context.getString(R.string.yesterday) + " ";
		the_day_before_yesterday = context.getString(R.string.the_day_before_yesterday) + " ";
	}

	public DynamicTimeFormat(String format, String todayFormat, String yesterdayFormat, String last) {
		this(todayFormat, yesterdayFormat, last);
		mFormat = format;
	}

	@Override
	public StringBuffer format(Date date, StringBuffer buffer, FieldPosition fieldPosition) {
		buffer = super.format(date, buffer, fieldPosition);
		Calendar calendar = this.calendar;
		Calendar todayCalendar = Calendar.getInstance();
		String time;
		int h = calendar.get(Calendar.HOUR_OF_DAY);
		String[] times = buffer.toString().split(" ");
		if (h == 12) {
			time = moments[0] + " " + times[2];
		} else {
			// Hours 0–5 map to moments[1], 6–11 to moments[2], 13–17 to moments[3] and 18–23 to
			// moments[4].
			int d = h / 6;
			time = moments[d + 1] + " " + times[2];
		}
		String dates = times[1] + " " + time;
		String result = times[0] + dates;
		buffer.delete(0, buffer.length());
		boolean yearT = todayCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
		if (yearT) {
			boolean monthT = todayCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
			if (monthT) {
				switch (todayCalendar.get(Calendar.DATE) - calendar.get(Calendar.DATE)) {
				case 0:
					buffer.append(time);
					break;
				case 1:
					buffer.append(yesterday);
					buffer.append(time);
					break;
				case 2:
					buffer.append(the_day_before_yesterday);
					buffer.append(time);
					break;
				case 3:
				case 4:
				case 5:
				case 6:
					// A weekday name is used only within the same week of the month and never for
					// Sunday, which falls back to the month-day form.
					if (calendar.get(Calendar.WEEK_OF_MONTH) == todayCalendar.get(Calendar.WEEK_OF_MONTH)) {
						if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
							buffer.append(weeks[(calendar.get(Calendar.DAY_OF_WEEK) - 1)]);
							buffer.append(' ');
							buffer.append(time);
						} else {
							buffer.append(dates);
						}
					} else {
						buffer.append(dates);
					}
					break;
				default:
					buffer.append(dates);
					break;
				}
			} else {
				buffer.append(dates);
			}
		} else {
			buffer.append(result);
		}

		// Appending the formatted copy and then deleting the first i characters replaces the
		// buffer with mFormat applied to it; "%s" leaves it unchanged.
		int i = buffer.length();
		buffer.append(String.format(locale, mFormat, buffer.toString()));
		buffer.delete(0, i);
		return buffer;
	}
}
