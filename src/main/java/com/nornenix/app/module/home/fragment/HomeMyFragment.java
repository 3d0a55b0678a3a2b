/*
 * Shows the user's own templates in a two-column staggered grid: a blank entry for creating a
 * custom canvas, then locally stored templates, then pages from the server. getTemplateData is the
 * one loading path. initData, pull-to-refresh, load-more, refreshData and EventBus messages each
 * reset or advance page_no and then call it. Its callbacks decide whether more pages exist and end
 * the refresh and load-more animations. Every reset to page 1 clears the adapter and puts a blank
 * bean back at index 0 before fetching, because the click handler treats index 0 as the canvas
 * entry.
 */
package com.nornenix.app.module.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.module.edit.activity.TemplateAttributeActivity;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.adapter.HomeMyAdapter;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StaggeredDividerItemDecoration;
import com.nornenix.app.uitls.NetworkCache;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.MyStaggeredGridLayoutManager;
import com.nornenix.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMyFragment extends BaseFragment {
    /**
     * Index 0 of this adapter's list holds a blank TemplateDetailsDataBean. Each clear in this
     * class is followed by re-adding it.
     */
    private HomeMyAdapter homeMyAdapter2;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;


    /**
     * Last page requested, counting from 1. Load-more raises it before fetching; a failed fetch of
     * that same page lowers it again.
     */
    int page_no = 1;
    /**
     * Set by an event that arrives while the fragment may be off screen; onResume consumes it so
     * the reload runs once, when the user returns.
     */
    boolean isRefreshList = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_my;
    }

    @Override
    protected void initViews() {//初始化组件
        // Paired with the unregister in onDestroy; without it onGetResult would never receive
        // events.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        //设置布局管理器
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items are not moved between columns on their own; the scroll
        // listener below asks for a recalculation instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(layoutManager);

        // The three spacings are given in dp and converted to pixels for the current screen
        // density.
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(
                DpUtil.dip2px(getContext(), 17.0F),
                DpUtil.dip2px(getContext(), 10.0F),
                DpUtil.dip2px(getContext(), 11.0F)
        ));
        // With no item animator, the notifyItemRangeChanged calls below redraw cells in place
        // without change animations.
        rvRecyclerView.setItemAnimator(null);
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Receives one position per column, so the array length matches the span count of
                // 2.
                int[] first = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(first);
                // 滚动停止且某列首个完整可见项为第1项时
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (first[0] == 1 || first[1] == 1)) {
                    // 让布局重新计算
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        //设置adapter
        homeMyAdapter2 = new HomeMyAdapter(getActivity());
        rvRecyclerView.setAdapter(homeMyAdapter2);
        // Inserts the blank first entry that position 0 of the click handler relies on.
        homeMyAdapter2.addDataList(new TemplateDetailsDataBean());
        //刷新和加载管理
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);//防止第一次进来就加载更多
        srlSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page_no = 1;
                // Drops every loaded page and the local templates, leaving only the blank entry
                // re-added below before page 1 is fetched again.
                homeMyAdapter2.getDataList().clear();
                homeMyAdapter2.addDataList(new TemplateDetailsDataBean());//顶部加入空的
                // Ends any load-more still animating so the two indicators do not run at once.
                refreshLayout.finishLoadMore();
                getTemplateData(page_no);
                // Clears the no-more-data mark left by an earlier last page, so load-more can be
                // triggered again.
                refreshLayout.resetNoMoreData();//重置没有更多数据的状态
            }
        });
        srlSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends a running refresh, for the same reason as finishLoadMore in onRefresh.
                refreshLayout.finishRefresh();
                // The page is advanced before the request, and a failed request steps it back.
                page_no++;
                getTemplateData(page_no);
            }
        });

        //设置item点击事件
        homeMyAdapter2.setItemClikListener(new HomeMyAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int position) {
                // Position 0 is always the blank entry, so it opens the canvas editor instead of a
                // template.
                if (position == 0) {//进入自定义画布
                    Intent intent = new Intent(getContext(), TemplateAttributeActivity.class);
                    startActivity(intent);
                } else {  //进入模板预览
                    TemplateDetailsDataBean detailsDataBean = homeMyAdapter2.getDataList().get(position);
                    Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                    intent.putExtra("actionType", 0);
                    // The bean travels to the details screen as JSON in a static field, not in the
                    // intent; actionType 0 marks a template from this list, while
                    // HomeRecommendFragment passes 1.
                    TemplateDetailsActivity.templateData = gson.toJson(detailsDataBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClik(View v, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        LogUtils.i("test", "HomeMyFragment");
        // page_no is still 1 here, so this first load also merges the local templates.
        getTemplateData(page_no);
    }

    //事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        // REFRESH_PERSONAL_TEMPLATE_LIST only sets a flag so the reload waits for onResume; the
        // login and upload branches reload at once.
        if (eventMessage.type == "REFRESH_PERSONAL_TEMPLATE_LIST") {
            //设置刷新我的模板列表
            isRefreshList = true;
        } else if (eventMessage.type == "REFRESH_LOGIN_STATUS") {
            //登录状态变化
            refreshData();
        } else if (eventMessage.type == "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED") {
            //刷新模板
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshList == true) {
            refreshData();
            isRefreshList = false;
        }
    }

    /**
     * Same reset as pull-to-refresh, but started from code. The layout only plays its refresh
     * animation, and page 1 is fetched directly.
     */
    void refreshData() {
        page_no = 1;
        List<TemplateDetailsDataBean> dataBeanList = new ArrayList<>();
        dataBeanList.add(new TemplateDetailsDataBean());
        homeMyAdapter2.getDataList().clear();
        homeMyAdapter2.addDataList(dataBeanList);
        // Redraws the remaining blank entry after the clear.
        homeMyAdapter2.notifyItemRangeChanged(0, dataBeanList.size());
        srlSmartRefreshLayout.autoRefreshAnimationOnly();
        getTemplateData(page_no);
    }

    /**
     * 获取数据
     */

    void getTemplateData(int page) {
        // Local templates are merged only with page 1, so they appear once, between the blank
        // entry and the server items.
        if (page == 1) {
            //保存在本地的模板列表 处理
            ArrayList<String> stringArrayList = NetworkCache.getTemplateDataList();
            if (stringArrayList != null) {
                Gson gson = new Gson();
                List<TemplateDetailsDataBean> beanList = new ArrayList<>();

                for (int i = 0; i < stringArrayList.size(); i++) {
                    LabelModel entity = gson.fromJson(stringArrayList.get(i), LabelModel.class);

                    TemplateDetailsDataBean bean = new TemplateDetailsDataBean();
                    bean.id = Long.valueOf(entity.getLid());
                    bean.tableName = entity.getTemplate_name();
                    bean.displayImage = entity.getBackGroundImageUrl();
                    bean.width = Double.valueOf(entity.getWidth());
                    bean.height = Double.valueOf(entity.getHeight());
                    // Replaces the background image URL set a few lines above, so the cell shows
                    // the preview image.
                    bean.displayImage = entity.getPreviewImageUrl();
                    beanList.add(bean);
                }

                //按id字符串降序排序
                Collections.sort(beanList, new Comparator<TemplateDetailsDataBean>() {
                    @Override
                    public int compare(TemplateDetailsDataBean dataBean1, TemplateDetailsDataBean dataBean2) {
                        // The ids are compared as text, in descending order. For ids 9 and 10, "9"
                        // sorts after "10", so 9 is listed first.
                        String body1 = dataBean2.id + "";//注意：仍然拿String字符串进行比较
                        String body2 = dataBean1.id + "";
                        return body1.compareTo(body2);
                    }
                });

                // Appended after the blank entry at index 0.
                homeMyAdapter2.addDataList(beanList);
            }

            //刷新列表
            homeMyAdapter2.notifyItemRangeChanged(0, homeMyAdapter2.getDataList().size());
        }


        //请求接口
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            // Without a user id or session id, load-more is marked as having no more data; the
            // request below is still sent.
            srlSmartRefreshLayout.setEnableLoadMore(true);
            srlSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Asks for private templates of the current series, 20 per page.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "template.get");
        map.put("page_no", page + "");
        map.put("page_size", "20");
        map.put("is_public", "0");//0：私有模板
        map.put("series", String.valueOf(SharePreUtil.getSeriesId()));

        // The first cache key holds both page and series, so each page of each series is cached
        // under its own key.
        HttpUtil.post(getActivity(),
                CacheKey.TEMPLATE_GET_PRIVATE_LIST + page + "series" + SharePreUtil.getSeriesId(),
                true,
                true,
                CacheKey.TEMPLATE_GET_PRIVATE_LIST + SharePreUtil.getSeriesId(),
                map,
                "",
                new HttpUtil.HttpPostCallBack() {
                    @Override
                    public void callBackWhenSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            TemplateGet templateGet = gson.fromJson(response, TemplateGet.class);
                            if (templateGet != null) {
                                // The response code is compared as the string "200".
                                if ("200".equals(templateGet.code)) {
                                    if (templateGet.data != null && templateGet.data.data != null) {
                                        homeMyAdapter2.addDataList(templateGet.data.data);
                                        // The range starts at the index of the first item just
                                        // appended.
                                        homeMyAdapter2.notifyItemRangeChanged(homeMyAdapter2.getDataList().size() - templateGet.data.data.size(), homeMyAdapter2.getDataList().size());

                                        // The count minus 1 leaves out the blank entry but still
                                        // includes the local templates. With total 25, page 1
                                        // brings 20 items, and 21 - 1 = 20 < 25 keeps load-more
                                        // on. Page 2 brings 5 more, 26 - 1 = 25 is not < 25, so
                                        // the list is marked finished.
                                        if (templateGet.data.data.size() > 0 && homeMyAdapter2.getDataList().size() - 1 < templateGet.data.total) {//继续加载
                                            srlSmartRefreshLayout.setEnableLoadMore(true);
                                        } else {//加载完毕
                                            // Load-more starts out disabled. It is enabled here as
                                            // well so the layout can then show it as having no
                                            // more data.
                                            srlSmartRefreshLayout.setEnableLoadMore(true);
                                            srlSmartRefreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                                        }

                                    } else {
                                        srlSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Any code other than 200 shows the server message and stops
                                    // further paging.
                                    ReturnCodeUtils.show(getActivity(), templateGet.code, templateGet.msg);
                                    srlSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                ReturnCodeUtils.show(getActivity());
                                srlSmartRefreshLayout.setEnableLoadMore(true);
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity());
                            srlSmartRefreshLayout.setEnableLoadMore(true);
                        }

                        // The views can be cleared by unbind before a response arrives, so they
                        // are checked before ending the animations.
                        if (srlSmartRefreshLayout != null) {
                            srlSmartRefreshLayout.finishRefresh();
                            srlSmartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void callBackWhenFail(String error) {
                        ToastUtils.show(getActivity(), error);
                        // If load-more raised page_no to 3 and page 3 fails, page_no goes back to
                        // 2. If a refresh has reset it to 1 in the meantime, page_no no longer
                        // equals page and is left alone.
                        if (page > 1 && page_no == page) {
                            page_no--;
                        }
                        if (srlSmartRefreshLayout != null) {
                            srlSmartRefreshLayout.finishRefresh();
                            srlSmartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
