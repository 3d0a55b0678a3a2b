/*
 * Contract for one printer link, declared only as method signatures: connection state and the
 * Bluetooth device to use, queries whose replies come back as raw byte arrays, many model-specific
 * label print calls, element-by-element drawing calls suffixed Cpcl, text and barcode calls
 * suffixed Esc, raw byte sending, firmware upgrade and RFID settings. Most label print calls take
 * the label image plus total, current, density, speed and pageType, and report status through a
 * PrintCallback. Two reply buffers are exposed, each read by its own getReturnData method and
 * emptied by its own clear method.
 */
package com.nornenix.sdk.callback;

import android.graphics.Bitmap;

import com.nornenix.sdk.CustomBluetoothDevice;
import com.nornenix.sdk.utils.PAlign;

public interface PrinterInstanceApi {

    boolean isConnected();

    void setBluetoothDevice(CustomBluetoothDevice bluetoothDevice);

    /**
     * Registers a PrintCallback apart from any print call; it pairs by name with
     * getLabelHeightPT210Esc further down.
     */
    void setOnLabelHeightChangePT210(PrintCallback callback);

    String getQueryVersionEsc();

    float getBatteryVoltage();

    byte[] getRibbonMessageEsc();

    byte[] getPrinterStatusEsc();

    byte[] getPrinterErrorStatusEsc();

    byte[] getPrinterCacheSizeEsc();

    /**
     * This and the next query take an int selecting what to ask for and return the reply as raw
     * bytes.
     */
    byte[] getPrinterTransmissionStatusEsc(int type);

    byte[] queryPrinterInformationEsc(int type);

    void initializePrinterEsc();

    void setPageTypeEsc(int type);

    void printLabelEsc(Bitmap bitmap, int total, int current, int density, int speed, int pageType, PrintCallback callback);

    /**
     * Takes the same total, current and pageType as printLabelEsc, and also sends the paper type
     * mapped from pageType.
     */
    void printLabelEsc2026New(Bitmap bitmap,  int total, int current ,int density, int speed, int pageType, PrintCallback callback);

    /**
     * Same parameters as printLabelEsc above with a name string placed first.
     */
    void printLabelEsc(String name,Bitmap bitmap, int total, int current, int density, int speed, int pageType, PrintCallback callback);

    /**
     * Adds copies between speed and pageType; the two printLabelNewEsc overloads differ only by
     * the leading name.
     */
    void printLabelNewEsc(String name,Bitmap bitmap, int total, int current, int density, int speed, int copies, int pageType,PrintCallback callback);

    void printLabelNewEsc(Bitmap bitmap, int total, int current, int density, int speed, int copies, int pageType, PrintCallback callback);

    void printLabelPT210Esc(Bitmap bitmap,int total, int current, int density, int speed, int pageType, int cutPaper , int blankArea, PrintCallback callback);

    void printLabelPT210EscXin(Bitmap bitmap,int total, int current, int density, int speed, int pageType, int cutPaper, int blankArea, PrintCallback callback);

    void printLabelPT2026Esc(Bitmap bitmap,int total,int current,int density,int speed,int pageType, PrintCallback callback);

    void printLabelPT2026EscNew(Bitmap bitmap,int total,int current,int density,int speed,int copies, int pageType, PrintCallback callback);

    /**
     * This and the next three take copies and k but no PrintCallback, so they report no status
     * through one; the first two also take vendor-print and mirror switches.
     */
    void printLabelT32Esc(Bitmap bitmap, boolean useVendorPrint, boolean useHorizontalMirror, boolean useVerticalMirror, int printerDataparameter, int copies, int k);

    void printLabelT3280Esc(Bitmap bitmap, boolean useVendorPrint, boolean useHorizontalMirror, boolean useVerticalMirror, int printerDataparameter, int copies, int k);

    void printLabelT320ProEsc(Bitmap bitmap, int copies, int k, int density);

    void printLabelT6000ACEsc(Bitmap bitmap, int copies, int k, int speedLevel);

    void printLabelQ1Esc(Bitmap bitmap, int total, int current, int density, int speed, int pageType, int cutPaper, int blankArea, PrintCallback callback);

    /**
     * Page size for the Cpcl calls is passed in millimeters here, while setLabelWidthCpcl takes
     * its width in dots.
     */
    void startCpcl(int widthInMillimeters, int heightInMillimeters, int labelCount);

