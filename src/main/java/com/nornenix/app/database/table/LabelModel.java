/*
 * Holds one label template stored locally through LitePal, which maps this class's fields to a
 * table. It carries the template's size and content, its preview and background images, print
 * settings, RFID data settings, spreadsheet data and layout offsets. The public fields have
 * initial values, so an object made with the no-argument constructor starts from them until
 * callers assign fields directly or through the accessors. The long constructor fills only part of
 * the state and leaves every other field at its initial value. Two accessor pairs share offsetX
 * and two share offsetY, and toString reports only some of the fields.
 */
package com.nornenix.app.database.table;

import com.nornenix.app.api.CacheKey;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 本地数据库模板设计对象。save方法为新增，update方法都更新
 */


public class LabelModel extends LitePalSupport {
    /**
     * Set by the long constructor and by setRfid; it is a separate field from rfidId declared
     * further down, which no constructor assigns, so the two can hold different values.
     */
    public int rfid = 0;

    /**
     * The column annotation asks LitePal for a unique column, so two rows cannot share an id; the
     * long constructor does not set this field.
     */
    @Column(unique = true, defaultValue = "")
    public long id;
    public String lid;

    public String content;

    public String template_name;

    public String backGroundImageUrl;

    /**
     * The background can be kept both as a URL and as inline Base64 text; the long constructor
     * sets only the URL, so this stays null on constructed objects until setBackgroundImageBase64
     * runs.
     */
    public String backgroundImageBase64;

    public float width;

    public float height;

    /**
     * toString prints this whole string, so logged output can be very long when a preview is
     * present.
     */
    public String previewImageBase64;

    public String previewImageUrl;

    /**
     * Kept as text, unlike the int paper_type below; the "0" start value only survives on objects
     * built with the no-argument constructor, because the long constructor overwrites it.
     */
    public String print_direction = "0";

    public int paper_type = 2;

    /**
     * Starts as "1" here and is set to "1" again by the long constructor, which has no parameter
     * for it; only setClient_type or direct assignment gives it another value.
     */
    public String client_type = "1";

    public int adaptation_model = 1;

    public int cableLabel = 0;

    public int tailDirection = 0;

    public double tailLength = 0;

    /**
     * These two start values apply only to objects built with the no-argument constructor; the
     * long constructor replaces both from its arguments.
     */
    public int printDestiny = 6;

    public int printSpeed = 3;

    public int orderNum = 0;  //排序编号

    /**
     * These floats are kept apart from the double offsetX and offsetY below; nothing in this class
     * converts one pair into the other.
     */
    public float moveX = 0;

    public float moveY = 0;

    public int mirrorLabelType = 0;

    /**
     * Set as a group with tExcelContent and tExcelName by the long constructor, and all three are
     * left out of toString.
     */
    public int tExcelState = 0;

    public String tExcelContent;

    public String tExcelName;

    /**
     * The start value is read from a CacheKey constant each time an object is created; neither
     * constructor changes it, so every new object carries that constant until the setter runs.
     */
    public String printSaveOrHishory = CacheKey.PRINT_SAVE_OR_HISTORY;

    public String seriesType = CacheKey.INDUSTRIAL_OR_FAMILY_SERIES_TYPE;

    public String machineId;  //打印机的id

    /**
     * The RFID settings from here through rfidDataSourceCellIndex are not taken by the long
     * constructor and do not appear in toString, so they must be set after construction.
     */
    public int rfidMode = 0;

    public int rfidDataMode = 0;

    public long rfidDataStep = 0;

    public String rfidContent;

    /**
     * Starts at -1, whereas rfidDataSourceCellIndex below has no initializer and starts at 0, like
     * any int field.
     */
    public int rfidDataSourceColIndex = -1;

    public String rfidDataSourceColName;

    public int rfidDataSourceCellIndex;

    public String seriesId;

    public int fixedLength = 0;

    /**
     * Stored as plain text; the class applies no format or parsing to it.
     */
    public String updateTime;

    public int alignment = 0;

    public int blankArea = 0;

    /**
     * printInterval and ddStep have no accessors, so other code reads and writes these public
     * fields directly.
     */
    public String printInterval;

    public int ddStep;

    public int isCreateQrcode = 0;//用于判断是否有绑定二维码

    public String consumableIdentification;

    /**
     * Independent of print_direction; setting one never changes the other.
     */
    public String paperDirection;      //纸张放向（标签）

    public float leftRightBlank;

    public String languages;

    /**
     * scale, machineName and paperList have no accessors and are not set by either constructor, so
     * they stay null or zero until assigned directly.
     */
    public float scale;    //比例

    public String machineName;

    public String paperList;   //纸张列表

    public int cutterflag = 0;

