package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for AMap location 1.x's LocationManagerProxy. There is no location service here:
 * each requestLocationData posts one result to the main thread, built from the system
 * properties aiyouma.location.city, .province, .district, .address, .latitude and .longitude.
 * Without aiyouma.location.city the result carries an error (getAMapException().getErrorCode()
 * is 12).
 */
public class LocationManagerProxy {
    private static final String PREFIX = "aiyouma.location.";
    private static final int ERROR_NO_LOCATION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Pending> pending = new ArrayList<>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /** Posts one location result to the listener (the interval and distance are not used). */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        if (listener == null) {
            return;
        }
        Pending task = new Pending(listener, provider);
        pending.add(task);
        handler.post(task);
    }

    public void setGpsEnable(boolean enable) {
    }

    /** Drops the results not yet delivered to this listener. */
    public void removeUpdates(AMapLocationListener listener) {
        Iterator<Pending> it = pending.iterator();
        while (it.hasNext()) {
            Pending task = it.next();
            if (task.listener == listener) {
                handler.removeCallbacks(task);
                it.remove();
            }
        }
    }

    /** Drops every result not yet delivered. */
    public void destory() {
        for (Pending task : pending) {
            handler.removeCallbacks(task);
        }
        pending.clear();
    }

    static AMapLocation currentLocation(String provider) {
        AMapLocation location = new AMapLocation(provider == null ? "lbs" : provider);
        String city = System.getProperty(PREFIX + "city");
        if (city == null || city.isEmpty()) {
            location.setAMapException(new AMapLocException(ERROR_NO_LOCATION, "no location available"));
            return location;
        }
        location.setCity(city);
        location.setProvince(System.getProperty(PREFIX + "province"));
        location.setDistrict(System.getProperty(PREFIX + "district"));
        location.setAddress(System.getProperty(PREFIX + "address"));
        location.setLatitude(parse(System.getProperty(PREFIX + "latitude")));
        location.setLongitude(parse(System.getProperty(PREFIX + "longitude")));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static double parse(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private final class Pending implements Runnable {
        final AMapLocationListener listener;
        final String provider;

        Pending(AMapLocationListener listener, String provider) {
            this.listener = listener;
            this.provider = provider;
        }

        @Override
        public void run() {
            pending.remove(this);
            listener.onLocationChanged(currentLocation(provider));
        }
    }
}
