/*
 * A message identified by an int code, a String type, or both, with optional msg, result and
 * payload object; the constants list the known codes and types. Constructors and createMessage
 * fill only the fields they are given and leave the rest at their defaults.
 */
package com.nornenix.app.uitls;

public class EventMessage<T> {
	public static final int CODE_PRINT_SET_SHUTTIME = 2;

	public static final String DELETE_TIME_ELEMENT = "DELETE_TIME_ELEMENT";

	public static final String PRINT_SAVE_GUIDE = "PRINT_SAVE_GUIDE";
	public static final String UPLOAD_LOCAL_TEMPLATE_SUCCEEDED = "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED";
	public static final String JUMP_TO_TEMPLATE_HISTORY = "JUMP_TO_TEMPLATE_HISTORY";
	public static final String REFRESH_PERSONAL_TEMPLATE_LIST = "REFRESH_PERSONAL_TEMPLATE_LIST";
	public static final String REFRESH_LOGIN_STATUS = "REFRESH_LOGIN_STATUS";
	public static final String CHANGE_SERIES = "CHANGE_SERIES";

	public static final String CLEAR_CHECK_STATE_ACTION = "CLEAR_CHECK_STATE_ACTION";
	public static final String IMPORT_EXCEL_FROM_QQ_WECHAT = "IMPORT_EXCEL_FROM_QQ_WECHAT";

	/**
	 * Starts as "" rather than null, so a message built from a code alone still has a non-null
	 * type.
	 */
	public String type = "";
	public int code;
	public String msg;
	public Object object;
	public String result;

	/**
	 * Not final, so any code can change the value that every reader sees.
	 */
	public static int SUCCESS_CODE = 1;
	public static final int CODE_QUERY_BATTERYLEVEL = 4;// 电池电量
	public static final int CODE_FIRMWARE_UPGRADE_SUCESS = 5;
	public static final int CODE_LABEL_HEIGHT_CHANGED = 6;
	public static final int CODE_DOWNLOAD_FONT_PROGRESS = 7; // 打印机字库下载进度
	public static final int CODE_NET_CONNECT_STATE = 8; // 打印机网络连接状态
	public static final int CODE_QUERY_CONSUMABLES_INFO = 3;// 耗材
	public static final int CODE_USE_CONSUMABLE_TEMPLATE = 10;

	private EventMessage() {

	}

	public EventMessage(int code) {
		this.code = code;
	}

	public EventMessage(int code, Object object) {
		this.code = code;
		this.object = object;
	}

	public EventMessage(int code, String type, String msg, String result) {
		this.result = result;
		this.type = type;
		this.code = code;
		this.msg = msg;
	}

	public EventMessage(String type) {
		this.type = type;
	}

	public EventMessage(int code, String type, String msg, String result,
	                    Object object) {
		this.code = code;
		this.msg = msg;
		this.type = type;
		this.result = result;
		this.object = object;
	}

	/**
	 * Same as new EventMessage(type): code 0, with msg, result and object null.
	 */
	public static EventMessage createMessage(String type) {
		return new EventMessage(type);
	}

	public static EventMessage createMessage(String type, Object object) {
		// Uses the private no-argument constructor, so code stays 0 and msg and result stay null.
		EventMessage eventMessage = new EventMessage();
		eventMessage.object = object;
		eventMessage.type = type;
		return eventMessage;
	}
}
