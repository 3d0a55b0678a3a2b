/*
 * Runs the app's home screen: a looping poster banner, a tabbed pager of template categories, a
 * strip for the template that matches the loaded consumable, a printer connection indicator, and
 * buttons that start label creation, scanning, the tutorial and series selection. Categories and
 * posters are requested for the saved series and language when the device is online; each
 * successful result is written to SQLite, and when offline the same data is read back from there
 * instead. The EventBus subscription from onCreate and the SPP callback from initData both stay
 * active until onDestroy removes them. Consumable events and SPP connect or disconnect calls all
 * go through updateConsumableTemplateUI, and the isTrue flag decides whether arriving category
 * data may rebuild the tabs.
 */
package com.nornenix.app.module.home.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.base.ConsumablesTemplate;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.activity.TemplateAttributeActivity;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;
import com.nornenix.app.module.home.activity.TemplateActivity;
import com.nornenix.app.module.home.activity.WebViewActivity;
import com.nornenix.app.module.home.adapter.HomeBannerAdapter;
import com.nornenix.app.module.home.adapter.NewHomeAdapter;
import com.nornenix.app.module.home.bean.AdvertisingContent;
import com.nornenix.app.module.home.bean.PosterGet;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.module.my.activity.TeachActivity;
import com.nornenix.app.module.template.activity.ScanCodeModelingActivity;
import com.nornenix.app.module.template.adapter.TemplateFragmentAdapter;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.app.module.template.fragment.TemplateListFragment;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.system.AppConst;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.MyStaggeredGridLayoutManager;
import com.nornenix.app.view.NoScrollViewPager;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.callback.PutySppCallbacksImp;
import com.nornenix.sdk.utils.LogUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wellijohn.org.scrollviewwithstickheader.ScrollViewWithStickHeader;
import android.app.Activity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.youth.banner.config.IndicatorConfig;

public class NewHomeFragment extends BaseFragment {

