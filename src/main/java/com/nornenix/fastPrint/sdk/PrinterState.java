package com.nornenix.fastPrint.sdk;

public enum PrinterState {
	/**
	 * 无打印任务 正常工作状态
	 */
	Idle,
	/**
	 * 正在执行打印任务
	 */
	Working,
	/**
	 * 硬件故障状态
	 */
	Fault
}
