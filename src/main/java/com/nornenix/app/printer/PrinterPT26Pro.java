/*
 * Fast printer model with a 960-row buffer and 48-byte rows that also asks for the cancel command
 * to be sent.
 */
package com.nornenix.app.printer;

public class PrinterPT26Pro extends BaseFastPrinter {

    @Override
    protected int getMaxBufferRowCount() {
        return 960;
    }

    @Override
    protected int getMaxRowDataWidth() {
        return 48;
    }

    @Override
    protected boolean needSendCancelCmd(){
        return true;
    }
}
