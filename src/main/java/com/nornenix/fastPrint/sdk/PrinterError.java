/*
 * Printer fault codes, each carrying a byte value. GetError turns a received byte back into a
 * constant by scanning values() in declaration order.
 */
package com.nornenix.fastPrint.sdk;

/**
 * 打印机故障
 */
public enum PrinterError {
	/**
	 * 无故障，正常工作
	 */
	None((byte) 0x00),
	/**
	 * 打印头温度过热
	 */
	PrintHeadOverHeat((byte) 0x01),
	/**
	 * 打印头没有锁紧
	 */
	PrintHeadUnlocked((byte) 0x02),
	/**
	 * 打印头类型不匹配
	 */
	PrintHeadMismatch((byte) 0x03),

	/**
	 * 标签已经用完
	 */
	PaperRunOut((byte) 0x10),
	/**
	 * 标签未检测到
	 */
	PaperUnDetected((byte) 0x11),
	/**
	 * 无法识别的标签
	 */
	PaperUnidentified((byte) 0x12),
	/**
	 * Gap标签间隙未检测到
	 */
	GapUnDetected((byte) 0x13),
	/**
	 * 穿孔标签孔洞未检测不到
	 */
	HoleUnDetected((byte) 0x14),
	/**
	 * BlackMark标签黑标未检测不到
	 */
	BlackMarkUnDetected((byte) 0x15),

	/**
	 * 碳带已经用完
	 */
	CarbonRibbonRunOut((byte) 0x20),
	/**
	 * 无法识别的碳带
	 */
	CarbonRibbonUnidentified((byte) 0x21),

	/**
	 * 转轮被锁
	 */
	RotorLocked((byte) 0x30),
	/**
	 * 打印机盖子打开
	 */
	LidOpened((byte) 0x40),

	/**
	 * 标签打印完成切纸失败
	 */
	CutFailed((byte) 0x50),

	/**
	 * 电量过低
	 */
	BatteryLowLevel((byte) 0x60),
	/**
	 * 电池温度过热
	 */
	BatteryOverHeat((byte) 0x61),

	/**
	 * 标签RFID参数写入错误
	 */
	RFIDWriteFailed((byte) 0x70),
	/**
	 * 标签RFID参数读取错误
	 */
	RFIDReadFailed((byte) 0x71),

	/**
	 * 打印任务已中止
	 */
	PrintTaskAborted((byte) 0x80),

	LableHeightExceed((byte) 0xFD),

	Disconnected((byte) 0xFE),
    /**
     * 未知故障
     */
	Unknown((byte) 0xFF),

	/**
	 * Shares its byte with Unknown, which is declared first, so GetError((byte) 0xFF) returns
	 * Unknown and TIMEOUT is only obtained by direct reference.
	 */
	TIMEOUT((byte) 0xFF),
	;

	private PrinterError(byte value) {
		_value = value;
	}

	/**
	 * Set once by the constructor and never changed.
	 */
	private byte _value;

	public byte getValue() {
		return _value;
	}

	/**
	 * Returns null when no constant has the byte, e.g. GetError((byte) 0x05); callers must check
	 * for null.
	 */
	public static PrinterError GetError(byte value) {
		for (PrinterError e : PrinterError.values()) {
			// The comparison is between bytes, so a value such as 0xFF read as signed -1 from a
			// buffer still matches.
			if (e.getValue() == value)
				return e;
		}

		return null;
	}
}
