/*
 * Drives a Bluetooth printer. Tasks are queued and run one at a time on a background thread. For
 * each page that thread renders a bitmap, converts it to printer row data and sends command
 * packets to the device. Each page goes out in one of three ways, chosen by image height against
 * the printer's row buffer: only the rows that differ from the previous page, the full image with
 * a repeat count, or one copy at a time. After each send the thread waits on a shared lock until
 * device callbacks report progress, an error or a disconnect, or until 20 s pass.
 */
package com.nornenix.fastPrint.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.nornenix.fastPrint.sdk.cmd.PutyCmdDataBuilder;
import com.nornenix.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.nornenix.fastPrint.sdk.cmd.PutyPrintCmd;
import com.nornenix.fastPrint.sdk.image.DifferentRowInfo;
import com.nornenix.fastPrint.sdk.image.DifferentRowInfosBuilder;
import com.nornenix.fastPrint.sdk.image.PrintImageData;
import com.nornenix.fastPrint.sdk.image.PrintImageDataBuilder;
import com.nornenix.fastPrint.sdk.interfaces.IBluetoothDevice;
import com.nornenix.fastPrint.sdk.interfaces.IBluetoothEventCallbackHandler;
import com.nornenix.fastPrint.sdk.interfaces.ICmdDataBuilder;
import com.nornenix.fastPrint.sdk.interfaces.IPrintImageDataBuilder;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTask;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.nornenix.fastPrint.sdk.interfaces.IPrinter;
import com.nornenix.fastPrint.sdk.utils.ByteUtil;
import com.nornenix.sdk.utils.BytesUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The class is both the printer API and the device's event callback, so the same object sends
 * commands and receives the replies that pace its own print thread.
 */
public class PrinterBase implements IPrinter, IBluetoothEventCallbackHandler
{
    /**
     * IsAllSubTaskCompleted also takes this lock, so a completion check never iterates the list
     * while addSubTask is appending to it.
     */
    private final Object   lockPrintTask = new Object(); // 用于保护对_subPrintTasks的访问

    /**
     * The print thread holds this lock while sending a block and waits on it for up to 20 s.
     * Progress, printer-error and disconnect callbacks notify it to release the next send.
     */
    private final Object   dataSendLock = new Object();

    private static final int MSG_READ_DEVICE_STATE = 100;

    /**
     * 当前打印任务已发送的子任务列表
     */
    protected List<SubPrintTask>             _subPrintTasks;

    /**
     * The print thread sets this at start and clears it on completion, cancel and in its finally
     * block. A null value is how OnPrintTaskQueueChanged tells that no task is running, and the
     * device callbacks ignore packets while it is null.
     */
    protected IPrintTask                     _currentPrintTask;

    /**
     * A concurrent queue, because print() adds tasks from the caller's thread while completion
     * polls the queue from the print thread.
     */
    protected Queue<IPrintTask>  _taskQueue = new ConcurrentLinkedQueue<IPrintTask>();

    /**
     * Static, so all PrinterBase instances draw from one ID sequence. The value -1 means no ID has
     * been issued yet.
     */
    private static int                       _taskID          = -1;

    private int _maxRowDataWidth;
    
    /**
     * This is the threshold that picks the send mode: pages taller than it are printed copy by
     * copy, and a difference send is used only while old height plus changed rows stays within it.
     */
    private int _maxBufferRowCount;

    /**
     * None means the printer reported ready. WaitForReady sets this to null to mean "no reply
     * yet".
     */
    protected PrinterError                   _printerError    = PrinterError.None;

    protected PrinterState                   _printerState    = PrinterState.Idle;

    protected IBluetoothDevice               _bluetoothDevice = null;

    /**
     * Runs on the main looper, so the periodic state request is sent from the UI thread and not
     * from the print thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case MSG_READ_DEVICE_STATE:
                    // Each handled message re-posts itself 1500 ms later, so the state request
                    // repeats until canReadDeviceState turns false or sendBitmapData removes the
                    // pending message.
                    if (canReadDeviceState) {
                        SendByte(PutyPrintCmd.GetPrinterState);
                        sendEmptyMessageDelayed(MSG_READ_DEVICE_STATE,1500);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Registers this object with the device, so data packets and connection events arrive through
     * OnDataCallback and OnDisconnected.
     */
    public PrinterBase(IBluetoothDevice bluetoothDevice)
    {
        this._bluetoothDevice = bluetoothDevice;
        _bluetoothDevice.SetCallbackHandler(this);
    }

