package com.zensavia.sds.mvp.serviceOrderDetails

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.ServiceOrdersMoreOptionsDialog
import com.zensavia.sds.dialogs.ServiceOrdersSetEtaDialog
import com.zensavia.sds.dialogs.SetBillingReturnDialog
import com.zensavia.sds.dialogs.SetReturnMilageTollDialog
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm.ServiceOrderOnHoldFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ServiceOrderReassignFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.ServiceOrderResolveFormActivity
import com.zensavia.sds.utils.customCancelButton
import com.zensavia.sds.utils.customFormat
import com.zensavia.sds.utils.customYesButton
import com.zensavia.sds.utils.navigateButton
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import javax.inject.Inject

class ServiceOrderDetailsActivity : BaseActivity(), IServiceOrderDetailsView {

    //presenter
    @Inject lateinit var presenter: IServiceOrderDetailsPresenter

    var serviceOrder: ServiceOrderDetailData? = null
    private var cid:Int?=null
    private var signOffStatus: SignOffStatus? = null

    //lodging fee
    lateinit var lodgingFee: TextView








    // ////////////////////////////////////////////////////////////////////////
    // ////////////////////////////// Dialogs /////////////////////////////////
    // ////////////////////////////////////////////////////////////////////////

    override fun showCheckOutWarningDialog() {
        // The reminder is skipped only when dealerAcknowledge is exactly 1. Null or any other
        // value shows it, and checkout goes ahead only from the yes button.
        if (serviceOrder!!.dealerAcknowledge == null || serviceOrder!!.dealerAcknowledge != 1) {
            val message = getString(R.string.checkout_reminder_msg)
            alert(message = message, title = getString(R.string.title_reminder)) {
                // The lambda reads serviceOrder when clicked, not when shown. A replacement set in
                // between is the one confirmed.
                customYesButton(click = { presenter.onCheckOutWarningConfirmed(serviceOrder!!) })
                customCancelButton(click = { })
            }.show()
        } else {
            presenter.onCheckOutWarningConfirmed(serviceOrder!!)
        }
    }
    override fun showCheckOut2WarningDialog() {
        // Only cid 44 takes the billing-return dialog. A null cid or any other value takes the
        // mileage and toll dialog.
        if ((cid==null || cid!=44)) {
            // Blank or non-numeric text passes a null prefill instead of throwing.
            val milage = milageGo.text.toString().toIntOrNull()
            val fee = feeGo.text.toString().toFloatOrNull()
            // The first two fee arguments go as null on this path. The dialog cannot be dismissed,
            // so it ends only through its own buttons.
            SetReturnMilageTollDialog.show(this, milage, fee) { milageGo, feeGo, milageReturn, feeReturn, lodgingFeeDouble ->
                presenter.onCheckOut2WarningConfirmed(serviceOrder!!, null, null, lodgingFeeDouble, milageGo, feeGo, milageReturn, feeReturn)
            }.setCancelable(false)
        }
        else{
            // Missing fees default to 0f, so the dialog always opens with a number.
            val feeGo = serviceOrder?.transportFee?.toFloat() ?: 0f
            val feeReturn = serviceOrder?.transportFeeReturn?.toFloat()?: 0f
            val lodgingFee = serviceOrder?.lodgingFee?.toFloat() ?: 0f
            SetBillingReturnDialog.show(this, feeGo = feeGo, feeReturn = feeReturn, lodgingFee = lodgingFee){feeGo,feeReturn, lodgingFee ->
                presenter.onCheckOut2WarningConfirmed(serviceOrder!!,feeGo,feeReturn, lodgingFee)
            }
        }
    }
    override fun showEnRouteErrorDialog(errorMsg: String) {
        alert(errorMsg, getString(R.string.title_enroute_error)) {
            okButton { }
        }.show()
    }

    override fun showOtherOptionsDialog() {
        // signOffStatus must be set before this is called, or the !! throws.
        ServiceOrdersMoreOptionsDialog.show(this, state, signOffStatus!!.status) { destination ->
            presenter.clickOnDestination(destination)
        }
    }

