/*
 * Holds a two-dimensional barcode's encoding, blank space and error-correction level.
 */
package com.nornenix.app.attributes;

public class Barcode2dAttriutes extends BaseAttributes {
    public int encode = 1;
    public int blankSpace = 0;
    public int errorCorrectionLevel = 1;
}
