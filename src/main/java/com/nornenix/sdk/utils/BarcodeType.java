/*
 * Byte codes naming barcode kinds: 0x00 to 0x07 run consecutively, CODE128 and CODE93 sit at 0x49
 * and 0x48, and the 2D kinds at 100 to 102.
 */
package com.nornenix.sdk.utils;

public class BarcodeType {

    public static final byte UPC_A = 0x00;
    public static final byte UPC_E = 0x01;
    public static final byte JAN13 = 0x02;
    public static final byte JAN8 = 0x03;
    public static final byte CODE39 = 0x04;
    public static final byte ITF = 0x05;
    public static final byte CODABAR = 0x06;
    public static final byte JAN128 = 0x07;

    public static final byte CODE128 = 0x49;
    public static final byte CODE93 = 0x48;

    /**
     * Values 100 to 102 still fit in a signed byte, whose maximum is 127.
     */
    public static final byte PDF417 = 100;
    public static final byte DATAMATRIX = 101;
    public static final byte QRCODE = 102;

}
