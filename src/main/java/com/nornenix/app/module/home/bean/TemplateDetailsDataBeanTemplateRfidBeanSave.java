/*
 * Holds the RFID write settings of one template as a LitePal model that is also Serializable. The
 * trailing template_* and sign_id fields repeat same-named keys of TemplateDetailsDataBeanSave.
 * Accessors exist only for id and the mode, step, content and data-source fields; rfidId and the
 * template keys are read and written directly.
 */
package com.nornenix.app.module.home.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class TemplateDetailsDataBeanTemplateRfidBeanSave extends LitePalSupport implements Serializable {

    /**
     * Primary key that LitePal fills on save; separate from rfidId, which is an ordinary column.
     */
    public long id;
    public int rfidId;//硬件模式,当模式为自写时，为否，不下发
    public int rfidMode;//模式，自动不为否，自动时。可选，sn,自定义两种
    public int rfidDataMode;//数据模式,当rfidMode为自定义，可选
    public int rfidDataStep;//步进单位,当rfidMode为自定义，可选
    public String rfidContent;//硬件数据内容,当rfidMode为自定义，可选
    public int rfidDataSourceColIndex;//1个字段数据源,当rfidMode为自定义，可选
    public int rfidDataSourceCellIndex;//单元格信息
    public String rfidDataSourceColName;//字段名称
    //数据来源唯一表示
    public String template_classification_id;
    /**
     * These fields and sign_id share names and types with fields of TemplateDetailsDataBeanSave,
     * so a parent's values can be copied across one to one.
     */
    public String template_type;
    public int template_classification_machine_id;
    public String template_classification_language_id;
    public int sign_id;

    public int getRfidDataSourceCellIndex() {
        return rfidDataSourceCellIndex;
    }

    public void setRfidDataSourceCellIndex(int rfidDataSourceCellIndex) {
        this.rfidDataSourceCellIndex = rfidDataSourceCellIndex;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRfidMode() {
        return rfidMode;
    }

    public void setRfidMode(int rfidMode) {
        this.rfidMode = rfidMode;
    }

    public int getRfidDataMode() {
        return rfidDataMode;
    }

    public void setRfidDataMode(int rfidDataMode) {
        this.rfidDataMode = rfidDataMode;
    }

    public int getRfidDataStep() {
        return rfidDataStep;
    }

    public void setRfidDataStep(int rfidDataStep) {
        this.rfidDataStep = rfidDataStep;
    }

    public String getRfidContent() {
        return rfidContent;
    }

    public void setRfidContent(String rfidContent) {
        this.rfidContent = rfidContent;
    }

    public int getRfidDataSourceColIndex() {
        return rfidDataSourceColIndex;
    }

    public void setRfidDataSourceColIndex(int rfidDataSourceColIndex) {
        this.rfidDataSourceColIndex = rfidDataSourceColIndex;
    }

    public String getRfidDataSourceColName() {
        return rfidDataSourceColName;
    }

    public void setRfidDataSourceColName(String rfidDataSourceColName) {
        this.rfidDataSourceColName = rfidDataSourceColName;
    }

    /**
     * Labels the output TemplateRfidBean and lists only id, rfidMode, rfidDataMode, rfidDataStep,
     * rfidContent and the column index and name; rfidId, rfidDataSourceCellIndex, the template
     * keys and sign_id are left out. Every value, numbers included, is wrapped in single quotes,
     * e.g. rfidMode 2 prints as rfidMode='2'.
     */
    @Override
    public String toString() {
        return "TemplateRfidBean{" +
                "id='" + id + '\'' +
                ", rfidMode='" + rfidMode + '\'' +
                ", rfidDataMode='" + rfidDataMode + '\'' +
                ", rfidDataStep='" + rfidDataStep + '\'' +
                ", rfidContent='" + rfidContent + '\'' +
                ", rfidDataSourceColIndex='" + rfidDataSourceColIndex + '\'' +
                ", rfidDataSourceColName='" + rfidDataSourceColName + '\'' +
                '}';
    }
}
