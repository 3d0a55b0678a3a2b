/*
 * Hosts the attribute panel for one selected label element and keeps the element, its on-screen
 * controls and the shared drawing area in step. Two modes share the panel. In text mode the
 * content's number is stepped by ddStep. In spreadsheet mode a cell is copied from
 * DrawAreaYY.dragView.lb.excelDataSource, whose row 0 holds the column names and rows 1 to size-1
 * hold the data. Each change ends by calling element.init() or contentChanged and redrawing
 * dragView. changeData also moves other selected spreadsheet-mode elements to the same row.
 * Callers must set the public element field before any control is used, because most handlers read
 * it without a null check.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.RadioUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.SuperAttribute;
import com.nornenix.app.module.edit.activity.ExcelListActivityYY;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.FormatUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.TextElementYY;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses supply initData and initView. The constructor calls both before it looks up any view,
 * so neither can use the view fields assigned afterwards.
 */
public abstract class BaseAttTextrYY extends SuperAttribute {
    public View contentView;
    /**
     * The element being edited; the step buttons, the navigation arrows and skip() all dereference
     * it directly.
     */
    public BaseElement element;
    /**
     * textContent shows the element's content. tv_datapages shows "row/total" after a spreadsheet
     * change, or the content itself after a text-mode step.
     */
    public TextView textContent, tv_datapages;
    /**
     * Assigned near the end of the constructor, after the navigation listeners that read it are
     * created but before any click can run them.
     */
    public RadioGroup  radioGroupInputMode;
    public NewActivityYY _context;

    View baseLayoutYY;
    CallbackUtils callback;
    public ImageView scanGetContent;
    ImageView previous, next, iv_begin, iv_shadowe;

