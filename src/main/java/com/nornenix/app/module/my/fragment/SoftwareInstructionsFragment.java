/*
 * Shows a two-column staggered grid of help items for the current machine, each either a video or
 * a web link. initViews builds the list, its spacing, the refresh layout and the item click
 * handling, and that setup must run before refreshData because refreshData relies on the adapter.
 * initData turns the stored machine id into an int and calls refreshData, which empties the list,
 * requests the help-center list and then switches between the grid and the empty view depending on
 * the reply. Pull-to-refresh and load-more are switched off, so their listeners only reset or
 * advance page_no and never fetch anything.
 */
package com.nornenix.app.module.my.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.module.my.adapter.SoftwareInstructionsAdapter;
import com.nornenix.app.module.my.bean.GetVideo;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StaggeredDividerItemDecoration;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.MyStaggeredGridLayoutManager;
import com.nornenix.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

/**
 * 使用说明
 */
public class SoftwareInstructionsFragment extends BaseFragment {


    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private SoftwareInstructionsAdapter softwareInstructionsAdapter;
    /**
     * Page counter: set back to 1 by the refresh listener and incremented by the load-more
     * listener.
     */
    int page_no = 1;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_software_instructions;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        LogUtils.i("test","SoftwareInstructionsFragment");
    }

    private void initRecyclerView() {
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // around to close gaps by itself, so the scroll listener below triggers that by hand.
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(layoutManager);
        // Spacing is converted from dp to pixels for the current screen density, e.g. 17dp becomes
        // 34px at density 2.0.
        int width = DpUtil.dip2px(getContext(),17.0f);
        int left = DpUtil.dip2px(getContext(),10.0f);
        int bottom = DpUtil.dip2px(getContext(),11.0f);
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(width,left,bottom));
        // With no item animator, data changes and span reassignment redraw items at once, without
        // change animations.
        rvRecyclerView.setItemAnimator(null);
        // 滚动停止且第二项完整可见时，重新分配瀑布流的列
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // One entry per column, matching the span count of 2; an entry is
                // RecyclerView.NO_POSITION (-1) when that column has no fully visible item.
                int[] firstVisibleItem = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItem);
                // Positions are looked up on every state change but only used when scrolling
                // settles, e.g. stopping at {0, 1} reassigns the columns, while {5, 6} leaves them
                // alone.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    if (firstVisibleItem[0] == 1|| firstVisibleItem[1] == 1){
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        softwareInstructionsAdapter = new SoftwareInstructionsAdapter(getActivity());
        rvRecyclerView.setAdapter(softwareInstructionsAdapter);
        // 启用自动加载更多功能
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        // 禁止加载更多
        srlSmartRefreshLayout.setEnableLoadMore(false);
        // 禁止刷新操作
        srlSmartRefreshLayout.setEnableRefresh(false);
        // When no more data remains, the footer does not follow the end of the content.
        srlSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // 下拉刷新监听
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page and empties the adapter's list without notifying the
                // adapter; no new request is made here.
                page_no = 1;
                softwareInstructionsAdapter.getDataList().clear();
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
            }
        });
        srlSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Closes any running refresh and only advances page_no; this listener sends no
                // request.
                refreshlayout.finishRefresh();
                page_no++;// 加载更多的， 当前页
            }
        });
        softwareInstructionsAdapter.setItemClikListener(new SoftwareInstructionsAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // The position indexes the adapter's data list directly, so it must match the list
                // the adapter is currently showing.
                GetVideo.DataBean dataBean = softwareInstructionsAdapter.getDataList().get(position);
                // Items without a URL ignore the click.
                if (TextUtils.isEmpty(dataBean.videoUrl)){
                    return;
                }else {
                    // The check ignores case, so "Intro.MP4" also plays fullscreen, with
                    // HttpUtil.httpsUrlPhoto put in front of the stored path; any other value is
                    // treated as a full address and handed to openWebPage.
                    if(dataBean.videoUrl.toLowerCase().endsWith(".mp4")){
                        JCVideoPlayerStandard.startFullscreen(getActivity(), JCVideoPlayerStandard.class, HttpUtil.httpsUrlPhoto+dataBean.videoUrl, dataBean.title);
                        JCVideoPlayerStandard.releaseAllVideos();
                    }else {
                        openWebPage(dataBean.videoUrl);
                    }
                }
            }
            @Override
            public void onItemLongClik(View view, int position) {

            }
        });
    }

    /**
     * 打开指定网页
     */
    public void openWebPage(String url) {
        // If no installed activity can handle the VIEW intent, nothing happens and the user gets
        // no message.
        Uri webPage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // The machine id is stored as text; if it is null or not numeric, parseInt throws
        // NumberFormatException, which is only logged, so no request is sent and the list stays
        // empty.
        String machineId = SharePreUtil.getMachineId();
        try {
            int id = Integer.parseInt(machineId);
            refreshData(id);
        }catch (NumberFormatException e){
            LogUtils.e(e);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData( int projectId) {
        // The old items are cleared and the adapter notified before the request, so stale entries
        // are gone while the reply is pending.
        softwareInstructionsAdapter.getDataList().clear();
        softwareInstructionsAdapter.notifyDataSetChanged();
        // Sends projectId to the help-center list endpoint; the outcome arrives only through the
        // callback below.
        HttpUtil.okGoHttpsUtils(new File(""), "get", "maintain/putyAppVideo/selectHelpCenterList", projectId, 0, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                // A null result changes nothing, so the list stays empty with whatever visibility
                // it had.
                if (result != null) {
                    GetVideo getVideo = gson.fromJson(result, GetVideo.class);
                    // code is compared with the string "200". If the reply parses to null, it
                    // falls into this branch and the inner check shows the empty view.
                    if (null == getVideo || "200".equals(getVideo.code)) {
                        if (null == getVideo || getVideo.data == null || getVideo.data.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            srlSmartRefreshLayout.setVisibility(View.GONE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                            srlSmartRefreshLayout.setVisibility(View.VISIBLE);
                            // The list is cleared again before filling it, so it ends up holding
                            // only this reply's items.
                            softwareInstructionsAdapter.getDataList().clear();
                            softwareInstructionsAdapter.addDataList(getVideo.data);
                            softwareInstructionsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // For any code other than 200, ReturnCodeUtils gets the code and message,
                        // and the empty view replaces the grid.
                        ReturnCodeUtils.show(getActivity(), getVideo.code + "", getVideo.msg);
                        llEmpty.setVisibility(View.VISIBLE);
                        srlSmartRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                // The toast is skipped once the fragment has no activity, but the visibility
                // changes below still run.
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), message);
                }
                llEmpty.setVisibility(View.VISIBLE);
                srlSmartRefreshLayout.setVisibility(View.GONE);
            }
        });
    }
}
