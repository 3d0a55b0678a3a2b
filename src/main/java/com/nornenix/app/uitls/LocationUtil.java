/*
 * Reads a cached position and starts no location updates. Once fine or coarse permission is held,
 * it asks each enabled provider for its last known fix and keeps the newest. The callback runs
 * synchronously and exactly once: onFail when permission is missing or no provider has a fix.
 */
package com.nornenix.app.uitls;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The phone's last known position, from the most recent of its location providers.
 */
public class LocationUtil {

    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String info);
    }

    public static void getCurrentLocation(Context context, LocationCallBack callBack) {
        // The call fails only when both permissions are missing; either one alone lets it go on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callBack.onFail("no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // A strictly greater time is needed to win, so a tie keeps the provider listed
                // first.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best != null) {
            callBack.onSuccess(best);
        } else {
            callBack.onFail("no location");
        }
    }
}
