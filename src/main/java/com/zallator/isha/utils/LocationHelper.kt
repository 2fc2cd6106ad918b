/*
 * Holds location-tracking settings and client state in LocationHelper, declares the listener that
 * receives locations or errors, and has a LocationCallback forward each result's last location to
 * whichever listener the helper holds at that moment.
 */
package com.zallator.isha.utils

import android.app.Activity
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

/** Hears where the device is, or why that can't be known. */
interface LocationUpdateListener {
    fun onLocationUpdate(location: Location)
    fun onLocationError(error: String)
}

/** What MainActivity sets up to follow the device's location. */
class LocationHelper(val context: Activity) {
    var locationUpdateListener: LocationUpdateListener? = null
    val playServicesRequestCode = 100
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationRequest: LocationRequest? = null
    /**
     * 10 × 60 × 1000 = 600,000 ms, ten minutes between regular updates; the fastest rate below is
     * 60 × 1000 = 60,000 ms, one minute.
     */
    val updateInterval: Long = 10 * 60 * 1000
    val fastestUpdateInterval: Long = 60 * 1000
    val smallestDisplacement = 1000f
    var locationCallback: LocationCallback? = null
}

/** Hands each new location to the helper's listener. */
class LocationUpdateCallback(private val helper: LocationHelper) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // A result without a last location, or a helper with no listener set, is dropped.
        result.lastLocation?.let { helper.locationUpdateListener?.onLocationUpdate(it) }
    }
}
