/*
 * Builds the background picker panel: each frame classification becomes one titled tab page whose
 * grid lists `EMPTY_BACKGROUND` first, then that classification's frame paths. When the device has
 * a network connection, the list comes from the server and is cached to SQLite off the callback
 * thread. Without a connection, or when the request fails, it comes from that cache instead. The
 * base constructor runs `initData` before `initView`. So pages built before the pager exists wait
 * in `mViews` and are attached in `initView`, while pages built later are attached directly by
 * `bindFrameData`. Picks are forwarded to the owner's callback with `true`; the done button
 * reports `false`.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit2.view.BackgroundYYView;
import com.nornenix.app.module.home.bean.FrameClassificationData;
import com.nornenix.app.module.home.bean.FrameData;
import com.nornenix.app.module.home.bean.FrameGet;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.languagelib.Constants;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.sdk.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 背景
 */
public class BackgroundAttrYY extends BaseAttrYY2 implements View.OnClickListener {

    /**
     * Assigned from `initData`, which runs inside the super constructor, so these fields must keep
     * having no declaration initializers; Java would run those afterwards and overwrite the
     * values.
     */
    private ArrayList<View> mViews;
    private SlidingTabLayout stlTabLayoutBackgroundYY;
    private ViewPager vpViewPagerBackgroundLayout;
    private CallbackUtils callbackUtils;
    private String[] mTitles;
    public static final String EMPTY_BACKGROUND = "yy_bg_null";

    public BackgroundAttrYY(Context context, View view, CallbackUtils callback) {
        super(context, view, callback);
    }

    @Override
    void initData() {
        // Passes picks on only when `success` is true, so the owner can tell a chosen background
        // (`true`, with the item) from the done button (`false`, with the button view).
        callbackUtils = new CallbackUtils() {
            @Override
            public void onCallback(boolean success, Object object) {
                if (success) {
                    if (callback != null) {
                        callback.onCallback(true, object);
                    }
                }
            }
        };
        mViews = new ArrayList<>();
        // Chooses the source once per panel; a failed server call still ends up in
        // `requestBackgroundFromSql` through `callBackWhenFail`.
        if (NetUtils.isNetworkConnected(context)) {
            requestBackgroundFromServer();
        } else {
            requestBackgroundFromSql();
        }
    }

