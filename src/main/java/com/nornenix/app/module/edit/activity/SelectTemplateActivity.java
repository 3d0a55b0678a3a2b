/*
 * Shows the template subcategories for one paper type as swipeable tabs, with each tab backed by a
 * list fragment. initData reads the template size, paper type and category id passed in the
 * intent. It then loads the category tree from the local SQLite cache when offline, or from the
 * server otherwise, and a successful server load also refreshes that cache. initTabLayout turns
 * the chosen category's children into fragments and preselects the tab matching the incoming id or
 * size. A fragment's templates are reloaded whenever its page becomes selected.
 */
package com.nornenix.app.module.edit.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.adapter.SelectTemplateFragmentAdapter;
import com.nornenix.app.module.edit.fragment.SelectTemplateListFragment;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 使用列表布局查找模板
 */
public class SelectTemplateActivity extends BaseActivity {

    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;

    /**
     * Holds one fragment per shown subcategory, in tab order; the page listener indexes into it by
     * page position.
     */
    private List<SelectTemplateListFragment> fragments = new ArrayList<>();
    private SelectTemplateFragmentAdapter homeFragmentAdapter;

    /**
     * Size of the template being edited, in millimetres; initTabLayout builds a name fragment such
     * as "40x30mm" from the width and this height.
     */
    private int oldtemplateHeight;

    private int oldTemplateWidth;
    /**
     * Compared against each top-level category's paperType after that is parsed to an int.
     */
    private int paperTypeInt;

    /**
     * Subcategory id whose tab should open first, if that subcategory is among the shown tabs.
     */
    private String classificationId;

    protected void initViews() {

    }

    private NewProgressDialog progressDialog;

    protected void initData() {
        // The caller is expected to supply the keys templateHeight, templateWidth, paperTypeInt
        // and ClassificationId; a missing int key reads as 0 and a missing string as null.
        Bundle extras = getIntent().getExtras();
        oldtemplateHeight = extras.getInt("templateHeight");
        oldTemplateWidth = extras.getInt("templateWidth");
        paperTypeInt = extras.getInt("paperTypeInt");
        classificationId = extras.getString("ClassificationId");
        // The dialog must exist before loadTemplateClassifaction runs, because that method shows
        // it at once.
        progressDialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        loadTemplateClassifaction();

    }

