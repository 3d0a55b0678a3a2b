/*
 * A FrameLayout that draws a label background and holds the label's elements in lb.Elements, with
 * hit-testing, selection, deletion and alignment over them. Touch coordinates go to getSelected or
 * getScale to find an element, whose isselected flag then drives sendNoitcs, deleteSelected and
 * alignViews. Selection state lives on each element's isselected, iszoom and backselected flags,
 * so these methods work by scanning and rewriting those flags. sendNoitcs reports the selected
 * element's entityId to the callBack handler. When nothing is selected, it sends an empty ID,
 * clears every flag and empties the activity's attribute panel. alignViews moves elements using
 * the canvas size w and h.
 */
package com.nornenix.app.view.stv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.widget.FrameLayout;

import com.nornenix.app.R;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseDrag extends FrameLayout {
    private OnUnSelected onUnSelected;//标签选中关闭回调
    public BaseElement currentElement;//当前选中元素，空则无
    /**
     * The label whose element list every method here reads and rewrites; it starts empty with a
     * 100 by 100 size until callers replace or fill it.
     */
    public Label lb;
    /**
     * When set, onDraw stretches this bitmap (or half of it for mirrored labels) over the canvas
     * instead of the plain white rounded rectangle.
     */
    public Bitmap currentLabelImage = null;
    public String excelFileName;
    /**
     * Receives the selection message built by sendNoitcs; if null, no notification is sent and no
     * clearing happens there.
     */
    public Handler callBack;
    protected NewActivity _context;
    protected int ACTION = 0;
    int w;// canvas 实际宽
    int h;// canvas 实际高
    float tempWidth;// 新建模板宽
    float tempHeight;// 新建模板高

    protected PointF point = new PointF();

    public BaseDrag(NewActivity context, int width, int height, float tempWidth, float tempHeight) {
        super(context);
        this.lb = new Label("", 100, 100);

        // FrameLayout skips onDraw by default, so without this the background and label image
        // would never be painted.
        this.setWillNotDraw(false);

        // Sizes below 1 are raised to 1 so the canvas rectangle used by onDraw and the alignment
        // bounds are never empty or negative.
        if (width < 1) width = 1;
        if (height < 1) height = 1;
        this._context = context;
        this.w = width;
        this.h = height;
        this.tempWidth = tempWidth;
        this.tempHeight = tempHeight;
        LogUtils.i("模板尺寸2", "w=" + this.w + "h=" + this.h);
    }

    /**
     * 发送元素选中通知
     */
    public void sendNoitcs(BaseElement element) {
        // The message carries a single "ID" string: the element's entityId when it is selected,
        // otherwise an empty string meaning no selection.
        if (callBack != null) {
            Message message = new Message();
            Bundle b = new Bundle();
            if (element != null && element.isselected) {
                b.putString("ID", element.entityId);
            } else {
                b.putString("ID", "");
                // A null or unselected element also clears every element's selection and zoom
                // flags and fires the OnUnSelected listener before the message is sent.
                setUnSelected();
                if (_context instanceof NewActivity) {
                    _context._viewAttributes.clearElement();
                }
            }
            message.setData(b);
            // The message is queued with a 1 ms delay, so the handler runs on a later loop pass
            // rather than inside this call.
            callBack.sendMessageDelayed(message, 1);
        }
    }

    /**
     * 是否被选中
     */
    protected BaseElement getSelected(float x, float y) {
        BaseElement result = null;
        List<BaseElement> baseElementList = new ArrayList<>();
        // Scans from the end of the list and keeps every element whose bounding box contains the
        // point, edges included.
        for (int i = lb.Elements.size() - 1; i >= 0; i--) {
            BaseElement item = lb.Elements.get(i);
            if ((item).left <= x && (((item).left + (item).width) >= x) && (item).top <= y && (((item).top + (item).height) >= y)) {
                baseElementList.add(item);
            }
        }
        // Among the hits, the smallest area wins, so a small element lying on top of a larger one
        // can still be picked. For example, hits of 100x50 (5000) and 20x20 (400) choose the
        // 20x20. On equal areas the first hit is kept, which is the one later in lb.Elements.
        if (baseElementList.size() > 0) {
            result = baseElementList.get(0);
            for (int i = 0; i < baseElementList.size(); i++) {
//选中面积最少别选中
                if (result.width * result.height > baseElementList.get(i).width * baseElementList.get(i).height) {
                    result = baseElementList.get(i);
                }
            }
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Promotes every element marked backselected to selected and returns the last such element in
     * list order, or null. All backselected marks are then cleared, while other elements keep
     * whatever isselected value they had.
     */
    protected BaseElement setselectede() {
        BaseElement result = null;
        for (BaseElement item : lb.Elements) {
            if (item.backselected) {
                item.isselected = true;
                result = item;
            }
        }
        for (BaseElement item : lb.Elements) {
            item.backselected = false;
        }
        return result;

    }


    /**
     * 是否选中缩放三角
     */
    protected BaseElement getScale(float x, float y) {
        //逆向查找  与getselect一致
        BaseElement result = null;
        // Same reverse order as getSelected: the first element, counting from the end of the list,
        // whose isScale returns non-null is returned.
        for (int i = lb.Elements.size() - 1; i >= 0; i--) {
            BaseElement item = lb.Elements.get(i);
            result = (item).isScale(x, y);
            if (result != null) {
                break;
            }
        }
        return result;
    }

    /**
     * 设置元素参数为未选中状态
     */
    public void setUnSelected() {
        // Also clears iszoom, so no element keeps a zoom state after deselection; the listener
        // runs only after all flags are cleared.
        for (BaseElement baseElement : lb.Elements) {
            baseElement.isselected = false;
            baseElement.iszoom = false;
        }
        if (onUnSelected != null) {
            onUnSelected.onUnSelected();
        }

    }

    /**设置标签选中回调**/
    public void setOnUnSelected(OnUnSelected onUnSelected) {
        this.onUnSelected = onUnSelected;
    }

    /**
     * 此方法用于删除方法
     */
    public BaseElement deleteSelected() {
        BaseElement result = null;
        // Builds the surviving list from elements that are unselected or locked (isLock == 1), so
        // locked elements are never removed even when selected.
        List<BaseElement> baseElementList = new CopyOnWriteArrayList<>();
        for (BaseElement item : lb.Elements) {
            if (!item.isselected || item.isLock == 1) {
                baseElementList.add(item);
            }
        }
        // The first survivor is marked selected and returned so something stays selected after
        // deletion; null is returned when every element was deleted.
        if (baseElementList.size() > 0) {
            baseElementList.get(0).isselected = true;
            result = baseElementList.get(0);
        }
        // The label's list is replaced by this new CopyOnWriteArrayList rather than edited in
        // place.
        lb.Elements = baseElementList;

        return result;
    }


    /**获取当前选中元素数量**/
    public int getSelectedElementSize() {
        // Counts selected elements, locked ones included, and returns 0 when the label or its list
        // is null.
        int selectedElementSize = 0;
        if (lb != null && lb.Elements != null) {
            for (BaseElement element : lb.Elements) {
                if (element.isselected) {
                    ++selectedElementSize;
                }
            }
        }
        return selectedElementSize;
    }


    /**
     * alignType 0 to 5 align centers or edges, 6 and 7 space elements evenly; any other value does
     * nothing. Locked elements are never moved. Cases 0 to 5 use the selected count including
     * locked elements, so with two selections of which one is locked, nothing moves. A lone
     * selection is aligned to the canvas instead, with an 8-pixel margin for the edge cases.
     */
    public void alignViews(int alignType) {
        BaseElement smallestElement = null;
        switch (alignType) {
            case 0://居中
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> baseElementList = new ArrayList<>();
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            // The reference is the widest unlocked selected element. Each
                            // element's horizontal center is set to its center; for example, a
                            // reference at left 10 with width 100 puts a 40-wide element at left
                            // 40.
                            if (smallestElement == null || smallestElement.width < element.width) {
                                smallestElement = element;
                            }
                            baseElementList.add(element);
                        }
                    }

                    if (baseElementList.size() >= 2 && smallestElement != null) {
                        for (BaseElement element : baseElementList) {
                            element.left = smallestElement.left + smallestElement.width / 2 - element.width / 2;
                        }
                    }
                } else {
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            // A single element is centered horizontally on the canvas width w.
                            element.left = (w - element.width) / 2;
                        }
                    }
                }
                break;
            case 1://左对齐
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> baseElementList = new ArrayList<>();
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            // The reference is the element with the smallest left, so all selected
                            // unlocked elements share the leftmost edge.
                            if (smallestElement == null || smallestElement.left > element.left) {
                                smallestElement = element;
                            }
                            baseElementList.add(element);
                        }
                    }

                    if (baseElementList.size() >= 2 && smallestElement != null) {
                        for (BaseElement element : baseElementList) {
                            element.left = smallestElement.left;
                        }
                    }
                } else {
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            element.left = 8;
                        }
                    }
                }
                break;
            case 2://右对齐
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> baseElementList = new ArrayList<>();
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            // The reference is the element whose right edge (left + width) is
                            // largest; each element's left is shifted so its right edge matches.
                            if (smallestElement == null || smallestElement.left + smallestElement.width < element.left + element.width) {
                                smallestElement = element;
                            }
                            baseElementList.add(element);
                        }
                    }

                    if (baseElementList.size() >= 2 && smallestElement != null) {
                        for (BaseElement element : baseElementList) {
                            element.left = smallestElement.left + smallestElement.width - element.width;
                        }
                    }
                } else {
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            // A single element's right edge is placed 8 pixels inside the canvas
                            // width.
                            element.left = w - element.width - 8;
                        }
                    }
                }
                break;
            case 3://垂直居中
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> baseElementList = new ArrayList<>();
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            // Same as case 0 on the vertical axis: the tallest element's vertical
                            // center is used as the reference.
                            if (smallestElement == null || smallestElement.height < element.height) {
                                smallestElement = element;
                            }
                            baseElementList.add(element);
                        }
                    }

                    if (baseElementList.size() >= 2 && smallestElement != null) {
                        for (BaseElement element : baseElementList) {
                            element.top = smallestElement.top + smallestElement.height / 2 - element.height / 2;
                        }
                    }
                } else {
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            element.top = (h - element.height) / 2;
                        }
                    }
                }
                break;
            case 4://顶部对齐
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> baseElementList = new ArrayList<>();
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            // The topmost element's top is copied to all selected unlocked
                            // elements; a single element goes to top 8.
                            if (smallestElement == null || smallestElement.top > element.top) {
                                smallestElement = element;
                            }
                            baseElementList.add(element);
                        }
                    }

                    if (baseElementList.size() >= 2 && smallestElement != null) {
                        for (BaseElement element : baseElementList) {
                            element.top = smallestElement.top;
                        }
                    }
                } else {
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            element.top = 8;
                        }
                    }
                }
                break;
            case 5://底部对齐
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> baseElementList = new ArrayList<>();
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            // The element with the lowest bottom edge is the reference; a single
                            // element's bottom is placed 8 pixels above h.
                            if (smallestElement == null || smallestElement.top + smallestElement.height < element.top + element.height) {
                                smallestElement = element;
                            }
                            baseElementList.add(element);
                        }
                    }

                    if (baseElementList.size() >= 2 && smallestElement != null) {
                        for (BaseElement element : baseElementList) {
                            element.top = smallestElement.top + smallestElement.height - element.height;
                        }
                    }
                } else {
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected && element.isLock != 1) {
                            element.top = h - element.height - 8;
                        }
                    }
                }
                break;
            case 6://水平间距相等
                List<BaseElement> elementList = new ArrayList<>();
                for (BaseElement element : lb.Elements) {
                    if (element.isselected && element.isLock != 1) {
                        elementList.add(element);
                    }
                }

                // Even spacing needs at least three unlocked selected elements; with fewer, the
                // method returns without changes.
                if (elementList.size() < 3) {
                    return;
                }

                float elementsWidth = 0;
                for (BaseElement element : elementList) {
                    elementsWidth = elementsWidth + element.width;
                }

                // Exchange sort by left edge, so index 0 is the leftmost element and the last
                // index is the rightmost.
                for (int i = 0; i < elementList.size() - 1; ++i) {
                    for (int j = i + 1; j < elementList.size(); ++j) {
                        if (elementList.get(i).left > elementList.get(j).left) {
                            BaseElement temp = elementList.get(i);
                            elementList.set(i, elementList.get(j));
                            elementList.set(j, temp);
                        }
                    }
                }

                BaseElement tempLeftElement = elementList.get(0);
                BaseElement tempRightElement = elementList.get(elementList.size() - 1);

                // After dropping the rightmost width, the sum is the width that must fit between
                // the leftmost's left and the rightmost's left. What is left of that span is the
                // total gap, split into size - 1 equal gaps.
                elementsWidth = elementsWidth - tempRightElement.width;
                float tempEqualsWidth = tempRightElement.left - tempLeftElement.left - elementsWidth;//间距总宽度
                if (tempEqualsWidth > 0) {
                    float averageMargin = tempEqualsWidth / (elementList.size() - 1);//平均间距
                    // Each element from index 1 is placed after the leftmost's right edge plus,
                    // for each earlier element, its width and one gap, so the leftmost and
                    // rightmost stay where they are. For example, lefts 0, 30, 100 with widths 20
                    // give a total gap of 100 - 40 = 60 and an average gap of 30. The middle
                    // element then goes to 50 and the rightmost stays at 100.
                    for (int i = 1; i < elementList.size(); ++i) {
                        BaseElement element = elementList.get(i);
                        float marginLeft = 0;
                        for (int j = 0; j < i; ++j) {
                            marginLeft = marginLeft + (j == 0 ? elementList.get(0).left + elementList.get(0).width : elementList.get(j).width) + averageMargin;
                        }
                        element.left = marginLeft;
                    }

                } else {
                    // A zero or negative total gap means the elements already overlap across the
                    // span, so nothing moves and a toast is shown.
                    ToastUtils.show(_context, _context.getString(R.string.element_width_and_greater_than_label_width));
                }


                break;
            case 7://竖直间距相等
                List<BaseElement> verticalElementList = new ArrayList<>();
                for (BaseElement element : lb.Elements) {
                    if (element.isselected && element.isLock != 1) {
                        verticalElementList.add(element);
                    }
                }

                // Vertical counterpart of case 6: it needs three or more unlocked selected
                // elements, sorts them by top and keeps the topmost and bottommost fixed.
                if (verticalElementList.size() < 3) {
                    return;
                }

                float verticalElementsHeight = 0;
                for (BaseElement element : verticalElementList) {
                    verticalElementsHeight = verticalElementsHeight + element.height;
                }

                for (int i = 0; i < verticalElementList.size() - 1; ++i) {
                    for (int j = i + 1; j < verticalElementList.size(); ++j) {
                        if (verticalElementList.get(i).top > verticalElementList.get(j).top) {
                            BaseElement temp = verticalElementList.get(i);
                            verticalElementList.set(i, verticalElementList.get(j));
                            verticalElementList.set(j, temp);
                        }
                    }
                }

                BaseElement temptopElement = verticalElementList.get(0);
                BaseElement temptopRightElement = verticalElementList.get(verticalElementList.size() - 1);

                verticalElementsHeight = verticalElementsHeight - temptopRightElement.height;
                // For example, tops 0, 30, 100 with heights 20 give a total gap of 60 and an
                // average of 30, so the middle element moves to top 50.
                float tempEqualsHeight = temptopRightElement.top - temptopElement.top - verticalElementsHeight;//间距总高度
                if (tempEqualsHeight > 0) {
                    float averageMargin = tempEqualsHeight / (verticalElementList.size() - 1);//平均间距
                    for (int i = 1; i < verticalElementList.size(); ++i) {
                        BaseElement element = verticalElementList.get(i);
                        float marginTop = 0;
                        for (int j = 0; j < i; ++j) {
                            marginTop = marginTop + (j == 0 ? verticalElementList.get(0).top + verticalElementList.get(0).height : verticalElementList.get(j).height) + averageMargin;
                        }
                        element.top = marginTop;
                    }

                } else {
                    ToastUtils.show(_context, _context.getString(R.string.element_height_and_greater_than_gap_height));
                }


                break;
        }
    }

    //标签底色绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole view is filled light grey first, so any area outside the label rectangle stays
        // grey.
        canvas.drawColor(Color.parseColor("#ffefefef"));//划布
        if (currentLabelImage != null) {
            int width = currentLabelImage.getWidth();
            int height = currentLabelImage.getHeight();

            // 镜像标签只绘制图片的一半
            if (lb.mirrorLabelType == 1) {
                height = height / 2;
            } else if (lb.mirrorLabelType == 2) {
                width = width / 2;
            }

            Rect src = new Rect(0, 0, width, height);
            RectF dst = new RectF(0, 0, w, h);
            canvas.drawBitmap(currentLabelImage, src, dst, null);
        } else {
            //标签矩形
            TextPaint srcpaint = new TextPaint();
            srcpaint.setAntiAlias(true);
            srcpaint.setColor(Color.WHITE);
            srcpaint.setStyle(Paint.Style.FILL);
            RectF rect = new RectF(0, 0, w, h);
            // Without a label image, a white rectangle of the canvas size with 20-pixel corner
            // radii marks the label area.
            canvas.drawRoundRect(rect, 20, 20, srcpaint);
        }
    }

    /**
     * 标签取消选中回调
     **/
    public interface OnUnSelected {
        /**
         * Called by setUnSelected after every element's selection and zoom flags have been
         * cleared.
         */
        void onUnSelected();
    }
}
