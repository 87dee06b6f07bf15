/*
 * Lets the engineer choose their next clock-in status, and records it once the presenter accepts
 * the choice. onCreate reads the stored status from the repository and matches its key to a
 * ClockInStatus2 entry. From that it shows and colours the current status and fills a
 * single-choice list with the statuses allowed next. When showUpdateButton receives a chosen
 * status, it checks the location providers, takes one location fix and passes both to the
 * presenter. showSuccessClockIn then starts or stops the location service, saves the previous and
 * new statuses, posts ProfileInfoChanged and closes the screen.
 */
package com.zensavia.sds.mvp.feClockIn

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.common.GPSTracker
import com.zensavia.sds.common.backgroundLocation.LocationService
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.utils.bind

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class FEClockInActivity : BaseActivity(), IFEClockInView {

    companion object {
        val TAG: String = javaClass.simpleName
        val STATUS: String = "clock_in_status"
        val CLOCKINSTATUS: Int = 1020

        /**
         * Starts this screen with no extras, so the status it shows comes only from the
         * repository.
         */
        fun show(activity: Activity) {
            Intent(activity, FEClockInActivity::class.java).run {
                activity.startActivity(this)
            }
        }
    }

    /**
     * Used only as a scratch variable while taskList is built, so it ends up holding whichever
     * option was added last.
     */
    lateinit var clockInList: ClockInList

    private lateinit var currentStatus : TextView

    @Inject
    lateinit var presenter: IFEClockInPresenter

    /**
     * The options the adapter shows, in display order; onCreate fills it once.
     */
    var taskList: MutableList<ClockInList> = mutableListOf()

    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var taskAdapter: TaskAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fe_clock_in)

        // Injection has to come before TaskAdapter is built below, because reading the lateinit
        // presenter earlier throws UninitializedPropertyAccessException.
        DaggerFEClockInComponent.builder()
                .applicationComponent(Application.component)
                .fEClockInModule(FEClockInModule(this)).build().inject(this)

        // Set up the recycler view
        recyclerView = findViewById<RecyclerView>(R.id.task_recycler_view)!!
        currentStatus = findViewById<TextView>(R.id.current_status_txt)!!

        val toolbar = bind<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.clock_in_title)

        taskAdapter = TaskAdapter(this, presenter)
        // Single choice mode lets only one status be selected at a time.
        taskAdapter.choiceMode = ChoiceMode.SINGLE
        recyclerView.adapter = taskAdapter

        // The stored label may be localised or "Resume", so the status is decided on its key
        // ("clock-in", "on-hold", ...), which is the status label in lower case with dashes.
        val stored = Application.component?.repository()?.getClockInStatus()
        // Takes each enum label, lowercases it and turns spaces into dashes; for example, a label
        // such as "On Hold" becomes "on-hold" and matches a stored key "on-hold". If nothing
        // matches, or no status is stored, value is null.
        val value = ClockInStatus2.values().firstOrNull { it.toString().lowercase().replace(' ', '-') == stored?.key }?.toString()
        // Falls back to the stored label when no enum entry matched. If both are null, Kotlin's
        // toString on null gives the text "null", and that is what gets passed to alias.
        currentStatus.text = ClockInStatus2.alias(this, (value ?: stored?.value).toString())
        // This when has no else branch, so a null or unlisted value leaves taskList empty and the
        // status text keeps its layout colour.
        when {
            value == ClockInStatus2.CLOCKIN.toString()
                    || value == ClockInStatus2.BACKTOWORK.toString()
                    || value == ClockInStatus2.IDLE.toString()
                    || value == ClockInStatus2.AVAILABLE.toString()
                    || value == ClockInStatus2.CHECKOUT.toString()
                    || value == ClockInStatus2.RESOLVE.toString() -> {

                // Define all enabled ClockIn lists
                clockInList = ClockInList(getString(R.string.standby_alias), "standby")
                // Inserting at indices 0 to 4 into the empty list works like appending, and these
                // indices set the order the options appear in.
                taskList.add(0, clockInList)
                clockInList = ClockInList(getString(R.string.break_alias), "break")
                taskList.add(1, clockInList)
                clockInList = ClockInList(getString(R.string.prayers_alias), "prayer")
                taskList.add(2, clockInList)
                clockInList = ClockInList(getString(R.string.transfer_parts_alias), "collect-parts")
                taskList.add(3, clockInList)
                clockInList = ClockInList(getString(R.string.clock_out_alias), "clock-out")
                taskList.add(4, clockInList)

                // Colour the current status
                currentStatus.setTextColor(ContextCompat.getColor(this, R.color.severity_3))
            }
            // While en route or with work in progress, only break, prayer and collect-parts are
            // offered; standby and clock-out are not.
            value == ClockInStatus2.ENROUTE.toString() || value == ClockInStatus2.WIP.toString() -> {

                // Define all enabled ClockIn lists
                clockInList = ClockInList(getString(R.string.break_alias), "break")
                taskList.add(0, clockInList)
                clockInList = ClockInList(getString(R.string.prayers_alias), "prayer")
                taskList.add(1, clockInList)
                clockInList = ClockInList(getString(R.string.transfer_parts_alias), "collect-parts")
                taskList.add(2, clockInList)

                // Colour the current status
                currentStatus.setTextColor(ContextCompat.getColor(this, R.color.dark_yellow))
            }

            // On hold offers the same three options as en route, but the status is shown in red.
            value == ClockInStatus2.ONHOLD.toString() -> {

                clockInList = ClockInList(getString(R.string.break_alias), "break")
                taskList.add(0, clockInList)
                clockInList = ClockInList(getString(R.string.prayers_alias), "prayer")
                taskList.add(1, clockInList)
                clockInList = ClockInList(getString(R.string.transfer_parts_alias), "collect-parts")
                taskList.add(2, clockInList)

                currentStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }

            value == ClockInStatus2.CHECKIN.toString() -> {
                clockInList = ClockInList(getString(R.string.break_alias), "break")
                taskList.add(0, clockInList)
                clockInList = ClockInList(getString(R.string.prayers_alias), "prayer")
                taskList.add(1, clockInList)
                clockInList = ClockInList(getString(R.string.transfer_parts_alias), "collect-parts")
                taskList.add(2, clockInList)

                currentStatus.setTextColor(ContextCompat.getColor(this, R.color.severity_2))
            }

            // Standby offers a single Resume item whose key is the previous stored status key; if
            // no previous status was saved, that key is null.
            value == ClockInStatus2.STANDBY.toString() -> {

                // Only allow resuming the previous status
                clockInList = ClockInList(getString(R.string.resume), Application.component?.repository()?.getPrevClockInStatus()?.key)
                taskList.add(0, clockInList)

                // Colour the current status
                currentStatus.setTextColor(ContextCompat.getColor(this, R.color.blue))
            }

            value == ClockInStatus2.PRAYERS.toString() -> {

                // Only allow resuming the previous status
                clockInList = ClockInList(getString(R.string.resume), Application.component?.repository()?.getPrevClockInStatus()?.key)
                taskList.add(0, clockInList)

                // Colour the current status
                currentStatus.setTextColor(ContextCompat.getColor(this, R.color.purple))
            }

            // Breaks and the parts statuses also offer only Resume back to the previous status.
            value == ClockInStatus2.BREAK.toString() || value == ClockInStatus2.COLLECTPARTS.toString() || value == ClockInStatus2.RETURNPARTS.toString() || value == ClockInStatus2.TRANSFERPARTS.toString() -> {
                clockInList = ClockInList(getString(R.string.resume), Application.component?.repository()?.getPrevClockInStatus()?.key)
                taskList.add(0, clockInList)

                currentStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }

            // After clock-out the only option is to clock in again, with the key "clock-in".
            value == ClockInStatus2.CLOCKOUT.toString() -> {
                clockInList = ClockInList(getString(R.string.clock_in_title), "clock-in")
                taskList.add(0, clockInList)

                currentStatus.setTextColor(ContextCompat.getColor(this, R.color.gray))
            }
        }

        // The full list is handed over once, and then the adapter is told to redraw it.
        taskAdapter.setItems(taskList)
        taskAdapter.notifyDataSetChanged()
    }

    /**
     * Returns true when either the GPS or the network provider is on. If isProviderEnabled throws,
     * that provider counts as off. When both are off, it shows a dialog and returns false at once,
     * without waiting for the user to answer.
     */
    fun checkLocationEnable(): Boolean {
        var gps_enabled = false
        var network_enabled = false

        var isLocationServiceEnable = false
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        } catch (ex: Exception) {
        }

        if (!gps_enabled && !network_enabled) {
            AlertDialog.Builder(this)
                    .setMessage("Please turn on GPS to get engineer's current location")
                    .setPositiveButton(R.string.open_gps) { paramDialogInterface, _ ->
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        // Closes the dialog after the system location settings screen has been
                        // launched.
                        paramDialogInterface.cancel()
                    }
                    .setNegativeButton(R.string.cancel, null).create().show()
        } else {
            isLocationServiceEnable = true

        }

        return isLocationServiceEnable
    }

    /**
     * Reads one location from a new GPSTracker and then stops the tracker, so nothing keeps
     * listening after the read. The result can be null.
     */
    override fun getLocationLatLng() : Location? {
        val gpsTracker = GPSTracker(this)
        val location = gpsTracker.location

        gpsTracker.stopUsingGPS()

        return location
    }

    /**
     * "enroute" starts location tracking as a foreground service, and the listed keys stop it. Any
     * other key, such as "clock-in" or "on-hold", leaves the service as it is.
     */
    override fun showSuccessClockIn(status: ClockInList) {
        when (status.key) {
            "enroute" -> {
                val locationIntent = Intent(this, LocationService::class.java)
                locationIntent.action = "ACTION_START_FOREGROUND_SERVICE"
                ContextCompat.startForegroundService(this, locationIntent)
            }

            "check-in", "clock-out", "break", "prayer", "collect-parts", "return-parts" -> {
                val locationIntent = Intent(this, LocationService::class.java)
                locationIntent.action = "ACTION_STOP_FOREGROUND_SERVICE"
                stopService(locationIntent)
            }
        }

        // Remember the status to resume to afterwards
        if (status.key != "break" && status.key != "collect-parts") {
            Application.component?.repository()?.setPrevClockInStatus(Application.component?.repository()?.getClockInStatus()!!)
        } else {
            if (Application.component?.repository()?.getClockInStatus()?.key == "on-hold") {
                Application.component?.repository()?.setPrevClockInStatus(ClockInList(getString(R.string.hold_on_alias), "on-hold"))
            } else if (Application.component?.repository()?.getClockInStatus()?.key == "resolve") {
                Application.component?.repository()?.setPrevClockInStatus(ClockInList(getString(R.string.filter_resolved), "clock-in"))
            } else {
                Application.component?.repository()?.setPrevClockInStatus(Application.component?.repository()?.getClockInStatus()!!)
            }
        }

        // This has to come after the previous status is saved, because that step reads the status
        // this line overwrites.
        Application.component?.repository()?.setClockInStatus(ClockInList(status.value, status.key))

        // Tells EventBus subscribers that profile information changed, then closes the screen.
        EventBus.getDefault().post(ProfileInfoChanged())
        finish()
    }

    /**
     * Nothing reaches the presenter unless a provider is enabled and a fix was read. A null fix
     * and one at exactly 0.0, 0.0 are both treated as invalid and get the same message.
     */
    override fun showUpdateButton(status: ClockInList) {
        if (checkLocationEnable()) {
            val latLng: Location? = getLocationLatLng()
            if (latLng != null) {
                Log.d("locc", "current coordinate: "+latLng.latitude +","+latLng.longitude)
                if (latLng.latitude == 0.0 && latLng.longitude == 0.0) {
                    // Invalid location
                    AlertDialog.Builder(this)
                            .setMessage(R.string.gps_invalid_msg)
                            .setPositiveButton(R.string.ok) { _, _ ->}
                            .create().show()
                }
                else {
                    presenter.clockInStatus(status, latLng)
                }
            }
            else {
                AlertDialog.Builder(this)
                        .setMessage(R.string.gps_invalid_msg)
                        .setPositiveButton(R.string.ok) { _, _ ->}
                        .create().show()
            }
        }
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }

    /**
     * Makes the toolbar up arrow, enabled in onCreate, act like the back button; returning true
     * marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
