package com.nornenix.app.uitls;

public class Constants {
	/**
	 * Written in hex; the value is 255.
	 */
	public static final int NEVER_SHUTDOWN = 0XFF;// 设置打印完成后不关机
}
