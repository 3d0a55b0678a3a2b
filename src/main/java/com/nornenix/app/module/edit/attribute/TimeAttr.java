/*
 * Drives the property panel for a date/time element on the drawing area, the TimeElement that is
 * bound as _element. The constructor finds the panel's views and wires their listeners.
 * bindElement fills the views from the element. Almost every edit then follows one pattern: write
 * a field on _element, call _element.init() so it rebuilds itself, and call
 * DrawArea.dragView.invalidate() to redraw. Choosing a date or time format and picking an
 * automatic date or time both rewrite the element's datedeviation and timedeviation strings, which
 * are formatted with the chosen pattern through SimpleDateFormat.
 */
package com.nornenix.app.module.edit.attribute;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.nornenix.app.R;
import com.nornenix.app.dialog.RadioFontSizeUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.app.view.DialogFontSelect;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.TimeElement;
import com.nornenix.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Most handlers return early unless _element.isselected is set. The automatic date and time rows
 * and the font name row open their dialogs without that check, but refreshFonts and setFontSize
 * check it again before they change anything.
 */
public class TimeAttr extends BaseAttr implements View.OnClickListener {
    CheckBox isprint;

    private LinearLayout ll_attrs;
    private TextView time_view, date_view;
    private final LinearLayout llAutomaticTime;
    private final LinearLayout llAutomaticDate;
    public TextView tvAutomaticDate;
    public TextView tvAutomaticTime;
    private ImageView jia_w_text;//增加按钮
    private ImageView jian_w_text;//减小按钮
    private ImageView jia_h_text;//增加按钮
    private ImageView jian_h_text;//减小按钮
    private TextView time_width, time_height;
    private DialogFontSelect fontSelect;
    TextView textViewfont, textViewfontSize;
    RadioGroup radioGroupH;
    CheckBox checkBoxBold, checkBoxItalic, checkBoxUnderline, checkBoxDelete;

    /**
     * Holds one EncodingFormat per font size step, and each tag equals its position. setFontSize
     * reads the tag back as the element's fontIndex.
     */
    private final ArrayList<EncodingFormat> fontSizeList;

