/*
 * Base for Bluetooth label printers. A static factory picks one subclass from the stored theme,
 * Bluetooth name and machine record, caches it and registers it for connection events. PintLabel
 * stores a job's label, page indices, copy count and settings in fields, then runs it on a
 * PrintThread. That thread either sends one rendered bitmap once or walks the pages in
 * printExcute, where fillStepData, fillExcelData and fillEntryData rewrite element contents before
 * the subclass renders and sends each copy. Sends are checked by polling status bytes in
 * setPrintStatusAndCallback, and progress and results return through the refreshUI handler. The
 * stopPrintNextPage flag is shared between the UI side (dialog dismissal, cancel) and the worker,
 * and is checked before every page and copy.
 */
package com.nornenix.app.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nornenix.app.R;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.PutyPrintCallback;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FormatUtil;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.sdk.BluetoothUtil;
import com.nornenix.sdk.PrintThread;
import com.nornenix.sdk.PrintUtils;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.callback.PrintCallback;
import com.nornenix.sdk.callback.PutySppCallbacksImp;
import com.nornenix.sdk.utils.BytesUtils;
import com.nornenix.sdk.utils.LogUtils;
import com.nornenix.sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses render the label (createPreviewBitmap, createPrintBitmap) and send it
 * (sendPrintData()). The shared steps here, from page filling to status polling, read fields set
 * by PintLabel, so they only make sense once a job has started.
 */
public abstract class BasePrinter implements PutySppCallbacksImp {
    /**
     * Zero means no end command is pending; checkSendFinishOrder hands a non-zero value to
     * sendCancelContinueCmd and clears it after sending.
     */
    private byte finishOrder;//停止打印时需要发送的结束指令
    /**
     * Cache behind getCurrentPrinter; null before the first call and right after
     * resetCurrentPrinter drops the old instance.
     */
    private static BasePrinter currentPrinter;
    private static final String TAG = "BasePrinter";
    /**
     * Density from PintLabel; setDesityAndSpeed sends it only when it is zero or more, so a
     * negative value leaves the printer's setting untouched.
     */
    protected int des = 0;
    /**
     * Speed, sent by setDesityAndSpeed under the same rule as des: a negative value means no
     * command.
     */
    protected int speed = 0;
    /**
     * Every command, query and data transfer in this class goes through this shared
     * PrinterInstance.
     */
    protected PrinterInstance dataSendUtil = (PrinterInstance) PrinterInstance.getInstance();
    /**
     * printExcute starts at index printOffset / mCount, and each stored value also selects Excel
     * row value + 1 and the entry name at that index.
     */
    protected List<Integer> dataPages;//表示打印的页码索引。eg:有[0,1]表示打印第一页和第二页，[1]表示只打印第二页
    protected Bitmap mBitmap;
    protected Context _context;
    /**
     * Copies per page; PintLabel forces at least 1, while resetPrintStatus sets 0, which ends the
     * copy loop of a running printExcute.
     */
    protected int mCount;
    protected Label _lb;
    /**
     * Template contents keyed by entityId; initializationElementData copies them back so each page
     * starts from the template instead of the previous page's stepped values.
     */
    protected HashMap<String, Object> elementContentMap;
    /**
     * Offsets handed unchanged to createPrintBitmap for every page.
     */
    float moveX = 0.0F, moveY = 0.0F;
    protected NewProgressDialog _dialog;
    /**
     * Page index currently being filled and printed by printExcute.
     */
    protected int pageValue;
    /**
     * 1-based sequence of the copy being sent, shared statically; sendPrintData(int) sets it, and
     * sendLabelBytes polls the printer before sending only when it is 1.
     */
    static int currentSeq = 1;

