/*
 * Converts label templates between three forms: the in-memory Label with its element views,
 * LitePal LabelModel rows, and the server-shaped TemplateDetailsDataBean. Saving goes Label to
 * LabelModel to a database insert or update, and loading goes LabelModel to
 * TemplateDetailsDataBean (getDataBean) to Label (getLabel). The element list is written as a
 * hand-built JSON string by convertElements2Json and rebuilt by convertJson2Elements, which scale
 * positions between stored units and view pixels using AppUtil.scaleYY, the label or element scale
 * and BaseDragYY.OUTER_MARGIN. Font sizes are stored as values from GlobalYY.fontRealArr and
 * mapped back to indexes. Several methods share static state: the lazily created gson,
 * CacheKey.PRINT_SAVE_OR_HISTORY, the editor in DrawAreaYY.dragView (Excel data, validation) and
 * CConst.lastWidth/lastHeight.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.base.CConst;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.bean.SaveChildsStrBean;
import com.nornenix.app.bean.TableMergeBean;
import com.nornenix.app.bean.ValidateLabelBean;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.bean.MachineBeanLB;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.DrawtableYYUtil;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.BaseDragYY;
import com.nornenix.app.view.stv2.ElementType;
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
import com.nornenix.app.view.stv2.tool2.GlobalYY;
import com.nornenix.sdk.utils.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Static-only helper with no instances. Several methods read DrawAreaYY.dragView directly, so
 * their results depend on what the editor currently shows and not only on their arguments.
 */
public class UtilYY {

    private static final String TAG = "UtilYY";
    /**
     * Shared Gson instance, created on first use by whichever of saveLabel, saveOrUpdateLabel,
     * getLabelModel or getDataBean runs first. The table branches of the JSON converters build
     * their own local Gson instead.
     */
    public static Gson gson;

