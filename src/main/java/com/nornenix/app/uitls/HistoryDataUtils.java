/*
 * Reads saved label records (LabelModel) from the LitePal database and deletes them by id. Most
 * queries filter by the print-save-or-history type and by the series id that SharePreUtil holds,
 * and two of them turn each row into a bean for the screens. getListTemplateParticulars hands the
 * conversion to Util.getTempLateParticulars. getListTemplateGetDataBean copies the fields by hand
 * into a TemplateDetailsDataBean with nested RFID and additional beans. Both list builders return
 * an empty list, never null, when the query fails or finds nothing.
 */
package com.nornenix.app.uitls;

import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit.bean.TempLateParticulars;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class HistoryDataUtils {


    public static List<LabelModel> getListSeriesIdLabelModel() {
        // The series id is joined to an empty string because LitePal's where arguments are
        // strings.
        return LitePal.where("seriesId = ?", "" + SharePreUtil.getSeriesId()).find(LabelModel.class);
    }

    public static List<MachineSeries> getListMachineSeries() {
        return SqliteHelper.getSeriesIdListMachineSeries();
    }

    public static List<LabelModel> getListLabelModel(String print_history_type) {
        // Unlike the two list builders below, this query does not filter by series id, so it
        // returns matching rows from every series.
        return LitePal.where("printSaveOrHishory =?", print_history_type).find(LabelModel.class);
    }

    public static int deleteLabeMoelLitePal(long id) {
        // Returns the number of rows LitePal removed, which is 0 when no row has this id.
        return LitePal.delete(LabelModel.class, id);
    }


    /**
     * 获取最后打印标签历史信息--
     */
    public static ArrayList<TempLateParticulars> getListTemplateParticulars(String print_history_type) {

        // The list stays null if the query throws, and the check below then turns that case into
        // an empty result.
        List<LabelModel> labelModelList = null;
        try {
            labelModelList = LitePal.where("printSaveOrHishory = ? and seriesId = ?", print_history_type, "" + SharePreUtil.getSeriesId()).find(LabelModel.class);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        ArrayList<TempLateParticulars> templateParticulars = new ArrayList<TempLateParticulars>();
        if (labelModelList != null && labelModelList.size() > 0) {
            for (int i = 0; i < labelModelList.size(); i++) {
                // Each row is converted on its own, and the result keeps the rows in query order.
                templateParticulars.add(Util.getTempLateParticulars(labelModelList.get(i)));
            }
        }
        return templateParticulars;
    }

    /**
     * 获取最后打印标签历史信息--
     */
    public static ArrayList<TemplateDetailsDataBean> getListTemplateGetDataBean(String print_history_type) {

        // The list is created before the query, so a failed or empty query still returns an empty
        // list.
        ArrayList<TemplateDetailsDataBean> templateDetailsDataBeans = new ArrayList<TemplateDetailsDataBean>();
        List<LabelModel> labelModelList = null;
        try {
            labelModelList = LitePal.where("printSaveOrHishory = ? and seriesId = ?", print_history_type, "" + SharePreUtil.getSeriesId()).find(LabelModel.class);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        if (labelModelList != null && labelModelList.size() > 0) {
            for (int i = 0; i < labelModelList.size(); i++) {
                TemplateDetailsDataBean t = new TemplateDetailsDataBean();
                LabelModel labelModel = labelModelList.get(i);
                t.id = labelModel.getId();
                t.mirrorLabelType = labelModel.mirrorLabelType;
                t.print_history_type = labelModel.printSaveOrHishory;
                t.printDirection = labelModel.print_direction;
                t.ddStep = labelModelList.get(i).ddStep;

                t.content = labelModel.getContent();
                // The paper type is stored in the bean as text, for example 2 becomes "2".
                t.paperType = "" + labelModel.getPaper_type();
                t.tableName = labelModel.getTemplate_name();
                t.previewImage = labelModel.getPreviewImageUrl();

                t.width = labelModel.getWidth();
                t.height = labelModel.getHeight();
                // The creation time shown by the bean comes from the record's update time.
                t.createTime = labelModel.updateTime;
                t.scale = labelModel.scale;
                // Records loaded from the local database always get "0" for hot.
                t.hot = "0";
                t.setConsumableIdentification(labelModel.consumableIdentification);
                t.setLeftRightBlank(labelModel.leftRightBlank);
                t.setBackgroundImage(labelModel.backGroundImageUrl);
                TemplateDetailsDataBean.TemplateRfidBean rfidBean=new TemplateDetailsDataBean.TemplateRfidBean();
                rfidBean.setRfidMode(labelModel.getRfidMode());
                rfidBean.setRfidDataMode(labelModel.getRfidDataMode());
                rfidBean.setRfidContent(labelModel.getRfidContent());
                // The step is cast to int before it goes to the RFID bean, so anything that int
                // cannot hold is dropped.
                int rfidDataStep= (int) labelModel.getRfidDataStep();
                rfidBean.setRfidDataStep(rfidDataStep);
                rfidBean.setRfidDataSourceColName(labelModel.getRfidDataSourceColName());
                rfidBean.setRfidDataSourceColIndex(labelModel.getRfidDataSourceColIndex());
                rfidBean.setId(labelModel.rfidId);
                rfidBean.setRfidDataSourceColName(labelModel.rfidDataSourceColName);
                t.setTemplateRfid(rfidBean);
                TemplateDetailsDataBean.AdditionalBean additional  =new TemplateDetailsDataBean.AdditionalBean();
                // Several numeric or flag fields are turned into strings by joining them to an
                // empty string, because the additional bean stores them as text.
                additional.setExcelState(""+labelModel.gettExcelState());
                additional.setExcelName(labelModel.gettExcelName());
                additional.setExcelContent(labelModel.gettExcelContent());
                additional.setAlignment(labelModel.alignment);
                additional.setBlankArea(labelModel.blankArea);
                additional.setFixedLength(""+labelModel.fixedLength);
                additional.setCutterflag(""+labelModel.cutterflag);
                additional.setPreviewImageBase64(labelModel.getPreviewImageBase64());
                additional.setPreviewImageBase64Url(labelModel.previewImageBase64);
                additional.setOrderNum(""+labelModel.orderNum);
                additional.setIsCreateQrcode(""+labelModel.isCreateQrcode);
                additional.setPaperDirection(labelModel.paperDirection);
                additional.setMachineName(labelModel.machineName);
                additional.setBackgroundImageBase64(labelModel.backgroundImageBase64);
                t. setAdditional(additional);
                // Beans are added in query order, one for each row.
                templateDetailsDataBeans.add(t);

            }
        }
        return templateDetailsDataBeans;
    }

}
