package com.nornenix.sdk.utils;

/**
 * Ordinals run from START=0 to NONE=3. Reordering the constants changes any value taken from
 * ordinal().
 */
public enum PAlign {
    /** Lay out at the start of the container. In a horizontal container, this means the
     * {@link Gravity#LEFT left} edge.
      * 左对齐
     *
     */
    START,
    /**
     * Place the object in the center of its container in both the vertical
     * and horizontal axis, not changing its size.
      * 居中对齐
     *
     */
    CENTER,
    /**
     * Lay out at the end of the container. In a horizontal container, this means the
     * {@link Gravity#RIGHT right} edge.
      * 右对齐
     *
     */
    END,

    /** not set the value */
    NONE,
}
