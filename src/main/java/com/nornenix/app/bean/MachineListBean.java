/*
 * Describes one printer model as a LitePal record: extending LitePalSupport lets each instance be
 * saved to and loaded from its own table, with one column per field. It holds identity, the
 * Bluetooth broadcast name, size, concentration and speed ranges, offsets, and paper, cut and
 * protocol settings. Every value except id is a String, numeric ranges and code values included,
 * so callers parse before doing arithmetic and compare codes as text. Values only pass through
 * plain accessors; no method checks or converts them.
 */
package com.nornenix.app.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

// 仪器型号
public class MachineListBean extends LitePalSupport {

    /**
     * LitePal treats an int field named id as the row's primary key and fills it in when the
     * record is saved; a new, unsaved instance holds Java's default 0.
     */
    private int id;

    //蓝牙广播名称
    private String bluetoothName;

    /**
     * Kept as raw text and never parsed here, so sorting or comparing on this column goes by
     * characters, not by time.
     */
    private String createTime;

    private String updateTime;

    /**
     * LitePal puts a unique constraint on this column, so the database rejects a second row with
     * the same mUserId instead of adding it.
     */
    @Column(unique = true, defaultValue = "")
    private String mUserId;

    /**
     * Stored beside mUserId but with no constraint, so several rows may share the same value.
     */
    private String userNaem;

    // 列头内宽
    private String mRibbonWidth;

    // 打印精度，单位：mm
    private String mPrintAccuracy;

    // 打印宽度，单位：mm
    private String mPrintWidth;

    // 支持的色带模式 0:以碳带为主，1:以纸张为主
    private String mPrintMode;

    // 纸张支持列表（256byte），使用0xFF隔离每个数字。LV支持类型
    // 0xff可以取为0x00，用于格式的统一
    private String mSupportPaperSize;

    // 主板类型
    private String mType;

    // 仪器型号
    private String mModel;

    // 描叙
    private String mDescribe;

    // 000打印机，001即热打机
    private String series;

    private String tenant;

    // 排序
    private String index;

    /**
     * Upper bound paired with minWidth; both are strings, so parse them before comparing, since as
     * text "9" sorts above "10".
     */
    private String maxWidth;

    private String minWidth;

    /**
     * The height pair follows the same text rule as the width pair: parse maxHeight and minHeight
     * to numbers before checking that a size falls between them.
     */
    private String maxHeight;

    private String minHeight;

    /**
     * The concentration range is stored as two strings; nothing here checks that the minimum is
     * not above the maximum.
     */
    private String maxConcentration;

    private String minConcentration;

    /**
     * Speed bounds follow the same pattern: stored unparsed and not checked against each other.
     */
    private String maxSpeed;

    private String minSpeed;

    // 机型图片
    private String imgUrl;

    // 是否显示，000是
    private String isShow;

    // X偏移
    private String xSkewing;

    // Y偏移
    private String ySkewing;

    // 可打印的最大宽度
    private String printWidth;

    // 打印头偏移X
    private String printHeadX;

    //  打印头偏移Y
    private String printHeadY;

    // 纸张类型 0：间隙纸(GapLable)；1：冲孔纸（HoleLabel）；2：连续纸(Continuous)
    private String paperType;

    // 默认宽度
    private String defaultWidth;

    // 默认高
    private String defaultHeight;

    // 协议
    private String agreementType;

    // 切纸方式 0无切刀 1立即切纸 2整版打印完成后切纸（BLE使用）
    private String cutMode;

    /**
     * Text like the other sizes and kept apart from defaultHeight; setting one leaves the other
     * unchanged.
     */
    private String templateHeight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the String field typed as Object, so callers must cast to use it as text, while the
     * setter takes a String.
     */
    public Object getMUserId() {
        return mUserId;
    }

    public void setMUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getUserNaem() {
        return userNaem;
    }

    public void setUserNaem(String userNaem) {
        this.userNaem = userNaem;
    }

    public String getMRibbonWidth() {
        return mRibbonWidth;
    }

    public void setMRibbonWidth(String mRibbonWidth) {
        this.mRibbonWidth = mRibbonWidth;
    }

    public String getMPrintAccuracy() {
        return mPrintAccuracy;
    }

    public void setMPrintAccuracy(String mPrintAccuracy) {
        this.mPrintAccuracy = mPrintAccuracy;
    }

    public String getMPrintWidth() {
        return mPrintWidth;
    }

    public void setMPrintWidth(String mPrintWidth) {
        this.mPrintWidth = mPrintWidth;
    }

    public String getMPrintMode() {
        return mPrintMode;
    }

    public void setMPrintMode(String mPrintMode) {
        this.mPrintMode = mPrintMode;
    }

    public String getMSupportPaperSize() {
        return mSupportPaperSize;
    }

    public void setMSupportPaperSize(String mSupportPaperSize) {
        this.mSupportPaperSize = mSupportPaperSize;
    }

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public String getMModel() {
        return mModel;
    }

    public void setMModel(String mModel) {
        this.mModel = mModel;
    }

    public String getMDescribe() {
        return mDescribe;
    }

    public void setMDescribe(String mDescribe) {
        this.mDescribe = mDescribe;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    /**
     * Sort key stored as text: ordering rows by it directly puts "10" before "2", so parse it to
     * get numeric order.
     */
    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    public String getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(String minHeight) {
        this.minHeight = minHeight;
    }

    public String getMaxConcentration() {
        return maxConcentration;
    }

    public void setMaxConcentration(String maxConcentration) {
        this.maxConcentration = maxConcentration;
    }

    public String getMinConcentration() {
        return minConcentration;
    }

    public void setMinConcentration(String minConcentration) {
        this.minConcentration = minConcentration;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The code is kept as a string so the leading zeros of "000" survive; compare it with equals
     * on the exact text, because parsing it to int gives 0.
     */
    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    /**
     * The getter and setter are named XShewing but read and write the field xSkewing; no other
     * member touches that field.
     */
    public String getXShewing() {
        return xSkewing;
    }

    public void setXShewing(String xShewing) {
        this.xSkewing = xShewing;
    }

    /**
     * Same pairing for Y: the YShewing accessors read and write ySkewing.
     */
    public String getYShewing() {
        return ySkewing;
    }

    public void setYShewing(String yShewing) {
        this.ySkewing = yShewing;
    }

    /**
     * printWidth is a separate column from mPrintWidth; writing one never updates the other.
     */
    public String getPrintWidth() {
        return printWidth;
    }

    /**
     * This is the only writer of printWidth, under the name setPringWidth, so code that sets the
     * field must call that exact name.
     */
    public void setPringWidth(String priningWidth) {
        this.printWidth = priningWidth;
    }

    public String getPrintHeadX() {
        return printHeadX;
    }

    public void setPrintHeadX(String printHeadX) {
        this.printHeadX = printHeadX;
    }

    public String getPrintHeadY() {
        return printHeadY;
    }

    public void setPrintHeadY(String printHeadY) {
        this.printHeadY = printHeadY;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(String defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public String getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(String defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    /**
     * Raw code string with no range check; any text set here is returned unchanged.
     */
    public String getCutMode() {
        return cutMode;
    }

    public void setCutMode(String cutMode) {
        this.cutMode = cutMode;
    }

    public String getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(String templateHeight) {
        this.templateHeight = templateHeight;
    }
}
