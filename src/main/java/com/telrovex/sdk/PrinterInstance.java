/*
 * Drives one Bluetooth SPP printer connection behind the PrinterInstanceApi interface. init builds
 * the only instance; the constructor prepares the shared SPP API once and registers an
 * SppCallbacksImp on it, so every scan, connection and incoming-packet event comes back through
 * that inner class. Command methods generally check mPrinter and hand it to a static PrintUtils
 * helper, while raw bytes leave through sendBytesData, which splits them into fixed-size packets
 * with a pause after each. Incoming packets update three shared reply holders (returnData,
 * returnData6068, returnDataT6000) that polling code reads. On connect, matching device-name
 * prefixes trigger version, cache-size and label-height queries, and those results later decide
 * which path printLabelNewEsc takes.
 */
package com.telrovex.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.feasycom.bean.BluetoothDeviceWrapper;
import com.feasycom.controler.FscSppApiImp;
import com.feasycom.controler.FscSppCallbacks;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.callback.PrintCallback;
import com.telrovex.sdk.callback.PrinterInstanceApi;
import com.telrovex.sdk.callback.PutySppCallbacksImp;
import com.telrovex.sdk.utils.Barcode;
import com.telrovex.sdk.utils.PAlign;
import com.telrovex.sdk.utils.Utils;
import com.telrovex.sdk.utils.XLog;

public class PrinterInstance implements PrinterInstanceApi {
    private static final String TAG = "print";
    /**
     * Holds bytes still waiting to form a complete framed reply in analysisPrintDataWithData; it
     * is per instance, and both clear methods and every completed frame reset it to empty.
     */
    byte[] leftData = new byte[0];  // 用来接收盘点6068的返回数据

    private DeviceFoundImp deviceFoundImp;  // 设备发现的回调
    private PutySppCallbacksImp putySppCallbacksImp;  // 基本回调
    /**
     * The single instance created by init; delegating methods pass it to PrintUtils, and
     * SppCallbacksImp casts it back to PrinterInstance to reach the listener fields.
     */
    private static PrinterInstanceApi mPrinter;
    /**
     * Static, so the SPP API is obtained and initialized only once; every scan, connect and send
     * method checks it for null before use.
     */
    private static FscSppApiImp fscSppApi;
    /**
     * Last raw packet seen by packetReceived; each packet replaces the previous one rather than
     * being appended. It is null until the first packet, and getBatteryVoltageEsc sets it to null
     * before waiting.
     */
    private static byte[] returnData;
    /**
     * Last complete frame built by analysisPrintDataWithData; it stays as is until the next
     * complete frame or clearReturnData6068, and is null before the first one.
     */
    private static byte[] returnData6068;
    /**
     * Holds the hex text of the last packet, or two hex texts joined when a reply arrives split as
     * "12" then "34", "12" then "3456", or "1234" then "56"; see packetReceived.
     */
    private static String returnDataT6000 = "";  // 用来接收T6000的返回数据
    /**
     * Cleared on every connect and disconnect; printLabelNewEsc uses it only when it has at least
     * 13 characters.
     */
    private String queryVersion;  // 查询版本号，用来判断是否是新标签打印
    /**
     * Cleared on every connect and disconnect; printLabelNewEsc reads bytes 4 and 5, so it needs
     * at least 6 bytes.
     */
    private byte[] printerCacheSize;  // 打印缓存。用来判断是否是新标签打印
    /**
     * Upper-cased name of the last connected device with a non-empty name; disconnect does not
     * clear it.
     */
    private String deviceName;

    @Override
    public byte[] getReturnData() {
        // Returns the shared array itself, not a copy, so callers see whatever packetReceived
        // stored last; it can be null.
        return returnData;
    }

    @Override
    public void clearReturnData() {
        // Also drops any partly buffered frame bytes, so a frame whose first part arrived before
        // this call can no longer be completed.
        leftData = new byte[0];
        returnData = new byte[0];
    }

    @Override
    public byte[] getReturnData6068() {
        // Can be null if no complete frame has arrived since the class was loaded.
        return returnData6068;
    }

    @Override
    public void clearReturnData6068() {
        // Resets both the pending frame bytes and the last frame, so the next value comes only
        // from packets received after this call.
        leftData = new byte[0];
        returnData6068 = new byte[0];
    }

    // 单例获取
    public static void init(Context context) {
        // Only the first call creates the instance; later calls keep it and ignore their context
        // argument.
        if (mPrinter == null)
            mPrinter = new PrinterInstance(context);
    }

    public static PrinterInstanceApi getInstance() {
        // Returns null until init has been called.
        return mPrinter;
    }


    /**
     * Private so that init is the only way to build the object, which keeps mPrinter the only
     * instance.
     */
    private PrinterInstance(Context context) {
        if (fscSppApi == null) {
            // initialize runs right after the API is first obtained and is not repeated for later
            // constructions.
            fscSppApi = FscSppApiImp.getInstance(context);
            fscSppApi.initialize();
        }
        // Registering the callbacks is what feeds packetReceived; without it returnData and the
        // other reply holders would never change and every polling query would time out or return
        // empty.
        fscSppApi.setCallbacks(new SppCallbacksImp());
    }

    // 解析打印数据
    void analysisPrintDataWithData(byte[] data) {
        // Frames are a three-byte header, a two-byte length (low byte first) and that many payload
        // bytes; each new packet is appended here so a frame can span several packets.
        leftData = PrintUtils.byteMerger(leftData, data);
        // Fewer than 5 bytes cannot hold the header and length yet, so nothing is done and the
        // bytes wait for the next packet.
        if (leftData.length >= 5) {
            // 先判断这个包是不是以 1D 28 4C 开头
            if (leftData[0] != 0x1D || leftData[1] != 0x28 || leftData[2] != 0x4c) {
                // Looks for the header at every start position that still leaves 5 bytes, and cuts
                // off whatever comes before the first match.
                int destPos = -1;
                for (int i = 0; i < leftData.length; i++) {
                    if (i + 5 <= leftData.length) {
                        if (leftData[i] == 0x1D && leftData[i + 1] == 0x28 && leftData[i + 2] == 0x4c) {
                            destPos = i;
                            break;
                        }
                    }
                }

                // With no header found the method returns and keeps the whole buffer, so the next
                // packet is appended after it and searched again.
                if (destPos == -1)
                    return;
                else
                    leftData = PrintUtils.subByte(leftData, destPos, leftData.length - destPos);
            }

            // The 5 counts the three header bytes plus the two length bytes.
            int reallyHeadLength = 5;
            // Low byte first: length bytes 0x05 0x00 give 5 and a total of 10; bytes 0x00 0x01
            // give 256 and a total of 261.
            int realtimeDataLength = (leftData[3] & 0xFF) + ((leftData[4] & 0xFF) << 8);
            int reallyAllLength = realtimeDataLength + reallyHeadLength;
            // If the frame is not complete yet, the buffer is kept so later packets can finish it.
            if (reallyAllLength <= leftData.length) {
                // Takes exactly one frame; with 12 buffered bytes and a total of 10, the last 2
                // bytes are dropped when the buffer is reset below.
                byte[] allDataBys = PrintUtils.subByte(leftData, 0, reallyAllLength);

                returnData6068 = allDataBys;

                leftData = new byte[0];
            }

        }
    }

