package com.nornenix.app.bean;

/**
 * 一些不需要传输参数的事件
 *
 */
public class EventMessageWrap
{
	public final String message;

	/**
	 * 获取事件类型
	 *
	 * @param msg EventMessage的事件类型
	 * @return EventMessageWrap
	 */
	public static EventMessageWrap getInstance(String msg) {
		return new EventMessageWrap(msg);
	}

	private EventMessageWrap(String message) {
		this.message = message;
	}

}
