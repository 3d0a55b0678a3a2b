/*
 * Mutable snapshot of printer state handed to PrintCallback.onPrintPallback: public fields with no
 * accessors hold a print type, paper, cover, head, ribbon, connection, RFID, battery and error
 * flags, counters and label data. Every field starts at a fixed default (false, 0 or an empty
 * string, with printType at -1 and electricQuantity at 1), so a reader cannot tell a field that
 * was never set from one set to that value. No method checks or links fields, so a flag and its
 * companion value, such as lableHeightExceed with labelHeight, are set independently.
 */
package com.nornenix.sdk.bean;

public class PrintStatus {
    public boolean isContinue = false;
    public int printType = -1;
    public boolean isPaperWalkingType = false;//走步类型
    public boolean isSuspend = false;//暂停
    public boolean isPaper = false;//true 无纸 false有纸
    public boolean isMovementType = false;//移动类型
    public boolean isPrintHeadType = false;//打印头抬起类型
    public boolean isChargeType = false;//充电类型
    public boolean isBluetoothConnectivityType = false;//蓝牙连接类型
    public boolean isUSBConnectionType = false;//USB 连接类型
    /**
     * Declared as a double and starts at 1, unlike the int counters below; isLowBattery and the
     * two battery flags further down are separate fields and are not derived from it.
     */
    public double electricQuantity = 1;
    public int cacheSize = 0;//缓冲区大小
    public int currentPrintingNumber = 0;//当前打印数量
    public boolean isRFIDOverflow = false;//rfid溢出
    public String rfidContent = "";//rfid内容
    public boolean isToTheAntennaFailure = false;//到天线失败
    public boolean isWriteFailure = false;//写入失败
    public boolean isGetLabelData = false;//是否获取标签数据
    public boolean isNoGapDetected = false;//未检测到间隙
    public boolean isUpperCoverOpen = false;//上盖打开
    public boolean isPrintHeadOverheating = false;//打印头过热
    public boolean isUnrecognizedCarbonTape = false;//无法识别的碳带
    public boolean isOutOfCarbonTape = false;//碳带用完
    public boolean incorrectContentFormat = false;//内容格式不正确
    public boolean isCancelPrinting = false;//是否取消打印
    public boolean isCutterError = false;//刀片错误
    public boolean isStallError = false;//堵纸错误
    public boolean isLowBattery = false;//低电量
    public boolean isTimeout = false;//超时
    public boolean isNotDetected = false;//未检测到
    public boolean isUnknownError = false;//未知错误
    public boolean lableHeightExceed = false;//标签高度超限
    public int labelHeight = 0;//标签高度超限的正确高度
    public boolean isBatteryHighTemperature = false;//电池高温
    public boolean isBatteryLowVoltage = false;//电池低压
    public boolean isPrintError = false;//打印错误
    public String labelType = "";//标签类型
    public String labelUID = "";//标签UID

    @Override
    public String toString() {
        // Lists printType through isCancelPrinting in declaration order, then labelType and
        // labelUID; isContinue and every field from isCutterError to isPrintError are left out, so
        // those states do not appear in logged output. String fields are wrapped in single quotes,
        // e.g. rfidContent='' when empty.
        return "PrintStatus{" +
                "printType=" + printType +
                ", isPaperWalkingType=" + isPaperWalkingType +
                ", isSuspend=" + isSuspend +
                ", isPaper=" + isPaper +
                ", isMovementType=" + isMovementType +
                ", isPrintHeadType=" + isPrintHeadType +
                ", isChargeType=" + isChargeType +
                ", isBluetoothConnectivityType=" + isBluetoothConnectivityType +
                ", isUSBConnectionType=" + isUSBConnectionType +
                ", electricQuantity=" + electricQuantity +
                ", cacheSize=" + cacheSize +
                ", currentPrintingNumber=" + currentPrintingNumber +
                ", isRFIDOverflow=" + isRFIDOverflow +
                ", rfidContent='" + rfidContent + '\'' +
                ", isToTheAntennaFailure=" + isToTheAntennaFailure +
                ", isWriteFailure=" + isWriteFailure +
                ", isGetLabelData=" + isGetLabelData +
                ", isNoGapDetected=" + isNoGapDetected +
                ", isUpperCoverOpen=" + isUpperCoverOpen +
                ", isPrintHeadOverheating=" + isPrintHeadOverheating +
                ", isUnrecognizedCarbonTape=" + isUnrecognizedCarbonTape +
                ", isOutOfCarbonTape=" + isOutOfCarbonTape +
                ", incorrectContentFormat=" + incorrectContentFormat +
                ", isCancelPrinting=" + isCancelPrinting +
                ", labelType='" + labelType + '\'' +
                ", labelUID='" + labelUID + '\'' +
                '}';
    }
}
