/*
 * Shows items in a six-column grid with pull-to-refresh and load-more paging, and reports taps
 * through a CallbackUtils. Loading is left to a LogoAttrYY.pageChangeListener: a load-more asks it
 * for the next page number and a pull asks it to refresh. Both first check the network; when
 * offline they show a toast and end the loading state themselves. Results come back through
 * setDataSource or updateData, and both of them append.
 */
package com.nornenix.app.module.edit2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.module.edit2.adapter.ImageYYAdapter;
import com.nornenix.app.module.edit2.newlabel.LogoAttrYY;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.GridItemDecoration;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.ToastUtils;

import java.util.List;

public class ImageYYView extends FrameLayout {
    RecyclerView rvImageYyRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    LogoAttrYY.pageChangeListener pageChangeListener;
    List<?> dataSource;
    CallbackUtils callback;

    private ImageYYAdapter imageYYAdapter;
    /**
     * The last page number requested, starting at 1. Only load-more advances it and a refresh
     * leaves it as it is, so the owner resets it with setPageIndex.
     */
    int pageIndex = 1;


    public ImageYYView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.recycleview_yy, this);
        rvImageYyRecyclerView = view.findViewById(R.id.rv_recycler_view_yy);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout_yy);
        rvImageYyRecyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext());
        builder.horColor(R.color.image_yy_line_color);
        builder.verColor(R.color.image_yy_line_color);
        builder.horSize(3);
        builder.verSize(3);
        rvImageYyRecyclerView.addItemDecoration(new GridItemDecoration(builder));
        rvImageYyRecyclerView.setItemAnimator(null);

        imageYYAdapter = new ImageYYAdapter(context);

        rvImageYyRecyclerView.setAdapter(imageYYAdapter);
        imageYYAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (callback != null) {
                    // Reads the adapter's own list and reports true together with the item at the
                    // tapped position.
                    callback.onCallback(true, imageYYAdapter.getData().get(position));

                }
            }
        });
        imageYYAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When offline, the load-more footer is marked as failed and pageIndex stays the
                // same.
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastUtils.show(context, context.getString(R.string.not_network));
                    imageYYAdapter.loadMoreFail();
                    return;
                }
                if (pageChangeListener != null) {
                    // Pre-increment: with page 1 shown, the first load-more asks for page 2. The
                    // index advances only when a listener is set.
                    pageChangeListener.onPageSelected(++pageIndex);
                }
            }
        }, rvImageYyRecyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!NetUtils.isNetworkConnected(context)) {
                    ToastUtils.show(context, context.getString(R.string.not_network));
                    // The spinner is stopped here only in the offline case; otherwise the owner
                    // has to stop it, and getSwipeRefreshLayout gives access to it.
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }

                if (pageChangeListener != null) {
                    pageChangeListener.onRefresh();
                }
            }
        });

    }

    public void setCallback(CallbackUtils callback) {
        this.callback = callback;
    }

    public void setPageChangeListener(LogoAttrYY.pageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Appends to the items already shown, the same as updateData.
     */
    public void setDataSource(List<?> dataSource) {
        this.dataSource = dataSource;
        imageYYAdapter.addData(dataSource);

    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public ImageYYAdapter getImageYYAdapter() {
        return imageYYAdapter;
    }

    public RecyclerView getRvImageYyRecyclerView() {
        return rvImageYyRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Also appends, so replacing the list needs the adapter cleared first. The extra
     * notifyDataSetChanged rebinds every row, not only the new ones.
     */
    public void updateData(List<?> dataSource) {
        this.dataSource = dataSource;
        imageYYAdapter.addData(dataSource);
        imageYYAdapter.notifyDataSetChanged();

    }
}
