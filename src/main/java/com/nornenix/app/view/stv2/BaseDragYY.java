/*
 * Provides an editing surface for the label elements held in lb.Elements. It finds which element a
 * touch point hits, tracks selection through flags stored on each element, deletes selected
 * elements, and aligns or evenly spaces them. It also paints label background and edit-area
 * images. Apart from the super call, onDraw paints only into mBufferBitmap through mCanvas. There
 * it stretches nine-patch or plain images over the area inside OUTER_MARGIN and rotates them 90
 * degrees when orientation is not 0. Selection changes go out through the callBack Handler and the
 * OnUnSelected listener, and the static isTrue and CConst.ReplaceFlag gate image work that is
 * shared across instances.
 */
package com.nornenix.app.view.stv2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.widget.FrameLayout;

import com.nornenix.app.R;
import com.nornenix.app.base.CConst;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.NinePatchChunk;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.core2.ImageFrameYY;
import com.nornenix.app.view.stv2.core2.LineElementYY;
import com.nornenix.app.view.stv2.core2.TimeElementYY;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class BaseDragYY extends FrameLayout {

    /**
     * The constructor binds this canvas to mBufferBitmap, so every draw call onDraw makes through
     * it lands in that bitmap.
     */
    public Canvas mCanvas = new Canvas();

    /**
     * ARGB_8888 keeps an alpha channel, so the transparent CLEAR at the start of onDraw really
     * empties the previous frame.
     */
    public Bitmap mBufferBitmap;

    public float maxWidthPixel  = 0;
    public float maxHeightPixel = 0;

    /**
     * onDraw divides target sizes by this ratio to build intermediate nine-patch bitmaps and
     * multiplies by it when scaling them back, so it must not be zero. For example, a 600 px area
     * with ratio 2 is painted at 300 px and scaled back to 600.
     */
    public float scalingRatio = 1;     //缩放比率
    protected int ACTION = 0;
    public    BaseElement currentElement;

    /**
     * Static and initialised from PrintApplication, so every instance insets its white area,
     * images, rulers and getOuterMargins by the same pixel amount.
     */
    public static int OUTER_MARGIN = PrintApplication.getDip2px();//外边距

    //边线距离
    public static final float BORDER_DISTANCE = 0.2f;

    //元素间距
    public static final float ELEMENT_DISTANCE = 0.2f;


    public String excelFileName;

    /**
     * Pixel size of the buffer bitmap, also used as the bounds for single-element alignment and
     * for the inset rectangles in onDraw.
     */
    public int w;
    public int h;
    protected Activity _context;

    private Paint  linePaint;
    private Paint  textPaint;
    /**
     * Ruler maxima in ruler units; drawRuleX and drawRuleY swap which one they use when
     * orientation is neither 0 nor 180.
     */
    float tempWidth;
    float tempHeight;

    /**
     * Hit-testing, onDraw and getPaddings compare this with 0 to pick the unrotated or 90-degree
     * layout, while the rulers compare it with 0 and 180.
     */
    public int orientation;
    /**
     * White fill used only for the plain background rectangle drawn when neither a label image nor
     * an edit-area image is set.
     */
    private final TextPaint paint;

    /**
     * Called at the end of setUnSelected, after every element's isselected and iszoom flags have
     * been cleared.
     */
    public interface OnUnSelected {
        void onUnSelected();
    }

    private OnUnSelected onUnSelected;

    public BaseDragYY(Activity context, int w, int h, float tempWidth, float tempHeight, int orientation) {
        super(context);
        // A FrameLayout skips onDraw by default; turning this off lets onDraw run and refresh the
        // buffer.
        setWillNotDraw(false);
        _context = context;
        this.w = w;
        this.h = h;
        this.tempWidth = tempWidth;
        this.tempHeight = tempHeight;
        this.orientation = orientation;
        // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative size, so w
        // and h must be positive at construction.
        mBufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(mBufferBitmap);
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        initRulePaint();
    }

    public void setTempWidth(float tempWidth) {
        this.tempWidth = tempWidth;
    }

    public void setTempHeight(float tempHeight) {
        this.tempHeight = tempHeight;
    }

    /**
     * Both paints are grey with 1 dp strokes. textPaint also sets the 7 dp text size that
     * getTextRect measures, so changing it changes the ruler step choice.
     */
    private void initRulePaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(DpUtil.dip2px(_context, 1));
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(DpUtil.dip2px(_context, 7));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DpUtil.dip2px(_context, 1));
        linePaint.setColor(0xff999999);
    }

    /**
     * While this is null, sendNoitcs does nothing at all, not even clearing the selection.
     */
    public      Handler callBack;
    public  Label lb = new Label("", 100, 100);

    /**
     * Posts a Message whose Bundle key ID carries the element's entityId when it is selected. For
     * null or unselected input it carries an empty string, after setUnSelected has cleared all
     * flags. The 1 ms delay puts the message on the Handler's queue, so handling never happens
     * inside this call.
     */
    public void sendNoitcs(BaseElement be) {
        if (callBack != null) {
            Message     message = new Message();
            Bundle      data    = new Bundle();
            if (be == null) {
                data.putString("ID", "");
                setUnSelected();
            } else {
                if (be.isselected == true) {
                    data.putString("ID", be.entityId);
                } else {
                    data.putString("ID", "");
                    setUnSelected();
                }
            }
            message.setData(data);
            callBack.sendMessageDelayed(message, 1);
        }
    }

    /**
     * Gathers every element whose bounds contain the point, scanning from the end of lb.Elements,
     * and returns the one with the smallest width times height, or null when nothing is hit.
     * ImageFrameYY elements are never returned.
     */
    protected BaseElement getSelected(float x, float y) {
        List<BaseElement> templist = new ArrayList<BaseElement>();
        for (int i = lb.Elements.size() - 1; i >= 0; i--) {
            BaseElement elem = lb.Elements.get(i);
            if(elem instanceof ImageFrameYY) continue;
            RectF rectF = new RectF(elem.left, elem.top, elem.left + elem.width, elem.top + elem.height);
            //因为直线需要的判断区域特殊，所以做个处理
            if (elem instanceof LineElementYY) {
                // The 20 dp band is added on both sides across the line. It goes on top and bottom
                // when orientation is 0 and rate is 0 or 180, otherwise on left and right, so a
                // one-pixel line still gets a band about 40 dp wide to hit.
                float enlargeIndex = DpUtil.dip2px(getContext(), 20);
                if (orientation == 0 && (elem.rate == 0 || elem.rate == 180)) {
                    rectF.top -= enlargeIndex;
                    rectF.bottom += enlargeIndex;
                } else {
                    rectF.left -= enlargeIndex;
                    rectF.right += enlargeIndex;
                }
            }

            if (rectF.contains(x, y)) {
                templist.add(elem);
            }
        }
        BaseElement resultElem = null;
        if (templist.size() > 0) {
            // The comparison is strict, so ties keep the earliest hit, which is the element
            // nearest the end of lb.Elements. If two 50 by 50 boxes both contain the point, the
            // one listed later is returned.
            BaseElement smallestElem = templist.get(0);
            float       smallestArea = smallestElem.width * smallestElem.height;
            for (int j = 0; j < templist.size(); j++) {
                if (smallestArea > (templist.get(j).width * templist.get(j).height)) {
                    smallestElem = templist.get(j);
                    smallestArea = templist.get(j).width * templist.get(j).height;
                }
            }
            resultElem = smallestElem;
        }
        return resultElem;
    }

    /**
     * Asks each element, from last to first, through isScale. The first non-null answer gets
     * zoomdirect 2 and is returned, so later-listed elements win overlaps; with no answer the
     * result is null.
     */
    protected BaseElement getScale(float tempx, float tempy) {
        BaseElement resultElem = null;

        for (int i = lb.Elements.size() - 1; i >= 0; i--) {
            resultElem = lb.Elements.get(i).isScale(tempx, tempy);
            if (resultElem != null) {

                resultElem.zoomdirect = 2;
                break;
            }
        }
        return resultElem;
    }

    /**
     * Promotes every backselected element to isselected and returns the last one in list order, or
     * null. Elements that were already selected stay selected. All backselected flags are cleared
     * afterwards, so a repeat call returns null unless the flags are set again.
     */
    protected BaseElement setselectede() {
        BaseElement current = null;
        for (BaseElement be : lb.Elements) {
            if (be.backselected == true) {
                be.isselected = true;
                current = be;
            }

        }

        for (BaseElement be : lb.Elements) {
            be.backselected = false;
        }

        return current;
    }

    /**
     * Flags are cleared before the listener runs, so the listener sees no element selected.
     */
    public void setUnSelected() {
        for (BaseElement be : lb.Elements) {
            be.isselected = false;
            be.iszoom = false;
        }
        if (onUnSelected != null) {
            onUnSelected.onUnSelected();
        }

    }

    public void setOnUnSelected(OnUnSelected onUnSelected) {
        this.onUnSelected = onUnSelected;
    }

    /**
     * Rebuilds lb.Elements as a new CopyOnWriteArrayList, keeping elements that are unselected or
     * have isLock 1, so a selected but locked element survives. Each removed TimeElementYY is
     * posted on the default EventBus as DELETE_TIME_ELEMENT before the list is replaced.
     */
    public BaseElement deleteSelected() {
        CopyOnWriteArrayList<BaseElement> templist = new CopyOnWriteArrayList<>();
        for (BaseElement be1 : lb.Elements) {
            if (be1.isselected == false || be1.isLock == 1) {
                templist.add(be1);
            } else {
                if (be1 instanceof TimeElementYY){
                    EventBus.getDefault().post(EventMessage.createMessage("DELETE_TIME_ELEMENT",be1));
                }
            }
        }
        lb.Elements = templist;
        BaseElement backelem = null;
        // The first remaining element is then marked selected and returned, even if locked
        // survivors are still selected too. An empty list yields null.
        if (lb.Elements.size() > 0) {
            lb.Elements.get(0).isselected = true;
            backelem = lb.Elements.get(0);
        }
        return backelem;
    }

    /**
     * Counts selected elements including locked ones. alignViews uses this count to choose group
     * or single alignment, while its own loops skip locked elements.
     */
    public int getSelectedElementSize() {
        int size = 0;
        if (lb == null || lb.Elements == null) {
            return size;
        }
        for (BaseElement baseElement : lb.Elements) {
            if (baseElement.isselected) {
                size += 1;
            }
        }
        return size;
    }

    /**
     * 上，下，左，右 水平居中、垂直居中
     */
    public void alignViews(int alignMode) {
        // Unselected and locked elements never move. With more than one selected, the group aligns
        // to a reference element picked among the unlocked selected ones, and nothing moves unless
        // at least two such elements exist. With zero or one selected, each selected unlocked
        // element is placed against the w by h bounds. Modes outside 0 to 7 do nothing.
        switch (alignMode) {
            case 0://水平居中
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> elementList = new ArrayList<>();
                    BaseElement       alignElem   = null;
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // The widest element is the reference, and every centre is moved onto
                            // its centre. A reference at left 10 with width 100 has centre 60, so
                            // an element of width 40 gets left 40.
                            if (alignElem == null || alignElem.width < be.width) {
                                alignElem = be;
                            }
                            elementList.add(be);
                        }
                    }
                    if (elementList.size() >= 2 && alignElem != null) {
                        for (BaseElement be : elementList) {
                            be.left = alignElem.left + alignElem.width / 2 - be.width / 2;
                        }
                    }

                } else {
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // Centres within w; for example w 400 and width 100 give left 150.
                            be.left = (w - be.width) / 2;
                        }
                    }
                }
                break;
            case 1://左
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> elementList = new ArrayList<>();
                    BaseElement       alignElem   = null;
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // The smallest left edge is the reference; on a tie the earlier
                            // element in the list stays the reference.
                            if (alignElem == null || alignElem.left > be.left) {
                                alignElem = be;
                            }
                            elementList.add(be);
                        }
                    }
                    if (elementList.size() >= 2 && alignElem != null) {
                        for (BaseElement be : elementList) {
                            be.left = alignElem.left;
                        }
                    }

                } else {
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // BORDER_DISTANCE times 40 truncates to 8, so a lone element sits 8 px
                            // from the left edge.
                            be.left = (int) (BORDER_DISTANCE * 40);
                        }
                    }
                }
                break;
            case 2://右
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> elementList = new ArrayList<>();
                    BaseElement       alignElem   = null;
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // The reference is the element whose right edge lies furthest right,
                            // and every right edge is set to match it.
                            if (alignElem == null || (alignElem.left + alignElem.width < be.left + be.width)
                            ) {
                                alignElem = be;
                            }
                            elementList.add(be);
                        }
                    }
                    if (elementList.size() >= 2 && alignElem != null) {
                        for (BaseElement be : elementList) {
                            be.left = alignElem.left + alignElem.width - be.width;

                        }
                    }
                } else {
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // Leaves the same 8 px gap on the right; w 400 and width 100 give left
                            // 292.
                            be.left = w - be.width - (int) (BORDER_DISTANCE * 40);
                        }
                    }
                }
                break;
            case 3://垂直
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> elementList = new ArrayList<>();
                    BaseElement       alignElem   = null;
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // The tallest element is the reference, and every vertical centre is
                            // moved onto its vertical centre.
                            if (alignElem == null || alignElem.height < be.height) {
                                alignElem = be;
                            }
                            elementList.add(be);
                        }
                    }
                    if (elementList.size() >= 2 && alignElem != null) {
                        for (BaseElement be : elementList) {
                            be.top = alignElem.top + alignElem.height / 2 - be.height / 2;
                        }
                    }

                } else {
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // Centres within h, the vertical counterpart of the single horizontal
                            // case.
                            be.top = (h - be.height) / 2;
                        }
                    }
                }
                break;
            case 4://上
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> elementList = new ArrayList<>();
                    BaseElement       alignElem   = null;
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // The smallest top is the reference, and every top is set to it.
                            if (alignElem == null || (alignElem.top > be.top)
                            ) {
                                alignElem = be;
                            }
                            elementList.add(be);
                        }
                    }
                    if (elementList.size() >= 2 && alignElem != null) {
                        for (BaseElement be : elementList) {
                            be.top = alignElem.top;

                        }

                    }

                } else {
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // Places a lone element 8 px below the top edge.
                            be.top = (int) (BORDER_DISTANCE * 40);
                        }
                    }
                }
                break;
            case 5://下
                if (getSelectedElementSize() > 1) {
                    List<BaseElement> elementList = new ArrayList<>();
                    BaseElement       alignElem   = null;
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // The reference is the element whose bottom edge lies lowest, and
                            // every bottom edge is set to match it.
                            if (alignElem == null || (alignElem.top + alignElem.height < be.top + be.height)
                            ) {
                                alignElem = be;
                            }
                            elementList.add(be);
                        }
                    }
                    if (elementList.size() >= 2 && alignElem != null) {
                        for (BaseElement be : elementList) {
                            be.top = (alignElem.top + alignElem.height) - be.height;

                        }

                    }

                } else {
                    for (BaseElement be : lb.Elements) {
                        if (!be.isselected || be.isLock == 1) {
                            continue;
                        } else {
                            // Leaves an 8 px gap above the bottom; h 300 and height 50 give top
                            // 242.
                            be.top = h - be.height - (int) (BORDER_DISTANCE * 40);
                        }
                    }
                }
                break;
            case 6://水平
                // These locals share the switch block's scope, so case 7 reassigns them instead of
                // declaring them again. Fewer than three unlocked selected elements leave
                // everything unchanged.
                List<BaseElement> elementList = new ArrayList<>();
                for (BaseElement be : lb.Elements) {
                    if (!be.isselected || be.isLock == 1) {
                        continue;
                    } else {
                        elementList.add(be);
                    }
                }
                if (elementList.size() < 3) {
                    break;
                }
                float sumWidth = 0f;//选中元素相加总宽度
                for (BaseElement be : elementList) {
                    sumWidth += be.width;
                }
                // Exchange sort by ascending left edge, so the first and last entries are the
                // leftmost and rightmost elements.
                for (int i = 0; i < elementList.size() - 1; i++) {
                    for (int j = i + 1; j < elementList.size(); j++) {
                        if (elementList.get(i).left > elementList.get(j).left) {
                            BaseElement temp = elementList.get(i);
                            elementList.set(i, elementList.get(j));
                            elementList.set(j, temp);
                        }
                    }
                }
                //以第一个元素和最后一个元素作为参考
                BaseElement firstElement  = elementList.get(0);
                BaseElement lastElement   = elementList.get(elementList.size() - 1);
                // gapSpacing is the span from the first left edge to the last left edge, minus the
                // widths of all elements except the last. For lefts 0, 50 and 200 with widths 20,
                // 30 and 40, sumWidth is 90 and the gap is 200 minus 50, which is 150.
                float       gapSpacing    = (lastElement.left - firstElement.left) - (sumWidth - lastElement.width);
                //选中控件>=3且元素总宽度<画布宽度，允许微调
                if (gapSpacing > 0) {
                    // Each later element is placed after the earlier ones plus the average gap.
                    // Continuing the example, the gap of 75 puts the second element at 0 + 20 + 75
                    // = 95 and the third at 95 + 30 + 75 = 200, so the outer elements keep their
                    // places.
                    float averageSpacing = gapSpacing / (elementList.size() - 1);
                    for (int i = 1; i < elementList.size(); i++) {
                        BaseElement be             = elementList.get(i);
                        float       totalTempWidth = 0;
                        for (int j = 0; j < i; j++) {
                            if (j == 0) {
                                totalTempWidth = elementList.get(0).left + elementList.get(0).width + averageSpacing;
                            } else {
                                totalTempWidth = totalTempWidth + elementList.get(j).width + averageSpacing;
                            }
                        }
                        be.left = totalTempWidth;
                    }
                } else {
                    // When the widths fill or exceed the span, nothing moves and a toast reports
                    // it.
                    ToastUtils.show(_context, _context.getString(R.string.element_width_and_greater_than_label_width));
                }
                break;
            case 7://垂直
                // Same distribution as case 6 along the vertical axis; here sumWidth sums heights
                // and totalTempWidth holds top coordinates.
                elementList = new ArrayList<>();
                for (BaseElement be : lb.Elements) {
                    if (!be.isselected || be.isLock == 1) {
                        continue;
                    } else {
                        elementList.add(be);
                    }
                }
                if (elementList.size() < 3) {
                    break;
                }
                sumWidth = 0f;//选中元素相加总高度
                for (BaseElement be : elementList) {
                    sumWidth += be.height;
                }
                for (int i = 0; i < elementList.size() - 1; i++) {
                    for (int j = i + 1; j < elementList.size(); j++) {
                        if (elementList.get(i).top > elementList.get(j).top) {
                            BaseElement temp = elementList.get(i);
                            elementList.set(i, elementList.get(j));
                            elementList.set(j, temp);
                        }
                    }
                }
                //以第一个元素和最后一个元素作为参考
                firstElement = elementList.get(0);
                lastElement = elementList.get(elementList.size() - 1);
                // For tops 0, 40 and 100 with heights 10, 10 and 20, sumWidth is 40 and the gap is
                // 100 minus 20, which is 80. The middle element then moves to 0 + 10 + 40 = 50.
                gapSpacing = (lastElement.top - firstElement.top) - (sumWidth - lastElement.height);
                //选中控件>=3且元素总宽度<画布高度，允许微调
                if (gapSpacing > 0) {
                    float averageSpacing = gapSpacing / (elementList.size() - 1);
                    for (int i = 1; i < elementList.size(); i++) {
                        BaseElement be             = elementList.get(i);
                        float       totalTempWidth = 0;
                        for (int j = 0; j < i; j++) {
                            if (j == 0) {
                                totalTempWidth = elementList.get(0).top + elementList.get(0).height + averageSpacing;
                            } else {
                                totalTempWidth = totalTempWidth + elementList.get(j).height + averageSpacing;
                            }

                        }
                        be.top = totalTempWidth;
                    }
                } else {
                    ToastUtils.show(_context, _context.getString(R.string.element_height_and_greater_than_gap_height));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Static, so every instance shares it. PageType 1 tiling in onDraw runs only while it is true,
     * and one tiling pass sets it false. Any draw that sees another page type sets it back to
     * true.
     */
    public static boolean isTrue = true;

    /**
     * onDraw only ever assigns null to this field.
     */
    public Bitmap VCurrentLabelImage = null;
    /**
     * onDraw uses this as the tile for PageType 1 and as the image it restores into
     * lb.currentLabelImage for other page types. It must be non-null whenever tiling runs, because
     * its width is read.
     */
    public Bitmap tempCurrentLabelImage = null;
    public Bitmap saveLabelImageBase64 =null;
    protected     PointF point   = new PointF();
    @Override
    protected void onDraw(final Canvas canvas) {
        // The canvas argument goes only to super. The buffer is first cleared to transparent and
        // then filled with opaque grey.
        super.onDraw(canvas);
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mCanvas.drawColor(Color.parseColor("#efefef"));//画布背景
        if (lb.currentLabelImage == null && lb.currentEditAreaImage == null) {//如果背景为空，画默认外边框
            // With no images, a white rectangle inset by OUTER_MARGIN on every side marks the
            // label area; zero corner radii make it a plain rectangle.
            RectF whiteRect = new RectF(OUTER_MARGIN, OUTER_MARGIN, w - OUTER_MARGIN, h - OUTER_MARGIN);
            mCanvas.drawRoundRect(whiteRect, 0, 0, paint);
        } else {
            if (lb.currentLabelImage != null) {
                byte[] chunk = lb.currentLabelImage.getNinePatchChunk();
                // The nine-patch is drawn into an intermediate bitmap at the inner size divided by
                // scalingRatio, inset by lb.getMargins() also divided by it, and then scaled by
                // scalingRatio onto the buffer. For w 620, OUTER_MARGIN 10 and ratio 2, w1 is 300
                // and the result is 600 wide. When orientation is not 0, width, height and margin
                // sides are swapped and the bitmap is rotated 90 degrees.
                if (NinePatch.isNinePatchChunk(chunk)) {
                    NinePatch ninepatch = new NinePatch(lb.currentLabelImage, chunk, null);
                    int       h1        = 0;
                    int       w1        = 0;
                    RectF     rectF     = null;
                    if (orientation == 0) {
                        w1 = (int) ((w - OUTER_MARGIN * 2) / scalingRatio);
                        h1 = (int) ((h - OUTER_MARGIN * 2) / scalingRatio);
                        rectF = new RectF(lb.getMargins().left / scalingRatio, lb.getMargins().top / scalingRatio, (w - OUTER_MARGIN *2 - lb.getMargins().right) / scalingRatio, (h - OUTER_MARGIN *2 - lb.getMargins().bottom) / scalingRatio);
                    } else {
                        w1 = (int) ((h - OUTER_MARGIN * 2) / scalingRatio);
                        h1 = (int) ((w - OUTER_MARGIN * 2) / scalingRatio);
                        rectF = new RectF(lb.getMargins().top / scalingRatio, lb.getMargins().right / scalingRatio, (h - OUTER_MARGIN *2 - lb.getMargins().bottom) / scalingRatio, (w - OUTER_MARGIN *2 - lb.getMargins().left) / scalingRatio);
                    }

                    Canvas canvas2 = new Canvas();
                    Bitmap bmRetImg = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);
                    canvas2.setBitmap(bmRetImg);
                    // Opaque white fill, so the margins the nine-patch leaves uncovered show
                    // white.
                    canvas2.drawColor(Color.parseColor("#ffffffff"));
                    ninepatch.draw(canvas2, rectF);
                    Matrix matrixsssss = new Matrix();
                    matrixsssss.postScale(scalingRatio, scalingRatio);
                    Bitmap retImg = Bitmap.createBitmap(bmRetImg, 0, 0, bmRetImg.getWidth(), bmRetImg.getHeight(), matrixsssss, true);
                    if (orientation != 0) {
                        retImg = BitmapUtils.rotatingPicture(retImg, 90);
                    }
                    mCanvas.drawBitmap(retImg, OUTER_MARGIN, OUTER_MARGIN, null);
                } else {
                    // Plain label image. The result is cropped or centre-scaled to lb.Width and
                    // lb.Height times 8 times lb.scale, then stretched over the area inside
                    // OUTER_MARGIN.
                    Bitmap picture = null;
                    if (orientation != 0) {
                        // The first draw in this orientation after CConst.ReplaceFlag is cleared
                        // drops VCurrentLabelImage and sets the flag again, so later draws skip
                        // this.
                        if (!CConst.ReplaceFlag){
                            VCurrentLabelImage = null;
                            CConst.ReplaceFlag = true;
                        }

                        if (lb.printInfo.PageType == 1) {//连续打印
                            if (BaseDragYY.isTrue) {
                                // multiple is the ceiling of lb.scale times 7992 minus the tile
                                // width, divided by the tile width. Zero or a negative result
                                // skips the levelMosaicPictures calls, but isTrue is still
                                // cleared.
                                int multiple = (int) Math.ceil((lb.scale * 7992 - tempCurrentLabelImage.getWidth()) / tempCurrentLabelImage.getWidth());
                                if (multiple > 0){
                                    for (int i = 0; i < multiple; i++) {
                                        lb.currentLabelImage = BitmapUtils.levelMosaicPictures(lb.currentLabelImage, tempCurrentLabelImage);
                                    }
                                }
                                BaseDragYY.isTrue = false;
                            }
                        } else {
                            BaseDragYY.isTrue = true;
                            // Non-PageType-1 draws discard any earlier tiling by restoring the
                            // single tile.
                            lb.currentLabelImage = tempCurrentLabelImage;
                        }
                        picture = BitmapUtils.cropBitmapX(lb.currentLabelImage, (int) (lb.Width * 8 * lb.scale));
                        // The cropped picture is turned 90 degrees before it is stretched into the
                        // buffer.
                        picture = BitmapUtils.rotatingPicture(picture, 90);
                    } else {
                        VCurrentLabelImage = null;
                        if (lb.printInfo.PageType == 1){//不自动剪切
                            if (BaseDragYY.isTrue ) {
                                int multiple = (int) Math.ceil((lb.scale * 7992 - tempCurrentLabelImage.getWidth()) / tempCurrentLabelImage.getWidth());
                                if (multiple > 0){
                                    for (int i = 0; i < multiple; i++) {
                                        lb.currentLabelImage = BitmapUtils.levelMosaicPictures(lb.currentLabelImage, tempCurrentLabelImage);
                                    }
                                }
                                BaseDragYY.isTrue = false;
                            }
                        } else {
                            BaseDragYY.isTrue = true;
                            lb.currentLabelImage = tempCurrentLabelImage;
                        }
                        picture = BitmapUtils.scaleCenteredMatrix(lb.currentLabelImage, (int) (lb.Width * 8 * lb.scale), (int) (lb.Height * 8 * lb.scale));

                    }
                    int       picWidth  = picture.getWidth();
                    int       picHeight = picture.getHeight();
                    Rect      rect2     = new Rect(0, 0, picWidth, picHeight);
                    RectF     whiteRect = new RectF(OUTER_MARGIN, OUTER_MARGIN, w -OUTER_MARGIN, h -OUTER_MARGIN);
                    // Stretches the whole picture into the inset rectangle regardless of its
                    // aspect ratio.
                    mCanvas.drawBitmap(picture, rect2, whiteRect, null);
                }
            }
            RectF margins = lb.getMargins();

            if (lb.currentEditAreaImage != null) {
                int     picWidth  = lb.currentEditAreaImage.getWidth();
                int     picHeight = lb.currentEditAreaImage.getHeight();
                Rect    rect2     = new Rect(0, 0, picWidth, picHeight);
                byte[]  chunk     = lb.currentEditAreaImage.getNinePatchChunk();
                boolean ninep     = NinePatch.isNinePatchChunk(chunk);

                // For a nine-patch edit area, w1 and h1 swap when printInfo.PrintDirect is 1; that
                // flag, not orientation, decides the swap here.
                if (ninep) {
                    int w1 = (int) ((w - OUTER_MARGIN *2) / scalingRatio);
                    int h1 = (int) ((h - OUTER_MARGIN *2) / scalingRatio);

                    if (lb.printInfo.PrintDirect == 1) {//横向
                        w1 = (int) ((h - OUTER_MARGIN *2) / scalingRatio);
                        h1 = (int) ((w - OUTER_MARGIN *2) / scalingRatio);
                    }

                    // yScalRate converts canvas lengths into image pixels using the height ratio,
                    // and xScalRate is the target aspect ratio. For h1 100, picHeight 50 and w1
                    // 300, yScalRate is 0.5 and xScalRate is 3, so the intermediate bitmap is 150
                    // by 50.
                    float   yScalRate      = picHeight / (float) h1;
                    float   xScalRate      = w1 / (float) h1;
                    // distanceVetex is lb.scale times about 1.6. It widens the margins across the
                    // print direction, top and bottom for orientation 0 and left and right
                    // otherwise, matching getPaddings.
                    float   distanceVetex  = lb.scale * BORDER_DISTANCE * 8;
                    Canvas  canvas2        = new Canvas();

                    if (orientation == 0) {
                        margins.top = margins.top + distanceVetex;
                        margins.bottom = margins.bottom + distanceVetex;
                    } else {
                        margins.left = margins.left + distanceVetex;
                        margins.right = margins.right + distanceVetex;
                    }
                    // Each margin is divided by scalingRatio, multiplied by yScalRate and rounded
                    // to the nearest integer with rint, so both axes use the height ratio.
                    int marginLeft = (int) (Math.rint(margins.left / scalingRatio * yScalRate));
                    int marginTop = (int) (Math.rint(margins.top / scalingRatio * yScalRate));
                    int marginRight = (int) (Math.rint(margins.right / scalingRatio * yScalRate));
                    int marginBottom = (int) (Math.rint(margins.bottom / scalingRatio * yScalRate));
                    NinePatch ninepatch = new NinePatch(lb.currentEditAreaImage, chunk, null);
                    // patchWidth is the intermediate bitmap width (picHeight times the ratio
                    // w1 / h1) and patchHeight is its height, equal to picHeight.
                    int       patchWidth  = (int) (picHeight * xScalRate);
                    int       patchHeight = picHeight;
                    RectF rectF =  null;
                    // In the rotated layout the margin sides move with the later 90-degree turn:
                    // top becomes left, right becomes top, bottom becomes right and left becomes
                    // bottom.
                    if (orientation == 0){
                        rectF  = new RectF(marginLeft, marginTop, patchWidth - marginRight, patchHeight - marginBottom);
                    }else{
                        rectF  = new RectF(marginTop, marginRight, patchWidth - marginBottom, patchHeight - marginLeft);
                    }
                    Bitmap bmRetImg = Bitmap.createBitmap(patchWidth, patchHeight, Bitmap.Config.ARGB_8888);
                    canvas2.setBitmap(bmRetImg);

                    // White is filled only when no label image exists. Otherwise the intermediate
                    // bitmap stays transparent around the nine-patch, and the label image already
                    // in the buffer shows through.
                    if (lb.currentLabelImage == null) {
                        canvas2.drawColor(Color.WHITE);
                    }
                    ninepatch.draw(canvas2, rectF);
                    // a maps the intermediate width back to w1, so scaling by a times scalingRatio
                    // restores the full size. In the example a is 2, turning 150 by 50 into 300 by
                    // 100 before the ratio applies.
                    float a       = (float) w1 / (float) patchWidth;
                    Matrix scaleMatrix = new Matrix();
                    scaleMatrix.postScale(a * scalingRatio, a * scalingRatio);

                    //最后截图显示画面  _e
                    Bitmap newbmp = Bitmap.createBitmap(bmRetImg, 0, 0, bmRetImg.getWidth(), bmRetImg.getHeight(), scaleMatrix, true);
                    if (orientation != 0) {
                        newbmp = BitmapUtils.rotatingPicture(newbmp, 90);
                    }
                    mCanvas.drawBitmap(newbmp, OUTER_MARGIN, OUTER_MARGIN, null);
                } else {
                    // A plain edit-area image is stretched into a rectangle inset by
                    // lb.getMargins() from the buffer edges, not by OUTER_MARGIN.
                    RectF whiteRect = new RectF(lb.getMargins().left, lb.getMargins().top, w - lb.getMargins().right, h - lb.getMargins().bottom);
                    mCanvas.drawBitmap(lb.currentEditAreaImage, rect2, whiteRect, null);
                }

            }
        }

    }

    /**
     * 水平方向的标尺
     */
    protected void drawRuleX(Canvas canvas) {
        // Draws ticks above the line y = OUTER_MARGIN, one for each whole unit from 1 to total,
        // spaced rulerLength / total pixels apart. For example, w 620 with OUTER_MARGIN 10 and
        // total 60 gives 10 px per unit.
        float outMargin = OUTER_MARGIN;
        float y = outMargin;  //刻度尺y坐标
        float x = outMargin;   //刻度尺x坐标
        float rulerLength = w - outMargin * 2;  //刻度尺长度
        float total;//标尺显示最大值
        if (orientation == 0 || orientation == 180) {
            total = tempWidth;
        } else {
            total = tempHeight;
        }
        //X轴上平均像素
        float averagePx = rulerLength / total;
        int minValue = 1;//标尺显示开始值
        int maxValue = (int) total;//标尺显示结束值
        int step = 1;//步长
        String textMax = maxValue + "";
        Rect maxTextRect = getTextRect(textPaint, textMax);
        // The step is 5 when one unit is wider than the widest label; otherwise getBigMark
        // decides. Only multiples of the step get long ticks and numbers.
        if (averagePx > maxTextRect.width()) {
            step = 5;
        } else {
            step = getBigMark(maxValue);
        }
        // Long ticks rise 7 dp and short ones 3.5 dp above the ruler line, and numbers sit 1 dp
        // above the long ticks.
        float lineTop = y - DpUtil.dip2px(_context, 7);
        float lineTop1 = y - DpUtil.dip2px(_context, 3.5f);
        float textTop = lineTop - maxTextRect.height() - DpUtil.dip2px(_context, 1);

        // A total below 1 makes maxValue 0, so no ticks are drawn.
        for (int i = minValue; i <= maxValue; i++) {
            float tempX = x + i * averagePx;
            String text = i + "";
            Rect txtRect = getTextRect(textPaint, text);
            int txtWidth = txtRect.width();//文字宽度
            if (i % step == 0) {//长刻度
                canvas.drawLine(tempX, lineTop, tempX, y, linePaint);
                // Shifting left by half the text width centres each number on its tick.
                canvas.drawText(text, tempX - txtWidth / 2, textTop, textPaint);
            } else {//短刻度
                canvas.drawLine(tempX, lineTop1, tempX, y, linePaint);
            }
        }
    }

    /**
     * 垂直方向的标尺
     */
    protected void drawRuleY(Canvas canvas) {
        // Vertical counterpart of drawRuleX along x = OUTER_MARGIN. Here lineTop, lineTop1 and
        // textTop are x coordinates, and tempX is each tick's y.
        float outMargin = OUTER_MARGIN;
        float x = outMargin;  //刻度尺x坐标
        float y = outMargin;   //刻度尺y坐标
        float rulerLength = h - outMargin * 2;  //刻度尺长度
        float total;//标尺显示最大值
        if (orientation == 0 || orientation == 180) {
            total = tempHeight;
        } else {
            total = tempWidth;
        }
        //Y轴上平均像素
        float averagePx = rulerLength / total;
        int minValue = 1;//标尺显示开始值
        int maxValue = (int) total;//标尺显示结束值
        int step = 1;//步长
        String textMax = maxValue + "";
        Rect maxTextRect = getTextRect(textPaint, textMax);
        // The threshold is twice the text height because the labels stack vertically.
        if (averagePx > maxTextRect.height() * 2) {
            step = 5;
        } else {
            step = getBigMark(maxValue);
        }
        float lineTop = x - DpUtil.dip2px(getContext(), 7);
        float lineTop1 = x - DpUtil.dip2px(getContext(), 3.5f);
        // Numbers sit left of the long ticks by the width of the largest value. Their baseline is
        // lowered by half the text height so they are centred on the tick.
        float textTop = lineTop - maxTextRect.width() - DpUtil.dip2px(getContext(), 2);
        for (int i = minValue; i <= maxValue; i++) {
            float tempX = y + i * averagePx;
            String text = i + "";
            Rect txtRect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), txtRect);

            int txtHeight = txtRect.height();//文字高度
            if (i % step == 0) {//长刻度
                canvas.drawLine(lineTop, tempX, x, tempX, linePaint);
                canvas.drawText(text, textTop, tempX + txtHeight / 2, textPaint);
            } else {//短刻度
                canvas.drawLine(lineTop1, tempX, x, tempX, linePaint);
            }
        }
    }

    /**
     * Maps the ruler maximum to a long-tick step: 1 below 5 (including zero and negatives), 5 from
     * 5 to 10, and 10 above 10.
     */
    private int getBigMark(int total) {
        int mark = 1;
        if (total >= 5 && total <= 10) {
            mark = 5;
        } else if (total > 10) {
            mark = 10;
        }else {
            mark = 1;
        }
        return mark;
    }

    /**
     * 获取文字宽度和行高
     */
    private Rect getTextRect(Paint paint, String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    @Override
    public void setDrawingCacheEnabled(boolean cacheEnabled) {
        super.setDrawingCacheEnabled(cacheEnabled);
    }

    @Override
    public Bitmap getDrawingCache() {
        return super.getDrawingCache();
    }

    //图片坐标
    public Rect ImageInset(byte[] chunk) {
        // Copies the padding insets from the deserialized nine-patch chunk. Both callers check
        // isNinePatchChunk before calling.
        Rect     rect    = new Rect();
        NinePatchChunk ninep   = NinePatchChunk.deserialize(chunk);
        Rect     padding = ninep.mPaddings;
        rect.left = padding.left;
        rect.top = padding.top;
        rect.bottom = padding.bottom;
        rect.right = padding.right;
        return rect;
    }

    /**
     * 获取边距 单位 ：像素
     */
    public Rect getPaddings() {
        // Edit-area insets are scaled by r1, the available canvas length along the image height
        // divided by that height, then widened by distanceVetex truncated to int, as in onDraw.
        // For h 420, OUTER_MARGIN 10 and image height 200, r1 is 2, so a padding of 5 becomes 10.
        // A non-nine-patch edit area still gets the distanceVetex offset.
        Rect rect = new Rect();
        if (lb.currentEditAreaImage != null) {
            byte[] chunk = lb.currentEditAreaImage.getNinePatchChunk();
            boolean ninep = NinePatch.isNinePatchChunk(chunk);
            if (ninep) {
                rect = ImageInset(chunk);

            }
            int   Height = lb.currentEditAreaImage.getHeight();
            float r1;
            if (orientation == 0) {
                r1 = (h - OUTER_MARGIN * 2) / (float) Height;
            } else {
                r1 = (w - OUTER_MARGIN * 2) / (float) Height;
            }
            rect = new Rect((int) (rect.left * r1), (int) (rect.top * r1), (int) (rect.right * r1), (int) (rect.bottom * r1));
            int distanceVetex = (int) (lb.scale * BORDER_DISTANCE * 8);
            if (orientation == 0) {
                rect.top = rect.top + distanceVetex;
                rect.bottom = rect.bottom + distanceVetex;
            } else {
                rect.left = rect.left + distanceVetex;
                rect.right = rect.right + distanceVetex;
            }
        } else if (lb.currentLabelImage != null) {
            // Label-image insets are returned unscaled, and with neither image the result is an
            // empty Rect.
            byte[] chunk = lb.currentLabelImage.getNinePatchChunk();
            boolean ninep = NinePatch.isNinePatchChunk(chunk);
            if (ninep) {
                rect = ImageInset(chunk);
            }
        }

        return rect;
    }

    public RectF getOuterMargins() {
        // Adds OUTER_MARGIN to every side of the object lb.getMargins() returns, and returns that
        // same object.
        RectF margins = lb.getMargins();
        margins.set(margins.left + OUTER_MARGIN, margins.top + OUTER_MARGIN, margins.right + OUTER_MARGIN, margins.bottom + OUTER_MARGIN);
        return margins;
    }
}
