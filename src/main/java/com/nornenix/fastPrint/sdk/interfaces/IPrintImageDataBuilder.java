package com.nornenix.fastPrint.sdk.interfaces;

import android.graphics.Bitmap;

import com.nornenix.fastPrint.sdk.image.PrintImageData;

/**
 * 打印图片数据构建器
 */
public interface IPrintImageDataBuilder {
	/**
	 * 生成图片数据
	 * @param bitmap 图片
	 * @return 打印图片数据
	 */
	PrintImageData GenerateImageData(Bitmap bitmap);
}
