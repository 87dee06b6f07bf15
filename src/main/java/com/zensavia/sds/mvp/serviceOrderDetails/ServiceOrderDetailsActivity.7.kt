package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.ServiceOrdersSetEtaDialog
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SoSite
import com.zensavia.sds.entity.UploadFile
import com.zensavia.sds.mvp.ImageViewer.ImageViewerActivity
import com.zensavia.sds.mvp.serviceOrderDetails.incidentDetail.IncidentDetailActivity
import com.zensavia.sds.mvp.videoViewer.VideoViewerActivity
import com.zensavia.sds.utils.customFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

// Service order details screen: attachment, dialling and navigation click handlers, the time zone
// and SLA colour and remaining-time logic, and the ETA dialog.
class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {

    // region fields
    @Inject
    lateinit var presenter: IServiceOrderDetailsPresenter

    var serviceOrder: ServiceOrderDetailData? = null

    // endregion

    private fun onUploadFileClicked(view: View) {
        // The clicked view's tag must hold an UploadFile, or the cast throws.
        val file = view.tag as UploadFile
        val url = file.uploadLink
        Log.d("koijo", file.uploadLink.toString())
        val image_url = file.smallFileLink
        val thumbnail_url = file.mediumFileLink
        val activity = this
        // Throws when the file has no upload link.
        val uploadLink = file.uploadLink!!
        // Media type is chosen by a substring anywhere in the link, not by its extension. Links
        // with no known image or video text open in an outside app.
        if (!uploadLink.contains("jpg") && !uploadLink.contains("jpeg") &&
                !uploadLink.contains("png") && !uploadLink.contains("gif") &&
                !uploadLink.contains("mp4") && !uploadLink.contains("3gp") &&
                !uploadLink.contains("webm") && !uploadLink.contains("mov") &&
                !uploadLink.contains("avi")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NO_HISTORY keeps the outside viewer off the back stack once the user leaves it.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            startActivity(intent)
            Log.w("pdf","url is "+Uri.parse(url))
        } else if (uploadLink.contains("jpg") || uploadLink.contains("jpeg") ||
                uploadLink.contains("png") || uploadLink.contains("gif")) {
            ImageViewerActivity.show(activity,
                    url.toString(),
                    image_url,
                    thumbnail_url,
                    false)
        } else {
            // Anything matching only a video marker opens in the video viewer.
            VideoViewerActivity.show(
                    activity,
                    uploadLink,
                    byPassVideoDownloadFromExternalUrlMessageDialog = false)
        }
    }

