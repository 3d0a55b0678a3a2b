package com.nornenix.sdk.utils;

/**
 * Tagged log calls of the printer SDK; they go through LogUtils, so its debug switch applies.
 */
public class XLog {

    public static void i(String tag, String msg) {
        LogUtils.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
