/*
 * Holds the text-style settings of one label element with typed values: flags and modes as int,
 * font size index and spacing as float, plus font family, content and an optional data-source
 * column. PublicLabelParsing keeps several of the same names as strings, but here they are already
 * numeric. Every field has a plain getter and setter with no checks.
 */
package com.nornenix.app.bean;

public class SaveChildsStrBean {

    private int ddStep;

    /**
     * The style flags are ints, and nothing here limits them to 0 and 1, so any int that is set
     * comes back as is.
     */
    private int fontItalic;

    private int fontUnderline;

    private int fontBlod;

    private int fontDelete;

    private String familyName;
    /**
     * A float here, whereas PublicLabelParsing keeps fontIndex as a string, so moving a value
     * between the two classes needs parsing and formatting.
     */
    private float fontIndex;
    private String _content;
    private float textRowSpace;
    private float textCellSpace;
    private int datamode;
    private String dataSourceColName;
    /**
     * Starts at -1 instead of Java's default 0, so a fresh bean does not point at column index 0
     * until setDataSourceColIndex runs.
     */
    private int dataSourceColIndex=-1;
    private int textMode;
    /**
     * textRow and textline are floats separate from textRowSpace, each with its own accessor pair.
     */
    private float textRow;
    private float textline;

    public int getDdStep() {
        return ddStep;
    }

    public void setDdStep(int ddStep) {
        this.ddStep = ddStep;
    }

    public int getFontBlod() {
        return fontBlod;
    }

    public void setFontBlod(int fontBlod) {
        this.fontBlod = fontBlod;
    }

    public String get_content() {
        return _content;
    }

    public void set_content(String _content) {
        this._content = _content;
    }

    public int getFontItalic() {
        return fontItalic;
    }

    public void setFontItalic(int fontItalic) {
        this.fontItalic = fontItalic;
    }

    public int getFontUnderline() {
        return fontUnderline;
    }

    public void setFontUnderline(int fontUnderline) {
        this.fontUnderline = fontUnderline;
    }

    public float getFontIndex() {
        return fontIndex;
    }

    public void setFontIndex(float fontIndex) {
        this.fontIndex = fontIndex;
    }

    public int getDataSourceColIndex() {
        return dataSourceColIndex;
    }

    public void setDataSourceColIndex(int dataSourceColIndex) {
        this.dataSourceColIndex = dataSourceColIndex;
    }

    public String getDataSourceColName() {
        return dataSourceColName;
    }

    public void setDataSourceColName(String dataSourceColName) {
        this.dataSourceColName = dataSourceColName;
    }

    public int getFontDelete() {
        return fontDelete;
    }

    public void setFontDelete(int fontDelete) {
        this.fontDelete = fontDelete;
    }

    public int getDatamode() {
        return datamode;
    }

    public void setDatamode(int datamode) {
        this.datamode = datamode;
    }

    public int getTextMode() {
        return textMode;
    }

    public void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public float getTextRow() {
        return textRow;
    }

    public void setTextRow(float textRow) {
        this.textRow = textRow;
    }

    public float getTextRowSpace() {
        return textRowSpace;
    }

    public void setTextRowSpace(float textRowSpace) {
        this.textRowSpace = textRowSpace;
    }

    public float getTextline() {
        return textline;
    }

    public void setTextline(float textline) {
        this.textline = textline;
    }

    public float getTextCellSpace() {
        return textCellSpace;
    }

    public void setTextCellSpace(float textCellSpace) {
        this.textCellSpace = textCellSpace;
    }
}
