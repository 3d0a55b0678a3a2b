package com.nornenix.fastPrint.sdk.image;

/**
 * 打印图片数据
 */
public class PrintImageData {
	/**
	 * 打印图片数据
	 */
	public byte[][] Data;
	
	private int _width;
	private int _height;
	
	/**
	 * 构造函数
	 * @param width 宽度
	 * @param height 高度
	 */
	public PrintImageData(int width,int height){
		Data=new byte[height][];
		for (int i = 0; i < height; i++) {
			Data[i]=new byte[width];
		}
		_width=width;
		_height=height;
	}
	
	/**
	 * 获取打印图片宽度
	 * @return 宽度
	 */
	public int getWidth(){
		return _width;
	}
	
	/**
	 * 获取打印图片高度
	 * @return 高度
	 */
	public int getHeight(){
		return _height;
	}
}
