/*
 * Compares two packed bitmaps row by row and lists, for each changed row, the span from its first
 * to its last differing byte together with the new bytes in that span. Identical images yield an
 * empty list.
 */
package com.nornenix.fastPrint.sdk.image;

import java.util.ArrayList;
import java.util.List;

/**
 * 满足条件的不同行数据信息列表构建器
 *
 */
public class DifferentRowInfosBuilder {
	/**
	 * 获取满足条件的不同行数据信息列表
	 * @param oldData 旧数据
	 * @param newData 新数据
	 * @return 不同行数据信息列表
	 */
	public List<DifferentRowInfo> GetDifferentRows(PrintImageData oldData, PrintImageData newData){
		//1.不同行信息列表
		List<DifferentRowInfo> differentRows= new ArrayList<DifferentRowInfo>();
		//2.逐行遍历查找不同行数据并找出行中不同段的偏移和数据
		for (int h = 0; h < oldData.getHeight(); h++) {
			//2.1.行数据
			byte[] oldRow= oldData.Data[h];
			// newData must have at least oldData's height and width, or the indexing here throws.
			byte[] newRow= newData.Data[h];
			//2.2.计算不同段的起始位置与个数,如果找到不同端,则记录不同行信息并添加到列表
			int offsetX = -1;
			for (int w = 0; w < oldData.getWidth(); w++) {
				if (oldRow[w] != newRow[w]) {
					offsetX = w;
					break;
				}
			}
			int diffCount = -1;
			if (offsetX > -1) {
				// Scans backward for the last difference; e.g. old {1,2,3,4} and new {1,9,3,8}
				// give offsetX 1, diffCount 3, Data {9,3,8}.
				for (int w = oldData.getWidth() - 1; w > offsetX; w--) {
					if (oldRow[w] != newRow[w]) {
						diffCount = w - offsetX + 1;
						break;
					}
				}
				// No difference after offsetX means only that one byte changed.
				diffCount = diffCount == -1 ? 1 : diffCount;
				byte[] diffRow = new byte[diffCount];
				for (int a = 0; a < diffCount; a++) {
					diffRow[a] = newRow[offsetX + a];
				}
				
				DifferentRowInfo diffRowInfo = new DifferentRowInfo();
				diffRowInfo.RowIndex = h;
				diffRowInfo.OffsetX = offsetX;
				diffRowInfo.Data = diffRow;
				diffRowInfo.NewRow = newRow;
				
				differentRows.add(diffRowInfo);
			}
		}
		//3.返回不同行信息列表
		return differentRows;
	}
}
