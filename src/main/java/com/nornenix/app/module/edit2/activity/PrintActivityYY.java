/*
 * Runs the print screen for one label. It builds the shared static printLabelInfo from a
 * TemplateDetailsDataBean in the intent extras, or keeps the label already held there, and renders
 * an enlarged preview. The user can then tune copies, page ranges, offsets, density and speed
 * before the job goes to the current BasePrinter. initViews must run first: it picks the printer,
 * fills the label, lets dataSource choose between excel paging and incrementing pages, and
 * snapshots element contents with copyElementContentList. printLabel turns the copy and page text
 * into printPageList and passes it to PintLabel, and its error dialogs resume through printLabel,
 * with printOffset carrying the page position. Once a print starts, a copy of the label is saved
 * as history.
 */
package com.nornenix.app.module.edit2.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.ConsumablesTemplate;
import com.nornenix.app.dialog.ConsumablesUsrDialog;
import com.nornenix.app.dialog.DialogUtils2;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.PutyPrintCallback;
import com.nornenix.app.module.edit2.newlabel.UtilYY;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.printer.BaseFamilyPrinter;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.printer.PrinterQ1;
import com.nornenix.app.printer.PrinterU10;
import com.nornenix.app.printer.PrinterU20Pro;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.BigDecimalUtils;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.SoftKeyBroadManager;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.TextControlUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.uitls.languagelib.FileUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.BarCodeElementYY;
import com.nornenix.app.view.stv2.core2.ImageFrameYY;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose public static fields handler, printLabelInfo, pag and countF can be reached from
 * other classes. printLabelInfo is replaced only when a template bean arrives in the intent;
 * otherwise the label already stored there is the one previewed and printed.
 */
public class PrintActivityYY extends BaseActivity {

    @BindView(R.id.tv_offset_x)
    EditText tvOffsetX;
    @BindView(R.id.tv_offset_y)
    EditText tvOffsetY;