    /**
     * Two accessor pairs, getOffsetX/setOffsetX and getOffset_x/setOffset_x, both read and write
     * this one field; for example, setOffset_x(2.5) makes getOffsetX() return 2.5. offsetY below
     * is shared the same way.
     */
    public double offsetX = 0;  //x坐标偏移量  默认为0

    public double offsetY = 0;  //y坐标偏移量  默认为0

    public String getBackgroundImageBase64() {
        return backgroundImageBase64;
    }

    public void setBackgroundImageBase64(String backgroundImageBase64) {
        this.backgroundImageBase64 = backgroundImageBase64;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getPrintSaveOrHishory() {
        return printSaveOrHishory;
    }

    public void setPrintSaveOrHishory(String printSaveOrHishory) {
        this.printSaveOrHishory = printSaveOrHishory;
    }

    public String getSeriesType() {
        return seriesType;
    }

    public void setSeriesType(String seriesType) {
        this.seriesType = seriesType;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    /**
     * Because another constructor is declared, Java supplies no default one, so this explicit
     * constructor is what allows creation without the long argument list; every field keeps its
     * declared initial value.
     */
    public LabelModel() {
    }

    /**
     * Reads rfidId, not rfid; getRfid and setRfid never touch this value.
     */
    public int getRfidId() {
        return rfidId;
    }

    public void setRfidId(int rfidId) {
        this.rfidId = rfidId;
    }

    public int getRfidDataSourceCellIndex() {
        return rfidDataSourceCellIndex;
    }

    public void setRfidDataSourceCellIndex(int rfidDataSourceCellIndex) {
        this.rfidDataSourceCellIndex = rfidDataSourceCellIndex;
    }

    /**
     * No constructor assigns this field, so it stays 0 until setRfidId runs, whatever the rfid
     * argument given to the long constructor.
     */
    public int rfidId = 0;


    public String getPaperDirection() {
        return paperDirection;
    }

    public void setPaperDirection(String paperDirection) {
        this.paperDirection = paperDirection;
    }


    public float getLeftRightBlank() {
        return leftRightBlank;
    }

    public void setLeftRightBlank(float leftRightBlank) {
        this.leftRightBlank = leftRightBlank;
    }

    public int getIsCreateQrcode() {
        return isCreateQrcode;
    }

    public void setIsCreateQrcode(int isCreateQrcode) {
        this.isCreateQrcode = isCreateQrcode;
    }

    public int getCutterflag() {
        return cutterflag;
    }

    public void setCutterflag(int cutterflag) {
        this.cutterflag = cutterflag;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * The parameters come in their own order rather than field order: template_name comes before
     * content, and cutterflag comes after blankArea. Callers must follow this signature. Fields
     * without a parameter, such as id, rfidId, the RFID settings, moveX/moveY, orderNum and
     * machineId, keep their initial values.
     */
    public LabelModel(int rfid, String lid, String template_name, String content, String backGroundImageUrl,
                      int width, int height, String previewImageBase64, String previewImageUrl,
                      String print_direction, int paper_type, int adaptation_model, int cableLabel, int tailDirection,
                      double tailLength, int printDestiny, int printSpeed, int tExcelState, String tExcelContent, String tExcelName,
                      String seriesId, String updateTime, int fixedLength,
                      int alignment, int blankArea,int cutterflag, double offsetX, double offsetY) {
        this.rfid = rfid;
        this.lid = lid;
        this.template_name = template_name;
        this.content = content;
        this.backGroundImageUrl = backGroundImageUrl;
        // The int arguments widen to float, so a width of 50 is stored as 50.0f; a fractional size
        // needs setWidth or setHeight after construction.
        this.width = width;
        this.height = height;
        this.previewImageBase64 = previewImageBase64;
        this.previewImageUrl = previewImageUrl;
        this.print_direction = print_direction;
        this.paper_type = paper_type;
        this.client_type = "1";
        this.adaptation_model = adaptation_model;
        this.cableLabel = cableLabel;
        this.tailDirection = tailDirection;
        this.tailLength = tailLength;
        this.printDestiny = printDestiny;
        this.printSpeed = printSpeed;

        this.tExcelState = tExcelState;
        this.tExcelContent = tExcelContent;
        this.tExcelName = tExcelName;
        this.seriesId = seriesId;
        this.fixedLength = fixedLength;
        this.updateTime = updateTime;
        this.alignment = alignment;
        this.blankArea = blankArea;
        this.cutterflag = cutterflag;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

    }


    public int getRfid() {
        return rfid;
    }

    public void setRfid(int rfid) {
        this.rfid = rfid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getBackGroundImageUrl() {
        return backGroundImageUrl;
    }

    public void setBackGroundImageUrl(String backGroundImageUrl) {
        this.backGroundImageUrl = backGroundImageUrl;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getPreviewImageBase64() {
        return previewImageBase64;
    }

    public void setPreviewImageBase64(String previewImageBase64) {
        this.previewImageBase64 = previewImageBase64;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public String getPrint_direction() {
        return print_direction;
    }

    public void setPrint_direction(String print_direction) {
        this.print_direction = print_direction;
    }

    public int getPaper_type() {
        return paper_type;
    }

    public void setPaper_type(int paper_type) {
        this.paper_type = paper_type;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public int getAdaptation_model() {
        return adaptation_model;
    }

    public void setAdaptation_model(int adaptation_model) {
        this.adaptation_model = adaptation_model;
    }

    public int getCableLabel() {
        return cableLabel;
    }

    public void setCableLabel(int cableLabel) {
        this.cableLabel = cableLabel;
    }

    public int getTailDirection() {
        return tailDirection;
    }

    public void setTailDirection(int tailDirection) {
        this.tailDirection = tailDirection;
    }

    public double getTailLength() {
        return tailLength;
    }

    public void setTailLength(double tailLength) {
        this.tailLength = tailLength;
    }

    public int getPrintDestiny() {
        return printDestiny;
    }

    public void setPrintDestiny(int printDestiny) {
        this.printDestiny = printDestiny;
    }

    public int getPrintSpeed() {
        return printSpeed;
    }

    public void setPrintSpeed(int printSpeed) {
        this.printSpeed = printSpeed;
    }

    public int gettExcelState() {
        return tExcelState;
    }

    public void settExcelState(int tExcelState) {
        this.tExcelState = tExcelState;
    }

    public String gettExcelContent() {
        return tExcelContent;
    }

    public void settExcelContent(String tExcelContent) {
        this.tExcelContent = tExcelContent;
    }

    public String gettExcelName() {
        return tExcelName;
    }

    public void settExcelName(String tExcelName) {
        this.tExcelName = tExcelName;
    }

    public int getMirrorLabelType() {
        return mirrorLabelType;
    }

    public void setMirrorLabelType(int mirrorLabelType) {
        this.mirrorLabelType = mirrorLabelType;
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

    public long getRfidDataStep() {
        return rfidDataStep;
    }

    public void setRfidDataStep(long rfidDataStep) {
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

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getFixedLength() {
        return fixedLength;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFixedLength(int fixedLength) {
        this.fixedLength = fixedLength;
    }

    public int getBlankArea() {
        return blankArea;
    }

    public void setBlankArea(int blankArea) {
        this.blankArea = blankArea;
    }

    /**
     * A second getter for offsetX that returns the same value as getOffsetX; setOffset_x below
     * likewise writes offsetX.
     */
    public double getOffset_x() {
        return offsetX;
    }

    public void setOffset_x(double offset_x) {
        this.offsetX = offset_x;
    }

    /**
     * A second getter for offsetY that returns the same value as getOffsetY; setOffset_y writes
     * the same field.
     */
    public double getOffset_y() {
        return offsetY;
    }

    public void setOffset_y(double offset_y) {
        this.offsetY = offset_y;
    }

    public String getConsumableIdentification() {
        return consumableIdentification;
    }

    public void setConsumableIdentification(String consumableIdentification) {
        this.consumableIdentification = consumableIdentification;
    }

    @Override
    public String toString() {
        // Joins only part of the state: id, rfid, rfidId, printSpeed, the spreadsheet and RFID
        // fields, moveX/moveY, orderNum and machineId are left out. Null string fields appear as
        // the text null.
        return "LabelModel{" +
                "lid='" + lid + '\'' +
                ", content='" + content + '\'' +
                ", template_name='" + template_name + '\'' +
                ", backGroundImageUrl='" + backGroundImageUrl + '\'' +
                ", width=" + width +
                "', height=" + height +
                "', previewImageBase64='" + previewImageBase64 + '\'' +
                ", previewImageUrl='" + previewImageUrl + '\'' +
                ", print_direction='" + print_direction + '\'' +
                ", paper_type=" + paper_type +
                "', client_type='" + client_type + '\'' +
                ", adaptation_model=" + adaptation_model +
                ", cableLabel=" + cableLabel +
                "', tailDirection=" + tailDirection +
                "', tailLength=" + tailLength +
                "', printDestiny=" + printDestiny +
                "', seriesId=" + seriesId +
                "', fixedLength=" + fixedLength +
                "', updateTime=" + updateTime +
                "', alignment=" + alignment +
                "', blankArea=" + blankArea +
                "', offsetX='" + offsetX +
                "', offsetY='" + offsetY + '\'' +
                '}';
    }
}
