/*
 * Builds the attribute panel that edits a label element's content source: typed text with a
 * serial-number step, or a row and column of the spreadsheet data held in
 * `DrawAreaYY.dragView.lb.excelDataSource`. The constructor finds the views and wires every
 * listener, `bindElement` syncs the panel to a newly selected element, and the listeners then
 * change the shared `_element`. Row 0 of the data source is the header row, so data rows run from
 * 1 to size−1. Table elements keep a row index per cell in string maps keyed by
 * `getSelectedPosition()`, while other elements use `dataSourceRowIndex` and go through
 * `changeData`. Each content change ends with `init()` and a redraw of the drag view.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.SuperAttribute;
import com.nornenix.app.module.edit.activity.ExcelListActivity;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.FormatUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv.tool.Global;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.BarCodeElementYY;
import com.nornenix.app.view.stv2.core2.ElementYY;
import com.nornenix.app.view.stv2.core2.QrCodeElementYY;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract base for attribute panels; subclasses pass the layout id and whether the data-source
 * controls exist in that layout.
 */
public abstract class BaseAttrYY extends SuperAttribute {
    public NewActivityYY _context;
    /**
     * Element being edited, read by every listener below; none of them guard against it being null
     * except the two input-mode radio buttons.
     */
    public BaseElement _element = null;
    public View contentView;
    public TextView textContent;
    public ImageView scanGetContent;
    ImageView iv_begin;
    ImageView previous;
    ImageView next;
    ImageView iv_shadowe;
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;
    public View rl_dibian;
    public RadioGroup radioGroupInputMode;
    public View llNow;
    public View llCodedFromat;
    public  View llFontSize;
    public  View llFontLocation;
    public  View llFontAlignment;
    public  View llFontStyle;
    public View llFileName;
    public TextView tvFileName;
    public View llDataListing;
    public TextView tvDataListingName;
    public TextView tv_datapages;
    public View llJumpPage;
    public TextView textViewdibian;
    /**
     * Labels for the import-source picker shown by `tvFileName`; the list position picks the
     * branch in its click handler.
     */
    private ArrayList<String> excelSource;
    /**
     * When false, the constructor stops after finding `contentView` and `bindElement` returns at
     * once, so every view field except `_context` and `contentView` stays null.
     */
    boolean _isBindExcel;
    /**
     * Finds the views inside `contentView` and attaches listeners; all of these handlers read
     * `_element` when they are clicked, so it must be set before the user touches them.
     */
    public BaseAttrYY(NewActivityYY context, int contentViewId,boolean isBingExcel) {
        this._context = context;
        _isBindExcel = isBingExcel;
        this.contentView = context.findViewById(contentViewId);
        // Layouts without data-source controls skip all of the wiring below.
        if (!isBingExcel)
            return;
        textContent = contentView.findViewById(R.id.tv_now);
        scanGetContent = contentView.findViewById(R.id.iv_scan_get_content);
        tv_datapages=contentView.findViewById(R.id.tv_datapages);
        // Tapping the current row or value opens the jump-to-page dialog in `skip()`.
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });
        // First-item button: in data mode it moves to data row 1, the first row after the header;
        // in manual mode it resets numeric content to "1".
        iv_begin = contentView.findViewById(R.id.iv_begin);
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked radio button's tag holds the mode as a number; 1 means data-source
                // mode, and any other value is treated as manual input.
                View rb = radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId());
                int tagIndex = Integer.parseInt(rb.getTag().toString());
                if (tagIndex == 1) {
                    if (_element.type == ElementType.TABLE) {
                        String m = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(m, "1");
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = 1;
                        changeData();
                    }
                } else {
                    // Manual mode only resets purely numeric content; text such as "A12" is kept
                    // as it is but still redrawn.
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "1";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    // Rebuilds the element from its new content, repaints the canvas, refreshes
                    // its image and notifies listeners of the change.
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        // Previous button: steps back one data row (never below row 1) or decreases the serial
        // content by `ddStep`.
        previous = contentView.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View rb = radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId());
                int tagIndex = Integer.parseInt(rb.getTag().toString());
                if (tagIndex == 1) {
                    if (_element.type == ElementType.TABLE) {
                        String m = getSelectedPosition();
                        String rowIndex = ((TableElement)_element).textExcelRowIndex.get(m);
                        // A cell with no stored row is treated as row 1, so pressing previous on
                        // it stays at row 1.
                        int temp = 1;
                        if(!TextUtils.isEmpty(rowIndex))
                        {
                            temp = Integer.valueOf(rowIndex);
                        }
                        temp--;

                        temp = temp >= 1 ? temp : 1;

                        ((TableElement) _element).textExcelRowIndex.put(m, String.valueOf(temp));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex--;
                        // Clamps to row 1 so the header row 0 is never shown; from row 1 it stays
                        // at 1.
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 1 ? _element.dataSourceRowIndex : 1;
                        changeData();
                    }
                } else {
                    boolean temp = FormatUtil.isNumeric(_element._content);
                    if (temp && _element._content != "") {
                        BigInteger num = new BigInteger(_element._content);

                        // The result is only taken when it stays above 1; otherwise the content
                        // becomes 1, e.g. "10" with step 3 becomes "7", but "3" with step 3
                        // becomes "1". Leading zeros are not kept here, so "007" with step 3
                        // becomes "4".
                        if (num.subtract(BigInteger.valueOf(_element.ddStep)).compareTo(BigInteger.ONE) > 0) {
                            num = num.subtract(BigInteger.valueOf(_element.ddStep));
                        } else
                            num = BigInteger.ONE;
                        _element._content = String.valueOf(num);



                    } else {
                        // decrement the trailing number of the content
                        Pattern pattern = Pattern.compile("\\d+$");
                        // For mixed content only the final digit run changes, e.g. "A09" with step
                        // 1 gives digits "09" → 8 → "A8"; content with no trailing digits is left
                        // unchanged.
                        Matcher matcher =  pattern.matcher(_element._content);
                        if (matcher.find())
                        {
                            BigInteger num = new BigInteger(matcher.group());

                            if (num.subtract(BigInteger.valueOf(_element.ddStep)).compareTo(BigInteger.ONE) > 0) {
                                num = num.subtract(BigInteger.valueOf(_element.ddStep));
                            } else
                                num = BigInteger.ONE;
                            _element._content = _element._content.substring(0, _element._content.length() - matcher.group().length()) + String.valueOf(num);

                        }

                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        // Next button: moves forward one data row, capped at the last row, or increases the serial
        // content by `ddStep`.
        next = contentView.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View rb = radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId());
                int tagIndex = Integer.parseInt(rb.getTag().toString());
                if (tagIndex == 1) {
                    if (_element.type == ElementType.TABLE) {
                        String m = getSelectedPosition();
                        String rowIndex = ((TableElement) _element).textExcelRowIndex.get(m);
                        int temp = 1;
                        if (!TextUtils.isEmpty(rowIndex)) {
                            temp = Integer.valueOf(rowIndex);
                        }
                        temp++;
                        // The last data row index is size−1 because row 0 holds the column names;
                        // with 5 lists the cap is row 4.
                        int maxRowindex = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        temp = temp > maxRowindex ? maxRowindex : temp;
                        ((TableElement) _element).textExcelRowIndex.put(m, String.valueOf(temp));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex++;
                        // An unset row of −1 becomes 0 after the increment and is then moved to 2.
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex <= 0 ? 2 : _element.dataSourceRowIndex;
                        int maxRowindex = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        // Caps at the last data row; if the data source held only a header row,
                        // this would give 0.
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex < maxRowindex ? _element.dataSourceRowIndex : maxRowindex;
                        changeData();
                    }
                } else {
                    boolean temp = FormatUtil.isNumeric(_element._content);
                    if (temp && _element._content != "") {

                    // Upper limit of 16 nines; incremented values never go past it.
                    BigInteger num = new BigInteger("9999999999999999");
                     BigInteger num2  = new BigInteger(_element._content);

                        String addZore = "";
                        int length = _element._content.length();

                        // Adds the step and caps at the limit, e.g. "0099" with step 1 gives 100;
                        // the original length 4 minus 3 digits pads one zero, giving "0100".
                        num2=num2.add(BigInteger.valueOf(_element.ddStep)).min(num);

                        // keep the leading zeros of the original content
                        int adds = length - String.valueOf(num2).length();

                        for (int j = 0; j < adds; j++) {
                            addZore += "0";
                        }

                        _element._content = addZore + num2;
                    } else {
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher =  pattern.matcher(_element._content);
                        if (matcher.find()) {

                            BigInteger num = new BigInteger("9999999999999999");
                            BigInteger num2  = new BigInteger(matcher.group());
                            String addZore = "";
                            int length = _element._content.length();

                            // Splits off the non-digit prefix so that only the trailing number is
                            // stepped.
                            String sourceText =  _element._content.substring(0, _element._content.length() - matcher.group().length());
                            num2=num2.add(BigInteger.valueOf(_element.ddStep)).min(num);
                            // Padding keeps the total length, e.g. "AB009" with step 2: the prefix
                            // is "AB", the number becomes 11, 5−2−2 = 1 zero → "AB011". If the
                            // number grows longer, the count is negative and no zeros are added.
                            length = length - String.valueOf(num2).length() - sourceText.length();

                            for (int j = 0; j < length; j++) {
                                addZore += "0";
                            }

                            _element._content =sourceText + addZore + num2;

                        }

                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        // Last-item button: jumps to the last data row, or sets numeric manual content to the
        // 16-nine maximum.
        iv_shadowe = contentView.findViewById(R.id.iv_shadowe);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View rb = radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId());
                int tagIndex = Integer.parseInt(rb.getTag().toString());
                if (tagIndex == 1) {
                    // size−1 is the last data row; with only a header row this would be 0, the
                    // header.
                    int maxRowIndex = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (_element.type == ElementType.TABLE) {
                        String m = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(m, String.valueOf(maxRowIndex));
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = maxRowIndex;
                        changeData();
                    }
                } else {
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "9999999999999999";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });

        rl_dibian= contentView.findViewById(R.id.rl_dibian);

        llNow= contentView.findViewById(R.id.ll_now);
        llCodedFromat= contentView.findViewById(R.id.ll_coded_fromat);
        llFontSize= contentView.findViewById(R.id.ll_font_size);
        llFontLocation= contentView.findViewById(R.id.ll_font_location);
        llFontAlignment= contentView.findViewById(R.id.ll_font_alignment);
        llFontStyle= contentView.findViewById(R.id.ll_font_style);
        llFileName= contentView.findViewById(R.id.ll_file_name);
        tvFileName= contentView.findViewById(R.id.tv_file_name);
        llDataListing= contentView.findViewById(R.id.ll_data_listing);
        tvDataListingName= contentView.findViewById(R.id.tv_data_listing_name);
        llJumpPage= contentView.findViewById(R.id.ll_jump_page);


        // The order here must match the `switch` positions in the `tvFileName` handler: 0 opens
        // the app's own file list, and 1 and 2 launch other apps.
        excelSource=new ArrayList<>();
        excelSource.add(_context.getString(R.string.my_import_excel));
        excelSource.add(_context.getString(R.string.qq_import_excel));
        excelSource.add(_context.getString(R.string.wechat_import_excel));


        ((RadioGroup)contentView.findViewById(R.id.rg_bar_code_layout)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                stylesetting(checkedId);
            }
        });
        // Applies the initial tab layout so that only the content group is visible before any tab
        // change.
        stylesetting(R.id.rb_bar_code_property_content_or_code_setting);

        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the source picker; each choice either starts an activity for a result
                    // or launches an external app.
                    new DialogUtils4(_context, excelSource,new DialogUtils4.OnItemClick() {
                        @Override
                        public void onItemClick(View view, int position) {
                            switch (position) {
                                case 0:
                                    // Opens the in-app spreadsheet list and expects a result under
                                    // request code 2424 in the activity.
                                    Intent intent = new Intent(_context, ExcelListActivity.class);
                                    _context.startActivityForResult(intent, 2424);
                                    break;
                                case 1:
                                    try {
                                        intent = new Intent();
                                        // Launches an external app by explicit package and class;
                                        // if the app is not installed, startActivity throws and a
                                        // toast asks the user to install it.
                                        ComponentName cmp = new ComponentName("com.tencent.mobileqq",
                                                "com.tencent.mobileqq.activity.SplashActivity");
                                        intent.setComponent(cmp);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        _context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(_context, _context.getString(R.string.whether_to_install_qq));
                                    }
                                    break;
                                case 2:
                                    try {
                                        intent = new Intent();

                                        ComponentName cmp2 = new ComponentName("com.tencent.mm",
                                                "com.tencent.mm.ui.LauncherUI");

                                        intent.setAction(Intent.ACTION_MAIN);

                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);

                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        intent.setComponent(cmp2);

                                        _context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(_context, _context.getString(R.string.whether_to_install_wechat));
                                    }
                                    break;
                            }

                        }
                    });
                }
            });
        }

        // Input-mode group, read through each button's tag by the navigation buttons and set by
        // `bindElement` and `radio`.
        radioGroupInputMode = contentView.findViewById(R.id.radio3);
        contentView.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual-input button: shows the typed-content row, hides the data-source rows
                // and, when data is loaded, detaches the element from it.
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
                if (_element != null) {
                    _element.inputMode = 0;
                    tv_datapages.setText(_element._content);

                    if (_element.type == ElementType.TABLE) {
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                            tvFileName.setText("");
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            // Setting both indexes to −1 marks the element as unbound;
                            // `changeData` skips content loading while the column is negative.
                            _element.dataSourceRowIndex = -1;
                            Log.i("TAG","这里改变了");
                            _element.dataSourceColIndex = -1;

                            String callarray=((TableElement) _element).callarray;
                            // Removes all per-cell data settings for every cell key in
                            // `callarray`, using the same parenthesis stripping as
                            // `getSelectedPosition`; entries of two characters or fewer are
                            // skipped.
                            String [] ary= callarray.split("\\|");
                            for(int i=0;i<ary.length;i++)
                            {
                                if(ary[i].length()>2) {
                                    ary[i] = ary[i].replace("(", "");
                                    ary[i] = ary[i].replace(")", "");
                                    ((TableElement) _element).textExcelRowIndex.remove(ary[i]);
                                    ((TableElement) _element).textExcelColIndex.remove(ary[i]);
                                    ((TableElement) _element).textExcelSourceColName.remove(ary[i]);
                                    ((TableElement) _element).textInputMode.remove(ary[i]);
                                }
                            }
                        }

                    } else {
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                            tvFileName.setText("");
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            _element.dataSourceRowIndex = -1;
                            Log.i("TAG","这里改变了");
                            _element.dataSourceColIndex = -1;
                            // With the column at −1 this only resets the row to 1, updates the row
                            // label and pushes that row to other selected data-bound elements; the
                            // content stays as it is.
                            changeData();
                        }
                    }

                }
            }
        });


        // Data-source button: hides the manual and serial rows and sets input mode 1.
        View radio_b = contentView.findViewById(R.id.radio3_btn3);
        radio_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (_element == null)
                    return;
                // Table elements only refresh the per-cell row label; non-tables show the file
                // name and column controls.
                if (_element.type == ElementType.TABLE) {
                    _element.inputMode = 1;

                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        changeDataExecl();
                    }
                } else {
                    _element.inputMode = 1;
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        // A never-bound element starts at column 0 and row 1, the first data row.
                        if (_element.dataSourceColIndex < 0) {
                            _element.dataSourceColIndex = 0;
                            _element.dataSourceRowIndex = 1;
                        }
                        changeData();
                    }
                }
            }
        });
        textViewdibian = contentView.findViewById(R.id.text_x_dibian);

        jia_x_dibian = contentView.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = contentView.findViewById(R.id.jian_x_dibian);
        // Decreases the serial step with a floor of 0, either for each selected table cell or for
        // the element.
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks unless the element is marked selected.
                if (!_element.isselected) return;

                if (_element.type == ElementType.TABLE) {
                    String callarray=((TableElement) _element).callarray;
                    String [] ary= callarray.split("\\|");
                    for(int i=0;i<ary.length;i++)
                    {
                        // Each cell key of the selection is handled, so one click changes the step
                        // of all selected cells; the label ends up showing the value of the last
                        // cell in `callarray`.
                        if(ary[i].length()>2) {
                            ary[i] = ary[i].replace("(", "");
                            ary[i] = ary[i].replace(")", "");

                            String m = ary[i];
                            String ddstepIndex = ((TableElement) _element).textDdStep.get(m);
                            int temp = 0;
                            if (!TextUtils.isEmpty(ddstepIndex)) {
                                temp = Integer.valueOf(ddstepIndex);
                            }
                            temp--;
                            temp = temp < 0 ? 0 : temp;

                            ((TableElement) _element).textDdStep.put(m, String.valueOf(temp));

                            textViewdibian.setText(String.valueOf(temp));

                        }
                    }


                } else {
                    _element.ddStep--;
                    _element.ddStep = _element.ddStep > 0 ? _element.ddStep : 0;
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }

            }
        });
        // Increases the serial step with a ceiling of 999, using the same per-cell loop as the
        // decrement button.
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;

                if (_element.type == ElementType.TABLE) {
                    String callarray=((TableElement) _element).callarray;
                    String [] ary= callarray.split("\\|");
                    for(int i=0;i<ary.length;i++)
                    {
                        if(ary[i].length()>2) {
                            ary[i] = ary[i].replace("(", "");
                            ary[i] = ary[i].replace(")", "");

                            String m = ary[i];
                            String ddstepIndex = ((TableElement) _element).textDdStep.get(m);
                            int temp = 0;
                            if (!TextUtils.isEmpty(ddstepIndex)) {
                                temp = Integer.valueOf(ddstepIndex);
                            }
                            temp++;
                            temp = temp < 0 ? 0 : temp;
                            // Bounds per-cell steps to 0..999, the same range as the element-level
                            // step.
                            temp = temp >= 999 ? 999 : temp;
                            ((TableElement) _element).textDdStep.put(m, String.valueOf(temp));

                            textViewdibian.setText(String.valueOf(temp));

                        }
                    }

                } else {
                    // The element-level step stops at 999; the table branch above clamps to the
                    // same value.
                    if (_element.ddStep < 999) {
                        _element.ddStep++;
                    }
                    textViewdibian.setText(String.valueOf(_element.ddStep));
                }

            }
        });

        // Tapping the step value opens a numeric input dialog to type the step directly.
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TagAttributeInputDialog(_context, _context.getString(R.string.recursive_variable), _context.getString(R.string.please_enter_variable) , InputType.TYPE_CLASS_NUMBER, textViewdibian.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String data) {

                        if(TextUtils.isEmpty(data)){
                            _element.ddStep = 0;
                        }else {
                            _element.ddStep = Integer.valueOf(data);
                        }
                        // Empty input becomes 0 and typed values are clamped into 0..999, e.g.
                        // "1500" becomes 999.
                        if (_element.ddStep <= 0) {
                            _element.ddStep = 0;
                        } else if (_element.ddStep >= 999) {
                            _element.ddStep = 999;
                        }
                        textViewdibian.setText(String.valueOf(_element.ddStep));
                    }

                });
            }
        });

    }

    /**
     * Syncs the input-mode radio, the visible rows, the step label and the column name with the
     * given element.
     */
    public void bindElement(BaseElement element) {
        // Clears the element held by the activity's `b1DAttrYY2` panel before any of the early
        // returns below.
        _context.b1DAttrYY2._element = null;
        // Rebinding the same element, matched by `entityId`, changes nothing.
        if (_element != null && _element.entityId.equals(element.entityId)) {
            return;
        }
        if(!_isBindExcel) return;
        // With no data loaded the element is forced back to manual input, so the data-source mode
        // cannot be restored.
        if(DrawAreaYY.dragView.lb.excelDataSource.size()<=0)
        {
            element.inputMode=0;
        }
        if (element.inputMode == 0) {
            radioGroupInputMode.check(R.id.radio3_btn1);
            llNow.setVisibility(View.VISIBLE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
        } else {
            radioGroupInputMode.check(R.id.radio3_btn3);
            rl_dibian.setVisibility(View.GONE);
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);


        }

        textViewdibian.setText(String.valueOf(element.ddStep));
        tvDataListingName.setText(element.dataSourceColName);

        if (element.dataSourceColIndex != -1 && element.dataSourceRowIndex != -1) {

            String.valueOf(element.dataSourceRowIndex);

        }
        // In manual mode the content is shown in the row label only when a serial step is set.
        if (element.inputMode == 0) {
            if(element.ddStep>0) {
                tv_datapages.setText(element._content);
            }
        }
    }

    /**
     * Refreshes the row label for the selected table cell as "row/last row", e.g. "3/4" for row 3
     * with five lists, and notifies listeners with the element marked selected.
     */
    public void changeDataExecl() {
        String m = getSelectedPosition();
        String rowIndex = ((TableElement) _element).textExcelRowIndex.get(m);
        // A cell without a stored row shows row 1, which matches the default used by the
        // navigation buttons.
        if (TextUtils.isEmpty(rowIndex)) {
            rowIndex = "1";
        }

        tv_datapages.setText(rowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        _element.isselected=true;
        DrawAreaYY.dragView.sendNoitcs(_element);
    }

    /**
     * Loads the cell at the element's row and column into its content, resizes text elements to
     * fit, then shows the row label and copies the row to other selected data-bound elements.
     */
    public void changeData() {
        if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0 || _element==null)
            return;

        // An unset row (−1) starts at the first data row.
        if (_element.dataSourceRowIndex < 0) {
            _element.dataSourceRowIndex = 1;
        }
        String dataFileName = "";

        // Row 0 holds the column names; the column name shown is taken from it.
        List<String> columns = DrawAreaYY.dragView.lb.excelDataSource.get(0);
        List<String> rows = null;
        // A row index past the end leaves `rows` null, and the content is then filled with a
        // placeholder or an empty string below.
        if (_element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            rows = DrawAreaYY.dragView.lb.excelDataSource.get(_element.dataSourceRowIndex);
        }

        // A negative column means the element is not bound, so the content, size and redraw steps
        // are skipped and only the row label is updated.
        if (_element.dataSourceColIndex >= 0) {
            dataFileName = columns != null && columns.size() > 0 ? columns.get(_element.dataSourceColIndex) : "";
            tvDataListingName.setText(dataFileName);

            String s = _context.getString(R.string.double_click_edit);
            // Missing cell: bar codes get the sample "12345678" and other elements get the
            // double-click prompt, while `s` keeps the prompt text for the check below.
            if (rows == null || rows.size() == 0 || rows.size() <= _element.dataSourceColIndex) {
                if (_element.type == ElementType.BAR_CODE) {
                    _element._content = "12345678";
                } else {
                    _element._content = _context.getString(R.string.double_click_edit);
                }
            } else
                s = rows.size() > _element.dataSourceColIndex ? rows.get(_element.dataSourceColIndex) : _context.getString(R.string.double_click_edit);


            // letters, digits, space and + - / % $ _ . only
            boolean flag = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$").matcher(s).matches();
            // Matching text is copied as it is; an empty cell gives empty content.
            if (flag) {

                if (rows != null) {
                    if (_element.dataSourceColIndex < rows.size()) {

                        String text = rows.get(_element.dataSourceColIndex);
                        if (text != "") {
                            _element._content = text;
                        } else
                            _element._content = "";

                    } else
                        _element._content = "";

                } else
                    _element._content = "";
                textContent.setText(_element._content);
                _element.dataSourceColName = dataFileName;


            } else {

                // Bar codes reject cell text outside the allowed characters and only show a toast,
                // so their content and column name stay unchanged.
                if (_element.type == ElementType.BAR_CODE) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();

                } else {
                    if (rows != null) {
                        if (_element.dataSourceColIndex < rows.size()) {

                            String text = rows.get(_element.dataSourceColIndex).toString();
                            if (text != "") {
                                _element._content = text;
                            } else
                                _element._content = "";

                        } else
                            _element._content = "";

                    } else
                        _element._content = "";

                    textContent.setText(_element._content);
                    _element.dataSourceColName = dataFileName;
                }


            }

            // Only text elements are resized: the width is estimated as character count × font
            // size × 8 × scale.
            if (_element.type == ElementType.TEXT) {
                if (_element.rate == 0 || _element.rate == 180) {
                    // Horizontal text only grows; e.g. 10 characters at font size 3 and scale 1
                    // give 240 when the current width is smaller.
                    if (_element._content.length() * Global.fontSize[_element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale > _element.width) {
                        _element.width = _element._content.length() * Global.fontSize[_element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale;
                    }
                    // Keeps the right edge 16×scale inside the view by shrinking the width.
                    if ((_element.width + _element.left) > (DrawAreaYY.dragView.getWidth() - 16 * DrawAreaYY.dragView.lb.scale)) {
                        _element.width = DrawAreaYY.dragView.getWidth() - _element.left - 16 * DrawAreaYY.dragView.lb.scale;
                    }
                }
                if (_element.rate == 90 || _element.rate == 270) {
                    // For vertical text the width is always reset to the estimate, and only the
                    // height is clamped to the view's bottom margin.
                    _element.width = _element._content.length() * Global.fontSize[_element.fontIndex] * 8 * DrawAreaYY.dragView.lb.scale;
                    if ((_element.height + _element.top) > (DrawAreaYY.dragView.getHeight() - 16 * DrawAreaYY.dragView.lb.scale)) {
                        _element.height = DrawAreaYY.dragView.getHeight() - _element.top - 16 * DrawAreaYY.dragView.lb.scale;
                    }
                }
            }
            _element.init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();

        }

        // The label shows the current row over the last data row, e.g. "2/4".
        tv_datapages.setText(_element.dataSourceRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));

        // Applies the same row to every selected element in data mode, including this one.
        exceltext(_element.dataSourceRowIndex);
    }


    @Override
    protected void addOperateRecord() {
        if (_context != null)
            _context.addOperateRecord();
    }

    /**
     * Makes the navigation, mode, step and column controls clickable again.
     */
    public void updateListener()
    {
        llDataListing.setClickable(true);
        iv_begin.setClickable(true);
        previous .setClickable(true);
        next .setClickable(true);
        iv_shadowe.setClickable(true);
        int childCount = radioGroupInputMode.getChildCount();
        for (int i = 0; i < childCount; i++) {
            radioGroupInputMode.getChildAt(i).setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }


    /**
     * Switches the visible groups for the bar-code tabs: all seven groups are hidden first, then
     * only the groups of the chosen tab are shown.
     */
    private void stylesetting(int styleId){

        llNow.setVisibility(View.GONE);
        llCodedFromat.setVisibility(View.GONE);
        llFontSize.setVisibility(View.GONE);
        llFontLocation.setVisibility(View.GONE);
        llFontAlignment.setVisibility(View.GONE);
        llFontStyle.setVisibility(View.GONE);
        rl_dibian.setVisibility(View.GONE);
        // An id not listed here leaves every group hidden.
        switch (styleId){
            case R.id.rb_bar_code_property_content_or_code_setting:
                llNow.setVisibility(View.VISIBLE);
                llCodedFromat.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_bar_code_property_style_setting:
                llFontSize.setVisibility(View.VISIBLE);
                llFontLocation.setVisibility(View.VISIBLE);
                llFontAlignment.setVisibility(View.VISIBLE);
                llFontStyle.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_bar_code_property_serial_number_setting:
                rl_dibian.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns the key of the first selected table cell from `callarray`, split on "|" with
     * parentheses removed, e.g. "(1,2)|(1,3)" gives "1,2"; an empty first entry falls back to the
     * second, and an empty `callarray` gives "".
     */
    String getSelectedPosition() {
        String m = "";
        if (!TextUtils.isEmpty(((TableElement) _element).callarray)) {
            String[] ary = ((TableElement) _element).callarray.split("\\|");

            if (ary != null && ary.length > 0) {
                if (!TextUtils.isEmpty(ary[0])) {
                    ary[0] = ary[0].replace("(", "");
                    ary[0] = ary[0].replace(")", "");
                    m = ary[0];
                } else {
                    ary[1] = ary[1].replace("(", "");
                    ary[1] = ary[1].replace(")", "");
                    m = ary[1];
                }
            }
        }
        return m;
    }
    /**
     * Checks the first radio child for manual input or the second for data mode, only for bar-code
     * and QR-code elements.
     */
    public void radio(ElementYY _element) {
        if (_element != null && (_element instanceof BarCodeElementYY
                || _element instanceof QrCodeElementYY )) {
            ((RadioButton)radioGroupInputMode.getChildAt(_element.inputMode > 0 ? 1 : 0)).setChecked(true);
        }
    }

    /**
     * Opens a dialog to jump to a typed data row, then applies it through the table or non-table
     * path.
     */
    private void skip(){

        final AlertDialog.Builder mDialog = new AlertDialog.Builder(_context);
        View view = View.inflate(_context, R.layout.dialog_height, null);
        mDialog.setView(view);
        mDialog.setCancelable(true);
        final AlertDialog dialog = mDialog.create();

        TextView tv1=(TextView) view.findViewById(R.id.tv_1);
        tv1.setText(_context.getResources().getString(R.string.yltz));
        TextView tv2=(TextView) view.findViewById(R.id.tv_2);
        tv2.setText(_context.getResources().getString(R.string.qsrtzy));


        final EditText et_height = (EditText) view.findViewById(R.id.height_et);
        // The digit key listener limits typing to 0–9, so only whole non-negative numbers reach
        // the parser.
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Focus and the soft keyboard are requested after a 300 ms delay so that the dialog window
        // exists when they are applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();
                InputMethodManager inputManager = (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String height = et_height.getText().toString();
                int intHeight = 0;
                // Empty input leaves the row at 0, which is then rejected by the check below.
                try {
                    intHeight = Integer.valueOf(height);
                } catch (NumberFormatException e) {

                }
                // Valid rows are 1..size−1; e.g. with five lists, "0" and "7" show a toast and "3"
                // is applied.
                if (intHeight < 1) {
                    Toast.makeText(_context, "无法跳转到第" + height + "页", Toast.LENGTH_SHORT).show();
                } else if (intHeight > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                } else {
                    if (_element.type == ElementType.TABLE) {
                        String m = getSelectedPosition();
                        ((TableElement) _element).textExcelRowIndex.put(m, height);
                        changeDataExecl();
                    } else {
                        _element.dataSourceRowIndex = intHeight;
                        changeData();
                    }

                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Pushes one row index to every selected element whose input mode is data-source.
     */
    private void exceltext(int dataSourceRowIndex){
        for (BaseElement tempItem : DrawAreaYY.dragView.lb.Elements) {
            if (tempItem.isselected&&tempItem.inputMode>=1) {
                setexceltext(dataSourceRowIndex,tempItem);


            }
        }
    }

    /**
     * Sets the element's row and reloads its content from its column, then redraws; elements with
     * a negative column only get the row index.
     */
    private void setexceltext(int dataSourceRowIndex,BaseElement tempItem){
        tempItem.dataSourceRowIndex = dataSourceRowIndex;

        List<String> rows = null;

        // A row past the end leaves `rows` null and is handled as a missing cell.
        if (tempItem.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            rows = DrawAreaYY.dragView.lb.excelDataSource.get(tempItem.dataSourceRowIndex);
        }

        if (tempItem.dataSourceColIndex >= 0) {


            String s = "";
            // The placeholder choice depends on the type of `_element`, not on the type of
            // `tempItem`.
            if (rows == null || tempItem.dataSourceColIndex >= rows.size()) {
                if (_element.type == ElementType.BAR_CODE) {
                    tempItem._content = "12345678";
                } else {
                    tempItem._content = "";
                }
            } else {
                s = rows.get(tempItem.dataSourceColIndex);
                if (!TextUtils.isEmpty(s)) {
                    // When tempItem is the bound type 2 element, it keeps its current content
                    // instead of the cell text.
                    if (tempItem == _element && _element.type == ElementType.BAR_CODE) {
                        tempItem._content = _element._content;
                    } else {
                        tempItem._content = s;
                    }
                } else {
                    tempItem._content = "";
                }
            }

            // Rebuilds the element from its new content before the canvas is repainted.
            tempItem.init();

            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();

        }
    }
}