    /**
     * Rows that the two mode buttons and bindElement show or hide as a group: rl_dibian holds the
     * step controls and llNow the text content.
     */
    public View rl_dibian, llNow, llFileName, llDataListing, llJumpPage;
    public TextView tvFileName, textViewdibian, tvDataListingName;
    /**
     * Labels for the import-source chooser; their order must match the pos 0, 1 and 2 branches in
     * the chooser callback.
     */
    private ArrayList<String> excelSource;
    private ImageView jian_x_dibian, jia_x_dibian;
    /**
     * Stores the host activity, the context, the layout and the callback, then runs the subclass
     * hooks before wiring every control found in layoutToSet.
     */
    public BaseAttTextrYY(NewActivityYY instance, Context context, View layoutToSet, CallbackUtils callback, boolean showMoveLabel) {
        this._context = instance;
        this.context = context;
        this.baseLayoutYY = layoutToSet;
        this.callback = callback;
        initData();
        initView();
        textContent = this.baseLayoutYY.findViewById(R.id.tv_now);
        scanGetContent = this.baseLayoutYY.findViewById(R.id.iv_scan_get_content);
        tv_datapages = this.baseLayoutYY.findViewById(R.id.tv_datapages);
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               skip();
            }
        });
        iv_begin = this.baseLayoutYY.findViewById(R.id.iv_begin);
        //跳到开头
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked radio button's tag, parsed as an integer, picks the branch: 1 walks
                // spreadsheet rows, and any other value edits the content's number. parseInt
                // throws if the tag is not numeric.
                int id = radioGroupInputMode.getCheckedRadioButtonId();
                View button = radioGroupInputMode.findViewById(id);
                int tag = Integer.parseInt(button.getTag().toString());
                if (tag == 1) {
                    // Row 0 holds the column names, so row 1 is the first data row; if the index
                    // is already there, nothing is redrawn.
                    if (element.dataSourceRowIndex <= 1) return;
                    element.dataSourceRowIndex = 1;
                    changeData();
                } else {
                    // Only fully numeric content is reset to "1". Mixed text such as "A5" is left
                    // unchanged but still redrawn.
                    if (FormatUtil.isNumeric(element._content)) {
                        element._content = "1";
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    // Rebuilds the element from its new content, redraws the canvas, refreshes its
                    // image and passes the element to sendNoitcs. The same four calls close every
                    // text-mode branch in these handlers.
                    element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    DrawAreaYY.dragView.sendNoitcs(element);
                }
            }
        });
        previous = this.baseLayoutYY.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = radioGroupInputMode.getCheckedRadioButtonId();
                View button = radioGroupInputMode.findViewById(id);
                int tag = Integer.parseInt(button.getTag().toString());
                if (tag == 1) {
                    // Steps back one row with a floor of 1, so row 3 becomes 2.
                    if (element.dataSourceRowIndex == 1) return;
                    element.dataSourceRowIndex--;
                    element.dataSourceRowIndex = element.dataSourceRowIndex > 1 ? element.dataSourceRowIndex : 1;
                    changeData();
                } else {
                    if (FormatUtil.isNumeric(element._content) && element._content != "") {
                        // BigInteger lets long digit strings be stepped without int overflow, and
                        // the result never drops below 1. For example, "5" with step 2 gives "3",
                        // and "2" with step 5 gives "1". Leading zeros are not kept here: "007"
                        // with step 1 becomes "6".
                        BigInteger contextStep = new BigInteger(element._content).subtract(BigInteger.valueOf(element.ddStep)).max(BigInteger.ONE);
                        element._content = String.valueOf(contextStep);
                    } else {
                        // For mixed content, only the trailing run of digits is stepped and the
                        // prefix is kept, so "A10" with step 3 becomes "A7". Content with no
                        // trailing digits is left unchanged.
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(element._content);
                        if (matcher.find()) {
                            BigInteger contextStep = new BigInteger(matcher.group()).subtract(BigInteger.valueOf(element.ddStep)).max(BigInteger.ONE);
                            element._content = element._content.substring(0, element._content.length() - (matcher.group()).length()) + String.valueOf(contextStep);
                        }
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    DrawAreaYY.dragView.sendNoitcs(element);
                }
            }
        });
        next = this.baseLayoutYY.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = radioGroupInputMode.getCheckedRadioButtonId();
                View button = radioGroupInputMode.findViewById(id);
                int tag = Integer.parseInt(button.getTag().toString());
                if (tag == 1) {
                    // The last data row index is size-1 because row 0 is the header; 11 rows give
                    // a max of 10.
                    int max = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (element.dataSourceRowIndex >= max) return;
                    element.dataSourceRowIndex++;
                    // An index still at or below 0 after the increment is moved to 2, and the
                    // result is then capped at max.
                    element.dataSourceRowIndex = element.dataSourceRowIndex <= 0 ? 2 : element.dataSourceRowIndex;
                    element.dataSourceRowIndex = element.dataSourceRowIndex < max ? element.dataSourceRowIndex : max;
                    changeData();
                } else {

                    if (FormatUtil.isNumeric(element._content) && element._content != "") {
                        // The sum is capped at sixteen nines, the same value the jump-to-end
                        // button writes.
                        BigInteger bigInteger = new BigInteger("9999999999999999");
                        BigInteger contextStep = new BigInteger(element._content).add(BigInteger.valueOf(element.ddStep)).min(bigInteger);
                        // Left-pads the result with zeros back to the original width, so "0099"
                        // with step 1 gives 100 and count = 4 - 3 = 1, producing "0100". When the
                        // number grows wider, count is negative and the loop adds nothing, so
                        // "999" becomes "1000".
                        int lengStep = element._content.length();
                        String s = "";
                        int count = lengStep - String.valueOf(contextStep).length();
                        for (int i = 0; i < count; i++) {
                            s += "0";
                        }
                        element._content = s + contextStep;
                    } else {
                        // Mixed content gets the same cap and the same width-keeping padding,
                        // applied only to the trailing digits.
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(element._content);
                        if (matcher.find()) {
                            BigInteger bigInteger = new BigInteger("9999999999999999");
                            BigInteger contextStep = new BigInteger(matcher.group()).add(BigInteger.valueOf(element.ddStep)).min(bigInteger);
                            int stepLeng = matcher.group().length();
                            // Worked case "A009" with step 2: contextStep is 11, padLength = 4 - 2 = 2, prefixLength
                            // = 1 (the prefix "A"), so count = 1 and the result is "A011".
                            int padLength = element._content.length() - String.valueOf(contextStep).length();
                            int prefixLength = element._content.substring(0, element._content.length() - stepLeng).length();
                            // keeps the original digit width of the trailing number
                            int count = padLength - prefixLength;
                            String s = "";
                            for (int i = 0; i < count; i++) {
                                s += "0";
                            }
                            // Joins prefix, padding and the new number. When the number outgrows
                            // its width, count is negative and no zeros are added, so "A99" with
                            // step 1 gives "A100".
                            element._content = element._content.substring(0, element._content.length() - matcher.group().length()) + s + contextStep;
                        }
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    DrawAreaYY.dragView.sendNoitcs(element);
                }
            }
        });
        iv_shadowe = this.baseLayoutYY.findViewById(R.id.iv_shadowe);
        //跳到结尾
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = radioGroupInputMode.getCheckedRadioButtonId();
                View button = radioGroupInputMode.findViewById(id);
                int tag = Integer.parseInt(button.getTag().toString());
                if (tag == 1) {
                    // Jumps straight to the last data row, size-1; if it is already there, nothing
                    // changes.
                    int max = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (element.dataSourceRowIndex == max) return;
                    element.dataSourceRowIndex = max;
                    changeData();
                } else {
                    // Numeric content is set to the same cap that the next button uses; other text
                    // is only redrawn.
                    if (FormatUtil.isNumeric(element._content)) {
                        element._content = "9999999999999999";
                    }
                    textContent.setText(element._content);
                    tv_datapages.setText(element._content);
                    element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    DrawAreaYY.dragView.sendNoitcs(element);
                }
            }
        });


        // These rows belong to the text or spreadsheet layout and are toggled by the mode buttons
        // and by bindElement.
        rl_dibian = this.baseLayoutYY.findViewById(R.id.rl_dibian);
        llNow = this.baseLayoutYY.findViewById(R.id.ll_now);
        llFileName = this.baseLayoutYY.findViewById(R.id.ll_file_name);
        tvFileName = this.baseLayoutYY.findViewById(R.id.tv_file_name);
        llDataListing = this.baseLayoutYY.findViewById(R.id.ll_data_listing);
        tvDataListingName = this.baseLayoutYY.findViewById(R.id.tv_data_listing_name);
        llJumpPage = this.baseLayoutYY.findViewById(R.id.ll_jump_page);
        // Three source labels read from resources; the chooser below maps their positions 0, 1 and
        // 2.
        excelSource = new ArrayList<>();
        excelSource.add(this.context.getString(R.string.my_import_excel));//我的表格
        excelSource.add(this.context.getString(R.string.qq_import_excel));//QQ的表格
        excelSource.add(this.context.getString(R.string.wechat_import_excel));//微信的表格
        // Clicking the file name opens a chooser of import sources.
        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DialogUtils4(context, excelSource, new DialogUtils4.OnItemClick() {
                        @Override
                        public void onItemClick(View v, int pos) {
                            // Opens the in-app spreadsheet list for a result, so the choice
                            // returns to the host activity under request code 2424.
                            if (pos == 0) {
                                Intent intent4 = new Intent(_context, ExcelListActivityYY.class);
                                _context.startActivityForResult(intent4, 2424);
                            } else if (pos == 1) {
                                // Starts another app's activity by explicit component.
                                // FLAG_ACTIVITY_NEW_TASK is set because a plain Context is used to
                                // start it. If the activity cannot be started, the exception is
                                // caught and a toast asks whether that app is installed.
                                try {
                                    Intent intent = new Intent();
                                    ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                                    intent.setComponent(comp);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show(context, _context.getString(R.string.whether_to_install_qq));
                                }
                            } else if (pos == 2) {
                                // Same approach as pos 1, but built as a MAIN/LAUNCHER intent; a
                                // failed start is caught and answered with a toast.
                                try {
                                    Intent intent = new Intent();
                                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.setAction(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    intent.setComponent(comp);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.show(context, context.getString(R.string.whether_to_install_wechat));
                                }
                            }
                        }

                    });
                }
            });
        }
        // Works only when data is loaded. Row 0 supplies the column names for the dialog, and the
        // current column is preselected, or column 0 when it is negative.
        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DrawAreaYY.dragView.lb.excelDataSource != null && !DrawAreaYY.dragView.lb.excelDataSource.isEmpty()) {
                    List<String> excelcolumns = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                    int index = element.dataSourceColIndex >= 0 ? element.dataSourceColIndex : 0;
                    RadioUtilDialog dialog = new RadioUtilDialog(context, _context.getString(R.string.Data_listing2), index, excelcolumns, new RadioUtilDialog.OnOptionsSelect() {
                        @Override
                        public void onOptionsSelect(int option) {
                            // For a table, callarray is split on "|". Each piece longer than two
                            // characters has its parentheses removed to form a key, so "(a1)|(b2)"
                            // gives keys "a1" and "b2". Every key is set to row "1" and the chosen
                            // column, and changeData is not called on this path.
                            if (element != null && element.type == ElementType.TABLE) {
                                String[] s = ((TableElement) element).callarray.split("\\|");
                                for (int i = 0; i < s.length; i++) {
                                    if (s[i].length() > 2) {
                                        s[i] = s[i].replace("(", "");
                                        s[i] = s[i].replace(")", "");
                                        ((TableElement) element).textExcelRowIndex.put(s[i], "1");
                                        ((TableElement) element).textExcelColIndex.put(s[i], String.valueOf(option));
                                    }
                                }
                            } else {
                                // Other elements restart at the first data row of the chosen
                                // column and are refreshed through changeData.
                                element.dataSourceRowIndex = 1;
                                element.dataSourceColIndex = option;
                                changeData();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Looked up only here, so the navigation handlers above depend on this assignment having
        // happened before a click.
        radioGroupInputMode = this.baseLayoutYY.findViewById(R.id.radio3);
        View radio3_btn1 = this.baseLayoutYY.findViewById(R.id.radio3_btn1);
        // Text-mode button. The toast shows only when the panel was still laid out for spreadsheet
        // mode.
        radio3_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (llNow.getVisibility() == View.GONE || llDataListing.getVisibility() == View.VISIBLE) {
                    ToastUtils.show(_context.getString(R.string.switch_to_text));
                }
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (element != null) {
                    // Sets inputMode to 0. If data is loaded, changeData still runs, and with a
                    // column index of 0 or more it overwrites _content with the cell at the
                    // current row.
                    element.inputMode = 0;
                    tv_datapages.setText(element._content);
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        tvFileName.setText("");
                        llDataListing.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                        changeData();
                    }
                }
            }
        });
        View radio3_btn3 = this.baseLayoutYY.findViewById(R.id.radio3_btn3);
        radio3_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the click unless a selected element is bound.
                if (element == null || !element.isselected) return;
                View textxdibian_re1 = baseLayoutYY.findViewById(R.id.rl_dibian);
                textxdibian_re1.setVisibility(View.GONE);
                // Hides the step row. The same view is also reached through a fresh lookup on the
                // line above.
                rl_dibian.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                element.inputMode = 1;
                tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                // The column and jump rows are shown only once a file name is known.
                if (TextUtils.isEmpty(DrawAreaYY.dragView.excelFileName)) {
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                } else {
                    llDataListing.setVisibility(View.VISIBLE);
                    llJumpPage.setVisibility(View.VISIBLE);
                }

                if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                    // This check runs before llNow is hidden below, so the toast appears only when
                    // switching from the text layout.
                    if (llNow.getVisibility() == View.VISIBLE) {
                        ToastUtils.show(_context.getString(R.string.switch_to_excel));
                    }
                    // The first entry into spreadsheet mode defaults to column 0, row 1.
                    if (element.dataSourceColIndex < 0) {
                        element.dataSourceColIndex = 0;
                        element.dataSourceRowIndex = 1;
                    }
                }
                // Runs even with no data loaded; changeData then takes its early branch and clears
                // the counters.
                changeData();
                llNow.setVisibility(View.GONE);
            }
        });

        textViewdibian = this.baseLayoutYY.findViewById(R.id.text_x_dibian);
        jia_x_dibian = this.baseLayoutYY.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = this.baseLayoutYY.findViewById(R.id.jian_x_dibian);
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes a bound element; the click does nothing unless it is selected.
                if (!element.isselected) return;
                // A table keeps one step per key in textDdStep, with keys parsed from callarray as
                // in the column dialog. A missing or empty entry counts as 0, every key is lowered
                // by one with a floor of 0, and the step field ends up showing the last key's
                // value. Integer.valueOf throws on a non-numeric entry.
                if (element.type == ElementType.TABLE) {
                    String[] s = ((TableElement) element).callarray.split("\\|");
                    for (int i = 0; i < s.length; i++) {
                        if (s[i].length() > 2) {
                            s[i] = s[i].replace("(", "");
                            s[i] = s[i].replace(")", "");
                            String stepText = ((TableElement) element).textDdStep.get(s[i]);
                            int step = 0;
                            if (!TextUtils.isEmpty(stepText)) {
                                step = Integer.valueOf(stepText);
                            }
                            --step;
                            step = step < 0 ? 0 : step;
                            ((TableElement) element).textDdStep.put(s[i], String.valueOf(step));
                            resetTextByRecord(String.valueOf(step), textViewdibian);
                        }
                    }
                } else {
                    // Lowers the single ddStep with a floor of 0.
                    element.ddStep--;
                    element.ddStep = element.ddStep > 0 ? element.ddStep : 0;
                    resetTextByRecord(String.valueOf(element.ddStep), textViewdibian);
                }
            }
        });

        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!element.isselected) return;

                // Raises each table key's step by one within 0 to 999; for example, an empty entry
                // becomes "1".
                if (element.type == ElementType.TABLE) {
                    String[] s = ((TableElement) element).callarray.split("\\|");
                    for (int i = 0; i < s.length; i++) {
                        if (s[i].length() > 2) {
                            s[i] = s[i].replace("(", "");
                            s[i] = s[i].replace(")", "");
                            String stepText = ((TableElement) element).textDdStep.get(s[i]);
                            int step = 0;
                            if (!TextUtils.isEmpty(stepText)) {
                                step = Integer.valueOf(stepText);
                            }
                            ++step;
                            step = step < 0 ? 0 : step;
                            step = step >= 999 ? 999 : step;
                            ((TableElement) element).textDdStep.put(s[i], String.valueOf(step));
                            resetTextByRecord(String.valueOf(step), textViewdibian);
                        }
                    }
                } else {
                    // The pre-increment inside the ternary raises ddStep only while it is below
                    // 999, so 998 becomes 999 and 999 stays 999.
                    element.ddStep = element.ddStep < 999 ? ++element.ddStep : element.ddStep;
                    resetTextByRecord(String.valueOf(element.ddStep), textViewdibian);
                }
            }
        });

        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a numeric input dialog prefilled with the shown step. The result updates
                // only element.ddStep, even for tables, unlike the plus and minus buttons.
                new TagAttributeInputDialog(_context, _context.getString(R.string.recursive_variable), _context.getString(R.string.please_enter_variable), InputType.TYPE_CLASS_NUMBER, textViewdibian.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String text) {
                        // Empty input means 0. Otherwise the value is parsed and clamped to 0 to
                        // 999, so "1500" is stored as 999.
                        if (TextUtils.isEmpty(text)) {
                            element.ddStep = 0;
                        } else {
                            element.ddStep = Integer.valueOf(text);
                        }
                        if (element.ddStep <= 0) {
                            element.ddStep = 0;
                        } else if (element.ddStep >= 999) {
                            element.ddStep = 999;
                        }
                        resetTextByRecord(String.valueOf(element.ddStep), textViewdibian);
                    }
                });
            }
        });
    }

    /**
     * Called from the constructor before any view field is assigned.
     */
    abstract void initData();

    abstract void initView();

    /**
     * Syncs the controls to the argument without storing it in the element field, which callers
     * set themselves. Without data rows, inputMode is forced to 0. In spreadsheet mode the counter
     * shows "row/(size-1)", using 1 for display when the stored row is 0 or less, so a row of 0
     * with 6 rows shows "1/5".
     */
    public void bindElement(BaseElement element) {
        if (DrawAreaYY.dragView.lb.excelDataSource.size() <= 0) {
            element.inputMode = 0;
        }
        if (element.inputMode == 0) {
            radioGroupInputMode.check(R.id.radio3_btn1);
            rl_dibian.setVisibility(View.VISIBLE);
            llNow.setVisibility(View.VISIBLE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
        } else {
            radioGroupInputMode.check(R.id.radio3_btn3);
            rl_dibian.setVisibility(View.GONE);
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);
            tvFileName.setText(DrawAreaYY.dragView.excelFileName);
            llDataListing.setVisibility(View.VISIBLE);
            llJumpPage.setVisibility(View.VISIBLE);
            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                int currentRowIndex = element.dataSourceRowIndex > 0 ? element.dataSourceRowIndex : 1;
                tv_datapages.setText(currentRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
            }
        }
        textViewdibian.setText(String.valueOf(element.ddStep));
        tvDataListingName.setText(element.dataSourceColName);
    }

    /**
     * Shorthand that sends the new content through resetTextByRecord.
     */
    public void changeData() {
        changeData(true);
    }

    /**
     * Copies the cell at the element's row and column into _content, updates the column name and
     * counter, moves other selected spreadsheet elements to the same row, then calls
     * contentChanged. isRecord picks how textContent receives the text.
     */
    public void changeData(boolean isRecord) {
        // With no drawing area, no data or no element, the counters are cleared and the canvas is
        // redrawn, and nothing else happens.
        if (DrawAreaYY.dragView == null || DrawAreaYY.dragView.lb == null || DrawAreaYY.dragView.lb.excelDataSource == null
                || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0 || element == null) {
            tv_datapages.setText("");
            tvDataListingName.setText("");
            ((TextElementYY) element).contentChanged();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
            return;
        }
        // A negative row becomes the first data row; a row of 0 stays and reads the header row.
        if (element.dataSourceRowIndex < 0) {
            element.dataSourceRowIndex = 1;
        }
        List<String> excelcolumns = DrawAreaYY.dragView.lb.excelDataSource.get(0);
        List<String> excelValue = null;
        // A row past the last data row leaves excelValue null, which produces empty content below.
        if (element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            excelValue = DrawAreaYY.dragView.lb.excelDataSource.get(element.dataSourceRowIndex);
        }
        // A negative column skips the copy and the redraw but still updates the counter,
        // propagates the row and records the content.
        if (element.dataSourceColIndex >= 0) {
            String colName = "";
            if (excelcolumns != null && excelcolumns.size() > element.dataSourceColIndex) {
                colName = excelcolumns.get(element.dataSourceColIndex);
            }
            tvDataListingName.setText(colName);
            String text = "";
            if(excelValue != null && excelValue.size() > element.dataSourceColIndex){
                text = excelValue.get(element.dataSourceColIndex);
            }
            // Accepts only ASCII letters, digits, space and + - / % $ _ ., with at least one
            // character. "AB-12" matches, but "1,000" and the empty string do not.
            String pattern = "^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$";
            Pattern patterns = Pattern.compile(pattern);
            Matcher m = patterns.matcher(text);
            // A matching cell is copied as is, and a missing row or column gives empty content.
            if (m.matches()) {
                if (null != excelValue) {
                    if (element.dataSourceColIndex < excelValue.size()) {
                        text = excelValue.get(element.dataSourceColIndex);
                        if (text != "") {
                            element._content = text;
                        } else {
                            element._content = "";
                        }
                    } else {
                        element._content = "";
                    }
                } else {
                    element._content = "";
                }
                element.dataSourceColName =  colName;
            } else {
                // A barcode element with a non-matching cell, including an empty one, shows a
                // toast and keeps its old content and column name.
                if (element.type == ElementType.BAR_CODE) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();
                } else {
                    // Non-barcode elements take a non-matching cell anyway, with empty text stored
                    // as "".
                    if (null != excelValue) {
                        if (element.dataSourceColIndex < excelValue.size()) {
                            text = excelValue.get(element.dataSourceColIndex).toString();
                            if (!TextUtils.isEmpty(text)) {
                                element._content = text;
                            } else {
                                element._content = "";
                            }
                        } else {
                            element._content = "";
                        }
                    } else {
                        element._content = "";
                    }
                    element.dataSourceColName =  colName;
                }
            }
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
        // Shows the row over the data-row count; row 3 with 11 rows in the list shows "3/10".
        tv_datapages.setText(element.dataSourceRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));

        // Every other selected element in Excel mode moves to the same row. Unlike above, no
        // character check is applied to them.
        exceltext(element.dataSourceRowIndex);

        ((TextElementYY) element).contentChanged();
        // With isRecord, the content goes through resetTextByRecord, the same call the step
        // handlers use after an edit; otherwise textContent is set directly.
        if (isRecord) {
            resetTextByRecord(element._content, textContent);
        } else {
            textContent.setText(element._content);
        }
    }

    /**
     * Applies row num to each other selected element whose inputMode is 1 or more.
     */
    private void exceltext(int num) {
        for (BaseElement element : DrawAreaYY.dragView.lb.Elements) {
            if (element.isselected && element != BaseAttTextrYY.this.element) {
                if (element.inputMode >= 1) {
                    setexceltext(num, element);
                }
            }
        }
    }

    /**
     * Copies the cell at row num in the other element's own column, storing "" when the row or
     * column is missing. A negative column leaves the content unchanged, but the row index is
     * still updated. Unlike changeData, this neither checks characters nor calls contentChanged
     * for that element.
     */
    private void setexceltext(int num, BaseElement element) {
        element.dataSourceRowIndex = num;
        List<String> excelValue = null;
        if (num < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            excelValue = DrawAreaYY.dragView.lb.excelDataSource.get(num);
        }
        if (element.dataSourceColIndex >= 0) {
            if (null != excelValue) {
                if (element.dataSourceColIndex < excelValue.size()) {
                    String text = excelValue.get(element.dataSourceColIndex);
                    if (!TextUtils.isEmpty(text)) {
                        element._content = text;
                    } else {
                        element._content = "";
                    }
                } else {
                    element._content = "";
                }
            } else {
                element._content = "";
            }
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    /**
     * Only hides the layout; the element field keeps its value.
     */
    public void unBindElement() {
        if (baseLayoutYY != null) {
            baseLayoutYY.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a jump-to-row dialog from the counter in either mode. The digit-only key listener
     * rules out signs, so negative input cannot be typed.
     */
    private void skip() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        View view = View.inflate(_context, R.layout.dialog_height, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        TextView title = (TextView) view.findViewById(R.id.tv_1);
        TextView qsrtzy = (TextView) view.findViewById(R.id.tv_2);
        title.setText(_context.getResources().getString(R.string.yltz));
        qsrtzy.setText(_context.getResources().getString(R.string.qsrtzy));
        final EditText et_height = (EditText) view.findViewById(R.id.height_et);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        //开启软键盘的代码
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }

        }, 300);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView sure = (TextView) view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input that does not fit an int, or an empty field, parses to 0 and takes the
                // error toast.
                String height = et_height.getText().toString();
                int row = 0;
                try {
                    row = Integer.valueOf(height);
                } catch (NumberFormatException e) {
                    row = 0;
                }
                // Valid rows run from 1 to size-1. With 11 rows, "10" jumps, "11" shows the
                // too-large toast and "0" shows the cannot-jump toast.
                if (row < 1) {
                    Toast.makeText(_context, "无法跳转到第" + height + "页", Toast.LENGTH_SHORT).show();
                } else if (row > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                } else {
                    element.dataSourceRowIndex = row;
                    changeData();
                }
                // The dialog closes whether or not the jump happened.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Re-inits and redraws when the element or drawing area exists; each part is skipped when
     * null.
     */
    public void refreshPage() {
        if (element != null) {
            element.init();
        }
        if (DrawAreaYY.dragView != null) {
            DrawAreaYY.dragView.invalidate();
        }
        if (DrawAreaYY.dragView != null) {
            DrawAreaYY.dragView.refreshImage();
        }
    }

    /**
     * Delegates the record to the host activity and does nothing when none was supplied.
     */
    @Override
    protected void addOperateRecord() {
        if (_context != null) {
            _context.addOperateRecord();
        }
    }
}
