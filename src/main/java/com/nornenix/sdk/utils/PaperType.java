/*
 * Integer codes for paper kinds, numbered 1 to 4.
 */
package com.nornenix.sdk.utils;

public class PaperType {
    public static int CONTINUOUS_PAPER = 2;
    public static int INTERSTITIAL_PAPER=1;
    public static int LOCATING_HOLE=3;
    public static int BLACK_LABEL_PAPER=4;
}
