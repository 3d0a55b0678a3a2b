/*
 * Integer codes for element alignment: horizontal left, center and right are 0–2, and vertical
 * top, center and bottom are 3–5, so no two codes repeat.
 */
package com.nornenix.app.module.edit2.newlabel;

public class ElementAlign {

    public static final int ALIGN_HOR_LEFT = 0;
    public static final int ALIGN_HOR_CENTER = 1;
    public static final int ALIGN_HOR_RIGHT = 2;
    public static final int ALIGN_VER_TOP = 3;
    public static final int ALIGN_VER_CENTER = 4;
    public static final int ALIGN_VER_BOTTOM = 5;
}
