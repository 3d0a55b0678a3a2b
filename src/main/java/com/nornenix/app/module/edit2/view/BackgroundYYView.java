/*
 * Shows a list of strings as a four-column vertical staggered grid inside this frame and reports
 * taps through a CallbackUtils. The constructor inflates the layout and sets up the grid, the
 * divider decoration, the scroll fix and the adapter, so setDataSource and setCallback can be
 * called any time after construction. Taps made while no callback is set are dropped.
 */
package com.nornenix.app.module.edit2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.module.edit2.adapter.BackgroundYYAdapter;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.GridItemDecoration;
import com.nornenix.app.view.MyStaggeredGridLayoutManager;

import java.util.ArrayList;

public class BackgroundYYView extends FrameLayout {
    RecyclerView rvBackgroundYyRecyclerView;
    ArrayList<String> dataSource;
    CallbackUtils callback;

    private BackgroundYYAdapter backgroundYYAdapter;

    /**
     * Appends to the items the adapter already holds instead of replacing them, so calling this
     * twice with the same list shows each entry twice; the field keeps only the latest list.
     */
    public void setDataSource(ArrayList<String> dataSource) {
        this.dataSource = dataSource;
        backgroundYYAdapter.addData(dataSource);

    }

    public void setCallback(CallbackUtils callback) {
        this.callback = callback;
    }


    public BackgroundYYView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.recycleview_yy_frame, this);
        rvBackgroundYyRecyclerView = view.findViewById(R.id.rv_recycler_view_yy);
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(4, LinearLayoutManager.VERTICAL);
        // 设置瀑布流的间隙处理策略
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvBackgroundYyRecyclerView.setLayoutManager(layoutManager);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext());
        builder.horColor(R.color.image_yy_line_color);
        builder.verColor(R.color.image_yy_line_color);
        builder.horSize(3);
        builder.verSize(3);
        rvBackgroundYyRecyclerView.addItemDecoration(new GridItemDecoration(builder));
        // With no animator, inserts and changes are drawn at once instead of being animated.
        rvBackgroundYyRecyclerView.setItemAnimator(null);
        rvBackgroundYyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 解决需要重新计算布局，才解决空白的问题
                int[] firstItemPositions = new int[6];
                // Fills one entry per span with the first fully visible position in that column;
                // the array has room for more entries than the four spans.
                layoutManager.findFirstCompletelyVisibleItemPositions(firstItemPositions);
                // Acts only once scrolling has stopped and the first or second column starts at
                // position 1; invalidateSpanAssignments drops the cached column placement so the
                // next layout reassigns items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (firstItemPositions[0] == 1 || firstItemPositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });

        backgroundYYAdapter = new BackgroundYYAdapter(getContext());

        rvBackgroundYyRecyclerView.setAdapter(backgroundYYAdapter);
        backgroundYYAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (callback != null) {
                    // Reports true together with the string at the tapped position.
                    callback.onCallback(true, adapter.getItem(position));

                }
            }
        });
    }
}
