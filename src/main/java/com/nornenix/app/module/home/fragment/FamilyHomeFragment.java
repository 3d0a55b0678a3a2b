/*
 * Runs a home screen that shows a rotating poster banner, a grid of template categories for the
 * selected printer series, and a panel for the printer connection and its detected consumable.
 * initData loads banners and categories from the server when online, or from the local SQLite
 * cache when offline; it also registers the Bluetooth connection callback and tries to reconnect
 * to the saved printer. Bluetooth callbacks and EventBus messages both lead to
 * updateConsumableTemplateUI, which can swap the banner for a consumable preview. The preview's
 * view tag then feeds createLableByConsumable. EventBus registration in onCreate and the Bluetooth
 * callback added in initData are both undone in onDestroy.
 */
package com.nornenix.app.module.home.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.base.ConsumablesTemplate;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.databinding.FragmentFamilyHomeBinding;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.nornenix.app.module.home.activity.EntryActivity;
import com.nornenix.app.module.home.activity.IndustryTemplateActivity;
import com.nornenix.app.module.home.activity.LabelPaperActivity;
import com.nornenix.app.module.home.activity.SelectSeriesActivity;
import com.nornenix.app.module.home.activity.WebViewActivity;
import com.nornenix.app.module.home.adapter.FamilySortAdapter;
import com.nornenix.app.module.home.adapter.HomeBannerAdapter;
import com.nornenix.app.module.home.bean.AdvertisingContent;
import com.nornenix.app.module.home.bean.PosterGet;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.module.my.activity.TeachActivity;
import com.nornenix.app.module.template.activity.ScanCodeModelingActivity;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.system.AppConst;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.GridSpacingItemDecoration;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.callback.PutySppCallbacksImp;
import com.nornenix.sdk.utils.LogUtils;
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
import com.youth.banner.config.IndicatorConfig;

/**
 * The view binding is created in onCreateView, so every method that touches binding assumes the
 * view hierarchy already exists.
 */
public class FamilyHomeFragment extends BaseFragment {

    private static final String TAG = "family";
    private FragmentFamilyHomeBinding binding;
    HomeBannerAdapter bannerImageAdapter;
    ArrayList<AdvertisingContent> bannerImagList = new ArrayList<>();
    private FamilySortAdapter familySortAdapter;
    /**
     * Set to true in initData and false in showThemeDialog. While it is false, category results
     * are still fetched, but they are not pushed into the grid.
     */
    public boolean isTrue = true;
    /**
     * Sent as the last path segment of the category request URL built in getClassifyData.
     */
    private int typeId = 2;
    /**
     * Created when the fragment is constructed; it is used only for the delayed machine refresh
     * posted from onResume.
     */
    private Handler handler = new Handler();
    /**
     * Replaced by each successful server or cache load of categories, and passed whole to
     * IndustryTemplateActivity by both the grid click and the "see more" button.
     */
    List<HomeTemplateDetails> HomeTemplateDetails = new ArrayList<>();

