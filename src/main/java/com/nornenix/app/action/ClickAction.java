package com.nornenix.app.action;

/**
 * Marks the screens that handle their own clicks (BaseActivity and those that say so); it adds
 * nothing they must implement.
 */
public interface ClickAction {
}
