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
	 * @param taskID 打印任务ID
	 * @param diffRows 可变项行数据列表
	 * @param repeatCount 重复打印份数
	 * @return 打印指令数据
	 * @throws IOException
	 */
	byte[] GetChangPrintCmdData(int taskID, List<DifferentRowInfo> diffRows, int repeatCount) throws IOException;
	
	/**
	 * 获取打印指令数据
	 * @param taskID 打印任务ID
	 * @param pageData 页数据
	 * @param repeatCount 重复打印份数
	 * @param isChange true 时任务类型为 Change，否则为 Normal
	 * @return 打印指令数据
	 * @throws IOException 
	 */
	byte[] GetPrintCmdData(int taskID, PrintImageData pageData, int repeatCount, boolean isChange) throws IOException;
}
