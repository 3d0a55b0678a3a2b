package com.nornenix.app.view.stv.core;

import android.content.Context;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time text. init() builds the content from the date part (date_format) and the time
 * part (time_format), then lays it out as a TextElement. A deviation longer than three characters
 * is a date or time the user picked and is shown as it is; a shorter one is an offset in days from
 * time, the moment the editor last stamped on the element (now when it cannot be read).
 */
public class TimeElement extends TextElement {
    /** Moment shown by the live parts, written by the editor once a second */
    public String time;
    /** Date and time parts of the current content */
    public String automaticDate = "";
    public String automaticTime = "";
    public String[] time_choice;
    public String[] date_choiceTW;
    public String[] time_choiceTW;

    public TimeElement(Context context, String content, float width, float height, String time, Label lb) {
        super(context, content, width, height, lb);
        Title = "时间属性";
        type = 9;
        this.time = time;
        String none = context.getString(R.string.no2);
        time_choice = new String[]{none, "HH:mm:ss", "HH:mm", "mm:ss"};
        time_choiceTW = time_choice;
        date_choiceTW = new String[]{none, "yyyy年MM月dd日 ", "yyyy年MM月 ", "MM月dd日 ", "yyyy-MM-dd ", "yyyy-MM ",
                "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
    }

    @Override
    public void init() {
        Date now = stamp();
        boolean taiwan = MultiLanguageUtils.isTaiwan(_context);
        String[] dates = taiwan ? date_choiceTW : DateUtils.GetDate_choice(_context);
        String[] times = taiwan ? time_choiceTW : time_choice;
        if (date_format <= 0 || date_format >= dates.length) {
            automaticDate = "";
        } else if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3) {
            automaticDate = datedeviation;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.add(Calendar.DATE, days(datedeviation));
            automaticDate = new SimpleDateFormat(dates[date_format]).format(calendar.getTime());
        }
        if (time_format <= 0 || time_format >= times.length) {
            automaticTime = "";
        } else if (!TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            automaticTime = timedeviation;
        } else {
            automaticTime = new SimpleDateFormat(times[time_format]).format(now);
        }
        String content = automaticDate + automaticTime;
        _content = TextUtils.isEmpty(content.trim()) ? _context.getString(R.string.no2) : content;
        super.init();
    }

    private Date stamp() {
        for (String pattern : new String[]{"yyyy-MM-dd  HH:mm:ss", "yyyy年MM月dd日  HH:mm:ss"}) {
            try {
                return new SimpleDateFormat(pattern).parse(time);
            } catch (ParseException | NullPointerException e) {
                // next pattern
            }
        }
        return new Date();
    }

    private static int days(String deviation) {
        try {
            return Integer.parseInt(deviation.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
