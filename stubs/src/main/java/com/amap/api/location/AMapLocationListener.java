/*
 * Stand-in for AMap's location SDK (com.amap.api.location): the listener told of a fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
