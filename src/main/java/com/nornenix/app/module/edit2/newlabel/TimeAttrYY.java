/*
 * Runs the property panel for a date/time element on the editing canvas. bindElement loads a
 * TimeElementYY's style, spacing, font size, formats and live-time flag into the panel's views.
 * Each user action writes back to that element, calls addOperateRecord, and repaints
 * DrawAreaYY.dragView. Every element ever bound is kept in a set. While any of them has live time
 * switched on, a Handler fires once a second and rewrites their date and time text from the clock.
 * Date and time text come from SimpleDateFormat patterns chosen by index, where index 0 always
 * yields an empty string. The pickers and format dialogs edit the element's stored Date one part
 * at a time.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.dialog.RadioFontSizeUtilDialog;
import com.nornenix.app.dialog.RealTimeBottomDialog;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.app.view.DialogFontSelect;
import com.nornenix.app.view.SeekbarWarpper;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.app.view.stv2.core2.TimeElementYY;
import com.nornenix.app.view.stv2.tool2.GlobalYY;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All handlers read the element set by bindElement, so they must not run before the first bind.
 * Every view click is routed through onClick, which ignores clicks while that element is not
 * selected.
 */
public class TimeAttrYY extends BaseAttrYY2 implements View.OnClickListener {

    private final static String TAG = "TimeAttrYY";

    private TextView tvTimeGroup;
    private TextView tvStyleGroup;
    private View llParentStyle;
    private View llParentTime;
    private View llCreateTime;
    private ImageView ivActualTime;

    private ImageView ivTextDirectionLtr;
    private ImageView ivTextDirectionHor;
    private ImageView ivTextDirectionVer;
    private ImageView ivStyleBold;
    private ImageView ivStyleItalics;
    private ImageView ivStyleUnderline;
    private ImageView ivStyleDeletLine;
    private TextView tvFont;
    private SeekbarWarpper seekLineSpace;
    private SeekbarWarpper seekWordSpace, seekFontSize;
    private RadioGroup radioTextMode;
    private TextView tvFormatTime, tvFormatDate, tvAutomaticDate, tvAutomaticTime;
    private List<Font> fontArrayList;
    private DialogFontSelect fontSelect;


    /**
     * Points to the same object as the inherited element field, cast once in bindElement. So the
     * writes through timeElement and the reads through element in onClick touch the same flags.
     */
    private TimeElementYY timeElement;
    /**
     * Collects every element passed to bindElement, and only removeTimeElement drops one. The
     * once-a-second refresh walks this whole set, so elements that are no longer shown in the
     * panel still tick.
     */
    private Set<TimeElementYY> bindedElements;
    /**
     * An index into GlobalYY.FONT_FAMILY_SIZE_REAL_ARR, not a point size. The panel keeps it and
     * copies it into element.fontIndex.
     */
    private int fontSizeIndex;

    public TimeAttrYY(Context context, View stv2DetailView, CallbackUtils callbackUtils) {
        super(context, stv2DetailView, callbackUtils);
    }

    @Override
    public void initData() {
        // Index 7 is only the starting slider position before any element is bound. bindElement
        // replaces it with the element's own fontIndex.
        fontSizeIndex = 7;
        nonZeroNumberFormat = NumberFormat.getInstance();
        // The "0.0" pattern gives one decimal place for the spacing labels, e.g. 2.5 for a slider
        // value of 25.
        decimalFormat = new DecimalFormat("0.0");
        // initView reads this list, and decimalFormat above, so this method has to run before
        // initView.
        fontArrayList = FontUtil.loadAllFont(context);
        bindedElements = new HashSet<>();
    }


    private NumberFormat nonZeroNumberFormat;
    private NumberFormat decimalFormat;


