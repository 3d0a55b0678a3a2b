/*
 * Loads the template classifications for the current series and turns the chosen categories'
 * children into tabs, one TemplateListFragment per child. The request is posted through HttpUtil
 * with a series-specific cache key, and the response is parsed with the inherited gson. If a
 * personal classification is saved, only the matching categories are used; otherwise every
 * category is used. In both cases the saved set is rewritten to the ids actually used. Requests
 * are tagged with the class name so onDestroy can cancel them. The search icon opens
 * SearchLabelActivity.
 */
package com.nornenix.app.module.template.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.module.home.activity.SearchLabelActivity;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.bean.HomeTemplateDetails.ChildrenBean;
import com.nornenix.app.module.template.bean.TemplateClassificationGet;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.NoScrollViewPager;
import com.nornenix.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TemplateFragment extends BaseFragment {

    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;

    /**
     * Each child is passed to its page as JSON under the "data" key, so the page rebuilds the
     * ChildrenBean from that argument. Titles and fragments stay aligned by index.
     */
    private void initTabLayout(ArrayList<ChildrenBean> list) {
        if (list == null) {
            return;
        }
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ChildrenBean children = list.get(i);
            titles.add(children.name);
            TemplateListFragment templateListFragment = new TemplateListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", gson.toJson(children));
            templateListFragment.setArguments(bundle);
            fragments.add(templateListFragment);
        }
        // An empty list leaves the existing tabs and pager untouched instead of binding zero
        // pages.
        if (!titles.isEmpty()) {
            stTabLayout.setViewPager(vpViewPager, titles.toArray(new String[0]), getActivity(), new ArrayList<>(fragments));
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        getTemplateClassification();

    }

    void getTemplateClassification() {
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "template.classification.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        // The cache key joins the constant with the series id, so each series is cached
        // separately. The tag is the class name, which onDestroy uses to cancel the request.
        HttpUtil.post(getActivity(), TemplateFragment.class.getName(), true, false, CacheKey.TEMPLATE_CLASSIFICATION_GET + SharePreUtil.getSeriesId(), params, "", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                LogUtils.i("TAG", response);
                if (!TextUtils.isEmpty(response)) {
                    TemplateClassificationGet templateClassificationGet = gson.fromJson(response,
                            TemplateClassificationGet.class);
                    if (templateClassificationGet != null) {
                        // The code is compared as the string "200"; other codes and empty data are
                        // ignored silently, while a null parse or an empty response shows
                        // ReturnCodeUtils.
                        if ("200".equals(templateClassificationGet.code)) {
                            List<HomeTemplateDetails> data = templateClassificationGet.data;
                            if (data != null && data.size() > 0) {
                                ArrayList<ChildrenBean> a_menu = new ArrayList<>();
                                // 获取个人默认分类
                                Set<String> personalClassification = SharePreUtil.getPersonalClassification();
                                // Keeps only the saved categories that still exist and prunes the
                                // saved set to them. For example, with saved {"1","9"} and data
                                // ids "1" and "2", the tabs come from category 1 and the saved set
                                // becomes {"1"}.
                                if (personalClassification != null && personalClassification.size() > 0) {
                                    // 与个人默认分类匹配
                                    HashSet<String> a_menu_id = new HashSet<>();
                                    for (int i = 0; i < data.size(); i++) {
                                        if (personalClassification.contains(data.get(i).id)) {
                                            a_menu.addAll(data.get(i).children);
                                            String s = "";
                                            s += data.get(i).id;
                                            a_menu_id.add(s);
                                        }
                                    }
                                    // If nothing matches, the saved set is written empty and no
                                    // tabs are built; the next load then takes the else branch and
                                    // selects every category.
                                    SharePreUtil.setPersonalClassification(a_menu_id);
                                } else {
                                    if (personalClassification == null) {
                                        personalClassification = new HashSet<String>();
                                    }
                                    HashSet<String> a_menu_id = new HashSet<>();
                                    for (int i = 0; i < data.size(); i++) {
                                        a_menu.addAll(data.get(i).children);
                                        String s = "";
                                        s += data.get(i).id;
                                        a_menu_id.add(s);
                                        personalClassification.add(s);
                                    }
                                    // With no saved selection, every category's id is saved, so
                                    // the first load shows all children.
                                    SharePreUtil.setPersonalClassification(a_menu_id);
                                }
                                initTabLayout(a_menu);
                            }
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            // Failures are ignored, so the tabs keep whatever they showed before.
            @Override
            public void callBackWhenFail(String error) {

            }
        });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_template;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under this fragment's tag, so its callback does not
        // run after destruction.
        OkHttpUtils.getInstance().cancelTag(TemplateFragment.class.getName());
    }

    @OnClick({R.id.iv_search_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_template:
                Intent intent = new Intent(getActivity(), SearchLabelActivity.class);
                // Passes type 1 to the search screen.
                intent.putExtra("search_label_type", 1);
                startActivity(intent);
                break;
        }
    }
}
