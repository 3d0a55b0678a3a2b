/*
 * Runs the on-screen label editor: it sizes the page frame, both rulers and the mirror preview
 * images from the template size in label units, the scroll view's measured width and a pinch zoom
 * factor, and it owns the static DragView whose Label holds every element. The constructor's
 * layout listener captures measuredWidth, which setDrawAreaFrame divides into the canvas size, so
 * frame setup depends on that first layout pass. Once a DragView exists, the toolbar actions (add,
 * copy, delete, lock, mirror, select mode) edit dragView.lb, take a snapshot through addRecord and
 * redraw. reVoke and reDo swap dragView.lb for clones taken from two static snapshot lists.
 */
package com.nornenix.app.module.edit.attribute;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.DateUtils;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.view.IndustryLabelViewContainer;
import com.nornenix.app.view.ScaleX;
import com.nornenix.app.view.ScaleY;
import com.nornenix.app.view.stv.BaseDrag;
import com.nornenix.app.view.stv.DragView;
import com.nornenix.app.view.stv.core.Barcode1dElement;
import com.nornenix.app.view.stv.core.Barcode2dElement;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Element;
import com.nornenix.app.view.stv.core.ImageElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.LineElement;
import com.nornenix.app.view.stv.core.LogoElement;
import com.nornenix.app.view.stv.core.RectElement;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv.core.TextElement;
import com.nornenix.app.view.stv.core.TimeElement;
import com.nornenix.sdk.utils.LogUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DrawArea {
    /**
     * Shared by every instance and replaced whenever setDrawAreaFrame runs with isNew true; nearly
     * every method dereferences it, so that call must come first.
     */
    public static DragView dragView;
    //重做
    public static List<Label> redoList = new ArrayList<Label>();
    //撤销
    public static List<Label> revokeList = new ArrayList<Label>();
    public boolean isLock = true;//默认图文锁定true
    public boolean rfid = false;
    /**
     * Pinch zoom factor, clamped to 0.3–4 by onScale; it multiplies into scale and into the
     * default sizes and positions used by addSingleView.
     */
    public float scalingRatio = 1;
    /**
     * Screen pixels per pixel of the 8-per-unit base canvas. Example: template width 50 and
     * measuredWidth 800 give canvasW 400 and scale 2 at zoom 1, so the frame is 800 px wide.
     */
    public float scale = 1;
    public RelativeLayout mPageFa;
    public ViewTreeObserver.OnGlobalLayoutListener PageFaLayoutListener;
    //标签镜像类型0：都不镜像；1、上下镜像；2、左右镜像
    public int mirrorLabelType;
    public ViewTreeObserver.OnGlobalLayoutListener scrollViewLayoutListener;
    public Button mLock;
    /**
     * -1 until the first layout of the scroll view; it is then the scroll view's width minus 29 dp
     * and stays fixed.
     */
    public int measuredWidth = -1;
    public int measuredHeight;
    NewActivity _context;
    RelativeLayout page_fram_parent;
    RelativeLayout.LayoutParams params;
    ScrollView svVerticalScrollView;
    private ScaleX sxScaleX;
    private final ScaleY sxScaleY;
    private final ImageView ivLabelVerticalImage;
    private final ImageView ivLabelLevelImage;

    /**
     * Looks up the frame, ruler and preview views, arranges to capture the available width after
     * layout, and wires the lock button and two-finger zoom, which re-run setDrawAreaFrame.
     */
    public DrawArea(final NewActivity activity) {
        _context = activity;
        svVerticalScrollView = activity.findViewById(R.id.sv_vertical_scroll_view);
        page_fram_parent = _context.findViewById(R.id.page_fram_parent);
        sxScaleX = _context.findViewById(R.id.sx_scale_x);
        sxScaleY = _context.findViewById(R.id.sy_scale_y);
        mPageFa = _context.findViewById(R.id.page_fram);
        ivLabelVerticalImage = _context.findViewById(R.id.iv_label_vertical_image);
        ivLabelLevelImage = _context.findViewById(R.id.iv_label_level_image);
        scrollViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Only the first positive measurement is kept; later layout passes leave both
                // values alone.
                if (measuredWidth <= 0) {
                    measuredWidth = svVerticalScrollView.getMeasuredWidth() - DpUtil.dip2px(_context, 29);
                    measuredHeight = svVerticalScrollView.getMeasuredHeight();
                }

            }
        };
        svVerticalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(scrollViewLayoutListener);
        mLock = _context.findViewById(R.id.btnLock);
        mLock.setOnClickListener(_context);
        activity.getBinding().layoutLabelViewContainer
                .setOnDoubleFingerScaleListener(new IndustryLabelViewContainer.OnDoubleFingerScaleListener() {
                    @Override
                    public void onScale(float value) {
                        // value is a relative pinch factor, added as value - 1. Example: ratio 1.0
                        // and value 1.2 give 1.2; a result of 4.5 is clamped to 4.
                        float oldRatio = scalingRatio;
                        float currentRatio = scalingRatio + (value - 1F);
                        if (currentRatio > 4f) {
                            currentRatio = 4f;
                        } else if (currentRatio < 0.3f) {
                            currentRatio = 0.3f;
                        }
                        // At a clamp limit the ratio does not change, so no relabel or frame
                        // rebuild happens.
                        if (oldRatio == currentRatio) {
                            return;
                        }

                        // Shows the ratio with one decimal, e.g. 1.23 becomes "1.2X".
                        DecimalFormat df = new DecimalFormat("#0.0");
                        activity.getBinding().titleLayout.tvProportion.setText(df.format(currentRatio) + "X");
                        scalingRatio = currentRatio;
                        // The int template sizes widen to the float overload, so the current
                        // mirrorLabelType is kept and the existing DragView is rescaled rather
                        // than replaced.
                        setDrawAreaFrame(false, activity.templateWidthInt, activity.templateHeightInt, activity.arrayModel);
                    }
                });
    }

    /**
     * Stores rfid, builds the frame, then attaches the unselect callback to whatever DragView the
     * frame call left in place.
     */
    public void setDrawAreaFrame(boolean isNew, int w, int h, boolean rfid, int mirroring, int[] array, BaseDrag.OnUnSelected onUnSelected) {
        this.rfid = rfid;
        setDrawAreaFrame(isNew, w, h, mirroring, array);
        if (dragView != null)
            dragView.setOnUnSelected(onUnSelected);
    }

    /**
     * mirrorLabelType has to be set before the float overload runs, because it reads it to halve
     * the canvas and the rulers.
     */
    public void setDrawAreaFrame(boolean isNew, int w, int h, int mirroring, int[] array) {
        this.mirrorLabelType = mirroring;
        setDrawAreaFrame(isNew, (float) w, (float) h, array);
    }

    /**
     * Sizes the frame, rulers and DragView for a label of w by h units. With isNew it builds a
     * fresh DragView; otherwise it rescales the existing elements from the previous scale to the
     * new one.
     */
    public void setDrawAreaFrame(boolean isNew, float w, float h, int[] arrayModel) {
        // Sizes below 1 are raised to 1, which keeps the divisions by w and h below away from
        // zero.
        if (w < 1) {
            w = 1;
        }
        if (h < 1) {
            h = 1;
        }
        float iscale = 1;

        // The previous scale is captured before it is overwritten, so the non-new branch can
        // convert element geometry from old pixels to new.
        if (dragView != null) {
            iscale = dragView.lb.scale;
        }
        // The base canvas uses 8 pixels per label unit, and scale then fits its width to
        // measuredWidth times the zoom.
        float canvasW = 8F * w;
        float canvasH = 8F * h;
        scale = measuredWidth / canvasW * scalingRatio;
        canvasW *= scale;
        canvasH *= scale;
        // Example: a 400 by 200 px canvas with type 1 draws 400 by 100; with type 2 it draws 200
        // by 200.
        if (mirrorLabelType == 1) {
            canvasH /= 2;
        } else if (mirrorLabelType == 2) {
            canvasW /= 2;
        }
        // Gets the ruler tick ratio from the pixels per label unit of the drawn width.
        int mirrorRatio = calculationRatio((int) canvasW, w, 1);

        ViewGroup.LayoutParams xl = page_fram_parent.getLayoutParams();
        xl.width = (int) canvasW;
        ivLabelVerticalImage.getLayoutParams().width = (int) canvasW;
        ivLabelLevelImage.getLayoutParams().width = (int) canvasW;
        ViewGroup.LayoutParams sxsx = sxScaleX.getLayoutParams();
        // The horizontal ruler spans both halves of a left-right mirrored label, since canvasW was
        // halved above.
        if (mirrorLabelType == 2) {
            sxsx.width = 2 * (int) canvasW;
        } else {
            sxsx.width = (int) canvasW;
        }

        sxScaleX.setTempWidth(w);
        sxScaleX.setRatio(mirrorRatio);

        ViewGroup.LayoutParams sysy = sxScaleY.getLayoutParams();
        if (mirrorLabelType == 1) {
            // Likewise the vertical ruler covers both halves of a top-bottom mirrored label.
            sysy.height = ((int) canvasH) * 2;
        } else {
            sysy.height = (int) canvasH;
        }
        sxScaleY.setTempHeight(h);
        sxScaleY.setRatio(mirrorRatio);

        params = (RelativeLayout.LayoutParams) mPageFa
                .getLayoutParams();
        params.width = (int) canvasW;
        params.height = (int) canvasH;


        // A nonzero dpih is a stored label height in the elements' current coordinates;
        // multiplying by canvasH / dpih maps them onto this canvas. Resetting dpih to 0 keeps this
        // to a single run.
        if (dragView != null && dragView.lb.dpih != 0) {

            dragView.lb.scale = scale;
            dragView.lb.dpihscale = canvasH / dragView.lb.dpih;

            for (BaseElement element : dragView.lb.Elements) {
                element.left *= dragView.lb.dpihscale;
                element.top *= dragView.lb.dpihscale;
                element.width *= dragView.lb.dpihscale;
                element.height *= dragView.lb.dpihscale;
                element.setFontSize();
            }

            dragView.lb.dpih = 0;
        }

        // Any previous DragView is removed and replaced. The anonymous subclass sends refreshImage
        // to setMirroring, so the mirror preview is redrawn each time the view refreshes.
        if (isNew) {

            mPageFa.removeAllViews();
            dragView = new DragView(_context, (int) canvasW, (int) canvasH, w, h) {
                @Override
                public void refreshImage() {
                    setMirroring();
                }

            };

        }

        // Runs for new and existing views alike, so the label model always carries the current
        // size, scale and mirror type.
        dragView.lb.Width = w;
        dragView.lb.Height = h;
        dragView.setcanvas((int) canvasW, (int) canvasH);
        dragView.lb.scale = scale;
        dragView.lb.mirrorLabelType = mirrorLabelType;
        if (isNew) {
            // DragView posts a message whose bundle holds an element's "ID". The handler looks
            // that element up, sets the lock button from its isLock (0 shows the lock action) and
            // binds the matching attribute panel. Unknown IDs are ignored.
            dragView.callBack = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    String id = msg.getData().getString("ID");
                    BaseElement element = dragView.lb.getElement(id);
                    if (element == null)
                        return;
                    if (element.isLock == 0) {
                        setLockStatus(false);
                    } else {
                        setLockStatus(true);
                    }
                    bindElement(element);
                }
            };
            dragView.sendNoitcs(null);
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            dragView.setLayoutParams(layoutParam);
            mPageFa.addView(dragView);
            // Redraws the mirror preview on every global layout of the frame; each new DragView
            // adds one more listener.
            PageFaLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setMirroring();

                }
            };
            mPageFa.getViewTreeObserver().addOnGlobalLayoutListener(PageFaLayoutListener);

        } else {
            // Converts each element from the old scale to the new one. Example: iscale 2, scale 3
            // and left 40 give left 60, with width, height and fonts treated the same way.
            for (BaseElement element : dragView.lb.Elements) {
                element.left = (element.left / iscale) * scale;
                element.top = (element.top / iscale) * scale;
                element.width = (element.width / iscale) * scale;
                element.height = (element.height / iscale) * scale;
                element.scale = scale;
                element.setFontSize();
                element.init();
            }

            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            dragView.setLayoutParams(layoutParam);
            dragView.setscale(scale);
            dragView.invalidate();
            dragView.refreshImage();
        }

        sxScaleX.invalidate();
        sxScaleY.invalidate();
    }

    /**
     * true means the selected element is locked, so the button shows the unlock icon and text,
     * i.e. the action a click would take.
     */
    public void setLockStatus(boolean isSelected) {
        int resId = isSelected ? R.mipmap.menu_unlock : R.mipmap.menu_lock;
        int txtId = isSelected ? R.string.unlock : R.string.lock;
        Drawable drawable = _context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        _context.getBinding().btnLock.setCompoundDrawables(null, drawable, null, null);
        _context.getBinding().btnLock.setText(txtId);
    }


    /**
     * For a mirrored label, the printer renders the label at ratio pixels per unit, the result is
     * turned 180 degrees, and it is drawn over a white rounded background and the matching half of
     * the current label image. This fills the visible half-height or half-width preview.
     */
    private void setMirroring() {
        if (mirrorLabelType != 0) {
            Bitmap rotateBitmap;
            float ratio = 8F;
            if (mirrorLabelType == 1) {
                // mPageFa shows only half the label for type 2, so pixels per unit uses half the
                // label width. Example: a 400 px frame and width 100 give ratio 4 for type 1 and 8
                // for type 2.
                ratio = mPageFa.getWidth() / dragView.lb.Width;
            } else if (mirrorLabelType == 2) {
                ratio = mPageFa.getWidth() / (dragView.lb.Width / 2);
            }
            Bitmap copyBitmap = BasePrinter.getCurrentPrinter().createBitmap(false, dragView.lb, ratio, 0, 0);
            rotateBitmap = BitmapUtils.rotatingPicture(copyBitmap, 180);
            Bitmap newBitmap = Bitmap.createBitmap(rotateBitmap.getWidth(), rotateBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(new RectF(0, 0, newBitmap.getWidth(), newBitmap.getHeight()), 10, 10, paint);
            if (dragView.currentLabelImage != null) {
                // The source rect picks the lower half (type 1) or the right half (type 2) of the
                // current label image and stretches it to the rotated bitmap's size, beneath the
                // rotated copy.
                int left = mirrorLabelType == 2 ? dragView.currentLabelImage.getWidth() / 2 : 0;
                int top = mirrorLabelType == 1 ? dragView.currentLabelImage.getHeight() / 2 : 0;
                Rect rect = new Rect(left, top, dragView.currentLabelImage.getWidth(), dragView.currentLabelImage.getHeight());
                RectF rectF = new RectF(0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight());
                canvas.drawBitmap(dragView.currentLabelImage, rect, rectF, null);
            }
            canvas.drawBitmap(rotateBitmap, 0, 0, null);

            // Type 1 shows its preview in the vertical image view and type 2 in the level image
            // view, hiding the other one; any other nonzero type changes neither view.
            if (mirrorLabelType == 1) {
                ivLabelVerticalImage.setVisibility(View.VISIBLE);
                ivLabelLevelImage.setVisibility(View.GONE);
                ivLabelVerticalImage.setImageBitmap(newBitmap);
            } else if (mirrorLabelType == 2) {
                ivLabelVerticalImage.setVisibility(View.GONE);
                ivLabelLevelImage.setVisibility(View.VISIBLE);
                ivLabelLevelImage.setImageBitmap(newBitmap);

            }
        } else {
            ivLabelVerticalImage.setVisibility(View.GONE);
            ivLabelLevelImage.setVisibility(View.GONE);
        }
    }




    /**
     * 初始化元素属性窗口对应元素的属性
     */
    void bindElement(BaseElement element) {
        // For text, 1D and QR elements, inputMode is saved before the panel binds and restored
        // afterwards, so the element keeps its own value whatever the binding writes. Unmatched
        // types bind nothing.
        if (element.type == _context.TEXT) {
            int mode = element.inputMode;
            _context._viewAttributes.textAttributes.bindElement(element);
            element.inputMode = mode;
        } else if (element.type == _context.ONECODE) {
            int mode = element.inputMode;
            _context._viewAttributes.b1DAttr.bindElement(element);
            element.inputMode = mode;
        } else if (element.type == _context.QRCODE) {
            int mode = element.inputMode;
            _context._viewAttributes.qrCodeAttr.bindElement(element);
            element.inputMode = mode;
        } else if (element.type == _context.BITMAP) {
            _context._viewAttributes.imageAttr.bindElement(element);
        } else if (element.type == _context.FRAME) {
            _context._viewAttributes.tableAttr.bindElement(element);
        } else if (element.type == _context.LINE) {
            _context._viewAttributes.lineAttr.bindElement(element);
        } else if (element.type == _context.CACENG) {
            _context._viewAttributes.rectAttr.bindElement(element);
        } else if (element.type == _context.LOGO) {
            _context._viewAttributes.logoAttr.bindElement(element);
        } else if (element.type == _context.TIME) {
            _context._viewAttributes.timeAttr.bindElement(element);
        }
    }

    /**
     * Returns the smallest of 1, 5, 10, 15, … for which pixels per unit times the ratio exceeds 6.
     * Example: 800 px over 50 units gives 16, so 1; 100 px over 50 units gives 2, which fails at 1
     * and passes at 5 (10 > 6). Non-positive input returns 1.
     */
    int calculationRatio(float w, float h, int ratio) {

        if (w <= 0 || h <= 0) {
            return 1;
        }
        float pxDiv = w / h;
        if (pxDiv * ratio > 6) {
            return ratio;
        } else if (ratio == 1) {
            return calculationRatio(w, h, 5);
        } else {
            return calculationRatio(w, h, ratio + 5);
        }
    }

    /**
     * Only clears the selection flags; callers invalidate and refresh when they need a redraw.
     */
    public void unselectedAllView() {
        for (BaseElement element : dragView.lb.Elements) {
            element.isselected = false;
            element.iszoom = false;
            element.isLastSelected = false;

        }
    }

    /**
     * A locked label blocks deletion with a toast. isLockType records that something is selected;
     * isselected means at least one selected element is unlocked. Only locked selections get the
     * toast, and an empty selection does nothing.
     */
    public void deleteView() {
        int isLockType = 0;

        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context,R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isselected = false;
        for (BaseElement e : dragView.lb.Elements) {
            if (e.isselected) {
                isLockType = 1;
                if (e.isLock == 0) {
                    isselected = true;
                    break;
                }
            }
        }
        if (isselected) {
            // The removed element is reported to DragView, a history snapshot is taken, and the
            // view redraws.
            BaseElement e = dragView.deleteSelected();
            dragView.addRecord();

            dragView.sendNoitcs(e);
            dragView.invalidate();
            dragView.refreshImage();
            System.gc();
            return;
        } else if (isLockType != 0) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Refused with a toast on a locked label. Single-select mode copies the first selected element
     * and deselects the original. Multi-select mode copies every selected element and leaves the
     * originals selected. Copies are offset through getElementLeft and getElementTop, and all are
     * added and recorded in one snapshot.
     */
    public void copyView() throws CloneNotSupportedException {

        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        int isMunSelect = dragView.lb.isMunSelect;
        List<Element> tempList = new ArrayList<Element>();
        if (dragView.lb.isMunSelect != 1) {
            for (int i = 0; i < dragView.lb.Elements.size(); i++) {
                Element info = (Element) dragView.lb.Elements.get(i);

                if (info.isselected) {
                    Element temp = info.clone(dragView.lb);
                    temp.left = getElementLeft(info);
                    temp.top = getElementTop(info);
                    temp.isselected = true;
                    temp.iszoom = false;
                    temp.width = info.width;
                    temp.height = info.height;
                    info.isselected = false;
                    bindElement(temp);
                    // Element types 1, 2 and 9 get their font size recomputed for the copy before
                    // init.
                    if (info.type == 2)
                        temp.setFontSize();
                    if (info.type == 1) {
                        temp.setFontSize();
                    }
                    if (info.type == 9) {
                        temp.setFontSize();
                    }
                    temp.init();
                    tempList.add(temp);
                    break;

                }
            }

        } else {
            // isMunSelect is 0 while the copies are made and is set back to 1 once the loop ends.
            dragView.lb.isMunSelect = 0;

            for (int i = 0; i < dragView.lb.Elements.size(); i++) {
                Element info = (Element) dragView.lb.Elements.get(i);

                if (info.isselected) {
                    Element temp = info.clone(dragView.lb);
                    temp.left = getElementLeft(info);
                    temp.top = getElementTop(info);
                    temp.iszoom = false;
                    temp.width = info.width;
                    temp.height = info.height;
                    // In multi-select mode every selected element is copied. Only the first copy
                    // stays selected and bound to the panel.
                    if (!tempList.isEmpty()) {
                        temp.isselected = false;
                    } else {
                        temp.isselected = true;
                        bindElement(temp);
                    }
                    if (info.type == 2)
                        temp.setFontSize();
                    if (info.type == 1) {
                        temp.setFontSize();
                    }
                    if (info.type == 9) {
                        temp.setFontSize();
                    }
                    temp.init();
                    tempList.add(temp);
                }
            }
            dragView.lb.isMunSelect = 1;
        }

        // The snapshot is taken with isMunSelect set to 0, and then the caller's mode is put back
        // on the live label.
        dragView.lb.Elements.addAll(tempList);
        dragView.lb.isMunSelect = 0;
        dragView.addRecord();
        dragView.lb.isMunSelect = isMunSelect;


        dragView.invalidate();
        dragView.refreshImage();
    }

    /**
     * Moves a copy 40 px right unless that would cross the view's right edge, in which case it
     * sits flush against the edge. Example: left 100, width 50, view 160: 190 > 160 gives 110; in
     * a 300 px view it gives 140. A null element gives 0.
     */
    float getElementLeft(Element info) {
        return (info != null) ? ((info.left + info.width + 40) > dragView
                .getWidth()) ? dragView.getWidth() - info.width : (info.left + 40)
                : 0;
    }

    /**
     * The vertical counterpart of getElementLeft, using the top edge, the height and the view
     * height.
     */
    float getElementTop(Element info) {
        return (info != null) ? ((info.top + info.height + 40) > dragView
                .getHeight()) ? dragView.getHeight() - info.height : (info.top + 40)
                : 0;
    }

    /**
     * Toggles mirroring on the first selected element only, syncs the mirror button to the new
     * state and redraws through update2; with no selection it does nothing.
     */
    public void setElementMirror() {
        for (BaseElement element : dragView.lb.Elements) {
            if (element.isselected) {
                element.isMirror = !element.isMirror;
                _context.getBinding().btnMirror.setSelected(element.isMirror);
                element.init();
                _context.update2();
                return;
            }
        }
    }

    /**
     * 多选\单选切换
     */
    public void munSelectView() {
        // Flips dragView.lb.isMunSelect. Leaving multi-select turns mirroring back on, shows the
        // multiple-choice button and clears every selection. Entering it turns mirroring off,
        // because setElementMirror acts on just one element.
        if (dragView.lb.isLock == 1) {
            Toast.makeText(_context, R.string.mark_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        if (dragView.lb.isMunSelect == 1) {
            _context.getBinding().btnMirror.setEnabled(true);
            dragView.lb.isMunSelect = 0;
            setViewMultipleChoose();
            unselectedAllView();
            dragView.invalidate();
            dragView.refreshImage();

        } else {
            _context.getBinding().btnMirror.setEnabled(false);
            dragView.lb.isMunSelect = 1;
            setViewSingleChoose();
        }
    }

    public void setViewSingleChoose() {
        // Tag 0 and the single-choice icon are what the button shows while multi-select is active,
        // i.e. the mode a click switches to.
        _context.getBinding().btnChooseMode.setTag(0);
        Drawable drawable = _context.getResources().getDrawable(R.mipmap.menu_single_choice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        _context.getBinding().btnChooseMode.setCompoundDrawables(null, drawable, null, null);
        _context.getBinding().btnChooseMode.setText(R.string.danxuan);
    }

    public void setViewMultipleChoose() {

        // Tag 1 and the multiple-choice icon are shown while single-select is active.
        _context.getBinding().btnChooseMode.setTag(1);
        Drawable drawable = _context.getResources().getDrawable(R.mipmap.menu_multiple_choice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        _context.getBinding().btnChooseMode.setCompoundDrawables(null, drawable,null, null);
        _context.getBinding().btnChooseMode.setText(R.string.tabelTile6);
    }

    public void lockView() {

        // Toggles isLock on every selected element, so with several selected the button reflects
        // the last one toggled. Each element's matching panel gets updateListener; time elements
        // have no branch here.
        for (BaseElement element : dragView.lb.Elements) {
            if (element.isselected) {
                if (element.isLock == 1) {
                    element.isLock = 0;
                    setLockStatus(false);
                } else {
                    element.isLock = 1;
                    setLockStatus(true);
                }
                if (element.type == _context.TEXT) {
                    _context._viewAttributes.textAttributes.updateListener();
                } else if (element.type == _context.ONECODE) {
                    _context._viewAttributes.b1DAttr.updateListener();
                } else if (element.type == _context.QRCODE) {
                    _context._viewAttributes.qrCodeAttr.updateListener();
                } else if (element.type == _context.BITMAP) {
                    _context._viewAttributes.imageAttr.updateListener();
                } else if (element.type == _context.FRAME) {
                    _context._viewAttributes.tableAttr.updateListener();
                } else if (element.type == _context.LINE) {
                    _context._viewAttributes.lineAttr.updateListener();
                } else if (element.type == _context.CACENG) {
                    _context._viewAttributes.rectAttr.updateListener();
                } else if (element.type == _context.LOGO) {
                    _context._viewAttributes.logoAttr.updateListener();
                }
            }
        }
        dragView.invalidate();
        dragView.refreshImage();
    }

    /**
     * 重做
     */
    public void reDo() {
        // Moves the newest redo snapshot back onto revokeList and loads a clone of it, so later
        // edits leave the stored snapshot untouched. There is no redraw here; the caller must
        // invalidate.
        Log.d("DrawArea", "-----------标签恢复");
        if (redoList.size() <= 0){
            return;
        }
        Label LabelInfo = redoList.get(redoList.size() - 1);
        redoList.remove(LabelInfo);
        revokeList.add(LabelInfo);

        try {
            dragView.lb = LabelInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Each element's lb is pointed at the cloned label, so element changes reach the label
        // that is now shown.
        if (dragView.lb.Elements != null) {
            for (BaseElement e : dragView.lb.Elements) {
                e.lb = dragView.lb;
            }
        }
    }

    /**
     * 撤销
     */
    public void reVoke() {
        // Example: revokeList [A, B, C] moves C to redoList and loads a clone of B; with only [A]
        // nothing happens, since A is the current state.
        if (revokeList.size() <= 1)
            return;

        Label labelInfo = revokeList.get(revokeList.size() - 1);

        revokeList.remove(labelInfo);
        redoList.add(labelInfo);

        try {
            dragView.lb = revokeList.get(revokeList.size() - 1).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        if (dragView.lb.Elements != null) {
            for (BaseElement e : dragView.lb.Elements) {
                e.lb = dragView.lb;
            }
        }
        LogUtils.i("回退：" + dragView.lb.Elements.size());
        // The select-mode button is reset to match the restored label; in multi-select all
        // selections are cleared as well.
        if (dragView.lb.isMunSelect == 1){
            setViewMultipleChoose();
            unselectedAllView();
        }else {
            setViewSingleChoose();
        }
    }

    /**
     * Adds one new element of viewType (1 text, 2 1D barcode, 3 QR, 4 image, 5 table, 6 line, 7
     * rectangle, 8 logo, 9 time), binds its panel, positions it, makes it the only selection and
     * records a snapshot. A locked label is left unchanged, and any other viewType adds a plain
     * Element.
     */
    public void addSingleView(int viewType, Bitmap bMap) {
        if (dragView.lb.isLock == 1)
            return;
        int dragWidth = dragView.getWidth();
        int dragHeight = dragView.getHeight();

        //重置元素选择状态
        unselectedAllView();

        Element partInfo = new Element(_context, dragView.lb);
        switch (viewType) {
            case 1:
                // 文字对象
                partInfo = new TextElement(_context, _context.getString(R.string.double_click_edit), 0, 50 * scalingRatio, dragView.lb);
                _context._viewAttributes.textAttributes.bindElement(partInfo);
                break;
            // 一维
            case 2:
                Log.i("TAG", "一维码3333333");
                partInfo = new Barcode1dElement(_context, "12345678", 160 * dragView.lb.scale, 80 * dragView.lb.scale, 4, 0, dragView.lb);
                partInfo.setFontSize();
                _context._viewAttributes.b1DAttr.bindElement(partInfo);
                break;
            // 二维
            case 3:
                partInfo = new Barcode2dElement(_context, _context.getString(R.string.qr), 100 * scalingRatio, 100 * scalingRatio, 200 * scalingRatio, 200 * scalingRatio, dragView.lb);
                _context._viewAttributes.qrCodeAttr.bindElement(partInfo);
                break;
            // 图片
            case 4:
                // The bitmap is fitted inside the view with the smaller axis factor and then
                // halved. Example: a 400x200 bitmap in an 800x600 view gives factors 2 and 3, so
                // 2, and a 400x200 element.
                float scaleW = bMap.getWidth();
                float scaleH = bMap.getHeight();

                scaleW = dragWidth / scaleW;
                scaleH = dragHeight / scaleH;
                scaleW = scaleW > scaleH ? scaleH : scaleW;

                float imgW = bMap.getWidth() * scaleW / 2F;
                float imgH = bMap.getHeight() * scaleW / 2F;

                partInfo = new ImageElement(_context, bMap, imgW, imgH, dragView.lb);

                _context._viewAttributes.imageAttr.bindElement(partInfo);
                break;
            case 5:
                //----  Table 表格
                partInfo = new TableElement(_context, 300 * scalingRatio, 200 * scalingRatio, dragView.lb, false);
                _context._viewAttributes.tableAttr.bindElement(partInfo);
                break;
            case 6:
                //----  LINE 直线
                partInfo = new LineElement(_context, 300 * scalingRatio, 20 * scalingRatio, dragView.lb);
                _context._viewAttributes.lineAttr.bindElement(partInfo);
                break;
            case 7:
                //----  Rect  矩形
                partInfo = new RectElement(_context, 300 * scalingRatio, 100 * scalingRatio, dragView.lb);
                _context._viewAttributes.rectAttr.bindElement(partInfo);
                break;
            case 8:
                //----  Image  Logo图片
                scaleW = bMap.getWidth();
                scaleH = bMap.getHeight();

                scaleW = dragWidth / scaleW;
                scaleH = dragHeight / scaleH;
                scaleW = scaleW > scaleH ? scaleH : scaleW;

                float LogoWidth = bMap.getWidth() * scaleW / 2;
                float LogoHeight = bMap.getHeight() * scaleW / 2;

                partInfo = new LogoElement(_context, bMap, dragView.lb);
                partInfo.width = LogoWidth;
                partInfo.height = LogoHeight;

                _context._viewAttributes.logoAttr.bindElement(partInfo);
                break;
            case 9:
                // 时间控件
                SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.GetSimpleDateFormat(_context));
                Date curDate = new Date(System.currentTimeMillis());
                String str = formatter.format(curDate);
                partInfo = new TimeElement(_context, str, 500 * scalingRatio, 50 * scalingRatio, formatter.format(curDate), dragView.lb);
                _context._viewAttributes.timeAttr.bindElement(partInfo);
                break;

            default:
                break;
        }
        // Cable labels start the new element past the tail: pixels per label unit at zoom 1 times
        // tailLengthDouble, below it for direction 1 or right of it for direction 3. Other labels
        // start at 10,10.
        if (dragView.lb.isCableLabelInt == 1) {
            if (dragView.lb.tailDirectionInt == 1) {
                partInfo.top = mPageFa.getHeight() / scalingRatio / dragView.lb.Height * (float) dragView.lb.tailLengthDouble;
                partInfo.left = 10;
            } else if (dragView.lb.tailDirectionInt == 3) {
                partInfo.left = mPageFa.getWidth() / scalingRatio / dragView.lb.Width * (float) dragView.lb.tailLengthDouble;
                partInfo.top = 10;
            }
        } else {
            partInfo.left = 10;
            partInfo.top = 10;
        }
        // Positions are worked out at zoom 1 and then multiplied by the zoom, e.g. 10 at ratio 2
        // becomes 20.
        partInfo.left *= scalingRatio;
        partInfo.top *= scalingRatio;

        boolean dz = true;

        // Each time the new element's top-left exactly matches an existing element's, it moves 30
        // px down and right, and the scan starts over; positions that only overlap are left as
        // they are.
        while (dz) {
            dz = false;
            for (BaseElement e : dragView.lb.Elements) {
                if (dz)
                    break;
                if (partInfo.top == e.top && partInfo.left == e.left) {
                    partInfo.top += 30;
                    partInfo.left += 30;
                    dz = true;
                }
            }
        }

        // The element takes the label's scale before init, then becomes the selected current
        // element, is added under an empty key and is recorded for undo ahead of the redraw.
        partInfo.scale = dragView.lb.scale;
        partInfo.init();
        partInfo.isselected = true;
        dragView.currentElement = partInfo;
        dragView.lb.AddElement("", partInfo);
        dragView.addRecord();

        dragView.invalidate();
        dragView.refreshImage();


    }

}
