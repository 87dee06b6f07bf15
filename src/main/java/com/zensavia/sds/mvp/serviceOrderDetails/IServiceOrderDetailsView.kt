/*
 * Callbacks that the presenter uses to drive the details screen. Through them it reads the held
 * order, its id, the device location and whether location is enabled, toggles the background
 * location service and progress, and opens messages, dialogs and form screens. It redraws by
 * calling setNewServiceOrder and then renderServiceOrder. ServiceOrderDetailsActivity implements
 * it.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.CsrResponseData
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.mvp.feClockIn.ClockInList

import java.util.Date

interface IServiceOrderDetailsView : IBaseDataView {

    /**
     * Check-out lock length in milliseconds. The activity adds it to the on-site resolve time and
     * reads it with !!, so it must be set before a resolved order is rendered.
     */
    var timer: Long?

    fun getLocationLatLng(): Location?
    fun getServiceOrderSoIdObject(): Int

    /**
     * Declared nullable, but the activity's override throws instead of returning null.
     */
    fun getServiceOrderObject(): ServiceOrderDetailData?
    fun addShowProgress()
    fun addHideProgress()
    fun goToLandingPage()
    fun showSuccessResolveMsg(so: ServiceOrderDetailData)
    fun showSuccessResolveWOPart(so: ServiceOrderDetailData)
    fun showSuccessResolveByPhone(so: ServiceOrderDetailData)
    fun showSuccessResolveByRemote(so: ServiceOrderDetailData)
    fun showSuccessResumeMsg(so: ServiceOrderDetailData)
    fun showSuccessOnHoldMsg(so: ServiceOrderDetailData)
    fun showSuccessReassignMsg()
    fun showSuccessEscalateToTechnicalSupportMsg()
    fun setAlarmNotification(model: ServiceOrderDetailData, date: Date?)
    fun showSuccessEscalateToServiceDescMsg()
    fun showSuccessFollowUpMsg()
    fun showSuccessAcceptMsg()
    fun showSuccessClockIn(status: ClockInList)
    fun renderServiceOrder()
    fun callNumber()
    fun callNumberReporter()
    fun callNumberMobile()

    /**
     * The activity returns false and shows a location-settings dialog when both the GPS and
     * network providers are off.
     */
    fun checkLocationEnable(): Boolean
    fun offBackgroundLocation()
    fun onBackgroundLocation()

    fun showFailedToastMessage(count: Int)

    /**
     * The activity only stores the status. Its more-options dialog needs it later.
     */
    fun showManualSignBtn(data: SignOffStatus)

    fun showModifyEtaDialog()

    fun showNavigateToSiteDialog()

    fun showAcceptModifyEtaDialog()

    fun showEnrouteModifyEtaDialog()

    fun showResumeModifyEtaDialog()

    fun showRemindDialog()

    fun showOtherOptionsDialog()

    fun showCheckInWarningDialog()

    fun showCheckOutWarningDialog()

    fun showCheckOut2WarningDialog()

    fun showEnRouteErrorDialog(errorMsg: String)

    fun showResolveScreen()
    fun showResolveByPhoneScreen()
    fun showResolveByRemoteScreen()
    fun showOnHoldScreen()
    fun showSignOffScreen()
    fun showReassignScreen()
    fun showFollowupScreen()
    fun showHistoryScreen()
    fun showCSRScreen()
    fun showGpsInvalid()
    fun setNewServiceOrder(t: ServiceOrderDetailData)
    fun showCsrResult(data: CsrResponseData)
}
