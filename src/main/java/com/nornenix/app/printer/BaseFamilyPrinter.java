/*
 * Turns a label into bitmaps for a family of printers and sends that printer's cache, cutting and
 * calibration commands. createBitmap works on a clone of the label: it maps element positions and
 * sizes from the editor's scaled space into 8-pixels-per-unit print space, applies the user
 * offsets and paints the background, the edit-area frame and the printable elements.
 * createPrintBitmap builds on that result, then crops, scales and rotates it to the head height
 * that each printer type (U10/U20Pro, Q1, 210E) expects, and shifts it by a per-model side-line
 * offset. is8F() reads the cached device version and decides between two head geometries, and it
 * also picks the polling style in sendDataByCache. The shutdown time is cached in a field that a
 * disconnect resets to -1.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.module.edit.PutyPrintCallback;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.system.AppConst;
import com.nornenix.app.uitls.BigDecimalUtils;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.BaseDragYY;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.ImageElementYY;
import com.nornenix.app.view.stv2.core2.RectElementYY;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.app.view.stv2.tool2.GlobalYY;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.PrintThread;
import com.nornenix.sdk.PrintUtils;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.callback.PrintCallback;
import com.nornenix.sdk.utils.LogUtils;

import java.util.List;

public abstract class BaseFamilyPrinter extends BasePrinter {

    /**
     * Cached result of the last queryShutdownTime(); -1 means not queried since creation or since
     * the last SPP disconnect.
     */
    protected int shutdownTime = -1;
    @Override
    public Bitmap createPreviewBitmap(Label label, float topOffset, float leftOffset) {
        // Preview mode keeps the label's background image and skips the forced white fill; see
        // createBitmap.
        return createBitmap(label, true, topOffset, leftOffset);
    }

    @Override
    public void queryShutdownTime() {
        // Stores the device reply so getShutdownTime() can return it without another round trip.
        shutdownTime = dataSendUtil.getShutdownTime();
    }

    @Override
    public int getShutdownTime() {
        return shutdownTime;
    }

    @Override
    public void sppDisconnected(String msg) {
        super.sppDisconnected(msg);
        // Clears the cached value so a different device connecting later does not report this
        // one's shutdown time.
        shutdownTime = -1;
    }

    public boolean is8F() {
        // Queries the version lazily, and only while connected, so that the prefix test below has
        // data when it can get it.
        if (TextUtils.isEmpty(queryVersion) && BluetoothUtil.getInstance().isConnected()) {
            queryDeviceVersion();
        }
        // An empty version (unknown or still disconnected) counts as the 8F variant; only a
        // version starting with the "_01.001" prefix returns false.
        return TextUtils.isEmpty(queryVersion) || !queryVersion.startsWith("_01.001");
    }

    /**
     * The working copy must be a clone because every element's geometry and flags are changed in
     * place below. Offsets arrive in label units and are multiplied by 8 to get pixels.
     */
    public Bitmap createBitmap(Label label, boolean isPreview, float topOffset, float leftOffset) {
        Label clone = null;
        try {
            clone = label.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tempScale = scale / scalingRatio, so dividing by scalingRatio and then by tempScale
        // divides by scale overall. For example scale 2 and scalingRatio 0.5 give tempScale 4, and
        // a margin of 40 becomes 40 / 0.5 / 4 = 20.
        float scalingRatio = clone.scalingRatio;
        float tempScale = BigDecimalUtils.div(clone.scale, scalingRatio);
        // The drag view's current limits are saved here and written back at the end of the method,
        // because the fixed-length branch below overwrites the shared static view for the time
        // elements are laid out and drawn.
        float maxWidthPixel = 0;
        float maxHeightPixel = 0;
        if (DrawAreaYY.dragView != null) {
            maxWidthPixel = DrawAreaYY.dragView.maxWidthPixel;
            maxHeightPixel = DrawAreaYY.dragView.maxHeightPixel;
        }
        // For fixed-length labels the limits become the label size at 8 pixels per unit.
        // Orientation 0 keeps Width along x; any other orientation swaps the two axes.
        if (clone.fixedLength == 1 && DrawAreaYY.dragView != null) {
            if (DrawAreaYY.dragView.orientation == 0) {
                DrawAreaYY.dragView.maxWidthPixel = clone.Width * 8;
                DrawAreaYY.dragView.maxHeightPixel = clone.Height * 8;
            } else {
                DrawAreaYY.dragView.maxWidthPixel = clone.Height * 8;
                DrawAreaYY.dragView.maxHeightPixel = clone.Width * 8;
            }
        }

        RectF margins = clone.getMargins();
        margins.set(margins.left / scalingRatio / tempScale, margins.top / scalingRatio / tempScale, margins.right / scalingRatio / tempScale, margins.bottom / scalingRatio / tempScale);
        // The coordinates are now at print scale, so scale is reset to 1; the border width in the
        // nine-patch branch relies on this value.
        clone.scale = 1.0f;
        for (BaseElement element : clone.Elements) {
            element.lb = clone;
            // Frame images keep their coordinates untouched: they skip the margin shift, the
            // scaling and the flag resets below.
            if (element.type == ElementType.FRAME_IMAGE) {
                continue;
            }
            // BaseDragYY.OUTER_MARGIN is removed before scaling, so an element at the editor's
            // outer margin lands at print x = 0.
            element.left = (element.left - BaseDragYY.OUTER_MARGIN) / scalingRatio / tempScale;
            element.top = (element.top - BaseDragYY.OUTER_MARGIN) / scalingRatio / tempScale;
            // Rectangles and images round their size up to whole pixels so scaling cannot shave
            // off their last row or column; other elements keep fractional sizes.
            if (element instanceof RectElementYY || element instanceof ImageElementYY) {
                element.width = (float) Math.ceil(element.width / scalingRatio / tempScale);
                element.height = (float) Math.ceil(element.height / scalingRatio / tempScale);
            } else {
                element.width = element.width / scalingRatio / tempScale;
                element.height = element.height / scalingRatio / tempScale;
            }
            // The font size is rebuilt from the font table (the index's sign is dropped) at 8
            // pixels per table unit, and text elements then refit to their new width.
            element.fontSize = GlobalYY.FONT_FAMILY_SIZE[Math.abs(element.fontIndex)] * 8f;
            if (element instanceof TextElementYY) {
                ((TextElementYY) element).ajustTextSizeByWidth();
            }
            // Selection and zoom flags are cleared so no editor handles are drawn into the output.
            element.isselected = false;
            element.iszoom = false;
            if (element.type == ElementType.TABLE) {
                ((TableElementYY) element).callarray = "";
            }
        }
        float printWidth;
        // Only non-fixed-length labels on the pt_210e series get a printed length computed from
        // their content; every other label uses clone.Width.
        if (clone.fixedLength == 0 && SharePreUtil.getSeriesId() == SharePreUtil.pt_210e_series) {
            Rect padding = clone.getPaddingsForFamily();
            padding.set((int) (padding.left / scalingRatio / tempScale), (int) (padding.top / scalingRatio / tempScale), (int) (padding.right / scalingRatio / tempScale), (int) (padding.bottom / scalingRatio / tempScale));
            float value;
            if (clone.Elements.size() > 0) {
                // PrintDirect 0 measures the furthest right edge, so the length is the rightmost
                // element edge plus the right padding and right margin. Other directions measure
                // the lowest bottom edge instead.
                if (clone.printInfo.PrintDirect == 0) {
                    float max = 0;
                    for (BaseElement element : clone.Elements) {
                        max = Math.max(element.left + element.width, max);
                    }
                    value = padding.right + max + margins.right;
                } else {
                    float max = 0;
                    for (BaseElement element : clone.Elements) {
                        max = Math.max(element.top + element.height, max);
                    }
                    value = max + padding.right + margins.bottom;
                }
            } else {
                // With no elements the length falls back to both paddings plus both margins along
                // the feed axis.
                if (clone.printInfo.PrintDirect == 0) {
                    value = padding.right + padding.left + margins.left + margins.right;
                } else {
                    value = padding.right + padding.left + margins.top + margins.bottom;
                }
            }
            // Converts pixels back to label units, the reverse of the ×8 used for the bitmap size.
            printWidth = value / 8f;
        } else {
            printWidth = clone.Width;
        }

        // The offsets are subtracted in direction 0. In other directions they are added, with top
        // and left swapped, to match the rotated layout.
        for (BaseElement element : clone.Elements) {
            if (clone.printInfo.PrintDirect == 0) {
                element.left -= leftOffset * 8f;
                element.top -= topOffset * 8f;
            } else {
                element.left += topOffset * 8f;
                element.top += leftOffset * 8f;
            }
            // Non-text elements that will be shown are re-initialised with isShow false so that
            // they rebuild their content from the new geometry.
            if ((isPreview || 1 == element.isPrinter) && !(element instanceof TextElementYY)) {
                element.isShow = false;
                element.init();
            }
        }

        // A computed length of zero or less falls back to the label width. Other directions then
        // swap the axes: for example a 40×12 label gives a 96×320 pixel bitmap instead of 320×96.
        printWidth = printWidth > 0 ? printWidth : clone.Width;
        float printHeight = clone.Height;
        if (clone.printInfo.PrintDirect != 0) {
            printHeight = printWidth > 0 ? printWidth : clone.Width;
            printWidth = clone.Height;
        }

        Bitmap bitmap = Bitmap.createBitmap((int) (printWidth * 8), (int) (printHeight * 8), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Bitmap mEditBitmap = clone.currentEditAreaImage;
        Bitmap mLabelBitmap = clone.currentLabelImage;
        // Print output always starts white. A preview leaves the canvas transparent when a label
        // background image exists, because that image is stretched over the whole canvas next.
        if (isPreview) {
            if (mLabelBitmap == null) {
                canvas.drawColor(Color.WHITE);
            }
        } else {
            canvas.drawColor(Color.WHITE);
        }
        if (isPreview && mLabelBitmap != null) {
            // For PageType 1 the background is cropped to Width×8 pixels along the feed axis; in
            // rotated directions it is first turned 90 degrees and cropped on y.
            if (clone.printInfo.PageType == 1) {
                if (clone.printInfo.PrintDirect == 0) {
                    mLabelBitmap = BitmapUtils.cropBitmapX(mLabelBitmap, (int) (clone.Width * 8f));
                } else {
                    mLabelBitmap = BitmapUtils.rotatingPicture(mLabelBitmap, 90);
                    mLabelBitmap = BitmapUtils.cropBitmapY(mLabelBitmap, (int) (clone.Width * 8f));
                }
            } else if (clone.printInfo.PrintDirect != 0) {
                mLabelBitmap = BitmapUtils.rotatingPicture(mLabelBitmap, 90);
            }
            int w = mLabelBitmap.getWidth();
            int h = mLabelBitmap.getHeight();
            Rect rect = new Rect(0, 0, w, h);
            canvas.drawBitmap(mLabelBitmap, rect, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        }
        // The edit-area image is drawn over the background. A nine-patch image is rebuilt at the
        // label's aspect ratio so that its borders keep their size; a plain image is stretched
        // into the area inside the margins.
        if (mEditBitmap != null) {
            int w = mEditBitmap.getWidth();
            int h = mEditBitmap.getHeight();
            Rect rect = new Rect(0, 0, w, h);
            byte[] chunk = mEditBitmap.getNinePatchChunk();
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                int bitmapWidth;
                int bitmapHeight;
                // In rotated directions the target width and height are swapped, so the nine-patch
                // is laid out in unrotated space and turned later.
                if (clone.printInfo.PrintDirect == 0) {
                    bitmapWidth = bitmap.getWidth();
                    bitmapHeight = bitmap.getHeight();
                } else {
                    bitmapWidth = bitmap.getHeight();
                    bitmapHeight = bitmap.getWidth();
                }
                // stretch_h maps target pixels onto the source height; stretch_w is the target's
                // aspect ratio and is used to give the intermediate bitmap the same shape.
                float stretch_h = h / (float) bitmapHeight;
                float stretch_w = bitmapWidth / (float) bitmapHeight;

                // With scale already reset to 1 this is 1.6 pixels, added to the two margins
                // across the feed direction. The margins RectF is changed in place.
                float borderWidth = 0.2f * clone.scale * 8;
                if (clone.printInfo.PrintDirect == 0) {
                    margins.top += borderWidth;
                    margins.bottom += borderWidth;
                } else {
                    margins.left += borderWidth;
                    margins.right += borderWidth;
                }
                // The margins are converted into source-bitmap pixels and rounded, so the
                // nine-patch insets line up with the h-pixel-high intermediate canvas.
                int left = (int) Math.rint(margins.left * stretch_h);
                int top = (int) Math.rint(margins.top * stretch_h);
                int right = (int) Math.rint(margins.right * stretch_h);
                int bottom = (int) Math.rint(margins.bottom * stretch_h);
                NinePatch np = new NinePatch(mEditBitmap, chunk, null);
                RectF dst;
                int tempWidth = (int) (h * stretch_w);
                if (clone.printInfo.PrintDirect == 0) {
                    dst = new RectF(left, top, tempWidth - right, h - bottom);
                } else {
                    // The margin sides are rotated to match the image's later 90 degree turn.
                    dst = new RectF(top, right, tempWidth - bottom, h - left);
                }
                Canvas temp = new Canvas();
                mEditBitmap = Bitmap.createBitmap(tempWidth, h, Bitmap.Config.ARGB_8888);
                temp.setBitmap(mEditBitmap);
                np.draw(temp, dst);
                // The intermediate bitmap is scaled uniformly back to the target width, then
                // cropped to Width×8 pixels along the feed axis (rotated first when needed) before
                // being placed at the same offset as the elements.
                float scaleS = bitmapWidth / (float) mEditBitmap.getWidth();
                //设置缩放比例
                Matrix matrix = new Matrix();
                matrix.postScale(scaleS, scaleS);
                //新建图片
                mEditBitmap = Bitmap.createBitmap(mEditBitmap, 0, 0, mEditBitmap.getWidth(), mEditBitmap.getHeight(), matrix, true);
                //裁剪
                if (clone.printInfo.PrintDirect == 0) {
                    mEditBitmap = BitmapUtils.cropBitmapX(mEditBitmap, (int) (clone.Width * 8f));
                } else {
                    mEditBitmap = BitmapUtils.rotatingPicture(mEditBitmap, 90);
                    mEditBitmap = BitmapUtils.cropBitmapY(mEditBitmap, (int) (clone.Width * 8f));
                }
                if (clone.printInfo.PrintDirect == 0) {
                    canvas.drawBitmap(mEditBitmap, -leftOffset * 8f, -topOffset * 8f, null);
                } else {
                    canvas.drawBitmap(mEditBitmap, topOffset * 8f, leftOffset * 8f, null);
                }

            } else {
                canvas.drawBitmap(mEditBitmap, rect, new RectF(margins.left, margins.top, bitmap.getWidth() - margins.right, bitmap.getHeight() - margins.bottom), null);
            }
        }
        //画元素
        for (int i = 0; i < clone.Elements.size(); i++) {
            // Only elements flagged for printing are drawn, in list order, so later elements paint
            // over earlier ones. Images and text receive !isPreview, so they know whether they are
            // rendering for print.
            BaseElement element = clone.Elements.get(i);
            if (1 == element.isPrinter) {
                element.isShow = false;
                element.rate(element.rate);
                if (element.type == ElementType.IMAGE || element.type == ElementType.TEXT) {
                    element.draw(canvas, !isPreview);
                } else {
                    element.draw(canvas);
                }
            }
        }
        // Puts back the limits saved at the start of the method, undoing the fixed-length override
        // on the shared drag view.
        if (DrawAreaYY.dragView != null) {
            DrawAreaYY.dragView.maxWidthPixel = maxWidthPixel;
            DrawAreaYY.dragView.maxHeightPixel = maxHeightPixel;
        }
        return bitmap;
    }

    @Override
    public Bitmap createPrintBitmap(Label label, float topOffset, float leftOffset) {
        String bluetoothName = SharePreUtil.getBluetoothName();
        Bitmap bitmap = null;
        Label clone = null;
        try {
            clone = label.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        float scalingRatio = clone.scalingRatio;

        RectF margins = clone.getMargins();
        // The margins are brought into integer pixels at the label's scale; the Q1 and 210E
        // branches use them to crop.
        margins.set(margins.left / scalingRatio, margins.top / scalingRatio, margins.right / scalingRatio, margins.bottom / scalingRatio);

        int mMarginsLeft = (int) Math.rint(margins.left / clone.scale);
        int mMarginsTop = (int) Math.rint(margins.top / clone.scale);
        int mMarginsRight = (int) Math.rint(margins.right / clone.scale);
        int mMarginsBottom = (int) Math.rint(margins.bottom / clone.scale);
        float printDpi = 0;
        float zoom = 1;

        // The render always uses print mode: white background and no label background image.
        bitmap = createBitmap(clone, false, topOffset, leftOffset);
        // U10/U20Pro use a head of at most 12 units. In direction 0 a taller label is cut equally
        // at the top and bottom: a height of 15 gives i = 12, leaving 96 of 120 rows.
        if (this instanceof PrinterU10 || this instanceof PrinterU20Pro) {
            printDpi = supplement8Number((int) (Math.min(12, clone.Height) * 8));
            float temp;
            if (clone.printInfo.PrintDirect == 0) {
                if (clone.Height > 12) {
                    int i = (int) (((clone.Height - 12) / 2) * 8);
                    bitmap = Bitmap.createBitmap(bitmap, 0, i, bitmap.getWidth(), bitmap.getHeight() - i - i);
                }
                temp = bitmap.getHeight();
            } else {
                //取宽度
                temp = bitmap.getWidth();
            }
            // zoom is the ratio of the target dot count to the current extent across the feed.
            zoom = printDpi / temp;
        } else if (this instanceof PrinterQ1) {
            // Q1 derives its head height from is8F(): 8 × 9 = 72 or (int)(7.09 × 9) = 63, each
            // passed through supplement8Number.
            printDpi = is8F() ? supplement8Number((int) (8 * 9f)) : supplement8Number((int) (7.09f * 9f));
            float value;
            if (clone.printInfo.PrintDirect == 0) {
                // PageType 1 crops all four margins; other page types crop only the margins across
                // the feed axis.
                if (clone.printInfo.PageType == 1) {
                    bitmap = Bitmap.createBitmap(bitmap, mMarginsLeft, mMarginsTop, bitmap.getWidth() - mMarginsLeft - mMarginsRight, bitmap.getHeight() - mMarginsTop - mMarginsBottom);
                } else {
                    bitmap = Bitmap.createBitmap(bitmap, 0, mMarginsTop, bitmap.getWidth(), bitmap.getHeight() - mMarginsTop - mMarginsBottom);
                }
                value = bitmap.getHeight();
            } else {
                //取宽度
                if (clone.printInfo.PageType == 1) {
                    bitmap = Bitmap.createBitmap(bitmap, mMarginsLeft, mMarginsTop, bitmap.getWidth() - mMarginsLeft - mMarginsRight, bitmap.getHeight() - mMarginsTop - mMarginsBottom);
                } else {
                    bitmap = Bitmap.createBitmap(bitmap, mMarginsLeft, 0, bitmap.getWidth() - mMarginsLeft - mMarginsRight, bitmap.getHeight());
                }
                value = bitmap.getWidth();
            }
            zoom = printDpi / value;

        } else if (this instanceof Printer210E) {
            float temp;
            // Labels shorter than 9 units print at 48 dots. The others use Height×8 (through
            // supplement8Number) on 8F devices and a fixed 64 otherwise.
            if (clone.Height < 9) {
                printDpi = 48;
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                if (clone.printInfo.PrintDirect == 0) {
                    temp = bitmap.getHeight();
                } else {
                    temp = bitmap.getWidth();
                }
            } else {
                if (is8F()) {
                    printDpi = supplement8Number((int) (clone.Height * 8));
                } else {
                    printDpi = 64;
                }
                if (clone.printInfo.PrintDirect == 0) {
                    // Only non-8F devices with a height of exactly 12 crop the side margins before
                    // scaling.
                    if (!is8F() && clone.Height == 12) {
                        bitmap = Bitmap.createBitmap(bitmap, mMarginsLeft, 0, bitmap.getWidth() - mMarginsLeft - mMarginsRight, bitmap.getHeight());
                    } else {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    }

                    temp = bitmap.getHeight();
                } else {
                    //取宽度
                    if (!is8F() && clone.Height == 12) {
                        bitmap = Bitmap.createBitmap(bitmap, 0, mMarginsTop, bitmap.getWidth(), bitmap.getHeight() - mMarginsTop - mMarginsBottom);
                    } else {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    }
                    temp = bitmap.getWidth();
                }
            }
            zoom = printDpi / temp;
        } else {
            bitmap = null;
        }
        int nWidth;
        // The U10 takes its feed length from the label width; the other printers scale the
        // bitmap's extent along the feed by zoom. nHeight is the dot count across the feed.
        if (this instanceof PrinterU10) {
            nWidth = (int) supplement8Number((int) (clone.Width * 8));
        } else {
            if (clone.printInfo.PrintDirect == 0) {
                nWidth = (int) (bitmap.getWidth() * zoom);
            } else {
                nWidth = (int) (bitmap.getHeight() * zoom);
            }
        }
        int nHeight = (int) printDpi;
        // In direction 0 the targets are swapped because the bitmap is only rotated after scaling,
        // so its height is what must equal printDpi.
        if (clone.printInfo.PrintDirect == 0) {
            int temp = nWidth;
            nWidth = nHeight;
            nHeight = temp;
        }
        // Scales only when the size differs from the target. For example a 210E non-8F label with
        // Height 12 in direction 0 is 96 rows high; zoom = 64 / 96 brings it to 64.
        if (bitmap.getHeight() != nWidth || bitmap.getWidth() != nHeight) {
            Matrix matrix = new Matrix();
            matrix.postScale(zoom, zoom);
            //新建图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        float offsetY = 0;
        if (clone.printInfo.PrintDirect == 0) {
            // Direction 0 is turned 90 degrees so that head dots run along the bitmap's width;
            // other directions are already laid out that way.
            bitmap = BitmapUtils.rotatingPicture(bitmap, 90);
        } else {
            bitmap = BitmapUtils.rotatingPicture(bitmap, 0);
        }
        float offsetX = 0;
        // When AppConst.netFlag is set, the first machine entry whose normalised name or Bluetooth
        // name (trimmed, lower-cased, first hyphen removed) is contained in the connected device
        // name supplies the side-line offsets.
        if (AppConst.netFlag) {
            List<ModelBase> machineTypeList = StaticVariable.getMachineTypeList();
            String deviceName = bluetoothName.trim().toLowerCase().replaceFirst("-", "");
            for (int i = 0; i < machineTypeList.size(); i++) {
                String machineName = machineTypeList.get(i).getMachineName().toLowerCase().trim().replaceFirst("-", "");
                String btName = machineTypeList.get(i).getBluetoothName().toLowerCase().trim().replaceFirst("-", "");
                if (deviceName.contains(machineName) || deviceName.contains(btName)) {
                    offsetX = machineTypeList.get(i).getSideLineX();
                    offsetY = machineTypeList.get(i).getSideLineY();
                    LogUtils.i("offsetX:" + offsetX + ",offsetY:" + offsetY);
                    break;
                }
            }
        }
        // Directions other than 0 and 2 use the model's y side-line value as the horizontal shift.
        if (!(clone.printInfo.PrintDirect == 0 || clone.printInfo.PrintDirect == 2)) {
            offsetX = offsetY;
        }
        // The shift, like the label's own offsetY, is converted to pixels at 8 per unit. Nothing
        // is applied when the model's shift is zero, even if the label has its own offsets.
        if (offsetX != 0) {
            bitmap = setOffset(bitmap, (clone.offsetX + offsetX) * 8.0, 8.0 * clone.offsetY);
        }
        return bitmap;
    }

    protected int getPrinterCacheSize() {
        // Sends the 7-byte cache-query command with 2000 as the second argument. A 2-byte reply is
        // read little-endian: {0x10, 0x02} gives 16 + 2 × 256 = 528.
        byte[] bytes = sendBytesData(new byte[]{0x1D, 0x28, 0x48, 0x02, 0x00, 0x35, 0x30}, 2000);
        int result = 0;
        // A missing reply or one of any other length yields 0; sendDataByCache treats 0 as having
        // no free cache.
        if (bytes != null && bytes.length == 2)
            result = (bytes[0] & 0xff) + (bytes[1] & 0xff) * 256;
        return result;
    }

    protected void setCutPaperEsc(int cutType) {
        // The cut type is the last byte of the command, so only its low 8 bits are sent.
        sendBytesData(new byte[]{0x1D, 0x28, 0x4B, 0x03, 0x00, 0x35, 0x30, (byte) cutType});
    }

    /**
     * Runs calibration on a PrintThread: the paper type is set first, then the calibration command
     * is sent, then printComplete(false) runs. Status updates are posted onto refreshUI before
     * they reach the caller's callback.
     */
    public void calibrate(final int pageType, final PutyPrintCallback putyPrintCallback) {
        this.putyPrintCallback = putyPrintCallback;
        callback = new PrintCallback() {
            @Override
            public void onPrintPallback(final PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        putyPrintCallback.onPrintPallback(printStatus);
                    }
                });
            }
        };
        printThread = new PrintThread(new Runnable() {
            @Override
            public void run() {
                setPaperType(convertPaperType(pageType));
                dataSendUtil.calibrateQ1Esc(callback);
                printComplete(false);
            }
        });
        printThread.start();
    }

    /**
     * Tells the base printer to read the device version and cache size for this family; is8F() and
     * the cache-driven sending depend on them.
     */
    @Override
    protected boolean needReadDeviceVersionAndCacheSize() {
        return true;
    }

    /**
     * Returns the bitmap unchanged; subclasses can override it to trim the print image.
     */
    protected Bitmap cropPrintBitmap(Bitmap bitmap) {
        return bitmap;
    }

    /**
     * 使用缓冲区打印
     */
    protected void sendDataByCache(byte[][] bytesArray) {
        // Sends the blocks in batches sized to the printer's free cache, which is treated as a
        // count of blocks. Null or empty blocks are skipped when merging.
        byte[] byteMerger = new byte[0];
        int cacheRemain;
        int end;
        for (int i = 0; i < bytesArray.length && canExcute(); i++) {
            // 8F devices poll until the cache reports free space or canExcute() turns false. Other
            // devices query once and retry the same block on the next pass.
            if (is8F()) {
                cacheRemain = 0;
                boolean isNoCache = true;
                while (isNoCache && canExcute()) {
                    cacheRemain = getPrinterCacheSize();
                    if (cacheRemain != 0) {
                        isNoCache = false;
                    }
                }
            } else {
                cacheRemain = getPrinterCacheSize();
                if (cacheRemain == 0) {
                    //缓存已满，退回一位，外层循环自增后重新查询并发送这一块
                    i--;
                    continue;
                }
            }
            // Merges blocks i to end-1 into one send. For example, with 10 blocks and a free cache
            // of 4 starting at i = 0, blocks 0-3 are merged and i ends at 4 before being stepped
            // back.
            end = Math.min(cacheRemain + i, bytesArray.length);
            for (; i < end; i++) {
                byte[] dataBytes = bytesArray[i];
                if (dataBytes != null && dataBytes.length > 0) {
                    byteMerger = PrintUtils.byteMerger(byteMerger, dataBytes);
                }
            }
            //退回一位，外层循环自增后从下一块未发送的数据继续
            i--;
            // The merged buffer is sent with the printer's interval and package size, then reset
            // so the next batch starts empty.
            sendBytesData(byteMerger, getTimeInterval(), getPackageSize());
            byteMerger = new byte[0];
        }
    }
}
