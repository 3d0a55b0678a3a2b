package com.nornenix.fastPrint.sdk.interfaces;

import com.nornenix.fastPrint.sdk.cmd.PutyCmdDataPack;

/**
 * 数据包处理器
 */
public interface IDataPackHandler {
	/**
	 * 数据包回调函数
	 * @param dataPack 数据包
	 */
	void OnDataPackCallback(PutyCmdDataPack dataPack);
}
