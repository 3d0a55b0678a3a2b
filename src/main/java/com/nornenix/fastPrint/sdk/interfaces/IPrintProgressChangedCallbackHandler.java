/*
 * Callback receiving a print task and its current progress value.
 */
package com.nornenix.fastPrint.sdk.interfaces;

/**
 * 打印进度回调处理器
 */
public interface IPrintProgressChangedCallbackHandler {
	void OnPrintProgressChangedCallback(IPrintTask printTask,int progress);
}
