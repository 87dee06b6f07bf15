package com.zensavia.sds.mvp.serviceOrderDetails

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.common.GPSTracker
import com.zensavia.sds.common.backgroundLocation.LocationService
import com.zensavia.sds.dialogs.ServiceOrdersSetReminderDialog
import com.zensavia.sds.entity.CsrResponseData
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SoIncident
import com.zensavia.sds.mvp.manualSignOff.ManualSignOffActivity
import com.zensavia.sds.mvp.soAddAttachment.SOAddAttachmentActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity
import com.zensavia.sds.mvp.timelinechat.ProgressDialog
import com.zensavia.sds.utils.setAlarmNotificationForSo
import java.util.Date
import javax.inject.Inject

class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {

    @Inject
    lateinit var presenter: IServiceOrderDetailsPresenter

    var serviceOrder: ServiceOrderDetailData? = null

    lateinit var soNo: TextView

    private var dialog: Dialog? = null

    /**
     * Needs serviceOrder to be loaded. The chosen date is passed to the presenter together with
     * that same order.
     */
    override fun showRemindDialog() {
        ServiceOrdersSetReminderDialog.show(this, serviceOrder!!) { date ->
            presenter.onSetRemindDate(serviceOrder!!, date)
        }
    }

    override fun setAlarmNotification(model: ServiceOrderDetailData, date: Date?) {
        setAlarmNotificationForSo(this, model, date)
    }

    override fun showSuccessOnHoldMsg(so: ServiceOrderDetailData) {
        Toast.makeText(this, R.string.success_on_hold_msg, Toast.LENGTH_SHORT).show()
    }

    override fun showFollowupScreen() {
        ServiceOrderReassignFormActivity.showFollowUp(this, serviceOrder!!)
    }

    override fun showSuccessResolveMsg(so: ServiceOrderDetailData) {
        Log.d("mimi","invpart")
    }

    override fun showSuccessResolveWOPart(so: ServiceOrderDetailData) {
        Log.d("mimi","wopart")
    }

    /**
     * Stops any running instance first, then starts it again, so the service always restarts with
     * the start action. The same intent object is reused with only its action changed.
     */
    override fun onBackgroundLocation() {
        val intent = Intent(this, LocationService::class.java).apply {
            action = "ACTION_STOP_FOREGROUND_SERVICE"
        }
        stopService(intent)

        intent.apply {
            action = "ACTION_START_FOREGROUND_SERVICE"
        }
        // ContextCompat picks startForegroundService on API 26+ and plain startService below it.
        ContextCompat.startForegroundService(this, intent)


    }

    override fun offBackgroundLocation() {
        val intent = Intent(this, LocationService::class.java).apply {
            action = "ACTION_STOP_FOREGROUND_SERVICE"
        }
        stopService(intent)
    }

    override fun showSignOffScreen() {
        ManualSignOffActivity.show(this, serviceOrder!!)
    }

    override fun showCSRScreen() {
        sendCSR()
    }

    /**
     * Returns false only when both GPS and network providers are off, and shows a prompt that
     * links to location settings. It returns right away and does not wait for the user's choice. A
     * provider that throws when queried counts as disabled.
     */
    override fun checkLocationEnable(): Boolean {
        val manager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false
        var enable = true

        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }

        if (!gps_enabled && !network_enabled) {
            val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.gps_message)
                .setPositiveButton(R.string.open_gps) { paramDialogInterface, paramInt ->
                    this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    paramDialogInterface.cancel()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()

            dialog.show()
            enable = false
        }

