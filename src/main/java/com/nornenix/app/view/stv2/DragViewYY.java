/*
 * Turns touch input on the label canvas into selecting, dragging, resizing and double-tap editing
 * of the elements in lb.Elements, and paints those elements through an off-screen bitmap.
 * onTouchEvent routes each gesture through actionDown, actionMove and actionUp. These share the
 * ACTION mode (0 idle, 1 move, 2 zoom, 4 double-tap edit), currentElement and the last touch
 * point. actionDown has to run first in a gesture because it picks the element and the mode that
 * actionMove and Move then apply. setcanvas sizes the off-screen buffer that onDraw renders into
 * before copying it to the screen.
 */
package com.nornenix.app.view.stv2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.nornenix.app.R;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.DrawtableYYUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.core2.TableElementYY;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DragViewYY extends BaseDragYY {
    // 主要功能是拖动与缩放的消息处理
    private static final String TAG = "DragViewYY";
    public float scale = 0;


    protected int lastX = 0;    // 上次触发事件的X位置
    protected int lastY = 0;    // 上次触发事件的Y位置
    /**
     * Time of the last press that landed on an element; 0 means none yet, so the first such press
     * only records the time and cannot count as a double tap.
     */
    protected long lstDownTime = 0; // 上次点击的时间

    /**
     * Dashed stroke (5 px on, 5 px off, 3 px wide) shared by the canvas border and the alignment
     * guide lines.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw for the printable area instead of allocating a rectangle per frame.
     */
    private RectF rectF;
    public ScaleGestureDetector scaleGestureDetector;//双指缩放监听

    public DragViewYY(Activity context, int w, int h, float max_w, float max_h,
                      int orientation, ScaleGestureDetector scaleGestureDetector) {
        super(context, w, h, max_w, max_h, orientation);
        mPaint.setColor(getResources().getColor(R.color.black2));
        mPaint.setStrokeWidth(3f);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        rectF = new RectF();
        this.scaleGestureDetector = scaleGestureDetector;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, even when the label is locked, so the pinch
        // detector keeps receiving events while editing is blocked.
        scaleGestureDetector.onTouchEvent(event);
        // A locked label (lb.isLock == 1) consumes the event, reports no element through
        // sendNoitcs and skips all selection and movement.
        if (lb.isLock == 1) {
            sendNoitcs(null);
            return true;
        }
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;
            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 多指触控时重置操作并禁止父控件拦截事件
                ACTION = 0;
                requestDisallowInterceptTouchEvent(true);
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Picks the touched element and the gesture mode. A hit from getScale starts zooming (ACTION
     * 2). Otherwise a hit from getSelected starts a move (ACTION 1), or a double-tap edit (ACTION
     * 4) for a second press on the current element within 500 ms. When neither finds an element,
     * currentElement becomes null and ACTION keeps its previous value.
     */
    void actionDown(MotionEvent ev) {
        lastX = (int) ev.getX();
        lastY = (int) ev.getY();
        point.x = (int) ev.getX();
        point.y = (int) ev.getY();
        BaseElement clickedelement = getScale(point.x, point.y);
        if (clickedelement != null) {
            clickedelement.selecting();
        }
        if (clickedelement != null) {
            // Without multi-select, setUnSelected runs before the touched element is marked
            // selected and zoomable, so that marking is not undone.
            if (lb.isMunSelect == 0) {
                setUnSelected();
            }

            clickedelement.isselected = true;
            clickedelement.iszoom = true;
            ACTION = 2;
        } else { // 反向查找选中的对象
            clickedelement = getSelected(point.x, point.y);
            if (clickedelement != null) {
                clickedelement.selecting();
                long lstDownCurrTime = System.currentTimeMillis();
                if (lstDownTime <= 0) {
                    lstDownTime = lstDownCurrTime;
                } else {
                    long timeInterval = lstDownCurrTime - lstDownTime;
                    //如果两次点击时间间隔小于等于500ms   判断双击
                    if (timeInterval <= 500 && currentElement != null
                            && currentElement.entityId.equals(clickedelement.entityId)) {
                        ACTION = 4;// 双击编辑
                    }
                    // The timestamp is refreshed on every later press that hits an element, so
                    // each tap is compared only with the tap just before it.
                    lstDownTime = new Date().getTime();
                }
                if (ACTION != 4) {
                    ACTION = 1; // 移动
                }
            }
            // Without multi-select, every element is deselected, the touched one included. The one
            // exception is a press again on the current table while its own isMunSelect is 1,
            // which keeps the selection. actionMove or actionUp selects the touched element again.
            if (lb.isMunSelect == 0) {
                if (!(clickedelement != null && clickedelement.type == ElementType.TABLE
                        && clickedelement == currentElement
                        && ((TableElementYY) clickedelement).isMunSelect == 1)) {
                    for (BaseElement element : lb.Elements) {
                        element.isselected = false;
                        element.iszoom = false;
                    }
                }
            }
        }

        // Replaced on every press; a press on empty space leaves it null.
        currentElement = clickedelement;
        if (currentElement != null) {
            // 禁止父控件拦截事件
            requestDisallowInterceptTouchEvent(true);
        }
        // Double-tap opens an editor only for types up to QR_CODE and for tables, and only when
        // the context is NewActivityYY. The 10 ms post runs it after this touch handling returns,
        // and the runnable re-checks currentElement because a later press may have cleared it.
        if (ACTION == 4  && currentElement!=null && (currentElement.type <= ElementType.QR_CODE || currentElement.type == ElementType.TABLE)) {
            currentElement.isselected = true;
            Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentElement == null) return;
                    if (_context instanceof NewActivityYY) {
                        switch (currentElement.type){
                            case ElementType.TEXT:
                                ((NewActivityYY) _context).textAttributesYY2.textContent.callOnClick();
                                break;
                            case ElementType.TABLE:
                                //点击打开表格计算器
                                DrawtableYYUtil.tablecall((TableElementYY) currentElement, point.x,point.y, (NewActivityYY) _context);
                                break;
                            case ElementType.BAR_CODE:
                                ((NewActivityYY) _context).b1DAttrYY2.textContent.callOnClick();
                                break;
                            case ElementType.QR_CODE:
                                ((NewActivityYY) _context).qrCodeAttrYY.textContent.callOnClick();
                                break;
                        }
                    }
                }
            }, 10);
        }
        invalidate();
    }

    /**
     * Requires _context to be a NewActivityYY; with any other Activity the cast throws
     * ClassCastException.
     */
    private void addRecord() {
        ((NewActivityYY) _context).addOperateRecord();
    }


    /**
     * Ends the gesture: settles the selection for a tap, clears the moving flag and resets ACTION
     * to 0. It may add an operation record, re-initialises unselected tables, then reports
     * currentElement through sendNoitcs and redraws.
     */
    void actionUp(MotionEvent ev) {
        // For a move gesture a table that reports selecting keeps its selection as it is. Any
        // other element toggles isselected on a plain tap, while after a real drag (ismoving) it
        // stays selected.
        if (ACTION == 1 && currentElement != null) {
            currentElement.selecting(point.x, point.y);
            if (currentElement.type == ElementType.TABLE
                    && ((TableElementYY) currentElement).selecting) {
            } else {
                currentElement.isselected = currentElement.ismoving || !currentElement.isselected;
            }
        }
        if (currentElement != null && currentElement.ismoving) {
            currentElement.ismoving = false;
        }
        ACTION = 0;
        // isMunSelect is saved, zeroed around addRecord and restored, so its value after this
        // method equals the one before.
        int mutil = lb.isMunSelect;
        lb.isMunSelect = 0;
        //如果有移动或者缩放 则记录
        if (currentElement != null && currentElement.isselected && ACTION == 0 && (int) (Math.abs(lastX - ev.getX()) + Math.abs(lastY - ev.getY())) > 5) {
            addRecord();
        }

        lb.isMunSelect = mutil;
        // Each table that is no longer selected gets its callarray emptied and init() called, so
        // nothing set during its last selection stays in callarray.
        for (BaseElement element : lb.Elements) {
            if (element.type == ElementType.TABLE) {
                TableElementYY tableElementYY = (TableElementYY) element;

                if (!tableElementYY.isselected) {
                    tableElementYY.callarray = "";
                    element.init();
                }
            }
        }

        sendNoitcs(currentElement);

        invalidate();
        refreshImage();
    }

    public void refreshImage() {
    }

    /**
     * Ignored while idle or in double-tap mode. The pointer must leave a 1-pixel box around point
     * on either axis; with point (50,50), a move to (51,50) is ignored and one to (52,50) moves by
     * 2. Coordinates are truncated to whole pixels first.
     */
    void actionMove(MotionEvent ev) {
        if (ACTION == 0 || ACTION == 4) {
            return;
        }
        float MX = (int) ev.getX();
        float MY = (int) ev.getY();
        if ((point.x - 1 > MX || point.x + 1 < MX || point.y - 1 > MY || point.y + 1 < MY)) {
            ACTION = ACTION == 0 ? 1 : ACTION;
            if (currentElement != null) currentElement.selecting(false);
            // Dragging marks the current element selected and moving, which makes actionUp keep it
            // selected instead of toggling it.
            if (ACTION == 1 && currentElement != null) {
                currentElement.isselected = true;
                currentElement.ismoving = true;
            }
            // isMunSelect is zeroed only for the Move call and then restored.
            int mutil = lb.isMunSelect;
            lb.isMunSelect = 0;
            Move(MX - point.x, MY - point.y, new PointF(MX, MY));
            lb.isMunSelect = mutil;
            invalidate();
        }
    }

    /**
     * Applies the offset from the previous point and then stores pointF as the new point, so each
     * call uses the delta since the last applied move, not since the press. In move mode every
     * selected element shifts, and each locked one is skipped with a toast. In zoom mode each
     * selected unlocked element's zoom receives the delta and the view size. Returns true in every
     * case.
     */
    boolean Move(float dx, float dy, PointF pointF) {
        List<BaseElement> Elements = lb.Elements;
        if (ACTION == 1) {
            for (BaseElement element : Elements) {
                if (!element.isselected) continue;
                if (element.isLock == 1) {
                    ToastUtils.show(_context, _context.getString(R.string.element_is_locked));
                    continue;
                }
                //拖拽不能使的元素   x在画布外 left<8
                if (dx <= 0) {
                    if (element.width >= getWidth()) {
                        element.left += dx;
                    } else {
                        if (element.left > 8) {
                            element.left += dx;
                        } else {
                            element.left = 8;
                        }
                    }
                } else {
                    if (element.width >= getWidth()) {
                        element.left += dx;
                    } else {
                        // Moving right, a narrower element may travel until its right edge plus 8
                        // reaches the view width plus 40 dp. Example: view 400 px, element 100 px,
                        // 40 dp = 80 px: while left < 372 it moves, otherwise left is set to 400 -
                        // 100 - 8 + 80 = 372.
                        int dipw=DpUtil.dip2px(_context , 40);
                        if (element.left + element.width + 8 < getWidth()+ dipw) {
                            element.left += dx;
                        } else {
                            element.left = getWidth() - element.width - 8 + dipw;
                        }
                    }
                }
                // Vertical clamping follows the same pattern with 8-pixel margins at top and
                // bottom, but with no 40 dp allowance below.
                if (dy <= 0) {
                    if (element.height >= getHeight()) {
                        element.top += dy;
                    } else {
                        if (element.top > 8) {
                            element.top += dy;
                        } else {
                            element.top = 8;
                        }
                    }
                } else {
                    if (element.height >= getHeight()) {
                        element.top += dy;
                    } else {
                        if (element.top + element.height + 8 < getHeight()) {
                            element.top += dy;
                        } else {
                            element.top = getHeight() - element.height - 8;
                        }
                    }
                }
            }

        } else if (ACTION == 2) {
            for (BaseElement element : Elements) {
                if (element.isLock == 1) continue;
                if (!element.isselected) continue;
                element.zoom(dx, dy, getWidth(), getHeight());
            }
        }
        point = pointF;

        return true;
    }

    /**
     * Computes the printable rectangle inside getOuterMargins and draws its dashed border and
     * every element into the off-screen mCanvas. It then sends callBack a message whose bundle
     * holds onDraw = true and copies the buffer to the screen. During a move or zoom it adds guide
     * lines and rulers on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float canvas_w = 0;
        float canvas_h = 0;
        RectF rf = getOuterMargins();
        // With orientation 0 the printable height is always measured and the width only for
        // fixed-length labels (lb.fixedLength == 1); otherwise the reverse. The unmeasured size
        // stays 0 and is stored that way in maxWidthPixel or maxHeightPixel.
        if (orientation == 0) {
            float p_l = rf.left;
            float p_t = rf.top;
            float p_r = w - rf.right;
            float p_b = h - rf.bottom;
            rectF.set(p_l, p_t, p_r, p_b);
            canvas_h = rectF.bottom - rectF.top;
            if (lb.fixedLength == 1) {
                canvas_w = rectF.right - rectF.left;
            }
            //边框
            mCanvas.drawRoundRect(rectF, 0, 0, mPaint);
        } else {
            rectF.set(rf.left, rf.top, w - rf.right, h - rf.bottom);
            canvas_w = rectF.right - rectF.left;
            if (lb.fixedLength == 1) {
                canvas_h = rectF.bottom - rectF.top;
            }
            //边框
            mCanvas.drawRoundRect(rectF, 0, 0, mPaint);
        }

        maxWidthPixel = canvas_w;
        maxHeightPixel = canvas_h;

        refresh(mCanvas);
        if (callBack != null) {
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putBoolean("onDraw", true);
            msg.setData(bundle);
            callBack.sendMessage(msg);
        }
        canvas.drawBitmap(mBufferBitmap, 0, 0, null);

        // Guide lines and rulers go onto the screen canvas, not the buffer, so the buffered image
        // holds only the border and elements.
        if (ACTION == 1 || ACTION == 2) {
            showElementBaseLine(canvas, currentElement);
            drawRuleX(canvas);
            drawRuleY(canvas);
        }
    }

    /**
     * Draws elements in list order, so later ones paint over earlier ones; a null lb or element
     * list draws nothing.
     */
    public void refresh(Canvas canvas) {
        if (lb != null && lb.Elements != null) {
            for (BaseElement element : lb.Elements) {
                element.draw(canvas);
            }
        }

    }

    /**
     * 元素排序
     */
    public List<BaseElement> elementPositionSort(List<BaseElement> Elements, int align, float maxWidthPixel, float maxHeightPixel) {
        // Sorts the passed list in place by left (orientation 0) or by top (otherwise) and lays
        // the elements end to end along that axis. The cross-axis position is set to margin plus
        // padding. Align 0 packs them from the start, 1 centres the run, and any other value packs
        // them against the far end. A null or empty list is returned untouched.
        if (Elements != null && Elements.size() > 0) {
            if (orientation == 0) {
                // A sorting exception is only printed, and layout goes on with the list in
                // whatever order it then holds.
                try {
                    Collections.sort(Elements, new ElementHorizontalComparator());
                } catch (Exception e) {
                    System.out.println("e:" + e);
                }
                if (align == 0) {
                    for (int i = 0; i < Elements.size(); i++) {

                        Elements.get(i).top = lb.getMargins().top + getPaddings().top;
                        //第i个元素的left等于第i-1个元素的left加上其宽度
                        if (i == 0) {
                            Elements.get(i).left = lb.getMargins().left + getPaddings().left;
                        } else {
                            Elements.get(i).left = Elements.get(i - 1).left + Elements.get(i - 1).width;

                        }

                    }
                } else if (align == 1) {
                    // Centring example: maxWidthPixel 200, left and right margins 10, paddings 0,
                    // widths 30 and 50 (celemwidth 80). The first left is (200 - 20 - 80) / 2 + 10
                    // = 60 and the second is 60 + 30 = 90.
                    float celemwidth = 0;
                    for (BaseElement element : Elements) {
                        celemwidth += element.width;
                    }
                    for (int i = 0; i < Elements.size(); i++) {

                        Elements.get(i).top = lb.getMargins().top + getPaddings().top;
                        //第i个元素的left等于第i-1个元素的left加上其宽度
                        if (i == 0) {
                            Elements.get(i).left = (maxWidthPixel - lb.getMargins().left - lb.getMargins().right - getPaddings().left - getPaddings().right - celemwidth) / 2f + lb.getMargins().left + getPaddings().left;
                        } else {
                            Elements.get(i).left = Elements.get(i - 1).left + Elements.get(i - 1).width;

                        }

                    }
                } else {

                    // Right packing walks backwards: the last element ends at maxWidthPixel minus
                    // the right margin and padding, and each earlier one ends where the next
                    // begins.
                    for (int i = Elements.size() - 1; i >= 0; i--) {
                        Elements.get(i).top = lb.getMargins().top + getPaddings().top;
                        //第i个元素的left等于第i+1个元素的left减去自身宽度
                        if (i == Elements.size() - 1) {
                            Elements.get(i).left = maxWidthPixel - lb.getMargins().right - Elements.get(i).width - getPaddings().right;
                        } else {
                            Elements.get(i).left = Elements.get(i + 1).left - Elements.get(i).width;

                        }

                    }

                }
            } else {


                // The vertical branch sorts a copy and then refills the caller's list, so that
                // list must support clear and addAll.
                List list = Arrays.asList(Elements.toArray());
                Collections.sort(list, new ElementVerticalComparator());
                Elements.clear();
                Elements.addAll(list);

                if (align == 0) {
                    for (int i = 0; i < Elements.size(); i++) {
                        // In this branch left uses the bottom padding, the start of the column
                        // uses the left padding and its far end the right padding.
                        Elements.get(i).left = lb.getMargins().left + getPaddings().bottom;
                        //第i个元素的top等于第i-1个元素的top加上其高度
                        if (i == 0) {

                            Elements.get(i).top = lb.getMargins().top + getPaddings().left;

                        } else {
                            Elements.get(i).top = Elements.get(i - 1).top + Elements.get(i - 1).height;
                        }

                    }
                } else if (align == 1) {
                    float celemwidth = 0;
                    for (BaseElement element : Elements) {
                        celemwidth += element.height;
                    }
                    for (int i = 0; i < Elements.size(); i++) {
                        Elements.get(i).left = lb.getMargins().left + getPaddings().bottom;
                        //第i个元素的top等于第i-1个元素的top加上其高度
                        if (i == 0) {

                            Elements.get(i).top = (maxHeightPixel - lb.getMargins().top - lb.getMargins().bottom - getPaddings().left - getPaddings().right - celemwidth) / 2f + lb.getMargins().top + getPaddings().left;
                        } else {
                            Elements.get(i).top = Elements.get(i - 1).top + Elements.get(i - 1).height;

                        }

                    }
                } else {
                    for (int i = Elements.size() - 1; i >= 0; i--) {
                        Elements.get(i).left = lb.getMargins().left + getPaddings().bottom;
                        //第i个元素的top等于第i+1个元素的top减去自身高度
                        if (i == Elements.size() - 1) {
                            Elements.get(i).top = maxHeightPixel - lb.getMargins().bottom - Elements.get(i).height - getPaddings().right;
                        } else {
                            Elements.get(i).top = Elements.get(i + 1).top - Elements.get(i).height;

                        }

                    }

                }
            }
        }

        return Elements;
    }

    public void setscale(float s) {
        scale = s;
    }

    /**
     * Sizes of 0 or below become 1 so createBitmap always gets a positive size. The old buffer is
     * recycled only after a new RGB_565 bitmap was created. If allocation fails, the old buffer
     * stays bound to mCanvas.
     */
    public void setcanvas(int w, int h) {
        setWillNotDraw(false);
        if (w <= 0) {
            w = 1;
        }
        if (h <= 0) {
            h = 1;
        }
        this.w = w;
        this.h = h;
        Bitmap bitmap = createBitmap(w, h);
        if (bitmap != null) {
            if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                mBufferBitmap.recycle();
                mBufferBitmap = null;
            }
            mBufferBitmap = bitmap;
        }
        if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
            mCanvas.setBitmap(mBufferBitmap);
        }

    }

    /**
     * Returns null instead of throwing when the bitmap does not fit in memory; RGB_565 has no
     * alpha channel, so the buffer cannot hold transparent pixels.
     */
    private Bitmap createBitmap(int w, int h) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 按left从左到右排序 横向排版
     */
    public class ElementHorizontalComparator implements Comparator<BaseElement> {
        @Override
        public int compare(BaseElement element, BaseElement t1) {
            // Equal lefts compare as 0, so the stable Collections.sort keeps such elements in
            // their existing order.
            if (element.left > t1.left) {
                return 1;
            }
            if (element.left == t1.left) {
                return 0;
            }
            return -1;
        }

    }

    public class ElementVerticalComparator implements Comparator<BaseElement> {

        @Override
        public int compare(BaseElement o1, BaseElement o2) {
            if (o1.top > o2.top) {
                return 1;
            }
            if (o1.top == o2.top) {
                return 0;
            }
            return -1;
        }

    }

    /**
     * Draws four dashed lines across the whole view through the element's edges; nothing is drawn
     * for a null or unselected element.
     */
    private void showElementBaseLine(Canvas canvas, BaseElement element) {
        if (element != null && element.isselected) {
            canvas.drawLine(element.left, 0, element.left, getHeight(), mPaint);
            canvas.drawLine(element.left + element.width, 0, element.left + element.width, getHeight(), mPaint);
            canvas.drawLine(0, element.top, getWidth(), element.top, mPaint);
            canvas.drawLine(0, element.top + element.height, getWidth(), element.top + element.height, mPaint);
        }

    }

    public interface MotionEventCallback {
        void onEventCallback(boolean ontouch);
    }
}
