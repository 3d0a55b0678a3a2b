/*
 * Holds a template's extra settings as a LitePal model, so an instance can be saved as a database
 * row, and it is also Java-serializable. Its fields repeat those of
 * TemplateDetailsDataBean.AdditionalBean, with id as a long instead of a String and no
 * previewImageBase64Url. It adds the template_* fields, classificationId and sign_id. Accessors
 * only read or write the public fields.
 */
package com.nornenix.app.module.home.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Declares no constructor, so Java supplies the public no-arg one; fields without initializers
 * start as null or 0.
 */
public class TemplateDetailsDataBeanAdditionalBeanSave extends LitePalSupport implements Serializable {

    /**
     * A long, unlike AdditionalBean's String id, so copying between the two needs a conversion,
     * and Long.parseLong throws NumberFormatException on non-numeric text.
     */
    public long id;

    public String templateId;

    public String orderNum;

    public String hot;

    public String isCreateQrcode;

    public String excelContent;

    public String excelState;

    public String excelName;

    /**
     * Starts as "0" like AdditionalBean's fixedLength; the other string fields start as null.
     */
    public String fixedLength = "0";

    /**
     * blankArea and alignment are ints, so an unset value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    public int blankArea;

    public int alignment;

    public String paperDirection;

    public String stopFlag;

    public String delFlag;

    public String tdownloadNum;

    public String machineName;
    public String cutterflag;
    /**
     * Base64 image text is kept inline in these string fields, so its full length travels with
     * every copy or serialized form of this object.
     */
    public String backgroundImageBase64;
    public String previewImageBase64;

    public String template_type;
    public String template_classification_id;
    public String template_classification_language_id;
    /**
     * template_classification_machine_id and sign_id are ints while the other template_* keys are
     * strings, so these two default to 0 instead of null.
     */
    public int template_classification_machine_id;
    public String classificationId;
    public int sign_id;

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getCutterflag() {
        return cutterflag;
    }

    public void setCutterflag(String cutterflag) {
        this.cutterflag = cutterflag;
    }

    public String getBackgroundImageBase64() {
        return backgroundImageBase64;
    }

    public void setBackgroundImageBase64(String backgroundImageBase64) {
        this.backgroundImageBase64 = backgroundImageBase64;
    }

    public String getPreviewImageBase64() {
        return previewImageBase64;
    }

    public void setPreviewImageBase64(String previewImageBase64) {
        this.previewImageBase64 = previewImageBase64;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getIsCreateQrcode() {
        return isCreateQrcode;
    }

    public void setIsCreateQrcode(String isCreateQrcode) {
        this.isCreateQrcode = isCreateQrcode;
    }

    public String getExcelContent() {
        return excelContent;
    }

    public void setExcelContent(String excelContent) {
        this.excelContent = excelContent;
    }

    public String getExcelState() {
        return excelState;
    }

    public void setExcelState(String excelState) {
        this.excelState = excelState;
    }

    public String getExcelName() {
        return excelName;
    }

    public void setExcelName(String excelName) {
        this.excelName = excelName;
    }

    public String getFixedLength() {
        return fixedLength;
    }

    public void setFixedLength(String fixedLength) {
        this.fixedLength = fixedLength;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public String getPaperDirection() {
        return paperDirection;
    }

    public void setPaperDirection(String paperDirection) {
        this.paperDirection = paperDirection;
    }

    public String getStopFlag() {
        return stopFlag;
    }

    public void setStopFlag(String stopFlag) {
        this.stopFlag = stopFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getTdownloadNum() {
        return tdownloadNum;
    }

    public void setTdownloadNum(String tdownloadNum) {
        this.tdownloadNum = tdownloadNum;
    }
}
