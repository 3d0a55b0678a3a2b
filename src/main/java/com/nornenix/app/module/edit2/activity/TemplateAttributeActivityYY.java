/*
 * Collects a label template's attributes and passes them on to the label editor: name, machine
 * model, width, height, paper type, width mode, alignment, blank area and left/right blank.
 * initForm fills the form from the launching intent, either from an existing template (type 1) or
 * with defaults for a new one. updateView then shows or hides rows for the chosen paper type, and
 * isContinuous keeps the width field in step with the width-mode radio. newLabel checks the sizes
 * against the selected model's limits and packs the values into the same intent. For type 1 it
 * returns that intent as the result; otherwise it starts NewActivityYY.
 */
package com.nornenix.app.module.edit2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.ConsumablesTemplate;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.PaperTypePopup;
import com.nornenix.app.dialog.RadioUtilDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.bean.ConsumableTemplateAttribute;
import com.nornenix.app.system.AppConst;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.InputUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.XEditText;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:模板属性界面----标签属性
 */
public class TemplateAttributeActivityYY extends BaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;//标题
    @BindView(R.id.llLeftRightBlank)
    LinearLayout llLeftRightBlank;
    @BindView(R.id.rl_template_name)
    RelativeLayout llTemplateName;//模板名字父布局
    @BindView(R.id.et_template_name)
    XEditText etTemplateName;//模板名字编辑
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;//机型
    @BindView(R.id.ll_template_width)
    RelativeLayout llTemplateWidth;//模板宽度父布局
    @BindView(R.id.et_template_width)
    EditText etTemplateWidth;//模板宽度编辑
    @BindView(R.id.ll_template_height)
    RelativeLayout llTemplateHeight;//模板高度父布局
    @BindView(R.id.et_template_height)
    EditText etTemplateHeight;//模板高度编辑
    @BindView(R.id.paper_type)
    TextView TXpaperType;//纸张类型
    @BindView(R.id.btn_sure)
    Button btnSure;//确定

    @BindView(R.id.rb_set_template_width_automatic)
    RadioButton rbWidthAutomatic;
    @BindView(R.id.rb_blank_normal)
    RadioButton rbBlankNomal;
    @BindView(R.id.rg_width_mode)
    RadioGroup rgWidthMode;//标签模式
    @BindView(R.id.rl_paper_type)
    RelativeLayout rlPaperType;//纸张类型父布局
    @BindView(R.id.rl_width_mode)
    RelativeLayout rlWidthMode;//标签模式父布局
    @BindView(R.id.rl_blank_area)
    RelativeLayout rlBlankArea;//空白区域父布局
    @BindView(R.id.rg_blank_area)
    RadioGroup rgBlankArea;//radio按钮父布局
    @BindView(R.id.tv_label_blank)
    TextView tvLabelBlank;
    @BindView(R.id.jia_blank)
    ImageView jia_blank;
    @BindView(R.id.jian_blank)
    ImageView jian_blank;
    @BindView(R.id.rg_align)
    RadioGroup rgAlign;//横向对齐模式
    public String excelFileName;
    /**
     * Holds a machine id for StaticVariable.getModelBase, not a position in listMachine. The
     * initial 1 is replaced in initForm before any lookup.
     */
    private int currentIndex = 1;
    private RadioUtilDialog radioUtilDialog;//弹出框
    /**
     * Snapshot of the incoming width, height and page type, built only in the type 1 branch. For
     * new templates it stays null, so newLabel never clears consumableIdentification for them.
     */
    private ConsumableTemplateAttribute consumableTemplateAttribute;
    /**
     * Only the value 1 selects the edit-existing flow; any other value, including the default 0,
     * takes the new-template flow.
     */
    private int type;//1是单个标签修改属性
    /**
     * Taken from the intent after both branches of initForm. It decides whether the form is
     * locked, and newLabel passes it on or sets it to null.
     */
    private String consumableIdentification;

    /**
     * Field:打印方向
     */
    private int printDirectInt;

    /**
     * Static, so it outlives this activity. When a type 1 form gets no content, newLabel sends
     * whatever list an earlier form left here.
     */
    public static List<List<String>> excelDataSource = new ArrayList<>();
    /**
     * Filled in initForm and replaced by an empty list when the database returns null, so the name
     * loops here never see null.
     */
    List<MachineSeries> listMachine;
    MachineSeries machineSeries;

    private PaperTypePopup paperTypePopup;

    /**
     * Display strings in the order the model's id string lists them. The paper-type popup uses
     * positions in this list.
     */
    private List<String> paperTypeList = new ArrayList<>();//纸张类型列表
    private static final String TAG = "taayy";
    private boolean continuous;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template_attribute_yy;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_template_attribute;
    }

    @Override
    protected void initViews() {
        // Read before anything else. Only 1 makes a model change in the model dialog reload the
        // paper types.
        action = getIntent().getIntExtra("action",0);

        // RadioGroup fires this only when the checked id actually changes, which is why initForm
        // also calls isContinuous directly.
        rgWidthMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isContinuous();
            }
        });

        rgBlankArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateView();
            }
        });

        StringUtils.etFilterEmojAndSpace(etTemplateName, this);


