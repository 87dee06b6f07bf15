/*
 * On the start action the service goes into the foreground with an ongoing notification, then
 * registers for updates from each enabled provider on the main looper. Each update becomes one
 * asynchronous updateLocation request, sent with the stored token as a bearer header and the
 * coordinates as strings. The reply is ignored and failures are only logged. The stop action or
 * stopService ends in onDestroy, which unregisters the listener and removes the notification.
 */
package com.zensavia.sds.common.backgroundLocation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import com.zensavia.sds.R
import com.zensavia.sds.common.Repository
import com.zensavia.sds.common.network.FEClockIn
import com.zensavia.sds.entity.BasicResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Foreground service that sends the engineer's location to the server (FEClockIn.updateLocation)
 * while it runs: started with ACTION_START_FOREGROUND_SERVICE, stopped with
 * ACTION_STOP_FOREGROUND_SERVICE or stopService.
 */
class LocationService : Service(), LocationListener {

    companion object {
        const val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE"
        const val ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE"
        /**
         * The channel and notification ids are fixed, so repeated starts reuse one channel and one
         * notification.
         */
        private const val CHANNEL_ID = "location_channel_01"
        private const val NOTIFICATION_ID = 4711
        /**
         * At most one update a minute, and only after the device has moved at least 50 metres.
         */
        private const val MIN_TIME_MS = 60_000L
        private const val MIN_DISTANCE_M = 50f
    }

    private val locationManager: LocationManager
        get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Not bindable; clients control the service only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or a null intent, does nothing.
        when (intent?.action) {
            ACTION_START_FOREGROUND_SERVICE -> startTracking()
            // stopSelf leads to onDestroy, where the updates and the notification are removed.
            ACTION_STOP_FOREGROUND_SERVICE -> stopSelf()
        }
        // START_STICKY asks the system to recreate the service if it is killed; that restart
        // brings a null intent, which matches neither branch.
        return START_STICKY
    }

    private fun startTracking() {
        // On Android O and later the notification needs a channel first, and IMPORTANCE_LOW makes
        // it show without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, getString(R.string.channel_name), NotificationManager.IMPORTANCE_LOW))
        }
        // Puts the service in the foreground before any location work starts; setOngoing keeps the
        // user from swiping the notification away.
        startForeground(NOTIFICATION_ID, NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build())
        // Each enabled provider registers separately, and every fix from either one triggers its
        // own upload.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper())
                }
            } catch (e: SecurityException) {
                // A missing permission or an absent provider is logged and that provider skipped;
                // the service stays in the foreground either way.
                Timber.w(e)
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        // The token is read on every fix, so one saved after the service started is used by the
        // next upload.
        val token = PreferenceManager.getDefaultSharedPreferences(this).getString(Repository.TOKEN, "")
        // The API object is built from FEClockIn's instance on each update. enqueue runs the call
        // off the main thread.
        FEClockIn.getInstance(this).create(FEClockIn::class.java)
                .updateLocation("Bearer $token", location.latitude.toString(), location.longitude.toString())
                .enqueue(object : Callback<BasicResponse> {
                    // Any response, successful or not, is ignored.
                    override fun onResponse(call: Call<BasicResponse>, response: Response<BasicResponse>) {}

                    override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                        Timber.w(t)
                    }
                })
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    @Deprecated("Deprecated in the platform")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onDestroy() {
        // Unregisters from every provider this listener was added to.
        locationManager.removeUpdates(this)
        // STOP_FOREGROUND_REMOVE on N and later, and the boolean form before N, both take the
        // notification down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(Service.STOP_FOREGROUND_REMOVE) else @Suppress("DEPRECATION") stopForeground(true)
        super.onDestroy()
    }
}
