/*
 * Encodes each label page for the default industry printer as a single byte array and sends it.
 * sendPrintData calls checkVersion and sends density, speed and paper type only for the first
 * page, then shrinks mBitmap and picks the encoder by isPrintLabelNew.
 * generateLabelInstructionsNew keeps each row of the first copy in hashMap and, for later copies,
 * sends only the rows that changed. Calls must therefore begin with a sequence of 1 or less so
 * that later ones have rows to compare against.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nornenix.sdk.PrintUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class PrinterIndustryDefault extends BaseIndustryPrinter {

    /**
     * Hex text of each first-copy row, keyed by the row index as a string, and kept across calls.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    /**
     * Selects the row-diff encoder and sets a time interval of 35 and a package size of 1024; when
     * false, both are 0.
     */
    boolean isPrintLabelNew = false;

    @Override
    protected void sendPrintData() {
        LogUtils.i("send print data");
        if(currentSeq == 1) {
            checkVersion();
            setDesityAndSpeed();
            setPaperType(convertPaperType(_lb.printInfo.PageType));
        }
        Bitmap bmp = PrintUtils.compressBitmap(mBitmap, mBitmap.getWidth() / 8, mBitmap.getHeight() / 8);
        byte[] mBytes =
                isPrintLabelNew ? generateLabelInstructionsNew(bmp, _lb.printInfo.PageType, totalPrintCount, currentSeq,  1 ) :
                        generateLabelInstructions(bmp, _lb.printInfo.PageType, totalPrintCount, currentSeq);
        sendLabelBytes(mBytes, true);
    }

    /**
     * Hook run before the first page's settings; it does nothing here.
     */
    protected void checkVersion() {}

    protected byte[] generateLabelInstructionsNew(Bitmap bmp, int mode, int total_printNum, int print_offsetSeq, int copies) {
        // A sequence of 1 or less starts a new label, so the rows stored for the previous label
        // are dropped.
        if (print_offsetSeq <= 1){
            hashMap.clear();
        }
        byte[] buffer = new byte[0];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int widthBytes = bmp.getWidth()/8;
        int height = bmp.getHeight();
        try {
            int num_count = 0;
            // 第一份发送全部行，之后只发送与第一份不同的行
            for (int y = 0; y < height; y++) {
                byte[] imgByte = PrintUtils.bitmapRowToBytesArrayNoPressedNew(bmp, y, false);
                String result = PrintUtils.bytes2HexString(imgByte);
                if (print_offsetSeq  <= 1){
                    hashMap.put(String.valueOf(y), result);
                    output.write(imgByte);
                }else{
                    // Later copies send a row only when its hex differs from the stored one; rows
                    // with no stored value are not sent at all.
                    String hex = hashMap.get(String.valueOf(y));
                    if(!TextUtils.isEmpty(hex)){
                        if(!hex.equals(result)){
                            output.write(imgByte);
                        }
                    }
                }
            }
            // 统计末尾的空白行数量
            for (int y = height - 1; y > 0; y--) {
                byte[] imgByte = PrintUtils.bitmapRowToBytesArrayNoPressedNew(bmp, y, false);
                //特殊定义, 是空白行
                if (imgByte[0] == 0x1e && imgByte[1] == 0x1b) {
                    num_count++;
                } else {
                    break;
                }
            }
            int lenl = (height - num_count) % 256;
            int lenh = (height - num_count) / 256;
            if (mode == 2) {
                lenl = height % 256;
                lenh = height / 256;
            }
            long labelSize = output.toByteArray().length;
            byte header_count_L = (byte) (labelSize & 0XFF);
            byte header_count_H = (byte) ((labelSize >> 8) & 0XFF);
            byte header_count_W = (byte) ((labelSize >> 16) & 0XFF);
            byte header_count_E = (byte) ((labelSize >> 24) & 0XFF);

            boolean   isTempFlag = print_offsetSeq == 1;
            // Counts are split into low and high bytes, so a total of 300 gives 44 and 1. The flag
            // is 1 only for sequence 1. The row data follows the header and is followed by
            // ORDER_END_CMD.
            buffer = byteMerger(PrintUtils.initPrintOrderNew(lenl, lenh,
                    0, 0, widthBytes, 0, isTempFlag ? 1 : 0, total_printNum % 256, total_printNum / 256,
                            print_offsetSeq % 256, print_offsetSeq / 256, copies % 256, copies / 256, 0xFF & header_count_L,
                    0xFF & header_count_H, 0xFF & header_count_W, 0xFF & header_count_E), output.toByteArray());
            buffer = byteMerger(buffer, PrintUtils.ORDER_END_CMD);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return buffer;
    }

    @Override
    protected boolean needReadDeviceVersionAndCacheSize(){
        return true;
    }

    @Override
    protected int getTimeInterval() {
        return isPrintLabelNew ? 35:0;
    }

    @Override
    protected int getPackageSize() {
        return isPrintLabelNew ? 1024:0;
    }


}