//U10/U20机型显示左右空白设置，其他不显示
        if(StaticVariable.isU10OrU20()){
            llLeftRightBlank.setVisibility(View.VISIBLE);
        }else{
            llLeftRightBlank.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the width-mode radio onto the width row and fixedLength: fixed (1) enables editing,
     * automatic (0) greys the row out. If neither button is checked, nothing changes.
     */
    public void isContinuous(){
        if(rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_fixed){
            llTemplateWidth.setClickable(true);
            llTemplateWidth.setAlpha(1f);
            etTemplateWidth.setEnabled(true);
            fixedLength = 1;
        }else if(rgWidthMode.getCheckedRadioButtonId() ==R.id.rb_set_template_width_automatic){
            llTemplateWidth.setClickable(false);
            llTemplateWidth.setAlpha(0.5f);
            etTemplateWidth.setEnabled(false);
            fixedLength = 0;
        }
    }
//通过是否选中间隙纸来实现点击效果
    private void updateView() {
        // The choice rests only on the displayed text. Gap2 and Gap4 (ids 0 and 2) take the first
        // branch; any other text, including the id-1 type, takes the second.
        if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2)) || TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap4))) {
            // Example: a template with fixedLength 0 shown on Gap2 paper. Checking the fixed
            // button fires isContinuous, which sets fixedLength to 1, and the next two lines put
            // the 0 back.
            int savedFixedLength = fixedLength;
            rgWidthMode.check(R.id.rb_set_template_width_fixed);
            fixedLength = savedFixedLength;
            llTemplateWidth.setClickable(true);
            llTemplateWidth.setAlpha(1f);
            etTemplateWidth.setEnabled(true);
            rlPaperType.setBackgroundResource(R.drawable.bg_round_10);
            llTemplateWidth.setBackgroundResource(R.color.white);
            llTemplateHeight.setVisibility(View.VISIBLE);
            rlWidthMode.setVisibility(View.GONE);
            rlBlankArea.setVisibility(View.GONE);
            setEditTextLimit();
        } else {
            // The gap-paper branch checks the fixed button, and that change fires isContinuous,
            // but the branch keeps fixedLength. Switching back from a gap type therefore shows
            // the mode the template had.
            rgWidthMode.check(fixedLength==0?R.id.rb_set_template_width_automatic : R.id.rb_set_template_width_fixed);
            rlPaperType.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
            llTemplateHeight.setVisibility(View.GONE);
            llTemplateWidth.setBackgroundResource(R.drawable.bg_white_bottom_fillet_10);
            rlWidthMode.setVisibility(View.VISIBLE);
            rlBlankArea.setVisibility(View.VISIBLE);
            setEditTextLimit();
        }
    }

    @Override
    protected void initData() {
        // initForm must run first: it loads listMachine and sets the model text that
        // initApplicableModels reads.
        initForm();
        initApplicableModels();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", this.className);
    }

    private void initApplicableModels() {
        final List<String> list = new ArrayList<>();
        int currentlyIndex = 0;
        // currentlyIndex is a list position and only preselects the dialog row. When names repeat,
        // the last match wins.
        for (int i = 0; i < listMachine.size(); i++) {
            if (listMachine.get(i).getMachineName().equals(tvMachineType.getText())) {
                currentlyIndex = i;
            }
            list.add(listMachine.get(i).getMachineName());
        }
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.applicable_model), currentlyIndex, list, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {
                LogUtils.i(TAG, "options:" + options1);
                // The chosen name is looked up again to get its machine id, so currentIndex stays
                // an id rather than a list position.
                ModelBase modelBase = StaticVariable.getModelBase(list.get(options1));
                int index = modelBase.getMachineId();
                tvMachineType.setText(modelBase.getMachineName());
                LogUtils.i(TAG, "index:" + index);
                currentIndex = index;
                setEditTextLimit();
                // Without netFlag and action 1, paperTypeList keeps the previous model's types
                // after a model change.
                if(AppConst.netFlag){
                    if(action == 1) {
                        setPaperType(currentIndex, true);
                    }
                }
            }
        });
        // Sets the size hints for the model chosen in initForm before the user opens the dialog.
        setEditTextLimit();
    }

    /**
     * Turns the model's paper id string into display strings in paperTypeList. When display is
     * true, it also sets the shown type, preferring id 0, then 1, then falling back to Gap4.
     */
    private void setPaperType(int index, boolean display) {
        paperTypeList.clear();
        ModelBase box = StaticVariable.getModelBase(index);
        String paperList = box.getPaperType();
        // A blank value or the literal text "null" from getPaperType falls back to the model's
        // paperList field.
        if (TextUtils.isEmpty(paperList) || paperList.trim().equals("null")) {
            paperList = box.paperList;
        }
        if (!TextUtils.isEmpty(paperList)&&!paperList.trim().equals("null")) {
            // Example: "[0,2]" becomes "0,2", then tokens "0" and "2", giving [Gap2, Gap4]. With
            // display set, the shown type is Gap2.
            paperList = paperList.replaceAll("\\[", "").replaceAll("]", "");
            String[] paperArray = paperList.split(",");
            if (paperArray.length > 0) {
                for (int i = 0; i < paperArray.length; i++) {
                    // Tokens must match exactly; any other token, for example one with a space, is
                    // skipped.
                    switch (paperArray[i]) {
                        case "0":
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap2));
                            break;
                        case "1":
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap));
                            break;
                        case "2":
                            paperTypeList.add(getResources().getString(R.string.LabelPageGap4));
                            break;
                    }
                }
                if (display) {
                    // contains checks the whole joined string, not single tokens.
                    if (paperList.contains("0")) {
                        TXpaperType.setText(R.string.LabelPageGap2);
                    } else if (paperList.contains("1")) {
                        TXpaperType.setText(R.string.LabelPageGap);
                    } else {
                        TXpaperType.setText(R.string.LabelPageGap4);
                    }
                }
            }
        }

    }

    /**
     * Each hint reads default(min-max) for the current model and changes no entered text.
     */
    void setEditTextLimit() {
        ModelBase box = getModelBase();
        etTemplateWidth.setHint("" + box.getDefaultWidth() + "(" + box.getMinWidth() + "-" + box.getMaxWidth() + ")");
        etTemplateHeight.setHint("" + box.getDefaultHeight() + "(" + box.getMinHeight() + "-" + box.getMaxHeight() + ")");
    }

    ModelBase getModelBase() {
        return StaticVariable.getModelBase(currentIndex);
    }