    /**
     * 蓝牙状态回调监听
     */
    private PutySppCallbacksImp sppCallbacksImp = new PutySppCallbacksImp() {
        // Reacts only to a non-null device whose address equals the saved printer address, so a
        // connection to any other device leaves the UI untouched.
        @Override
        public void sppConnected(BluetoothDevice bluetoothDevice) {
            if (bluetoothDevice == null) {
                return;
            }
            String address = SharePreUtil.getBluetoothAdress();
            if (TextUtils.isEmpty(address) || (!address.equals(bluetoothDevice.getAddress()))) {
                return;
            }
            binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
            ToastUtils.show(getActivity(),getString(R.string.bluetooth_connection_successful));
            // Refreshes the consumable panel so it can show a template detected for the newly
            // connected printer.
            updateConsumableTemplateUI();
            binding.rlConnect.setVisibility(View.GONE);
        }

        @Override
        public void sppDisconnected(String address) {

            ToastUtils.show(getActivity(), getString(R.string.printer_disconnect));
            // The UI changes are posted through runOnUiThread so they run on the main thread
            // whatever thread delivers the callback. The toast above is shown before that hop.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The consumable id is cleared on every disconnect, even of an unrelated
                    // device. The icon and panel are reset only for the saved printer, or when no
                    // printer is saved.
                    ConsumablesTemplate.consumablesId = null;
                    if (TextUtils.equals(address, SharePreUtil.getBluetoothAdress()) || TextUtils.isEmpty(SharePreUtil.getBluetoothAdress())) {
                        binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                        updateConsumableTemplateUI();
                        binding.rlConnect.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };
    @Override
    protected void initViews() {
        //初始化banner
        initBanner();
        // The scan-to-model button is shown only under AppTheme or Q1Theme.
        // updateConsumableTemplateUI may later change its visibility again.
        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.Q1Theme) {
            binding.ivScanMode.setVisibility(View.VISIBLE);
        } else {
            binding.ivScanMode.setVisibility(View.GONE);
        }
        initRecyclerView();
        // Machine info is requested only when the static machine list is still empty. onResume
        // clears that list and reloads it separately.
        if (StaticVariable.getMachineTypeList().size() == 0) {
            NetUtils.getMechineInfo(getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared consumable state each time the fragment is created, so an earlier
        // detection does not carry over.
        ConsumablesTemplate.clearDateBean();
        // Registration is needed for onEventMessage to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_family_home;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFamilyHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void initRecyclerView() {
        int spaceDp = getResources().getDimensionPixelSize(R.dimen._n2dp);
        // Spacing for a two-span grid, using the _n2dp dimension; the final false leaves the outer
        // edges without spacing.
        binding.rvSortView.addItemDecoration(new GridSpacingItemDecoration(2, spaceDp, false));
        familySortAdapter = new FamilySortAdapter(R.layout.list_sort_image);
        binding.rvSortView.setAdapter(familySortAdapter);
        familySortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a network the category screen is not opened, even when cached categories
                // are on display.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    ToastUtils.show(getString(R.string.please_check_the_network_and_try_again));
                    return;
                }
                Bundle bundle = new Bundle();
                // The full category list is sent with the tapped index, so the target screen gets
                // every category plus the one to open.
                bundle.putSerializable("homeTemplateDetails", (Serializable) HomeTemplateDetails);
                bundle.putInt("index", position);
                Intent intent = new Intent(getContext(), IndustryTemplateActivity.class);
                intent.putExtras(bundle);
                startActivity(intent, bundle);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The grid is emptied and "see more" is disabled until getClassifyData finishes.
                // Both its success and failure paths stop the spinner and enable the button again.
                familySortAdapter.getData().clear();
                binding.refreshLayout.setRefreshing(true);
                binding.tvSeeMore.setClickable(false);
                getClassifyData();
            }
        });
    }
    /**
     * Builds a new adapter around bannerImagList and reattaches it to the banner. Because
     * getBannerData calls this again after each load, the banner always starts from a fresh
     * adapter over the current list.
     */
    void initBanner() {
        //初始化适配器
        bannerImageAdapter = new HomeBannerAdapter(getContext(), bannerImagList);
        //设置点击监听
        bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                if (!NetUtils.isNetworkConnected(getActivity())) {
                    ToastUtils.show(getString(R.string.not_network));
                    return;
                }
                // The bounds check covers clicks that arrive while getBannerData is clearing and
                // refilling the list.
                if (position < bannerImagList.size() && !TextUtils.isEmpty(bannerImagList.get(position).image)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("imagerUrl", HttpUtil.httpsUrlPhoto + bannerImagList.get(position).image);
                    intent.putExtra("webpageUrl", bannerImagList.get(position).link);
                    intent.putExtra("title", bannerImagList.get(position).title);
                    // The extras are filled in first, but a poster with no link opens nothing, so
                    // only linked posters open the web view.
                    if (TextUtils.isEmpty(bannerImagList.get(position).link)) {
                        return;
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
        binding.bBanner.isAutoLoop(true);//设置自动轮播，默认为true
        binding.bBanner.setLoopTime(5000);//设置轮播时间
        binding.bBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);//指示器 1为居中显示
        // Starts on position 1 and is tied to this fragment's lifecycle; the circle indicator uses
        // the application context.
        binding.bBanner.setStartPosition(1).setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(PrintApplication.getInstance()));
        binding.bBanner.start();
    }


    @Override
    protected void initData() {
        // Turned back on so that category results from this load are shown again after
        // showThemeDialog turned it off.
        isTrue = true;
        getBannerData();
        setCallBacks();
        getClassifyData();
        initBluetooth();
    }

    /**
     * Empties the grid and then fills it from one of two sources. When offline it reads the SQLite
     * cache. When online it does a GET request keyed by series, language and typeId, shows the
     * result, and writes it back to the cache.
     */
    private void getClassifyData() {
        familySortAdapter.getData().clear();
        familySortAdapter.notifyDataSetChanged();
        if (!NetUtils.isNetworkConnected(getContext())) {
            List<HomeTemplateDetails> homeTemplateDetails = SqliteHelper.getHomeTemplateDetails(true);
            // Offline, the cached categories are used only if the cache is non-empty and isTrue is
            // set. Otherwise the grid stays empty; the refresh ends either way.
            if (homeTemplateDetails != null && homeTemplateDetails.size() > 0 && isTrue) {
                familySortAdapter.setNewData(homeTemplateDetails);
                HomeTemplateDetails = homeTemplateDetails;
            }
            if (binding.refreshLayout != null) {
                binding.refreshLayout.setRefreshing(false);
                binding.tvSeeMore.setClickable(true);
            }
        } else {
            // The series id goes into a one-element JSON array that is handed to HttpUtil together
            // with the GET URL.
            JSONArray jsonObject = new JSONArray();
            try {
                jsonObject.put(0, SharePreUtil.getSeriesId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With series id 5 and language id 1, for example, the path ends in
            // getTemplateTypeBySeriesId/5/1/2.
            String requestUrl="template/app/template/getTemplateTypeBySeriesId/" + SharePreUtil.getSeriesId() + "/" + SharePreUtil.getLanguageId() + "/" + typeId;
            HttpUtil.okGoHttpsUtils(jsonObject, "get",requestUrl,new HttpUtil.HttpPostCallBack() {
                public void callBackWhenSuccess(String string) {
                    // The refresh spinner is stopped before the body is parsed, so it also stops
                    // when the response is empty or carries an error code.
                    if (binding.refreshLayout != null) {
                        binding.refreshLayout.setRefreshing(false);
                        binding.tvSeeMore.setClickable(true);
                    }
                    if (!TextUtils.isEmpty(string)) {
                        LogUtils.e(TAG,"根据机型系列获取机型模板类型" + "  response:" + string);
                        TemplateClassificationGet templateClassificationGet = gson.fromJson(string, TemplateClassificationGet.class);
                        if (templateClassificationGet != null) {
                            // Success is checked against the string code "200"; any other code is
                            // handed to ReturnCodeUtils for display.
                            if ("200".equals(templateClassificationGet.code)) {
                                HomeTemplateDetails = templateClassificationGet.data;
                                if (HomeTemplateDetails != null && HomeTemplateDetails.size() > 0 && isTrue) {
                                    familySortAdapter.setNewData(HomeTemplateDetails);
                                }
                                // The server list is cached whatever its size and whatever isTrue
                                // is, so a later offline load reads the latest server data.
                                SqliteHelper.saveHomeTemplateDetails(HomeTemplateDetails);
                            } else {
                                ReturnCodeUtils.show(getContext(), templateClassificationGet.code, templateClassificationGet.msg);
                            }
                        }
                    }else{
                        LogUtils.e(TAG, "" + string);
                    }
                }

                public void callBackWhenFail(String string) {
                    LogUtils.e(TAG, "" + string);
                    if (binding.refreshLayout != null) {
                        binding.refreshLayout.setRefreshing(false);
                        binding.tvSeeMore.setClickable(true);
                    }
                }

            });
        }
    }

    private void setCallBacks() {
        // Adds the connection listener to the shared BluetoothUtil instance; onDestroy removes the
        // same object.
        BluetoothUtil.getInstance().addPutySppCallbacksImp(sppCallbacksImp);
    }

    //获取 Banner 数据
    void getBannerData() {
        // The size is read before clearing, so the adapter is told exactly which range was
        // removed. For example, 3 old posters give notifyItemRangeRemoved(0, 3).
        int size = bannerImagList.size();
        bannerImagList.clear();
        if (bannerImageAdapter != null) {
            bannerImageAdapter.notifyItemRangeRemoved(0, size);
        }
        // When offline, banners come from the SQLite cache and the adapter is rebuilt through
        // initBanner.
        if (!NetUtils.isNetworkConnected(getContext())) {
            List<AdvertisingContent> advertisingContentList = SqliteHelper.getListAdvertisingContent();
            if (bannerImagList != null) {
                bannerImagList.addAll(advertisingContentList);
                if (bannerImageAdapter != null)
                {
                    bannerImageAdapter.notifyItemRangeInserted(0, bannerImagList.size());
                    initBanner();
                }
            }
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("languageId", SharePreUtil.getLanguageId());
                json.put("seriesId", SharePreUtil.getSeriesId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String request;
            request = "maintain/app/sys/posterBySeriesId";
            HttpUtil.okGoHttpsUtils(json, "post",request,new HttpUtil.HttpPostCallBack() {
                public void callBackWhenSuccess(String string) {
                    LogUtils.e(TAG, "banner response:" + string);
                    if (!TextUtils.isEmpty(string)) {
                        PosterGet posterGet = gson.fromJson(string, PosterGet.class);
                        List<AdvertisingContent> mList = posterGet.data;
                        // Posters are accepted only when the code is "200" and the list is
                        // non-empty. Otherwise the returned code and message are shown.
                        if (posterGet != null && "200".equals(posterGet.code) && mList != null && mList.size() > 0) {
                            if (bannerImagList != null) {
                                bannerImagList.addAll(mList);
                                if (bannerImageAdapter != null)
                                {
                                    bannerImageAdapter.notifyItemRangeInserted(0, bannerImagList.size());
                                    initBanner();
                                }
                            }
                            // The cache is overwritten only after a successful, non-empty poster
                            // response, so an error keeps the last good banners for offline use.
                            SqliteHelper.saveAdvertisingContent(mList);
                        } else {
                            ReturnCodeUtils.show(getContext(), posterGet.code, posterGet.msg);
                        }
                    } else{
                        LogUtils.e(TAG, "" + string);
                    }
                }
                public void callBackWhenFail(String string) {
                    LogUtils.e(TAG, "" + string);
                }

            });
        }
    }

    private void openPrinterDeviceActivity() {
        Intent intent = new Intent(getActivity(), MyPrinterActivity.class);
        intent.putExtra("requestType", 1);
        // Request code 222 is matched in onActivityResult together with result code 333, which
        // carries the chosen printer's name and address.
        startActivityForResult(intent, 222);
    }

    @OnClick({R.id.ivNewLabel, R.id.ivTermPrint, R.id.ivTagPaper, R.id.ivTeachVideo,
            R.id.tvSeeMore,R.id.iv_device_list,R.id.tv_connect, R.id.ll_switch_models,
            R.id.iv_current_template_preview,R.id.ivScanMode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The device icon and the connect bar both start the permission-checked connection
            // flow.
            case R.id.iv_device_list://连接打印机
            case R.id.tv_connect:
                connectPrinter();
                break;

            case R.id.ll_switch_models://选择机型
                showThemeDialog();
                break;
            case R.id.ivTermPrint:
                startActivity(new Intent(getActivity(), EntryActivity.class));
                break;
            case R.id.ivTagPaper:
                startActivity(new Intent(getContext(), LabelPaperActivity.class));
                break;
            case R.id.ivTeachVideo:
                Intent intent1 = new Intent(getActivity(), TeachActivity.class);
                startActivity(intent1);
                break;
            case R.id.ivNewLabel:
                // Under Q1Theme, a loaded consumable template is opened directly. Without one, the
                // template attribute screen opens with action 2. Other themes open a blank label.
                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                    if (ConsumablesTemplate.isLoadSuccess()) {
                        createLableByConsumable();//使用耗材模板创建
                    } else {
                        Intent intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
                        intent.putExtra("action", 2);
                        startActivity(intent);
                    }
                } else {
                    newLabel();//新建标签
                }
                break;
            case R.id.ivScanMode://扫码建模
                scanCodeCreateMode();
                break;
            // The preview is tappable only while visible, and updateConsumableTemplateUI shows it
            // only after a consumable template has loaded.
            case R.id.iv_current_template_preview:
                createLableByConsumable();
                break;
            case R.id.tvSeeMore:
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    ToastUtils.show(getString(R.string.please_check_the_network_and_try_again));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("homeTemplateDetails", (Serializable) HomeTemplateDetails);
                Intent intent = new Intent(getContext(), IndustryTemplateActivity.class);
                intent.putExtras(bundle);
                startActivity(intent, bundle);
                break;

            default:
                break;
        }
    }

    /**
     * 连接打印机
     */
    private void connectPrinter() {
        // Work proceeds only when every requested permission is granted; a partial grant does
        // nothing.
        PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // If Bluetooth is off, the system enable dialog is shown; a RESULT_OK for
                    // REQUEST_BLUETOOTH_CODE in onActivityResult then opens the printer list.
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        openPrinterDeviceActivity();
                    } else {
                        // 未打开蓝牙弹窗
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableIntent, StaticVariable.REQUEST_BLUETOOTH_CODE);
                    }
                }
            }
        });
    }

    /**
     * Opens the editor with a blank template of width 24 and height 9, no data source and no print
     * page, for the current series passed as a string.
     */
    void newLabel() {
        String name = getString(R.string.blank_template);
        Intent intent = new Intent();
        intent.putExtra("arrayModel", "");
        intent.putExtra("series", SharePreUtil.getSeriesId() + "");
        intent.putExtra("templateNameString", name);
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
     * 使用耗材模板创建
     */
    public void createLableByConsumable() {
        // The tag is set only by updateConsumableTemplateUI after a consumable template loads.
        // Without it, this method shows a debug toast and returns.
        if (binding.ivCurrentTemplatePreview.getTag() == null) {
            ToastUtils.debugShow("ivCurrentTemplatePreview.getTag() is null");
            return;
        }
        TemplateDetailsDataBean dataBean = (TemplateDetailsDataBean) binding.ivCurrentTemplatePreview.getTag();

        Intent intent = new Intent(getActivity(), NewActivityYY.class);
        Bundle bundle = new Bundle();
        //来源于模板
        NewActivityYY.templateData = dataBean.content;
        bundle.putSerializable("TemplateDetailsDataBean", dataBean);
        bundle.putString("background_image", dataBean.backgroundImage);
        bundle.putString("consumableIdentification", dataBean.getConsumableIdentification());
        bundle.putInt("type", 1);
        bundle.putString("templateNameString", dataBean.tableName);
        bundle.putString("lid", dataBean.id + "");
        bundle.putFloat("templateWidthInt", (float) dataBean.width);
        bundle.putFloat("templateHeightInt", (float) dataBean.height);
        bundle.putInt("alignment", dataBean.additional.alignment);
        bundle.putInt("blankArea", dataBean.additional.blankArea);
        // cutterflag must be a numeric string; Integer.valueOf throws NumberFormatException
        // otherwise.
        bundle.putInt("cutterflag", Integer.valueOf(dataBean.additional.cutterflag));
        bundle.putInt("printDirectInt", NumberUtil.convertInt(dataBean.printDirection));
        bundle.putInt("pageTypeInt", NumberUtil.convertInt(dataBean.paperType));
        bundle.putParcelableArrayList("listSeries", (ArrayList<? extends Parcelable>) dataBean.getMachine());
        bundle.putInt("isCableLabelInt", dataBean.cableLabel);
        String tailDirection = dataBean.tailDirection;
        // An empty tail direction becomes 0 and an empty tail length becomes 0.0. A non-empty
        // value must parse as a number.
        bundle.putInt("tailDirectionInt", Integer.valueOf(TextUtils.isEmpty(tailDirection) ? "0" : tailDirection));//尾部方向
        bundle.putDouble("tailLengthDouble", TextUtils.isEmpty(dataBean.tailLength) ? 0 : Double.valueOf(dataBean.tailLength));
        bundle.putInt("mirrorLabelType", dataBean.mirrorLabelType);
        bundle.putDouble("offsetX", dataBean.offsetX);
        bundle.putDouble("offsetY", dataBean.offsetY);
        bundle.putInt("printDestiny", dataBean.printConcentration);
        bundle.putString("printSpeed", dataBean.printSpeed);
        bundle.putString("background_image", dataBean.backgroundImage);
        bundle.putParcelable("dataBean_additional", dataBean.additional);
        bundle.putSerializable("dataBean_templateRfid", dataBean.templateRfid);
        // For any paper type other than 1, fixedLength is forced to "1" on the tagged bean itself
        // before it is read below.
        if (!dataBean.getPaperType().equals(1)) {
            dataBean.additional.setFixedLength("1");
        }
        bundle.putInt("fixedLength", Integer.valueOf(dataBean.additional.fixedLength));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showThemeDialog() {
        // isTrue is turned off so category loads do not fill the grid until initData runs again.
        AppConst.netFlag = true;
        isTrue = false;
        Intent intent = new Intent(getActivity(), SelectSeriesActivity.class);
        intent.putExtra("type", 1);
        // A RESULT_OK for REQUEST_SELECT_SERIES makes onActivityResult ask MainActivity to rebuild
        // its tabs.
        startActivityForResult(intent, StaticVariable.REQUEST_SELECT_SERIES);
    }

    /**
     * 扫码建模
     */
    private void scanCodeCreateMode() {
        PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    Intent toZxingScan = new Intent(getActivity(), ScanCodeModelingActivity.class);
                    toZxingScan.putExtra("extra_scan_title", getString(R.string.code_tip_home_text));
                    toZxingScan.putExtra("type", 0);
                    startActivity(toZxingScan);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The printer list returns 333 with "name" and "adress" extras. An empty address skips
        // reconnection; an empty name makes automaticReconnection mark the printer disconnected.
        if (requestCode == 222 && resultCode == 333) {
            String finalName = data.getStringExtra("name");
            String finalAdress = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(finalAdress)) {
                automaticReconnection(finalName, finalAdress);
            }
        } else if (requestCode == StaticVariable.REQUEST_SELECT_SERIES && resultCode == Activity.RESULT_OK) {
            // After a new series is picked, MainActivity rebuilds its tabs, which can recreate
            // this fragment for the new series.
            if (getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.initTabOrViewPage();
            }
        } else if (requestCode == StaticVariable.REQUEST_BLUETOOTH_CODE) {//打开蓝牙返回
            if (resultCode == Activity.RESULT_OK) {//蓝牙成功
                LogUtils.d("NewHomeFragment中打开蓝牙成功");
                openPrinterDeviceActivity();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume syncs the device icon and the connect bar with the live connection state,
        // independent of the callbacks.
        if (AppUtil.isBluetoothConnected()) {
            binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
            binding.rlConnect.setVisibility(View.GONE);
        } else {
            binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
            binding.rlConnect.setVisibility(View.VISIBLE);
        }

        //刷新当前机型系列名
        binding.tvSelectSeries.setText(SharePreUtil.getMachineName());
        // The machine list is emptied now and reloaded 300 ms later. The loop then looks up the
        // saved machine id and loads that machine's image into seriesImg; the series name found is
        // used only for logging.
        StaticVariable.getMachineTypeList().clear();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetUtils.isNetworkConnected(getActivity())) {
                    NetUtils.getMechineInfo(getActivity());
                }
                StaticVariable.Clear();//清除
                StaticVariable.getSeries();
                List<ModelBase> result = StaticVariable.getMachineTypeList();
                for (int k = 0; k < result.size(); k++) {
                    // getMachineId is parsed with Integer.valueOf, so it must hold a numeric
                    // string. The loop stops at the first matching machine.
                    if (result.get(k).getMachineId() == Integer.valueOf(SharePreUtil.getMachineId())) {
                        String series_name = AppUtil.getSeries(getActivity(), result.get(k).getSeriesName());
                        GlideUtils.show(getActivity(), HttpUtil.httpsUrlPhoto + result.get(k).getImgUrl(),
                                R.mipmap.ic_launcher, binding.seriesImg);
                        LogUtils.i("刷新系列名：" + SharePreUtil.getSeriesId() + "," + series_name);
                        break;
                    }
                }
            }
        }, 300);
    }

    private void initBluetooth() {
        // A silent reconnect happens only when Bluetooth permission is already granted and the
        // adapter is on; no permission prompt or enable dialog is shown here.
        if (XXPermissions.isGranted(getActivity(), PermissionUtils.BLUETOOTH_PERMISSION)) {
            if (BluetoothUtil.getInstance().isBtEnabled()) {
                AppUtil.connectDeviceFromSharedPreferences();
            }
        }
    }

    /**
     * 自动重连
     *
     * @param deviceName
     * @param deviceAdress
     */
    public void automaticReconnection(String deviceName, String deviceAdress) {
        // A missing name or address only sets the disconnected icon and returns, without any
        // connection attempt.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceAdress)) {
            if (binding.ivDeviceList != null) {
                binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
            }
            return;
        }
        // As in initBluetooth, the connection is tried only when permission is already granted and
        // Bluetooth is enabled.
        if (XXPermissions.isGranted(getActivity(), PermissionUtils.BLUETOOTH_PERMISSION)) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (BluetoothUtil.getInstance().isBtEnabled()) {
                AppUtil.connectBluetooth(deviceName, deviceAdress);
            }
        }
    }

    /**
     * 销毁数据
     */
    @Override
    public void onDestroy() {
        // The banner listener is detached so the adapter no longer holds this fragment's click
        // handler.
        if (bannerImageAdapter != null) {
            bannerImageAdapter.setOnBannerListener(null);
        }
        // Removing the callback stops Bluetooth events from reaching a destroyed fragment's
        // binding.
        BluetoothUtil.getInstance().removePutySppCallbacksImp(sppCallbacksImp);
        OkHttpUtils.getInstance().cancelTag(NewHomeFragment.class.getName());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Only consumable-query messages are handled; all other EventMessage codes are ignored.
        if (message.code == EventMessage.CODE_QUERY_CONSUMABLES_INFO) {
            updateConsumableTemplateUI();
        }
    }

    /**
     * 更新耗材的UI
     */
    private void updateConsumableTemplateUI() {
        // There are three states. Without consumable support, the banner shows and the consumable
        // panel is hidden. With support and a loaded template, the preview replaces the banner and
        // the bean is stored as the preview's tag. With support but no template, the panel shows
        // puty_genuine when online or click_retry when offline.
        if (ConsumablesTemplate.isSupportConsumableIdentification()) {
            if (ConsumablesTemplate.isLoadSuccess()) {
                GlideUtils.showCache(getActivity(),
                        HttpUtil.httpsUrlPhoto +
                                ConsumablesTemplate.consumableTemplateBean.getPreviewImage(),
                        binding.ivCurrentTemplatePreview);
                binding.tvCurrentConsumablesTitle.setVisibility(View.VISIBLE);
                binding.tvCurrentConsumablesTitle.setText(ConsumablesTemplate.consumableTemplateBean.getTableName());
                binding.ivCurrentTemplatePreview.setTag(ConsumablesTemplate.consumableTemplateBean);
                binding.viewConsumable.setVisibility(View.VISIBLE);
                binding.bBanner.setVisibility(View.GONE);
                binding.ivCurrentTemplatePreview.setVisibility(View.VISIBLE);
                binding.ivScanMode.setVisibility(View.GONE);
                binding.tvNoIdentify.setVisibility(View.GONE);
            } else {
                binding.viewConsumable.setVisibility(View.VISIBLE);
                binding.bBanner.setVisibility(View.GONE);
                binding.ivScanMode.setVisibility(View.VISIBLE);
                binding.ivCurrentTemplatePreview.setVisibility(View.GONE);
                binding.tvNoIdentify.setVisibility(View.VISIBLE);
                if (NetUtils.isNetworkConnected(getActivity())) {
                    binding.tvNoIdentify.setText(R.string.puty_genuine);
                } else {
                    binding.tvNoIdentify.setText(R.string.click_retry);
                }
                binding.tvCurrentConsumablesTitle.setVisibility(View.GONE);
            }
        } else {
            binding.viewConsumable.setVisibility(View.GONE);
            binding.bBanner.setVisibility(View.VISIBLE);
            binding.ivScanMode.setVisibility(View.VISIBLE);
        }
    }
}
