/*
 * Label models one label template. It holds the label's millimetre size, print settings, data
 * source and RFID settings, background and preview images, and the element list. Elements are
 * added through AddElement, which takes a lock, updates ElementCount and synchronously notifies
 * ElementHandler. clone builds a new label by field copies and element clones. The margin methods
 * work out blank space from the theme, machine name and print direction: getMarginsMM gives
 * millimetres, which getMargins turns into pixels. getPaddingsForFamily reads paddings from the
 * drag view, or failing that from the edit-area nine-patch.
 */
package com.nornenix.app.view.stv.core;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;

import com.nornenix.app.R;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.system.AppConst;
import com.nornenix.app.uitls.NinePatchChunk;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv2.core2.ElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.sdk.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Label implements Cloneable, Serializable {
    private static final String TAG2 = "xflag";
    public int rfid = 0;//rfid总开关
    public int rfidId = 0;
    public int rfidDataSourceColIndex = -1;//当前的rfid数据来源操作的index
    public String rfidDataSourceColName;
    public int rfidMode = 0;
    public int rfidDataMode = 0;
    public String rfidContent = "";
    public long rfidDataStep = 0L;
    public int rfidDataSourceCellIndex;

    //数据源
    public String DataSourcePath = "";
    /**
     * clone assigns this list, so both labels share it.
     */
    public List<List<String>> excelDataSource = new ArrayList<>();
    public String[] colNameStrings;
    public Handler ElementHandler;
    public String LabelName = "";
    //device 的 model name
    public String machineName;

    public String seriesId;
    public String LabelId;
    public int type;
    public int isLock = 0;
    public int rfidisLock = 0;
    /**
     * With 1, ImageElement.isScale applies a chosen resize direction to every selected element.
     */
    public int isMunSelect = 0;

    //联动的倍数
    public float scale = 1;
    /**
     * 本label每毫米有多少个像素
     */
    public float dpih = 0;
    //打印机的分辨率的dpihscale
    public float dpihscale = 0;
    public float share_againscale = 1;
    public float labelHeight;
    /**
     * 用户选定的Label的宽的毫米数
     */
    public float Width = 70;
    /**
     * 用户选定的Label的高的毫米数
     */
    public float Height = 50;
    public float oldHeight = 0;

    /**
     * 横坐标与切割坐标x的距离
     */
    public double offsetX = 0;
    /**
     * 纵坐标与切割坐标y的距离
     */
    public double offsetY = 0;
    /**
     * 固定长度
     */
    public int fixedLength = 0;
    /**
     * 对齐的模式
     */
    public int alignment = 0;
    public int orderNum = 0;// 0是正向的
    public float leftMargin = 0;// 左边距
    public float rightMargin = 0;// 右边距
    public float topMargin = 0;// 也就是上边距
    // background image
    public String backGroundImageUrl = "";
    //  background image 的Bitmap
    public Bitmap currentEditAreaImage = null;
    //  editAreaImage   background image
    public String backGroundImageUrl2 = "";
    // editAreaImage   background image 的 base64
    public String backGroundImageBase64 = "";
    // 存储的ImageUrl
    public String editAreaImageUrl = "";
    // 当前整体label的轮廓的图
    public Bitmap currentLabelImage = null;
    // 存储的base64
    public String previewImageBase64;
    public String previewImageUrl;
    //尾巴的长度
    public double tailLengthDouble = 0;
    /**
     * Because this is a copy-on-write list, getElement and clone iterate a snapshot and cannot
     * throw ConcurrentModificationException when elements are added meanwhile.
     */
    public List<BaseElement> Elements = new CopyOnWriteArrayList<>();
    //添加元素时加锁
    Lock lock = new ReentrantLock();
    public String updateTime;
    public PrintInfo printInfo = new PrintInfo();

    public boolean isNotSave = false;
    //textview的缩放比例
    public float scalingRatio = 1;

    /**
     * Width and Height are the label size in millimetres. Every other field keeps its default.
     */
    public Label(String name, float wholeWidth, float wholeHeight) {
        LabelName = name;
        Width = wholeWidth;
        Height = wholeHeight;
    }

    /**
     * 深度拷贝label，elements也逐个拷贝
     *
     * @return
     * @throws CloneNotSupportedException
     */
    @Override
    public Label clone() throws CloneNotSupportedException {
        // The constructor copies name and size, then fields are assigned one by one. printInfo is
        // cloned, while arrays, lists and bitmaps are shared. RFID settings, ElementHandler,
        // ElementCount, orderNum, rightMargin, oldHeight, backGroundImageUrl2, scalingRatio and
        // paperDirection are not copied.
        Label lb = new Label(LabelName, Width, Height);
        lb.backGroundImageUrl = backGroundImageUrl;
        lb.backGroundImageBase64 = backGroundImageBase64;
        lb.editAreaImageUrl = editAreaImageUrl;

        lb.previewImageBase64 = previewImageBase64;
        lb.previewImageUrl = previewImageUrl;
        lb.updateTime = updateTime;
        lb.printInfo = printInfo.clone();
        lb.colNameStrings = colNameStrings;
        lb.DataSourcePath = DataSourcePath;
        lb.leftMargin = leftMargin;
        lb.LabelId = LabelId;
        lb.scale = scale;
        lb.topMargin = topMargin;
        lb.isLock = isLock;
        lb.rfidisLock = rfidisLock;
        lb.isNotSave = isNotSave;
        lb.Width = Width;
        lb.Height = Height;
        lb.fixedLength = fixedLength;
        lb.alignment = alignment;
        lb.offsetX = offsetX;
        lb.offsetY = offsetY;
        lb.isMunSelect = isMunSelect;
        lb.mirrorLabelType = mirrorLabelType;
        lb.labelHeight = labelHeight;
        lb.languages = languages;
        lb.isCableLabelInt = isCableLabelInt;
        lb.tailDirectionInt = tailDirectionInt;
        lb.tailLengthDouble = tailLengthDouble;
        lb.seriesId = seriesId;
        lb.machineName = machineName;
        lb.dpih = dpih;
        lb.dpihscale = dpihscale;
        lb.share_againscale = share_againscale;
        lb.excelDataSource = excelDataSource;
        lb.currentEditAreaImage = currentEditAreaImage;
        lb.currentLabelImage = currentLabelImage;

        lb.consumableIdentification = consumableIdentification;


        //----------------------------------element的深拷贝 start------------
        for (BaseElement e : Elements) {
            // This writes the label scale onto the source element before cloning, so the original
            // element changes too.
            e.scale = scale;
            BaseElement eClone;
            // ElementYY instances use their own clone. Every other element is cast to Element, so
            // a BaseElement of neither kind throws ClassCastException. Both clones receive this
            // source label, not lb.
            if (e instanceof ElementYY) {
                eClone = ((ElementYY) e).clone(this);
            } else {
                eClone = ((Element) e).clone(this);
            }
            // 文字元素除外
            if (!(e instanceof TextElementYY)) {
                eClone.init();
            }
            lb.Elements.add(eClone);
        }
        //----------------------------------element的深拷贝 end------------
        return lb;
    }

    public void AddElement(String type, BaseElement base) {
        // The lock guards only the add. ElementCount is read after unlock, so concurrent adds can
        // leave it briefly behind the list size.
        lock.lock();
        Elements.add(base);
        lock.unlock();
        ElementCount = Elements.size();
        if (ElementHandler == null) {
            return;
        }
        // dispatchMessage calls the handler directly on the calling thread instead of queueing, so
        // listeners run before AddElement returns.
        ElementHandler.dispatchMessage(new Message());
    }

    public int ElementCount = 0;

    /**
     * 根据entityId返回一个element
     * @param entityId
     * @return
     */
    public BaseElement getElement(String entityId) {
        // This is a linear search that returns the first element with that entityId, or null if
        // none matches. Each element's entityId must be non-null.
        for (BaseElement baseElement : Elements) {
            if (baseElement.entityId.equals(entityId)) {
                return baseElement;
            }
        }
        return null;
    }

    // 左右两边的空闲量，按机器型号区分
    public float getSideLineDistance(boolean zhipinzhi) {
        int id=0;
        if (printInfo!=null&&printInfo.series!=null&&printInfo.series.size()>0){
            id=printInfo.series.get(0).id;
        }
        ModelBase modelBase=StaticVariable.getModelBaseBySeriesId();
        // With netFlag set, values come from the model data. With zhipinzhi true, PrintHeadX is
        // returned only when the label is wider than the model's print width, otherwise 0. With
        // zhipinzhi false, PrintHeadY is returned.
        if (AppConst.netFlag){
            if (zhipinzhi){
                LogUtils.i(TAG2, "sideLineDistanceAboutx:" + (Width > modelBase.getPrintWidth() ? modelBase.getPrintHeadX() : 0));
                return Width > modelBase.getPrintWidth() ? modelBase.getPrintHeadX() : 0;
            }
            LogUtils.i(TAG2, "sideLineDistanceAbouty:" + modelBase.getPrintHeadY());
            return modelBase.getPrintHeadY();
        }
        //追加50DC的空闲量
        if (!modelBase.getMachineName().startsWith("50DC") && !modelBase.getMachineName().startsWith("52DC") && !modelBase.getMachineName().startsWith("55DC")) {
            if (modelBase.getMachineName().startsWith("56DC") || modelBase.getMachineName().startsWith("51DC")) {//56DC
                return Width > 48 ? 2 : 0;
            } else if (modelBase.getMachineName().startsWith("65DC") ||
                    modelBase.getMachineName().startsWith("66DC") ||
                    modelBase.getMachineName().startsWith("67DC") ||
                    modelBase.getMachineName().startsWith("69DC") ||
                    modelBase.getMachineName().startsWith("60DC") ||
                    modelBase.getMachineName().startsWith("68DC") ||
                    modelBase.getMachineName().startsWith("SP60") ||
                    modelBase.getMachineName().startsWith("63DC") || modelBase.getMachineName().startsWith("PUTY-HD61-H")) {//65DC、66DC
                return Width > 48 ? 2 : 1;
            } else if (modelBase.getMachineName().startsWith("64DC")) {//64DC
                return Width > 48 ? 2 : 1;
            } else if (modelBase.getMachineName().startsWith("82DC")) {
                return Width > 48 ? 3 : 2;
            } else if (modelBase.getMachineName().startsWith("KR80")) {
                return Width > 48 ? 3 : 2;
            } else if (modelBase.getMachineName().startsWith("112DC")) {
                return Width > 48 ? 3 : 2;
            } else if (modelBase.getMachineName().startsWith("210E")||modelBase.getMachineName().startsWith("Q1")) {
                return 1;
            }
            return 0;
        }

        // This is reached only for the three prefixes excluded above.
        return Width > 48 ? 2 : 0;
    }

    public Rect getPaddingsForFamily() {
        Rect rect = new Rect();
        // A live drag view's paddings take priority. Otherwise the paddings come from the
        // edit-area image, and the Rect stays all zero when there is no image or nine-patch chunk.
        if (DrawAreaYY.dragView != null) {
            rect = DrawAreaYY.dragView.getPaddings();
        } else {
            if (currentEditAreaImage != null) {
                byte[] ninePatchChunk = currentEditAreaImage.getNinePatchChunk();
                if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                    NinePatchChunk chunk = NinePatchChunk.deserialize(ninePatchChunk);
                    if (chunk != null) {
                        // The nine-patch paddings are scaled by scalingRatio and truncated.
                        // Example: 10 at ratio 1.5 gives 15.
                        rect.left = (int) (chunk.mPaddings.left * scalingRatio);
                        rect.top = (int) (chunk.mPaddings.top * scalingRatio);
                        rect.bottom = (int) (chunk.mPaddings.bottom * scalingRatio);
                        rect.right = (int) (chunk.mPaddings.right * scalingRatio);
                    }
                }
            }
        }
        return rect;
    }

    // 返回一个margins的内边距  这个在传参数给打印底层的时候  需要把这个参数也传给底层
    public RectF getMargins() {
        RectF margins = getMarginsMM();

        // The millimetre margins are multiplied by scale times 8 and truncated before being stored
        // as floats. Example: 1.5 mm at scale 2 gives factor 16 and 24 pixels.
        float factor = scale * 8;
        RectF pixelMargins = new RectF();
        pixelMargins.left = (int) (margins.left * factor);
        pixelMargins.top = (int) (margins.top * factor);
        pixelMargins.right = (int) (margins.right * factor);
        pixelMargins.bottom = (int) (margins.bottom * factor);
        return pixelMargins;
    }

    /**
     * 返回 内边距 的 单位是毫米
     *
     * @return
     */
    public RectF getMarginsMM() {
        float tb;
        String MachineName = SharePreUtil.getMachineName();
        int t = SharePreUtil.getTheme();
        // Under R.style.Q1Theme, tb first holds a printable height chosen by machine name, and for
        // some names by the label Height.
        if (t == R.style.Q1Theme) {
            if (MachineName.contains("Q1")) {
                tb = 9;
            } else if (MachineName.contains("U10")) {
                tb = Height > 11 ? 11 : Height - 1;
            } //U20相较于Q1或者U10，dpi更高
            else if (MachineName.equals("U20")) {
                if (Height < 12) {
                    tb = Height - 2;
                } else if (Height < 14) {
                    tb = 10;
                } else {
                    tb = 11;
                }
            } else {
                tb = 11;
            }
            // 竖直方向 Q1 U10 U20
            tb = (Math.max(Height, tb) - tb) / 2;
        } else {
            // 竖直方向 其他机器
            tb = Height > 9 ? 2 : 1;
            tb = tb / 2;
        }
        RectF blankMm;
        // With PrintDirect 0, leftRightBlank goes on the left and right and tb on the top and
        // bottom. Any other direction swaps the two axes.
        if (printInfo.PrintDirect == 0) {
            //横向的打印，
            blankMm = new RectF(printInfo.leftRightBlank, tb, printInfo.leftRightBlank, tb);
        } else {
            //纵向的打印
            blankMm = new RectF(tb, printInfo.leftRightBlank, tb, printInfo.leftRightBlank);
        }
        return blankMm;
    }

    //排线标签
    public int isCableLabelInt = 0;// 0不是，1是
    //尾巴的顺逆
    public int tailDirectionInt = 1;// 0逆 1顺
    public List<TemplateDetailsDataBean.LanguagesBean> languages;

    //镜像标签的类型
    public int mirrorLabelType;

    //耗材标识
    public String consumableIdentification;
    public String paperDirection;

}
