/*
 * Shows a print screen for the shared static label printLabelInfo: a rendered preview, density,
 * speed, copies, page range, direction and offset controls, and a print button that sends the
 * label to the current BasePrinter. initViews first runs dataSource, which decides between a
 * copies count and a spreadsheet page range. It then loads any background image and renders the
 * preview with RefreshPreviewImage. The print click passes Bluetooth, width and overflow checks
 * before printLabel turns the copies or range text into zero-based page indices and starts
 * PintLabel. Its callback tracks progress in printOffset, shows error prompts that can resume
 * printing, and collects RFID reads. After each job starts, saveHistoryTemplate stores a thumbnail
 * copy of the label.
 */
package com.nornenix.app.module.edit.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.ConsumablesTemplate;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.ConsumablesUsrDialog;
import com.nornenix.app.dialog.DialogUtils;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.dialog.DialogUtils7;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.PutyPrintCallback;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit.bean.RfidTidBean;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.printer.PrinterPT26Pro;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.BigDecimalUtils;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.ExcelUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.LocationUtil;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.SoftKeyBroadManager;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife binds the annotated view fields and click handlers in onCreate. Most non-view fields
 * are shared between the print job callbacks and the click handlers on the main thread.
 */
public class PrintActivity extends BaseActivity {
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.text_n)
    TextView textN;
    @BindView(R.id.text_s)
    TextView textS;
    @BindView(R.id.text_x)
    EditText textX;
    @BindView(R.id.home_print)
    LinearLayout homePrint;
    /**
     * Static, so other screens set the label before opening this one and read back what this
     * screen changes. Those changes are isMunSelect, element selection flags, print settings,
     * offsets, scales and rfidContent. The default is an empty-named 100 by 100 placeholder.
     */
    public static Label printLabelInfo = new Label("", 100, 100);//需要打印的标签
    @BindView(R.id.iv_preview_image)
    ImageView ivPreviewImage;
    /**
     * Taken from BasePrinter.getCurrentPrinter in initViews and again on each connect. It is
     * cancelled and set to null in onDestroy; saveHistoryTemplate fetches it again if it is null.
     */
    BasePrinter _print;//标签打印接口
    /**
     * Progress dialog of the running job. It is set to null whenever dismissed, so sppDisconnected
     * and the timeout only act while a job's dialog is still up.
     */
    NewProgressDialog dialog;//加载dialog
    /**
     * Dismissed on connect, on stop and on destroy; this class never creates it.
     */
    public NewProgressDialog progressDialog;
    /**
     * Holds the label's isMunSelect as it was on entry. The label's own value is zeroed while this
     * screen is open and restored in onBackPressed.
     */
    int isMunSelect;//保存初始数据的选中状态
    @BindView(R.id.ll_number_of_copies)
    LinearLayout llNumberOfCopies;
    @BindView(R.id.et_printing_date)
    EditText etPrintingDate;
    @BindView(R.id.ll_select_paging)
    LinearLayout llSelectPaging;
    @BindView(R.id.et_select_paging)
    EditText etSelectPaging;
    @BindView(R.id.advanced_setting)
    TextView advancedSetting;
    @BindView(R.id.ll_fold)
    LinearLayout llFold;
    @BindView(R.id.ll_print_speed)
    LinearLayout printSpeed;
    @BindView(R.id.tv_offset_x)
    EditText tvOffsetX;
    @BindView(R.id.tv_offset_y)
    EditText tvOffsetY;
    @BindView(R.id.rg_printing_direction)
    RadioGroup rgPrintingDirection;
    @BindView(R.id.ll_save_tid)
    LinearLayout llSaveTid;
    @BindView(R.id.rg_save_tid)
    RadioGroup rgSaveTid;
    /**
     * Last composited preview before rotation, written by RefreshPreviewImage.
     */
    private Bitmap orginalPreview;
    /**
     * Decoded background bitmap. It comes either straight from a non-http backGroundImageUrl
     * treated as Base64, or from the DownloadBitmap success callback.
     */
    private Bitmap backgroundImageBase64;
    /**
     * Scratch value for the plus and minus copy buttons, always left within 1..255 after each
     * press.
     */
    private int num_n = 1;// 打印纸数
    /**
     * Set by dataSource. When true, printLabel reads the page-range field instead of the copies
     * field, and addPrintPageItem drops indices past the data source.
     */
    private boolean print_excel = false;
    /**
     * Content of the most recent RFID read reported by the printer; onDestroy copies it into the
     * label if non-empty.
     */
    String currentRfidData = "";
    String ivPreviewImageH = "";
    String ivPreviewImageW = "";
    //打印偏移
    float offsetX = 0;
    float offsetY = 0;

    /**
     * Counts failed background downloads and is never reset, so DownloadBitmap makes three
     * attempts in total: failures one and two retry, failure three stops.
     */
    private int downloadTimes = 0;//下载过背景图的次数

    /**
     * While true, printLabel runs the consumable template check. It turns false once the user
     * declines the template or ignores a direction mismatch, so later prints skip the prompt.
     */
    private boolean isCheckConsumableTemplateAgain = true;//再次检测耗材模板

    @Override
    protected void onRestart() {
        // onStop unregisters from EventBus, so returning to this screen registers again here along
        // with refreshing the printer name.
        super.onRestart();
        //设置蓝牙名称
        if (AppUtil.isBluetoothConnected()) {
            tvPrint.setText(SharePreUtil.getBluetoothName());
        } else {
            tvPrint.setText(mContext.getResources().getString(R.string.select_printer));
        }
        EventBus.getDefault().register(getActivity());
    }

    @Override
    protected void initViews() {
        // The printer object is fetched before any rendering, because RefreshPreviewImage draws
        // through _print.createBitmap.
        _print = BasePrinter.getCurrentPrinter();
        if (printLabelInfo != null) {
            isMunSelect = printLabelInfo.isMunSelect;
            // Cleared for the time this screen is shown; onBackPressed puts the saved value back.
            printLabelInfo.isMunSelect = 0;
        }
        orginalPreview = null;
        // dataSource runs before the first preview so the copies and page-range rows and
        // print_excel are set from the start.
        dataSource();
        if (printLabelInfo != null) {
            String backGroundImageUrl = printLabelInfo.backGroundImageUrl;
            // Without a network, or with no background, the preview is drawn at once with no
            // background image.
            if (!TextUtils.isEmpty(backGroundImageUrl) && NetUtils.isNetworkConnected(mContext)) {
                // A value without an http: or https: prefix is decoded as Base64 image data, so
                // the preview can show a background before DownloadBitmap finishes. DownloadBitmap
                // is still called and then treats the value as a relative path.
                if (!backGroundImageUrl.startsWith("http:") && !backGroundImageUrl.startsWith("https:")) {
                    backgroundImageBase64 = BitmapUtils.base64ToBitmap(backGroundImageUrl);
                }
                DownloadBitmap();
            } else {
                RefreshPreviewImage();
            }

            for (int i = 0; i < printLabelInfo.Elements.size(); i++) { // 下面这俩if是记录没点击前的选中状态
                if (printLabelInfo.Elements.get(i).isselected) {
                    // backselected is only ever set to true here, never cleared, so an element
                    // that was selected on an earlier visit keeps that mark.
                    printLabelInfo.Elements.get(i).backselected = true;
                }
                printLabelInfo.Elements.get(i).isselected = false;
            }

            AppUtil.SetCutPaper(printLabelInfo);

            llFold.setVisibility(View.GONE);
            // Zero or negative stored values fall back to density 6 and speed 3; for example a
            // label saved with PrintDestiny 0 shows and prints at 6.
            printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny <= 0 ? 6 : printLabelInfo.printInfo.PrintDestiny;
            textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));//打印浓度
            printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed <= 0 ? 3 : printLabelInfo.printInfo.PrintSpeed;
            textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));//打印速度
            // Both copies fields start from printCopies. etPrintingDate is the count printLabel
            // validates; textX is the count used to build the page list when not in spreadsheet
            // mode.
            etPrintingDate.setText(String.valueOf(printLabelInfo.printInfo.printCopies));//打印份数
            textX.setText(String.valueOf(printLabelInfo.printInfo.printCopies));
            // Direction 0, 1 and 2 select the 0, 90 and 180 buttons; any other value, including
            // out-of-range ones, selects 270.
            rgPrintingDirection.check(printLabelInfo.printInfo.PrintDirect == 0 ? R.id.rb_printing_direction0 : (printLabelInfo.printInfo.PrintDirect == 1 ? R.id.rb_printing_direction90 : (printLabelInfo.printInfo.PrintDirect == 2 ? R.id.rb_printing_direction180 : R.id.rb_printing_direction270)));
        }

        rgPrintingDirection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the same button-to-number mapping as getUserPrintDirection. An unmatched id
                // leaves 0, and the preview is redrawn so its rotation follows the new direction.
                int direction = 0;
                switch (checkedId) {
                    case R.id.rb_printing_direction90:
                        direction = 1;
                        break;
                    case R.id.rb_printing_direction180:
                        direction = 2;
                        break;
                    case R.id.rb_printing_direction270:
                        direction = 3;
                        break;
                }
                if (printLabelInfo != null) {
                    printLabelInfo.printInfo.PrintDirect = direction;
                    RefreshPreviewImage();
                }
            }
        });

        // Takes the first snapshot of element contents that PintLabel receives. For most printers
        // this stays the snapshot for every job; printLabel retakes it only for certain
        // device-name prefixes.
        copyElementContentList(printLabelInfo.Elements);
        etSelectPaging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = etSelectPaging.getText().toString();
                // The class keeps digits, hyphen, comma and asterisk and strips everything else;
                // for example "1-3,a5 " becomes "1-3,5".
                String trim = Pattern.compile("[^[0-9]\\-,*]").matcher(string).replaceAll("").trim();
                // setText fires this watcher again, but the second pass finds the string unchanged
                // and stops, so there is no endless loop. The cursor is moved to the end of the
                // cleaned text.
                if (!string.equals(trim)) {
                    etSelectPaging.setText(trim);
                    etSelectPaging.setSelection(trim.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        //键盘收起刷新预览图
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(homePrint);
        // Typed offsets are only read when the preview is drawn, so closing the keyboard redraws
        // the preview to pick up new values.
        softKeyBroadManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                RefreshPreviewImage();
            }
        });
    }

    /**
     * Turns the checked direction button into 0 to 3. If no button is checked, the id is -1 and
     * the method returns 0. printLabel compares this value as text with the consumable template's
     * direction.
     */
    private int getUserPrintDirection() {
        int printDirection;
        int direction = rgPrintingDirection.getCheckedRadioButtonId();
        switch (direction) {
            case R.id.rb_printing_direction90:
                printDirection = 1;
                break;
            case R.id.rb_printing_direction180:
                printDirection = 2;
                break;
            case R.id.rb_printing_direction270:
                printDirection = 3;
                break;
            default:
                printDirection = 0;
                break;
        }
        return printDirection;
    }

    /**
     * 下载背景图
     */
    public void DownloadBitmap() {
        String imageUrl = printLabelInfo.backGroundImageUrl;
        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
            imageUrl = HttpUtil.httpsUrlPhoto + imageUrl;
        }
        // The success message is Base64 image data; decoding it and redrawing puts the background
        // under the label in the preview.
        HttpUtil.downloadBitmap(mContext, imageUrl, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String message) {
                //背景图下载完成后刷新预览
                backgroundImageBase64 = BitmapUtils.base64ToBitmap(message);
                RefreshPreviewImage();
            }

            @Override
            public void callBackWhenFail(String callBackInfo) {
                // Trace: downloadTimes goes 0 to 1 and retries, 1 to 2 and retries, 2 to 3 and
                // stops. The preview is redrawn after each retry request so it stays usable
                // without the background.
                if (++downloadTimes < 3) {
                    DownloadBitmap();
                    RefreshPreviewImage();//刷新
                }
            }
        });
    }


    /**
     * Kept between calls and handed back to ConsumablesTemplate, which returns the dialog to keep
     * for the next check.
     */
    private ConsumablesUsrDialog consumablesUsrDialog;

    private void checkAndUseConsumableTemplate() {
        // Accepting the consumable template posts CODE_USE_CONSUMABLE_TEMPLATE and closes this
        // screen. Declining switches off further checks for this screen's lifetime.
        consumablesUsrDialog = ConsumablesTemplate.checkAndUseConsumableTemplate(PrintActivity.this, consumablesUsrDialog, printLabelInfo, new ConsumablesTemplate.UseConsumableTemplateCallback() {
            @Override
            public void onUseConsumableTemplate(TemplateDetailsDataBean consumableTemplateBean) {
                EventBus.getDefault().post(new EventMessage(EventMessage.CODE_USE_CONSUMABLE_TEMPLATE));
                PrintActivity.this.finish();
            }

            @Override
            public void onNoUseConsumableTemplate() {
                isCheckConsumableTemplateAgain = false;
            }
        });
    }

    /**
     * Delivered on the main thread. Only CODE_QUERY_CONSUMABLES_INFO is handled; it reruns the
     * consumable template check, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.code == EventMessage.CODE_QUERY_CONSUMABLES_INFO) {
            checkAndUseConsumableTemplate();
        }
    }

    /**
     * 刷新标签预览图
     */
    private void RefreshPreviewImage() {
        // With no label there is nothing to draw. Otherwise the steps are: read the offsets,
        // render at a fitted scale, apply the mirror layout, put the background under the label,
        // and rotate for display.
        if (printLabelInfo == null)
            return;
        // An offset field is only parsed when non-empty and valid; otherwise the last accepted
        // offset stays in use.
        if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && com.nornenix.app.uitls.StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim()))
            offsetX = com.nornenix.app.uitls.StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
        if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && com.nornenix.app.uitls.StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim()))
            offsetY = com.nornenix.app.uitls.StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
        //模板的缩放比例
        float offset = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._188dp) / printLabelInfo.Height);
        // The scale is the smaller of the two ratios, so the label fits a 346dp by 188dp box and
        // keeps its shape. In dp terms, a 50 by 30 label gives 6.92 and 6.27, and 6.27 is used.
        Bitmap label = _print.createBitmap(false, printLabelInfo, offset, this.offsetX, this.offsetY); //偏移bitmap
        // A copy rotated by 180 degrees is joined to the label: type 1 stacks them vertically,
        // type 2 places them side by side. Other non-zero types compute the rotated copy but keep
        // the single label.
        if (printLabelInfo.mirrorLabelType != 0) {
            Bitmap buildBi = BitmapUtils.rotatingPicture(label, 180);
            if (printLabelInfo.mirrorLabelType == 1) {
                label = BitmapUtils.verticalMosaicPictures(label, buildBi, null); //上下镜像
            } else if (printLabelInfo.mirrorLabelType == 2) {
                label = BitmapUtils.levelMosaicPictures(label, buildBi, null); //左右镜像
            }
        }
        //覆盖背景图
        if (!TextUtils.isEmpty(printLabelInfo.backGroundImageUrl) && !"(null)".equals(printLabelInfo.backGroundImageUrl)) {
            Bitmap newMap = Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newMap);
            if (backgroundImageBase64 != null) {
                // The background is stretched to the label's exact pixel size and drawn first, so
                // the label draws on top.
                Bitmap resizebackgroundImageBase64 = BitmapUtils.resizeBitmap(backgroundImageBase64, label.getWidth(), label.getHeight());
                canvas.drawBitmap(resizebackgroundImageBase64, 0, 0, null);
            }
            canvas.drawBitmap(label, 0, 0, null);
            label = newMap;
        } else {
            label = BitmapUtils.setWhiteBackground(label);
        }
        // Stored before rotation; only the displayed copy is turned by 90 degrees times
        // PrintDirect, so direction 2 shows it at 180.
        orginalPreview = label;
        label = BitmapUtils.rotatingPicture(label, 90 * printLabelInfo.printInfo.PrintDirect);
        ivPreviewImage.setImageBitmap(label);
    }


    //更新动态元素的实体值
    void copyElementContentList(List<BaseElement> selectElements) {
        // Rebuilds the map from scratch. Table elements (type 5) store a new ArrayMap with the
        // same entries as contentmap; other elements store _content. Later elements with the same
        // entityId overwrite earlier ones, and a null or empty list leaves the map empty.
        elementContentMap.clear();
        if (selectElements != null && selectElements.size() > 0) {
            for (int i = 0; i < selectElements.size(); i++) {
                BaseElement baseElement = selectElements.get(i);
                if (baseElement.type == 5) {//表格
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.putAll(((TableElement) baseElement).contentmap);
                    elementContentMap.put(baseElement.entityId, map);
                } else {
                    elementContentMap.put(baseElement.entityId, baseElement._content);
                }
            }
        }
    }

    /**
     * Maps each element's entityId to its content or table map. It is handed to PintLabel with
     * each job.
     */
    HashMap<String, Object> elementContentMap = new HashMap<String, Object>();

    //判断是否有Excel或者RFID数据
    void dataSource() {
        // Scans elements in order to choose between spreadsheet paging and a copies count. It then
        // lets RFID settings override that choice. Each branch sets the visibility of both rows
        // and print_excel together.
        if (printLabelInfo == null)
            return;
        for (BaseElement e : printLabelInfo.Elements) {
            if (e.type == 5) { //判断动态表格
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) { // 并且有excel数据
                    TableElement te = ((TableElement) e);
                    Iterator<String> keys2 = te.textInputMode.keySet().iterator();
                    while (keys2.hasNext()) {
                        String key = keys2.next();
                        String te_textInputMode = te.textInputMode.get(key);
                        // A table column with input mode "1" switches to spreadsheet mode when
                        // spreadsheet data is present. The break only leaves this inner loop; the
                        // flag check right after it leaves the element loop.
                        if ("1".equals(te_textInputMode)) {//按Excel打印  并且有动态表格
                            llNumberOfCopies.setVisibility(View.GONE);
                            printSpeed.setBackgroundResource(R.color.white);
                            llSelectPaging.setVisibility(View.VISIBLE);
                            // The default range ends at one less than the row count; for example
                            // 11 rows give "1-10", which becomes indices 0 through 9.
                            etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                            etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                            print_excel = true;
                            break;//找到动态表格 并迭代完成 不做处理
                        }
                    }
                    if (print_excel)//找到就退出大循环
                        break;
                    Iterator<String> keys = te.textDdStep.keySet().iterator(); // 判断有没有动态表格步长>0
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Step values are parsed with Integer.valueOf, so a non-numeric step text
                        // throws NumberFormatException here.
                        int te_textddsp = Integer.valueOf(te.textDdStep.get(key));
                        if (te_textddsp > 0) {
                            printSpeed.setBackgroundResource(R.color.white);
                            llNumberOfCopies.setVisibility(View.VISIBLE);
                            llSelectPaging.setVisibility(View.GONE);
                            print_excel = false;
                            break;//找到动态表格 并迭代完成 不做处理
                        }
                    }
                } else {
                    TableElement te = ((TableElement) e);
                    Iterator<String> keys = te.textDdStep.keySet().iterator(); // 判断有没有动态表格步长>0
                    while (keys.hasNext()) {
                        String key = keys.next();
                        int te_textddsp = Integer.valueOf(te.textDdStep.get(key));
                        if (te_textddsp > 0) {
                            printSpeed.setBackgroundResource(R.color.white);
                            llNumberOfCopies.setVisibility(View.VISIBLE);
                            llSelectPaging.setVisibility(View.GONE);
                            print_excel = false;
                            break;//找到动态表格 并迭代完成 不做处理
                        }
                    }
                }
            } else if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
                // For plain elements with spreadsheet data, an input mode of 1 or more ends the
                // scan in spreadsheet mode. An element with a positive step only shows the copies
                // row.
                if (e.inputMode >= 1) {//按Excel打印
                    llNumberOfCopies.setVisibility(View.GONE);
                    printSpeed.setBackgroundResource(R.color.white);
                    llSelectPaging.setVisibility(View.VISIBLE);
                    etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                    etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                    print_excel = true;
                    break;
                } else if (!print_excel && e.inputMode == 0 && e.ddStep > 0) {//不按Excel打印  到下个元素 可选择打印份数
                    printSpeed.setBackgroundResource(R.color.white);
                    llNumberOfCopies.setVisibility(View.VISIBLE);
                    llSelectPaging.setVisibility(View.GONE);
                    print_excel = false;
                }
                // The scan continues, so a later element can still switch the screen to
                // spreadsheet mode after an earlier one chose copies.
                continue;
            } else {
                // Without spreadsheet data, the first plain element with a positive step picks the
                // copies row and ends the scan.
                if (e.ddStep > 0) {//有动态元素   到下个元素 可选择打印份数
                    printSpeed.setBackgroundResource(R.color.white);
                    llNumberOfCopies.setVisibility(View.VISIBLE);
                    llSelectPaging.setVisibility(View.GONE);
                    print_excel = false;
                    break;
                }
            }
        }
        // RFID mode wins over the element scan. Data mode 0 outside spreadsheet mode keeps copies,
        // showing the row only when rfidDataStep is positive. Any other case forces spreadsheet
        // paging, with the range sized from excelDataSource the same way as above.
        if (printLabelInfo.rfidMode >= 1) {
            if (printLabelInfo.rfidDataMode == 0 && !print_excel) {//按设置    到下个元素 可选择打印份数
                if (printLabelInfo.rfidDataStep > 0) {
                    printSpeed.setBackgroundResource(R.color.white);
                    llNumberOfCopies.setVisibility(View.VISIBLE);
                }
                llSelectPaging.setVisibility(View.GONE);
                print_excel = false;
            } else {
                llNumberOfCopies.setVisibility(View.GONE);
                printSpeed.setBackgroundResource(R.color.white);
                llSelectPaging.setVisibility(View.VISIBLE);
                etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                print_excel = true;
            }
            // The save-TID option row is hidden whenever RFID mode is on.
            llSaveTid.setVisibility(View.GONE);
        }
    }

    //连上蓝牙回调
    @Override
    public void sppConnected(BluetoothDevice device) {
        // The connection may now be to a different printer, so the printer object is fetched
        // again. isCancel is cleared so the next job does not start already cancelled.
        super.sppConnected(device);
        if (progressDialog != null)
            progressDialog.dismiss();
        _print = BasePrinter.getCurrentPrinter();
        isCancel = false;
        if (AppUtil.isBluetoothConnected()) {
            tvPrint.setText(SharePreUtil.getBluetoothName());
        }
    }

    //断开蓝牙回调
    @Override
    public void sppDisconnected(String devName) {
        super.sppDisconnected(devName);
        // The offline prompt only appears if a job's progress dialog was showing. In every case
        // the running task is cancelled, the name falls back to the selection prompt, and
        // AppUtil's print state is cancelled.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            new DialogUtils7(getActivity(), getString(R.string.carry_on), "", getString(R.string.printer_offline), onClickListener7);

        }
        if (_print != null) {
            _print.cancelPrintTask(); // 关闭打印
        }
        tvPrint.setText(mContext.getResources().getString(R.string.select_printer));
        AppUtil.setPrintCancel();

    }

    //打印机离线提示
    DialogUtils7.OnClickListener onClickListener7 = new DialogUtils7.OnClickListener() {

        // Both buttons of the offline prompt take no action in this class.
        @Override
        public void onClickListener() {

        }

        @Override
        public void onClickCancelListener() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        String defaultPrinterName = SharePreUtil.getBluetoothName();
        //设置蓝牙显示名称
        if (!TextUtils.isEmpty(defaultPrinterName) && !defaultPrinterName.toLowerCase().contains("q1")) {
            if (AppUtil.isBluetoothConnected()) {
                tvPrint.setText(defaultPrinterName);
            } else {
                tvPrint.setText(mContext.getResources().getString(R.string.select_printer));
            }
        }
        LogUtils.i("test", className);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onRestart.
        EventBus.getDefault().unregister(getActivity());
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Writes the most recent RFID read back into the shared label so the next screen sees it.
        if (printLabelInfo != null && !TextUtils.isEmpty(currentRfidData)) {// 退出时将最后读取的RFID数据回填到模板中
            printLabelInfo.rfidContent = currentRfidData;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Cancels any job still running, so leaving the screen stops sending pages.
        if (_print != null) {
            _print.cancelPrintTask();
            _print = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void initData() {
        // Input filters limit offsets to -20..40 and copies to 0..255. The offsets start at 0, so
        // both fields first show "0.0".
        com.nornenix.app.uitls.StringUtils.etFilter(tvOffsetX, -20, 40);
        com.nornenix.app.uitls.StringUtils.etFilter(tvOffsetY, -20, 40);
        com.nornenix.app.uitls.StringUtils.etFilter(etPrintingDate, 0, 255);

        tvOffsetX.setText(String.valueOf(offsetX));
        tvOffsetY.setText(String.valueOf(offsetY));
    }

    //设置超时回调 超时回调接口见  AppUtil
    public void SetPrintTimetOut() {
        // Registers a callback with AppUtil. On timeout it moves to the UI thread and, only if the
        // printer still shows as connected, reports the timeout and closes the progress dialog. It
        // is armed before each job and again after each page that is not the last.
        AppUtil.setPrinTimtOut(new AppUtil.PrintTimtOut() {
            @Override
            public void TimtOut() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AppUtil.isBluetoothConnected()) {
                            ToastUtils.show("打印超时");
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Page index reported by the printer. Error handlers step it back by one so Continue reprints
     * the failed page. It is passed to PintLabel as the start position and reset to 0 on cancel,
     * failure, or right after a job is started.
     */
    int printOffset = 0;//当前打印进度
    /**
     * Set by the progress dialog's cancel button and passed into PintLabel. It is cleared right
     * after a job starts and on reconnect.
     */
    boolean isCancel = false;//取消打印
    /**
     * Lets saveHistoryTemplate store one history copy per printLabel call; saveHistoryTemplate
     * clears it after use.
     */
    boolean isSave = false;//是否可以再次保存模板 控制在每次点击打印按钮后 保存一次
    //打印异常提示：继续打印或取消
    DialogUtils3.OnClickListener onClickListener = new DialogUtils3.OnClickListener() {
        @Override
        public void onClickListener() {
            // Continue sends command byte 3 to the printer, then calls printLabel again, which
            // restarts from the current printOffset.
            _print.sendCancelContinueCmd((byte) 3);
            printLabel();
        }

        @Override
        public void onClickCancelListener() {
            // Declining a resume sends the next print back to the first page.
            printOffset = 0;
        }
    };

    //打印标签
    void printLabel() {
        // Set before any early return, so the history copy is saved only by a run that reaches
        // saveHistoryTemplate.
        isSave = true;
        if (!AppUtil.isBluetoothConnected()) {
            ToastUtils.show(PrintActivity.this, getString(R.string.select_printer2));
            return;
        }
        // For the one printer subclass checked here, labels taller than that model's maximum
        // height are refused before anything is sent.
        if (_print instanceof PrinterPT26Pro) {
            ModelBase modelBase = StaticVariable.getModelBase(SharePreUtil.getBluetoothName());
            if (printLabelInfo.Height > modelBase.getMaxHeight()) {
                ToastUtils.show(String.format(getString(R.string.label_height_exceed), modelBase.getMaxHeight()));
                return;
            }
        }
        // The copies text must be non-empty and not "0"; the input filter already keeps it within
        // 0..255.
        String copies = etPrintingDate.getText().toString().trim();
        if (TextUtils.isEmpty(copies) || copies.equals("0")) {
            ToastUtils.show(PrintActivity.this, getString(R.string.print_count_must_be_greater_than_zero));
            return;
        }
        if (copies.equals("") || copies == "") {
            return;
        }
        final int printCopies = Integer.parseInt(copies);
        // When consumable detection is supported and checks are still on, a template in use whose
        // direction differs from the chosen one asks the user first. Both answers call printLabel
        // again, so this run stops. If no template is in use but one has loaded, the template
        // offer is shown instead of printing.
        if (ConsumablesTemplate.isSupportConsumableIdentification() && isCheckConsumableTemplateAgain) {
            if (ConsumablesTemplate.isUseConsumableTemplate) {
                if (!String.valueOf(getUserPrintDirection()).equals(ConsumablesTemplate.consumableTemplateBean.getPrintDirection())) {
                    DialogUtils.showConfirmDialog(getActivity(), R.string.tip, getString(R.string.inconsistent_direction), R.string.ignore, R.string.use_and_print, new DialogUtils.OnSelectedListener() {

                        @Override
                        public void onConfirm() {
                            // Accepting takes the template's direction, updates the radio group to
                            // match, and keeps checks on so the retry finds the directions equal.
                            printLabelInfo.printInfo.PrintDirect = Integer.parseInt(ConsumablesTemplate.consumableTemplateBean.getPrintDirection());
                            rgPrintingDirection.check(printLabelInfo.printInfo.PrintDirect == 0 ? R.id.rb_printing_direction0 : (printLabelInfo.printInfo.PrintDirect == 1 ? R.id.rb_printing_direction90 : (printLabelInfo.printInfo.PrintDirect == 2 ? R.id.rb_printing_direction180 : R.id.rb_printing_direction270)));
                            isCheckConsumableTemplateAgain = true;
                            printLabel();
                        }

                        @Override
                        public void onCancel() {
                            isCheckConsumableTemplateAgain = false;
                            printLabel();
                        }
                    });
                    return;
                }
            } else {
                if (ConsumablesTemplate.isLoadSuccess()) {
                    checkAndUseConsumableTemplate();
                    return;
                }
            }
        }
        // Density and speed are shown 1-based and sent 0-based; a shown density of 6 sends 5.
        int density = Integer.parseInt(textN.getText().toString()) - 1;//打印浓度
        int PrintSpeed = Integer.parseInt(textS.getText().toString()) - 1;//打印速度
        String x = textX.getText().toString();//打印份数
        // An empty copies count becomes 1 and anything at or above 255 becomes 255, written back
        // to the field.
        if (TextUtils.isEmpty(x)) {
            x = "1";
            textX.setText(x);
        }
        if (Integer.valueOf(x) >= 255) {
            x = "255";
            textX.setText(x);
        }
        String select_paging = etSelectPaging.getText().toString();
        // An empty page range is treated as "1" and written back to the field.
        if (TextUtils.isEmpty(select_paging)) {
            select_paging = "1";
            etSelectPaging.setText(select_paging);
        }

        // In spreadsheet mode the range text becomes the page list and an empty result stops the
        // print. Otherwise the copies count n becomes indices 0 to n-1.
        if (print_excel) {//EXCEL打印
            getPrintContentSubscript(select_paging);
            if (printPageList == null || printPageList.size() <= 0) {
                ToastUtils.show(PrintActivity.this, getString(R.string.paging_format_error));
                return;
            }
        } else {
            getPrintContentSubscript(x);
        }
        // More than 255 pages in one job is refused.
        if (printPageList != null && printPageList.size() > 255) {
            ToastUtils.show(PrintActivity.this, getString(R.string.page_limit));
            return;
        }

        //显示打印进度条
        dialog = new NewProgressDialog(this, getResources().getString(R.string.prin), 4);
        // The dialog cannot be closed by touching outside it. Its cancel button tells the printer
        // to finish (byte 1) and skip the next page, resets progress, and sets isCancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _print.setFinishOrder((byte) 1);
                _print.setStopPrintNextPage(true);
                printOffset = 0;
                if (dialog != null) {
                    dialog.dismiss();//关闭进度条
                    dialog = null;
                }
                isCancel = true;
            }
        });
        // The job gets its own copy, so a later parse that clears printPageList does not change
        // the pages being printed.
        ArrayList<Integer> printPageLists = new ArrayList<>();
        printPageLists.addAll(printPageList);
        //打印前缓存变量  防止没有打印完
        rfidTidBeanList.clear();
        // For device names starting with certain prefixes, compared in upper case, element
        // contents are snapshotted again just before printing. Other printers keep the snapshot
        // from initViews.
        String deviceName = SharePreUtil.getBluetoothName();
        if (!TextUtils.isEmpty(deviceName)) {
            deviceName = deviceName.toUpperCase();
            if (deviceName.startsWith("PT-80DC") || deviceName.startsWith("T32") || deviceName.startsWith("KT")
                    || deviceName.startsWith("FSC") || deviceName.startsWith("T6000AC") || deviceName.startsWith("PT-86DC")) {
                copyElementContentList(printLabelInfo.Elements);
            }
        }
        LogUtils.i("tc", "========================================================>");
        // Logs each element's font index and scale before the job starts, for diagnosis.
        for (int i = 0; i < printLabelInfo.Elements.size(); i++) {
            LogUtils.i("tc", "print before fontIndex" + i + ":" + printLabelInfo.Elements.get(i).fontIndex);
            LogUtils.i("tc", "print before scale" + i + ":" + printLabelInfo.Elements.get(i).scale);
        }

        SetPrintTimetOut();
        LogUtils.i("当前打印到第几页   " + printOffset);
        // The start page is clamped to 0, because error handlers can leave printOffset at -1.
        _print.PintLabel(PrintActivity.this, Math.max(printOffset, 0), printLabelInfo, elementContentMap, printPageLists, printCopies, density, PrintSpeed, isCancel, offsetX, offsetY, null, dialog, new PutyPrintCallback() {
            @Override
            public void printComplete(boolean isPrinted) {
                // A failed or cancelled job resets progress, so the next print starts from the
                // first page.
                if (!isPrinted || isCancel) {
                    printOffset = 0;
                }

                // TID records are written only for RFID jobs on device names with certain
                // prefixes, and only when the first save option is checked. They go to an .xls
                // file named from the current time in yyyy-MM-dd HH:mm:ss form, and the list is
                // then cleared.
                if (rfidTidBeanList.size() > 0 && PrintActivity.printLabelInfo != null && PrintActivity.printLabelInfo.rfidMode >= 1 && (SharePreUtil.getBluetoothName().startsWith("PT-60DC") || SharePreUtil.getBluetoothName().startsWith("PT-68DC"))) {
                    if (rgSaveTid.getCheckedRadioButtonId() == R.id.rb_save_tid0) {
                        String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + ".xls";
                        ExcelUtil.initExcel(fileName, RfidTidBean.excelColumnNames);
                        ExcelUtil.writeObjListToExcel(rfidTidBeanList, fileName, getActivity());
                        rfidTidBeanList.clear();
                    }
                }
            }

            @Override
            public void onPrintPallback(PrintStatus ps) {
                //打印回调
                if (!isActivitySurvival) {
                    return;
                }
                // Progress comes from the printer's currentPrintingNumber, which resume logic
                // depends on.
                printOffset = ps.currentPrintingNumber;//赋值当前打印第几页
                String printTotal = textX.getText().toString();
                // The preview is redrawn only when per-page content can change, meaning the copies
                // or page-range row is visible.
                if (llSelectPaging.getVisibility() == View.VISIBLE || llNumberOfCopies.getVisibility() == View.VISIBLE) {
                    RefreshPreviewImage();
                }
                // The comparison uses the copies count from etPrintingDate. With 3 copies, pages 0
                // and 1 re-arm the timeout and page 2 calls AppUtil.setPrintCancel.
                if (printCopies - 1 > printOffset) {
                    SetPrintTimetOut();
                } else if (printCopies - 1 == printOffset) {//取消打印
                    AppUtil.setPrintCancel();
                }
                LogUtils.i("TAG", "当前打印到第几张" + printOffset);
                String toastMsg = "";
                // Type 0 carries status flags and returns inside its case. Types 1 to 3, 17 to 22
                // and 255 pick a message; any other type shows nothing, but the task is still
                // cancelled afterwards.
                switch (ps.printType) {
                    case 0://打印状态
                        // Each resumable fault steps progress back one page, stops the task, and
                        // opens a Continue or Cancel prompt handled by onClickListener.
                        if (ps.isSuspend) {//暂停
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.suspend), onClickListener);
                        } else if (ps.isPaper) {//缺纸
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.missing_paper), onClickListener);
                        } else if (ps.isMovementType) {//移动异常
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.movement_anomaly), onClickListener);
                        } else if (ps.isPrintHeadType) {//打印头合上
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.print_head_on), onClickListener);
                        } else if (ps.isCancelPrinting) {//取消打印
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.cancel_printing), onClickListener);
                        } else if (ps.isToTheAntennaFailure) {//到标天线失败
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.to_rfid_antenna), onClickListener);
                        } else if (ps.isWriteFailure) {//写数失败
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.write_rfid_data_failed), onClickListener);
                        } else if (ps.isGetLabelData) {//读标数据回调
                            // An RFID read adds a record with time, UID, content, tag type and the
                            // content's UTF-8 byte count; content "AB" gives size "2". Printing is
                            // not interrupted.
                            RfidTidBean rfidTidBean = new RfidTidBean();
                            rfidTidBean.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            rfidTidBean.setSerialNumber(ps.labelUID);
                            rfidTidBean.setRecord(ps.rfidContent);
                            currentRfidData = ps.rfidContent;
                            rfidTidBean.setAtqa(ps.labelType);
                            int length = 0;
                            if (!TextUtils.isEmpty(ps.rfidContent)) {
                                try {
                                    length = ps.rfidContent.getBytes("UTF-8").length;
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                            rfidTidBean.setSize(length + "");
                            rfidTidBeanList.add(rfidTidBean);
                        } else if (ps.isNoGapDetected) {//未检测到间隔
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.no_gap_detected), onClickListener);
                        } else if (ps.isUpperCoverOpen) {//上盖开启
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            // For device names with one particular prefix, an open cover is
                            // reported with the print-head message instead.
                            if (SharePreUtil.getBluetoothName().startsWith("PT-6")) {
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.print_head_on), onClickListener);
                            } else {
                                new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.open_the_cover), onClickListener);
                            }
                        } else if (ps.isPrintHeadOverheating) {//打印头过热
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.the_print_head_is_too_hot), onClickListener);
                        } else if (ps.isUnrecognizedCarbonTape) {//碳带不识别
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.ribbon_is_not_recognizable), onClickListener);
                        } else if (ps.isOutOfCarbonTape) {//碳带耗尽
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.ribbon_exhausted), onClickListener);
                        } else if (ps.incorrectContentFormat) {//内容格式不正确
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.rfid_data_format_error), onClickListener);
                        } else if (ps.isLowBattery) {//电量低
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.low_battery), onClickListener);
                        } else if (ps.isNotDetected) {//未检测到
                            printOffset -= 1;
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.is_not_detected), onClickListener);
                        } else if (ps.isWriteFailure) {//写数数据溢出
                            ToastUtils.show(getActivity(), getString(R.string.rfid_data_overflow));
                        }else if (ps.isCutterError) {//切刀故障
                            _print.cancelPrintTask();
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.cutter_error), onClickListener);
                        }else if (ps.isUnknownError) {//未知错误
                            _print.stopPrint();
                            LogUtils.i("未知错误");
                            new DialogUtils3(getActivity(), getString(R.string.carry_on), "", getString(R.string.unknown_mistake), onClickListener);
                        }else if (ps.lableHeightExceed) {//标签高度超标
                            _print.cancelPrintTask();
                            ModelBase modelBase = StaticVariable.getModelBase(SharePreUtil.getBluetoothName());
                            ToastUtils.show(String.format(getString(R.string.label_height_exceed), modelBase.getMaxHeight()));
                        }
                        // Returning here means status callbacks never reach the message and the
                        // final cancel below.
                        return;
                    case 1:
                        toastMsg = getString(R.string.parameter_error);
                        break;
                    case 2:
                        toastMsg = getString(R.string.time_out);
                        break;
                    case 3:
                        toastMsg = getString(R.string.not_support);
                        break;
                    case 17:
                        toastMsg = getString(R.string.no_label);
                        break;
                    case 18:
                        toastMsg = getString(R.string.wrong_password);
                        break;
                    case 19:
                        toastMsg = getString(R.string.read_failed);
                        break;
                    case 20:
                        toastMsg = getString(R.string.write_failed);
                        break;
                    case 21:
                        toastMsg = getString(R.string.lock_failed);
                        break;
                    case 22:
                        toastMsg = getString(R.string.kill_failed);
                        break;
                    case 255:
                        toastMsg = getString(R.string.unknown_mistake);
                        break;

                }
                // Only mapped types show a message; the task is cancelled in every non-status
                // case.
                if (!TextUtils.isEmpty(toastMsg)) {
                    ToastUtils.show(getActivity(), toastMsg);
                }
                _print.cancelPrintTask();
            }
        });
        // Cleared after the call, so the start position and cancel flag were already passed to the
        // job.
        isCancel = false;// 控制取消打印的
        printOffset = 0;        //初始化为0
        // A background path not ending in .png or .jpg is decoded as Base64. One that does end
        // that way is fetched, and saving waits for the download. No background saves with null.
        if (!TextUtils.isEmpty(printLabelInfo.backGroundImageUrl)) {
            if (!printLabelInfo.backGroundImageUrl.toLowerCase().endsWith(".png") && !printLabelInfo.backGroundImageUrl.toLowerCase().endsWith(".jpg")) {
                saveHistoryTemplate(BitmapUtils.base64ToBitmap(printLabelInfo.backGroundImageUrl));
            } else {
                downloadBackground(printLabelInfo.backGroundImageUrl);
            }
        } else {
            saveHistoryTemplate(null);
        }
    }

    /**
     * Relative paths get the photo host prefix; http and https values are used as given. An error
     * saves without a background, and success saves only when a bitmap arrived. An empty path
     * skips the history copy entirely.
     */
    void downloadBackground(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            String imageUrl = HttpUtil.httpsUrlPhoto + imagePath;
            if (!TextUtils.isEmpty(imagePath) && (imagePath.startsWith("http://") || imagePath.startsWith("https://"))) {
                imageUrl = imagePath;
            }
            OkHttpUtils.get().url(imageUrl).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    saveHistoryTemplate(null);
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    if (response != null) {
                        saveHistoryTemplate(response);
                    }
                }
            });
        }
    }

    /**
     * Renders the label with its background, switches the label and element scales to a thumbnail
     * scale, stores it through Util.saveLabel, and restores the original scales. The restore step
     * must come last, or the next preview and print would use the thumbnail scale.
     */
    void saveHistoryTemplate(Bitmap printBackgroundBitmap) {
        if (_print == null) {
            _print = BasePrinter.getCurrentPrinter();
        }
        //第一步 生成带背景的标签图
        float offset = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._150dp) / printLabelInfo.Height);
        // Fits the label into a 346dp by 150dp box, which is shorter than the preview's 188dp box.
        Bitmap label = _print.createBitmap(false, printLabelInfo, offset, this.offsetX, this.offsetY);
        // Mirror types 1 and 2 pass the background to the joining helpers, then fill with white.
        // Type 0, type 3 and other values are treated as a single label.
        if (printLabelInfo.mirrorLabelType != 0 && printLabelInfo.mirrorLabelType != 3) {
            Bitmap buildBi = BitmapUtils.rotatingPicture(label, 180);
            if (printLabelInfo.mirrorLabelType == 1) {
                label = BitmapUtils.verticalMosaicPictures(label, buildBi, printBackgroundBitmap);
            } else if (printLabelInfo.mirrorLabelType == 2) {
                label = BitmapUtils.levelMosaicPictures(label, buildBi, printBackgroundBitmap);
            }
            label = BitmapUtils.setWhiteBackground(label);
        } else {
            if (printBackgroundBitmap != null) {
                Bitmap newMap = Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newMap);
                Bitmap resizebackgroundImageBase64 = BitmapUtils.resizeBitmap(printBackgroundBitmap, label.getWidth(), label.getHeight());
                canvas.drawBitmap(resizebackgroundImageBase64, 0, 0, null);
                canvas.drawBitmap(label, 0, 0, null);
                label = newMap;
            } else {
                label = BitmapUtils.setWhiteBackground(label);
            }
        }

        // The thumbnail scale is the screen width minus 39dp, divided by Width times 8 (72/9). For
        // example 1080px minus 117px (39dp at density 3) is 963, and a width of 50 gives 963 / 400
        // = 2.4075.
        float width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dip2px(getActivity(), 39);
        // The label scale and each element scale are saved first so they can be restored after the
        // save.
        float scale1 = printLabelInfo.scale;
        List<Float> scaleList = new ArrayList<>();
        for (int i = 0; i < printLabelInfo.Elements.size(); i++) {
            BaseElement e = printLabelInfo.Elements.get(i);
            scaleList.add(e.scale);
        }
        float scale2 = 72f / 9f;
        width = width / (printLabelInfo.Width * scale2);
        printLabelInfo.scale = width;
        //第三步 重置模板 定义为缩略图模板
        for (int i = 0; i < printLabelInfo.Elements.size(); i++) {
            printLabelInfo.Elements.get(i).scale = width;
        }
        // A fresh id from the current time in milliseconds gives each saved history copy its own
        // LabelId, and the shared label keeps that id afterwards.
        printLabelInfo.LabelId = System.currentTimeMillis() + "";
        // The current offsets travel with the saved copy.
        if (printLabelInfo.printInfo != null) {
            //保存打印偏移
            printLabelInfo.printInfo.moveX = offsetX;
            printLabelInfo.printInfo.moveY = offsetY;
        }
        //第四步 保存一张缩略图
        if (isSave) {
            // Only the first save after a printLabel call stores a copy, because the flag is
            // cleared straight after.
            Util.saveLabel(label, printLabelInfo, "", 1, null, false);//保存模板
        }
        isSave = false;

        //第五步 还原模板比例 便于下次打印
        width = scale1;
        // Restores the saved scales by index, which depends on Elements keeping the same order and
        // size since they were recorded above.
        printLabelInfo.scale = width;
        for (int i = 0; i < printLabelInfo.Elements.size(); i++) {
            printLabelInfo.Elements.get(i).scale = scaleList.get(i);
        }
    }

    void location() {
        // Runs only when a user id and name are stored. It sends a useraction.upload record with
        // printer name, page count from the last parsed printPageList, label size and template id.
        // Coordinates are added when location succeeds; on failure the record is sent without
        // them.
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getUserName())) {
            return;
        }
        final HashMap map = new HashMap<>();//定义map承接数据
        map.put("method", "useraction.upload");//处理这个请求的方法的名称
        map.put("model", SharePreUtil.getBluetoothName());
        map.put("clientType", "1");
        map.put("userAction", "打印标签");
        map.put("locale", "");
        map.put("user_id", SharePreUtil.getUserId());//用户ID
        // The phone's model entry is read from the secure settings key "bluetooth_name".
        map.put("mobileModel", Settings.Secure.getString(getContentResolver(), "bluetooth_name"));
        map.put("phoneNumber", SharePreUtil.getUserName());//用户帐号
        map.put("printingNumber", "" + printPageList.size());//打印数量
        map.put("printingSpecifications", printLabelInfo.Width + "*" + printLabelInfo.Height);//打印规格
        map.put("templateId", printLabelInfo.LabelId);//打印模板的编号
        LocationUtil.getCurrentLocation(PrintApplication.getInstance(), new LocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(Location location) {
                map.put("longitude", location.getLongitude() + "");//经度
                map.put("latitude", location.getLatitude() + "");//纬度
                HttpUtil.post(PrintActivity.this, map, "", null);
            }

            @Override
            public void onFail(String info) {
                HttpUtil.post(PrintActivity.this, map, "", null);
            }
        });

    }

    /**
     * Zero-based pages of the current job, kept unique and in the order they were added.
     */
    List<Integer> printPageList = new ArrayList<>();//打印的页码
    /**
     * RFID read records collected during a job; cleared at each job start and after writing a
     * file.
     */
    ArrayList<RfidTidBean> rfidTidBeanList = new ArrayList<>();

    /**
     * Parses page text into zero-based indices. "1-3,5" gives 0,1,2,4. "5-3" is swapped to 2,3,4.
     * A part starting with "-" is skipped, and a part with two hyphens is ignored. Without a comma
     * or hyphen, spreadsheet mode adds only index n-1 (0 when n is below 1), while copies mode
     * adds 0 to n-1. Non-numeric parts such as "*" make Integer.valueOf throw.
     */
    void getPrintContentSubscript(String content) {
        if (TextUtils.isEmpty(content)) {
            content = "1";
        }
        printPageList.clear();//打印的页码 清空
        if (content.contains(",") || content.contains("-")) {
            String[] prints = content.split(",");
            for (int i = 0; i < prints.length; i++) {
                if (prints[i].contains("-")) {//范围打印
                    if (prints[i].indexOf("-") == 0) {
                        continue;
                    }
                    String[] rangeBounds = prints[i].split("-");
                    if (rangeBounds.length == 2) {
                        Integer startNumer = Integer.valueOf(rangeBounds[0]);
                        Integer endNumber = Integer.valueOf(rangeBounds[1]);
                        if (startNumer > endNumber) {
                            Integer temp = startNumer;
                            startNumer = endNumber;
                            endNumber = temp;
                        }
                        for (int j = startNumer - 1; j < endNumber; j++) {
                            addPrintPageItem(j);
                        }
                    }
                } else {//逗号打印
                    addPrintPageItem(Integer.valueOf(prints[i]) - 1);
                }
            }
        } else {//全都打印
            Integer printTotal = Integer.valueOf(content);
            if (printPageList.size() <= 0) {
                if (print_excel) {//EXCEL的副本
                    if (printTotal - 1 < 0) {
                        addPrintPageItem(0);
                    } else {
                        addPrintPageItem(printTotal - 1);
                    }
                } else {
                    for (int i = 0; i < printTotal; i++) {
                        addPrintPageItem(i);
                    }
                }
            }
        }
    }


    /**
     * In spreadsheet mode, indices past the last data row are dropped; with 11 rows, index 10 is
     * kept and 11 is dropped. Duplicates are found by a linear scan, so "1,1-2" gives 0,1.
     */
    void addPrintPageItem(Integer item) {
        if (print_excel) {//EXCEL的副本
            if (item > printLabelInfo.excelDataSource.size() - 1) {
                return;
            }
        }
        boolean contain = false;
        for (int z = 0; z < printPageList.size(); z++) {
            if (printPageList.get(z).equals(item)) {
                contain = true;
            }
        }
        if (!contain) {
            printPageList.add(item);
        }
    }

    //打印份数减
    private void setJianNum(final TextView view) {
        // Empty text counts as 0. After decrementing, the value is clamped to 1..255: "1" stays 1
        // and "300" becomes 255. Non-numeric text throws.
        String num = view.getText().toString();
        if (TextUtils.isEmpty(num)) {
            num_n = 0;
        } else {
            num_n = Integer.parseInt(num);
        }
        if (--num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 255) {//份数可设置的最大值
            num_n = 255;
        }
        view.setText(num_n + "");
    }

    //打印份数加
    private void setJiaNum(final TextView view) {
        // Empty text counts as 0, so one press gives 1. "254" becomes 255, and 255 stays 255.
        String num = view.getText().toString();
        if (TextUtils.isEmpty(num)) {
            num_n = 0;
        } else {
            num_n = Integer.parseInt(num);
        }
        if (++num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 255) {//份数可设置的最大值
            num_n = 255;
        }
        view.setText(num_n + "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here. The printer name is refreshed by onRestart and onResume
        // when this screen returns.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Restores the multi-select state that initViews cleared on entry.
        super.onBackPressed();
        if (printLabelInfo != null) {
            printLabelInfo.isMunSelect = isMunSelect;
        }
    }

    @OnClick({R.id.rl_name, R.id.iv_back, R.id.advanced_setting, R.id.jian_n, R.id.jia_n, R.id.jian_s, R.id.jia_s, R.id.jian_x, R.id.jia_x, R.id.printLabel, R.id.iv_less_offset_x, R.id.iv_add_offset_x, R.id.iv_less_offset_y, R.id.iv_add_offset_y, R.id.jian_d, R.id.jia_d, R.id.ll_tid_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advanced_setting:
                // Animates the layout change as the advanced section folds or unfolds, and swaps
                // the arrow icon to match.
                TransitionManager.beginDelayedTransition(homePrint, new ChangeBounds());
                if (llFold.getVisibility() == View.VISIBLE) {
                    llFold.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_bottom_black);
                    advancedSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    llFold.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_top_black);
                    advancedSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                }
                break;
            case R.id.rl_name:
                // Opens the printer list in selection mode with request code 222.
                Intent intent = new Intent(this, MyPrinterActivity.class);
                intent.putExtra("requestType", 1); //选择打印机
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            // These buttons keep PrintDestiny within 1..15 and PrintSpeed within 1..5.
            case R.id.jian_n:
                // textN holds the density that printLabel later parses, so the field and printInfo
                // are updated together.
                if (printLabelInfo.printInfo.PrintDestiny > 1)
                    printLabelInfo.printInfo.PrintDestiny -= 1;
                textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
                break;
            case R.id.jia_n:
                if (printLabelInfo.printInfo.PrintDestiny != 15)
                    printLabelInfo.printInfo.PrintDestiny += 1;
                textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
                break;
            case R.id.jian_s:
                // textS holds the speed that printLabel parses, kept in step with
                // printInfo.PrintSpeed.
                if (printLabelInfo.printInfo.PrintSpeed > 1)
                    printLabelInfo.printInfo.PrintSpeed -= 1;
                textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
                break;
            case R.id.jia_s:
                if (printLabelInfo.printInfo.PrintSpeed != 5)
                    printLabelInfo.printInfo.PrintSpeed += 1;
                textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
                break;
            case R.id.printLabel:
                // The preview is redrawn before the double-click guard, so even an ignored second
                // tap picks up typed offsets.
                RefreshPreviewImage();//刷新
                List<BaseElement> baseElementList = printLabelInfo.Elements;
                if (CheckDoubleClick.isDoubleClick(view)) { //防止重复打印
                    return;
                }

                // With Bluetooth off, the system enable request is shown and the print stops; the
                // user has to tap print again.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Intent intentc = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intentc, 1);
                    return;
                }
                // A saved printer address and name are both required, and that printer must be
                // connected.
                if (!TextUtils.isEmpty(SharePreUtil.getBluetoothAdress()) && !TextUtils.isEmpty(SharePreUtil.getBluetoothName())) {
                    if (!AppUtil.isBluetoothConnected()) {
                        ToastUtils.show(getActivity(), getString(R.string.select_printer2));
                        return;
                    }
                    String defaultPrinterName = SharePreUtil.getBluetoothName();
                    // For wide-label printers, an oversize label asks for confirmation first. Only
                    // the confirm button goes on to the overflow check and printing.
                    if (isT32WideOverflow(defaultPrinterName)) {
                        new DialogUtils3(getActivity(), "", "", getString(R.string.wide_overflow), new DialogUtils3.OnClickListener() {
                            @Override
                            public void onClickListener() {
                                contentOverflow();
                            }
                        });
                    } else {
                        contentOverflow();
                    }
                } else {
                    ToastUtils.show(this, getString(R.string.main_printer));
                    return;
                }
                break;
            case R.id.jian_d:
                // These buttons change etPrintingDate, the copies count printLabel validates;
                // jian_x and jia_x change textX, which builds the page list.
                setJianNum(etPrintingDate);
                break;
            case R.id.jia_d:
                setJiaNum(etPrintingDate);
                break;
            case R.id.jian_x:
                setJianNum(textX);
                break;
            case R.id.jia_x:
                setJiaNum(textX);
                break;
            case R.id.iv_less_offset_x:
                // Reads the typed value if valid, steps it down by 0.1, and clamps it at -20. The
                // field is then redrawn and the preview refreshed.
                if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && com.nornenix.app.uitls.StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim()))
                    offsetX = com.nornenix.app.uitls.StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
                offsetX = BigDecimalUtils.sub(offsetX, 0.1f);
                if (offsetX < -20)
                    offsetX = -20;
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();

                break;
            case R.id.iv_add_offset_x:
                if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && com.nornenix.app.uitls.StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim()))
                    offsetX = com.nornenix.app.uitls.StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
                // Steps up by 0.1 and clamps at 20; for example 19.95 becomes 20.
                offsetX = BigDecimalUtils.add(offsetX, 0.1f);
                if (offsetX > 20)
                    offsetX = 20;
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_less_offset_y:
                if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && com.nornenix.app.uitls.StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim()))
                    offsetY = com.nornenix.app.uitls.StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
                // Same step and lower bound of -20 as the X offset.
                offsetY = BigDecimalUtils.sub(offsetY, 0.1f);
                if (offsetY < -20)
                    offsetY = -20;
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            case R.id.iv_add_offset_y:
                if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && com.nornenix.app.uitls.StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim()))
                    offsetY = com.nornenix.app.uitls.StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
                // Same step and upper bound of 20 as the X offset.
                offsetY = BigDecimalUtils.add(offsetY, 0.1f);
                if (offsetY > 20)
                    offsetY = 20;
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            case R.id.ll_tid_file:
                // Opens the list of saved TID files.
                startActivity(new Intent(getActivity(), TidExcelListActivity.class));
                break;
        }
    }

    /**
     * Applies only to device names with two particular prefixes. The size across the head is
     * Height when the direction is 90 or 270 degrees, otherwise Width, and anything over 256
     * counts as overflow. Width 300 and Height 100 overflow at direction 0 but not at direction 1.
     */
    boolean isT32WideOverflow(String deviceName) {
        if (deviceName.startsWith("T32") || deviceName.startsWith("KT")) {
            float width = printLabelInfo.Width;
            int PrintDirect = printLabelInfo.printInfo.PrintDirect;
            //标签尺寸宽度溢出，旋转90/270度时按高度判断
            if ((PrintDirect == 1 || PrintDirect == 3 ? printLabelInfo.Height : width) > 256) {
                return true;
            }
        }
        return false;
    }


    /**
     * 标签内容溢出
     */
    void contentOverflow() {
        // Content outside the label asks for confirmation, and only the confirm button prints;
        // otherwise printing starts at once.
        if (isOutLabelRange(printLabelInfo)) {
            new DialogUtils3(getActivity(), "", "", getString(R.string.out_label_range), new DialogUtils3.OnClickListener() {//标签超出范围
                @Override
                public void onClickListener() {
                    printLabel();
                }
            });
        } else {
            printLabel();
        }
    }

    /**
     * 判断标签内容非越界
     *
     * @param printLabel
     * @return 返回true标签和内容出界 反之则是false没有出界
     */
    boolean isOutLabelRange(Label printLabel) {
        // Element positions are divided by 8 and by the label scale to get label units. They are
        // checked against the edge tolerances and against Width and Height times scalingRatio.
        // With scale 1, left 16 gives 2, which is out when the left tolerance is 3. A null or
        // empty element list returns false.
        if (printLabel.Elements != null) {
            if (printLabel.Elements.size() > 0) {
                float floor_left = printLabel.getSideLineDistance(true);//返回标签容差宽度  px
                float floor_top = printLabel.getSideLineDistance(false);//返回标签容差高度  px
                for (int i = 0; i < printLabel.Elements.size(); i++) {
                    BaseElement element = printLabel.Elements.get(i);
                    if (element.top / 8 / printLabel.scale < floor_top ||
                            element.left / 8 / printLabel.scale < floor_left ||
                            (element.left + element.width - floor_left) / 8 / printLabel.scale > printLabel.Width * printLabel.scalingRatio ||
                            (element.top + element.height - floor_top) / 8 / printLabel.scale > printLabel.Height * printLabel.scalingRatio) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        // Layout inflated for this screen.
        return R.layout.activity_print;
    }

    @Override
    protected int getShowStatusBarRootID() {
        // Value handed to BaseActivity's status-bar hook.
        return 1;
    }

    @Override
    protected void setTheme() {

    }

    /**
     * Bound to the same back view as the switch handler above, whose iv_back case does the
     * finishing; this one does nothing.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }
}
