package com.amap.api.location;

import android.location.LocationListener;

/**
 * Stand-in for AMap location 1.x's AMapLocationListener: a LocationListener that also receives
 * AMap results.
 */
public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
