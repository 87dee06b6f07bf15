/*
 * Contract that the service order details screen calls for every user action on an order: loading
 * it, fetching sign-off status, moving it through resolve, hold, reassign, follow-up, ETA,
 * check-in and the two check-outs, setting reminders, placing calls and e-mailing a CSR. Each
 * transition takes the order the activity currently holds. Through DataBasePresenter it is bound
 * to an IServiceOrderDetailsView, which the activity attaches and detaches from its lifecycle
 * hooks.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.ReplacePartsInv
import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.mvp.feClockIn.ClockInList
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.DestinationUi

import java.util.Date

interface IServiceOrderDetailsPresenter : DataBasePresenter<IServiceOrderDetailsView> {

    fun getServiceOrderBySoId(serviceOrderSoId: Int)

    fun getSignOffStatus(soId: Int)

    /**
     * The activity calls this when one of the organisation or site inventory flags is 0, and calls
     * onResolveOnSiteInv, which takes inventory parts and go2Fee, when neither is. All other
     * arguments come from the same resolve form, so a parameter added to one of the two usually
     * belongs in both.
     */
    fun onResolveOnSite(serviceOrder: ServiceOrderDetailData, actionTaken: String?, remarks: String?, csr: String?, mileageGo: Int?, goFee: Float?, withParts: Boolean, parts: List<ReplacedPart>, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId: Int?, productTypeId: Int?, productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?, serviceCategory4Id: String?, files: List<UploadedFile>)
    fun onResolveOnSiteInv(serviceOrder: ServiceOrderDetailData, actionTaken: String?, remarks: String?, csr: String?, mileageGo: Int?, go2Fee: Float?, withParts: Boolean, partsInv: List<ReplacePartsInv>, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId: Int?, productTypeId: Int?, productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?, serviceCategory4Id: String?, files: List<UploadedFile>)
    /**
     * Phone and remote resolutions carry only the action taken, the remarks and the form's date
     * string. No parts, fees or categories are sent.
     */
    fun onResolveByPhone(serviceOrder: ServiceOrderDetailData, actionTaken: String?, remarks: String?, date: String?)
    fun onResolveByRemote(serviceOrder: ServiceOrderDetailData, actionTaken: String?, remarks: String?, date: String?)

    /**
     * location defaults to null, and the activity's on-hold result passes null explicitly.
     */
    fun onOnHold(serviceOrder: ServiceOrderDetailData, reason: String, location: Location? = null)

    fun clockInStatus(status: ClockInList, location: Location?)

    fun clickOnPrimaryButton(serviceOrder: ServiceOrderDetailData)

    fun clickOnSecondaryButton(serviceOrder: ServiceOrderDetailData)

    fun onAssignToEngineer(serviceOrder: ServiceOrderDetailData, engineerUserId: Int, reason: String)

    fun onRequestTechnicalSupport(serviceOrder: ServiceOrderDetailData, reason: String)

    fun onAssignToServiceDesc(serviceOrder: ServiceOrderDetailData, reason: String)

    fun onFollowupAssignToEngineer(serviceOrder: ServiceOrderDetailData, engineerId: Int, reason: String)

    fun onFollowupRequestTechnicalSupport(serviceOrder: ServiceOrderDetailData, reason: String)

    fun onFollowupToServiceDesc(serviceOrder: ServiceOrderDetailData, reason: String)

    fun onFollowupToVendor(serviceOrder: ServiceOrderDetailData, vendorValue: String, reason: String)

    fun onSetRemindDate(model: ServiceOrderDetailData, date: Date?)

    fun clickOnModifyEtaButton(serviceOrder: ServiceOrderDetailData)

    fun onEtaModified(serviceOrder: ServiceOrderDetailData, newEta: Date)

    fun onAcceptEtaModified(serviceOrder: ServiceOrderDetailData, etaNewDate: Date)

    fun onEnrouteEtaModified(serviceOrder: ServiceOrderDetailData, etaNewDate: Date)

    fun onResumeEtaModified(serviceOrder: ServiceOrderDetailData, etaNewDate: Date)

    /**
     * Both the activity's check-in dialog and CheckInWarningConfirmedHandler pass a null location.
     */
    fun onCheckInWarningConfirmed(serviceOrder: ServiceOrderDetailData, location: Location?)

    fun onCheckOutWarningConfirmed(serviceOrder: ServiceOrderDetailData)

    /**
     * Every extra value defaults to null. For countryId 44 the activity fills only the transport
     * and lodging fees. For any other country it sends lodging, go and return mileage and fees,
     * and leaves the transport fees null.
     */
    fun onCheckOut2WarningConfirmed(serviceOrder: ServiceOrderDetailData, transportFeeGo: Float? = null, transportFeeReturn: Float? = null, lodgingFee: Float? = null, mileage2Go: Int? = null, go2Fee: Float? = null, mileage2Return: Int? = null, return2Fee: Float? = null)

    fun clickOnCallReporterButton()

    fun clickOnCallBranchOwnerButton()

    fun clickOnCallBranchOwnerButtonMobile()

    fun clickOnServiceOrderReminder(model: ServiceOrderDetailData)

    fun clickOnDestination(destination: DestinationUi)

    /**
     * The activity calls this with the order's organisation id. The check-out lock length it
     * produces ends up in the view's timer.
     */
    fun setCheckoutTimer(orgId: Int)

    /**
     * The activity calls this only after the address passes its e-mail pattern check. soId is the
     * order id converted to text.
     */
    fun sendCsr(soId: String, email: String)
}
