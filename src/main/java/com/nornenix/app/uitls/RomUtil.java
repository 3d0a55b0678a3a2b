package com.nornenix.app.uitls;

import android.os.Build;

/**
 * Which maker's system the phone runs.
 */
public class RomUtil {
    /**
     * Huawei's EMUI (Huawei and Honor phones).
     */
    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
