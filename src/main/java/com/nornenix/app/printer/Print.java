/*
 * Turns a label model into a printable bitmap and starts or cancels print jobs through
 * PrintHelper. There are two rendering paths. CreatePrintBitmap draws a cloned label with
 * BitmapUtils.DrawElement, then mirrors, rotates, greys and shifts the result. CreatePrintBitmapYY
 * calls CreateBitmapYY, which converts the positions of editor elements from the static
 * DrawAreaYY.dragView into print pixels and draws them; CreatePrintBitmapYY then crops margins and
 * resamples the result to a target height chosen by printer name and app theme. Both paths read
 * the shared static machine list, AppConst.netFlag and SharePreUtil values, and both finish with
 * setOffset.
 */
package com.nornenix.app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.PutyPrintCallback;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.system.AppConst;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.Smooth;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.ImageElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv2.BaseDragYY;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.ImageElementYY;
import com.nornenix.app.view.stv2.core2.RectElementYY;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.app.view.stv2.tool2.GlobalYY;
import com.nornenix.sdk.utils.LogUtils;
import com.nornenix.sdk.utils.Utils;

import java.util.HashMap;
import java.util.List;

/**
 * Static methods need no instance. An instance holds a Context and a reference to one PrintHelper
 * at most, the one created by the latest PintLabel or CalibrateQ1 call.
 */
@Deprecated
public class Print {
    /**
     * The Context is passed into every PrintHelper that this instance creates.
     */
    private Context _context;

    public Print(Context context) {
        this._context = context;

    }

    /**
     * 生成打印图片
     *
     * @param lb         标签对象集
     * @param isPrinter  是打印还是显示
     * @param isColor    是否是彩色
     * @param top_area   前标区
     * @param left_area  侧标区
     * @return Bitmap 生成的打印位图
     */
    public static Bitmap CreatePrintBitmap(Label lb, boolean isPrinter, boolean isColor, float top_area, float left_area) {
        // Delegates with an empty printer name. When network data is off, an empty name matches
        // none of the prefixes in the fallback offset table, so the starting offsets stay at zero
        // there.
        if (lb == null) return null;
        return CreatePrintBitmap(lb, "", isPrinter, isColor, top_area, left_area);
    }

