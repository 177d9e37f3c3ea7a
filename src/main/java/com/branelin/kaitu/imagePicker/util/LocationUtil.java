/*
 * Gives the device position from the platform's LocationManager. isOpen reports whether the GPS or
 * the network provider is on. getGPSConf first looks for the newest cached fix among enabled
 * providers and answers at once; with none, it asks one provider for a single new fix on the main
 * looper.
 */
package com.branelin.kaitu.imagePicker.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.branelin.common.AppGlobals;

/**
 * The device position from Android's LocationManager: the newest known fix, or else the next one.
 */
public class LocationUtil {
    /**
     * Fetched once per instance from the application's system services.
     */
    private final LocationManager locationManager =
            (LocationManager) AppGlobals.getApplication().getSystemService(Context.LOCATION_SERVICE);

    /** Whether location services are on. */
    public boolean isOpen() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Needs a location permission; the listener runs on the main thread. */
    @SuppressLint("MissingPermission")
    public void getGPSConf(OnLocationListener listener) {
        Location newest = null;
        // getProviders(true) lists enabled providers only; the fix with the largest getTime wins,
        // so an older GPS fix loses to a fresher network one.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest != null) {
            listener.onLocation(newest);
            return;
        }
        // With no cached fix, GPS is asked when enabled, otherwise the network provider.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // The listener is called once, on the main looper, when that single fix arrives.
        locationManager.requestSingleUpdate(provider, listener::onLocation, Looper.getMainLooper());
    }

    public interface OnLocationListener {
        void onLocation(Location location);
    }
}
