// Stand-in for Baidu's location client: each start takes the platform LocationManager's last known
// position (GPS, network or passive provider), names it with the platform Geocoder when an address is
// wanted (on a worker thread), and reports it to the registered listeners on the main thread; with a
// scan span of 1000 ms or more it repeats until stopped.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            // Only the device's cached last known position is read, so no fresh fix is requested,
            // while Baidu's client runs its own positioning.
            final Location last = lastKnownLocation();
            final boolean needAddress = option.isNeedAddress;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // With no position this stub still reports latitude and longitude 0 and a null
                    // address, where Baidu's client flags the failure through the location's type
                    // code.
                    final BDLocation result = last == null ? new BDLocation(0, 0, null)
                            : new BDLocation(last.getLatitude(), last.getLongitude(), address(last, needAddress));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (BDAbstractLocationListener l : listeners) {
                                l.onReceiveLocation(result);
                            }
                        }
                    });
                }
            }).start();
            if (option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        mainHandler.removeCallbacks(locate);
        mainHandler.post(locate);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locate);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                // Platform positions are WGS-84 coordinates, while Baidu's client reports the
                // coordinate type chosen in its options.
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no position
        }
        return null;
    }

    private Address address(Location location, boolean needAddress) {
        if (!needAddress) {
            return new Address(null, null, null, null, null, null, null);
        }
        try {
            List<android.location.Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                android.location.Address a = found.get(0);
                StringBuilder line = new StringBuilder();
                for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                    line.append(a.getAddressLine(i));
                }
                return new Address(line.toString(), a.getCountryName(), a.getAdminArea(), a.getLocality(),
                        a.getSubLocality(), a.getThoroughfare(), a.getSubThoroughfare());
            }
        } catch (Exception e) {
            // the device could not name the place
        }
        return new Address("", null, null, null, null, null, null);
    }
}