    private void requestBackgroundFromServer() {
        JSONObject jsonPara = new JSONObject();
        jsonPara.put("languageId", Integer.parseInt(SharePreUtil.getLanguageId()));
        jsonPara.put("clientType", 1);
        jsonPara.put("pageNum", 1);
        jsonPara.put("pageSize", 1000);
        jsonPara.put("seriesId", Integer.valueOf(SharePreUtil.getSeriesId()));
        HttpUtil.okGoHttpsUtils(jsonPara, "POST", "logo/app/frame/getFrameClassificationAndFrame4series", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String str) {
                // An empty body or a non-200 code leaves the panel as it is without reading the
                // SQLite cache; only `callBackWhenFail` falls back to it.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                final FrameGet frameGet = Constants.GSON.fromJson(str, FrameGet.class);
                if (frameGet.getCode() != 200) {
                    return;
                }
                List<FrameClassificationData> frameClassificationData = frameGet.convertFrameClassificationData(SharePreUtil.getSeriesId() + "", SharePreUtil.getLanguageId());
                // Binds before the save is scheduled, so the pages appear without waiting for the
                // database write.
                bindFrameData(frameClassificationData);
                // The SQLite write runs on the RxJava io scheduler, keeping disk work off the
                // thread that delivered the response.
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        SqliteHelper.saveFrameData(frameGet, SharePreUtil.getSeriesId() + "", SharePreUtil.getLanguageId());
                    }
                });
            }

            @Override
            public void callBackWhenFail(String msg) {
                LogUtils.i("requestLogFromServer callBackWhenFail:" + msg);
                requestBackgroundFromSql();
            }
        });
    }

    private void requestBackgroundFromSql() {
        // Reads the rows stored under the same series and language keys that `saveFrameData`
        // writes. A null or empty result binds nothing and leaves the pager without pages.
        List<FrameClassificationData> frameData = SqliteHelper.getFrameData(SharePreUtil.getSeriesId() + "", SharePreUtil.getLanguageId());
        if (frameData != null && frameData.size() > 0) {
            bindFrameData(frameData);
        }
    }


    /**
     * Builds one page per classification: titles and views share index `i`, so `mTitles[i]` labels
     * `mViews.get(i)` for the adapter. Example: two classifications with 3 and 5 frames give two
     * tabs holding 4 and 6 entries, since each list gets `EMPTY_BACKGROUND` prepended.
     */
    private void bindFrameData(List<FrameClassificationData> frameClassificationData) {
        this.mTitles = new String[frameClassificationData.size()];
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < mTitles.length; i++) {
            FrameClassificationData frameClassification = frameClassificationData.get(i);
            mTitles[i] = frameClassification.getName();
            // Inflated with no parent, so the view is detached; `MyPagerAdapter.instantiateItem`
            // adds it to the pager later.
            BackgroundYYView imageLayout = ((BackgroundYYView) inflater.inflate(R.layout.background_yy_view, null).findViewById(R.id.image_yy_layout));
            ArrayList<String> dataSource = new ArrayList<>();
            dataSource.add(EMPTY_BACKGROUND);
            for (FrameData frameData : frameClassification.getFrameList()) {
                dataSource.add(frameData.getFramePath());
            }
            imageLayout.setDataSource(dataSource);
            mViews.add(imageLayout);
            imageLayout.setCallback(callbackUtils);
        }
        // The pager is null when this runs during construction (the SQLite path is synchronous),
        // and `initView` then attaches the pages instead.
        if (vpViewPagerBackgroundLayout != null) {
            vpViewPagerBackgroundLayout.setAdapter(new MyPagerAdapter(mViews));
            stlTabLayoutBackgroundYY.setViewPager(vpViewPagerBackgroundLayout);
        }
    }

    private void initBackgroundFromLocal() {
        mTitles = new String[]{context.getString(R.string.simple), context.getString(R.string.cartoon_animation), context.getString(R.string.clear_flowers), context.getString(R.string.festival_celebration)};
        int[] countArray = {8, 11, 15, 13};
        String[] bgNames = {"jianyue", "ktdm", "qxhc", "jrqd"};
        for (int i = 0; i < mTitles.length; i++) {
            BackgroundYYView imageLayout = ((BackgroundYYView) LayoutInflater.from(context).inflate(R.layout.background_yy_view, null).findViewById(R.id.image_yy_layout));
            ArrayList<String> dataSource = new ArrayList<>();
            dataSource.add(EMPTY_BACKGROUND);
            for (int j = 1; j <= countArray[i]; j++) {
                dataSource.add("yy_bg_" + bgNames[i] + "_" + j);
            }
            imageLayout.setDataSource(dataSource);
            mViews.add(imageLayout);
            imageLayout.setCallback(callbackUtils);
        }
    }

    @Override
    void initView() {
        stlTabLayoutBackgroundYY = baseLayoutYY.findViewById(R.id.stl_tab_layout_background_yy);
        Button btnCarryOutBackgroundYY = (Button) baseLayoutYY.findViewById(R.id.btn_carry_out_background_layout);
        btnCarryOutBackgroundYY.setOnClickListener(this);
        vpViewPagerBackgroundLayout = (ViewPager) baseLayoutYY.findViewById(R.id.vp_view_pager_background_layout);
        // Attaches only pages that already exist; an empty list here means the server response
        // will attach them later in `bindFrameData`.
        if (mViews.size() > 0) {
            vpViewPagerBackgroundLayout.setAdapter(new MyPagerAdapter(mViews));
            stlTabLayoutBackgroundYY.setViewPager(vpViewPagerBackgroundLayout);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_carry_out_background_layout:
                if (callback != null) {
                    callback.onCallback(false, v);
                }
                break;
        }
    }

    @Override
    public void bindElement(BaseElement element) {

    }

    /**
     * Serves a fixed list of prebuilt page views and reads its titles from the outer `mTitles`, so
     * both must stay the same length and order.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private List<View> mViews;

        public MyPagerAdapter(List<View> mViews) {
            this.mViews = mViews;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }

        /**
         * A view can have only one parent, so any earlier parent is removed before the view is
         * added to the pager's container. The view itself is returned as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mViews.get(position).getParent() != null) {
                ViewGroup group = (ViewGroup) mViews.get(position).getParent();
                group.removeView(mViews.get(position));
            }
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        /**
         * Identity check works because `instantiateItem` returns the page view itself as its key.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