    void pringCodeCpcl( boolean hri, String type, int width, int ratio, int height, int x, int y,String content);

    void pringQrCpcl( int qrCodeX, int qrCodeY, int model, int widthPerModule, String errorCorrectionLevel, String data);

    void pringBmpCpcl( int x, int y, Bitmap bitmap);

    void rectangularBoxCpcl( int xStart, int yStart, int xEnd, int yEnd, int underscoreThickness);

    void lineSegmentCpcl( int xStart, int yStart, int xEnd, int yEnd, int underscoreThickness);

    void pringTextCpcl( int fontRotation, int fontType, int fontNumber, int x, int y, String data);

    void boldFontStartCpcl(int bold);

    void boldFontEndCpcl();

    void setLabelWidthCpcl(int labelWidthInDots);

    void setCenterAlignmentCpcl(int mode);

    void printLabelOP380Cpcl(Bitmap bitmap, int pageType, int copies);

    void lineFeedEsc(int param);

    void printColorImg2GrayEsc(Bitmap bitmap, PAlign align, int addFeed, boolean isLabel);

    int getLabelHeightPT210Esc();

    void setPrintDesityEsc(int param);

    void setPrintSpeedEsc(int param);

    void printTextEsc(String printContent);

    void printLeftTextEsc(String printContent);

    void printRightTextEsc(String printContent);

    void printCenteredTextEsc(String printContent);

    void printCodeEsc(byte type, int width, int height, int alignment, String content);

    void printImageEsc(Bitmap bitmap, PAlign align, int addFeed, boolean isLabel);

    void setTextSizeEsc(int textWidth);

    void setUnderlineModeEsc(int param);

    void setPrintQulityEsc(int param);

    void printLabelPT80(Bitmap bitmap, int gap, int hight, int count, int x, int y);

    void printLabelPT801Tspl(Bitmap bitmap, int gap, int hight, int count, int x, int y, PrintCallback printCallback);

    /**
     * RFID variants: besides the label image they take a second bitmap named errorBitmap, an RFID
     * type and content string, and a saveTid switch.
     */
    void printLabel68DCEsc(Bitmap bitmap, Bitmap errorBitmap, int total, int current, int rfidType, String rfidContent, int density, int speed, int pageType, boolean saveTid, PrintCallback callback);

    void printLabel60DCEsc(Bitmap bitmap, Bitmap errorBitmap, int total, int current, int rfidType, String rfidContent, int density, int speed, int pageType, boolean saveTid, PrintCallback callback);

    void goToTheNextPageEsc();

    void feedToCutterEsc();

    void drawLineEsc( int x, int lineWidth, int length);

    void printTheLowerFigureEsc(int param);

    void setTheLowerFigureEsc( int sheetHeight, Bitmap bitmap);

    /**
     * Three overloads: a whole array, an array with a send length and a maximum length, and one
     * with a delay that returns bytes instead of an int.
     */
    int sendBytesData(byte[] sendBytes);

    int sendBytesData(byte[] sendBytes, int sendLength, int maxLength);

    byte[] sendBytesData(byte[] sendData, long delayMillis);

    /**
     * Sends the file at path, reporting progress through OnFirmwareUpgrade, and returns an int.
     */
    int sendData(String path, OnFirmwareUpgrade onFirmwareUpgrade);

    void sendPrintWhetherContinueData(String whetherContinue, boolean isContinue, PrintCallback callback);

    void calibrateQ1Esc(PrintCallback callback);

    int setReadWriteFrequency( int frequency, int radioFrequencyPower);

    void calibrateCpcl();

    boolean isSendData();

    void printCpcl();

    /**
     * getReturnData and getReturnData6068 are separate buffers; clear each with clearReturnData or
     * clearReturnData6068 respectively.
     */
    byte[] getReturnData();

    void clearReturnData();

    byte[] getReturnData6068();

    /**
     * stopPrinting has its matching reset in clearStopPrinting below.
     */
    void stopPrinting();
    void clearReturnData6068();
    void clearStopPrinting();
    void enterEsc();
    void closePrinterEsc();
    int enterUpdateMode();
    int getShutdownTime();
    void setShutdownTime(int shutdownTime);
    byte[] getEpcSpaceSize(int area);
    boolean goToTheAntenna();
    boolean isSupportUpgrade();
}
