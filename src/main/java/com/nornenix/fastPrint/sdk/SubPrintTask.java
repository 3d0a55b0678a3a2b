/*
 * Package-private record of one page's share of a print job: task id, page number and repeat count
 * are fixed at construction, and only the printed counter changes.
 */
package com.nornenix.fastPrint.sdk;

class SubPrintTask {

	protected int _taskID;

	int getTaskID() {
		return _taskID;
	}

	protected int _repeatCount;

	int getRepeatCount() {
		return _repeatCount;
	}

	protected int _pageNumber;

	int getPageNumber() {
		return _pageNumber;
	}

	protected int _printedCount;

	int getPrintedCount() {
		return _printedCount;
	}

	void setPrintedCount(int printedCount) {
		_printedCount = printedCount;
	}

	/**
	 * Completion is reached once the printed count meets the repeat count, e.g. 3 of 3. A repeat
	 * count of 0 is complete from the start.
	 */
	boolean IsCompleted() {
		return _printedCount >= _repeatCount;
	}

	SubPrintTask(int taskID, int pageNumber, int repeatCount) {
		_taskID = taskID;
		_pageNumber = pageNumber;
		_repeatCount = repeatCount;
	}

}
