/*
 * Interactive label canvas that turns touch input into selecting, dragging, resizing and
 * double-tap editing of the label's elements, and draws them with dashed guides. onTouchEvent
 * routes each gesture through actionDown, actionMove and actionUp. These share the ACTION state (0
 * idle, 1 drag, 2 resize, 4 double-tap edit), the last touch point and currentElement. actionMove
 * hands the geometry to Move, which keeps elements inside an 8-pixel margin, and actionUp adds an
 * undo snapshot when the finger travelled far enough and passes the result to sendNoitcs. onDraw
 * draws the optional inset border, then refresh paints every element, its mirrored copy and
 * selection guides.
 */
package com.nornenix.app.view.stv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ConvertUtils;
import com.nornenix.app.R;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.uitls.BigDecimalUtils;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.DrawtableUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Element;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.sdk.utils.LogUtils;

import java.util.Date;
import java.util.List;

public class DragView extends BaseDrag {
    /**
     * Stored by setscale only; drawing and arrow moves in this class read lb.scale instead.
     */
    public float scale = 0;

    /**
     * Border insets read from lb in setcanvas; they stay 0 until then, so onDraw skips the border
     * until setcanvas has run even though the constructor receives the same values.
     */
    private float sideLineDistanceAboutx;

    private float sideLineDistanceAbouty;

    public DragView(NewActivity context, int w, int h, float sideLineDistanceAboutx, float sideLineDistanceAbouty) {
        super(context, w, h, sideLineDistanceAboutx, sideLineDistanceAbouty);
        // mPaint already exists here because field initializers run before the constructor body;
        // the dashed 5-on/5-off stroke is shared by the inset border and the selection guide
        // lines.
        mPaint.setColor(getResources().getColor(R.color.black2));
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    /**
     * 刷新图像
     */
    public void refreshImage() {
        // Only logs; actionUp calls it as the last step of every gesture.
        LogUtils.i("d", "refreshImage");
    }

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 辅助线画笔

    // 记录按下坐标
    int x = 0;
    int y = 0;
    /**
     * Time of the previous press that hit an element, compared with the next such press to detect
     * a double tap; 0 means none recorded yet.
     */
    long lstDownTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A second finger going down is refused and the parent may intercept again, so only
        // single-finger events reach onTouchEvent.
        if(event.getActionMasked() != MotionEvent.ACTION_POINTER_DOWN){
            return super.dispatchTouchEvent(event);
        }
        requestDisallowInterceptTouchEvent(false);
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A locked label ignores all editing gestures but still reports a null element to
        // sendNoitcs and consumes the event.
        if (lb.isLock == 1) {
            sendNoitcs(null);
            return true;
        }
        // getAction is unmasked, so pointer-index actions fall to default and are consumed without
        // effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                actionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                actionUp(event);
                break;
            default:
                break;
        }

