/*
 * Converts a signed byte to its unsigned value from 0 to 255; for example, -1 becomes 255.
 */
package com.nornenix.fastPrint.sdk.utils;

public class ByteUtil {

    public static int getPositiveValue(byte n) {
        if (n < 0) {
            return n + 256;
        }
        return n;
    }
}