    @BindView(R.id.cb_check_box)
    CheckBox cbCheckBox;
    public static Handler handler;
    /**
     * Copies per page: limited to 0..255 by etFilter, and printLabel refuses an empty field or a
     * field reading exactly 0.
     */
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.ll_print_speed)
    LinearLayout llPrintSpeed;
    @BindView(R.id.tv_print_speed)
    TextView tvPrintSpeed;
    @BindView(R.id.up_down)
    LinearLayout upDown;
    @BindView(R.id.tv_print)
    TextView tvPrint;

    @BindView(R.id.advanced_setting)
    TextView advancedSetting;
    @BindView(R.id.iv_preview_image)
    ImageView ivPreviewImage;


    @BindView(R.id.ll_fold)
    LinearLayout llFold;
    /**
     * Shared label for preview and printing. It starts as an empty 100 by 100 label, and
     * entryDataSource swaps in a new one built from the template bean when one is passed.
     */
    public static Label printLabelInfo = new Label("", 100, 100);
    @BindView(R.id.tv_print_density)
    TextView textN;
    @BindView(R.id.printed_number)
    LinearLayout printedNumber;
    @BindView(R.id.rl_increment)
    LinearLayout rlIncrement;
    @BindView(R.id.ll_density)
    LinearLayout llDensity;
    @BindView(R.id.rg_sf)
    RadioGroup rgSF;
    /**
     * True when an element or the RFID settings read rows from the excel data source. printLabel
     * then parses etSelectPaging as a page list instead of treating etIncrement as a page count.
     */
    private boolean print_excel = false;
    @BindView(R.id.iv_jian_count)
    ImageView ivJianCount;
    @BindView(R.id.iv_jia_count)
    ImageView ivJiaCount;

    @BindView(R.id.iv_jian_increment)
    ImageView ivJianIncrement;
    /**
     * Number of incrementing pages: capped at 255 in printLabel, and read by
     * getPrintContentSubscript as a count of pages starting at index 0.
     */
    @BindView(R.id.et_increment)
    EditText etIncrement;
    @BindView(R.id.iv_jia_increment)
    ImageView ivJiaIncrement;
    @BindView(R.id.iv_jian_increment_count)
    ImageView ivJianIncrementCount;
    @BindView(R.id.et_increment_count)
    EditText etIncrementCount;
    @BindView(R.id.iv_jia_increment_count)
    ImageView ivJiaIncrementCount;
    @BindView(R.id.tv_title_increment)
    TextView tvTitleIncrement;
    @BindView(R.id.tv_increment_count)
    TextView tvIncrementCount;
    @BindView(R.id.tv_title_increment_count)
    TextView tvTitleIncrementCount;



    @BindView(R.id.tv_next_page)
    TextView tvNextPage;

    /**
     * Page position reported by the printer through currentPrintingNumber. Error branches step it
     * back by one so that a resume through printLabel starts again at the failed page. Fresh
     * prints, cancels and failures set it back to 0.
     */
    int printOffset = 0;
    /**
     * Scratch value for setJianNum and setJiaNum. Each call reloads it from the field it edits, so
     * nothing carries over between clicks.
     */
    private int num_n = 1;
    /**
     * Offsets read back from the offset fields in RefreshPreviewImage and stepped in 0.1 units by
     * the buttons, which clamp them to -20..20.
     */
    float offsetX = 0;
    float offsetY = 0;
    /**
     * Zero-based page indexes for the next job. getPrintContentSubscript clears and rebuilds the
     * list on every printLabel call, and PintLabel gets a copy of it.
     */
    List<Integer> printPageList = new ArrayList<>();

    /**
     * One-based position in entryName of the entry on show. The label starts out with the first
     * entry's content, so navigation begins at 1.
     */
    private int index = 1;
    @BindView(R.id.ll_graffiti_yy)
    LinearLayout rlContainer;


    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    /**
     * Page selection text such as 1-3,5. The watcher in initViews filters it and
     * getPrintContentSubscript parses it, but only in excel mode.
     */
    @BindView(R.id.et_select_paging)
    EditText etSelectPaging;
    @BindView(R.id.ll_select_paging)
    LinearLayout llSelectPaging;
    @BindView(R.id.switch_rfid)
    Switch switchRfid;

    @BindView(R.id.ll_rfid)
    View llRfid;
    @BindView(R.id.rl_entry_navigation)
    RelativeLayout entryNavigation;
    @BindView(R.id.tv_datapages)
    TextView tvDataPages;


    /**
     * Set whenever saveHistoryTemplate runs, so that finish reports RESULT_OK to the caller.
     */
    private boolean printed = false;

    private TemplateDetailsDataBean templateDetailsDataBean;
    /**
     * Optional list of text values, one per page. Each entry replaces the content of the first
     * text element. When the list is present, the number of pages printed equals its size and the
     * consumable template check is skipped.
     */
    private ArrayList<String> entryName;
    private int ddStep;
    private ConsumablesUsrDialog consumablesUsrDialog;
    /**
     * Cleared when the user declines the consumable template, so printLabel stops offering it on
     * later prints from this screen.
     */
    private boolean isCheckConsumableTemplateAgain = true;
    /**
     * Label height at load time. printLableClick compares it with the height the printer reports
     * and warns when they differ.
     */
    private float oldlabelHeight;
    /**
     * Density shown to the user. It defaults to 6 from the intent, and the buttons keep it within
     * 0..15; printLabel sends one less.
     */
    private int printDestiny;
    private int printSpeed;
    private NewProgressDialog progressDialog;
    /**
     * Public static counters; countF is overwritten with the copy count on every printLabel.
     */
    public static int pag = 1;
    public static int countF = 1;
    boolean isTrue = true;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_print_yy;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.home_new_yy;
    }

    @Override
    protected void initViews() {
        // _print must be set before anything below, because the printer's class decides which
        // controls show and RefreshPreviewImage draws through it.
        _print = BasePrinter.getCurrentPrinter();
        Intent intent = getIntent();
        // Density from the intent, falling back to 6 when the extra is absent.
        printDestiny = intent.getIntExtra("printDestiny", 6);
        // Must run before dataSource and RefreshPreviewImage, since it may replace printLabelInfo
        // with a freshly built label and start its image downloads.
        entryDataSource(intent);
        StringUtils.etFilter(etCount, 0, 255);

        // Exact class comparison, so a subclass of PrinterU10 does not get the speed row. The
        // density check below uses instanceof and does include subclasses.
        if (_print.getClass().equals(PrinterU10.class)) {
            llPrintSpeed.setVisibility(View.VISIBLE);
        }
        dataSource();
        RefreshPreviewImage();


        llFold.setVisibility(View.GONE);

        textN.setText(String.valueOf(printDestiny));

        if (_print instanceof PrinterQ1 || _print instanceof PrinterU20Pro) {
            llDensity.setVisibility(View.VISIBLE);
        } else {
            llDensity.setVisibility(View.GONE);
        }
//校准按钮与偏移量
        if (_print instanceof PrinterQ1) {
            tvNextPage.setVisibility(View.VISIBLE);
            // Calibration is allowed only for page types 0 and 2. entryDataSource sets PageType to
            // 0, so labels built from a template can always be calibrated.
            if (printLabelInfo.printInfo.PageType == 0 || printLabelInfo.printInfo.PageType == 2) {
                tvNextPage.setEnabled(true);
            } else {
                tvNextPage.setEnabled(false);
            }
            tvOffsetX.setText(String.valueOf(offsetX));
            tvOffsetY.setText(String.valueOf(offsetY));
        } else {
            tvNextPage.setVisibility(View.GONE);
        }

        // Runs after the Q1 block, so for these two exact classes the calibrate button ends up
        // hidden whatever that block decided.
        if (_print.getClass().equals(PrinterU10.class) || _print.getClass().equals(PrinterU20Pro.class)) {
            tvNextPage.setVisibility(View.GONE);
        }
//数据增加删除勾选框
        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemEnable(cbCheckBox.isChecked());
            }
        });

        // Maps the stored scaling algorithm 0..7 to radio buttons rb_sf1..rb_sf8; any other stored
        // value leaves rb_sf1 checked.
        int checkId = R.id.rb_sf1;
        switch (SharePreUtil.scaleAlgo) {
            case 0:
                checkId = R.id.rb_sf1;
                break;
            case 1:
                checkId = R.id.rb_sf2;
                break;
            case 2:
                checkId = R.id.rb_sf3;
                break;
            case 3:
                checkId = R.id.rb_sf4;
                break;
            case 4:
                checkId = R.id.rb_sf5;
                break;
            case 5:
                checkId = R.id.rb_sf6;
                break;
            case 6:
                checkId = R.id.rb_sf7;
                break;
            case 7:
                checkId = R.id.rb_sf8;
                break;
        }
        rgSF.check(checkId);
        // Reverse of the mapping above, written straight into the static SharePreUtil.scaleAlgo,
        // so any other code reading that field sees the change at once.
        rgSF.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_sf1:
                        SharePreUtil.scaleAlgo = 0;
                        break;
                    case R.id.rb_sf2:
                        SharePreUtil.scaleAlgo = 1;

                        break;
                    case R.id.rb_sf3:
                        SharePreUtil.scaleAlgo = 2;

                        break;
                    case R.id.rb_sf4:
                        SharePreUtil.scaleAlgo = 3;

                        break;
                    case R.id.rb_sf5:
                        SharePreUtil.scaleAlgo = 4;

                        break;
                    case R.id.rb_sf6:
                        SharePreUtil.scaleAlgo = 5;
                        break;
                    case R.id.rb_sf7:
                        SharePreUtil.scaleAlgo = 6;
                        break;
                    case R.id.rb_sf8:
                        SharePreUtil.scaleAlgo = 7;
                        break;
                }
            }
        });

        if (printLabelInfo != null) {
            // Moves each element's selection flag into backselected and clears isselected, so
            // every element enters printing unselected while the editor's earlier selection is
            // kept.
            for (int i = 0; i < printLabelInfo.Elements.size(); i++) {
                if (printLabelInfo.Elements.get(i).isselected) {
                    printLabelInfo.Elements.get(i).backselected = true;
                }
                printLabelInfo.Elements.get(i).isselected = false;
            }
            // A density of 0 or less falls back to 6 and a speed of 0 or less falls back to 3, so
            // the speed field always starts with a usable number.
            printLabelInfo.printInfo.PrintDestiny = printDestiny > 0 ? printDestiny : 6;
            printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed <= 0 ? 3 : printLabelInfo.printInfo.PrintSpeed;
            tvPrintSpeed.setText(printLabelInfo.printInfo.PrintSpeed + "");
            tvCount.setText(String.valueOf(printLabelInfo.printInfo.printCopies));
            // Applies the checkbox's initial state, so the increment-count controls start disabled
            // unless the box is already checked.
            setItemEnable(cbCheckBox.isChecked());
            // First snapshot of element contents into elementContentMap. With isCancel false,
            // elements whose _contentTwo is non-empty have _content reset to it. The method ends
            // by refreshing the preview.
            copyElementContentList(printLabelInfo.Elements);
        }

        etSelectPaging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = etSelectPaging.getText().toString();
                // Keeps only digits, commas, hyphens and asterisks, so typing 1-3a,5 leaves 1-3,5.
                // setText fires this watcher again, but the second pass finds nothing to strip and
                // stops. Moving the cursor to the end keeps typing in order.
                String regex = "[^0-9,\\-*]";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(str);
                String info = m.replaceAll("").trim();
                if (!str.equals(info)) {
                    etSelectPaging.setText(info);
                    etSelectPaging.setSelection(info.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextControlUtil textControlUtil = new TextControlUtil(etCount);//实现limitEditText改变时监听
        // Closing the soft keyboard refreshes the preview, so offsets typed into the fields take
        // effect without pressing a button.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(rlContainer);
        softKeyBroadManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                RefreshPreviewImage();
            }
        });

        // Page navigation shows only with two or more entries, and the counter starts at 1/N to
        // match index.
        if (entryName != null && entryName.size() > 1) {
            entryNavigation.setVisibility(View.VISIBLE);
            tvDataPages.setText("1" + "/" + entryName.size());
        } else {
            entryNavigation.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new printLabelInfo from the serialized template bean in the extras; without a bean
     * the label is left as it is. The background and frame-image downloads it starts finish later
     * and write into the label then, so the first preview can lack those images.
     */
    private void entryDataSource(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                templateDetailsDataBean = (TemplateDetailsDataBean) bundle.getSerializable("templateDetailsDataBean");
                entryName = bundle.getStringArrayList("entryName");

            }
            if (templateDetailsDataBean != null) {
                // Replaces the shared label object, so anything holding the previous
                // printLabelInfo no longer sees the one printed here.
                printLabelInfo = new Label("", 100, 100);
                printLabelInfo.backGroundImageUrl = templateDetailsDataBean.getBackgroundImage();
                DownBackground(printLabelInfo.backGroundImageUrl);
                printLabelInfo.previewImageUrl = templateDetailsDataBean.getPreviewImage();
                // The bean carries a file path. The file's text becomes the background base64
                // string, and an empty path leaves the string empty.
                printLabelInfo.backGroundImageBase64 = TextUtils.isEmpty(templateDetailsDataBean.getAdditional().getBackgroundImageBase64()) ? "" : FileUtils.getFileContent(new File(templateDetailsDataBean.getAdditional().getBackgroundImageBase64()));
                printLabelInfo.printInfo.ddStep = templateDetailsDataBean.getDdStep();
                // Type, speed, print direction and tail direction arrive as strings and go through
                // Integer.parseInt, so each must hold digits only; for example a speed of "3"
                // gives 3.
                printLabelInfo.type = Integer.parseInt(templateDetailsDataBean.getType());
                printLabelInfo.LabelId = String.valueOf(templateDetailsDataBean.getId());
                printLabelInfo.printInfo.PrintDestiny = templateDetailsDataBean.getPrintConcentration();
                printLabelInfo.printInfo.PrintSpeed = Integer.parseInt(templateDetailsDataBean.getPrintSpeed());
                // Only the first machine entry names the label's machine, while the whole list is
                // kept as the series.
                printLabelInfo.machineName = templateDetailsDataBean.getMachine().get(0).getName();
                printLabelInfo.printInfo.cutPaper = 0;
                printLabelInfo.printInfo.moveX = templateDetailsDataBean.getMoveX(); //X坐标
                printLabelInfo.printInfo.moveY = templateDetailsDataBean.getMoveY(); //Y坐标
                printLabelInfo.LabelName = templateDetailsDataBean.getTableName();
                printLabelInfo.Width = (float) templateDetailsDataBean.getWidth();
                printLabelInfo.Height = (float) templateDetailsDataBean.getHeight();
                // Scale that makes the label height fill 90dp: 90dp in pixels divided by eight
                // times the height. For example, Height 12 on a screen where 90dp is 270 px gives
                // 270 / 96 = 2.8125.
                printLabelInfo.scale = DpUtil.dip2px(this, 90) / (8 * printLabelInfo.Height);
                printLabelInfo.alignment = templateDetailsDataBean.getAdditional().alignment;
                printLabelInfo.printInfo.blankArea = templateDetailsDataBean.additional.getBlankArea();
                printLabelInfo.printInfo.PrintDirect = Integer.parseInt(templateDetailsDataBean.getPrintDirection());
                printLabelInfo.printInfo.series = templateDetailsDataBean.getMachine();
                printLabelInfo.languages = templateDetailsDataBean.getLanguages(); //整体内容语言
                printLabelInfo.isCableLabelInt = templateDetailsDataBean.getCableLabel();
                printLabelInfo.tailDirectionInt = Integer.parseInt(templateDetailsDataBean.getTailDirection());
                printLabelInfo.tailLengthDouble = Double.parseDouble(templateDetailsDataBean.getTailLength()); //末端长度
                printLabelInfo.mirrorLabelType = templateDetailsDataBean.getMirrorLabelType();
                printLabelInfo.offsetX = templateDetailsDataBean.getOffsetX();
                printLabelInfo.offsetY = templateDetailsDataBean.getOffsetY();
                // Page type 0 here keeps the calibrate button enabled for Q1 printers in
                // initViews.
                printLabelInfo.printInfo.PageType = 0;
                // A missing fixed length counts as "0", so parseInt always gets a value.
                printLabelInfo.fixedLength = Integer.parseInt(templateDetailsDataBean.getAdditional().getFixedLength() == null ? "0" : templateDetailsDataBean.getAdditional().getFixedLength()); //固定长度
                String contentTel = templateDetailsDataBean.getContent();
                // Missing content is treated as an empty JSON array, so the label gets no elements
                // rather than a null list.
                if (contentTel == null) contentTel = "[]";
                List<BaseElement> elements = UtilYY.convertJson2Elements(this, printLabelInfo, contentTel, 0);
                printLabelInfo.Elements = elements;
                // Only the first frame-image element's URL is taken. getFrameBitmap is called even
                // when no frame element exists, using whatever editAreaImageUrl the new label
                // already holds.
                for (int i = 0; i < printLabelInfo.Elements.size(); i++) {

                    if(ElementType.FRAME_IMAGE==printLabelInfo.Elements.get(i).type){
                        ImageFrameYY ff = (ImageFrameYY) printLabelInfo.Elements.get(i);
                        printLabelInfo.editAreaImageUrl = ff.imageUrlString;

                        break;
                    }

                }
                getFrameBitmap(printLabelInfo.editAreaImageUrl);
            }
        }
    }


    /**
     * Reads the offsets from the fields when the text parses as a float, otherwise keeps the
     * previous values. It then renders through the printer and doubles the image for display. It
     * runs after offset changes, page moves, keyboard close, snapshots, background arrival and
     * print statuses.
     */
    private void RefreshPreviewImage() {
        if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
            offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
        }
        if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
            offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
        }

        // onDestroy sets _print to null, so the printer is looked up again here.
        if (_print == null) _print = BasePrinter.getCurrentPrinter();

        Bitmap previewBitmap = _print.createPreviewBitmap(printLabelInfo, offsetY, offsetX);
        if (printLabelInfo.printInfo.PrintDirect != 1) {
            previewBitmap = BitmapUtils.rotatingPicture(previewBitmap, 0);
        }

        int width = previewBitmap.getWidth();
        int height = previewBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Doubles both dimensions with bilinear filtering; for example, a 240x96 render is shown
        // as 480x192.
        float scaleWidth = 2f;
        float scaleHeight = 2f;
        matrix.postScale(scaleWidth, scaleHeight);
        previewBitmap = Bitmap.createBitmap(previewBitmap, 0, 0, width, height, matrix, true);
        ivPreviewImage.setImageBitmap(previewBitmap);
    }

    /**
     * Chooses between two print modes: paging over excel rows (llSelectPaging shown, print_excel
     * true) or incrementing pages (rlIncrement shown). An element that reads excel data ends the
     * scan, and RFID settings then override the element result. The paging text defaults to 1
     * through size minus 1, so 11 rows give 1-10.
     */
    void dataSource() {
        if (printLabelInfo == null) return;

        // The label lets the column loop inside a table leave the outer element loop as soon as
        // paging is chosen.
        elementLoop:
        for (BaseElement ele : printLabelInfo.Elements) {
            if (ele.type == ElementType.TABLE) {           //表格类元素
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
                    TableElementYY e = (TableElementYY) ele;

                    // A table switches to paging if any of its columns uses input mode "1", and
                    // that ends the scan of all elements.
                    for (String key : e.textInputMode.keySet()) {
                        String inputMode = e.textInputMode.get(key);
                        if ("1".equals(inputMode)) {
                            rlIncrement.setVisibility(View.GONE);
                            llSelectPaging.setVisibility(View.VISIBLE);
                            etSelectPaging.setText(1 + "-" + (printLabelInfo.excelDataSource.size() - 1));
                            etSelectPaging.setHint(1 + "-" + (printLabelInfo.excelDataSource.size() - 1));
                            print_excel = true;
                            break elementLoop;
                        }
                    }

                    if (!print_excel) {
                        // Otherwise any column with a positive step shows the increment controls.
                        // The inner break leaves only the column loop, so later elements are still
                        // scanned. Each step value must parse as an integer.
                        for (String key : e.textDdStep.keySet()) {
                            Integer step = Integer.valueOf(e.textDdStep.get(key));
                            if (step > 0) {
                                rlIncrement.setVisibility(View.VISIBLE);
                                llSelectPaging.setVisibility(View.GONE);
                                print_excel = false;
                                break;
                            }
                        }
                    }
                } else {
                    TableElementYY e = (TableElementYY) ele;
                    for (String key : e.textDdStep.keySet()) {
                        Integer step = Integer.valueOf(e.textDdStep.get(key));
                        if (step > 0) {
                            rlIncrement.setVisibility(View.VISIBLE);
                            llSelectPaging.setVisibility(View.GONE);
                            print_excel = false;
                            break;
                        }
                    }
                }

            } else {
                // For text, barcode and QR elements with a positive step, _contentTwo keeps a copy
                // of the starting content, and copyElementContentList restores _content from it
                // before printing. Elements without a step get an empty _contentTwo, so nothing is
                // restored for them.
                if (ele.ddStep > 0) {
                    if (ele.type == ElementType.TEXT || ele.type == ElementType.BAR_CODE || ele.type == ElementType.QR_CODE) {
                        ele._contentTwo = ele._content;
                    }
                } else {
                    ele._contentTwo = "";
                }
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
                    // With excel rows present, any element whose input mode is 1 or more chooses
                    // paging and ends the scan.
                    if (ele.inputMode >= 1) {
                        rlIncrement.setVisibility(View.GONE);
                        llSelectPaging.setVisibility(View.VISIBLE);
                        etSelectPaging.setText(1 + "-" + (printLabelInfo.excelDataSource.size() - 1));
                        etSelectPaging.setHint(1 + "-" + (printLabelInfo.excelDataSource.size() - 1));
                        print_excel = true;
                        break;
                    } else {
                        // Increments show only while paging has not been chosen by an earlier
                        // element.
                        if (!print_excel && ele.inputMode == 0 && ele.ddStep > 0) {
                            rlIncrement.setVisibility(View.VISIBLE);
                            llSelectPaging.setVisibility(View.GONE);
                            print_excel = false;
                        }
                    }
                } else {
                    // Without excel rows, the first element with a positive step shows increments
                    // and ends the scan, so tables after it are not examined.
                    if (ele.ddStep > 0) {

                        rlIncrement.setVisibility(View.VISIBLE);
                        llSelectPaging.setVisibility(View.GONE);
                        print_excel = false;

                        break;
                    }
                }
            }
        }
        // RFID settings are applied last and override the element result. Data mode 0 keeps the
        // increment layout, showing its controls only for a positive RFID step; any other mode
        // switches to paging sized by the excel row count.
        if (printLabelInfo.rfidMode >= 1) {
            if (printLabelInfo.rfidDataMode == 0 && !print_excel) {
                if (printLabelInfo.rfidDataStep > 0) {
                    rlIncrement.setVisibility(View.VISIBLE);
                }
                llSelectPaging.setVisibility(View.GONE);
                print_excel = false;
            } else {
                rlIncrement.setVisibility(View.GONE);
                llSelectPaging.setVisibility(View.VISIBLE);
                etSelectPaging.setText(1 + "-" + (printLabelInfo.excelDataSource.size() - 1));
                etSelectPaging.setHint(1 + "-" + (printLabelInfo.excelDataSource.size() - 1));
                print_excel = true;
            }
        }
        // The height snapshot is taken after the element scan, once per initViews, for the
        // mismatch check in printLableClick.
        oldlabelHeight = printLabelInfo.Height;
    }

    /**
     * Enables or disables only the increment-count widgets, following the checkbox.
     */
    void setItemEnable(boolean enable) {
        tvIncrementCount.setEnabled(enable);
        tvTitleIncrementCount.setEnabled(enable);
        etIncrementCount.setEnabled(enable);
        ivJiaIncrementCount.setEnabled(enable);
        ivJianIncrementCount.setEnabled(enable);
    }

    @Override
    protected void initData() {
        // Offset fields get a -20..40 input filter, while the plus and minus buttons clamp to
        // -20..20.
        StringUtils.etFilter(tvOffsetX, -20, 40);
        StringUtils.etFilter(tvOffsetY, -20, 40);

        tvOffsetX.setText(String.valueOf(offsetX));
        tvOffsetY.setText(String.valueOf(offsetY));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Delegates to ConsumablesTemplate and keeps the returned dialog so that the next call gets it
     * back. Using the template posts CODE_USE_CONSUMABLE_TEMPLATE and closes this screen;
     * declining only clears isCheckConsumableTemplateAgain, so the user presses print again to
     * continue.
     */
    private void checkAndUseConsumableTemplate() {
        consumablesUsrDialog = ConsumablesTemplate.checkAndUseConsumableTemplate(PrintActivityYY.this, consumablesUsrDialog, printLabelInfo, new ConsumablesTemplate.UseConsumableTemplateCallback() {
            @Override
            public void onUseConsumableTemplate(TemplateDetailsDataBean templateDetailsDataBean) {
                EventBus.getDefault().post(new EventMessage(EventMessage.CODE_USE_CONSUMABLE_TEMPLATE));
                finish();
            }

            @Override
            public void onNoUseConsumableTemplate() {
                isCheckConsumableTemplateAgain = false;
            }
        });
    }

    /**
     * Delivered on the main thread, so the consumable dialog can be shown directly from the
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        //展示耗材标签
        if (msg.code == EventMessage.CODE_QUERY_CONSUMABLES_INFO) {
            checkAndUseConsumableTemplate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The printer may have changed in MyPrinterActivity, so both the shown name and _print are
        // refreshed whenever the screen returns.
        if (AppUtil.isBluetoothConnected()) {
            tvPrint.setText(SharePreUtil.getBluetoothName());

        } else {
            tvPrint.setText(mContext.getResources().getString(R.string.select_printer2));
        }
        _print = BasePrinter.getCurrentPrinter();
        LogUtils.i("test", className);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Dismissed here so that no progress window stays attached to a stopped activity.
        if (progressDialog != null) progressDialog.dismiss();
        super.onStop();
    }


    @Override
    public void finish() {
        // RESULT_OK is sent only after a history save has been attempted; otherwise the caller
        // gets the default result.
        if (printed) setResult(RESULT_OK, new Intent());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any running job before the activity goes away. _print becomes null and is looked
        // up again by RefreshPreviewImage or saveHistoryTemplate if they run later.
        if (_print != null) {
            _print.cancelPrintTask();
            _print = null;
        }
        super.onDestroy();
    }


    /**
     * A fresh connection clears isCancel, so the next print does not start in the cancelled state
     * left by an earlier job.
     */
    @Override
    public void sppConnected(BluetoothDevice device) {
        super.sppConnected(device);
        if (progressDialog != null)
            progressDialog.dismiss();

        if (AppUtil.isBluetoothConnected()) {
            tvPrint.setText(SharePreUtil.getBluetoothName());
        }
        isCancel = false;
    }

    /**
     * Set when the user taps cancel on a progress dialog. It is passed to PintLabel and read by
     * copyElementContentList and printComplete, and it is reset after each print or calibration
     * start and on connect.
     */
    boolean isCancel = false;

    /**
     * Dropping the connection closes the progress dialog and cancels any running job, then shows
     * the select_printer text, not the select_printer2 text used in onResume.
     */
    @Override
    public void sppDisconnected(String desc) {
        super.sppDisconnected(desc);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (_print != null) {
            _print.cancelPrintTask();
        }
        tvPrint.setText(mContext.getResources().getString(R.string.select_printer));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.advanced_setting, R.id.iv_add_offset_x, R.id.iv_add_offset_y, R.id.iv_jian_increment,
            R.id.iv_jia_increment, R.id.iv_jian_count, R.id.iv_jia_count, R.id.tv_next_page, R.id.iv_less_offset_x,
            R.id.iv_less_offset_y, R.id.jian_n, R.id.jia_n, R.id.rl_machine_connection, R.id.tv_print_density, R.id.printLabel,
            R.id.iv_subtract_print_speed, R.id.iv_add_print_speed, R.id.tv_print, R.id.previous, R.id.iv_back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advanced_setting:
                // Animates the bounds change as the advanced section folds or unfolds, and the
                // arrow icon flips to match.
                TransitionManager.beginDelayedTransition(rlContainer, new ChangeBounds());
                if (llFold.getVisibility() == View.VISIBLE) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_bottom_black);
                    advancedSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    llFold.setVisibility(View.GONE);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_top_black);
                    advancedSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

                    llFold.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(PrintActivityYY.this);
                break;

            //偏移量
            case R.id.iv_less_offset_x:
                // Each press moves the offset by 0.1 through BigDecimalUtils and clamps it at -20;
                // the field and the preview follow.
                float newOffsetX = BigDecimalUtils.sub(offsetX, 0.1f);
                //限制数字范围 -20～20
                if (newOffsetX < -20) {
                    newOffsetX = -20;
                }
                offsetX = newOffsetX;
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_add_offset_x:
                // For example, 19.95 plus 0.1 gives 20.05, which is clamped to 20.
                float newOffsetX2 = BigDecimalUtils.add(offsetX, 0.1f);
                //限制数字范围 -20～20
                if (newOffsetX2 > 20) {
                    newOffsetX2 = 20;
                }
                offsetX = newOffsetX2;
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_less_offset_y:
                float newOffsetY = BigDecimalUtils.sub(offsetY, 0.1f);
                //限制数字范围 -20～20
                if (newOffsetY < -20) {
                    newOffsetY = -20;
                }
                offsetY = newOffsetY;
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            case R.id.iv_add_offset_y:
                float newOffsetY2 = BigDecimalUtils.add(offsetY, 0.1f);
                //限制数字范围 -20～20
                if (newOffsetY2 > 20) {
                    newOffsetY2 = 20;
                }
                offsetY = newOffsetY2;
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            //减号
            case R.id.iv_subtract_print_speed:

                // From 1, a press shows 0. A press at 0 leaves the speed at 0 and shows the
                // follow_the_system text instead of a number, and printLabel later converts that
                // text with NumberUtil.convertInt.
                if (printLabelInfo.printInfo.PrintSpeed != 0) {
                    printLabelInfo.printInfo.PrintSpeed--;
                    tvPrintSpeed.setText(printLabelInfo.printInfo.PrintSpeed + "");
                } else {
                    tvPrintSpeed.setText(getString(R.string.follow_the_system));
                }
                break;
            //加号
            case R.id.iv_add_print_speed:
                // Speed stops at 5; presses at 5 leave the field unchanged.
                if (printLabelInfo.printInfo.PrintSpeed != 5) {
                    printLabelInfo.printInfo.PrintSpeed++;
                    tvPrintSpeed.setText(printLabelInfo.printInfo.PrintSpeed + "");
                }
                break;

            //增量区域
            case R.id.iv_jian_increment:
                // Both the increment and copy fields use the shared helpers, which clamp to
                // 1..999.
                setJianNum(etIncrement);
                break;

            //增量区域
            case R.id.iv_jia_increment:
                setJiaNum(etIncrement);
                break;
            //打印量区域
            case R.id.iv_jian_count:
                setJianNum(etCount);
                break;
            //打印量区域
            case R.id.iv_jia_count:
                setJiaNum(etCount);
                break;

            //下一页区域
            case R.id.next:
                // Because index is one-based, get(index) is the next entry; for example, at 1/3 it
                // reads the second entry and index becomes 2.
                if (entryName != null && !entryName.isEmpty() && index < entryName.size()) {
                    String jsonString = entryName.get(index);
                    index++;
                    processJsonString(printLabelInfo.Elements, jsonString);
                    RefreshPreviewImage();
                    tvDataPages.setText(index + "/" + entryName.size());
                } else {
                    return;
                }
                break;
            //上一页区域
            case R.id.previous:
                // index is lowered before reading, so get(index - 1) is the previous entry; for
                // example, from 2/3 it reads the first entry.
                if (entryName != null && !entryName.isEmpty() && index > 1) {
                    index -= 1;
                    String jsonString = entryName.get(index - 1);
                    processJsonString(printLabelInfo.Elements, jsonString);
                    RefreshPreviewImage();
                    tvDataPages.setText(index + "/" + entryName.size());
                } else {
                    return;
                }
                break;
            //选择打印机
            case R.id.rl_machine_connection:
                // Request code 222; onActivityResult only calls super, and the new printer name is
                // picked up in onResume.
                Intent intent1 = new Intent(this, MyPrinterActivity.class);
                intent1.putExtra("requestType", 1);
                startActivityForResult(intent1, 222);
                break;
            //打印浓度减
            case R.id.jian_n:
                // Density is kept within 0..15, and printLabel sends the shown value minus one.
                if (printDestiny != 0) {
                    printDestiny -= 1;
                }
                textN.setText(String.valueOf(printDestiny));
                break;

            //打印浓度加
            case R.id.jia_n:
                if (printDestiny != 15) {
                    printDestiny += 1;
                }
                textN.setText(String.valueOf(printDestiny));
                break;


            //校准区域
            case R.id.tv_next_page:

                if (CheckDoubleClick.isDoubleClick(view))
                    return;
                // When the Bluetooth adapter is off, the user is asked to enable it with request
                // code 1 and calibration does not start; the button must be pressed again.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 1);//请求用户打开蓝牙
                } else {
                    calibrate();
                }
                break;
            //打印区域
            case R.id.printLabel:
                // The double-click guard keeps a quick second tap from starting two print jobs.
                if (CheckDoubleClick.isDoubleClick(view))
                    return;
                printLableClick();
                break;
        }
    }


    /**
     * Set on each print button press and cleared after a history save. One press therefore saves
     * history once, however many times printing is resumed through printLabel.
     */
    boolean isSave = false;

    /**
     * Checks that a printer is stored and connected. In the YY theme it also compares the
     * printer's label height with the template height and asks before printing a different size.
     * Every path that prints sets printOffset to 0 first, so a fresh print starts from the first
     * page.
     */
    private void printLableClick() {
        isSave = true;
        String bluetoothName = SharePreUtil.getBluetoothName();
        if (TextUtils.isEmpty(SharePreUtil.getBluetoothAdress()) || TextUtils.isEmpty(bluetoothName)) {
            ToastUtils.show(this, getString(R.string.main_printer));
            return;
        }



        if (!AppUtil.isBluetoothConnected()) {
            ToastUtils.show(getActivity(), getString(R.string.main_printer));
        } else if (SharePreUtil.getTheme() == R.style.YYTheme) {
            // A height of 0 or less means the printer did not recognise the label. The int is
            // compared with the float template height, so 12 matches 12.0 but not 12.5.
            int currentLabelHeight = BasePrinter.getCurrentPrinter().getLabelHeight();
            if (currentLabelHeight <= 0) {
                ToastUtils.show(PrintActivityYY.this, getString(R.string.label_is_not_recognizabled2));
            } else if (currentLabelHeight != oldlabelHeight) {
                RefreshPreviewImage();
                new DialogUtils3(this, getString(R.string.print_continue), getString(R.string.check_content), null,
                        getString(R.string.size_different_print_continue), new DialogUtils3.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        // Accepting adopts the printer's height, so later presses on this screen
                        // do not ask again.
                        oldlabelHeight = currentLabelHeight;
                        printOffset = 0;
                        printLabel();
                    }

                    @Override
                    public void onClickCancelListener() {
                        // Declining tells listeners that the label height changed and closes this
                        // screen.
                        EventBus.getDefault().post(new EventMessage(EventMessage.CODE_LABEL_HEIGHT_CHANGED));
                        FinishActivityManager.getManager().finishActivity(PrintActivityYY.this);
                    }
                });
            } else {
                printOffset = 0;
                printLabel();
            }

        } else {
            printOffset = 0;
            printLabel();
        }

    }


    private BasePrinter _print;
    /**
     * Progress dialog for the current print or calibration, also dismissed by status handlers.
     * Each start replaces it with a new one.
     */
    NewProgressDialog dialog;
    /**
     * Resume choice for calibration error dialogs: it closes the progress dialog and calibrates
     * again, and does nothing when there is no dialog.
     */
    DialogUtils3.OnClickListener onClickListener3 = new DialogUtils3.OnClickListener() {
        @Override
        public void onClickListener() {
            if (dialog != null) {
                dialog.dismiss();
                calibrate();
            }
        }

        @Override
        public void onClickCancelListener() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    /**
     * 标签校准
     */
    void calibrate() {
        // Same stored-address and connection checks as printLableClick, each ending with the
        // main_printer toast.
        String bluetoothName = SharePreUtil.getBluetoothName();
        if (TextUtils.isEmpty(SharePreUtil.getBluetoothAdress()) || TextUtils.isEmpty(bluetoothName)) {
            ToastUtils.show(this, getString(R.string.main_printer));
            return;
        }
        if (!AppUtil.isBluetoothConnected()) {
            ToastUtils.show(getActivity(), getString(R.string.main_printer));
            return;
        }
        // The progress dialog stays up until success, a coded error or the user's cancel. Flag
        // errors cancel the task and offer to calibrate again through onClickListener3.
        dialog = new NewProgressDialog(this, this.getResources().getString(R.string.calibrating), 4);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Cancel asks the printer to finish with order 1 and to stop before the next page, then
        // marks isCancel.
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_print!=null){
                    _print.setFinishOrder((byte)1);
                    _print.setStopPrintNextPage(true);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                isCancel = true;
            }
        });

        ((BaseFamilyPrinter) _print).calibrate(printLabelInfo.printInfo.PageType, new PutyPrintCallback() {
            @Override
            public void onPrintPallback(PrintStatus printStatus) {
                // A nonzero printType is a coded failure. Codes outside this list show no toast
                // but still cancel the task and close the dialog. After that, the status flags are
                // checked in this fixed order, and only the first flag set is handled.
                if (printStatus.printType != 0) {
                    String message = "";
                    switch (printStatus.printType) {
                        case 1:
                            message = getString(R.string.parameter_error);
                            break;
                        case 3:
                            message = getString(R.string.not_support);
                            break;
                        case 2:
                            message = getString(R.string.time_out);
                            break;
                        case 17:
                            message = getString(R.string.no_label);
                            break;
                        case 21:
                            message = getString(R.string.lock_failed);
                            break;
                        case 22:
                            message = getString(R.string.kill_failed);
                            break;
                        case 20:
                            message = getString(R.string.write_failed);
                            break;
                        case 19:
                            message = getString(R.string.read_failed);
                            break;
                        case 18:
                            message = getString(R.string.wrong_password);
                            break;
                        case 255:
                            message = getString(R.string.unknown_mistake);
                            break;
                    }

                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.show(getActivity(), message);
                    }
                    _print.cancelPrintTask();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (printStatus.isSuspend) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.suspend), onClickListener3);
                } else if (printStatus.isPaper) {
                    _print.cancelPrintTask();

                    if (SharePreUtil.getTheme() == R.style.YYTheme) {
                        new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                getString(R.string.ribbon_exhausted2), onClickListener3);
                    } else {
                        new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                getString(R.string.multi_print_content_paper_out), onClickListener3);
                    }
                } else if (printStatus.isMovementType) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.movement_anomaly), onClickListener3);
                } else if (printStatus.isPrintHeadType) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.print_head_on), onClickListener3);
                } else if (printStatus.isCancelPrinting) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.cancel_printing), onClickListener3);
                } else if (printStatus.isToTheAntennaFailure) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.to_rfid_antenna), onClickListener3);
                } else if (printStatus.isWriteFailure) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.write_rfid_data_failed), onClickListener3);
                } else if (printStatus.isGetLabelData) {
                    //获取标签基础数据
                } else if (printStatus.isNoGapDetected) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.no_gap_detected), onClickListener3);
                } else if (printStatus.isUpperCoverOpen) {
                    _print.cancelPrintTask();
                    Log.e(" 定标中   上盖打开上盖打开 ", "上盖打开上盖打开上盖打开上盖打开");
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.open_the_cover), onClickListener3);
                } else if (printStatus.isPrintHeadOverheating) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.the_print_head_is_too_hot), onClickListener3);
                } else if (printStatus.isUnrecognizedCarbonTape) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.ribbon_is_not_recognizable), onClickListener3);
                } else if (printStatus.isOutOfCarbonTape) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.ribbon_exhausted), onClickListener3);
                } else if (printStatus.incorrectContentFormat) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.rfid_data_format_error), onClickListener3);
                } else if (printStatus.isCutterError) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.cutter_error), onClickListener3);
                } else if (printStatus.isStallError) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.stall_error), onClickListener3);
                } else if (printStatus.isBatteryHighTemperature) {
                    printOffset--;
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.battery_high_temperature), onClickListener3);
                } else if (printStatus.isLowBattery) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.low_battery), onClickListener3);
                } else if (printStatus.isUnknownError) {
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.unknown_mistake), onClickListener3);
                } else if (printStatus.isPrintError) {
                    printOffset--;
                    _print.cancelPrintTask();
                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                            getString(R.string.print_exception), onClickListener3);
                } else {
                    // No failure flag set means calibration succeeded: the dialog closes if it is
                    // still showing and a success toast appears.
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    ToastUtils.show(getActivity(), getString(R.string.calibration_successful));
                }

                // The RFID overflow toast is checked apart from the chain above, so it can appear
                // together with any other outcome.
                if (printStatus.isRFIDOverflow) {
                    ToastUtils.show(getActivity(), getString(R.string.rfid_data_overflow));
                }
            }

            @Override
            public void printComplete(boolean isSuccess) {
            }
        });
        // Reset right after the request is sent, while status callbacks keep arriving later.
        isCancel = false;
    }

    /**
     * 正常打印
     */
    void printLabel() {
        //检查是否使用耗材模板
        if (ConsumablesTemplate.isSupportConsumableIdentification() && isCheckConsumableTemplateAgain && !ConsumablesTemplate.isUseConsumableTemplate && ConsumablesTemplate.isLoadSuccess() && entryName == null) {
            // Offers the consumable template once, only when no entry list is present, and returns
            // without printing; after a decline, printing needs another press.
            checkAndUseConsumableTemplate();
            return;
        }
        String countString = etCount.getText().toString();
        // Only an empty field or exactly "0" stops here; any other text goes to Integer.parseInt.
        if (TextUtils.isEmpty(countString) || countString.equals("0")) {
            ToastUtils.show(this, getString(R.string.print_count_must_be_greater_than_zero));
            return;
        }

        countF = Integer.parseInt(countString);
        int count = Integer.parseInt(countString);
//打印密度
        int printDestiny = this.printDestiny - 1;
        //设置打印速度
        int printSpeed = NumberUtil.convertInt(tvPrintSpeed.getText().toString()) - 1;
        // The density and speed above are sent one lower than shown, for example a shown density
        // of 6 is sent as 5. An empty increment field counts as one page.
        String numIncrement = etIncrement.getText().toString();
        String selectPaging = etSelectPaging.getText().toString();
        // An empty page text becomes "1" both in the field and in the value parsed below.
        if (TextUtils.isEmpty(selectPaging)) {
            selectPaging = "1";
            etSelectPaging.setText("1");
        }
        // Increment counts of 255 or more are capped at 255 in the field too; for example, 300
        // becomes 255.
        if (!TextUtils.isEmpty(numIncrement) && Integer.valueOf(numIncrement) >= 255) {
            numIncrement = "255";
            etIncrement.setText("255");
        }
        // The page list comes from the paging text in excel mode, from the entry count when
        // entries exist, or from the increment count otherwise. For example, "2-4,7" gives [1, 2,
        // 3, 6] and an increment of 3 gives [0, 1, 2].
        if (print_excel) {
            getPrintContentSubscript(selectPaging);
            // In excel mode a text that yields no pages stops with a format message before any
            // dialog is shown.
            if (printPageList == null || printPageList.size() <= 0) {
                ToastUtils.show(this, getString(R.string.paging_format_error));
                return;
            }
        } else {
            if (entryName != null) {
                getPrintContentSubscript(Integer.toString(entryName.size()));
            } else {
                getPrintContentSubscript(numIncrement);
            }

        }

        // More than 255 pages is refused; for example, "1-300" yields 300 indexes and stops here.
        if (printPageList != null && printPageList.size() > 255) {
            ToastUtils.show(this, getString(R.string.page_limit));
            return;
        }
        //提示显示
        dialog = new NewProgressDialog(this, this.getResources().getString(R.string.prin), 4);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_print!=null){
                    _print.setFinishOrder((byte)1);
                    _print.setStopPrintNextPage(true);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                isCancel = true;
            }
        });
        //多页打印
        ArrayList<Integer> tempList = new ArrayList<>();
        // PintLabel gets its own list, so the next getPrintContentSubscript call, which clears
        // printPageList, leaves the running job's pages intact.
        tempList.addAll(printPageList);
        //保存元素内容
        copyElementContentList(printLabelInfo.Elements);
        // Turns on status handling for this job. Every error branch turns it off, so later
        // statuses from the stopped job are ignored until printLabel runs again.
        stopPrinting = true;


        LogUtils.i("当前打印到第几页   " + printOffset);


        // Math.max keeps the start position at 0 or above. An error on the first page reports 0
        // and the error branch then steps it to -1, which is passed here as 0.
        _print.PintLabel(this, Math.max(printOffset, 0), printLabelInfo,elementContentMap, tempList, count, printDestiny, printSpeed, isCancel,
                offsetY, offsetX, entryName, dialog, new PutyPrintCallback() {
                    @Override
                    public void onPrintPallback(PrintStatus printStatus) {
                        // The printer's page position is stored before any other check, so the
                        // guard on printOffset applies even to statuses that are ignored.
                        printOffset = printStatus.currentPrintingNumber;
                        if (printLabelInfo == null || printLabelInfo.printInfo == null) {
                            return;
                        }
                        // The preview is redrawn during printing only when the content can change
                        // from page to page: increments, paging or entry navigation.
                        if (rlIncrement.getVisibility() == View.VISIBLE || llSelectPaging.getVisibility() == View.VISIBLE || entryNavigation.getVisibility() == View.VISIBLE) {
                            RefreshPreviewImage();
                        }
                        // isActivitySurvival from BaseActivity stops UI work, such as dialogs and
                        // toasts, once the activity is no longer alive.
                        if (!isActivitySurvival) return;    //不是生命周期的活动返回
                        if (!stopPrinting) return;  //是否停止打印
                        LogUtils.i("当前打印到第几张" + printOffset + "," + printStatus.printType);
                        // Coded failures show a toast for known codes and cancel the task, but
                        // leave stopPrinting and printOffset as they are.
                        if (printStatus.printType != 0) { //判断返回的错误类型
                            String message = "";
                            switch (printStatus.printType) {
                                case 1:
                                    message = getString(R.string.parameter_error);
                                    break;
                                case 3:
                                    message = getString(R.string.not_support);
                                    break;
                                case 2:
                                    message = getString(R.string.time_out);
                                    break;
                                case 17:
                                    message = getString(R.string.no_label);
                                    break;
                                case 21:
                                    message = getString(R.string.lock_failed);
                                    break;
                                case 22:
                                    message = getString(R.string.kill_failed);
                                    break;
                                case 20:
                                    message = getString(R.string.write_failed);
                                    break;
                                case 19:
                                    message = getString(R.string.read_failed);
                                    break;
                                case 18:
                                    message = getString(R.string.wrong_password);
                                    break;
                                case 255:
                                    message = getString(R.string.unknown_mistake);
                                    break;
                            }

                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.show(getActivity(), message);
                            }
                            _print.cancelPrintTask();   //打印任务关闭
                        } else {
                            // Each failure flag steps printOffset back one page, cancels the task,
                            // stops status handling and offers onClickListener to resume.
                            // isGetLabelData is ignored, and RFID overflow only shows a toast
                            // while printing goes on.
                            if (printStatus.isSuspend) {
//暂停打印
                                printOffset--;
                                _print.cancelPrintTask();
//是否停止打印
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.suspend), onClickListener);
                            } else if (printStatus.isPaper) {
//没有纸 不能打印
                                _print.cancelPrintTask();
                                printOffset--;
                                stopPrinting = false;
                                if (SharePreUtil.getTheme() == R.style.YYTheme) {
                                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                            getString(R.string.ribbon_exhausted2), onClickListener);
                                } else {
                                    new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                            getString(R.string.multi_print_content_paper_out), onClickListener);
                                }

                            } else if (printStatus.isMovementType) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.movement_anomaly), onClickListener);
                            } else if (printStatus.isPrintHeadType) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.print_head_on), onClickListener);
                            } else if (printStatus.isCancelPrinting) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.cancel_printing), onClickListener);
                            } else if (printStatus.isToTheAntennaFailure) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.to_rfid_antenna), onClickListener);
                            } else if (printStatus.isWriteFailure) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.write_rfid_data_failed), onClickListener);
                            } else if (printStatus.isGetLabelData) {
                                //获取标签基础数据
                            } else if (printStatus.isNoGapDetected) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.no_gap_detected), onClickListener);
                            } else if (printStatus.isUpperCoverOpen) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.open_the_cover), onClickListener);
                            } else if (printStatus.isPrintHeadOverheating) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.the_print_head_is_too_hot), onClickListener);
                            } else if (printStatus.isUnrecognizedCarbonTape) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.ribbon_is_not_recognizable), onClickListener);
                            } else if (printStatus.isOutOfCarbonTape) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.ribbon_exhausted), onClickListener);
                            } else if (printStatus.incorrectContentFormat) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.rfid_data_format_error), onClickListener);
                            } else if (printStatus.isCutterError) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.cutter_error), onClickListener);
                            } else if (printStatus.isStallError) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.stall_error), onClickListener);
                            } else if (printStatus.isLowBattery) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.low_battery), onClickListener);
                            } else if (printStatus.isUnknownError) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.unknown_mistake), onClickListener);
                            } else if (printStatus.isPrintError) {
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.print_exception), onClickListener);
                            } else if (printStatus.isRFIDOverflow) {
                                ToastUtils.show(getActivity(), getString(R.string.rfid_data_overflow));
                            } else if (printStatus.isBatteryHighTemperature) {//电池高温
                                printOffset--;
                                _print.cancelPrintTask();
                                stopPrinting = false;
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "",
                                        getString(R.string.battery_high_temperature), onClickListener);
                            }
                        }
                    }

                    @Override
                    public void printComplete(boolean isSuccess) {
                        Log.e("停止打印", " 停止打印 " + isSuccess + "   " + printOffset);
                        // Only for machine names containing 210e and labels with cutPaper 1 is the
                        // user offered feed-and-cut after a failure. entryDataSource sets cutPaper
                        // to 0, so labels built from a template never reach this dialog.
                        if (!isSuccess && stopPrinting && SharePreUtil.getMachineName().toLowerCase().contains("210e")
                                && printLabelInfo != null && printLabelInfo.printInfo != null
                                && printLabelInfo.printInfo.cutPaper == 1) {
                            stopPrinting = false;
                            new DialogUtils3(getActivity(), getString(R.string.yes), getString(R.string.no), "",
                                    getString(R.string.feed_and_cut), onClickListener2);
                        }
                        // A cancelled or failed job starts over from page 0 on the next print.
                        if (isCancel || !isSuccess) {
                            printOffset = 0;
                        }
                    }
                });


        // Reset right after the hand-off. printOffset stays 0 until the first status replaces it
        // with the printer's position.
        isCancel = false;
        printOffset = 0;
        // History is saved after handing off the job. A .png or .jpg background URL is downloaded
        // first; any other non-empty value is decoded as base64; no background saves with a null
        // bitmap.
        if (!TextUtils.isEmpty(printLabelInfo.backGroundImageUrl)) {
            if (printLabelInfo.backGroundImageUrl.toLowerCase().endsWith(".png") || printLabelInfo.backGroundImageUrl.toLowerCase().endsWith(".jpg")) {
                downloadBackground(printLabelInfo.backGroundImageUrl);
            } else {
                Bitmap bitmap = BitmapUtils.base64ToBitmap(printLabelInfo.backGroundImageUrl);
                saveHistoryTemplate(bitmap);
            }
        } else {
            saveHistoryTemplate(null);
        }


    }

    /**
     * Gate for print status handling; see printLabel.
     */
    boolean stopPrinting = true;

    /**
     * 保存打印历史
     */
    void saveHistoryTemplate(Bitmap bitmap) {
        // printed is set even when isSave is false, so finish still reports RESULT_OK after a
        // resume. The shared label's LabelId is cleared as well as the clone's, so the saved copy
        // is stored as a new label.
        printed = true;
        if (!isSave) {
            return;
        }
        if (_print == null) _print = BasePrinter.getCurrentPrinter();
        Bitmap previewBitmap = _print.createPreviewBitmap(printLabelInfo, offsetX, offsetY);
        printLabelInfo.LabelId = "";
        try {
            Label label = printLabelInfo.clone();
            label.LabelId = "";
            UtilYY.saveLabel(previewBitmap, label, "", 4, null, false);
            isSave = false;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据图片的Url下载图片
     *
     * @param url
     */
    void downloadBackground(String url) {
        // Relative paths get the HttpUtil.httpsUrlPhoto prefix, while full http or https URLs are
        // used as they are. A download error still saves history without a bitmap; a null bitmap
        // response saves nothing.
        if (!TextUtils.isEmpty(url)) {
            String resultUrl = HttpUtil.httpsUrlPhoto + url;
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                resultUrl = url;
            }
            OkHttpUtils
                    .get()
                    .url(resultUrl)
                    .build()
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            saveHistoryTemplate(null);
                        }

                        @Override
                        public void onResponse(Bitmap bitmap, int id) {
                            if (bitmap != null) {
                                saveHistoryTemplate(bitmap);
                            }
                        }
                    });
        }
    }


    /**
     * Parses comma parts, each a single one-based number or a range, into zero-based indexes.
     * Ranges are swapped when reversed, so "6-4" gives 3, 4, 5. A part starting with a hyphen or
     * with more than one hyphen is skipped. Each number must be digits only for Integer.valueOf.
     */
    void getPrintContentSubscript(String numbers) {
        if (TextUtils.isEmpty(numbers)) {
            numbers = "1";
        }
        printPageList.clear();
        if (numbers.contains(",") || numbers.contains("-")) {
            String[] contentLine = numbers.split(",");   //按，分割 1-5
            for (int j = 0; j < contentLine.length; j++) {
                if (contentLine[j].contains("-")) {
                    if (contentLine[j].indexOf("-") != 0) {
                        String[] contentBlank = contentLine[j].split("-");
                        //获取两个数的区间  4-6
                        if (contentBlank.length == 2) {
                            Integer contentInt01 = Integer.valueOf(contentBlank[0]);
                            Integer contentInt02 = Integer.valueOf(contentBlank[1]);
                            if (contentInt01 > contentInt02) {
                                Integer integer = contentInt01;
                                contentInt01 = contentInt02;
                                contentInt02 = integer;
                            }
                            for (int i1 = contentInt01 - 1; i1 < contentInt02; i1++) {
                                addPrintPageItem(i1);
                            }
                        }
                    }
                } else {
                    addPrintPageItem(Integer.valueOf(contentLine[j]) - 1);
                }
            }

        } else {
            // A single number in excel mode selects that one page, with 0 or less treated as page
            // 1; otherwise it is a count, so 3 gives indexes 0, 1 and 2.
            Integer integer = Integer.valueOf(numbers);
            if (printPageList.size() <= 0) {
                if (print_excel) {
                    if (integer - 1 < 0) {
                        addPrintPageItem(0);
                    } else {
                        addPrintPageItem(integer - 1);
                    }

                } else {
                    for (int i = 0; i < integer; i++) {
                        addPrintPageItem(i);
                    }
                }

            }
        }
    }

    //防止重复添加
    void addPrintPageItem(Integer add) {
        // Linear-scan de-duplication that keeps first-seen order; for example, "3,1-3" gives [2,
        // 0, 1].
        boolean isContainnera = false;
        for (int i = 0; i < printPageList.size(); i++) {
            if (printPageList.get(i).equals(add)) {
                isContainnera = true;
            }
        }
        if (!isContainnera) printPageList.add(add);
    }


    /**
     * Maps each element's entityId to its text content, or to a copy of a table's contentmap. It
     * is passed to PintLabel with the job.
     */
    HashMap<String,Object> elementContentMap=new HashMap<>();


    /**
     * With isCancel false, tables already in the map get their contentmap reset to the stored
     * copy, and stepped text, barcode and QR elements get _content reset from _contentTwo. With
     * isCancel true, the map is cleared and current contents are stored as they stand. It ends
     * with a preview refresh.
     */
    void copyElementContentList(List<BaseElement> elements){

        if(isCancel){
            elementContentMap.clear();
        }
        if(elements!=null||elements.size()>0){
            for (int i = 0; i < elements.size(); i++) {
                BaseElement e = elements.get(i);
                if(e.type== ElementType.TABLE){
                    // A new ArrayMap per table, filled with putAll, so later changes to the
                    // table's own contentmap do not alter the stored entries.
                    ArrayMap map=new ArrayMap();
                    TableElementYY e2 = (TableElementYY) e;
                    if(!isCancel&&elementContentMap.containsKey(e.entityId)){
                        e2.contentmap.clear();
                        ArrayMap map1 = (ArrayMap) elementContentMap.get(e.entityId);
                        e2.contentmap.putAll(map1);
                    }
                    map.putAll(e2.contentmap);
                    elementContentMap.put(e.entityId,map);

                }else {
                    if(!isCancel&&(e.type == ElementType.TEXT || e.type == ElementType.BAR_CODE || e.type == ElementType.QR_CODE)&& e._contentTwo.length()>0){
                        e._content = e._contentTwo;
                        // Text elements are told through contentChanged that their content was
                        // replaced.
                        if(e.type ==ElementType.TEXT){
                            ((TextElementYY)e).contentChanged();
                        }
                    }
                    elementContentMap.put(e.entityId,e._content);
                }
            }

            RefreshPreviewImage();
        }


    }


    /**
     * An empty field counts as 0, and the result is clamped to 1..999; for example, "1" becomes 0
     * and then 1, and "1000" becomes 999.
     */
    private void setJianNum(TextView textView) {
//点击一次数量减 1
        String s = textView.getText().toString();
        if (TextUtils.isEmpty(s)) {
            num_n = 0;
        } else {
            num_n = Integer.parseInt(s);
        }
        num_n = num_n - 1;
        if (num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 999) {
            num_n = 999;
        }
        textView.setText(num_n + "");
    }

    /**
     * An empty field counts as 0, so one press gives 1; "999" becomes 1000 and is clamped back to
     * 999.
     */
    private void setJiaNum(TextView textView) {
        String s = textView.getText().toString();
        if (TextUtils.isEmpty(s)) {
            num_n = 0;
        } else {
            num_n = Integer.parseInt(s);
        }
        num_n = num_n + 1;
        if (num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 999) {
            num_n = 999;
        }
        textView.setText(num_n + "");
    }

    /**
     * Resume choice for print error dialogs. Outside the Q1 theme it reads the label height again;
     * for 6 and 9 it blocks text with too many lines and asks before printing barcodes. Resuming
     * sends continue command 3 and calls printLabel, which restarts at printOffset.
     */
    DialogUtils3.OnClickListener onClickListener = new DialogUtils3.OnClickListener() {
        @Override
        public void onClickListener() {
            if (SharePreUtil.getTheme() != R.style.Q1Theme) {
                printLabelInfo.labelHeight = BasePrinter.getCurrentPrinter().getLabelHeight();
                if (printLabelInfo.labelHeight == 0.0f) {
                    ToastUtils.show(PrintActivityYY.this, getString(R.string.label_is_not_recognizabled2));
                    return;
                }

                int textMark = 0;
                int barcodeMark = 0;

                if (printLabelInfo.labelHeight == 6.0f ||
                        printLabelInfo.labelHeight == 9.0f) {
                    // A height of 6 allows one line of text and a height of 9 allows two.
                    int limit = printLabelInfo.labelHeight == 6.0f ? 1 : 2;
                    for (BaseElement baseElement : printLabelInfo.Elements) {
                        if (baseElement instanceof BarCodeElementYY) {
                           barcodeMark = 1;
                        } else if (baseElement instanceof TextElementYY) {
                            TextElementYY tt = (TextElementYY) baseElement;
                            // The -1 limit keeps trailing empty lines, so "A\n" counts as two
                            // lines and is blocked at height 6.
                            String[] content = tt._content.split("\r\n|\r|\n", -1);
                            if (content.length > limit) {
                                    textMark = 1;
                            }
                        }
                    }
                }

                if (textMark != 0) {
                    String msg = printLabelInfo.labelHeight == 6.0f ? "6mm色带只能打印单行文字，请删除多于文字" : "9mm色带最多只能打印双行文字，请删除多于文字";
                    new DialogUtils2(PrintActivityYY.this.getActivity(), null, "", msg,
                            new DialogUtils2.OnClickListener() {
                                @Override
                                public void onClickListener() {
                                }
                            });
                } else {
                    if (barcodeMark != 0) {
                        new DialogUtils3(PrintActivityYY.this.getActivity(), null, "",
                                "一维码在6mm（9mm）宽度下打印打印可能存在不理想情况，需要打印吗？", new DialogUtils3.OnClickListener() {
                            @Override
                            public void onClickListener() {
                                _print.sendCancelContinueCmd((byte) 3);    //继续打印
                                printLabel();
                            }
                        });
                    } else {
                        _print.sendCancelContinueCmd((byte) 3);    //继续打印
                        printLabel();
                    }
                }
            } else {
                _print.sendCancelContinueCmd((byte) 3);    //继续打印
                printLabel();
            }
        }

        @Override
        public void onClickCancelListener() {
            // Declining to resume sends the next print back to the first page.
            printOffset = 0;
        }
    };

    /**
     * Choosing yes in the feed-and-cut dialog sends feedToCutterEsc through the shared
     * PrinterInstance.
     */
    DialogUtils3.OnClickListener onClickListener2 = new DialogUtils3.OnClickListener() {
        @Override
        public void onClickListener() {
            PrinterInstance.getInstance().feedToCutterEsc();
        }

        @Override
        public void onClickCancelListener() {
        }
    };

    /**
     * Writes the entry, exactly as passed, into the first text element's _content and
     * splitedContent; other elements keep their content.
     */
    private void processJsonString(List<BaseElement> elements, String content) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).type == ElementType.TEXT) {
                elements.get(i)._content = content;
                ((TextElementYY) elements.get(i)).splitedContent = content;
                break;
            }
        }
        printLabelInfo.Elements = elements;
    }

    /**
     * Always prefixes the URL with HttpUtil.httpsUrlPhoto, unlike the background downloads. The
     * Glide request is submitted without a view, and the listener stores the decoded bitmap and
     * full URL on the label. Returning false leaves Glide's normal handling in place. No preview
     * refresh follows, so the frame image appears on the next redraw.
     */
    private void getFrameBitmap(String url) {
        String resultUrl = HttpUtil.httpsUrlPhoto + url;
        Glide.with(getBaseContext())
                .asFile()
                .load(resultUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        printLabelInfo.editAreaImageUrl = resultUrl;
                        printLabelInfo.currentEditAreaImage = bitmap;
                        return false;
                    }
                })
                .submit();
    }


    /**
     * Used only while building from a template bean. It stores the downloaded bitmap as
     * currentLabelImage and redraws the preview; download errors leave the label without a
     * background image.
     */
    private void DownBackground(String url) {
        if (!TextUtils.isEmpty(url)) {
            String resultUrl = HttpUtil.httpsUrlPhoto + url;
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                resultUrl = url;
            }
            OkHttpUtils
                    .get()
                    .url(resultUrl)
                    .build()
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(Bitmap bitmap, int id) {
                            //更新标签背景图并刷新预览
                            if (bitmap != null && templateDetailsDataBean != null) {
                                printLabelInfo.currentLabelImage = bitmap;
                                RefreshPreviewImage();
                            }
                        }
                    });
        }
    }
}
