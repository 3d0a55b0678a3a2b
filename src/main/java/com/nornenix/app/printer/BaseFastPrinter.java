/*
 * Runs a print job through the fastPrint SDK. printExcute creates a new PrinterBase on a
 * CustomBluetoothDevice and sets its buffer limits from the subclass. It then prints a PrintTask
 * built by generatePrintTask. The task asks for each page image on demand, and the image provider
 * fills step and Excel data into the shared label _lb before rendering it with createPrintBitmap.
 * Progress callbacks post current and total counts to refreshUI, and state callbacks send a
 * PrintStatus to callback and end the run through printComplete. _currentPrintTask keeps the
 * running task so cancelPrintTask and setStopPrintNextPage can cancel it.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.nornenix.fastPrint.sdk.PaperSeparateType;
import com.nornenix.fastPrint.sdk.PrintTask;
import com.nornenix.fastPrint.sdk.PrintTaskState;
import com.nornenix.fastPrint.sdk.PrinterBase;
import com.nornenix.fastPrint.sdk.interfaces.IPrintImageProvider;
import com.nornenix.fastPrint.sdk.interfaces.IPrintProgressChangedCallbackHandler;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTask;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.nornenix.sdk.CustomBluetoothDevice;
import com.nornenix.sdk.PrintStatusConverter;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFastPrinter extends PrinterIndustryDefault {

    private static String TAG = "FastPrint";

    protected PrinterBase fastPrintApi;

    /**
     * Set by printExcute just before print is called and stays null until the first run, which is
     * why cancelPrintTask checks it first.
     */
    protected IPrintTask _currentPrintTask;

    /**
     * Maps _lb.printInfo.PageType to a paper separation: 1 is continuous, 2 black mark and 3 hole,
     * while 0 and any other value fall back to gap. FastPrinterFamilyDefault numbers the same
     * field differently.
     */
    private PaperSeparateType getPaperSeparateType() {
        PaperSeparateType paperSeparateType;
        switch (_lb.printInfo.PageType) {
            case 1:
                paperSeparateType = PaperSeparateType.Continuous;
                break;
            case 2:
                paperSeparateType = PaperSeparateType.BlackMark;
                break;
            case 3:
                paperSeparateType = PaperSeparateType.Hole;
                break;
            case 0:
            default:
                paperSeparateType = PaperSeparateType.Gap;
                break;
        }
        return paperSeparateType;
    }

    /**
     * pages, repeatCount and printedCount are copied into the task unchanged; printExcute passes
     * dataPages, mCount and printOffset. Density and speed come from the inherited des and speed.
     */
    IPrintTask generatePrintTask(List<List<String>> excelDataSource, List<Integer> pages, int repeatCount, int printedCount) {
        final IPrintTask printTask = new PrintTask();
        printTask.setPrintedCount(printedCount);
        printTask.setRepeatCount(repeatCount);
        printTask.setPages(pages);
        printTask.setPrintDensity(des);
        printTask.setPrintSpeed(speed);
        printTask.setPaperSeparateType(getPaperSeparateType());

        //生成打印图片
        printTask.setPrintImageProvider(new IPrintImageProvider() {
            // The SDK calls this once per page index. Both fill calls change _lb in place, so they
            // must run before createPrintBitmap or the page would show the previous page's data.
            // The rendered image is also stored in mBitmap.
            @Override
            public Bitmap GenerateBitmap(int pageIndex) {
                //填充step页控件数据
                fillStepData(pageIndex);
                //填充Excel控件数据
                fillExcelData(excelDataSource, pageIndex);
                mBitmap = createPrintBitmap(_lb, moveX, moveY);
                return mBitmap;
            }
        });

        // Sends refreshUI a Message whose bundle holds "current", which is printedCount + 1 capped
        // by totalPrintCount, and "total", which is the task's total print count.
        printTask.setPrintProgressChangedCallbackHandler(new IPrintProgressChangedCallbackHandler() {
            @Override
            public void OnPrintProgressChangedCallback(IPrintTask printTask, int printedCount) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                currentSeq = Math.min(printedCount + 1, totalPrintCount);
                totalPrintCount = printTask.getTotalPrintCount();
                bundle.putInt("current", currentSeq);
                bundle.putInt("total", totalPrintCount);
                message.setData(bundle);
                refreshUI.sendMessage(message);//发消息刷新界面
            }
        });

        // Fault sends a status and ends the run with printComplete(true). Completed and Canceled
        // end it with printComplete(false) and send no status. Every other state only sends the
        // status and leaves the run open.
        printTask.setPrintTaskStateChangedCallbackHandler(new IPrintTaskStateChangedCallbackHandler() {
            @Override
            public void OnPrintTaskStateChangedCallback(IPrintTask printTask, PrintTaskState printTaskState) {
                if (printTaskState == PrintTaskState.Fault) {
                    PrintStatus printStatus = new PrintStatusConverter().GetPrintStatus(printTask);
                    callback.onPrintPallback(printStatus);
                    printComplete(true);
                } else if (printTaskState == PrintTaskState.Completed || printTaskState == PrintTaskState.Canceled) {
                    printComplete(false);
                } else {
                    PrintStatus printStatus = new PrintStatusConverter().GetPrintStatus(printTask);
                    callback.onPrintPallback(printStatus);
                }
            }
        });
        return printTask;
    }

    @Override
    public void setStopPrintNextPage(boolean stopPrintNextPage) {
        super.setStopPrintNextPage(stopPrintNextPage);
        // Asking to stop after the current page cancels the whole SDK task here, after the
        // superclass has stored the flag.
        if (stopPrintNextPage) {
            this.cancelPrintTask();
        }
    }

    @Override
    public void cancelPrintTask() {
        // The SDK task is cancelled before the superclass's own cancel handling runs.
        if (_currentPrintTask != null) {
            _currentPrintTask.cancel();
        }
        super.cancelPrintTask();
    }

    /**
     * 执行开始打印
     */
    @Override
    protected void printExcute(List<List<String>> excelDataSource, ArrayList<String> entryName) {
        // A new PrinterBase is built on every run, so the two limits have to be set on it before
        // print. Any exception during setup or printing ends the run with printComplete(true), the
        // same flag the Fault state uses.
        try {
            LogUtils.i("print execute start");
            fastPrintApi = new PrinterBase(new CustomBluetoothDevice());
            fastPrintApi.setMaxBufferRowCount(this.getMaxBufferRowCount());
            fastPrintApi.setMaxRowDataWidth(this.getMaxRowDataWidth());
            _currentPrintTask = generatePrintTask(excelDataSource, dataPages, mCount, printOffset);
            fastPrintApi.print(_currentPrintTask);
            LogUtils.i("print execute end");
        } catch (Exception e) {
            LogUtils.e("printHelper", "e:" + e);
            printComplete(true);
        }
    }

    /**
     * Per-model limits that printExcute passes to PrinterBase on every run.
     */
    protected abstract int getMaxRowDataWidth();

    protected abstract int getMaxBufferRowCount();
}
