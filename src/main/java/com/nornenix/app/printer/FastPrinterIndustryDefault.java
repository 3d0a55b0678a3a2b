/*
 * Runs label printing as one task handed to the fast-print SDK instead of sending pages one at a
 * time. printExcute builds a PrinterBase over a Bluetooth device, sizes its buffer from the two
 * limits that subclasses supply, and passes it a task from generatePrintTask. The task calls back
 * into this class: it asks for each page's bitmap, reports progress that is forwarded to
 * refreshUI, and reports state changes that become status callbacks and the end of the print.
 * _currentPrintTask holds the running task, so that cancelling, whether directly or by stopping
 * before the next page, reaches the SDK.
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

/**
 * 快速打印功能
 */
public abstract class FastPrinterIndustryDefault extends
        PrinterIndustryDefault implements IDataProtocolSupport {


    /**
     * Task last handed to the SDK, kept so that cancelPrintTask can stop it while it runs.
     */
    protected IPrintTask _currentPrintTask;
    /**
     * Created afresh on every printExcute call.
     */
    protected PrinterBase fastPrintApi;


    private static String TAG = "FastPrint";

    /**
     * Maps the label's PageType to the SDK's paper separation: 1 is gap, 2 continuous, 3 hole and
     * 4 black mark. Any other value falls back to gap, so for example 0 prints as gap paper.
     */
    private PaperSeparateType getPaperSeparateType() {
        switch (_lb.printInfo.PageType) {
            case 1: {
                return PaperSeparateType.Gap;
            }
            case 2: {
                return PaperSeparateType.Continuous;
            }
            case 3: { //打孔纸
                return PaperSeparateType.Hole;
            }
            case 4: { //黑标纸
                return PaperSeparateType.BlackMark;
            }
            default:
                return PaperSeparateType.Gap;
        }
    }
    /**
     * 封装打印任务
     * @return
     */
    IPrintTask generatePrintTask(final List<List<String>> excelDataSource, List<Integer> pages, int
            repeatCount, int
                                         printedCount) {
        // Density, speed and paper type are taken from the fields as they stand when the task is
        // built.
        IPrintTask _aPrintTask = new PrintTask();
        _aPrintTask.setPrintedCount(printedCount);
        _aPrintTask.setRepeatCount(repeatCount);
        _aPrintTask.setPages(pages);
        _aPrintTask.setPrintDensity(des);
        _aPrintTask.setPrintSpeed(speed);
        _aPrintTask.setPaperSeparateType(getPaperSeparateType());
        // 标签打印的图像生成函数, 回调函数这里都不要写耗时的方法
        _aPrintTask.setPrintImageProvider(new IPrintImageProvider() {
            @Override
            public Bitmap GenerateBitmap(int pageIndex) {
                // 当前需要打印的图像的页ID
                fillStepData(pageIndex);
                fillExcelData(excelDataSource, pageIndex);
                mBitmap = createPrintBitmap(_lb, moveX, moveY);
                return mBitmap;
            }

        });
        // 这个快速打印进度
        _aPrintTask.setPrintProgressChangedCallbackHandler(new IPrintProgressChangedCallbackHandler() {
            @Override
            public void OnPrintProgressChangedCallback(IPrintTask task, int printedCount) {
                Message msg = new Message();
                Bundle data = new Bundle();
                // Shows the page being printed as one past the count already printed, capped at
                // totalPrintCount as it stood before the next line refreshes it from the task; for
                // example, printedCount 4 of 10 gives 5.
                currentSeq = Math.min(printedCount + 1, totalPrintCount);
                totalPrintCount = task.getTotalPrintCount();
                data.putInt("current", currentSeq);
                data.putInt("total", totalPrintCount);
                msg.setData(data);
                // The UI handler finds the page number under "current" and the total under
                // "total".
                refreshUI.sendMessage(msg);
            }
        });
        // 这个快速打印状态
        _aPrintTask.setPrintTaskStateChangedCallbackHandler(new IPrintTaskStateChangedCallbackHandler() {
            @Override
            public void OnPrintTaskStateChangedCallback(IPrintTask task, PrintTaskState taskState) {
                // A fault reports the converted status and then calls printComplete(true).
                // Completed or Canceled calls printComplete(false) with no status callback, and
                // every other state only reports its status.
                if (taskState == PrintTaskState.Fault) {
                    PrintStatus status = new PrintStatusConverter().GetPrintStatus(task);
                    callback.onPrintPallback(status);
                    printComplete(true);
                } else if (taskState == PrintTaskState.Completed || taskState == PrintTaskState
                        .Canceled) {
                    printComplete(false);
                } else {
                    PrintStatus status = new PrintStatusConverter().GetPrintStatus(task);
                    callback.onPrintPallback(status);
                }
            }
        });
        return _aPrintTask;
    }

    @Override
    public void cancelPrintTask() {
        // The SDK task is cancelled before the base class runs its own cancel; when no task has
        // been started, only the base cancel runs.
        if(_currentPrintTask != null) {
            _currentPrintTask.cancel();
        }
        super.cancelPrintTask();
    }

    @Override
    public void setStopPrintNextPage(boolean stopPrintNextPage) {
        super.setStopPrintNextPage(stopPrintNextPage);
        LogUtils.i("set stop:" + stopPrintNextPage);
        // Asking to stop before the next page cancels the whole running task.
        if (stopPrintNextPage) {
            cancelPrintTask();
        }
    }

    /**
     * Left empty: pages reach the printer through the task handed to PrinterBase in printExcute
     * rather than through this per-page hook.
     */
    @Override
    protected void sendPrintData() {

    }

    @Override
    protected void printExcute(List<List<String>> excelDataSource, ArrayList<String> mTitleData){
        try {
            fastPrintApi = new PrinterBase(new CustomBluetoothDevice());
            fastPrintApi.setMaxBufferRowCount(getMaxBufferRowCount());
            fastPrintApi.setMaxRowDataWidth(getMaxRowDataWidth());
            // dataPages, mCount and printOffset become the task's pages, repeat count and printed
            // count.
            _currentPrintTask = generatePrintTask(excelDataSource, dataPages, mCount, printOffset);
            // 发送打印任务
            fastPrintApi.print(_currentPrintTask);
        } catch (Exception e) {
            // Failures are logged and the print is ended as faulted. No status callback is raised
            // from here.
            e.printStackTrace();
            LogUtils.e("printHelper", "e:" + e);
            printComplete(true);
        }
    }

    /**
     * Row count and row width limits for the SDK buffer, which each concrete fast printer must
     * supply.
     */
    protected abstract int getMaxBufferRowCount();

    protected abstract int getMaxRowDataWidth();

}
