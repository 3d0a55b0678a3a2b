/*
 * Runs the attribute panel for a table element. bindElement attaches a TableElementYY, and the
 * table's callarray holds the selected cells as a '|'-separated list of "(row,column)" entries.
 * Edits are stored per cell in maps keyed by a 1-based "row,column" string. Most edits follow the
 * same path: change a field or map on the table, call init(), add an operate record, then ask
 * DrawAreaYY.dragView to redraw. The controls in ll_row_h and ll_colum_w are added and removed
 * along with rowcount and cellcount, so child i always edits row or column i+1.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nornenix.app.R;
import com.nornenix.app.bean.TableMergeBean;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.bean.EncodingFormat;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.DrawtableYYUtil;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.Ocr;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.Speech;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.DialogFontSelect;
import com.nornenix.app.view.LineSetViewYY;
import com.nornenix.app.view.SeekbarWarpper;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.tool.Global;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.tool2.GlobalYY;
import com.nornenix.sdk.utils.LogUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import android.text.InputType;

/**
 * Attribute panel for one table element. It is itself the click listener for the style toggles,
 * the two selection-mode icons, the font row, the column-remove button and the row, column and
 * line-width labels, and onClick below handles all of them.
 */
public class TableAttrYY4 extends BaseAttrYY4 implements View.OnClickListener {
    private ImageView ivTableMerge;
    private ImageView ivSelectSingle, ivSelectMun;
    private ImageView ivStyleBold, ivStyleItalics, ivStyleUnderline, ivStyleDeletLine;
    private TextView tvFont,lineSize;

    private RadioGroup radioTextMode;
    private SeekbarWarpper seekLineSpace, seekWordSpace,seekFontSize;

    private Button bt_split, bt_merge;

    /**
     * One EncodingFormat per font-size tip, with the tip text taken from the locale's tip array;
     * it is filled once in initViews.
     */
    private ArrayList<EncodingFormat> fontSizeList;
    private DialogFontSelect fontSelect;
    private List<Font> fontArrayList;
    TextView textViewRows;
    private ImageView jian_row,jia_row,jian_line,jia_line,jian_colum,jia_colum;
    TextView textViewCells;
    TextView textViewfont;
    /**
     * Formats spacing values to one decimal place. For example, a word space of 2.3 shows as "2.3"
     * and 0 shows as "0.0".
     */
    private NumberFormat decimalFormat;
    /**
     * Default-locale formatter used only for the point size read from
     * GlobalYY.FONT_FAMILY_SIZE_REAL_ARR. The size seek bar itself works on an index into that
     * array.
     */
    private NumberFormat nonZeroNumberFormat;
    /**
     * An index into the font-size arrays, not a size in points. It starts at 7, is overwritten
     * from the top-left selected cell in bindElement and onSelecting, and is the starting index in
     * resetFontSize when a cell has no textsizemap entry.
     */
    private int fontSizeIndex = 7;


    /**
     * Two panels share this view. llFormAttributes and tvFramGroup cover the whole table;
     * llLatticeAttribute and the cells and style tabs cover the selected cells. bindElement shows
     * the first set, onSelecting switches to the second, and the selected-form button switches
     * back.
     */
    public View llFormAttributes,llLatticeAttribute,tvFramGroup,tvCellsGroup,tvStyleGroup,llCellsGroup,llStyleGroup;

    LinearLayout ll_attrs,ll_row_h,ll_colum_w;

    CheckBox isprint;


    /**
     * The base class is given the form layout id, then every view is wired here once. The element
     * itself only arrives later, through bindElement, so handlers check _element before use.
     */
    public TableAttrYY4(NewActivityYY context) {
        super(context, R.id.form_layout, true);
        initViews();
    }

    private void initViews() {
        decimalFormat = new DecimalFormat("0.0");
        nonZeroNumberFormat = NumberFormat.getInstance();

        // The anti-white row is hidden here and the text-direction row a few lines below. The row
        // with the bold, italic, underline and strike-through toggles is forced visible.
        contentView.findViewById(R.id.ll_antwhite).setVisibility(View.GONE);
        textContent = contentView.findViewById(R.id.tv_now);



        textViewfont= contentView.findViewById(R.id.tv_font);
        TextView font = contentView.findViewById(R.id.tv_text_font_title);


            // The first loaded font's name becomes the initial label of tvFont, so this list needs
            // at least one entry before that line runs.
            fontArrayList = FontUtil.loadAllFont(_context);

        ivTableMerge = contentView.findViewById(R.id.iv_table_merge);
        ivSelectSingle = contentView.findViewById(R.id.iv_select_single);
        ivSelectMun = contentView.findViewById(R.id.iv_select_mun);
        contentView.findViewById(R.id.ll_text_direction).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_parent_style).setVisibility(View.VISIBLE);
        ivStyleBold = contentView.findViewById(R.id.iv_style_bold);
        ivStyleItalics = contentView.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = contentView.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = contentView.findViewById(R.id.iv_style_delet_line);


        // tvFont and textViewfont look up the same view id, so both fields refer to one label.
        tvFont = contentView.findViewById(R.id.tv_font);


        seekLineSpace = contentView.findViewById(R.id.sw_line_space);
        seekWordSpace = contentView.findViewById(R.id.sw_word_space);
        seekFontSize = contentView.findViewById(R.id.sw_fond_size);
        radioTextMode = contentView.findViewById(R.id.radio_text_mode);
        lineSize=contentView.findViewById(R.id.text_j);



        tvFont.setText(fontArrayList.get(0).getName());

        // Both spacing bars run from 0 to 50, and the reset methods divide the position by ten,
        // giving spacing from 0.0 to 5.0. For example, position 23 means 2.3.
        seekLineSpace.initParameters(_context.getString(R.string.text_set4), 50, 0,  "0.0");
        seekWordSpace.initParameters(_context.getString(R.string.text_set5), 50, 0, "0.0");
        // The size bar covers indices 0 to FONT_FAMILY_SIZE.length-1 and starts at fontSizeIndex.
        // Its first label is that index formatted by decimalFormat ("7.0") until bindElement
        // replaces it with the real point size.
        seekFontSize.initParameters(_context.getString(R.string.fint_size_lable), GlobalYY.FONT_FAMILY_SIZE.length-1, fontSizeIndex, decimalFormat.format(fontSizeIndex));
        ll_attrs=contentView.findViewById(R.id.ll_attrs);
        ll_row_h = contentView.findViewById(R.id.ll_row_h);