    @Override
    public void stopPrinting() {
        // Sets a static flag in PrintUtils; this class only sets it, and clearStopPrinting sets it
        // back.
        PrintUtils.isStopWriteData = true;
    }

    @Override
    public void clearStopPrinting() {
        // Besides the stop flag, clears the last RFID data text and isPrintLabelNew, so the next
        // multi-copy print whose mode is not 1 goes through printLabelEsc.
        PrintUtils.isStopWriteData = false;
        PrintUtils.lastWriteRfidData = "";
        isPrintLabelNew = false;
    }

    // 设置搜索设备结果的回调。后续搜到设备后使用这个回调返回数据
    @Override
    public void setDeviceFoundImp(DeviceFoundImp impl) {
        // sppDeviceFound and sppConnected both report to this listener; it may stay null.
        deviceFoundImp = impl;
    }

    // 设置基本回调
    @Override
    public void setPutySppCallbacksImp(PutySppCallbacksImp impl) {
        // The general listener; every SppCallbacksImp event is forwarded to it when it is set.
        putySppCallbacksImp = impl;
    }

    /**
     * True only after printLabelNewEsc chose the new print path; printLabelEsc, clearStopPrinting,
     * connect and disconnect set it back to false.
     */
    boolean isPrintLabelNew = false;

    // 本地的蓝牙是否开启
    @Override
    public boolean isBtEnabled() {
        // Reports false while the SPP API is absent instead of asking the adapter.
        if (fscSppApi == null) {
            XLog.e("printer", "close failed! fscSppApi is null");
            return false;
        } else {
            return fscSppApi.isBtEnabled();
        }
    }

    /**
     * 开始搜索设备
     *
     * @param time 时间
     */
    @Override
    public void startScan(int time) {
        // time is passed through unchanged; found devices are reported through sppDeviceFound.
        if (fscSppApi == null) {
            XLog.e("printer", "close failed! fscSppApi is null");
        } else {
            fscSppApi.startScan(time);
        }
    }

    // 停止搜索设备
    @Override
    public void stopScan() {
        if (fscSppApi == null) {
            XLog.e("printer", "close failed! fscSppApi is null");
        } else {
            fscSppApi.stopScan();
        }
    }

    // 根据设备mac地址连接设备
    @Override
    public boolean connect(String mac) {

        // Returns the API's own result for the MAC; the connected and disconnected events come
        // back through SppCallbacksImp.
        if (fscSppApi == null) {
            XLog.e("printer", "close failed! fscSppApi is null");
            return false;
        } else {
            return fscSppApi.connect(mac);
        }
    }

    //关闭连接
    @Override
    public void closeConnection() {
        // sppDisconnected then clears the version, cache-size and label-height state.
        if (fscSppApi == null) {
            XLog.e("printer", "close failed! fscSppApi is null");
        } else {
            fscSppApi.disconnect();
        }
    }

    // -----------------------------cpcl指令开始---------------------------------