        return enable
    }

    /**
     * Reads one location and stops the tracker at once, so no updates keep running. Callers must
     * handle a null result.
     */
    override fun getLocationLatLng(): Location? {
        val gps = GPSTracker(this)
        val location = gps.location
        gps.stopUsingGPS()
        return location
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.so_details_menu, menu)

        // The timeline action is made visible only for orders that have an incident.
        if (serviceOrder != null && serviceOrder!!.incident != null && menu != null) {
            val itemTimeline = menu.findItem(R.id.action_timeline)
            itemTimeline?.let {
                itemTimeline.isVisible = true
            }
        }
        return true
    }

    /**
     * Without a loaded order nothing is handled. Without an incident only the more-options item
     * works. Every path still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (serviceOrder == null)
            return super.onOptionsItemSelected(item)

        val incident: SoIncident? = serviceOrder?.incident

        if (incident == null) {
            if (item.itemId == R.id.action_more) {
                showMoreOptions()
            }
            return super.onOptionsItemSelected(item)
        }

        when (item.itemId) {
            R.id.action_timeline -> {
                IncidentChatActivity.showIncidentChat(this,
                    incident.incidentNo,
                    "" + incident.incidentId, serviceOrder!!.soNo, serviceOrder!!.id)
            }
            R.id.action_more -> {
                showMoreOptions()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    private fun showAlertManualSignOff() {
        val builder = AlertDialog.Builder(this).apply {
            setMessage(R.string.request_signoff)
            setPositiveButton(getString(R.string.yes)) { _, _ ->
                showSignOffScreen()
            }
            setNegativeButton(getString(R.string.cancel), null)
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * A null or empty dealer number still opens the dialer, just with no number filled in.
     */
    override fun callNumberMobile() {
        val phoneNumber: String? =
            if (serviceOrder?.site?.dealerContactMobileNo.isNullOrEmpty()) "" else serviceOrder?.site?.dealerContactMobileNo
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    override fun callNumberReporter() {
        val phoneNumber: String? = serviceOrder!!.reporterContact
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    /**
     * Each call replaces the stored dialog, so hide only dismisses the most recent one.
     */
    override fun addShowProgress() {
        dialog = ProgressDialog.progressDialog(this)
        dialog!!.show()
    }

    /**
     * Must follow addShowProgress, because the dialog stays null until then.
     */
    override fun addHideProgress() {
        dialog!!.dismiss()
    }

    private fun addAttachment() {
        SOAddAttachmentActivity.show(this, serviceOrder!!)
    }




    private fun sendCSR() {
        val alertDialog = AlertDialog.Builder(this)
        val inputTxt = EditText(this)
        inputTxt.setSingleLine()
        // The EditText sits inside a FrameLayout so the side margins in its layout params take
        // effect within the dialog.
        val container = FrameLayout(this)
        val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin =
                resources.getDimensionPixelSize(R.dimen.dialog_margin)
        params.rightMargin =
                resources.getDimensionPixelSize(R.dimen.dialog_margin)
        inputTxt.layoutParams = params
        container.addView(inputTxt)
        alertDialog.setTitle(getString(R.string.digital_csr_title))
        alertDialog.setMessage(
                getString(R.string.csr_email_text)
        )
        alertDialog.setView(container)
        // An invalid address shows a toast and opens a new dialog. The prompt repeats until a
        // valid address is sent or the user cancels.
        alertDialog.setPositiveButton(getString(R.string.send)) { _, _ ->
            val email = inputTxt.text.toString()
            if (isValidEmail(email)) {
                presenter.sendCsr(serviceOrder!!.id.toString(), inputTxt.text.toString())
            } else {
                Toast.makeText(
                        this, getString(R.string.email_format_error), Toast.LENGTH_SHORT)
                        .show()
                sendCSR()
            }
        }
        alertDialog.setNegativeButton(
                getString(R.string.cancel)
        ) { _, _ -> }
        // Back and outside taps are ignored, so only the buttons close the dialog.
        alertDialog.show().setCancelable(false)
    }

    private fun isValidEmail(email: String): Boolean {
        // Empty input is rejected before the pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun showCsrResult(data: CsrResponseData) {
        Toast.makeText(
                this, getString(R.string.csr_email_success), Toast.LENGTH_SHORT)
                .show()
    }

    private fun showMoreOptions() {
        val optionsMenuFull = arrayOf(
                getString(R.string.add_attachments_txt),
                getString(R.string.share_csr),
                getString(R.string.so_related_title),
                getString(R.string.past_so_title)
        )

        val optionsMenuAtt = arrayOf(
                getString(R.string.share_csr),
                getString(R.string.so_related_title),
                getString(R.string.past_so_title)
        )

        val optionsMenuCSR = arrayOf(
                getString(R.string.add_attachments_txt),
                getString(R.string.so_related_title),
                getString(R.string.past_so_title)
        )

        val optionsMenuBlank = arrayOf(
                getString(R.string.so_related_title),
                getString(R.string.past_so_title)
        )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.options_pop_title))
        // A missing status counts as already checked out (4)
        val incidentStatus: Int = serviceOrder?.incident?.status ?: 4
        val storeMonitoringStatus: Int = serviceOrder?.soServiceRequest?.status ?: 4
        val helpDeskStatus: Int = serviceOrder?.soProblemTicket?.status ?: 4
        val sapOrderStatus: Int = serviceOrder?.soReleaseTicket?.status ?: 4

        // A linked record with status below 4 is still open, and only then is "add attachments"
        // offered. The CSR entry depends only on the order's state, so the two checks give four
        // menus.
        if(incidentStatus < 4
            || storeMonitoringStatus < 4
            || helpDeskStatus < 4
            || sapOrderStatus < 4
        ) {
            if (serviceOrder!!.state == States.RESOLVE_WITH_PARTS.toString() ||
                serviceOrder!!.state == States.RESOLVE_WITHOUT_PARTS.toString() ||
                serviceOrder!!.state == States.CHECK_OUT.toString() ||
                serviceOrder!!.state == States.CHECK_OUT_2.toString()
            ) {
                // `which` is the position in the array passed here, so each when branch must
                // follow its own array's order. Adding, removing or reordering an entry shifts the
                // indices.
                builder.setItems(optionsMenuFull) { dialog, which ->
                    when (which) {
                        0 -> addAttachment()
                        1 -> sendCSR()
                        2 -> {
                            soNo.performClick()
                        }
                        3 -> {
                            serviceRefNo.performClick()
                        }
                    }
                }
                builder.create().show()
            } else {
                builder.setItems(optionsMenuCSR) { dialog, which ->
                    when (which) {
                        0 -> addAttachment()
                        1 -> {
                            soNo.performClick()
                        }
                        2 -> {
                            serviceRefNo.performClick()
                        }
                    }
                }
                builder.create().show()
            }
        }else
            if (serviceOrder!!.state == States.RESOLVE_WITH_PARTS.toString() ||
                serviceOrder!!.state == States.RESOLVE_WITHOUT_PARTS.toString() ||
                serviceOrder!!.state == States.CHECK_OUT.toString() ||
                serviceOrder!!.state == States.CHECK_OUT_2.toString()
            ) {

                builder.setItems(optionsMenuAtt) { dialog, which ->
                when (which) {
                    0 -> sendCSR()
                    1 -> {
                        soNo.performClick()
                    }
                    2 -> {
                        serviceRefNo.performClick()
                    }
                }
            }
            builder.create().show()
        } else {
            builder.setItems(optionsMenuBlank) { dialog, which ->
                when (which) {
                    0 -> {
                        soNo.performClick()
                    }
                    1 -> {
                        serviceRefNo.performClick()
                    }
                }
            }
            builder.create().show()
        }
    }




    companion object
}
