/*
 * Decorates a RecyclerView with divider lines between its items. Each constructor first validates
 * the orientation and loads the theme's listDivider drawable, then may replace it with a custom
 * drawable or add a solid-colour paint. getItemOffsets reserves the divider thickness below each
 * item. onDraw picks one of two drawing routines by orientation; each paints with the drawable,
 * the paint or both, and skips the last visible child.
 */
package com.nornenix.app.uitls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * A single-entry attribute array read by obtainStyledAttributes; index 0 of the result is the
     * theme's listDivider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * 列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
     */
    private int mOrientation;

    //这个就是我们的分割线Drawable
    private Drawable mDivider;
    //这个是自定义的分割线的高度
    private int mDividerHeight = 2;
    //画笔
    private Paint mPaint;

    /**
     * 默认分割线：高度为2px，使用主题的listDivider
     *
     * @param context
     * @param orientation 列表方向
     */
    public RecycleViewDivider(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants is rejected, so onDraw only
        // ever sees one of them.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager
                .HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        // The TypedArray must be recycled after reading. If the theme defines no listDivider,
        // mDivider stays null and the null checks in the draw routines skip it.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param context
     * @param orientation 列表方向
     * @param drawableId  分割线图片
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Divider thickness follows the drawable's intrinsic height; a drawable with no intrinsic
        // size reports -1, and then the default height is kept.
        int intrinsicHeight = mDivider.getIntrinsicHeight();
        if (intrinsicHeight >= 0) {
            mDividerHeight = intrinsicHeight;
        }
    }

    /**
     * 自定义分割线
     *
     * @param context
     * @param orientation   列表方向
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int
            dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        // Here the theme drawable loaded by this(...) is kept, so both it and the coloured
        // rectangle are drawn. The rectangle is painted second, over the same bounds.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //下面的方法就是设置item分割线的方法，outRect就是代表item的四周的偏移量，即padding值
        //因为我们这里实现水平的分割线，所以只需要将其bottom值赋值即可。其它的类推
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // VERTICAL leads to drawVertical, which places bars to the right of each child; HORIZONTAL
        // leads to drawHorizontal, which places bars below each child.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            //画竖线
            drawVertical(c, parent);
        } else {
            //画横线
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Bars span the parent's width inside its left and right padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        //这里需要childSize-1，实现忽略最后一根分割线
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // Example: a child whose bottom is at 120 with bottomMargin 4 and thickness 2 gets a
            // bar from y 124 to 126.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        //这里需要childSize-1，实现忽略最后一根分割线
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // Example: a right edge at 300 with rightMargin 0 and thickness 2 gives a bar from x
            // 300 to 302, covering the parent's full height inside its padding.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
