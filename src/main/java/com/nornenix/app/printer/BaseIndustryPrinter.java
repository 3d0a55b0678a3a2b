/*
 * Draws a Label into a Bitmap for preview or printing. The three public overloads all call one
 * private createBitmap, which works on a clone of the label. It scales and places each element on
 * a canvas and can draw rotated mirror copies. For print output it then joins mirror halves,
 * rotates by print direction, may dither, crops some models and applies side-line offsets. Print
 * output reads the stored Bluetooth name from SharePreUtil to pick these model-specific steps. The
 * other paths pass an empty name and skip all post-processing. isT32WideOverflow decides the
 * centred crop for labels that are too wide.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.system.AppConst;
import com.nornenix.app.uitls.BigDecimalUtils;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Element;
import com.nornenix.app.view.stv.core.ImageElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv.tool.Global;
import com.nornenix.sdk.utils.LogUtils;

import java.util.List;

public abstract class BaseIndustryPrinter extends BasePrinter {

    private static final String TAG = BaseIndustryPrinter.class.getSimpleName();

    @Override
    public Bitmap createBitmap(boolean isTextPrint, Label label, float renderScale, float posX, float posY) {
        if (isTextPrint) {
            return createBitmap(label, renderScale, SharePreUtil.getBluetoothName(), true, true, posX, posY);
        } else {
            return createBitmap(label, renderScale, "", false, false, posX, posY);
        }
    }

    @Override
    public Bitmap createPreviewBitmap(Label label, float posX, float posY) {
        // Preview and print both render at a fixed scale of 8. They differ only in the Bluetooth
        // name and the two mode flags.
        return createBitmap(label, 8, "", false, false, posX, posY);
    }

    @Override
    public Bitmap createPrintBitmap(Label label, float posX, float posY) {
        return createBitmap(label, 8, SharePreUtil.getBluetoothName(), true, true, posX, posY);
    }

    /**
     * 执行创建Bitmap
     */
    private Bitmap createBitmap(Label label, float renderScale, String bluetoothName, boolean isTextPrint, boolean printMode, float posX, float posY) {

        // Every change below, such as scale, element geometry and selection flags, is made on the
        // clone, so the caller's label keeps its editing state.
        Label label_clone = null;
        try {
            label_clone = label.clone();
        } catch (Exception e) {
            LogUtils.e(TAG, "e:" + e);
        }

        // scale1 converts element geometry from the label's current scale to renderScale:
        // renderScale / (label.scale * 8). For example, label.scale 0.5 with renderScale 8 gives 8
        // / 4 = 2, which doubles every element. The clone's own scale is then reset to renderScale
        // / 8.
        float scale1 = BigDecimalUtils.div(renderScale, BigDecimalUtils.mul(label_clone.scale, 8));
        float width = label_clone.Width;
        float height = label_clone.Height;
        label_clone.scale = BigDecimalUtils.div(renderScale, 8);

        // For printing, selection and zoom handles are cleared and table elements (type 5) have
        // callarray emptied, so editing decorations are not drawn.
        if (isTextPrint) {
            for (BaseElement baseEle : label_clone.Elements) {
                baseEle.isselected = false;
                baseEle.iszoom = false;
                if (baseEle.type == 5) {	//表格
                    TableElement tb = (TableElement) baseEle;
                    tb.callarray = "";
                }
            }
        }

        // A mirrored label draws only one half here. After drawing, that half is joined to a 180°
        // rotated copy of itself, so the printed bitmap gets back its full size. Type 1 halves the
        // height and type 2 halves the width.
        if (label_clone.mirrorLabelType == 1) {	//上下镜像
            height = height / 2;

        } else if (label_clone.mirrorLabelType == 2) {	//左右镜像
            width = width / 2;
        }

        // The canvas is the label size in label units times renderScale; Width 50 and Height 30 at
        // scale 8 give 400 x 240 pixels. Without isTextPrint the background stays transparent.
        Bitmap bitmap = Bitmap.createBitmap((int) (width * renderScale),
                (int) (height * renderScale), Bitmap.Config.ARGB_8888);
        final Canvas c = new Canvas(bitmap);
        if (isTextPrint) {
            c.drawColor(Color.WHITE);
        }

        Element element = null;

        Element mirrorElement = null;
        for (int index = 0; index < label_clone.Elements.size(); index++) {
            if (label_clone.Elements.get(index) instanceof BaseElement) {
                if (label_clone.Elements.get(index) instanceof Element) {
                    // Each Element's position, size and text spacing are converted in place from
                    // label units to canvas pixels. posX and posY shift every element by the same
                    // offset, scaled by renderScale.
                    element = (Element) label_clone.Elements.get(index);
                    element.SetRenderScalce(scale1);
                    element.left = (element.left * scale1 + posX * renderScale);
                    element.top = (element.top * scale1 + posY * renderScale);
                    element.width = (element.width * scale1);
                    element.height = (element.height * scale1);
                    element.textRowSpace = (element.textRowSpace * scale1);
                    element.textCellSpace = (element.textCellSpace * scale1);
                    // Font size is looked up in Global.fontSize by the absolute fontIndex,
                    // multiplied by renderScale and reduced by one pixel. It does not use scale1.
                    element.fontSize = Global.fontSize[Math.abs(element.fontIndex)] * renderScale - 1;

                    //非镜像标签中的镜像控件，额外绘制一份旋转180度的副本
                    if (element.isMirror && label_clone.mirrorLabelType != 1 && label_clone.mirrorLabelType != 2) {
                        // The copy is placed point-symmetric about the label centre: left = Width
                        // * renderScale - width - left. With Width 50 at scale 8, an element 80
                        // wide at left 20 lands at 400 - 80 - 20 = 300.
                        try {
                            mirrorElement = element.clone();
                            mirrorElement.isShow = false;
                            mirrorElement.left = label_clone.Width * renderScale - element.width - element.left;
                            mirrorElement.top = label_clone.Height * renderScale - element.height - element.top;

                            // For cable labels the copy is shifted by a further tailLengthDouble *
                            // renderScale: tail direction 1 moves it down, 2 up, 3 right and 4
                            // left. Any other direction keeps the symmetric position.
                            if (label_clone.isCableLabelInt == 1) {    //是电缆类标签

                                if (label_clone.tailDirectionInt == 1) {
                                    mirrorElement.top = label_clone.Height * renderScale - element.height - element.top + (float) label_clone.tailLengthDouble * renderScale;
                                } else if (label_clone.tailDirectionInt == 2) {
                                    mirrorElement.top = label_clone.Height * renderScale - element.height - element.top - (float) label_clone.tailLengthDouble * renderScale;
                                } else if (label_clone.tailDirectionInt == 3) {
                                    mirrorElement.left = label_clone.Width * renderScale - element.width - element.left + (float) label_clone.tailLengthDouble * renderScale;
                                } else if (label_clone.tailDirectionInt == 4) {
                                    mirrorElement.left = label_clone.Width * renderScale - element.width - element.left - (float) label_clone.tailLengthDouble * renderScale;
                                }
                            }

                            // Right-angle rates turn by 180°. Any other rate keeps the value
                            // cloned from the element.
                            if (element.rate == 0) {
                                mirrorElement.rate = 180;
                            } else if (element.rate == 90) {
                                mirrorElement.rate = 270;
                            } else if (element.rate == 180) {
                                mirrorElement.rate = 0;
                            } else if (element.rate == 270) {
                                mirrorElement.rate = 90;
                            }

                            mirrorElement.fontSize = element.fontSize;

                            // init runs before drawing. Image elements (type 4) are drawn with the
                            // printMode flag, and every other type uses the plain draw.
                            mirrorElement.init();
                            if (mirrorElement.type == 4) {	//图片
                                if (!printMode) {
                                    mirrorElement.draw(c, false);
                                } else {
                                    mirrorElement.draw(c, true);
                                }
                            } else {
                                mirrorElement.draw(c);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The element's own geometry is rounded up to whole pixels only after the
                    // mirror copy has been placed, so the copy uses the unrounded values.
                    element.left = ((float) Math.ceil(element.left));
                    element.top = ((float) Math.ceil(element.top));
                    element.width = ((float) Math.ceil(element.width));
                    element.height = ((float) Math.ceil(element.height));

                    // Only elements with isPrinter equal to 1 are drawn. The others still have
                    // their geometry converted but leave no pixels.
                    if (1 == element.isPrinter) {
                        element.isShow = false;
                        element.init();
                        element.rate(element.rate);
                        if (element.type == 4) {	//图片
                            if (!printMode) {
                                element.draw(c, false);
                            } else {
                                element.draw(c, true);
                            }
                        } else {
                            element.draw(c);
                        }
                    }
                }
            }
        }

        // The order of steps matters here: mirror halves are joined first, then the whole image is
        // rotated by PrintDirect * 90 degrees. The cropping and offsets below therefore act on the
        // joined, rotated image.
        if (isTextPrint) {
            //设置打印方向
            if (label_clone.mirrorLabelType == 1) {    //镜像打印上下标签，需要将此图片再次拼接到上面
                // The tile that gets rotated is made from a new copy, so bitmap itself stays
                // unchanged as the other tile.
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, BitmapUtils.rotatingPicture(bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));
            } else if (label_clone.mirrorLabelType == 2) {    //镜像打印左右标签，需要将此图片再次拼接到右边
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, BitmapUtils.rotatingPicture(bitmap.copy(Bitmap.Config.ARGB_8888, true), 180));
            }
            bitmap = BitmapUtils.rotatingPicture(bitmap,
                    label_clone.printInfo.PrintDirect * 90);
            // 处理灰度图
            if (!printMode) {
                // Floyd dithering is applied to the whole bitmap as soon as any element whose
                // class is exactly ImageElement has isblack 0. The break prevents a second pass.
                for (int i = 0; i < label_clone.Elements.size(); i++) {
                    if (label_clone.Elements.get(i).type == 4) {
                        if (label_clone.Elements.get(i).getClass().equals(ImageElement.class)) {
                            if (((ImageElement) label_clone.Elements.get(i)).isblack == 0) {
                                bitmap = BitmapUtils.convertGreyImgByFloyd(bitmap);
                                break;
                            }
                        }
                    }
                }
            }
            //偏移量数组
            float offset[] = new float[]{0, 0, 0};
            //根据打印机类型设置打印边线
            int fWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // 超宽标签按容纳宽度居中裁剪
            if (isT32WideOverflow(label_clone, bluetoothName)) {
                // Keeps a centred strip 256 label units wide. For example, a 2400-pixel image at
                // scale 8 gives leftLimit 2048 and diff 352, so the crop starts at x 176 and keeps
                // the full height.
                float leftLimit = 256f * renderScale; // 容纳宽度
                float diff = fWidth - leftLimit;
                bitmap = Bitmap.createBitmap(bitmap, (int) (diff / 2), 0, (int) leftLimit, bitmapHeight, null, false);
            }
            // With AppConst.netFlag set, both offsets come from the first machine-list entry whose
            // machine name or Bluetooth name appears in the connected name. Both sides are
            // lowercased, trimmed and stripped of their first hyphen before comparing. If no entry
            // matches, both offsets stay 0.
            if (AppConst.netFlag) {

                List<ModelBase> ll = StaticVariable.getMachineTypeList();
                String tempName = bluetoothName.trim().toLowerCase();
                tempName = tempName.replaceFirst("-", "");
                for (int i = 0; i < ll.size(); i++) {
                    String machineName = ll.get(i).getMachineName().toLowerCase().trim();
                    machineName = machineName.replaceFirst("-", "");
                    String btName = ll.get(i).getBluetoothName().toLowerCase().trim();
                    btName = btName.replaceFirst("-", "");
                    if (tempName.contains(machineName) || tempName.contains(btName)) {
                        offset[0] = ll.get(i).getSideLineX();
                        offset[1] = ll.get(i).getSideLineY();
                        LogUtils.i("offset", "bluetoothName.trim():" + bluetoothName.trim());
                        LogUtils.i("offset", "offsetX00:" + offset[0]);
                        LogUtils.i("offset", "offsetY00:" + offset[1]);
                        break;
                    }
                }
            } else {
                // Without netFlag, only an X side line is set. It is 0 for PageType 1; otherwise
                // it is 1 when the bitmap is wider than 48 label units and 2 when it is not. For
                // example, 400 pixels at scale 8 is 50 units, which gives 1.
                float sideLineX = 2;
                if (label_clone.printInfo.PageType == 1) {
                    sideLineX = 0;
                } else if (fWidth / renderScale > 48) {
                    sideLineX = 1;
                }
                offset[0] = sideLineX;
            }
            LogUtils.i("offset", "offsetX:" + offset[0]);
            LogUtils.i("offset", "offsetY:" + offset[1]);
            // Reduces the width by renderScale pixels per unit. When the extent along the print
            // direction is at least 48, the reduction is renderScale * (extent - 46); otherwise it
            // is 2 * renderScale. For example, Width 50 at scale 8 removes 32 pixels.
            if (this instanceof PrinterPT26Pro) {
                if (label_clone.printInfo.PrintDirect == 0 || label_clone.printInfo.PrintDirect == 2) {//横向
                    if (label_clone.Width >= 48) {
                        int backgroundWidth = (int) (renderScale * (label_clone.Width - 46));
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - backgroundWidth, bitmap.getHeight());
                    } else {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - (int) (2 * renderScale), bitmap.getHeight());
                    }
                } else {//纵向
                    if (label_clone.Height >= 48) {
                        int backgroundWidth = (int) (renderScale * (label_clone.Height - 46));
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - backgroundWidth, bitmap.getHeight());
                    } else {
                        bitmap = BitmapUtils.cropBitmap(bitmap, bitmap.getWidth() - (int) (2 * renderScale), bitmap.getHeight());
                    }
                }
            }

            // Directions 0 and 2 add the X side line to offsetX, and directions 1 and 3 add the Y
            // side line. Both values are in label units and are scaled by renderScale; offsetY
            // never gets a side line.
            if (label_clone.printInfo.PrintDirect == 0 || label_clone.printInfo.PrintDirect == 2) {//横向
                bitmap = setOffset(bitmap, (double) (label_clone.offsetX + offset[0]) * renderScale, label_clone.offsetY * (double) renderScale);
            } else {//纵向
                bitmap = setOffset(bitmap, (double) (label_clone.offsetX + offset[1]) * renderScale, label_clone.offsetY * (double) renderScale);
            }
        }
        return bitmap;
    }

    // 根据标签方向和机型，判定此标签是否需要裁剪
    protected boolean isT32WideOverflow(Label label, String bluetoothName) {
        // Returns true only for names starting with T32, KT or FSC whose extent is over 256 label
        // units. The extent is Width for directions 0 and 2 and Height for directions 1 and 3. A
        // null label or an empty name returns false.
        boolean result = false;
        if (label == null || TextUtils.isEmpty(bluetoothName)) return result;
        if (bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT") || bluetoothName.startsWith("FSC")) {
            float cableXXWidth = label.Width;
            if (label.printInfo.PrintDirect == 1 || label.printInfo.PrintDirect == 3) {
                cableXXWidth = label.Height;
            }
            if (cableXXWidth > 256f) {
                result = true;
            }
        }
        return result;
    }
}
