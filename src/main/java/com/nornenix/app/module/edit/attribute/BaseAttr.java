/*
 * Drives one attribute panel of the label editor: the constructor looks up the views and wires
 * their listeners once, and bindElement later points the panel at an element and syncs the views
 * with it. Until bindElement runs, _element is null and the element listeners return early. The
 * arrow buttons check isDataMode: in manual mode they rewrite the trailing number of
 * _element._content and redraw through showManualContent; in data mode they go through toRow to
 * changeData or, for type 5 table elements, changeDataExecl. Both read the spreadsheet rows shared
 * in DrawArea.dragView.lb.excelDataSource, while table state lives in string maps keyed by the
 * cell keys that selectedCells parses from callarray.
 */
package com.nornenix.app.module.edit.attribute;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.RadioUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.activity.ExcelListActivity;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.uitls.FormatUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.Barcode1dElement;
import com.nornenix.app.view.stv.core.Barcode2dElement;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Element;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv.core.TextElement;
import com.nornenix.app.view.stv.tool.Global;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the label editor's attribute panels. Every panel edits the bound _element and owns the
 * mirror switch of its layout; a full layout also has the content rows: manual input with its
 * stepping (the step is ddStep), or data mode, where the content comes from a column of the
 * loaded spreadsheet (row 0 holds the column names, data rows run from 1). Table elements keep the
 * data binding per cell, keyed by getSelectedPosition().
 */
public abstract class BaseAttr {
    public NewActivity _context;
    /**
     * Null until bindElement; every listener and helper that touches the element either checks for
     * null or is reached only after such a check.
     */
    public BaseElement _element = null;
    public View contentView;
    protected RadioGroup elementMirrorRadioGroup;
    protected View elementMirrorLinearLayout;
    public TextView textContent;
    public ImageView scanGetContent;
    public TextView tv_datapages;
    ImageView iv_begin;
    ImageView previous;
    ImageView next;
    ImageView iv_shadowe;
    public View rl_dibian;
    public TextView textViewdibian;
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;
    public View llNow;
    public View llFileName;
    public TextView tvFileName;
    public View llDataListing;
    public TextView tvDataListingName;
    public View llJumpPage;
    /**
     * Stays null for panels built without fullLayout; bindElement and updateListener use that null
     * as the sign that no content rows exist.
     */
    public RadioGroup radioGroupInputMode;
    private ArrayList<String> excelSource;

