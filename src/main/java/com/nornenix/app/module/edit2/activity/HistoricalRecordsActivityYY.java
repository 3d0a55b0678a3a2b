/*
 * Shows a two-page history screen: a ViewPager holds a PrintHistoryFragmentYY at index 0 and a
 * PrintAndSaveFragmentYY at index 1. A RadioGroup above it mirrors the page: switching by tab or
 * by swipe moves the other control to match. Each switch also resets the header label from the
 * shown fragment's isAdministration flag. Tapping that label calls editList on the fragment of the
 * checked tab and shows carry_out when it returns true, management otherwise.
 */
package com.nornenix.app.module.edit2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.module.history.fragment.PrintAndSaveFragmentYY;
import com.nornenix.app.module.history.fragment.PrintHistoryFragmentYY;
import com.nornenix.app.module.home.activity.SearchLabelActivity;
import com.nornenix.app.module.home.adapter.HomeViewPager;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史记录页面(历史记录)
 */

public class HistoricalRecordsActivityYY extends BaseActivity {
    /**
     * 进入本区域的类
     */
    public  static  String newActivityYY;

    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.rg_history_group)
    RadioGroup rgHistoryGroup;
    @BindView(R.id.rb_history_button2)
    RadioButton rbHistoryButton2;
    @BindView(R.id.tv_administration)
    TextView tvAdministration;
    @BindView(R.id.iv_search_label)
    ImageView ivSearchLabel;
    /**
     * Filled once in initTab. Index 0 must stay the print history fragment and index 1 the
     * print-and-save fragment, because the listeners and the click handler cast by these positions
     * and would throw ClassCastException if the two were swapped.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_historical_records_yy;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.ll_historical_records_yy;
    }


    @Override
    public int setStatusBarColor() {
        return Color.LTGRAY;
    }

    @Override
    protected void initViews() {
        initTab();
    }

    private void initTab() {
        // Stores the caller's NewActivityYY extra in a static field, so every instance shares it
        // and it is replaced each time this screen opens; it is null when the extra is absent.
        newActivityYY= getIntent().getStringExtra("NewActivityYY");
        fragments = new ArrayList<>();

        PrintHistoryFragmentYY printHistoryFragment = new PrintHistoryFragmentYY();
        fragments.add(printHistoryFragment);

        PrintAndSaveFragmentYY printAndSaveFragment = new PrintAndSaveFragmentYY();
        fragments.add(printAndSaveFragment);

        // The adapter gets the same list, so page positions match the list indices used in the
        // casts.
        HomeViewPager vpAdapter = new HomeViewPager(getSupportFragmentManager(), fragments);
        vpViewPager.setAdapter(vpAdapter);

        rgHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_history_button1 maps to page 1.
                vpViewPager.setCurrentItem(checkedId == R.id.rb_history_button1 ? 0 : 1);
                if (checkedId == R.id.rb_history_button1) {
                    // The label follows the fragment's own edit state, so a fragment left in edit
                    // mode shows carry_out again when its tab is reselected.
                    if (((PrintHistoryFragmentYY) fragments.get(0)).isAdministration) {
                        //如果为编辑状态
                        tvAdministration.setText(R.string.carry_out);
                    }else{
                        tvAdministration.setText(R.string.management);//完成，管理
                    }
                    // The search icon is hidden on both tabs, and nothing in this class shows it
                    // again.
                    ivSearchLabel.setVisibility(View.GONE);
                }
                else {
                    if (((PrintAndSaveFragmentYY) fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    }else{
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }
            }
        });

        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step after a swipe: page 0 checks button 1, any other page
                // checks button 2. Both this listener and the group listener set the label, so it
                // is right whichever control drove the change.
                rgHistoryGroup.check(position == 0 ? R.id.rb_history_button1 : R.id.rb_history_button2);
                if (position == 0) {
                    if (((PrintHistoryFragmentYY) fragments.get(0)).isAdministration) {

                        tvAdministration.setText(R.string.carry_out);
                    }else{
                        tvAdministration.setText(R.string.management);

                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }
                else {
                    if (((PrintAndSaveFragmentYY) fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    }else{
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Opens on the print history page.
        vpViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        LogUtils.i("test", "HistoricalRecordsActivityYY");

    }


    //重置管理状态为初始状态
    public void resetManagementState() {
        // Changes only the label text; the fragments' isAdministration flags are untouched, so the
        // next tab or page change sets the label from them again.
        tvAdministration.setText(R.string.management);
    }

    @OnClick({R.id.iv_back, R.id.iv_search_label, R.id.tv_administration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_search_label:
                Intent intent = new Intent(getActivity(), SearchLabelActivity.class);
                // SearchLabelActivity is opened with search type 0.
                intent.putExtra("search_label_type", 0);
                startActivity(intent);
                break;
            case R.id.tv_administration:
                // The checked tab, not the pager position, picks which fragment is toggled; the
                // two agree because the listeners keep them in step.
                if (rgHistoryGroup.getCheckedRadioButtonId() == R.id.rb_history_button1) {
                    if (((PrintHistoryFragmentYY) fragments.get(0)).editList()) {

                        tvAdministration.setText(R.string.carry_out);
                    }else{
                        tvAdministration.setText(R.string.management);

                    }

                }
                else {
                    if (((PrintAndSaveFragmentYY) fragments.get(1)).editList()) {
                        tvAdministration.setText(R.string.carry_out);
                    }else{
                        tvAdministration.setText(R.string.management);
                    }

                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus after the base class's teardown.
        EventBus.getDefault().unregister(this);
    }
}
