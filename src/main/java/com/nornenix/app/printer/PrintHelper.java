/*
 * Drives label print jobs on Android: it renders the label model into a bitmap, fills in per-page
 * data and counters, and hands each copy to a printer SDK routine chosen from the paired Bluetooth
 * printer's name or protocol type. PrintBitmap stores the job settings and starts a worker thread.
 * That thread clears the SDK stop state, then either sends one bitmap with the whole copy count
 * (printExcuteT32AndT6000) or walks pages and copies (printExcute), rebuilding element contents
 * with newLabelInfo and the RFID value with getRfidContent before each sendPrintData call.
 * Progress counters live in static fields and reach the dialog through the refreshUI handler; SDK
 * status and completion are posted through the same handler to the PutyPrintCallback. Dismissing
 * the progress dialog sets stopPrint, which the page loop checks before every copy, and
 * elementContentMap holds each element's starting content so that every page's increments begin
 * from the same base.
 */
package com.nornenix.app.printer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.nornenix.app.R;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.mht.MHTOperator;
import com.nornenix.app.module.edit.PutyPrintCallback;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.FormatUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.sdk.PrintUtils;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.callback.PrintCallback;
import com.nornenix.sdk.utils.LogUtils;
import com.nornenix.sdk.utils.Utils;
import com.nornenix.sdk.utils.XLog;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class PrintHelper
{
    /**
     * Progress dialog whose message view shows "current/total" and whose dismissal sets stopPrint;
     * printComplete and printExcuteT32AndT6000 dismiss it when a job ends.
     */
    NewProgressDialog _dialog;
    /**
     * Copies per page; PrintBitmap forces it to at least 1, and continueCancelPrinting sets it
     * back to 0.
     */
    public int mCount;
    /**
     * Passed with speed to every SDK print call; the T-series and T6000AC calls receive both
     * values plus one.
     */
    int des = 0;
    int speed = 0;
    /**
     * Horizontal and vertical offsets handed to the bitmap builders in Print when the label image
     * is created.
     */
    float moveX = 0;
    float moveY = 0;
    /**
     * Forwarded to the 60DC and 68DC RFID print calls.
     */
    boolean isSaveTid = false;
    /**
     * Set only by dismissing the dialog and cleared only by CalibrateQ1; printExcute checks it
     * before each copy and ends the job as cancelled once it is true.
     */
    boolean stopPrint = false;
    /**
     * Keyed by element entityId: a String for plain elements and a Map of cell key to text for
     * table elements, read by initializationElementData to restore originals before each page.
     */
    HashMap<String,Object> elementContentMap;
    
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs this helper; messages from sendPrintData update the progress text, and
     * posted Runnables deliver callbacks there.
     */
    Handler refreshUI = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            Bundle bundle=msg.getData();
            // Builds the progress text from the "c" (current sequence) and "t" (total copies)
            // values that sendPrintData puts in the bundle.
            String printProgress = _context.getResources().getString(R.string.zzdy) + bundle.getInt("c") + "/" + bundle.getInt("t");
            if (PrintHelper.this._dialog != null)
                PrintHelper.this._dialog.getMessageView().setText(printProgress);
        }
    };
    
    PutyPrintCallback putyPrintCallback;
    /**
     * SDK callback built in PrintBitmap or CalibrateQ1 that re-posts each PrintStatus through
     * refreshUI, so the app callback never runs on the worker thread.
     */
    PrintCallback callback;
    Thread printThread;
    /**
     * Static, so it is shared by every instance; here it is only ever set to null, on dialog
     * dismissal.
     */
    static Dialog errorDialog;
    
    Label _lb;
    Bitmap mBitmap;
    /**
     * Error image handed to the 60DC and 68DC RFID calls; decoded once on first print and scaled
     * to the label size.
     */
    Bitmap errorLabelBitmap;
    Context _context;
    /**
     * Page indices into the data source, in print order; printExcute prints mCount copies of each
     * and derives the total from its size.
     */
    List<Integer> dataPages;
    /**
     * Number of copies already printed in an interrupted job; printExcute splits it into a start
     * page and a start copy.
     */
    int printOffset = 0;
    /**
     * Static progress counters shared across instances and reported to the dialog; both reset to 1
     * at the start of each job path.
     */
    static int currentSeq = 1;
    static int totalPrintCount = 1;
    /**
     * The dialog must be non-null, since its dismiss listener is attached at once; the listener is
     * what lets the user stop a running job.
     */
    public PrintHelper(Context context,NewProgressDialog dialog,Label lb,HashMap<String,Object> elementContentMap)
    {
        this.elementContentMap = elementContentMap;
        _lb = lb;
        _dialog = dialog;
        _dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                stopPrint = true;
                errorDialog = null;
            }
        });
        _context = context;
    }
    
    /**
     * Asks the printer whether an interrupted job should go on after the given TID. If the
     * returned status says continue, the app callback receives printComplete(true); otherwise the
     * raw status is passed on. The callback is invoked directly, without going through refreshUI.
     */
    public void printWhetherContinue(String lastTid,boolean isCancel,final PutyPrintCallback putyPrintCallback){
        PrinterInstance.getInstance().sendPrintWhetherContinueData(lastTid, isCancel, new PrintCallback() {
            @Override
            public void onPrintPallback(PrintStatus printStatus) {
                if (printStatus.isContinue)
                {
                    putyPrintCallback.printComplete(printStatus.isContinue);
                }else{
                    putyPrintCallback.onPrintPallback(printStatus);
                }
            }
        });
    }
    
    /**
     * Entry point for a print job. It records the settings in fields, wraps the app callback so
     * that statuses are posted through refreshUI, and does all printer work on a new thread, so
     * the call returns at once. An amount of 0 or less is treated as 1 copy.
     */
    public void PrintBitmap(final int printOffset,final List<Integer> dataPages,final int amount,final int des,final int speed ,final List<List<String>> excelDataSource,boolean isCancel,boolean isSaveTid,float moveX,float moveY,final PutyPrintCallback putyPrintCallback)
    {
        this.putyPrintCallback = putyPrintCallback;
        mCount = amount>0?amount:1;
        this.des = des;
        this.speed = speed;
        this.moveX = moveX;
        this.moveY = moveY;
        this.dataPages = dataPages;
        this.printOffset = printOffset;
        this.isSaveTid = isSaveTid;
        callback = new PrintCallback() {
            @Override
            public void onPrintPallback(final PrintStatus printStatus ) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        putyPrintCallback.onPrintPallback(printStatus);
                    }
                });
            }
        };
        
        printThread  = new Thread (new Runnable()
        {
            @Override
            public void run()
            {
                String bluetoothName = SharePreUtil.getBluetoothName();
                // With no paired printer name the thread ends quietly: no status, no completion
                // callback, and the dialog stays open.
                if(TextUtils.isEmpty(bluetoothName))return;
                if(errorLabelBitmap==null){
                    // Width and Height are scaled by 8 here, the same factor the print paths use
                    // when they divide bitmap pixels by 8.
                    errorLabelBitmap = BitmapFactory.decodeResource(_context.getResources(), R.drawable.ic_error_label,null);
                    errorLabelBitmap = BitmapUtils.scaleMatrix(errorLabelBitmap,_lb.Width * 8.0F, _lb.Height * 8.0F);
                }
                //1、如果是接着上次继续打印任务，打印之前要执行一遍换行
                if (PrinterInstance.getInstance()!=null&&printOffset> 0&&!isCancel)
                {
                    bluetoothName = bluetoothName.toUpperCase();
                    if (bluetoothName.startsWith("PT-80DC")||bluetoothName.startsWith("T32")||bluetoothName.startsWith("KT")||bluetoothName.startsWith("FSC")||bluetoothName.startsWith("T6000AC")||bluetoothName.startsWith("PT-86DC"))
                    {

                    }
                    else
                    {
                        PrinterInstance.getInstance().goToTheNextPageEsc();
                    }

                }
                
                //2、清空停止打印标志位
                if(PrinterInstance.getInstance()!=null){
                    // Clears the SDK stop flag set by cancelPrinting, and the shared PrintUtils
                    // map, so that a new job is not halted by an earlier cancel.
                    PrinterInstance.getInstance().clearStopPrinting();
                    PrintUtils.hashMap.clear();
                }

                //3、执行打印
                if (bluetoothName.startsWith("Print") || bluetoothName.startsWith("T32")||bluetoothName.startsWith("KT")||bluetoothName.startsWith("FSC")||bluetoothName.startsWith("T6000"))
                {
                    if(!isChangeLabel()){
                        printExcuteT32AndT6000(mCount);
                    }else{
                        printExcute(excelDataSource);
                    }
                }
                else
                {
                    printExcute(excelDataSource);
                }
            }
        });
        printThread.start();
    }
    
    /**
     * Fast path for a label whose contents never change: one bitmap and one sendPrintData call
     * carrying all copies, so the progress shows 1/1 and the stop flag is never checked.
     */
    void printExcuteT32AndT6000(int mCount){
        String bluetoothName = SharePreUtil.getBluetoothName();
        if(TextUtils.isEmpty(bluetoothName))return;
        if(PrinterInstance.getInstance()==null)return;
        currentSeq = 1;
        totalPrintCount = 1;
        {
            // The bitmap comes straight from the label's current state, without newLabelInfo,
            // because no element changes from copy to copy.
            mBitmap = Print.CreatePrintBitmap(_lb, bluetoothName,true,true,moveX,moveY);
        }
        sendPrintData(1, mCount, 0, "");
        if(_dialog!=null)_dialog.dismiss();
    }
    
    /**
     * Returns true as soon as any element either increments (inputMode 0 with ddStep above 0) or
     * takes its content from input (inputMode above 0). For example, a text element with inputMode
     * 0 and ddStep 3 gives true, and one with inputMode 0 and ddStep 0 is skipped. Table cells are
     * judged the same way from their string maps; an empty or non-numeric inputMode string counts
     * as 0, while a non-numeric value throws NumberFormatException.
     */
    boolean isChangeLabel(){
    	if(_lb!=null&&_lb.Elements!=null&&_lb.Elements.size()>0){
    		for(BaseElement el : _lb.Elements){
    			// Type 5 is a table; every type-5 element is cast to TableElement here.
    			if(el.type==5){
    				TableElement te = (TableElement)el;
    				
    				
    				for(Map.Entry<String, String> entry : te.textDdStep.entrySet()){
                        String inputMode = te.textInputMode.get(entry.getKey());
                        String ddStep = te.textDdStep.get(entry.getKey());
                        if(TextUtils.isEmpty(inputMode)||Integer.valueOf(inputMode)==0)
                        {
                        	if(TextUtils.isEmpty(ddStep)||Integer.valueOf(ddStep)<=0)
                                continue;
                        }
                        else
                        {
                        	if (TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode) <= 0)
                                continue;
                        }
                        return true;
                    }
    			}else{
    				if (el.inputMode == 0)
	                {
    					if (el.ddStep <= 0)
    						continue;
	                }
	                else if (el.inputMode <= 0)
	                    continue;
	                
	                return true;
    			}
    		}
    	}
    	return false;
    }



    
    //打印完成
    void printComplete(final boolean isCancel)
    {
    	// Dismisses the dialog before posting completion; that dismissal also fires the listener,
    	// which sets stopPrint.
    	if(_dialog!=null)_dialog.dismiss();
        // The completion callback is posted to refreshUI's thread, so callers on the worker thread
        // can call this directly.
        refreshUI.post(new Runnable()
        {
            @Override
            public void run()
            {
                putyPrintCallback.printComplete(isCancel);
            }
        });
    }
    
    
    //根据excel数据逐页逐份打印
    void printExcute(List<List<String>> excelDataSource)
    {
        try
        {
        	LogUtils.i("pt","excelDataSource:"+excelDataSource);
            String bluetoothName = SharePreUtil.getBluetoothName();
            if(TextUtils.isEmpty(bluetoothName)) return;
            if(PrinterInstance.getInstance()==null)return;
            String bluetoothNameUC = bluetoothName.toUpperCase();
            currentSeq = 1;
            // Example: 3 copies of 4 pages gives a total of 12, shown as the "t" part of the
            // progress text.
            totalPrintCount = mCount * dataPages.size();
            
            int startPrintPage = 0;
            int sharpCopyCount = 0;
            
            //这里需要确定从哪页的哪份开始打印
            if(printOffset>0)
            {
                // Example: offset 7 with 3 copies gives start page 2 and start copy 1, so the
                // first sequence sent is 2*3+1+1 = 8.
                startPrintPage = printOffset/mCount;
                sharpCopyCount = printOffset%mCount;
            }
            for(int labelPageIndex=startPrintPage;labelPageIndex<dataPages.size();labelPageIndex++)
            {
                Integer elementPageIndex = dataPages.get(labelPageIndex);
                // Contents must be rebuilt before the RFID value and before any copy of the page
                // is sent, because the bitmap that sendPrintData prints is produced here.
                newLabelInfo(excelDataSource,elementPageIndex);
                
                //每一页都需要把rfid内容重新生成一下，这样才能保证按规则生成
                String tempRfidContent = getRfidContent(excelDataSource,elementPageIndex);
                
                //起始页从sharpCopyCount份开始打印
                for(int printCurrentPageIndex = sharpCopyCount ; printCurrentPageIndex < mCount ; printCurrentPageIndex++)
                {
                    // Checked before every copy, so a dismiss takes effect between copies and
                    // never in the middle of an SDK call.
                    if(stopPrint)
                    {
                        printComplete(true);
                        return;
                    }
                    
                    // 1-based position of this copy in the whole job, which keeps counting across
                    // pages.
                    currentSeq = labelPageIndex*mCount+printCurrentPageIndex+1;
                    // Each call sends one copy, since this overload passes a copy count of 1.
                    sendPrintData(currentSeq, _lb.rfidMode, tempRfidContent);

                    LogUtils.i("打印下标"+currentSeq);
                    // For exact T3200, T3230 and KT300 names (or those prefixes followed by an
                    // underscore), in a job with more than one page, and while the sequence is
                    // below the page count, the thread pauses according to the bitmap size.
                    // Example: a 384x240 bitmap gives 384/8*240/8 = 1440, so the thread sleeps 180
                    // ms.
                    if ((bluetoothNameUC.equals("T3200") || bluetoothNameUC.equals("T3230")||bluetoothNameUC.equals("KT300") || bluetoothNameUC.startsWith("T3200_")||bluetoothNameUC.startsWith("T3230_")||bluetoothNameUC.startsWith("KT300_")) && dataPages.size() > 1 && currentSeq < dataPages.size())
                    {
                        int a = mBitmap.getWidth() / 8 * mBitmap.getHeight() / 8;
                        try
                        {
                            Thread.sleep(a / 8);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                //之后的页从第一份开始打印
                sharpCopyCount = 0;
            }
            
            
            //打印完成
            printComplete(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.e("printHelper", "e:" + e);
            printComplete(true);
        }
    }
    
    /**
     * Returns the RFID value for one page. When rfidMode is below 1 the stored text is returned
     * unchanged. In data mode 0 the value is counted up by rfidDataStep times the page index; in
     * any other data mode it is read from the data source row elementPageIndex + 1, at column
     * rfidDataSourceColIndex. Page 0 of the count-up keeps the stored value.
     */
    String getRfidContent(List<List<String>> excelDataSource,int elementPageIndex){
        //取出标签中的rfid内容
        String rfidContent = _lb.rfidContent;
        if(_lb.rfidMode < 1)return rfidContent;
        //自增数据：每一次都需要把rfid内容重新生成一下
        if (_lb.rfidDataMode == 0)
        {
            if (_lb.rfidDataStep > 0l)
            {
                if (_lb.rfidMode > 1)
                {
                    //原内容按十六进制解析，加上步长*elementPageIndex
                    BigInteger b = new BigInteger(rfidContent, 16).add(BigInteger.valueOf(_lb.rfidDataStep * elementPageIndex));

                    String newRfid = b.toString(16);

                    //保证新的RFID长度和原来一致
                    String add = "";
                    for (int i = 0; i < rfidContent.length() - newRfid.length(); i++)
                        add += "0";
                    rfidContent = add + newRfid;
                }
                else
                {
                    if (!TextUtils.isEmpty(rfidContent) && elementPageIndex > 0)
                    {
                        // Only the trailing run of digits is counted up; a value with no trailing
                        // digits is returned unchanged.
                        Pattern p = Pattern.compile("\\d+$");
                        Matcher m = p.matcher(rfidContent);
                        if (m.find())
                        {
                            BigInteger newBigInt = new BigInteger(m.group()).add(BigInteger.valueOf(_lb.rfidDataStep * elementPageIndex));

                            //判断数字前面是否有前缀
                            int prefixCount = rfidContent.length() - String.valueOf(newBigInt).length() - rfidContent.substring(0, rfidContent.length() - m.group().length()).length();

                            String add = "";
                            for (int k = 0; k < prefixCount; k++)
                            {
                                add += "0";
                            }

                            rfidContent = rfidContent.substring(0, rfidContent.length() - m.group().length()) + add + newBigInt;
                        }
                    }
                }
            }
        }
        else//表格数据
        {
            //判断非空，并且数据源中的数据要足够去取内容
            if (excelDataSource != null && excelDataSource.size() > elementPageIndex + 1 && excelDataSource.get(elementPageIndex + 1).size() > _lb.rfidDataSourceColIndex)
            {
                //判断下有没有选择这一列
                if (_lb.rfidDataSourceColIndex >= 0)
                    //标签中存储的是List中的下标，从0开始
                    rfidContent = excelDataSource.get(elementPageIndex+1).get(_lb.rfidDataSourceColIndex);
            }
        }
        return rfidContent;
    }

    
    //创建新标签信息
    void newLabelInfo210(int i,int j,int mCount){
    	if (i <= 0)
            return;
        for (BaseElement el : this._lb.Elements)
        {
            //变更自增数据
            if (el.ddStep > 0)
            {
                initializationElementData(el);
                if (FormatUtil.isNumeric(el._content))
                {
                    // Example: "0099" with ddStep 2 and i 3 gives 99 + 6 = 105, and the padding
                    // keeps four digits: "0105".
                    BigInteger bi = new BigInteger((el._content));
                    int len = el._content.length();
                    BigInteger newStr = bi.add(BigInteger.valueOf(el.ddStep * i));
                    //补0
                    String prefix = "";
                    for (int k = 0; k < len - String.valueOf(newStr).length(); k++)
                        prefix += "0";

                    el._content = prefix + newStr;
                }
                else
                {

                    Pattern p = Pattern.compile("\\d+$");
                    Matcher m = p.matcher(el._content);
                    if (m.find())
                    {
                        BigInteger newBigInt = new BigInteger(m.group()).add(BigInteger.valueOf(el.ddStep * i));
                        
                        //判断数字前面是否有前缀
                        int prefixCount = el._content.length() - String.valueOf(newBigInt).length() - el._content.substring(0, el._content.length() - m.group().length()).length();

                        String add = "";
                        for (int k = 0; k < prefixCount; k++)
                            add += "0";

                        el._content = el._content.substring(0, el._content.length() - m.group().length()) + add + newBigInt;
                    }
                }
            }

        }
    }

    //创建新标签信息【这里elementPageIndex 是excel数据源中的页码】
    void newLabelInfo(List<List<String>> list,int elementPageIndex)
    {
        //1、根据页码变更自增数据：文字、文字Y、表格，表格Y
        for (BaseElement el : this._lb.Elements)
        {
            if (elementPageIndex > 0)
            {
                if (el.type == 5)
                {
                    if (el instanceof TableElement)
                    {
                        TableElement tb = (TableElement) el;
                        // Restores the whole table only once, just before the first counting cell,
                        // so that cells already counted up on this page are not overwritten by the
                        // restore.
                        boolean isChange = false;
                        for (Map.Entry<String, String> entry : tb.textDdStep.entrySet())
                        {
                            String inputMode = tb.textInputMode.get(entry.getKey());
                            String ddStep = tb.textDdStep.get(entry.getKey());
                            // A cell counts up only when its input mode is empty or "0" and its
                            // step is above 0; data-bound cells are left for the fill pass below.
                            if ((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode)==0) && !(TextUtils.isEmpty(ddStep)) && Integer.valueOf(ddStep) > 0)
                            {
                                if (!isChange)
                                {
                                    initializationElementData(el);
                                    isChange = true;
                                }
                                String content = tb.contentmap.get(entry.getKey());
                                if (!TextUtils.isEmpty(content))
                                {
                                    Pattern p = Pattern.compile("\\d+$");
                                    Matcher m = p.matcher(content);
                                    if (m.find())
                                    {
                                        // The step string is parsed as a long and multiplied by
                                        // the page index; for example, "0009" with step 5 on page
                                        // 2 gives 9 + 10 = 19, and the result is "0019".
                                        BigInteger newBigInt = new BigInteger(m.group()).add(BigInteger.valueOf(Long.valueOf(ddStep) * elementPageIndex));

                                        //判断数字前面是否有前缀
                                        int prefixCount = content.length() - String.valueOf(newBigInt).length() - content.substring(0, content.length() - m.group().length()).length();

                                        String add = "";
                                        for (int k = 0; k < prefixCount; k++)
                                            add += "0";

                                        tb.contentmap.put(entry.getKey(), content.substring(0, content.length() - m.group().length()) + add + newBigInt);
                                    } 
                                }
                            }
                        }
                    }
                    else if (el instanceof TableElementYY)
                    {
                        // Same counting pass as for TableElement, applied to the TableElementYY
                        // cell maps.
                        TableElementYY tbYy = (TableElementYY) el;
                        boolean isChange = false;
                        for (Map.Entry<String, String> entry : tbYy.textDdStep.entrySet())
                        {
                            String inputMode = tbYy.textInputMode.get(entry.getKey());
                            String ddStep = tbYy.textDdStep.get(entry.getKey());
                            if ((TextUtils.isEmpty(inputMode) || Integer.valueOf(inputMode)==0) && !(TextUtils.isEmpty(ddStep)) && Integer.valueOf(ddStep) > 0)
                            {
                                if (!isChange)
                                {
                                    initializationElementData(el);
                                    isChange = true;
                                }
                                String content = tbYy.contentmap.get(entry.getKey());
                                if (!TextUtils.isEmpty(content))
                                {
                                    Pattern p = Pattern.compile("\\d+$");
                                    Matcher m = p.matcher(content);
                                    if (m.find())
                                    {
                                        BigInteger newBigInt = new BigInteger(m.group()).add(BigInteger.valueOf(Long.valueOf(ddStep) * elementPageIndex));

                                        //判断数字前面是否有前缀
                                        int prefixCount = content.length() - String.valueOf(newBigInt).length() - content.substring(0, content.length() - m.group().length()).length();

                                        String add = "";
                                        for (int k = 0; k < prefixCount; k++)
                                            add += "0";

                                        tbYy.contentmap.put(entry.getKey(), content.substring(0, content.length() - m.group().length()) + add + newBigInt);
                                    } 
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Only element types 1, 2 and 3 count up, and only when their input mode is 0.
                    if (el.type == 1 || el.type == 2 || el.type == 3)
                    {
                        if (el.inputMode == 0)
                        {
                            if (el.ddStep > 0)
                            {
                                initializationElementData(el);

                                // Fully numeric content is counted up as a whole number and
                                // zero-padded to its original length; mixed content counts up only
                                // its trailing digits, and content with no trailing digits stays
                                // as restored.
                                if(FormatUtil.isNumeric(el._content))
                                {
                                    BigInteger bi = new BigInteger((el._content));
                                    int len = el._content.length();
                                    BigInteger newStr = bi.add(BigInteger.valueOf(el.ddStep * elementPageIndex));
                                    //补0
                                    String prefix = "";
                                    for (int k = 0; k < len - String.valueOf(newStr).length(); k++)
                                        prefix += "0";

                                    el._content = prefix + newStr;
                                }
                                else
                                {
    
                                    Pattern p = Pattern.compile("\\d+$");
                                    Matcher m = p.matcher(el._content);
                                    if (m.find())
                                    {
                                        BigInteger newBigInt = new BigInteger(m.group()).add(BigInteger.valueOf(el.ddStep * elementPageIndex));
    
                                        //判断数字前面是否有前缀
                                        int prefixCount = el._content.length() - String.valueOf(newBigInt).length() - el._content.substring(0, el._content.length() - m.group().length()).length();
    
                                        String add = "";
                                        for (int k = 0; k < prefixCount; k++)
                                            add += "0";
    
                                        el._content = el._content.substring(0, el._content.length() - m.group().length()) + add + newBigInt;

                                    }
                                }
                            }
                        }
                        // Text elements of the second kind must recompute their layout after any
                        // content change, or they would render with the old width.
                        if (el instanceof TextElementYY)
                        {
                            TextElementYY textYy = (TextElementYY) el;
                            textYy.contentChanged();
                            textYy.tryResetWidth(false);
                        }
                    }
                }
            }
            else
            {
                //恢复el的初始值
                initializationElementData(el);
            }
        }
       
        //2、在根据dataPageIndex重新变更表格数据
        if (list!=null&&list.size()>0)
        {
            List<String> record = null;
            // Row elementPageIndex + 1 holds the data for page elementPageIndex. If the source has
            // no such row, record stays null and every data-bound cell and element below is set to
            // "".
            if (list.size() > elementPageIndex + 1)
            {
                record = list.get(elementPageIndex+1);
            }
            for (BaseElement el : this._lb.Elements)
            {
                if (el.type == 5)
                {
                    if (el instanceof TableElement)
                    {
                        TableElement tb = (TableElement) el;
                        // Only cells with input mode "1" or "2" take data. A cell with no column
                        // index reads column 0, a column past the row's end gives "", and a
                        // missing row gives "" for every such cell.
                        for (Map.Entry<String, String> entry : tb.textInputMode.entrySet())
                        {
                            String inputMode = entry.getValue();
                            if ("1".equals(inputMode) || "2".equals(inputMode))
                            {
                                String colIndex = tb.textExcelColIndex.get(entry.getKey());
                                if (record != null)
                                {
                                    if (!TextUtils.isEmpty(colIndex))
                                    {
                                        // A non-numeric column index string throws
                                        // NumberFormatException, which printExcute catches and
                                        // turns into a cancelled job.
                                        tb.contentmap.put(entry.getKey(), record.size() > Integer.valueOf(colIndex) ? record.get(Integer.valueOf(colIndex)) : "");
                                    }
                                    else
                                    {
                                        tb.contentmap.put(entry.getKey(), record.get(0));
                                    }
                                }
                                else
                                {
                                    tb.contentmap.put(entry.getKey(), "");
                                }
                            }
                        }
                    }
                    else if (el instanceof TableElementYY)
                    {
                        TableElementYY tbyy = (TableElementYY) el;
                        for (Map.Entry<String, String> entry : tbyy.textInputMode.entrySet())
                        {
                            String inputMode = entry.getValue();
                            if ("1".equals(inputMode) || "2".equals(inputMode))
                            {
                                String colIndex = tbyy.textExcelColIndex.get(entry.getKey());
                                if (record != null)
                                {
                                    if (!TextUtils.isEmpty(colIndex))
                                    {
                                        tbyy.contentmap.put(entry.getKey(), record.size() > Integer.valueOf(colIndex) ? record.get(Integer.valueOf(colIndex)) : "");
                                    }
                                    else
                                    {
                                        tbyy.contentmap.put(entry.getKey(), record.get(0));
                                    }
                                }
                                else
                                {
                                    tbyy.contentmap.put(entry.getKey(), "");
        
                                }
                            }
    
                        }
                    }
    
                }
                else
                {
                    // Plain elements take data only with an input mode of 1 or more and a column
                    // index of 0 or more; an empty cell becomes "".
                    if (el.inputMode >= 1 && el.dataSourceColIndex   >= 0)
                    {
                        if(record !=null){
                            if (record.size() > el.dataSourceColIndex){
                                el._content =  TextUtils.isEmpty(record.get(el.dataSourceColIndex))?"":record.get(el.dataSourceColIndex);
                            }else{
                                el._content =  "";
                            }
            
                        }else{
                            el._content =  "";
                        }
                        if (el instanceof TextElementYY)
                        {
                            TextElementYY textYy = (TextElementYY) el;
                            // Keeps the element's row index in step with the row read above
                            // (elementPageIndex + 1).
                            textYy.dataSourceRowIndex = elementPageIndex + 1;
                            textYy.contentChanged();
                            textYy.tryResetWidth(false);
        
                        }
                    }
                }
                		  Log.i("CreateBitmapYYLabelInfo", "1111111111　　打印前元素循环　　　　　结束 lb.fontSize　：" + el.fontSize
                          + " el.fontIndex　：" + el.fontIndex
                  + "el.widtH　：" + el.width + "el.height　：" + el.height);
            }
            
        }
        
        // The renderer is chosen by substring of the raw Bluetooth name: Q1, PT-210E and U10 use
        // the second bitmap builder, and all other names use the first, with both given the move
        // offsets.
        String bluetoothName = SharePreUtil.getBluetoothName();
        
        //4、创建打印图片
        if (bluetoothName.contains("Q1")||bluetoothName.contains("PT-210E")||bluetoothName.contains("U10"))
        {
            mBitmap  = Print.CreatePrintBitmapYY(_lb,moveX,moveY);
        }else{
        	mBitmap = Print.CreatePrintBitmap(_lb, SharePreUtil.getBluetoothName(),true,true,moveX,moveY);
        }
    }
    
    //初始化每个元素的内容值  为了打印生成
    void initializationElementData(BaseElement el){
        if(el==null||elementContentMap==null||elementContentMap.size()<=0)return;
        // Any type-5 element that is not a TableElement is cast to TableElementYY.
        if(el.type== 5){
            if(el instanceof TableElement)
            {
                ((TableElement)el).contentmap.clear();
                ((TableElement)el).contentmap.putAll((Map<String,String>)(elementContentMap.get(el.entityId)));
            }
            else
            {
                ((TableElementYY)el).contentmap.clear();
                ((TableElementYY)el).contentmap.putAll((Map<String,String>)(elementContentMap.get(el.entityId)));
            }
        }else{
            el._content = (String) elementContentMap.get(el.entityId);
        }
    }

    /**
     * Sends one copy; used by the page-by-page loop.
     */
    void sendPrintData(int seq,int rfidContentType,String rfidContent){
        sendPrintData(seq, 1, rfidContentType, rfidContent);
    }

    //发送打印请求
    void sendPrintData(int seq,int mCount,int rfidContentType,String rfidContent){
        currentSeq = seq;
        // The progress message is sent before the printer checks, so the dialog shows the new
        // count even when the send then returns early.
        Message msg = new Message();
        Bundle b=new Bundle();// 存放数据
        b.putInt("c",currentSeq );//bundle
        b.putInt("t",totalPrintCount );
        msg.setData(b);
        refreshUI.sendMessage(msg);
        String bluetoothName = SharePreUtil.getBluetoothName();
        if(TextUtils.isEmpty(bluetoothName))return;
        if(PrinterInstance.getInstance()==null)return;
        String bluetoothName2 =bluetoothName.toUpperCase();

            LogUtils.i("pp","====>bluetoothName:"+bluetoothName2);

        // The model is looked up by the uppercased Bluetooth name; its agreement type decides the
        // protocol branch below.
        ModelBase modelBase = StaticVariable.getModelBase2(bluetoothName2);
        LogUtils.i("pp","====>bluetoothName:"+modelBase.getBluetoothName()+":name:"+modelBase.getMachineName());
        String protocolType = modelBase.getAgreementType();
        if(TextUtils.isEmpty(protocolType))protocolType = modelBase.getBluetoothName();
        String ts = null;
        if (!TextUtils.isEmpty(protocolType))
        {
            ts = protocolType.toLowerCase().trim();
        }

        LogUtils.i("pp","ts:"+ts);
        if(!TextUtils.isEmpty(ts)){
            
            // PT-80DC is matched on the name before any protocol check, so its protocol type is
            // never used.
            if(bluetoothName2.startsWith("PT-80DC")){
                print_PT80DC();
            }else if (ts.contains("pt-68dc"))
            {
                // The RFID models get the error image, the job counters, the RFID data and the TID
                // flag, and they report status through the callback.
                PrinterInstance.getInstance().printLabel68DCEsc(this.mBitmap, this.errorLabelBitmap, totalPrintCount, currentSeq, rfidContentType, rfidContent, des, speed, _lb.printInfo.PageType, isSaveTid, this.callback);
            }
            else if (ts.contains("pt-60dc"))
            {
                PrinterInstance.getInstance().printLabel60DCEsc(this.mBitmap, this.errorLabelBitmap, totalPrintCount, currentSeq, rfidContentType, rfidContent, des, speed, _lb.printInfo.PageType, isSaveTid, this.callback);
            }
            else if (ts.contains("pt-86dc"))
            {
                // Takes the copy count directly; it does not use the callback or the job counters.
                PrinterInstance.getInstance().printLabelOP380Cpcl(mBitmap,_lb.printInfo.PageType,mCount);
            }else if (ts.contains("pt-210e"))
            {
                // The blank-area value is scaled by 8 or by 7.09, depending on Utils.getIs8F.
                int blankAreaF;
                //是否8F
                if (Utils.getIs8F())
                    blankAreaF = (int) (8f * Util.getBlankAreaF(_lb.printInfo.blankArea));
                else
                    blankAreaF = (int) (7.09f * Util.getBlankAreaF(_lb.printInfo.blankArea));

                LogUtils.i("pp","totalPrintCount:"+totalPrintCount+":currentSeq:"+currentSeq+":des:"+des+":speed:"+speed+
                ":PageType:"+_lb.printInfo.PageType+":_lb.printInfo.cutPaper:"+_lb.printInfo.cutPaper+":blankArea:"+blankAreaF);
                PrinterInstance.getInstance().printLabelPT210EscXin(mBitmap, totalPrintCount, currentSeq,
                        des,speed,_lb.printInfo.PageType,_lb.printInfo.cutPaper,blankAreaF,callback);
            }
            else if (ts.contains("q1"))
            {
                int blankAreaF = (int) (7.09f * Util.getBlankAreaF(_lb.printInfo.blankArea));
                PrinterInstance.getInstance().printLabelQ1Esc(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType,_lb.printInfo.cutPaper,blankAreaF,callback);
            }
            else if (ts.contains("qr"))
            {
                LogUtils.i("pp","qr ...");
                PrinterInstance.getInstance().printLabelPT801Tspl(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType, callback);
            }
            else if (ts.contains("pt26")||ts.contains("q21")||ts.contains("q20")||ts.contains("pt20"))
            {
                print2026();
            } 
            else if (ts.contains("t320plus"))
            {
                // Receives speed and density in the opposite order from the T3200 and T3280 calls
                // below, each plus one, and takes at least 1 copy.
                PrinterInstance.getInstance().printLabelT320ProEsc(mBitmap,speed+1,des+1,mCount>0?mCount:1);
            }
            else if (ts.contains("t3200"))
            {
                PrinterInstance.getInstance().printLabelT32Esc(mBitmap, false, false, false, mCount, des+1, speed+1);
            }
            else if (ts.contains("t3280"))
            {
                PrinterInstance.getInstance().printLabelT3280Esc(mBitmap, false, false, false, mCount, des+1, speed+1);
            }
            else if (ts.contains("t6000ac"))
            {
                PrinterInstance.getInstance().printLabelT6000ACEsc(mBitmap,speed+1,des+1,mCount>0?mCount:1);
            }
            else if (bluetoothName2.trim().toLowerCase().contains("p5800"))
            {
                LogUtils.i("print1","bluetoothName2:"+bluetoothName2);
                LogUtils.i("print1","_lb.printInfo.PageType:"+_lb.printInfo.PageType);
                MHTOperator.print(mBitmap,_lb.printInfo.PageType,mCount,stopPrint,modelBase,_lb);
            }
            else
            {
                // Any other protocol goes to the generic ESC call, which takes the protocol string
                // as its first argument, so it is looked up again and lowercased.
                String ts2 = StaticVariable.getModelBase2(SharePreUtil.getBluetoothName()).getAgreementType();
                if(TextUtils.isEmpty(ts2))ts2 = StaticVariable.getModelBase2(SharePreUtil.getBluetoothName()).getBluetoothName();
                ts2 = ts2.toLowerCase().trim();
                PrinterInstance.getInstance().printLabelNewEsc(ts2,mBitmap, totalPrintCount, currentSeq, des, speed,1,_lb.printInfo.PageType,callback);
            }
        }else{
            print(bluetoothName2,mCount,rfidContentType,rfidContent);
        }
        
    }
    
    /**
     * Maps the label page type to the PT-80 parameter: 1→2, 2→0, 3→2, 4→3, and anything else →0.
     * The bitmap size is passed divided by 8.
     */
    private void print_PT80DC(){
        int _pageType2;
        //标签页类型转换为打印机参数
        switch (_lb.printInfo.PageType)
          {
              case 1:
                  _pageType2 = 2;
                  break;
              case 2:
                  _pageType2 = 0;
                  break;
              case 3:
                  _pageType2 = 2;
                  break;
              case 4:
                  _pageType2 = 3;
                  break;
              default:
                  _pageType2 = 0;
                  break;
          }
        PrinterInstance.getInstance().printLabelPT80(mBitmap,mBitmap.getWidth()/8, mBitmap.getHeight()/8,des,speed,_pageType2);
    }
    
    //默认
    private void print(String bluetoothName2,int mCount,int rfidContentType,String rfidContent){
        if(bluetoothName2.startsWith("PT-80DC")){
            print_PT80DC();
            return ;
        }
        //这一句用来判断是不是T型号
        if(bluetoothName2.startsWith("PRINT")||bluetoothName2.startsWith("T32")||bluetoothName2.startsWith("KT")||bluetoothName2.startsWith("FSC"))
        {
            if(bluetoothName2.equals("T3200") || bluetoothName2.equals("T3230")||bluetoothName2.equals("KT300") || bluetoothName2.startsWith("T3200_")||bluetoothName2.startsWith("T3230_")||bluetoothName2.startsWith("KT300_")){
                PrinterInstance.getInstance().printLabelT32Esc(mBitmap, false, false, false, mCount, des+1, speed+1);
            }else if(bluetoothName2.startsWith("T320PLUS")||bluetoothName2.startsWith("T320PR0")){
                PrinterInstance.getInstance().printLabelT320ProEsc(mBitmap, speed+1, des+1, mCount>0?mCount:1);
            }else{
                PrinterInstance.getInstance().printLabelT3280Esc(mBitmap, false, false, false, mCount, des+1, speed+1);
            }
            return;
        }else if(bluetoothName2.startsWith("T6000AC")){
            PrinterInstance.getInstance().printLabelT6000ACEsc(mBitmap,speed+1,des+1,mCount>0?mCount:1);
            return;
        } else if (bluetoothName2.startsWith("PT-86DC"))
        {
            PrinterInstance.getInstance().printLabelOP380Cpcl(mBitmap,_lb.printInfo.PageType,mCount);
            return;
        }
        else if (bluetoothName2.startsWith("PT-60DC"))
        {
            PrinterInstance.getInstance().printLabel60DCEsc(this.mBitmap,this.errorLabelBitmap,totalPrintCount,currentSeq,rfidContentType,rfidContent, des, speed,_lb.printInfo.PageType, isSaveTid,this. callback);
        }
        else if (bluetoothName2.startsWith("PT-68DC") || bluetoothName2.startsWith("PT68DC"))
        {
            PrinterInstance.getInstance().printLabel68DCEsc(this.mBitmap,this.errorLabelBitmap,totalPrintCount,currentSeq,rfidContentType,rfidContent, des, speed,_lb.printInfo.PageType, isSaveTid,this. callback);
        } 
        else if (bluetoothName2.startsWith("PT-210E"))
        {
            int blankAreaF2;
            //是否8F
            if (Utils.getIs8F())
                blankAreaF2 = (int) (8f * Util.getBlankAreaF(_lb.printInfo.blankArea));
            else
                blankAreaF2 = (int) (7.09f * Util.getBlankAreaF(_lb.printInfo.blankArea));
            PrinterInstance.getInstance().printLabelPT210EscXin(mBitmap, totalPrintCount, currentSeq,
                    des,speed,_lb.printInfo.PageType,_lb.printInfo.cutPaper,blankAreaF2,callback);
        }
        else if (bluetoothName2.startsWith("Q1"))
        {
            int blankAreaF2 = (int) (7.09f * Util.getBlankAreaF(_lb.printInfo.blankArea));
            PrinterInstance.getInstance().printLabelQ1Esc(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType,_lb.printInfo.cutPaper,blankAreaF2,callback);
        }
        else if (bluetoothName2.startsWith("QR"))
        {
            PrinterInstance.getInstance().printLabelPT801Tspl(mBitmap, totalPrintCount, currentSeq, des, speed, _lb.printInfo.PageType, callback);
        }
        else if (bluetoothName2.startsWith("PT20") || bluetoothName2.startsWith("PT26"))
        {
            print2026();
        }

        else if (bluetoothName2.trim().toLowerCase().contains("p5800"))
        {
            // This route passes no model object, unlike the protocol route in sendPrintData.
            MHTOperator.print(mBitmap,_lb.printInfo.PageType,mCount,stopPrint,null,_lb);
        }
        else if (bluetoothName2.trim().toLowerCase().contains("u10"))
        {
            // The U10 call uses the overload without a protocol string.
            PrinterInstance.getInstance().printLabelNewEsc(mBitmap, totalPrintCount, currentSeq, des, speed,1,_lb.printInfo.PageType,callback);
        }else{
            // The remaining names use the stored agreement type as the protocol string.
            String ts2 = StaticVariable.getModelBase2(SharePreUtil.getBluetoothName()).getAgreementType();
            ts2 = ts2.toLowerCase().trim();
            LogUtils.i("print1","totalPrintCount:"+totalPrintCount+":currentSeq:"+currentSeq+":des:"+des+":speed:"+speed+
                    ":PageType:"+_lb.printInfo.PageType);
            PrinterInstance.getInstance().printLabelNewEsc(ts2,mBitmap, totalPrintCount, currentSeq, des, speed,1,_lb.printInfo.PageType,callback);
        }
    }
    /*
     * 继续被取消打印           默认每次继续打印都从第一页开始
     */
    public void continueCancelPrinting (){
        if(PrinterInstance.getInstance()!=null){
            PrinterInstance.getInstance().clearStopPrinting();
            mCount=0;
            XLog.i("50、66标签内容应打印状态100601返回","再次点击打印的时候会从第一页开始打");
        }
    }
    /*
     * 取消打印
     */
    public void cancelPrinting (){
        if(PrinterInstance.getInstance()!=null){
            PrinterInstance.getInstance().stopPrinting();

            XLog.i("50、66标签内容应打印状态100601返回","点击继续打印的时候接着从上次中继的时候那页开始打");
        }
    }
    
    /*
     * 进纸校准  Q1专用
     */
    public void CalibrateQ1 (boolean isCancel, final PutyPrintCallback putyPrintCallback){
        this.putyPrintCallback = putyPrintCallback;
        callback = new PrintCallback() {
            @Override
            public void onPrintPallback(final PrintStatus printStatus ) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        putyPrintCallback.onPrintPallback(printStatus);
                    }
                });
            }
        };


        printThread  = new Thread (new Runnable()
        {
            @Override
            public void run()
            {
                String bluetoothName = SharePreUtil.getBluetoothName();
                if(TextUtils.isEmpty(bluetoothName))return;
                //清空停止打印标志位
                stopPrint = false;
                if(PrinterInstance.getInstance()!=null) {
                    PrinterInstance.getInstance().clearStopPrinting();
                    PrintUtils.hashMap.clear();
                }
                if(PrinterInstance.getInstance()!=null&&!isCancel)
                    PrinterInstance.getInstance().calibrateQ1Esc(callback);
                // Runs after calibrateQ1Esc returns, so completion is reported once that call has
                // come back.
                printComplete(stopPrint);
            }
        });
        printThread.start();
    }
    /**
     * Maps the label page type to the PT20/PT26 parameter: 0→1, 1→2, 2→4, 3→3, and anything else
     * →0. It then sends one copy with the job counters and the callback.
     */
    private void print2026()
    {
        int _pageType2;
        LogUtils.i("pp","=======> pt20");
        //标签页类型转换为打印机参数
        if (_lb.printInfo.PageType == 1)
        {
            _pageType2 = 2;
        }
        else if (_lb.printInfo.PageType == 2)
        {
            _pageType2 = 4;
        }
        else if (_lb.printInfo.PageType == 3)
        {
            _pageType2 = 3;
        }
        else if (_lb.printInfo.PageType == 0)
        {
            _pageType2 = 1;
        }
        else
        {
            _pageType2 =0;
        }
        LogUtils.i("des","totalPrintCount:"+totalPrintCount+":currentSeq:"+currentSeq+":des:"+des+":speed:"+speed+
                ":PageType:"+_pageType2);
        PrinterInstance.getInstance().printLabelPT2026EscNew( mBitmap, totalPrintCount, currentSeq, des, speed ,1, _pageType2,callback);
    }
}
