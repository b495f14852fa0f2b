/*
 * Stand-in for AMap's location SDK (com.amap.api.location): a fix, i.e. an Android Location with
 * the city and address AMapLocationClient took from the Geocoder.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String city;
    String address;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
