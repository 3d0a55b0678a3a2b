package com.nornenix.sdk.utils;

/**
 * Helpers shared by the SDK and the older print classes.
 */
public class Utils {

    /**
     * Print heads of 8 dots per millimetre; the older heads have 7.09. Nothing reports the head,
     * so the 8-dot head is assumed, as BaseFamilyPrinter.is8F() does while no version is known.
     */
    private static boolean is8F = true;

    public static boolean getIs8F() {
        return is8F;
    }

    public static String bytesToHexString(byte[] data) {
        return BytesUtils.bytes2HexString(data);
    }
}
