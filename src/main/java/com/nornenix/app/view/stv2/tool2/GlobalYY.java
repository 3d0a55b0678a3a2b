package com.nornenix.app.view.stv2.tool2;

import com.nornenix.app.view.stv.tool.Global;

/**
 * Font size table of the family (YY) editor, indexed by fontIndex like Global: heights in mm
 * (fontSize, FONT_FAMILY_SIZE), sizes in points (fontRealArr, FONT_FAMILY_SIZE_REAL_ARR, saved in
 * the template JSON and shown on the size bar) and the size names.
 */
public class GlobalYY {
    public static final float[] fontSize = Global.fontSize;
    public static final float[] FONT_FAMILY_SIZE = Global.fontSize;
    public static final float[] fontRealArr = Global.fontRealArr;
    public static final float[] FONT_FAMILY_SIZE_REAL_ARR = Global.fontRealArr;
    public static final String[] fontTip = Global.fontTip;
    public static final String[] fontTipUs = Global.fontTipUs;
}
