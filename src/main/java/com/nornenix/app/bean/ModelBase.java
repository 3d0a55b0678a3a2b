/*
 * Keeps one printer model's values for the rest of the app: the constructor takes all thirty-one
 * in one positional call, turns the machine id from text into an int, and stores the rest as
 * given. The getters return the stored values unchanged. Every field but paperList is final, so a
 * model cannot change once it is built; paperList is public and any holder may reassign it.
 */
package com.nornenix.app.bean;

import com.nornenix.app.uitls.StringUtils;

/**
 * One printer model as the screens and printers use it, built by SqliteHelper.getMachineType from
 * a stored MachineSeries row: sizes and offsets already turned into numbers.
 */
public class ModelBase {
    /**
     * Held as an int although the constructor receives it as text; StringUtils.getS2I does the
     * conversion, once, at construction.
     */
    private final int machineId;
    private final String machineName;
    /**
     * The width and height bounds are stored exactly as passed; nothing here checks that a minimum
     * is below its maximum.
     */
    private final int minWidth;
    private final int maxWidth;
    private final int minHeight;
    private final int maxHeight;
    private final int minConcentration;
    private final int maxConcentration;
    private final int minSpeed;
    private final int maxSpeed;
    private final int seriesId;
    private final String seriesName;
    private final String orderNum;
    private final int clientType;
    private final String imgUrl;
    private final int colorType;
    private final int isShow;
    private final String bluetoothName;
    private final String seriesImgUrl;
    /**
     * The side line and print head positions stay floats, while the sizes around them are ints.
     */
    private final float sideLineX;
    private final float sideLineY;
    private final int printWidth;
    private final float printHeadX;
    private final float printHeadY;
    private final String paperType;
    private final int defaultWidth;
    private final int defaultHeight;
    private final String agreementType;
    private final int cutMode;
    /**
     * Kept as text, unlike the int sizes, so any parsing is left to whoever reads it.
     */
    private final String templateHeight;
    /**
     * The one field open to change: public and not final, so a holder may replace the paper list
     * after construction, and every other holder of the same instance sees the new value.
     */
    public String paperList;

    /**
     * Arguments are matched by position only, and many neighbours share a type, such as minWidth
     * and maxWidth or sideLineX and sideLineY. Two swapped arguments therefore still compile and
     * land in the wrong fields.
     */
    public ModelBase(String machineId, String machineName, int minWidth, int maxWidth, int minHeight, int maxHeight,
                     int minConcentration, int maxConcentration, int minSpeed, int maxSpeed, int seriesId,
                     String seriesName, String orderNum, int clientType, String imgUrl, int colorType, int isShow,
                     String bluetoothName, String seriesImgUrl, float sideLineX, float sideLineY, int printWidth,
                     float printHeadX, float printHeadY, String paperType, int defaultWidth, int defaultHeight,
                     String agreementType, int cutMode, String templateHeight, String paperList) {
        // The only argument converted on the way in; every other one is stored as it arrives.
        this.machineId = StringUtils.getS2I(machineId);
        this.machineName = machineName;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.minConcentration = minConcentration;
        this.maxConcentration = maxConcentration;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.orderNum = orderNum;
        this.clientType = clientType;
        this.imgUrl = imgUrl;
        this.colorType = colorType;
        this.isShow = isShow;
        this.bluetoothName = bluetoothName;
        this.seriesImgUrl = seriesImgUrl;
        this.sideLineX = sideLineX;
        this.sideLineY = sideLineY;
        this.printWidth = printWidth;
        this.printHeadX = printHeadX;
        this.printHeadY = printHeadY;
        this.paperType = paperType;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.agreementType = agreementType;
        this.cutMode = cutMode;
        this.templateHeight = templateHeight;
        this.paperList = paperList;
    }

    public int getMachineId() {
        return machineId;
    }

    public String getMachineName() {
        return machineName;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    /**
     * Returned as stored, with no scaling between units.
     */
    public float getSideLineX() {
        return sideLineX;
    }

    public float getSideLineY() {
        return sideLineY;
    }

    public int getPrintWidth() {
        return printWidth;
    }

    public float getPrintHeadX() {
        return printHeadX;
    }

    public float getPrintHeadY() {
        return printHeadY;
    }

    public String getPaperType() {
        return paperType;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public int getCutMode() {
        return cutMode;
    }
}
