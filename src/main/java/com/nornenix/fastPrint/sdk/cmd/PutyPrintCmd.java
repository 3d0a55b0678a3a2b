/*
 * Opcode bytes and fixed byte sequences of the printer protocol. PutyCmdDataBuilder writes the
 * single-byte codes as command markers. CallbackFlag is the first byte the parsers require of a
 * callback frame. The eight-byte setting arrays share their first five bytes, and the four
 * paper-separation variants differ only in their last byte, 00 to 03.
 */
package com.nornenix.fastPrint.sdk.cmd;

public class PutyPrintCmd {
	public static final byte[] ClearBuffer={0x1B, 0x40};

	public static final byte GoToGap = 0x0C;
	public static final byte GoToFullCut = 0x0D;
	public static final byte CallbackFlag = 0x0A;

	public static final byte SetTaskInfo = (byte)0x80;
	public static final byte SetChangePrintTaskInfo = (byte)0x82;
	public static final byte AddEmptyRows = 0x15;
	public static final byte AddRow = 0x16;
	public static final byte AddRleRow = 0x18;

	public static final byte RepeatLastRow = (byte)0x81;
	public static final byte UpdateRow = (byte)0x83;
	public static final byte UpdateRleRow = (byte)0x84;

	public static final byte PrintUpdatedImage = (byte)0x85;
	public static final byte CancelPrintTask = (byte)0x86;

	public static final byte GetPrinterState = (byte)0x87;

	public static byte[] SetPrintDensity = new byte[]{0x1D, 0x28, 0x4B, 0x03, 0x00, 0x30, 0x30, 0x01};
	public static byte[] SetPrintSpeed = new byte[]{0x1D, 0x28, 0x4B, 0x03, 0x00, 0x31, 0x30, 0x01};

	public static final byte[] SetPaperSeparateType_Continuous = new byte[]{0x1D, 0x28, 0x4B, 0x03, 0x00, 0x33, 0x30, 0x00};
	public static final byte[] SetPaperSeparateType_Black = new byte[]{0x1D, 0x28, 0x4B, 0x03, 0x00, 0x33, 0x30, 0x01};
	public static final byte[] SetPaperSeparateType_Gap = new byte[]{0x1D, 0x28, 0x4B, 0x03, 0x00, 0x33, 0x30, 0x02};
	public static final byte[] SetPaperSeparateType_Hole = new byte[]{0x1D, 0x28, 0x4B, 0x03, 0x00, 0x33, 0x30, 0x03};
}
