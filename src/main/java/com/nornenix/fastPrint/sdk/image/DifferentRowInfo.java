package com.nornenix.fastPrint.sdk.image;

/**
 * 不同行数据信息
 */
public class DifferentRowInfo {
	/**
	 *行索引
	 */
	public int RowIndex;
	
	/**
	 * X坐标偏移
	 */
	public int OffsetX;
	
	/**
	 * 打印数据
	 */
	public byte[] Data;
	
	/**
	 * 行数据
	 */
	public byte[] NewRow;
}