    /**
     * The first call picks a random start in 0..65535, and later calls count up modulo 65536 so
     * the ID fits the two bytes that OnPrintProgressChanged decodes. For example, 65535 becomes
     * 65536 % 65536 = 0.
     */
    protected int GenerateTaskID()
    {
        if (_taskID == -1)
        {
            _taskID = (int) (Math.random() * 65536);
        }
        else
        {
            _taskID++;
            _taskID = _taskID % 65536;
        }
        return _taskID;
    }

    /**
     * The density is written into the last byte of the command array before sending. The byte cast
     * keeps only the low 8 bits, so 300 would be sent as 44.
     */
    protected void SetPrintDensity(int density)
    {
        LogUtils.i("density:" + density);
        byte[] data = PutyPrintCmd.SetPrintDensity;
        data[data.length - 1] = (byte)density;
        SendBytes(data);
    }

    /**
     * Same scheme as SetPrintDensity: the speed goes into the last byte of the command array.
     */
    protected void SetPrintSpeed(int speed)
    {
        LogUtils.i("speed:" + speed);
        byte[] data = PutyPrintCmd.SetPrintSpeed;
        data[data.length - 1] = (byte)speed;
        SendBytes(data);
    }

    /**
     * Maps the enum to its command. A value with no case leaves cmd null, and then nothing is
     * sent.
     */
    protected void SetPaperSeparateType(PaperSeparateType type)
    {
        LogUtils.i("PaperSeparateType:" + type);

        byte[] cmd = null;
        switch (type)
        {
            case Continuous:
                cmd = PutyPrintCmd.SetPaperSeparateType_Continuous;
                break;
            case Hole:
                cmd = PutyPrintCmd.SetPaperSeparateType_Hole;
                break;
            case Gap:
                cmd = PutyPrintCmd.SetPaperSeparateType_Gap;
                break;
            case BlackMark:
                cmd = PutyPrintCmd.SetPaperSeparateType_Black;
                break;
        }
        
        if (cmd != null)
        {
            SendBytes(cmd);
        }
    }

    protected int getMaxRowDataWidth()
    {
        return _maxRowDataWidth;
    }
    
    /**
     * Passed to every PrintImageDataBuilder. It is read each time a page is converted and stays 0
     * until set.
     */
    public void setMaxRowDataWidth(int value)
    {
        this._maxRowDataWidth = value;
    }

    /**
     * 获取打印机可缓存的最大行数
     * @return 打印机可缓存的最大行数
     */
    public int getMaxBufferRowCount()
    {
        return _maxBufferRowCount;
    }

    /**
     * 设置打印机可缓存的最大行数
     * @param value 打印机可缓存的最大行数
     */
    public void setMaxBufferRowCount(int value)
    {
        this._maxBufferRowCount=value;
    }

    /**
     * A new builder is created for every page, so a change to the row width takes effect on the
     * next page.
     */
    public IPrintImageDataBuilder GetPrintImageDataBuilder()
    {
        return new PrintImageDataBuilder(getMaxRowDataWidth());
    }

    /**
     * 当前打印任务开始前执行
     * @param printTask
     */
    protected void OnTaskBegin(IPrintTask printTask)
    {
        //清空缓冲区
        clearBuffer();

        // Each setting is sent only when the task supplies it. A null leaves the printer's current
        // value in place.
        Integer speed = printTask.getPrintSpeed();
        if (speed != null)
        {
            SetPrintSpeed(speed);
        }

        Integer density = printTask.getPrintDensity();
        if (density != null)
        {
            SetPrintDensity(density);
        }

        PaperSeparateType type = printTask.getPaperSeparateType();
        if (type != null)
        {
            SetPaperSeparateType(type);
        }
    }

    /**
     * 当前打印任务完成执行
     * @param printTask
     */
    protected void OnTaskCompleted(IPrintTask printTask) throws InterruptedException, IOException
    {
        // Clears the running-task state before firing the Completed callback. It then empties the
        // printer buffer and polls the queue, which may start the next task on a fresh thread.
        LogUtils.d("PrintStatus","OnTaskCompleted");
        _currentPrintTask = null;
        _subPrintTasks = null;
        canReadDeviceState = false;
        printTask.setPrintTaskState(PrintTaskState.Completed);
        IPrintTaskStateChangedCallbackHandler printTaskStateChangedCallbackHandler = printTask.getPrintTaskStateChangedCallbackHandler();
        if (printTaskStateChangedCallbackHandler != null)
        {
            printTaskStateChangedCallbackHandler.OnPrintTaskStateChangedCallback(printTask, PrintTaskState.Completed);
        }
        clearBuffer();
        // This is the only outcome handler that chains to the next queued task.
        OnPrintTaskQueueChanged();
    }