    @Override
    protected void initView() {
        ivActualTime = baseLayoutYY.findViewById(R.id.iv_actual_time);
        tvTimeGroup = (TextView) baseLayoutYY.findViewById(R.id.tv_time_group);
        tvStyleGroup = (TextView) baseLayoutYY.findViewById(R.id.tv_style_group);
        llParentStyle = baseLayoutYY.findViewById(R.id.ll_parent_style);
        llParentTime = baseLayoutYY.findViewById(R.id.ll_parent_time);
        llCreateTime = baseLayoutYY.findViewById(R.id.ll_create_time);
        tvAutomaticDate = baseLayoutYY.findViewById(R.id.tv_automatic_date);
        tvAutomaticTime = baseLayoutYY.findViewById(R.id.tv_automatic_time);
        ivTextDirectionLtr = baseLayoutYY.findViewById(R.id.iv_text_direction_ltr);
        ivTextDirectionHor = baseLayoutYY.findViewById(R.id.iv_text_direction_hor);
        ivTextDirectionVer = baseLayoutYY.findViewById(R.id.iv_text_direction_ver);
        ivStyleBold = baseLayoutYY.findViewById(R.id.iv_style_bold);
        ivStyleItalics = baseLayoutYY.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = baseLayoutYY.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = baseLayoutYY.findViewById(R.id.iv_style_delet_line);
        tvFont = baseLayoutYY.findViewById(R.id.tv_font);
        seekLineSpace = baseLayoutYY.findViewById(R.id.sw_line_space);
        seekWordSpace = baseLayoutYY.findViewById(R.id.sw_word_space);
        seekFontSize = baseLayoutYY.findViewById(R.id.sw_fond_size);
        radioTextMode = (RadioGroup) baseLayoutYY.findViewById(R.id.radio_text_mode);
        tvFormatTime = baseLayoutYY.findViewById(R.id.tv_format_time);
        tvFormatDate = baseLayoutYY.findViewById(R.id.tv_format_date);

        // Takes the first loaded font as the label until bindElement shows the element's own
        // family, so the font list must not be empty.
        tvFont.setText(fontArrayList.get(0).getName());

        // Both spacing sliders run from 0 to 50 in tenths. resetLineSpace and resetWordSpace
        // divide by 10, which gives spacing from 0.0 to 5.0.
        seekLineSpace.initParameters(context.getString(R.string.text_set4), 50, 0, "0.0");
        seekWordSpace.initParameters(context.getString(R.string.text_set5), 50, 0, "0.0");
        // The slider maximum is the last index of FONT_FAMILY_SIZE. The first label formats the
        // index itself (7 gives "7.0") until resetFontSizeText replaces it with the real size from
        // FONT_FAMILY_SIZE_REAL_ARR.
        seekFontSize.initParameters(context.getString(R.string.fint_size_lable), GlobalYY.FONT_FAMILY_SIZE.length - 1, fontSizeIndex, decimalFormat.format(fontSizeIndex));
        // Opens the panel on the time tab, with the live-time icon shown as on, before any element
        // is bound.
        tvTimeGroup.setSelected(true);
        ivActualTime.setSelected(true);
        initListener();
    }

