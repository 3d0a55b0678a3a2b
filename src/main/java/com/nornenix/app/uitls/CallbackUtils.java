/*
 * Abstract callback with four empty overloads, told apart by their parameter types, so subclasses
 * override only the ones they need.
 */
package com.nornenix.app.uitls;

/**
 * 回调<br>
 */
public abstract class CallbackUtils {

	public void onCallback(boolean result, Object json) {
	}

	public void onCallback(float progress, Object json) {

	}

	public void onCallback(int msgType, Object json) {

	};

	public void onCallback(boolean result, Object json, int progress) {

	}

}