    /**
     * 当前打印任务取消执行
     * @param printTask
     */
    protected void OnTaskCanceled(IPrintTask printTask)
    {
        // Notifies the caller first, then sends the cancel byte to the printer. All still-queued
        // tasks are dropped, and no further task is started.
        LogUtils.d("PrintStatus","OnTaskCanceled");
        _currentPrintTask=null;
        canReadDeviceState = false;
        _subPrintTasks=null;
        printTask.setPrintTaskState(PrintTaskState.Canceled);
        IPrintTaskStateChangedCallbackHandler printTaskStateChangedCallbackHandler = printTask.getPrintTaskStateChangedCallbackHandler();
        if(printTaskStateChangedCallbackHandler != null)
        {
            printTaskStateChangedCallbackHandler.OnPrintTaskStateChangedCallback(printTask, PrintTaskState.Canceled);
        }

        SendByte(PutyPrintCmd.CancelPrintTask);
        LogUtils.i("OnTaskCanceled SendByte");
        _taskQueue.clear();
    }

    /**
     * 当前打印任务出现异常时执行
     * @param printTask
     */
    protected void OnTaskFault(IPrintTask printTask)
    {
        // Marks the printer and the task as faulted and copies the current printer error into the
        // task. Every pending queued task is discarded. _currentPrintTask is left for Execute's
        // finally block to clear.
        LogUtils.d("PrintStatus","OnTaskFault 打印任务异常："+getPrinterError());
        _printerState = PrinterState.Fault;
        canReadDeviceState = false;
        printTask.setPrintTaskState(PrintTaskState.Fault);
        printTask.setError(getPrinterError());
        IPrintTaskStateChangedCallbackHandler printTaskStateChangedCallbackHandler = printTask.getPrintTaskStateChangedCallbackHandler();
        if(printTaskStateChangedCallbackHandler != null)
        {
            printTaskStateChangedCallbackHandler.OnPrintTaskStateChangedCallback(printTask, PrintTaskState.Fault);
        }
        _taskQueue.clear();
    }

    protected void AddPrintTaskToQueue(IPrintTask printTask)
    {
        _taskQueue.add(printTask);
    }

    protected void clearBuffer()
    {
        SendBytes(PutyPrintCmd.ClearBuffer);
    }

    /**
     * Set to true just before each wait. The progress and printer-error callbacks set it to false
     * when they notify, so a value still true after the wait means 20 s passed with no reply.
     */
    private volatile boolean isWaitTimeOut = false;
    protected boolean WaitForReady(int timeOut) throws InterruptedException
    {
        // When the task is already canceled or faulted, no query is sent. The result is just
        // whether the last known error is None.
        if (_currentPrintTask.getPrintTaskState() == PrintTaskState.Fault || _currentPrintTask.getPrintTaskState() == PrintTaskState.Canceled)
        {
            return _printerError == PrinterError.None;
        }

        // Setting the error to null acts as the "no reply" sentinel, which OnPrinterStateChanged
        // fills when the state packet arrives. Polling every 10 ms with timeOut 5000 gives at most
        // 500 checks. Execute creates _subPrintTasks before calling this, because
        // OnPrinterStateChanged drops packets while that list is null.
        _printerError = null;
        LogUtils.i("wait start");
        SendByte(PutyPrintCmd.GetPrinterState);
        int totalTimeElapsed = 0;
        while (_printerError == null && totalTimeElapsed < timeOut)
        {
            int waitTime = 10;
            Thread.sleep(waitTime);
            totalTimeElapsed += waitTime;
        }

        // Without any reply the error becomes TIMEOUT, so the method returns false and Execute
        // faults the task.
        if (_printerError == null)
        {
            // 超时
            _printerError = PrinterError.TIMEOUT;
        }

        LogUtils.i("printer error:" + _printerError);
        return _printerError == PrinterError.None;
    }

    protected ICmdDataBuilder GetCmdDataBuilder()
    {
        return new PutyCmdDataBuilder();
    }

