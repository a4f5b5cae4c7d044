/*
 * Each MyLocationListener injects its own PostQueryWrapper through MyApp's component in its
 * constructor, so the component must exist before SetUpLocationListener runs. Every fix the system
 * delivers is forwarded to postQuery.sendCurrentPosition. The other LocationListener callbacks do
 * nothing.
 */
package ru.tordavan.weboper_mobile.Location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

/**
 * Sends every new position of the device to the server.
 */
public class MyLocationListener implements LocationListener {

    @Inject
    PostQueryWrapper postQuery;

    public MyLocationListener() {
        // Fills postQuery; onLocationChanged depends on this having run.
        MyApp.getAppComponent().inject(this);
    }

    /**
     * Registers for GPS updates when the location permission is granted; otherwise asks the
     * activity for it, and the updates start with the next call.
     */
    @SuppressLint("MissingPermission")
    public static void SetUpLocationListener(Context context, MainActivity mainActivity) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Uses the GPS provider only, with updates at least 60000 ms (one minute) and 10
            // metres apart. Each call registers another new listener object.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, new MyLocationListener());
        } else {
            // The activity receives the user's answer in its permission-result callback, with
            // request code 2.
            ActivityCompat.requestPermissions(mainActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Called only for fixes that pass the time and distance limits given at registration.
        postQuery.sendCurrentPosition(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