    /**
     * 开始发送cpcl指令
     *
     * @param width    纸张宽度
     * @param height   纸张高度
     * @param feedSize 出纸高度
     */
    @Override
    public void startCpcl(int width, int height, int feedSize) {
        // Like every CPCL method below, it logs and sends nothing when the instance is missing,
        // and otherwise passes the singleton to the matching PrintUtils helper.
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            PrintUtils.startCpcl(width, height, feedSize, mPrinter);
        }
    }

    //3. 设置标签宽度
    @Override
    public void setLabelWidthCpcl(int labelWidth) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // labelWidth is forwarded without a range check here.
            PrintUtils.setLabelWidthCpcl(labelWidth, mPrinter);
        }
    }

  /*4.打印单行文字
    @Param rotation 旋转角度
    @Param font 字体
    @Param size 字体大小
    @Param x 起始坐标x
    @Param y 起始坐标y
    @Param text 打印内容
  */

    @Override
    public void pringTextCpcl(int rotation, int font, int size, int x, int y, String text) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // All six values are forwarded unchanged; PrintUtils decides how the text is encoded.
            PrintUtils.printTextCpcl(rotation, font, size, x, y, text, mPrinter);
        }
    }

    /*
   5.开始加粗文字
   @param value 字体加粗范围 1/2/3
    */
    @Override
    public void boldFontStartCpcl(int value) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // The 1/2/3 range in the comment above is not checked here; the value is forwarded as
            // given.
            PrintUtils.boldFontStartCpcl(value, mPrinter);
        }
    }

    /*
    6.结束加粗文字
    */
    @Override
    public void boldFontEndCpcl() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            PrintUtils.boldFontEndCpcl(mPrinter);
        }
    }

    /**
     * 7.绘制条码
     *
     * @param trench         The coordinates of the original width
     * @param codeType       UPCA CODE39 UPCE JAN13 JAN8 CODE93 CODABAR CODE128 ITF
     * @param narrowestWidth The narrowest barcode bar width
     * @param ratio          Ratio of wide bar to narrow bar
     * @param height         Barcode items
     * @param x              Barcode start coordinate x
     * @param y              Barcode start coordinate y
     * @param content        Barcode content
     */
    @Override
    public void pringCodeCpcl(boolean trench, String codeType, int narrowestWidth, int ratio, int height, int x, int y, String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // All barcode settings are forwarded without checks.
            PrintUtils.pringCodeCpcl(trench, codeType, narrowestWidth, ratio, height, x, y, content, mPrinter);
        }

    }

    /**
     * 8.打印二维码
     *
     * @param cellWidth 二维码宽（1-8）默认：6
     * @param error     纠错等级（L：7%，M：15%，Q：25%，H：30%）
     * @param x         起始坐标x
     * @param y         起始坐标y
     * @param code      编码类型 （M2：未来信息 模型2，M1：未来信息 模型1）
     * @param content   编码内容
     */
    @Override
    public void pringQrCpcl(int cellWidth, int error, int x, int y, String code, String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // cellWidth, error and code are forwarded without checks against the listed ranges.
            PrintUtils.pringQrCpcl(cellWidth, error, x, y, code, content, mPrinter);
        }
    }

    /**
     * 9. 2.2绘制矩形框
     *
     * @param x1         起始坐标x1
     * @param y1         起始坐标y1
     * @param x2         结束坐标x2
     * @param y2         结束坐标y2
     * @param lineBWidth 线宽
     */
    @Override
    public void rectangularBoxCpcl(int x1, int y1, int x2, int y2, int lineBWidth) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Coordinates and line width are forwarded as given.
            PrintUtils.rectangularBoxCpcl(x1, y1, x2, y2, lineBWidth, mPrinter);
        }
    }

    /**
     * 10. 2.3绘制线段
     *
     * @param x1         起始坐标x1
     * @param y1         起始坐标y1
     * @param x2         结束坐标x2
     * @param y2         结束坐标y2
     * @param lineBWidth 线宽
     */
    @Override
    public void lineSegmentCpcl(int x1, int y1, int x2, int y2, int lineBWidth) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Same forwarding as the box command, with the same unchecked values.
            PrintUtils.lineSegmentCpcl(x1, y1, x2, y2, lineBWidth, mPrinter);
        }
    }

    /**
     * 11. 2.4打印图片
     *
     * @param x      起始坐标x
     * @param y      起始坐标y
     * @param bitmap 所要打印的图片
     */
    @Override
    public void pringBmpCpcl(int x, int y, Bitmap bitmap) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // The bitmap reference goes straight to PrintUtils with the given origin.
            PrintUtils.printBmpCpcl(x, y, bitmap, mPrinter);
        }
    }

    /**
     * 12. 3.2设置居中
     *
     * @param labelWidth 标签宽度
     */
    @Override
    public void setCenterAlignmentCpcl(int labelWidth) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Only the label width is needed here; the helper works out the centering.
            PrintUtils.setCenterAlignmentCpcl(labelWidth, mPrinter);
        }
    }

    /**
     * 13. 4.1 数据打印
     */
    @Override
    public void printCpcl() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Hands over to PrintUtils; whatever layout commands were queued before are printed
            // from there.
            PrintUtils.printCpcl(mPrinter);
        }
    }

    /**
     * 14. 校准
     */
    @Override
    public void calibrateCpcl() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // No arguments apart from the instance.
            PrintUtils.calibrateCpcl(mPrinter);
        }
    }

    /**
     * 15. OP380专用cpcl打印图片指令
     *
     * @param bitmap      图片bitmap
     * @param labelWidth  标签宽度
     * @param labelHeight 标签高度
     */
    @Override
    public void printLabelOP380Cpcl(Bitmap bitmap, int labelWidth, int labelHeight) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // The image is always placed at origin 0,0; only the label size comes from the caller.
            PrintUtils.printBmpOP380Cpcl(0, 0, labelWidth, labelHeight, bitmap, mPrinter);
        }
    }

    // -----------------------------cpcl指令结束---------------------------------

    // -----------------------------ESC指令开始---------------------------------

    /*
    1。初始化打印机
    */
    @Override
    public void initializePrinterEsc() {
        // Sent directly through sendBytesData with no instance check; at 2 bytes it is shorter
        // than one 512-byte packet, so it goes out in a single send followed by the 60 ms pause.
        sendBytesData(new byte[]{0x1B, 0x40});
    }

    /*
     * 2.打印回车
     */
    @Override
    public void enterEsc() {
        // Same direct path as the initialize command: one byte, one send, one pause.
        sendBytesData(new byte[]{0x0D});
    }

    /*
    3.换到下一张标签
    */
    @Override
    public void goToTheNextPageEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Delegates with the singleton; no extra arguments.
            PrintUtils.goToTheNextPageEsc(mPrinter);
        }
    }

    /**
     * 4. 打印居中文字
     *
     * @param content 待打印的文字
     */
    @Override
    public void printCenteredTextEsc(String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // content is forwarded unchanged.
            PrintUtils.printCenteredTextEsc(content, mPrinter);
        }
    }

    /**
     * 5. 打印左对齐文字
     *
     * @param content 待打印的文字
     */
    @Override
    public void printLeftTextEsc(String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // content is forwarded unchanged.
            PrintUtils.printLeftTextEsc(content, mPrinter);
        }
    }

    /**
     * 6. 打印右对齐文字
     *
     * @param content 待打印的文字
     */
    @Override
    public void printRightTextEsc(String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // content is forwarded unchanged.
            PrintUtils.printRightTextEsc(content, mPrinter);
        }
    }

    /**
     * 7. 打印文字
     *
     * @param content 待打印的文字
     */
    @Override
    public void printTextEsc(String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // content is forwarded unchanged.
            PrintUtils.printTextEsc(content, mPrinter);
        }
    }


    /**
     * 8. 设置文本内容字体大小
     *
     * @param index 0~7 放大0~7倍
     */
    @Override
    public void setTextSizeEsc(int index) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // index is not range-checked here, unlike density or speed below.
            PrintUtils.setTextSizeEsc(index, mPrinter);
        }
    }

    /**
     * 9. 查询打印机状态
     *
     * @return 状态码   [0] '0' 正常，  '1' - 暂停状态     正常/暂停
     * <p>
     * [1] '0' - 顶盖关闭， '1' - 顶盖打开   顶盖打开
     * <p>
     * [2] '0' - 无纸,      '1' - 有纸        缺纸
     * <p>
     * [5] '0' - 没使用碳带 '1' - 使用碳带    使用碳带
     * <p>
     * [6] 1 - 出错，         0 - 没出错....   其它错误
     */
    @Override
    public byte[] getPrinterStatusEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            // An empty array is returned when the instance is missing, so callers must check the
            // length before reading indexes 0 to 6.
            return new byte[0];
        } else {
            return PrintUtils.getPrinterStatusEsc(mPrinter);
        }
    }

    /**
     * 10. 查询打印机错误状态 0x55
     *
     * @return 状态码   [7]   10 打印机内部错误
     * [6]   10 打印头错误
     * [5]   10 碳带错误
     * [4]   10 机芯错误
     * [3]   10 切刀错误或切刀没有打开
     * [2]   10 碳带还没有用过
     * [1]  10 顶盖打开
     * [0]   10 没纸
     */
    @Override
    public byte[] getPrinterErrorStatusEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            // Empty array when the instance is missing; check the length before reading any bit.
            return new byte[0];
        } else {
            return PrintUtils.getPrinterErrorStatusEsc(mPrinter);
        }
    }

    /**
     * 11. 碳带数量查询 0x53
     */
    @Override
    public byte[] getRibbonMessageEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            // Empty array when the instance is missing.
            return new byte[0];
        } else {
            return PrintUtils.getRibbonMessageEsc(mPrinter);
        }
    }

    /**
     * 12. 打印机内部数据缓存情况 0x4b
     *
     * @return 返回打印缓存的数据
     */
    @Override
    public byte[] getPrinterCacheSizeEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            // sppConnected stores this result in printerCacheSize, and printLabelNewEsc reads
            // bytes 4 and 5 of it, high byte first.
            return new byte[0];
        } else {
            return PrintUtils.getPrinterCacheSizeEsc(mPrinter);
        }
    }

    /**
     * Public field; only writes made through setLabelHeightP210 notify the listener, while a
     * direct assignment does not.
     */
    public int labelHeightP210;
    /**
     * Receives a PrintStatus whose labelHeight field carries each new height.
     */
    private PrintCallback onLabelHeightChangePT210;

    @Override
    public void setOnLabelHeightChangePT210(PrintCallback onLabelHeightChangePT210) {
        // Replacing the listener drops the earlier one; null turns notifications off.
        this.onLabelHeightChangePT210 = onLabelHeightChangePT210;
    }


    /**
     * 13. 获取蓝牙连接的P210的标签实际高度，最多查询3次
     *
     * @return 标签高度
     */
    @Override
    public int getLabelHeightPT210Esc() {
        // Returns 0 without querying when the instance is missing; the listener is not notified in
        // that case.
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return 0;
        } else {
            // Up to three attempts, stopping at the first positive height: replies of 0, 0, 240
            // end with 240 after the third try, and three zeros store 0.
            int height = 0;
            for (int i = 0; i < 3; i++) {
                height = PrintUtils.getLabelHeightPT210Esc(mPrinter);
                if (height > 0)
                    break;
            }
            // The listener is told the result even when it is 0 or the same as before.
            setLabelHeightP210(height);
            return labelHeightP210;
        }
    }

    /**
     * Returns the last stored height, 0 before any query and after a disconnect.
     */
    public int getLabelHeightP210() {
        return labelHeightP210;
    }

    // 设置标签的高度
    public void setLabelHeightP210(int labelHeightP210) {
        // Stores the height and, when a listener is set, sends it a fresh PrintStatus;
        // sppDisconnected calls this with 0.
        this.labelHeightP210 = labelHeightP210;
        if (onLabelHeightChangePT210 != null) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.labelHeight = labelHeightP210;
            onLabelHeightChangePT210.onPrintPallback(printStatus);
        }
    }

    /**
     * 14. 查询当前打印机传输状态 0x65
     *
     * @param n 1-4  查看读写状态
     */
    @Override
    public byte[] getPrinterTransmissionStatusEsc(int n) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return new byte[0];
        } else {
            // n is forwarded unchecked even though only 1 to 4 are listed.
            return PrintUtils.getPrinterTransmissionStatusEsc(n, mPrinter);
        }
    }

    /**
     * 15. 查看打印机信息指令
     *
     * @param n 查询的信息类型
     */
    @Override
    public byte[] queryPrinterInformationEsc(int n) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return new byte[0];
        } else {
            // n is forwarded unchanged; an empty array comes back when the instance is missing.
            return PrintUtils.queryPrinterInformationEsc(n, mPrinter);
        }
    }

    /**
     * 16. 打印条形码
     *
     * @param number                   打印条形码类型 用1 Byte演示 8种：
     *                                 UPC-A:0...........UPC-A:64
     *                                 UPC-E: 1..........UPC-E: 65
     *                                 JAN13: 2.........EAN13: 66
     *                                 JAN8: 3..........EAN8:  67
     *                                 CODE39:4.........CODE39:69
     *                                 ITF:5............ITF:70
     *                                 CODEBAR:6
     *                                 CODE93:72
     *                                 CODE128:73
     * @param Narrowest_module_width_W 最窄模块宽度 用1 Byte 演示范围1-6
     * @param Enlarge_reduce_factor_H  放大缩小系数 用1 Byte演示范围48-255
     * @param Fontsize                 HRI打印字体大小 用1 Byte演示范围0-5
     * @param content                  条形码打印内容
     */
    @Override
    public void printCodeEsc(byte number, int Narrowest_module_width_W, int Enlarge_reduce_factor_H, int Fontsize, String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // The five barcode values are packed into one Barcode object before delegation; none
            // are range-checked here.
            PrintUtils.printCodeEsc(new Barcode(number, Narrowest_module_width_W, Enlarge_reduce_factor_H, Fontsize, content), mPrinter);
        }
    }

    /**
     * 17. 打印图片
     *
     * @param bitmap        图片bitmap
     * @param pAlign        打印对齐方式
     * @param printWidth    纸张宽度(单位mm)
     * @param is_autoLinefeed 是否自动换行
     */
    @Override
    public void printImageEsc(Bitmap bitmap, PAlign pAlign, int printWidth, boolean is_autoLinefeed) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // All four settings are forwarded unchanged.
            PrintUtils.printBmpEsc(bitmap, pAlign, printWidth, is_autoLinefeed, mPrinter);
        }
    }

    /**
     * 17.1 使用更加友好的灰度处理算法打印彩色图片
     *
     * @param bitmap        图片bitmap
     * @param pAlign        打印对齐方式
     * @param printWidth    纸张宽度(单位mm)
     * @param is_autoLinefeed 是否自动换行
     */
    @Override
    public void printColorImg2GrayEsc(Bitmap bitmap, PAlign pAlign, int printWidth, boolean is_autoLinefeed) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Same arguments as printImageEsc; only the PrintUtils helper differs.
            PrintUtils.printColorImg2GrayEsc(bitmap, pAlign, printWidth, is_autoLinefeed, mPrinter);
        }
    }

    /**
     * 18. 设置打印密度
     *
     * @param density 0~14
     */
    @Override
    public void setPrintDesityEsc(int density) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Values outside 0 to 14 are dropped without a log or return code: 15 sends nothing.
            if (density < 0 || density > 14) {
                return;
            }
            PrintUtils.setPrintDesityEsc(density, mPrinter);
        }
    }

    /**
     * 19. 设置打印速度
     *
     * @param speed 打印速度 0~4
     */
    @Override
    public void setPrintSpeedEsc(int speed) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Values outside 0 to 4 are dropped silently, like density.
            if (speed < 0 || speed > 4) {
                return;
            }
            PrintUtils.setPrintSpeedEsc(speed, mPrinter);
        }
    }

    /**
     * 20. 设置打印页模式
     *
     * @param label 0 连续纸; 1 间隙纸; 2 黑标纸; 3 间隙黑标纸; 4 卡纸
     */
    @Override
    public void setPageTypeEsc(int label) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Only the five listed paper types 0 to 4 are sent; anything else is ignored.
            if (label > 4 || label < 0) {
                return;
            }
            PrintUtils.setPageTypeEsc(label, mPrinter);
        }
    }

    /**
     * 21. 设置打印质量
     *
     * @param j  0 :高速模式; 1 :高品质模式; 2 :极品质模式
     */
    @Override
    public void setPrintQulityEsc(int j) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Only 0, 1 and 2 are sent; other values are ignored without a log.
            if (j > 2 || j < 0) {
                return;
            }
            PrintUtils.setPrintQulityEsc(j, mPrinter);
        }
    }

    /**
     * 22. 送标签到打印头
     */
    @Override
    public void feedToCutterEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // No arguments apart from the instance.
            PrintUtils.feedToCutterEsc(mPrinter);
        }
    }


    /**
     * 23. 执行 N 条换行指令
     *
     * @param lineNum 换行行数
     */
    @Override
    public void lineFeedEsc(int lineNum) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // The PrintUtils helper takes the instance first and the line count second.
            PrintUtils.lineFeedEsc(mPrinter, lineNum);
        }
    }

    /**
     * 24. 绘制竖线指令
     *
     * @param x1       直线起点坐标 X1
     * @param y1       直线起点坐标 Y1
     * @param Y2_Y1    线的长度
     */
    @Override
    public void drawLineEsc(int x1, int y1, int Y2_Y1) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Any negative coordinate or length cancels the line silently; zero is still sent.
            if (x1 < 0 || y1 < 0 || Y2_Y1 < 0) {
                return;
            } else {
                PrintUtils.drawVerticalLineEsc(x1, y1, Y2_Y1, mPrinter);
            }
        }
    }

    // 字母 A~J 转为数字 0~9，其它原样返回
    private String corresponding(String number) {
        // Only the single upper-case letters A to J change; lower case, longer strings and digits
        // return unchanged, and a null argument throws NullPointerException from the string
        // switch.
        switch (number) {
            case "A": {
                number = "0";
            } break;
            case "B": {
                number = "1";
            } break;
            case "C": {
                number = "2";
            } break;
            case "D": {
                number = "3";
            } break;
            case "E": {
                number = "4";
            } break;
            case "F": {
                number = "5";
            } break;
            case "G": {
                number = "6";
            } break;
            case "H": {
                number = "7";
            } break;
            case "I": {
                number = "8";
            } break;
            case "J": {
                number = "9";
            } break;
        }

        return number;
    }

    /**
     * 25. 查看软件版本的指令
     */
    @Override
    public String getQueryVersionEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return "";
        } else {
            // An empty string means the instance was missing; sppConnected retries once when it
            // gets an empty result.
            return PrintUtils.getQueryVersionEsc(mPrinter);
        }
    }

    // 蓝牙连接的电池电量的指令，如果有就返回否则就返回两个 0
    @Override
    public byte[] getBatteryVoltageEsc() {
        // Clearing returnData first makes the wait below accept only a packet that arrives after
        // this request.
        returnData = null;
        // Sent through the instance's own sendBytesData, so it goes out as one short packet
        // followed by the default pause.
        mPrinter.sendBytesData(new byte[]{0x1D,0x28,0x48,0x02,0x00,0x32,0x30});
        long startTime = System.currentTimeMillis();
        // Busy-waits for up to about 1000 ms; any packet that arrives in that time ends the wait,
        // whether or not it is the reply to this command.
        while ((System.currentTimeMillis() - startTime) <= 1000) { // 最长等待一秒钟
            if (returnData != null && returnData.length > 0) {
                break;
            }
        }
        // No reply or a reply shorter than 2 bytes gives a two-byte array of zeros.
        if (returnData == null || returnData.length < 2) {
            return new byte[2];
        }

        // Only the first two bytes of the packet are returned; any further bytes are ignored.
        byte a = returnData[0];
        byte b = returnData[1];

        return new byte[]{a, b};
    }

    /**
     * 27. 关闭开启打印机
     */
    @Override
    public void closePrinterEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Delegates with the singleton; no extra arguments.
            PrintUtils.closePrinterEsc(mPrinter);
        }
    }

    /**
     * 28. 设置下划线模式
     *
     * @param underlineMode 下划线模式 0~2
     */
    @Override
    public void setUnderlineModeEsc(int underlineMode) {
        // Unlike most methods, there is no instance check before the call.
        PrintUtils.setUnderlineModeEsc(underlineMode, mPrinter);
    }

    /**
     * 29. 下载图形打印，先存储图形（之前有，在继续存储会覆盖）
     *
     * @param n     图形号
     * @param image 图形bitmap
     */
    @Override
    public void setTheLowerFigureEsc(int n, Bitmap image) {
        // No instance check; n and the bitmap go straight to PrintUtils.
        PrintUtils.setTheLowerFigureEsc(n, image, mPrinter);
    }

    /**
     * 30. 打印下载的图形
     *
     * @param n 图形号
     */
    @Override
    public void printTheLowerFigureEsc(int n) {
        // No instance check; n is forwarded unchanged.
        PrintUtils.printTheLowerFigureEsc(n, mPrinter);
    }

    /**
     * 32. 用标签式指令打印标签 PT80
     *
     * @param bitmap      图片bitmap
     * @param labelNumber 标签编号
     * @param labelW      标签宽度 mm
     * @param labelH      标签高度 mm
     * @param nDirection  方向 0——10
     * @param labelload   是否需要装载纸
     */
    @Override
    public void printLabelPT80(Bitmap bitmap, int labelNumber, int labelW, int labelH, int nDirection, int labelload) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // All label settings are forwarded unchanged.
            PrintUtils.printLabelPT80(bitmap, labelNumber, labelW, labelH, nDirection, labelload, mPrinter);
        }
    }

    /**
     * 33. 打印60DC标签
     *
     * @param bitmap        图片bitmap
     * @param bitmapFlag    需要打印的layout样式，用于判断是横向还是竖向
     * @param is_shut_down  关机
     * @param printCallback 打印的回调
     */
    @Override
    public void printLabel60DCEsc(Bitmap bitmap, Bitmap bitmapFlag, int labelHeight, int concentration, int speed, String labelNumber, int copies, int pageType, int cutType, boolean is_shut_down, PrintCallback printCallback) {
        // With no instance, the callback gets a PrintStatus whose printType is -1 instead of a log
        // entry, so printCallback must not be null here.
        if (mPrinter == null) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = -1;
            printCallback.onPrintPallback(printStatus);
        } else {
            // The PrintUtils call takes is_shut_down ahead of cutType, in a different order from
            // this method's own parameters.
            PrintUtils.printLabel60DCEsc(bitmap, bitmapFlag, labelHeight, concentration, speed, labelNumber, copies, pageType, is_shut_down, cutType, mPrinter, printCallback);
        }
    }

    /**
     * Same failure report as the method above: printType -1 goes to the callback when the instance
     * is missing.
     */
    @Override
    public void printLabel68DCEsc(Bitmap bitmap, Bitmap bitmapFlag, int labelHeight, int concentration, int speed, String labelNumber, int copies, int pageType, int cutType, boolean is_shut_down, PrintCallback printCallback) {
        if (mPrinter == null) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = -1;
            printCallback.onPrintPallback(printStatus);
        } else {
            // Uses the printLabel68DCEsc2 helper and adds two trailing zero arguments after
            // cutType.
            PrintUtils.printLabel68DCEsc2(bitmap, bitmapFlag, labelHeight, concentration, speed, labelNumber, copies, pageType, cutType, 0, 0, mPrinter, printCallback);
        }
    }

    /**
     * 34. 开启打印机盘点功能 得到盘点的空间
     *
     * @param spaceNum
     * @return
     */
    @Override
    public byte[] getEpcSpaceSize(int spaceNum) {
        // An empty array means the instance was missing.
        if (mPrinter == null) {
            return new byte[0];
        }
        return PrintUtils.getEpcSpaceSize(1, mPrinter);
    }

    /**
     * 35. 设置参数
     *
     * @param onTime  读写次数，上电次数
     * @param offTime 读写间隔，越长功耗越低，脉冲范围为1到127
     * @return
     */
    @Override
    public int setReadWriteFrequency(int onTime, int offTime) {

        if (mPrinter == null) {
            // -1 when the instance is missing; otherwise the PrintUtils result.
            return -1;
        } else {
            return PrintUtils.setReadWriteFrequency(onTime, offTime, mPrinter);
        }
    }

    /**
     * 36. 指定天线号，转到天线
     *
     * @return
     */
    @Override
    public boolean goToTheAntenna() {
        if (mPrinter == null) {
            return false;
        }
        // false when the instance is missing.
        return PrintUtils.goToTheAntenna(mPrinter);
    }

    /**
     * 37. 新Q1 android打印
     *
     * @param bitmap
     * @param widthMm
     * @param heightMm
     * @param pageType
     * @param printCallback
     */
    @Override
    public void printLabelQ1Esc(Bitmap bitmap, int widthMm, int heightMm, int concentration, int speed, int pageType, int cutType, int cutPaperInterval, PrintCallback printCallback) {
        // Settings go out in a fixed order before the image: density, speed, page type, cut type
        // and, for one page type, the blank area; PrintUtils then sends the bitmap.
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            if (mPrinter == null) {
                XLog.e("printer", "close failed! myPrinterPort is null");
            } else {
                // A value of 0 is sent here, and only negative values skip the setting; the PT210
                // method below needs a value above 0.
                if (concentration >= 0) {
                    PrintUtils.setPrintDesityEsc(concentration,false,mPrinter);
                }
                if (speed >= 0) {
                    PrintUtils.setPrintSpeedEsc(speed, false,mPrinter);
                }
                // Caller page types are mapped to setPageTypeEsc numbers: 1 to 2, 2 to 0, 3 to 3,
                // 4 to 1, and anything above 4 to 2; 0 or negative sends no page type.
                if (pageType > 0) {
                    int typeVal;
                    switch (pageType) {
                        case 1:
                            typeVal = 2;
                            break;
                        case 2:
                            typeVal = 0;
                            break;
                        case 3:
                            typeVal = 3;
                            break;
                        case 4:
                            typeVal = 1;
                            break;
                        default:
                            typeVal = 2;
                    }
                    PrintUtils.setPageTypeEsc(typeVal, mPrinter);
                }
                // The cut type is sent every time, whatever page type was given.
                PrintUtils.setCutPaperEsc(cutType, mPrinter);

                // The blank area is sent only for caller page type 2, which maps to 0, listed as
                // continuous paper in setPageTypeEsc.
                if(pageType==2){
                    PrintUtils.setBlankAreaEsc(cutPaperInterval,mPrinter);
                }

                // The caller's original pageType is passed on, not the mapped value.
                PrintUtils.printLabelQ1Esc(bitmap, widthMm, heightMm, pageType, mPrinter, printCallback);
            }
        }
    }

    /**
     * 38. PT210 专用打印指令
     *
     * @param bitmap
     * @param widthMm
     * @param heightMm
     * @param pageType
     * @param printCallback
     */
    @Override
    public void printLabelPT210Esc(Bitmap bitmap, int widthMm, int heightMm, int concentration, int speed, int pageType, int cutType, int cutPaperInterval,PrintCallback printCallback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            if (mPrinter == null) {
                XLog.e("printer", "close failed! myPrinterPort is null");
            } else {
                // Here 0 or less keeps the printer's current density and speed.
                if (concentration > 0) {
                    PrintUtils.setPrintDesityEsc(concentration,false,mPrinter);
                }
                if (speed > 0) {
                    PrintUtils.setPrintSpeedEsc(speed,false, mPrinter);
                }
                // Uses the same page-type mapping as printLabelQ1Esc: 1 to 2, 2 to 0, 3 to 3, 4 to
                // 1, others to 2.
                if (pageType > 0) {
                    int typeVal;
                    switch (pageType) {
                        case 1:
                            typeVal = 2;
                            break;
                        case 2:
                            typeVal = 0;
                            break;
                        case 3:
                            typeVal = 3;
                            break;
                        case 4:
                            typeVal = 1;
                            break;
                        default:
                            typeVal = 2;
                    }
                    PrintUtils.setPageTypeEsc(typeVal, mPrinter);
                }
                PrintUtils.setCutPaperEsc(cutType, mPrinter);
                // Unlike the Q1 path, the blank area is sent for every page type.
                PrintUtils.setBlankAreaEsc(cutPaperInterval,mPrinter);
                // The original pageType is forwarded, not the mapped value.
                PrintUtils.printLabelPT210Esc(bitmap, widthMm, heightMm, pageType, mPrinter, printCallback);
            }
        }
    }

    /**
     * 39. 校准
     */
    @Override
    public void calibrateQ1Esc(PrintCallback printCallback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // The callback is passed through to PrintUtils.
            PrintUtils.calibrateQ1Esc(mPrinter, printCallback);
        }
    }

    /**
     * 40. 新指令打印
     *
     * @param bitmap
     * @param copies
     * @param printCallback
     */
    @Override
    public void printLabelNewEsc(Bitmap bitmap, int copies,int mode, int concentration, int speed, int space, int cutType, PrintCallback printCallback) {
        // A single copy always uses printLabelEsc; several copies with mode 1 choose the path from
        // the version and cache size, and several copies with another mode reuse the last choice
        // held in isPrintLabelNew.
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else{
             if (copies>1) {
                  if (mode == 1) {
                      boolean is_newPrint = false;

                      // The version must have at least 13 characters, and only the text after the
                      // last dot is compared.
                      if(!TextUtils.isEmpty(queryVersion) && queryVersion.length()>=13){
                          String version = queryVersion;
                          // If the string holds only dots, split returns an empty array, the
                          // segment becomes "" and the old path is taken.
                          String[] split = version.split("\\.");
                          version = split.length > 0 ? split[split.length - 1] : "";

                          // The comparison is by text, not by number: "CA0400" passes, while
                          // "CA031" fails because '1' sorts before '2' at the fifth character.
                          if(version.compareTo("CA0320")>=0 ){
                              if(printerCacheSize!=null && printerCacheSize.length>=6){
                                  // The two bytes are read high byte first: 0x01 0x90 gives 400,
                                  // so a bitmap 300 pixels tall takes the new path and one 400 or
                                  // taller does not.
                                  int i = ((printerCacheSize[4]&0xFF) << 8) + (printerCacheSize[5]&0xFF);   // 打印缓存加两个字节
                                  if(i>bitmap.getHeight()){
                                      is_newPrint = true;
                                  }
                              }
                          }

                      }

                      // Density and speed are sent only when above 0, with the same true flag that
                      // printLabelEsc uses.
                      if(is_newPrint){
                          if (concentration > 0) {
                              PrintUtils.setPrintDesityEsc(concentration , true , mPrinter);
                          }
                          if (speed > 0) {
                              PrintUtils.setPrintSpeedEsc(speed , true , mPrinter);
                          }
                          PrintUtils.printLabelNewEsc(bitmap, copies,mode, space,cutType,  mPrinter, printCallback);

                          // Remembering the choice lets later multi-copy calls with another mode
                          // skip the version and cache checks.
                          isPrintLabelNew = true;
                      }else{
                          // The old path goes through printLabelEsc, which sets isPrintLabelNew
                          // back to false.
                          mPrinter.printLabelEsc(bitmap, copies,mode,concentration, speed,cutType, printCallback);
                      }

                  } else {
                      // Follows the decision made by the last mode 1 call since the last reset;
                      // with no such call the old path is used.
                      if(isPrintLabelNew){
                          PrintUtils.printLabelNewEsc(bitmap, copies,mode, space,cutType,  mPrinter, printCallback);
                      }else{
                          mPrinter.printLabelEsc(bitmap, copies,mode,concentration, speed,cutType, printCallback);
                      }
                  }
             } else {
                 // One copy, or a copy count of 0 or less, always uses printLabelEsc.
                 mPrinter.printLabelEsc(bitmap, copies,mode,concentration, speed,cutType, printCallback);
             }
        }


    }

    /**
     * 41. 打印标签
     *
     * @param bitmap
     * @param copies
     * @param printCallback
     */
    @Override
    public void printLabelEsc(Bitmap bitmap, int copies,int mode, int concentration, int speed,int cutType, PrintCallback printCallback) {

        // 记录打印类型
        isPrintLabelNew = false;

        // isPrintLabelNew is reset before this check, so it is cleared even when nothing is
        // printed.
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // 0 or less keeps the current density and speed; the true flag differs from the false
            // flag used by the Q1 and PT210 paths.
            if (concentration > 0) {
                PrintUtils.setPrintDesityEsc(concentration, true,mPrinter);
            }
            if (speed > 0) {
                PrintUtils.setPrintSpeedEsc(speed, true,mPrinter);
            }
            PrintUtils.printLabelEsc(bitmap, copies, mode,cutType, mPrinter, printCallback);
        }
    }

    /**
     * 42.T80
     *
     * @param bitmap
     * @param labelWidthMm  标签宽度 mm
     * @param labelHeightMm 去除定位孔后的高度
     * @param printType     打印类型 T80
     */
    @Override
    public void printLabelPT801Tspl(Bitmap bitmap, int labelWidthMm, int labelHeightMm, int printType, int number, int concentration, PrintCallback printCallback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // The PrintUtils helper takes the callback before the instance.
            PrintUtils.printBmpPT801Tspl(bitmap, labelWidthMm, labelHeightMm, printType, number, concentration, printCallback, mPrinter);
        }
    }

    /**
     * 43. T32 打印
     * @param bitmap 打印的界面图片
     * @param isHeatRithon 是否使用热碳带
     * @param concentration 浓度偏移量
     * @param space 间隙扫描
     * @param number 打印份数
     */
    @Override
    public void printLabelT32Esc(Bitmap bitmap, boolean isHeatRithon, boolean isReprint, boolean space, int concentration, int speed,int number) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // All seven settings are forwarded unchanged.
            PrintUtils.printLabelT32Esc(bitmap, isHeatRithon, isReprint, space,concentration, speed,number, mPrinter);
        }
    }

    /**
     * 43.1 T3280 打印
     * @param bitmap 打印的界面图片
     * @param isHeatRithonColor 是否使用热碳带彩色
     * @param concentration 浓度偏移量
     * @param space 间隙扫描
     * @param number 打印份数
     */
    @Override
    public void printLabelT3280Esc(Bitmap bitmap, boolean isHeatRithonColor, boolean isReprint, boolean space, int concentration, int cutPaper,int number) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Here cutPaper takes the place of speed in the argument list.
            PrintUtils.printLabelT3280Esc(bitmap, isHeatRithonColor, isReprint, space,concentration, cutPaper,number, mPrinter);
        }
    }

    /**
     * 44. T6000AC 打印
     * @param bitmap 打印的界面图片
     * @param concentration 浓度
     * @param speed 速度
     * @param number 打印份数
     */
    @Override
    public void printLabelT6000ACEsc(Bitmap bitmap, int concentration, int speed, int number) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Delegates to the printLabelT600ACEsc helper with the same values.
            PrintUtils.printLabelT600ACEsc(bitmap, concentration, speed,number, mPrinter);
        }
    }

    /**
     * 45. T320PRO 打印
     * @param bitmap 打印的界面图片
     * @param concentration 浓度
     * @param speed 速度
     * @param number 打印份数
     */
    @Override
    public void printLabelT320ProEsc(Bitmap bitmap, int concentration, int speed, int number) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // All four values are forwarded unchanged.
            PrintUtils.printLabelT320ProEsc(bitmap, concentration, speed,number, mPrinter);
        }
    }

    /**
     * 46.进入升级打印机模式
     *
     * @return 是否进入成功 和设置密度一样
     */
    @Override
    public int enterUpdateMode() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return -1;
        } else {
            // -1 when the instance is missing; otherwise the PrintUtils result is returned as is.
            return PrintUtils.enterUpdateMode(mPrinter);
        }
    }

    /**
     * 47. 判断打印机是否支持升级功能
     *
     * @return
     */
    @Override
    public boolean isSupportUpgrade() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return false;
        } else {
            // false when the instance is missing.
            return PrintUtils.isSupportUpgrade(mPrinter);
        }
    }

    /**
     * 48. 判断是否可以发送数据
     *
     * @return
     */
    @Override
    public boolean isSendData() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return false;
        } else {
            // false when the instance is missing.
            return PrintUtils.isSendData(mPrinter);
        }
    }

    /**
     * 49. 真正开始发送数据
     *
     * @param data
     */
    @Override
    public int sendData(String data) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return -1;
        } else {
            // -1 when the instance is missing; otherwise the PrintUtils result.
            return PrintUtils.sendData(data, mPrinter);
        }
    }

    @Override
    public int sendBytesData(byte[] data) {
        // Default pacing: 512-byte packets with a 60 ms pause.
        return sendBytesData(data, 60, 512);
    }

    @Override
     public int sendBytesData(byte[] data, int sleepTime, int subPackageSize) {
        // Return codes: -1 when the SPP API is absent, -2 for null or empty data, -3 when any send
        // fails (the remaining packets are not sent), otherwise data.length.
        if(fscSppApi == null) {
            XLog.e("PrinterInstance", "sendBytesData failed! myPrinterPort is null");
            return -1;
        }else{
            if(data != null && data.length != 0) {
                XLog.i("print", "data len:" + data.length);
                XLog.d("蓝牙", "发送数据==>" + Utils.bytesToHexString(data));
                // A subPackageSize of 0 throws ArithmeticException in the division below, and a
                // negative one throws NegativeArraySizeException when the buffer is allocated.
                int packetSize = subPackageSize;
                // Example: 1300 bytes with 512 per packet gives 2 full packets and a 276-byte
                // remainder; 1024 bytes gives 2 full packets and an empty remainder.
                int packetCount = data.length / packetSize;
                XLog.i("print", "packetSize:" + packetSize + ":num:" + packetCount);
                // One buffer is refilled and sent for each full packet.
                byte[] packet = new byte[packetSize];
                byte[] lastPacket = new byte[data.length - packetSize * packetCount];
                if (packetCount >= 1) {
                    for (int j = 0; j <= packetCount - 1; ++j) {
                        // Copies the j-th slice: for j = 1 that is bytes 512 to 1023.
                        System.arraycopy(data, j * packetSize, packet, 0, packetSize);
                        XLog.d("print", "packge==>" + j + ":" + Utils.bytesToHexString(packet));
                        if (!fscSppApi.send(packet)) {
                            return -3;
                        }

                        try {
                            // The pause paces each full packet; an interrupt is only printed, and
                            // sending goes on.
                            Thread.sleep((long) sleepTime);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                    }


                    // The remainder is sent right after the last full packet, with no pause of its
                    // own; the shared pause below follows it.
                    if(lastPacket.length>0){
                        System.arraycopy(data, packetSize * packetCount, lastPacket, 0, data.length - packetSize * packetCount);
                        XLog.d("print", "packge end==>" + Utils.bytesToHexString(lastPacket));
                        if (!fscSppApi.send(lastPacket)) {
                            return -3;
                        }

                        XLog.d("print", "srcData==>" + Utils.bytesToHexString(data));
                    }
                } else {
                    // Data shorter than one packet is sent as one piece, using the caller's array.
                    if (!fscSppApi.send(data)) {
                        return -3;
                    }
                }

                // Every successful call ends with this pause, so even a one-byte command returns
                // only after about sleepTime milliseconds.
                try {
                    Thread.sleep((long) sleepTime);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }

                // Success reports the full input length, not the number of packets.
                return data.length;
            } else {
                XLog.w("PrinterInstance", "sendBytesData failed! srcData is null or srcData has no srcData!");
                return -2;
            }
        }
    }

    // --------------------------SPP的基本回调----------------------------------

    class SppCallbacksImp implements FscSppCallbacks {

        /**
         * Inner class bound to the singleton: it forwards each SPP event to the optional listeners
         * and resets the instance's print state on connect and disconnect. Found devices go to
         * both listeners, the general one first.
         */
        @Override
        public void sppDeviceFound(BluetoothDeviceWrapper result, int rssi) {
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.sppDeviceFound(result, rssi);
            }

            if (((PrinterInstance) mPrinter).deviceFoundImp != null) {
                ((PrinterInstance) mPrinter).deviceFoundImp.sppDeviceFound(result, rssi);
            }
        }

        @Override
        public void startScan() {
            // Only the general listener hears scan start.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.startScan();
            }
        }

        @Override
        public void stopScan() {
            // Only the general listener hears scan stop.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.stopScan();
            }
        }

        @Override
        public void sppConnected(BluetoothDevice device) {
            // Both listeners are told before the state is reset and the model queries begin.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.sppConnected(device);
            }

            if (((PrinterInstance) mPrinter).deviceFoundImp != null) {
                ((PrinterInstance) mPrinter).deviceFoundImp.sppConnected(device);
            }

            // 初始化查询
            queryVersion = "";
            // State from a previous device is cleared first, so a device that skips the queries
            // below cannot inherit an earlier decision for printLabelNewEsc.
            printerCacheSize = new byte[0];
            isPrintLabelNew = false;

            // A null or empty name skips every query, leaving the version and cache size empty, so
            // printLabelNewEsc takes the old path.
            if (device != null && !TextUtils.isEmpty(device.getName())) {

                // Upper-casing makes the prefix match ignore case, so a name starting "q1" also
                // matches.
                deviceName = device.getName().toUpperCase();

                // 指定型号查询一下版本号和打印缓存
                if (deviceName.startsWith("PT-50") || deviceName.startsWith("PT-51") || deviceName.startsWith("PT-66")
                        || deviceName.startsWith("PT-82") || deviceName.startsWith("PT-112")
                        || deviceName.startsWith("PT-2") || deviceName.startsWith("Q1")
                ) {
                    // The queries run one after another inside this callback; each is retried once
                    // when the first answer is empty or too short.
                    queryVersion = getQueryVersionEsc();
                    if(TextUtils.isEmpty(queryVersion)){
                        queryVersion = getQueryVersionEsc(); // 再查一次
                    }

                    // The retry condition matches printLabelNewEsc's need for at least 6 bytes.
                    printerCacheSize = getPrinterCacheSizeEsc();
                    if (printerCacheSize == null || printerCacheSize.length < 6) {
                        printerCacheSize = getPrinterCacheSizeEsc();
                    }

                    // 如果是PT-2开头的型号查询一下标签高度
                    if (deviceName.startsWith("PT-2"))
                        getLabelHeightPT210Esc();
                }

            }

        }

        @Override
        public void sppDisconnected(BluetoothDevice device) {
            // Only the general listener is told; deviceFoundImp hears nothing on disconnect.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.sppDisconnected(device);
            }

            // 断开连接清除有关 打印的查询属性
            queryVersion = "";
            // The same reset as on connect, so a print started while disconnected takes the old
            // path.
            printerCacheSize = new byte[0];
            isPrintLabelNew = false;

            // Goes through the setter, so the height listener receives 0.
            setLabelHeightP210(0);
        }

        @Override
        public void connectProgressUpdate(BluetoothDevice device, int progress) {
            // Progress is forwarded only to the general listener.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.connectProgressUpdate(device, progress);
            }
        }

        @Override
        public void sendPacketProgress(BluetoothDevice device, int sentLength, byte[] data) {
            // Forwarded only to the general listener.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.sendPacketProgress(device, sentLength, data);
            }
        }

        @Override
        public void packetReceived(byte[] data, String deviceName, String mac) {
            // The general listener sees each packet before the shared reply holders are updated.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.packetReceived(data, deviceName, mac);
            }

            // Stores the incoming array itself, replacing the previous packet; polling code such
            // as getBatteryVoltageEsc watches this field.
            returnData = data;

            // Only logs the packet; nothing else depends on this line.
            XLog.d("蓝牙","接收数据==>"+ Utils.bytesToHexString(returnData));

            // 这里直接用来盘点6068
            analysisPrintDataWithData(data);

            // 这里接收T6000的回复
            String dataString = PrintUtils.bytes2HexString(data);
            // Joins split replies: "12" then "34" gives "1234", "12" then "3456" or "1234" then
            // "56" gives "123456", and "34" alone stays "34"; any other packet replaces the value.
            switch (dataString) {
                case "12":
                    returnDataT6000 = "12";
                    break;
                case "34":
                    if ("12".equals(returnDataT6000)) {
                        returnDataT6000 = returnDataT6000 + "34";
                    } else {
                        returnDataT6000 = dataString;
                    }
                    break;
                case "3456":
                    if ("12".equals(returnDataT6000)) {
                        returnDataT6000 = returnDataT6000 + "3456";
                    } else {
                        returnDataT6000 = dataString;
                    }
                    break;
                case "1234":
                    returnDataT6000 = "1234";
                    break;
                case "56":
                    if ("1234".equals(returnDataT6000)) {
                        returnDataT6000 = returnDataT6000 + "56";
                    } else {
                        returnDataT6000 = dataString;
                    }
                    break;
                default:
                    returnDataT6000 = dataString;
                    break;
            }
        }

        @Override
        public void otaProgressUpdate(int percentage, int otaTotalLength) {
            // Upgrade progress is forwarded only to the general listener.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.otaProgressUpdate(percentage, otaTotalLength);
            }
        }

        @Override
        public void atCommandCallBack(String error, String cmd, String result) {

            // AT command results are forwarded only to the general listener.
            if (((PrinterInstance) mPrinter).putySppCallbacksImp != null) {
                ((PrinterInstance) mPrinter).putySppCallbacksImp.atCommandCallBack(error, cmd, result);
            }
        }

    }
}
