/*
 * Holds the editable settings of a one-dimensional barcode element, adding font, size, alignment,
 * encoding and text placement to the shared base fields; toString prints every field for logging.
 */
package com.nornenix.app.attributes;

import static com.nornenix.app.BuildConfig.App;

public class  Barcode1dAttributes extends BaseAttributes {
    public FontName fontName = new FontName();
    public float fontSize = 4.218f;
    public int currentSizeIndex = 22;
    /**
     * With BuildConfig.App set to 1 this resolves to "小四号".
     */
    public String currentSizeName = App == 0 ? "初号" : "小四号";
    public int textAlign = 1;
    public int Encode = 3;
    public int fontPlace = 2;

    @Override
    public String toString () {
        return "Barcode1dAttributes{"
                + "fontName=" + fontName
                + ", fontSize=" + fontSize
                + ", currentSizeIndex=" + currentSizeIndex
                + ", currentSizeName='" + currentSizeName + '\''
                + ", textAlign=" + textAlign
                + ", Encode=" + Encode
                + ", fontPlace=" + fontPlace
                + '}';
    }
}