    /**
     * Log tag used for every network response and failure message in this fragment.
     */
    private static final String TAG = "newh";
    @BindView(R.id.b_banner)
    Banner bBanner;
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.series_img)
    ImageView seriesImg;
    @BindView(R.id.tv_select_series)
    TextView tvSelectSeries;
    @BindView(R.id.iv_new_label_yy)
    RelativeLayout ivNewLabelYY;
    @BindView(R.id.nsp_view_pager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.stick_scroll_view)
    ScrollViewWithStickHeader mStickScrollView;

    /**
     * Besides showing the preview, this view's tag holds the consumable template bean that
     * createLableByConsumable later opens.
     */
    @BindView(R.id.iv_current_template_preview)
    ImageView ivCurrentTemplatePreview;
    @BindView(R.id.tv_current_consumables_title)
    TextView tvCurrentConsumablesTitle;
    /**
     * Prompt to connect a printer: it is hidden while a printer is connected and shown again after
     * a disconnect.
     */
    @BindView(R.id.rl_connect)
    ShapeRelativeLayout rlConnect;
    @BindView(R.id.ll_stick_list)
    LinearLayout llStickList;
    @BindView(R.id.tv_no_identify)
    TextView tvNoIdentify;
    @BindView(R.id.tv_tutorial)
    TextView tvTutorial;
    @BindView(R.id.view_consumable)
    View viewConsumable;
    @BindView(R.id.ll_new_label)
    LinearLayout llNewLabel;
    @BindView(R.id.ll_new_labelQ)
    LinearLayout llNewLabelQ;
    @BindView(R.id.tv_new_label)
    RelativeLayout tvNewLabel;
    @BindView(R.id.tv_scan_code_modeling)
    RelativeLayout ReScanCodeModeling;
    @BindView(R.id.tv_new_label99)
    LinearLayout tvNewLabel99;
    @BindView(R.id.ll_stick_listContent)
    RelativeLayout llStickListContent;
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    @BindView(R.id.ll_switch_models)
    LinearLayout ll_switch_models;

    /**
     * Rebuilt from scratch on each initTabLayout call, one TemplateListFragment per category, in
     * the same order as the tab titles.
     */
    private ArrayList<TemplateListFragment> fragments;
    /**
     * Backing list for the banner; getBannerData clears and refills this same instance and then
     * notifies the adapter, so the list must not be reassigned.
     */
    ArrayList<AdvertisingContent> bannerImagList = new ArrayList<>();
    /**
     * Gate for building the tab pager: initData sets it to true and showThemeDialog sets it to
     * false, so category results that arrive after series selection opens do not rebuild the tabs.
     */
    public boolean isTrue = true;

    /**
     * Created on the fragment's creating thread; onResume uses it for the delayed machine-info
     * refresh.
     */
    private Handler handler = new Handler();
    private NewHomeAdapter newHomeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored consumable template is cleared before any view exists, so the home strip
        // starts in the "not loaded" state until a new consumable event arrives.
        super.onCreate(savedInstanceState);
        //清除之前的模板
        ConsumablesTemplate.clearDateBean();
        // Subscribes onEventMessage; the matching unregister is in onDestroy, and a second
        // register on the same instance would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // The view given here is what the sticky scroll view treats as its content.
        mStickScrollView.setContentView(tvNewLabel99);
        initBanner();
        // AppTheme and Q1Theme show the llNewLabel button group; every other theme shows
        // llNewLabelQ instead, and the tutorial entry appears only under AppTheme.
        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.Q1Theme) {
            llNewLabel.setVisibility(View.VISIBLE);
            llNewLabelQ.setVisibility(View.GONE);
        } else {
            llNewLabel.setVisibility(View.GONE);
            llNewLabelQ.setVisibility(View.VISIBLE);
        }
        tvTutorial.setVisibility(SharePreUtil.getTheme() == R.style.AppTheme ? View.VISIBLE : View.GONE);
        initRecyclerView();
        // Machine info is fetched only when the static machine-type list is still empty, which
        // avoids a repeat request on each view rebuild.
        if (StaticVariable.getMachineTypeList().size() == 0) {
            NetUtils.getMechineInfo(getActivity());
        }
    }

    private void initRecyclerView() {
        // Two columns, vertical; GAP_HANDLING_NONE stops the manager from moving items afterwards
        // to close gaps between columns.
        MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        newHomeAdapter = new NewHomeAdapter(getActivity());
        // Footer inserted at index 0 of the adapter's footer area.
        newHomeAdapter.addFooterView(getLayoutInflater().inflate(R.layout.layout_footer_view, null), 0);
        newHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is dropped when CheckDoubleClick.DClick(1500) returns true.
                if (CheckDoubleClick.DClick(1500)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), TemplateActivity.class);
                HomeTemplateDetails homeTemplateDetails = newHomeAdapter.getData().get(position);
                // The clicked item goes to TemplateActivity as a JSON string under "data", not as
                // a parcelable object, so the receiver must parse it back.
                intent.putExtra("data", gson.toJson(newHomeAdapter.getData().get(position)));
                startActivity(intent);
                LogUtils.i("Json数据  " + gson.toJson(newHomeAdapter.getData()));
            }
        });
    }

    HomeBannerAdapter bannerImageAdapter;

    /**
     * Called from initViews and again after each banner refill; each call builds a new adapter
     * over bannerImagList and reapplies the click listener and loop settings.
     */
    void initBanner() {
        bannerImageAdapter = new HomeBannerAdapter(getContext(), bannerImagList);
        bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Opening a poster needs a network connection, because the page and its image are
                // remote.
                if (!NetUtils.isNetworkConnected(getActivity())) {
                    ToastUtils.show(getString(R.string.not_network));
                    return;
                }

                // The position is range-checked against the list and the poster must have an
                // image; the web page opens only when the poster also has a link, so image-only
                // posters do nothing on tap.
                if (position < bannerImagList.size() && !TextUtils.isEmpty(bannerImagList.get(position).image)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // Poster images are relative paths; prefixing HttpUtil.httpsUrlPhoto produces
                    // the full image URL.
                    intent.putExtra("imagerUrl", HttpUtil.httpsUrlPhoto + bannerImagList.get(position).image);
                    intent.putExtra("webpageUrl", bannerImagList.get(position).link);
                    intent.putExtra("title", bannerImagList.get(position).title);

                    if (!TextUtils.isEmpty(bannerImagList.get(position).link)) {
                        startActivity(intent);
                    }

                }
            }
        });
        // Auto-loop with a 5000 ms interval, centered circle indicator, starting at position 1.
        bBanner.isAutoLoop(true);
        //设置时间间隔
        bBanner.setLoopTime(5000);
        //设置指示器位置（当banner模式中有指示器时）0为左 1为中 2为右
        bBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        //设置从第一个开始
        bBanner.setStartPosition(1);
        // The lifecycle observer ties the banner to this fragment's lifecycle, and the indicator
        // is built with the application context rather than the activity.
        bBanner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(PrintApplication.getInstance()));
        bBanner.start();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initData() {
        LogUtils.i("test", "NewHomeFragment");
        isTrue = true;
        getTemplateClassification();
        getBannerData();
        setCallBacks();
        initBluetooth();
    }

    /**
     * Builds one pager page per category. For example, two categories with ids 5 and 7 give two
     * tabs, each TemplateListFragment getting "data" set to "5" or "7", the saved seriesId, and
     * the category's children list under "TemplateCatChildren"; the pager then shows page 0.
     */
    private void initTabLayout(List<HomeTemplateDetails> tabNames) {
        if (tabNames == null) {
            return;
        }
        fragments = new ArrayList<>();
        ArrayList<String> tabTitileList = new ArrayList<>();
        List<TemplateListFragment> tempFragments = new ArrayList<>();
        if (null != tabNames && tabNames.size() > 0) {
            for (int i = 0; i < tabNames.size(); i++) {
                HomeTemplateDetails classificationDataBean = tabNames.get(i);
                tabTitileList.add(tabNames.get(i).name);
                TemplateListFragment templateListFragment = new TemplateListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data", classificationDataBean.id + "");
                bundle.putInt("seriesId", SharePreUtil.getSeriesId());
                // The children list is cast to Serializable for the bundle, so its runtime type
                // must really implement Serializable or the cast fails.
                bundle.putSerializable("TemplateCatChildren", (Serializable) classificationDataBean.children);
                templateListFragment.setArguments(bundle);
                fragments.add(templateListFragment);
            }

        }
        // The adapter is given the activity's fragment manager, not this fragment's child manager.
        TemplateFragmentAdapter templateFragmentAdapter = new TemplateFragmentAdapter(getActivity(), getActivity().getSupportFragmentManager(), fragments, tabTitileList);
        vpViewPager.setAdapter(templateFragmentAdapter);
        stTabLayout.setViewPager(vpViewPager);
        vpViewPager.setCurrentItem(0);
        // The layout is requested again 100 ms after the adapter is set, after the pager has had a
        // chance to create its first pages.
        vpViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                vpViewPager.requestLayout();
            }
        }, 100);

        // The series selector becomes clickable once tabs exist.
        tvSelectSeries.setClickable(true);
    }


    /**
     * Clears the template grid first, then loads categories. Offline, it reads the cached
     * categories from SQLite (argument true) and turns each stored childrenString into a children
     * list with fastjson before building tabs; if an entry has a null childrenString the method
     * returns at that point and no tabs are built. Online, it issues a GET by series id and
     * language id.
     */
    void getTemplateClassification() {
        newHomeAdapter.getData().clear();
        newHomeAdapter.notifyDataSetChanged();
        // The local cache is only read when there is no network; when online the cache is written
        // instead.
        if (!NetUtils.isNetworkConnected(getContext())) {//没有网络就取本地数据
            List<HomeTemplateDetails> listHomeTemplateDetails = SqliteHelper.getHomeTemplateDetails(true);
            if (listHomeTemplateDetails != null && listHomeTemplateDetails.size() > 0 && isTrue) {
                for (int i = 0; i < listHomeTemplateDetails.size(); i++) {
                    HomeTemplateDetails templateDetails = listHomeTemplateDetails.get(i);
                    if (templateDetails.childrenString == null){
                        return;
                    }
                    templateDetails.children = JSON.parseArray(templateDetails.childrenString, HomeTemplateDetails.ChildrenBean.class);
                }
                initTabLayout(listHomeTemplateDetails);
            }
            return;
        }
        // The series id is sent both as the single element of this JSON array and inside the
        // request path.
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(0, SharePreUtil.getSeriesId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonArray, "get", "template/app/template/getTemplateTypeBySeriesId/" + SharePreUtil.getSeriesId() + "/" + SharePreUtil.getLanguageId(), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtils.e(TAG, "根据机型系列获取机型模板类型  response:" + response);
                    TemplateClassificationGet getTemplateCat = gson.fromJson(response, TemplateClassificationGet.class);
                    if (getTemplateCat != null) {
                        // The server reports success as the string code "200"; any other code is
                        // passed to ReturnCodeUtils together with its message.
                        if ("200".equals(getTemplateCat.code)) {
                            List<HomeTemplateDetails> classificationList = getTemplateCat.data;

                            // Tabs are built only for a non-empty list and while isTrue holds; an
                            // empty response leaves the previous tabs in place.
                            if (classificationList != null && classificationList.size() > 0 && isTrue) {
                                initTabLayout(classificationList);
                            }
                            // The response list is cached whether or not tabs were built, so the
                            // offline path sees the latest categories.
                            SqliteHelper.saveHomeTemplateDetails(classificationList);
                        } else {
                            ReturnCodeUtils.show(getContext(), getTemplateCat.code, getTemplateCat.msg);
                        }
                    }
                } else {
                    LogUtils.e(TAG, "" + response);

                }
            }

            @Override
            public void callBackWhenFail(String response) {
                LogUtils.e(TAG, "" + response);
            }
        });
    }

    /**
     * Bluetooth serial-link callbacks registered in setCallBacks. A connect event changes the UI
     * only when the device address equals the saved printer address; a disconnect event changes it
     * when the given name equals the saved address or when no address is saved.
     */
    private PutySppCallbacksImp sppCallbacksImp = new PutySppCallbacksImp() {
        @Override
        public void sppConnected(BluetoothDevice device) {
            // A null device is ignored, since its address is needed for the comparison.
            if (device == null) {
                return;
            }
            String macAdress = SharePreUtil.getBluetoothAdress();
            if (!TextUtils.isEmpty(macAdress) && macAdress.equals(device.getAddress())) {
                ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
                ToastUtils.show(getActivity(), getString(R.string.bluetooth_connection_successful));
                //判断耗材识别
                updateConsumableTemplateUI();
                rlConnect.setVisibility(View.GONE);
            }
        }

        @Override
        public void sppDisconnected(String deviceName) {
            // The disconnect work is posted to the UI thread because it updates views.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The consumable id is cleared on every disconnect, before the address check,
                    // so updateConsumableTemplateUI below sees no consumable.
                    ConsumablesTemplate.consumablesId = null;
                    if (TextUtils.equals(deviceName, SharePreUtil.getBluetoothAdress()) || TextUtils.isEmpty(SharePreUtil.getBluetoothAdress())) {
                        ToastUtils.show(getActivity(), getString(R.string.printer_disconnect));
                        ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                        //判断耗材识别
                        updateConsumableTemplateUI();
                        rlConnect.setVisibility(View.VISIBLE);
                    }
                }
            });


        }
    };

    /**
     * The field instance itself is registered, which is what lets onDestroy remove the same
     * object.
     */
    private void setCallBacks() {
        PutySppCallbacksImp putySppCallbacksImp = sppCallbacksImp;
        BluetoothUtil.getInstance().addPutySppCallbacksImp(putySppCallbacksImp);
    }


    /**
     * Replaces the banner contents. The old size is read before clearing, so the removal notice
     * covers exactly the old items (3 old posters give a removal of range 0 to 3). Offline, the
     * cached posters are used; online, a POST with languageId and seriesId fetches fresh ones.
     */
    void getBannerData() {
        int beforSize = bannerImagList.size();
        bannerImagList.clear();
        if (null != bannerImageAdapter) {
            bannerImageAdapter.notifyItemRangeRemoved(0, beforSize);
        }
        if (!NetUtils.isNetworkConnected(getContext())) {
            List<AdvertisingContent> listAdvertisingContent = SqliteHelper.getListAdvertisingContent();
            if (bannerImagList != null) {
                bannerImagList.addAll(listAdvertisingContent);
                if (null != bannerImageAdapter) {
                    // After the insert notice, initBanner runs again and puts a new adapter over
                    // the refilled list.
                    bannerImageAdapter.notifyItemRangeInserted(0, bannerImagList.size());
                    initBanner();
                }
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            //语言id
            jsonObject.put("languageId", SharePreUtil.getLanguageId());
            // 系列id
            jsonObject.put("seriesId", SharePreUtil.getSeriesId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "maintain/app/sys/posterBySeriesId", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                LogUtils.e(TAG, "banner response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    PosterGet posterGet = gson.fromJson(response, PosterGet.class);
                    List<AdvertisingContent> bannerList = posterGet.data;
                    // Posters are shown only for code "200" with a non-empty list; only in that
                    // case are they also cached in SQLite.
                    if (posterGet != null && "200".equals(posterGet.code) && null != bannerList && bannerList.size() > 0) {
                        if (bannerImagList != null) {
                            bannerImagList.addAll(bannerList);
                            if (null != bannerImageAdapter) {
                                bannerImageAdapter.notifyItemRangeInserted(0, bannerImagList.size());
                                initBanner();
                            }
                        }
                        SqliteHelper.saveAdvertisingContent(bannerList);
                    } else {
                        ReturnCodeUtils.show(getContext(), posterGet.code, posterGet.msg);
                    }
                } else {
                    LogUtils.e(TAG, "" + response);

                }
            }

            @Override
            public void callBackWhenFail(String response) {
                LogUtils.e(TAG, "" + response);
            }
        });
    }


    /**
     * Click dispatch. The device icon and the connect button share connectPrinter, and the series
     * label and the switch-models row both open series selection.
     */
    @OnClick({R.id.iv_device_list, R.id.tv_tutorial, R.id.tv_scan_code_modeling, R.id.tv_new_label, R.id.ll_switch_models, R.id.iv_new_label_yy, R.id.iv_current_template_preview, R.id.tv_connect, R.id.tv_select_series})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_current_template_preview:
                createLableByConsumable();
                break;
            case R.id.tv_new_label:
                // Under AppTheme, a loaded consumable template opens that template directly;
                // otherwise the attribute screen opens with action 1. Other themes use the YY
                // attribute screen with action 2.
                if (SharePreUtil.getTheme() == R.style.AppTheme) {
                    if (ConsumablesTemplate.isLoadSuccess()) {
                        createLableByConsumable();
                    } else {
                        Intent intent = new Intent(getContext(), TemplateAttributeActivity.class);
                        intent.putExtra("action", 1);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
                    intent.putExtra("action", 2);
                    startActivity(intent);
                }
                break;
            case R.id.iv_new_label_yy:
                newLabel();
                break;
            case R.id.tv_scan_code_modeling:
                scanCodeCreateMode();
                break;
            case R.id.tv_tutorial:
                startActivity(new Intent(getActivity(), TeachActivity.class));
                break;
            case R.id.iv_device_list:
            case R.id.tv_connect:
                connectPrinter();
                break;
            case R.id.tv_select_series:
            case R.id.ll_switch_models:
                showThemeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the Bluetooth permissions and continues only when all of them are granted. With the
     * adapter on, the printer list opens at once; otherwise the system enable dialog starts, and
     * onActivityResult opens the printer list after RESULT_OK.
     */
    private void connectPrinter() {
        PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        openPrinterDeviceActivity();
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, StaticVariable.REQUEST_BLUETOOTH_CODE);
                    }
                }
            }
        });
    }

    /**
     * Opens the YY editor on a blank template with fixed defaults: width 24 and height 9 as Float
     * extras, printDirectInt 0, pageTypeInt 2, no cable label, dataSource 0 and no print page. The
     * extra types (Float, int, long, boolean) must match the getters the editor uses to read them.
     */
    void newLabel() {
        String templateNameString = getString(R.string.blank_template);
        Intent intent = new Intent();
        intent.putExtra("arrayModel", "");
        intent.putExtra("series", SharePreUtil.getSeriesId() + "");
        intent.putExtra("templateNameString", templateNameString);
        intent.putExtra("templateWidthInt", Float.valueOf("24"));
        intent.putExtra("templateHeightInt", Float.valueOf("9"));
        intent.putExtra("printDirectInt", 0);
        intent.putExtra("pageTypeInt", 2);
        intent.putExtra("isCableLabelInt", 0);
        intent.putExtra("dataSource", 0);
        intent.putExtra("diBian", 0L);
        intent.putExtra("isShowPrintPage", false);
        intent.setClass(getContext(), NewActivityYY.class);
        startActivity(intent);
    }

    /**
     * 根据耗材模板创建标签
     */
    private void createLableByConsumable() {

        // The tag is set only by updateConsumableTemplateUI when a consumable template has loaded;
        // without it there is nothing to open, so only a debug toast is shown.
        if (ivCurrentTemplatePreview.getTag() == null) {
            ToastUtils.debugShow("ivCurrentTemplatePreview.getTag() is null");
            return;
        }

        TemplateDetailsDataBean tDataBean = (TemplateDetailsDataBean) ivCurrentTemplatePreview.getTag();
        Intent intent = new Intent(getActivity(), NewActivity.class);

        Bundle bundle = new Bundle();
        // The template content, the whole bean and the background image are handed over through
        // static fields of NewActivity, which must be assigned before startActivity; the bundle
        // carries the remaining scalar settings.
        NewActivity.templateData = tDataBean.content;
        NewActivity.tDataBean = tDataBean;
        NewActivity.backgroundImage = tDataBean.backgroundImage;

        bundle.putString("consumableIdentification", tDataBean.consumableIdentification);
        bundle.putString("background_image", tDataBean.backgroundImage);
        bundle.putInt("type", 1);
        bundle.putString("templateNameString", tDataBean.tableName);
        bundle.putString("lid", tDataBean.id + "");
        bundle.putString("fixedLength", tDataBean.getAdditional().fixedLength);
        // The int casts drop any fractional part, so a width of 24.9 is passed as 24.
        bundle.putInt("templateWidthInt", (int) tDataBean.width);
        bundle.putInt("templateHeightInt", (int) tDataBean.height);
        bundle.putInt("alignment", tDataBean.additional.alignment);
        bundle.putInt("printDirectInt", NumberUtil.convertInt(tDataBean.printDirection));
        bundle.putInt("pageTypeInt", NumberUtil.convertInt(tDataBean.paperType));
        bundle.putInt("isCableLabelInt", tDataBean.cableLabel);
        bundle.putInt("tailDirectionInt", NumberUtil.convertInt(tDataBean.tailDirection));
        // An empty tailLength becomes 0; otherwise the string is parsed, so "2.5" gives 2.5.
        bundle.putDouble("tailLengthDouble", TextUtils.isEmpty(tDataBean.tailLength) ? 0 : Double.valueOf(tDataBean.tailLength));
        bundle.putInt("mirrorLabelType", tDataBean.mirrorLabelType);
        bundle.putDouble("offsetX", tDataBean.offsetX);
        bundle.putDouble("offsetY", tDataBean.offsetY);
        bundle.putInt("printDestiny", tDataBean.printConcentration);
        bundle.putString("printSpeed", tDataBean.printSpeed);
        bundle.putParcelable("dataBean_additional", tDataBean.additional);
        bundle.putSerializable("dataBean_templateRfid", tDataBean.templateRfid);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 打开机型选择页面
     */
    private void showThemeDialog() {
        // isTrue is cleared so that category results arriving during selection do not rebuild the
        // tabs; the choice is handled in onActivityResult under REQUEST_SELECT_SERIES.
        AppConst.netFlag = true;
        isTrue = false;
        Intent intent = new Intent(getActivity(), SelectSeriesActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, StaticVariable.REQUEST_SELECT_SERIES);
    }

    private void scanCodeCreateMode() {
        PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The scanner opens only when every requested camera permission is granted, with
                // type 0 and the home scan title.
                if (all) {
                    Intent it = new Intent(getActivity(), ScanCodeModelingActivity.class);
                    it.putExtra("extra_scan_title", getString(R.string.code_tip_home_text));
                    it.putExtra("type", 0);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Request code 222 pairs with result code 333 in onActivityResult, where the chosen printer's
     * "name" and "adress" extras are read.
     */
    private void openPrinterDeviceActivity() {
        Intent intent = new Intent(getActivity(), MyPrinterActivity.class);
        intent.putExtra("requestType", 1);
        startActivityForResult(intent, 222);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A printer returned from the device list is reconnected only when it has a non-empty
        // address.
        if (requestCode == 222 && resultCode == 333) {
            String printName = data.getStringExtra("name");
            String printerAddress = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(printerAddress)) {
                automaticReconnection(printName, printerAddress);
            }
        } else if (requestCode == StaticVariable.REQUEST_SELECT_SERIES && resultCode == Activity.RESULT_OK) {
            // After a new series is chosen, the host rebuilds its tabs or pager, but only when the
            // host is MainActivity.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).initTabOrViewPage();
            }
        } else if (requestCode == StaticVariable.REQUEST_BLUETOOTH_CODE && resultCode == Activity.RESULT_OK) {
            LogUtils.d("NewHomeFragment中打开蓝牙成功");
            openPrinterDeviceActivity();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtil.isBluetoothConnected()) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
            rlConnect.setVisibility(View.GONE);
        } else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
            rlConnect.setVisibility(View.VISIBLE);
        }
        tvSelectSeries.setText(SharePreUtil.getMachineName());
        StaticVariable.getMachineTypeList().clear();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetUtils.isNetworkConnected(getActivity())) {
                    NetUtils.getMechineInfo(getActivity());
                }
                StaticVariable.Clear();
                StaticVariable.getSeries();
                List<ModelBase> machineTypeList = StaticVariable.getMachineTypeList();
                for (int i = 0; i < machineTypeList.size(); i++) {
                    // The saved machine id is parsed with Integer.valueOf before the comparison;
                    // the loop stops at the first match.
                    if (machineTypeList.get(i).getMachineId() == Integer.valueOf(SharePreUtil.getMachineId())) {
                        String series = AppUtil.getSeries(getActivity(), machineTypeList.get(i).getSeriesName());
                        GlideUtils.show(getActivity(), HttpUtil.httpsUrlPhoto + machineTypeList.get(i).getImgUrl(), R.mipmap.ic_launcher, seriesImg);
                        LogUtils.i("刷新系列名：" + SharePreUtil.getSeriesId() + "," + series);
                        break;
                    }
                }

            }
        }, 300);
    }

    /**
     * 初始化蓝牙
     */
    private void initBluetooth() {
        if (XXPermissions.isGranted(getActivity(), PermissionUtils.BLUETOOTH_PERMISSION)
                && BluetoothUtil.getInstance().isBtEnabled()) {
            //连接上次保存的打印机
            AppUtil.connectDeviceFromSharedPreferences();
        }
    }


    /**
     * With an empty name or address, the disconnected icon and connect prompt are shown instead,
     * and the null check skips this when views are not bound. Otherwise a connection is attempted
     * only with permission granted and Bluetooth enabled.
     */
    public void automaticReconnection(final String macName, final String macAdress) {
        if (TextUtils.isEmpty(macName) || TextUtils.isEmpty(macAdress)) {
            if (ivDeviceList != null) {
                ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                rlConnect.setVisibility(View.VISIBLE);
            }
        } else if (XXPermissions.isGranted(getActivity(), PermissionUtils.BLUETOOTH_PERMISSION)) {
            BluetoothAdapter.getDefaultAdapter();
            if (BluetoothUtil.getInstance().isBtEnabled()) {
                //连接打印机
                AppUtil.connectBluetooth(macName, macAdress);
            }

        }
    }


    @Override
    public void onDestroy() {
        if (bannerImageAdapter != null) {
            bannerImageAdapter.setOnBannerListener(null);
        }
        BluetoothUtil.getInstance().removePutySppCallbacksImp(sppCallbacksImp);
        OkHttpUtils.getInstance().cancelTag(NewHomeFragment.class.getName());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 接受EventBus发过来的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        switch (msg.code) {
            case EventMessage.CODE_QUERY_CONSUMABLES_INFO:
                // 耗材变化
                updateConsumableTemplateUI();

                break;
            default:
                break;
        }
    }

    /**
     * 根据耗材更新当前耗材模板及其横条显示
     */
    private void updateConsumableTemplateUI() {

        if (ConsumablesTemplate.isSupportConsumableIdentification()) {

            if (ConsumablesTemplate.isLoadSuccess()) {
                GlideUtils.showCache(getActivity(), HttpUtil.httpsUrlPhoto + ConsumablesTemplate.consumableTemplateBean.getPreviewImage(), ivCurrentTemplatePreview);
                tvCurrentConsumablesTitle.setVisibility(View.VISIBLE);
                tvCurrentConsumablesTitle.setText(ConsumablesTemplate.consumableTemplateBean.getTableName());
                // This tag is what createLableByConsumable reads, so the preview tap only works
                // after this branch has run.
                ivCurrentTemplatePreview.setTag(ConsumablesTemplate.consumableTemplateBean);

                viewConsumable.setVisibility(View.VISIBLE);
                llStickListContent.setVisibility(View.GONE);
                ivCurrentTemplatePreview.setVisibility(View.VISIBLE);
                ReScanCodeModeling.setVisibility(View.GONE);
                tvNewLabel.setBackgroundResource(R.mipmap.ic_background_pick_big);
                // setMarginStart takes pixels, so 0 here and 10 below are raw pixel values and are
                // not scaled for screen density.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvNewLabel.getLayoutParams();
                marginLayoutParams.setMarginStart(0);
                tvNewLabel.setLayoutParams(marginLayoutParams);
                tvNoIdentify.setVisibility(View.GONE);
            } else {
                viewConsumable.setVisibility(View.VISIBLE);
                llStickListContent.setVisibility(View.GONE);
                ivCurrentTemplatePreview.setVisibility(View.GONE);
                tvNoIdentify.setVisibility(View.VISIBLE);
                if (NetUtils.isNetworkConnected(getActivity())) {
                    tvNoIdentify.setText(R.string.puty_genuine);
                } else {
                    tvNoIdentify.setText(R.string.click_retry);
                }
                tvCurrentConsumablesTitle.setVisibility(View.GONE);
                ReScanCodeModeling.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvNewLabel.getLayoutParams();
                // The layout params are reassigned so the new start margin takes effect.
                marginLayoutParams.setMarginStart(10);
                tvNewLabel.setLayoutParams(marginLayoutParams);
                tvNewLabel.setBackgroundResource(R.mipmap.ic_background_pick);
            }
        } else {
            // In this branch the preview tag is left as it was.
            viewConsumable.setVisibility(View.GONE);
            llStickListContent.setVisibility(View.VISIBLE);
            ReScanCodeModeling.setVisibility(View.VISIBLE);
            tvNewLabel.setBackgroundResource(R.mipmap.ic_background_pick);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvNewLabel.getLayoutParams();
            marginLayoutParams.setMarginStart(10);
            tvNewLabel.setLayoutParams(marginLayoutParams);
        }
    }
}
