/*
 * Gives each item of a waterfall grid side insets from its span index. The first column gets edge
 * on the left and the last gets edge on the right; inner sides get gap/2 each, so two neighbours
 * add up to gap. Under any other layout manager the item counts as column 0 of 1 and gets edge on
 * both sides.
 */
package com.nornenix.app.uitls;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing of a waterfall grid: edge pixels at the outer sides, gap pixels between columns and
 * bottom pixels under every item.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int edge;
    private final int gap;
    private final int bottom;

    public StaggeredDividerItemDecoration(int edge, int gap, int bottom) {
        this.edge = edge;
        this.gap = gap;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = 1;
        int span = 0;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            span = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With an odd gap the halves round down; e.g. gap 5 gives 2 per side, 4 in all.
        outRect.left = span == 0 ? edge : gap / 2;
        outRect.right = span == spanCount - 1 ? edge : gap / 2;
        // Every item gets the same bottom space, whatever its column.
        outRect.bottom = bottom;
    }
}