    /**
     * Receiver of status and completion; printComplete and callback post to it through refreshUI.
     */
    protected PutyPrintCallback putyPrintCallback;
    /**
     * Kept from PintLabel and passed to printExcute, where fillEntryData reads it by page index.
     */
    private ArrayList<String> entryName;//条目名称列表
    /**
     * Pages times copies for the job, e.g. 3 pages with 2 copies gives 6; shown as the denominator
     * of the progress text.
     */
    static int totalPrintCount = 1;
    /**
     * 是否停止打印下一页
     */
    public boolean stopPrintNextPage;
    /**
     * Worker started by PintLabel; cancelPrintTask stops and interrupts it.
     */
    protected PrintThread printThread;
    /**
     * Built on the print thread only while null and kept afterwards, so later jobs reuse the size
     * scaled from the first job's label.
     */
    protected Bitmap errorLabelBitmap;
    /**
     * Set by queryDeviceVersion and cleared by sppDisconnected; getPrintHeadDpi parses it.
     */
    protected String queryVersion;//硬件信息
    /**
     * Reply to queryDeviceCache; null before the query and after a disconnect.
     */
    protected byte[] printerCacheSize;//打印机缓存数据
    /**
     * Created per job in PintLabel to forward printer status to putyPrintCallback on the handler's
     * thread.
     */
    protected PrintCallback callback;
    /**
     * Name that selects the job path; PintLabel reloads it from preferences, replacing any value
     * getCurrentPrinter set.
     */
    protected String bluetoothName;
    /**
     * Time of the job start or of the last label send, used only in the elapsed-time log when
     * polling reports completion.
     */
    private long lastPrintFinishTime;
    /**
     * A Handler built without a Looper argument uses the looper of the constructing thread, so
     * progress and callbacks posted from the print thread run on the thread that created this
     * printer.
     */
    protected Handler refreshUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages come from sendPrintData(int); current 3 with total 6 shows "3/6", and a
            // missing key reads as 0.
            Bundle bd = msg.getData();
            int current = bd.getInt("current");
            int total = bd.getInt("total");
            String result = current + "/" + total;
            if (_dialog != null) {
                _dialog.getMessageView().setText(result);
            }
        }
    };
    /**
     * 打印起始偏移量
     */
    protected int printOffset = 0;
    /**
     * -1 means not yet queried; getBatteryLevel treats any value below 3.4 as unknown and returns
     * -1.
     */
    protected float batteryVoltage = -1;//电池电压



    /**
     * Reads the model code between the first character and the first '.' of queryVersion, and the
     * DPI digit right after the '.'. Example: "A210.1…" with model "210" gives 203. Returns -1
     * before a version has been queried, when there is no '.', when the code differs, or for an
     * unknown digit.
     */
    protected int getPrintHeadDpi(String model) {
        // An empty model throws IllegalArgumentException instead of returning -1.
        if (TextUtils.isEmpty(model)) {
            throw new IllegalArgumentException("参数 deviceCode 不能为空");
        }
        if (TextUtils.isEmpty(queryVersion)) {
            return -1;
        }
        int index = queryVersion.indexOf('.');
        if (index == -1) {
            return -1;
        }
        if (model.equals(queryVersion.substring(1, index))) {
            String dpi = queryVersion.substring(index + 1, index + 2);

            // Only the one character after '.' is read, so "A210.25" with model "210" reads the
            // digit 2 and returns 300.
            switch (dpi) {
                case "0":
                    return 180;
                case "1":
                    return 203;
                case "2":
                    return 300;
                default:
                    return -1;
            }
        } else {
            return -1;
        }
    }

    public PrintThread getPrintThread() {
        return printThread;
    }

    /**
     * Stores the job in fields and starts printThread, so it returns before anything is printed.
     * dialog must not be null, because a dismiss listener is set on it; any dismissal, including
     * the one in printComplete, sets stopPrintNextPage. pages is kept by reference, so printExcute
     * sees any change made to that list during the job.
     */
    public void PintLabel(final Context context, final int printOffset, Label lb, final HashMap<String, Object> elementContentMap, List<Integer> pages, int count,
                          final int des, final int speed, boolean printer, final float moveX, final float moveY, final ArrayList<String> entryName, NewProgressDialog dialog, final PutyPrintCallback printCallback) {
        // Cleared first because the previous job's completion dismissed its dialog, and that
        // dismissal left the flag true.
        stopPrintNextPage = false;
        this.moveX = moveX;
        this.moveY = moveY;
        this.elementContentMap = elementContentMap;
        _lb = lb;
        _dialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                stopPrintNextPage = true;
            }
        });
        this._context = context;
        this.putyPrintCallback = printCallback;
        // A count of 0 or less becomes 1 copy.
        this.mCount = count <= 0 ? 1 : count;
        this.des = des;
        this.speed = speed;

        this.dataPages = pages;
        this.printOffset = printOffset;
        this.entryName = entryName;
        this.bluetoothName = SharePreUtil.getBluetoothName();
        // Status reported from the print thread is posted to refreshUI, so putyPrintCallback
        // receives it on the handler's thread.
        this.callback = new PrintCallback() {
            @Override
            public void onPrintPallback(final PrintStatus printStatus) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        putyPrintCallback.onPrintPallback(printStatus);
                    }
                });

            }
        };
        printThread = new PrintThread(new Runnable() {
            @Override
            public void run() {
                // Without a stored device name the job ends here with no completion callback, and
                // the dialog stays open.
                if (TextUtils.isEmpty(bluetoothName)) return;
                // Scaled to eight times the label's Width and Height.
                if (errorLabelBitmap == null) {
                    errorLabelBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_error_label, null);
                    errorLabelBitmap = BitmapUtils.scaleMatrix(errorLabelBitmap, _lb.Width * 8.0F, _lb.Height * 8.0F);
                }
                //有偏移量时先走到下一页
                if (dataSendUtil != null && printOffset > 0 && !printer) {
                    bluetoothName = bluetoothName.toUpperCase();
                    if (bluetoothName.startsWith("PT-80DC")
                            || bluetoothName.startsWith("T32")
                            || bluetoothName.startsWith("KT")
                            || bluetoothName.startsWith("FSC")
                            || bluetoothName.startsWith("T6000AC")
                            || bluetoothName.startsWith("PT-86DC")) {

                    } else {
                        dataSendUtil.goToTheNextPageEsc();
                    }
                }
                // Printer status and the shared PrintUtils.hashMap are reset before each job, so
                // nothing from the previous job remains in them.
                dataSendUtil.resetPrintStatus();
                PrintUtils.hashMap.clear();
                totalPrintCount = dataPages.size() * mCount;
                // For these prefixes, a label with no stepped or data-bound content is rendered
                // once and sent once as sequence 1, whatever the page list and copy count. The job
                // then completes as not interrupted.
                if (bluetoothName.startsWith("Print")
                        || bluetoothName.startsWith("T32")
                        || bluetoothName.startsWith("KT")
                        || bluetoothName.startsWith("FSC")
                        || bluetoothName.startsWith("T6000")) {
                    if (!isChangeLabel(_lb) && !stopPrintNextPage) {//标签无变化数据时只生成一次打印数据
                        mBitmap = createPrintBitmap(_lb, moveX, moveY);
                        sendPrintData(1);
                        if (_dialog != null) {
                            _dialog.dismiss();
                        }
                        printComplete(false);
                        return;
                    }

                }

                // All other cases go page by page, including these prefixes when content varies or
                // a stop was already requested; printExcute reports a stop itself.
                printExcute(_lb.excelDataSource, entryName);

            }
        });
        printThread.start();
        // Stamped as the job starts, so the first elapsed-time log measures from here.
        lastPrintFinishTime = System.currentTimeMillis();
    }

    /**
     * The default only shows a prompt and returns null; subclasses that need this rendering
     * override it.
     */
    public Bitmap createBitmap(boolean printer, Label label, float moveX, float moveY, float lableImgWidth) {
        ToastUtils.show("请重写该方法！");
        return null;
    }


    public void setFinishOrder(byte finishOrder) {
        this.finishOrder = finishOrder;
    }

    /**
     * True stops printExcute before its next page or copy, and makes setPrintStatusAndCallback
     * return true on its next loop.
     */
    public void setStopPrintNextPage(boolean stopPrintNextPage) {
        LogUtils.i("stop next page:" + stopPrintNextPage);
        this.stopPrintNextPage = stopPrintNextPage;
    }

    /**
     * Dismissing the dialog fires PintLabel's listener, which sets the flag as well. The interrupt
     * wakes Thread.sleep in printExcute or setPrintStatusAndCallback, where it is caught, and the
     * flag is seen at the next check.
     */
    public void cancelPrintTask() {
        LogUtils.i("cancel print");
        if (_dialog != null) {
            _dialog.dismiss();
        }
        stopPrintNextPage = true;
        PrintThread printThread = getPrintThread();
        if (printThread != null) {
            printThread.setStop(true);
            printThread.interrupt();
        }
    }

    /**
     * Draws bitmap on a white canvas of the same size at (x, y), and anything shifted past an edge
     * is cut off. For example, x = 10 loses the rightmost 10 columns and leaves a 10-pixel white
     * strip on the left.
     */
    protected Bitmap setOffset(Bitmap bitmap, double x, double y) {
        Bitmap bitmapNew = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapNew);
        canvas.drawColor(Color.WHITE);//填充白色背景
        canvas.drawBitmap(bitmap, (float) x, (float) y, null);
        return bitmapNew;
    }


    /**
     * Rendering for on-screen preview; printing uses createPrintBitmap.
     */
    public abstract Bitmap createPreviewBitmap(Label label, float moveX, float moveY);

    /**
     * Called on the print thread after the page's contents are filled; printExcute keeps the
     * result in mBitmap for every copy of that page.
     */
    public abstract Bitmap createPrintBitmap(Label label, float moveX, float moveY);


    /**
     * Rounds width up to a multiple of 8, e.g. 100 gives 104 and 96 stays 96.
     */
    protected float supplement8Number(int width) {
        float returnValue = 0;
        int value1 = width % 8;
        if (value1 != 0) {
            returnValue += (8 - value1 + width);
        } else {
            returnValue += width;
        }
        return returnValue;
    }

    /**
     * The old instance is unregistered from BluetoothUtil before it is dropped, so connection
     * events reach only the newly built printer.
     */
    public static BasePrinter resetCurrentPrinter() {
        if (currentPrinter != null) {
            BluetoothUtil.getInstance().removePutySppCallbacksImp(currentPrinter);
            currentPrinter = null;
        }

        return getCurrentPrinter();
    }

    /**
     * Built from the stored theme, Bluetooth name and machine record, then cached. Registration
     * for connection callbacks happens only when an instance is created.
     */
    public static BasePrinter getCurrentPrinter() {
        if (currentPrinter == null) {
            int printerType = SharePreUtil.getTheme();
            String bluetoothName = SharePreUtil.getBluetoothName();
            // If the record for the stored machine id has a name that the stored Bluetooth name
            // does not contain, matching uses the record's uppercased name. For example, stored
            // "AB-01" with record "CD" is matched as "CD".
            List<MachineSeries> byId = SqliteHelper.getMachineId(NumberUtil.convertInt(SharePreUtil.getMachineId()));
            if (byId.size() > 0) {
                String name = byId.get(0).getBluetoothName().toUpperCase();
                if (!TextUtils.isEmpty(name)) {
                    if (!bluetoothName.contains(name)) {
                        bluetoothName = name;
                    }
                }
            }
            LogUtils.i("bluethoothName:" + bluetoothName);
            // The theme picks a family of subclasses, and within it the name checks run in order,
            // so the first match wins.
            if (printerType == R.style.YYTheme) {
                currentPrinter = new Printer210E();
            } else if (printerType == R.style.Q1Theme) {
                if (bluetoothName.contains("U10")) {
                    currentPrinter = new PrinterU10();
                } else if (bluetoothName.contains("U20")) {
                    currentPrinter = new PrinterU20Pro();
                } else {
                    currentPrinter = new PrinterQ1();
                }
            } else {
                if (printerType == R.style.AppTheme) {
                    if (bluetoothName.startsWith("PT26")) {
                        currentPrinter = new PrinterPT26Pro();
                    } else if (bluetoothName.contains("Q21") || bluetoothName.contains("PT20")) {
                        currentPrinter = new PrinterQ20();
                    } else if (bluetoothName.contains("Q20")) {

                        // This classification reads the stored Bluetooth name from preferences,
                        // not the possibly replaced name matched above.
                        int machine = BluetoothPrintMachineUtils.getMachineByBluetoothName(SharePreUtil.getBluetoothName());
                        if (machine == BluetoothPrintMachineUtils.OLD_MACHINE_OLD_FIRMWARE) {
                            currentPrinter = new PrinterQ20();
                        } else if (machine == BluetoothPrintMachineUtils.OLD_MACHINE_NEW_FIRMWARE_NO_RFID) {
                            currentPrinter = new PrinterQ20Pro();
                        } else if (machine == BluetoothPrintMachineUtils.OLD_MACHINE_NEW_FIRMWARE_RFID) {
                            currentPrinter = new PrinterQ20RfidPro();
                        } else if (machine == BluetoothPrintMachineUtils.NEW_MACHINE_NEW_FIRMWARE_RFID) {
                            currentPrinter = new PrinterQ20NewPro();
                        } else {
                            currentPrinter = new PrinterQ20();
                        }

                    } else {
                        currentPrinter = new PrinterIndustryDefault();
                    }

                    // Only this branch copies the matched name into the new instance, and
                    // PintLabel later replaces it with the stored name.
                    currentPrinter.bluetoothName = bluetoothName;
                }
            }
            // Registration makes sppConnected and sppDisconnected run for this instance.
            BluetoothUtil.getInstance().addPutySppCallbacksImp(currentPrinter);
            LogUtils.i("printer name:" + currentPrinter.getClass().getSimpleName());
        }
        return currentPrinter;
    }

    /**
     * 标签是否有数据变化
     *
     */
    private boolean isChangeLabel(Label label) {
        // Returns true at the first element whose content would change between pages: a step
        // (input mode 0 with ddStep above 0) or any input mode above 0. A null or empty label
        // counts as unchanging. For tables, only cells with a key in textDdStep are checked, and
        // their mode and step strings are parsed as integers.
        if (label == null || label.Elements == null || label.Elements.size() <= 0)
            return false;
        for (BaseElement baseElement : label.Elements) {
            if (baseElement.type == 5) {
                TableElement element = (TableElement) baseElement;
                for (Map.Entry<String, String> entry : element.textDdStep.entrySet()) {
                    String inputModex = element.textInputMode.get(entry.getKey());
                    String ddStepx = element.textDdStep.get(entry.getKey());
                    if ((TextUtils.isEmpty(inputModex) || Integer.valueOf(inputModex) == 0) && !TextUtils.isEmpty(ddStepx) && Integer.valueOf(ddStepx) > 0) {
                        return true;
                    }
                    if ((!TextUtils.isEmpty(inputModex) && Integer.valueOf(inputModex) > 0)) {
                        return true;
                    }
                }

            } else {
                if ((baseElement.inputMode == 0 && baseElement.ddStep > 0)
                        || (baseElement.inputMode > 0)) {
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * 打完这一页是否继续
     */
    public void printWhetherContinue(String msg, boolean isLastPage, PutyPrintCallback callback) {
        // When the reply's isContinue is true, the callback's printComplete gets true; otherwise
        // the whole status goes to onPrintPallback.
        dataSendUtil.sendPrintWhetherContinueData(msg, isLastPage, new PrintCallback() {
            @Override
            public void onPrintPallback(PrintStatus printStatus) {
                boolean isContinue = printStatus.isContinue;
                if (isContinue) {
                    callback.printComplete(isContinue);
                } else {
                    callback.onPrintPallback(printStatus);
                }
            }
        });
    }

    /**
     * Dismisses the dialog first, which sets stopPrintNextPage through PintLabel's listener, then
     * posts the result to refreshUI. isInterrupt is true after a stop, a failed canExcute check or
     * an exception.
     */
    void printComplete(final boolean isInterrupt) {
        if (_dialog != null) {
            _dialog.dismiss();
        }
        refreshUI.post(new Runnable() {
            @Override
            public void run() {
                putyPrintCallback.printComplete(isInterrupt);
            }
        });

    }

    /**
     * Runs on printThread and resumes at printOffset: the page index is offset / mCount and the
     * copy is offset % mCount. With offset 5 and 2 copies it starts at dataPages index 2, second
     * copy. Only that first page skips copies. Ends with printComplete(false) after the last copy,
     * or printComplete(true) on a stop or an exception.
     */
    protected void printExcute(List<List<String>> excelData, ArrayList<String> entryName) {
        try {
            LogUtils.i("printExcute");
            String deviceName = SharePreUtil.getBluetoothName();
            // A missing stored name returns with no completion callback.
            if (TextUtils.isEmpty(deviceName)) return;
            if (dataSendUtil != null) {
                deviceName = deviceName.toUpperCase();
                int page = 0;
                int start = 0;
                if (printOffset > 0) {
                    page = printOffset / mCount;
                    start = printOffset % mCount;
                }
                LogUtils.i("datapages:" + dataPages + ",mCount:" + mCount);
                for (int i = page; i < dataPages.size(); i++) {
                    // Checked before each page, so a stop or dismissal takes effect before the
                    // next bitmap is rendered; a pending finishOrder is sent before reporting.
                    if (stopPrintNextPage) {
                        LogUtils.d(TAG, "printExcute 停止打印");
                        checkSendFinishOrder();
                        printComplete(true);
                        return;
                    } else {
                        pageValue = dataPages.get(i);
                        // Order matters: fillStepData restores template contents and applies
                        // steps, then Excel data and entry names overwrite the elements they
                        // drive.
                        fillStepData(pageValue);
                        fillExcelData(excelData, pageValue);
                        if (entryName != null) {
                            fillEntryData(entryName, pageValue);
                        }
                        // Rendered once per page; every copy of the page sends this same bitmap.
                        mBitmap = createPrintBitmap(_lb, moveX, moveY); //画图形
                        for (int j = start; j < mCount; j++) {
                            // Checked before every copy; canExcute turning false also ends the job
                            // as interrupted.
                            if (stopPrintNextPage || !canExcute()) {
                                LogUtils.d(TAG, "printExcute 停止打印");
                                checkSendFinishOrder();
                                printComplete(true);
                                return;
                            } else {
                                LogUtils.d(TAG, "printExcute 继续打印");
                                // 1-based sequence over the whole job; dataPages index 1, copy 0
                                // with 3 copies gives 4.
                                int pageOrder = i * mCount + j + 1;
                                sendPrintData(pageOrder);
                                // For the listed device names with more than one page, the thread
                                // waits after a send in proportion to the bitmap size. A 384 x 240
                                // bitmap gives 384 / 8 * 240 / 8 = 1440, then 1440 / 8 = 180 ms.
                                // The wait applies while the sequence is below the page count,
                                // e.g. with 3 pages and 1 copy it follows sends 1 and 2.
                                if ((deviceName.equals("T3200") || deviceName.equals("T3230") || deviceName.equals("KT300")
                                        || deviceName.startsWith("T3200_") || deviceName.startsWith("T3230_") || deviceName.startsWith("KT300_"))
                                        && dataPages.size() > 1 && pageOrder < dataPages.size()) {
                                    int wi = mBitmap.getWidth() / 8 * mBitmap.getHeight() / 8;
                                    int sendt = wi / 8;
                                    try {
                                        Thread.sleep(sendt);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // Later pages print all their copies from the first.
                        start = 0;

                    }

                }
                printComplete(false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            LogUtils.e("printHelper", "e:" + e1);
            printComplete(true);
        }
    }

    /**
     * Sends on a separate thread, so the print thread reports completion without waiting for the
     * transfer; finishOrder is cleared once sent.
     */
    protected void checkSendFinishOrder() {
        if (finishOrder > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    sendCancelContinueCmd(finishOrder);
                    finishOrder = 0;
                }
            }).start();
        }
    }

    /**
     * Sends nothing unless needSendCancelCmd answers true, which the base does not. Otherwise
     * resValue is placed in the fixed frame, PrintUtils.simpleCrc16 runs on the body, a trailing
     * byte is appended, and the frame goes out without waiting for a reply.
     */
    public void sendCancelContinueCmd(byte resValue) {
        if (!needSendCancelCmd()) {
            return;
        }
        byte[] body = {(byte) 0x88, (byte) 0x00, (byte) 0x0b, (byte) 0x01, (byte) 0x00, resValue, (byte) 0x00, (byte) 0x00};
        PrintUtils.simpleCrc16(body);
        byte[] end = {(byte) 0x98};
        body = PrintUtils.byteMerger(body, end);
        LogUtils.i("order:" + resValue + "," + Utils.bytesToHexString(body));
        sendBytesData(body);
    }

    /**
     * Content for the label's RFID field on page excelIndex. rfidMode below 1 returns rfidContent
     * unchanged. rfidDataMode 0 steps the value by rfidDataStep times the index. Any other data
     * mode reads Excel row excelIndex + 1 at rfidDataSourceColIndex, and keeps rfidContent when
     * that row or column is missing.
     */
    protected String getRfidContent(List<List<String>> excelData, int excelIndex) {
        String content = _lb.rfidContent;
        if (_lb.rfidMode < 1) {
            return content;
        }
        if (_lb.rfidDataMode == 0) {//DD步进
            if (_lb.rfidDataStep > 0) {
                // Hex mode treats the whole content as one hex number and left-pads with zeros to
                // the original length. "000A" with step 1 at index 1 gives "b", padded to "000b",
                // since toString(16) uses lower case. A longer result is not padded, e.g. "FF"
                // plus 1 gives "100".
                if (_lb.rfidMode > 1) {//16进制
                    BigInteger bigContent = new BigInteger(content, 16);
                    bigContent = bigContent.add(BigInteger.valueOf(Long.valueOf(_lb.rfidDataStep) * excelIndex));
                    String newcontent = bigContent.toString(16);
                    String diff = "";
                    for (int k = 0; k < content.length() - newcontent.length(); k++) {
                        diff += "0";
                    }
                    content = diff + newcontent;
                } else {

                    // Other modes step only the trailing digits and keep their width: "A009" with
                    // step 1 at index 2 gives 11, padded to "A011". Index 0, empty content or no
                    // trailing digits leave the content unchanged.
                    if (!TextUtils.isEmpty(content) && excelIndex > 0) {
                        // 获取最后一串数字
                        Pattern pattern = Pattern.compile("\\d+$");
                        Matcher matcher = pattern.matcher(content);
                        if (matcher.find()) {
                            BigInteger bigContent = new BigInteger(matcher.group());
                            bigContent = bigContent.add(BigInteger.valueOf(Long.valueOf(_lb.rfidDataStep) * excelIndex));
                            int diff = content.length() - String.valueOf(bigContent).length() - content.substring(0, content.length() - matcher.group().length()).length();
                            String zeroPadding = "";
                            for (int j = 0; j < diff; j++) {
                                zeroPadding += "0";
                            }
                            content = content.substring(0, content.length() - matcher.group().length()) + zeroPadding + bigContent;
                        }
                    }
                }
            }

        } else {//Excel列索引
            // Row excelIndex + 1 is read, so row 0 of excelData never supplies label data.
            if (excelData != null && excelData.size() > excelIndex + 1 && excelData.get(excelIndex + 1).size() > _lb.rfidDataSourceColIndex && _lb.rfidDataSourceColIndex >= 0) {
                content = excelData.get(excelIndex + 1).get(_lb.rfidDataSourceColIndex);
            }
        }
        return content;
    }

    /**
     * 填充DD步进数据
     *
     * @param excelIndex
     */
    protected void fillStepData(int excelIndex) {
        // Index 0 restores every element's template content. A higher index restores and steps
        // only the stepped elements, adding step times index to the template value, so values do
        // not build up from page to page. On later pages only table cells and elements of types 1
        // to 3 are handled, and other types keep their content.
        for (BaseElement baseElement : _lb.Elements) {
            if (excelIndex > 0) {
                if (baseElement.type == 5) {
                    if (baseElement instanceof TableElement) {
                        TableElement element = (TableElement) baseElement;
                        // The whole table is restored once, at its first stepped cell, so its
                        // unstepped cells also return to template values, but only when at least
                        // one cell steps.
                        boolean isDataChange = false;
                        for (Map.Entry<String, String> entry : element.textDdStep.entrySet()) {
                            String inputModex = element.textInputMode.get(entry.getKey());
                            String ddStepx = element.textDdStep.get(entry.getKey());
                            if ((TextUtils.isEmpty(inputModex) || Integer.valueOf(inputModex) == 0) && !TextUtils.isEmpty(ddStepx) && Integer.valueOf(ddStepx) > 0) {
                                if (!isDataChange) {
                                    initializationElementData(baseElement);
                                    isDataChange = true;
                                }
                                String content = element.contentmap.get(entry.getKey());
                                if (!TextUtils.isEmpty(content)) {
                                    // 获取最后一串数字
                                    Pattern pattern = Pattern.compile("\\d+$");
                                    Matcher matcher = pattern.matcher(content);
                                    if (matcher.find()) {
                                        BigInteger bigContent = new BigInteger(matcher.group());
                                        // Trailing digits are stepped with their width kept. Cell
                                        // "B-07" with step 2 at index 3 gives 7 + 6 = 13, so
                                        // "B-13"; "B-7" also gives "B-13", growing past its width.
                                        bigContent = bigContent.add(BigInteger.valueOf(Long.valueOf(ddStepx) * excelIndex));
                                        int diff = content.length() - String.valueOf(bigContent).length() - content.substring(0, content.length() - matcher.group().length()).length();
                                        String zeroPadding = "";
                                        for (int j = 0; j < diff; j++) {
                                            zeroPadding += "0";
                                        }
                                        element.contentmap.put(entry.getKey(), content.substring(0, content.length() - matcher.group().length()) + zeroPadding + bigContent);
                                    }
                                }
                            }

                        }
                    } else if (baseElement instanceof TableElementYY) {
                        TableElementYY element = (TableElementYY) baseElement;

                        boolean isDataChange = false;
                        for (Map.Entry<String, String> entry : element.textDdStep.entrySet()) {
                            String inputModex = element.textInputMode.get(entry.getKey());
                            String ddStepx = element.textDdStep.get(entry.getKey());
                            //DD步进数据变化
                            if ((TextUtils.isEmpty(inputModex) || Integer.valueOf(inputModex) == 0) && !TextUtils.isEmpty(ddStepx) && Integer.valueOf(ddStepx) > 0) {
                                if (!isDataChange) {
                                    initializationElementData(baseElement);
                                    isDataChange = true;
                                }
                                String content = element.contentmap.get(entry.getKey());
                                if (!TextUtils.isEmpty(content)) {
                                    // 获取最后一串数字
                                    Pattern pattern = Pattern.compile("\\d+$");
                                    Matcher matcher = pattern.matcher(content);
                                    if (matcher.find()) {
                                        BigInteger bigContent = new BigInteger(matcher.group());
                                        // Same stepping as for the TableElement cells above.
                                        bigContent = bigContent.add(BigInteger.valueOf(Long.valueOf(ddStepx) * excelIndex));
                                        int diff = content.length() - String.valueOf(bigContent).length() - content.substring(0, content.length() - matcher.group().length()).length();
                                        String zeroPadding = "";
                                        for (int j = 0; j < diff; j++) {
                                            zeroPadding += "0";
                                        }
                                        element.contentmap.put(entry.getKey(), content.substring(0, content.length() - matcher.group().length()) + zeroPadding + bigContent);

                                    }
                                }
                            }


                        }
                    }

                } else {
                    if (baseElement.type == 1 ||
                            baseElement.type == 2 ||
                            baseElement.type == 3) {
                        if (baseElement.inputMode == 0 && baseElement.ddStep > 0) {
                            initializationElementData(baseElement);

                            String content = baseElement._content;
                            // All-digit content is stepped as one number and left-padded to its
                            // length: "0099" with step 1 at index 3 gives 102, so "0102". Mixed
                            // content steps only its trailing digits, and content with no trailing
                            // digits stays as it is.
                            if (FormatUtil.isNumeric(content)) {
                                BigInteger bigContent = new BigInteger(content);
                                int contentLength = content.length();
                                BigInteger contentBigInt = bigContent.add(BigInteger.valueOf(baseElement.ddStep * excelIndex));
                                int value = contentLength - String.valueOf(contentBigInt).length();
                                String zeroPadding = "";
                                for (int j = 0; j < value; j++) {
                                    zeroPadding += "0";
                                }
                                content = zeroPadding + contentBigInt;
                            } else {

                                // 获取最后一串数字
                                Pattern pattern = Pattern.compile("\\d+$");
                                Matcher matcher = pattern.matcher(content);
                                if (matcher.find()) {
                                    BigInteger bigos = new BigInteger(matcher.group());
                                    bigos = bigos.add(BigInteger.valueOf(baseElement.ddStep * excelIndex));
                                    int diff = content.length() - String.valueOf(bigos).length() - content.substring(0, content.length() - matcher.group().length()).length();
                                    String zeroPadding = "";
                                    for (int j = 0; j < diff; j++) {
                                        zeroPadding += "0";
                                    }
                                    content = content.substring(0, content.length() - matcher.group().length()) + zeroPadding + bigos;
                                }
                            }
                            baseElement._content = content;
                        }
                        // YY text elements of types 1 to 3 are refreshed on every later page,
                        // stepped or not, after their content is settled.
                        if (baseElement instanceof TextElementYY) {
                            TextElementYY element = (TextElementYY) baseElement;
                            element.contentChanged();
                            element.tryResetWidth(false);
                        }
                    }
                }

            } else {
                // Index 0 restores the template content of every element, tables included.
                initializationElementData(baseElement);
            }

        }
    }

    /**
     * 填充Excel数据
     */
    protected void fillExcelData(List<List<String>> excelData, int excelIndex) {
        // Nothing changes without Excel data. Otherwise row excelIndex + 1 feeds the data-bound
        // elements. If excelData has no such row, e.g. 3 rows at index 2, those elements are
        // blanked rather than keeping earlier content.
        if (excelData == null || excelData.size() <= 0) return;
        List<String> rowData = null;
        if (excelData.size() > excelIndex + 1) {
            rowData = excelData.get(excelIndex + 1);
        }
        for (BaseElement baseElement : _lb.Elements) {
            if (baseElement.type == 5) {
                if (baseElement instanceof TableElement) {
                    TableElement element = (TableElement) baseElement;
                    for (Map.Entry<String, String> entry : element.textInputMode.entrySet()) {
                        String inputModex = entry.getValue();
                        // Table cells with input mode "1" or "2" take their column from
                        // textExcelColIndex, or column 0 when none is set. A column past the end
                        // of the row blanks the cell.
                        if ("1".equals(inputModex) || "2".equals(inputModex)) {
                            String value = element.textExcelColIndex.get(entry.getKey());

                            if (rowData != null) {
                                if (!TextUtils.isEmpty(value)) {
                                    element.contentmap.put(entry.getKey(), rowData.size() > Integer.valueOf(value) ? rowData.get(Integer.valueOf(value)) : "");
                                } else {
                                    element.contentmap.put(entry.getKey(), rowData.get(0));
                                }
                            } else {
                                element.contentmap.put(entry.getKey(), "");
                            }
                        }
                    }


                } else if (baseElement instanceof TableElementYY) {
                    TableElementYY element = (TableElementYY) baseElement;
                    for (Map.Entry<String, String> entry : element.textInputMode.entrySet()) {
                        String inputModex = entry.getValue();
                        if ("1".equals(inputModex) || "2".equals(inputModex)) {
                            String value = element.textExcelColIndex.get(entry.getKey());

                            if (rowData != null) {
                                if (!TextUtils.isEmpty(value)) {
                                    element.contentmap.put(entry.getKey(), rowData.size() > Integer.valueOf(value) ? rowData.get(Integer.valueOf(value)) : "");
                                } else {
                                    element.contentmap.put(entry.getKey(), rowData.get(0));
                                }
                            } else {
                                element.contentmap.put(entry.getKey(), "");
                            }
                        }

                    }
                }


            } else {
                // Elements with input mode 1 or above read column dataSourceColIndex. A negative
                // column keeps the current content, while a column past the end of the row or an
                // empty cell gives an empty string.
                if (baseElement.inputMode >= 1) {
                    if (baseElement.dataSourceColIndex >= 0) {
                        if (rowData != null) {
                            if (rowData.size() > baseElement.dataSourceColIndex) {
                                baseElement._content = TextUtils.isEmpty(rowData.get(baseElement.dataSourceColIndex)) ? "" : rowData.get(baseElement.dataSourceColIndex);
                            } else {
                                baseElement._content = "";
                            }

                        } else {
                            baseElement._content = "";
                        }
                    }
                    if (baseElement instanceof TextElementYY) {
                        TextElementYY element = (TextElementYY) baseElement;
                        // Tells the YY text element which row it shows, counted the same way as
                        // rowData.
                        element.dataSourceRowIndex = excelIndex + 1;
                        element.contentChanged();
                        element.tryResetWidth(false);
                    }
                }
            }


        }
    }

    /**
     * 填充条目名称数据
     */
    protected void fillEntryData(ArrayList<String> entryName, int excelIndex) {
        // Every YY text element of type 1 is restored and then set to the same name,
        // entryName.get(excelIndex); an index past the list throws, and printExcute reports that
        // as an interrupted job.
        for (BaseElement baseElement : _lb.Elements) {
            if (baseElement.type == 1) {
                if (baseElement instanceof TextElementYY) {
                    initializationElementData(baseElement);
                    baseElement._content = entryName.get(excelIndex);
                    TextElementYY element = (TextElementYY) baseElement;
                    element.contentChanged();
                    element.tryResetWidth(false);
                }
            }
        }
    }

    /**
     * Restores template content by entityId; with a null or empty map nothing is restored. Table
     * contents are cleared before copying, so cells missing from the template map are dropped, and
     * a plain element whose entityId is absent gets null content.
     */
    void initializationElementData(BaseElement baseElement) {
        if (baseElement == null) return;
        if (elementContentMap != null && elementContentMap.size() > 0) {

            if (baseElement.type == 5) {
                if (baseElement instanceof TableElement) {
                    TableElement element = (TableElement) baseElement;
                    element.contentmap.clear();
                    element.contentmap.putAll((Map<String, String>) elementContentMap.get(baseElement.entityId));
                } else if (baseElement instanceof TableElementYY) {
                    TableElementYY element = (TableElementYY) baseElement;
                    element.contentmap.clear();
                    element.contentmap.putAll((Map<String, String>) elementContentMap.get(baseElement.entityId));
                }

            } else {
                baseElement._content = (String) elementContentMap.get(baseElement.entityId);

            }
        }
    }

    /**
     * Subclass send step for mBitmap; called once per copy through sendPrintData(int).
     */
    protected abstract void sendPrintData();

    /**
     * Records i in the static currentSeq and posts progress before sending, so the dialog shows
     * the copy being sent, not the last one finished.
     */
    protected void sendPrintData(int i) {
        currentSeq = i;
        Message message = refreshUI.obtainMessage();
        Bundle b = new Bundle();
        b.putInt("current", currentSeq);
        b.putInt("total", totalPrintCount);
        message.setData(b);
        refreshUI.sendMessage(message);
        sendPrintData();
    }

    //打印状态复位
    public void resetPrintStatus() {
        // Setting the flag and mCount to 0 makes a running printExcute stop at its next check, and
        // mCount stays 0 until the next PintLabel. When dataSendUtil is null, only the flag is
        // set.
        this.stopPrintNextPage = true;
        if (dataSendUtil != null) {
            dataSendUtil.resetPrintStatus();
            mCount = 0;
            LogUtils.i("resetPrintStatus");
        }
    }


    public void stopPrint() {
        // Same as cancelPrintTask.
        cancelPrintTask();
    }

    /**
     * 设置打印浓度和速度
     */
    protected void setDesityAndSpeed() {
        if (des >= 0) {
            dataSendUtil.setPrintDesityEsc(des);
        }
        if (speed >= 0) {
            dataSendUtil.setPrintSpeedEsc(speed);
        }
    }

    protected void setPaperType(int type) {
        dataSendUtil.setPageTypeEsc(type);
    }

    protected void setBlankAreaEsc(int area) {
        // area is split into low and high bytes, e.g. 300 gives 44 then 1.
        byte[] print_space = new byte[]{29, 40, 75, (byte) 4, (byte) 0, (byte) (0x39), (byte) 0x30, (byte) (area % 256), (byte) (area / 256)};
        sendBytesData(print_space);
    }

    protected boolean canExcute() {
        // Gate checked before each copy and on each status poll; false ends the job or the poll.
        return PrintUtils.canExcute();
    }

    /**
     * 硬件信息
     */
    public String queryDeviceVersion() {
        // getPrintHeadDpi reads the stored value, so it gives -1 until this has run, for example
        // from queryAtConnected.
        queryVersion = dataSendUtil.getQueryVersionEsc();
        return queryVersion;
    }

    public String getQueryVersion() {
        return queryVersion;
    }

    /**
     * 查询打印机内部缓存
     */
    protected byte[] queryDeviceCache() {
        // The reply, read with a wait of 2000, goes into printerCacheSize; the method returns the
        // query bytes, not the reply.
        byte[] data = {0x1d, 0x28, 0x48, 0x02, 0x00, 0x34, 0x30};
        printerCacheSize = sendBytesData(data, 2000);
        return data;
    }

    protected boolean needReadDeviceVersionAndCacheSize() {
        // The base answers false; subclasses can override.
        return false;
    }

    /**
     * Runs the device queries on a new thread, so the connection callback returns at once while
     * the queries wait for replies.
     */
    @Override
    public void sppConnected(BluetoothDevice dev) {
        LogUtils.i("connected listener");
        new Thread(new Runnable() {
            @Override
            public void run() {
                queryAtConnected();

            }
        }).start();
    }

    protected void queryAtConnected() {
        // Version is queried before cache size; subclasses can override to change what is read on
        // connect.
        queryDeviceVersion();
        queryDeviceCache();
    }

    public void setShutdownTime(int shutdownTime) {
        dataSendUtil.setShutdownTime(shutdownTime);
    }


    public float queryBatteryVoltage() {
        // Stores the reading before posting the event, so listeners calling getBatteryVoltage or
        // getBatteryLevel see the new value.
        this.batteryVoltage = dataSendUtil.getBatteryVoltage();
        EventBus.getDefault().post(new EventMessage(EventMessage.CODE_QUERY_BATTERYLEVEL));
        return batteryVoltage;
    }

    public float getBatteryVoltage() {
        return batteryVoltage;
    }

    public float getBatteryLevel() {
        // Linear between 3.4 and a maximum of 3.9 for the subclass tested here, 4.2 otherwise. 3.8
        // on the 4.2 scale gives (3.8 - 3.4) / 0.8 * 100 = 50. Values below 3.4, including the
        // unknown -1, return -1.
        boolean isH6000 = this instanceof PrinterU20Pro;
        float maxVoltage = isH6000 ? 3.9f : 4.2f;
        float minVoltage = 3.4f;

        if (batteryVoltage < minVoltage) {
            return -1;
        }
        // The clamp writes back into batteryVoltage, so a reading above the maximum stays stored
        // as the maximum.
        batteryVoltage = Math.min(maxVoltage, batteryVoltage);
        float res = (batteryVoltage - minVoltage) / (maxVoltage - minVoltage) * 100;
        // On this scale the percentage is divided by 10, formatted by NumberUtil.format with 0
        // decimals and multiplied back. For 3.62, 44 becomes 4.4, so the result moves in steps of
        // 10.
        if (isH6000) {
            res /= 10;
            String s = NumberUtil.format(res, 0);
            res = Float.parseFloat(s);
            res *= 10;
        }
        return res;
    }

    /**
     * -1 until queryShutdownTime stores the printer's reply.
     */
    protected int shutdownTime = -1;

    /**
     * Clears the device facts, so values from a previous connection are not reused; sppConnected
     * queries them again.
     */
    @Override
    public void sppDisconnected(String s) {
        queryVersion = null;
        printerCacheSize = null;
        batteryVoltage = -1;
    }


    protected byte[] byteMerger(byte[] bt1, byte[] bt2) {
        // A null input counts as empty, so merging null with {1, 2} gives {1, 2}.
        if (bt1 == null) bt1 = new byte[]{};
        if (bt2 == null) bt2 = new byte[]{};
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * 截取字节数组
     *
     * @param data
     * @param pos
     * @param len
     * @return
     */
    protected byte[] subByte(byte[] data, int pos, int len) {
        // Copies len bytes from pos; a range past the end of data makes System.arraycopy throw.
        byte[] result = new byte[len];
        System.arraycopy(data, pos, result, 0, len);
        return result;
    }

    /**
     * 发送标签数据
     */
    protected void sendLabelBytes(byte[] data, boolean openantistop) {
        // For copy 1 the printer is polled first, and nothing is sent if the poll says stop. Data
        // then goes out in packets of getPackageSize bytes with getTimeInterval between them. A
        // second poll follows, and the status is reported as this copy's result only when that
        // poll does not ask to stop.
        PrintStatus printStatus = new PrintStatus();
        int seq = currentSeq;
        if (seq == 1) {

            printStatus.printType = 0;
            printStatus.currentPrintingNumber = seq;
            if (setPrintStatusAndCallback(printStatus, openantistop, this.callback))
                return;
        }
        int timeInterval = getTimeInterval();
        int packageSize = getPackageSize();
        if (packageSize == 0) {
            packageSize = data.length;
        }
        // Stamped just before sending, so the completion log measures this copy's transfer and
        // printing.
        lastPrintFinishTime = System.currentTimeMillis();
        sendBytesData(data, timeInterval, packageSize);
        PrintStatus printStatus2 = new PrintStatus();
        printStatus2.printType = 0;
        printStatus2.currentPrintingNumber = seq;
        if (setPrintStatusAndCallback(printStatus2, openantistop, this.callback)) return;

        if (callback != null) {
            callback.onPrintPallback(printStatus2);
        }


    }

    /**
     * 0 makes sendLabelBytes send the whole array as one packet.
     */
    protected int getPackageSize() {
        return 0;
    }

    /**
     * The default pause between packets is 0.
     */
    protected int getTimeInterval() {
        return 0;
    }

    
    /**
     * Sends without reading a reply.
     */
    protected void sendBytesData(byte[] data) {
        dataSendUtil.sendBytesData(data);
    }

    
    /**
     * Returns the printer's reply, read with waitTime; the status and cache queries here pass
     * 2000.
     */
    protected byte[] sendBytesData(byte[] data, int waitTime) {
        return dataSendUtil.sendBytesData(data, waitTime);
    }

    
    protected void sendBytesData(byte[] data, int timeInterval, int packageSize) {
        dataSendUtil.sendBytesData(data, timeInterval, packageSize);
    }

    /**
     * 轮询打印机状态，出错或被暂停、取消时回调
     *
     * @param antistop        查询状态时是否有缝隙
     * @param printerCallback
     * @return true 表示停止打印
     */
    protected boolean setPrintStatusAndCallback(PrintStatus printStatus, boolean antistop, PrintCallback printerCallback) {
        // Polls every 100 ms while canExcute holds. Returns true when the flag is set, an error is
        // read, or the printer reports pause or cancel. Returns false when printing finished, an
        // unlisted status arrives, canExcute turns false, or, outside BaseFamilyPrinter, as soon
        // as the printer reports printing. Replies rejected by getPrintStatus are retried with no
        // limit.
        LogUtils.d(TAG, "setPrintStatusAndCallback()");
        while (canExcute()) {
            if (stopPrintNextPage) {
                LogUtils.d(TAG, "打印取消或者超时");

                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            byte[] data = getPrintStatus(1, antistop);
            LogUtils.i("status 1:" + BytesUtils.bytes2HexString(data));
            if (data == null) {
                LogUtils.d(TAG, "打印状态查询失败,重新查询");
                continue;
            } else if ((data[0] & 0x10) == 0x10) {
                data = getPrintStatus(2, antistop);
                LogUtils.i("status 2:" + BytesUtils.bytes2HexString(data));
                if (data != null) {
                    // The flag is set before reporting, so printExcute stops before the next copy.
                    stopPrintNextPage = true;
                    setPrintErrorCallback(data, printStatus, antistop, printerCallback);
                    return true;
                } else {
                    LogUtils.d(TAG, "错误状态查询失败,重新查询");
                    continue;
                }
            } else if ((data[0] & 0x04) == 0x04) {//打印中
                // Base printers return at once while printing; BaseFamilyPrinter keeps polling
                // until another status arrives.
                if (executePrintOnPrinting()) {
                    return false;
                }
                LogUtils.d(TAG, "打印中 printing");
                continue;
            } else if ((data[0] & 0x08) == 0x08) {//打印完毕
                LogUtils.d(TAG, "打印完毕," + currentSeq + "，耗时" + (System.currentTimeMillis() - lastPrintFinishTime));
                break;
            } else if ((data[0] & 0x20) == 0x20) {
                LogUtils.d(TAG, "打印任务被暂停");
                printStatus.isSuspend = true;
                if (printerCallback != null) {
                    printerCallback.onPrintPallback(printStatus);
                }
                return true;
            } else if ((data[0] & 0x40) == 0x40) {
                LogUtils.d(TAG, "打印内容被取消");
                printStatus.isCancelPrinting = true;
                if (printerCallback != null) {
                    printerCallback.onPrintPallback(printStatus);
                }
                return true;
            } else {
                LogUtils.d(TAG, "其他打印状态，跳出循环");
                break;
            }
        }
        return false;
    }

    /**
     * @param antistop 是否有缝隙
     */
    public byte[] getPrintStatus(int instructions, boolean antistop) {
        // Sends the 3-byte query with the instruction number as its last byte. Query 1 accepts
        // only a 1-byte reply with bit 0x01 set and 0x02 clear. Query 2 accepts 1 or 2 bytes with
        // 0x01 set, and also needs 0x02 clear unless antistop is true. Anything else, including no
        // reply, gives null, which the caller retries.
        byte[] data2Send = new byte[]{0x10, 0x06, (byte) instructions};

        LogUtils.d(TAG, "instructions=" + instructions + " 查询状态指令" + BytesUtils.bytes2HexString(data2Send) + " hasGap=" + antistop);
        byte[] data = sendBytesData(data2Send, 2000);
        if (data != null && data.length > 0) {
            LogUtils.d(TAG, "查询状态结果：" + BytesUtils.bytes2BinaryString(data));
            if (instructions == 1 && data.length == 1) {
                if ((data[0] & 0x01) == 0x01 && (data[0] & 0x02) == 0) {
                    return data;
                }
            } else if (instructions == 2 && (data.length == 1 || data.length == 2)) {
                // With antistop false, a reply carrying 0x02 is rejected, so the no-gap error in
                // setPrintErrorCallback can only be reached when antistop is true.
                if (antistop) {
                    if ((data[0] & 0x01) == 0x01) {
                        return data;
                    }
                } else {
                    if ((data[0] & 0x01) == 0x01 && (data[0] & 0x02) == 0) {
                        return data;
                    }
                }
            }
        }
        return null;
    }


    /**
     * {@link #setPrintStatusAndCallback}错误回调
     *
     * @param data          错误状态字节
     * @param antistop      是否有缝隙
     * @param printCallback 打印错误信息
     */
    private void setPrintErrorCallback(byte[] data, PrintStatus printStatus,
                                       boolean antistop,
                                       PrintCallback printCallback) {
        // First-byte bits are tested from 0x02 upward, and the first set one is reported. The
        // second byte is read only when none of them is set and the reply has two bytes. {0x01,
        // 0x08} reports low battery, {0x01} alone reports an unknown error, and {0x01, 0x00}
        // reports nothing.
        if ((data[0] & 0x02) == 0x02) {//未检测到缝隙
            printStatus.isNoGapDetected = true;
            if (printCallback != null) {
                printCallback.onPrintPallback(printStatus);
            }
            LogUtils.i("未检测到缝隙");
        } else if ((data[0] & 0x04) == 0x04) {  //打印机缺纸
            printStatus.isPaper = true;
            if (printCallback != null) {
                printCallback.onPrintPallback(printStatus);
            }
            LogUtils.d(TAG, "打印机缺纸");
        } else if ((data[0] & 0x08) == 0x08) {//上盖打开
            printStatus.isUpperCoverOpen = true;
            if (printCallback != null) {
                printCallback.onPrintPallback(printStatus);
            }
            LogUtils.d(TAG, "上盖打开");
        } else if ((data[0] & 0x10) == 0x10) {//机芯故障
            printStatus.isMovementType = true;
            if (printCallback != null) {
                printCallback.onPrintPallback(printStatus);
            }
            LogUtils.d(TAG, "机芯异常");
        } else if ((data[0] & 0x20) == 0x20) {//打印头过热
            printStatus.isPrintHeadOverheating = true;
            if (printCallback != null) {
                printCallback.onPrintPallback(printStatus);
            }
            LogUtils.d(TAG, "打印头过热");
        } else if ((data[0] & 0x40) == 0x40) {
            printStatus.isUnrecognizedCarbonTape = true;
            if (printCallback != null) {
                printCallback.onPrintPallback(printStatus);
            }
            LogUtils.d(TAG, "插入碳带不可识别");
        } else if ((data[0] & 0x80) == 0x80) {
            printStatus.isOutOfCarbonTape = true;
            if (printCallback != null) {
                printCallback.onPrintPallback(printStatus);
            }
            LogUtils.d(TAG, "碳带用尽");

        } else if (data.length == 2) {
            if ((data[1] & 0x01) == 0x01) {//保留位或者RFID写入失败
                printStatus.isWriteFailure = true;
                if (printCallback != null) {
                    printCallback.onPrintPallback(printStatus);
                }
                LogUtils.d(TAG, "保留位或者RFID写入失败");
            } else if ((data[1] & 0x02) == 0x02) {//切刀出錯
                printStatus.isCutterError = true;
                if (printCallback != null) {
                    printCallback.onPrintPallback(printStatus);
                }
                LogUtils.d(TAG, "切刀出錯");
            } else if ((data[1] & 0x04) == 0x04) { //保留位或者堵转
                printStatus.isStallError = true;
                if (printCallback != null) {
                    printCallback.onPrintPallback(printStatus);
                }
                LogUtils.d(TAG, "保留位或者堵转");
            } else if ((data[1] & 0x08) == 0x08) { //电量低
                printStatus.isLowBattery = true;
                if (printCallback != null) {
                    printCallback.onPrintPallback(printStatus);
                }
                LogUtils.d(TAG, "电量低");
            } else if ((data[1] & 0x10) == 0x10) { //未检测到标签
                printStatus.isNotDetected = true;
                if (printCallback != null) {
                    printCallback.onPrintPallback(printStatus);
                }
                LogUtils.d(TAG, "未检测到标签");
            } else if ((data[1] & 0x20) == 0x20) { //电池高温
                printStatus.isBatteryHighTemperature = true;
                if (printCallback != null) {
                    printCallback.onPrintPallback(printStatus);
                }
                LogUtils.d(TAG, "电池高温");
            } else if ((data[1] & 0x40) == 0x40) { //电池欠压
                printStatus.isBatteryLowVoltage = true;
                if (printCallback != null) {
                    printCallback.onPrintPallback(printStatus);
                }
                LogUtils.d(TAG, "电池欠压");
            }
        } else {//未知错误
            printStatus.isUnknownError = true;
            if (printCallback != null) {
                printCallback.onPrintPallback(printStatus);
            }
            LogUtils.d(TAG, "未知错误");
        }
    }


    /**
     * 查询标签高度
     */
    public int getLabelHeight() {
        return dataSendUtil.getLabelHeightPT210Esc();
    }


    /**
     * 生成标签打印指令
     *
     * @param bitmap
     * @param type
     * @param total
     * @param current
     * @return
     */
    protected byte[] generateLabelInstructions(Bitmap bitmap, int type, int total, int current) {
        // Builds one command: a header from PrintUtils.initPrintOrder, the row data, then
        // ORDER_END_CMD. A row that converts to 2 bytes starting with 0x15 counts as blank.
        // Leading blank rows are skipped and counted in topCount, and each blank row between
        // printed rows becomes one ORDER_ONE_LINE. Trailing blank rows are counted in bottomCount,
        // and type 2 writes them as ORDER_ONE_LINE too. On IOException an empty array is returned.
        ByteArrayOutputStream deepIcon = new ByteArrayOutputStream();
        //画图及生成图片数据
        int width = bitmap.getWidth() / 8;
        // width above counts bytes per row, e.g. 384 pixels gives 48; pixels beyond the last
        // multiple of 8 are not counted.
        int height = bitmap.getHeight();
        int offSet = 0;
        // With limit 0, every blank row buffered in offSet is written before the next printed row.
        int limit = 0;
        byte[] orderPrint = new byte[0];

        boolean headTop = true;
        int topCount = 0, bottomCount = 0, topStart = 0;
        try {
            for (int h1 = 0; h1 < height; h1++) {
                byte[] data = bitmapRowToBytes(bitmap, h1, false);
                if (data.length == 2 && data[0] == 0x15) {//全空行
                    if (headTop) {
                        topCount++;//头部空白行
                        topStart = h1;
                    } else {
                        // Blank rows after the first printed row wait in offSet, and those after
                        // the last printed row are not written by this loop.
                        offSet++;
                    }

                } else {
                    headTop = false;
                    //中间空白行合并
                    while (offSet > limit) {
                        deepIcon.write(PrintUtils.ORDER_ONE_LINE);
                        offSet--;
                    }
                    deepIcon.write(data);//正常图片数据合并
                }
            }
            //底部空白行
            for (int i = height - 1; i > topStart; i--) {
                byte[] datai = bitmapRowToBytes(bitmap, i, false);
                if (datai.length == 2 && datai[0] == 0x15) {
                    bottomCount++;
                    if (type == 2) {
                        deepIcon.write(PrintUtils.ORDER_ONE_LINE);
                    }
                } else {
                    break;
                }
            }
            //打印高度
            int printHeight = height - topCount - bottomCount;
            int heightLow = printHeight % 256;
            int heightHight = printHeight / 256;
            int topCountLow = topCount % 256;
            int topCounthHight = topCount / 256;

            // Type 2 sends the full bitmap height, matching the trailing rows it wrote.
            if (type == 2) {//打印长度为图片高度
                heightLow = height % 256;
                heightHight = height / 256;
            }

            // The data length is split into four bytes from lowest to highest, e.g. 300 gives 44,
            // 1, 0, 0.
            int streamLength = deepIcon.toByteArray().length;
            int printLowLen = streamLength & 0xFF;
            int printHeightLen = (streamLength >> 8) & 0xFF;
            int printMidLen = (streamLength >> 16) & 0xFF;
            int printHighLen = (streamLength >> 24) & 0xFF;
            orderPrint = byteMerger(PrintUtils.initPrintOrder(heightLow, heightHight, topCountLow, topCounthHight, width, 0, total, current, printLowLen, printHeightLen, printMidLen, printHighLen), deepIcon.toByteArray());
            orderPrint = byteMerger(orderPrint, PrintUtils.ORDER_END_CMD);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                deepIcon.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return orderPrint;
    }

    /**
     * Subclasses can override the row conversion; the base uses PrintUtils' no-press variant.
     */
    protected byte[] bitmapRowToBytes(Bitmap bitmap, int y, boolean pressuer) {
        return PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, y, false);
    }

    /**
     * 打印中状态时是否直接继续执行
     *
     * @return
     */
    protected boolean executePrintOnPrinting() {
        // Answers false only for BaseFamilyPrinter subclasses, which makes status polling keep
        // waiting through the printing state.
        return !(this instanceof BaseFamilyPrinter);
    }

    /**
     * 查询关机时间
     */
    public void queryShutdownTime() {
        // Stores the printer's reply for getShutdownTime.
        shutdownTime = dataSendUtil.getShutdownTime();
    }

    public int getShutdownTime() {
        return shutdownTime;
    }

    protected boolean needSendCancelCmd() {
        // The base answer false keeps sendCancelContinueCmd from sending anything.
        return false;
    }

    protected int convertPaperType(int type) {
        // Maps 1 to 0, 2 to 1, 3 to 3, and any other value, e.g. 0 or 4, to 2.
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 3;
        }

        return 2;
    }


}