    /**
     * The total printed is the sum of the sub-tasks' printed counts, up to and including the one
     * whose ID matches, plus the copies printed before this run. For example, sub-task A at 3, B
     * updated to 2 and a start index of 7 give 12. Sub-tasks after the match are not counted.
     */
    protected void OnPrintProgressChangedCallback(int taskID, int pageNumber)
    {
        if (_currentPrintTask == null || _subPrintTasks == null)
        {
            return;
        }

        LogUtils.i("taskID:" + taskID);
        int printedCount = 0;
        synchronized (lockPrintTask)
        {
            for (SubPrintTask task : _subPrintTasks)
            {
                if (task.getTaskID() == taskID)
                {
                    task.setPrintedCount(pageNumber);
                    LogUtils.i("subTask:" + taskID + "," + pageNumber);
                    printedCount += task.getPrintedCount();
                    break;
                }
                else
                {
                    LogUtils.i("subTask:" + task.getTaskID() + "," + task.getPrintedCount());
                    printedCount += task.getPrintedCount();
                }
            }
            printedCount += _printStartIndex;
        }
        LogUtils.d("PrintStatus","打印完第"+printedCount+"张，当前打印"+pageNumber+"张");
        // currentPageNumber holds the device's count for the active sub-task. The repeat wait
        // loops in Execute compare it against repeatCount.
        if (_currentPrintTask != null)
        {
            _currentPrintTask.setPrintedCount(printedCount);
            _currentPrintTask.setCurrentPageNumber(pageNumber);
            _currentPrintTask.getPrintProgressChangedCallbackHandler()
                    .OnPrintProgressChangedCallback(_currentPrintTask, printedCount);
        }
        // Wakes the print thread. Clearing isWaitTimeOut tells it the wake came from progress and
        // not from the 20 s timeout.
        synchronized (dataSendLock) {
            LogUtils.d("PrintStatus","解锁，准备恢复发送");
            isWaitTimeOut = false;
            dataSendLock.notify();
        }
    }

    protected void OnPrinterStateChanged(PutyCmdDataPack dataPack)
    {
        if (_currentPrintTask == null || _subPrintTasks == null)
        {
            return;
        }

        LogUtils.d("PrintStatus", "打印机状态回调：", dataPack.Data);
        List<PrinterError> errors = new ArrayList<PrinterError>();
        // Every byte from index 4 to the packet length is one error code. For example, length 5
        // gives one code, and if that code is None the printer is ready.
        int errorCount = dataPack.Length - 4;

        for (int i = 0; i < errorCount; i++)
        {
            PrinterError pe = PrinterError.GetError(dataPack.Data.get(i + 4));
            errors.add(pe);
        }

        if (errors.size() > 0)
        {
            // Only a single None code counts as ready. In any other case the first code is stored
            // as the printer error.
            if (errors.size() == 1 && errors.get(0) == PrinterError.None)
            {
                _printerError = PrinterError.None;
                LogUtils.i("OnPrinterStateChanged normal");
            }
            else
            {
                // Stops state polling and marks the task faulted. It then wakes the waiting print
                // thread, which sees Fault and ends the task.
                canReadDeviceState = false;
                _printerError = errors.get(0);
                LogUtils.i("OnPrinterStateChanged normal :" + _printerError);
                if (_currentPrintTask != null) {
                    _currentPrintTask.setPrintTaskState(PrintTaskState.Fault);
                }
                synchronized (dataSendLock) {
                    LogUtils.d("PrintStatus","异常状态"+_printerError);
                    isWaitTimeOut = false;
                    dataSendLock.notify();
                }
            }
        }
    }

    protected void OnPrintProgressChanged(PutyCmdDataPack dataPack)
    {
        // The task ID and the printed count are each two bytes, low byte first. For example, 0x34
        // then 0x12 decode to 0x34 + 0x12 * 256 = 4660.
        int taskID = ByteUtil.getPositiveValue(dataPack.Data.get(4));
        taskID += ByteUtil.getPositiveValue(dataPack.Data.get(5)) * 256;

        int printedCount = ByteUtil.getPositiveValue(dataPack.Data.get(6));
        printedCount += ByteUtil.getPositiveValue(dataPack.Data.get(7)) * 256;

        OnPrintProgressChangedCallback(taskID, printedCount);

    }

