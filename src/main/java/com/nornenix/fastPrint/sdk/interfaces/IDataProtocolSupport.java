package com.nornenix.fastPrint.sdk.interfaces;

/**
 * 数据协议支持
 *
 */
public interface IDataProtocolSupport {
	/**
	 * 快速打印协议
	 */
	int FAST_PRINT_PROTOCOL=1;
	
	/**
	 * 获取数据协议
	 * @return 数据协议
	 */
	int getDataProtocol();
}
