package com.nornenix.app.view.stv2.core2;

import android.content.Context;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date and time text of the family editor. datedeviation and timedeviation hold the shown date
 * and time, formatted from date with the patterns chosen by date_format and time_format; the
 * content is the two joined. With isActualTime the editor restamps them every second.
 */
public class TimeElementYY extends TextElementYY {
    /** The moment shown */
    public Date date = new Date();
    /** Date patterns used on Taiwan locales (elsewhere DateUtils' lists) */
    public String[] dateChoice;
    public String[] timeChoice;
    public boolean isActualTime = false;

    public TimeElementYY(Context context, String content, float width, float height, float baseWidth, float baseHeight, Label lb) {
        super(context, content, width, height, baseWidth, baseHeight, lb);
        Title = "时间属性";
        type = ElementType.DATE;
        String none = context.getString(R.string.no2);
        timeChoice = new String[]{none, "HH:mm:ss", "HH:mm", "mm:ss"};
        dateChoice = new String[]{none, "yyyy年MM月dd日 ", "yyyy年MM月 ", "MM月dd日 ", "yyyy-MM-dd ", "yyyy-MM ",
                "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
        datedeviation = "";
        timedeviation = "";
        changeDateTimeContent();
    }

    /**
     * Rebuilds the content from the date and time parts. A part shorter than three characters
     * (an old day offset, or none yet) is formatted again from date.
     */
    public void changeDateTimeContent() {
        String[] dates = MultiLanguageUtils.isTaiwan(_context) || DateUtils.date_choice_cn == null
                ? dateChoice : DateUtils.GetDate_choice(_context);
        if (date_format <= 0 || date_format >= dates.length) {
            datedeviation = "";
        } else if (TextUtils.isEmpty(datedeviation) || datedeviation.length() < 3) {
            datedeviation = new SimpleDateFormat(dates[date_format]).format(date);
        }
        if (time_format <= 0 || time_format >= timeChoice.length) {
            timedeviation = "";
        } else if (TextUtils.isEmpty(timedeviation) || timedeviation.length() < 3) {
            timedeviation = new SimpleDateFormat(timeChoice[time_format]).format(date);
        }
        String content = datedeviation + timedeviation;
        _content = TextUtils.isEmpty(content.trim()) ? timeChoice[0] : content;
        splitedContent = spliteText();
    }

    public boolean isSingleLine() {
        return !splitedContent.contains("\n");
    }
}
