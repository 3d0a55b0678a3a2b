package com.nornenix.fastPrint.sdk;

public enum PrintTaskState {
	/**
	 * 等待打印
	 */
	Waiting,
	/**
	 * 正在打印
	 */
	Printing,
	/**
	 * 已经完成
	 */
	Completed,
	/**
	 * 出现故障
	 */
	Fault,
	/**
	 * 已经取消
	 */
	Canceled
}
