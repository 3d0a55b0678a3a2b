/*
 * Builds the home screen: two tabs backed by HomeMyFragment and HomeRecommendFragment, a search
 * icon shown only on the first tab, and a device icon that reflects the Bluetooth connection
 * state. Tapping the device icon opens the printer list for a result. A result with request code
 * 222, result code 333 and a non-empty adress extra triggers a reconnect. When the fragment is
 * destroyed it closes the Bluetooth connection and cancels its tagged HTTP requests.
 */
package com.nornenix.app.module.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.module.home.activity.SearchLabelActivity;
import com.nornenix.app.module.home.adapter.HomeFragmentAdapter;
import com.nornenix.app.module.home.bean.AdvertisingContent;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.view.NoScrollViewPager;
import com.nornenix.sdk.utils.LogUtils;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;

    @BindView(R.id.b_banner)
    Banner bBanner;

    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;

    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;

    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;

    ArrayList<AdvertisingContent> bannerImagList = new ArrayList<>();

    /**
     * String resource ids for the tab titles, in the same order as fragmentList: index 0 is the my
     * tab and index 1 is recommend.
     */
    int[] titles = new int[]{R.string.my, R.string.recommend};

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        initTabLayout();
    }

    private void initTabLayout() {
        HomeMyFragment homeMyFragment = new HomeMyFragment();
        HomeRecommendFragment homeRecommendFragment = new HomeRecommendFragment();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeMyFragment);
        fragmentList.add(homeRecommendFragment);

        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getActivity(), getChildFragmentManager(), fragmentList, titles);
        vpViewPager.setAdapter(homeFragmentAdapter);
        stTabLayout.setViewPager(vpViewPager);
        stTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // search is only offered on the first tab
                if (position == 0) {
                    ivHomeSearch.setVisibility(View.VISIBLE);
                } else {
                    ivHomeSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        LogUtils.i("test", "HomeFragment");
        getBannerData();
    }

    void getBannerData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 222 is the request code used when MyPrinterActivity is opened
        // below, and only result code 333 counts.
        if (requestCode == 222 && resultCode == 333) {
            String adress = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(adress)) {
                // The address is only checked for presence; it is not passed on, since
                // connectDeviceFromSharedPreferences takes no arguments.
                AppUtil.connectDeviceFromSharedPreferences();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the icon updates after returning from the printer list or
        // any other screen.
        if (AppUtil.isBluetoothConnected()) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        } else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtil.closeBluetoothConnect();
        // Cancels pending OkHttp requests tagged with this class's name, so they do not complete
        // after the fragment is gone.
        OkHttpUtils.getInstance().cancelTag(HomeFragment.class.getName());
    }

    @OnClick({R.id.iv_device_list, R.id.iv_home_search})
    public void onViewClicked(View view) {
        // Both ids are wired to this method in HomeFragment_ViewBinding; clicks from any other
        // view fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_device_list:
                Intent intent = new Intent(getActivity(), MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                // Request code 222 ties this launch to the check in onActivityResult.
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_home_search:
                Intent intent1 = new Intent(getActivity(), SearchLabelActivity.class);
                intent1.putExtra("search_label_type", 0);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Handles only what == 1, logging arg1 as data returned over Bluetooth; other messages are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LogUtils.e("myp", "蓝牙返回数据:" + msg.arg1);
                    break;
            }
        }
    };

    void initBanner() {
    }
}
