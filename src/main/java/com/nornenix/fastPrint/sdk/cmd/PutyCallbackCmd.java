/*
 * Maps the command byte at index 3 of a printer callback frame to a named event kind, and back to
 * its byte value.
 */
package com.nornenix.fastPrint.sdk.cmd;

public enum PutyCallbackCmd {
    PrinterStateChanged((byte)1),		//打印机状态改变
    PrintProgressChanged((byte)2),		//打印任务进度改变
    TaskCanceled((byte)3),				//打印任务已取消
    ConsumablesRFIDIdentification((byte)0x48);     //推送的消耗品识别码

	private byte _value;
	public byte getValue() {
		return _value;
	}

	private PutyCallbackCmd(byte p){
		_value=p;
	}
	
	/**
	 * Linear search over all values; an unknown byte returns null, so a parsed frame's CallbackCmd
	 * can be null.
	 */
	public static PutyCallbackCmd GetCmd(byte p)
	{
		for (PutyCallbackCmd a: PutyCallbackCmd.values()){
		   if(a.getValue()==p)
		   {
			   return a;
		   }
		}
		
		return null;
	}
}
