/*
 * Drives the label editor canvas for NewActivityYY. It sizes the page containers from the label's
 * dimensions and zoom, creates or reuses the shared DragViewYY, and reacts to that view's
 * pinch-zoom and Handler callbacks. On a draw callback for PageType 1 it can stretch the label
 * length to fit the elements; on a selection callback it binds the element to the matching
 * attribute panel. Element operations (adding with default size and position, aligning,
 * reordering, copying, deleting, rotating, rescaling after a height change) edit dragView.lb and
 * redraw. Undo and redo keep cloned Label snapshots in two static lists fed by addRecord;
 * setDrawAreaFrame with isnew true must run before the methods that dereference dragView.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nornenix.app.R;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.printer.BaseFamilyPrinter;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.BaseDragYY;
import com.nornenix.app.view.stv2.DragViewYY;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.HVScrollView;
import com.nornenix.app.view.stv2.core2.BarCodeElementYY;
import com.nornenix.app.view.stv2.core2.ElementYY;
import com.nornenix.app.view.stv2.core2.ImageElementYY;
import com.nornenix.app.view.stv2.core2.ImageFrameYY;
import com.nornenix.app.view.stv2.core2.LineElementYY;
import com.nornenix.app.view.stv2.core2.LogoElementYY;
import com.nornenix.app.view.stv2.core2.QrCodeElementYY;
import com.nornenix.app.view.stv2.core2.RectElementYY;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.app.view.stv2.core2.TimeElementYY;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DrawAreaYY {

    public NewActivityYY _context;//上下文
    public boolean isLock = true;
    /**
     * Static, so every DrawAreaYY shares one canvas view. It is null until setDrawAreaFrame runs
     * with isnew true, and release sets it back to null.
     */
    public static DragViewYY dragView;//画图区域
    /**
     * Non-zero values also enable setMirroring, which composes a rotated print preview over the
     * matching half of the edit-area image.
     */
    public int imageLabelInt;//标签样式 1，高度减半  2，宽度减半 0，无
    /**
     * Any value other than 0 is treated as portrait: container sizes, alignment cases, default
     * placement and length extension all swap their axes.
     */
    public int orientation;//0横1竖 默认值0
    public boolean rfid = false;
    /**
     * Only the first and last entries are read; onScale clamps the zoom ratio to the range 0.2 to
     * 4.
     */
    public static float[] scalingRatioList = new float[]{0.2f, 0.5f, 0.8f, 1f, 2f, 4f};

    /**
     * Zoom multiplier applied on top of the fit-to-height scale. Pinch gestures change it, and
     * setDrawAreaFrame copies it into dragView.scalingRatio.
     */
    public float scalingRatio = 1;
    HVScrollView mScrollView;
    RelativeLayout page_fram_parent;
    public RelativeLayout mPageFa;
    public ModelBase modelBase;

    public DrawAreaYY(NewActivityYY context, HVScrollView hvScrollView) {
        _context = context;
        this.mScrollView = hvScrollView;
        // The label's height is fitted to this fixed 90 dp pixel height at zoom 1;
        // setDrawAreaFrame divides it by the label height in dots to get scale.
        measuredHeight = DpUtil.dip2px(_context, 90);
        page_fram_parent = _context.findViewById(R.id.page_fram_parent);
        mPageFa = _context.findViewById(R.id.page_fram);
        modelBase = StaticVariable.getModelBase(StaticVariable.getMachine().getBluetoothName());
    }

    private boolean isIntercept = true;
    /**
     * Pixels per dot, measuredHeight / (8 × label height) × scalingRatio. It stays 0 until
     * setDrawAreaFrame first runs.
     */
    public float scale = 0;
    public int measuredHeight = -1;//画图区域高度，根据这个高度设定缩放比和mm转px

    /**
     * Stores rfid and delegates the sizing. The unselect listener is attached afterwards because
     * dragView only exists once a frame has been built with isnew true; on the first build it is
     * null before that.
     */
    public void setDrawAreaFrame(boolean isnew, float width, float height, boolean rfid, int imageLabelInt, int orientition, List<TemplateDetailsDataBean.MachineBean> series, BaseDragYY.OnUnSelected onUnSelected) {
        this.rfid = rfid;
        setDrawAreaFrame(isnew, width, height, imageLabelInt, orientition, series);
        // Guards the case where the delegated call ran with isnew false before any view was
        // created, leaving dragView null.
        if (dragView != null) {
            dragView.setOnUnSelected(onUnSelected);
        }
    }

    /**
     * Records the half-label mode and orientation before sizing, because the main overload reads
     * both fields while computing container sizes.
     */
    public void setDrawAreaFrame(boolean isnew, float width, float height, int imageLabelInt, int orientition, List<TemplateDetailsDataBean.MachineBean> series) {
        this.imageLabelInt = imageLabelInt;
        this.orientation = orientition;
        setDrawAreaFrame(isnew, width, height, series);
    }

    /**
     * invalidate redraws the canvas. On a view built by setDrawAreaFrame, refreshImage is
     * overridden to call setMirroring.
     */
    public void refreshPage() {
        dragView.invalidate();
        dragView.refreshImage();
    }

    /**
     * Used by addSingleView's FRAME_IMAGE case: it stays true while no existing frame has been
     * swapped out, and is set back to true after each replacement.
     */
    boolean noFrameReplaced = true;
    /**
     * Set after the first onDraw callback has centred the scroll view, so the automatic centring
     * happens once per DrawAreaYY.
     */
    private boolean toCenter;

    /**
     * Recomputes scale from the label size and zoom, resizes both page containers, then either
     * builds a new DragViewYY (isnew) or updates the existing one. In the update path, a scale
     * change moves and resizes every element so that it keeps its place on the label.
     */
    public void setDrawAreaFrame(final boolean isnew, float width, float height, List<TemplateDetailsDataBean.MachineBean> series) {
        // Non-positive sizes are replaced with a 2 × 1 label so that the division by h below and
        // the container sizes stay positive.
        if (width <= 0) {
            width = 2;
        }
        if (height <= 0) {
            height = 1;
        }
        // The previous scale is kept so that, when reusing the view, element pixel geometry can be
        // converted from the old scale to the new one.
        float oldScale = 1;
        if (dragView != null) {
            oldScale = dragView.lb.scale;
        }
        LogUtils.i("isnew:" + isnew + ",width:" + width + ",height:" + height);
        // Label units are multiplied by 8 to get dots; the mm-named values elsewhere divide pixels
        // by 8 and by scale to go back.
        float w = 8 * width;
        float h = 8 * height;
        // Example: height 12 gives h = 96; with measuredHeight 270 px and zoom 1, scale = 270 / 96
        // = 2.8125, so a width of 40 (w = 320) becomes l = 900 px.
        scale = measuredHeight / h * scalingRatio;
        // When the activity asks for it, its label elements are initialised with the new scale
        // before any layout size is applied.
        if (_context.isNotifyScale()) {
            _context.initLableElements(scale);
        }
        float l = w * scale;
        float u = h * scale;
        // Half-label modes: 1 draws only half the height, 2 only half the width, so the page shows
        // just that part of the label.
        if (imageLabelInt == 1) {
            u = u / 2;
        } else if (imageLabelInt == 2) {
            l = l / 2;
        }
        // OUTER_MARGIN is added on both sides of the drawn label; the element geometry elsewhere
        // subtracts it again when converting positions to label units.
        float wPx = l + BaseDragYY.OUTER_MARGIN * 2;
        float hPx = u + BaseDragYY.OUTER_MARGIN * 2;
        ViewGroup.LayoutParams layoutParams = page_fram_parent.getLayoutParams();
        // The scroll content parent is never smaller than the scroll view, so a small label can be
        // centred inside it; in portrait the label's pixel width and height are swapped.
        if (orientation == 0) {
            layoutParams.width = Math.max((int) wPx, mScrollView.getWidth());
            layoutParams.height = Math.max((int) hPx, mScrollView.getHeight());
        } else {
            layoutParams.width = Math.max((int) hPx, mScrollView.getHeight());
            layoutParams.height = Math.max((int) wPx, mScrollView.getWidth());
        }
        page_fram_parent.setLayoutParams(layoutParams);
        // The page frame holds exactly the label plus margins, swapped in portrait, while its
        // parent may be larger.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mPageFa.getLayoutParams();
        if (orientation == 0) {
            layoutParams1.width = (int) wPx;
            layoutParams1.height = (int) hPx;
        } else {
            layoutParams1.width = (int) hPx;
            layoutParams1.height = (int) wPx;
        }
        mPageFa.setLayoutParams(layoutParams1);
        // A fresh view replaces whatever the page frame held; the old dragView is dropped and a
        // new one takes the static slot.
        if (isnew) {
            mPageFa.removeAllViews();
            // In portrait, the pixel pair and the label-unit pair are both swapped before the view
            // is built, and the swapped width and height are also what lb.Width and lb.Height
            // receive below.
            if (orientation != 0) {
                float temp = wPx;
                wPx = hPx;
                hPx = temp;
                float temp1 = width;
                width = height;
                height = temp1;
            }
            // The anonymous view receives a pinch detector that changes scalingRatio, and
            // overrides refreshImage so that every refresh re-runs setMirroring.
            dragView = new DragViewYY(_context, (int) wPx, (int) hPx, width, height, orientation, new ScaleGestureDetector(_context, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float cu = scalingRatio;
                    // The ratio moves by the detector's step factor minus one. Example: ratio 1
                    // and factor 1.1 give 1.1; a result of 4.3 is clamped to 4, one of 0.1 to 0.2.
                    float scale = scalingRatio + (detector.getScaleFactor() - 1);
                    if (scale >= scalingRatioList[scalingRatioList.length - 1]) {
                        scale = scalingRatioList[scalingRatioList.length - 1];
                    } else if (scale < scalingRatioList[0]) {
                        scale = scalingRatioList[0];
                    }
                    Log.i("dev", "scale=" + scale);
                    // No change after clamping means nothing to resize, which happens for pinches
                    // at either zoom limit.
                    if (cu == scale) {
                        return true;
                    }
                    scalingRatio = scale;
                    // Only growth rescales the pixel limits, in proportion to the ratio. Example:
                    // ratio 1 to 1.1 turns maxWidthPixel 1000 into 1100.
                    if (scalingRatio > cu) {
                        dragView.maxWidthPixel = (dragView.maxWidthPixel / cu) * scalingRatio;
                        dragView.maxHeightPixel = (dragView.maxHeightPixel / cu) * scalingRatio;
                    }
                    // The parent's size is read before and after _context.updateLength(false), and
                    // the scroll moves by half the change. Example: width 1200 growing to 1320
                    // scrolls 60 px, keeping the view centred on the same part of the label.
                    int oldWidth = page_fram_parent.getLayoutParams().width;
                    int oldHeight = page_fram_parent.getLayoutParams().height;
                    _context.updateLength(false);
                    int newWidth = page_fram_parent.getLayoutParams().width;
                    int newHeight = page_fram_parent.getLayoutParams().height;
                    mScrollView.scrollBy((newWidth - oldWidth) / 2, (newHeight - oldHeight) / 2);
                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {

                }
            })) {
                @Override
                public void refreshImage() {
                    DrawAreaYY.this.setMirroring();
                }
            };
        } else {
            // A reused view keeps its elements; only its temporary width and height are updated
            // before the shared settings below.
            dragView.setTempWidth(width);
            dragView.setTempHeight(height);
        }
        int blankArea = dragView.lb.printInfo.blankArea;
        // Label size, printer series, orientation, canvas size and scale are written for both new
        // and reused views, so this block is the single place where they are kept consistent.
        dragView.lb.Width = width;
        dragView.lb.Height = height;
        dragView.lb.printInfo.series = series;
        dragView.orientation = orientation;
        // setcanvas takes the pixel size in the orientation's order.
        if (orientation == 0) {
            dragView.setcanvas((int) wPx, (int) hPx);
        } else {
            dragView.setcanvas((int) hPx, (int) wPx);
        }
        // The label's scale must match this object's scale, because element geometry and the
        // length-extension math below divide pixels by it.
        dragView.lb.scale = scale;
        dragView.scalingRatio = scalingRatio;
        if (isnew) {
            //处理dragview的回调函数
            dragView.callBack = new Handler() {
                @SuppressLint("HandlerLeak")
                @Override
                public void handleMessage(Message msg) {
                    Bundle b = msg.getData();
                    if (dragView != null) {
                        // A missing "onDraw" key reads as false, so the message is then treated as
                        // a selection.
                        boolean ondraw = b.getBoolean("onDraw", false);
                        if (ondraw == true) {
                            // Centring is deferred to the first draw, once the view exists and has
                            // been measured.
                            if (!toCenter) {
                                scrollToCenter();
                                toCenter = true;
                            }
                            // Only PageType 1 labels have their length fitted here; other page
                            // types keep the size they were given.
                            if (dragView.lb.printInfo.PageType == 1) {
                                // A fixedLength of 0 lets the length follow the content, extending
                                // to the farthest element edge; otherwise the current template
                                // width is only normalised.
                                if (dragView.lb.fixedLength == 0) {
                                    float elementPxRight = 0;
                                    Rect paddings = dragView.getPaddings();
                                    RectF outerMargins = dragView.getOuterMargins();
                                    float totalWidthPx = 0;
                                    if (dragView.lb.Elements.size() > 0) {
                                        // 有元素正在移动时不调整长度
                                        for (BaseElement currentElement : dragView.lb.Elements) {
                                            if (currentElement.ismoving) {
                                                return;
                                            }
                                        }
                                        // The farthest edge along the label's length axis is
                                        // taken: right edges in landscape, bottom edges in
                                        // portrait. Background frames are skipped so they do not
                                        // drive the length.
                                        if (orientation == 0) {
                                            for (BaseElement currentElement : dragView.lb.Elements) {
                                                if (currentElement.type == ElementType.FRAME_IMAGE) {
                                                    continue;
                                                }
                                                elementPxRight = Math.max(currentElement.left + currentElement.width, elementPxRight);
                                            }
                                            totalWidthPx = elementPxRight + paddings.right + outerMargins.right;
                                        } else {
                                            // Portrait measures along top plus height and adds the
                                            // bottom outer margin, but still adds the right
                                            // padding.
                                            for (BaseElement currentElement : dragView.lb.Elements) {
                                                if (currentElement.type == ElementType.FRAME_IMAGE) {
                                                    continue;
                                                }
                                                elementPxRight = Math.max(currentElement.top + currentElement.height, elementPxRight);
                                            }
                                            totalWidthPx = elementPxRight + paddings.right + outerMargins.bottom;
                                        }
                                    } else {
                                        // An empty label gets just its paddings and outer margins,
                                        // and the minimum of 6 below then takes over.
                                        totalWidthPx = (paddings.left + paddings.right + outerMargins.left) + outerMargins.right;
                                    }
                                    // The outer margins are removed and the pixels turned back
                                    // into label units. Example: 450 px at scale 2.8125 gives 450
                                    // / 2.8125 / 8 = 20.
                                    float getPx = totalWidthPx - BaseDragYY.OUTER_MARGIN * 2;
                                    float getTableWidth = getPx / scale / 8;
                                    // The measured length goes through the display conversion and
                                    // then back to a view length, using the same blank-area,
                                    // page-type and fixed-length settings as elsewhere.
                                    float widthDisplay = UtilYY.getDisplayLength(getTableWidth, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength, false);
                                    //view的大小改变时候，需要改变标签长度，然后通知dragView大小变化
                                    float viewWidth = UtilYY.getViewLength(widthDisplay, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
                                    // Lengths under 6 are raised to 6, and alignment is switched
                                    // to 1 for such short labels and back to 0 otherwise.
                                    float displayMinW = 6;
                                    if (viewWidth < displayMinW) {
                                        viewWidth = displayMinW;
                                        dragView.lb.alignment = 1;
                                    } else {
                                        dragView.lb.alignment = 0;
                                    }
                                    // The update runs only when the length actually changes, so
                                    // repeated draw callbacks do not call updateLength every time.
                                    if (!NumberUtil.equalFloat(_context.templateWidthInt, viewWidth)) {
                                        _context.templateWidthInt = viewWidth;
                                        _context.updateLength(false);
                                    }
                                } else {
                                    // With a fixed length the current template width is converted
                                    // to display form, raised to at least 6, converted back, and
                                    // applied only if it differs.
                                    float displayWidth = UtilYY.getDisplayLength(_context.templateWidthInt, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength, false);
                                    float displayMinW = 6;
                                    if (displayWidth < displayMinW) {
                                        displayWidth = displayMinW;
                                    }
                                    float viewLength = UtilYY.getViewLength(displayWidth, _context.labelHeight, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
                                    if (!NumberUtil.equalFloat(_context.templateWidthInt, viewLength)) {
                                        _context.templateWidthInt = viewLength;
                                        _context.updateLength(false);
                                    }
                                }

                            }
                        } else {
                            // Unknown IDs are ignored; a found element is bound to its attribute
                            // panel.
                            String ID = b.getString("ID");

                            BaseElement baseElement = dragView.lb.getElement(ID);
                            if (baseElement == null) {
                                return;
                            }
                            bindElement(baseElement);
                        }
                    }
                }
            };
            // Called only after callBack has been assigned.
            dragView.sendNoitcs(null);
            FrameLayout.LayoutParams lsParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dragView.setLayoutParams(lsParams);
            mPageFa.addView(dragView);
            // The listener is added when the view is created and re-runs setMirroring on every
            // global layout pass of the page frame.
            mPageFa.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setMirroring();
                }
            });
        } else {
            // When the scale changed, each element is converted from old to new pixels around the
            // outer margin. Example: oldScale 2, new scale 3, left = OUTER_MARGIN + 40 becomes
            // OUTER_MARGIN + 60, and a width of 100 becomes 150.
            if (!NumberUtil.equalFloat(oldScale, this.scale)) {
                for (BaseElement baseElement : dragView.lb.Elements) {
                    baseElement.left = BaseDragYY.OUTER_MARGIN + (baseElement.left - BaseDragYY.OUTER_MARGIN) / oldScale * this.scale;
                    baseElement.top = BaseDragYY.OUTER_MARGIN + (baseElement.top - BaseDragYY.OUTER_MARGIN) / oldScale * this.scale;
                    baseElement.width = baseElement.width / oldScale * this.scale;
                    baseElement.height = baseElement.height / oldScale * this.scale;
                    baseElement.scale = this.scale;
                    // Font size and internal layout are recomputed after the new scale is stored,
                    // because both depend on it.
                    baseElement.setFontSize();
                    baseElement.init();
                }
            }
            // The reused view gets RelativeLayout params here, while a new view gets FrameLayout
            // params when it is added.
            RelativeLayout.LayoutParams lsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dragView.setLayoutParams(lsParams);
            dragView.setscale(this.scale);
            dragView.invalidate();
            dragView.refreshImage();
        }
    }

    /**
     * Keeps the point at the centre of the viewport fixed when the scale changes. Example: scrollX
     * 500, viewport width 400, scale 2 to 3: (500 − 200) / 2 × 3 + 200 = 650.
     */
    public void updateScrollPosition(float oldScale) {
        if (oldScale != scale) {
            int scrollX = (int) ((mScrollView.getScrollX() - mScrollView.getWidth() / 2) / oldScale * scale + mScrollView.getWidth() / 2);
            int scrollY = (int) ((mScrollView.getScrollY() - mScrollView.getHeight() / 2) / oldScale * scale + mScrollView.getHeight() / 2);
            mScrollView.scrollTo(scrollX, scrollY);
        }
    }

    /**
     * Vertical scroll centres the canvas; horizontal scroll centres it too but never goes past
     * OUTER_MARGIN, so a long label opens at its start.
     */
    public void scrollToCenter() {
        mScrollView.scrollTo(Math.min((dragView.w - mScrollView.getWidth()) / 2, BaseDragYY.OUTER_MARGIN), (dragView.h - mScrollView.getHeight()) / 2);
    }

    /**
     * 元素对齐
     *
     * @param tag
     */
    public void align(int tag) {
        // Only the first selected element is aligned; the loop breaks after it.
        for (int ix = 0; ix < dragView.lb.Elements.size(); ix++) {
            ElementYY e = (ElementYY) dragView.lb.Elements.get(ix);
            if (e.isselected) {
                // Alignment bounds are the outer margins widened by the view's paddings on each
                // side.
                RectF marginsPx = dragView.getOuterMargins();
                Rect paddings = dragView.getPaddings();
                marginsPx.left = marginsPx.left + paddings.left;
                marginsPx.right = marginsPx.right + paddings.right;
                marginsPx.top = marginsPx.top + paddings.top;
                marginsPx.bottom = marginsPx.bottom + paddings.bottom;
                int currentHeight = dragView.h;
                int currentWidth = dragView.w;
                // In landscape, vertical top and bottom alignment keep a gap of 0.2 label units (8
                // × scale × 0.2 px) from the edge, while horizontal alignment sits flush.
                if (orientation == 0) {
                    switch (tag) {
                        // 向左对齐
                        case ElementAlign.ALIGN_HOR_LEFT:
                            e.left = marginsPx.left;
                            break;
                        // 水平居中
                        case ElementAlign.ALIGN_HOR_CENTER:
                            // Centering uses the free space between the bounds. Example: width
                            // 1000, bounds 50 and 50, element 200 gives (1000 − 100 − 200) / 2 +
                            // 50 = 400.
                            e.left = (currentWidth - marginsPx.left - marginsPx.right - e.width) / 2 + marginsPx.left;
                            break;
                        // 向右对齐
                        case ElementAlign.ALIGN_HOR_RIGHT:
                            e.left = currentWidth - marginsPx.right - e.width;
                            break;
                        // 向上对齐
                        case ElementAlign.ALIGN_VER_TOP:
                            e.top = marginsPx.top + 8 * dragView.lb.scale * 0.2f;
                            break;
                        // 竖直居中
                        case ElementAlign.ALIGN_VER_CENTER:
                            e.top = (currentHeight - marginsPx.top - marginsPx.bottom - e.height) / 2 + marginsPx.top;
                            break;
                        // 向下对齐
                        case ElementAlign.ALIGN_VER_BOTTOM:
                            e.top = currentHeight - marginsPx.bottom - e.height - 8 * dragView.lb.scale * 0.2f;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Portrait uses literal tags 0 to 5; 0 to 2 act vertically and 3 to 5
                    // horizontally. The 0.2-unit gap is applied to left and right, mirroring the
                    // landscape case.
                    switch (tag) {
                        // 向上对齐
                        case 0:
                            e.top = marginsPx.top;
                            break;
                        // 竖直居中
                        case 1:
                            e.top = (currentHeight - marginsPx.top - marginsPx.bottom - e.height) / 2 + marginsPx.top;
                            break;
                        // 向下对齐
                        case 2:
                            e.top = currentHeight - marginsPx.bottom - e.height;
                            break;
                        // 向左对齐
                        case 3:
                            e.left = marginsPx.left + 8 * dragView.lb.scale * 0.2f;
                            break;
                        // 水平居中
                        case 4:
                            e.left = (currentWidth - marginsPx.left - marginsPx.right - e.width) / 2 + marginsPx.left;
                            break;
                        // 向右对齐
                        case 5:
                            e.left = currentWidth - marginsPx.right - e.width - 8 * dragView.lb.scale * 0.2f;
                            break;
                        default:
                            break;
                    }
                }
                // The view is scrolled so that the moved element is in view before the canvas is
                // redrawn.
                scrollToElement(e);
                break;
            }
        }
        dragView.invalidate();
        dragView.refreshImage();
    }

    /**
     * Applies only in half-label modes. It renders the label through the current printer, turns it
     * 180°, then draws into a new bitmap of that size a white rounded fill, the matching half of
     * the edit-area image stretched to fit, and the turned label on top.
     */
    void setMirroring() {
        if (imageLabelInt != 0) {
            // The printer's print bitmap of the current label is the source, so it reflects what
            // would be printed rather than the on-screen view.
            Bitmap reverted = BasePrinter.getCurrentPrinter().createPrintBitmap(dragView.lb, 0, 0);
            reverted = BitmapUtils.rotatingPicture(reverted, 180);
            Bitmap newBitmap = Bitmap.createBitmap(reverted.getWidth(), reverted.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            RectF rect = new RectF(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
            canvas.drawRoundRect(rect, 10, 10, paint);
            if (dragView.lb.currentEditAreaImage != null) {
                // Mode 2 takes the right half of the edit-area image and mode 1 the bottom half;
                // the other coordinates cover the full image.
                int left = imageLabelInt == 2 ? dragView.lb.currentEditAreaImage.getWidth() / 2 : 0;
                int top = imageLabelInt == 1 ? dragView.lb.currentEditAreaImage.getHeight() / 2 : 0;
                int right = dragView.lb.currentEditAreaImage.getWidth();
                int bottom = dragView.lb.currentEditAreaImage.getHeight();
                Rect srcRect = new Rect(left, top, right, bottom);
                RectF desRect = new RectF(0, 0, reverted.getWidth(), reverted.getHeight());
                canvas.drawBitmap(dragView.lb.currentEditAreaImage, srcRect, desRect, null);
            }
            canvas.drawBitmap(reverted, 0, 0, null);
        }
    }

    /**
     * Chooses the attribute panel by element type; types not listed are ignored. LOGO elements are
     * bound to the line panel.
     */
    void bindElement(BaseElement currentElement) {
        // 得到对应编辑属性页面：1、文字
        if (currentElement.type == ElementType.TEXT) {
            // inputMode is saved before binding and written back afterwards, so binding to the
            // panel cannot change the element's input mode.
            int temp = currentElement.inputMode;
            _context.textAttributesYY2.bindElement(currentElement);
            currentElement.inputMode = temp;
            // After binding a font-bearing element, the stored default font is cleared if the
            // element's font is listed but no longer present.
            setFontUsedName(currentElement.familyName);
        } else if (currentElement.type == ElementType.BAR_CODE) {
            // 得到对应编辑属性页面：2、一维码
            int temp = currentElement.inputMode;
            _context.b1DAttrYY2.bindElement(currentElement);
            currentElement.inputMode = temp;
            setFontUsedName(currentElement.familyName);
        } else if (currentElement.type == ElementType.QR_CODE) {
            // 得到对应编辑属性页面：3、二维码
            int temp = currentElement.inputMode;
            _context.qrCodeAttrYY.bindElement(currentElement);
            currentElement.inputMode = temp;
            setFontUsedName(currentElement.familyName);
        } else if (currentElement.type == ElementType.LOGO) {
            // 得到对应编辑属性页面：摄像
            _context.lineAttrYY.bindElement(currentElement);
        } else if (currentElement.type == ElementType.DATE) {
            // 得到对应编辑属性页面：时间
            _context.timeAttrYY.bindElement(currentElement);
            setFontUsedName(currentElement.familyName);
        } else if (currentElement.type == ElementType.LINE) {
            // 得到对应编辑属性页面：线条
            _context.lineAttrYY.bindElement(currentElement);
        } else if (currentElement.type == ElementType.SHAPE) {
            // 得到对应编辑属性页面：方框
            _context.rectAttrYY.bindElement(currentElement);
        } else if (currentElement.type == ElementType.IMAGE) {
            // 得到对应编辑属性页面：图片
            _context.imageAttrYY.bindElement(currentElement);
        } else if (currentElement.type == ElementType.TABLE) {
            // 得到对应编辑属性页面：表格
            _context.tableAttrYY.bindElement(currentElement);
            setFontUsedName(currentElement.familyName);
        }
    }

    /**
     * Clears the saved default font name and path when a listed font with this name is marked as
     * not existing; a name matching no font changes nothing.
     */
    private void setFontUsedName(String name) {
        List<Font> fonts = FontUtil.loadAllFont(_context);
        for (Font font : fonts) {
            // Stops at the first matching font, so duplicate names are checked only once.
            if (font.getName().equals(name) && !font.isExists()) {
                SharePreUtil.setFontUsedName("");
                SharePreUtil.setFontUsedPuth("");
                break;
            }
        }
    }

    /**
     * 计算放大后结果超过6的倍率
     *
     * @return
     */
    int calculationRatio(int count, int zoom, int ratio) {
        // Finds the first ratio in the sequence 1, 5, 10, 15, and so on that lifts count / zoom
        // above 6; a non-positive count or zoom returns 1.
        if (count <= 0 || zoom <= 0) {
            return 1;
        }
        // Example: count 1, zoom 2 gives 0.5; ratios 1, 5 and 10 give 0.5, 2.5 and 5, and 15 gives
        // 7.5 > 6, so 15 is returned.
        float result = count / (float) zoom;
        if (result * ratio > 6) {
            return ratio;
        } else if (ratio == 1) {
            return calculationRatio(count, zoom, 5);
        } else {
            ratio = ratio + 5;
            return calculationRatio(count, zoom, ratio);
        }
    }

    /**
     * 全部取消选择
     */
    public void unselectedAllView() {
        // Clears selection, zoom and last-selected flags on every element; it does not redraw.
        for (BaseElement ce : dragView.lb.Elements) {
            ce.isselected = false;
            ce.iszoom = false;
            ce.isLastSelected = false;
        }
    }

    /**
     * 删除元素
     */
    public void deleteView() {
        // A locked label rejects deletion outright. Otherwise deletion runs when at least one
        // selected element is unlocked, and the locked message shows only if every selected
        // element is locked.
        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
        } else {
            // The loop stops at the first selected unlocked element, which is enough to allow the
            // deletion.
            boolean isHaveSelect = false, isHaveNotLock = false;
            //看看是否选择
            for (BaseElement ce : dragView.lb.Elements) {
                if (ce.isselected) {
                    isHaveSelect = true;
                    //看看是否选择了有非锁定状态的元素
                    if (ce.isLock == 0) {
                        isHaveNotLock = true;
                        break;
                    }
                }
            }
            // A successful delete is recorded for undo, followed by a notice and a redraw; with
            // nothing selected the method does nothing.
            if (isHaveNotLock) {
                dragView.deleteSelected();
                //数据加入撤销列表
                addRecord();
                dragView.sendNoitcs(null);
                dragView.invalidate();
                dragView.refreshImage();
            } else if (isHaveSelect) {
                //选中的元素都已锁定，提示锁定
                Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 复制选中元素
     */
    public void copyView() throws CloneNotSupportedException {
        // Locked labels cannot be copied. Clones are gathered first and appended after the scan,
        // so the loops never visit their own copies.
        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        // The multi-select flag is saved here and restored at the end, because it is cleared while
        // cloning and again while the snapshot is recorded.
        int isMunSelect = dragView.lb.isMunSelect;
        List<BaseElement> addList = new ArrayList<>();
        // Single-select mode copies only the first selected element: the copy is offset, selected
        // and bound, and the original is deselected.
        if (dragView.lb.isMunSelect != 1) {
            for (int i = 0; i < dragView.lb.Elements.size(); i++) {
                ElementYY currentElement = (ElementYY) dragView.lb.Elements.get(i);
                if (currentElement.isselected) {
                    ElementYY be = (ElementYY) currentElement.clone(dragView.lb);
                    // Copies are shifted 40 px right and down, or pushed back against the canvas
                    // edge by getElementLeft and getElementTop.
                    be.left = getElementLeft(currentElement);
                    be.top = getElementTop(currentElement);
                    be.isselected = true;
                    be.iszoom = false;
                    be.width = currentElement.width;
                    be.height = currentElement.height;
                    currentElement.isselected = false;
                    bindElement(be);
                    // Text, bar code and date copies get their font size recomputed before init.
                    if (currentElement.type == ElementType.BAR_CODE) {
                        be.setFontSize();
                    }
                    if (currentElement.type == ElementType.TEXT) {
                        be.setFontSize();
                    }
                    if (currentElement.type == ElementType.DATE) {
                        be.setFontSize();
                    }
                    be.init();
                    addList.add(be);
                    break;
                }
            }
        } else {
            // Multi-select mode clones every selected element, with the flag held at 0 during
            // cloning; the originals stay selected.
            dragView.lb.isMunSelect = 0;
            for (int i = 0; i < dragView.lb.Elements.size(); i++) {
                ElementYY currentElement = (ElementYY) dragView.lb.Elements.get(i);
                if (currentElement.isselected) {
                    ElementYY be = (ElementYY) currentElement.clone(dragView.lb);
                    be.left = getElementLeft(currentElement);
                    be.top = getElementTop(currentElement);
                    be.iszoom = false;
                    be.width = currentElement.width;
                    be.height = currentElement.height;
                    // 数组表的第一个执行操作，其余只做元素处理
                    if (addList.isEmpty()) {
                        // Only the first clone is selected and bound to its panel, so one panel
                        // shows while all the copies are added.
                        be.isselected = true;
                        bindElement(be);
                    } else {
                        be.isselected = false;
                    }
                    if (currentElement.type == ElementType.BAR_CODE) {
                        be.setFontSize();
                    }
                    if (currentElement.type == ElementType.TEXT) {
                        be.setFontSize();
                    }
                    if (currentElement.type == ElementType.DATE) {
                        be.setFontSize();
                    }
                    be.init();
                    addList.add(be);
                }

            }
            dragView.lb.isMunSelect = 1;
        }
        dragView.lb.Elements.addAll(addList);
        //数据加入撤销列表
        dragView.lb.isMunSelect = 0;
        addRecord();
        // The snapshot was taken with multi-select cleared, and the flag is now restored to what
        // it was before the copy.
        dragView.lb.isMunSelect = isMunSelect;
        dragView.invalidate();
        dragView.refreshImage();
    }

    /***
     * 判断复制的元素粘贴后，是否超出画布范围
     ***/
    float getElementLeft(BaseElement currentElement) {
        // Offsets the copy 40 px (8 × 5) to the right. If that would pass the view's width, the
        // copy is placed flush with the right edge instead. Example: left 900, width 100, view
        // 1000: 1040 > 1000, so left = 900; a null element returns 0.
        float left = 0;
        if (currentElement != null) {
            // Only the right edge is checked, so an element wider than the view gets a negative
            // left.
            if ((currentElement.width + currentElement.left + 8 * 5) > dragView.getWidth()) {
                left = dragView.getWidth() - currentElement.width;
            } else {
                left = currentElement.left + 8 * 5;
            }
        }
        return left;
    }

    /**
     * Same rule vertically: 40 px down, or flush with the bottom edge when the copy would pass the
     * view's height.
     */
    float getElementTop(BaseElement currentElement) {
        float top = 0;
        if (currentElement != null) {
            if ((currentElement.height + currentElement.top + 8 * 5) > dragView.getHeight()) {
                top = dragView.getHeight() - currentElement.height;
            } else {
                top = currentElement.top + 8 * 5;
            }
        }
        return top;
    }

    //----------------------------------撤销工具条内容-----------------------------------------
    public static List<Label> redoList = new ArrayList<Label>();
    /**
     * Both lists are static, so undo history is shared by all instances. The last entry of
     * revokeList is the current state, and redoList holds states that were undone.
     */
    public static List<Label> revokeList = new ArrayList<Label>();

    /**
     * Redo is possible whenever any undone state is waiting.
     */
    public boolean canRedo() {
        return redoList.size() > 0;
    }

    /**
     * Undo needs at least two snapshots, since the last one is the current state and the one
     * before it is what gets restored.
     */
    public boolean canRevoke() {
        return revokeList.size() > 1;
    }

    /**
     * 重做
     */
    public void reDo() {

        // Moves the newest undone snapshot back onto revokeList and loads a clone of it into the
        // view. Example: revoke [A, B], redo [C] becomes revoke [A, B, C], redo [], with the label
        // a clone of C.
        if (redoList.size() <= 0) {
            return;
        }
        // The print direction is not undone: the current value is carried over to the restored
        // label.
        int printDirect = dragView.lb.printInfo.PrintDirect;
        Label label = redoList.get(redoList.size() - 1);
        redoList.remove(redoList.size() - 1);
        revokeList.add(label);
        try {
            // The view works on a clone, leaving the stored snapshot as recorded.
            dragView.lb = label.clone();
        } catch (CloneNotSupportedException e1) {
            e1.printStackTrace();
        }
        // 设置撤销中的每一个元素的label指向新的label
        if (dragView.lb.Elements != null) {
            // Each restored element is pointed at the new label so later edits reach the label
            // that the view now holds.
            for (BaseElement ce : dragView.lb.Elements) {
                ce.lb = dragView.lb;
            }
        }
        dragView.lb.printInfo.PrintDirect = printDirect;
        // The background image is reloaded to match the restored label's image setting.
        resetEditAreImage();
        float originalWidth = dragView.lb.Width;
        float height = dragView.lb.Height;
        // The stored width is turned back into a view length with a label height argument of 0 and
        // made the template width, then the frame is rebuilt with isnew false so the geometry
        // follows the restored size.
        float newWidth = UtilYY.getViewLength(originalWidth, 0, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
        _context.templateWidthInt = newWidth;
        setDrawAreaFrame(false, newWidth, height, dragView.lb.printInfo.series);
    }

    /**
     * 撤销
     */
    public void revoke() {
        // Drops the current snapshot onto redoList and loads a clone of the one before it.
        // Example: revoke [A, B, C] becomes [A, B], redo gains C, and the label becomes a clone of
        // B.
        if (revokeList.size() <= 1) {
            return;
        }
        int printDirect = dragView.lb.printInfo.PrintDirect;
        Label label = revokeList.get(revokeList.size() - 1);
        revokeList.remove(revokeList.size() - 1);
        redoList.add(label);
        try {
            dragView.lb = revokeList.get(revokeList.size() - 1).clone();
        } catch (CloneNotSupportedException e1) {
            e1.printStackTrace();
        }
        // 设置撤销中的每一个元素的label指向新的label
        if (dragView.lb.Elements != null) {
            for (BaseElement ce : dragView.lb.Elements) {
                ce.lb = dragView.lb;
            }
        }
        dragView.lb.printInfo.PrintDirect = printDirect;
        resetEditAreImage();
        float originalWidth = dragView.lb.Width;
        float height = dragView.lb.Height;
        float newWidth = UtilYY.getViewLength(originalWidth, 0, dragView.lb.printInfo.blankArea, dragView.lb.printInfo.PageType, dragView.lb.fixedLength);
        _context.templateWidthInt = newWidth;
        setDrawAreaFrame(false, newWidth, height, dragView.lb.printInfo.series);
    }

    /**
     * Empty URL clears the image. The literal "yy_bg_null" is loaded as a drawable resource of
     * that name. Anything else is downloaded through Glide as a file, and the label is updated
     * only when that load completes.
     */
    private void resetEditAreImage() {
        if (TextUtils.isEmpty(dragView.lb.editAreaImageUrl)) {
            dragView.lb.currentEditAreaImage = null;
        } else if (dragView.lb.editAreaImageUrl.equalsIgnoreCase("yy_bg_null")) {
            Bitmap bitmap = BitmapFactory.decodeResource(_context.getResources(), AppUtil.getResourceDrawableId(_context, dragView.lb.editAreaImageUrl));
            dragView.lb.currentEditAreaImage = bitmap;
        } else {
            // The load is submitted without a view target, so the listener is the only place the
            // result is used.
            Glide.with(_context).asFile().load(dragView.lb.editAreaImageUrl).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    // Returning false on failure leaves the image unchanged and lets Glide handle
                    // the error normally.
                    return false;
                }

                @SuppressLint("CheckResult")
                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    // The paddings are read when the load completes, before the bitmap is stored,
                    // and are handed to the activity as the old left and top margins.
                    Rect paddings = dragView.getPaddings();
                    float oldMarginLeft = paddings.left;
                    float oldMarginTop = paddings.top;
                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                    dragView.lb.currentEditAreaImage = bitmap;
                    // The activity's background update is posted to the UI thread, because view
                    // updates must run there.
                    _context.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            _context.updateBackgroundOperate(oldMarginLeft, oldMarginTop);
                        }
                    });
                    return false;
                }
            }).submit();
        }
    }

    /**
     * 前移
     */
    public void moveNext() {
        // Moves each selected element one step later in position order by swapping its left (or
        // top in portrait) with the next element's; the last element is sent before all others.
        List<BaseElement> list = dragView.elementPositionSort(dragView.lb.Elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list.size(); i++) {
            ElementYY currentElement = (ElementYY) list.get(i);
            if (currentElement.isselected) {
                //最后一个元素前移到第一位
                if (i == list.size() - 1) {
                    if (orientation == 0) {
                        // Setting the coordinate to −1 puts the element ahead of every element
                        // with a non-negative position the next time the list is sorted.
                        currentElement.left = -1;
                    } else {
                        currentElement.top = -1;
                    }
                } else {
                    // After the swap the loop carries on to the next index, whose element now
                    // holds the old coordinate.
                    ElementYY nextElement = (ElementYY) list.get(i + 1);
                    //与后一个元素交换left或top
                    if (orientation == 0) {
                        float m = currentElement.left;
                        currentElement.left = nextElement.left;
                        nextElement.left = m;
                    } else {
                        float m = currentElement.top;
                        currentElement.top = nextElement.top;
                        nextElement.top = m;
                    }
                }
            }
        }
        // The sorted list becomes the label's element order, which changes the order in which
        // elements are handled.
        dragView.lb.Elements = list;
        dragView.invalidate();
        dragView.refreshImage();
        // The list is sorted again after the move so that the selected element is scrolled into
        // view at its new place.
        List<BaseElement> list2 = dragView.elementPositionSort(dragView.lb.Elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list2.size(); i++) {
            ElementYY currentElement = (ElementYY) list2.get(i);
            if (currentElement.isselected) {
                scrollToElement(currentElement);
            }
        }

    }

    /**
     * 后退
     */
    public void movePrevious() {
        // Moves each selected element one step earlier by swapping coordinates with the previous
        // element; the first element is placed right after the end of the last one.
        List<BaseElement> list = dragView.elementPositionSort(dragView.lb.Elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list.size(); i++) {
            ElementYY currentElement = (ElementYY) list.get(i);
            if (currentElement.isselected) {
                //第一个元素后移到最后一位
                if (i == 0) {
                    ElementYY endElement = (ElementYY) list.get(list.size() - 1);
                    if (orientation == 0) {
                        // Example: last element left 300, width 80, so the moved element's left
                        // becomes 380.
                        currentElement.left = endElement.left + endElement.width;
                    } else {
                        currentElement.top = endElement.top + endElement.height;
                    }
                } else {
                    ElementYY previousElement = (ElementYY) list.get(i - 1);
                    //与前一个元素交换left或top
                    if (orientation == 0) {
                        float m = currentElement.left;
                        currentElement.left = previousElement.left;
                        previousElement.left = m;
                    } else {
                        float m = currentElement.top;
                        currentElement.top = previousElement.top;
                        previousElement.top = m;
                    }
                }
            }
        }
        // Unlike moveNext, the label's stored element order is not replaced here; only coordinates
        // change.
        dragView.invalidate();
        dragView.refreshImage();

        List<BaseElement> list2 = dragView.elementPositionSort(dragView.lb.Elements, dragView.lb.alignment, dragView.w, dragView.h);
        for (int i = 0; i < list2.size(); i++) {
            ElementYY currentElement = (ElementYY) list2.get(i);
            if (currentElement.isselected) {
                scrollToElement(currentElement);
            }
        }

    }

    /**
     * Adds with undo recording on and no title.
     */
    public BaseElement addSingleView(int type, Bitmap bitmap, BaseAttrYY2 attr, String content) {
        return addSingleView(type, bitmap, attr, content, true, null);
    }

    /**
     * Creates an element of the given type sized from the label height, places it after the
     * farthest existing element, selects and binds it, and records it for undo unless isRecord is
     * false. Returns null on a locked label.
     */
    public BaseElement addSingleView(int type, Bitmap bitmap, BaseAttrYY2 attr, String content, boolean isRecord, String title) {
        if (dragView.lb.isLock == 1) {
            return null;
        }
        // Every other element is deselected so the new one becomes the only selection.
        unselectedAllView();
        Rect paddings = dragView.getPaddings();
        RectF paddingsMM = dragView.lb.getMarginsMM();
        RectF pixMargin = dragView.lb.getMargins();
        float defaultLeft = 0;
        float defaultTop = 0;
        float defaultRight = 0;
        float defaultWidth = 0;
        float defaultHeight = 0;
        // The default size fills the label height minus twice the top margin, 0.2 units and the
        // top padding converted to units. Example: height 12, top margin 1, no padding: 12 − 1.2 ×
        // 2 = 9.6 units.
        if (orientation == 0) {
            defaultLeft = pixMargin.left + paddings.left;
            defaultTop = pixMargin.top + paddings.top + 8 * dragView.lb.scale * 0.2f;
            defaultRight = paddings.right;
            defaultWidth = dragView.lb.Height - (paddingsMM.top + 0.2f + (float) paddings.top / dragView.lb.scale / 8) * 2;
            defaultHeight = dragView.lb.Height - (paddingsMM.top + 0.2f + (float) paddings.top / dragView.lb.scale / 8) * 2;
        } else {
            // In portrait the 0.2-unit gap moves to the left offset, and the left margin replaces
            // the top one in the size formula.
            defaultLeft = pixMargin.left + paddings.top + 8 * dragView.lb.scale * 0.2f;
            defaultTop = pixMargin.top + paddings.left;
            defaultRight = paddings.bottom;
            defaultWidth = dragView.lb.Height - (paddingsMM.left + 0.2f + (float) paddings.top / dragView.lb.scale / 8) * 2;
            defaultHeight = dragView.lb.Height - (paddingsMM.left + 0.2f + (float) paddings.top / dragView.lb.scale / 8) * 2;
        }

        // A plain element is the fallback, so an unhandled type still adds this object.
        ElementYY be = new ElementYY(_context, dragView.lb);
        // Element edge in pixels. Example: 9.6 units at scale 2.8125 gives 9.6 × 8 × 2.8125 = 216
        // px.
        float innerDefaultSize = defaultHeight * 8 * dragView.lb.scale;
        // Space offered to text and date elements along the length: the label width minus the mm
        // margins and the pixel offsets converted to units.
        float tablePixelWidth = dragView.lb.Width - (paddingsMM.left + paddingsMM.right + (defaultRight + defaultLeft) / dragView.lb.scale / 8 - BaseDragYY.OUTER_MARGIN * 2);
        float tablePixelHeight = defaultHeight;
        float maxw = dragView.maxWidthPixel;
        // In portrait the text area's sides swap and the vertical pixel limit replaces the
        // horizontal one for font fitting.
        if (orientation != 0) {
            tablePixelHeight = tablePixelWidth;
            tablePixelWidth = defaultHeight;
            maxw = dragView.maxHeightPixel;
        }
        switch (type) {
            // 文本元素
            case ElementType.TEXT:

                // Text starts as a square of innerDefaultSize, with its font fitted to the pixel
                // limit and element size, then its size follows the content.
                be = new TextElementYY(_context, title, innerDefaultSize, innerDefaultSize, tablePixelWidth, tablePixelHeight, dragView.lb);
                TextElementYY te = (TextElementYY) be;
                //defaultHeight：画布的高度，innerDefaultSize:元素的高度
                if (orientation != 0) {
                    // In portrait the text is at least innerDefaultSize tall, since the label
                    // height runs across the screen.
                    te.height = Math.max(te.height, innerDefaultSize);
                }
                te.changePaperType(dragView.lb.printInfo.PageType);
                te.fontIndex = te.getFitFontIndex(maxw, innerDefaultSize);
                te.setFontSize();
                // 调整到样式
                te.reflashTextStyle();
                // 根据文本内容重绘大小
                te.resetSize();
                _context.textAttributesYY2.bindElement(be);
                break;
            // 一维码
            case ElementType.BAR_CODE:
                // Bar codes are 2.5 times as long as they are tall. Example: 216 px tall gives 540
                // px, which is 540 / 8 / 2.8125 = 24 units.
                float defaultWidthPx = innerDefaultSize * 2.5f;
                float baseWidthMm = defaultWidthPx / 8 / dragView.lb.scale;
                float baseHeightMm = innerDefaultSize / 8 / dragView.lb.scale;
                be = new BarCodeElementYY(_context, title, defaultWidthPx, innerDefaultSize, baseWidthMm, baseHeightMm, 0, dragView.lb);
                be.setFontSize();
                _context.b1DAttrYY2.bindElement(be);
                break;
            // 二维码
            case ElementType.QR_CODE:
                // 工具箱中二维码默认宽高
                be = new QrCodeElementYY(_context, title, 100f, 100f, innerDefaultSize, innerDefaultSize, defaultHeight, defaultHeight, dragView.lb);
                _context.qrCodeAttrYY.bindElement(be);
                break;
            // 图片
            case ElementType.IMAGE:
                //按图片比例确定宽度和高度
                if (orientation == 0) {
                    // Images keep their aspect ratio; the bitmap must be non-null for this type.
                    // Example: a 200 × 100 bitmap at 216 px tall gives a width of 432 px.
                    float width = innerDefaultSize * bitmap.getWidth() / bitmap.getHeight();
                    float tableWidth = width / 8 / dragView.lb.scale;
                    be = new ImageElementYY(_context, bitmap, width, innerDefaultSize, tableWidth, defaultHeight, dragView.lb);
                } else {
                    float height = innerDefaultSize * bitmap.getHeight() / bitmap.getWidth();
                    float tableHeight = height / 8 / dragView.lb.scale;
                    be = new ImageElementYY(_context, bitmap, innerDefaultSize, height, tablePixelWidth, tableHeight, dragView.lb);
                }
                _context.imageAttrYY.bindElement(be);
                break;
            // 表格
            case ElementType.TABLE:
                be = new TableElementYY(_context, innerDefaultSize, innerDefaultSize, dragView.lb, false);
                _context.tableAttrYY.bindElement(be);
                break;
            // 线条
            case ElementType.LINE:
                // Lines default to 15 units long and 1 unit thick, laid vertically in portrait.
                int defaultLength = 15;//线条默认长度
                float defaultThicknessDots = 1;// 线条默认像素点为1
                if (orientation != 0) {
                    be = new LineElementYY(_context, defaultThicknessDots * 8 * dragView.lb.scale, defaultLength * 8 * dragView.lb.scale, defaultThicknessDots, defaultLength, dragView.lb);
                } else {
                    be = new LineElementYY(_context, defaultLength * 8 * dragView.lb.scale, defaultThicknessDots * 8 * dragView.lb.scale, defaultLength, defaultThicknessDots, dragView.lb);
                }
                // In portrait the line is also rotated by 90 and re-initialised after creation.
                if (dragView.orientation != 0) {
                    be.rate(90);
                    be.init();
                }
                _context.lineAttrYY.bindElement(be);
                break;
            // 方框
            case ElementType.SHAPE:
                if (orientation == 0) {
                    // Landscape boxes are twice as wide as the default height; portrait boxes are
                    // twice as tall as the default width.
                    float tableWidth = defaultHeight * 2;// 默认宽度为当前标签高度的2倍
                    be = new RectElementYY(_context, tableWidth * 8 * dragView.lb.scale, defaultHeight * 8 * dragView.lb.scale, tableWidth, defaultHeight, dragView.lb);
                } else {
                    float tableHeight = defaultWidth * 2;// 默认高度为当前标签宽度的2倍
                    be = new RectElementYY(_context, defaultWidth * 8 * dragView.lb.scale, tableHeight * 8 * dragView.lb.scale, defaultWidth, tableHeight, dragView.lb);
                }
                _context.rectAttrYY.bindElement(be);
                break;
            // 摄像
            case ElementType.LOGO:
                // The logo is a square whose pixel side is innerDefaultSize truncated to an int;
                // it is bound to the line attribute panel.
                int tableSize = (int) innerDefaultSize;
                be = new LogoElementYY(_context, bitmap, tableSize, tableSize, defaultHeight, defaultHeight, dragView.lb);
                _context.lineAttrYY.bindElement(be);
                break;
            // 时间
            case ElementType.DATE:
                // 默认时间
                String format = DateUtils.GetSimpleDateFormat(_context);
                // Unlike text, the date element applies its style before the font index is fitted.
                be = new TimeElementYY(_context, format, innerDefaultSize, innerDefaultSize, tablePixelWidth, tablePixelHeight, dragView.lb);
                TimeElementYY time = (TimeElementYY) be;
                time.changePaperType(dragView.lb.printInfo.PageType);
                // 调整到样式
                time.reflashTextStyle();
                time.fontIndex = time.getFitFontIndex(maxw, innerDefaultSize);
                time.setFontSize();
                // 根据文本内容重绘大小
                time.resetSize();
                _context.timeAttrYY.bindElement(be);
                break;
            case ElementType.FRAME_IMAGE:
                // Only one background frame (type 11) is kept. If one exists, it is replaced in
                // place, recorded and returned without positioning or selection, and noFrameReplaced is
                // reset for the next call. If none exists, the new one is bound and added like any
                // other element.
                be = new ImageFrameYY(_context, null, content, 0, 0, dragView.lb);
                List<BaseElement> list = dragView.lb.Elements;
                // Every existing frame entry is replaced by the same new instance, and the loop
                // does not stop at the first match.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).type == ElementType.FRAME_IMAGE) {
                        list.set(i, be);
                        noFrameReplaced = false;
                    }

                }
                if (noFrameReplaced) {
                    _context.backgroundAttrYY.bindElement(be);
                } else {
                    if (isRecord) {
                        addRecord();
                    }
                    noFrameReplaced = true;
                    return be;
                }
                break;
            default:
                break;
        }
        // Landscape places the element at the top offset, to the right of the element found by
        // getLeftNumber. Portrait places it at the left offset, below the element found by
        // getTopNumber.
        float defaultOffset = BaseDragYY.OUTER_MARGIN;
        if (orientation == 0) {
            if (be instanceof LineElementYY) {
                // Lines are centred vertically within the default element band.
                be.top = defaultTop + defaultOffset + (innerDefaultSize - be.height) / 2;
            } else {
                be.top = defaultTop + defaultOffset;
            }
            if (be instanceof LogoElementYY || be instanceof QrCodeElementYY) {
                // Logo and QR elements are made square from their height.
                be.width = be.height;
            }
            // A result of 0 means no element to follow, as with an empty list or only a frame, so
            // the default left is used.
            float m = getLeftNumber(dragView.lb.Elements);
            if (m > 0) {
                be.left = m;
            } else {
                be.left = defaultLeft + defaultOffset;
            }
        } else {
            // Lines and dates narrower than the band are centred across it in portrait; wider ones
            // keep the default offset.
            if (be instanceof LineElementYY || be instanceof TimeElementYY) {
                if (innerDefaultSize > be.width) {
                    be.left = defaultLeft + defaultOffset + (innerDefaultSize - be.width) / 2;
                } else {
                    be.left = defaultLeft + defaultOffset;
                }
            } else {
                be.left = defaultLeft + defaultOffset;
            }
            float m = getTopNumber(dragView.lb.Elements);
            if (m > 0) {
                be.top = m;
            } else {
                be.top = defaultTop + defaultOffset;
            }
        }
        // The label's scale is stored before init, since init uses it for the element's geometry.
        be.scale = dragView.lb.scale;
        be.init();
        be.isselected = true;
        dragView.currentElement = be;
        // The element is added to the label first, then scrolled into view, recorded and redrawn.
        dragView.lb.AddElement("", be);
        scrollToElement(dragView.currentElement);
        if (isRecord) {
            addRecord();
        }

        dragView.invalidate();
        dragView.refreshImage();
        return be;
    }

    /**
     * Scrolls so that an element lying partly or wholly outside the visible part of the page frame
     * comes into view, along the label's length axis only. Frames are ignored.
     */
    void scrollToElement(final BaseElement el) {
        if (el.type == ElementType.FRAME_IMAGE) {
            return;
        }

        // The visible rectangle is in the page frame's own coordinates, the same space as element
        // left and top.
        Rect rect = new Rect();
        mPageFa.getLocalVisibleRect(rect);

        float bottom = el.top + el.height;
        float right = el.left + el.width;

        if (orientation == 0) {
            // The check is strict, so an element touching the visible edge also triggers a scroll
            // to its left.
            if (!(rect.left < el.left && rect.right > right)) {
                // The scroll is posted to run after the current work on the UI thread, then
                // animates to the element's left edge while keeping the vertical offset.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.smoothScrollTo((int) el.left, mScrollView.getScrollY());
                    }
                });
            }
        } else {
            if (!(rect.top < el.top && rect.bottom > bottom)) {
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.smoothScrollTo(mScrollView.getScrollX(), (int) el.top);
                    }
                });
            }
        }
    }

    /**
     * 返回右侧元素加上宽度数值
     *
     * @param list
     * @return
     */
    float getLeftNumber(List<BaseElement> list) {
        // Returns the right edge of the non-frame element with the greatest left, not the greatest
        // right edge. Example: A left 50, width 500 and B left 200, width 80 give 280. Empty, null
        // or frame-only lists give 0.
        if (list != null && list.size() > 0) {
            BaseElement max = list.get(0);
            // If the first entry is a frame, the search starts from the second entry; index 1 is
            // compared again in the loop, which does no harm.
            if (max.type == ElementType.FRAME_IMAGE && list.size() > 1) {
                max = list.get(1);
            }
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).type != ElementType.FRAME_IMAGE) {
                    if (list.get(i).left > max.left) {
                        max = list.get(i);
                    }
                }
            }
            // The result is still a frame only when no non-frame element could replace it, and
            // that is reported as 0.
            if (max.type == ElementType.FRAME_IMAGE) {
                return 0;
            } else {
                return max.left + max.width;
            }
        }
        return 0;
    }

    /**
     * 返回底层元素加上高度数值
     *
     * @param list
     * @return
     */
    float getTopNumber(List<BaseElement> list) {
        // Vertical twin of getLeftNumber: the bottom edge of the non-frame element with the
        // greatest top, or 0.
        if (list != null && list.size() > 0) {
            BaseElement max = list.get(0);
            if (max.type == ElementType.FRAME_IMAGE && list.size() > 1) {
                max = list.get(1);
            }
            for (int i = 1; i < list.size(); i++) {
                if (list.get(i).type != ElementType.FRAME_IMAGE) {
                    if (list.get(i).top > max.top) {
                        max = list.get(i);
                    }
                }
            }
            if (max.type == ElementType.FRAME_IMAGE) {
                return 0;
            } else {
                return max.top + max.height;
            }
        }
        return 0;
    }

    /**
     * 数据加入撤销列表，每次操作之后需要调用
     */
    public void addRecord() {

        LogUtils.i("add record:" + revokeList.size() + ",width:" + dragView.lb.Width);
        // Any new edit discards undone states, since they no longer follow from the current one.
        redoList.clear();
        //超过20条纪录时删除最早的纪录，队尾加入当前纪录
        if (revokeList.size() > 20) {
            // The check runs before the add, so the list tops out at 21 snapshots: at 21 the
            // oldest is removed and the new one added.
            revokeList.remove(0);
        }
        try {
            // A clone is stored, kept apart from the label object the view goes on editing.
            revokeList.add(dragView.lb.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // The activity updates its undo and redo controls after each record.
        _context.refreshRedoAndRevokeStatus();
    }

    /**
     * 工具箱 -》 旋转：选中的元素旋转
     */
    public void rotateSelectElement() {
        // Turns each selected, unlocked element by 90 degrees; the angle wraps from 270 to 0.
        boolean rotate = false;
        if (dragView != null && dragView.lb != null && dragView.lb.Elements != null) {
            for (BaseElement ce : dragView.lb.Elements) {
                if (ce.isselected && ce.isLock == 0) {
                    rotate = true;
                    ce.rate(((ce.rate + 90) % 360));
                    // Text elements are not re-initialised after the rate call.
                    if (!(ce instanceof TextElementYY)) {
                        ce.init();
                    }
                }
            }
        }
        // An undo record and redraw happen only if at least one element turned.
        if (rotate) {
            addRecord();
            dragView.invalidate();
            dragView.refreshImage();
        }
    }

    /**
     * Clears the shared undo history and drops the static view and the activity reference. Because
     * both are static, this also affects any other DrawAreaYY, and later calls that use dragView
     * need setDrawAreaFrame again.
     */
    public void release() {
        if (redoList != null) {
            redoList.clear();
        }
        if (revokeList != null) {
            revokeList.clear();
        }
        dragView = null;
        _context = null;
    }

    /**
     * 根据宽高缓存，如果不是相同的机型要调整过，就需要刷新尺寸
     */
    public void updateElementSize(boolean isReload) {
        // Rescales elements when the label height has changed since it was stored: positions and
        // sizes are divided by the ratio p of the old and new printable bands. With no change, p
        // is 1 and only the pixel geometry is rebuilt.
        float oldMin = 0;
        float newMin = 0;
        float p = 1;
        // oldHeight of 0 or equal to the current height leaves p at 1 and both minima at 0.
        if (dragView.lb.oldHeight > 0 && !NumberUtil.equalFloat(dragView.lb.oldHeight, dragView.lb.Height)) {
            float oldHeight = dragView.lb.oldHeight;
            float newHeight = dragView.lb.Height;
            int theme = SharePreUtil.getTheme();
            // For the Q1 theme the band is capped at 12, or at 9 when the stored machine name is
            // not a substring of "U10"; each minimum is at least 1.
            if (theme == R.style.Q1Theme) {
                float defaultMax = 12;
                if (!"U10".contains(SharePreUtil.getMachineName())) {
                    defaultMax = 9;
                }
                newMin = Math.max(newHeight - defaultMax, 1);
                oldMin = Math.max(oldHeight - defaultMax, 1);
            } else {
                // Other themes use a floor of 1, or 2 above height 9, and a band of 12 for 8F
                // printers, otherwise 9.
                float defaultMin = 1;
                if (oldHeight > 9) {
                    defaultMin = 2;
                }
                float defaultMin2 = 1;
                if (newHeight > 9) {
                    defaultMin2 = 2;
                }
                if (((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).is8F()) {
                    oldMin = Math.max(oldHeight - 12, defaultMin);
                    newMin = Math.max(newHeight - 12, defaultMin2);
                } else {
                    oldMin = Math.max(oldHeight - 9, defaultMin);
                    newMin = Math.max(newHeight - 9, defaultMin2);
                }
            }
            // Example, other theme, not 8F: old 9, new 15 give oldMin = max(0, 1) = 1 and newMin =
            // max(6, 2) = 6, so p = 8 / 9 ≈ 0.889 and sizes grow by 1.125.
            p = (oldHeight - oldMin) / (newHeight - newMin);
            // oldHeight is cleared so the rescale by p happens only once.
            dragView.lb.oldHeight = 0;
        }
        // Background frames are skipped and keep their geometry.
        for (BaseElement element : dragView.lb.Elements) {
            if (element instanceof ImageFrameYY) {
                continue;
            }
            float de = 1;
            // Left is measured from 1 unit past the outer margin and that offset is added back
            // after scaling, so scaling happens around that point.
            float leftMms = element.getMmByPix(element.left - BaseDragYY.OUTER_MARGIN) - de;
            float topMms = element.getMmByPix(element.top - BaseDragYY.OUTER_MARGIN);

            float width = element.baseWidth;
            float height = element.baseHeight;
            // On reload the stored base sizes are used; otherwise the current pixel sizes are
            // converted to units.
            if (!isReload) {
                width = element.getMmByPix(element.width);
                height = element.getMmByPix(element.height);
            }
            leftMms = leftMms / p + de;
            // Top is shifted so the band starts at half the old minimum and ends at half the new
            // one. Example: top 4, oldMin 1, newMin 6, p 0.889: (4 − 0.5) / 0.889 + 3 ≈ 6.94.
            topMms = (topMms - oldMin / 2) / p + newMin / 2;
            width = width / p;
            height = height / p;

            element.baseWidth = width;
            element.baseHeight = height;
            element.left = element.getPixBymm(leftMms) + BaseDragYY.OUTER_MARGIN;
            // Top is converted with the element's scale before it is set to this object's scale
            // two lines further down.
            element.top = topMms * element.scale * 8 + BaseDragYY.OUTER_MARGIN;
            element.height = element.getPixBymm(height);
            //处理QR和LOGO的宽高为等比
            if (element instanceof LogoElementYY || element instanceof QrCodeElementYY) {
                // QR and logo elements stay square, taking their width from the new height.
                element.width = element.height;
            } else {
                element.width = element.getPixBymm(width);
            }
            // The element takes this object's current scale before the font size and init are
            // recomputed.
            element.scale = scale;
            if (element instanceof TextElementYY) {
                TextElementYY te = (TextElementYY) element;
                // Text picks its font index from the new height before the font size is applied.
                te.fontIndex = te.getFitFontIndexByHeight();
            }
            element.setFontSize();
            element.init();
            if (element instanceof TextElementYY) {
                TextElementYY te = (TextElementYY) element;
                // Text without automatic line breaking also adjusts its width and height to the
                // content.
                if (te.autoBreak == 0) {
                    te.tryResetWidth();
                    te.resetHeight();
                }
            }
        }
        // Only invalidate is called here, without refreshImage.
        dragView.invalidate();
    }
}
