/*
 * Packs an Android bitmap at one bit per pixel, eight pixels per byte with the leftmost pixel in
 * the high bit, and sets a bit when the pixel's weighted gray value is 192 or less. Row byte width
 * is capped at the configured maximum.
 */
package com.nornenix.fastPrint.sdk.image;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.nornenix.fastPrint.sdk.interfaces.IPrintImageDataBuilder;

/**
 * 打印图片数据构建器
 */
public class PrintImageDataBuilder implements IPrintImageDataBuilder {
	protected int _maxRowDataWidth;
	
	/**
	 * 最大行数据字节宽度
	 * @return 字节宽度
	 */
	public int getMaxRowDataWidth(){
		return _maxRowDataWidth;
	}
	
	/**
	 * 构造函数
	 * @param maxRowDataWidth 最大行数据字节宽度
	 */
	public PrintImageDataBuilder(int maxRowDataWidth){
		_maxRowDataWidth = maxRowDataWidth;
	}
	
	/**
	 * 转换灰度
	 * @param pixel 颜色
	 * @return 灰度  (<= 192:打印颜色  > 192:白色)
	 */
	public int toGray(int pixel) {
		int gray = 0;
		// The three weights sum to 65536, so the shift yields a 0–255 weighted average; pure white
		// gives 255 and is not printed.
		gray = (19661 * Color.red(pixel) + 38666 * Color.green(pixel) + 7209 * Color.blue(pixel)) >> 16;
		return gray & 0xff;
	}

	/**
	 * 点是否为打印色
	 * @param pixel 像素点颜色
	 * @return True:是  False:否
	 */
	protected boolean IsBlackPoint(int pixel) {
		return toGray(pixel) <= 192;
	}
	
	@Override
	public PrintImageData GenerateImageData(Bitmap bitmap) {
		//1.构造打印图片数据
		int rowWidth  = (int)Math.ceil(1.00d * bitmap.getWidth() / 8);
		// E.g. a 100 px wide bitmap gives ceil(12.5) = 13 bytes; pixels beyond the cap are
		// dropped.
		rowWidth=Math.min(rowWidth, getMaxRowDataWidth());
		PrintImageData imgData=new PrintImageData(rowWidth, bitmap.getHeight());
		//2.填充打印图片数据
		for (int h = 0; h < bitmap.getHeight(); h++) {
			byte[] line =imgData.Data[h];
			for (int w = 0; w < rowWidth; w++) {
				// 以8个点构成一个单位，进行二进制转换
				int val = 0;
				for (int i = 0; i < 8; i++) {
					int pixel = w * 8 + i;
					// In the last byte of a 100 px row only pixels 96–99 exist, so its low four
					// bits stay 0.
					if (pixel >= bitmap.getWidth()) {
						break;
					}
					if (IsBlackPoint(bitmap.getPixel(pixel, h))) {
						val += 1 << (7 - i);
					}
				}
				line[w] = (byte)((byte)0x00ff & val);
			}
		}
		//3.返回构造的打印图片数据
		return imgData;
	}
	
	/**
	 * 获取打印点颜色标志线
	 * @return 颜色标志线
	 */
	protected int getPrintColorFlag(){
		return 150;
	}
}
