package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's client (a device service): keeps the consent flag and hands
 * one fix on from Android's LocationManager (last known, else a single update), with the address
 * from Android's Geocoder when the option asks for it.
 */
public class LocationClient {
    private static boolean agreePrivacy;
    private final Context context;
    private BDAbstractLocationListener listener;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new IllegalStateException("location privacy not agreed");
        }
        this.context = context.getApplicationContext();
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Needs the location permission; without it LocationManager throws a SecurityException. */
    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            deliver(last);
        } else {
            manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this::deliver, Looper.getMainLooper());
        }
    }

    private void deliver(Location location) {
        Address address = null;
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                address = found == null || found.isEmpty() ? null : found.get(0);
            } catch (IOException e) {
                address = null;
            }
        }
        if (listener != null) {
            listener.onReceiveLocation(new BDLocation(address));
        }
    }
}
