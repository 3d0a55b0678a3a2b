/*
 * Holds a text element's wrapping, font, size, alignment, spacing and style flags (bold, italic,
 * underline, strike-through), with each flag stored as an int.
 */
package com.nornenix.app.attributes;

import static com.nornenix.app.BuildConfig.App;

public class TextAttributes extends BaseAttributes {
    public int autoWrap = 0;
    public FontName fontName = new FontName();
    public float fontSize = 4.218f;
    public int currentSizeIndex = 6;
    /**
     * Resolves to "二号" because BuildConfig.App is 1.
     */
    public String currentSizeName = App == 0 ? "初号" : "二号";

    public int textAlign = 0;
    public FonyCharSpace rowCharSpace  = new FonyCharSpace();
    public float fontCharSpace = 1.0f;
    public int blod = 0;
    public int italics = 0;
    public int underLine = 0;
    public int deleteLine = 0;
}
