/*
 * Prints on a family printer. It passes width/8 and height/8 to compressBitmap, builds label
 * instructions for the current copy and sends them in one call. Connecting also queries battery
 * voltage.
 */
package com.nornenix.app.printer;

import com.nornenix.sdk.PrintUtils;
import com.nornenix.sdk.utils.LogUtils;

public class PrinterU10 extends BaseFamilyPrinter  {


    @Override
    protected void sendPrintData() {
        LogUtils.i("send print data");
        // Only copy 1 sends density, speed and paper type.
        if (currentSeq == 1){
            setDesityAndSpeed();
            setPaperType(convertPaperType(_lb.printInfo.PageType));
        }
        byte[] b = PrintUtils.generateLabelInstructions(PrintUtils.compressBitmap(mBitmap,
                mBitmap.getWidth()/8,mBitmap.getHeight()/8), convertPaperType(_lb.printInfo.PageType), totalPrintCount,
                currentSeq);
        sendLabelBytes(b,true);
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        queryBatteryVoltage();
    }
}