//初始化表单数据
    void initForm() {
//获取从模板详情中传来的值
        Intent intent = getIntent();
        // The two branches below differ only in how the fields are first filled. Both then run the
        // shared paper-type, layout and lock steps.
        type = intent.getIntExtra("type", 0);
        listMachine = SqliteHelper.getSeriesIdListMachineSeries();
        if (listMachine == null) {
            listMachine = new ArrayList<>();
        }
        // The first row for the stored machine id gives the starting currentIndex; each branch may
        // then replace it by matching on the machine name.
        machineSeries = SqliteHelper.getMachineId(Integer.valueOf(SharePreUtil.getMachineId())).get(0);
        currentIndex = Integer.valueOf(machineSeries.getMachineId());
//如果是从模板详情传来的
        if (type == 1) {//1是单个标签修改属性
            tvBreakTitle.setText(getString(R.string.template_attribute));
            btnSure.setText(R.string.sure);
            String machineName =intent.getStringExtra("machineName");
            // With no name passed, the stored machine name is shown and currentIndex stays the one
            // from the stored machine id.
            if(TextUtils.isEmpty(machineName)){
                tvMachineType.setText(SharePreUtil.getMachineName());
            }else{
                tvMachineType.setText(machineName);
                for (int i = 0; i < listMachine.size(); i++) {
                    if (machineName.equals(listMachine.get(i).getMachineName())) {
                        currentIndex = Integer.valueOf(listMachine.get(i).getMachineId());
                    }
                }
            }

            String templateNameString = intent.getStringExtra("templateNameString");

            // The old name goes in as a hint, not as text. If the field is left empty, newLabel
            // uses R.string.new_file instead.
            etTemplateName.setHint(templateNameString);

            float templateWidthInt = intent.getFloatExtra("templateWidthInt", 0);
            // Width keeps its fraction but height is truncated by the cast. For 50.6 the width
            // shows "50.6" and the height shows "50".
            etTemplateWidth.setText(templateWidthInt == (int) templateWidthInt ? "" + (int) templateWidthInt : "" + templateWidthInt);

            float templateHeightInt = intent.getFloatExtra("templateHeightInt", 0);
            etTemplateHeight.setText(""+(int)templateHeightInt);

            printDirectInt = intent.getIntExtra("printDirectInt", 0);

            int pageTypeInt = intent.getIntExtra("pageTypeInt", 0);
            // This local type holds a string resource id and hides the type field only inside this
            // block. Page type 0 maps to Gap2, 1 to Gap, and anything else to Gap4.
            int type = pageTypeInt == 0 ? R.string.LabelPageGap2 : pageTypeInt == 1 ? R.string.LabelPageGap : R.string.LabelPageGap4;
            TXpaperType.setText(type);

            fixedLength = intent.getIntExtra("fixedLength", 0);
            rgWidthMode.check(fixedLength==0?R.id.rb_set_template_width_automatic:R.id.rb_set_template_width_fixed);

            // Called directly because check() fires no listener when the button is already
            // checked, and the width row would then keep its layout state.
            isContinuous();


            int alignment = intent.getIntExtra("alignment", 0);
            // Alignment 0 is left, 1 is centre, and any other value is right; newLabel maps back
            // the same way.
            rgAlign.check(alignment == 0 ? R.id.rb_align_left : alignment == 1 ? R.id.rb_align_center : R.id.rb_align_right);

            int blankArea = intent.getIntExtra("blankArea", 0);
            excelFileName = intent.getStringExtra("tExcelName");
            String tExcelContent = intent.getStringExtra("tExcelContent");
            if (!TextUtils.isEmpty(tExcelContent)) {
                // excelDataSource is static, so it is only replaced when content arrives. Only
                // this attribute form sends it on; a new-template form sends an empty list.
                excelDataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
                }.getType());
            }
            // Blank area 1 is less, 3 is many, and anything else is normal. newLabel encodes
            // normal as 2.
            rgBlankArea.check(blankArea == 1 ? R.id.rb_blank_less : blankArea == 3 ? R.id.rb_blank_many : R.id.rb_blank_normal);
            // Defaults to 1, which shows as "1.0". The plus and minus buttons step from this
            // value.
            float leftRightBlank = intent.getFloatExtra("leftRightBlank", 1);
            tvLabelBlank.setText(leftRightBlank+"");
            // Width and height are truncated here, and newLabel truncates the same way when it
            // calls isChanged.
            consumableTemplateAttribute = new ConsumableTemplateAttribute((int) templateWidthInt, (int) templateHeightInt, pageTypeInt);
        }  else {
//如果是点击空白模板传来的
            tvBreakTitle.setText(getString(R.string.new_template));
            btnSure.setText(R.string.tabelTile1);
            final String machineName = SharePreUtil.getMachineName();
            tvMachineType.setText(machineName);
            // The last model whose name matches the stored name sets machineSeries and
            // currentIndex.
            for (int i = 0; i < listMachine.size(); i++) {
                if (machineName.equals(listMachine.get(i).getMachineName())) {
                    machineSeries = listMachine.get(i);
                    currentIndex = Integer.valueOf(machineSeries.getMachineId());
                }
            }
        }
        // Fills paperTypeList without changing the shown type; updateView then lays out rows for
        // that type.
        setPaperType(currentIndex, false);
        updateView();
        consumableIdentification = intent.getStringExtra("consumableIdentification");
        // Runs after updateView because setTemplateEditable keeps the height row visible only if
        // updateView left it visible.
        boolean locked = ConsumablesTemplate.currentTemplateIsLockAttribute(consumableIdentification);
        if (locked) {
            setTemplateEditable(false);
        } else {
            setTemplateEditable(true);
        }
    }

    /**
     * 1 means fixed width and 0 automatic. isContinuous and initForm write it; updateView reads
     * it. newLabel uses its own local instead.
     */
    int fixedLength = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_sure, R.id.iv_back, R.id.tv_machine_type, R.id.view_focus, R.id.paper_type,R.id.jia_blank,R.id.jian_blank})
    public void onViewClicked(View view) {
        // Read on every click, though only the two blank-step buttons use it.
        String daui = tvLabelBlank.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.view_focus:
                InputUtil.hideKeyboard(view);
                break;
            case R.id.tv_machine_type:
                InputUtil.hideKeyboard(view);
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
            case R.id.paper_type:
                // If the shown text is not in the list, indexOf gives -1 and the popup preselects
                // the first entry.
                int selectedIndex = Math.max(0, paperTypeList.indexOf(TXpaperType.getText().toString()));

                    // Built anew on each click with the current list. A pick sets the text and
                    // runs updateView to re-lay out the rows.
                    paperTypePopup = new PaperTypePopup(mContext, paperTypeList, selectedIndex, new PaperTypePopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(String text) {
                            TXpaperType.setText(text);
                            updateView();
                        }
                    });

                // Anchored under the paper-type text and given the same width as it.
                new XPopup.Builder(this)
                        .atView(TXpaperType)
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .popupWidth(TXpaperType.getWidth())
                        .asCustom(paperTypePopup)
                        .show();
                break;

            case R.id.btn_sure:
                newLabel(currentIndex);
                break;
            case R.id.jia_blank:
                // Steps up by 0.5 while below 5: "4.5" becomes "5.0", and then the button stops. A
                // Float plus a double gives a double, so the text keeps one decimal.
                if(Float.valueOf(daui) < 5){
                    daui = String.valueOf(Float.valueOf(daui) + 0.5);
                    tvLabelBlank.setText(daui);
                }
                break;
            case R.id.jian_blank:
                // Steps down by 0.5 while above 1: "1.5" becomes "1.0", and then the button stops.
                // Together the buttons keep the value between 1 and 5.
                if(Float.valueOf(daui) > 1){
                    daui = String.valueOf(Float.valueOf(daui) - 0.5);
                    tvLabelBlank.setText(daui);
                }
                break;
        }
    }
