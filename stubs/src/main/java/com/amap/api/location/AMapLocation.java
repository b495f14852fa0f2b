/*
 * Stand-in for AMap's location SDK (com.amap.api.location): a fix, i.e. an Android Location with
 * the city and address AMapLocationClient took from the Geocoder; error code 0, or non-zero for a
 * failed fix without coordinates.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String city;
    String address;
    int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
