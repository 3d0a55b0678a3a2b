package com.nornenix.fastPrint.sdk.interfaces;

import com.nornenix.fastPrint.sdk.PrinterError;
import com.nornenix.fastPrint.sdk.PrinterState;

import java.io.IOException;

/**
 * 打印机
 */
public interface IPrinter {
    /**
     * 打印
     *
     * @param task 打印任务
     */
    void print(IPrintTask task) throws InterruptedException, IOException;

    /**
     * 获取打印状态
     *
     * @return 打印状态
     */
    PrinterState getState();

    /**
     * 获取打印机错误
     *
     * @return 打印机错误
     */
    PrinterError getPrinterError();

}
