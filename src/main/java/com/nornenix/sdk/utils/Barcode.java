package com.nornenix.sdk.utils;

/**
 * One barcode for PrintUtils.printCodeEsc. type is a BarcodeType value; width is the module
 * width in dots, height the bar height in dots, alignment 0 left, 1 centre, 2 right.
 */
public class Barcode {
    public byte type;
    public int width;
    public int height;
    public int alignment;
    public String content;

    public Barcode(byte type, int width, int height, int alignment, String content) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.content = content;
    }
}
