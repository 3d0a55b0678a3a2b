/*
 * Shows a language picker list and switches the app's locale. The list starts with a local
 * follow-system entry and is then filled from the server, or from the SQLite cache when offline;
 * each successful fetch also refreshes that cache. A tap stores the choice in shared preferences
 * and applies the locale for that row position. After a short delay it rebuilds the app by
 * finishing all activities and reopening the splash screen. dataList is shared by the fetch
 * callbacks, the adapter and StaticVariable, and the adapter is attached only once that list has
 * been filled.
 */
package com.nornenix.app.module.my.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.home.SplashActivity;
import com.nornenix.app.module.my.adapter.LanguageManagementAdapter;
import com.nornenix.app.module.my.bean.Language;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.uitls.languagelib.MultiLanguageUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class LanguageManagementActivity extends BaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    /**
     * Created in setData only after the list is filled, so it stays null until the network or the
     * cache delivers entries.
     */
    private LanguageManagementAdapter languageManagementAdapter;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    /**
     * Row 0 is always the follow-system entry added in initRecyclerView, and fetched entries
     * follow it in the order the server or cache returned them; the click handler relies on this
     * order.
     */
    private List<Language.DataBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_language_management;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_language_management;
    }

    @Override
    protected void initViews() {
        tvBreakTitle.setText(getString(R.string.language_management));
        initRecyclerView();
        LogUtils.i("test","FontActivity");
    }

    // 初始化多语言列表
    private void initRecyclerView() {
        // The follow-system entry uses id "0", which the click handler parses into the stored
        // SP_MultiLanguage value; it is added before the fetch so it stays at row 0.
        Language.DataBean linearLayoutManager = new Language.DataBean("0", mContext.getResources().getString(R.string.follow_system));
        dataList.add(linearLayoutManager);
        getLanguageDataList();
    }

    private void setData() {
        languageManagementAdapter = new LanguageManagementAdapter(getActivity(), dataList);
        //设置为一个列表显示
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(LanguageManagementActivity.this));
        // The divider thickness is 1 dp converted to pixels for this screen's density, drawn in
        // the given colour.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(LanguageManagementActivity.this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(LanguageManagementActivity.this, 1.0F), 0xfff0f0f0));
        //RecycleView设置adapter
        rvRecyclerView.setAdapter(languageManagementAdapter);
        //RecycleView添加Item_Click监听
        languageManagementAdapter.setItemClikListener(new LanguageManagementAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int position) {
                // Dismissed in the delayed task below.
                NewProgressDialog newProgressDialog = new NewProgressDialog(LanguageManagementActivity.this, getString(R.string.in_settings));
                // The previously stored language and country tags; each case compares against them
                // so that picking the current locale again skips changeLanguage.
                String spLanguage = SharePreUtil.getString("SP_LANGUAGE", "");
                String countryTag = SharePreUtil.getString("SP_COUNTRY", "");
                // Stays empty, so storing it clears the personal classification set whenever the
                // locale actually changes or follow-system is chosen.
                HashSet<String> personSet = new HashSet<>();
                Language.DataBean dataBean = dataList.get(position);
                // Each item's id must be a numeric string, otherwise parseInt throws
                // NumberFormatException and nothing below runs for that tap.
                SharePreUtil.setInt("SP_MultiLanguage", Integer.parseInt(dataBean.id));
                // Row 0 stores an empty language name and id, meaning no explicit choice; every
                // other row stores the entry's own name and id.
                if (position == 0){
                    SharePreUtil.setLanguage("");
                    SharePreUtil.setLanguageId("");
                }else {
                    SharePreUtil.setLanguage(dataBean.name);
                    SharePreUtil.setLanguageId(dataBean.id);
                }
                // The locale is chosen by row index, not by the item's id or name: 1 is zh/CN, 2
                // en/US, 3 ja/JA, 4 ru/RU, 5 ar/SA, and any index above 5 falls to zh/ZH.
                switch (position){
                    //跟随系统
                    case 0:
                        // Null language and country hand the locale back to the system setting;
                        // this case runs on every tap, with no comparison against the stored tags.
                        MultiLanguageUtils.changeLanguage(getActivity(), null, null);
                        SharePreUtil.setPersonalClassification(personSet);
                        break;
                    // 简体中文
                    case 1:
                        if (!"zh".equals(spLanguage) || !"CN".equals(countryTag)) {
                            SharePreUtil.setPersonalClassification(personSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "zh", "CN");
                        }
                        break;
                    // 英文
                    case 2:
                        if (!"en".equals(spLanguage) || !"US".equals(countryTag)) {
                            SharePreUtil.setPersonalClassification(personSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "en", "US");
                        }
                        break;
                    // 日本
                    case 3:
                        // Unlike the other cases, only the language tag is compared, ignoring case
                        // and the stored country.
                        if (!"ja".equalsIgnoreCase(spLanguage)){
                            SharePreUtil.setPersonalClassification(personSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "ja", "JA");
                        }
                        break;
                    // 俄罗斯 Ru
                    case 4:
                        if (!"ru".equals(spLanguage) || !"RU".equals(countryTag)) {
                            SharePreUtil.setPersonalClassification(personSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "ru", "RU");
                        }
                        break;
                    // 阿拉伯
                    case 5:
                        if (!"ar".equals(spLanguage) || !"SA".equals(countryTag)) {
                            SharePreUtil.setPersonalClassification(personSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "ar", "SA");
                        }
                        break;
                    // 繁体中文
                    default:
                        if (!"zh".equals(spLanguage) || !"ZH".equals(countryTag)) {
                            SharePreUtil.setPersonalClassification(personSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "zh", "ZH");
                        }
                        break;

                }


                // 启动一个延时任务去重置app语言
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 更新当前的多语言
                        newProgressDialog.dismiss();
                        MultiLanguageUtils.updateAppContextLocal(PrintApplication.getInstance());
                        exit();
                        startActivity(new Intent(LanguageManagementActivity.this, SplashActivity.class));
                        FinishActivityManager.getManager().finishActivity(LanguageManagementActivity.this);
                    }
                }, 500L);
            }

            @Override
            public void onItemLongClik(View v, int position) {

            }
        });
    }

    /**
     * Offline, the cached list is used directly and no request is made. Online, a GET to the
     * language endpoint runs, and only a response with code "200" and at least one entry fills the
     * list and overwrites the cache. Any other successful response leaves the list at its single
     * follow-system row, and nothing is displayed. A failure only shows the error text.
     */
    private void getLanguageDataList() {
        if (!NetUtils.isNetworkConnected(mContext)) {
            setLanguage(SqliteHelper.getLanguageDataBeanSave());
            return;
        }
        HttpUtil.okGoHttpsUtils(new JSONObject(), "get", "front/app/language/selectLanguage", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Language printRecordFileData = gson.fromJson(result, Language.class);
                    if ("200".equals(printRecordFileData.code) && printRecordFileData.data != null && printRecordFileData.data.size() > 0) {
                        List<Language.DataBean> list = printRecordFileData.data;
                        setLanguage(list);
                        SqliteHelper.savelanguage(list);
                    }

                }
            }

            @Override
            public void callBackWhenFail(String error) {
                ToastUtils.show(error);
            }
        });
    }

    /**
     * Appends the entries after the follow-system row, publishes the whole list through
     * StaticVariable, and only then builds and attaches the adapter, so the adapter sees the
     * complete list.
     */
    private void setLanguage(List<Language.DataBean> list) {
        for (Language.DataBean dataBean : list) {
            dataList.add(dataBean);
        }
        StaticVariable.setLanguageList(dataList);
        setData();
    }

    /**
     * Finishes every activity tracked by FinishActivityManager, this one included.
     */
    private void exit() {
        FinishActivityManager.getManager().finishAllActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test",className);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            FinishActivityManager.getManager().finishActivity(this);
        }
    }
}