//新建标签
    void newLabel(int index) {
        // Fills empty fields with defaults, maps the form onto numeric codes, and rejects sizes
        // out of the model's range with a toast. It then writes all values into the launching
        // intent for either the result or the editor.
        String nameText = etTemplateName.getText().toString();  //模板名字
        String widthText = etTemplateWidth.getText().toString();  //模板宽度
        String heightText = etTemplateHeight.getText().toString(); //模板高度
        ModelBase modelBase = StaticVariable.getModelBase(index);  //获取型号

        if (TextUtils.isEmpty(nameText)) {
            nameText = getString(R.string.new_file);
        }

        if (TextUtils.isEmpty(widthText)) {
            // Empty width and height fields take the model's defaults, so hidden or untouched rows
            // still produce a number.
            widthText = "" + modelBase.getDefaultWidth();
        }
        if (TextUtils.isEmpty(heightText)) {
            heightText = "" + modelBase.getDefaultHeight();
        }


        float widthFloat = Float.valueOf(widthText);
        float heightFloat = Float.valueOf(heightText);
        int paperType ;
        // Any text other than the two named types counts as type 2. The chosen code is also saved
        // under "paperTypeh".
        if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2))) {
            paperType = 0;
            SharePreUtil.setInt("paperTypeh", paperType);   //纸张种类
        } else if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap))){
            paperType = 1;
            SharePreUtil.setInt("paperTypeh", paperType);
        } else {
            paperType = 2;
            SharePreUtil.setInt("paperTypeh", paperType);
        }

        int blankArea = rgBlankArea.getCheckedRadioButtonId() == R.id.rb_blank_less ? 1 : rgBlankArea.getCheckedRadioButtonId() == R.id.rb_blank_normal ? 2 : 3;
