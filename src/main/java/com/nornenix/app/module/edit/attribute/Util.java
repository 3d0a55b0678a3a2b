/*
 * Converts label designs between three forms: editor element objects, a JSON content string built
 * by hand, and LitePal LabelModel rows. It also maps cached "Save" beans back into the bean shapes
 * the screens use. saveLabel hands work to saveOrUpdateLabel on a worker thread. That method
 * writes the elements through convertElements2Json, then inserts or updates a row.
 * getTempLateParticulars turns a stored row back into a TempLateParticulars, and
 * convertJson2Elements rebuilds elements from its content string. Both directions store positions
 * divided by 8 and by the element scale, and font sizes as real values from Global.fontRealArr.
 * Index2Threshold and Threshold2Index convert font sizes each way. The Excel data source is read
 * from the static DrawArea.dragView, not from the Label passed in.
 */
package com.nornenix.app.module.edit.attribute;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.bean.SaveChildsStrBean;
import com.nornenix.app.bean.TableMergeBean;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.database.table.LogoClassificationGetDataBean;
import com.nornenix.app.database.table.LogoClassificationGetDataBeanChildrenBean;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;
import com.nornenix.app.module.edit.bean.LogoGet;
import com.nornenix.app.module.edit.bean.LogoGetDataBeanXDataBean;
import com.nornenix.app.module.edit.bean.MachineBeanLB;
import com.nornenix.app.module.edit.bean.TempLateParticulars;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBeanAdditionalBeanSave;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBeanSave;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBeanTemplateRfidBeanSave;
import com.nornenix.app.module.home.bean.TemplateLanguagesBeanSave;
import com.nornenix.app.module.home.bean.TemplateMachineBeanSave;
import com.nornenix.app.module.my.bean.FontfaceGet;
import com.nornenix.app.module.my.bean.FontfaceGetDataBeanSave;
import com.nornenix.app.module.my.bean.Language;
import com.nornenix.app.module.my.bean.LanguageDataBeanSave;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.DrawtableUtil;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StringUtils;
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
import com.nornenix.app.view.stv.tool.Global;
import com.nornenix.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public class Util {
    /**
     * One Gson instance shared by the methods below and created on first use. saveLabel,
     * saveOrUpdateLabel and getTempLateParticulars each check for null before using it. The table
     * branch of convertJson2Elements declares its own local Gson instead.
     */
    public static Gson gson;

    /**
     * Returns at once; the save runs on a new thread. When myHandler is given, it gets a message
     * with what = 1 and arg1 set to saveOrUpdateLabel's result. That result is a row count or a
     * 1/0 success flag, not a database id. The worker writes back into label (updateTime and
     * possibly languages), so those fields change after this call returns. paperDirection is not
     * read; the stored paper direction comes from label.paperDirection.
     */
    public static void saveLabel(final Bitmap previewImage, final Label label, final String rfidDataSourceColName, final int paperDirection, final Handler myHandler, boolean isPrint) {
        // The flag is a static in CacheKey. It is set before the thread starts and set again by
        // the worker under a lock, so it holds this call's value when the worker runs.
        if (isPrint) {
            CacheKey.PRINT_SAVE_OR_HISTORY = CacheKey.PRINT_SAVE_TYPE;//用于区分是历史还是保存
        }else{
            CacheKey.PRINT_SAVE_OR_HISTORY = CacheKey.PRINT_HISTORY_TYPE;//用于区分是历史还是保存
        }
        // Creating the Gson here, on the calling thread, means the worker usually finds it ready.
        // saveOrUpdateLabel still checks again, because other callers reach it directly.
        if (gson == null) {
            gson = new Gson();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                long id;
                // Holding the class lock keeps two overlapping saves apart. Each pairs its own
                // flag value with its own find-then-update-or-insert sequence, so two saves of the
                // same LabelId cannot both miss the row and insert twice.
                synchronized (Util.class) {
                    CacheKey.PRINT_SAVE_OR_HISTORY = isPrint ? CacheKey.PRINT_SAVE_TYPE : CacheKey.PRINT_HISTORY_TYPE;
                    id = saveOrUpdateLabel(label, previewImage, rfidDataSourceColName);
                }
                // With no handler the row is still written, but nothing reports the result back.
                if (myHandler != null) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 1;
                    // The value came from an int return, so this narrowing cast cannot lose
                    // digits. A value of 0 means no row was updated or the insert failed.
                    msg.arg1 = (int)id;
                    myHandler.sendMessage(msg);
                }
            }
        }).start();
    }
    /**
     * 保存或更新标签到数据库。id非空且查到对象则更新，否则新增
     */
    public static int saveOrUpdateLabel(Label label, Bitmap previewImage ,String rfidDataSourceColName) {
        // The same lazy creation as in saveLabel, because this method can also be called directly.
        if (gson == null) {
            gson = new Gson();
        }
        // Both branches store this path. An update without a preview bitmap therefore replaces the
        // stored previewImageBase64 with an empty string.
        String bitmapFilePath=""  ;
        if(previewImage!=null){
            // The current time in milliseconds is in the file name, so every save writes a new PNG
            // and never overwrites an earlier one. A null LabelId appears in the name as the text
            // "null".
            File file = BitmapUtils.saveBitmapFile(previewImage,"previewImage"+System.currentTimeMillis()+label.LabelId+".png");
            bitmapFilePath =file.getAbsolutePath();
        }
        // lm is filled in on every call but only the insert branch saves it. The update branch
        // builds its own ContentValues from label and ignores lm.
        LabelModel lm = new LabelModel();
        lm.machineName = label.machineName;
        lm.seriesId = ""+ SharePreUtil.getSeriesId();
        // The timestamp is written into the caller's label as well as the row, so the caller sees
        // the same value that was saved. The pattern always gives 19 characters with a 24-hour
        // clock.
        label.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
        lm.updateTime = label.updateTime;
        lm.template_name = label.LabelName;
        lm.content = convertElements2Json(label.Elements);
        lm.backGroundImageUrl = label.backGroundImageUrl;
        lm.width = label.Width;
        lm.height = label.Height;
        lm.offsetX = label.offsetX;
        lm.offsetY = label.offsetY;
        lm.previewImageBase64 =bitmapFilePath;
        lm.previewImageUrl = label.previewImageUrl;
        // Values above 5 are treated as degrees and reduced to quarter turns: 90 becomes "1", 180
        // becomes "2", 270 becomes "3". Values from 0 to 5 are stored unchanged, so a direction
        // already given as 0 to 3 keeps its value.
        if(label.printInfo.PrintDirect > 5){
            lm.print_direction = String.valueOf(label.printInfo.PrintDirect/90);
        }else{
            lm.print_direction = String.valueOf(label.printInfo.PrintDirect);
        }
        lm.paper_type = label.printInfo.PageType;
        lm.machineId = ""+ SharePreUtil.getSeriesId();
        // Only the first language is kept, stored as a single JSON object. getTempLateParticulars
        // parses it back as one MachineBeanLB object. On insert an empty list leaves the column
        // unset; the update branch fills in a default instead.
        if(label.languages!=null&&label.languages.size()>0){
            lm.languages = gson.toJson(label.languages.get(0));
        }
        lm.cableLabel = label.isCableLabelInt;
        lm.tailDirection = label.tailDirectionInt;
        lm.tailLength = label.tailLengthDouble;
        lm.printDestiny = label.printInfo.PrintDestiny;
        lm.printSpeed = label.printInfo.PrintSpeed;
        lm.moveX = label.printInfo.moveX;
        lm.moveY = label.printInfo.moveY;
        lm.mirrorLabelType = label.mirrorLabelType;
        lm.rfidMode = label.rfidMode;
        lm.rfidDataMode =label.rfidDataMode;
        lm.rfidDataStep = label.rfidDataStep;
        lm.rfidContent = label.rfidContent;
        lm.rfidDataSourceColIndex = label.rfidDataSourceColIndex;
        lm.rfidDataSourceColName = rfidDataSourceColName;
        // The Excel data comes from the editor's current drag view. If that view is absent or has
        // no rows, the state is 0, the content is the text "[]" and the name is empty.
        if (DrawArea.dragView != null && DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {
            lm.tExcelState= 1;
            lm.tExcelContent = gson.toJson(DrawArea.dragView.lb.excelDataSource);
            lm.tExcelName= DrawArea.dragView.excelFileName;
        } else {
            lm.tExcelState = 0;
            lm.tExcelContent = "[]";
            lm.tExcelName= "";
        }
        lm.fixedLength = label.fixedLength;
        lm.alignment = label.alignment;
        lm.blankArea = label.printInfo.blankArea;
        lm.cutterflag=  label.printInfo.cutPaper;
        lm.orderNum = label.orderNum;
        lm.paperDirection = label.paperDirection;
        lm.consumableIdentification = label.consumableIdentification;

        // With a null LabelId no lookup is done and the label is always inserted as a new row.
        List<LabelModel> labeModelslist = null;
        String saveId=label.LabelId;
        if (saveId != null) {
            // The id is matched as a string against the id column. Any matching row sends the call
            // into the update branch.
            labeModelslist = LitePal.where("id = ?", saveId).find(LabelModel.class);
        }
        if (labeModelslist != null && labeModelslist.size() > 0 ) {
            //保存 更新
            ContentValues values = new ContentValues();
            values.put("updateTime", label.updateTime);
            values.put("lid", label.LabelId);
            values.put("template_name", label.LabelName);
            // The element JSON is built a second time here, because the copy in lm.content is not
            // reused on this path.
            values.put("content", convertElements2Json(label.Elements));
            values.put("backGroundImageUrl", label.backGroundImageUrl);
            // The background URL is written into both backGroundImageUrl and
            // backgroundImageBase64.
            values.put("backgroundImageBase64", label.backGroundImageUrl);
            values.put("width", label.Width);
            values.put("height", label.Height);
            values.put("offsetX", label.offsetX);
            values.put("offsetY", label.offsetY);
            values.put("previewImageBase64", bitmapFilePath);
            values.put("previewImageUrl", label.previewImageUrl);
            values.put("consumableIdentification", label.consumableIdentification);
            if(label.printInfo.PrintDirect > 5){
                values.put("print_direction", String.valueOf(label.printInfo.PrintDirect/90));

            }else{
                values.put("print_direction", String.valueOf(label.printInfo.PrintDirect));
            }
            values.put("paper_type", label.printInfo.PageType);
            // The series id is put with its own type. The insert branch stores it as a string by
            // concatenating it with "".
            values.put("seriesId", SharePreUtil.getSeriesId());
            values.put("machineName", label.machineName);

            // When the label has no languages, one LanguagesBean is created with the app's current
            // language id from SharePreUtil. It is stored, and it is also assigned to
            // label.languages, so the caller's label gains that list.
            if(label.languages!=null&&label.languages.size()>0){
                values.put("languages", gson.toJson(label.languages.get(0)));
            }else{
                TemplateDetailsDataBean.LanguagesBean languages = new TemplateDetailsDataBean.LanguagesBean();
                List<TemplateDetailsDataBean.LanguagesBean> languagesBeanList = new ArrayList<>();
                languages.setId(NumberUtil.convertInt(SharePreUtil.getLanguageId()));
                languagesBeanList.add(languages);
                label.languages = languagesBeanList;
                values.put("languages", gson.toJson(label.languages.get(0)));
            }
            values.put("cableLabel",label.isCableLabelInt);
            values.put("tailDirection",label.tailDirectionInt);
            values.put("tailLength",label.tailLengthDouble);
            values.put("printDestiny",label.printInfo.PrintDestiny);
            values.put("printSpeed",label.printInfo.PrintSpeed);
            values.put("mirrorLabelType",label.mirrorLabelType);
            values.put("rfidMode",label.rfidMode);
            values.put("rfidDataMode",label.rfidDataMode);
            values.put("rfidDataStep",label.rfidDataStep);
            values.put("rfidContent",label.rfidContent);
            values.put("rfidDataSourceColIndex",label.rfidDataSourceColIndex);
            values.put("rfidDataSourceColName",rfidDataSourceColName);
            // There is no else branch. An update made while no Excel data is loaded keeps the
            // Excel state, content and name already in the row.
            if (DrawArea.dragView != null && DrawArea.dragView.lb.excelDataSource != null && DrawArea.dragView.lb.excelDataSource.size() > 0) {
                values.put("tExcelState",1);
                values.put("tExcelContent",gson.toJson(DrawArea.dragView.lb.excelDataSource));
                values.put("tExcelName",DrawArea.dragView.excelFileName);
            }
            values.put("fixedLength",label.fixedLength);
            values.put("alignment",label.alignment);
            values.put("blankArea",label.printInfo.blankArea);
            values.put("cutterflag",label.printInfo.cutPaper);
            values.put("orderNum",label.orderNum);
            values.put("paperDirection",label.paperDirection);
            // LitePal.update returns the number of rows changed, normally 1 for a matched id.
            // Long.valueOf needs saveId to be a decimal number, or it throws
            // NumberFormatException.
            return LitePal.update(LabelModel.class, values, Long.valueOf(saveId));
        } else {
            // 保存 新增
            int lmid = 0;
            // The result is 1 for a successful insert and 0 for a failed one; the new row's id is
            // not returned. Callers that need the id cannot get it from this value.
            if (lm.save()) {
                lmid = 1;
            }
            return lmid;
        }
    }
    /**
     * Copies one stored LabelModel into the TempLateParticulars / TemplateDetailsDataBean shape,
     * with nested language, RFID and additional beans. createTime is taken from the row's
     * updateTime. Numeric columns such as speed, paper type, tail direction and tail length become
     * strings through String.valueOf. The element content string is passed through unparsed;
     * convertJson2Elements turns it into elements later.
     */
    public static TempLateParticulars getTempLateParticulars(LabelModel label){
        if(gson == null){
            gson = new Gson();
        }
        TempLateParticulars tempLateParticulars = new TempLateParticulars();
        tempLateParticulars.setCreateTime(label.getUpdateTime());
        tempLateParticulars.setId(label.getId());
        TemplateDetailsDataBean templateDetailsDataBean =  new TemplateDetailsDataBean();
        templateDetailsDataBean.setContent(label.getContent());
        templateDetailsDataBean.setTableName(label.getTemplate_name());
        templateDetailsDataBean.setBackgroundImage(label.getBackGroundImageUrl());
        templateDetailsDataBean.setPreviewImage(label.getPreviewImageUrl());
        templateDetailsDataBean.setWidth(label.getWidth());
        templateDetailsDataBean.setHeight(label.getHeight());
        templateDetailsDataBean.setOffsetX(label.offsetX);
        templateDetailsDataBean.setOffsetY(label.offsetY);
        templateDetailsDataBean.setPrintDirection(label.getPrint_direction());
        templateDetailsDataBean.setPrintSpeed(String.valueOf(label.getPrintSpeed()));
        templateDetailsDataBean.setPrintConcentration(label.getPrintDestiny());
        templateDetailsDataBean.setPaperType(String.valueOf(label.getPaper_type()));
        templateDetailsDataBean.setTailDirection(String.valueOf(label.getTailDirection()));
        templateDetailsDataBean.setTailLength(String.valueOf(label.getTailLength()));
        templateDetailsDataBean.setCableLabel(label.getCableLabel());
        tempLateParticulars.paperList = label.paperList;

        // The stored languages text is a single JSON object, matching what saveOrUpdateLabel
        // writes. For a null column Gson returns null, and then an empty LanguagesBean is still
        // added, so the list always holds exactly one entry.
        MachineBeanLB machineBeanLB = gson.fromJson(label.languages,MachineBeanLB.class);//必须对象而非集合
        TemplateDetailsDataBean.LanguagesBean languagesBean = new TemplateDetailsDataBean.LanguagesBean();
        if(machineBeanLB != null){
            languagesBean.setName(machineBeanLB.name);
            languagesBean.setId(machineBeanLB.getId());
        }
        List<TemplateDetailsDataBean.LanguagesBean> mList = new ArrayList<>();
        mList.add(languagesBean);
        templateDetailsDataBean.setLanguages(mList);
        templateDetailsDataBean.mirrorLabelType =label.getMirrorLabelType();
        templateDetailsDataBean.setId(label.getId());
        // The RFID fields come from the row. The data step is narrowed to int, and the column name
        // is set twice from the same column, so the second set leaves it unchanged.
        TemplateDetailsDataBean.TemplateRfidBean templateRfidBean = new TemplateDetailsDataBean.TemplateRfidBean();
        templateRfidBean.setRfidMode(label.getRfidMode());
        templateRfidBean.setRfidDataMode(label.getRfidDataMode());
        templateRfidBean.setRfidContent(label.getRfidContent());
        templateRfidBean.setRfidDataStep((int)label.getRfidDataStep());
        templateRfidBean.setRfidDataSourceColName(label.getRfidDataSourceColName());
        templateRfidBean.setRfidDataSourceColIndex(label.getRfidDataSourceColIndex());
        templateRfidBean.setId(label.rfidId);
        templateRfidBean.setRfidDataSourceColName(label.rfidDataSourceColName);
        templateDetailsDataBean.setTemplateRfid(templateRfidBean);
        // The Excel, layout and cutter columns are packed into AdditionalBean, and most numbers
        // become strings by concatenation with "". For example, an Excel state of 1 becomes "1".
        TemplateDetailsDataBean.AdditionalBean additionalBean = new TemplateDetailsDataBean.AdditionalBean();
        additionalBean.setExcelState(""+label.gettExcelState());
        additionalBean.setExcelName(label.gettExcelName());
        additionalBean.setExcelContent(label.gettExcelContent());
        additionalBean.setAlignment(label.alignment);
        additionalBean.setBlankArea(label.blankArea);
        additionalBean.setFixedLength(""+label.fixedLength);
        additionalBean.setCutterflag(""+ label.cutterflag);
        additionalBean.setPreviewImageBase64(label.getPreviewImageBase64());
        additionalBean.setOrderNum(""+label.orderNum);
        additionalBean.setIsCreateQrcode(""+label.isCreateQrcode);
        additionalBean.setPaperDirection(label.paperDirection);
        additionalBean.setMachineName(label.machineName);
        additionalBean.setBackgroundImageBase64(label.getBackgroundImageBase64());
        templateDetailsDataBean.setAdditional(additionalBean);

        templateDetailsDataBean.setUpdateTime(label.updateTime);
        tempLateParticulars.data = templateDetailsDataBean;
        return tempLateParticulars;
    }
    /**
     * Builds the element array by hand, and every number is written as a quoted string. org.json's
     * getInt and getDouble in convertJson2Elements accept such numeric strings. Positions and
     * sizes are divided by 8 and by element.scale, and the reader multiplies them back by 8 ×
     * lb.scale. For example, left 240 at scale 1.5 is written as "20.0". An empty list gives "[]".
     * Only _content and the Base64 bitmaps pass through StringUtils.JsonFormat; every other
     * string is placed between quotes as it stands.
     */
    public static String convertElements2Json(List<BaseElement> Elements) {
        StringBuilder json = new StringBuilder();
        json.append("[");
        int j = 0;
        // j counts the objects written so far. A comma goes before every object except the first,
        // so an empty Elements list gives just "[]".
        for (BaseElement element : Elements) {
            if (j++ > 0) {
                json.append(",");
            }
            json.append("{");
            json.append("\"type\":\""
                    + element.type + "\",");
            // The mirror key is written only for mirrored elements. On load, a missing key leaves
            // isMirror as the new element sets it.
            if(element.isMirror){
                json.append("\"hasElementMirror\":"
                        +"\"1\"" + ",");
            }
            // Cases 1 to 9 match the type numbers that convertJson2Elements reads. Any other type
            // is written with only its "type" field.
            switch (element.type) {
                case 1://文本
                    json.append("\"_content\":"
                            + "\"" + StringUtils.JsonFormat(element._content) + "\"" + ",");
                    json.append("\"dataSourceColIndex\":"
                            + "\"" + element.dataSourceColIndex + "\"" + ",");
                    json.append("\"dataSourceColName\":"
                            + "\"" + element.dataSourceColName + "\"" + ",");
                    json.append("\"datamode\":"
                            + "\"" + element.inputMode + "\"" + ",");
                    json.append("\"ddStep\":"
                            + "\"" + element.ddStep + "\"" + ",");
                    json.append("\"familyName\":"
                            + "\"" + element.familyName + "\"" + ",");
                    json.append("\"fontBlod\":"
                            + "\"" + element.fontBlod + "\"" + ",");
                    json.append("\"fontDelete\":"
                            + "\"" + element.fontDelete + "\"" + ",");
                    // The font is stored as a real size, not as an index, so saved content keeps
                    // the same size even if the index order in Global.fontRealArr changes. On load
                    // it is mapped back with Threshold2Index.
                    json.append("\"fontIndex\":"
                            + "\"" + Index2Threshold(element.fontIndex) + "\"" + ",");
                    json.append("\"fontItalic\":"
                            + "\"" + element.fontItalic+ "\"" + ",");
                    json.append("\"fontUnderline\":"
                            + "\"" + element.fontUnderline + "\"" + ",");
                    // For example, a height of 96 px at scale 2 is written as "6.0". A load at
                    // lb.scale 2 gives 6.0 × 8 × 2 = 96 again.
                    json.append("\"height\":"
                            + "\"" + (element.height / 8.0f) / element.scale + "\"" + ",");

                    // The booleans are written as "1" or "0". The reader compares the value with
                    // 0, so any nonzero number loads as true.
                    json.append("\"isAntiWhite\":\""
                            + (element.isAntiWhite == true ? "1" : "0") + "\",");
                    json.append("\"foreground\":\""
                            + (element.foreground ? "ffffffff" : "ff000000") + "\",");//false是黑色true是白色
                    json.append("\"isLock\":"
                            + "\"" + element.isLock+ "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"rate\":"
                            + "\"" + element.rate + "\"" + ",");
                    json.append("\"textCellSpace\":"
                            + "\"" + element.textCellSpace + "\"" + ",");
                    json.append("\"textMode\":"
                            + "\"" + element.textMode + "\"" + ",");
                    json.append("\"textRowSpace\":"
                            + "\"" + element.textRowSpace + "\"" + ",");
                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    // The last field has no trailing comma, because the closing brace is added
                    // after the switch for every type.
                    json.append("\"width\":"
                            + "\"" + (element.width / 8.0f) / element.scale + "\"");
                    break;
                case 2://一维码
                    json.append("\"_content\":"
                            + "\"" + StringUtils.JsonFormat(element._content) + "\"" + ",");
                    json.append("\"dataSourceColIndex\":"
                            + "\"" + element.dataSourceColIndex + "\"" + ",");
                    json.append("\"dataSourceColName\":"
                            + "\"" + element.dataSourceColName + "\"" + ",");
                    json.append("\"datamode\":"
                            + "\"" + element.inputMode + "\"" + ",");
                    json.append("\"ddStep\":"
                            + "\"" + element.ddStep + "\"" + ",");
                    // For one-dimensional barcodes the key "encoding" holds bformat. The
                    // two-dimensional case below stores the element's encoding field under the
                    // same key, and each loader puts it back into the matching field.
                    json.append("\"encoding\":"
                            + "\"" + element.bformat + "\"" + ",");
                    json.append("\"familyName\":"
                            + "\"" + element.familyName + "\"" + ",");
                    json.append("\"fontBlod\":"
                            + "\"" + element.fontBlod + "\"" + ",");
                    json.append("\"fontDelete\":"
                            + "\"" + element.fontDelete + "\"" + ",");
                    json.append("\"fontIndex\":"
                            + "\"" + Index2Threshold(element.fontIndex) + "\"" + ",");
                    json.append("\"fontItalic\":"
                            + "\"" + element.fontItalic + "\"" + ",");
                    json.append("\"fontUnderline\":"
                            + "\"" + element.fontUnderline+ "\"" + ",");
                    json.append("\"height\":"
                            + "\"" + ((element.height / 8.0f) / element.scale) + "\"" + ",");
                    json.append("\"isLock\":"
                            + "\"" + element.isLock + "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"rate\":"
                            + "\"" + element.rate + "\"" + ",");
                    json.append("\"textMode\":"
                            + "\"" + element.textMode + "\"" + ",");
                    json.append("\"textPlace\":"
                            + "\"" + element.textPlace + "\"" + ",");
                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"width\":"
                            + "\"" + (element.width / 8.0f) / element.scale + "\"");
                    break;
                case 3://二维码
                    json.append("\"_content\":"
                            + "\"" + StringUtils.JsonFormat(element._content) + "\"" + ",");
                    json.append("\"dataSourceColIndex\":"
                            + "\"" + element.dataSourceColIndex + "\"" + ",");
                    json.append("\"dataSourceColName\":"
                            + "\"" + element.dataSourceColName+ "\"" + ",");
                    json.append("\"datamode\":"
                            + "\"" + element.inputMode + "\"" + ",");
                    json.append("\"ddStep\":"
                            + "\"" + element.ddStep + "\"" + ",");
                    json.append("\"encoding\":"
                            + "\"" + element.encoding + "\"" + ",");
                    json.append("\"height\":"
                            + "\"" + ((element.height / 8.0f) / element.scale) + "\"" + ",");
                    json.append("\"isLock\":"
                            + "\"" + element.isLock + "\"" + ",");
                    // The logo flag is stored as 1 or 0. Older content without this key loads with
                    // the logo hidden.
                    json.append("\"isShowLogo\":"
                            + "\"" + (element.isShowLogo==true?1:0) + "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"rate\":"
                            + "\"" + element.rate + "\"" + ",");
                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"width\":"
                            + "\"" + ((element.width / 8.0f )/ element.scale) + "\"");
                    break;
                case 4://图片
                    json.append("\"grayYZ\":"
                            + "\"" + element.grayYZ + "\"" + ",");
                    json.append("\"height\":"
                            + "\"" + ((element.height / 8.0f) / element.scale) + "\"" + ",");
                    json.append("\"imageUrlString\":"
                            + "\"" + element.imageUrlString + "\"" + ",");
                    json.append("\"isblack\":"
                            + "\"" + element.isblack + "\"" + ",");
                    json.append("\"isLock\":"
                            + "\"" + element.isLock + "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"rate\":"
                            + "\"" + element.rate + "\"" + ",");
                    // tempBitmap must not be null here, because compress is called on it directly.
                    Bitmap tempBitmap = element.tempBitmap;
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();//创建一个字节数组输出流
                    tempBitmap.compress(Bitmap.CompressFormat.PNG, 5, bos); // 把bitmap压缩到 bos
                    // The bitmap is embedded as Base64 text, so the content string grows with the
                    // image. JsonFormat is applied to that text before it is quoted. The loader
                    // reads it back with BitmapUtils.base64ToBitmap, and imageUrlString is kept as
                    // a separate field.
                    json.append("\"tempBitmap\":"
                            + "\"" + StringUtils.JsonFormat(BitmapUtils.bitmapToBase64(tempBitmap)) + "\"" + ",");
                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"width\":"
                            + "\"" + ((element.width / 8.0f) / element.scale) + "\"");
                    break;
                case 5://表格
                    Gson gson2 = new Gson();
                    // Column widths are joined with commas and no brackets, each divided by 8 and
                    // by the scale. For example, 160 px and 240 px at scale 1 give "20.0,30.0".
                    // The loader adds the brackets before parsing.
                    String columWidths = "";
                    for (int i = 0; i < ((TableElement) element).columWidths.size(); i++) {
                        if (i != ((TableElement) element).columWidths.size() - 1) {
                            columWidths += ((TableElement) element).columWidths.get(i) / 8 / element.scale + ",";
                        } else {
                            columWidths += ((TableElement) element).columWidths.get(i) / 8 / element.scale;
                        }
                    }
                    json.append("\"cellWidth\":"
                            + "\"" + columWidths + "\"" + ",");
                    json.append("\"height\":"
                            + "\"" + ((element.height / 8.0f) / element.scale) + "\"" + ",");
                    json.append("\"isLock\":"
                            + "\"" + element.isLock + "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"lineWidth\":"
                            + "\"" + ((TableElement) element).strokeWidth + "\"" + ",");
                    // The merge list is written without quotes, as the JSON array that Gson
                    // produces. It is a nested value, not a string, and the loader passes its text
                    // back to Gson.
                    json.append("\"mergeArrStr\":"
                            + "" + gson2.toJson(((TableElement) element).mergeList) + "" + ",");
                    json.append("\"rate\":"
                            + "\"" + (element.rate) + "\"" + ",");
                    // Row heights use the same comma-joined form as the column widths and are
                    // converted back the same way on load.
                    String rowsHeight = "";
                    for (int i = 0; i < ((TableElement) element).rowHeights.size(); i++) {
                        if (i != ((TableElement) element).rowHeights.size() - 1) {
                            rowsHeight += ((TableElement) element).rowHeights.get(i) / 8 / element.scale + ",";
                        } else {
                            rowsHeight += ((TableElement) element).rowHeights.get(i) / 8 / element.scale;
                        }
                    }
                    json.append("\"rowsHeight\":"
                            + "\"" + rowsHeight + "\"" + ",");
                    // rows and cols are written as counts. The loader needs cols to turn the flat
                    // cell list back into "row,col" keys.
                    json.append("\"rows\":"
                            + "\"" + ((TableElement) element).rowcount + "\"" + ",");
                    json.append("\"cols\":"
                            + "\"" + ((TableElement) element).cellcount + "\"" + ",");
                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"width\":"
                            + "\"" + (element.width / 8.0f) / element.scale + "\"" +",");

                    Log.i("Tag", ((TableElement) element).contentmap.toString());

                    // Cells are written row by row starting at (1,1), and every cell gets an entry
                    // even when it is empty. The position in the list therefore identifies the
                    // cell. With 2 rows and 3 columns there are 6 entries, and entry 4 is cell
                    // "2,2".
                    ArrayList<SaveChildsStrBean> saveChildsStr= new ArrayList<>();
                    for(int row = 1; row < ((TableElement) element).rowcount + 1;row++){
                        for(int cow = 1;cow < ((TableElement) element).cellcount + 1;cow++){
                            // Each map on TableElement is keyed by this "row,col" text, with
                            // 1-based row and column numbers.
                            String index= (row)+","+(cow);
                            Log.i("Tag1","( "+index+" )");
                            SaveChildsStrBean saveChildsStrBean = new SaveChildsStrBean();
                            saveChildsStr.add(saveChildsStrBean);
                            // An empty or missing map value leaves the bean's default. A value
                            // that is not a number makes Integer.valueOf throw
                            // NumberFormatException, which ends the whole save.
                            String ddStepText = ((TableElement) element).textDdStep.get(index);
                            if(!TextUtils.isEmpty(ddStepText)){
                                saveChildsStrBean.setDdStep(Integer.valueOf(ddStepText));
                            }
                            String  boldText= ((TableElement) element).textBmap.get(index);
                            if(!TextUtils.isEmpty(boldText)){
                                saveChildsStrBean.setFontBlod(Integer.valueOf(boldText));
                            }
                            // Content and the data-source column name are always set, using an
                            // empty string when unset. This way every cell carries those keys.
                            String contentmap = ((TableElement) element).contentmap.get(index);
                            if(!TextUtils.isEmpty(contentmap)){
                                saveChildsStrBean.set_content(contentmap);
                            }else{
                                saveChildsStrBean.set_content("");
                            }
                            String textImap = ((TableElement) element).textImap.get(index);
                            if(!TextUtils.isEmpty(textImap)){
                                saveChildsStrBean.setFontItalic(Integer.valueOf(textImap));
                            }
                            String textUmap = ((TableElement) element).textUmap.get(index);
                            if(!TextUtils.isEmpty(textUmap)){
                                saveChildsStrBean.setFontUnderline(Integer.valueOf(textUmap));
                            }
                            // A cell without its own size takes the table's fontIndex. Either way
                            // the size is stored as a real value, matching how plain text elements
                            // store it.
                            String textsizemap = ((TableElement) element).textsizemap.get(index);//字号
                            if(!TextUtils.isEmpty(textsizemap)){
                                saveChildsStrBean.setFontIndex(Index2Threshold(Integer.valueOf(textsizemap)));
                          }else{
                                saveChildsStrBean.setFontIndex(Index2Threshold(((TableElement) element).fontIndex));
                            }
                            String textExcelIndex = ((TableElement) element).textExcelColIndex.get(index);
                            if(!TextUtils.isEmpty(textExcelIndex)){
                                saveChildsStrBean.setDataSourceColIndex(Integer.valueOf(textExcelIndex));
                            }

                            String textExcelName = ((TableElement) element).textExcelSourceColName.get(index);

                            if(!TextUtils.isEmpty(textExcelName)){
                                saveChildsStrBean.setDataSourceColName(textExcelName);
                            }else{
                                saveChildsStrBean.setDataSourceColName("");
                           }
                            String textDmap = ((TableElement) element).textDmap.get(index);
                            if(!TextUtils.isEmpty(textDmap)){
                                saveChildsStrBean.setFontDelete(Integer.valueOf(textDmap));
                            }
                            String  textInputMode= ((TableElement) element).textInputMode.get(index);
                            if(!TextUtils.isEmpty(textInputMode)){
                                saveChildsStrBean.setDatamode(Integer.valueOf(textInputMode));
                            }
                            String textModemap = ((TableElement) element).textModemap.get(index);
                            if(!TextUtils.isEmpty(textModemap)){
                                saveChildsStrBean.setTextMode(Integer.valueOf(textModemap));
                            }
                            String textFontName = ((TableElement) element).textFontName.get(index);
                            if(!TextUtils.isEmpty(textFontName)){
                                saveChildsStrBean.setFamilyName(textFontName);
                            }else{
                                saveChildsStrBean.setFamilyName("");
                           }

                            String textRowmap = ((TableElement) element).textRowmap.get(index);
                            if(!TextUtils.isEmpty(textRowmap)){
                                saveChildsStrBean.setTextRowSpace(Float.valueOf(textRowmap));
                            }
                            String textlinemap = ((TableElement) element).textlinemap.get(index);
                            if(!TextUtils.isEmpty(textlinemap)){
                                saveChildsStrBean.setTextCellSpace(Float.valueOf(textlinemap));
                            }
                        }
                    }
                    // The cell list is the final field and is written as a JSON array without
                    // quotes, not as a string.
                    json.append("\"saveChildsStr\":"
                            + ""+gson2.toJson(saveChildsStr)+"");

                    break;
                case 6://线条
                    json.append("\"height\":"
                            + "\"" + ((element.height / 8.0f) / element.scale) + "\"" + ",");
                    json.append("\"isLock\":"
                            + "\"" + element.isLock + "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    // lineSpace and lineType are written without scaling and are read back
                    // unscaled.
                    json.append("\"lineSpace\":"
                            + "\"" + ((LineElement) element).lineSpace + "\"" + ",");
                    json.append("\"lineType\":"
                            + "\"" + ((LineElement) element).lineType + "\"" + ",");
                    json.append("\"rate\":"
                            + "\"" + element.rate + "\"" + ",");
                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"width\":"
                            + "\"" + ((element.width / 8.0f) / (element.scale)) + "\"");
                    break;
                case 7://矩形
                    // fillRect, lineType, line width, rounding, style and edge count are written
                    // unscaled. On load, rounding, style and edge count are optional keys.
                    json.append("\"fillRect\":"
                            + "\"" + ((RectElement) element).fillRect + "\"" + ",");
                    json.append("\"height\":"
                            + "\"" + ((element.height / 8.0f) / element.scale) + "\"" + ",");
                    json.append("\"isLock\":"
                            + "\"" + element.isLock + "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"lineType\":"
                            + "\"" + ((RectElement) element).lineType + "\"" + ",");
                    json.append("\"lineWidth\":"
                            + "\"" + ((RectElement) element).lineStrokeWidth + "\"" + ",");
                    json.append("\"rectRound\":"
                            + "\"" + ((RectElement) element).rectRound + "\"" + ",");
                    json.append("\"lineStyle\":"
                            + "\"" + ((RectElement) element).lineStyle + "\"" + ",");
                    json.append("\"numberEdges\":"
                            + "\"" + ((RectElement) element).numberEdges + "\"" + ",");
                    json.append("\"rate\":"
                            + "\"" + element.rate + "\"" + ",");
                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"rectRound\":"
                            + "\"" + ((RectElement) element).rectRound + "\"" + ",");
                    json.append("\"width\":"
                            + "\"" + (((element.width / 8.0f) / element.scale)) + "\"");
                    break;
                case 8://Logo
                    json.append("\"height\":"
                            + "\"" + ((element.height / 8.0f) / element.scale) + "\"" + ",");
                    json.append("\"imageUrlString\":"
                            + "\"" + ((LogoElement) element).imageUrlString + "\"" + ",");
                    // Logo anti-white is stored as 1 or 0. On load only the value 1 means true.
                    json.append("\"isAntiWhite\":"
                            + "\"" +( element.isAntiWhite == true ? 1 : 0)+ "\"" + ",");
                    json.append("\"isLock\":"
                            + "\"" + ((LogoElement) element).isLock + "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"rate\":"
                            + "\"" + element.rate + "\"" + ",");

                    // The logo bitmap is embedded as Base64 the same way as the image case,
                    // without the separate compress step.
                    Bitmap tempBitmap2 = ((LogoElement) element).tempBitmap;

                    json.append("\"tempBitmap\":"
                            + "\"" + StringUtils.JsonFormat(BitmapUtils.bitmapToBase64(tempBitmap2)) + "\"" + ",");

                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"width\":"
                            + "\"" + ((element.width / 8.0f) / element.scale) + "\"");
                    break;
                case 9://时间

                    // Time elements keep their content text, format codes and deviation strings as
                    // written. The loader rebuilds the shown time from the current clock rather
                    // than from _content alone.
                    json.append("\"_content\":"
                            + "\"" + StringUtils.JsonFormat(element._content) + "\"" + ",");
                    json.append("\"date_format\":"
                            + "\"" + element.date_format + "\"" + ",");
                    json.append("\"datedeviation\":"
                            + "\"" + element.datedeviation + "\"" + ",");
                    json.append("\"familyName\":"
                            + "\"" + element.familyName+ "\"" + ",");
                    json.append("\"fontBlod\":"
                            + "\"" + element.fontBlod + "\"" + ",");
                    json.append("\"fontDelete\":"
                            + "\"" + element.fontDelete + "\"" + ",");
                    json.append("\"fontIndex\":"
                            + "\"" + Index2Threshold(element.fontIndex) + "\"" + ",");
                    json.append("\"fontItalic\":"
                            + "\"" + element.fontItalic + "\"" + ",");
                    json.append("\"fontUnderline\":"
                            + "\"" + element.fontUnderline + "\"" + ",");
                    json.append("\"height\":"
                            + "\"" + ((element.height / 8.0f) / element.scale) + "\"" + ",");
                    json.append("\"isLock\":"
                            + "\"" + element.isLock + "\"" + ",");
                    json.append("\"left\":"
                            + "\"" + (element.left / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"rate\":"
                            + "\"" + element.rate + "\"" + ",");
                    json.append("\"textMode\":"
                            + "\"" + element.textMode + "\"" + ",");
                    json.append("\"time_format\":"
                            + "\"" + element.time_format+ "\"" + ",");
                    json.append("\"timedeviation\":"
                            + "\"" + element.timedeviation + "\"" + ",");
                    json.append("\"top\":"
                            + "\"" + (element.top / 8.0f) / element.scale + "\"" + ",");
                    json.append("\"width\":"
                            + "\"" + (element.width / 8.0f) / element.scale + "\"");

                    break;
            }
            json.append("}");
        }
        json.append("]");
        // The log line holds the whole content, including every Base64 bitmap, so it can be very
        // long for labels with images.
        Log.i("Tag保存的数据",json.toString());
        return json.toString();
    }

    /**
     * Maps a font index to the real size it stands for. An index below 0 or past the end of
     * Global.fontRealArr is clamped to 0, so index -1 returns the first size.
     */
    public static float Index2Threshold(int index) {
        if (index < 0 || index > Global.fontRealArr.length - 1) {
            index = 0;
        }

        return Global.fontRealArr[index];
    }

    /**
     * Rebuilds editor elements from the content string that convertElements2Json writes. A null
     * string gives an empty list. The result is a CopyOnWriteArrayList, so it can be read while
     * other code iterates it.
     */
    public static List<BaseElement> convertJson2Elements(Context context, Label lb, String contentJson) {
        List<BaseElement> listElemnTemp = new CopyOnWriteArrayList<>();
        if (contentJson == null) {
            return listElemnTemp;
        }
        // A JSONException, from malformed text or a missing required key, ends the loop. Elements
        // read before the failure stay in the returned list, and later ones are dropped.
        try {
            JSONArray labelArray = new JSONArray(contentJson);
            int len = labelArray.length();
            for (int k = 0; k < len; k++) {
                JSONObject object = (JSONObject) labelArray.get(k);
                int eType = object.getInt("type");
                // Stored sizes are multiplied by 8 and by the target label's scale. For example,
                // width 20.0 at lb.scale 1.5 becomes 240 px. Values written as quoted strings
                // still parse, because getDouble and getInt accept numeric strings.
                float width = (float) object.getDouble("width") * 1.0f * 8 * lb.scale;
                float height = (float) object.getDouble("height") * 1.0f * 8 ;
                height *= lb.scale;

                Element element = null;
                switch (eType) {
                    case 1://文本
                        String _content = object.getString("_content");
                        TextElement element_text = new TextElement(context, _content, width, height, lb);
                        element_text.dataSourceColIndex = object.getInt("dataSourceColIndex");
                        element_text.dataSourceColName = object.getString("dataSourceColName");
                        element_text.inputMode = object.getInt("datamode");
                        element_text.ddStep = object.getInt("ddStep");
                        element_text.familyName = object.getString("familyName");
                        LogUtils.i("font", "familyName:" + object.getString("familyName"));
                        element_text.fontBlod = object.getInt("fontBlod");
                        element_text.fontDelete = object.getInt("fontDelete");
                        // The stored real size is turned back into an index into
                        // Global.fontRealArr. A size with no close match falls back to index 0.
                        element_text.fontIndex = Threshold2Index(object.getDouble("fontIndex"));
                        element_text.fontItalic = object.getInt("fontItalic");
                        element_text.fontUnderline = object.getInt("fontUnderline");
                        // isAntiWhite is required for text elements. Its absence throws and stops
                        // the load at this element.
                        if (object.getInt("isAntiWhite") == 0) {
                            element_text.isAntiWhite = false;
                        } else {
                            element_text.isAntiWhite = true;
                        }
                        // foreground is optional. A missing key keeps the element's default, and
                        // any value other than the white code gives false.
                        if(!object.isNull("foreground")){
                            if(object.getString("foreground").equals("ffffffff")){
                                element_text.foreground = true;
                            }else if(object.getString("foreground").equals("ff000000")){
                                element_text.foreground = false;
                            }else{
                                element_text.foreground = false;
                            }
                        }
                        element_text.isLock = object.getInt("isLock");
                        element_text.left = (float) object.getDouble("left") * 1.0f * 8 * lb.scale;
                        element_text.rate = object.getInt("rate");
                        element_text.textCellSpace = (float) (object.getDouble("textCellSpace"));
                        element_text.textMode = object.getInt("textMode");
                        element_text.textRowSpace = (float) object.getDouble("textRowSpace");
                        element_text.top = (float) object.getDouble("top") * 1.0f * 8 * lb.scale;
                        // The typeface is created only after familyName is set, so it uses the
                        // saved font rather than a default.
                        element_text.typeface = FontUtil.createTypeface(element_text.familyName);
                        element_text.width = width;
                        element = element_text;
                        break;
                    case 2://一维码
                        String _content1d = object.getString("_content");
                        Barcode1dElement barcode1dElement = new Barcode1dElement(context, _content1d, width, height, 1, lb);
                        barcode1dElement.dataSourceColIndex = object.getInt("dataSourceColIndex");
                        barcode1dElement.dataSourceColName = object.getString("dataSourceColName");
                        barcode1dElement.inputMode = object.getInt("datamode");
                        barcode1dElement.ddStep = object.getInt("ddStep");
                        barcode1dElement.bformat = object.getInt("encoding");
                        barcode1dElement.familyName = object.getString("familyName");
                        barcode1dElement.fontBlod = object.getInt("fontBlod");
                        barcode1dElement.fontDelete = object.getInt("fontDelete");
                        barcode1dElement.fontIndex = Threshold2Index(object.getDouble("fontIndex"));//条码字号
                        barcode1dElement.fontItalic = object.getInt("fontItalic");
                        barcode1dElement.fontUnderline = object.getInt("fontUnderline");
                        barcode1dElement.isLock = object.getInt("isLock");
                        // Multiplying by 8 and lb.scale without the 1.0f factor gives the same
                        // result as in the other cases.
                        barcode1dElement.left = (float) object.getDouble("left") * 8 * lb.scale;
                        barcode1dElement.rate = object.getInt("rate");
                        barcode1dElement.textMode = object.getInt("textMode");
                        barcode1dElement.textPlace = object.getInt("textPlace");
                        barcode1dElement.top = (float) object.getDouble("top") * 8 * lb.scale;
                        barcode1dElement.typeface = FontUtil.createTypeface(barcode1dElement.familyName);
                        element = barcode1dElement;
                        break;
                    case 3://二维码
                        String _contentbarcode2d = object.getString("_content");
                        // The constructor gets a position of 0,0, and the saved left and top are
                        // assigned afterwards.
                        Barcode2dElement barcode2dElement = new Barcode2dElement(context, _contentbarcode2d, 0, 0, width, height, lb);
                        element = barcode2dElement;
                        barcode2dElement.dataSourceColIndex = object.getInt("dataSourceColIndex");
                        barcode2dElement.dataSourceColName = object.getString("dataSourceColName");
                        barcode2dElement.inputMode = object.getInt("datamode");
                        barcode2dElement.ddStep = object.getInt("ddStep");
                        barcode2dElement.encoding = object.getInt("encoding");
                        barcode2dElement.isLock = object.getInt("isLock");
                        barcode2dElement.left = (float) object.getDouble("left") * 1.0f * 8 * lb.scale;
                        barcode2dElement.rate = object.getInt("rate");
                        int isShowLogo = 0;
                        // isShowLogo is read only when present, so content saved before that key
                        // existed loads with the logo off.
                        if(object.has("isShowLogo")){
                            isShowLogo = object.getInt("isShowLogo");
                        }
                        barcode2dElement.isShowLogo = isShowLogo==1?true:false;
                        barcode2dElement.top = (float) object.getDouble("top") * 1.0f * 8 * lb.scale;
                        break;
                    case 4://图片
                        // The pixels come from the embedded Base64 "tempBitmap". imageUrlString is
                        // restored only as a field and is not used to load the image.
                        String imageUrlString = object.getString("tempBitmap");
                        Bitmap imagebitmap = BitmapUtils.base64ToBitmap(imageUrlString);
                        ImageElement imageElement = new ImageElement(context, imagebitmap, width, height, lb);
                        element = imageElement;
                        imageElement.grayYZ = object.getInt("grayYZ");
                        imageElement.imageUrlString = object.getString("imageUrlString");
                        element.isLock = object.getInt("isLock");
                        imageElement.isblack = object.getInt("isblack");
                        element.left = (float) object.getDouble("left") * 1.0f * 8 * lb.scale;
                        element.rate = object.getInt("rate");
                        element.top = (float) object.getDouble("top") * 1.0f * 8 * lb.scale;
                        break;
                    case 5://表格
                        TableElement tableElement = new TableElement(context, width, height, lb, false);
                        element = tableElement;
                        Gson gson = new Gson();
                        String columWidthsstr = object.getString("cellWidth");

                        // Content from convertElements2Json has no brackets, so "20.0,30.0"
                        // becomes "[20.0,30.0]" before parsing. Text that already starts with "["
                        // is used as it is.
                        if(columWidthsstr == null || !columWidthsstr.startsWith("[")){
                            columWidthsstr="["+columWidthsstr+"]";
                        }
                        tableElement.columWidths = gson.fromJson(columWidthsstr, new TypeToken<List<Float>>() {}.getType());
                        // Each width is scaled back in place. For example, 20.0 at lb.scale 1
                        // becomes 160 px.
                        if(tableElement.columWidths!=null){for(int i = 0;i<tableElement.columWidths.size();i++){
                            tableElement.columWidths.set(i,tableElement.columWidths.get(i) * 8 * lb.scale);
                        }
                        }
                        element.isLock = object.getInt("isLock");
                        element.left = (float) object.getDouble("left")  * 1.0f * 8 * lb.scale;
                        tableElement.strokeWidth = (float) object.getDouble("lineWidth");
                        String mergeStr = object.getString("mergeArrStr");

                        // Merge bounds are stored 0-based, with x for rows and y for columns. Each
                        // range is expanded into 1-based cells. For example, xMin 0, xMax 1, yMin
                        // 0, yMax 0 gives "|(1,1)|(2,1)", which is passed to
                        // DrawtableUtil.dataFormatConversion one merge at a time.
                        tableElement.mergeList = gson.fromJson(mergeStr, new TypeToken<List<TableMergeBean>>() {}.getType());

                        if (tableElement.mergeList!=null&&tableElement.mergeList.size()>0){

                            for(int j = 0;j < tableElement.mergeList.size();j++){
                                TableMergeBean bean = tableElement.mergeList.get(j);
                                int firstRow = bean.getxMin();
                                int lastRow = bean.getxMax();
                                int firstCol = bean.getyMin();
                                int lastCol = bean.getyMax();

                                firstCol ++;
                                lastCol = lastCol + 1;
                                firstRow ++;
                                lastRow = lastRow + 1;
                                int row = 0;
                                int cell = 0;
                                String mergedCells = "";
                                for(row = firstRow;row <= lastRow;row++){
                                    for(cell = firstCol;cell <= lastCol;cell++){
                                        mergedCells += "|(" + row + "," + cell + ")";
                                    }
                                }
                                Log.i("Tag3", mergedCells);
                                DrawtableUtil.dataFormatConversion(tableElement, mergedCells);

                            }

                        }

                        element.rate = object.getInt("rate");
                        // Row heights get the same bracket wrapping and the same scaling back as
                        // the column widths.
                        String rowsHeightstr = object.getString("rowsHeight");
                        if(rowsHeightstr == null || !rowsHeightstr.startsWith("[")){
                            rowsHeightstr="["+rowsHeightstr+"]";
                        }
                        tableElement.rowHeights = gson.fromJson(rowsHeightstr, new TypeToken<List<Float>>() {}.getType());

                        if(tableElement.rowHeights!=null){ for(int i = 0;i<tableElement.rowHeights.size();i++){
                            tableElement.rowHeights.set(i,tableElement.rowHeights.get(i) * 8 * lb.scale);
                        }
                        }

                        ((TableElement) element).rowcount = object.getInt("rows");
                        ((TableElement) element).cellcount = object.getInt("cols");
                        element.top = (float) object.getDouble("top")  * 1.0f * 8 * lb.scale;
                        // Each entry's position gives its cell. With cols = 3, entry t = 4 gives
                        // row 4 / 3 + 1 = 2 and column 4 % 3 + 1 = 2, so key "2,2". cols must be
                        // nonzero, or the division throws ArithmeticException.
                        String saveChildsStrstr = object.getString("saveChildsStr");
                        if(!TextUtils.isEmpty(saveChildsStrstr)){
                            ArrayList<SaveChildsStrBean> saveChildsStr = gson.fromJson(saveChildsStrstr, new TypeToken<ArrayList<SaveChildsStrBean>>() {
                            }.getType());

                            for (int t = 0; t < saveChildsStr.size(); t++) {
                                //rowcount上面保存了总行，cellcount保存的是列，计算当前是哪一行号
                                int row = t/ ((TableElement) element).cellcount + 1;
                                //计算是哪一列号
                                int cell = (t% ((TableElement) element).cellcount) + 1;

                                String index =  row+","+cell;
                                SaveChildsStrBean simpleData = saveChildsStr.get(t);
                                // Zero or empty values are skipped, so those cells keep
                                // TableElement's defaults. The input mode and text mode are stored
                                // for every cell, even when they are 0.
                                if(simpleData.getDdStep()>0){
                                    ((TableElement) element).textDdStep.put(index,simpleData.getDdStep()+"");
                                }
                                if(simpleData.getFontBlod()>0){
                                    ((TableElement) element).textBmap.put(index,simpleData.getFontBlod()+"");
                                }
                                // Row and cell spacing prefer the newer float fields when
                                // positive. Otherwise they fall back to getTextRow and
                                // getTextline.
                                if(simpleData.getTextRow()>0||simpleData.getTextRowSpace()>0){
                                    ((TableElement) element).textRowmap.put(index,simpleData.getTextRowSpace()>0?simpleData.getTextRowSpace()+"":simpleData.getTextRow()+"");
                                }
                                if(simpleData.getTextline()>0||simpleData.getTextCellSpace()>0){
                                    ((TableElement) element).textlinemap.put(index,simpleData.getTextCellSpace()>0?simpleData.getTextCellSpace()+"":simpleData.getTextline()+"");
                                }
                                if(!TextUtils.isEmpty(simpleData.get_content())){
                                    ((TableElement) element).contentmap.put(index,simpleData.get_content());
                                }
                                if(simpleData.getFontItalic()>0){
                                    ((TableElement) element).textImap.put(index,simpleData.getFontItalic()+ "");
                                }
                                if(simpleData.getFontUnderline()>0){
                                    ((TableElement) element).textUmap.put(index,simpleData.getFontUnderline()+"");
                                }
                                // The stored real size becomes an index string, the form the
                                // editor's size map uses.
                                if(simpleData.getFontIndex()>0){
                                    ((TableElement) element).textsizemap.put(index, Threshold2Index(simpleData.getFontIndex()) +"");
                                }
                                if(simpleData.getDataSourceColIndex()>0){
                                    ((TableElement) element).textExcelColIndex.put(index,simpleData.getDataSourceColIndex()+"");
                                }

                                if(!TextUtils.isEmpty(simpleData.getDataSourceColName())){
                                    ((TableElement) element).textExcelSourceColName.put(index,simpleData.getDataSourceColName());
                                }
                                if(simpleData.getFontDelete()>0){
                                    ((TableElement) element).textDmap.put(index,simpleData.getFontDelete()+"");
                                }
                                ((TableElement) element).textInputMode.put(index,simpleData.getDatamode()+"");
                                ((TableElement) element).textModemap.put(index,simpleData.getTextMode()+"");
                                // A cell font name also gets its typeface created now, so textFont
                                // and textFontName stay matched.
                                if(!TextUtils.isEmpty(simpleData.getFamilyName())){
                                    ((TableElement) element).textFontName.put(index,simpleData.getFamilyName());
                                    ((TableElement) element).textFont.put(index,FontUtil.createTypeface(simpleData.getFamilyName()));
                                }
                            }
                        }

                        break;
                    case 6://线条
                        // Line elements get height assigned again after construction, so the
                        // stored height applies whatever the constructor set.
                        element = new LineElement(context, width, height, lb);
                        element.isLock = object.getInt("isLock");
                        element.left = (float) object.getDouble("left") * 1.0f * 8 * lb.scale;
                        ((LineElement) element).lineSpace = (float) object.getDouble("lineSpace");
                        ((LineElement) element).lineType = object.getInt("lineType");
                        element.rate = object.getInt("rate");
                        element.top = (float) object.getDouble("top") * 1.0f * 8 * lb.scale;
                        element.height = height;
                        break;
                    case 7://矩形
                        element = new RectElement(context, width, height, lb);
                        ((RectElement) element).fillRect = object.getInt("fillRect");
                        element.isLock = object.getInt("isLock");
                        element.left = (float) object.getDouble("left") * 1.0f * 8 * lb.scale;
                        ((RectElement) element).lineType = object.getInt("lineType");
                        ((RectElement) element).lineStrokeWidth = (float) object.getDouble("lineWidth");
                        // Rounding, style and edge count are optional. Rectangles saved without
                        // them keep the constructor's values.
                        if (object.has("rectRound")) {
                            ((RectElement) element).rectRound = (float) object.getDouble("rectRound");
                        }
                        if (object.has("lineStyle")) {
                            ((RectElement) element).lineStyle = object.getInt("lineStyle");
                        }
                        if (object.has("numberEdges")) {
                            ((RectElement) element).numberEdges = object.getInt("numberEdges");
                        }
                        element.rate = object.getInt("rate");
                        element.top = (float) object.getDouble("top")  * 1.0f * 8 * lb.scale;
                        break;
                    case 8://Logo
                        String imageUrlString_LOGO = object.getString("tempBitmap");
                        Bitmap bitmap_LOGO = BitmapUtils.base64ToBitmap(imageUrlString_LOGO);

                        // The logo constructor takes only the bitmap and label, so the saved width
                        // and height are assigned afterwards.
                        LogoElement logoElement = new LogoElement(context, bitmap_LOGO, lb);
                        logoElement.height = height;
                        logoElement.imageUrlString = object.getString("imageUrlString");
                        logoElement.isAntiWhite = object.getInt("isAntiWhite") == 1 ? true : false;
                        logoElement.isLock = object.getInt("isLock");
                        logoElement.left = (float) object.getDouble("left") * 1.0f * 8 * lb.scale;
                        logoElement.rate = object.getInt("rate");
                        logoElement.top = (float) object.getDouble("top") * 1.0f * 8 * lb.scale;
                        logoElement.width = width;
                        element = logoElement;
                        break;
                    case 9://时间
                        String _contentTIME = object.getString("_content");
                        // The current time is formatted and passed to the constructor as the time
                        // shown. Height and width are then read again from the JSON with the same
                        // scaling as width and height above.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");//设置日期格式
                        Date d = new Date(System.currentTimeMillis());
                        String timests = df.format(d);
                        element = new TimeElement(context, _contentTIME, width, height, timests, lb);
                        ((TimeElement) element).date_format = object.getInt("date_format");
                        element.datedeviation = object.getString("datedeviation");
                        element.familyName = object.getString("familyName");
                        element.typeface = FontUtil.createTypeface(element.familyName);
                        element.fontBlod = object.getInt("fontBlod");
                        element.fontDelete = object.getInt("fontDelete");
                        element.fontIndex = Threshold2Index(object.getDouble("fontIndex"));
                        element.fontItalic = object.getInt("fontItalic");
                        element.fontUnderline = object.getInt("fontUnderline");
                        element.height = (float) object.getDouble("height") * 1.0f * 8 * lb.scale;
                        element.isLock = object.getInt("isLock");
                        element.left = (float) object.getDouble("left") * 1.0f * 8 * lb.scale;
                        element.rate = object.getInt("rate");
                        ((TimeElement) element).textMode = object.getInt("textMode");
                        ((TimeElement) element).time_format = object.getInt("time_format");
                        element.timedeviation = object.getString("timedeviation");
                        element.top = (float) object.getDouble("top") * 1.0f * 8 * lb.scale;
                        element.width = (float) object.getDouble("width") * 1.0f * 8 * lb.scale;
                        break;
                }
                // An unknown type leaves element null and is skipped without failing the load.
                if (element == null) {
                    // 未知类型的元素跳过
                    continue;
                }
                // Rotation is reduced modulo 360. For example, 450 becomes 90, while a negative
                // value keeps its sign (-90 stays -90).
                element.rate %= 360;//限定旋转角度rate的范围
                // The mirror key exists only for mirrored elements, so its absence leaves isMirror
                // as the constructor set it.
                if(object.has("hasElementMirror")) {//判断是否存在对象
                    element.isMirror = (object.getInt("hasElementMirror") == 1);
                }
                // These run after all fields are assigned, so font size, init and rotation use the
                // loaded values rather than the constructor defaults.
                element.setFontSize();
                element.init();
                element.rate(element.rate);// 前面已经增加限定rate范围
                listElemnTemp.add(element);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return listElemnTemp;
    }

    /**
     * Maps a real font size to an index in Global.fontRealArr. Below the first entry gives 0, and
     * above the last gives the last index. Otherwise the first entry within 0.1 wins: a value 0.05
     * away from entry i returns i. A value that falls between entries with no match returns 0.
     */
    public static int Threshold2Index(double Threshold) {
        int ret = 0;
        boolean exsted = false;
        if (Threshold < Global.fontRealArr[0]) {
            ret = 0;
            exsted = true;
        } else if (Threshold > Global.fontRealArr[Global.fontRealArr.length - 1]) {
            ret = Global.fontRealArr.length - 1;
            exsted = true;
        }
        if (exsted == false) {
            for (int i = 0; i < Global.fontRealArr.length; i++) {
                double rst = Math.abs(Threshold - Global.fontRealArr[i]);
                if (rst < 0.1) {
                    ret = i;
                    exsted = true;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Copies a cached TemplateDetailsDataBeanSave field by field into the bean shape the screens
     * use. templateId is turned into the Long id. The nested additional, RFID, machine and
     * language beans go through the converters below, so each must be non-null.
     */
    public static TemplateDetailsDataBean convertTemplateDetailsDataBeanSave(TemplateDetailsDataBeanSave save) {
        TemplateDetailsDataBean bean = new TemplateDetailsDataBean();
        bean.id = Long.valueOf(save.templateId);
        bean.ddStep = save.ddStep;
        bean.print_history_type = save.print_history_type;
        bean.createTime = save.createTime;
        bean.createUser = save.createUser;
        bean.type = save.type;
        bean.templateIdentification = save.templateIdentification;
        bean.paperType = save.paperType;
        bean.tableName = save.tableName;
        bean.width = save.width;
        bean.height = save.height;
        bean.printDirection = save.printDirection;
        bean.classificationId = save.classificationId;
        bean.content = save.content;
        bean.backgroundImage = save.backgroundImage;
        bean.previewImage = save.previewImage;
        bean.cableLabel = save.cableLabel;
        bean.tailDirection = save.tailDirection;
        bean.tailLength = save.tailLength;
        bean.mirrorLabelType = save.mirrorLabelType;
        bean.proportion = save.proportion;
        bean.printConcentration = save.printConcentration;
        bean.displayImage = save.displayImage;
        bean.printSpeed = save.printSpeed;
        bean.gapLength = save.gapLength;
        bean.offsetX = save.offsetX;
        bean.consumablesId = save.consumablesId;
        bean.offsetY = save.offsetY;
        bean.moveX = save.moveX;
        bean.moveY = save.moveY;
        bean.clientType = save.clientType;
        bean.orderNum = save.orderNum;
        bean.hot = save.hot;
        bean.rfid = save.rfid;
        bean.updateTime = save.updateTime;
        bean.printInterval = save.printInterval;
        bean.additional = Util.convertTemplateDetailsDataBeanAdditionalBeanSave(save.additional);
        bean.templateRfid = Util.convertTemplateDetailsDataBeanRfidBeanSave(save.rfidBean);
        bean.machine = Util.convertTemplateMachineBeanSave(save.listMachine);
        bean.languages = Util.convertTemplateLanguagesBeanSave(save.listLanguages);
        return bean;
    }

    /**
     * language_id becomes id. A null list throws NullPointerException in the for-each loop, and an
     * empty one gives an empty result.
     */
    public static List<TemplateDetailsDataBean.LanguagesBean> convertTemplateLanguagesBeanSave(List<TemplateLanguagesBeanSave> listLanguages) {
        List<TemplateDetailsDataBean.LanguagesBean> list = new ArrayList<>();
        for (TemplateLanguagesBeanSave save : listLanguages) {
            TemplateDetailsDataBean.LanguagesBean bean = new TemplateDetailsDataBean.LanguagesBean();
            bean.id = save.language_id;
            bean.name = save.name;
            list.add(bean);
        }
        return list;
    }

    /**
     * machineId becomes id. As with languages, the list must be non-null.
     */
    public static List<TemplateDetailsDataBean.MachineBean> convertTemplateMachineBeanSave(List<TemplateMachineBeanSave> listMachine) {
        List<TemplateDetailsDataBean.MachineBean> list = new ArrayList<>();
        for (TemplateMachineBeanSave save : listMachine) {
            TemplateDetailsDataBean.MachineBean bean = new TemplateDetailsDataBean.MachineBean();
            bean.id = save.machineId;
            bean.name = save.name;
            list.add(bean);
        }
        return list;
    }

    /**
     * rfidId becomes the bean's id. All the other RFID fields keep their names.
     */
    public static TemplateDetailsDataBean.TemplateRfidBean convertTemplateDetailsDataBeanRfidBeanSave(TemplateDetailsDataBeanTemplateRfidBeanSave rfidBeanSave) {
        TemplateDetailsDataBean.TemplateRfidBean bean = new TemplateDetailsDataBean.TemplateRfidBean();
        bean.rfidDataSourceCellIndex = rfidBeanSave.rfidDataSourceCellIndex;
        bean.rfidDataSourceColIndex = rfidBeanSave.rfidDataSourceColIndex;
        bean.id = rfidBeanSave.rfidId;
        bean.rfidMode = rfidBeanSave.rfidMode;
        bean.rfidDataMode = rfidBeanSave.rfidDataMode;
        bean.rfidDataStep = rfidBeanSave.rfidDataStep;
        bean.rfidContent = rfidBeanSave.rfidContent;
        bean.rfidDataSourceColName = rfidBeanSave.rfidDataSourceColName;
        return bean;
    }

    /**
     * classificationId is copied into the bean's id field. templateId stays in its own field.
     */
    public static TemplateDetailsDataBean.AdditionalBean convertTemplateDetailsDataBeanAdditionalBeanSave(TemplateDetailsDataBeanAdditionalBeanSave additionalBeanSave) {
        TemplateDetailsDataBean.AdditionalBean bean = new TemplateDetailsDataBean.AdditionalBean();
        bean.id = additionalBeanSave.classificationId;
        bean.cutterflag = additionalBeanSave.cutterflag;
        bean.backgroundImageBase64 = additionalBeanSave.backgroundImageBase64;
        bean.previewImageBase64 = additionalBeanSave.previewImageBase64;
        bean.templateId = additionalBeanSave.templateId;
        bean.orderNum = additionalBeanSave.orderNum;
        bean.hot = additionalBeanSave.hot;
        bean.isCreateQrcode = additionalBeanSave.isCreateQrcode;
        bean.excelContent = additionalBeanSave.excelContent;
        bean.excelState = additionalBeanSave.excelState;
        bean.excelName = additionalBeanSave.excelName;
        bean.fixedLength = additionalBeanSave.fixedLength;
        bean.blankArea = additionalBeanSave.blankArea;
        bean.alignment = additionalBeanSave.alignment;
        bean.paperDirection = additionalBeanSave.paperDirection;
        bean.stopFlag = additionalBeanSave.stopFlag;
        bean.delFlag = additionalBeanSave.delFlag;
        bean.tdownloadNum = additionalBeanSave.tdownloadNum;
        bean.machineName = additionalBeanSave.machineName;
        return bean;
    }

    /**
     * Rebuilds a two-level classification tree. logoId becomes id at both levels. Each entry's
     * children list must be non-null.
     */
    public static List<LogoClassificationGet.DataBean> convertLogoClassificationGetDataBean(List<LogoClassificationGetDataBean> listClassification) {
        List<LogoClassificationGet.DataBean> list = new ArrayList<>();
        for (LogoClassificationGetDataBean dataBeanSave : listClassification) {
            LogoClassificationGet.DataBean bean = new LogoClassificationGet.DataBean();
            bean.id = dataBeanSave.logoId;
            bean.parentId = dataBeanSave.parentId;
            bean.name = dataBeanSave.name;
            for (LogoClassificationGetDataBeanChildrenBean childrenBeanSave : dataBeanSave.children) {
                LogoClassificationGet.DataBean.ChildrenBean childrenBean = new LogoClassificationGet.DataBean.ChildrenBean();
                childrenBean.id = childrenBeanSave.logoId;
                childrenBean.parentId = childrenBeanSave.parentId;
                childrenBean.name = childrenBeanSave.name;
                bean.children.add(childrenBean);
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * logoId becomes id. The name and path are copied as they are.
     */
    public static List<LogoGet.DataBeanX.DataBean> convertLogoGetDataBeanXDataBean(List<LogoGetDataBeanXDataBean> listLogos) {
        List<LogoGet.DataBeanX.DataBean> list = new ArrayList<>();
        for (LogoGetDataBeanXDataBean dataBeanXDataBean : listLogos) {
            LogoGet.DataBeanX.DataBean bean = new LogoGet.DataBeanX.DataBean();
            bean.id = dataBeanXDataBean.logoId;
            bean.name = dataBeanXDataBean.name;
            bean.logoPath = dataBeanXDataBean.logoPath;
            list.add(bean);
        }
        return list;
    }

    /**
     * languageId becomes id. The platform keyword fields are copied unchanged.
     */
    public static List<Language.DataBean> convertLanguageDataBeanSave(List<LanguageDataBeanSave> languagesList) {
        List<Language.DataBean> list = new ArrayList<>();
        for (LanguageDataBeanSave saveBean : languagesList) {
            Language.DataBean bean = new Language.DataBean();
            bean.id = saveBean.languageId;
            bean.name = saveBean.name;
            bean.iosKeyWord = saveBean.iosKeyWord;
            bean.androidKeyWord = saveBean.androidKeyWord;
            list.add(bean);
        }
        return list;
    }

    /**
     * Only the package name and URL are carried over for each font.
     */
    public static List<FontfaceGet.DataBean> convertFontfaceGetDataBeanSave(List<FontfaceGetDataBeanSave> fontfaceList) {
        List<FontfaceGet.DataBean> list = new ArrayList<>();
        for (FontfaceGetDataBeanSave saveBean : fontfaceList) {
            FontfaceGet.DataBean bean = new FontfaceGet.DataBean();
            bean.fontPackageName = saveBean.fontPackageName;
            bean.fontPackageUrl = saveBean.fontPackageUrl;
            list.add(bean);
        }
        return list;
    }

    /**
     * Maps a blank-area code to a fixed size: 0 gives 0, 1 gives 4, 2 gives 10. Every other value,
     * including negatives and 3 or more, gives 20. The result is returned as a float.
     */
    public static float getBlankAreaF(int blankArea) {
        int area = 0;
        if (blankArea == 0) {
            area = 0;
        } else if (blankArea == 1) {
            area = 4;
        } else if (blankArea == 2) {
            area = 10;
        } else {
            area = 20;
        }
        return area;
    }


}