    private fun dialDealerPhone(site: SoSite, view: View) {
        // ACTION_DIAL only pre-fills the dialer, so no call is placed without the user. A null
        // number becomes the text "null".
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + site.dealerContactPhone)
        startActivity(dialIntent)
    }

    private fun dialDealerMobile(site: SoSite, view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + site.dealerContactMobileNo)
        startActivity(dialIntent)
    }

    private fun dialDealerPhoneAgain(site: SoSite, view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + site.dealerContactPhone)
        startActivity(dialIntent)
    }

    private fun dialDealerMobileAgain(site: SoSite, view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + site.dealerContactMobileNo)
        startActivity(dialIntent)
    }

    private fun callReporter(view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data = Uri.parse("tel:" + serviceOrder?.reporterContact)
        startActivity(dialIntent)
    }

    private fun showIncidentDetail(view: View) {
        IncidentDetailActivity.show(this, serviceOrder!!)
    }

    private fun callBranchOwner(view: View) {
        presenter!!.clickOnCallBranchOwnerButton()
    }

    private fun callBranchOwnerMobile(view: View) {
        presenter!!.clickOnCallBranchOwnerButtonMobile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister so the bus holds no reference to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * rawOffset is in milliseconds and ignores daylight saving. Example: an order zone of +8h
     * against a server zone of +5:30 gives 9000000 ms, which is 2.5 hours and is shown as "(+02h
     * 30m)".
     */
    private fun timeDifferent():String{
        var soTimeZoneSecond = TimeZone.getTimeZone(serviceOrder?.timezone).rawOffset
        var serverTimeZoneSecond = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString).rawOffset
        var s1 = soTimeZoneSecond-serverTimeZoneSecond
        var hours : Double  = s1.toDouble()/3600000
        // Fixed locale so the decimal separator is always "."
        val hoursStrTmp =String.format(Locale.US, "%.2f",hours)
        val hoursAry = hoursStrTmp.split(".")
        // Only the magnitude is kept here; the sign is added back from signum below.
        val hours1 = String.format("%02d",Math.abs(hoursAry[0].toInt()))
        // The two decimal digits are a fraction of an hour turned into minutes, so ".50" becomes
        // 30 and ".75" becomes 45.
        val min1 = String.format("%02d",(hoursAry[1].toDouble()/100*60).toInt())
        if(!hours.equals(0)) {
            if (Math.signum(hours) == -1.0) {
                return "(-" + hours1 + "h " + min1 + "m" + ")"
            } else if (Math.signum(hours) == 1.0) {
                return "(+" + hours1 + "h " + min1 + "m" + ")"
            }
        }
        return ""
    }

    private fun severitySlaColor(dateTime: Date) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(Application.component?.repository()?.timezoneString)
        // Milliseconds left until the deadline. This is negative once the deadline has passed.
        val dt_diff = dateTime.time - calendar.time.time
        // This is the percentage of the SLA window still left, truncated by Long division.
        // Example: start 10:00, deadline 20:00, now 19:30 gives 30/600 of the window, which is 5,
        // so the colour is critical. A deadline equal to the start makes the divisor zero, and
        // Long division throws.
        val dt_et_su = (100 * dt_diff) / (dateTime.time - (serviceOrder?.assignmentSlaStartDate?.customFormat()?.time!!))

        if (dt_et_su <= 0) {
            severityTv.setBackgroundResource(R.drawable.sev_bg_fail)
            severityTv.setTextColor(Color.WHITE)
        } else if (dt_et_su <= 10) {
            severityTv.setBackgroundResource(R.drawable.sev_bg_critical)
            severityTv.setTextColor(Color.WHITE)
        } else if (dt_et_su <= 30) {
            severityTv.setBackgroundResource(R.drawable.sev_bg_warning)
            severityTv.setTextColor(Color.WHITE)
        } else if (dt_et_su > 30) {
            severityTv.setBackgroundResource(R.drawable.sev_bg_good)
            severityTv.setTextColor(Color.WHITE)
        } else {
            severityTv.setBackgroundColor(Color.WHITE)
            severityTv.setTextColor(Color.BLACK)
        }
    }

    private fun  resolvedServiceOrderSLA(status: Int){

        // Status 4 or 5 is resolved, 1 to 3 is open, and 100 is suspended. Any other status leaves
        // the views unchanged.
        when(status) {
            //Resolved
            4, 5 ->{
                timeRemainingTv.visibility = View.GONE
                if(serviceOrder?.assignmentSlaTime!=null){
                    if (serviceOrder!!.resolveOnSite != null) {
                        //Predicted/ Actual Time of Resolve
                        val dt_ar = serviceOrder!!.resolveOnSite!!.customFormat()!!.time
                        val dt_et = serviceOrder!!.assignmentSlaTime!!.customFormat()!!.time
                        // Resolving exactly at the SLA time still counts as good.
                        if (dt_ar > dt_et) {
                            severityTv.setBackgroundResource(R.drawable.sev_bg_fail)
                            severityTv.setTextColor(Color.WHITE)
                        } else {
                            severityTv.setBackgroundResource(R.drawable.sev_bg_good)
                            severityTv.setTextColor(Color.WHITE)
                        }
                    }
                }
                else {
                    timeRemainingTv2.visibility = View.VISIBLE
                    timeRemainingTv2.text = "N/A"
                }
            }
            1, 2, 3 ->{
                if(serviceOrder?.assignmentSlaTime!= null){
                    if (serviceOrder?.resolveOnSite!= null) {
                        //Predicted/ Actual Time of Resolve
                        val dt_ar = serviceOrder?.resolveOnSite!!.customFormat()!!.time
                        val dt_et =    serviceOrder?.assignmentSlaTime!!.customFormat()!!.time
                        if (dt_ar > dt_et) {
                            severityTv.setBackgroundResource(R.drawable.sev_bg_fail)
                            severityTv.setTextColor(Color.WHITE)
                        }else{
                            severityTv.setBackgroundResource(R.drawable.sev_bg_good)
                            severityTv.setTextColor(Color.WHITE)
                        }
                    }
                    else{
                        timeRemainingTv2.visibility = View.VISIBLE
                        timeRemainingTv2.text = "N/A"
                        timeRemainingTv.visibility = View.GONE
                        // With no resolve time yet, the colour comes from how much of the SLA
                        // window is left.
                        severitySlaColor(serviceOrder!!.assignmentSlaTime!!.customFormat()!!)
                    }
                }
                else{
                    timeRemainingTv2.visibility = View.VISIBLE
                    timeRemainingTv2.text = "N/A"
                }
            }
            //Suspend
            100 ->{
                timeRemainingTv.visibility = View.GONE
                timeRemainingTv2.text =getString(R.string.suspended)
                severityTv.setBackgroundResource(R.drawable.sev_bg_suspended)
                severityTv.setTextColor(Color.WHITE)
            }
        }
    }

    override fun showModifyEtaDialog() {
        // The dialog opens at the current SLA time, and the chosen date is passed to the presenter
        // with this order.
        ServiceOrdersSetEtaDialog.show(this,
                serviceOrder!!,
                serviceOrder?.assignmentSlaTime?.customFormat(),
                {etaNewDate ->

                    presenter!!.onEtaModified(serviceOrder!!, etaNewDate)
                })
    }
}
