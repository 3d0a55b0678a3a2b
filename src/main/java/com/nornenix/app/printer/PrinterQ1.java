/*
 * Runs a print job for one family printer model. For each copy it sends setup commands, turns the
 * prepared bitmap into row-by-row instructions and passes them to the cached sender, reporting
 * progress through the shared callback. Density, speed, paper type and cut mode go out with copy 1
 * only, while page type 1 resends the blank area for every copy. Firmware versions with "_01."
 * change how battery level and cancel are handled. Connecting adds a battery voltage query to the
 * base queries.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.fastPrint.sdk.interfaces.ITimeShutdownSupport;
import com.nornenix.sdk.PrintUtils;
import com.nornenix.sdk.bean.PrintStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PrinterQ1 extends BaseFamilyPrinter implements ITimeShutdownSupport{

    @Override
    protected void sendPrintData() {
        // Later copies of the same job skip these setup commands and send only their data.
        if (currentSeq == 1) {
            setDesityAndSpeed();
            setPaperType(convertPaperType(_lb.printInfo.PageType));

            setCutPaperEsc(_lb.printInfo.cutPaper);
        }

        if (_lb.printInfo.PageType == 1) {
            // The value from Util.getBlankAreaF is multiplied by 8 on is8F models, or by 7.09
            // otherwise, and then truncated, so 3.0 becomes 24 or 21.
            setBlankAreaEsc((int)(Util.getBlankAreaF(_lb.printInfo.blankArea)*(is8F()?8:7.09f)));
        }

        PrintStatus printStatus = new PrintStatus();
        printStatus.printType = 0;
        printStatus.currentPrintingNumber = 0;
        // A true result ends the job before any data is sent. The same check runs again after
        // sending, and a true result there skips the final callback.
        if (setPrintStatusAndCallback(printStatus, true, callback)) {
            return;
        }

        sendDataByCache(generateLabelInstructionsQ1(mBitmap, _lb.printInfo.PageType, totalPrintCount,
                currentSeq));
        if (setPrintStatusAndCallback(printStatus, true, callback)) {
            return;
        }
        // When both checks pass, the status with type 0 and count 0 is reported once, if a
        // callback is set.
        if (callback != null) {
            callback.onPrintPallback(printStatus);
        }
    }

    @Override
    protected int getTimeInterval() {
        if (is8F()) {
            return 160;
        }
        return 40;
    }

    /**
     * Converts the bitmap into print instructions: an init order first, then one entry per row,
     * with the end command appended to the last entry.
     */
    private byte[][] generateLabelInstructionsQ1(Bitmap bitmap, int pageType, int printQuantity,
                                                 int index) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int spaceheight = 0;
        int startheight = 0;
        int lastSpaceHeight = 0;
        boolean noHaveContent = true;
        int height = bitmap.getHeight();
        // Width is divided by 8, or by 7.09 when is8F is false, and truncated, so a 384-pixel
        // width gives 48 or 54.
        int widthBytes = (int)(bitmap.getWidth()/(is8F()?8:7.09f));
        // Entries after the last one filled stay null.
        byte[][] b = new byte[height + 2][];//2 is set state line and end line

        int length;
        int mod;
        int div;
        try {
            // Entry 0 is kept for the init order, which is built after the scan. line always
            // points at the next free entry.
            int line = 1;
            for (int i = 0; i < height; i++) {
                byte[] linebytes = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, i,false);
                // A two-byte row starting with 0x15 is handled as blank. Before the first content
                // row it is emitted at once; after that it is only counted.
                if (linebytes.length == 2 && linebytes[0] == 0x15) {
                    if (noHaveContent) {
                        // blank rows before any content are sent right away
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        b[line] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();
                        line++;
                        // Ends as the index of the last leading blank row, which bounds the
                        // bottom-up scan below.
                        startheight = i;
                    } else {
                        spaceheight++;
                    }
                } else {
                    noHaveContent = false;
                    // Counted blank rows become one-line entries only when the next content row
                    // arrives, so blank rows after the last content row are not emitted here.
                    while (spaceheight > 0) {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        spaceheight--;
                        b[line] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();
                        line++;
                    }
                    baos.write(linebytes);
                    b[line] = baos.toByteArray();
                    baos.close();
                    baos = new ByteArrayOutputStream();
                    line++;
                }
            }
            // Counts trailing blank rows upward until the first content row. Page type 2 emits a
            // line for each one; other types leave them out and shorten the height instead.
            for (int i = height - 1; i > startheight; i--) {
                byte[] linebytes = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, i,false);
                if (linebytes.length == 2 && linebytes[0] == 0x15) {
                    lastSpaceHeight++;
                    if (pageType == 2) {
                        baos.write(PrintUtils.ORDER_ONE_LINE);
                        b[line] = baos.toByteArray();
                        baos.close();
                        baos = new ByteArrayOutputStream();
                        line++;
                    }
                } else {
                    break;
                }
            }
            // Takes one more entry from the current buffer so the end command has an entry to be
            // merged into.
            b[line++] = baos.toByteArray();
            int pHeight = 0;
            if (pageType == 2) {
                pHeight = height;
            } else {
                pHeight = height - lastSpaceHeight;
            }
            // Height is sent as low and high base-256 digits: 600 rows give mod 88 and div 2.
            mod = pHeight % 256;
            div = pHeight / 256;
            length = baos.toByteArray().length;

            //初始化打印状态信息
            b[0] = PrintUtils.initPrintOrder(mod, div, 0, 0, widthBytes, 0x00, printQuantity, index,
                    length & 0xFF, length >> 8 & 0xFF, length >> 16 & 0xFF, length >> 24 & 0xFF);
            b[line - 1] =
                    PrintUtils.byteMerger(b[line - 1], PrintUtils.ORDER_END_CMD);
        } catch (IOException e) {
            // On an I/O error the partly filled array is still returned.
            e.printStackTrace();
        } finally {
            if (baos != null){
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return b;
    }

    @Override
    public float getBatteryLevel() {
        // Battery level uses contains("_01."), while needSendCancelCmd uses startsWith. A version
        // with "_01." further in therefore hides the battery level but still sends cancel.
        if (TextUtils.isEmpty(queryVersion) || !queryVersion.contains("_01.")) {
            return super.getBatteryLevel();
        } else {
            return -1;
        }
    }

    @Override
    protected boolean needSendCancelCmd() {
        return TextUtils.isEmpty(queryVersion) || !queryVersion.startsWith("_01.");
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        queryBatteryVoltage();
    }

    @Override
    protected int getPackageSize() {
        return 512;
    }
}
