package com.nornenix.app.view.stv.tool;

/**
 * Font size table of the label editor. The arrays share one index (fontIndex), smallest first:
 * fontSize holds the character height in mm (8 px per mm at scale 1), fontRealArr the size in
 * points as saved in the template JSON, and the fontTip arrays the names shown for each size.
 */
public class Global {
    public static final float[] fontSize = {1.76f, 1.94f, 2.29f, 2.56f, 3.18f, 3.70f, 4.23f, 4.94f,
            5.29f, 5.64f, 6.35f, 7.76f, 8.47f, 9.17f, 12.7f, 14.82f};
    public static final float[] fontRealArr = {5f, 5.5f, 6.5f, 7.5f, 9f, 10.5f, 12f, 14f,
            15f, 16f, 18f, 22f, 24f, 26f, 36f, 42f};
    public static final String[] fontTip = {"八号", "七号", "小六", "六号", "小五", "五号", "小四", "四号",
            "小三", "三号", "小二", "二号", "小一", "一号", "小初", "初号"};
    public static final String[] fontTipTw = {"八號", "七號", "小六", "六號", "小五", "五號", "小四", "四號",
            "小三", "三號", "小二", "二號", "小一", "一號", "小初", "初號"};
    public static final String[] fontTipUs = {"5", "5.5", "6.5", "7.5", "9", "10.5", "12", "14",
            "15", "16", "18", "22", "24", "26", "36", "42"};
}