//空白区域
        if (modelBase.getMachineName().toLowerCase().contains("u10")) {
            // Any model name containing "u10", in any case, overrides the radio choice with 0.
            blankArea = 0;
        }
        // This local hides the fixedLength field. Paper type 0 always counts as fixed width.
        int fixedLength;
        if (paperType == 0) {
            fixedLength = 1;
        } else {
            fixedLength = rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_fixed ? 1 : 0;
        }

        int alignment = rgAlign.getCheckedRadioButtonId() == R.id.rb_align_left ? 0 : rgAlign.getCheckedRadioButtonId() == R.id.rb_align_center ? 1 : 2;

        ModelBase modelBase1 = getModelBase();
            // The lower width bound is never below 6: a model minimum of 4 becomes 6, and a
            // minimum of 10 stays 10. Width is checked only in fixed mode.
            float new_width = Math.max(6f,modelBase1.getMinWidth());
            if (fixedLength == 1 && (widthFloat < new_width || widthFloat > modelBase1.getMaxWidth())) {
                // "10" and "999" in the message string are replaced by the real bounds.
                ToastUtils.show(this, getString(R.string.new_width_tv).replace("10", "" + new_width).replace("999", "" + modelBase1.getMaxWidth()));

                return;
            }
            // Height is always checked, even for paper type 1, whose height is replaced by 15
            // below.
            if (heightFloat < modelBase1.getMinHeight() || heightFloat > modelBase1.getMaxHeight()) {
                ToastUtils.show(this, getString(R.string.new_height_tv).replace("10", "" + modelBase1.getMinHeight()).replace("999", "" + modelBase1.getMaxHeight()));
                return;
            }
