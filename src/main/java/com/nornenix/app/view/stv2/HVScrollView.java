/*
 * Lets its single child be scrolled both across and down. The child is measured with no size
 * limit, so it keeps its full size, and the overflow beyond this view's size sets how far each
 * axis may scroll. Touch handling switches to dragging once a move passes the touch slop and feeds
 * the moves to scrollBy, which passes through the clamping scrollTo. smoothScrollTo starts an
 * OverScroller run that computeScroll steps frame by frame through that same scrollTo.
 */
package com.nornenix.app.view.stv2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Scrolls its one child both across and down, by dragging or by smoothScrollTo, so a label
 * larger than the screen can be reached on every side in the family editor.
 */
public class HVScrollView extends FrameLayout {
    private final OverScroller scroller;
    private final int touchSlop;
    private float lastX, lastY;
    private boolean dragging;

    public HVScrollView(Context context) {
        this(context, null);
    }

    public HVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // UNSPECIFIED in both axes lets the child take its own width and height rather than this
        // view's, which is what makes maxScrollX and maxScrollY positive when the child is larger.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Routed to measureChild so FrameLayout's margin-aware measuring cannot constrain the
        // child; margins are ignored.
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // A down that lands while a scroll animation is still running is intercepted at
                // once, so the child never receives it.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Last minus current: a finger moving from x=300 to x=280 gives dx=20, so the
                // offset grows and more of the child's right side shows.
                float dx = lastX - ev.getX(), dy = lastY - ev.getY();
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    scrollBy((int) dx, (int) dy);
                    // The last point is updated only after a scroll, so small moves add up until
                    // they pass the slop.
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Consuming the up after a drag keeps FrameLayout from treating it as a click.
                    return true;
                }
                break;
            default:
                break;
        }
        super.onTouchEvent(ev);
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example: a child 1200 px wide in an 800 px view gives maxScrollX 400, so 500 becomes 400
        // and -30 becomes 0.
        super.scrollTo(clamp(x, maxScrollX()), clamp(y, maxScrollY()));
    }

    public void smoothScrollTo(int x, int y) {
        int dx = clamp(x, maxScrollX()) - getScrollX();
        int dy = clamp(y, maxScrollY()) - getScrollY();
        // The distance is taken from the clamped target, so the animation stops at the edge.
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private int maxScrollX() {
        // A child no larger than this view, or no child at all, gives 0, so that axis cannot
        // scroll.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredWidth() - getWidth());
    }

    private int maxScrollY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredHeight() - getHeight());
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
