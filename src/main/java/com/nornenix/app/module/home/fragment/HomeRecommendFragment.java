/*
 * Shows recommended templates in the same two-column staggered grid, spacing and column fix as
 * HomeMyFragment, but with no blank first entry and no paging. This class never fetches data, and
 * load-more stays disabled with no listener. Pull-to-refresh only empties the list. A tap passes
 * the chosen bean as JSON to TemplateDetailsActivity with actionType 1.
 */
package com.nornenix.app.module.home.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.adapter.HomeRecommendAdapter;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.StaggeredDividerItemDecoration;
import com.nornenix.app.view.MyStaggeredGridLayoutManager;
import com.nornenix.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HomeRecommendFragment extends BaseFragment {
    /**
     * Unlike HomeMyFragment's adapter, its list gets no blank entry, so position 0 is a normal
     * template.
     */
    private HomeRecommendAdapter mAdapter;

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void initViews() {//初始化组件
        initRecyclerView();
        LogUtils.i("test","HomeRecommendFragment");
    }

    private void initRecyclerView() {
        //设置布局管理器
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gap handling is off, so the scroll listener below requests a span recalculation when
        // scrolling stops at the top rows.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(layoutManager);

        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(
                DpUtil.dip2px(getContext(), 17.0F),
                DpUtil.dip2px(getContext(), 10.0F),
                DpUtil.dip2px(getContext(), 11.0F)
        ));
        // With no item animator, the notifyDataSetChanged in onRefresh redraws without animations.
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
        mAdapter = new HomeRecommendAdapter(getActivity());
        // The adapter starts empty; nothing in this class adds items to it.
        rvRecyclerView.setAdapter(mAdapter);
        //刷新和加载管理
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);//防止第一次进来就加载更多
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the list, redraws it and ends the refresh; nothing is fetched and nothing
                // re-adds items.
                mAdapter.getDataList().clear();
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });

        //设置item点击事件
        mAdapter.setItemClikListener(new HomeRecommendAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int position) {
                // Every position maps straight to the adapter's list, because there is no
                // placeholder to skip.
                TemplateDetailsDataBean detailsDataBean = mAdapter.getDataList().get(position);
                Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                // The bean goes through the static templateData field; actionType 1 marks a
                // template from this recommended list.
                intent.putExtra("actionType", 1);
                TemplateDetailsActivity.templateData = gson.toJson(detailsDataBean);
                startActivity(intent);
            }

            @Override
            public void onItemLongClik(View v, int position) {

            }
        });
    }

    /**
     * Does nothing, so the list is not filled at start-up from this class.
     */
    @Override
    protected void initData() {

    }


}