    /**
     * 加载模板分类
     */
    private void loadTemplateClassifaction() {
        // Each path below dismisses the dialog: the offline branch does so before returning, and
        // each HTTP callback does so first.
        progressDialog.show();

        //没有网加载
        if (!NetUtils.isNetworkConnected(mContext)) {
            // Offline, the categories come from the cache, where each children list is stored as a
            // JSON string and must be parsed back before initTabLayout reads children.
            List<HomeTemplateDetails> homeTemplateDetails = SqliteHelper.getHomeTemplateDetails(true);
            if (homeTemplateDetails != null && homeTemplateDetails.size() > 0) {
                for (HomeTemplateDetails homeTemplate : homeTemplateDetails) {

                    // A single entry without cached children aborts the whole offline load, so no
                    // tabs are built.
                    if (homeTemplate.childrenString == null) {
                        progressDialog.dismiss();
                        return;
                    }
                    homeTemplate.children = JSON.parseArray(homeTemplate.childrenString, HomeTemplateDetails.ChildrenBean.class);
                }

                initTabLayout(homeTemplateDetails);
            }
            progressDialog.dismiss();
            return;
        }

        // The series id is sent in the request body array as well as in the URL path.
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(0, SharePreUtil.getSeriesId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonArray, "GET", "template/app/template/getTemplateTypeBySeriesId/" + SharePreUtil.getSeriesId() + "/" + SharePreUtil.getLanguageId(), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                progressDialog.dismiss();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                TemplateClassificationGet templateClassificationGet = gson.fromJson(result, TemplateClassificationGet.class);
                if (templateClassificationGet != null) {
                    if ("200".equals(templateClassificationGet.code)) {
                        initTabLayout(templateClassificationGet.data);
                        // Caching a successful result is what feeds the offline branch above on a
                        // later visit.
                        SqliteHelper.saveHomeTemplateDetails(templateClassificationGet.data);
                    } else {
                        // A non-200 code shows the server's code and message instead of building
                        // tabs.
                        ReturnCodeUtils.show(getActivity(), templateClassificationGet.code, templateClassificationGet.msg);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                progressDialog.dismiss();
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    /**
     * 动态加载分类标签
     */
    private void initTabLayout(List<HomeTemplateDetails> data) {
        // Picks the top-level category whose numeric paperType equals paperTypeInt; with no match
        // it falls back to the first category, and with an empty list nothing is shown.
        HomeTemplateDetails homeTemplateDetails = null;
        for (HomeTemplateDetails templateDetails : data) {
            if (paperTypeInt == Integer.valueOf(templateDetails.paperType)) {
                homeTemplateDetails = templateDetails;
                break;
            }
        }
        if (homeTemplateDetails == null) {
            if (data.isEmpty()) {
                return;
            }
            homeTemplateDetails = data.get(0);
        }

        // For width 40 and height 30 this gives "40x30mm", which is searched for in subcategory
        // names.
        String size = oldTemplateWidth + "x" + oldtemplateHeight + "mm";

        SelectTemplateListFragment matchFragment = null;
        SelectTemplateListFragment defFragemnt = null;
        //只显示子模板多于一个的分类
        for (HomeTemplateDetails.ChildrenBean details : homeTemplateDetails.children) {

            // Subcategories with one template or fewer get no tab. The loop never stops early, so
            // a later id or size match replaces an earlier one, and the same holds for the 50x30mm
            // default.
            if (details.children.size() > 1) {
                SelectTemplateListFragment listFragment = new SelectTemplateListFragment(details);
                fragments.add(listFragment);

                if (TextUtils.equals(details.id, classificationId) || details.name.contains(size)) {
                    matchFragment = listFragment;
                }
                if (details.name.contains("50x30mm")) {
                    defFragemnt = listFragment;
                }

            }
        }

        homeFragmentAdapter = new SelectTemplateFragmentAdapter(this, getSupportFragmentManager(), fragments, homeTemplateDetails.children);
        vpViewPager.setAdapter(homeFragmentAdapter);
        //保留所有页面不被销毁
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);

        stTabLayout.setViewPager(vpViewPager);
        stTabLayout.setIndicatorColor(Color.parseColor("#EE80B3"));
        stTabLayout.setIndicatorWidth(20);
        stTabLayout.setIndicatorHeight(2);

        // Only one fragment is loaded here; the others load when the listener below sees their
        // page selected.
        if (matchFragment != null) {
            int currentTab = fragments.indexOf(matchFragment);
            if (currentTab != -1) {
                stTabLayout.setCurrentTab(currentTab);
            }
            // The page listener is added only further down, so this explicit reload is what fills
            // the preselected page.
            matchFragment.reloadTemplateData();
        } else {
            // Without a match, the tab whose name contains 50x30mm is tried next; failing that,
            // the first fragment is loaded without moving the selection. A not-found toast is
            // shown in both cases.
            int currentTab1 = fragments.indexOf(defFragemnt);

            if (currentTab1 != -1 && defFragemnt != null) {
                stTabLayout.setCurrentTab(currentTab1);
                defFragemnt.reloadTemplateData();
            } else if (fragments.size() > 0) {
                fragments.get(0).reloadTemplateData();
            }
            ToastUtils.show(getString(R.string.not_found_template));
        }

        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // This relies on the page position equalling the fragment's index in fragments.
                fragments.get(position).reloadTemplateData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_select_template;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.home_main;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The back arrow closes this screen through FinishActivityManager.
        FinishActivityManager.getManager().finishActivity(this);
    }
}
