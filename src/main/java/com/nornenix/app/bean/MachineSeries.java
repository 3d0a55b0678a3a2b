/*
 * Describes one machine within a series as a LitePal record, persisted through LitePalSupport with
 * one column per field. It repeats most of the model fields kept by MachineListBean and adds
 * series id, name, image and order, a paper list, colour type, client type, instruction id and
 * creation date. All values are Strings. paperList and instructionsId are public, and paperList
 * has no accessors, so it is read and written directly. Accessors for the m-prefixed fields use a
 * lowercase m after get/set, unlike MachineListBean.
 */
package com.nornenix.app.bean;

import org.litepal.crud.LitePalSupport;

//机型系列 数据库
public class MachineSeries extends LitePalSupport {
    /**
     * Text identifier with no unique constraint, so the table can hold several rows with the same
     * machineId, unlike mUserId in MachineListBean.
     */
    private String machineId;

    private String machineName;

    //000是即热打印机，001是碳带打印机。
    private String series;

    private String tenant;

    /**
     * Upper width bound stored as text; parse it together with minWidth before any range check,
     * since as text "9" is greater than "10".
     */
    private String maxWidth;

    private String minWidth;

    /**
     * The height bounds follow the same text rule as the width pair.
     */
    private String maxHeight;

    private String minHeight;

    /**
     * Concentration range held as two unparsed strings; nothing here keeps the minimum at or below
     * the maximum.
     */
    private String maxConcentration;

    private String minConcentration;

    /**
     * Speed bounds are stored and returned exactly as set, with no parsing or check.
     */
    private String maxSpeed;

    private String minSpeed;

    private String imgUrl;

    /**
     * Visibility code kept as text; compare it as a string so leading zeros are not lost by
     * parsing.
     */
    private String isShow;

    /**
     * Kept exactly as set; no format or length is enforced on the broadcast name.
     */
    private String bluetoothName;

    /**
     * The X and Y values are separate strings with their own accessors; setting one leaves the
     * other as it was.
     */
    private String sideLineX;

    private String sideLineY;

    /**
     * Separate column from mPrintWidth; writing one never changes the other.
     */
    private String printWidth;

    /**
     * printHeadX and printHeadY are stored as text like every other size here, so callers parse
     * before using them as offsets.
     */
    private String printHeadX;

    private String printHeadY;

    //纸张类型  字符串 ☆
    private String paperType;

    //纸张类型  字符串  json [1,2,3]
    public String paperList;

    //默认宽
    private String defaultWidth;

    //默认高
    private String defaultHeight;

    //协议类型
    private String agreementType;

    //列头内宽，单位：mm
    private String mRibbonWidth;

    //打印精度，单位：mm
    private String mPrintAccuracy;

    //打印宽度，单位：mm
    private String mPrintWidth;

    //支持的色带模式 0:以碳带为主，1:以纸张为主
    private String mPrintMode;

    //纸张支持列表（256byte），使用0xFF隔离每个数字。LV支持类型
    //0xff可以取为0x00，用于格式的统一
    private String mSupportPaperSize;

    //主板类型
    private String mType;

    //型号描述
    private String mDescribe;

    //排序
    private String mIndex;

    //切纸方式 0无切刀 1立即切纸 2整版打印完成后切纸（BLE使用）
    private String cutMode;

    //模板打印高度
    private String templateHeight;

    //协议类型
    private String clientType;
    //系列id
    private String seriesId;
    //系列名称
    private String seriesName;
    //排序
    private String orderNum;
    //系列图片
    private String seriesImgUrl;
    /**
     * Public and also wrapped by getInstructionsId/setInstructionsId; direct field access and the
     * accessors reach the same value.
     */
    public String instructionsId;


    public String getInstructionsId() {
        return instructionsId;
    }

    public void setInstructionsId(String instructionsId) {
        this.instructionsId = instructionsId;
    }

    /**
     * seriesId, seriesName and seriesImgUrl are plain columns on the machine row; this class
     * declares no relation to another table.
     */
    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * Sort key held as text; ordering by it directly gives "10" before "2", so parse it to get
     * numeric order.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Text code with no range check; any string set is returned unchanged.
     */
    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getSeriesImgUrl() {
        return seriesImgUrl;
    }

    public void setSeriesImgUrl(String seriesImgUrl) {
        this.seriesImgUrl = seriesImgUrl;
    }

    /**
     * Declared among the methods but persisted like every other private field of the class.
     */
    private String colorType;

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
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

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getSideLineX() {
        return sideLineX;
    }

    public void setSideLineX(String sideLineX) {
        this.sideLineX = sideLineX;
    }

    public String getSideLineY() {
        return sideLineY;
    }

    public void setSideLineY(String sideLineY) {
        this.sideLineY = sideLineY;
    }

    public String getPrintWidth() {
        return printWidth;
    }

    public void setPrintWidth(String printWidth) {
        this.printWidth = printWidth;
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
     * The lowercase m after get/set differs from MachineListBean's getMRibbonWidth, so copying
     * values between the two classes means matching each name by hand.
     */
    public String getmRibbonWidth() {
        return mRibbonWidth;
    }

    public void setmRibbonWidth(String mRibbonWidth) {
        this.mRibbonWidth = mRibbonWidth;
    }

    public String getmPrintAccuracy() {
        return mPrintAccuracy;
    }

    public void setmPrintAccuracy(String mPrintAccuracy) {
        this.mPrintAccuracy = mPrintAccuracy;
    }

    public String getmPrintWidth() {
        return mPrintWidth;
    }

    public void setmPrintWidth(String mPrintWidth) {
        this.mPrintWidth = mPrintWidth;
    }

    public String getmPrintMode() {
        return mPrintMode;
    }

    public void setmPrintMode(String mPrintMode) {
        this.mPrintMode = mPrintMode;
    }

    public String getmSupportPaperSize() {
        return mSupportPaperSize;
    }

    public void setmSupportPaperSize(String mSupportPaperSize) {
        this.mSupportPaperSize = mSupportPaperSize;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmDescribe() {
        return mDescribe;
    }

    public void setmDescribe(String mDescribe) {
        this.mDescribe = mDescribe;
    }

    /**
     * The sort field is named mIndex here while MachineListBean calls it index, so a
     * field-by-field copy has to pair them explicitly.
     */
    public String getmIndex() {
        return mIndex;
    }

    public void setmIndex(String mIndex) {
        this.mIndex = mIndex;
    }

    public String getCutMode() {
        return cutMode;
    }

    public void setCutMode(String cutMode) {
        this.cutMode = cutMode;
    }

    /**
     * Held separately from defaultHeight and maxHeight; setting one leaves the others unchanged.
     */
    public String getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(String templateHeight) {
        this.templateHeight = templateHeight;
    }

    // 创建时间
    private String createDate;

    /**
     * Raw text that nothing here parses, so ordering by this column goes by characters, not by
     * time.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
