package com.nornenix.fastPrint.sdk.interfaces;

import com.nornenix.fastPrint.sdk.image.DifferentRowInfo;
import com.nornenix.fastPrint.sdk.image.PrintImageData;

import java.io.IOException;
import java.util.List;

/**
 * 打印机指令数据构建器
 *
 */
public interface ICmdDataBuilder {
	/**
	 * 获取可变项打印指令数据
	 * @param pageNumber 打印页码
	 * @param diffRows 可变项行数据列表
	 * @param printDensity 打印浓度
	 * @return 打印指令数据
	 * @throws IOException
	 */
	byte[] GetChangPrintCmdData(int pageNumber, List<DifferentRowInfo> diffRows, int printDensity) throws IOException;
	
	/**
	 * 获取打印指令数据
	 * @param pageNumber 打印页码
	 * @param pageData 页数据
	 * @param printDensity 打印浓度
	 * @param whetherSeparatePaper 是否切纸标
	 * @return 打印指令数据
	 * @throws IOException 
	 */
	byte[] GetPrintCmdData(int pageNumber, PrintImageData pageData, int printDensity, boolean whetherSeparatePaper) throws IOException;
}
