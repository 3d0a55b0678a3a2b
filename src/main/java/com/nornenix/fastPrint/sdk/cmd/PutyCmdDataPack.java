/*
 * Holds one callback frame from the printer and the checks on it. Data keeps the raw bytes, and
 * Length holds the declared length from bytes 1 and 2, which is also the index of the trailing
 * checksum byte. ReceivedLength counts the bytes the stream parser has added so far, and
 * CallbackCmd is the command decoded from byte 3, or null. IsValidData and GetVerifyCode check a
 * frame, and getRfidData reads the payload of a consumables frame.
 */
package com.nornenix.fastPrint.sdk.cmd;

import com.nornenix.fastPrint.sdk.utils.ByteUtil;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PutyCmdDataPack{
	public int Length;
	public List<Byte> Data=new ArrayList();
	public int ReceivedLength;
	public PutyCallbackCmd CallbackCmd;

	public String getRfidData(){
		// A Length of 7 yields a 16-bit number from bytes 5 and 6, with byte 6 high, as decimal
		// text. A Length of 12 yields bytes 4 to 11 as 16 uppercase hex digits, and an all-zero ID
		// gives null. Other lengths are logged and give null.
		if (PutyCmdDataPack.this.Length-4-1 == 2){
			return String.valueOf( ((PutyCmdDataPack.this.Data.get(6)&0xff) *256 + (PutyCmdDataPack.this.Data.get(5) &0xff)) );
		}else if (PutyCmdDataPack.this.Length-4 == 8){
			StringBuilder stringBuilder = new StringBuilder();
			for(int i=4;i<12;i++) {
				String sTemp = Integer.toHexString(PutyCmdDataPack.this.Data.get(i) & 0xff);
				if(sTemp.length()==1)
					sTemp="0"+sTemp;
				stringBuilder .append(sTemp.toUpperCase());
			}
			String devUid=stringBuilder.toString();
			if ("0000000000000000".equals(devUid) == false){
				return devUid;
			}
		}else{
			LogUtils.d("PrintStatus", "耗材识别推送的返回值长度异常：", PutyCmdDataPack.this.Data);
		}
		return null;
	}

	public static byte GetVerifyCode(List<Byte> dataPack,int len){
		// Sums the first len bytes in byte arithmetic, so the code is the sum modulo 256; e.g. 0A
		// 04 00 01 gives 0F.
		byte verifyCode = 0;
		for (int i = 0; i < len; i++) {
			verifyCode+=dataPack.get(i);
		}

		return verifyCode;
	}

	public static byte GetVerifyCode(byte[] dataPack,int len){
		byte verifyCode = 0;
		for (int i = 0; i < len; i++) {
			verifyCode+=dataPack[i];
		}

		return verifyCode;
	}
	/**
	 * Wraps an array as a frame without any check; data must hold at least four bytes, and Length
	 * is set so that the last byte falls at the checksum position.
	 */
	public static PutyCmdDataPack Parse(byte[] data)
	{
		PutyCmdDataPack dataPack=new PutyCmdDataPack();
		dataPack.Data.clear();
		for (byte d:data) {
			dataPack.Data.add(d);
		}
		dataPack.CallbackCmd = PutyCallbackCmd.GetCmd(data[3]);
		dataPack.Length = data.length-1;
		return dataPack;
	}

	//验证数据包校验码
	public static boolean IsValidData(List<Byte> data)
	{
		if (data == null || data.size() < 5) {
			return false;
		}

		if (data.get(0) != PutyPrintCmd.CallbackFlag) {
			return false;
		}

		int dataLen = ByteUtil.getPositiveValue(data.get(1)) + (ByteUtil.getPositiveValue(data.get(2))) * 256;
		// Frame size must be exactly Length+1: Length bytes that are summed, then the checksum
		// byte.
		if (dataLen != data.size() - 1) {
			return false;
		}

		byte verifyCode = GetVerifyCode(data, dataLen);
		return verifyCode == data.get(data.size() - 1);
	}

	//验证数据包校验码
	public static boolean IsValidData(byte[] data)
	{
		if (data == null || data.length < 5) {
			return false;
		}

		if (data[0] != PutyPrintCmd.CallbackFlag) {
			return false;
		}

		int dataLen = ByteUtil.getPositiveValue(data[1]) + ByteUtil.getPositiveValue(data[2]) * 256;
		if (dataLen != data.length - 1) {
			return false;
		}

		byte verifyCode = GetVerifyCode(data, dataLen);
		return verifyCode == data[data.length - 1];
	}

}