    /**
     * Without fullLayout only the mirror switch is wired and the content views stay null.
     */
    public BaseAttr(NewActivity context, int viewId, boolean fullLayout) {
        _context = context;
        contentView = context.findViewById(viewId);
        // Layouts without a mirror switch give null here, which the check below and
        // refreshMirrorSetting both allow for.
        elementMirrorRadioGroup = contentView.findViewById(R.id.rg_mirror);
        elementMirrorLinearLayout = contentView.findViewById(R.id.rgmirror_linear_layout);
        if (elementMirrorRadioGroup != null) {
            elementMirrorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (_element == null) {
                        return;
                    }
                    // Any checked id other than rb_mirror1 turns mirroring on.
                    _element.isMirror = checkedId != R.id.rb_mirror1;
                    // init is called before the redraw so the canvas paints the element with its
                    // new mirror state.
                    _element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            });
        }
        // Returning here leaves every content view null, so the content methods must not be
        // reached on such a panel.
        if (!fullLayout) {
            return;
        }
        textContent = contentView.findViewById(R.id.tv_now);
        scanGetContent = contentView.findViewById(R.id.iv_scan_get_content);
        tv_datapages = contentView.findViewById(R.id.tv_datapages);
        // Tapping the row counter opens the page jump dialog, which only acts in data mode with at
        // least one data row.
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });
        iv_begin = contentView.findViewById(R.id.iv_begin);
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (isDataMode()) {
                    // Row 1 is the first data row, because row 0 of the spreadsheet holds the
                    // column names.
                    toRow(1);
                } else {
                    // Manual mode: numeric content starts over at 1.
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "1";
                    }
                    showManualContent();
                }
            }
        });
        previous = contentView.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (isDataMode()) {
                    // Math.max keeps the row from stepping back onto the header row 0.
                    toRow(Math.max(1, currentRow() - 1));
                } else {
                    // Steps the number, or the number at the end of the text, down by the step, never
                    // below 1.
                    Matcher matcher = Pattern.compile("\\d+$").matcher(_element._content);
                    // Content without trailing digits is left unchanged but is still shown and
                    // redrawn.
                    if (matcher.find()) {
                        // Example: "A12" with step 5 gives 7, so the content becomes "A7"; "A3"
                        // with step 5 is raised to 1, giving "A1". Step 0 leaves the number as it
                        // was.
                        BigInteger num = new BigInteger(matcher.group()).subtract(BigInteger.valueOf(step()))
                                .max(BigInteger.ONE);
                        // Only the matched digits are replaced; the text before them is kept as it
                        // is.
                        _element._content = _element._content.substring(0, matcher.start()) + num;
                    }
                    showManualContent();
                }
            }
        });
        next = contentView.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (isDataMode()) {
                    // Example: a header plus 10 data rows gives size 11, so the row stops at 10.
                    toRow(Math.min(DrawArea.dragView.lb.excelDataSource.size() - 1, currentRow() + 1));
                } else {
                    // Steps the trailing number up by the step, capped at sixteen nines, and keeps its
                    // width with leading zeros: "A009" with step 1 gives "A010".
                    Matcher matcher = Pattern.compile("\\d+$").matcher(_element._content);
                    if (matcher.find()) {
                        String digits = matcher.group();
                        // BigInteger keeps digit runs longer than a long can hold from overflowing
                        // before the cap is applied.
                        BigInteger num = new BigInteger(digits).add(BigInteger.valueOf(step()))
                                .min(new BigInteger("9999999999999999"));
                        StringBuilder zeros = new StringBuilder();
                        // Zeros are added only while the new number is shorter than the old digit
                        // run; "A999" with step 1 grows to "A1000".
                        for (int i = num.toString().length(); i < digits.length(); i++) {
                            zeros.append('0');
                        }
                        _element._content = _element._content.substring(0, matcher.start()) + zeros + num;
                    }
                    showManualContent();
                }
            }
        });
        iv_shadowe = contentView.findViewById(R.id.iv_shadowe);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (isDataMode()) {
                    // The last data row is size minus 1, since row 0 is the header.
                    toRow(DrawArea.dragView.lb.excelDataSource.size() - 1);
                } else {
                    if (FormatUtil.isNumeric(_element._content)) {
                        // Sixteen nines is the same ceiling that the next button caps at.
                        _element._content = "9999999999999999";
                    }
                    showManualContent();
                }
            }
        });

        rl_dibian = contentView.findViewById(R.id.rl_dibian);
        llNow = contentView.findViewById(R.id.ll_now);
        llFileName = contentView.findViewById(R.id.ll_file_name);
        tvFileName = contentView.findViewById(R.id.tv_file_name);
        llDataListing = contentView.findViewById(R.id.ll_data_listing);
        tvDataListingName = contentView.findViewById(R.id.tv_data_listing_name);
        llJumpPage = contentView.findViewById(R.id.ll_jump_page);

        // Positions of the file dialog: 0 opens the spreadsheet list, 1 and 2 start QQ and WeChat.
        excelSource = new ArrayList<>();
        excelSource.add(_context.getString(R.string.my_import_excel));
        excelSource.add(_context.getString(R.string.qq_import_excel));
        excelSource.add(_context.getString(R.string.wechat_import_excel));
        tvFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogUtils4(_context, excelSource, new DialogUtils4.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                // Started for a result under request code 2424, so the chosen
                                // spreadsheet is handed to _context's onActivityResult.
                                _context.startActivityForResult(new Intent(_context, ExcelListActivity.class), 2424);
                                break;
                            case 1:
                                startApp(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"),
                                        R.string.whether_to_install_qq);
                                break;
                            case 2:
                                startApp(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"),
                                        R.string.whether_to_install_wechat);
                                break;
                        }
                    }
                });
            }
        });

        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty source means no spreadsheet is loaded, so there are no column names to
                // choose from.
                if (_element == null || DrawArea.dragView.lb.excelDataSource.size() == 0) {
                    return;
                }
                List<String> columns = DrawArea.dragView.lb.excelDataSource.get(0);
                // The dialog preselects the bound column, or column 0 when the element is unbound
                // (index -1).
                int index = _element.dataSourceColIndex >= 0 ? _element.dataSourceColIndex : 0;
                // Type 5 elements are cast to TableElement; for them the preselected column is
                // that of the first selected cell.
                if (_element.type == 5) {
                    String col = ((TableElement) _element).textExcelColIndex.get(getSelectedPosition());
                    index = TextUtils.isEmpty(col) ? 0 : Integer.parseInt(col);
                }
                new RadioUtilDialog(_context, _context.getString(R.string.Data_listing2), index, columns, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int item) {
                        // A new column restarts at data row 1, for every selected cell of a table.
                        if (_element.type == 5) {
                            for (String cell : selectedCells()) {
                                ((TableElement) _element).textExcelRowIndex.put(cell, "1");
                                ((TableElement) _element).textExcelColIndex.put(cell, String.valueOf(item));
                            }
                            changeDataExecl();
                        } else {
                            _element.dataSourceRowIndex = 1;
                            _element.dataSourceColIndex = item;
                            changeData();
                        }
                    }
                }).show();
            }
        });

        radioGroupInputMode = contentView.findViewById(R.id.radio3);
        contentView.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows switch to manual layout before the null check, so the panel changes
                // even when no element is bound.
                showManualRows();
                if (_element == null) {
                    return;
                }
                // Column and row -1 mark the element as unbound; changeData and bindElement treat
                // a negative column as nothing bound.
                _element.inputMode = 0;
                tv_datapages.setText(_element._content);
                if (_element.type == 5) {
                    // Removing the cell's entries makes changeDataExecl fall back to row 1 and
                    // column 0 if the cell is switched back to data mode.
                    for (String cell : selectedCells()) {
                        ((TableElement) _element).textInputMode.put(cell, "0");
                        ((TableElement) _element).textExcelRowIndex.remove(cell);
                        ((TableElement) _element).textExcelColIndex.remove(cell);
                        ((TableElement) _element).textExcelSourceColName.remove(cell);
                    }
                } else {
                    _element.dataSourceRowIndex = -1;
                    _element.dataSourceColIndex = -1;
                }
            }
        });
        contentView.findViewById(R.id.radio3_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dibian.setVisibility(View.GONE);
                llNow.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (_element == null) {
                    return;
                }
                _element.inputMode = 1;
                // With nothing loaded the mode is still set to 1, but the column and jump rows
                // stay hidden; bindElement later resets the mode to 0 while the source is empty.
                if (DrawArea.dragView.lb.excelDataSource.size() <= 0) {
                    return;
                }
                tvFileName.setText(DrawArea.dragView.excelFileName);
                llDataListing.setVisibility(View.VISIBLE);
                llJumpPage.setVisibility(View.VISIBLE);
                // The first switch to data mode binds column 0, row 1.
                if (_element.type == 5) {
                    for (String cell : selectedCells()) {
                        TableElement table = (TableElement) _element;
                        table.textInputMode.put(cell, "1");
                        String col = table.textExcelColIndex.get(cell);
                        // Only cells with no column, or a negative one, get the defaults; cells
                        // that are already bound keep their column and row.
                        if (TextUtils.isEmpty(col) || Integer.parseInt(col) < 0) {
                            table.textExcelColIndex.put(cell, "0");
                            table.textExcelRowIndex.put(cell, "1");
                        }
                    }
                    changeDataExecl();
                } else {
                    // Same default as for tables: an unbound element starts at column 0, row 1.
                    if (_element.dataSourceColIndex < 0) {
                        _element.dataSourceColIndex = 0;
                        _element.dataSourceRowIndex = 1;
                    }
                    changeData();
                }
            }
        });

        textViewdibian = contentView.findViewById(R.id.text_x_dibian);
        jia_x_dibian = contentView.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = contentView.findViewById(R.id.jian_x_dibian);
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping is only allowed while the element is selected; setStep clamps, so minus
                // at 0 stays 0 and plus at 999 stays 999.
                if (_element != null && _element.isselected) {
                    setStep(step() - 1);
                }
            }
        });
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element != null && _element.isselected) {
                    setStep(step() + 1);
                }
            }
        });
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TagAttributeInputDialog(_context, _context.getString(R.string.recursive_variable),
                        _context.getString(R.string.please_enter_variable), 2, textViewdibian.getText().toString(), 9,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String data) {
                                if (_element != null) {
                                    // Empty input sets step 0; any other entry goes through
                                    // setStep's clamp, so 1500 becomes 999.
                                    setStep(TextUtils.isEmpty(data) ? 0 : Integer.parseInt(data));
                                }
                            }
                        });
            }
        });
    }

    /**
     * Starts the launcher activity of the given component in a new task; if starting fails, for
     * example because the app is not installed, the exception is caught and missingMessage is
     * shown as a toast instead.
     */
    private void startApp(ComponentName component, int missingMessage) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(component);
            _context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(_context, _context.getString(missingMessage));
        }
    }

    /** The step of the element, or of the first selected cell of a table. */
    private int step() {
        if (_element.type == 5) {
            // Table steps are stored as strings per cell; a missing entry counts as step 0.
            String step = ((TableElement) _element).textDdStep.get(getSelectedPosition());
            return TextUtils.isEmpty(step) ? 0 : Integer.parseInt(step);
        }
        return _element.ddStep;
    }

    /** Keeps the step within 0 to 999, for the element or for every selected cell. */
    private void setStep(int step) {
        // Example: -1 becomes 0 and 1000 becomes 999.
        step = Math.max(0, Math.min(999, step));
        if (_element.type == 5) {
            for (String cell : selectedCells()) {
                ((TableElement) _element).textDdStep.put(cell, String.valueOf(step));
            }
        } else {
            _element.ddStep = step;
        }
        // The label shows the clamped value, not the requested one.
        textViewdibian.setText(String.valueOf(step));
    }

    private boolean isDataMode() {
        // The mode is read from the tag of the checked button, "1" meaning data mode; with no
        // button checked the id is -1, no view is found, and the result is false.
        View checked = radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId());
        return checked != null && "1".equals(String.valueOf(checked.getTag()));
    }

    /**
     * The row of the element, or of the first selected table cell; an unbound row counts as 1.
     */
    private int currentRow() {
        if (_element.type == 5) {
            String row = ((TableElement) _element).textExcelRowIndex.get(getSelectedPosition());
            return TextUtils.isEmpty(row) ? 1 : Integer.parseInt(row);
        }
        return Math.max(1, _element.dataSourceRowIndex);
    }

    private void toRow(int row) {
        // A size of 1 or less means only the header or nothing is loaded, so there is no data row
        // to move to.
        if (DrawArea.dragView.lb.excelDataSource.size() <= 1) {
            return;
        }
        if (_element.type == 5) {
            // Every selected cell moves to the same row, whatever column each is bound to.
            for (String cell : selectedCells()) {
                ((TableElement) _element).textExcelRowIndex.put(cell, String.valueOf(row));
            }
            changeDataExecl();
        } else {
            _element.dataSourceRowIndex = row;
            changeData();
        }
    }

    /**
     * Writes the manual content back to the element and the panel, then redraws the canvas.
     */
    private void showManualContent() {
        if (_element.type == 5) {
            ((TableElement) _element).contentmap.put(getSelectedPosition(), _element._content);
        }
        textContent.setText(_element._content);
        tv_datapages.setText(_element._content);
        _element.init();
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
        // The element is passed to dragView.sendNoitcs after the redraw.
        DrawArea.dragView.sendNoitcs(_element);
    }

    private void showManualRows() {
        rl_dibian.setVisibility(View.VISIBLE);
        llNow.setVisibility(View.VISIBLE);
        llFileName.setVisibility(View.GONE);
        llDataListing.setVisibility(View.GONE);
        llJumpPage.setVisibility(View.GONE);
    }

    /**
     * Sets _element first so the mirror switch and every later listener act on the new element.
     */
    public void bindElement(BaseElement element) {
        _element = element;
        refreshMirrorSetting();
        if (radioGroupInputMode == null) {
            return;
        }
        // Without loaded data an element cannot stay in data mode.
        if (DrawArea.dragView.lb.excelDataSource.size() <= 0) {
            // This changes the element itself, not only the panel, so an element can never stay in
            // data mode while nothing is loaded.
            element.inputMode = 0;
        }
        textViewdibian.setText(String.valueOf(element.ddStep));
        tvDataListingName.setText(element.dataSourceColName);
        if (element.inputMode == 0) {
            radioGroupInputMode.check(R.id.radio3_btn1);
            showManualRows();
            // The row counter takes the content only when a step is set; otherwise it keeps its
            // previous text.
            if (element.ddStep > 0) {
                tv_datapages.setText(element._content);
            }
        } else {
            radioGroupInputMode.check(R.id.radio3_btn3);
            rl_dibian.setVisibility(View.GONE);
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);
            tvFileName.setText(DrawArea.dragView.excelFileName);
            llDataListing.setVisibility(View.VISIBLE);
            llJumpPage.setVisibility(View.VISIBLE);
            // Only non-table elements are reloaded here; table cells keep what their content map
            // already holds.
            if (element.type != 5) {
                if (element.dataSourceColIndex < 0) {
                    element.dataSourceColIndex = 0;
                    element.dataSourceRowIndex = 1;
                }
                changeData();
            }
        }
    }

    /** Shows the mirror switch as the bound element has it. */
    protected void refreshMirrorSetting() {
        if (elementMirrorRadioGroup == null || _element == null) {
            return;
        }
        elementMirrorRadioGroup.check(_element.isMirror ? R.id.rb_mirror2 : R.id.rb_mirror1);
    }

    /** Makes the content rows clickable again, for example after the element was unlocked. */
    public void updateListener() {
        if (radioGroupInputMode == null) {
            return;
        }
        llDataListing.setClickable(true);
        iv_begin.setClickable(true);
        previous.setClickable(true);
        next.setClickable(true);
        iv_shadowe.setClickable(true);
        for (int i = 0; i < radioGroupInputMode.getChildCount(); i++) {
            radioGroupInputMode.getChildAt(i).setClickable(true);
        }
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    /** Checks the input mode button of text, barcode, 2D code and table elements. */
    public void radio(Element element) {
        // Child 0 of the group is the manual button and child 1 the data button, matching
        // inputMode 0 and anything above 0.
        if (element instanceof TextElement || element instanceof Barcode1dElement
                || element instanceof Barcode2dElement || element instanceof TableElement) {
            ((RadioButton) radioGroupInputMode.getChildAt(element.inputMode > 0 ? 1 : 0)).setChecked(true);
        }
    }

    /**
     * Loads the bound cell of the spreadsheet into the element and into every other selected
     * element in data mode, then shows the row as "row/last row". Text elements widen to the
     * content, as far as the canvas allows.
     */
    public void changeData() {
        List<List<String>> source = DrawArea.dragView.lb.excelDataSource;
        // Nothing is loaded or bound, so the panel and the canvas stay as they are.
        if (source == null || source.size() <= 0 || _element == null) {
            return;
        }
        // A row of -1, the unbound value, starts at the first data row.
        if (_element.dataSourceRowIndex < 0) {
            _element.dataSourceRowIndex = 1;
        }
        // A negative column skips loading, but the row counter and the other selected elements
        // below are still updated.
        if (_element.dataSourceColIndex >= 0) {
            List<String> columns = source.get(0);
            // A column past the end of the header row shows an empty name instead of failing.
            String name = _element.dataSourceColIndex < columns.size() ? columns.get(_element.dataSourceColIndex) : "";
            tvDataListingName.setText(name);
            String text = cell(_element.dataSourceRowIndex, _element.dataSourceColIndex);
            // Barcodes take only characters they can encode.
            if (_element.type == 2 && !Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]*$").matcher(text).matches()) {
                Toast.makeText(_context, _context.getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();
            } else {
                // An empty cell on a type 2 element gets the fixed placeholder "12345678" instead
                // of empty content.
                _element._content = text.isEmpty() && _element.type == 2 ? "12345678" : text;
                _element.dataSourceColName = name;
                textContent.setText(_element._content);
            }
            if (_element.type == 1) {
                // Example: 10 characters, a font size entry of 3 and a scale of 1 need 10 × 3 × 8
                // = 240 units.
                float fit = _element._content.length() * Global.fontSize[_element.fontIndex] * 8 * DrawArea.dragView.lb.scale;
                float room = DrawArea.dragView.getWidth() - _element.left - 16 * DrawArea.dragView.lb.scale;
                // The box only grows, never shrinks; at 90 or 270 degrees the text runs along the
                // height, so the height is checked and widened instead.
                if ((_element.rate == 90 || _element.rate == 270 ? _element.height : _element.width) < fit) {
                    if (_element.rate == 90 || _element.rate == 270) {
                        _element.height = Math.min(fit, DrawArea.dragView.getHeight() - _element.top - 16 * DrawArea.dragView.lb.scale);
                    } else {
                        // The width stops at the canvas edge less a margin of 16 × scale.
                        _element.width = Math.min(fit, room);
                    }
                }
            }
            _element.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }
        // Shown as "row/last data row": a header plus 10 rows, at row 3, shows "3/10".
        tv_datapages.setText(_element.dataSourceRowIndex + "/" + (source.size() - 1));
        // Other selected elements in data mode follow to the same row, keeping their own columns;
        // their size and column name are not updated.
        for (BaseElement e : DrawArea.dragView.lb.Elements) {
            if (e != _element && e.isselected && e.inputMode >= 1 && e.dataSourceColIndex >= 0) {
                e.dataSourceRowIndex = _element.dataSourceRowIndex;
                e._content = cell(e.dataSourceRowIndex, e.dataSourceColIndex);
                e.init();
            }
        }
    }

    /** Loads the spreadsheet cells bound to the selected table cells and shows the row. */
    public void changeDataExecl() {
        // Each caller in this class checks type 5 before calling, so the cast holds for them.
        TableElement table = (TableElement) _element;
        List<List<String>> source = DrawArea.dragView.lb.excelDataSource;
        if (source.size() > 0) {
            for (String cell : selectedCells()) {
                String row = table.textExcelRowIndex.get(cell);
                String col = table.textExcelColIndex.get(cell);
                // Missing or negative indices fall back to row 1 and column 0.
                int rowIndex = TextUtils.isEmpty(row) ? 1 : Math.max(1, Integer.parseInt(row));
                int colIndex = TextUtils.isEmpty(col) ? 0 : Math.max(0, Integer.parseInt(col));
                // A column past the end of the header is skipped, and that cell keeps its old
                // content.
                if (colIndex < source.get(0).size()) {
                    table.contentmap.put(cell, cell(rowIndex, colIndex));
                    table.textExcelSourceColName.put(cell, source.get(0).get(colIndex));
                }
            }
            // The panel shows the column and content of the first selected cell only.
            String selected = getSelectedPosition();
            String col = table.textExcelColIndex.get(selected);
            int colIndex = TextUtils.isEmpty(col) ? 0 : Integer.parseInt(col);
            tvDataListingName.setText(colIndex < source.get(0).size() ? source.get(0).get(colIndex) : "");
            textContent.setText(table.contentmap.get(selected));
            table.init();
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }
        tv_datapages.setText(currentRow() + "/" + (source.size() - 1));
        // The element is marked selected again before it is passed to sendNoitcs.
        _element.isselected = true;
        DrawArea.dragView.sendNoitcs(_element);
    }

    /** Text of a spreadsheet cell, "" when the row or column is missing. */
    private String cell(int row, int col) {
        List<List<String>> source = DrawArea.dragView.lb.excelDataSource;
        // Rows can differ in length, so the column is checked against this row's own size.
        if (row < 0 || row >= source.size() || col < 0 || col >= source.get(row).size()) {
            return "";
        }
        String text = source.get(row).get(col);
        return text == null ? "" : text;
    }

    /** Keys ("row,col") of the selected cells of a table element. */
    List<String> selectedCells() {
        List<String> cells = new ArrayList<>();
        // Example: "(0,1)|(2,3)" gives "0,1" and "2,3"; pieces of two characters or fewer, such as
        // an empty string, are skipped.
        for (String piece : ((TableElement) _element).callarray.split("\\|")) {
            if (piece.length() > 2) {
                cells.add(piece.replace("(", "").replace(")", ""));
            }
        }
        return cells;
    }

    /** Key ("row,col") of the first selected cell of a table element, "" without a selection. */
    public String getSelectedPosition() {
        List<String> cells = selectedCells();
        return cells.isEmpty() ? "" : cells.get(0);
    }

    /** Page jump dialog: whole numbers from 1 to the last data row. */
    private void skip() {
        // Only opens in data mode with at least one data row after the header.
        if (_element == null || !isDataMode() || DrawArea.dragView.lb.excelDataSource.size() <= 1) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
        View view = View.inflate(_context, R.layout.dialog_height, null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.tv_1)).setText(_context.getString(R.string.yltz));
        ((TextView) view.findViewById(R.id.tv_2)).setText(_context.getString(R.string.qsrtzy));
        final EditText input = view.findViewById(R.id.height_et);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSingleLine(true);
        input.setGravity(Gravity.TOP);
        // Only digits can be typed, so no sign or separator reaches parseInt.
        input.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Delayed by 300 ms so that focus and the soft keyboard are requested after dialog.show at
        // the end of this method has run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                input.requestFocus();
                InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(input, 0);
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
                String text = input.getText().toString();
                int page = 0;
                try {
                    // Input too large for an int, such as "99999999999", throws, leaves page at 0,
                    // and is refused as below 1.
                    page = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // stays 0 and is refused below
                }
                if (page < 1) {
                    Toast.makeText(_context, _context.getString(R.string.qsrtzy), Toast.LENGTH_SHORT).show();
                } else if (page > DrawArea.dragView.lb.excelDataSource.size() - 1) {
                    Toast.makeText(_context, _context.getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                } else {
                    toRow(page);
                }
                // The dialog closes in every case, including after a refused entry.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