    //保存标签
    public static void saveLabel(final Bitmap previewImageBase64, final Label label, final String rfidDataSourceColName, final int tempIndex, final Handler handler, boolean way) {
        if (gson == null) {
            gson = new Gson();
        }
        // The marker is set before the thread starts and set again by the worker under a lock, so
        // the worker reads the value for this call.
        // true means a saved template and false means a history entry.
        if (way) {
            CacheKey.PRINT_SAVE_OR_HISTORY = CacheKey.PRINT_SAVE_TYPE;
        } else {
            CacheKey.PRINT_SAVE_OR_HISTORY = CacheKey.PRINT_HISTORY_TYPE;
        }
        // Each call starts its own thread, so two quick saves may finish in either order; only the
        // class lock below keeps their database work from overlapping.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int lid;
                // Holding the class lock across both the marker write and saveOrUpdateLabel means
                // no other save can change CacheKey.PRINT_SAVE_OR_HISTORY between the write and
                // the moment the update branch reads it into printSaveOrHishory.
                synchronized (UtilYY.class) {
                    if (way) {
                        CacheKey.PRINT_SAVE_OR_HISTORY = CacheKey.PRINT_SAVE_TYPE;
                    } else {
                        CacheKey.PRINT_SAVE_OR_HISTORY = CacheKey.PRINT_HISTORY_TYPE;
                    }
                    lid = saveOrUpdateLabel(label, previewImageBase64, rfidDataSourceColName, way);
                }
                // With a null handler the save is fire-and-forget and the result is dropped.
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = lid;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    //保存标签
    public static int saveOrUpdateLabel(Label label, Bitmap previewImageBase64, String rfidDataSourceColName, boolean way) {
        if (gson == null) {
            gson = new Gson();
        }
        String previewImagePath = "";
        if (previewImageBase64 != null) {
            // The file name joins the current milliseconds and the LabelId, so each save writes a
            // new PNG rather than overwriting the last one. If saving fails, the stored path stays
            // the empty string.
            File file = BitmapUtils.saveBitmapFile(previewImageBase64, "previewImage" + System.currentTimeMillis() + label.LabelId + ".png");
            if (file != null) {
                previewImagePath = file.getAbsolutePath();
            }
        }
        int lid = 0;
        LabelModel labelModel = new LabelModel();
        labelModel.seriesId = SharePreUtil.getSeriesId() + "";
        // The timestamp goes onto the label first and is then copied into the model, so the
        // caller's label and the stored row hold the same string.
        label.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        labelModel.scale = label.scale;
        labelModel.updateTime = label.updateTime;
        labelModel.ddStep = label.printInfo.ddStep;
        labelModel.template_name = label.LabelName;
        // The one-argument overload embeds image and logo bitmaps as Base64 text in the content
        // column.
        labelModel.content = UtilYY.convertElements2Json(label.Elements);
        labelModel.backGroundImageUrl = label.backGroundImageUrl;
        labelModel.width = label.Width;
        labelModel.height = label.Height;
        labelModel.offsetX = label.offsetX;
        labelModel.offsetY = label.offsetY;
        labelModel.previewImageBase64 = previewImagePath;
        // For history entries (way false) the model keeps its default previewImageUrl on insert.
        // The update branch below writes label.previewImageUrl in both modes.
        if (way) {
            labelModel.previewImageUrl = label.previewImageUrl;
        }

        labelModel.machineId = SharePreUtil.getMachineId() + "";

        // Direction values above 5 are divided by 90 using integer division, so 270 is stored as
        // "3" and 90 as "1". Values from 0 to 5 are stored unchanged, so 2 is stored as "2". The
        // same rule appears in the update branch and in getLabelModel.
        if (label.printInfo.PrintDirect > 5) {
            labelModel.print_direction = String.valueOf(label.printInfo.PrintDirect / 90);
        } else {
            labelModel.print_direction = String.valueOf(label.printInfo.PrintDirect);
        }
        labelModel.paper_type = label.printInfo.PageType;
        // Only the first language is kept, serialized as a single JSON object and not as a list;
        // getDataBean parses it back as one MachineBeanLB.
        if (label.languages != null && label.languages.size() > 0) {
            labelModel.languages = gson.toJson(label.languages.get(0));
        }

        labelModel.cableLabel = label.isCableLabelInt;
        labelModel.tailDirection = label.tailDirectionInt;
        labelModel.tailLength = label.tailLengthDouble;
        labelModel.printDestiny = label.printInfo.PrintDestiny;
        labelModel.printSpeed = label.printInfo.PrintSpeed;
        labelModel.moveX = label.printInfo.moveX;
        labelModel.moveY = label.printInfo.moveY;
        labelModel.mirrorLabelType = label.mirrorLabelType;
        labelModel.rfidMode = label.rfidMode;
        labelModel.rfidDataMode = label.rfidDataMode;
        labelModel.rfidDataStep = label.rfidDataStep;
        labelModel.rfidContent = label.rfidContent;
        labelModel.rfidDataSourceColIndex = label.rfidDataSourceColIndex;
        labelModel.rfidDataSourceColName = rfidDataSourceColName;

        labelModel.consumableIdentification = label.consumableIdentification;

        labelModel.leftRightBlank = label.printInfo.leftRightBlank;
        //Excel暂存数据保存
        if (DrawAreaYY.dragView != null) {
            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                labelModel.tExcelState = 1;
                labelModel.tExcelContent = gson.toJson(DrawAreaYY.dragView.lb.excelDataSource);
                labelModel.tExcelName = DrawAreaYY.dragView.excelFileName;
            } else {
                labelModel.tExcelState = 0;
                labelModel.tExcelContent = "[]";
                labelModel.tExcelName = "";
            }
        } else {
            labelModel.tExcelState = 0;
            labelModel.tExcelContent = "[]";
            labelModel.tExcelName = "";
        }
        labelModel.fixedLength = label.fixedLength;
        labelModel.alignment = label.alignment;

        labelModel.blankArea = label.printInfo.blankArea;
        labelModel.cutterflag = label.printInfo.cutPaper;
        labelModel.orderNum = label.orderNum;
        labelModel.paperDirection = label.paperDirection;

        // The LabelId is copied into lid even when it is empty or not six characters long, so an
        // inserted row may carry a primary-id-style value in lid.
        labelModel.lid = label.LabelId;
        String labelId = label.LabelId;
        List<LabelModel> labelModelList = null;
        // Example: "123456" is looked up by lid, "42" by id. An empty or null id skips both
        // lookups, leaves the list null and always leads to an insert.
        if (!TextUtils.isEmpty(labelId) && labelId.length() == 6) {
            labelModelList = LitePal.where("lid = ?", labelId).find(LabelModel.class);
        } else if (!TextUtils.isEmpty(labelId)) {
            labelModelList = LitePal.where("id = ?", labelId).find(LabelModel.class);
        }
        // The update path writes the columns named below one by one; the ones it does not name,
        // such as scale, leave the row's old values in place.
        if (labelModelList != null && labelModelList.size() > 0) {
            ContentValues values = new ContentValues();
            values.put("updateTime", label.updateTime);
            // This is the only place the save-or-history marker is written, so a newly inserted
            // row does not get it from this method.
            values.put("printSaveOrHishory", CacheKey.PRINT_SAVE_OR_HISTORY);
            values.put("lid", label.LabelId);
            values.put("template_name", label.LabelName);
            values.put("content", labelModel.content);
            values.put("backGroundImageUrl", label.backGroundImageUrl);
            values.put("width", label.Width);
            values.put("height", label.Height);
            values.put("offsetX", label.offsetX);
            values.put("offsetY", label.offsetY);
            values.put("previewImageUrl", label.previewImageUrl);
            values.put("previewImageBase64", previewImagePath);
            values.put("consumableIdentification", label.consumableIdentification);
            if (label.printInfo.PrintDirect > 5) {
                values.put("print_direction", String.valueOf(label.printInfo.PrintDirect / 90));
            } else {
                values.put("print_direction", String.valueOf(label.printInfo.PrintDirect));
            }
            values.put("paper_type", label.printInfo.PageType);
            values.put("ddStep", label.printInfo.ddStep);
            // Unlike the insert path, seriesId is put without converting it to a string first.
            values.put("seriesId", SharePreUtil.getSeriesId());
            values.put("machineId", SharePreUtil.getMachineId() + "");
            // When the label has no languages, one entry is built from the language id in
            // preferences and stored back into label.languages, so later reads of the same label
            // see it too.
            if (label.languages != null && label.languages.size() > 0) {
                values.put("languages", gson.toJson(label.languages.get(0)));
            } else {
                TemplateDetailsDataBean.LanguagesBean language = new TemplateDetailsDataBean.LanguagesBean();
                List<TemplateDetailsDataBean.LanguagesBean> languages = new ArrayList<>();
                language.setId(NumberUtil.convertInt(SharePreUtil.getLanguageId()));
                languages.add(language);
                label.languages = languages;
                values.put("languages", gson.toJson(label.languages.get(0)));
            }
            values.put("cableLabel", label.isCableLabelInt);
            values.put("tailDirection", label.tailDirectionInt);
            values.put("tailLength", label.tailLengthDouble);
            values.put("printDestiny", label.printInfo.PrintDestiny);
            values.put("printSpeed", label.printInfo.PrintSpeed);
            values.put("moveX", label.printInfo.moveX);
            values.put("moveY", label.printInfo.moveY);
            values.put("mirrorLabelType", label.mirrorLabelType);
            values.put("rfidMode", label.rfidMode);
            values.put("rfidDataMode", label.rfidDataMode);
            values.put("rfidDataStep", label.rfidDataStep);
            values.put("rfidContent", label.rfidContent);
            values.put("rfidDataSourceColIndex", label.rfidDataSourceColIndex);
            values.put("rfidDataSourceColName", rfidDataSourceColName);
            //Excel暂存数据保存
            if (DrawAreaYY.dragView != null) {
                if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                    values.put("tExcelState", 1);
                    values.put("tExcelContent", new Gson().toJson(DrawAreaYY.dragView.lb.excelDataSource));
                    values.put("tExcelName", DrawAreaYY.dragView.excelFileName);
                }
            }

            values.put("fixedLength", label.fixedLength);
            values.put("alignment", label.alignment);
            values.put("blankArea", label.printInfo.blankArea);
            values.put("leftRightBlank", label.printInfo.leftRightBlank);
            values.put("cutterflag", label.printInfo.cutPaper);
            values.put("orderNum", label.orderNum);
            values.put("paperDirection", label.paperDirection);
            // LitePal.updateAll returns the number of matched rows, so lid is 0 when nothing
            // changed and may be above 1 if several rows share the id.
            if (!TextUtils.isEmpty(labelId) && labelId.length() == 6) {
                lid = LitePal.updateAll(LabelModel.class, values, "lid = ?", labelId);
                LogUtils.i("printSaveOrHishory 22");
            } else {
                LogUtils.i("printSaveOrHishory 333");
                if (TextUtils.isEmpty(labelId)) {
                    lid = 1;
                } else {
                    lid = LitePal.updateAll(LabelModel.class, values, "id = ?", labelId);
                }
            }
        } else {
            LogUtils.i("printSaveOrHishory 11");
            // The result is reduced to 1 or 0, so callers cannot get the new row's database id
            // from the return value.
            boolean success = labelModel.save();
            labelModel.getLid();

            if (success) {
                lid = 1;
            } else {
                lid = 0;
            }
        }
        return lid;
    }

    //获取数据库对象
    public static LabelModel getLabelModel(Label label, String previewImageBase64, String rfidDataSourceColName, float f) {
        if (gson == null) {
            gson = new Gson();
        }
        LabelModel labelModel = new LabelModel();
        label.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        labelModel.updateTime = label.updateTime;

        labelModel.template_name = label.LabelName;
        labelModel.content = UtilYY.convertElements2Json(label.Elements);
        labelModel.backGroundImageUrl = label.backGroundImageUrl;
        labelModel.width = label.Width;
        labelModel.height = label.Height;
        labelModel.offsetX = label.offsetX;
        labelModel.offsetY = label.offsetY;
        labelModel.previewImageBase64 = previewImageBase64;
        labelModel.previewImageUrl = label.previewImageUrl;
        // The same rule as in saveOrUpdateLabel: direction values above 5 are divided by 90,
        // smaller ones are kept.
        if (label.printInfo.PrintDirect > 5) {
            labelModel.print_direction = String.valueOf(label.printInfo.PrintDirect / 90);
        } else {
            labelModel.print_direction = String.valueOf(label.printInfo.PrintDirect);
        }
        labelModel.paper_type = label.printInfo.PageType;
        labelModel.backgroundImageBase64 = label.backGroundImageBase64;
        labelModel.printInterval = label.printInfo.PrintInterval + "";
        labelModel.seriesId = SharePreUtil.getSeriesId() + "";
        if (label.languages != null && label.languages.size() > 0) {
            labelModel.languages = gson.toJson(label.languages.get(0));
        }

        labelModel.cableLabel = label.isCableLabelInt;
        labelModel.tailDirection = label.tailDirectionInt;
        labelModel.tailLength = label.tailLengthDouble;
        labelModel.printDestiny = label.printInfo.PrintDestiny;
        labelModel.printSpeed = label.printInfo.PrintSpeed;
        labelModel.moveX = label.printInfo.moveX;
        labelModel.moveY = label.printInfo.moveY;
        labelModel.mirrorLabelType = label.mirrorLabelType;
        labelModel.rfidMode = label.rfidMode;
        labelModel.rfidDataMode = label.rfidDataMode;
        labelModel.rfidDataStep = label.rfidDataStep;
        labelModel.rfidContent = label.rfidContent;
        labelModel.rfidDataSourceColIndex = label.rfidDataSourceColIndex;
        labelModel.rfidDataSourceColName = rfidDataSourceColName;
        //Excel暂存数据保存
        if (DrawAreaYY.dragView != null) {
            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                labelModel.tExcelState = 1;
                labelModel.tExcelContent = new Gson().toJson(DrawAreaYY.dragView.lb.excelDataSource);
                labelModel.tExcelName = DrawAreaYY.dragView.excelFileName;
            }
        }
        labelModel.fixedLength = label.fixedLength;
        labelModel.alignment = label.alignment;

        labelModel.blankArea = label.printInfo.blankArea;
        labelModel.orderNum = label.orderNum;
        labelModel.paperDirection = label.paperDirection;
        return labelModel;
    }

    //获取标签
    public static Label getLabel(TemplateDetailsDataBean dataBean, Context context) {
        // Placeholder name and 100 by 100 size; both are replaced below unless an exception stops
        // the method first.
        Label label = new Label("", 100.0F, 100.0F);
        try {
            label.LabelId = dataBean.id + "";
            label.LabelName = dataBean.tableName;
            String paperType = dataBean.paperType;
            String printInterval = dataBean.getPrintInterval();
            // A missing or non-integer paperType falls back to 1.
            if (!TextUtils.isEmpty(paperType) && StringUtils.isInteger(paperType)) {
                label.printInfo.PageType = Integer.valueOf(paperType);
            } else {
                label.printInfo.PageType = 1;
            }
            // An empty interval counts as "0". A non-numeric one makes Integer.valueOf throw,
            // which ends the method through the outer catch.
            if (TextUtils.isEmpty(printInterval)) {
                printInterval = "0";
            }
            label.printInfo.PrintInterval = Integer.valueOf(printInterval);
            // The sign picks the margin. "-3" gives PrintInterval -3 and leftMargin 3, while "5"
            // gives rightMargin 5. Zero sets rightMargin to 0, and the other margin keeps its
            // default.
            if (Integer.valueOf(printInterval) < 0) {
                label.leftMargin = Math.negateExact(Integer.valueOf(printInterval));
            } else {
                label.rightMargin = Integer.valueOf(printInterval);
            }

            // Level 4 makes the parser set StaticVariable.createLevel to 2 while elements are
            // built; the next line then leaves it at 4 for later code.
            label.Elements = UtilYY.convertJson2Elements(context, label, dataBean.content, 4);//填充标签元素
            StaticVariable.createLevel = 4;
            label.backGroundImageUrl = TextUtils.isEmpty(dataBean.backgroundImage) ? "" : dataBean.backgroundImage;
            label.previewImageUrl = dataBean.previewImage;
            TemplateDetailsDataBean.AdditionalBean additionalBean = dataBean.getAdditional();
            if (additionalBean != null) {
                label.backGroundImageBase64 = additionalBean.getBackgroundImageBase64();
                label.previewImageBase64 = additionalBean.getPreviewImageBase64();
            }

            // The value is turned into text first so one Float.valueOf call can handle it;
            // anything unparsable gives a width of 0, which filterLable then raises to the
            // printer's minimum.
            String s = "" + dataBean.width;
            try {
                label.Width = Float.valueOf(s);
            } catch (NumberFormatException e) {
                label.Width = 0;
            }
            s = "" + dataBean.height;
            try {
                label.Height = Float.valueOf(s);
            } catch (NumberFormatException e) {
                label.Height = 0;
            }
            LogUtils.i("templete", "label.width:" + label.Width);
            LogUtils.i("templete", "label.height:" + label.Height);

            // Size clamping to the current printer must come after both Width and Height are set,
            // and it runs before print direction and languages are read.
            filterLable(label);

            String printDirection = dataBean.printDirection;
            // A missing or non-integer direction falls back to 0.
            if (!TextUtils.isEmpty(printDirection) && StringUtils.isInteger(printDirection)) {
                label.printInfo.PrintDirect = Integer.valueOf(printDirection);
            } else {
                label.printInfo.PrintDirect = 0;
            }

            // A null or empty list on the bean is replaced with a new empty list, and the label
            // then gets one entry with id 0, so label.languages is never left empty here.
            if (dataBean.getLanguages() == null || dataBean.getLanguages().size() <= 0) {
                dataBean.languages = new ArrayList<>();
            }
            if (dataBean.languages.size() == 0) {
                List<TemplateDetailsDataBean.LanguagesBean> languages = new ArrayList<>();
                TemplateDetailsDataBean.LanguagesBean languagesBean = new TemplateDetailsDataBean.LanguagesBean();
                languagesBean.id = 0;
                languages.add(languagesBean);
                label.languages = languages;
            } else {
                label.languages = dataBean.getLanguages();
            }
            label.printInfo.series = dataBean.getMachine();
            label.offsetX = dataBean.offsetX;
            label.offsetY = dataBean.offsetY;
            label.printInfo.moveX = dataBean.moveX;
            label.printInfo.moveY = dataBean.moveY;

            // A value that is not an integer falls back to 6 for density and 3 for speed.
            int printConcentration = !StringUtils.isInteger(String.valueOf(dataBean.printConcentration)) ? 6 : Integer.valueOf(dataBean.printConcentration);
            label.printInfo.PrintDestiny = printConcentration;

            int printSpeed = !StringUtils.isInteger(dataBean.printSpeed) ? 3 : Integer.valueOf(dataBean.printSpeed);

            label.printInfo.PrintSpeed = printSpeed;
            // fixedLength is always reset to 0 on load, whatever the bean holds.
            label.fixedLength = 0;
            if (dataBean.additional != null) {
                label.alignment = dataBean.additional.alignment;
                label.printInfo.blankArea = dataBean.additional.blankArea;

                // cutterflag is applied only when it is a numeric string.
                if (StringUtils.isInteger(String.valueOf(dataBean.additional.cutterflag))) {
                    label.printInfo.cutPaper = Integer.valueOf(dataBean.additional.cutterflag);
                }
            }
            label.updateTime = dataBean.updateTime;

        } catch (Exception e) {
            LogUtils.e("UtilYY", " getLabel e:" + e);
        }
        return label;
    }

    //获取服务器响应对象
    public static TemplateDetailsDataBean getDataBean(LabelModel labelModel) {
        if (gson == null) {
            gson = new Gson();
        }
        TemplateDetailsDataBean dataBean = new TemplateDetailsDataBean();
        if (!TextUtils.isEmpty(labelModel.getLid())) {
            dataBean.id = Long.valueOf(labelModel.getLid());
        }
        dataBean.content = labelModel.getContent();
        dataBean.tableName = labelModel.getTemplate_name();
        dataBean.backgroundImage = labelModel.getBackGroundImageUrl();
        dataBean.width = labelModel.getWidth();
        dataBean.height = labelModel.getHeight();
        dataBean.offsetX = labelModel.offsetX;
        dataBean.offsetY = labelModel.offsetY;
        dataBean.previewImage = labelModel.getPreviewImageUrl();
        dataBean.printDirection = labelModel.getPrint_direction();
        dataBean.printSpeed = String.valueOf(labelModel.getPrintSpeed());
        dataBean.printConcentration = labelModel.getPrintDestiny();
        dataBean.paperType = String.valueOf(labelModel.getPaper_type());
        dataBean.tailDirection = String.valueOf(labelModel.getTailDirection());
        dataBean.tailLength = String.valueOf(labelModel.getTailLength());
        dataBean.cableLabel = labelModel.getCableLabel();
        MachineBeanLB languages = gson.fromJson(labelModel.languages, MachineBeanLB.class);
        TemplateDetailsDataBean.LanguagesBean languagesBean = new TemplateDetailsDataBean.LanguagesBean();
        if (languages != null) {
            languagesBean.setName(languages.name);
            languagesBean.setId(languages.getId());
        }
        List<TemplateDetailsDataBean.LanguagesBean> languagesBeans = new ArrayList<>();
        languagesBeans.add(languagesBean);
        dataBean.languages = languagesBeans;
        if (dataBean.additional == null) {
            dataBean.additional = new TemplateDetailsDataBean.AdditionalBean();
        }
        dataBean.getAdditional().setBackgroundImageBase64(labelModel.backgroundImageBase64);
        dataBean.getAdditional().setExcelState(labelModel.gettExcelState() + "");
        dataBean.getAdditional().setExcelName(labelModel.gettExcelName());
        dataBean.getAdditional().setExcelContent(labelModel.gettExcelContent());
        dataBean.getAdditional().setFixedLength(labelModel.fixedLength + "");
        dataBean.additional.alignment = labelModel.alignment;
        dataBean.additional.blankArea = labelModel.blankArea;
        dataBean.mirrorLabelType = labelModel.getMirrorLabelType();
        dataBean.rfid = labelModel.getRfid();
        if (dataBean.getTemplateRfid() == null) {
            dataBean.setTemplateRfid(new TemplateDetailsDataBean.TemplateRfidBean());
        }
        dataBean.getTemplateRfid().setRfidDataMode(labelModel.getRfidDataMode());
        dataBean.getTemplateRfid().setRfidContent(labelModel.getRfidContent());
        // The cast drops any fractional part of the stored step, so 2.7 becomes 2.
        dataBean.getTemplateRfid().setRfidDataStep((int) labelModel.getRfidDataStep());
        dataBean.getTemplateRfid().setRfidDataSourceColName(labelModel.getRfidDataSourceColName());
        dataBean.getTemplateRfid().setRfidDataSourceColIndex(labelModel.getRfidDataSourceColIndex());
        dataBean.getTemplateRfid().setRfidDataSourceCellIndex(labelModel.rfidDataSourceCellIndex);

        dataBean.updateTime = labelModel.updateTime;
        return dataBean;
    }


    /**
     * Defaults to embedding image bitmaps as Base64 strings, the form convertJson2Elements reads
     * back.
     */
    public static String convertElements2Json(List<BaseElement> baseElements) {
        return convertElements2Json(baseElements, true);
    }

    //保存数据格式
    public static String convertElements2Json(List<BaseElement> baseElements, boolean isBase64) {

        // Counts written elements so a comma goes before every object but the first.
        int j = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (BaseElement baseElement :
                baseElements) {
            if (j > 0) {
                sb.append(",");
            }
            j++;
            sb.append("{");

            // Width and height use NumberUtil.divide with the same factors as left and top. IMAGE
            // and FRAME_IMAGE ignore these values and compute their own.
            float width = NumberUtil.divide(baseElement.width, AppUtil.scaleYY, baseElement.scale);
            float height = NumberUtil.divide(baseElement.height, AppUtil.scaleYY, baseElement.scale);
            sb.append("\"type\":\"" + baseElement.type + "\",");
            switch (baseElement.type) {
                case ElementType.TEXT:
                    // Free text passes through StringUtils.JsonFormat before it is wrapped in
                    // quotes, because it goes straight into the hand-built JSON. dataSourceColName
                    // and familyName are inserted as-is.
                    sb.append("\"_content\":\"" + StringUtils.JsonFormat(baseElement._content) + "\",");
                    sb.append("\"dataSourceColIndex\":\"" + baseElement.dataSourceColIndex + "\",");
                    sb.append("\"dataSourceColName\":\"" + baseElement.dataSourceColName + "\",");
                    sb.append("\"dataSourceRowIndex\":\"" + baseElement.dataSourceRowIndex + "\",");
                    sb.append("\"datamode\":\"" + baseElement.inputMode + "\",");
                    sb.append("\"ddStep\":\"" + baseElement.ddStep + "\",");
                    sb.append("\"familyName\":\"" + baseElement.familyName + "\",");
                    sb.append("\"fontBlod\":\"" + baseElement.fontBlod + "\",");
                    sb.append("\"fontDelete\":\"" + baseElement.fontDelete + "\",");
                    // The stored value is the font size from fontRealArr and not the index; the
                    // parser maps it back with Threshold2Index, which gives 0 for out-of-range
                    // indexes that were saved as fontRealArr[0].
                    sb.append("\"fontIndex\":\"" + Index2Threshold(baseElement.fontIndex) + "\",");
                    LogUtils.i("get", "UtilYY convertElements2Json fontIndex:" + Index2Threshold(baseElement.fontIndex));
                    sb.append("\"fontItalic\":\"" + baseElement.fontItalic + "\",");
                    sb.append("\"fontUnderline\":\"" + baseElement.fontUnderline + "\",");
                    sb.append("\"height\":\"" + height + "\",");
                    // The boolean is stored as "1" or "0"; the parser treats any non-zero value as
                    // true.
                    sb.append("\"isAntiWhite\":\"" + (baseElement.isAntiWhite ? "1" : "0") + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");
                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");
                    sb.append("\"textCellSpace\":\"" + baseElement.textCellSpace + "\",");
                    sb.append("\"textMode\":\"" + baseElement.textMode + "\",");
                    sb.append("\"textRowSpace\":\"" + baseElement.textRowSpace + "\",");
                    sb.append("\"orientation\":\"" + baseElement.orientation + "\",");
                    sb.append("\"textDirection\":\"" + baseElement.textDirection + "\",");

                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");

                    sb.append("\"width\":\"" + width + "\"");
                    break;
                case ElementType.BAR_CODE:
                    sb.append("\"_content\":\"" + StringUtils.JsonFormat(baseElement._content) + "\",");
                    sb.append("\"dataSourceColIndex\":\"" + baseElement.dataSourceColIndex + "\",");
                    sb.append("\"dataSourceColName\":\"" + baseElement.dataSourceColName + "\",");
                    sb.append("\"dataSourceRowIndex\":\"" + baseElement.dataSourceRowIndex + "\",");
                    sb.append("\"datamode\":\"" + baseElement.inputMode + "\",");
                    sb.append("\"ddStep\":\"" + baseElement.ddStep + "\",");
                    sb.append("\"encoding\":\"" + baseElement.bformat + "\",");
                    sb.append("\"familyName\":\"" + baseElement.familyName + "\",");
                    sb.append("\"fontBlod\":\"" + baseElement.fontBlod + "\",");
                    sb.append("\"fontDelete\":\"" + baseElement.fontDelete + "\",");
                    sb.append("\"fontIndex\":\"" + Index2Threshold(baseElement.fontIndex) + "\",");
                    sb.append("\"fontItalic\":\"" + baseElement.fontItalic + "\",");
                    sb.append("\"fontUnderline\":\"" + baseElement.fontUnderline + "\",");

                    sb.append("\"height\":\"" + height + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");

                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");
                    sb.append("\"textMode\":\"" + baseElement.textMode + "\",");
                    // Barcodes also record their own scale. The parser does not read it back and
                    // uses label.scale instead.
                    sb.append("\"scale\":\"" + baseElement.scale + "\",");
                    sb.append("\"textPlace\":\"" + baseElement.textPlace + "\",");

                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");

                    sb.append("\"width\":\"" + width + "\"");
                    break;
                case ElementType.QR_CODE:
                    sb.append("\"_content\":\"" + StringUtils.JsonFormat(baseElement._content) + "\",");
                    sb.append("\"dataSourceColIndex\":\"" + baseElement.dataSourceColIndex + "\",");
                    sb.append("\"dataSourceColName\":\"" + baseElement.dataSourceColName + "\",");
                    sb.append("\"dataSourceRowIndex\":\"" + baseElement.dataSourceRowIndex + "\",");
                    sb.append("\"datamode\":\"" + baseElement.inputMode + "\",");
                    sb.append("\"ddStep\":\"" + baseElement.ddStep + "\",");
                    sb.append("\"encoding\":\"" + baseElement.encoding + "\",");
                    sb.append("\"height\":\"" + height + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");

                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");
                    sb.append("\"textMode\":\"" + baseElement.textMode + "\",");
                    sb.append("\"textPlace\":\"" + baseElement.textPlace + "\",");

                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");

                    sb.append("\"width\":\"" + width + "\"");
                    break;
                case ElementType.DATE:
                    sb.append("\"_content\":\"" + StringUtils.JsonFormat(baseElement._content) + "\",");
                    sb.append("\"date_format\":\"" + baseElement.date_format + "\",");
                    sb.append("\"datedeviation\":\"" + baseElement.datedeviation + "\",");
                    sb.append("\"familyName\":\"" + baseElement.familyName + "\",");
                    sb.append("\"fontBlod\":\"" + baseElement.fontBlod + "\",");
                    sb.append("\"fontDelete\":\"" + baseElement.fontDelete + "\",");
                    sb.append("\"fontIndex\":\"" + Index2Threshold(baseElement.fontIndex) + "\",");
                    sb.append("\"fontItalic\":\"" + baseElement.fontItalic + "\",");
                    sb.append("\"fontUnderline\":\"" + baseElement.fontUnderline + "\",");

                    sb.append("\"height\":\"" + height + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");

                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");
                    sb.append("\"textMode\":\"" + baseElement.textMode + "\",");
                    sb.append("\"time_format\":\"" + baseElement.time_format + "\",");
                    sb.append("\"timedeviation\":\"" + baseElement.timedeviation + "\",");
                    sb.append("\"orientation\":\"" + baseElement.orientation + "\",");
                    sb.append("\"textDirection\":\"" + baseElement.textDirection + "\",");
                    sb.append("\"textCellSpace\":\"" + baseElement.textCellSpace + "\",");
                    sb.append("\"textRowSpace\":\"" + baseElement.textRowSpace + "\",");
                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");

                    sb.append("\"width\":\"" + width + "\"");
                    break;
                case ElementType.IMAGE:
                    sb.append("\"grayYZ\":\"" + baseElement.grayYZ + "\",");
                    // Image width and height are divided by a fixed 8 rather than scaleYY, while
                    // left and top still use scaleYY.
                    sb.append("\"height\":\"" + baseElement.height / 8 / baseElement.scale + "\",");
                    sb.append("\"imageUrlString\":\"" + baseElement.imageUrlString + "\",");
                    sb.append("\"isblack\":\"" + baseElement.isblack + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");
                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");

                    // With isBase64 false, concatenating the File returned by saveBitmapFile
                    // inserts its path, or the text null if saving fails. A fresh timestamped file
                    // is written each time.
                    if (isBase64) {
                        sb.append("\"tempBitmap\":\"" + StringUtils.JsonFormat(BitmapUtils.bitmapToBase64(baseElement.tempBitmap)) + "\",");
                    } else {
                        sb.append("\"tempBitmap\":\"" + BitmapUtils.saveBitmapFile(baseElement.tempBitmap, System.currentTimeMillis() + "element.png") + "\",");
                    }

                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");

                    sb.append("\"width\":\"" + baseElement.width / 8 / baseElement.scale + "\"");
                    break;
                case ElementType.TABLE:
                    TableElementYY tableElementYY = (TableElementYY) baseElement;
                    Gson gson = new Gson();
                    String cellWidths = "";
                    // Column widths become one comma-separated string without brackets; the parser
                    // wraps it in [ ] before decoding. Example: view widths 80 and 120 with
                    // scaleYY 8 and scale 1 give "10.0,15.0".
                    for (int i = 0; i < tableElementYY.columWidths.size(); i++) {
                        if (i != tableElementYY.columWidths.size() - 1) {
                            cellWidths += tableElementYY.columWidths.get(i) / AppUtil.scaleYY / tableElementYY.scale + ",";
                        } else {
                            cellWidths += tableElementYY.columWidths.get(i) / AppUtil.scaleYY / tableElementYY.scale;
                        }
                    }
                    sb.append("\"cellWidth\":\"" + cellWidths + "\",");////单个（逗号分隔）单元格宽度

                    sb.append("\"height\":\"" + height + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");
                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"lineWidth\":\"" + tableElementYY.strokeWidth + "\",");
                    // Written without quotes, so mergeArrStr is a real JSON array in the output.
                    sb.append("\"mergeArrStr\":" + gson.toJson(tableElementYY.mergeList) + ",");////合并的单元格

                    sb.append("\"rate\":\"" + tableElementYY.rate + "\",");
                    String rowHeights = "";
                    for (int i = 0; i < tableElementYY.rowHeights.size(); i++) {
                        if (i != tableElementYY.rowHeights.size() - 1) {
                            rowHeights += tableElementYY.rowHeights.get(i) / AppUtil.scaleYY / tableElementYY.scale + ",";
                        } else {
                            rowHeights += tableElementYY.rowHeights.get(i) / AppUtil.scaleYY / tableElementYY.scale;
                        }
                    }
                    sb.append("\"rowsHeight\":\"" + rowHeights + "\",");  //每行单元格高度，逗号分割
                    sb.append("\"rows\":\"" + tableElementYY.rowcount + "\",");//行数
                    sb.append("\"cols\":\"" + tableElementYY.cellcount + "\",");//列数

                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"width\":\"" + width + "\",");

                    //单元格里面的值
                    LogUtils.i("Tag", tableElementYY.contentmap.toString());
                    ArrayList<SaveChildsStrBean> saveChildsStrBeans = new ArrayList<>();
                    // Cells are visited row by row with one-based keys "row,col", and one bean is
                    // added per cell even when it is empty. The list position therefore encodes
                    // the cell, which the parser depends on: with 3 columns, index 4 is decoded as
                    // "2,2".
                    for (int i = 1; i < tableElementYY.rowcount + 1; i++) {
                        for (int j1 = 1; j1 < tableElementYY.cellcount + 1; j1++) {
                            String key = i + "," + j1;
                            LogUtils.i("Tag1", "( " + key + " )");
                            SaveChildsStrBean saveChildsStrBean = new SaveChildsStrBean();
                            saveChildsStrBeans.add(saveChildsStrBean);
                            // Each attribute map is optional per cell. A missing or empty entry
                            // leaves the bean's default, and a non-numeric entry makes
                            // Integer.valueOf or Float.valueOf throw, which ends the whole
                            // conversion.
                            String ddStep = tableElementYY.textDdStep.get(key);
                            if (!TextUtils.isEmpty(ddStep)) {
                                saveChildsStrBean.setDdStep(Integer.valueOf(ddStep));
                            }
                            String fontBlod = tableElementYY.textBmap.get(key);
                            if (!TextUtils.isEmpty(fontBlod)) {
                                saveChildsStrBean.setFontBlod(Integer.valueOf(fontBlod));
                            }
                            String content = tableElementYY.contentmap.get(key);
                            if (!TextUtils.isEmpty(content)) {
                                saveChildsStrBean.set_content((content));
                            } else {
                                saveChildsStrBean.set_content("");
                            }
                            String fontItalic = tableElementYY.textImap.get(key);
                            if (!TextUtils.isEmpty(fontItalic)) {
                                saveChildsStrBean.setFontItalic(Integer.valueOf(fontItalic));
                            }
                            String fontUnderline = tableElementYY.textUmap.get(key);
                            if (!TextUtils.isEmpty(fontUnderline)) {
                                saveChildsStrBean.setFontUnderline(Integer.valueOf(fontUnderline));
                            }
                            // A cell without its own size falls back to the table's fontIndex;
                            // either way the stored value is a size, not an index.
                            String fontIndex = tableElementYY.textsizemap.get(key);
                            if (!TextUtils.isEmpty(fontIndex)) {
                                saveChildsStrBean.setFontIndex(Index2Threshold(Integer.valueOf(fontIndex)));
                            } else {
                                saveChildsStrBean.setFontIndex(Index2Threshold(tableElementYY.fontIndex));
                            }
                            String dataSourceColIndex = tableElementYY.textExcelColIndex.get(key);
                            if (!TextUtils.isEmpty(dataSourceColIndex)) {
                                saveChildsStrBean.setDataSourceColIndex(Integer.valueOf(dataSourceColIndex));
                            }
                            String dataSourceColName = tableElementYY.textExcelSourceColName.get(key);
                            if (!TextUtils.isEmpty(dataSourceColName)) {
                                saveChildsStrBean.setDataSourceColName(dataSourceColName);
                            } else {
                                saveChildsStrBean.setDataSourceColName("");
                            }
                            String fontDelete = tableElementYY.textDmap.get(key);
                            if (!TextUtils.isEmpty(fontDelete)) {
                                saveChildsStrBean.setFontDelete(Integer.valueOf(fontDelete));
                            }
                            // Input mode and text mode are only set when present here, but the
                            // parser puts them back for every cell, using the bean default when
                            // absent.
                            String datamode=tableElementYY.textInputMode.get(key);
                            if (!TextUtils.isEmpty(datamode)) {
                                saveChildsStrBean.setDatamode(Integer.valueOf(datamode));
                            }
                            String textMode = tableElementYY.textModemap.get(key);
                            if (!TextUtils.isEmpty(textMode)) {
                                saveChildsStrBean.setTextMode(Integer.valueOf(textMode));
                            }
                            String familyName = tableElementYY.textFontName.get(key);
                            if (!TextUtils.isEmpty(familyName)) {
                                saveChildsStrBean.setFamilyName(familyName);
                            }else{
                                saveChildsStrBean.setFamilyName("");
                            }
                            String textRowSpace = tableElementYY.textRowmap.get(key);
                            if (!TextUtils.isEmpty(textRowSpace)) {
                                saveChildsStrBean.setTextRowSpace(Float.valueOf(textRowSpace));
                            }
                            String textCellSpace = tableElementYY.textlinemap.get(key);
                            if (!TextUtils.isEmpty(textCellSpace)) {
                                saveChildsStrBean.setTextCellSpace(Float.valueOf(textCellSpace));
                            }
                        }
                    }
                    // saveChildsStr is the last member of the table object, so it is written
                    // without a trailing comma.
                    sb.append("\"saveChildsStr\":" + gson.toJson(saveChildsStrBeans));
                    break;
                case ElementType.LINE:
                    LineElementYY lineElementYY = (LineElementYY) baseElement;
                    sb.append("\"height\":\"" + height + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");
                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"lineSpace\":\"" + lineElementYY.lineSpace + "\",");
                    sb.append("\"lineType\":\"" + lineElementYY.lineType + "\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");

                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"lineHeight\":\"" + lineElementYY.lineHeight + "\",");
                    sb.append("\"width\":\"" + width + "\"");
                    break;
                case ElementType.SHAPE:
                    RectElementYY rectElementYY = (RectElementYY) baseElement;
                    sb.append("\"fillRect\":\"" + rectElementYY.fillRect + "\",");
                    sb.append("\"height\":\"" + height + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");
                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"lineType\":\"" + rectElementYY.lineType + "\",");
                    sb.append("\"lineWidth\":\"" + rectElementYY.lineStrokeWidth + "\",");
                    sb.append("\"rectRound\":\"" + rectElementYY.rectRound + "\",");
                    sb.append("\"lineStyle\":\"" + rectElementYY.lineStyle + "\",");
                    sb.append("\"numberEdges\":\"" + rectElementYY.numberEdges + "\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");

                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"width\":\"" + width + "\"");
                    break;
                // Frame images store raw view width and height and zero insets and origin; the
                // parser ignores all of these and resets them to 0.
                case ElementType.FRAME_IMAGE:
                    sb.append("\"height\":\"" + baseElement.height + "\",");
                    sb.append("\"bottomInset\":\"0\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");
                    sb.append("\"topInset\":\"0\",");
                    sb.append("\"imageUrlString\":\"" + baseElement.imageUrlString + "\",");
                    sb.append("\"width\":\"" + baseElement.width + "\",");
                    sb.append("\"left\":\"0\",");
                    sb.append("\"top\":\"0\",");
                    sb.append("\"leftInset\":\"0\",");
                    sb.append("\"type\":\"" + baseElement.type + "\",");
                    sb.append("\"rightInset\":\"0\"");
                    break;
                case ElementType.LOGO:
                    sb.append("\"grayYZ\":\"" + baseElement.grayYZ + "\",");
                    sb.append("\"height\":\"" + height + "\",");
                    sb.append("\"imageUrlString\":\"" + baseElement.imageUrlString + "\",");
                    sb.append("\"isAntiWhite\":\"" + (baseElement.isAntiWhite ? 1 : 0) + "\",");
                    sb.append("\"isLock\":\"" + baseElement.isLock + "\",");
                    sb.append("\"left\":\"" + (baseElement.left - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"rate\":\"" + baseElement.rate + "\",");
                    // Logos are always embedded as Base64, whatever isBase64 says.
                    sb.append("\"tempBitmap\":\"" + StringUtils.JsonFormat(BitmapUtils.bitmapToBase64(baseElement.tempBitmap)) + "\",");
                    sb.append("\"top\":\"" + (baseElement.top - BaseDragYY.OUTER_MARGIN) / AppUtil.scaleYY / baseElement.scale + "\",");
                    sb.append("\"type\":\"" + baseElement.type + "\",");
                    sb.append("\"width\":\"" + width + "\"");
                    break;
                default:
                    break;

            }
            sb.append("}");

        }

        sb.append("]");
        return sb.toString();

    }

    /**
     * Maps a font index to its size in GlobalYY.fontRealArr. Any index below 0 or past the end
     * falls back to the first entry, so -1 and fontRealArr.length both give fontRealArr[0].
     */
    public static float Index2Threshold(int fontint) {
        float fontFloat = GlobalYY.fontRealArr[0];
        if (fontint < 0 || fontint > GlobalYY.fontRealArr.length - 1) {
            fontFloat = GlobalYY.fontRealArr[0];
        } else {
            fontFloat = GlobalYY.fontRealArr[fontint];
        }
        LogUtils.i("font", "UtilYY " + "Index2Threshold threshold :" + fontFloat);
        return fontFloat;
    }

    /**
     * Maps a stored font size back to an index. Values below the first entry give 0, values above
     * the last entry give the last index, and values in between take the first entry within 0.1.
     * The clamps treat the first entry as the smallest and the last as the largest. A value inside
     * the range that matches no entry within 0.1 also yields 0.
     */
    public static int Threshold2Index(double d) {
        int index = 0;
        if (d < GlobalYY.fontRealArr[0]) {
            index = 0;
        } else if (d > GlobalYY.fontRealArr[GlobalYY.fontRealArr.length - 1]) {
            index = GlobalYY.fontRealArr.length - 1;
        } else {
            for (int i = 0; i < GlobalYY.fontRealArr.length; i++) {
                if (Math.abs(d - GlobalYY.fontRealArr[i]) < 0.1) {
                    index = i;
                    break;
                }
            }
        }
        LogUtils.i("font", "UtilYY " + "Threshold2Index index:" + index);
        return index;
    }

    //解析标签元素
    public static List<BaseElement> convertJson2Elements(Context context, Label label, String json, int level) {
        List<BaseElement> elements = new CopyOnWriteArrayList<>();
        try {
            // The empty-array shortcut returns before StaticVariable.createLevel is touched, so an
            // empty template leaves it as it was.
            if (json.equals("[]")) {
                return elements;
            }
            // createLevel is 2 while level-4 (server template) elements are built and 0 for any
            // other level; element constructors may read it.
            StaticVariable.createLevel = 0;
            if (level == 4) {
                StaticVariable.createLevel = 2;
            }
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int index = 0; index < length; index++) {
                JSONObject object = (JSONObject) jsonArray.get(index);
                int type = object.getInt("type");
                // The scaled sizes feed the constructors, and the raw stored baseWidth and
                // baseHeight are kept and assigned to every element after the switch.
                float width = (float) object.getDouble("width") * 1.0F * AppUtil.scaleYY * label.scale;
                float height = (float) object.getDouble("height") * 1.0F * AppUtil.scaleYY * label.scale;
                float baseHeight = (float) object.getDouble("height");
                float baseWidth = (float) object.getDouble("width");
                ElementYY element = null;
                try {
                    switch (type) {
                        case ElementType.TEXT: {
                            // Keys read with getInt or getString are required, and a missing one
                            // throws and skips the element. Keys guarded by has() are optional.
                            // org.json converts the quoted numeric strings written by
                            // convertElements2Json when getInt or getDouble is called.
                            TextElementYY textElement = new TextElementYY(context, object.getString("_content"), width, height, baseWidth, baseHeight, label);
                            element = textElement;
                            textElement.dataSourceColIndex = object.getInt("dataSourceColIndex");
                            textElement.dataSourceColName = object.getString("dataSourceColName");
                            if (object.has("dataSourceRowIndex")) {
                                textElement.dataSourceRowIndex = object.getInt("dataSourceRowIndex");
                            }
                            textElement.inputMode = object.getInt("datamode");
                            textElement.ddStep = object.getInt("ddStep");
                            textElement.familyName = object.getString("familyName");
                            textElement.fontBlod = object.getInt("fontBlod");
                            textElement.fontDelete = object.getInt("fontDelete");
                            textElement.fontIndex = Threshold2Index(object.getDouble("fontIndex"));
                            LogUtils.i("get", "UtilYY convertJson2Elements fontIndex:" + textElement.fontIndex);
                            textElement.fontItalic = object.getInt("fontItalic");
                            textElement.fontUnderline = object.getInt("fontUnderline");
                            textElement.isAntiWhite = object.getInt("isAntiWhite") != 0;
                            if (object.has("foreground")) {
                                // foreground is true only when the stored string is exactly
                                // "ffffffff"; any other value sets it false, and with no key it
                                // keeps its default.
                                textElement.foreground = "ffffffff".equals(object.getString("foreground"));
                            }
                            textElement.isLock = object.getInt("isLock");
                            // Inverse of the save formula: stored 10.0 with scaleYY 8, scale 1.25
                            // and a margin of 10 gives 10 × 8 × 1.25 + 10 = 110.
                            textElement.left = (float) object.getDouble("left") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            textElement.top = (float) object.getDouble("top") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            textElement.rate = object.getInt("rate");
                            textElement.textCellSpace = (float) object.getDouble("textCellSpace");
                            textElement.textMode = object.getInt("textMode");
                            textElement.textRowSpace = (float) object.getDouble("textRowSpace");
                            textElement.typeface = FontUtil.createTypeface(textElement.familyName);
                            if (object.has("orientation")) {
                                textElement.orientation = object.getInt("orientation");
                            }
                            if (object.has("textDirection")) {
                                textElement.textDirection = object.getInt("textDirection");
                            }
                            // Paper type is applied before width and height are set again, so the
                            // scaled size from the JSON is what stays after changePaperType.
                            textElement.changePaperType(label.printInfo.PageType);
                            textElement.width = width;
                            textElement.height = height;
                            break;
                        }
                        case ElementType.BAR_CODE: {
                            BarCodeElementYY barCodeElement = new BarCodeElementYY(context, object.getString("_content"), width, height, baseWidth, baseHeight, 1, label);
                            element = barCodeElement;
                            barCodeElement.dataSourceColIndex = object.getInt("dataSourceColIndex");
                            barCodeElement.dataSourceColName = object.getString("dataSourceColName");
                            if (object.has("dataSourceRowIndex")) {
                                barCodeElement.dataSourceRowIndex = object.getInt("dataSourceRowIndex");
                            }
                            barCodeElement.inputMode = object.getInt("datamode");
                            barCodeElement.ddStep = object.getInt("ddStep");
                            barCodeElement.bformat = object.getInt("encoding");
                            barCodeElement.familyName = object.getString("familyName");
                            barCodeElement.fontBlod = object.getInt("fontBlod");
                            barCodeElement.fontDelete = object.getInt("fontDelete");
                            barCodeElement.fontIndex = Threshold2Index(object.getDouble("fontIndex"));
                            barCodeElement.fontItalic = object.getInt("fontItalic");
                            barCodeElement.fontUnderline = object.getInt("fontUnderline");
                            barCodeElement.isLock = object.getInt("isLock");
                            barCodeElement.left = (float) object.getDouble("left") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            barCodeElement.rate = object.getInt("rate");
                            barCodeElement.textMode = object.getInt("textMode");
                            barCodeElement.textPlace = object.getInt("textPlace");
                            barCodeElement.top = (float) object.getDouble("top") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            barCodeElement.typeface = FontUtil.createTypeface(barCodeElement.familyName);
                            break;
                        }
                        case ElementType.QR_CODE: {
                            QrCodeElementYY qrCodeElement = new QrCodeElementYY(context, object.getString("_content"), 0.0F, 0.0F, width, height, baseWidth, baseHeight, label);
                            element = qrCodeElement;
                            qrCodeElement.dataSourceColIndex = object.getInt("dataSourceColIndex");
                            qrCodeElement.dataSourceColName = object.getString("dataSourceColName");
                            if (object.has("dataSourceRowIndex")) {
                                qrCodeElement.dataSourceRowIndex = object.getInt("dataSourceRowIndex");
                            }
                            qrCodeElement.inputMode = object.getInt("datamode");
                            qrCodeElement.ddStep = object.getInt("ddStep");
                            qrCodeElement.encoding = object.getInt("encoding");
                            qrCodeElement.isLock = object.getInt("isLock");
                            qrCodeElement.left = (float) object.getDouble("left") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            qrCodeElement.rate = object.getInt("rate");
                            // A missing isShowLogo counts as 0, so the logo shows only when the
                            // stored value is exactly 1.
                            int showLogo = object.has("isShowLogo") ? object.getInt("isShowLogo") : 0;
                            qrCodeElement.isShowLogo = showLogo == 1;
                            qrCodeElement.top = (float) object.getDouble("top") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            break;
                        }
                        case ElementType.IMAGE: {
                            String imageUrlString = object.getString("imageUrlString");
                            // The tempBitmap string is decoded as Base64, and imageUrlString is
                            // also passed to downloadImage.
                            Bitmap bitmap = BitmapUtils.base64ToBitmap(object.getString("tempBitmap"));
                            ImageElementYY imageElement = new ImageElementYY(context, bitmap, width, height, baseWidth, baseHeight, label);
                            element = imageElement;
                            imageElement.grayYZ = object.getInt("grayYZ");
                            imageElement.imageUrlString = imageUrlString;
                            imageElement.downloadImage(context, imageUrlString);
                            imageElement.isLock = object.getInt("isLock");
                            imageElement.isblack = object.getInt("isblack");
                            // Image, table, line and shape positions multiply by a fixed 8 instead
                            // of scaleYY.
                            imageElement.left = (float) object.getDouble("left") * 1.0F * 8.0F * label.scale + BaseDragYY.OUTER_MARGIN;
                            imageElement.rate = object.getInt("rate");
                            imageElement.top = (float) object.getDouble("top") * 1.0F * 8.0F * label.scale + BaseDragYY.OUTER_MARGIN;
                            break;
                        }
                        case ElementType.TABLE: {
                            TableElementYY tableElement = new TableElementYY(context, width, height, label, false);
                            element = tableElement;
                            Gson gson = new Gson();
                            // Older or save-path values are bare comma lists, so brackets are
                            // added before Gson decodes them: "10.0,15.0" becomes [10.0, 15.0] and
                            // then, at scale 1, [80.0, 120.0] view pixels.
                            String cellWidth = object.getString("cellWidth");
                            if (cellWidth == null || !cellWidth.startsWith("[")) {
                                cellWidth = "[" + cellWidth + "]";
                            }
                            tableElement.columWidths = gson.fromJson(cellWidth, new TypeToken<List<Float>>() {
                            }.getType());
                            if (tableElement.columWidths != null) {
                                for (int i = 0; i < tableElement.columWidths.size(); i++) {
                                    tableElement.columWidths.set(i, tableElement.columWidths.get(i) * 8.0F * label.scale);
                                }
                            }
                            tableElement.isLock = object.getInt("isLock");
                            tableElement.left = (float) object.getDouble("left") * 1.0F * 8.0F * label.scale + BaseDragYY.OUTER_MARGIN;
                            tableElement.strokeWidth = (float) object.getDouble("lineWidth");
                            // org.json returns a nested array as its JSON text, so the raw
                            // mergeArrStr array written on save arrives here as a string Gson can
                            // decode.
                            String mergeArrStr = object.getString("mergeArrStr");
                            tableElement.mergeList = gson.fromJson(mergeArrStr, new TypeToken<List<TableMergeBean>>() {
                            }.getType());
                            //合并的单元格
                            if (tableElement.mergeList != null && tableElement.mergeList.size() > 0) {
                                for (int i = 0; i < tableElement.mergeList.size(); i++) {
                                    TableMergeBean mergeBean = tableElement.mergeList.get(i);
                                    String cells = "";
                                    // Merge bounds are zero-based, and the cell list is one-based
                                    // "|(x,y)" pairs. xMin 0, xMax 1, yMin 0, yMax 0 gives
                                    // "|(1,1)|(2,1)", which DrawtableYYUtil.dataFormatConversion
                                    // applies to the table.
                                    for (int x = mergeBean.getxMin() + 1; x <= mergeBean.getxMax() + 1; x++) {
                                        for (int y = mergeBean.getyMin() + 1; y <= mergeBean.getyMax() + 1; y++) {
                                            cells = cells + "|(" + x + "," + y + ")";
                                        }
                                    }
                                    Log.i("Tag3", cells);
                                    DrawtableYYUtil.dataFormatConversion(tableElement, cells);
                                }
                            }
                            tableElement.rate = object.getInt("rate");
                            String rowsHeight = object.getString("rowsHeight");
                            if (rowsHeight == null || !rowsHeight.startsWith("[")) {
                                rowsHeight = "[" + rowsHeight + "]";
                            }
                            tableElement.rowHeights = gson.fromJson(rowsHeight, new TypeToken<List<Float>>() {
                            }.getType());
                            if (tableElement.rowHeights != null) {
                                for (int i = 0; i < tableElement.rowHeights.size(); i++) {
                                    tableElement.rowHeights.set(i, tableElement.rowHeights.get(i) * 8.0F * label.scale);
                                }
                            }
                            // Rows and columns are read after the merges have already been applied
                            // to the table.
                            tableElement.rowcount = object.getInt("rows");
                            tableElement.cellcount = object.getInt("cols");
                            tableElement.top = (float) object.getDouble("top") * 1.0F * 8.0F * label.scale + BaseDragYY.OUTER_MARGIN;
                            //单元格里面的值
                            String saveChildsStr = object.getString("saveChildsStr");
                            if (!TextUtils.isEmpty(saveChildsStr)) {
                                ArrayList<SaveChildsStrBean> childBeans = gson.fromJson(saveChildsStr, new TypeToken<ArrayList<SaveChildsStrBean>>() {
                                }.getType());
                                for (int i = 0; i < childBeans.size(); i++) {
                                    // Reverses the row-major order of the save: with 3 columns,
                                    // index 5 becomes "2,3". A stored cols of 0 throws
                                    // ArithmeticException here and skips the table.
                                    String key = (i / tableElement.cellcount + 1) + "," + (i % tableElement.cellcount + 1);
                                    SaveChildsStrBean childBean = childBeans.get(i);
                                    // Only positive values and non-empty strings go into the maps,
                                    // so a zero or missing attribute leaves the cell on the table
                                    // default.
                                    if (childBean.getDdStep() > 0) {
                                        tableElement.textDdStep.put(key, String.valueOf(childBean.getDdStep()));
                                    }
                                    if (childBean.getFontBlod() > 0) {
                                        tableElement.textBmap.put(key, String.valueOf(childBean.getFontBlod()));
                                    }
                                    // textRowSpace is used when positive, and textRow only as the
                                    // fallback. Column spacing below follows the same rule with
                                    // textCellSpace and textline.
                                    if (childBean.getTextRow() > 0.0F || childBean.getTextRowSpace() > 0.0F) {
                                        if (childBean.getTextRowSpace() > 0.0F) {
                                            tableElement.textRowmap.put(key, childBean.getTextRowSpace() + "");
                                        } else {
                                            tableElement.textRowmap.put(key, childBean.getTextRow() + "");
                                        }
                                    }
                                    if (childBean.getTextline() > 0.0F || childBean.getTextCellSpace() > 0.0F) {
                                        if (childBean.getTextCellSpace() > 0.0F) {
                                            tableElement.textlinemap.put(key, childBean.getTextCellSpace() + "");
                                        } else {
                                            tableElement.textlinemap.put(key, childBean.getTextline() + "");
                                        }
                                    }
                                    if (!TextUtils.isEmpty(childBean.get_content())) {
                                        tableElement.contentmap.put(key, childBean.get_content());
                                    }
                                    if (childBean.getFontItalic() > 0) {
                                        tableElement.textImap.put(key, String.valueOf(childBean.getFontItalic()));
                                    }
                                    if (childBean.getFontUnderline() > 0) {
                                        tableElement.textUmap.put(key, String.valueOf(childBean.getFontUnderline()));
                                    }
                                    // Stored sizes are converted back to indexes, so textsizemap
                                    // holds indexes just as before saving.
                                    if (childBean.getFontIndex() > 0.0F) {
                                        tableElement.textsizemap.put(key, String.valueOf(Threshold2Index(childBean.getFontIndex())));
                                    }
                                    if (childBean.getDataSourceColIndex() > 0) {
                                        tableElement.textExcelColIndex.put(key, String.valueOf(childBean.getDataSourceColIndex()));
                                    }
                                    if (!TextUtils.isEmpty(childBean.getDataSourceColName())) {
                                        tableElement.textExcelSourceColName.put(key, childBean.getDataSourceColName());
                                    }
                                    if (childBean.getFontDelete() > 0) {
                                        tableElement.textDmap.put(key, String.valueOf(childBean.getFontDelete()));
                                    }
                                    // Input mode and text mode are put for every cell, including
                                    // the bean default when the saved object omitted them.
                                    tableElement.textInputMode.put(key, String.valueOf(childBean.getDatamode()));
                                    tableElement.textModemap.put(key, String.valueOf(childBean.getTextMode()));
                                    if (!TextUtils.isEmpty(childBean.getFamilyName())) {
                                        tableElement.textFontName.put(key, childBean.getFamilyName());
                                        // The typeface is created once here and cached per cell
                                        // next to the family name.
                                        tableElement.textFont.put(key, FontUtil.createTypeface(childBean.getFamilyName()));
                                    }
                                }
                            }
                            break;
                        }
                        case ElementType.LINE: {
                            LineElementYY lineElement = new LineElementYY(context, width, height, baseWidth, baseHeight, label);
                            element = lineElement;
                            lineElement.isLock = object.getInt("isLock");
                            lineElement.left = (float) object.getDouble("left") * 1.0F * 8.0F * label.scale + BaseDragYY.OUTER_MARGIN;
                            lineElement.lineSpace = (float) object.getDouble("lineSpace");
                            lineElement.lineType = object.getInt("lineType");
                            if (object.has("lineHeight")) {
                                lineElement.lineHeight = (float) object.getDouble("lineHeight");
                            }
                            lineElement.rate = object.getInt("rate");
                            lineElement.top = (float) object.getDouble("top") * 1.0F * 8.0F * label.scale + BaseDragYY.OUTER_MARGIN;
                            lineElement.height = height;
                            lineElement.width = width;
                            break;
                        }
                        case ElementType.SHAPE: {
                            RectElementYY rectElement = new RectElementYY(context, width, height, baseWidth, baseHeight, label);
                            element = rectElement;
                            rectElement.fillRect = object.getInt("fillRect");
                            rectElement.isLock = object.getInt("isLock");
                            rectElement.left = (float) object.getDouble("left") * 1.0F * 8.0F * label.scale + BaseDragYY.OUTER_MARGIN;
                            rectElement.lineType = object.getInt("lineType");
                            rectElement.lineStrokeWidth = (float) object.getDouble("lineWidth");
                            if (object.has("rectRound")) {
                                rectElement.rectRound = (float) object.getDouble("rectRound");
                            }
                            if (object.has("lineStyle")) {
                                rectElement.lineStyle = object.getInt("lineStyle");
                            }
                            if (object.has("numberEdges")) {
                                rectElement.numberEdges = object.getInt("numberEdges");
                            }
                            rectElement.rate = object.getInt("rate");
                            rectElement.top = (float) object.getDouble("top") * 1.0F * 8.0F * label.scale + BaseDragYY.OUTER_MARGIN;
                            break;
                        }
                        case ElementType.LOGO: {
                            Bitmap bitmap = BitmapUtils.base64ToBitmap(object.getString("tempBitmap"));
                            element = new LogoElementYY(context, bitmap, width, height, baseWidth, baseHeight, label);
                            // isLock is read as a string and parsed, so a non-numeric value throws
                            // and skips the logo.
                            element.isLock = Integer.valueOf(object.getString("isLock"));
                            element.left = (float) object.getDouble("left") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            element.rate = object.getInt("rate");
                            element.top = (float) object.getDouble("top") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            // type is reassigned from the JSON after construction.
                            element.type = object.getInt("type");
                            if (object.has("isAntiWhite")) {
                                element.isAntiWhite = object.getInt("isAntiWhite") == 1;
                            }
                            break;
                        }
                        case ElementType.DATE: {
                            TimeElementYY timeElement = new TimeElementYY(context, object.getString("_content"), width, height, baseWidth, baseHeight, label);
                            element = timeElement;
                            timeElement.date_format = object.getInt("date_format");
                            timeElement.datedeviation = object.getString("datedeviation");
                            timeElement.familyName = object.getString("familyName");
                            timeElement.typeface = FontUtil.createTypeface(timeElement.familyName);
                            timeElement.fontBlod = object.getInt("fontBlod");
                            timeElement.fontDelete = object.getInt("fontDelete");
                            timeElement.fontIndex = Threshold2Index(object.getDouble("fontIndex"));
                            timeElement.fontItalic = object.getInt("fontItalic");
                            timeElement.fontUnderline = object.getInt("fontUnderline");
                            timeElement.height = (float) object.getDouble("height") * 1.0F * AppUtil.scaleYY * label.scale;
                            timeElement.isLock = object.getInt("isLock");
                            timeElement.left = (float) object.getDouble("left") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            timeElement.rate = object.getInt("rate");
                            timeElement.textMode = object.getInt("textMode");
                            timeElement.time_format = object.getInt("time_format");
                            timeElement.timedeviation = object.getString("timedeviation");
                            timeElement.top = (float) object.getDouble("top") * 1.0F * AppUtil.scaleYY * label.scale + BaseDragYY.OUTER_MARGIN;
                            if (object.has("orientation")) {
                                timeElement.orientation = object.getInt("orientation");
                            }
                            if (object.has("textDirection")) {
                                timeElement.textDirection = object.getInt("textDirection");
                            }
                            if (object.has("textCellSpace")) {
                                timeElement.textCellSpace = (float) object.getDouble("textCellSpace");
                            }
                            if (object.has("textRowSpace")) {
                                timeElement.textRowSpace = (float) object.getDouble("textRowSpace");
                            }
                            timeElement.width = width;
                            timeElement.height = height;
                            timeElement.changePaperType(label.printInfo.PageType);
                            // Date and time text is computed only after both formats and
                            // deviations are set.
                            timeElement.changeDateTimeContent();
                            break;
                        }
                        case ElementType.FRAME_IMAGE: {
                            // The image name comes from imageName, then imageUrlString, then the
                            // empty string. The size passed to the constructor is then cleared,
                            // together with the position.
                            String imageName;
                            if (object.has("imageName")) {
                                imageName = object.getString("imageName");
                            } else if (object.has("imageUrlString")) {
                                imageName = object.getString("imageUrlString");
                            } else {
                                imageName = "";
                            }
                            ImageFrameYY imageFrame = new ImageFrameYY(context, null, imageName, height, height, label);
                            element = imageFrame;
                            imageFrame.height = 0.0F;
                            imageFrame.imageUrlString = imageName;
                            imageFrame.left = 0.0F;
                            imageFrame.rate = object.getInt("rate");
                            imageFrame.top = 0.0F;
                            imageFrame.width = 0.0F;
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.e("error", e);
                }
                //类型未知或元素创建失败时 element 为空，跳过该元素，继续解析后面的元素
                if (element == null) {
                    continue;
                }
                // Java's remainder keeps the sign, so 450 becomes 90 and -90 stays -90.
                element.rate %= 360;
                element.scale = label.scale;
                element.baseHeight = baseHeight;
                element.baseWidth = baseWidth;
                // Font size must be set before the text layout calls below, which split and
                // measure text with it.
                element.setFontSize();
                // Text elements are restyled, re-split, measured for height and width, and only
                // then initialised. Other elements are initialised first and then rotated with
                // rate(); text elements get no rate() call here.
                if (element instanceof TextElementYY) {
                    TextElementYY textElement = (TextElementYY) element;
                    textElement.reflashTextStyle();
                    String splitedContent = textElement.spliteText();
                    if (!TextUtils.equals(splitedContent, textElement.splitedContent)) {
                        textElement.splitedContent = splitedContent;
                    }
                    textElement.resetHeight();
                    textElement.tryResetWidth(false);
                    element.init();
                } else {
                    element.init();
                    element.rate(element.rate);
                }
                elements.add(element);
            }
        } catch (Exception e) {
            LogUtils.e("error", e);
        }
        return elements;
    }

    /**
     * Maps the blank-area option to a length: 0 gives 0, 1 gives 4, 2 gives 10, and any other
     * value, negatives included, gives 20.
     */
    public static float getBlankAreaF(int blankArea) {
        if (blankArea == 0) {
            return 0f;
        } else if (blankArea == 1) {
            return 4f;
        } else if (blankArea == 2)
            return 10f;
        else
            return 20f;
    }

    public static float getDisplayLength(float xy, float labelHeight, int blankArea, int paperType, int slafFixLength, boolean pl) {
        return xy;
    }

    public static float getViewLength(float xy, float labelHeight, int blankArea, int paperType, int slafFixLength) {
        return xy;
    }


    /**
     * Raises a fitted font index when the available height falls in a band below the maximum. A
     * fontSize of 0 takes the maximum from the editor's label height × scaleYY, so
     * DrawAreaYY.dragView must be set. The band is strictly between max / 1.5 and max. Example:
     * fontSize 30 gives a band of 20 to 30; a height of 25 with index 7 under YYTheme returns 10,
     * while the same call with height 30 returns 7.
     */
    public static int getBGIMGFontIndex(float labelViewHeight, int fontSize, int fitFontIndex) {
        float maxIndex = fontSize;
        if (fontSize == 0) {
            maxIndex = DrawAreaYY.dragView.lb.labelHeight * AppUtil.scaleYY;
        }
        LogUtils.i("text", "max:" + maxIndex);
        double min = maxIndex / 1.5;
        LogUtils.i("text", "min:" + min);
        LogUtils.i("text", "availableLen:" + labelViewHeight);

        if (labelViewHeight < maxIndex && labelViewHeight > min) {
            // The thresholds depend on the theme: YYTheme raises indexes above 6 to 10, and other
            // themes raise indexes above 8 to 12.
            if (SharePreUtil.getTheme() == R.style.YYTheme) {
                if (fitFontIndex > 6) {
                    fitFontIndex = 10;
                }
            } else {
                if (fitFontIndex > 8) {
                    fitFontIndex = 12;
                }
            }
            LogUtils.i("text", "-->bgimg fitFontIndex:" + fitFontIndex);
        }
        LogUtils.i("font", "fitFontIndex:" + fitFontIndex);
        return fitFontIndex;
    }

    /**
     * Highest font index for the current theme: 12 under YYTheme, otherwise 15.
     */
    public static int GetMaxIndex() {
        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            return 12;
        } else {
            return 15;
        }
    }


    /**
     * Clamps the label size to the printer stored in preferences. The machine id is parsed as an
     * integer and the first matching row is used; an empty result or non-numeric id throws to the
     * caller, which in getLabel ends the load. Width is only raised to the minimum and has no
     * upper limit.
     */
    public static void filterLable(Label labelDef) {
        MachineSeries currentPrint = SqliteHelper.getMachineId(
                Integer.valueOf(SharePreUtil.getMachineId())).get(0);
        Float maxHeight;
        Float minWidth;
        Float minHeight;
        maxHeight = Float.valueOf(currentPrint.getMaxHeight());
        minHeight = Float.valueOf(currentPrint.getMinHeight());
        minWidth = Float.valueOf(currentPrint.getMinWidth());
        if (currentPrint != null) {


            // The maximum is applied before the minimum, so if a printer's minimum height exceeds
            // its maximum the minimum wins under YYTheme.
            if (labelDef.Height > maxHeight) {
                labelDef.Height = maxHeight;
            }
            if ((double) labelDef.Height < minHeight) {
                // Under YYTheme a short label is raised to the printer's minimum height; other
                // themes set it to 14 whatever that minimum is.
                if (SharePreUtil.getTheme() == R.style.YYTheme) {
                    labelDef.Height = (float) minHeight;
                } else {
                    labelDef.Height = 14;
                }
            }

            //标签宽度不能小于当前打印机支持的最小宽度
            if ((double) labelDef.Width < minWidth) {
                labelDef.Width = (float) minWidth;
            }
        }
    }

    /**
     * Compares a candidate label with the one open in the editor and returns the candidate, a
     * match flag and, in one case, what = 2. Each side's text is every element's _content joined,
     * with only space characters removed, so tabs and newlines still count, and a null content
     * adds "null". The checks run in order and the first that applies decides. CConst.lastWidth
     * and lastHeight are overwritten on every call, so the background case compares against the
     * size passed in the previous call.
     */
    public static ValidateLabelBean ValidateTemplate(Label label, boolean flag) {
        boolean result = false;
        ValidateLabelBean validateLabelBean = new ValidateLabelBean();
        StringBuffer oldStringBuffer = new StringBuffer();
        StringBuffer newStringBuffer = new StringBuffer();
        boolean isBase64 = false;
        boolean isBase64Label = false;
        if (DrawAreaYY.dragView.lb.Elements.size() > 0) {
            for (int i = 0; i < DrawAreaYY.dragView.lb.Elements.size(); i++) {
                oldStringBuffer.append(DrawAreaYY.dragView.lb.Elements.get(i)._content);
                // Image and logo elements carry no text, so these flags let a side with only
                // pictures count as having content.
                if (DrawAreaYY.dragView.lb.Elements.get(i).type == ElementType.IMAGE || DrawAreaYY.dragView.lb.Elements.get(i).type == ElementType.LOGO) {
                    isBase64 = true;
                }
            }
        }
        if (label.Elements.size() > 0) {
            for (int i = 0; i < label.Elements.size(); i++) {
                newStringBuffer.append(label.Elements.get(i)._content);
                if (label.Elements.get(i).type == ElementType.IMAGE || label.Elements.get(i).type == ElementType.LOGO) {
                    isBase64Label = true;
                }
            }
        }
        String oldString = "";
        if (!TextUtils.isEmpty(oldStringBuffer)) {
            oldString = oldStringBuffer.toString().replaceAll(" ", "");
        }
        String newString = "";
        if (!TextUtils.isEmpty(newStringBuffer)) {
            newString = newStringBuffer.toString().replaceAll(" ", "");
        }

        // Same paper type, one side with no text and one side with no elements counts as a match.
        if (DrawAreaYY.dragView.lb.printInfo.PageType == label.printInfo.PageType && (TextUtils.isEmpty(oldString) || TextUtils.isEmpty(newString)) && (DrawAreaYY.dragView.lb.Elements.size() == 0 || label.Elements.size() == 0)) {
            LogUtils.i("t", "00");
            // what = 2 is set when the editor had text or pictures and the candidate has no text
            // and no picture elements. For example, an editor holding one image and an empty
            // candidate label set it.
            if ((!TextUtils.isEmpty(oldString) || (TextUtils.isEmpty(oldString) && isBase64))
                    && TextUtils.isEmpty(newString) && (label.Elements.size() == 0 || !isBase64Label)) {
                LogUtils.i("t", "001");
                validateLabelBean.setWhat(2);
            }
            result = true;
        } else if ((DrawAreaYY.dragView.lb.printInfo.PageType == 1 && label.printInfo.PageType == 1 && DrawAreaYY.dragView.lb.Height == label.Height && DrawAreaYY.dragView.lb.Width == label.Width)) {
            LogUtils.i("t", "11");
            result = true;
        } else if (((DrawAreaYY.dragView.lb.printInfo.PageType == 0 && label.printInfo.PageType == 0) && DrawAreaYY.dragView.lb.Height == label.Height
                && DrawAreaYY.dragView.lb.Width == label.Width && oldString.equals(newString)
                && DrawAreaYY.dragView.lb.printInfo.PrintInterval == label.printInfo.PrintInterval)) {
            LogUtils.i("t", "22");
            result = true;
        } else {
            //条件	背景图
            if (TextUtils.isEmpty(label.backGroundImageBase64) || TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageBase64) ||
                    CConst.lastWidth != (label.Width) || CConst.lastHeight != (label.Height)
                    || (label.printInfo.PrintDirect != DrawAreaYY.dragView.lb.printInfo.PrintDirect)
                    || !DrawAreaYY.dragView.lb.backGroundImageBase64.trim().equals(label.backGroundImageBase64.trim())) {
                result = false;
            } else {
                LogUtils.i("t", "33");
                if (oldString.equals(newString)) {
                    result = true;
                }
            }
        }
        // Recorded after the decision, so the next call's background case compares against this
        // label's size.
        CConst.lastWidth = label.Width;
        CConst.lastHeight = label.Height;

        validateLabelBean.setFlag(result);
        validateLabelBean.setLabel(label);
        return validateLabelBean;
    }
}
