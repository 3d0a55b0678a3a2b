/*
 * Reassembles callback frames pushed by the printer from an incoming byte stream and hands each
 * checked frame to a registered handler. DataIn queues every byte and then drains the queue at
 * once, while _currentPack keeps a partly received frame between calls, so a frame may arrive
 * split across chunks. A frame starts with CallbackFlag, has a little-endian length in bytes 1 and
 * 2 and a command byte at 3, and ends with a checksum byte at index Length. getPushCmdData applies
 * the same framing to a single array and keeps no state.
 */
package com.nornenix.fastPrint.sdk.cmd;

import android.util.Log;

import com.nornenix.fastPrint.sdk.interfaces.ICallbackDataParser;
import com.nornenix.fastPrint.sdk.interfaces.IDataPackHandler;
import com.nornenix.sdk.utils.LogUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PutyCallbackDataParser implements ICallbackDataParser {
    public PutyCallbackDataParser(){

    }
    /**
     * Receiver of completed frames; while it is null, valid frames are only logged and then
     * dropped.
     */
    protected IDataPackHandler _callbackHandler;
    protected Queue<Byte> dataQueue=new ConcurrentLinkedQueue<Byte>();
    protected PutyCmdDataPack _currentPack=null;

    //region 数据包最小长度、最大长度
    public static int MaxPackLength=128;
    /**
     * Bounds on the declared length; the minimum is compared against Length+1, the whole frame
     * size, which matches the five-byte floor of IsValidData.
     */
    public static int MinPackLength=5;
    //endregion

    protected void OnCallback(PutyCmdDataPack dataPack){
        LogUtils.i("fastPrint","dataPack:"+dataPack.CallbackCmd);
        if (_callbackHandler != null) {
            _callbackHandler.OnDataPackCallback(dataPack);
        }
    }
    protected void ParseCallbackData(){
       while (dataQueue.size()>0){
           Byte dataByte=dataQueue.poll();
           // Outside a frame, every byte other than CallbackFlag is skipped until a header
           // appears.
           if (_currentPack == null) {
               if (dataByte == PutyPrintCmd.CallbackFlag)//需要推送的数据包首字节为 0x0 A
               {
                   _currentPack = new PutyCmdDataPack();
                   _currentPack.Data.add(dataByte);
                   _currentPack.ReceivedLength++;
               }
           } else {
               _currentPack.Data.add(dataByte);
               _currentPack.ReceivedLength++;
               if (_currentPack.ReceivedLength == 3) {
                   // Low byte first: bytes 0A 07 00 give Length 7, so the frame is complete after
                   // Length+1 = 8 bytes.
                   _currentPack.Length = (_currentPack.Data.get(1) & 0xff) + (_currentPack.Data.get(2) & 0xff) * 256;
                   // An oversized or undersized frame is dropped, and the following bytes are
                   // scanned again for a new header.
                   if(_currentPack.Length>MaxPackLength || _currentPack.Length+1<MinPackLength){
                       _currentPack=null;
                   }
               } else {
                   // Completion is tested only from the fifth byte on, so the fourth byte, the
                   // command, never ends a frame.
                   if (_currentPack.ReceivedLength >= MinPackLength) {
                       if(_currentPack.ReceivedLength==_currentPack.Length+1){
                           // Example: 0A 04 00 01 0F passes, since 0A+04+00+01 = 0F equals the
                           // checksum byte.
                           if (PutyCmdDataPack.IsValidData(_currentPack.Data)) {
                               _currentPack.CallbackCmd = PutyCallbackCmd.GetCmd(_currentPack.Data.get(3));
                               OnCallback(_currentPack);
                           } else {
                               Log.i("", "invalid data");
                           }

                           // The frame is cleared whether it was valid or not, and the bytes of a
                           // bad frame are not scanned again for a header.
                           _currentPack = null;
                       }
                   }
               }
           }
       }

    }

    @Override
    public void DataIn(byte[] data) {
        for (byte d: data) {
            dataQueue.add(d);
        }

        ParseCallbackData();
    }

    @Override
    public void setDataPackHandler(IDataPackHandler dataPackHandler) {
        _callbackHandler=dataPackHandler;
    }

    /**
     * Parses one frame that must begin at index 0; returns null when the first byte is not
     * CallbackFlag, the length exceeds MaxPackLength, the checksum fails, or the array ends before
     * the frame is complete. Bytes after a complete frame are ignored.
     */
    public static PutyCmdDataPack getPushCmdData(byte[] data){
        PutyCmdDataPack dataPack = null;
        for (int i = 0; i < data.length; i++) {
            byte dataByte = data[i];
            if (i == 0) {
                if (dataByte == PutyPrintCmd.CallbackFlag)//需要推送的数据包首字节为 0x0 A
                {
                    dataPack = new PutyCmdDataPack();
                    dataPack.Data.add(dataByte);
                    dataPack.ReceivedLength++;
                }else{
                    return null;
                }
            } else {
                dataPack.Data.add(dataByte);
                dataPack.ReceivedLength++;
                if (dataPack.ReceivedLength == 3) {
                    dataPack.Length = (dataPack.Data.get(1) & 0xff) + (dataPack.Data.get(2) & 0xff) * 256;
                    if(dataPack.Length>MaxPackLength){
                        return null;
                    }
                } else {
                    if (dataPack.ReceivedLength >= MinPackLength) {
                        if(dataPack.ReceivedLength==dataPack.Length+1){
                            if (PutyCmdDataPack.IsValidData(dataPack.Data)) {
                                dataPack.CallbackCmd = PutyCallbackCmd.GetCmd(dataPack.Data.get(3));
                                return dataPack;
                            } else {
                                LogUtils.i("invalid data");
                                return null;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }
}
