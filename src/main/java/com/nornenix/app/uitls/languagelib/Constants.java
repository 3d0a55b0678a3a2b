package com.nornenix.app.uitls.languagelib;

import com.google.gson.Gson;

public class Constants {
	/**
	 * Written in hex; the value is 255.
	 */
	public static final int NEVER_SHUTDOWN = 0XFF;// 设置打印完成后不关机

	/**
	 * One Gson shared by the screens that parse server replies.
	 */
	public static final Gson GSON = new Gson();
}
