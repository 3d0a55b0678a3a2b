/*
 * Draws grid lines between RecyclerView cells. The Builder resolves colour resources through its
 * Context and takes sizes in pixels, and the decoration copies them into two paints and two sizes.
 * getItemOffsets reserves room right of and under every child, and onDraw paints into that room. A
 * colour never set stays 0, which is fully transparent, and a size never set stays 0, so no room
 * is reserved.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines between the cells of a grid: horizontal ones horSize pixels high under each cell and
 * vertical ones verSize pixels wide right of it, in their colours.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint horPaint = new Paint();
    private final Paint verPaint = new Paint();
    private final int horSize;
    private final int verSize;

    public GridItemDecoration(Builder builder) {
        horPaint.setColor(builder.horColor);
        verPaint.setColor(builder.verColor);
        horSize = builder.horSize;
        verSize = builder.verSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every child gets the same offsets, including the last row and column, so lines also run
        // along the grid's right and bottom edges.
        outRect.set(0, 0, verSize, horSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited; onDraw paints before the cells draw themselves, so
        // the lines fill the reserved gaps.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The horizontal strip reaches past the child's right by verSize, so it also fills the
            // corner where both gaps meet; e.g. a cell from x 0 to 100 with verSize 2 gets a strip
            // from 0 to 102.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + verSize, child.getBottom() + horSize, horPaint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + verSize, child.getBottom(), verPaint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horColor;
        private int verColor;
        private int horSize;
        private int verSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder horColor(int colorRes) {
            // The colour resource is resolved here, so the Context is only needed while building.
            horColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder verColor(int colorRes) {
            verColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder horSize(int px) {
            horSize = px;
            return this;
        }

        public Builder verSize(int px) {
            verSize = px;
            return this;
        }
    }
}
