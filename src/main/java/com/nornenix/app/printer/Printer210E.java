/*
 * Sends one page at a time to this printer model as a series of instruction slots. sendPrintData
 * first pushes density, speed, paper type, cut and blank-area settings, then encodes the current
 * mBitmap with generateInstructions and hands the slots to sendDataByCache, and finally reports
 * the page number through callback. generateInstructions puts each bitmap row in its own slot and
 * writes blank rows as a one-line command. It drops blank rows at the bottom unless pageType is 2,
 * and fills slot 0 with a header once the row count is known.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;

import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.sdk.PrintUtils;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Printer210E extends BaseFamilyPrinter {


    @Override
    protected void sendPrintData() {
        // The blank area is scaled by 8 or by 7 depending on is8F and then truncated; for example,
        // 2.5 gives 20 dots at 8 and 17 at 7.
        int blankDots = (int) (Util.getBlankAreaF(_lb.printInfo.blankArea) * (is8F()? 8:7));
        setDesityAndSpeed();
        setPaperType(convertPaperType(_lb.printInfo.PageType));
        setCutPaperEsc(_lb.printInfo.cutPaper);
        setBlankAreaEsc(blankDots);
        sendDataByCache(generateInstructions(mBitmap, convertPaperType(_lb.printInfo.PageType),
                totalPrintCount, currentSeq));
        PrintStatus status = new PrintStatus();
        status.printType = 0;
        status.currentPrintingNumber = currentSeq;
        // When this returns true the method stops here, so the callback below is skipped.
        if(setPrintStatusAndCallback(status, true, callback)) {
            return;
        }
        if (callback != null) {
            callback.onPrintPallback(status);
        }
    }

    /**
     * Returns one byte array per slot: slot 0 is the header, then one slot per row written, then a
     * closing slot that also carries ORDER_END_CMD. Each row fills at most one slot, so height + 2
     * slots always suffice, and any slots past the closing one stay null.
     */
    protected byte[][] generateInstructions(Bitmap bmp, int pageType, int totalCount, int
            currentSeq) {
        byte[][] mBytes = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] imgByte = null;
        long labelSize;
        try {
            LogUtils.i("getWidth " + bmp.getWidth() + "getHeight" + bmp.getHeight());
            // Row width in bytes uses 8 pixels per byte, or 7.09 when is8F is false, truncated;
            // for example, 384 pixels give 48 or 54.
            int widthBytes = (int) (bmp.getWidth() / (is8F() ? 8 : 7.09f));
            int height = bmp.getHeight();
            int bmpSum = 1;
            byte[][] buffer = new byte[height + 2][];
            mBytes = buffer;
            int blank_count = 0;
            // 是否仍处于开头的空白行
            boolean checkBlank = true;
            // Index of the last leading blank row. It stays 0 when row 0 has content, and it
            // bounds the bottom-up scan so leading blanks are not counted twice.
            int countBlank = 0;
            for (int y = 0; y < height; y++) {
                imgByte = PrintUtils.bitmapRowToBytesArrayNoPressed(bmp, y, false);
                // 空白行
                if (imgByte.length == 2 && imgByte[0] == 21) {
                    if (checkBlank) {
                        output.write(PrintUtils.ORDER_ONE_LINE);
                        buffer[bmpSum] = output.toByteArray();
                        output.close();
                        output = new ByteArrayOutputStream();
                        bmpSum++;
                        countBlank = y;
                    } else {
                        // Blank rows after content are only counted here and are written when a
                        // later content row arrives, so this loop never writes the blank rows at
                        // the bottom.
                        blank_count++;
                    }
                } else {
                    while (blank_count > 0) {
                        output.write(PrintUtils.ORDER_ONE_LINE);
                        blank_count--;
                        buffer[bmpSum] = output.toByteArray();
                        output.close();
                        output = new ByteArrayOutputStream();
                        bmpSum++;
                    }
                    checkBlank = false;
                    output.write(imgByte);
                    buffer[bmpSum] = output.toByteArray();
                    output.close();
                    output = new ByteArrayOutputStream();
                    bmpSum++;
                }
            }
            // 统计末尾的空白行数量
            int num_count = 0;
            // Counts blank rows from the bottom and stops at the first content row; when pageType
            // is 2, each of these rows is still written as a one-line command.
            for (int y = height - 1; y > countBlank; y--) {
                imgByte = PrintUtils.bitmapRowToBytesArrayNoPressed(bmp, y, false);
                if (imgByte.length == 2 && imgByte[0] == 21) {
                    num_count++;
                    if (pageType == 2) {
                        output.write(PrintUtils.ORDER_ONE_LINE);
                        buffer[bmpSum] = output.toByteArray();
                        output.close();
                        output = new ByteArrayOutputStream();
                        bmpSum++;
                    }
                } else {
                    break;
                }
            }
            // Closing slot. output is replaced after every row, so this slot holds no row data.
            buffer[bmpSum] = output.toByteArray();
            bmpSum++;
            // Printed height in rows, split into low and high bytes; for example, 600 rows with 40
            // blank at the bottom give 560, so lenl is 48 and lenh is 2. pageType 2 keeps the full
            // height.
            int lenl = (height - num_count) % 256;
            int lenh = (height - num_count) / 256;

            if (pageType == 2) {
                lenl = (height % 256);
                lenh = (height / 256);
            }
            labelSize = output.toByteArray().length;
            // labelSize is split into four bytes, lowest first.
            byte header_count_L = (byte) (labelSize & 0XFF);
            byte header_count_H = (byte) ((labelSize >> 8) & 0XFF);
            byte header_count_W = (byte) ((labelSize >> 16) & 0XFF);
            byte header_count_E = (byte) ((labelSize >> 24) & 0XFF);

            buffer[0] = PrintUtils.initPrintOrder(lenl, lenh, 0, 0,
                    widthBytes, 0, totalCount, currentSeq, 0xFF & header_count_L,
                    0xFF & header_count_H, 0xFF & header_count_W, 0xFF & header_count_E);
            buffer[bmpSum - 1] = PrintUtils.byteMerger(buffer[bmpSum - 1], PrintUtils
                    .ORDER_END_CMD);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // mBytes points at buffer from the start, so after an IOException the partly filled array
        // is returned.
        return mBytes;
    }

    @Override
    protected int getTimeInterval() {
        return 200;
    }

    @Override
    protected int getPackageSize() {
        return 512;
    }
}