    /**
     * The width and height views are stored on the activity as widthTime and heightTime, where
     * bindElement writes them. time_width and time_height later look up the same two view ids.
     */
    public TimeAttr(NewActivity ctx) {
        super(ctx, R.id.time_layout, false);
        ll_attrs = _context.findViewById(R.id.ll_attrs);
        _context.widthTime = _context.findViewById(R.id.text_w_time);
        _context.heightTime = _context.findViewById(R.id.text_h_time);
        llAutomaticTime = contentView.findViewById(R.id.ll_automatic_time);
        llAutomaticDate = contentView.findViewById(R.id.ll_automatic_date);
        isprint = contentView.findViewById(R.id.isprint);
        isprint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                // The checkbox state becomes the 1 or 0 flag in isPrinter.
                _element.isPrinter = isprint.isChecked() ? 1 : 0;

            }
        });
        date_view = contentView.findViewById(R.id.time_date);
        contentView.findViewById(R.id.rl_time_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;

                TimeElement e = (TimeElement) _element;
                String[] date_choice;
                // Outside Taiwan the date patterns come from DateUtils for the current context. In
                // Taiwan they come from the element's own TW array. The choices are then wrapped
                // with their array index as the tag.
                if (!MultiLanguageUtils.isTaiwan(_context))
                    date_choice = DateUtils.GetDate_choice(_context);
                else
                    date_choice = e.date_choiceTW;

                ArrayList<EncodingFormat> list = new ArrayList<>();
                for (int i = 0; i < date_choice.length; i++) {
                    list.add(new EncodingFormat(i, date_choice[i]));
                }
                // The dialog opens with the element's current date_format preselected. The index
                // it returns is used as a position in both list and date_choice, so the two must
                // stay in the same order.
                timeFormat(list, ((TimeElement) _element).date_format, _context.getString(R.string.rqgs), new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int date_format) {
                        date_view.setText(list.get(date_format).getName());

                        ((TimeElement) _element).date_format = date_format;
                        // Format 0 hides the automatic date row, and its picker returns early for
                        // that format.
                        if (date_format == 0) {
                            llAutomaticDate.setVisibility(View.GONE);
                        } else {
                            llAutomaticDate.setVisibility(View.VISIBLE);
                        }

                        // The deviations are rewritten only when one of them already holds more
                        // than 3 characters, meaning an automatic value is in use. The date
                        // deviation is re-rendered for today in the new pattern, or cleared for
                        // format 0. The time deviation is filled for now only if it is empty or
                        // shorter than 3 characters, so an existing automatic time survives a
                        // change of date format.
                        if ((!TextUtils.isEmpty(_element.timedeviation) && _element.timedeviation.length() > 3) || (!TextUtils.isEmpty(_element.datedeviation) && _element.datedeviation.length() > 3)) {
                            String[] date_choice;
                            String[] time_choice;

                            if (!MultiLanguageUtils.isTaiwan(_context)) {
                                date_choice = DateUtils.GetDate_choice(_context);
                                time_choice = ((TimeElement) _element).time_choice;
                            } else {
                                date_choice = ((TimeElement) _element).date_choiceTW;
                                time_choice = ((TimeElement) _element).time_choiceTW;
                            }

                            if (date_format != 0)
                                _element.datedeviation = getTime(new Date(), date_choice[date_format]);
                            else
                                _element.datedeviation = "";

                            if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
                                if (((TimeElement) _element).time_format != 0)
                                    _element.timedeviation = getTime(new Date(), time_choice[((TimeElement) _element).time_format]);
                                else
                                    _element.timedeviation = "";
                            }

                        }
                        // init() rebuilds automaticDate and automaticTime from the fields set
                        // above. The labels are copied from them only after that call.
                        _element.init();
                        tvAutomaticDate.setText(((TimeElement) _element).automaticDate);
                        tvAutomaticTime.setText(((TimeElement) _element).automaticTime);
                        DrawArea.dragView.invalidate();
                    }

                    @Override
                    public void onOptionsSelectChanged(int options) {

                    }

                    @Override
                    public void onCanceled(View v) {

                    }
                });

            }
        });

        time_view = contentView.findViewById(R.id.time_time);
        contentView.findViewById(R.id.rl_time_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;

                TimeElement e = (TimeElement) _element;
                // The time list comes from the element's own time_choice, or time_choiceTW in
                // Taiwan.
                String[] time_choice;
                if (!MultiLanguageUtils.isTaiwan(_context))
                    time_choice = e.time_choice;
                else
                    time_choice = e.time_choiceTW;

                ArrayList<EncodingFormat> list = new ArrayList<>();
                for (int i = 0; i < time_choice.length; i++) {
                    list.add(new EncodingFormat(i, time_choice[i]));
                }
                timeFormat(list, ((TimeElement) _element).time_format, _context.getString(R.string.sjgs), new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int time_format) {
                        time_view.setText(list.get(time_format).getName());
                        ((TimeElement) _element).time_format = time_format;
                        if (time_format == 0) {
                            llAutomaticTime.setVisibility(View.GONE);
                        } else {
                            llAutomaticTime.setVisibility(View.VISIBLE);
                        }


                        // This mirrors the date-format handler with the roles swapped. The time
                        // deviation is always re-rendered for now in the new time pattern, while
                        // the date deviation is filled only if it is empty or shorter than 3
                        // characters.
                        if ((!TextUtils.isEmpty(_element.timedeviation) && _element.timedeviation.length() > 3) || (!TextUtils.isEmpty(_element.datedeviation) && _element.datedeviation.length() > 3)) {
                            String[] date_choice;
                            String[] time_choice;
                            if (!MultiLanguageUtils.isTaiwan(_context)) {
                                date_choice = DateUtils.GetDate_choice(_context);
                                time_choice = ((TimeElement) _element).time_choice;
                            } else {
                                date_choice = ((TimeElement) _element).date_choiceTW;
                                time_choice = ((TimeElement) _element).time_choiceTW;
                            }
                            if (TextUtils.isEmpty(_element.datedeviation) || _element.datedeviation.length() < 3) {
                                if (((TimeElement) _element).date_format != 0)
                                    _element.datedeviation = getTime(new Date(), date_choice[((TimeElement) _element).date_format]);
                                else
                                    _element.datedeviation = "";
                            }
                            if (((TimeElement) _element).time_format != 0)
                                _element.timedeviation = getTime(new Date(), time_choice[((TimeElement) _element).time_format]);
                            else
                                _element.timedeviation = "";
                        }
                        _element.init();
                        tvAutomaticTime.setText(((TimeElement) _element).automaticTime);
                        DrawArea.dragView.invalidate();
                    }

                    @Override
                    public void onOptionsSelectChanged(int options) {

                    }

                    @Override
                    public void onCanceled(View v) {

                    }
                });

            }
        });

        llAutomaticDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Format 0 has no automatic date, so no picker is shown.
                int date_format = ((TimeElement) _element).date_format;
                if (date_format == 0)
                    return;
                // The month column is always shown, and these flags switch the year and day
                // columns. For example, date_format 2 gives year and month, date_format 3 gives
                // month and day, and date_format 12 gives all three.
                boolean showYear = date_format == 1 || date_format == 2 ||
                        date_format == 4 || date_format == 5 ||
                        date_format == 7 || date_format == 8 ||
                        date_format == 10 || date_format == 11 ||
                        date_format == 12;
                boolean showDay = date_format == 1 || date_format == 3 ||
                        date_format == 4 || date_format == 6 ||
                        date_format == 7 || date_format == 9 ||
                        date_format == 10 || date_format == 11 ||
                        date_format == 12;
                // The picker starts at the date parsed from the automatic date label, read with
                // the pattern shown in date_view. It falls back to the current time when parsing
                // fails.
                Calendar selectedDate = getSelectedTime(date_view, R.id.tv_automatic_date);

                // The select and the change listener both call setDate, so the element and its
                // label follow the wheels while they scroll and again on confirm. The custom
                // layout comes from getRes(). The type array switches the year, month, day, hour,
                // minute and second columns in that order, so only date columns appear.
                new TimePickerBuilder(_context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        setDate(date);
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        setDate(date);
                    }
                })
                        .setLayoutRes(getRes(), new CustomListener() {
                            @Override
                            public void customLayout(View v) {

                            }
                        })
                        .setLabel("Y", "M", "D", "H", "M", "S")
                        .setCancelText(_context.getString(R.string.cancel))
                        .setSubmitText(_context.getString(R.string.sure))
                        .setDate(selectedDate)
                        .setType(new boolean[]{showYear, true, showDay, false, false, false})
                        .build(true)
                        .show();
            }
        });

        llAutomaticTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int time_format = ((TimeElement) _element).time_format;
                if (time_format == 0)
                    return;

                // The hour column is on for time formats 1 and 2, and the seconds column (flag showSeconds)
                // for 1 and 3. Minutes are always shown, so any other nonzero format shows minutes
                // only.
                boolean showHour = time_format == 1 || time_format == 2;
                // For example, time_format 3 shows the minute and second columns, and any format
                // above 3 shows minutes alone.
                boolean showSeconds = time_format == 1 || time_format == 3;
                Calendar selectedDate = getSelectedTime(time_view, R.id.tv_automatic_time);

                // Unlike the date picker, this one has no change listener and uses the library's
                // default layout, so the element changes only when the user confirms.
                new TimePickerBuilder(_context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String[] date_choice;
                        String[] time_choice;

                        if (!MultiLanguageUtils.isTaiwan(_context)) {
                            date_choice = DateUtils.GetDate_choice(_context);
                            time_choice = ((TimeElement) _element).time_choice;
                        } else {
                            date_choice = ((TimeElement) _element).date_choiceTW;
                            time_choice = ((TimeElement) _element).time_choiceTW;
                        }

                        // When the time deviation is empty or shorter than 3 characters, the date
                        // deviation is first reset to today in the current date pattern, or
                        // cleared for format 0.
                        if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
                            if (((TimeElement) _element).date_format != 0)
                                _element.datedeviation = getTime(new Date(), date_choice[((TimeElement) _element).date_format]);
                            else
                                _element.datedeviation = "";
                        }
                        // The picked date is formatted with the current time pattern to become the
                        // time deviation. Only the hour, minute and second columns were shown, so
                        // only those parts come from the user.
                        if (((TimeElement) _element).time_format != 0)
                            _element.timedeviation = getTime(date, time_choice[((TimeElement) _element).time_format]);
                        else
                            _element.timedeviation = "";
                        _element.init();
                        tvAutomaticTime.setText(((TimeElement) _element).automaticTime);
                        DrawArea.dragView.invalidate();
                    }
                })
                        .setLabel("y", "M", "d", "H", "m", "s")
                        .setCancelText(_context.getString(R.string.cancel))
                        .setSubmitText(_context.getString(R.string.sure))
                        .setDate(selectedDate)
                        .setType(new boolean[]{false, false, false, showHour, true, showSeconds})
                        .build(true)
                        .show();
            }
        });
        // These labels are first filled by bindElement and are rewritten after each init(),
        // because they show the element's automaticDate and automaticTime.
        tvAutomaticDate = contentView.findViewById(R.id.tv_automatic_date);
        tvAutomaticTime = contentView.findViewById(R.id.tv_automatic_time);


        textViewfont = contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 字体
                if (fontSelect == null) {
                    // The font dialog is created on the first click and reused afterwards. Later
                    // clicks only move its selection to the element's current family name.
                    fontSelect = new DialogFontSelect(_context, _element.familyName, new DialogFontSelect.OnSelectListener() {
                        @Override
                        public void onSelect(Font font) {
                            Typeface fontType = FontUtil.createTypeface(font.getName());
                            refreshFonts(font.getName(), fontType);
                        }
                    });
                } else {
                    fontSelect.resetSelectFont(_element.familyName);
                }
                fontSelect.show();
            }
        });

        // 字体大小
        textViewfontSize = contentView.findViewById(R.id.text_s);
        fontSizeList = new ArrayList<>();
        String[] fontTip;
        // The size labels follow the country of the configuration locale. CN or ZH use
        // Global.fontTip, TW uses fontTipTw, and every other country uses fontTipUs.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            fontTip = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            fontTip = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            fontTip = Global.fontTipTw;
        } else {
            fontTip = Global.fontTipUs;
        }

        // The loop runs over the length of Global.fontTip, so the TW and US arrays need at least
        // that many entries.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTip[i]));
        }

        contentView.findViewById(R.id.rl_text_s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFontSize();
            }
        });

        contentView.findViewById(R.id.iv_font_size_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                // Stepping below 0 is clamped. For example, fontIndex 0 becomes -1 and is reset to
                // 0 before setFontSize runs.
                _element.fontIndex--;
                if (_element.fontIndex < 0) _element.fontIndex = 0;
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });
        contentView.findViewById(R.id.iv_font_size_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                _element.fontIndex++;
                // The upper clamp is the last index of Global.fontTip, whichever label array is on
                // display.
                if (_element.fontIndex >= Global.fontTip.length) _element.fontIndex = Global.fontTip.length - 1;
                setFontSize(_element.fontIndex, fontSizeList);
            }
        });
        // 文字位置
        radioGroupH = contentView.findViewById(R.id.radio2);
        int radioButtonCount = radioGroupH.getChildCount();
        for (int i = 0; i < radioButtonCount; i++) {
            radioGroupH.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected)
                        return;
                    TimeElement element = (TimeElement) _element;
                    // The button's tag must be a numeric string, or parseInt throws. initAttrs
                    // selects the child at position textMode, so each tag is read back as a child
                    // position.
                    element.textMode = Integer.parseInt(v.getTag().toString());
                    _element.init();
                    DrawArea.dragView.invalidate();
                }
            });
        }

        // 粗体
        checkBoxBold = contentView.findViewById(R.id.iv_bloder);
        // 斜体
        checkBoxItalic = contentView.findViewById(R.id.iv_italics);
        // 下滑线
        checkBoxUnderline = contentView.findViewById(R.id.iv_underline);
        // 删除线
        checkBoxDelete = contentView.findViewById(R.id.iv_delet_line);
        checkBoxBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                TimeElement element = (TimeElement) _element;
                // Each toggle flips between 0 and 1, and any value other than 1 becomes 1.
                // bindElement shows a box as checked for any value above 0.
                element.fontBlod = element.fontBlod == 1 ? 0 : 1;
                _element.init();
                DrawArea.dragView.invalidate();
            }
        });
        checkBoxItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                TimeElement element = (TimeElement) _element;
                element.fontItalic = element.fontItalic == 1 ? 0 : 1;
                _element.init();
                DrawArea.dragView.invalidate();

            }
        });
        checkBoxUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                TimeElement element = (TimeElement) _element;
                element.fontUnderline = element.fontUnderline == 1 ? 0 : 1;
                _element.init();
                DrawArea.dragView.invalidate();

            }
        });
        checkBoxDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected)
                    return;
                TimeElement element = (TimeElement) _element;
                element.fontDelete = element.fontDelete == 1 ? 0 : 1;
                _element.init();
                DrawArea.dragView.invalidate();

            }
        });


        // All four step buttons and the width and height fields share this class's onClick, which
        // tells them apart by view id.
        jia_w_text = contentView.findViewById(R.id.jia_w_text);//增加按钮
        jian_w_text = contentView.findViewById(R.id.jian_w_text);//减小按钮
        jia_h_text = contentView.findViewById(R.id.jia_h_text);//增加按钮
        jian_h_text = contentView.findViewById(R.id.jian_h_text);//减小按钮

        //配置点击事件
        jia_w_text.setOnClickListener(this);
        jian_w_text.setOnClickListener(this);
        jia_h_text.setOnClickListener(this);
        jian_h_text.setOnClickListener(this);
        time_width = contentView.findViewById(R.id.text_w_time);
        time_height = contentView.findViewById(R.id.text_h_time);
        time_width.setOnClickListener(this);
        time_height.setOnClickListener(this);
    }

    /**
     * This is called by the automatic date picker on every wheel change and on confirm. The picked
     * date fills datedeviation in the current date pattern, or the field is cleared for format 0.
     * An empty or short time deviation is also refilled for now.
     */
    private void setDate(Date date) {
        String[] date_choice;
        String[] time_choice;

        if (!MultiLanguageUtils.isTaiwan(_context)) {
            date_choice = DateUtils.GetDate_choice(_context);
            time_choice = ((TimeElement) _element).time_choice;
        } else {
            date_choice = ((TimeElement) _element).date_choiceTW;
            time_choice = ((TimeElement) _element).time_choiceTW;
        }

        if (((TimeElement) _element).date_format != 0)
            _element.datedeviation = getTime(date, date_choice[((TimeElement) _element).date_format]);
        else
            _element.datedeviation = "";
        if (TextUtils.isEmpty(_element.timedeviation) || _element.timedeviation.length() < 3) {
            if (((TimeElement) _element).time_format != 0)
                _element.timedeviation = getTime(new Date(), time_choice[((TimeElement) _element).time_format]);
            else
                _element.timedeviation = "";
        }
        _element.init();
        tvAutomaticDate.setText(((TimeElement) _element).automaticDate);
        DrawArea.dragView.invalidate();
    }

    /**
     * Each call formats with a new SimpleDateFormat in the default locale. The pattern is one of
     * the choice strings, so a choice that is not a valid pattern throws IllegalArgumentException
     * here.
     */
    private String getTime(Date date, String format) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        return format1.format(date);
    }

    /**
     * selectedIndex is the index preselected in the dialog. The listener receives the chosen list position.
     */
    public void timeFormat(ArrayList<EncodingFormat> list, int selectedIndex, String title, final RadioFontSizeUtilDialog.OnOptionsSelect listener) {
        // The dialog is shown at once. What happens on select, preview and cancel is left to the
        // listener that is passed in.
        RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(_context, title, selectedIndex, list, listener);
        dialog.show();

    }

    /**
     * Remembers the font index at the moment the size dialog opens, so a cancel can restore it.
     * The starting 7 is overwritten on each call to initFontSize.
     */
    private int index = 7;

    public void initFontSize() {
        // The selection-changed callback previews each size on the element. Cancel reapplies the
        // saved index, and confirm stores the new one as the value to return to.
        index = ((TimeElement) _element).fontIndex;
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((TimeElement) _element).fontIndex, fontSizeList, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options) {
                setFontSize(options, fontSizeList);
                index = options;
            }

            @Override
            public void onOptionsSelectChanged(int options) {
                setFontSize(options, fontSizeList);
            }

            @Override
            public void onCanceled(View v) {
                setFontSize(index, fontSizeList);
            }
        }).show();
    }

    void setFontSize(int index, ArrayList<EncodingFormat> fontSizeList) {
        if (!_element.isselected)
            return;
        TimeElement element = (TimeElement) _element;
        // The index is a list position, and its tag becomes fontIndex. The two are equal because
        // fontSizeList is built with tag i at position i.
        element.fontIndex = fontSizeList.get(index).getTag();
        // setFontSize() on the element runs before init(), so the rebuild uses the new size.
        element.setFontSize();
        element.init();
        DrawArea.dragView.invalidate();
        // The label is chosen with the same locale rule used to build fontSizeList.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[element.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[element.fontIndex]);
        }
    }

    @Override
    public void bindElement(BaseElement element) {
        _context.setAttributeLayoutVisibility(R.id.layoutTimeAttribute);
        // The views are refilled from the element only when nothing is bound yet or a different
        // entityId arrives. Rebinding the same element keeps its format labels, font name and
        // print flag as they are.
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            initAttrs((TimeElement) element);
            isprint.setChecked(element.isPrinter == 1);
            textViewfont.setText(element.familyName);
        }
        _element = element;
        refreshMirrorSetting();
        // The bound element becomes the only one in DrawArea.dragView.lb.Elements with
        // isLastSelected set, because every other entityId is cleared.
        _element.isLastSelected = true;
        for (BaseElement e : DrawArea.dragView.lb.Elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        DecimalFormat format = new DecimalFormat("0.0");

        // An element at exactly (0, 0) is moved to (10, 10). A left or top of 0 alone is left
        // unchanged.
        if (element.left == 0 && element.top == 0) {
            element.left = 10;
            element.top = 10;
        }

        // The displayed size is the raw size divided by the view scale and by 8, with one decimal
        // place. For example, a width of 400 at scale 1 shows as 50.0.
        _context.widthTime.setText(format.format(element.width / DrawArea.dragView.lb.scale / 8));
        _context.heightTime.setText(format.format(element.height / DrawArea.dragView.lb.scale / 8));
        updateListener();
        //刷新文字样式
        checkBoxBold.setChecked(element.fontBlod > 0);
        checkBoxItalic.setChecked(element.fontItalic > 0);
        checkBoxUnderline.setChecked(element.fontUnderline > 0);
        checkBoxDelete.setChecked(element.fontDelete > 0);

        tvAutomaticDate.setText(((TimeElement) _element).automaticDate);
        tvAutomaticTime.setText(((TimeElement) _element).automaticTime);


    }

    /**
     * This is called by the font dialog with the chosen name and the Typeface built from it. Both
     * are stored on the element before init() so the text is measured with the new face.
     */
    public void refreshFonts(String name, Typeface typeface) {
        if (!_element.isselected)
            return;
        _element.familyName = name;
        _element.typeface = typeface;
        textViewfont.setText(name);
        _element.init();
        DrawArea.dragView.invalidate();
    }


    private void initAttrs(TimeElement element) {
        textViewfont.setText(element.familyName);
        // The date label is trimmed here, and getSelectedTime later uses that text as the parse
        // pattern.
        if (!MultiLanguageUtils.isTaiwan(_context))
            date_view.setText(DateUtils.GetDate_choice(_context)[element.date_format].trim());
        else
            date_view.setText(element.date_choiceTW[element.date_format].trim());

        time_view.setText(element.time_choice[element.time_format].trim());

        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[element.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[element.fontIndex]);
        }
        // The radio button checked is the one at position textMode, so textMode must be smaller
        // than the number of children.
        radioGroupH.check(radioGroupH.getChildAt(element.textMode).getId());
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            textViewfontSize.setText(Global.fontTip[element.fontIndex]);
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            textViewfontSize.setText(Global.fontTipTw[element.fontIndex]);
        } else {
            textViewfontSize.setText(Global.fontTipUs[element.fontIndex]);
        }
        textViewfont.setText(element.familyName);
    }

    /**
     * Any of the four step buttons changes width and height together by one step of the element's
     * scale. After init() and the redraw, sendNoitcs is passed the element. A click on text_h_time
     * matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        if (!_element.isselected)
            return;
        switch (v.getId()) {
            case R.id.jia_h_text://增加高度
            case R.id.jia_w_text://增加宽度
                _element.width += 1 * _element.scale;
                _element.height += 1 * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_h_text://减少高度
            case R.id.jian_w_text://减少宽度

                _element.width -= 1 * _element.scale;
                _element.height -= 1 * _element.scale;
                _element.init();
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);
                break;
            // The width field opens a decimal input dialog prefilled with its current text, and
            // showDialog applies the result.
            case R.id.text_w_time://宽度输入框
                showDialog(time_width, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasew));
                break;

        }

    }

    @Override
    public void updateListener() {
        if (_element == null) return;
        // Removing ll_attrs's listener and making each control clickable lets the panel take input
        // for the bound element.
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        textViewfont.setClickable(true);
        int radioButtonCount = radioGroupH.getChildCount();
        for (int i = 0; i < radioButtonCount; i++) {
            radioGroupH.getChildAt(i).setClickable(true);
        }
        checkBoxBold.setClickable(true);
        checkBoxItalic.setClickable(true);
        checkBoxUnderline.setClickable(true);
        checkBoxDelete.setClickable(true);

        jia_w_text.setClickable(true);
        jian_w_text.setClickable(true);
        jia_h_text.setClickable(true);
        jian_h_text.setClickable(true);

    }

    /**
     * This reads a width in display units and converts it back through the same divide-by-8 and
     * scale rule that bindElement uses.
     */
    private void showDialog(final TextView textView, String title, String hint) {
        TagAttributeInputDialog dialog = new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {

                // An empty entry is ignored. Text that Float.parseFloat cannot read throws.
                if (TextUtils.isEmpty(content)) return;
                // Locale.US keeps '.' as the decimal separator, so the formatted text can be
                // parsed again by Float.parseFloat in any locale.
                DecimalFormat format = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                String formated = (format.format(Float.parseFloat(content)));
                if (textView.getId() == R.id.text_w_time) {
                    // The width is capped so the element fits between its left edge and the view's
                    // right edge less 8. For example, a view 808 wide, left 10 and scale 1 gives
                    // (808 - 10 - 8) / 8 = 98.75, so an entry of 120 becomes 98.75 and the raw
                    // width becomes 98.75 × 8 × 1 = 790.
                    float width = (DrawArea.dragView.getWidth() - _element.left - 8) / 8 / _element.scale;
                    if (Float.parseFloat(content) > width)
                        formated = String.valueOf(width);
                    time_width.setText(formated);
                    // A capped value comes from String.valueOf and is not rounded to one decimal,
                    // so the field can show more digits than a typed value would.
                    _element.width = Float.parseFloat(formated) * 8 * _element.scale;
                }
                DrawArea.dragView.invalidate();
                DrawArea.dragView.sendNoitcs(_element);

            }
        });
    }

    /**
     * When the UI is in English the date picker uses the pickerview_time2 layout, and otherwise
     * pickerview_time.
     */
    private int getRes() {
        return MultiLanguageUtils.isEnglish(_context) ? R.layout.pickerview_time2 : R.layout.pickerview_time;
    }

    /**
     * The given TextView's text is used as a SimpleDateFormat pattern to parse the label with the
     * given id. If a ParseException occurs, the stack trace is printed and the current time is
     * kept.
     */
    private Calendar getSelectedTime(TextView textView, int id) {
        Date date = new Date();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(textView.getText().toString());
            date = formatter.parse(((TextView) contentView.findViewById(id)).getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

}
