package com.nornenix.fastPrint.sdk.interfaces;

import com.nornenix.fastPrint.sdk.PaperSeparateType;
import com.nornenix.fastPrint.sdk.PrintTaskState;
import com.nornenix.fastPrint.sdk.PrinterError;

import java.util.List;

/**
 * 打印任务
 */
public interface IPrintTask {
	/**
	 * 获取当前打印页码
	 * @return 当前打印页码
	 */
	int getCurrentPageNumber();
	
	/**
	 * 设置当前打印页码
	 * @param pageNumber 当前打印页码
	 */
	void setCurrentPageNumber(int pageNumber);
	
	/**
	 * 获取打印错误
	 * @return 打印错误
	 */
	PrinterError getError();
	
	/**
	 * 设置打印错误
	 * @param error 打印错误
	 */
	void setError(PrinterError error);
	
	/**
	 * 获取打印页码列表
	 * @return 打印页码列表
	 */
	List<Integer> getPages();
	
	/**
	 * 设置打印图片页码列表
	 * @param pages 打印页码列表
	 */
	void setPages(List<Integer> pages);
	
	/**
	 * 获取打印任务状态
	 * @return 打印任务状态
	 */
	PrintTaskState getPrintTaskState();
	
	/**
	 * 设置打印任务状态
	 * @param state 打印任务状态
	 */
	void setPrintTaskState(PrintTaskState state);
	
	/**
	 * 获取打印图片提供器
	 * @return 打印图片提供器
	 */
	IPrintImageProvider getPrintImageProvider();
	
	/**
	 * 设置打印图片提供器
	 * @param provider 打印图片提供器
	 */
	void setPrintImageProvider(IPrintImageProvider provider);
	
	/**
	 * 获取打印任务状态变更回调处理器
	 * @return 打印任务状态变更回调处理器
	 */
	IPrintTaskStateChangedCallbackHandler getPrintTaskStateChangedCallbackHandler();
	
	/**
	 * 设置打印任务状态变更回调处理器
	 * @param handler 打印任务状态变更回调处理器
	 */
	void setPrintTaskStateChangedCallbackHandler(IPrintTaskStateChangedCallbackHandler handler);
	
	/**
	 * 设置打印进度变更回调处理器
	 * @param handler 打印进度变更回调处理器
	 */
	void setPrintProgressChangedCallbackHandler(IPrintProgressChangedCallbackHandler handler);
	
	/**
	 * 获取打印进度变更回调处理器
	 * @return 打印进度变更回调处理器
	 */
	IPrintProgressChangedCallbackHandler getPrintProgressChangedCallbackHandler();
	
	/**
	 * 设置打印份数
	 * @param repeatCount 打印份数
	 */
	void setRepeatCount(int repeatCount);
	
	/**
	 * 获取打印份数
	 * @return 打印份数
	 */
	int getRepeatCount();
	
	/**
	 * 设置已打印份数
	 * @param printedCount 已打印份数
	 */
	void setPrintedCount(int printedCount);
	
	/**
	 * 获取当前打印任务已打印份数
	 * @return 已打印份数
	 */
	int getPrintedCount();
	
	/**
	 * 获取总打印份数
	 * @return 总打印份数
	 */
	int getTotalPrintCount();
	
	/**
	 * 设置打印速度
	 * @param printSpeed 打印速度
	 */
	void setPrintSpeed(Integer printSpeed);
	
	/**
	 * 获取打印速度
	 * @return 打印速度
	 */
	Integer getPrintSpeed();
	
	/**
	 * 设置打印浓度
	 * @param printDensity 打印浓度
	 */
	void setPrintDensity(Integer printDensity);
	
	/**
	 * 获取打印浓度
	 * @return 打印浓度
	 */
	Integer getPrintDensity();
	
	/**
	 * 设置切纸类型
	 * @param paperSeparateType 切纸类型
	 */
	void setPaperSeparateType(PaperSeparateType paperSeparateType);
	
	/**
	 * 获取切纸类型
	 * @return 切纸类型
	 */
	PaperSeparateType getPaperSeparateType();
	
	
	
	//////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 取消打印任务
	 */
	void cancel();
}
