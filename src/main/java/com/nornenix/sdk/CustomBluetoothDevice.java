/*
 * Implements IBluetoothDevice by sending writes through PrinterInstance and passing received data
 * and disconnects on to a single IBluetoothEventCallbackHandler. StartListen registers this object
 * with PrinterInstance and turns forwarding on, while StopListen unregisters it and turns
 * forwarding off. Events therefore reach the handler only between those calls, and only once
 * SetCallbackHandler has given a handler. speedMode decides how SendBytes splits data into
 * packets.
 */
package com.nornenix.sdk;

import android.util.Log;

import com.nornenix.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.nornenix.fastPrint.sdk.interfaces.IBluetoothDevice;
import com.nornenix.fastPrint.sdk.interfaces.IBluetoothEventCallbackHandler;
import com.nornenix.sdk.utils.BytesUtils;
import com.nornenix.sdk.utils.LogUtils;

/**
 * 蓝牙通信的接口实现主要实现以下几点功能：
 * 1、打开和关闭监听
 * 2、发送数据
 * 3、接收到数据的回调
 */
public class CustomBluetoothDevice implements IBluetoothDevice {
    /**
     * A value of 0 selects packets of 255 bytes with an interval of 45; any other value selects
     * packets of 512 bytes with an interval of 50.
     */
    private int speedMode = 0;
    private int timeInterval = 50;
    private int packetSize = 512;
    //用于开始和关闭监听时设置状态
    private boolean _isListening = false;
    private IBluetoothEventCallbackHandler _callbackHandler;

    /**
     * 设置发送间隔
     */
    @Override
    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * 发送数据
     */
    @Override
    public boolean SendBytes(byte[] data) {
        // Both values are reset from speedMode on every call, which replaces any value set through
        // setTimeInterval.
        if (speedMode == 0) {
            timeInterval = 45;
            packetSize = 255;
        } else {
            timeInterval = 50;
            packetSize = 512;
        }
        LogUtils.d("PrintStatus", "timeInterval=" + timeInterval + " packetSize=" + packetSize + "data.length=" + data.length);
        int length = PrinterInstance.getInstance().sendBytesData(data, timeInterval, packetSize);
        // Returns true only when PrinterInstance reports that every byte was sent; a partial send
        // returns false.
        return length == data.length;
    }

    @Override
    public boolean SendByte(byte data) {
        byte[] bytes = new byte[1];
        bytes[0] = data;
        // A single byte is sent as one 1-byte packet with an interval of 10.
        int length = PrinterInstance.getInstance().sendBytesData(bytes, 10, 1);
        LogUtils.d("PrintStatus","发送指令：" + BytesUtils.bytes2HexStringLog(bytes));
        return length == 1;
    }

    @Override
    public void setSpeedMode(int speedMode) {
        this.speedMode = speedMode;
    }

    /*
    设置事件监听对象
     */
    @Override
    public void SetCallbackHandler(IBluetoothEventCallbackHandler iBluetoothEventCallbackHandler) {
        _callbackHandler = iBluetoothEventCallbackHandler;
    }

    /*返回已接收到的数据*/
    public void OnDataCallback(PutyCmdDataPack cmdDataPack) {
        Log.i("fastPrint", "dataReceived:" + cmdDataPack.Data.size());
        /*这边要处理事件分发*/
        IBluetoothEventCallbackHandler callbackHandler = _callbackHandler;
        if (callbackHandler != null && _isListening) {
            callbackHandler.OnDataCallback(cmdDataPack);
        }
    }

    /*返回连接已断开*/
    public void OnDisconnected() {
        IBluetoothEventCallbackHandler callbackHandler = _callbackHandler;
        if (callbackHandler != null && _isListening) {
            callbackHandler.OnDisconnected();
        }
    }

    /*开始监听接收到的数据*/
    @Override
    public void StartListen() {
        _isListening = true;
        PrinterInstance.getInstance().setBluetoothDevice(this);
    }

    /*停止监听接收到的数据*/
    @Override
    public void StopListen() {
        _isListening = false;
        PrinterInstance.getInstance().setBluetoothDevice(null);
    }
}
