/*
 * Shows a logo material picker: a tab strip and view pager hold one image grid per material
 * category, and a tap on an image is passed to the owner's callback. With a network, the category
 * list comes from the server, one empty grid is built per category, and the first category is
 * loaded in pages of 30. Each loaded page is cached to SQLite on an IO thread. Without a network,
 * or when the category request fails, cached categories are read from the database, falling back
 * to bundled drawables. initData creates mViews, so it has to run before initView.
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
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.edit2.view.ImageYYView;
import com.nornenix.app.module.home.bean.MaterialByClassifyGet;
import com.nornenix.app.module.home.bean.MaterialClassificationData;
import com.nornenix.app.module.home.bean.MaterialClassify;
import com.nornenix.app.module.home.bean.MaterialData;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.uitls.languagelib.Constants;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.sdk.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogoAttrYY extends BaseAttrYY2 implements View.OnClickListener {
    private SlidingTabLayout stlTabLayoutImageYY;
    private ViewPager vpViewPagerImageLayout;
    private ArrayList<View> mViews;
    private String[] mTitles;
    /**
     * Server id of the category now shown; the pageChangeListener uses it to page and refresh that
     * category.
     */
    private int classifyId;
    /**
     * Index into mTitles of the category now shown; its title is the name under which loaded pages
     * are cached.
     */
    private int getPosition;
    /**
     * Nothing in this class changes it, so first loads and refreshes always request page 1; later
     * pages come from the grid through pageChangeListener.
     */
    private int pageIndex = 1;// 分页布局下标，默认第一页
    //获取素材库所有数据
    private List<MaterialClassificationData> materialClassificationDataList = new CopyOnWriteArrayList<>();

    public LogoAttrYY(Context context, View baseLayoutYY, CallbackUtils callback) {
        super(context, baseLayoutYY, callback);
    }

    /**
     * Given to every grid; it forwards only successful selections to the owner.
     */
    private CallbackUtils callbackUtils;
    /**
     * Attached only to grids built from the server category list, so cached and bundled grids
     * never page or refresh.
     */
    private pageChangeListener pageChangeListener;

    /**
     * 设置初始值
     */
    public void bindElement(BaseElement mElement) {
        ((NewActivityYY) context).setVisibility(-1);

    }

    /**
     * 初始化数据
     */
    void initData() {
        // Failed results are dropped, and the owner always receives true here, which tells a
        // selection apart from the finish button's false.
        callbackUtils = new CallbackUtils() {
            @Override
            public void onCallback(boolean result, Object object) {
                if (result && LogoAttrYY.this.callback != null) {
                    LogoAttrYY.this.callback.onCallback(true, object);
                }
            }
        };
        mViews = new ArrayList<>();
        // The source is chosen once at setup; if the network comes back later, the cached or
        // bundled pages stay as they are until initData runs again.
        if (NetUtils.isNetworkConnected(context)) {
            requestMaterialFromServer();// 请求获取logo服务器数据
        } else {
            // 从数据库中获取
            requestMaterialFromSql();
        }

        // onPageSelected receives the page number the grid asks for when the user scrolls to its
        // end, and onRefresh is the grid's pull to refresh; both act on the category that
        // classifyId and getPosition name.
        pageChangeListener = new pageChangeListener() {
            @Override
            public void onPageSelected(int id) {
                //刷新分页
                requestMaterialByClassifyId(classifyId, mTitles[getPosition], id);
            }

            @Override
            public void onRefresh() {
                refresh(classifyId, mTitles[getPosition]);
            }
        };
    }

    /**
     * 初始化获取logo服务器数据
     */
    private void requestMaterialFromServer() {
        JSONObject params = new JSONObject();
        // Integer.parseInt throws NumberFormatException if the stored language id is not numeric.
        params.put("languageId", Integer.parseInt(SharePreUtil.getLanguageId()));
        params.put("clientType", 1);
        params.put("seriesId", SharePreUtil.getSeriesId());
        HttpUtil.okGoHttpsUtils(params, "POST", "logo/app/material/getMaterialClassification4series", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                // An empty body or a code other than 200 just returns, leaving the picker empty;
                // only callBackWhenFail falls back to the database.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                MaterialClassify materialClassify = Constants.GSON.fromJson(result, MaterialClassify.class);
                if (materialClassify.getCode() != 200) {
                    return;
                }
                requestMaterialByClassify(materialClassify.getData());
            }

            @Override
            public void callBackWhenFail(String result) {
                LogUtils.i("requestLogFromServer callBackWhenFail:" + result);
                requestMaterialFromSql();
            }
        });
    }

    //绑定本地保存数据
    private void bindMaterilData(List<MaterialClassificationData> dataList) {
        // Builds one page per cached category, with all of its stored images at once; each path
        // gets the photo host prefix to make a full URL.
        mTitles = new String[dataList.size()];
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < mTitles.length; i++) {
            MaterialClassificationData data = dataList.get(i);
            mTitles[i] = data.getName();
            View mView = inflater.inflate(R.layout.image_yy_view, null);
            // 图片添加
            ImageYYView imageYYView = mView.findViewById(R.id.image_yy_layout);
            List<String> mList = new ArrayList<>();
            for (MaterialData mData : data.getList()) {
                mList.add(HttpUtil.httpsUrlPhoto + mData.getMaterialPath());
            }
            imageYYView.setDataSource(mList);
            mViews.add(imageYYView);
            imageYYView.setCallback(callbackUtils);
        }

        // If initView has not run yet, the grids stay in mViews and initView attaches them later.
        if (vpViewPagerImageLayout != null) {
            vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
            stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
        }
    }

    /**
     * 请求数据
     *
     * @param list
     */
    private void requestMaterialByClassify(List<MaterialClassify.DataBean> list) {
        // Creates one empty grid per category; images come later from requestMaterialByClassifyId,
        // one page at a time.
        mTitles = new String[list.size()];
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < mTitles.length; i++) {
            mTitles[i] = list.get(i).getName();
            View mView = inflater.inflate(R.layout.image_yy_view, null);
            // 图片添加
            ImageYYView imageYYView = mView.findViewById(R.id.image_yy_layout);
            mViews.add(imageYYView);
            imageYYView.setCallback(callbackUtils);
            // Assigned on every pass but always from the first item, so after the loop the first
            // category is current; an empty list skips the loop and leaves both fields unchanged.
            classifyId = list.get(0).getId();
            getPosition = 0;
            imageYYView.setPageChangeListener(pageChangeListener);
        }

        if (vpViewPagerImageLayout != null) {
            vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
            stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
            setupTabListener(list);
            // The first load runs only when the pager already exists; the other categories load
            // when their page is selected.
            if (list.size() > 0) {
                requestMaterialByClassifyId(list.get(0).getId(), mTitles[0], pageIndex);
            }
        }
    }

    /**
     * A tab tap switches pages without animation, and the pager listener then updates the current
     * category and reloads it. The datas list must have the same order and length as mViews and
     * mTitles.
     */
    private void setupTabListener(List<MaterialClassify.DataBean> datas) {
        stlTabLayoutImageYY.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpViewPagerImageLayout.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpViewPagerImageLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both fields are updated before refresh, so later paging from the grid is sent to
                // the category just selected.
                classifyId = datas.get(position).getId();
                getPosition = position;
                refresh(classifyId, mTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //刷新数据
    private void refresh(int classifyId, String name) {
        // Works on the grid now visible, not on one chosen by classifyId, so the pager must
        // already show the target page.
        int postion = vpViewPagerImageLayout.getCurrentItem();
        ImageYYView imageYYView = (ImageYYView) mViews.get(postion);
        // Without a network the spinner is stopped and the grid's data is kept, so the old images
        // stay visible.
        if (!NetUtils.isNetworkConnected(context)) {
            imageYYView.getSwipeRefreshLayout().setRefreshing(false);
            ToastUtils.show(context, context.getString(R.string.not_network));
            return;
        }
        imageYYView.getSwipeRefreshLayout().setRefreshing(true);//设置刷新动画
        imageYYView.getRvImageYyRecyclerView().scrollToPosition(0);//滚动到第0个位置
        // The list is cleared and the grid's page counter set back to 1, so the next load-more
        // after this load asks for page 2.
        imageYYView.getImageYYAdapter().getData().clear();//清空数据
        imageYYView.setPageIndex(1);
        requestMaterialByClassifyId(classifyId, name, pageIndex);
    }

    /**
     *
     * 请求数据
     *
     * @param classifyId
     * @param name
     * @param pageNum
     */
    private void requestMaterialByClassifyId(int classifyId, final String name, int pageNum) {

        // Without a network this only shows a toast; the load-more state and any running spinner
        // are not reset here.
        if (!NetUtils.isNetworkConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.not_network));
            return;
        }
        // The grid is captured when the request is made, so the response fills that grid even if
        // the user swipes away before it arrives.
        int currentPosition = vpViewPagerImageLayout.getCurrentItem();
        ImageYYView currentView = (ImageYYView) mViews.get(currentPosition);

        JSONObject params = new JSONObject();
        String languageId = SharePreUtil.getLanguageId();
        params.put("seriesId", SharePreUtil.getSeriesId());
        params.put("pageNum", pageNum);
        // Page size 30 is also the end-of-data test below, so the two numbers must change
        // together.
        params.put("pageSize", 30);
        params.put("languageId", Integer.parseInt(languageId));
        params.put("id", classifyId);
        params.put("clientType", 1);
        params.put("type", 1);
        HttpUtil.okGoHttpsUtils(params, "POST", "logo/app/material/getMaterialsBySeriesId", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                if(currentView.getSwipeRefreshLayout() != null){
                    currentView.getSwipeRefreshLayout().setRefreshing(false);
                }

                if (TextUtils.isEmpty(result)) {
                    // A response that cannot be used ends load-more for this grid, so further
                    // scrolling will not retry.
                    currentView.getImageYYAdapter().loadMoreEnd();
                    return;
                }
                MaterialByClassifyGet material = Constants.GSON.fromJson(result, MaterialByClassifyGet.class);
                if (material.getCode() != 200) {
                    currentView.getImageYYAdapter().loadMoreEnd();
                    return;
                }
                List<String> list = new ArrayList<>();
                for (MaterialData mData : material.getData().getData()) {
                    list.add(HttpUtil.httpsUrlPhoto + mData.getMaterialPath());
                }
                currentView.updateData(list);
                // A short page marks the end: 30 items call loadMoreComplete and allow page 2,
                // while 12 items call loadMoreEnd.
                if (material.getData().getData().size() < 30) {
                    currentView.getImageYYAdapter().loadMoreEnd();
                } else {
                    currentView.getImageYYAdapter().loadMoreComplete();
                }
                // Database work runs off the UI thread; it uses the name and page number passed to
                // this request, not the fields, which may have changed in the meantime.
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        MaterialClassificationData existing = null;
                        for (MaterialClassificationData d : materialClassificationDataList) {
                            if (TextUtils.equals(name, d.getName())) {
                                existing = d;
                                break;
                            }
                        }
                        List<MaterialData> materials = new ArrayList<>(material.getData().getData());
                        // For example, page 1 of a category creates an entry with 30 items, and
                        // page 2 then adds 30 more to that same entry, for 60. A later page with
                        // no entry in this session goes on to create a new entry holding only that
                        // page.
                        if (existing != null && pageNum > 1) {
                            // A further page is added to the category's stored entry; its saved
                            // rows stay as they are.
                            existing.getList().addAll(materials);
                            existing.save();
                            for (MaterialData m : materials) {
                                m.save();
                            }
                            return;
                        }
                        if (existing != null) {
                            // Page 1, from the first load or a refresh, replaces the category's
                            // entry, so the cache does not keep stale images.
                            materialClassificationDataList.remove(existing);
                        }
                        MaterialClassificationData data = new MaterialClassificationData();
                        data.setName(name);
                        data.setSeriesId(SharePreUtil.getSeriesId() + "");
                        data.setLanguageId(SharePreUtil.getLanguageId());
                        data.setList(materials);
                        // Each category keeps one entry holding its loaded pages (reset on page 1),
                        // and only that entry is saved under the current series, language and
                        // category name.
                        materialClassificationDataList.add(data);
                        List<MaterialClassificationData> saveList = new ArrayList<>();
                        saveList.add(data);
                        SqliteHelper.saveMaterialData(saveList,SharePreUtil.getSeriesId() + "", SharePreUtil.getLanguageId(),name);
                    }
                });
            }

            @Override
            public void callBackWhenFail(String result) {
                LogUtils.i("requestLogFromServer callBackWhenFail:" + result);
                if(currentView.getSwipeRefreshLayout() != null){
                    currentView.getSwipeRefreshLayout().setRefreshing(false);
                }

                if(currentView.getImageYYAdapter()!=null) {
                    currentView.getImageYYAdapter().loadMoreFail();
                }
            }
        });
    }

    /**
     * Callbacks from one grid back to this panel, used to load further pages and to refresh.
     */
    public abstract class pageChangeListener {
        public abstract void onPageSelected(int id);
        public abstract void onRefresh();
    }

    /**
     * 初始化logo本地资源
     */
    private void initMaterialFromResouce() {
        // The three arrays are matched by index: nine titles, nine image counts and nine name
        // prefixes, so they must keep the same length and order.
        mTitles = new String[]{
                context.getString(R.string.life),
                context.getString(R.string.kitchen_food),
                context.getString(R.string.family_role),
                context.getString(R.string.office_stationery),
                context.getString(R.string.festival_activities),
                context.getString(R.string.digital_appliances),
                context.getString(R.string.zodiac_signs),
                context.getString(R.string.sports),
                context.getString(R.string.transportation)
        };//0生活(sh) 1厨用食物(cfsw) 2家庭角色(jtjs) 3办公文具(bgwj) 4节日活动(jrhd) 5数码电器(smdq) 6十二生肖(sxxz) 7运动器械(yd) 8交通工具(jtgj)
        int[] imageLength = new int[]{30, 29, 30, 30, 30, 30, 24, 24, 24};
        String[] imageId = new String[]{"sh", "cfsw", "jtjs", "bgwj", "jrhd", "smdq", "sxxz", "yd", "jtgj"};
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < mTitles.length; i++) {
            View mView = inflater.inflate(R.layout.image_yy_view, null);
            // 图片添加
            ImageYYView imageYYView = mView.findViewById(R.id.image_yy_layout);
            List<Integer> list = new ArrayList<>();
            for (int j = 1; j <= imageLength[i]; j++) {
                // For example, the first category (count 30, prefix "sh") gives the names sh_1 to
                // sh_30; getIdentifier returns 0 for a name that has no drawable.
                String idName = imageId[i] + "_" + j;
                int resId = context.getResources().getIdentifier(idName, "drawable", context.getPackageName());
                list.add(resId);
            }
            imageYYView.setDataSource(list);
            mViews.add(imageYYView);
            imageYYView.setCallback(callbackUtils);
            // The adapter is replaced on each pass; after the last pass all nine pages are
            // attached.
            if (vpViewPagerImageLayout != null) {
                vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
                stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
            }
        }
    }

    /**
     * 获取logo数据库数据
     */
    private void requestMaterialFromSql() {
        // The cache is keyed by series and language, so switching either one reads a different set
        // or falls back to bundled images.
        String seriesId = "" + SharePreUtil.getSeriesId();
        String languageId = SharePreUtil.getLanguageId();
        List<MaterialClassificationData> list = SqliteHelper.getMaterialData(seriesId, languageId);
        if (list != null && list.size() != 0) {
            bindMaterilData(list);
        } else {
            initMaterialFromResouce();
        }
    }

    /**
     * 初始化view
     */
    void initView() {
        stlTabLayoutImageYY = baseLayoutYY.findViewById(R.id.stl_tab_layout_image_yy);
        Button btnCarryOut = baseLayoutYY.findViewById(R.id.btn_carry_out_image_layout);// 完成按钮
        btnCarryOut.setOnClickListener(this);
        vpViewPagerImageLayout = baseLayoutYY.findViewById(R.id.vp_view_pager_image_layout);
        // Attaches grids that were built before the views were found, for example by the
        // synchronous database path in initData.
        if (mViews.size() > 0) {
            vpViewPagerImageLayout.setAdapter(new MyPagerAdapter(mViews));
            stlTabLayoutImageYY.setViewPager(vpViewPagerImageLayout);
        }
    }

    @Override
    public void onClick(View view) {
        // Reports the finish button with result false, which the owner can tell apart from the
        // true sent for image selections.
        if (view.getId() == R.id.btn_carry_out_image_layout) {
            if (callback != null) {
                callback.onCallback(false, view);
            }
        }
    }

    // 设置适配器
    private class MyPagerAdapter extends PagerAdapter {
        /**
         * Holds the same list object as the outer mViews rather than a copy, so grids added to it
         * later change the page count.
         */
        private List<View> mViews;

        public MyPagerAdapter(List<View> views) {
            this.mViews = views;
        }

        //此方法返回页面标题。
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer mTitles, which must have an entry for every view in the list.
            return mTitles[position];
        }

        //此方法用来销毁页面。通常调用removeView()方法实现。
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }

        //此方法用来显示页面。通常调用addView()方法实现。
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view objects are reused by every adapter instance; addView throws
            // IllegalStateException for a view that still has a parent, so it is detached first.
            if (mViews.get(position).getParent() != null) {
                ((ViewGroup) mViews.get(position).getParent()).removeView(mViews.get(position));
            }
            container.addView(mViews.get(position));
            return mViews.get(position);
        }


        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the views themselves, so instantiateItem's return value is compared by
            // identity.
            return view == object;
        }
    }
}
