/*
 * Shows one template category as tabs. initViews parses the "data" extra as HomeTemplateDetails
 * JSON, sets the title and builds one TemplateListFragment per child, or a single fragment for the
 * category itself when it has no children. Each fragment receives its id and the stored series id
 * as arguments. A machine-type dialog, built by initApplicableModels, passes the chosen machine id
 * to every fragment through refreshListData. The search icon opens SearchLabelActivity and Back
 * closes the screen.
 */
package com.nornenix.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.RadioUtilDialog;
import com.nornenix.app.module.template.adapter.TemplateFragmentAdapter;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.module.template.fragment.TemplateListFragment;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.NoScrollViewPager;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;

public class TemplateActivity extends BaseActivity {
    private static final String TAG = "TemplateActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    @BindView(R.id.ll_machine_type)
    LinearLayout llMachineType;

    private ArrayList<TemplateListFragment> fragments;
    private RadioUtilDialog radioUtilDialog;
    /**
     * Machine filter passed to the fragments: 0 means all machines, any other value is the chosen
     * machine's id.
     */
    int defaultIndex = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_template;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews() {
        String data = getIntent().getStringExtra("data");
        LogUtils.e(TAG, "TemplateActivity data:" + data);
        // A missing extra makes Gson return null, which leaves the title unset and creates no
        // tabs.
        HomeTemplateDetails details = gson.fromJson(data, HomeTemplateDetails.class);
        llMachineType.setVisibility(View.GONE);
        initTabLayout(details);
        if(details!=null){
            tvTitle.setText(details.name);
        }
    }

    private void initApplicableModels() {
        // Dialog options are "All" at index 0, then each machine name in StaticVariable order, so
        // dialog index i above 0 stands for machine i - 1.
        ArrayList<String> list = new ArrayList();
        list.add(getString(R.string.all));
        for (int i = 0; i < StaticVariable.getMachineTypeList().size(); i++) {
            list.add(StaticVariable.getMachineTypeList().get(i).getMachineName());
        }
        defaultIndex = 0;
        tvMachineType.setText(R.string.all);
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.machine_type), defaultIndex, list, index -> {
            if (index == 0) {
                defaultIndex = 0;
            } else {
                // A choice other than 0 is turned back into a machine id by looking its name up in
                // StaticVariable.
                defaultIndex = StaticVariable.getModelBase(list.get(index)).getMachineId();
            }
            tvMachineType.setText(list.get(index));
            // Every fragment gets the same filter, whether or not its tab is showing.
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).refreshListData(defaultIndex);
                }
            }
        });
    }

    private void initTabLayout(HomeTemplateDetails details) {
        if (details == null) {
            return;
        }
        fragments = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        // Each child becomes a tab titled with its name, and its fragment gets the child id as
        // "data"; the "machineId" key carries the series id.
        if(details.children!=null&& details.children.size()>0){
            for (int i = 0; i < details.children.size(); i++) {
                HomeTemplateDetails.ChildrenBean childrenBean = details.children.get(i);
                titleList.add(details.children.get(i).name);
                TemplateListFragment templateListFragment = new TemplateListFragment();
                Bundle bundle = new Bundle();
                //传递参数
                bundle.putString("data", childrenBean.id);
                bundle.putInt("machineId", SharePreUtil.getSeriesId());
                templateListFragment.setArguments(bundle);
                fragments.add(templateListFragment);
            }
        }else {
            // With no children, the category itself becomes the single tab, and its id is turned
            // into a string for "data".
            titleList.add(details.name);
            TemplateListFragment templateListFragment = new TemplateListFragment();
            Bundle bundle = new Bundle();
            //传递参数
            bundle.putString("data", ""+details.id);
            bundle.putInt("machineId", SharePreUtil.getSeriesId());
            templateListFragment.setArguments(bundle);
            fragments.add(templateListFragment);
        }
        TemplateFragmentAdapter templateFragmentAdapter = new TemplateFragmentAdapter(getActivity(), getSupportFragmentManager(), fragments, titleList);
        vpViewPager.setAdapter(templateFragmentAdapter);
        // A limit of Integer.MAX_VALUE keeps every tab's fragment alive, which lets the filter
        // loop refresh all of them.
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        stTabLayout.setViewPager(vpViewPager);
        vpViewPager.setCurrentItem(0);

    }

    @Override
    public void onResume () {
        super.onResume();
        LogUtils.i("test", className);
    }



    @OnClick({R.id.iv_search_template, R.id.ll_machine_type, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_search_template:
                //搜索
                Intent intent = new Intent(getActivity(), SearchLabelActivity.class);
                intent.putExtra("search_label_type", 1);
                startActivity(intent);
                break;
            case R.id.ll_machine_type:
                //选择工具种类
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
        }
    }
}
