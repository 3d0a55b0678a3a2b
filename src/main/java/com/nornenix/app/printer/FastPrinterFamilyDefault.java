/*
 * Runs family-printer jobs through the fastPrint SDK. printExcute creates a new PrinterBase on a
 * CustomBluetoothDevice, applies the subclass's buffer limits and prints the PrintTask from
 * generatePrintTask. For each page, the task's image provider fills step data, Excel data and,
 * when entry names are given, entry data into _lb, then renders it with createPrintBitmap.
 * Progress is posted to refreshUI, and state changes go to callback and end the run through
 * printComplete. _currentPrintTask keeps the running task so a stop or cancel reaches the SDK.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.nornenix.fastPrint.sdk.PaperSeparateType;
import com.nornenix.fastPrint.sdk.PrintTask;
import com.nornenix.fastPrint.sdk.PrintTaskState;
import com.nornenix.fastPrint.sdk.PrinterBase;
import com.nornenix.fastPrint.sdk.interfaces.IDataProtocolSupport;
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

public abstract class FastPrinterFamilyDefault extends BaseFamilyPrinter implements IDataProtocolSupport {

    private static String TAG = "FastPrint";
    protected PrinterBase fastPrintApi;
    protected IPrintTask _currentPrintTask;

    public FastPrinterFamilyDefault() {
    }

    /**
     * 1 maps to gap, 2 to continuous, 3 to hole and 4 to black mark, while 0 and any other value
     * fall back to gap. This differs from BaseFastPrinter, where 1 is continuous and 2 is black
     * mark.
     */
    private PaperSeparateType getPaperSeparateType() {
        PaperSeparateType paperSeparateType;
        switch (_lb.printInfo.PageType) {
            case 1:
                paperSeparateType = PaperSeparateType.Gap;
                break;
            case 2:
                paperSeparateType = PaperSeparateType.Continuous;
                break;
            case 3:
                paperSeparateType = PaperSeparateType.Hole;
                break;
            case 4:
                paperSeparateType = PaperSeparateType.BlackMark;
                break;
            case 0:
            default:
                paperSeparateType = PaperSeparateType.Gap;
        }

        return paperSeparateType;
    }

    @Override
    protected void sendPrintData() {
    }

    /**
     * excelDataSource and entryName are final because the image provider captures them. pages,
     * repeatCount and printedCount go into the task as passed from dataPages, mCount and
     * printOffset.
     */
    IPrintTask generatePrintTask(final List<List<String>> excelDataSource, List<Integer> pages, int repeatCount, int printedCount, final ArrayList<String> entryName) {
        final IPrintTask printTask = new PrintTask();
        printTask.setPrintedCount(printedCount);
        printTask.setRepeatCount(repeatCount);
        printTask.setPages(pages);
        printTask.setPrintDensity(des);
        printTask.setPrintSpeed(speed);
        printTask.setPaperSeparateType(getPaperSeparateType());
        printTask.setPrintImageProvider(new IPrintImageProvider() {
            // The SDK calls this once per page index. The fill calls change _lb in place, so they
            // must run before rendering. Entry data is skipped when the list is null or empty.
            @Override
            public Bitmap GenerateBitmap(int pageIndex) {
                //填充step页控件数据
                fillStepData(pageIndex);
                //填充Excel控件数据
                fillExcelData(excelDataSource, pageIndex);
                //填充Entry控件数据
                if (entryName != null && entryName.size() > 0) {
                    fillEntryData(entryName, pageIndex);
                }
                mBitmap = createPrintBitmap(_lb, moveX, moveY);
                return mBitmap;
            }
        });
        // Posts a bundle to refreshUI with "current", which is printedCount + 1 capped by
        // totalPrintCount, and "total", taken from the task.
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

        // A fault sends a status and then ends the run with printComplete(true). Completed and
        // Canceled end it with printComplete(false) and send no status. Any other state only sends
        // a status.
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
        LogUtils.i("set stop:" + stopPrintNextPage);
        // The flag is stored and logged first, and a true value then cancels the whole running SDK
        // task.
        if (stopPrintNextPage) {
            this.cancelPrintTask();
        }
    }

    @Override
    public void cancelPrintTask() {
        // Nothing is cancelled in the SDK before the first run because the field is still null.
        // The superclass's own cancel logic always runs afterwards.
        if (_currentPrintTask != null) {
            _currentPrintTask.cancel();
        }
        super.cancelPrintTask();
    }

    @Override
    protected void printExcute(List<List<String>> excelDataSource, ArrayList<String> entryName) {
        // A new PrinterBase is created on each run and configured before print. Any setup or print
        // exception takes the same printComplete(true) path as a task fault.
        try {
            fastPrintApi = new PrinterBase(new CustomBluetoothDevice());
            fastPrintApi.setMaxBufferRowCount(getMaxBufferRowCount());
            fastPrintApi.setMaxRowDataWidth(this.getMaxRowDataWidth());
            _currentPrintTask = generatePrintTask(excelDataSource, dataPages, mCount, printOffset, entryName);
            fastPrintApi.print(_currentPrintTask);
        } catch (Exception e) {
            // Failures are logged and complete the run as a fault.
            e.printStackTrace();
            LogUtils.e("printHelper", "e:" + e);
            printComplete(true);
        }
    }

    /**
     * Per-model limits that printExcute reads again on every run.
     */
    protected abstract int getMaxRowDataWidth();

    protected abstract int getMaxBufferRowCount();
}
