/*
 * Lets the user set a label template's size, paper type, print direction, mirroring, cable tail
 * and RFID options for a chosen printer model, then passes them on. initForm fills the form from
 * the intent when editing (type 1) or from defaults when creating, and resolves the model from
 * listMachine by name. initApplicableModels and InitSpinner then bind the model picker and the
 * line-series height spinner, both of which read the list initForm loaded. rfidShowControl
 * recomputes which RFID and spreadsheet rows are visible whenever the model, an RFID radio, the
 * data source or the spreadsheet cursor changes, reading the shared excel fields and the static
 * excelDataSource. newLabel checks the input against the model's limits, packs every value into
 * the launching intent and either returns it as the result or starts NewActivity.
 */
package com.nornenix.app.module.edit.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.ConsumablesTemplate;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.PaperTypePopup;
import com.nornenix.app.dialog.RadioUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.AnalysisExcelCallback;
import com.nornenix.app.module.edit.adapter.LineSeriesHeightAdapter;
import com.nornenix.app.module.edit.bean.AnalysisExcel;
import com.nornenix.app.module.edit.bean.ConsumableTemplateAttribute;
import com.nornenix.app.module.home.bean.TemplateMachineBeanSave;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.InputUtil;
import com.nornenix.app.uitls.Ocr;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.Speech;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.TextControlUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.XEditText;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class TemplateAttributeActivity extends BaseActivity {

    /**
     * Log tag used only by the exception path in newLabel.
     */
    private static final String TAG = "taa";

    /**
     * Read from the "type" extra in initForm: 1 means an existing template is being edited, and
     * any other value means a new one. newLabel uses it to choose between returning a result and
     * starting NewActivity.
     */
    private int type;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_template_name)
    XEditText etTemplateName;
    @BindView(R.id.et_template_width)
    EditText etTemplateWidth;
    @BindView(R.id.template_height_sp)
    Spinner height_sp;
    @BindView(R.id.et_template_height)
    EditText etTemplateHeight;
    @BindView(R.id.paper_type)
    TextView TXpaperType;
    @BindView(R.id.et_tail_length)
    EditText etTailLength;
    @BindView(R.id.rg_printing_direction)
    RadioGroup rgPrintingDirection;
    @BindView(R.id.rg_image_label)
    RadioGroup rgImageLabel;

    @BindView(R.id.rg_rfid_label60)
    RadioGroup rgRfidLabel60;
    @BindView(R.id.rg_rfid_label68)
    RadioGroup rgRfidLabel68;

    @BindView(R.id.rg_data_source_select)
    RadioGroup rgDataSourceSelect;
    @BindView(R.id.ll_is_rfid60)
    LinearLayout llIsRfid60;
    @BindView(R.id.ll_is_rfid68)
    LinearLayout llIsRfid68;

    @BindView(R.id.rg_tail_direction)
    RadioGroup rgTailDirection;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    /**
     * A Switch, despite the RadioGroup-style name. Its checked state controls the visibility of
     * the tail rows and becomes isCack in newLabel.
     */
    @BindView(R.id.rg_cable_label)
    Switch rgCableLabel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Built once in initApplicableModels and opened by a tap on the machine type text; the click
     * handler checks it for null in case it has not been built yet.
     */
    private RadioUtilDialog radioUtilDialog;
    /**
     * initForm fills it with one id and name entry per model in listMachine. newLabel builds its
     * own one-entry list for the chosen model instead of reusing this one.
     */
    List<TemplateMachineBeanSave> listMachineSeries;
    /**
     * The model list from HistoryDataUtils. It backs the model picker, the height spinner and the
     * name lookup in initForm. initForm takes entry 0 as the default, so the list must not be
     * empty.
     */
    List<MachineSeries> listMachine;

    @BindView(R.id.template_height_ll_tv)
    RelativeLayout height_tv_ll;

    @BindView(R.id.template_height_ll_sp)
    RelativeLayout height_sp_ll;

    /**
     * Name of the imported spreadsheet. It is shown in tvFileName and sent as "tExcelName".
     */
    public String excelFileName;
    /**
     * Both indexes use -1 for "not chosen". rfidShowControl clamps the column to 0 and the row to
     * 1, because row 0 of the sheet holds the column headers.
     */
    public int excelSourceColIndex = -1;
    public int excelSourceRowIndex = -1;
    /**
     * Static, so every instance of this activity shares it. Row 0 holds the headers and rows 1
     * onward hold the data. setexcel refills it in place, initForm may replace it with a parsed
     * copy when editing, and onDestroy empties it.
     */
    public static List<List<String>> excelDataSource = new ArrayList<>(); //表格数据源
    @BindView(R.id.ll_cable)
    LinearLayout llCable;
    @BindView(R.id.ll_print_direction)
    LinearLayout llPrintDirection;
    @BindView(R.id.ll_data_source_select)
    LinearLayout llDataSourceSelect;
    @BindView(R.id.ll_tail_length)
    LinearLayout llTailLength;
    @BindView(R.id.ll_input_content)
    LinearLayout llInputContent;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.rl_dibian)
    LinearLayout rlDibian;
    @BindView(R.id.tv_dibian)
    TextView tvDibian;
    @BindView(R.id.ll_file_name)
    LinearLayout llFileName;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.rl_paper_type)
    RelativeLayout llPaperType;
    @BindView(R.id.ll_tail_direction)
    LinearLayout llTailDirection;
    @BindView(R.id.ll_data_listing)
    LinearLayout llDataListing;
    @BindView(R.id.tv_data_listing_name)
    TextView tvDataListingName;
    @BindView(R.id.ll_data_preview)
    LinearLayout llDataPreview;
    @BindView(R.id.tv_data_preview)
    TextView tvDataPreview;
    @BindView(R.id.ll_jump_page)
    LinearLayout llJumpPage;
    @BindView(R.id.tv_data_pages)
    TextView tvDataPages;
    @BindView(R.id.tv_offset_x)
    EditText tvOffsetX;
    @BindView(R.id.tv_offset_y)
    EditText tvOffsetY;
    /**
     * Last offset read from the fields or set by the step buttons. The buttons keep it within
     * -20..20 in steps of 0.25, and newLabel sends it as a double.
     */
    float offsetX = 0;
    float offsetY = 0;
    /**
     * Height used in place of the typed height on 200 line series models. It holds "9" until the
     * height spinner reports a selection, after which it is the selected model's default height.
     */
    private String e210Height = "9";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template_attribute;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_template_attribute;
    }

    /**
     * Chooses between the height spinner and the free height field with the same AppUtil check
     * that newLabel uses, then attaches the listeners that keep the dependent rows in step with
     * each control.
     */
    @Override
    protected void initViews() {
        LogUtils.i("etw", "==========================================>");
         if(AppUtil.Is200LineSeries()){
             height_sp_ll.setVisibility(View.VISIBLE);
             height_tv_ll.setVisibility(View.GONE);
         }else {
             height_sp_ll.setVisibility(View.GONE);
             height_tv_ll.setVisibility(View.VISIBLE);
         }
        //线缆标签
        rgCableLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llTailDirection.setVisibility(View.VISIBLE);
                    llTailLength.setVisibility(View.VISIBLE);
                    llCable.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
                } else {
                    llTailDirection.setVisibility(View.GONE);
                    llTailLength.setVisibility(View.GONE);
                    llCable.setBackgroundResource(R.drawable.bg_round_10);
                }
            }
        });
        // Rfid_60
        rgRfidLabel60.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
            }
        });
        // Rfid_68
        rgRfidLabel68.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
            }
        });
        // 选择rfid数据源
        rgDataSourceSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
            }
        });
        // 限制输入框宽高
        new TextControlUtil(etTemplateWidth);
        new TextControlUtil(etTemplateHeight);
        //限制输入模板名称表情
        StringUtils.etFilterEmojAndSpace(etTemplateName, this);

    }
    private LineSeriesHeightAdapter adapter;
    /**
     * Binds the height spinner to listMachine and preselects position 1, so listMachine must
     * already be loaded. Each selection copies that entry's default height into e210Height;
     * nothing changes when the selection is cleared.
     */
    private void InitSpinner(){
        adapter = new LineSeriesHeightAdapter(listMachine,this);
        height_sp.setAdapter(adapter);
        height_sp.setSelection(1);
        height_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                e210Height = listMachine.get(position).getDefaultHeight();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {
        initForm();
        InitSpinner();
        initApplicableModels();
        LogUtils.i("test", "TemplateAttributeActivity");
        StringUtils.etFilter(tvOffsetX,-10,20);
        StringUtils.etFilter(tvOffsetY,-10,20);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test",className);
    }

    /**
     * 初始化适用型号
     */
    private void initApplicableModels() {
        // Preselects the entry whose name equals the model text initForm displayed. When several
        // match the last one wins, and with no match the first entry is used.
        int selectedModelPos = 0;
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < listMachine.size(); i++) {
            if (listMachine.get(i).getMachineName().equals(tvMachineType.getText())) {
                selectedModelPos = i;
            }
            names.add(listMachine.get(i).getMachineName());
        }
        // A pick replaces machine, refreshes the RFID rows and rebuilds the paper list and size
        // hints. An empty machine id becomes 1 only for the setPaperType argument.
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.applicable_model), selectedModelPos, names, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int select) {
                machine = listMachine.get(select);
                int machineId = TextUtils.isEmpty(machine.getMachineId()) ? 1 : Integer.valueOf(machine.getMachineId());
                setSelectedModel();
                setPaperType(machineId, machine.getMachineName(), machine);
            }
        });
        // Runs once here so the RFID rows match the model initForm chose before the user touches
        // anything.
        setSelectedModel();
    }

    /**
     * Refreshes the RFID rows for the current model field. The id must be numeric, because
     * parseInt is applied to it directly.
     */
    private void setSelectedModel() {
        rfidShowControl(Integer.parseInt(machine.getMachineId()));
    }


    // 适用机器型号
    MachineSeries machine;
    /**
     * Created on the first paper type tap with that tap's list and selection; later taps reuse it
     * and only reset its selected position.
     */
    private PaperTypePopup paperTypePopup;

    /**
     * Rebuilds the paper type labels from the model's paperList JSON array: 0 gives LabelPageGap2,
     * 1 gives LabelPageGap, 2 gives LabelPageGap4, and any other value gives LabelPageGap3. For
     * example, "[1,0]" yields LabelPageGap then LabelPageGap2. A paperList of three characters or
     * fewer, such as "[]" or "[0]", leaves the previous list untouched. The method then shows the
     * model name and writes the size hints.
     */
    private void setPaperType(int machineId, String machineName, MachineSeries item) {
        if (TextUtils.isEmpty(machineName)) {
            return;
        }
        if (item != null && item.paperList != null && item.paperList.length() > 3) {
            String paperItem = item.paperList;
            paperTypeList.clear();
            try {
                JSONArray jsonArrayPaper = new JSONArray(paperItem);
                for (int j = 0; j < jsonArrayPaper.length(); j++) {
                    // JSONArray returns small JSON integers as Integer, so the entries are
                    // expected to be whole numbers.
                    Integer i = (Integer) jsonArrayPaper.get(j);
                    if (i == 0) {
                        paperTypeList.add(getResources().getString(R.string.LabelPageGap2));
                        continue;
                    }
                    if (1 == i) {
                        paperTypeList.add(getResources().getString(R.string.LabelPageGap));
                        continue;
                    }
                    if (2 == i) {
                        paperTypeList.add(getResources().getString(R.string.LabelPageGap4));
                        continue;
                    }
                    paperTypeList.add(getResources().getString(R.string.LabelPageGap3));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The hints need the model's limits, so a null item stops here and leaves the model name
        // and hints as they were.
        if (item == null) return;
        tvMachineType.setText(machineName);
        // The hint format is "default(min-max)" with any decimals cut off. For example, a default
        // of "50.0", a minimum of "20" and a maximum of "100.5" give "50(20-100)".
        etTemplateWidth.setHint(getConvertToAnInteger(item.getDefaultWidth()) + "(" + getConvertToAnInteger(item.getMinWidth()) + "-" + getConvertToAnInteger(item.getMaxWidth()) + ")");
        etTemplateHeight.setHint(getConvertToAnInteger(item.getDefaultHeight()) + "(" + getConvertToAnInteger(item.getMinHeight()) + "-" + getConvertToAnInteger(item.getMaxHeight()) + ")");
    }

    /**
     * Parses a decimal string and truncates it toward zero, so "12.9" gives 12 and "-0.5" gives 0.
     * Empty or null input gives 0; text that is not a number throws NumberFormatException.
     */
    public int getConvertToAnInteger(String decimal) {
        if (TextUtils.isEmpty(decimal)) return 0;
        return Double.valueOf(decimal).intValue();
    }

    /**
     * Labels offered by the paper type popup, in paperList order. The list is empty until a model
     * with a usable paperList has been applied.
     */
    private List<String> paperTypeList = new ArrayList<>();

    /**
     * 控制rfid的显示
     *
     * @param machineId
     */
    void rfidShowControl(int machineId) {
        if (machineId == 11) {
            llIsRfid60.setVisibility(View.VISIBLE);
            llIsRfid68.setVisibility(View.GONE);

            // Only the second option of this group counts as RFID for model 11.
            if (rgRfidLabel60.getCheckedRadioButtonId() == R.id.rb_rfid_label602) {
                llDataSourceSelect.setVisibility(View.VISIBLE);
                if (rgDataSourceSelect.getCheckedRadioButtonId() == R.id.rb_data_source_select1) {
                    //内部输入
                    llInputContent.setVisibility(View.VISIBLE);
                    rlDibian.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llDataPreview.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                } else {
                    //外部导入
                    llInputContent.setVisibility(View.GONE);
                    rlDibian.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    tvFileName.setText(excelFileName);
                    // More than one row means the sheet has a header plus at least one data row. A
                    // sheet with only headers shows just the file name.
                    if (excelDataSource.size() > 1) {
                        llDataListing.setVisibility(View.VISIBLE);
                        llDataPreview.setVisibility(View.VISIBLE);
                        // The clamping changes the fields themselves, so later navigation starts
                        // from these values. For example, a three-row sheet with both indexes at
                        // -1 ends at column 0, row 1 and shows "1/2".
                        if (excelSourceColIndex < 0) excelSourceColIndex = 0;
                        if (excelSourceRowIndex < 1) excelSourceRowIndex = 1;
                        // A data row can be shorter than the header row. When the chosen column is
                        // past its end, the preview is blank instead of reading out of bounds.
                        if (excelSourceColIndex < excelDataSource.get(excelSourceRowIndex).size()) {
                            tvDataPreview.setText(excelDataSource.get(excelSourceRowIndex).get(excelSourceColIndex));
                        } else {
                            tvDataPreview.setText("");
                        }
                        // The column title comes from header row 0 at the same column index.
                        tvDataListingName.setText(excelDataSource.get(0).get(excelSourceColIndex));
                        llJumpPage.setVisibility(View.VISIBLE);
                        // The counter counts data rows only: the current row over the row count
                        // minus the header.
                        tvDataPages.setText(excelSourceRowIndex + "/" + (excelDataSource.size() - 1));

                    } else {
                        llDataListing.setVisibility(View.GONE);
                        llDataPreview.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                    }
                }
            } else {
                // With RFID off, every data-source row is hidden so nothing from the previous mode
                // stays visible.
                llDataSourceSelect.setVisibility(View.GONE);
                llInputContent.setVisibility(View.GONE);
                rlDibian.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                llDataPreview.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
            }
        } else if (machineId == 12) {
            llIsRfid68.setVisibility(View.VISIBLE);
            llIsRfid60.setVisibility(View.GONE);

            // Either RFID option of group 68 enables the same data-source rows. From here the
            // branch repeats the model 11 logic.
            if (rgRfidLabel68.getCheckedRadioButtonId() == R.id.rb_rfid_label682 || rgRfidLabel68.getCheckedRadioButtonId() == R.id.rb_rfid_label683) {

                llDataSourceSelect.setVisibility(View.VISIBLE);
                if (rgDataSourceSelect.getCheckedRadioButtonId() == R.id.rb_data_source_select1) {
                    //内部输入
                    llInputContent.setVisibility(View.VISIBLE);
                    rlDibian.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llDataPreview.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                } else {
                    //外部导入
                    llInputContent.setVisibility(View.GONE);
                    rlDibian.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    tvFileName.setText(excelFileName);
                    // Same header-plus-data check and index clamping as the model 11 branch above.
                    if (excelDataSource.size() > 1) {
                        llDataListing.setVisibility(View.VISIBLE);
                        llDataPreview.setVisibility(View.VISIBLE);
                        if (excelSourceColIndex < 0) excelSourceColIndex = 0;
                        if (excelSourceRowIndex < 1) excelSourceRowIndex = 1;
                        if (excelSourceColIndex < excelDataSource.get(excelSourceRowIndex).size()) {
                            tvDataPreview.setText(excelDataSource.get(excelSourceRowIndex).get(excelSourceColIndex));
                        } else {
                            tvDataPreview.setText("");
                        }
                        tvDataListingName.setText(excelDataSource.get(0).get(excelSourceColIndex));
                        llJumpPage.setVisibility(View.VISIBLE);
                        tvDataPages.setText(excelSourceRowIndex + "/" + (excelDataSource.size() - 1));

                    } else {
                        llDataListing.setVisibility(View.GONE);
                        llDataPreview.setVisibility(View.GONE);
                        llJumpPage.setVisibility(View.GONE);
                    }
                }
            } else {
                // With RFID off for model 12, every dependent row is hidden.
                llDataSourceSelect.setVisibility(View.GONE);
                llInputContent.setVisibility(View.GONE);
                rlDibian.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);
                llDataListing.setVisibility(View.GONE);
                llDataPreview.setVisibility(View.GONE);
                llJumpPage.setVisibility(View.GONE);
            }
        } else {
            // Models other than 11 and 12 have no RFID, so both RFID groups and all dependent rows
            // are hidden.
            llIsRfid60.setVisibility(View.GONE);
            llIsRfid68.setVisibility(View.GONE);
            llDataSourceSelect.setVisibility(View.GONE);
            llInputContent.setVisibility(View.GONE);
            rlDibian.setVisibility(View.GONE);
            llFileName.setVisibility(View.GONE);
            llDataListing.setVisibility(View.GONE);
            llDataPreview.setVisibility(View.GONE);
            llJumpPage.setVisibility(View.GONE);
        }
    }

    /**
     * Snapshot of the size, paper type, cable and tail values loaded for an edited template.
     * newLabel clears consumableIdentification when any of them has changed. It stays null for new
     * templates.
     */
    private ConsumableTemplateAttribute consumableTemplateAttribute;
    /**
     * Read from the intent when editing. It decides through ConsumablesTemplate whether the
     * attribute rows are locked, and it is sent back unchanged unless the snapshot differs.
     */
    private String consumableIdentification;

    /**
     * 初始新建模板或编辑模板
     */
    void initForm() {
        // The list may already hold entries, in which case this call adds one more per model.
        if (listMachineSeries == null) {
            listMachineSeries = new ArrayList<>();
        }
        Intent intent = getIntent();
        //适用型号数据
        listMachine = HistoryDataUtils.getListMachineSeries();
        // The first model is the fallback when no name matches below, so listMachine must contain
        // at least one entry.
        machine = listMachine.get(0);

        // An explicit machineName extra takes priority over the name saved in SharePreUtil.
        String machineName = intent.getStringExtra("machineName");
        if (TextUtils.isEmpty(machineName)) {
            machineName = SharePreUtil.getMachineName();
        }
        // When several names match, the last one wins. Without any match, machine stays at entry 0
        // while machineName is still the text that gets displayed.
        for (int i = 0; i < listMachine.size(); i++) {
            TemplateMachineBeanSave newListBean = new TemplateMachineBeanSave();
            // Machine ids must be numeric strings, because Integer.valueOf throws on anything
            // else.
            newListBean.setId(Integer.valueOf(listMachine.get(i).getMachineId()));
            newListBean.setName(listMachine.get(i).getMachineName());
            listMachineSeries.add(newListBean);
            if (TextUtils.equals(machineName, listMachine.get(i).getMachineName())) {
                machine = listMachine.get(i);
            }

        }
        //判断是新建还是编辑
        type = getIntent().getIntExtra("type", 0);
        // The edit path restores every attribute from the extras that newLabel writes, using the
        // same encodings.
        if (type == 1) {
            //编辑模板
            tvBreakTitle.setText(getString(R.string.template_attribute));
            btnSure.setText(R.string.sure);

            tvMachineType.setText(machineName);
            String templateName = intent.getStringExtra("templateNameString");
            etTemplateName.setText(templateName);
            int width = intent.getIntExtra("templateWidthInt", 0);
            etTemplateWidth.setText(width + "");
            int height = intent.getIntExtra("templateHeightInt", 0);
            etTemplateHeight.setText(height + "");
            int printDirect = intent.getIntExtra("printDirectInt", 0);
            // 0, 1 and 2 map to the 0, 90 and 180 degree buttons, and any other value falls to
            // 270, matching the 0 to 3 values newLabel produces.
            switch (printDirect) {
                case 0:
                    rgPrintingDirection.check(R.id.rb_printing_direction0);
                    break;
                case 1:
                    rgPrintingDirection.check(R.id.rb_printing_direction90);
                    break;
                case 2:
                    rgPrintingDirection.check(R.id.rb_printing_direction180);
                    break;
                default:
                    rgPrintingDirection.check(R.id.rb_printing_direction270);
                    break;
            }
            // Values outside 0 to 3 leave the layout's text in place. newLabel later maps that
            // text back through the same four strings.
            int pageType = intent.getIntExtra("pageTypeInt", 0);
            switch (pageType) {
                case 0: //连续页
                    TXpaperType.setText(R.string.LabelPageGap2);
                    break;
                case 1: //间隙页
                    TXpaperType.setText(R.string.LabelPageGap);
                    break;
                case 2: //黑标页
                    TXpaperType.setText(R.string.LabelPageGap4);
                    break;
                case 3: //切刀模
                    TXpaperType.setText(R.string.LabelPageGap3);
                    break;
            }
            // Only the value 1 turns the cable switch on.
            int isCableLabelInt = intent.getIntExtra("isCableLabelInt", 0);
            rgCableLabel.setChecked(isCableLabelInt == 1);

            // The default of 1 matches newLabel's default tail direction when no button is
            // checked.
            int tailDirectionInt = intent.getIntExtra("tailDirectionInt", 1);
            switch (tailDirectionInt) {
                case 1:
                    rgTailDirection.check(R.id.rb_tail_direction1);
                    break;
                case 2:
                    rgTailDirection.check(R.id.rb_tail_direction2);
                    break;
                case 3:
                    rgTailDirection.check(R.id.rb_tail_direction3);
                    break;
                default:
                    rgTailDirection.check(R.id.rb_tail_direction4);
                    break;
            }

            // Only the whole part is shown, so 12.7 becomes "12".
            double tailLengthDouble = intent.getDoubleExtra("tailLengthDouble", 0);
            etTailLength.setText("" + (int) tailLengthDouble);

            //标签镜像类型
            mirrorLabelType = intent.getIntExtra("mirrorLabelType", 0);
            // Both 0 and 3 check the first mirror button. The field keeps the 3, so newLabel can
            // send 3 back when that button is still checked.
            switch (mirrorLabelType) {
                case 0:
                case 3:
                    rgImageLabel.check(R.id.rb_image_label0);
                    break;
                case 1:
                    rgImageLabel.check(R.id.rb_image_label1);
                    break;
                default:
                    rgImageLabel.check(R.id.rb_image_label2);
                    break;
            }
            //是否是rfid标签
            int isRFID = intent.getIntExtra("isRFID", 0);
            if (isRFID == 1) {
                rgRfidLabel60.check(R.id.rb_rfid_label602);
            } else if (isRFID == 2) {
                rgRfidLabel68.check(R.id.rb_rfid_label682);
            } else if (isRFID == 3) {
                rgRfidLabel68.check(R.id.rb_rfid_label683);
            }
            //数据源选择
            int dataSource = intent.getIntExtra("dataSource", 0);
            // Any positive value selects spreadsheet import.
            if (dataSource > 0) {
                rgDataSourceSelect.check(R.id.rb_data_source_select2);
            }

            //读写标签内容
            tvNow.setText(intent.getStringExtra("rfidContent"));
            //递变量
            tvDibian.setText(intent.getLongExtra("diBian", 0) + "");

            // The restored file name is displayed at once, even if the RFID rows stay hidden.
            excelFileName = intent.getStringExtra("tExcelName");
            tvFileName.setText(excelFileName);
            String tExcelContent = intent.getStringExtra("tExcelContent");
            // The sheet arrives as JSON of a list of string lists and replaces the shared list.
            // When the extra is empty, the shared list keeps its current rows.
            if (!TextUtils.isEmpty(tExcelContent)) {
                excelDataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
                }.getType());
            }
            // Missing indexes come back as -1, which rfidShowControl later clamps to column 0 and
            // row 1.
            excelSourceColIndex = intent.getIntExtra("excelSourceColIndex", -1);
            excelSourceRowIndex = intent.getIntExtra("excelSourceRowIndex", -1);
            offsetX = (float) intent.getDoubleExtra("offsetX", 0);
            offsetY = (float) intent.getDoubleExtra("offsetY", 0);
            consumableIdentification = intent.getStringExtra("consumableIdentification");
            // A locked consumable template hides the size, paper, direction and cable sections
            // through setTemplateEditable.
            if (ConsumablesTemplate.currentTemplateIsLockAttribute(consumableIdentification)) {
                setTemplateEditable(false);
            }else {
                setTemplateEditable(true);
            }
            // Captured from the raw extras before any user edits, for the comparison in newLabel.
            consumableTemplateAttribute = new ConsumableTemplateAttribute(width, height, pageType, isCableLabelInt, tailDirectionInt, tailLengthDouble);
            // The displayed name comes from the intent, while the hints come from the resolved
            // model, which may be entry 0 when no name matched.
            setPaperType(Integer.valueOf(machine.getMachineId()), machineName, machine);

        } else {
            //新模板
            tvMachineType.setText(machineName);
            // setPaperType overwrites the text set just before with the resolved model's own name,
            // unless that name is empty or the model is null.
            setPaperType(Integer.valueOf(machine.getMachineId()), machine.getMachineName(), machine);
            rgPrintingDirection.check(R.id.rb_printing_direction0);
            TXpaperType.setText(R.string.LabelPageGap2);  //连续页
            TXpaperType.setVisibility(View.VISIBLE);
            rgCableLabel.isChecked();

            btnSure.setText(R.string.tabelTile1);
            tvBreakTitle.setText(getString(R.string.new_template));
        }
    }

    /**
     * 导入表格
     */
    void importExcel() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(R.string.my_import_excel));
        strings.add(getString(R.string.qq_import_excel));
        strings.add(getString(R.string.wechat_import_excel));

        new DialogUtils4(getActivity(), strings, new DialogUtils4.OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                switch (position) {
                    case 0:
                        //我的导入
                        Intent intent = new Intent(getActivity(), ExcelListActivity.class);
                        // The list screen is opened with type 1 and reports back under request
                        // code 4444, which onActivityResult handles.
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 4444);
                        break;
                    case 1:
                        //启动qq
                        try {
                            // Opens another installed app by an explicit component. If it is
                            // missing, startActivity throws and the user sees the install prompt
                            // toast. No result is awaited here; onGetResult handles the
                            // spreadsheet import event separately.
                            Intent intent2 = new Intent();
                            ComponentName cn2 = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                            intent2.setComponent(cn2);
                            // An explicit component from another package is started in its own
                            // task.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(getActivity(), getString(R.string.whether_to_install_qq));
                        }
                        break;
                    case 2:
                        //启动微信
                        try {
                            // Same pattern as the previous option, launched as a MAIN/LAUNCHER
                            // entry. A failure shows the matching install prompt.
                            Intent intent1 = new Intent();
                            ComponentName cn1 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent1.setAction(Intent.ACTION_MAIN);
                            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setComponent(cn1);
                            startActivity(intent1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(getActivity(), getString(R.string.whether_to_install_wechat));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 扫描获取条码内容
     */
    void scanGetContent() {
        // Offers three ways to fill tvNow: a barcode scan returning under 1111, speech recognition
        // given tvNow directly, and photo OCR under 2222, whose text is reviewed in another screen
        // and comes back under 3333.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(R.string.scan_it));
        strings.add(getString(R.string.speech_recognition));
        strings.add(getString(R.string.picture_recognition));

        new DialogUtils4(TemplateAttributeActivity.this, strings, new DialogUtils4.OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                switch (position) {
                    case 0:
                        //扫一扫
                        if (CheckDoubleClick.isDoubleClick(v)) {
                            return;
                        }
                        ScanCodeUtils.startScan(getActivity(), 1111);  //打开扫描界面扫描条形码或二维码
                        break;
                    case 1:
                        //语音识别
                        new Speech().setOnVoiceInputListener(getActivity(), tvNow, new Speech.OnSuccessfulRecognition() {
                            @Override
                            public void onSuccessfulRecognition(String voiceString) {

                            }
                        });
                        break;
                    case 2:
                        //图片识别
                        Ocr ocr = new Ocr();
                        // The photo picker result arrives in onActivityResult under 2222 and is
                        // passed to identifyImageContent.
                        ocr.takePhoto(getActivity(), 2222);

                        break;
                }
            }
        });
    }

    /**
     * setIntent is never called, so getIntent, as used in newLabel, keeps returning the intent
     * that first started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * 解析excel表格
     */
    public void setexcel(List<List<String>> excelDataSource, AnalysisExcelCallback excelCallback) {
        String excelpath = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(excelpath)) return;
        NewProgressDialog progressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        progressDialog.show();
        // The upload name is the last path segment, so "/sdcard/Download/a.xlsx" is sent as
        // "a.xlsx".
        String[] split = excelpath.split("/");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharePreUtil.getUserId());
        // Both callbacks dismiss the progress dialog before doing anything else, so it never
        // outlives the request.
        HttpUtil.postFile(getActivity(), params, "/excel", split[split.length - 1], new File(excelpath), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String string) {
                if (progressDialog != null) progressDialog.dismiss();
                AnalysisExcel analysisExcel = gson.fromJson(string, AnalysisExcel.class);
                if (analysisExcel != null && analysisExcel.getData() != null) {
                    // The list is cleared only after a usable reply, so a failed parse keeps the
                    // previous sheet. Clearing and then filling keeps the same list object, which
                    // callers share.
                    excelDataSource.clear();
                    excelDataSource.addAll(analysisExcel.getData());
                    if (excelCallback != null) {
                        excelCallback.analysisSuccess(split[split.length - 1]);
                    }
                } else {
                    if (excelCallback != null) {
                        excelCallback.analysisFailure();
                    }
                }
                LogUtils.i("xxxxxx", string);
            }

            @Override
            public void callBackWhenFail(String error) {
                if (progressDialog != null) progressDialog.dismiss();
                LogUtils.i("xxxxxx", error);
                if (excelCallback != null) {
                    excelCallback.analysisFailure();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request codes this class uses: 1111 for a scan, 2222 for an OCR photo,
        // 3333 for reviewed OCR text and 4444 for a chosen spreadsheet. The result code is not
        // checked; the scan, review and spreadsheet branches only stop when data is null.
        switch (requestCode) {
            case 1111:
                //二维码
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                tvNow.setText(bundle.getString("result"));
                break;
            // The recognized text goes to PictureRecognitionActivity for review. The edited text
            // returns under 3333 as "imageContent".
            case 2222:
                //OCR
                identifyImageContent(data, new MyOnResultListener() {
                    @Override
                    public void onResult(String imageContent) {
                        Intent toPictureRecognitionActivity = new Intent(getActivity(), PictureRecognitionActivity.class);
                        toPictureRecognitionActivity.putExtra("imageContent", imageContent);
                        startActivityForResult(toPictureRecognitionActivity, 3333);
                    }

                    @Override
                    public void onError(OCRError error) {
                        ToastUtils.show(getActivity(), getString(R.string.image_parsing_failed));
                    }
                });
                break;
            case 3333:
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                tvNow.setText(extras.getString("imageContent"));
                break;
            case 4444:
                if (data == null) {
                    return;
                }
                // A newly chosen sheet starts again from column 0 and data row 1 once
                // rfidShowControl clamps these -1 values. This branch reads only the name; the
                // rows shown are whatever excelDataSource holds.
                excelSourceColIndex = -1;
                excelSourceRowIndex = -1;
                excelFileName = data.getStringExtra("name");
                rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
                break;
        }

    }

    void identifyImageContent(Intent data, MyOnResultListener onResultListener) {
        String ocrFilePath = "";
        // Only the first picked image is used. When nothing was picked, no dialog is shown and
        // neither callback runs.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            File file = null;
            // A compressed pick has its output in the compress path, and an uncompressed one only
            // in the original path.
            if (selectList.get(0).isCompressed()) {
                //如果图片经过压缩了,需要取压缩后的。
                file = new File(media.getCompressPath());
            } else {
                //压缩开关未开启，直接取原图path
                file = new File(media.getPath());
            }
            ocrFilePath = String.valueOf(file);
            GeneralBasicParams params = new GeneralBasicParams();
            // Direction detection lets the OCR read photos taken at an angle or rotated.
            params.setDetectDirection(true);

            //通用文字识别
            params.setImageFile(new File(ocrFilePath));
            NewProgressDialog newProgressDialog = new NewProgressDialog(getActivity());
            newProgressDialog.show();
            OCR.getInstance(getActivity()).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    newProgressDialog.dismiss();
                    // Each recognized line is followed by a newline, so lines "A" and "B" give
                    // "A\nB\n".
                    StringBuffer sb = new StringBuffer();
                    for (WordSimple wordSimple : result.getWordList()) {
                        sb.append(wordSimple.getWords());
                        sb.append("\n");
                    }

                    if (onResultListener != null) {
                        onResultListener.onResult(sb.toString());
                    }

                }

                @Override
                public void onError(OCRError error) {
                    newProgressDialog.dismiss();
                    onResultListener.onError(error);
                }
            });

        }
    }

    /**
     * Callback for identifyImageContent: onResult gets the joined text and onError gets the OCR
     * failure.
     */
    interface MyOnResultListener {
        void onResult(String imageContent);

        void onError(OCRError error);
    }

    @OnClick({R.id.iv_back, R.id.paper_type,R.id.iv_add_offset_x,R.id.iv_less_offset_x,R.id.iv_add_offset_y,R.id.iv_less_offset_y, R.id.tv_machine_type, R.id.btn_sure, R.id.iv_scan_get_content, R.id.tv_now, R.id.iv_jian_dibian, R.id.iv_jia_dibian, R.id.tv_dibian, R.id.tv_file_name, R.id.rl_data_listing_name, R.id.iv_begin, R.id.previous, R.id.next, R.id.iv_shadowe})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.paper_type: {
                // Maps the displayed label back to an id with the same strings setPaperType uses;
                // any unmatched text counts as 3.
                int paperId;
                String s = TXpaperType.getText().toString();
                if (s.equals(getResources().getString(R.string.LabelPageGap2))) {
                    paperId = 0;
                } else if (s.equals(getResources().getString(R.string.LabelPageGap))) {
                    paperId = 1;
                } else if (s.equals(getResources().getString(R.string.LabelPageGap4))) {
                    paperId = 2;
                } else {
                    paperId = 3;
                }
                if (paperTypePopup == null) {
                    paperTypePopup = new PaperTypePopup(mContext, paperTypeList, paperId, new PaperTypePopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(String msg) {
                            TXpaperType.setText(msg);
                        }
                    });
                }
                // indexOf returns -1 when the current text is not in this model's list, which is
                // clamped to the first entry.
                paperTypePopup.setSelectedPosition(Math.max(0, paperTypeList.indexOf(s)));
                // The popup is anchored to the paper type text, centered, and given the same width
                // so it lines up underneath.
                new XPopup.Builder(this)
                        .atView(TXpaperType)
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .popupWidth(TXpaperType.getWidth())
                        .asCustom(paperTypePopup)
                        .show();
                break;
            }

            case R.id.tv_machine_type:
                InputUtil.hideKeyboard(view);
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
            case R.id.btn_sure:
                // The model id must parse as an int here. newLabel uses it for the StaticVariable
                // limits and the RFID encoding.
                newLabel(Integer.parseInt(machine.getMachineId()));
                break;
            case R.id.iv_scan_get_content:
                scanGetContent();
                break;
            case R.id.tv_now:
                // The content editor accepts only the characters in "0123456789abcdefABCDEF", that
                // is, hexadecimal digits.
                new TagAttributeInputDialog(this, "", "", -1, "0123456789abcdefABCDEF", tvNow.getText().toString(), -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String str) {
                        tvNow.setText(str);
                    }
                });
                break;
            case R.id.iv_shadowe:
                // Jumps to the last data row; a five-row sheet moves to row 4. The first-page
                // button below jumps to row 1, the first row after the headers.
                excelSourceRowIndex = excelDataSource.size() - 1;
                rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
                break;
            case R.id.iv_begin:
                excelSourceRowIndex = 1;
                rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
                break;
            case R.id.previous:
                // Previous and next keep the row within 1 to size-1, so the header row is never
                // shown as data.
                if (excelSourceRowIndex > 1) {
                    excelSourceRowIndex = excelSourceRowIndex - 1;
                    rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
                }
                break;
            case R.id.next:
                if (excelSourceRowIndex < excelDataSource.size() - 1) {
                    excelSourceRowIndex = excelSourceRowIndex + 1;
                    rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
                }
                break;
            case R.id.iv_jian_dibian: {
                // Decreasing stops at 0, and an empty field becomes "0".
                String s = tvDibian.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    Long aLong = Long.valueOf(s);
                    Long l;
                    if (aLong > 0) {
                        l = Long.valueOf(aLong - 1);
                    } else {
                        l = Long.valueOf(0);
                    }
                    tvDibian.setText(String.valueOf(l));
                } else {
                    tvDibian.setText("0");
                }
                break;
            }
            case R.id.iv_jia_dibian: {
                String s = tvDibian.getText().toString();
                // An empty field becomes "0" rather than 1; otherwise the value grows by one.
                if (!TextUtils.isEmpty(s)) {
                    Long aLong = Long.valueOf(s);
                    tvDibian.setText(String.valueOf((aLong + 1)));
                } else {
                    tvDibian.setText("0");
                }
                break;
            }
            case R.id.tv_dibian:
                // Confirming an empty entry stores "0", so the field always holds a number for
                // newLabel.
                new TagAttributeInputDialog(getActivity(), getString(R.string.recursive_variable), getString(R.string.please_enter_variable), 2, tvDibian.getText().toString(), 9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            tvDibian.setText(str);
                        } else {
                            tvDibian.setText("0");
                        }

                    }
                });
                break;
            case R.id.tv_file_name:
                importExcel();
                break;
            case R.id.rl_data_listing_name:
                // With no column chosen yet, the picker preselects column 0. An empty sheet has no
                // header row to list, so nothing opens.
                int tmpColIndex = excelSourceColIndex;
                if (tmpColIndex < 0) tmpColIndex = 0;
                if (excelDataSource.size() == 0) return;
                new RadioUtilDialog(getActivity(), getString(R.string.Data_listing2), tmpColIndex, excelDataSource.get(0), new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int select) {
                        // Choosing a column restarts the preview at the first data row.
                        excelSourceRowIndex = 1;
                        excelSourceColIndex = select;
                        rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
                    }
                }).show();
                break;
            case R.id.iv_less_offset_x:
                // Valid text in the field is taken as the starting value; otherwise the last
                // stored offset is used. The same pattern applies to all four offset buttons.
                if(!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
                    offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(),false);
                }
                offsetX-=0.25;
                // The value is limited to 20 in either direction: 19.9 plus 0.25 gives 20.15,
                // which is clamped to 20 and shown as "20.0".
                if(offsetX < - 20){
                    offsetX = - 20 ;
                }
                tvOffsetX.setText(String.valueOf(offsetX));
                break;
            case R.id.iv_add_offset_x:
                if(!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
                    offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(),false);
                }
                offsetX+=0.25;
                if(offsetX > 20){
                    offsetX = 20 ;
                }
                tvOffsetX.setText(String.valueOf(offsetX));
                break;
            case R.id.iv_less_offset_y:
                if(!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
                    offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(),false);
                }
                offsetY-=0.25;
                if(offsetY < - 20){
                    offsetY = - 20 ;
                }
                tvOffsetY.setText(String.valueOf(offsetY));
                break;
            case R.id.iv_add_offset_y:
                if(!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
                    offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(),false);
                }
                offsetY+=0.25;
                if(offsetY > 20){
                    offsetY = 20 ;
                }
                tvOffsetY.setText(String.valueOf(offsetY));
                break;
        }
    }


    /**
     * Returns machine whenever it is set. Callers immediately parse its id with Integer.valueOf.
     */
    MachineSeries getSelectedMachin() {
        if (machine == null) {
            for (int i = 0; i < listMachine.size(); i++) {
                MachineSeries item = listMachine.get(i);
                if (TextUtils.equals(item.getMachineId(), machine.getMachineId())) {
                    return item;
                }
            }
        } else {
            return machine;
        }
        return null;
    }

    /**
     * Encoded mirror choice: button label0 gives 0, or 3 when the loaded template had 3; label1
     * gives 1; and label2 gives 2.
     */
    private int mirrorLabelType;

    /**
     * Validates and collects the form, then sends it on. Each failed check shows a toast and
     * returns without leaving the screen.
     */
    void newLabel(int machineId) {
        // The typed offsets override the stored ones only when they parse as valid floats.
        if(!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
            offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(),false);
        }
        if(!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
            offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(),false);
        }
        String templateName = etTemplateName.getText().toString();
        String strWidth = etTemplateWidth.getText().toString();
        String strHeight = etTemplateHeight.getText().toString();
        // On 200 line series models the spinner height replaces whatever the hidden height field
        // holds.
        if (AppUtil.Is200LineSeries()){
            strHeight = e210Height;
        }
        // An empty name falls back to the localized new-file name.
        if (TextUtils.isEmpty(templateName)) {
            templateName = getString(R.string.new_file);  //新建文件
        }
        // 只限制标签的高度和宽度，设计的时候可以随便设计，只是提示超出可打印区域
        try {
            // The first range check uses the ModelBase limits for the model id. An empty size
            // falls back to that model's default, and text that is not a number throws into the
            // catch below, which shows the same toast.
            ModelBase modelBase = StaticVariable.getModelBase(machineId);
            if (TextUtils.isEmpty(strWidth)) strWidth = "" + modelBase.getDefaultWidth();
            if (TextUtils.isEmpty(strHeight)) strHeight = "" + modelBase.getDefaultHeight();

            if (Integer.parseInt(strWidth) < modelBase.getMinWidth() || Integer.parseInt(strWidth) > modelBase.getMaxWidth()) {
                ToastUtils.show(mContext, getString(R.string.the_template_height_or_width_is_error_));
                return;
            }
            if (Integer.parseInt(strHeight) < modelBase.getMinHeight() || Integer.parseInt(strHeight) > modelBase.getMaxHeight()) {
                ToastUtils.show(mContext,  getString(R.string.the_template_height_or_width_is_error_));
                return;
            }
            // 系列5最小宽高10
            boolean belowMinimumSize = false;
            // Minimum sizes: models whose Bluetooth name contains "210E" need a width of at least
            // 24 and a height of at least 6; series 5 and all others need at least 10 by 10. For
            // example, 30 by 8 passes for "210E" and fails elsewhere.
            if (modelBase.getSeriesId() == 5) {
                belowMinimumSize = Integer.valueOf(strWidth) < 10 || Integer.valueOf(strHeight) < 10;
                //兼容210E
            }else if (modelBase.getBluetoothName().contains("210E")){
                belowMinimumSize = Integer.valueOf(strWidth) < 24 || Integer.valueOf(strHeight) < 6;
            } else {
                belowMinimumSize = Integer.valueOf(strWidth) < 10 || Integer.valueOf(strHeight) < 10;
            }
            if (belowMinimumSize) {
                ToastUtils.show(mContext,  getString(R.string.the_template_height_or_width_is_error));
                return;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "newLabel e:" + e);
            e.printStackTrace();
            ToastUtils.show(mContext, getString(R.string.the_template_height_or_width_is_error_));
            return;
        }
        // A second range check uses the MachineSeries limits with decimals cut off. The message
        // replaces the literal "10" and "999" in its template with the model's raw limit strings,
        // so a minimum of "15.0" is shown as "15.0".
        int width = Integer.valueOf(strWidth);
        int height = Integer.valueOf(strHeight);
        MachineSeries selectedModel = getSelectedMachin();
        if (width < Double.valueOf(selectedModel.getMinWidth()).intValue() || width > Double.valueOf(selectedModel.getMaxWidth()).intValue()) {
            ToastUtils.show(TemplateAttributeActivity.this, getString(R.string.new_width_tv).replace("10", selectedModel.getMinWidth() + "").replace("999", selectedModel.getMaxWidth() + ""));
            return;
        }
        if (height < Double.valueOf(selectedModel.getMinHeight()).intValue() || height > Double.valueOf(selectedModel.getMaxHeight()).intValue()) {
            ToastUtils.show(TemplateAttributeActivity.this, getString(R.string.new_height_tv).replace("10", selectedModel.getMinHeight() + "").replace("999", selectedModel.getMaxHeight() + ""));
            return;
        }
        // Encodes the checked direction as 0 to 3, the same encoding initForm restores.
        int printDirect = 0;
        switch (rgPrintingDirection.getCheckedRadioButtonId()) {
            case R.id.rb_printing_direction0:
                printDirect = 0;
                break;
            case R.id.rb_printing_direction90:
                printDirect = 1;
                break;
            case R.id.rb_printing_direction180:
                printDirect = 2;
                break;
            case R.id.rb_printing_direction270:
                printDirect = 3;
                break;
        }


        // The paper type is recovered from the displayed text, and any text that is not one of the
        // other three labels becomes 2. The choice is also saved under "paperType" in
        // SharePreUtil.
        int pageType = 0;
        if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap))) {
            //间隙页
            pageType = 1;
            SharePreUtil.setInt("paperType", 1);
        } else if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap3))) {
            //切刀模
            pageType = 3;
            SharePreUtil.setInt("paperType", 3);
        } else if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2))) {
            //连续页
            pageType = 0;
            SharePreUtil.setInt("paperType", 0);
        } else {
            //黑标页
            pageType = 2;
            SharePreUtil.setInt("paperType", 2);
        }
        switch (rgImageLabel.getCheckedRadioButtonId()) {
            case R.id.rb_image_label0:
                // 3 is kept only when the first button is still checked, so editing a template
                // with 3 and leaving this choice alone sends 3 back.
                if (mirrorLabelType == 3) {
                    mirrorLabelType = 3;
                } else {
                    mirrorLabelType = 0;
                }
                break;
            case R.id.rb_image_label1:
                mirrorLabelType = 1;
                break;
            case R.id.rb_image_label2:
                mirrorLabelType = 2;
                break;
        }

        boolean cableLabelSelected = rgCableLabel.isChecked();
        int isCack = cableLabelSelected ? 1 : 0;  //是否是线缆标签isCack   1是
        double tailLength = 0;
        String tailLengthStr = etTailLength.getText().toString();
        // Tail length is required and must lie between 1 and 99 only for cable labels. Otherwise 0
        // is sent, whatever the field contains.
        if (isCack == 1) {
            if (TextUtils.isEmpty(tailLengthStr)) {
                ToastUtils.show(this, getString(R.string.Tail_length_cannot_empty));
                return;
            } else {
                tailLength = Double.valueOf(tailLengthStr);
                if (tailLength < 1 || tailLength > 99) {
                    ToastUtils.show(this, getString(R.string.please_enter_a_value_of));
                    return;
                }
            }
        }
        // Defaults to 1 when no tail direction button is checked.
        int tailDirection = 1;//右
        switch (rgTailDirection.getCheckedRadioButtonId()) {
            case R.id.rb_tail_direction1:
                tailDirection = 1;//右
                break;
            case R.id.rb_tail_direction2:
                tailDirection = 2;//左
                break;
            case R.id.rb_tail_direction3:
                tailDirection = 3;//上
                break;
            case R.id.rb_tail_direction4:
                tailDirection = 4;//下
                break;
        }

        // 0 means internal input and 1 means spreadsheet import. With neither button checked, 0 is
        // sent.
        int dataSource = 0;
        if (rgDataSourceSelect.getCheckedRadioButtonId() == R.id.rb_data_source_select1) {
            //内部输入
            dataSource = 0;
        } else if (rgDataSourceSelect.getCheckedRadioButtonId() == R.id.rb_data_source_select2) {
            //外部输入（表格导入
            dataSource = 1;
        }
        String rfidContent = tvNow.getText().toString();
        // The increment value starts at 0 when the field is empty.
        long diBian = 0;
        String tvDibianString = tvDibian.getText().toString();
        if (!TextUtils.isEmpty(tvDibianString)) {
            diBian = Long.valueOf(tvDibianString);
        }

        // Changing any consumable-defined attribute drops the identification. For example,
        // changing the width from 50 to 60 sends null under "consumableIdentification".
        if (consumableTemplateAttribute != null && consumableTemplateAttribute.isChanged(width, height, pageType, isCack, tailDirection, tailLength)) {
            consumableIdentification = null;
        }
        // The outgoing model list holds only the currently selected model.
        List<TemplateMachineBeanSave> list = new ArrayList<>();
        TemplateMachineBeanSave newListBean = new TemplateMachineBeanSave();
        newListBean.setId(Integer.valueOf(machine.getMachineId()));
        newListBean.setName(machine.getMachineName());
        list.add(newListBean);

        // Reuses the launching intent, so its existing extras travel on and the bundle overwrites
        // any matching keys.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("ClassificationName", getIntent().getStringExtra("ClassificationName"));
        bundle.putString("templateNameString", templateName); //模板名称
        bundle.putInt("templateWidthInt", width); //模板宽度
        bundle.putInt("templateHeightInt", height); //模板高度
        bundle.putInt("printDirectInt", printDirect); // 打印方向
        bundle.putInt("pageTypeInt", pageType); //0连续页,1:间隙页,2:黑标页
        bundle.putInt("isCableLabelInt", isCack);  //是否是线缆标签
        bundle.putInt("tailDirectionInt", tailDirection);//1:右 ,2:左,3:上,4:下
        bundle.putDouble("tailLengthDouble", tailLength);
        bundle.putInt("mirrorLabelType", mirrorLabelType);
        // 1 means model 11 with its RFID option; 2 and 3 mean the two model-12 options; 0 means no
        // RFID. initForm decodes the same values.
        int isRFID = 0;
        if (machineId == 11 && rgRfidLabel60.getCheckedRadioButtonId() == R.id.rb_rfid_label602) {
            isRFID = 1;
        } else if (machineId == 12 && rgRfidLabel68.getCheckedRadioButtonId() == R.id.rb_rfid_label682) {
            isRFID = 2;
        } else if (machineId == 12 && rgRfidLabel68.getCheckedRadioButtonId() == R.id.rb_rfid_label683) {
            isRFID = 3;
        }
        bundle.putInt("isRFID", isRFID);
        bundle.putInt("dataSource", dataSource);
        bundle.putString("rfidContent", rfidContent);
        bundle.putDouble("diBian", diBian);

        bundle.putString("tExcelName", excelFileName);
        // The sheet goes out as JSON, both as an extra and in NewActivity's static field, so
        // clearing the shared list later does not affect either copy.
        bundle.putString("tExcelContent", gson.toJson(excelDataSource));
        NewActivity.tExcelContent =  gson.toJson(excelDataSource);

        bundle.putInt("excelSourceColIndex", excelSourceColIndex);
        bundle.putInt("excelSourceRowIndex", excelSourceRowIndex);
        bundle.putDouble("offsetX",offsetX);
        bundle.putDouble("offsetY",offsetY);
        bundle.putBoolean("isShowPrintPage", false);
        //适用型号
        bundle.putString("machineName", tvMachineType.getText().toString().trim());
        bundle.putSerializable("listSeries", (Serializable) list); //一种模板型号的数据
        bundle.putInt("type", 1);
        bundle.putString("consumableIdentification", consumableIdentification);
        intent.putExtras(bundle);
        // When editing, the intent is returned as the result and this screen finishes. When
        // creating, NewActivity is started and this activity is not finished.
        if (type == 1) {
            //编辑模板
            setResult(RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            //新建模板
            intent.setClass(this, NewActivity.class);
            startActivity(intent);
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        // Acts only on the import event with a non-empty result, and only when
        // FinishActivityManager.inLastSection reports this class.
        if (eventMessage.type != "IMPORT_EXCEL_FROM_QQ_WECHAT") return;
        if (TextUtils.isEmpty(eventMessage.result)) return;
        if (!FinishActivityManager.getManager().inLastSection(TemplateAttributeActivity.class))
            return;
        // Parses the file at the path saved in SharePreUtil rather than eventMessage.result, and
        // refills the shared list. A failed parse changes nothing on screen.
        setexcel(excelDataSource, new AnalysisExcelCallback() {
            @Override
            public void analysisSuccess(String excelFileName) {
                // A new sheet resets the cursor, so rfidShowControl starts again at column 0 and
                // data row 1.
                excelSourceColIndex = -1;
                excelSourceRowIndex = -1;
                TemplateAttributeActivity.this.excelFileName = excelFileName;
                rfidShowControl(Integer.valueOf(getSelectedMachin().getMachineId()));
            }

            @Override
            public void analysisFailure() {

            }
        });
    }

    private void setTemplateEditable(boolean editable) {
        // A locked template hides the paper type, width, height, direction and cable sections. The
        // free height row stays hidden on 200 line series models even when the template is
        // editable.
        llPaperType.setVisibility(editable?View.VISIBLE:View.GONE);
        llTemplateWidth.setVisibility(editable?View.VISIBLE:View.GONE);
        height_tv_ll.setVisibility(editable && !AppUtil.Is200LineSeries()?View.VISIBLE:View.GONE);
        llPrintDirection.setVisibility(editable?View.VISIBLE:View.GONE);
        llCable.setVisibility(editable?View.VISIBLE:View.GONE);
        // Once the sections below it are hidden, the name card switches to the fully rounded
        // background.
        if (editable) {
            llTemplateName.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
        } else {
            llTemplateName.setBackgroundResource(R.drawable.bg_round_10);
        }
    }
    @BindView(R.id.rl_template_name)
    RelativeLayout llTemplateName;
    @BindView(R.id.ll_template_width)
    RelativeLayout llTemplateWidth;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus, so import events stop reaching
        // onGetResult.
        EventBus.getDefault().unregister(this);
        // The list is static, so it is emptied here to keep the next instance from showing this
        // sheet.
        excelDataSource.clear();
    }
}
