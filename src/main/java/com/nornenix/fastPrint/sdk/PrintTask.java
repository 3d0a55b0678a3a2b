/*
 * A mutable holder that implements IPrintTask and keeps one print job's settings, progress
 * counters, page list, state, error and callback handlers. Each field is stored exactly as given
 * and read back unchanged through its getter and setter. getTotalPrintCount is the only method
 * that derives a value, and cancel is the only one that changes state on its own. The fields are
 * protected, so subclasses can read and write them directly without going through the setters.
 */
package com.nornenix.fastPrint.sdk;

import com.nornenix.fastPrint.sdk.interfaces.IPrintImageProvider;
import com.nornenix.fastPrint.sdk.interfaces.IPrintProgressChangedCallbackHandler;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTask;
import com.nornenix.fastPrint.sdk.interfaces.IPrintTaskStateChangedCallbackHandler;
import com.nornenix.sdk.utils.LogUtils;

import java.util.List;

public class PrintTask implements IPrintTask {
	/**
	 * 打印任务的打印速度
	 */
	protected Integer _printSpeed = null;

	@Override
	public Integer getPrintSpeed() {
		return _printSpeed;
	}

	@Override
	public void setPrintSpeed(Integer printSpeed) {
		_printSpeed = printSpeed;
	}

	/**
	 * 打印密度
	 */
	protected Integer _printDensity = null;

	@Override
	public Integer getPrintDensity() {
		return _printDensity;
	}

	@Override
	public void setPrintDensity(Integer printDensity) {
		_printDensity = printDensity;
	}

	/**
	 * 打印任务的分纸类型
	 */
	protected PaperSeparateType _paperSeparateType = null;

	@Override
	public PaperSeparateType getPaperSeparateType() {
		return _paperSeparateType;
	}

	@Override
	public void setPaperSeparateType(PaperSeparateType paperSeparateType) {
		_paperSeparateType = paperSeparateType;
	}

	/**
	 * 打印任务重复打印次数
	 */
	protected int _repeatCount;

	@Override
	public int getRepeatCount() {
		return _repeatCount;
	}

	@Override
	public void setRepeatCount(int repeatCount) {
		_repeatCount = repeatCount;
	}

	/**
	 * 此次打印任务已经打印的张数
	 */
	protected int _printedCount;

	@Override
	public int getPrintedCount() {
		return _printedCount;
	}

	@Override
	public void setPrintedCount(int printedCount) {
		_printedCount = printedCount;
	}

	/**
	 * 当前打印页码
	 */
	protected int _currentPageNumber;

	@Override
	public int getCurrentPageNumber() {
		return _currentPageNumber;
	}

	@Override
	public void setCurrentPageNumber(int currentPageNumber) {
		_currentPageNumber = currentPageNumber;
	}

	/**
	 * 此次打印任务打印的页码
	 */
	protected List<Integer> _pages;

	@Override
	public List<Integer> getPages() {
		return _pages;
	}

	@Override
	public void setPages(List<Integer> pages) {
		_pages = pages;
	}

	/**
	 * 此次打印任务的当前状态
	 */
	protected PrintTaskState _printTaskState;

	@Override
	public PrintTaskState getPrintTaskState() {
		return _printTaskState;
	}

	@Override
	public void setPrintTaskState(PrintTaskState printTaskState) {
		_printTaskState = printTaskState;
	}

	/**
	 * 产生打印内容的Bitmap的接口实现类实例
	 */
	protected IPrintImageProvider _imageProvider;

	@Override
	public IPrintImageProvider getPrintImageProvider() {
		return _imageProvider;
	}

	@Override
	public void setPrintImageProvider(IPrintImageProvider printImageProvider) {
		_imageProvider = printImageProvider;
	}

	/**
	 * 打印进度变化的回调函数句柄
	 */
	protected IPrintProgressChangedCallbackHandler _progressChangedCallbackHandler;

	@Override
	public IPrintProgressChangedCallbackHandler getPrintProgressChangedCallbackHandler() {
		return _progressChangedCallbackHandler;
	}

	@Override
	public void setPrintProgressChangedCallbackHandler(
			IPrintProgressChangedCallbackHandler progressChangedCallbackHandler) {
		_progressChangedCallbackHandler = progressChangedCallbackHandler;
	}

	/**
	 * 此次打印任务需要打印的总次数
	 */
	@Override
	public int getTotalPrintCount() {
		// A null page list counts as a single page, e.g. repeat count 3 gives 3.
		if (_pages == null)
			return _repeatCount;

		// For example, 4 pages with repeat count 2 give 8; an empty list gives 0 whatever the
		// repeat count.
		return _pages.size() * _repeatCount;
	}

	/**
	 * 打印任务状态变化的回调函数句柄
	 */
	protected IPrintTaskStateChangedCallbackHandler _stateChangedCallbackHandler;
	@Override
	public IPrintTaskStateChangedCallbackHandler getPrintTaskStateChangedCallbackHandler() {
		return _stateChangedCallbackHandler;
	}
    @Override
	public void setPrintTaskStateChangedCallbackHandler(
			IPrintTaskStateChangedCallbackHandler PrintTaskStateChangedHandler) {
		_stateChangedCallbackHandler = PrintTaskStateChangedHandler;
	}

	/**
	 * 此次打印任务的错误代码
	 */
	protected PrinterError _printerError;

	@Override
	public PrinterError getError() {
		return _printerError;
	}
    @Override
	public void setError(PrinterError printerError) {
		_printerError = printerError;
	}

	@Override
	public void cancel() {
		LogUtils.i("cancel1");

		// Only the state field changes; no state-changed handler is called here.
		_printTaskState = PrintTaskState.Canceled;
	}
}