    private void initListener() {
        ivActualTime.setOnClickListener(this);
        tvTimeGroup.setOnClickListener(this);
        tvStyleGroup.setOnClickListener(this);
        llParentStyle.setOnClickListener(this);
        llParentTime.setOnClickListener(this);

        ivTextDirectionLtr.setOnClickListener(this);
        ivTextDirectionHor.setOnClickListener(this);
        ivTextDirectionVer.setOnClickListener(this);
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_format_time).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_format_date).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.ivTimeWhy).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.ll_automatic_date).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.ll_automatic_time).setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_parent_text_font).setOnClickListener(this);
        // Each radio child stores its text mode as a numeric tag, and that number is written
        // straight into textMode. The tags must parse as int. bindElement reverses this by using
        // textMode as a child index.
        for (int i = 0; i < radioTextMode.getChildCount(); i++) {
            View childView = radioTextMode.getChildAt(i);
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeElement.textMode = Integer.parseInt(v.getTag().toString());
                    addOperateRecord();
                    // Text mode changes the element's layout, so the canvas is redrawn immediately
                    // rather than waiting for another edit.
                    DrawAreaYY.dragView.invalidate();
                }
            });
        }
        // The three slider listeners get either a slider position or one of the step codes, plus a
        // finish flag. Only finish == true leads to an operation record.
        seekLineSpace.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int value, boolean finish) {
                resetLineSpace(value, finish);
            }
        });

        seekFontSize.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int value, boolean finish) {
                resetFontSize(value, finish);
            }
        });


        seekWordSpace.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int value, boolean finish) {
                resetWordSpace(value, finish);
            }
        });

    }


    /**
     * Formats one Date with the given pattern, building a new SimpleDateFormat in the default
     * locale on every call.
     */
    private String getTime(Date date, String date_choice) {
        SimpleDateFormat format = new SimpleDateFormat(date_choice);
        return format.format(date);
    }


    @Override
    public void onClick(View v) {
        // Clicks made while the bound element is not selected are dropped, so no flag is toggled
        // and no record is added.
        if (!element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_actual_time:
                changeActualTime();
                break;
            case R.id.ivTimeWhy:
                RealTimeBottomDialog dialog = new RealTimeBottomDialog(context);
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .asCustom(dialog)
                        .show();
                break;
            case R.id.tv_style_group:
            case R.id.tv_time_group:
                changeTimeOrStyle(v);
                break;
            case R.id.iv_style_bold: {
                // Flips between 1 and 0. The view's selected state is then read back through
                // element, which is the same object as timeElement.
                timeElement.fontBlod = timeElement.fontBlod == 1 ? 0 : 1;
                v.setSelected(element.fontBlod == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
            break;

            case R.id.iv_style_underline: {
                timeElement.fontUnderline = timeElement.fontUnderline == 1 ? 0 : 1;
                v.setSelected(element.fontUnderline == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
            break;

            case R.id.iv_style_delet_line: {
                timeElement.fontDelete = timeElement.fontDelete == 1 ? 0 : 1;
                v.setSelected(element.fontDelete == 1);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
            break;

            case R.id.iv_style_italics: {
                //针对斜体做统一处理
                timeElement.fontItalic = timeElement.fontItalic == 1 ? 0 : 1;
                v.setSelected(element.fontItalic == 1);
                ((TextElementYY) element).fontItalicChanged();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
            break;

            case R.id.iv_text_direction_hor:
            case R.id.iv_text_direction_ltr:
            case R.id.iv_text_direction_ver:
                changeTextDirection(v);
                break;
            case R.id.rl_format_date:
                showDateFormatSelect();
                break;
            case R.id.rl_format_time:
                showTimeFormatSelect();
                break;
            case R.id.ll_automatic_date:
                showDateSelect();
                break;

            case R.id.ll_automatic_time:
                showTimeSelect();
                break;
            case R.id.rl_parent_text_font:
                setectFont();
                break;
        }
    }


    /**
     * Starts or stops the one-second tick from the live-time flags of every bound element. If any
     * one is live and no tick is pending, a single message is queued one second ahead. If none is
     * live, any pending tick is removed. The hasMessages check stops repeated calls from stacking
     * extra ticks.
     */
    private void checkActualTime() {
        boolean needStart = false;
        for (TimeElementYY timeElementYY : bindedElements) {
            if (timeElementYY.isActualTime) {
                needStart = true;
                break;
            }
        }
        if (needStart) {
            if (!handler.hasMessages(MSG_REFRESH_TIME)) {
                handler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
            }
        } else {
            handler.removeMessages(MSG_REFRESH_TIME);
        }

    }

    /**
     * Drops an element from the live-refresh set and re-checks whether the tick is still needed,
     * so removing the last live element stops the timer.
     */
    public void removeTimeElement(TimeElementYY timeElement) {
        bindedElements.remove(timeElement);
        checkActualTime();
    }

    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * built this panel.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ticks that arrive while there is no canvas are ignored and not re-queued, which ends
            // the loop.
            if (DrawAreaYY.dragView == null) {
                return;
            }
            switch (msg.what) {
                case MSG_REFRESH_TIME:
                    // One Date is taken per tick, so all live elements show the same instant. Each
                    // one has its date part, then its time part, rewritten from it before its text
                    // is rebuilt.
                    Date date = new Date();
                    boolean timeUpdate = false;
                    for (TimeElementYY timeElementYY : bindedElements) {
                        if (timeElementYY.isActualTime) {
                            timeUpdate = true;
                            resetDate(date, timeElementYY);
                            resetTime(date, timeElementYY);
                            timeElementYY.changeDateTimeContent();
                        }
                    }
                    // The tick re-queues itself only if at least one element was still live. After
                    // the last one is switched off, the loop stops on its own, even without a
                    // removeMessages call.
                    if (timeUpdate) {
                        DrawAreaYY.dragView.invalidate();
                        sendEmptyMessageDelayed(MSG_REFRESH_TIME, 1000);
                    }
                    break;
            }
        }
    };


    /**
     * The message code for the refresh tick. It is used both to queue and to remove pending ticks.
     */
    private static final int MSG_REFRESH_TIME = 10;


    /**
     * Toggles live time for the bound element and hides the creation-time row while it is live.
     * When switched off, pending ticks are removed first. checkActualTime then puts them back if
     * another bound element is still live. In both cases the current clock is stamped into the
     * element and recorded, so turning live time off freezes the last shown moment.
     */
    private void changeActualTime() {
        timeElement.isActualTime = !timeElement.isActualTime;
        ivActualTime.setSelected(timeElement.isActualTime);
        if (timeElement.isActualTime) {
            llCreateTime.setVisibility(View.GONE);
        } else {
            handler.removeMessages(MSG_REFRESH_TIME);
            llCreateTime.setVisibility(View.VISIBLE);
        }
        checkActualTime();
        Date date = new Date();

        resetDate(date, timeElement);
        resetTime(date, timeElement);
        refreshTimeContent(true);
    }

    /**
     * The time tab and style tab work as a pair: exactly one label is selected, and only its
     * section is visible.
     */
    private void changeTimeOrStyle(View v) {
        tvTimeGroup.setSelected(v == tvTimeGroup);
        tvStyleGroup.setSelected(v == tvStyleGroup);
        llParentTime.setVisibility(v == tvTimeGroup ? View.VISIBLE : View.GONE);
        llParentStyle.setVisibility(v == tvStyleGroup ? View.VISIBLE : View.GONE);
    }

    private void resetWordSpace(int value, boolean finish) {
        // Starts from the element's current spacing, so a step changes it by 0.1 from there, while
        // a direct position replaces it.
        float wordSpace = element.textCellSpace;
        // -101 and -100 are the seekbar's step-down and step-up keys
        if (value == SeekbarWarpper.STEP_DOWN) {
            wordSpace -= 0.1f;
        } else if (value == SeekbarWarpper.STEP_UP) {
            wordSpace += 0.1f;
        } else {
            wordSpace = value / 10f;
        }

        // Clamped to 0.0 to 5.0. For example, a step down from 0.0 would give -0.1 and is held at
        // 0.0. A position of 37 gives 3.7.
        wordSpace = Math.max(0.0f, wordSpace);
        wordSpace = Math.min(5.0f, wordSpace);
        ((TextElementYY) element).changeWordSpace(wordSpace);
        // Reads the value back from the element after changeWordSpace, so the slider shows what
        // the element kept. The int cast truncates toward zero.
        int currentValue = (int) (element.textCellSpace * 10);
        seekWordSpace.resetCurrentValue(currentValue, decimalFormat.format(element.textCellSpace));
        if (finish) {
            addOperateRecord();
        }
        refreshPage();
    }

    private void resetLineSpace(int value, boolean finish) {
        // Unlike word spacing, the element field is changed in place, then clamped to 0.0 to 5.0
        // before the layout is recalculated.
        if (value == SeekbarWarpper.STEP_DOWN) {
            element.textRowSpace -= 0.1f;
        } else if (value == SeekbarWarpper.STEP_UP) {
            element.textRowSpace += 0.1f;
        } else {
            element.textRowSpace = value / 10f;
        }


        element.textRowSpace = Math.max(0.0f, element.textRowSpace);
        element.textRowSpace = Math.min(5.0f, element.textRowSpace);

        int currentLineValue = (int) (element.textRowSpace * 10);
        seekLineSpace.resetCurrentValue(currentLineValue, decimalFormat.format(element.textRowSpace));

        ((TextElementYY) element).resetSize();
        if (finish) {
            addOperateRecord();
        }
        refreshPage();
    }

    private void resetFontSize(int value, boolean finish) {
        // A step moves one index, held within the real-size table. A direct position is used as
        // given, within the slider's range set in initView.
        if (value == SeekbarWarpper.STEP_DOWN) {
            fontSizeIndex = Math.max(0, fontSizeIndex - 1);
        } else if (value == SeekbarWarpper.STEP_UP) {
            fontSizeIndex = Math.min(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR.length - 1, fontSizeIndex + 1);
        } else {
            fontSizeIndex = value;
        }
        resetFontSizeText();

        // The direction of change picks the resize routine. An index below the element's current
        // one shrinks it. An equal or larger index goes through biggerTextSize. For example, going
        // from 7 to 6 calls reduceTextSize.
        if (fontSizeIndex < element.fontIndex) {
            element.fontIndex = fontSizeIndex;
            ((TextElementYY) element).reduceTextSize();
        } else {
            element.fontIndex = fontSizeIndex;
            ((TextElementYY) element).biggerTextSize();
        }
        if (finish) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Builds the font dialog once and then reuses it, updating only its preselected family on
     * later opens. A chosen font sets the family name and typeface, then restyles and resizes the
     * element before recording.
     */
    private void setectFont() {

        if (fontSelect == null) {
            fontSelect = new DialogFontSelect(context, element.familyName, new DialogFontSelect.OnSelectListener() {
                @Override
                public void onSelect(Font font) {
                    element.familyName = font.getName();
                    element.typeface = FontUtil.createTypeface(element.familyName);
                    TextElementYY textElement = (TextElementYY) element;
                    textElement.reflashTextStyle();
                    textElement.resetHeight();
                    textElement.tryResetWidth();
                    addOperateRecord();
                    tvFont.setText(element.familyName);
                    refreshPage();
                }
            });
        } else {
            fontSelect.resetSelectFont(element.familyName);
        }
        fontSelect.show();
    }

    private void changeTextDirection(View v) {
        // Tapping the direction that is already active does nothing, so no record is added and no
        // resize happens.
        if (v.isSelected()) {
            return;
        }
        ivTextDirectionLtr.setSelected(v == ivTextDirectionLtr);
        ivTextDirectionHor.setSelected(v == ivTextDirectionHor);
        ivTextDirectionVer.setSelected(v == ivTextDirectionVer);

        // Direction codes are 0 for the ltr icon, 1 for the hor icon and 2 for the ver icon.
        // initTextDirection uses the same mapping in reverse.
        if (ivTextDirectionLtr.isSelected()) {
            element.textDirection = 0;
        } else if (ivTextDirectionVer.isSelected()) {
            element.textDirection = 2;
        } else if (ivTextDirectionHor.isSelected()) {
            element.textDirection = 1;
        }
        timeElement.resetSize();
        addOperateRecord();
        refreshPage();
    }

    private void showDateFormatSelect() {
        // List positions match the format index stored in date_format, so the chosen option number
        // can be saved directly.
        String[] choiceTxt = DateUtils.GetDate_choice(context);
        ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < choiceTxt.length; i++) {
            list.add(new EncodingFormat(i, choiceTxt[i]));
        }
        RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(context, context.getString(R.string.rqgs), timeElement.date_format, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {
                tvFormatDate.setText(list.get(options1).getName());
                timeElement.date_format = options1;
                // Stored texts are rebuilt from the element's Date only when the date text or the
                // time text is longer than three characters. Otherwise only the index changes
                // before the content is refreshed.
                if ((!TextUtils.isEmpty(timeElement.timedeviation) && timeElement.timedeviation.length() > 3)
                        || (!TextUtils.isEmpty(timeElement.datedeviation) && timeElement.datedeviation.length() > 3)) {
                    String[] date_Choices = DateUtils.GetDate_choice(context);
                    String[] time_Choices = timeElement.timeChoice;
                    // Option 0 clears the date text instead of formatting it.
                    if (options1 != 0) {
                        timeElement.datedeviation = getTime(timeElement.date, date_Choices[options1]);
                    } else {
                        timeElement.datedeviation = "";
                    }
                    // The time text is also filled in when it is empty or shorter than three
                    // characters, using the current time format. Index 0 leaves it empty.
                    if (TextUtils.isEmpty(timeElement.timedeviation) || timeElement.timedeviation.length() < 3) {
                        if (timeElement.time_format != 0) {
                            timeElement.timedeviation = getTime(timeElement.date, time_Choices[timeElement.time_format]);
                        } else {
                            timeElement.timedeviation = "";
                        }
                    }
                }
                tvAutomaticDate.setText(timeElement.datedeviation);
                refreshTimeContent(true);
                // The element is resized only when it is single-line and its textMode is not 3, so
                // the box follows the new text length in that case alone.
                if (timeElement.textMode != 3) {
                    if (timeElement.isSingleLine()) {
                        timeElement.resetHeight();
                        timeElement.tryResetWidth();
                    }
                }
            }

            @Override
            public void onCanceled(View v) {

            }

            @Override
            public void onOptionsSelectChanged(int options1) {

            }
        });
        dialog.show();
    }

    private void showDateSelect() {
        // With date format 0 no date is shown, so no picker opens.
        if (timeElement.date_format == 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();//获取系统的日期
        calendar.setTime(timeElement.date);//修改日期为你想要的日期
        // Column visibility follows the current pattern. A year column appears only if the pattern
        // contains "yy", and a day column only if it contains "dd". The month column always
        // appears and the time columns never do.
        boolean showYear = timeElement.dateChoice[timeElement.date_format].contains("yy");
        boolean showDaty = timeElement.dateChoice[timeElement.date_format].contains("dd");

        TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                resetDate(date, timeElement);
                refreshTimeContent(true);
            }
        }).setDate(calendar)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Scrolling updates the preview without a record. Only confirming in
                    // onTimeSelect records the change.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        resetDate(date, timeElement);
                        refreshTimeContent(false);

                    }
                })
                .setLayoutRes(getRes(), new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })

                .setLabel("Y", "M", "D", "H", "M", "S")
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.sure))
                .setType(new boolean[]{showYear, true, showDaty, false, false, false});

        TimePickerView pvTime1 = pvTime.build(true);
        pvTime1.show();

    }

    /**
     * English uses the pickerview_time2 layout. Every other language uses pickerview_time.
     */
    private int getRes() {
        if (MultiLanguageUtils.isEnglish(context)) {
            return R.layout.pickerview_time2;
        }

        return R.layout.pickerview_time;


    }

    /**
     * Rebuilds the element's displayed text from its stored date and time strings. isFinish
     * decides whether this counts as a recorded operation, while the canvas redraws either way.
     */
    private void refreshTimeContent(boolean isFinish) {
        timeElement.changeDateTimeContent();
        if (isFinish) {
            addOperateRecord();
        }
        DrawAreaYY.dragView.invalidate();
    }

    private void resetDate(Date date, TimeElementYY timeElement) {

        String[] date_Choices;
        // Taiwan uses the element's own date pattern list. Every other locale uses DateUtils, so
        // the same index can pick a different pattern.
        if (!MultiLanguageUtils.isTaiwan(context)) {
            date_Choices = DateUtils.GetDate_choice(context);
        } else {
            date_Choices = timeElement.dateChoice;
        }

        if (timeElement.date_format != 0) {
            SimpleDateFormat format = new SimpleDateFormat(date_Choices[timeElement.date_format]);
            timeElement.datedeviation = format.format(date);
        } else {
            timeElement.datedeviation = "";
        }
        // The day is set to 1 before year and month so lenient Date cannot roll into the next
        // month. For example, a stored 31 March moved to 15 February would otherwise become 3
        // March after setMonth and end up as 15 March.
        timeElement.date.setDate(1);
        timeElement.date.setYear(date.getYear());
        timeElement.date.setMonth(date.getMonth());
        timeElement.date.setDate(date.getDate());
        // Many elements share this method through the tick. Only the one currently bound to the
        // panel, matched by entityId, updates the visible date label.
        if (TextUtils.equals(timeElement.entityId, this.timeElement.entityId)) {
            tvAutomaticDate.setText(timeElement.datedeviation);
        }
    }

    /**
     * Replaces only hour, minute and second in the stored Date, so the date part set by resetDate
     * is kept. Format index 0 clears the time text.
     */
    private void resetTime(Date date, TimeElementYY timeElement) {
        String[] time_Choices = timeElement.timeChoice;
        if (timeElement.time_format != 0) {
            SimpleDateFormat format = new SimpleDateFormat(time_Choices[timeElement.time_format]);
            timeElement.timedeviation = format.format(date);
        } else {
            timeElement.timedeviation = "";
        }
        timeElement.date.setHours(date.getHours());
        timeElement.date.setMinutes(date.getMinutes());
        timeElement.date.setSeconds(date.getSeconds());
        if (TextUtils.equals(timeElement.entityId, this.timeElement.entityId)) {
            tvAutomaticTime.setText(timeElement.timedeviation);
        }
    }

    private void showTimeFormatSelect() {
        // The time formats come from the element's own timeChoice list in every locale, unlike the
        // date formats.
        String[] choiceTxt = timeElement.timeChoice;
        ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < choiceTxt.length; i++) {
            list.add(new EncodingFormat(i, choiceTxt[i]));
        }
        RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(context, context.getString(R.string.sjgs), timeElement.time_format, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {
                tvFormatTime.setText(list.get(options1).getName());
                timeElement.time_format = options1;
                // Uses the same more-than-three-characters check as the date dialog. The time text
                // is always rebuilt here, and the date text only when the time text was empty or
                // shorter than three characters.
                if ((!TextUtils.isEmpty(timeElement.timedeviation) && timeElement.timedeviation.length() > 3)
                        || (!TextUtils.isEmpty(timeElement.datedeviation) && timeElement.datedeviation.length() > 3)) {
                    String[] date_Choices = DateUtils.GetDate_choice(context);
                    String[] time_Choices = timeElement.timeChoice;
                    if (TextUtils.isEmpty(timeElement.timedeviation) || timeElement.timedeviation.length() < 3) {
                        if (timeElement.date_format != 0) {
                            timeElement.datedeviation = getTime(timeElement.date, date_Choices[timeElement.date_format]);
                        } else {
                            timeElement.datedeviation = "";
                        }
                    }

                    if (timeElement.time_format != 0) {
                        timeElement.timedeviation = getTime(timeElement.date, time_Choices[timeElement.time_format]);
                    } else {
                        timeElement.timedeviation = "";
                    }

                }
                tvAutomaticTime.setText(timeElement.timedeviation);
                refreshTimeContent(true);
                if (timeElement.textMode != 3) {
                    if (timeElement.isSingleLine()) {
                        timeElement.resetHeight();
                        timeElement.tryResetWidth();
                    }
                }
            }

            @Override
            public void onCanceled(View v) {

            }

            @Override
            public void onOptionsSelectChanged(int options1) {

            }
        });
        dialog.show();
    }

    private void showTimeSelect() {
        int timeFormat = timeElement.time_format;
        // Format 0 shows no time, so there is nothing to pick.
        if (timeFormat == 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();//获取系统的日期
        calendar.setTime(timeElement.date);//修改日期为你想要的日期
        // The hour column appears only if the pattern contains "HH", and seconds only if it
        // contains "ss". Minutes always appear. No change listener is set, so the canvas updates
        // only after confirming.
        boolean showTime = timeElement.timeChoice[timeFormat].contains("HH");
        boolean showS = timeElement.timeChoice[timeFormat].contains("ss");
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                resetTime(date, timeElement);
                refreshTimeContent(true);
            }
        }).setDate(calendar)
                .setLabel("y", "M", "d", "H", "m", "s")
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.sure))
                .setType(new boolean[]{false, false, false, showTime, true, showS});

        TimePickerView pvTime1 = pvTime.build(true);
        pvTime1.show();
    }

    @Override
    public void bindElement(BaseElement baseElement) {
        element = baseElement;
        timeElement = (TimeElementYY) baseElement;
        int mode = timeElement.textMode;
        // textMode is used as a child index, so it must be a valid position in the radio group.
        radioTextMode.check(radioTextMode.getChildAt(mode).getId());
        // Uses the same locale split as resetDate, so the label matches the pattern that will
        // format the date.
        if (!MultiLanguageUtils.isTaiwan(context)) {
            String[] date_Choices = DateUtils.GetDate_choice(context);
            tvFormatDate.setText(date_Choices[timeElement.date_format].trim());
        } else {
            tvFormatDate.setText(timeElement.dateChoice[timeElement.date_format].trim());

        }
        String time_Choice[] = timeElement.timeChoice;
        tvFormatTime.setText(time_Choice[timeElement.time_format].trim());


        tvAutomaticDate.setText(timeElement.datedeviation);
        tvAutomaticTime.setText(timeElement.timedeviation);

        // The panel's size index is taken from the element, so the next step moves from the
        // element's size and not from the previous element's.
        fontSizeIndex = timeElement.fontIndex;
        seekFontSize.resetCurrentValue(fontSizeIndex, nonZeroNumberFormat.format(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[fontSizeIndex]));
        resetFontSizeText();
        initTextDirection();

        ivStyleBold.setSelected(element.fontBlod == 1);
        ivStyleItalics.setSelected(element.fontItalic == 1);
        ivStyleUnderline.setSelected(element.fontUnderline == 1);
        ivStyleDeletLine.setSelected(element.fontDelete == 1);
        ivActualTime.setSelected(timeElement.isActualTime);
        // When the newly bound element is not live, pending ticks are removed here.
        // checkActualTime below re-queues them if any other bound element is still live.
        if (timeElement.isActualTime) {
            llCreateTime.setVisibility(View.GONE);
        } else {
            handler.removeMessages(MSG_REFRESH_TIME);
            llCreateTime.setVisibility(View.VISIBLE);
        }

        tvFont.setText(element.familyName);
        element.typeface = FontUtil.createTypeface(element.familyName);
        bindedElements.add(timeElement);
        checkActualTime();

        ((NewActivityYY)context).setVisibility(ElementType.DATE);
        // Date elements hide the anti-white row and its divider, which the shared panel layout
        // contains.
        baseLayoutYY.findViewById(R.id.ll_antwhite).setVisibility(View.GONE);
        baseLayoutYY.findViewById(R.id.antwhite_line).setVisibility(View.GONE);

        // Spacing is stored as a float and shown in tenths. For example, 1.5 sets the slider to 15
        // with the label "1.5".
        int currentLineValue = (int) (element.textRowSpace * 10);
        seekLineSpace.resetCurrentValue(currentLineValue, decimalFormat.format(element.textRowSpace));
        int currentValue = (int) (element.textCellSpace * 10);
        seekWordSpace.resetCurrentValue(currentValue, decimalFormat.format(element.textCellSpace));
    }

    /**
     * Moves the font slider to fontSizeIndex and labels it with the real size from
     * FONT_FAMILY_SIZE_REAL_ARR at that index, using the default NumberFormat.
     */
    private void resetFontSizeText() {
        seekFontSize.resetCurrentValue(fontSizeIndex, nonZeroNumberFormat.format(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[fontSizeIndex]));
    }

    private void initTextDirection() {
        ImageView selectView = null;
        // Any textDirection other than 0, 1 or 2 leaves selectView null, which clears all three
        // icons.
        switch (element.textDirection) {
            case 0:
                selectView = ivTextDirectionLtr;
                break;
            case 1:
                selectView = ivTextDirectionHor;
                break;
            case 2:
                selectView = ivTextDirectionVer;
                break;
        }
        ivTextDirectionHor.setSelected(ivTextDirectionHor == selectView);
        ivTextDirectionLtr.setSelected(ivTextDirectionLtr == selectView);
        ivTextDirectionVer.setSelected(ivTextDirectionVer == selectView);
    }

}
