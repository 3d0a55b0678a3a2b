package com.nornenix.fastPrint.sdk.interfaces;

/**
 * 蓝牙设备
 */
public interface IBluetoothDevice {
	/**
	 * 设置蓝牙事件回调处理器
	 * @param handler 蓝牙事件回调处理器
	 */
	void SetCallbackHandler(IBluetoothEventCallbackHandler handler);
	
	/**
	 * 数据通道建立
	 */
	void StartListen();
	
	/**
	 * 数据通断开
	 */
	void StopListen();
	
	/**
	 * 设置数据发送时间间隔
	 * @param milliseconds 毫秒
	 */
	void setTimeInterval(int milliseconds);
	
	/**
	 * 发送1个字节数据
	 * @param value
	 * @return True:成功,False:失败
	 */
	boolean SendByte(byte value);
	
	/**
	 * 发送多个字节数据
	 * @param values
	 * @return True:成功,False:失败
	 */
	boolean SendBytes(byte[] values);
	
	/**
	 * 设置速度模式
	 * @param speedMode 速度模式
	 */
	void setSpeedMode(int speedMode);
	
}
