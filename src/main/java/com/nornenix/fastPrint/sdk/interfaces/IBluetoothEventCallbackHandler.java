package com.nornenix.fastPrint.sdk.interfaces;

import com.nornenix.fastPrint.sdk.cmd.PutyCmdDataPack;

/**
 * 蓝牙设备事件回调处理器
 */
public interface IBluetoothEventCallbackHandler {
	/**
	 * 连接建立回调
	 */
	void OnConnected();
	
	/**
	 * 已断开连接回调
	 */
	void OnDisconnected();
	
	/**
	 * 数据到达回调
	 * @param dataPack 数据包
	 */
	void OnDataCallback(PutyCmdDataPack dataPack);
}
