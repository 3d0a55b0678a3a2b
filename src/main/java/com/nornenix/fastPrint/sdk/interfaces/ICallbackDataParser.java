package com.nornenix.fastPrint.sdk.interfaces;

/**
 * 数据解析器
 */
public interface ICallbackDataParser {
	/**
	 * 数据到达
	 * @param datas 字节数据
	 */
	void DataIn(byte[] datas);
	
	/**
	 * 设置数据包处理器
	 * @param handler 数据包处理器
	 */
	void setDataPackHandler(IDataPackHandler handler);
}
