package com.nornenix.fastPrint.sdk.interfaces;

/**
 * 支持定时关机功能
 */
public interface ITimeShutdownSupport {
}
