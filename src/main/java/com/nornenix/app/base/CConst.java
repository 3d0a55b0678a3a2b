/*
 * App-wide constants and a few mutable static values: log tags, a request code, a series limit,
 * filter lists, and parallel series-name and string-resource arrays. lastWidth, lastHeight and
 * ReplaceFlag are public statics that any class can change.
 */
package com.nornenix.app.base;

import com.nornenix.app.R;

public class CConst {

    public static int[] h = new int[]{6, 7};
    public static int[] filterList = new int[]{9};

    public static int SeriesMaxLimit = 20;

    /**
     * Parallel to sid: both hold nine entries, and series[i] names the same series as sid[i].
     */
    public static String[] series = new String[]{"PT-50系列", "PT-66系列", "PT-80系列", "RFID系列", "宽幅机系列", "210E系列", "Q1系列","PT-801系列", "系列",};
    public static int[] sid = new int[]{
            R.string.pt_50_series, R.string.pt_66_series, R.string.pt_80_series, R.string.rfid_series
            , R.string.wide_series, R.string.pt_210e_series, R.string.q1_series,R.string.pt801_series, R.string.series_list_series,
    };

    public final static int ACTION_REQUEST_STORAGE_MANAGER = 17;

    public static float lastWidth = 0.0f;
    public static float lastHeight = 0.0f;
    public static boolean ReplaceFlag = false;

    public static final String dTAG = "d";
    public static final String d2TAG = "d2";
    public static final String d3TAG = "d3";
    public static final String mTAG = "mm";
    public static final String pTAG = "pp";
    public static final String tTAG = "t";
    public static final String hTAG = "h";
    public static final String tcTAG = "tc";
    public static final String rectTAG = "rect";

    /**
     * An inner class can hold these because static final ints are compile-time constants; they
     * serve as event message codes.
     */
    public class msgwhat{
        //删除表里的字体
        public static final int EVENT_MSG_DELETE_FONT = 1;
        public static final int EVENT_MSG_VALEDATE_LABEL_WHAT1 = 2;
    }
}