        ll_colum_w = contentView.findViewById(R.id.ll_colum_w);
        isprint = contentView.findViewById(R.id.isprint);//选择打印框

        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }

                // The checkbox is stored as isPrinter 1 or 0, and only while the bound element is
                // selected. bindElement sets the box back from isPrinter.
                _element.isPrinter=isprint.isChecked()?1:0;
            }
        });
        // Opens an input dialog prefilled with the text of the top-left selected cell. The
        // confirmed text is stored under that same key, so with several cells selected only that
        // one cell changes.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TextView textView = (TextView) v;
                TableElementYY table = (TableElementYY) _element;
                // The key is captured before the dialog opens. The later write therefore goes to
                // the cell that was selected when the dialog was shown.
                final String selectedPosition = getSelectedPosition();
                String s = table.contentmap.get(selectedPosition);
                TagAttributeInputDialog dialog = new TagAttributeInputDialog(_context, "", "", 65536, s, 50, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String input) {
                        if (!_element.isselected) {
                            return;
                        }

                        // In input mode 0 the text is also copied into tv_datapages.
                        if (_element.inputMode==0){

                            tv_datapages.setText(input);
                        }

                        // Both contentmap and _content receive the text, and setFontSize and init
                        // run before the redraw. No operate record is added on this path.
                        table.contentmap.put(selectedPosition, input);
                        _element._content = input;
                        _element.setFontSize();
                        _element.init();
                        resetTextByRecord(input, textView);
                        DrawAreaYY.dragView.invalidate();
                    }
                });
            }
        });

        // The three sources are picked by position: 0 starts a code scan with request code 9963, 1
        // starts speech input, and 2 takes a photo for text recognition with request code 7534.
        // The scan and photo paths pass only a request code here and do not handle a result in
        // this listener.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> data = new ArrayList<>();
                data.add(_context.getString(R.string.scan_it));
                data.add(_context.getString(R.string.speech_recognition));
                data.add(_context.getString(R.string.picture_recognition));
                DialogUtils4 dialog4 = new DialogUtils4(_context, data, new DialogUtils4.OnItemClick() {
                    @Override
                    public void onItemClick(View v, int item) {
                        switch (item) {
                            case 0:
                                // A quick repeated tap is ignored, so the scanner is not started
                                // twice.
                                if (CheckDoubleClick.isDoubleClick(v)) {
                                    return;
                                }
                                ScanCodeUtils.startScan(_context, 9963);
                                break;
                            case 1:
                                // Recognised speech is written straight into the top-left selected
                                // cell and mirrored to _content, and an operate record is added.
                                // The callback does nothing if no element is bound when the result
                                // arrives.
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String input) {
                                        if (_element == null) {
                                            return;
                                        }
                                        TableElementYY element = (TableElementYY) _element;
                                        element.contentmap.put(getSelectedPosition(), input);
                                        _element._content = input;
                                        _element.init();
                                        addOperateRecord();
                                        DrawAreaYY.dragView.invalidate();
                                    }
                                });
                                break;
                            case 2:
                                new Ocr().takePhoto(_context, 7534);
                                break;

                        }
                    }
                });

            }
        });
        // The merge button acts only in multi-select mode (isMunSelect 1). If every selected cell
        // already lies in merged areas, it splits them and shows the merge image again; otherwise
        // it merges the selection.
        ivTableMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TableElementYY table = (TableElementYY) _element;
                if (table.isMunSelect != 1) {
                    return;
                }
                if (DrawtableYYUtil.currentSelectAllMerged(table)) {

                    DrawtableYYUtil.splittable(_element);
                    addOperateRecord();
                    _element.init();
                    resetMergeStatus();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    ivTableMerge.setImageResource(R.mipmap.table_merge);
                } else {
                    // Splitting keeps an empty first piece when callarray starts with '|', as the
                    // lists built in changeSelect do. So "|(1,1)|(1,2)" gives three pieces and is
                    // merged, while "|(1,1)" gives two and shows the merge error.
                    String call = table.callarray;
                    String[] calllist = call.split("\\|");
                    if (calllist == null || calllist.length <= 2) {
                        ToastUtils.show(_context.getString(R.string.table_merge_error));
                        return;
                    }
                    mergeTable();
                }
            }
        });


        fontSizeList = new ArrayList<>();


        // Country codes containing CN or ZH use Global.fontTip, TW uses Global.fontTipTw, and any
        // other country uses Global.fontTipUs.
        String[] strings = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN") ? Global.fontTip : contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH") ? Global.fontTip : contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW") ? Global.fontTipTw : Global.fontTipUs;
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, strings[i]));
        }

        textViewRows = contentView.findViewById(R.id.text_row);

        jian_row =contentView.findViewById(R.id.jian_row);
        jia_row =contentView.findViewById(R.id.jia_row);

        jian_colum =contentView.findViewById(R.id.jian_colum);
        jia_colum =contentView.findViewById(R.id.jia_colum);
        // Row removal goes through removeRowClick, which enforces the one-row minimum and asks for
        // confirmation before dropping text.
        jian_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeRowClick();
            }
        });
        jia_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                final TableElementYY table = (TableElementYY) _element;
                // A table holds at most three rows here. The limit matches the cap applied when a
                // row count is typed into showDialog.
                if (table.rowcount==3){
                    ToastUtils.show(_context.getString(R.string.delete_table_row_limit_max));
                    return;
                }
                // Clearing callarray drops the current cell selection before addRow changes the
                // layout.
                table.callarray="";
                table.addRow();
                // The zoom listener is registered again after addRow. It copies a reported row
                // height into the matching child of ll_row_h and ignores positions that have no
                // control.
                table.setZoomHChangedListener(new TableElementYY.ZoomHChangedListener() {
                    @Override
                    public void zoomRowH(int position,float rowHeight) {
                        if (ll_row_h.getChildAt(position) == null) {
                            return;
                        }
                        ((LineSetViewYY) ll_row_h.getChildAt(position)).setCurrentNum((int) rowHeight);
                    }
                });

                // The new control is labelled with the new rowcount, so it becomes the last child
                // and its child index equals its row number minus one.
                resetTextByRecord(String.valueOf(table.rowcount), textViewRows);
                addRows(table,table.rowcount);
                addOperateRecord();
            }
        });
        textViewCells = contentView.findViewById(R.id.text_4);
        jian_colum.setOnClickListener(this);
        // Adding a column works like adding a row, with a limit of six columns, the same cap
        // showDialog applies. callarray is cleared, the width zoom listener is set again, and a
        // width control is appended.
        jia_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                final TableElementYY table = (TableElementYY) _element;
                if (table.cellcount==6){
                    ToastUtils.show(_context.getString(R.string.delete_table_column_limit_max));
                    return;
                }
                table.callarray="";
                table.addColum();
                table.setZoomWChangedListener(new TableElementYY.ZoomWChangedListener() {
                    @Override
                    public void zoomColumW(int position,float columnWidth) {
                        if (ll_colum_w.getChildAt(position) == null) {
                            return;
                        }
                        ((LineSetViewYY) ll_colum_w.getChildAt(position)).setCurrentNum((int) columnWidth);
                    }
                });

                textViewCells.setText(String.valueOf(table.cellcount));
                addColums(table,table.cellcount);
                addOperateRecord();
            }
        });
        // The line width goes up by 0.1 per tap and is capped at 3. For example, 3.0 goes to 3.1
        // and is cut back to 3, shown as "3.0".
        jia_line =contentView.findViewById(R.id.jia_j);
        jia_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElementYY elementYY = (TableElementYY) _element;
                elementYY.strokeWidth= (float) (elementYY.strokeWidth+0.1);
                DecimalFormat df =   new DecimalFormat("0.0");
                if (((TableElementYY) _element).strokeWidth>3f){
                    ((TableElementYY) _element).strokeWidth=3f;
                }
                lineSize.setText(df.format(elementYY.strokeWidth));
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
            }
        });
        jian_line =contentView.findViewById(R.id.jian_j);
        jian_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElementYY elementYY = (TableElementYY) _element;
                // The line width goes down by 0.3 per tap and never below 0.3. For example, 0.5
                // becomes 0.2 and is raised to 0.3, and 1.0 becomes 0.7.
                elementYY.strokeWidth= (float) (elementYY.strokeWidth-0.3);
                if (((TableElementYY) _element).strokeWidth<=0.3){
                    ((TableElementYY) _element).strokeWidth=0.3f;
                }
                DecimalFormat df =   new DecimalFormat("0.0");
                lineSize.setText(df.format(elementYY.strokeWidth));
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                addOperateRecord();
            }
        });
        textViewRows.setOnClickListener(this);

        textViewCells.setOnClickListener(this);
        lineSize.setOnClickListener(this);


        llFormAttributes = contentView.findViewById(R.id.ll_form_attributes);
        llLatticeAttribute = contentView.findViewById(R.id.ll_lattice_attribute);
        tvFramGroup = contentView.findViewById(R.id.tv_fram_group);
        tvCellsGroup = contentView.findViewById(R.id.tv_cells_group);
        tvStyleGroup = contentView.findViewById(R.id.tv_style_group);
        llCellsGroup = contentView.findViewById(R.id.ll_cells_group);
        llStyleGroup = contentView.findViewById(R.id.ll_style_group);

        // The cells and style tabs swap backgrounds and show one of llCellsGroup or llStyleGroup
        // at a time.
        tvCellsGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStyleGroup.setBackgroundResource(R.drawable.time_and_style);
                tvCellsGroup.setBackgroundResource(R.drawable.bg_download_font_bg);
                llCellsGroup.setVisibility(View.VISIBLE);
                llStyleGroup.setVisibility(View.GONE);

            }
        });

        tvStyleGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStyleGroup.setBackgroundResource(R.drawable.bg_download_font_bg);
                tvCellsGroup.setBackgroundResource(R.drawable.time_and_style);
                llCellsGroup.setVisibility(View.GONE);
                llStyleGroup.setVisibility(View.VISIBLE);
            }
        });
        ((Button) contentView.findViewById(R.id.btn_selected_form)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                // Returns to the whole-table panel and clears callarray, which removes the cell
                // selection. init and the redraw then show the table with no cells selected.
                llFormAttributes.setVisibility(View.VISIBLE);
                llLatticeAttribute.setVisibility(View.GONE);
                tvFramGroup.setVisibility(View.VISIBLE);
                tvCellsGroup.setVisibility(View.GONE);
                tvStyleGroup.setVisibility(View.GONE);
                ((TableElementYY) _element).callarray = "";
                _element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
            }
        });

        initViewListener();


    }

    /**
     * Removes the last column, never going below one. A content key ending in ",n", where n is
     * cellcount, means text exists in that column (for example "2,4" with four columns). If such
     * text exists a confirm dialog runs the removal; otherwise it happens at once.
     */
    private void removeColumCLick() {
        int cells = ((TableElementYY) _element).cellcount;
        if (cells == 1) {
            ToastUtils.show(_context.getString(R.string.delete_table_column_limit_min));
            return;
        }
        TableElementYY table = (TableElementYY) _element;
        String cellKey = "," + table.cellcount;
        boolean hasContent = false;
        for (Map.Entry<String, String> entry : table.contentmap.entrySet()) {//文字
            if (entry.getKey().endsWith(cellKey)) {
                hasContent = true;
                break;
            }
        }

        if (hasContent) {
            new DialogUtils3(_context, null, null, _context.getString(R.string.delete_table_have_content), new DialogUtils3.OnClickListener() {
                @Override
                public void onClickListener() {
                    TableElementYY table = (TableElementYY) _element;
                    table.callarray = "";
                    table.removeColum();
                    textViewCells.setText(String.valueOf(table.cellcount));
                    // removeColum has already lowered cellcount by one, so getChildAt(cellcount)
                    // is the old last control. For example, with 4 columns, removeColum leaves 3
                    // and child 3, the fourth control, is removed.
                    ll_colum_w.removeView(ll_colum_w.getChildAt(table.cellcount));

                    addOperateRecord();
                }
            });
        } else {
            table.callarray = "";
            table.removeColum();
            textViewCells.setText(String.valueOf(table.cellcount));
            ll_colum_w.removeView(ll_colum_w.getChildAt(table.cellcount));

            addOperateRecord();
        }
    }

    /**
     * Removes the last row, never going below one. Content keys starting with "n,", where n is
     * rowcount, are the text in that row. If any exist, the removal waits for the confirm dialog.
     */
    private void removeRowClick() {
        final TableElementYY table = (TableElementYY) _element;
        int rows = table.rowcount;
        if (rows == 1) {
            ToastUtils.show(_context.getString(R.string.delete_table_row_limit_min));
            return;
        }
        String rowKey = table.rowcount + ",";
        boolean hasContent = false;
        for (Map.Entry<String, String> entry : table.contentmap.entrySet()) {
            if (entry.getKey().startsWith(rowKey)) {
                hasContent = true;
                break;
            }
        }


        if (hasContent) {

            new DialogUtils3(_context, null, null, _context.getString(R.string.delete_table_have_content), new DialogUtils3.OnClickListener() {
                @Override
                public void onClickListener() {
                    table.callarray = "";
                    table.removeRow();
                    resetTextByRecord(String.valueOf(table.rowcount), textViewRows);
                    // rowcount is already one lower here, so for example 3 rows become 2 and child
                    // 2, the third height control, is removed.
                    ll_row_h.removeView(ll_row_h.getChildAt(table.rowcount));
                    addOperateRecord();
                }
            });
        } else {
            table.callarray = "";
            table.removeRow();
            resetTextByRecord(String.valueOf(table.rowcount), textViewRows);
            ll_row_h.removeView(ll_row_h.getChildAt(table.rowcount));
            addOperateRecord();
        }
    }

    /**
     * Merges the selected cells through DrawtableYYUtil. The last entry of mergeList is then taken
     * as the new area, and its text is collapsed into one cell.
     */
    private void mergeTable() {
        DrawtableYYUtil.mergetable(_element);
        TableElementYY table = (TableElementYY) _element;
        if (table.mergeList.size() > 0) {


            TableMergeBean bean = table.mergeList.get(table.mergeList.size() - 1);
            boolean isone = true;
            String content = "";
            //按照横坐标，这一个一个文本的处理
            for (int x = bean.getxMin() + 1; x <= bean.getxMax() + 1; x++) {
                for (int y = bean.getyMin() + 1; y <= bean.getyMax() + 1; y++) {
                    // The merge area uses 0-based coordinates and the keys are 1-based, hence the
                    // +1. Cells are scanned row by row; the first non-empty text moves to the
                    // top-left key, and every later non-empty cell loses its text and its
                    // textInputMode entry. For example, an area over rows 0-1 of column 0 with "A"
                    // only at "2,1" ends with "A" at "1,1".
                    if (!TextUtils.isEmpty(table.contentmap.get(x + "," + y))) {
                        if (isone) {
                            isone = false;
                            content = table.contentmap.get(x + "," + y);
                            table.contentmap.remove(x + "," + y);
                            table.textInputMode.remove(x + "," + y);
                            table.contentmap.put((bean.getxMin() + 1) + "," + (bean.getyMin() + 1), content);
                        } else {
                            table.contentmap.remove(x + "," + y);
                            table.textInputMode.remove(x + "," + y);
                        }

                    }
                }
            }
        }
        addOperateRecord();
        _element.init();
        // After a merge the button shows the split image.
        ivTableMerge.setImageResource(R.mipmap.table_splite);
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    private void initViewListener() {
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);

        ivSelectSingle.setOnClickListener(this);
        ivSelectMun.setOnClickListener(this);
        contentView.findViewById(R.id.rl_parent_text_font).setOnClickListener(this);//选择字体
        // Writes the checked button's tag into textModemap for every cell in callarray.
        // radioTextMode.check in bindElement also fires this listener when the checked id changes,
        // so binding can write the shown mode back into the selected cells.
        radioTextMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableElementYY table = (TableElementYY) _element;
                String call = table.callarray;
                String[] calllist = call.split("\\|");

                if (calllist.length > 0) {
                    for (int i = 0; i < calllist.length; i++) {
                        if (calllist[i].length() > 2) {
                            calllist[i] = calllist[i].replace("(", "");
                            calllist[i] = calllist[i].replace(")", "");
                            table.textModemap.put(calllist[i], group.findViewById(checkedId).getTag().toString());
                        }
                    }
                }
                _element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });

        // Each seek wrapper passes a position or step value plus a flag. The reset methods add an
        // operate record only when that flag is true.
        seekLineSpace.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int progress, boolean needExcecuter) {
                resetLineSpace(progress, needExcecuter);
            }
        });
        seekFontSize.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int progress, boolean needExcecuter) {
                resetFontSize(progress, needExcecuter);
            }
        });
        seekWordSpace.setSimpleChangeListener(new SeekbarWarpper.OnSimpleChangeListener() {
            @Override
            public void onChange(int progress, boolean needExcecuter) {
                resetWordSpace(progress, needExcecuter);
            }
        });
    }

    /**
     * Switches between single-cell (isMunSelect 0) and multi-cell (1) selection. Going to single
     * mode trims callarray to one cell or one merged block; going to multi mode only sets the flag
     * and keeps the current selection.
     */
    private void changeSelect(View v) {
        TableElementYY table = (TableElementYY) _element;
        if (v == ivSelectSingle) {
            table.isMunSelect = 0;
            ivSelectSingle.setSelected(true);
            ivSelectMun.setSelected(false);
            String temp1 = "";
            String call = table.callarray;
            String[] calllist = call.split("\\|");
            // Without merged areas, the first entry longer than two characters becomes the whole
            // selection, still in parentheses. For example, "|(2,1)|(2,2)" becomes "(2,1)". If
            // there is no such entry the selection is empty.
            if (table.mergeList.size() == 0) {
                if (calllist.length > 0) {
                    for (int i = 0; i < calllist.length; i++) {
                        if (calllist[i].length() > 2) {
                            temp1 = calllist[i];
                            break;
                        }
                    }
                }
                table.callarray = temp1;
            } else if (table.mergeList.isEmpty()) {
                table.callarray = "";
            } else {
                if (calllist.length > 0) {
                    for (int i = 0; i < calllist.length; i++) {
                        if (calllist[i].length() > 2) {
                            temp1 = calllist[i].replace("(", "");
                            temp1 = temp1.replace(")", "");

                            String[] temp2 = temp1.split(",");


                            LogUtils.i("first cell:" + temp1);
                            // With merged areas, the first cell is converted to 0-based
                            // coordinates to find its area. Outside any area, the selection
                            // becomes the bare "row,column" key. Inside one, every cell of the
                            // area is listed: an area over rows 0-1 of column 0 gives
                            // "|(1,1)|(2,1)", so single mode still selects the whole block.
                            TableMergeBean bean = findMergeBean(Integer.valueOf(temp2[0]) - 1, Integer.valueOf(temp2[1]) - 1);
                            if (bean == null) {
                                table.callarray = temp1;
                            } else {
                                StringBuilder builder = new StringBuilder();
                                for (int x = bean.getxMin(); x <= bean.getxMax(); x++) {
                                    for (int y = bean.getyMin(); y <= bean.getyMax(); y++) {
                                        if (builder.length() > 0) {
                                            builder.append("|");
                                        }
                                        builder.append("(");
                                        builder.append((x + 1) + "," + (y + 1));
                                        builder.append(")");
                                    }
                                }
                                LogUtils.i("builder:" + builder);
                                table.callarray = "|" + builder;
                            }
                            break;
                        }
                    }
                }
            }
        } else if (v == ivSelectMun) {
            table.isMunSelect = 1;
            ivSelectMun.setSelected(true);
            ivSelectSingle.setSelected(false);
        }
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Returns the first merged area whose inclusive 0-based row range xMin..xMax and column range
     * yMin..yMax contain the given cell, or null if none does.
     */
    private TableMergeBean findMergeBean(int row, int column) {
        TableElementYY table = (TableElementYY) _element;
        for (TableMergeBean bean : table.mergeList) {
            if (row >= bean.getxMin() && row <= bean.getxMax() && column >= bean.getyMin() && column <= bean.getyMax()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Word spacing is stored per cell in textlinemap. progress is either SeekbarWarpper.STEP_DOWN
     * or STEP_UP, which move the value by 0.1, or a bar position that is divided by ten. A missing
     * entry counts as 0, and results stay between 0 and 5.
     */
    private void resetWordSpace(final int progress, boolean isUp) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }

        TableElementYY table = (TableElementYY) _element;
        String call = ((TableElementYY) _element).callarray;
        String[] calllist = call.split("\\|");

        for (int i = 0; i < calllist.length; i++) {
            if (calllist[i].length() > 2) {
                calllist[i] = calllist[i].replace("(", "");
                calllist[i] = calllist[i].replace(")", "");

                String tempSize = table.textlinemap.get(calllist[i]);
                float wordSpace = 0;
                if (!TextUtils.isEmpty(tempSize)) {
                    wordSpace = NumberUtil.convertFloat(tempSize);
                }


                // When a cell is already at a limit, the method returns. Cells after it in
                // callarray keep their old spacing, whereas resetLineSpace and resetFontSize skip
                // that cell and continue.
                if ((wordSpace <= 0 && progress == SeekbarWarpper.STEP_DOWN) || (wordSpace >= 5 && progress == SeekbarWarpper.STEP_UP)) {
                    LogUtils.i("超出范围：" + wordSpace + "," + progress);
                    return;
                }
                if (progress == SeekbarWarpper.STEP_DOWN) {
                    wordSpace = (float) (wordSpace - 0.1);
                } else if (progress == SeekbarWarpper.STEP_UP) {
                    wordSpace = (float) (wordSpace + 0.1);
                } else {
                    // For example, bar position 23 stores "2.3", and STEP_DOWN from 0.05 gives
                    // -0.05, which is clamped to 0.
                    wordSpace = progress / 10f;
                }
                wordSpace = Math.max(wordSpace, 0);
                wordSpace = Math.min(wordSpace, 5);
                table.textlinemap.put(calllist[i], String.valueOf(wordSpace));
                // The bar is set to the stored value times ten, so inside the loop it ends up
                // showing the last cell handled.
                seekWordSpace.resetCurrentValue((int) (wordSpace * 10), decimalFormat.format(wordSpace));
                _element.init();

                if (isUp) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        }
    }

    /**
     * Line spacing is stored per cell in textRowmap and uses the same step, position and clamp
     * rules as word spacing.
     */
    private void resetLineSpace(int progress, boolean isUp) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }

        TableElementYY table = (TableElementYY) _element;
        String call = ((TableElementYY) _element).callarray;
        String[] calllist = call.split("\\|");

        for (int i = 0; i < calllist.length; i++) {
            // for循环遍历数组
            if (calllist[i].length() > 2) {
                calllist[i] = calllist[i].replace("(", "");
                calllist[i] = calllist[i].replace(")", "");


                // A cell with no entry starts from the table's textCellSpace instead of 0. Only a
                // null entry falls back; an empty string still goes to NumberUtil.convertFloat.
                float lineSpace = table.textCellSpace;
                String tempSize = ((TableElementYY)
                        _element).textRowmap.get(calllist[i]);
                if (tempSize != null) {
                    lineSpace = NumberUtil.convertFloat(tempSize);
                }
                // A cell at a limit is skipped, and the loop goes on with the remaining selected
                // cells.
                if ((lineSpace <= 0 && progress == SeekbarWarpper.STEP_DOWN) || (lineSpace >= 5 && progress == SeekbarWarpper.STEP_UP)) {
                    // if语句进行条件判断如果正确就执行if中的代码
                    LogUtils.i("超出范围：" + lineSpace + "," + progress);
                    continue;
                }

                if (progress == SeekbarWarpper.STEP_DOWN) {
                    lineSpace = (float) (lineSpace - 0.1);
                } else if (progress == SeekbarWarpper.STEP_UP) {
                    lineSpace = (float) (lineSpace + 0.1);
                } else {
                    lineSpace = progress / 10f;
                }
                lineSpace = Math.max(lineSpace, 0);
                lineSpace = Math.min(lineSpace, 5);
                ((TableElementYY) _element).textRowmap.put(calllist[i], String.valueOf(lineSpace));
                _element.init();
                seekLineSpace.resetCurrentValue((int) (lineSpace * 10), decimalFormat.format(lineSpace));

                if (isUp) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        }
    }

    /**
     * Stores a font-size index, not a point size, per cell in textsizemap. setFontSize and init
     * then rebuild the element from those indices.
     */
    private void resetFontSize(int progress, boolean isUp) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }

        TableElementYY table = (TableElementYY) _element;
        String call = ((TableElementYY) _element).callarray;
        String[] calllist = call.split("\\|");
        LogUtils.i("callarray:" + ((TableElementYY) _element).callarray + ",calllist:" + Arrays.toString(calllist));
        for (int i = 0; i < calllist.length; i++) {
            if (calllist[i].length() > 2) {
                calllist[i] = calllist[i].replace("(", "");
                calllist[i] = calllist[i].replace(")", "");


                int sizeIndex = fontSizeIndex;
                String tempSize = table.textsizemap.get(calllist[i]);
                if (!TextUtils.isEmpty(tempSize)) {
                    sizeIndex=NumberUtil.convertInt(tempSize);
                }
                // Limits are checked against the current cell: index 0 cannot step down and
                // FONT_FAMILY_SIZE.length-1 cannot step up, and such a cell is skipped.
                if ((sizeIndex <= 0 && progress == SeekbarWarpper.STEP_DOWN) || (sizeIndex >= (GlobalYY.FONT_FAMILY_SIZE.length-1) && progress == SeekbarWarpper.STEP_UP)) {
                    LogUtils.i("超出范围：" + sizeIndex + "," + progress);
                    continue;
                }
                // a step turns into an absolute index, which then applies to the remaining cells
                if (progress == SeekbarWarpper.STEP_DOWN) {
                    progress = sizeIndex - 1;
                } else if (progress == SeekbarWarpper.STEP_UP) {
                    progress = sizeIndex + 1;
                }

                table.textsizemap.put(calllist[i], String.valueOf(progress));

                fontSizeIndex = progress;
                // fontSizeIndex follows the last value written, and the bar label shows the point
                // size at that index. For example, STEP_UP on a cell at index 7 writes "8" and
                // labels the bar with FONT_FAMILY_SIZE_REAL_ARR[8].
                seekFontSize.resetCurrentValue(progress, nonZeroNumberFormat.format(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[fontSizeIndex]));
                _element.setFontSize();
                _element.init();
                if (isUp) {
                    addOperateRecord();
                }
                DrawAreaYY.dragView.invalidate();
            }
        }

    }

    /**
     * 选择字体样式
     */
    private void setectFont() {

        // 得到选择的字体名字
        String selectedPosition = getSelectedPosition();
        // The picker is preselected with the top-left cell's entry in textFontName. It falls back
        // to the element's familyName when nothing is selected or the cell has no entry.
        String selectTypeName;
        if (TextUtils.isEmpty(selectedPosition) || !(((TableElementYY) _element).textFontName.containsKey(selectedPosition))) {
            selectTypeName = _element.familyName;
        } else {

            selectTypeName = (((TableElementYY) _element).textFontName.get(selectedPosition));
        }

        // The font dialog is created once and then reused; later calls only reset its preselected
        // font. A chosen font name is turned into a Typeface and applied through refreshFonts.
        if (fontSelect == null) {
            fontSelect = new DialogFontSelect(_context, selectTypeName, new DialogFontSelect.OnSelectListener() {
                @Override
                public void onSelect(Font font) {
                    Typeface face = FontUtil.createTypeface(font.getName());
                    refreshFonts(font.getName(), face);
                }
            });
        } else {
            fontSelect.resetSelectFont(selectTypeName);
        }
        fontSelect.show();
    }

    private void resetLineSize(int progress, boolean isUp) {
        TableElementYY table = (TableElementYY) _element;
        if (!_element.isselected) {
            return;
        }
        if (progress == SeekbarWarpper.STEP_DOWN) {
            table.strokeWidth = (float) NumberUtil.substractAccurate(table.strokeWidth, 0.1f);
        } else if (progress == SeekbarWarpper.STEP_UP) {
            table.strokeWidth = (float) NumberUtil.addAccurate(table.strokeWidth, 0.1f);
        } else {
            table.strokeWidth = (float) NumberUtil.addAccurate(progress / 10f, 0.3f);
        }
        table.strokeWidth = Math.max(0.3f, table.strokeWidth);
        table.strokeWidth = Math.min(2f, table.strokeWidth);
        _element.init();
        if (isUp) {

            addOperateRecord();
        }

        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Binding the same element again (same entityId) skips rebuilding the panels and size
     * controls. Only the code after that block runs, refreshing selection flags and the font size,
     * font name, text mode and word space from the top-left cell.
     */
    @Override
    public void bindElement(BaseElement element) {
        if (_element == null || !_element.entityId.equals(element.entityId)) {
              super.bindElement(element);
            llFormAttributes.setVisibility(View.VISIBLE);
            llLatticeAttribute.setVisibility(View.GONE);
            tvFramGroup.setVisibility(View.VISIBLE);
            tvCellsGroup.setVisibility(View.GONE);
            tvStyleGroup.setVisibility(View.GONE);
            textContent.setText(element._content);
            isprint.setChecked(element.isPrinter==1);

            final TableElementYY tableElement = (TableElementYY) element;
            radio(tableElement);

            textViewRows.setText(String.valueOf(tableElement.rowcount));
            textViewCells.setText(String.valueOf(tableElement.cellcount));
            ll_row_h.removeAllViews();
            ll_colum_w.removeAllViews();
            // Adds one height control (type 1) per row, labelled from 1. getIndex()-1 turns the
            // label back into the 0-based row that setRowHeight changes, and rowHChanged writes
            // back the height the table actually applied.
            for (int index = 0; index < tableElement.rowcount; index++) {
                final LineSetViewYY lineSetView = new LineSetViewYY(_context, 1);
                lineSetView.setIndex((index + 1) + "");
                lineSetView.setCurrentNum(tableElement.rowHeights.get(index).intValue());
                lineSetView.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
                    @Override
                    public void crease(float num) {
                        tableElement.setRowHeight(lineSetView.getIndex() - 1, num, new TableElementYY.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float nowHeight) {
                                lineSetView.setCurrentNum(nowHeight.intValue());
                                addOperateRecord();
                            }

                            @Override
                            public void columWChanged(Float nowWidth) {
                                addOperateRecord();
                            }
                        });
                    }
                });
                ll_row_h.addView(lineSetView);
            }
            // Adds one width control (type 2) per column with the same label-to-index rule, using
            // setColumWidth and the width reported in columWChanged.
            for (int index = 0; index < tableElement.cellcount; index++) {
                final LineSetViewYY lineSetView = new LineSetViewYY(_context, 2);
                lineSetView.setIndex((index + 1) + "");
                lineSetView.setCurrentNum(tableElement.columWidths.get(index).intValue());
                lineSetView.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
                    @Override
                    public void crease(float num) {
                        tableElement.setColumWidth(lineSetView.getIndex() - 1, num, new TableElementYY.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float nowHeight) {
                                addOperateRecord();
                            }

                            @Override
                            public void columWChanged(Float nowWidth) {
                                lineSetView.setCurrentNum(nowWidth.intValue());
                                addOperateRecord();
                            }
                        });
                    }
                });
                ll_colum_w.addView(lineSetView);
            }
            // These zoom listeners keep the controls in step when the table reports a new row
            // height or column width. A position with no matching child is ignored.
            tableElement.setZoomHChangedListener(new TableElementYY.ZoomHChangedListener() {
                @Override
                public void zoomRowH(int position,float rowHeight) {
                    if (ll_row_h.getChildAt(position) == null) {
                        return;
                    }
                    ((LineSetViewYY) ll_row_h.getChildAt(position)).setCurrentNum((int) rowHeight);
                }
            });


            tableElement.setZoomWChangedListener(new TableElementYY.ZoomWChangedListener() {
                @Override
                public void zoomColumW(int position,float columnWidth) {
                    if (ll_colum_w.getChildAt(position) == null) {
                        return;
                    }
                    ((LineSetViewYY) ll_colum_w.getChildAt(position)).setCurrentNum((int) columnWidth);
                }
            });
        }

        // The bound element is marked isLastSelected, and every element in dragView.lb.Elements
        // with a different entityId is cleared.
        this._element = element;
        _element.isLastSelected = true;
        for (BaseElement selectedA : DrawAreaYY.dragView.lb.Elements) {
            if (!selectedA.entityId.equals(_element.entityId)) {
                selectedA.isLastSelected = false;
            }
        }
        _context.setVisibility(ElementType.TABLE);
        updateListener();
        // The size bar takes the top-left cell's textsizemap entry, or else the element's
        // fontIndex. For example, an entry "9" moves the bar to index 9 and labels it
        // FONT_FAMILY_SIZE_REAL_ARR[9].
        int fontIndex = _element.fontIndex;

        String selectedPosition = getSelectedPosition();

        String tempSize = ((TableElementYY) _element).textsizemap.get(selectedPosition);
        if (!TextUtils.isEmpty(tempSize)) {
            fontIndex = Integer.valueOf(tempSize);
        }
        fontSizeIndex = fontIndex;
        seekFontSize.resetCurrentValue(fontIndex, nonZeroNumberFormat.format(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[fontSizeIndex]));

        // 得到选择的字体名字
        String selectTypeName = null;
        selectTypeName = ((TableElementYY) _element).textFontName.get(selectedPosition);
        if (TextUtils.isEmpty(selectTypeName)) {
            selectTypeName = _element.familyName;
        }
        // The font label falls back from the cell's font, to the element's familyName, to the
        // default-font string.
        textViewfont.setText(TextUtils.isEmpty(selectTypeName) ? _context.getString(R.string.default_font) : selectTypeName);

        String temp = ((TableElementYY) _element).textModemap.get(selectedPosition);
        // The stored text mode is used as an index of a radio child; with no entry, child 1 is
        // checked.
        radioTextMode.check(radioTextMode.getChildAt(TextUtils.isEmpty(temp) ? 1 : Integer.valueOf(temp)).getId());

        float wordSpace = NumberUtil.convertFloat(((TableElementYY) _element).textlinemap.get(selectedPosition));
        seekWordSpace.resetCurrentValue((int) (wordSpace * 10), decimalFormat.format(wordSpace));
        ((TableElementYY) _element).setOnSelecting(new TableElementYY.OnSelecting() {
            @Override
            public void onSelecting(String callBack) {

                if (_element == null) {
                    return;
                }

                // The table reports a new selection string here. Splitting a string that starts
                // with '|' leaves an empty first piece, so replaceEmpty removes empty pieces and
                // the length is the real number of cells.
                String[] calllist = replaceEmpty(callBack.split("\\|"));

                // Merging needs multi-select and at least two cells; otherwise the button is
                // disabled and shows the unchecked image.
                if (calllist.length > 1 && ((TableElementYY) _element).isMunSelect == 1) {

                    ivTableMerge.setEnabled(true);
                    resetMergeStatus();
                } else if (calllist.length <= 1 && ((TableElementYY) _element).isMunSelect == 1) {
                    ivTableMerge.setEnabled(false);
                    ivTableMerge.setImageResource(R.mipmap.cell_merge_unchecked);

                } else {
                    ivTableMerge.setEnabled(false);
                    ivTableMerge.setImageResource(R.mipmap.cell_merge_unchecked);
                }
                // Every cell-level control is reloaded from the table's maps using the top-left
                // selected cell, just as bindElement does for size and font.
                int fontIndex = _element.fontIndex;
                String selectedPosition = getSelectedPosition();
                String tempSize = ((TableElementYY) _element).textsizemap.get(selectedPosition);
                if (!TextUtils.isEmpty(tempSize)) {
                    fontIndex = Integer.valueOf(tempSize);
                }
                String content = ((TableElementYY) _element).contentmap.get(selectedPosition);

                fontSizeIndex = fontIndex;
                seekFontSize.resetCurrentValue(fontSizeIndex, nonZeroNumberFormat.format(GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[fontSizeIndex]));
                String temp1 = ((TableElementYY) _element).textRowmap.get(selectedPosition);
                float lineSpace = NumberUtil.convertFloat(temp1);
                seekLineSpace.resetCurrentValue((int) (lineSpace * 10), decimalFormat.format(lineSpace));


                String temp2 = ((TableElementYY) _element).textlinemap.get(selectedPosition);
                float wordSpace = NumberUtil.convertFloat(temp2);
                seekWordSpace.resetCurrentValue((int) (wordSpace * 10), decimalFormat.format(wordSpace));
                textContent.setText(content);

                // The style maps hold "1" for on. Any other value, including no entry, shows the
                // toggle as off.
                int b = NumberUtil.convertInt(((TableElementYY) _element).textBmap.get(selectedPosition));
                ivStyleBold.setSelected(b == 1);
                int i = NumberUtil.convertInt(((TableElementYY) _element).textImap.get(selectedPosition));
                ivStyleItalics.setSelected(i == 1);
                int u = NumberUtil.convertInt(((TableElementYY) _element).textUmap.get(selectedPosition));
                ivStyleUnderline.setSelected(u == 1);
                int d = NumberUtil.convertInt(((TableElementYY) _element).textDmap.get(selectedPosition));
                ivStyleDeletLine.setSelected(d == 1);
                String selectTypeName = null;

                if (TextUtils.isEmpty(selectedPosition) || !(((TableElementYY) _element).textFontName.containsKey(selectedPosition))) {

                    selectTypeName = _element.familyName;
                } else {
                    selectTypeName = (((TableElementYY) _element).textFontName.get(selectedPosition));
                }

                textViewfont.setText(selectTypeName);

                // An input mode above 0 means the cell takes data from the loaded sheet. Mode 0 or
                // none shows the manual text rows and the bottom-edge value from textDdStep,
                // defaulting to "0".
                int inputMode = NumberUtil.convertInt(((TableElementYY) _element).textInputMode.get(selectedPosition));
                radioGroupInputMode.check( inputMode > 0 ? R.id.radio3_btn3 : R.id.radio3_btn1);
                if (inputMode <= 0) {
                    radioGroupInputMode.check(R.id.radio3_btn1);
                    rl_dibian.setVisibility(View.VISIBLE);
                    llNow.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                    String temp3 = ((TableElementYY) _element).textDdStep.get(selectedPosition);//底边

                    String  currentText = TextUtils.isEmpty(temp3) ? "0" : temp3;
                    textViewdibian.setText(currentText);
                }else{
                    radioGroupInputMode.check(R.id.radio3_btn3);
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    // File and data rows only appear when dragView.lb.excelDataSource has rows.
                    // Row 0 gives the column title at the cell's textExcelColIndex, or an empty
                    // title if that row is too short.
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        tvFileName.setText( DrawAreaYY.dragView.excelFileName);
                        int excelColIndex = NumberUtil.convertInt(((TableElementYY) _element).textExcelColIndex.get(selectedPosition));
                        if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > excelColIndex) {
                            String s1 = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(excelColIndex);
                            tvDataListingName.setText(TextUtils.isEmpty(s1) ? "" : s1);
                        }else{
                            tvDataListingName.setText("");
                        }
                        String tempExcelColIndex = ((TableElementYY) _element).textExcelRowIndex.get(selectedPosition);
                        // A missing row index, or one below 1, is shown as 1. The page text is the
                        // index over the row count minus one, because row 0 is read as titles. For
                        // example, 11 rows with index 3 show "3/10".
                        int excelRowIndex = TextUtils.isEmpty(tempExcelColIndex) || Integer.valueOf(tempExcelColIndex) < 1 ? 1 : Integer.valueOf(tempExcelColIndex);
                        tv_datapages.setText(( excelRowIndex) + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
                    }

                }


                // Any cell selection switches the panel to the cell attributes and refreshes the
                // merge button.
                llFormAttributes.setVisibility(View.GONE);
                llLatticeAttribute.setVisibility(View.VISIBLE);
                tvFramGroup.setVisibility(View.GONE);
                tvCellsGroup.setVisibility(View.VISIBLE);
                tvStyleGroup.setVisibility(View.VISIBLE);
                resetMergeStatus();
            }
        });


        // The selection-mode icons follow isMunSelect on every bind, including a repeat bind of
        // the same element.
        TableElementYY table = (TableElementYY) _element;
        ivSelectSingle.setSelected(table.isMunSelect == 0);
        ivSelectMun.setSelected(table.isMunSelect == 1);
        resetMergeStatus();

    }

    /**
     * In multi-select mode the icon is the split image when every selected cell is already merged,
     * and the merge selector otherwise. In single mode the button is just disabled.
     */
    private void resetMergeStatus() {

        TableElementYY table = (TableElementYY) _element;
        if (table.isMunSelect == 1) {

            if (DrawtableYYUtil.currentSelectAllMerged(table)) {
                ivTableMerge.setImageResource(R.mipmap.cell_split_checked_family);

            } else {
                ivTableMerge.setImageResource(R.drawable.selector_table_cell_merge);

            }
        } else {
            ivTableMerge.setEnabled(false);
        }


    }

    /**
     * Returns the smallest row and the smallest column found in callarray, each taken on its own,
     * as "row,column". It returns an empty string when nothing is bound or callarray is empty.
     */
    @Override
    public String getSelectedPosition() {
        if (_element == null) {
            return "";
        }
        String selectedPosition = "";
        if (!TextUtils.isEmpty(((TableElementYY) _element).callarray)) {
            String call = ((TableElementYY) _element).callarray;
            String[] calllist = call.split("\\|");
            if (calllist == null || calllist.length <= 0) return "";
            List<String> x = new ArrayList<>();
            List<String> y = new ArrayList<>();
            for (int i = 0; i < calllist.length; i++) {
                if (calllist[i].length() > 2) {
                    calllist[i] = calllist[i].replace("(", "");
                    calllist[i] = calllist[i].replace(")", "");
                    String[] temp2 = calllist[i].split(",");
                    x.add(temp2[0]);
                    y.add(temp2[1]);
                }
            }
            //x排序 ,重新设置x位置
            for (int i = 0; i < x.size(); i++) {
                // Both lists are sorted in descending numeric order, so the last element is the
                // minimum. For example, "|(2,3)|(1,4)" gives rows [2,1] and columns [4,3], so the
                // result is "1,3".
                for (int j = i + 1; j < x.size(); j++) {
                    if (!TextUtils.isEmpty(x.get(i)) && !TextUtils.isEmpty(x.get(j)) && Integer.valueOf(x.get(i)) < Integer.valueOf(x.get(j))) {
                        String tempx = x.get(j);
                        x.set(j, x.get(i));
                        x.set(i, tempx);
                    }
                }
            }
            //y排序，重新设置y位置
            for (int i = 0; i < y.size(); i++) {
                for (int j = i + 1; j < y.size(); j++) {
                    if (!TextUtils.isEmpty(y.get(i)) && !TextUtils.isEmpty(y.get(j)) && Integer.valueOf(y.get(i)) < Integer.valueOf(y.get(j))) {
                        String tempy = y.get(j);
                        y.set(j, y.get(i));
                        y.set(i, tempy);
                    }
                }
            }
            selectedPosition = x.get(x.size() - 1) + "," + y.get(y.size() - 1);
        }
        return selectedPosition;
    }

    /**
     * Appends a width control labelled with the given 1-based column number and starting at the
     * table's mColumWidth. Its listener resolves the label back to a 0-based column on each
     * change.
     */
    void addColums(TableElementYY table, final int cellCount) {
        final LineSetViewYY lineSetView = new LineSetViewYY(_context, 2);
        lineSetView.setIndex((cellCount) + "");
        lineSetView.setCurrentNum((int) table.mColumWidth);
        lineSetView.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
            @Override
            public void crease(float num) {
                table.setColumWidth(lineSetView.getIndex() - 1, num, new TableElementYY.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float nowHeight) {
                        addOperateRecord();
                    }

                    @Override
                    public void columWChanged(Float nowWidth) {
                        lineSetView.setCurrentNum(nowWidth.intValue());
                        addOperateRecord();
                    }
                });
            }
        });
        ll_colum_w.addView(lineSetView);
    }

    /**
     * Appends a height control labelled with the given 1-based row number and starting at the
     * table's mRowHeight. Its listener resolves the label back to a 0-based row on each change.
     */
    void addRows(TableElementYY table, final int rowCount) {
        final LineSetViewYY lineSetView = new LineSetViewYY(_context, 1);
        lineSetView.setIndex((rowCount) + "");
        lineSetView.setCurrentNum((int) table.mRowHeight);
        lineSetView.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
            @Override
            public void crease(float num) {
                table.setRowHeight(lineSetView.getIndex() - 1, num, new TableElementYY.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float nowHeight) {
                        addOperateRecord();
                        lineSetView.setCurrentNum(nowHeight.intValue());
                    }

                    @Override
                    public void columWChanged(Float nowWidth) {

                        addOperateRecord();
                    }
                });
            }
        });
        ll_row_h.addView(lineSetView);
    }

    @Override
    public void updateListener() {

    }

    /**
     * Public entry that writes a result string into the top-left selected cell, copies it to
     * _content and shows it in the content label. It does not check isselected or call
     * setFontSize.
     */
    public void Currency(String result) {
        if (_element == null) {
            return;
        }
        TableElementYY table = (TableElementYY) _element;
        if (table == null) {
            return;
        }

        table.contentmap.put(getSelectedPosition(), result);
        _element._content = result;

        _element.init();
        resetTextByRecord(result, textContent);
        DrawAreaYY.dragView.invalidate();
    }

    public void refreshFonts(String face, Typeface typeface) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        String call = ((TableElementYY) _element).callarray;
        String[] calllist = call.split("\\|");

        // for循环遍历数组
        if (typeface != FontUtil.getDefaultTypeface()) {
            // Compared by reference with FontUtil.getDefaultTypeface(). Any other Typeface is
            // stored, together with its name, for each selected cell. The default removes both
            // entries, so the cell falls back to the element's familyName where bindElement and
            // setectFont read it.
            for (int i = 0; i < calllist.length; i++) {
                if (calllist[i].length() > 2) {
                    calllist[i] = calllist[i].replace("(", "");
                    calllist[i] = calllist[i].replace(")", "");
                    ((TableElementYY) _element).textFont.put(calllist[i], typeface);
                    ((TableElementYY) _element).textFontName.put(calllist[i], face);
                }
            }
        } else {
            for (int i = 0; i < calllist.length; i++) {
                if (calllist[i].length() > 2) {
                    calllist[i] = calllist[i].replace("(", "");
                    calllist[i] = calllist[i].replace(")", "");
                    ((TableElementYY) _element).textFont.remove(calllist[i]);
                    ((TableElementYY) _element).textFontName.remove(calllist[i]);
                }
            }

        }


        _element.init();
        resetTextByRecord(face, textViewfont);
        DrawAreaYY.dragView.invalidate();
    }


    /**
     * Shared click handler. Nothing happens unless an element is bound and selected, and the
     * selected cells are parsed once for the style cases.
     */
    @Override
    public void onClick(View v) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        TableElementYY table = (TableElementYY) _element;
        String call = table.callarray;
        String[] calllist = call.split("\\|");
        switch (v.getId()) {

            case R.id.iv_style_underline:

                // Each selected cell flips on its own, so a mixed selection stays mixed, and the
                // button's selected state shows the last cell handled. For example, bold cells
                // with "1" and with no entry become "0" and "1", and the button is shown selected.
                // Italic, strike-through and bold below work the same way.
                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String temp1 = ((TableElementYY) _element).textUmap.get(calllist[i]);
                        int u = temp1 == null ? 0 : Integer.valueOf(temp1);
                        u = u == 1 ? 0 : 1;
                        v.setSelected(u == 1);
                        ((TableElementYY) _element).textUmap.put(calllist[i], String.valueOf(u));

                    }
                }
                table.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;

            case R.id.iv_style_italics:

                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String temp1 = ((TableElementYY) _element).textImap.get(calllist[i]);
                        int im = temp1 == null ? 0 : Integer.valueOf(temp1);
                        im = im == 1 ? 0 : 1;
                        v.setSelected(im == 1);
                        ((TableElementYY) _element).textImap.put(calllist[i], String.valueOf(im));
                    }
                }
                table.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_delet_line:
                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String temp1 = ((TableElementYY) _element).textDmap.get(calllist[i]);
                        int d = temp1 == null ? 0 : Integer.valueOf(temp1);
                        d = d == 1 ? 0 : 1;
                        v.setSelected(d == 1);
                        ((TableElementYY) _element).textDmap.put(calllist[i], String.valueOf(d));
                    }
                }
                table.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_bold:

                for (int i = 0; i < calllist.length; i++) {
                    if (calllist[i].length() > 2) {
                        calllist[i] = calllist[i].replace("(", "");
                        calllist[i] = calllist[i].replace(")", "");
                        String temp1 = ((TableElementYY) _element).textBmap.get(calllist[i]);
                        int b = temp1 == null ? 0 : Integer.valueOf(temp1);
                        b = b == 1 ? 0 : 1;
                        v.setSelected(b == 1);
                        ((TableElementYY) _element).textBmap.put(calllist[i], String.valueOf(b));
                    }
                }
                table.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();


                break;

            // Both selection icons go to changeSelect, which tells them apart by the view.
            case R.id.iv_select_single:
            case R.id.iv_select_mun:
                changeSelect(v);
                break;
            case R.id.rl_parent_text_font:
                setectFont();
                break;

            case R.id.jian_colum:
                removeColumCLick();
                break;
            // The row, column and line labels open showDialog with their own title; the last
            // argument is passed into the dialog with its input limit.
            case R.id.text_row:

                showDialog(textViewRows,_context.getResources().getString(R.string.Line_quantity), _context.getResources().getString(R.string.please_enter_the_number), 2);

                break;

            case R.id.text_4:
                showDialog(textViewCells, _context.getResources().getString(R.string.Column_quantity), _context.getResources().getString(R.string.please_enter_number_columns), 2);

                break;
            case R.id.text_j:
                showDialog(lineSize, _context.getResources().getString(R.string.line_thickness), "", 3);

                break;


            default:
                break;
        }
        // sendNoitcs runs for every click that gets past the guards, including clicks that only
        // open a dialog or change the selection mode.
        DrawAreaYY.dragView.sendNoitcs(_element);
    }

    /**
     * Opens a numeric input that allows decimals, prefilled with the label's current text. The
     * confirmed value is applied according to which label opened it.
     */
    private void showDialog(TextView textView, String title, String msg, int length) {
        TagAttributeInputDialog dialog = new TagAttributeInputDialog(_context, title, msg, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), length, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                if (_element == null) {
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    switch (textView.getId()) {
                        case R.id.text_row:

                            // The input is parsed as a float, clamped to 1..3 and then truncated.
                            // For example, "2.7" sets two rows and "9" shows a toast and sets
                            // three.
                            float rows = Float.parseFloat(content);
                            if (rows < 1) {
                                ToastUtils.show(_context.getString(R.string.delete_table_row_limit_min));
                                rows = 1;
                            }
                            if (rows > 3) {
                                ToastUtils.show(_context, _context.getString(R.string.the_number_of_rows_cannot_exceed_3));
                                rows = 3;
                            }
                            int size = ((TableElementYY) _element).rowcount;
                            // Removes controls from index size down to the new count, highest
                            // first. For example, going from 3 rows to 1 removes children 2 and 1
                            // (there is no child 3), leaving the first control.
                            if (size > rows) {
                                for (int i = size; i >= (int) rows; i--) {
                                    ll_row_h.removeView(ll_row_h.getChildAt(i));
                                }
                            } else if (size < rows) {
                                // Controls are added for rows size+1 up to the new count, each
                                // labelled with its 1-based row number, before setRow resizes the
                                // table.
                                for (int i = size + 1; i <= (int) rows; i++) {
                                    addRows((TableElementYY) _element, i);
                                }
                            }
                            ((TableElementYY) _element).setRow((int) rows);
                            resetTextByRecord(String.valueOf(((TableElementYY) _element).rowcount), textViewRows);
                            break;
                        case R.id.text_4:
                            float colum = Float.parseFloat(content);
                            if (colum < 1) {
                                ToastUtils.show(_context.getString(R.string.delete_table_column_limit_min));
                                colum = 1;
                            }
                            if (colum > 6) {
                                ToastUtils.show(_context, _context.getString(R.string.number_of_columns_cannot_exceed_6));
                                colum = 6;
                            }
                            // Columns follow the same parse, clamp (1..6), remove and add steps,
                            // using width controls and setColum.
                            int size1 = ((TableElementYY) _element).cellcount;
                            if (size1 > colum) {

                                for (int i = size1; i >= (int) colum; i--) {
                                    ll_colum_w.removeView(ll_colum_w.getChildAt(i));
                                }
                            } else if (size1 < colum) {
                                for (int i = size1 + 1; i <= (int) colum; i++) {
                                    addColums((TableElementYY) _element, i);
                                }
                            }
                            ((TableElementYY) _element).setColum((int) colum);

                            resetTextByRecord(String.valueOf(((TableElementYY) _element).cellcount), textViewCells);
                            break;
                        case R.id.text_j:
                            // A lone "." is ignored. Values are clamped to 0.3..3.0 with a toast
                            // and stored as typed otherwise.
                            if (TextUtils.isEmpty(content) || ".".equals(content)) {
                                return;
                            }
                            float maxNum = 3.0f;
                            float minNum = 0.3f;
                            //判断输入是否超过最大值

                            if (Float.parseFloat(content) > maxNum) {
                                ToastUtils.show(_context.getString(R.string.not_exceed_maximum) + maxNum);
                                content = String.valueOf(maxNum);
                            }
                            //判断输入是否超过最小值
                            if (Float.parseFloat(content) < minNum) {
                                ToastUtils.show(_context.getString(R.string.not_minimum_value) + minNum);
                                content = String.valueOf(minNum);
                            }
                            // The label rounds down while the stored width keeps full precision.
                            // For example, "2.56" shows "2.5" but strokeWidth becomes 2.56.
                            DecimalFormat df = new DecimalFormat("0.0");
                            df.setRoundingMode(RoundingMode.DOWN);
                            lineSize.setText(df.format(Float.parseFloat(content)));
                            ((TableElementYY) _element).strokeWidth = (Float.parseFloat(content));
                            break;
                        default:
                            break;
                    }

                    // Empty input changes nothing. After any non-empty input, init, the redraw and
                    // sendNoitcs run, but this path adds no operate record.
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }

            }
        });
    }

    /**
     * Returns the non-empty strings in their original order. For example, ["", "(1,1)", "(1,2)"]
     * becomes ["(1,1)", "(1,2)"].
     */
    private String[] replaceEmpty(String[] value) {
        List<String> listValue = new ArrayList<>();
        for (String str : value) {
            if (!str.isEmpty()) {
                listValue.add(str);
            }
        }
        return listValue.toArray(new String[]{});
    }
}
