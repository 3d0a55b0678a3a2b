/*
 * Builds the app's main screen: a three-tab pager (home, history, my), a first-run guide over one
 * button, opening shared Excel files, and a background upload of templates saved on the device. At
 * start-up it initialises date, font and printer helpers, builds the tabs, may show the guide,
 * then tries the upload. The upload is a chain of callbacks. uploadPreview sends a preview image,
 * may pass to uploadBackground, then addTemplate posts the template and, on success, calls
 * uploadPreview for the next index. EventBus messages handled in onGetResult rerun the upload,
 * switch pages or rebuild the tabs, and isGoIn marks an upload in progress.
 */
package com.nornenix.app.module;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.bean.NoDataBeanTemple;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.module.edit.activity.TemplateAttributeActivity;
import com.nornenix.app.module.edit.bean.FileUpload;
import com.nornenix.app.module.history.fragment.HistoryRecordingFragment;
import com.nornenix.app.module.home.adapter.HomeViewPager;
import com.nornenix.app.module.home.bean.TabEntity;
import com.nornenix.app.module.home.fragment.FamilyHomeFragment;
import com.nornenix.app.module.home.fragment.NewHomeFragment;
import com.nornenix.app.module.my.fragment.MyFragment;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StatusBarUtils;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.NoScrollViewPager;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * 首页-主要页面 MainActivity
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tl_tab_layout)
    CommonTabLayout tlTabLayout;
    @BindView(R.id.ll_main_activity)
    LinearLayout llMainActivity;
    private NewHomeFragment newHomeFragment;
    private FamilyHomeFragment familyHomeFragment;
    private HistoryRecordingFragment historyRecordingFragment;
    private MyFragment myFragment;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.btn2)
    Button btn2;


    /**
     * Titles, unselected icons and selected icons are parallel arrays read by the same index, so
     * all three must keep the same length and order as the fragments added in initTabOrViewPage.
     */
    private int[] mTitles = {R.string.home, R.string.history, R.string.my};
    private int[] mIconUnselectIds = {R.mipmap.ic_home_false, R.mipmap.ic_history_record_false, R.mipmap.ic_my_false};
    private int[] mIconSelectIds = {R.mipmap.ic_home_true_22, R.mipmap.ic_my_template_22, R.mipmap.ic_my_true_22};
    /**
     * Rebuilt from the three arrays each time initTabOrViewPage runs; it is cleared first so a
     * rebuild does not add a second set of tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private static final String TAG = "main";
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always fall outside the 1.5 s window.
     */
    private long exitTime = 0;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Helpers are set up before the tabs are built, so the fragments created in
        // initTabOrViewPage can use them.
        LogUtils.i("init 2.1.10");
        DateUtils.init(this);
        FontUtil.init(this);
        BasePrinter.getCurrentPrinter();
        initTabOrViewPage();
        // The guide is shown only while the stored tip flag is false; dismissing it sets the flag,
        // so it appears once.
        if (!SharePreUtil.getUpdateTips()) {
            printSaveGuide();
        }
        // Runs the upload of locally saved templates on every creation of this screen; it returns
        // at once and does its work on its own thread.
        initLocalData();
    }

    @Override
    public int setStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_main_activity;
    }

    /**
     * 功    能：打印页面引导
     */
    void printSaveGuide() {
        // Draws a dashed white ring just outside the highlighted area instead of relying on the
        // guide's plain cut-out. For an 80 px wide highlight the radius is 80 / 2 + 10 = 50 px,
        // with 20 px dashes and 20 px gaps.
        HighlightOptions options = new HighlightOptions.Builder().setOnHighlightDrewListener(new OnHighlightDrewListener() {
            @Override
            public void onHighlightDrew(Canvas canvas, RectF rectF) {
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(10);
                paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), ((rectF.width()) / 2) + 10, paint);
            }
        }).build();
        // alwaysShow(true) lets the guide library show this label every time it is asked; showing
        // it only once comes from the SharePreUtil flag checked in initViews.
        NewbieGuide.with(getActivity())
                .setLabel("anchor1")
                .anchor(llMainActivity)
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(btn2, HighLight.Shape.CIRCLE, options)
                        .setLayoutRes(R.layout.layout_user_guide1))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Marks the guide as seen first, so even if the delayed step below never
                        // runs the guide is not shown again.
                        SharePreUtil.setUpdateTips(true);
                        // After a 300 ms delay the pager moves to the history page, and
                        // PRINT_SAVE_GUIDE is posted so subscribers can go on with their own part
                        // of the guide.
                        llMainActivity.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                vpViewPager.setCurrentItem(1);
                                EventBus.getDefault().post(new EventMessage(0, "PRINT_SAVE_GUIDE", "", ""));
                            }
                        }, 300);
                    }
                })
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before getPassingData, because checkWeatherSharedLabel reads
        // getIntent() and would otherwise see the intent that first started the screen.
        setIntent(intent);
        // The pager is then reset to the home page, so coming back through a new intent always
        // shows tab 0.
        getPassingData(intent);
        if (vpViewPager != null) {
            vpViewPager.setCurrentItem(0);
        }
    }

    /**
     * 获取来自三方的跳转的数据
     *
     * @param intent
     */
    private void getPassingData(Intent intent) {
        // A path is found only for ACTION_VIEW intents. Paths ending in .puty are skipped here,
        // and only .xls or .xlsx paths go on to the template editor.
        String sharedFile = checkWeatherSharedLabel();
        if (sharedFile != null && !sharedFile.endsWith(".puty")) {
            if (sharedFile.endsWith(".xls") || sharedFile.endsWith(".xlsx")) {
                SharePreUtil.setExcelpath(sharedFile);
                // The incoming intent is reused with its action and data, given type_data 2 and
                // redirected to TemplateAttributeActivity. The Excel path is also stored in
                // SharePreUtil beforehand.
                intent.putExtra("type_data", 2);
                intent.setClass(this, TemplateAttributeActivity.class);
                startActivity(intent);
            }
        }
    }

    public String checkWeatherSharedLabel() {
        // Returns the decoded path of the intent's data URI for ACTION_VIEW, for example "%20"
        // becomes a space, and null for any other action; the type read here is not used.
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        String encodedPath = null;
        if (Intent.ACTION_VIEW.equals(action)) {
            encodedPath = Uri.decode(intent.getData().getEncodedPath());
        }
        return encodedPath;
    }

    /**
     * Builds the tab bar and the pager from scratch. It runs at start-up and again on
     * CHANGE_SERIES, so every fragment is created anew each time.
     */
    public void initTabOrViewPage() {
        // 清空TAB list
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(getString(mTitles[i]), mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tlTabLayout.setTextSelectColor(getResources().getColor(SharePreUtil.getTheme() == R.style.AppTheme ? R.color.qiqi_title_02 : R.color.qiqi_title_02));
        tlTabLayout.setTabData(mTabEntities);

        newHomeFragment = new NewHomeFragment();
        historyRecordingFragment = new HistoryRecordingFragment();
        myFragment = new MyFragment();
        familyHomeFragment = new FamilyHomeFragment();

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The first page depends on the theme: the AppTheme style gets NewHomeFragment, any other
        // theme FamilyHomeFragment. Both are created, but only one is put in the pager.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            fragments.add(newHomeFragment);
        } else {
            fragments.add(familyHomeFragment);
        }
        fragments.add(historyRecordingFragment);
        fragments.add(myFragment);

        //ViewPage 适配器
        HomeViewPager viewPager = new HomeViewPager(getSupportFragmentManager(), fragments);
        // The pager is given a new adapter on each rebuild, replacing the fragments of the
        // previous one.
        vpViewPager.setAdapter(viewPager);
        // Swiping is turned off, so pages change only through the tab bar or setCurrentItem calls.
        vpViewPager.setNoScroll(true);
        //使用Integer#MAX_VALUE作为离屏页面限制
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);

        // Tab 2 (my page) gets a translucent status bar and the other tabs a white one; onResume
        // repeats this choice for the current tab.
        tlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 2) {
                    StatusBarCompat.translucentStatusBar(getActivity(), true);
                } else {
                    StatusBarUtils.setStatusBar(getActivity(), R.color.white);
                }
                vpViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Keeps the tab bar in step when code moves the pager directly, as the guide and the event
        // handlers do with setCurrentItem(1).
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //默认 0号位 首页
        vpViewPager.setCurrentItem(0);
    }


    /**
     * 上传缓存模板
     */
    private void initLocalData() {
        // Catches failures while the upload thread is created or started; errors during the upload
        // itself are caught inside that thread.
        try {
            uploadCacheTag();
        } catch (Exception e) {
            LogUtils.i(TAG, "initLocalDatav e:" + e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
        // Sets the shared series type in CacheKey from the theme on each resume, so other screens
        // read a value that matches the current home page.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            CacheKey.INDUSTRIAL_OR_FAMILY_SERIES_TYPE = CacheKey.INDUSTRIAL_SERIES_TYPE;
        } else {
            CacheKey.INDUSTRIAL_OR_FAMILY_SERIES_TYPE = CacheKey.FAMILY_SERIES_TYPE;
        }
        // Reapplies the status bar style of the current tab, since another activity may have
        // changed it while this one was hidden.
        if (tlTabLayout.getCurrentTab() == 2) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        } else {
            StatusBarUtils.setStatusBar(getActivity(), R.color.white);
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage message) {
        // Login refresh reruns the upload only when a session id is stored, as the upload thread
        // checks the same thing.
        if (message.type == "REFRESH_LOGIN_STATUS") {
            //刷新登录状态
            if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                uploadCacheTag();
            }
        } else if (message.type == "REFRESH_PERSONAL_TEMPLATE_LIST") {
            //切换到历史页
            if (vpViewPager != null) {
                vpViewPager.setCurrentItem(1);
            }
        } else if (message.type == "JUMP_TO_TEMPLATE_HISTORY") {
            //跳转到历史模板列表
            if (vpViewPager != null) {
                vpViewPager.setCurrentItem(1);
            }
        } else if (message.code == EventMessage.CODE_NET_CONNECT_STATE) {//登录反馈通知
            // For the network-state event the payload is cast to Boolean: true with a session id
            // starts the upload, false pauses all font downloads.
            Boolean status = (Boolean) message.object;
            if (status) {
                if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    uploadCacheTag();
                }
            } else {
                // 暂停所有下载
                FontUtil.pauseAllDownload();
            }
        } else if (message.type == "CHANGE_SERIES") {
            // 通过SharePref配置打印机
            AppUtil.connectDeviceFromSharedPreferences();
            // 重置当前打印机
            BasePrinter.resetCurrentPrinter();
            // On a series change the printer is reconnected from saved settings and reset before
            // the tabs are rebuilt, so the new fragments see the new printer.
            initTabOrViewPage();
        }
    }

    /**
     * 上传之前在本地 存在的模板
     */
    void uploadCacheTag() {
        // Each call replaces the thread field with a new thread; earlier threads are not stopped.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a network connection or a session id the thread ends at once and the
                // local templates stay in place.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }
                if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    return;
                }
                try {
                    // Loads the templates saved under PRINT_SAVE_TYPE; an empty or null list ends
                    // the thread without a toast.
                    List<LabelModel> list = HistoryDataUtils.getListLabelModel(CacheKey.PRINT_SAVE_TYPE);
                    if (list != null && list.size() > 0) {
                        // The toast has to be posted to the UI thread because this code runs on
                        // the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(getActivity(), getString(R.string.uploading_template));
                            }
                        });
                        // isGoIn stays true until addTemplate handles the last item of the list.
                        isGoIn = true;
                        while (isGoIn) {
                            LogUtils.e("上传模板中  模板  id    " + isGoIn);
                            if (isGoIn) {
                                break;
                            }
                        }
                        // Starts the chain at index 0; each later item is reached only from
                        // addTemplate's success callback.
                        uploadPreview(0, list);
                    }

                } catch (Exception e) {
                    LogUtils.e(e);
                }

            }
        });
        thread.start();
    }

    /**
     * Holds the most recently started upload thread.
     */
    private Thread thread;

    /**
     * True from the start of an upload until the last template in the list has been accepted.
     */
    public boolean isGoIn = false;

    // 上传预览图片
    void uploadPreview(int pos, List<LabelModel> list) {
        // pos must be a valid index into list. uploadCacheTag passes 0 for a non-empty list and
        // addTemplate increases it only while it is below the last index.
        final LabelModel labelModel = list.get(pos);
        if (!TextUtils.isEmpty(labelModel.getPreviewImageBase64())) {
            // The field named PreviewImageBase64 holds a file path here. If it is empty or the
            // file is missing, the method returns and the chain stops at this item.
            final File filePre = new File(labelModel.getPreviewImageBase64());
            if (!filePre.exists()) {
                return;
            }
            // The preview is uploaded as a file; only a non-empty response whose code is "200" and
            // which has data continues the chain.
            HttpUtil.okGoHttpsUploadPhoto(filePre, "post", 2, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        FileUpload fileUpload = gson.fromJson(response, FileUpload.class);
                        if (fileUpload != null && "200".equals(fileUpload.getCode())) {
                            if (fileUpload.getData() != null) {
                                // Stores the returned preview URL on the model, where addTemplate
                                // reads it. The background step is skipped when the background is
                                // empty, a .png or .jpg name, or starts with "yy_bg_"; any other
                                // value is taken as base64 and uploaded.
                                labelModel.previewImageUrl = fileUpload.getData().getUrl();
                                //上传背景图片
                                if (TextUtils.isEmpty(labelModel.getBackGroundImageUrl())
                                        || labelModel.getBackGroundImageUrl().toLowerCase().endsWith(".png")
                                        || labelModel.getBackGroundImageUrl().toLowerCase().endsWith(".jpg")
                                        || labelModel.getBackGroundImageUrl().toLowerCase().startsWith("yy_bg_")) {
                                    addTemplate(pos, labelModel, list);
                                } else {
                                    uploadBackground(pos, labelModel, list);
                                }
                            }
                        }
                    }
                }

                @Override
                public void callBackWhenFail(String reason) {
                    // A failed preview upload ends the chain, as the other steps do; the templates
                    // left on the phone go up the next time the upload starts.
                }
            });
        }
    }

    // 上传背景
    void uploadBackground(int pos, final LabelModel labelModel, List<LabelModel> list) {
        // The background is decoded from base64 into a temporary file named from the label id plus
        // "bg.png", e.g. lid 42 gives "42bg.png".
        String imgUrl = labelModel.lid + "bg.png";
        final File file = BitmapUtils.saveBitmapFile(BitmapUtils.base64ToBitmap(labelModel.getBackgroundImageBase64()), imgUrl);
        HttpUtil.okGoHttpsUploadPhoto(file, "post", 2, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    FileUpload fileUpload = gson.fromJson(response, FileUpload.class);
                    if (fileUpload != null && "200".equals(fileUpload.getCode())) {
                        if (fileUpload.getData() != null) {
                            labelModel.backGroundImageUrl = fileUpload.getData().getUrl();
                            // addTemplate is called before the temporary file is deleted. The file
                            // is removed only after a "200" response with data.
                            addTemplate(pos, labelModel, list);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String reason) {

            }
        });
    }

    // 上传模板
    void addTemplate(int pos, final LabelModel labelModel, final List<LabelModel> list) {
        JSONObject jsonObject = new JSONObject();
        // The languages field is sent as a one-element array holding the current language id.
        List languageIds = new ArrayList();
        languageIds.add(SharePreUtil.getLanguageId());
        jsonObject.put("seriesId", labelModel.seriesId);
        jsonObject.put("languages", languageIds.toArray(new String[languageIds.size()]));
        jsonObject.put("templateIdentification", "");
        // An empty template name is replaced by the localised blank-template string, so the server
        // always gets a name.
        jsonObject.put("tableName", TextUtils.isEmpty(labelModel.template_name) ? getString(R.string.blank_template) : labelModel.template_name);
        jsonObject.put("paperType", labelModel.paper_type);
        jsonObject.put("width", labelModel.width);
        jsonObject.put("height", labelModel.height);
        // Directions above 5 are treated as degrees and divided by 90, so 270 becomes 3 and 90
        // becomes 1. Values of 5 or less pass through unchanged.
        Integer print_direction = Integer.valueOf(labelModel.print_direction);
        if (print_direction > 5) {
            print_direction = print_direction / 90;
            jsonObject.put("printDirection", print_direction);
        } else {
            jsonObject.put("printDirection", print_direction);
        }
        jsonObject.put("content", labelModel.content);
        // backgroundImage and previewImage are sent as "" when empty, while displayImage below
        // gets the background URL as it is, which may be null.
        jsonObject.put("backgroundImage", TextUtils.isEmpty(labelModel.backGroundImageUrl) ? "" : labelModel.backGroundImageUrl);
        jsonObject.put("previewImage", TextUtils.isEmpty(labelModel.previewImageUrl) ? "" : labelModel.previewImageUrl);
        jsonObject.put("cableLabel", labelModel.cableLabel);
        jsonObject.put("classificationId", null);
        jsonObject.put("tailDirection", labelModel.tailDirection);
        jsonObject.put("tailLength", labelModel.tailLength);
        jsonObject.put("mirrorLabelType", labelModel.mirrorLabelType);
        jsonObject.put("proportion", 1);
        jsonObject.put("printConcentration", 6);
        jsonObject.put("printSpeed", 3);
        jsonObject.put("gapLength", 0);
        jsonObject.put("offsetX", labelModel.offsetX);
        jsonObject.put("offsetY", labelModel.offsetY);
        jsonObject.put("clientType", 1);
        jsonObject.put("orderNum", 2);
        jsonObject.put("hot", 0);
        jsonObject.put("displayImage", labelModel.backGroundImageUrl);
        jsonObject.put("rfid", labelModel.rfid);
        JSONObject additionalJsonObject = new JSONObject();
        jsonObject.put("consumableIdentification", labelModel.consumableIdentification == null ? "" : labelModel.consumableIdentification);
        jsonObject.put("leftRightBlank", labelModel.getLeftRightBlank());
        // labelModel.rfid + "" is never empty, so the RFID block is added exactly when rfid is not
        // 0.
        if (!TextUtils.isEmpty(labelModel.rfid + "") && labelModel.rfid != 0) {
            JSONObject rfidJsonObject = new JSONObject();
            rfidJsonObject.put("rfidContent", TextUtils.isEmpty(labelModel.getRfidContent()) ? "" : labelModel.getRfidContent());
            rfidJsonObject.put("rfidDataMode", labelModel.getRfidDataMode());
            rfidJsonObject.put("rfidDataSourceCellIndex", 0);
            rfidJsonObject.put("rfidDataSourceColIndex", labelModel.getRfidDataSourceColIndex());
            rfidJsonObject.put("rfidDataSourceColName", labelModel.getRfidDataSourceColName());
            rfidJsonObject.put("rfidDataStep", labelModel.getRfidDataStep());
            rfidJsonObject.put("rfidMode", labelModel.getRfidMode());
            jsonObject.put("templateRfid", rfidJsonObject);
        }

        additionalJsonObject.put("alignment", labelModel.alignment);
        additionalJsonObject.put("previewImageBase64", labelModel.getPreviewImageBase64());
        additionalJsonObject.put("backgroundImageBase64", labelModel.getBackgroundImageBase64());
        additionalJsonObject.put("blankArea", labelModel.getBlankArea());
        // The cutter flag is inverted for the server: 0 is sent as 1, any other value as 0.
        additionalJsonObject.put("cutterflag", labelModel.getCutterflag() == 0 ? 1 : 0);
        additionalJsonObject.put("excelContent", TextUtils.isEmpty(labelModel.gettExcelContent()) ? "" : labelModel.gettExcelContent());
        additionalJsonObject.put("excelName", TextUtils.isEmpty(labelModel.gettExcelName()) ? "" : labelModel.gettExcelName());
        // The three Excel keys written just above are replaced by the branch below: content
        // present gives state 1 with the stored content and name, otherwise state 0, "[]" and "".
        additionalJsonObject.put("excelState", labelModel.gettExcelState());
        // 有Excel
        if (labelModel.tExcelContent != null && labelModel.tExcelContent.length() > 0) {
            additionalJsonObject.put("excelState", 1);
            additionalJsonObject.put("excelContent", labelModel.tExcelContent);//Excel数据信息
            additionalJsonObject.put("excelName", labelModel.tExcelName);//Excel数据名称
        } else {
            additionalJsonObject.put("excelState", 0);
            additionalJsonObject.put("excelContent", "[]");//Excel数据信息
            additionalJsonObject.put("excelName", "");//Excel数据名称
        }

        additionalJsonObject.put("fixedLength", labelModel.getFixedLength());
        additionalJsonObject.put("hot", 0);
        additionalJsonObject.put("orderNum", 2);
        // paperDirection is 1 when the print direction is 0 and 2 for any other value, e.g. 90
        // gives 2.
        additionalJsonObject.put("paperDirection", Integer.valueOf(labelModel.getPrint_direction()) == 0 ? 1 : 2);
        additionalJsonObject.put("isCreateQrcode", labelModel.getIsCreateQrcode());
        jsonObject.put("additional", additionalJsonObject);
        LogUtils.e("上传模板数据内容    " + gson.toJson(jsonObject));
        // The assembled template goes to the series transformation endpoint. Only a non-empty
        // "200" response deletes the local copy and moves on.
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "template/app/template/transformationBySeriesId", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtils.i(TAG, "上传模板返回   完成上传 response:" + response);
                    NoDataBeanTemple noDataBean = gson.fromJson(response, NoDataBeanTemple.class);
                    if (noDataBean != null && "200".equals(noDataBean.getCode())) {
                        // Uploads run as a chain: each success here deletes that template's row
                        // and preview file, then moves on to the next position. After the last
                        // item, isGoIn is cleared and the completion event posted. If a step
                        // fails or stops, the templates not yet stored stay with their previews.
                        new File(labelModel.getPreviewImageBase64()).delete();
                        // Deleting the row and the preview file after success means a rerun of
                        // uploadCacheTag sends only the templates not yet accepted.
                        labelModel.delete();
                        if (pos < list.size() - 1) {
                            LogUtils.i("上传模板成功  id  " + labelModel.getId());
                            uploadPreview(pos + 1, list);
                        } else {
                            // After the last item, delete is called again on every model in the
                            // list and each returned count is logged.
                            for (int i = 0; i < list.size(); i++) {
                                int delete = list.get(i).delete();
                                LogUtils.i("删除模板成功  id  " + list.get(i).getId() + "   delete  大于  0  就删除成功 " + delete);
                            }
                            // The completion event is posted only when the last item succeeds, so
                            // subscribers never hear of an upload that stopped partway.
                            isGoIn = false;
                            // 通知本地模板上传完成
                            EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED", "", ""));
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String reason) {
            }
        });
    }


    /**
     * 连续点击2次，就退出程序，在1.5s内连续点击两次
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 1500 ms exit the app. With a first press at 10000 ms, a
            // second at 11200 ms (1200 ms apart) exits, while one at 12000 ms (2000 ms apart)
            // shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                Toast.makeText(this, R.string.tuichu, Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                FinishActivityManager.getManager().exitApp();
            }
            // Returning true consumes the back press, so the activity is never finished by the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after the base class has been destroyed, so onGetResult gets
        // no more events.
        EventBus.getDefault().unregister(this);
    }
}
