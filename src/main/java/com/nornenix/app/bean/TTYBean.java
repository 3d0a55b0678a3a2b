/*
 * Keeps one float in a static field, so every caller reads and writes the same value.
 */
package com.nornenix.app.bean;

public class TTYBean {
    private static float displayLength;

    public static float getDisplayLength() {
        return displayLength;
    }

    public static void setDisplayLength(float displayLength) {
        TTYBean.displayLength = displayLength;
    }
}