    /**
     * 生成打印图片
     *
     * @param label       标签对象集
     * @param toprightX   前标区
     * @param toprightY   侧标区
     * @return Bitmap 生成的打印位图
     */
    public static Bitmap CreatePrintBitmapYY(Label label, float toprightX, float toprightY) {
        Bitmap bitmap;
        RectF rectF;
        // The name of the connected Bluetooth printer selects the sizing branch below and the
        // machine-offset lookup near the end.
        String printFlag = SharePreUtil.getBluetoothName();

        Label lb = null;
        try {
            // The copy supplies scale, size and print settings. CreateBitmapYY clones it again
            // before it changes any element.
            lb = label.clone();
        } catch (Exception o) {
            o.printStackTrace();
        }

        // The zoom ratio of the editing view. Sizes read from the view are divided by it to undo
        // the on-screen zoom.
        float dragRat = DrawAreaYY.dragView.scalingRatio;

        // Margins are read from the caller's label and divided by the view zoom ratio before the
        // label scale is applied.
        rectF = label.getMargins();
        rectF.set(rectF.left / dragRat, rectF.top / dragRat, rectF.right / dragRat, rectF.bottom / dragRat);

        // Each margin is divided by lb.scale and rounded to whole pixels.
        int marginLeft = (int) Math.rint(rectF.left / lb.scale);
        // Example: a top margin of 30 with dragRat 2 and lb.scale 0.5 gives 30/2 = 15, then 15/0.5
        // = 30 pixels.
        int marginTop = (int) Math.rint(rectF.top / lb.scale);
        int marginRight = (int) Math.rint(rectF.right / lb.scale);
        int marginBottom = (int) Math.rint(rectF.bottom / lb.scale);

        float height;
        // u_wh is the factor from the rendered bitmap's short side to the target height. It is set
        // in every sizing branch except the last.
        float u_wh = 1;// 比例系数

        // Renders at print resolution without the background template (mag false), on a white fill
        // (color true).
        bitmap = CreateBitmapYY(lb, false, true, toprightX, toprightY);

        // For names containing "u10" in any case, the target height is label Height times 8,
        // rounded up to a multiple of 8, and both arms compute the same value. Example: Height
        // 12.5 gives 100, which becomes 104.
        if (printFlag.toLowerCase().contains("u10")) {
            if (lb.Height > 12.0f) {
                height = supplement8Number((int) (lb.Height * 8));
            } else {
                height = supplement8Number((int) (lb.Height * 8));
            }
            // u_wh compares the target with the side that becomes the short side after the
            // rotation below: the bitmap height for direction 0, the width otherwise.
            u_wh = height / (lb.printInfo.PrintDirect == 0 ? bitmap.getHeight() : bitmap.getWidth());
        } else if (SharePreUtil.getTheme() == R.style.Q1Theme) {
            height = supplement8Number(63);
            if (lb.printInfo.PrintDirect == 0) {
                if (lb.printInfo.PageType == 1)
                    bitmap = Bitmap.createBitmap(bitmap, marginLeft, marginTop, bitmap.getWidth() - marginLeft - marginRight, bitmap.getHeight() - marginTop - marginBottom);
                else
                    bitmap = Bitmap.createBitmap(bitmap, 0, marginTop, bitmap.getWidth(), bitmap.getHeight() - marginTop - marginBottom);

                u_wh = height / bitmap.getHeight();
            } else {
                if (lb.printInfo.PageType == 1)
                    bitmap = Bitmap.createBitmap(bitmap, marginLeft, marginTop, bitmap.getWidth() - marginLeft - marginRight, bitmap.getHeight() - marginTop - marginBottom);
                else
                    bitmap = Bitmap.createBitmap(bitmap, marginLeft, 0, bitmap.getWidth() - marginLeft - marginRight, bitmap.getHeight());

                u_wh = height / bitmap.getWidth();
            }
        } else if (SharePreUtil.getTheme() == R.style.YYTheme) {
            if (lb.Height < 9) {
                height = 48;
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                u_wh = height / ((lb.printInfo.PrintDirect == 0) ? bitmap.getHeight() : bitmap.getWidth());
            } else {
                if (Utils.getIs8F()) {
                    height = supplement8Number((int) (lb.Height * 8));
                } else {
                    height = 64;
                }
                if (lb.printInfo.PrintDirect == 0) {
                    // Only without 8F and with Height exactly 12 are margins trimmed: left and
                    // right for direction 0, top and bottom for other directions. Every other case
                    // keeps the whole bitmap.
                    if (!Utils.getIs8F() && lb.Height == 12) {
                        bitmap = Bitmap.createBitmap(bitmap, marginLeft, 0, bitmap.getWidth() - marginLeft - marginRight, bitmap.getHeight());
                    } else {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    }
                    u_wh = height / bitmap.getHeight();
                } else {
                    if (!Utils.getIs8F() && lb.Height == 12) {
                        bitmap = Bitmap.createBitmap(bitmap, 0, marginTop, bitmap.getWidth(), bitmap.getHeight() - marginTop - marginBottom);
                    } else {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    }
                    u_wh = height / bitmap.getWidth();
                }
            }
        } else {
            bitmap = null;
            height = 0;
        }

        float h_A = height;
        float w_A;
        // This test matches only an uppercase "U10". Matching names get a long side of label Width
        // times 8, rounded up to a multiple of 8. Other names scale the remaining bitmap side by
        // u_wh, which keeps the aspect ratio. Example: a 400x96 bitmap in direction 0 with target
        // 64 gives u_wh ≈ 0.667 and w_A ≈ 266.7, truncated to 266.
        if (printFlag.contains("U10")) {
            w_A = supplement8Number((int) (lb.Width * 8));
        } else {
            w_A = (lb.printInfo.PrintDirect == 0 ? bitmap.getWidth() : bitmap.getHeight()) * u_wh;
        }

        int scaledWidth;
        int scaledHeight;
        // Direction 0 keeps the long side along the width. Other directions swap the sides so that
        // the scaled height is the long side.
        if (lb.printInfo.PrintDirect == 0) {
            scaledWidth = (int) w_A;
            scaledHeight = (int) h_A;
        } else {
            scaledWidth = (int) h_A;
            scaledHeight = (int) w_A;
        }

        // 此处进行设置位图大小
        SharePreUtil.scaleAlgo = 0;
        // Because scaleAlgo was just set to 0, neither the matrix branch nor the LANCZOS branch
        // runs here. The call uses the first Smooth.Algo constant and resamples to exactly
        // scaledWidth by scaledHeight.
        if (SharePreUtil.scaleAlgo == 1) {
            Matrix matrix = new Matrix();
            matrix.postScale(u_wh, u_wh);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else if (SharePreUtil.scaleAlgo < 7) {
            bitmap = Smooth.rescale(bitmap, scaledWidth, scaledHeight, Smooth.Algo.values()[SharePreUtil.scaleAlgo]);
        } else if (SharePreUtil.scaleAlgo == 7) {
            bitmap = Smooth.rescale(bitmap, scaledWidth, scaledHeight, Smooth.AlgoParametrized1.LANCZOS, 1.0);
        }
        // Direction 0 turns the image 90 degrees so the short target side lies across the width.
        // Other directions pass an angle of 0.
        if (lb.printInfo.PrintDirect == 0) {
            bitmap = BitmapUtils.rotatingPicture(bitmap, 90);// 旋转图片
        } else
            bitmap = BitmapUtils.rotatingPicture(bitmap, 0);

        float offsetX = 0;
        float offsetY = 0;

        // Printer and entry names are lowercased and trimmed, and their first hyphen is removed
        // before the substring test, so "PT-60DC" is compared as "pt60dc". The first matching
        // entry wins because of the break.
        if (AppConst.netFlag) {
            List<ModelBase> mbList = StaticVariable.getMachineTypeList();
            String bName = (printFlag.trim().toLowerCase().replaceFirst("-", ""));
            for (int i = 0; i < mbList.size(); i++) {
                String machineName = mbList.get(i).getMachineName().toLowerCase().trim().replaceFirst("-", "");
                String BluetoothName = mbList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
                if (bName.contains(machineName) || bName.contains(BluetoothName)) {
                    offsetX = mbList.get(i).getSideLineX();
                    offsetY = mbList.get(i).getSideLineY();
                    LogUtils.i("offsetX:" + offsetX + ",offsetY:" + offsetY);
                    break;
                }
            }
        }
        // Directions 0 and 2 use the machine's X offset, and directions 1 and 3 use its Y offset.
        // The chosen value is added to the label's own offsetX. The vertical shift comes only from
        // the label's offsetY. Both are multiplied by 8, the same factor that turns label sizes
        // into pixels.
        offsetX = (lb.printInfo.PrintDirect == 0 || lb.printInfo.PrintDirect == 2) ? offsetX : offsetY;
        bitmap = setOffset(bitmap, (lb.offsetX + offsetX) * 8.0, lb.offsetY * 8.0);

        return bitmap;
    }

    /**
     * Runs the task on the calling thread and logs the elapsed uptime in milliseconds.
     */
    private static void measure(Runnable runnable) {
        long before = SystemClock.uptimeMillis();
        runnable.run();
        LogUtils.d("缩放图片", "缩放图片: " + (SystemClock.uptimeMillis() - before) + "ms");
    }

    /**
     * Rounds a non-negative count up to the next multiple of 8: 63 becomes 64, 96 stays 96, and
     * 100 becomes 104.
     */
    static float supplement8Number(int num) {
        float desNum = 0;
        int mod = num % 8;
        if (mod != 0) {
            desNum = 8 - mod + num;
        } else {
            desNum = num;
        }
        return desNum + 0;
    }

    /**
     * Draws an editor label into a bitmap of 8 pixels per label unit. When mag is set, it also
     * paints the background template and initialises every non-text element. color selects the
     * white fill and colour image drawing. toprightX and toprightY shift all elements by 8 pixels
     * per unit.
     */
    public static Bitmap CreateBitmapYY(Label label, boolean mag, boolean color, float toprightX, float toprightY) {

        Label lb = null;
        try {
            lb = label.clone();
        } catch (Exception o) {
            o.printStackTrace();
        }

        // labScale combines the label scale with the view zoom. Dividing view values by dragRat
        // and then by labScale yields print pixels, because lb.scale is forced to 1 below.
        float dragRat = DrawAreaYY.dragView.scalingRatio;
        float labScale = lb.scale / dragRat;
        // These limits live on the shared static view. The fixed-length branch overwrites them,
        // and the saved values are put back only just before returning.
        float tmp_mxW = DrawAreaYY.dragView.maxWidthPixel;
        float tmp_mxH = DrawAreaYY.dragView.maxHeightPixel;
        // With fixed length on, the limits become the label size times 8, swapped when the view
        // orientation is non-zero.
        if (lb.fixedLength == 1) {// 开启等长
            if (DrawAreaYY.dragView.orientation == 0) {
                DrawAreaYY.dragView.maxWidthPixel = lb.Width * 8;
                DrawAreaYY.dragView.maxHeightPixel = lb.Height * 8;
            } else {
                DrawAreaYY.dragView.maxWidthPixel = lb.Height * 8;
                DrawAreaYY.dragView.maxHeightPixel = lb.Width * 8;
            }
        }
        lb.scale = 1;// 修改打印比例
        // 遍历标签内的对象元素，进行调整大小
        for (BaseElement ele : lb.Elements) {
            ele.lb = lb;
            ele.left = (ele.left - BaseDragYY.OUTER_MARGIN) / dragRat;// 恢复控件的像素缩放
            ele.top = (ele.top - BaseDragYY.OUTER_MARGIN) / dragRat;// 恢复控件的像素缩放
            // Example: with dragRat 2 and lb.scale 0.5, labScale is 0.25. A left of 40 after
            // removing the outer margin becomes 20, then 20/0.25 = 80 pixels.
            ele.left = ele.left / labScale;
            ele.top = ele.top / labScale;
            // Rectangle and image sizes are rounded up to whole pixels. Every other element keeps
            // a fractional size.
            if (ele instanceof RectElementYY || ele instanceof ImageElementYY) {
                ele.width = (float) Math.ceil(ele.width / dragRat / labScale);
                ele.height = (float) Math.ceil(ele.height / dragRat / labScale);
            } else {
                ele.width = ele.width / dragRat;
                ele.height = ele.height / dragRat;

                ele.width = ele.width / labScale;
                ele.height = ele.height / labScale;
            }
            ele.textCellSpace = ele.textCellSpace / dragRat;
            ele.textCellSpace = ele.textCellSpace / labScale;

            // The font size is rebuilt as 8 times the global table entry at the absolute value of
            // fontIndex. Text elements then refit their size to their width.
            ele.fontSize = 8 * GlobalYY.FONT_FAMILY_SIZE[Math.abs(ele.fontIndex)];
            if (ele instanceof TextElementYY) {
                ((TextElementYY) ele).ajustTextSizeByWidth();
            }

            if (lb.printInfo.PrintDirect == 0) {// 打印不同的方向
                // Direction 0 subtracts the offsets with the axes crossed: toprightY from left and
                // toprightX from top. Other directions add each offset to its own axis.
                ele.left = ele.left - toprightY * 8;
                ele.top = ele.top - toprightX * 8;
            } else {
                ele.left += toprightX * 8;
                ele.top += toprightY * 8;
            }
            // 恢复到未选中
            ele.isselected = false;
            ele.iszoom = false;

            // The table's callarray is emptied on the copy before drawing.
            if (ele.type == ElementType.TABLE) {// 表格
                ((TableElementYY) ele).callarray = "";
            }

            // init runs on non-text elements that are marked for printing, or on all non-text
            // elements when mag is set. Text elements were already refit above.
            if ((mag || 1 == ele.isPrinter) && !(ele instanceof TextElementYY)) {
                ele.init();
            }
        }

        float labelWidth = 0;
        float labelHeight = 0;

        // Margins come from the copy and are converted to print pixels the same way as element
        // positions.
        RectF rectF = lb.getMargins();
        rectF.set(rectF.left / dragRat / labScale, rectF.top / dragRat / labScale, rectF.right / dragRat / labScale, rectF.bottom / dragRat / labScale);

        Rect rect;
        if (lb.fixedLength == 0) {// 未开启等长
            rect = DrawAreaYY.dragView.getPaddings();

            rect.set((int) (rect.left / dragRat / labScale), (int) (rect.top / dragRat / labScale), (int) (rect.right / dragRat / labScale), (int) (rect.bottom / dragRat / labScale));

            float et_m;
            // Without fixed length, the width follows the content: the farthest right edge (or
            // bottom edge when the orientation is non-zero), plus the right padding and the right
            // (or bottom) margin. An empty label sums both paddings and both margins instead.
            // Example: an edge at 300 plus padding 10 plus margin 10 gives 320/8 = 40 units.
            if (lb.Elements.size() > 0) {
                if (DrawAreaYY.dragView.orientation == 0) {
                    et_m = 0;
                    for (BaseElement ele : lb.Elements)
                        et_m = Math.max(ele.left + ele.width, et_m);
                    et_m = et_m + rect.right + rectF.right;
                } else {
                    et_m = 0;
                    for (BaseElement ele : lb.Elements)
                        et_m = Math.max(ele.top + ele.height, et_m);
                    et_m = et_m + rect.right + rectF.bottom;
                }
            } else {
                if (DrawAreaYY.dragView.orientation == 0) {
                    et_m = rect.right + rect.left + rectF.left + rectF.right;
                } else {
                    et_m = rect.right + rect.left + rectF.top + rectF.bottom;
                }
            }
            et_m = et_m / 8;
            labelWidth = et_m;
        } else {// 等长已开
            labelWidth = lb.Width;
        }
        // 视图的宽高
        float cur_label_width = labelWidth > 0 ? labelWidth : lb.Width;// 纠正标签的宽度
        float cur_label_height = lb.Height;
        // A non-zero orientation puts Height across and the computed width down the bitmap. A
        // labelWidth of 0 falls back to lb.Width.
        if (DrawAreaYY.dragView.orientation != 0) {
            cur_label_width = lb.Height;
            cur_label_height = labelWidth > 0 ? labelWidth : lb.Width;// 纠正标签的宽度
        }

        // 8 pixels per unit, so a 40x12 label gives a 320x96 ARGB bitmap. The casts truncate any
        // fraction.
        Bitmap bitmap = Bitmap.createBitmap((int) (cur_label_width * 8), (int) (cur_label_height * 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (color)
            canvas.drawColor(Color.WHITE);// 颜色值

        // The edit-area image comes from the caller's label, not the copy. The background template
        // comes from the label currently held by the static drag view.
        Bitmap ninePatch = label.currentEditAreaImage;// 获取编辑区域的图片

        Bitmap currentLabelImage = DrawAreaYY.dragView.lb.currentLabelImage;// 获取当前模板的图片（底图）

        // The template is drawn only when mag is set. For page type 1 it is cropped along X to
        // Width times 8 in direction 0, or rotated 90 degrees and cropped along Y otherwise. Other
        // page types are only rotated, and only for a non-zero direction. It is then stretched
        // over the whole bitmap.
        if (mag && currentLabelImage != null) {
            if (lb.printInfo.PageType == 1) {
                if (lb.printInfo.PrintDirect == 0) {
                    currentLabelImage = BitmapUtils.cropBitmapX(currentLabelImage, (int) (lb.Width * 8));
                } else {
                    currentLabelImage = BitmapUtils.cropBitmapY(BitmapUtils.rotatingPicture(currentLabelImage, 90), (int) (lb.Width * 8));
                }
            } else if (lb.printInfo.PrintDirect != 0) {
                currentLabelImage = BitmapUtils.rotatingPicture(currentLabelImage, 90);
            }
            int w = currentLabelImage.getWidth();
            int h = currentLabelImage.getHeight();
            Rect r = new Rect(0, 0, w, h);

            canvas.drawBitmap(currentLabelImage, r, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        }

        if (ninePatch != null) {// 绘制编辑区域
            int w = ninePatch.getWidth();
            int h = ninePatch.getHeight();
            Rect r = new Rect(0, 0, w, h);

            byte[] nPatch = ninePatch.getNinePatchChunk();
            // Without a valid nine-patch chunk, the image is simply stretched into the area inside
            // the margins.
            if (nPatch == null || !NinePatch.isNinePatchChunk(nPatch)) {
                canvas.drawBitmap(ninePatch, r, new RectF(rectF.left, rectF.top, bitmap.getWidth() - rectF.right, bitmap.getHeight() - rectF.bottom), null);
            } else {
                int _wI = bitmap.getWidth();
                int _hI = bitmap.getHeight();

                float roat;
                // roat maps print pixels to image pixels. Direction 0 compares heights. Other
                // directions swap the target sides and compare widths.
                if (lb.printInfo.PrintDirect == 0) {
                    roat = h / (float) _hI;
                } else {
                    _wI = bitmap.getHeight();
                    _hI = bitmap.getWidth();
                    roat = w / (float) _wI;
                }
                // Example: a 384x96 bitmap in direction 0 with an image height of 48 gives roat
                // 0.5, so a margin of 10 becomes 5. __r is 4.0 and patchWidth is 192, and later v
                // = 384/192 = 2 restores 384x96.
                float __r = _wI / (float) _hI;
                int marginLeft = (int) Math.rint(rectF.left * roat);
                int marginTop = (int) Math.rint(rectF.top * roat);
                int marginRight = (int) Math.rint(rectF.right * roat);
                int marginBottom = (int) Math.rint(rectF.bottom * roat);

                NinePatch np = new NinePatch(ninePatch, nPatch, null);
                int patchWidth = (int) (h * __r);
                // 点九图的绘制区域，非0方向时边距随之旋转
                RectF re = lb.printInfo.PrintDirect == 0
                        ? new RectF(marginLeft, marginTop, patchWidth - marginRight, h - marginBottom)
                        : new RectF(marginTop, marginRight, patchWidth - marginBottom, h - marginLeft);
                // The nine-patch is drawn into a temporary bitmap at the image's own height with
                // the target's aspect ratio, so its fixed borders keep the image's proportions.
                // The white fill is used only when there is no background template.
                Canvas __canvaas = new Canvas();
                Bitmap _b = Bitmap.createBitmap(patchWidth, h, Bitmap.Config.ARGB_8888);
                __canvaas.setBitmap(_b);
                if (currentLabelImage == null) {
                    __canvaas.drawColor(Color.parseColor("#ffffffff"));
                }
                np.draw(__canvaas, re);

                // The patch is scaled to the target width with filtering. It is then cropped to
                // label Width times 8, after a 90 degree rotation for non-zero directions.
                float v = _wI / (float) patchWidth;
                Matrix matrix = new Matrix();
                matrix.postScale(v, v);
                Bitmap scaled = Bitmap.createBitmap(_b, 0, 0, _b.getWidth(), _b.getHeight(), matrix, true);

                if (lb.printInfo.PrintDirect == 0) {
                    scaled = BitmapUtils.cropBitmapX(scaled, (int) (lb.Width * 8));// 裁剪
                } else {
                    scaled = BitmapUtils.rotatingPicture(scaled, 90);// 旋转图片
                    scaled = BitmapUtils.cropBitmapY(scaled, (int) (lb.Width * 8));// 裁剪
                }

                canvas.drawBitmap(scaled, 0, 0, null);

            }
        }

        // 2、画标签的图形父元素
        for (int index = 0; index < lb.Elements.size(); index++) {
            BaseElement ele = lb.Elements.get(index);
            // Only elements with isPrinter 1 are drawn, in list order, so later elements paint
            // over earlier ones. Image elements receive the colour flag, and all others use the
            // plain draw.
            if (1 == ele.isPrinter) {
                ele.isShow = false;
                ele.rate(ele.rate);
                if (ele.type == ElementType.IMAGE) {
                    if (!color)
                        ele.draw(canvas, false);// 黑白图
                    else {
                        ele.draw(canvas, true);// 彩
                    }
                } else {
                    ele.draw(canvas);
                }
            }
        }

        // Restores the shared view limits saved at the start, including values the fixed-length
        // branch changed.
        DrawAreaYY.dragView.maxWidthPixel = tmp_mxW;
        DrawAreaYY.dragView.maxHeightPixel = tmp_mxH;

        return bitmap;
    }

    /**
     * TAG is the log tag used when cloning fails below.
     */
    private static final String TC = "tc", TAG = "bg";

    /**
     * 生成打印图片
     *
     * @param label      标签对象集
     * @param blueName   蓝牙名称
     * @param scaleDown  是否是打印还是显示
     * @param clrLabelBG 是否彩色
     * @param top_area   前标区
     * @param left_area  侧标区
     * @return Bitmap 生成的打印位图
     */
    public static Bitmap CreatePrintBitmap(Label label, String blueName, boolean scaleDown, boolean clrLabelBG, float top_area, float left_area) {
        Label lb = null;

        try {
            lb = label.clone();
        } catch (Exception e) {
            LogUtils.e(TAG, "e:" + e);
        }
        // scaleDown gates both this cleanup and all post-processing after drawing. Without it, the
        // result has no white fill, no mirroring, no rotation, no greyscale and no offset.
        if (scaleDown) {// 标签对象中的元素是否是选中状态，选中的直接变成未选中状态
            for (BaseElement ele : lb.Elements) {
                ele.isselected = false;
                ele.iszoom = false;

                // Type 5 elements are cast to TableElement and their callarray is cleared.
                if (ele.type == 5) {
                    TableElement tele = (TableElement) ele;
                    tele.callarray = "";
                }
            }
        }
        // 获取标签的宽度与高度
        float mac_label_width = lb.Width, mac_label_height = lb.Height;
        // Mirrored labels draw only one half first: type 1 halves the height and type 2 halves the
        // width. The half is duplicated after drawing.
        if (lb.mirrorLabelType == 1) {
            mac_label_height = mac_label_height / 2;

        } else if (lb.mirrorLabelType == 2) {
            mac_label_width = mac_label_width / 2;
        }

        float print_scale_size = (1 / lb.scale);// 真正的打印比例

        // Example: Width 40 and Height 30 with mirror type 1 give a 320x120 bitmap.
        Bitmap b = Bitmap.createBitmap((int) (mac_label_width * 8), (int) (mac_label_height * 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        if (scaleDown) {
            canvas.drawColor(Color.WHITE);// 颜色值
        }

        // DrawElement receives the inverse of the label scale, the colour flag and both marker
        // areas.
        BitmapUtils.DrawElement(canvas, lb, print_scale_size, clrLabelBG, top_area, left_area);// 进行绘图
        if (scaleDown) {
            // A copy turned 180 degrees is appended below the half (type 1) or beside it (type 2),
            // which restores the full label size.
            if (lb.mirrorLabelType == 1) {
                Bitmap b2 = b.copy(Bitmap.Config.ARGB_8888, true);
                b2 = BitmapUtils.rotatingPicture(b2, 180);
                b = BitmapUtils.verticalMosaicPictures(b, b2);
            } else if (lb.mirrorLabelType == 2) {
                Bitmap b2 = b.copy(Bitmap.Config.ARGB_8888, true);
                b2 = BitmapUtils.rotatingPicture(b2, 180);
                b = BitmapUtils.levelMosaicPictures(b, b2);
            }
            b = BitmapUtils.rotatingPicture(b, 90 * lb.printInfo.PrintDirect);// 旋转图片至打印机方向
            // 判断标签是否要转成灰度图
            if (!clrLabelBG)
                for (int ii = 0; ii < lb.Elements.size(); ii++) {
                    if (lb.Elements.get(ii).type == 4) {
                        ImageElement ime = null;
                        if ((lb.Elements.get(ii).getClass()).equals(ImageElement.class)) {
                            ime = (ImageElement) lb.Elements.get(ii);
                            if (ime.isblack == 0) {
                                b = BitmapUtils.convertGreyImgByFloyd(b);
                                break;
                            }
                        }
                    }
                }

            int w = b.getWidth(), h = b.getHeight();
            // Wide labels on matching printers are centre-cropped to 2048 pixels. Example: a width
            // of 2400 starts the crop at x = 176.
            if (isT32WideOverflow(lb, blueName)) {
                b = Bitmap.createBitmap(b, (w - 2048) / 2, 0, 2048, h, null, false);
            }

            float offsetX = 0;
            float offsetY = 0;
            if (AppConst.netFlag) {//是否打开了获取网络加载
                List<ModelBase> mbList = StaticVariable.getMachineTypeList();//获取机型列表
                String bName = (blueName.trim().toLowerCase().replaceFirst("-", ""));
                for (int i = 0; i < mbList.size(); i++) {//遍历机型列表
                    String machineName = mbList.get(i).getMachineName().toLowerCase().trim().replaceFirst("-", "");
                    String BluetoothName = mbList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
                    if (bName.contains(machineName) || bName.contains(BluetoothName)) {//查找是否包含当前打印机的蓝牙信息或者机器名称
                        // Names containing "112dc" add 4 to the listed X offset. All other matches
                        // take the listed values unchanged.
                        if (blueName.trim().toLowerCase().contains("112dc")) {
                            offsetX = 4 + mbList.get(i).getSideLineX();
                            offsetY = mbList.get(i).getSideLineY();
                        } else if (blueName.trim().toLowerCase().contains("p5800")) {
                            offsetX = mbList.get(i).getSideLineX();
                            offsetY = mbList.get(i).getSideLineY();
                        } else {
                            offsetX = mbList.get(i).getSideLineX();
                            offsetY = mbList.get(i).getSideLineY();
                        }
                        LogUtils.i("offset", "bluetoothName.trim():" + blueName.trim());
                        LogUtils.i("offset", "offsetX00:" + offsetX);
                        LogUtils.i("offset", "offsetY00:" + offsetY);
                        break;
                    }
                }
            } else {
                // The fallback table matches case-sensitive name prefixes. Unmatched names keep
                // offsets of 0 and 0.
                if (blueName.startsWith("PT-50DC")) {//PT-50DC
                    offsetX = -1.3f;
                    offsetY = 0.25f;
                } else if (blueName.startsWith("PT-55DC") || blueName.startsWith("C52DC")) {
                    offsetX = -2;
                    offsetY = -0.25f;
                } else if (blueName.startsWith("C51DC")) {
                    offsetX = -1.5f;
                    offsetY = -0.25f;
                } else if (blueName.startsWith("C56DC")) {
                    offsetX = -1.3f;
                    offsetY = -0.25f;
                } else if (blueName.startsWith("PT-51DC")) {
                    offsetX = -1.5f;
                    offsetY = -0.25f;
                } else if (blueName.startsWith("PT-68DC")) {
                    offsetX = -3f;
                    offsetY = -0.25f;
                } else if (blueName.startsWith("PT-60DC") || blueName.startsWith("C-62DC") || blueName.startsWith("TE37") || blueName.startsWith("SP-60") || blueName.startsWith("PT-63DC")) {
                    offsetX = -3.5f;
                    offsetY = 0.0f;
                } else if (blueName.startsWith("C-64DC")) {
                    offsetX = -3.2f;
                    offsetY = -0.5f;
                } else if (blueName.startsWith("PT-65DC")) {
                    offsetX = -3.1f;
                    offsetY = -0.5f;
                } else if (blueName.startsWith("PT-66DC") || blueName.startsWith("PUTY-HD61-H")) {
                    offsetX = -3.5f;
                    offsetY = -0.5f;
                } else if (blueName.startsWith("PT-67DC") || blueName.startsWith("PT-69DC")) {
                    offsetX = -3f;
                    offsetY = 0.0f;
                } else if (blueName.startsWith("PT-82DC")) {
                    offsetX = 0;
                    offsetY = 0;
                } else if (blueName.startsWith("KR80")) {
                    offsetX = -1.8f;
                    offsetY = 0.0f;
                } else if (blueName.startsWith("PT-112DC")) {
                    offsetX = 4;
                    offsetY = 0.0f;
                }

                // tt moves the X offset by 0 for page type 1, by 1 when the bitmap width over 8
                // exceeds 48, and by 2 otherwise. Negative offsets move toward zero by tt; zero or
                // positive offsets are pushed toward zero by adding tt. Example: PT-60DC with
                // width 400 gives 50 > 48, so -3.5 becomes -2.5. An unmatched name with width 384
                // gives tt 2, so 0 becomes +2.
                int tt = 2;
                if (lb.printInfo.PageType == 1) {
                    tt = 0;
                } else {
                    if (w / 8 > 48) {
                        tt = 1;
                    }
                }
                offsetY += 0;
                offsetX = offsetX > 0 ? offsetX - tt : offsetX + tt;
            }

            LogUtils.i("offset", "offsetX:" + offsetX);
            LogUtils.i("offset", "offsetY:" + offsetY);
            offsetX = (lb.printInfo.PrintDirect == 0 || lb.printInfo.PrintDirect == 2) ? offsetX : offsetY;
            b = setOffset(b, (lb.offsetX + offsetX) * 8.0, lb.offsetY * 8.0);
        }
        return b;
    }

    /**
     * Returns a new bitmap of the same size on white with the input drawn shifted. Content moved
     * past the edges is cut off, and the exposed strip stays white. Example: an offset of 2 units
     * arrives as 16 pixels, so the first 16 columns are white.
     */
    static Bitmap setOffset(Bitmap bitmap, double offsetX, double offsetY) {
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap2);
        // 底层显示白色
        canvas.drawColor(Color.WHITE);// 颜色值
        canvas.drawBitmap(bitmap, (float) offsetX, (float) offsetY, null);
        return bitmap2;
    }

    /**
     * Only names starting with T32, KT or FSC qualify. Directions 1 and 3 measure the label
     * Height, and other directions measure the Width. 256 units times 8 is the 2048 pixels the
     * caller crops to.
     */
    static boolean isT32WideOverflow(Label label, String blueName) {
        if (label == null || TextUtils.isEmpty(blueName))
            return false;
        if (!(blueName.startsWith("T32") || blueName.startsWith("KT") || blueName.startsWith("FSC")))
            return false;
        float wide = (label.printInfo.PrintDirect == 1 || label.printInfo.PrintDirect == 3) ? label.Height : label.Width;
        return wide > 256;
    }

    /**
     * Scales to newWidth by newHeight using a matrix. x and y set the source origin. The input is
     * recycled when it is not already, so callers must not use it afterwards. A null input returns
     * null.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight, int x, int y) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, x, y, width, height, matrix, false);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * The helper of the current job. Each PintLabel or CalibrateQ1 call replaces it, and
     * cancelPrinting clears it.
     */
    private PrintHelper helper;

    /**
     * Sets the stop flag before calling cancelPrinting, dismisses any progress dialog, then drops
     * the reference. It does nothing when there is no helper.
     */
    public void cancelPrinting() {
        if (helper != null) {
            helper.stopPrint = true;
            helper.cancelPrinting();
            if (helper._dialog != null)
                helper._dialog.dismiss();
            helper = null;
        }
    }

    /**
     * Builds a fresh helper for this label and map, then starts printing with the label's
     * excelDataSource. All other arguments are passed through unchanged.
     */
    public void PintLabel(int printOffset, Label lb, HashMap<String, Object> hash_map, List<Integer> dataPages, int amount, int des, int speed, boolean isCancel, boolean isSaveTid, float moveX, float moveY, NewProgressDialog npd, final PutyPrintCallback print_callback) {
        helper = new PrintHelper(
                _context,
                npd,
                lb,
                hash_map);
        helper.PrintBitmap(printOffset, dataPages, amount, des, speed, lb.excelDataSource, isCancel, isSaveTid, moveX, moveY, print_callback);

    }

    /**
     * Calibration builds its helper without a label or a data map.
     */
    public void CalibrateQ1(boolean isCancel, NewProgressDialog npd, final PutyPrintCallback print_callback) {
        helper = new PrintHelper(
                _context,
                npd,
                null,
                null);
        helper.CalibrateQ1(isCancel, print_callback);
    }
}
