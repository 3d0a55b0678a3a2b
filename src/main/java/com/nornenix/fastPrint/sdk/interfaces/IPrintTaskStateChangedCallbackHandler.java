/*
 * Callback notified with a print task and the state it has changed to.
 */
package com.nornenix.fastPrint.sdk.interfaces;

import com.nornenix.fastPrint.sdk.PrintTaskState;

/**
 * 打印任务状态变更回调处理器
 */
public interface IPrintTaskStateChangedCallbackHandler {
	void OnPrintTaskStateChangedCallback(IPrintTask printTask,PrintTaskState state);
}