    /**
     * A null list counts as complete, so once a task has ended the checks return at once.
     */
    protected boolean IsAllSubTaskCompleted()
    {
        if (_subPrintTasks == null)
        {
            return true;
        }

        synchronized (lockPrintTask)
        {
            for (SubPrintTask task : _subPrintTasks)
            {
                if (!task.IsCompleted())
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Polls every 100 ms until each sub-task reports completion, or until the task is canceled or
     * faulted.
     */
    protected boolean WaitForPrintTaskCompleted()
    {
        try
        {
            LogUtils.i("WaitForPrintTaskCompleted");
            while (!IsAllSubTaskCompleted())
            {
                if (_currentPrintTask.getPrintTaskState() == PrintTaskState.Canceled || _currentPrintTask.getPrintTaskState() == PrintTaskState.Fault)
                {
                    break;
                }
                Thread.sleep(100);
            }
            LogUtils.i("IsAllSubTaskCompleted ："+_currentPrintTask.getPrintTaskState());
            // Re-checks after the loop, so leaving on cancel or fault with sub-tasks still open
            // returns false. Any exception also returns false.
            return IsAllSubTaskCompleted();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("fastPrint", "error");
        }
        return false;
    }

    public IBluetoothDevice getBluetoothDevice()
    {
        return _bluetoothDevice;
    }

    protected boolean SendBytes(byte[] data)
    {
        LogUtils.i("sendBytes,len:"+data.length);
        return getBluetoothDevice().SendBytes(data);
    }

    protected boolean SendByte(byte singleByte)
    {
        LogUtils.i("sendByte:"+singleByte);
        return getBluetoothDevice().SendByte(singleByte);
    }
    
    /**
     * The number of copies already printed when the task started. It offsets the resume position
     * and every progress total.
     */
    protected int _printStartIndex=0;
    protected Thread _printThread = null;
    private boolean canReadDeviceState = false;
    /**
     * Starts a new thread per task. That thread owns all sending; device callbacks only update
     * state and wake it through dataSendLock.
     */
    protected void Execute(final IPrintTask printTask)
    {
        _printThread = new Thread(new Runnable()
        {
            public void run()
            {
                PrintImageData lastPrintImageData = null;
                _currentPrintTask = printTask;
                _printerState = PrinterState.Working;
                // Listening starts, and the sub-task list is created, before WaitForReady sends
                // its query, so the state reply can be received and is not dropped.
                _bluetoothDevice.StartListen();
                _subPrintTasks = new ArrayList<SubPrintTask>();
                try
                {
                    if (WaitForReady(5000))
                    {
                        OnTaskBegin(printTask);
                        ICmdDataBuilder dataBuilder = GetCmdDataBuilder();
                        int repeatCount = printTask.getRepeatCount();
                        int startPageIndex = 0;
                        // Resumes inside the page sequence. With 7 copies printed and repeatCount
                        // 3, startPageIndex is 7 / 3 = 2 and only 3 - 7 % 3 = 2 copies of that
                        // page remain.
                        _printStartIndex = printTask.getPrintedCount();
                        if(_printStartIndex > 0)
                        {
                            startPageIndex = _printStartIndex/repeatCount;
                            repeatCount = printTask.getRepeatCount() - (_printStartIndex%printTask.getRepeatCount());
                        }
                        LogUtils.i("_printStartIndex:" + _printStartIndex + ",startPageIndex:" + startPageIndex + ",repeatCount:" + repeatCount);
                        for (int pageIndex = startPageIndex; pageIndex < printTask.getPages().size(); pageIndex++)
                        {
                            boolean isDataSended=false;
                            int pageNumber = printTask.getPages().get(pageIndex);
                            LogUtils.d("PrintStatus", "pageIndex="+pageIndex+" pageNumber="+pageNumber);
                            // Each page is rendered and converted fresh from the task's image
                            // provider by its page number.
                            Bitmap bitmap = printTask.getPrintImageProvider().GenerateBitmap(pageNumber);
                            IPrintImageDataBuilder builder = GetPrintImageDataBuilder();
                            PrintImageData printImageData = builder.GenerateImageData(bitmap);
                            LogUtils.i("pageIndex:" + pageIndex);
                            // Difference mode is used only when the previous page was kept as
                            // lastPrintImageData.
                            if (lastPrintImageData != null) {

                                /*
                                 * 差异打印模式
                                 *
                                 * 读取当前位图和上一张位图的差异行，把差异行数据发送给位图机
                                 */
                                
                                DifferentRowInfosBuilder differentRowInfosBuilder = new DifferentRowInfosBuilder();
                                List<DifferentRowInfo> differentRowInfos = differentRowInfosBuilder.GetDifferentRows(lastPrintImageData, printImageData);
                                LogUtils.d("PrintStatus", "differentRowInfos.size=" + differentRowInfos.size() + ",lastPrintImageData=" + lastPrintImageData.getHeight());

                                // A difference send must fit the printer buffer together with the
                                // old image. For example, 300 old rows plus 40 changed rows within
                                // a 400-row buffer qualify.
                                if (lastPrintImageData.getHeight() + differentRowInfos.size() <= getMaxBufferRowCount())
                                {
                                    if (printTask.getPrintTaskState() == PrintTaskState.Canceled)
                                    {
                                        OnTaskCanceled(printTask);
                                        return;
                                    }
                                    if (printTask.getPrintTaskState() == PrintTaskState.Fault)
                                    {
                                        OnTaskFault(printTask);
                                        return;
                                    }
                                    // Marks this page as sent so the full-image path below is
                                    // skipped.
                                    isDataSended=true;
                                    synchronized (dataSendLock) {
                                        // The ID is generated and the sub-task recorded before any
                                        // data goes out, so a progress packet carrying this ID can
                                        // always find its sub-task.
                                        int taskID = GenerateTaskID();
                                        SubPrintTask subPrintTask = new SubPrintTask(taskID, pageNumber, repeatCount);
                                        addSubTask(subPrintTask);
                                        byte[] data = dataBuilder.GetChangPrintCmdData(taskID, differentRowInfos, repeatCount);
                                        _currentPrintTask.getPrintProgressChangedCallbackHandler().OnPrintProgressChangedCallback(_currentPrintTask, _currentPrintTask.getPrintedCount());
                                        LogUtils.d("PrintStatus", "发送0x82指令");
                                        
                                        LogUtils.d("PrintStatus", "开始发送第"+(pageIndex+1)+"张图");
                                        // Speed mode 1 is used for difference and full-image
                                        // sends, and 0 for copy-by-copy sends.
                                        sendBitmapData(data, true);
                                        LogUtils.d("PrintStatus", "发送完第"+(pageIndex+1)+"张图");

                                        // There is no wait after the last page;
                                        // WaitForPrintTaskCompleted covers its progress.
                                        if (pageIndex < printTask.getPages().size() - 1) {
                                            while (true) {
                                                // With repeatCount 1 the loop waits for exactly one
                                                // notify. With repeatCount 3 it keeps waiting until
                                                // the device's count for the page reaches 3.
                                                if (!(repeatCount == 1 || (_currentPrintTask != null && _currentPrintTask.getCurrentPageNumber() < repeatCount))){
                                                    break;
                                                }
                                                LogUtils.d("PrintStatus", "高速递变打印等待打印通知");
                                                isWaitTimeOut = true;
                                                // wait releases dataSendLock, which lets the
                                                // callback threads enter and notify.
                                                dataSendLock.wait(20000);

                                                if(printTask.getPrintTaskState() == PrintTaskState.Canceled)
                                                {
                                                    OnTaskCanceled(printTask);
                                                    return;
                                                }
                                                if(printTask.getPrintTaskState() == PrintTaskState.Fault)
                                                {
                                                    OnTaskFault(printTask);
                                                    return;
                                                }
                                                // Reaching this point means no callback cleared the
                                                // flag within 20 s, which is treated as a timeout
                                                // fault.
                                                if (isWaitTimeOut) {
                                                    _printerError = PrinterError.TIMEOUT;
                                                    OnTaskFault(printTask);
                                                    return;
                                                }

                                                LogUtils.d("PrintStatus", "高度递变重复打印完第"+_currentPrintTask.getCurrentPageNumber()+"份");
                                                if (repeatCount == 1) {
                                                    break;
                                                }
                                                
                                                // The count is reset to 0 so the next page's wait
                                                // starts from zero copies.
                                                if(_currentPrintTask.getCurrentPageNumber() == repeatCount)
                                                {
                                                    _currentPrintTask.setCurrentPageNumber(0);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                else 
                                {
                                    // When the changed rows would overflow the buffer, the
                                    // previous image is dropped and the page falls through to a
                                    // full-image send with isDataSended still false.
                                    lastPrintImageData = null;
                                }
                            }

                            LogUtils.i("isDataSended:"+isDataSended);
                            if (!isDataSended)
                            {
                                // Pages taller than the buffer are sent once per copy. Each copy
                                // is its own sub-task with a repeat count of 1.
                                if (printImageData.getHeight() > getMaxBufferRowCount())
                                {
                                    /*
                                     * 慢速打印模式
                                     *
                                     * 每次一份图片多次重复打印
                                     */
                                    for(int copyIndex = 0; copyIndex < repeatCount; copyIndex++){
                                        if (printTask.getPrintTaskState() == PrintTaskState.Canceled)
                                        {
                                            OnTaskCanceled(printTask);
                                            return;
                                        }
                                        if (printTask.getPrintTaskState() == PrintTaskState.Fault)
                                        {
                                            OnTaskFault(printTask);
                                            return;
                                        }
                                        synchronized (dataSendLock) {
                                            int taskID = GenerateTaskID();
                                            SubPrintTask subPrintTask = new SubPrintTask(taskID, pageNumber, 1);
                                            addSubTask(subPrintTask);
                                        	// A repeat count of 1 and the flag false build a plain
                                        	// single-copy image command.
                                        	byte[] data = dataBuilder.GetPrintCmdData(taskID, printImageData, 1, false);
                                            LogUtils.d("PrintStatus","发送taskID:"+ BytesUtils.bytes2HexStringLog(new byte[]{data[1],data[2]}));
                                            LogUtils.i("datalength2:" + data.length );
                                            _currentPrintTask.getPrintProgressChangedCallbackHandler()
                                                    .OnPrintProgressChangedCallback(_currentPrintTask, _currentPrintTask.getPrintedCount());
                                            LogUtils.d("PrintStatus", "发送0x80 0x00指令");
                                            LogUtils.d("PrintStatus", "开始发送第"+(copyIndex+1)+"张位图数据");
                                            sendBitmapData(data, false);
                                            LogUtils.d("PrintStatus", "发送完第"+(copyIndex+1)+"张位图数据");
                                            // Waits after every copy except the last copy of the
                                            // last page. For example, 2 pages with 3 copies each
                                            // wait after 5 of the 6 sends.
                                            if (pageIndex != printTask.getPages().size() - 1 || copyIndex != repeatCount - 1){
                                                LogUtils.d("PrintStatus", "慢速打印等待打印通知");
                                                isWaitTimeOut = true;
                                                dataSendLock.wait(20000);
                                                // Only fault and timeout are checked here; a cancel
                                                // is seen at the next copy's check or after the
                                                // page.
                                                if (printTask.getPrintTaskState() == PrintTaskState.Fault)
                                                {
                                                    OnTaskFault(printTask);
                                                    return;
                                                }
                                                if (isWaitTimeOut) {
                                                    _printerError = PrinterError.TIMEOUT;
                                                    OnTaskFault(printTask);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    if(printTask.getPrintTaskState() == PrintTaskState.Canceled)
                                    {
                                        OnTaskCanceled(printTask);
                                        return;
                                    }
                                    if(printTask.getPrintTaskState() == PrintTaskState.Fault)
                                    {
                                        OnTaskFault(printTask);
                                        return;
                                    }
                                    synchronized (dataSendLock) {

                                        int taskID = GenerateTaskID();
                                        SubPrintTask subPrintTask = new SubPrintTask(taskID, pageNumber, repeatCount);
                                        addSubTask(subPrintTask);
                                        // The flag is true only for a full image with no previous
                                        // page kept and at least one page after it. With 3 pages,
                                        // index 0 gives true (0 <= 1) and index 2 gives false.
                                        boolean isChangeTemplate = lastPrintImageData == null && pageIndex <= printTask.getPages().size() - 2;
                                        LogUtils.d("PrintStatus","isChangPrintRootTemplate = " + isChangeTemplate);
                                        byte[] data = dataBuilder.GetPrintCmdData(taskID, printImageData, repeatCount, isChangeTemplate);
                                        LogUtils.i("datalength:" + data.length + ",getRepeatCount:" + repeatCount);
                                        _currentPrintTask.getPrintProgressChangedCallbackHandler()
                                                .OnPrintProgressChangedCallback(_currentPrintTask, _currentPrintTask.getPrintedCount());
                                        LogUtils.d("PrintStatus", "发送0x80 0x"+(isChangeTemplate ? "01":"00")+"指令");
                                        LogUtils.d("PrintStatus", "开始发送第"+(pageIndex+1)+"张图");
                                        sendBitmapData(data, true);
                                        LogUtils.d("PrintStatus", "发送完第"+(pageIndex+1)+"张图");
                                        if (pageIndex < printTask.getPages().size() - 1){
                                            while (true) {
                                                if (!(repeatCount == 1 || (_currentPrintTask != null && _currentPrintTask.getCurrentPageNumber() < repeatCount))){
                                                    break;
                                                }
                                                LogUtils.d("PrintStatus", "常速打印等待打印通知");
                                                isWaitTimeOut = true;
                                                dataSendLock.wait(20000);

                                                if(printTask.getPrintTaskState() == PrintTaskState.Canceled)
                                                {
                                                    OnTaskCanceled(printTask);
                                                    return;
                                                }
                                                if(printTask.getPrintTaskState() == PrintTaskState.Fault)
                                                {
                                                    OnTaskFault(printTask);
                                                    return;
                                                }
                                                if (isWaitTimeOut) {
                                                    _printerError = PrinterError.TIMEOUT;
                                                    OnTaskFault(printTask);
                                                    return;
                                                }

                                                LogUtils.d("PrintStatus", "常速重复打印完第"+ _currentPrintTask.getCurrentPageNumber()+"份");
                                                if (repeatCount == 1) {
                                                        break;
                                                }
                                                if(_currentPrintTask.getCurrentPageNumber() == repeatCount){
                                                    _currentPrintTask.setCurrentPageNumber(0);
                                                    break;
                                                }
                                            }
                                        }

                                    }
                                }
                            }


                            // Keeps this page as the base for a difference send only when the raw
                            // bitmap height fits the buffer.
                            LogUtils.i("bitmap.height:" + bitmap.getHeight() + "," + getMaxBufferRowCount());
                            if (bitmap.getHeight() <= getMaxBufferRowCount())
                            {
                                lastPrintImageData = printImageData;
                            }
                            else
                            {
                                lastPrintImageData = null;
                            }

                            // Cancel and fault raised during sending are caught here between
                            // pages.
                            if (printTask.getPrintTaskState() == PrintTaskState.Canceled)
                            {
                                OnTaskCanceled(printTask);
                                return;
                            }
                            if (printTask.getPrintTaskState() == PrintTaskState.Fault)
                            {
                                OnTaskFault(printTask);
                                return;
                            }
                            // Only the resumed first page gets a partial repeat count; later pages
                            // use the task's full count.
                            repeatCount = printTask.getRepeatCount();
                        }

                        LogUtils.i("发送完成");
                        // After the last page a carriage-return byte is sent. The thread then
                        // blocks until the sub-tasks report completion.
                        SendByte((byte) '\r');
                        WaitForPrintTaskCompleted();
                        if (printTask.getPrintTaskState() == PrintTaskState.Canceled)
                        {
                            OnTaskCanceled(printTask);
                        }
                        else if (printTask.getPrintTaskState() == PrintTaskState.Fault)
                        {
                            OnTaskFault(printTask);
                        }
                        else
                        {
                            OnTaskCompleted(printTask);
                        }
                        return;
                    }
                    else
                    {
                        OnTaskFault(printTask);
                        return;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Any exception during the run is reported as an Unknown printer error and
                    // faults the task.
                    _printerError = PrinterError.Unknown;
                    OnTaskFault(printTask);
                    Log.e("fastPrint", e.getMessage() + "|" + e.getStackTrace().toString());
                }
                finally 
                {
                    // Runs on every exit path, after the outcome handler, and stops device
                    // listening for this task.
                    _currentPrintTask = null;
                    _bluetoothDevice.StopListen();
                }
            }

        });
        _printThread.start();
    }

    /**
     * Stops state polling and drops any pending poll message before sending, so no state request
     * is sent while a data block is being written. The whole payload goes in one device call.
     */
    private void sendBitmapData(byte[] data, boolean isSendDataSpeed) {
        LogUtils.i("send bitmap data");

        canReadDeviceState = false;
        handler.removeMessages(MSG_READ_DEVICE_STATE);
        IBluetoothDevice bluetoothDevice = getBluetoothDevice();
        bluetoothDevice.setSpeedMode(isSendDataSpeed ? 1 : 0);
        bluetoothDevice.SendBytes(data);
        if (_currentPrintTask != null && _currentPrintTask.getPrintTaskState() != PrintTaskState.Canceled && _currentPrintTask.getPrintTaskState() != PrintTaskState.Fault) {
        }
    }

    /**
     * Appends under lockPrintTask, so the progress callback never iterates a list being changed.
     */
    private void addSubTask(SubPrintTask subPrintTask) {
        synchronized (lockPrintTask) {
            _subPrintTasks.add(subPrintTask);
        }
    }

    /**
     * Starts the next queued task only when none is running. When the queue is empty, or a task is
     * already running, the state is set to Idle.
     */
    protected void OnPrintTaskQueueChanged() throws InterruptedException, IOException
    {
        if (_currentPrintTask == null)
        {
            IPrintTask printTask = _taskQueue.poll();
            if (printTask != null)
            {
                Execute(printTask);
                return;
            }
        }
        _printerState = PrinterState.Idle;
    }

    /**
     * Queues the task, then starts it at once if the printer has no current task.
     */
    @Override
    public void print(IPrintTask printTask) throws InterruptedException, IOException
    {
        AddPrintTaskToQueue(printTask);
        OnPrintTaskQueueChanged();
    }

    @Override
    public PrinterError getPrinterError()
    {
        return _printerError;
    }

    @Override
    public PrinterState getState()
    {
        return _printerState;
    }

    /**
     * Routes incoming packets by callback command; other commands are ignored.
     */
    @Override
    public void OnDataCallback(PutyCmdDataPack dataPack)
    {
        switch (dataPack.CallbackCmd)
        {
            case PrintProgressChanged:
                OnPrintProgressChanged(dataPack);
                break;
            case PrinterStateChanged:
                OnPrinterStateChanged(dataPack);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnConnected()
    {
    }

    /**
     * A disconnect during an unfinished task faults it and wakes the print thread. That thread
     * checks for Fault before timeout, so it ends with the Disconnected error.
     */
    @Override
    public void OnDisconnected()
    {
        if (_currentPrintTask != null && _currentPrintTask.getPrintTaskState() != PrintTaskState.Completed)
        {
            // An error already recorded is kept, so Disconnected replaces only a missing or None
            // error.
            if (_printerError == null || _printerError == PrinterError.None)
            {
                this._printerError = PrinterError.Disconnected;
            }
            _currentPrintTask.setPrintTaskState(PrintTaskState.Fault);
            synchronized (dataSendLock) {
                dataSendLock.notify();
            }
        }
    }
}
