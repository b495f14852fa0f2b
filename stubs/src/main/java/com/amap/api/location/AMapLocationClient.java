/*
 * Stand-in for AMap's location SDK (com.amap.api.location): AMap's positioning needs its own
 * servers, so this client reads Android's LocationManager (last known GPS, else network fix) and
 * the Geocoder (city and address), and hands one fix to the listener on the main thread.
 * Without a fix (no permission, no provider's last location) it hands on a failed one instead:
 * error code ERROR_NO_FIX, no coordinates.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    static final int ERROR_NO_FIX = 1;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Looks up the fix now and posts it, or a failed one, to the listener. */
    public void startLocation() {
        stopLocation();
        final AMapLocation fix = locate();
        pending = () -> {
            pending = null;
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        };
        handler.post(pending);
    }

    /** Drops a fix not yet delivered. */
    public void stopLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        Location last = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // no location permission
        }
        if (last == null) {
            AMapLocation failed = new AMapLocation(new Location("lbs"));
            failed.errorCode = ERROR_NO_FIX;
            return failed;
        }
        AMapLocation fix = new AMapLocation(last);
        try {
            List<Address> list = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                fix.city = a.getLocality() != null ? a.getLocality()
                        : a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getAdminArea();
                fix.address = a.getAddressLine(0);
            }
        } catch (IOException e) {
            // no geocoder or no network: the fix keeps only its coordinates
        }
        return fix;
    }
}
