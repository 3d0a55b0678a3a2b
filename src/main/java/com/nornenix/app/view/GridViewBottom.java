/*
 * Makes a GridView lay out all of its rows at full height by replacing the parent's height limit
 * with a very large AT_MOST bound.
 */
package com.nornenix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 功能描述： 以不受限的最大高度测量，完整展开所有条目
 */
public class GridViewBottom extends GridView {

    public GridViewBottom(Context context,AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewBottom(Context context) {
        super(context);
    }

    public GridViewBottom(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits,
        // because the top two bits hold the mode.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