    override fun showCheckInWarningDialog() {
        // A null site name is passed to the format string as is.
        val siteName = serviceOrder?.site?.siteName
        val message = getString(R.string.checkin_reminder_msg, siteName)

        alert(message = message, title = getString(R.string.title_reminder)) {
            customYesButton(click = { presenter.onCheckInWarningConfirmed(serviceOrder!!) })
            customCancelButton(click = { })
        }.show()
    }

    override fun showNavigateToSiteDialog() {

        val siteData = serviceOrder!!.site

        val navMsg = getString(R.string.navigate_message, siteData?.siteName)

        alert(message = navMsg, title = getString(R.string.navigate_title)) {
            navigateButton { presenter.onNavigateConfirmed(serviceOrder!!) }
            customCancelButton(click = { })
        }.show()
    }



    // ////////////////////////////////////////////////////////////////////////
    // ///////////////////////////// Activities ///////////////////////////////
    // ////////////////////////////////////////////////////////////////////////

    override fun showResolveByPhoneScreen() {
        ServiceOrderResolveFormActivity.showResolveByPhone(this, serviceOrder!!)
    }


    override fun showResolveByRemoteScreen() {
        ServiceOrderResolveFormActivity.showResolveByRemote(this, serviceOrder!!)
    }

    override fun showHistoryScreen() {
        Toast.makeText(this,"Not Available yet",Toast.LENGTH_SHORT).show()
    }

    override fun showOnHoldScreen() {
        ServiceOrderOnHoldFormActivity.show(context = this, serviceOrder = serviceOrder!!)
    }

    override fun showReassignScreen() {
        ServiceOrderReassignFormActivity.showReassign(context = this, serviceOrder = serviceOrder!!)
    }

    override fun showResolveScreen() {
        ServiceOrderResolveFormActivity.showResolveOnSite(context = this, serviceOrder = serviceOrder!!)
    }



    // ////////////////////////////////////////////////////////////////////////
    // ////////////////////////////// Others //////////////////////////////////
    // ////////////////////////////////////////////////////////////////////////


    override fun showFailedToastMessage(count: Int) {
        val msg = getString(R.string.upload_failed_message)
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    override fun showAcceptModifyEtaDialog() {
        // The three ETA dialogs differ only in the presenter callback. The prefill is null when
        // there is no assignment SLA time.
        ServiceOrdersSetEtaDialog.show(this, serviceOrder!!, serviceOrder?.assignmentSlaTime?.customFormat()) { etaNewDate ->
            presenter.onAcceptEtaModified(serviceOrder!!, etaNewDate)
        }
    }

    override fun showEnrouteModifyEtaDialog() {
        ServiceOrdersSetEtaDialog.show(this, serviceOrder!!, serviceOrder?.assignmentSlaTime?.customFormat()) { etaNewDate ->
            presenter.onEnrouteEtaModified(serviceOrder!!, etaNewDate)
        }
    }

    override fun showResumeModifyEtaDialog() {
        ServiceOrdersSetEtaDialog.show(this, serviceOrder!!, serviceOrder?.assignmentSlaTime?.customFormat()) { etaNewDate ->
            presenter.onResumeEtaModified(serviceOrder!!, etaNewDate)
        }
    }

    override fun callNumber() {
        val dealerContactPhone = serviceOrder?.site?.dealerContactPhone
        // Null or empty becomes "", so the URI is a bare "tel:" rather than "tel:null".
        val phoneNo = if (dealerContactPhone.isNullOrEmpty()) "" else serviceOrder?.site?.dealerContactPhone
        // ACTION_DIAL only opens the dialer with the number filled in, and the user places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNo")
        }
        startActivity(intent)
    }

    override fun setNewServiceOrder(t: ServiceOrderDetailData) {
        Log.d("soso",t.soReplacement.toString())
        // Replaces the order that every dialog and screen below reads. Most of them use !!, so
        // this must run before any of them.
        this.serviceOrder = t
    }



    // ////////////////////////////////////////////////////////////////////////
    // /////////////////////////////// Actions ////////////////////////////////
    // ////////////////////////////////////////////////////////////////////////

    override fun goToLandingPage() {
        // Closes this screen and returns to whatever is below it on the back stack.
        finish()
    }
}
