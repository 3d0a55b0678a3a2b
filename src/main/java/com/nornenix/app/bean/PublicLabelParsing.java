/*
 * Holds the attributes of one label element as public String fields, covering font, text spacing,
 * data source, date and time formats, position and size. Numbers and flags such as width or isLock
 * are kept as text, so callers parse them before use. Being Serializable with only String fields,
 * it can go through Java serialization as it is.
 */
package com.nornenix.app.bean;

import java.io.Serializable;

public class PublicLabelParsing implements Serializable {

    public String familyName;
    public String fontIndex;
    public String _content;
    public String tempBitmap;
    public String datamode;
    public String type;
    public String width;
    public String height;
    public String isLock;
    public String isAntiWhite;
    public String textRowSpace;
    public String textCellSpace;
    public String grayYZ;
    public String isblack;
    public String textMode;
    public String timedeviation;
    public String datedeviation;
    public String dataSourceColName;
    public String dataSourceColIndex;
    public String foreground;
    public String fontDelete;
    public String fontUnderline;
    public String fontBlod;
    public String fontItalic;
    public String date_format;
    public String ddStep;
    public String time_format;
    public String rate;
    public String imageUrlString;
    public String top;
    public String left;


}