        return true;
    }
    /**
     * 按下事件：检测点击元素、缩放手柄或空白处
     */
    void actionDown(MotionEvent event) {
        x = (int) event.getX();//保存点击的坐标用于后面判断是否有移动
        y = (int) event.getY();
        // point is the reference for incremental deltas in actionMove and Move, while x and y keep
        // the press origin for the travel check in actionUp.
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        BaseElement element = null;
        // A hit on a resize handle wins over a hit on an element body and puts the gesture into
        // resize mode.
        element = getScale(point.x, point.y);
        if (element != null) {  //判断是否点击到元素的缩放控件
            if (lb.isMunSelect == 0)  //如果只能选择一个元素
                setUnSelected();  //将原来选中的元素改为未选中
            element.isselected = true;
            element.iszoom = true;
            ACTION = 2;
        } else {
            element = getSelected(point.x, point.y);
            if (element != null)
                element.selecting();
            if (lb.isMunSelect == 0) {
                // In single-select mode every selection is cleared, except when pressing again on
                // the current table element that has its own multi-select on, so its cell
                // selection survives.
                if (element != null && element.type == 5 && element == currentElement && ((TableElement) element).isMunSelect == 1){
                }else {
                    for (BaseElement e : lb.Elements) {
                        e.isselected = false;
                        e.iszoom = false;
                    }
                }
            }
            if (element != null) {
                long curClickTime = new Date().getTime();
                // Double-tap example: a press at 1000 ms stores 1000; a press at 1400 ms on the
                // same entityId gives 400 <= 500 and sets ACTION 4, and either way the stamp moves
                // to 1400.
                if (lstDownTime <= 0) {
                    lstDownTime = curClickTime;
                } else {
                    if (curClickTime - lstDownTime <= 500) {
                        //当前两次点击的时间小于等于500毫秒时，认为是双击操作
                        if (currentElement != null && currentElement.entityId.equals(element.entityId)) {
                            ACTION = 4;
                        }
                    }
                    lstDownTime = new Date().getTime();  //记录这次点击的时间
                }

                // ACTION 4 is kept until actionUp resets it, which also makes actionMove ignore
                // the rest of this gesture.
                if (ACTION != 4) {
                    ACTION = 1;  //标记拖动状态
                }
            }
        }
        // Becomes null on a press on empty canvas, which actionUp then reports to sendNoitcs.
        currentElement = element;
        // 如果拖控件区域，请求View不要被父级ViewGroup拦截事件
        if (currentElement != null) {
            requestDisallowInterceptTouchEvent(true);
        }

        if (ACTION == 4 && currentElement != null) {
            // The switch acts on types 1, 2, 3 and 5: the first three click the matching attribute
            // panel's text field, type 5 passes the press point to DrawtableUtil.tablecall. The 10
            // ms post runs after this touch handling, so currentElement is checked again.
            if (currentElement.type <= 3 || currentElement.type == 5) {
                currentElement.isselected = true;
                 new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentElement == null) {
                            return;
                        }
                        if (_context instanceof NewActivity) {
                            switch (currentElement.type) {
                                case 1: {
                                    _context._viewAttributes.textAttributes.textContent.callOnClick();
                                    break;
                                }
                                case 2: {
                                    _context._viewAttributes.b1DAttr.textContent.callOnClick();
                                    break;
                                }
                                case 3: {
                                    _context._viewAttributes.qrCodeAttr.textContent.callOnClick();
                                    break;
                                }
                                case 5: {
                                    DrawtableUtil.tablecall((TableElement) currentElement, point.x, point.y, _context);
                                    break;
                                }
                            }
                        }
                    }
                }, 10);
            }
        }
        invalidate();
    }

    /**
     * 添加操作记录（撤销栈）
     */
    public void addRecord() {
        // Any new edit drops redo history. Removal comes before adding and only when more than 20
        // are held, so the list tops out at 21 snapshots. If cloning fails, redo is already
        // cleared but nothing is added.
        DrawArea.redoList.clear();
        if (DrawArea.revokeList.size() > 20) {
            DrawArea.revokeList.remove(0);
        }
        try {
            LogUtils.i("TAGS", "添加记录");
            DrawArea.revokeList.add(DrawArea.dragView.lb.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 抬起事件：处理拖动/缩放结束，刷新预览
     */
    void actionUp(MotionEvent event) {
        if (ACTION == 1) {  //拖动
            if (currentElement != null) {

                // Ends a drag or tap at the last move point.
                currentElement.selecting(point.x, point.y);

                if (currentElement.type == 5 && ((TableElement) currentElement).selecting) {

                } else {
                    // A table in cell-selecting state keeps its selection; otherwise a dragged
                    // element stays selected while a plain tap toggles it.
                    currentElement.isselected = (currentElement.ismoving) ? true : !currentElement.isselected;
                }

            }
        }
        if (currentElement != null)
            currentElement.ismoving = false;

        // Reports only a press on empty canvas or an element left selected; a tap that deselected
        // it is not reported here.
        if (currentElement == null || (currentElement != null && currentElement.isselected)) {
            sendNoitcs(currentElement);
        }

        ACTION = 0;  //标记未拖动状态
        int munSelect = lb.isMunSelect;
        // isMunSelect is forced to 0 around the history check and restored afterwards.
        lb.isMunSelect = 0;

        //是否进行过点击操作()
        if (currentElement != null && currentElement.isselected && ACTION == 0) {

            // Travel is Manhattan distance from the press: down at (100,100), up at (103,104)
            // gives 3+4 = 7 > 5, so one snapshot covers the whole drag.
            int balance = (int) (Math.abs(x - event.getX()) + Math.abs(y - event.getY()));
            if (balance > 5)  //移动距离大于5进行一次添加记录操作
                addRecord();
        }

        lb.isMunSelect = munSelect;
        List<BaseElement> Elements = lb.Elements;
        for (BaseElement e : Elements) {
            // Unselected tables lose their cell selection string and are re-initialised.
            if (e.type == 5) {
                if (!e.isselected) {
                    ((TableElement) e).callarray = "";
                    e.init();
                }
            }
        }
        // The mirror toolbar button follows the mirror flag of the element just handled, and is
        // cleared when nothing is selected.
        if (currentElement != null && currentElement.isselected && currentElement.isMirror) {
            _context.getBinding().btnMirror.setSelected(true);
        } else {
            _context.getBinding().btnMirror.setSelected(false);
        }
        sendNoitcs(currentElement);
        invalidate();
        refreshImage();
    }

    public void selected() {
        // Passes whatever setselectede returns to sendNoitcs.
        sendNoitcs(setselectede());
    }

    /**
     * 移动事件：处理选中元素的拖动或缩放
     */
    void actionMove(MotionEvent event) {
        // A double tap is opening an editor, so movement is ignored.
        if (ACTION == 4) {
            return;
        }
        int moveX = (int) event.getX();
        int moveY = (int) event.getY();

        // Jitter filter: with point (50,50), a move to (51,49) stays inside the 1-pixel box and is
        // ignored, while (52,50) goes through.
        if (point.x - 1 <= moveX && point.x + 1 >= moveX && point.y - 1 <= moveY && point.y + 1 >= moveY) {
            return;
        }
        // A move that starts idle becomes a drag, so with nothing hit it still moves whatever is
        // selected; resize mode stays as is.
        ACTION = (ACTION == 0) ? 1 : ACTION;

        if (!(currentElement == null))
            currentElement.selecting(false);

        if (ACTION == 1 && currentElement != null) {
            currentElement.isselected = true;
            currentElement.ismoving = true;
        }

        int ismun = lb.isMunSelect;
        lb.isMunSelect = 0;

        // Deltas are against the previous event point and Move stores the new point, so each call
        // applies only the step since the last move.
        this.Move(moveX - point.x, moveY - point.y, new PointF(moveX, moveY));

        lb.isMunSelect = ismun;
        invalidate();
    }

    /**
     * 执行元素移动或缩放，处理边界
     */
    boolean Move(float x, float y, PointF p) {
        // Here x and y are pixel deltas and hide the press-origin fields.
        List<BaseElement> Elements = lb.Elements;
        if (ACTION == 1) {
            // First pass: if any selected, unlocked element is within 8 px of an edge, the whole
            // group stops moving toward that edge, which keeps the elements' relative positions.
            boolean canMoveLeft = true, canMoveRight = true, canMoveTop = true, canMoveBottom = true;

            for (BaseElement element : Elements) {
                if (!element.isselected)
                    continue;
                if (element.isLock == 1) {
                    // Locked elements are skipped; the toast is gated by
                    // CheckDoubleClick.DClick(3000).
                    if (!CheckDoubleClick.DClick(3000)) {
                        ToastUtils.show(_context, _context.getString(R.string.element_is_locked));
                    }
                    continue;
                }
                //判断选中元素是否到达边界

                if (element.left <= 8) {
                    canMoveLeft = false;
                }
                if (element.left + element.width + 8 >= getWidth()) {
                    canMoveRight = false;
                }
                if (element.top <= 8) {
                    canMoveTop = false;
                }
                if (element.top + element.height + 8 >= getHeight()) {
                    canMoveBottom = false;
                }
            }

            for (BaseElement element : Elements) {
                if (!element.isselected)
                    continue;
                if (element.isLock == 1) {
                    if (!CheckDoubleClick.DClick(3000)) {
                        ToastUtils.show(_context, _context.getString(R.string.element_is_locked));
                    }
                    continue;
                }
                // 水平移动处理

                if (x <= 0) {
                    if (element.width >= getWidth()) {//元素宽度大于画布宽
                        element.left += x;
                    } else {//元素宽度小于画布宽
                        if (canMoveLeft) {
                            if (element.left > 8) {
                                element.left += x;
                            } else {
                                element.left = 8;
                            }
                        }
                    }
                } else {
                    if (element.width >= getWidth()) {
                        element.left += x;
                    } else {
                        if (canMoveRight) {
                            if (element.left + element.width + 8 < getWidth()) {
                                element.left += x;
                            } else {
                                element.left = getWidth() - element.width - 8;
                            }
                        }
                    }
                }

                // Vertical handling follows the same rules with top, height and getHeight.
                if (y <= 0) {
                    if (element.height >= getHeight()) {
                        element.top += y;
                    } else {
                        if (canMoveTop) {
                            if (element.top > 8) {
                                element.top += y;
                            } else {
                                element.top = 8;
                            }
                        }
                    }

                } else {
                    if (element.height >= getHeight()) {
                        element.top += y;
                    } else {
                        if (canMoveBottom) {
                            if (element.top + element.height + 8 < getHeight()) {
                                element.top += y;
                            } else {
                                element.top = getHeight() - element.height - 8;
                            }
                        }
                    }
                }
            }
        } else if (ACTION == 2) {
            // Resize mode hands the raw delta and canvas size to the zoom of each unlocked,
            // selected element.
            for (BaseElement element : Elements) {
                if (element.isLock != 1 && element.isselected)
                    element.zoom(x, y, getWidth(), getHeight());
            }
        }
        point = p;
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is inset 8 × side-line distance × lb.scale on each side; distance 1 and scale
        // 2 give 16 px. It is drawn only when both distances are positive.
        if (sideLineDistanceAboutx > 0 && sideLineDistanceAbouty > 0) {
            canvas.drawRoundRect(new RectF(8 * sideLineDistanceAboutx * lb.scale, 8 * sideLineDistanceAbouty * lb.scale,
                    w - 8 * sideLineDistanceAboutx * lb.scale, h - 8 * sideLineDistanceAbouty * lb.scale), 0, 0, mPaint);
        }

        refresh(canvas);
    }


    /**
     * 绘制所有元素，包括主元素和镜像元素
     */
    public void refresh(Canvas c) {
        if (lb != null) {
            List<BaseElement> list = lb.Elements;
            int count = list.size();
            int type;
            for (int i = 0; i < count; i++) {
                // Every entry is cast to Element, so a list entry of another BaseElement subclass
                // would throw here; each is marked shown and re-initialised before drawing.
                Element element = (Element) list.get(i);
                element.isShow = true;
                element.init();
                element.draw(c);

                /**
                 * 绘制镜像后的元素
                 */
                if (element.isMirror && lb.mirrorLabelType != 1 && lb.mirrorLabelType != 2) {
                    // No mirror copy for mirrorLabelType 1 or 2. The clone is reflected through
                    // the canvas centre: with w = 400, left 50 and width 100, the copy's left is
                    // 400-100-50 = 250; top is reflected the same way against h.
                    try {
                        Element mirrorElement = element.clone();
                        mirrorElement.isMirrorElement = true;
                        mirrorElement.isselected = element.isselected;
                        mirrorElement.left = w - element.width - element.left;
                        mirrorElement.top = h - element.height - element.top;
                        // For cable labels the tail adjusts the reflection: down shifts top by h /
                        // lb.Height × tailLengthDouble, right shifts left by w / lb.Width ×
                        // tailLengthDouble, while up and left reflect within w·(Height−tail)/Width
                        // or h·(Width−tail)/Height instead of the full canvas.
                        if (lb.isCableLabelInt == 1) {
                            if (lb.tailDirectionInt == 1) {
                                // 向下
                                mirrorElement.top = h - element.height - element.top + h / lb.Height * (float) lb.tailLengthDouble;
                            } else if (lb.tailDirectionInt == 2) {
                                // 向上
                                mirrorElement.top = w * (lb.Height - (float) lb.tailLengthDouble) / lb.Width - element.height - element.top;
                            } else if (lb.tailDirectionInt == 3) {
                                // 向右
                                mirrorElement.left = w - element.width - element.left + w / lb.Width * (float) lb.tailLengthDouble;
                            } else if (lb.tailDirectionInt == 4) {
                                //向左
                                mirrorElement.left = h * (lb.Width - (float) lb.tailLengthDouble) / lb.Height - element.width - element.left;
                            }
                        }
                        // Right-angle rotations turn by 180°; any other rate keeps the cloned
                        // value. Exceptions are printed and skip only this copy.
                        if (element.rate == 0) {
                            mirrorElement.rate = 180;
                        } else if (element.rate == 90) {
                            mirrorElement.rate = 270;
                        } else if (element.rate == 180) {
                            mirrorElement.rate = 0;
                        } else if (element.rate == 270) {
                            mirrorElement.rate = 90;
                        }
                        mirrorElement.setFontSize();
                        mirrorElement.init();
                        mirrorElement.draw(c);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                type = element.type;
                // Each selected element gets four dashed guide lines spanning the canvas, each 1
                // dp outside one edge.
                if (element.isselected) {
                    float v = ConvertUtils.dp2px(1);
                    c.drawLine(element.left - v, 0, element.left - v, getHeight(), mPaint);
                    c.drawLine(element.left + v + element.width, 0, element.left + v + element.width, getHeight(), mPaint);
                    c.drawLine(0, element.top - v, getWidth(), element.top - v, mPaint);
                    c.drawLine(0, element.top + v + element.height, getWidth(), element.top + v + element.height, mPaint);
                }
            }
        }
    }

    public void setscale(float scale) {
        this.scale = scale;
    }

    /**
     * 设置画布尺寸并计算边线距离
     */
    public void setcanvas(int w, int h) {
        // ViewGroups skip onDraw by default; this enables it so the border, elements and guides
        // are painted.
        this.setWillNotDraw(false);
        this.w = w;
        this.h = h;

        // Requires lb to be set; these values feed the border in onDraw.
        sideLineDistanceAboutx = lb.getSideLineDistance(true);
        sideLineDistanceAbouty = lb.getSideLineDistance(false);
    }

    private Bitmap createBitmap(int w, int h) {
        Bitmap bitmap = null;
        try {
            // Returns null instead of throwing when memory for the ARGB_8888 bitmap runs out.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

    public void moveViews(int arrow) {
        // Arrow codes: 0 left, 1 up, 2 right, 3 down; other values do nothing. The step is 0.1 × 8
        // × lb.scale, so scale 2.5 gives 2 px. Unlike Move there is no 8-px margin clamp and no
        // undo record; locked elements stay put.
        float multiple = BigDecimalUtils.mul(0.1f, 8f, lb.scale);
        switch (arrow) {
            case 0:
                for (BaseElement element : lb.Elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.left = BigDecimalUtils.sub(element.left, multiple);
                    }
                }//左
                break;
            case 1:
                for (BaseElement element : lb.Elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.top = BigDecimalUtils.sub(element.top, multiple);
                    }
                }//上
                break;
            case 2:
                for (BaseElement element : lb.Elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.left = BigDecimalUtils.add(element.left, multiple);
                    }
                }//右
                break;
            case 3:
                for (BaseElement element : lb.Elements) {
                    if (element.isselected && element.isLock != 1) {
                        element.top = BigDecimalUtils.add(element.top, multiple);
                    }
                }//下
                break;
        }

    }
}
