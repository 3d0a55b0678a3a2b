package com.nornenix.sdk.utils;

/**
 * Byte array to text for logs and for comparing printer replies. Every method accepts null.
 */
public class BytesUtils {

    /**
     * Upper-case hex, two digits a byte, separated by spaces: {0x10, 0x06} gives "10 06".
     */
    public static String bytes2HexString(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", data[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * Upper-case hex with no separator: {0x0A, 0xFF} gives "0AFF".
     */
    public static String bytes2HexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The spaced hex form with the length in front, for log lines: "[2] 10 06".
     */
    public static String bytes2HexStringLog(byte[] data) {
        if (data == null) {
            return "[null]";
        }
        return "[" + data.length + "] " + bytes2HexString(data);
    }

    /**
     * Eight binary digits a byte, separated by spaces: {0x09} gives "00001001".
     */
    public static String bytes2BinaryString(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            String bits = Integer.toBinaryString(data[i] & 0xff);
            sb.append("00000000".substring(bits.length())).append(bits);
        }
        return sb.toString();
    }
}