//模板属性变更后，去掉模板标识,表示这个模板已经不是标准模板了
            if (consumableTemplateAttribute != null && consumableTemplateAttribute.isChanged((int) widthFloat, (int) heightFloat, paperType)) {
                // isChanged compares truncated sizes, so 50.4 against a stored 50 counts as
                // unchanged.
                consumableIdentification = null;
            }

//        进入模板编辑界面
        Intent intent = getIntent();
        // The bundle is merged into the launching intent, so incoming extras without a new value
        // here still travel on.
        Bundle bundle = new Bundle();
        bundle.putString("templateNameString", nameText);
        bundle.putFloat("templateWidthInt", widthFloat);
        // Paper type 1 always sends a height of 15, whatever was entered.
        bundle.putFloat("templateHeightInt", paperType == 1 ? 15 : heightFloat);
        bundle.putInt("pageTypeInt", paperType);
        bundle.putBoolean("isShowPrintPage", false);
        bundle.putInt("fixedLength", paperType == 0 ? 1 : fixedLength);
        bundle.putInt("alignment", alignment);
        // Only paper type 1 carries the chosen blank area; the other types send 0.
        bundle.putInt("blankArea", paperType == 1 ? blankArea : 0);
        bundle.putInt("printDirectInt", printDirectInt);
        bundle.putString("machineName", modelBase.getMachineName());
        bundle.putString("tExcelContent", gson.toJson(type == 1 ? excelDataSource : new ArrayList<>()));

        bundle.putString("consumableIdentification", consumableIdentification);
        bundle.putFloat("leftRightBlank", Float.valueOf(tvLabelBlank.getText().toString()));

        // NewActivityYY also gets the same JSON through its static field, besides the extra.
        NewActivityYY.tExcelContent = gson.toJson(type == 1 ? excelDataSource : new ArrayList<>());
        intent.putExtras(bundle);
        // Edit flow: the filled intent goes back as RESULT_OK and this screen closes. New-template
        // flow: the same intent is redirected to NewActivityYY.
        if (type == 1) {//1是单个标签修改属性
            intent.putExtra("type", 1);
            setResult(Activity.RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            intent.setClass(TemplateAttributeActivityYY.this, NewActivityYY.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set only from the "action" extra in initViews; the value 1 enables the paper-type reload in
     * the model dialog.
     */
    private int action;

    /**
     * A locked template hides the size and paper-type rows, and the name row takes the fully
     * rounded background because it then stands alone.
     */
    private void setTemplateEditable(boolean editable) {
        // Unlocking never brings back a height row that updateView had hidden.
        llTemplateHeight.setVisibility(editable && llTemplateHeight.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        llTemplateWidth.setVisibility(editable ? View.VISIBLE : View.GONE);
        rlPaperType.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
            llTemplateName.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
        } else {
            llTemplateName.setBackgroundResource(R.drawable.bg_round_10);
        }
    }
}
