/*
 * On construction it registers itself with each enabled provider and points location at the
 * freshest fix: first the newer of the providers' last known locations, then each update that
 * arrives. Updates come on the main looper, so location changes on the main thread. location stays
 * null until some provider has a fix, and callers must call stopUsingGPS to stop the updates.
 */
package com.zensavia.sds.common

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/**
 * The device's position from the platform's LocationManager: the newest last known fix of the
 * GPS and network providers, kept current by their updates until stopUsingGPS().
 */
class GPSTracker(context: Context) : LocationListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Written only by this class, and replaced whole by each update, whichever provider sent it.
     */
    var location: Location? = null
        private set

    init {
        // GPS is tried first and network second, and both may end up registered at the same time.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            try {
                // A disabled provider gets neither a registration nor a last-known lookup.
                if (!locationManager.isProviderEnabled(provider)) continue
                // Updates arrive no more often than every 10 seconds, and only after the device
                // has moved at least 10 metres.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper())
                // Keeps the newer fix by timestamp. For example, a network fix at time 2000
                // replaces a GPS fix at 1500, and an older one is dropped.
                lastKnown(provider)?.let { if (location == null || it.time > location!!.time) location = it }
            } catch (e: SecurityException) {
                // Location permission not granted: no fix from this provider.
            } catch (e: IllegalArgumentException) {
                // The device has no such provider.
            }
        }
    }

    /**
     * Any SecurityException raised here lands in the catch of the init loop, which is its only
     * caller.
     */
    @SuppressLint("MissingPermission")
    private fun lastKnown(provider: String): Location? = locationManager.getLastKnownLocation(provider)

    fun stopUsingGPS() {
        // Unregisters from every provider at once; location keeps its last value.
        locationManager.removeUpdates(this)
    }

    /**
     * Takes every update as the newest, without the time comparison that init makes.
     */
    override fun onLocationChanged(location: Location) {
        this.location = location
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    @Deprecated("Deprecated in the platform")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    companion object {
        private const val MIN_TIME_MS = 10_000L
        private const val MIN_DISTANCE_M = 10f
    }
}
