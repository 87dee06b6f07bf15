/*
 * Declares the data operations behind the service-order details screen: fetching an order, moving
 * it through status changes, clock-in, file upload, CSR email, the checkout timer and sign-off
 * status. Every method returns an RxJava Observable, so callers pick schedulers, subscribe and
 * keep the disposable. Most status changes differ only in the extra fields they carry, such as
 * ETA, reason, location, fees, parts and product or service category ids. Default parameter values
 * are declared here; under Kotlin's rules, overriding implementations inherit these defaults and
 * cannot declare their own.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.CheckoutTimer
import com.zensavia.sds.entity.CsrResponse
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile
import io.reactivex.Observable

/**
 * Each status change takes the service order id and emits the updated detail data.
 */
interface IServiceOrderDetailsModel {
    /**
     * Reads the current detail data for one order without changing its status.
     */
    fun getSo(serviceOrderSoId: Int): Observable<ServiceOrderDetailData>
    fun changeToCheckIn(soId: Int): Observable<ServiceOrderDetailData>
    fun changeToCheckOut(soId: Int): Observable<ServiceOrderDetailData>
    /**
     * Checkout that also carries transport fees for each leg and a lodging fee; each fee is
     * nullable, so a caller can leave any of them unset.
     */
    fun changeToCheckOut2(soId: Int,
                          transportFeeGo: Float?,
                          transportFeeReturn: Float?,
                          lodgingFee: Float?): Observable<ServiceOrderDetailData>
    /**
     * Checkout variant that carries a mileage and a toll for each leg instead of transport fees,
     * plus the lodging fee.
     */
    fun changeToCheckOut2sg(soId: Int,
                            mileageGo: Int?,
                            toll2Go: Float?,
                            mileage2Return: Int?,
                            toll2Return: Float?,
                            lodgingFee: Float?): Observable<ServiceOrderDetailData>

    /**
     * The ETA is a plain String; this interface fixes no format for it.
     */
    fun changeToAccept(soId: Int, eta: String): Observable<ServiceOrderDetailData>
    fun modifyEta(soId: Int, eta: String): Observable<ServiceOrderDetailData>
    fun changeToOnHold(soId: Int, reason: String): Observable<ServiceOrderDetailData>
    /**
     * Location arrives as nullable latitude and longitude strings, and the ETA may be null as
     * well.
     */
    fun changeToResume(soId: Int,
                       userCurrentLat: String?,
                       userCurrentLng: String?,
                       eta: String?): Observable<ServiceOrderDetailData>

    /**
     * The engineer is named by a String user id here and in changeToReassign, but by an Int id in
     * changeToFollowUpToEngineer.
     */
    fun changeToAssign(soId: Int, engineerUserId: String): Observable<ServiceOrderDetailData>
    fun changeToEnRoute(soId: Int,
                        userCurrentLat: String?,
                        userCurrentLng: String?,
                        eta: String?): Observable<ServiceOrderDetailData>

    /**
     * Escalation and follow-up calls each carry a free-text reason alongside the order id.
     */
    fun changeToEscalateToServiceDesc(soId: Int,
                                      reason: String): Observable<ServiceOrderDetailData>

    fun changeToEscalateToTechnicalSupport(soId: Int,
                                           reason: String): Observable<ServiceOrderDetailData>


    fun changeToFollowUpToEngineer(soId: Int,
                                   engineerId: Int,
                                   reason: String): Observable<ServiceOrderDetailData>

    fun changeToFollowUpToServiceDesc(soId: Int,
                                      reason: String): Observable<ServiceOrderDetailData>

    fun changeToFollowUpToTechnicalSupport(soId: Int,
                                           reason: String): Observable<ServiceOrderDetailData>

    /**
     * The vendor is passed as a String value next to the reason.
     */
    fun changeToFollowUpToVendor(soId: Int,
                                 vendorValue: String,
                                 reason: String): Observable<ServiceOrderDetailData>

    fun changeToReassign(soId: Int,
                         engineerUserId: String,
                         reason: String): Observable<ServiceOrderDetailData>

    /**
     * actionTaken and remarks have defaults but come before date, which has none; to use those
     * defaults a caller must pass date by name, e.g. changeToResolveByPhone(5, date = d).
     */
    fun changeToResolveByPhone(soId: Int,
                               actionTaken: String? = null,
                               remarks: String? = null,
                               date: String?): Observable<ServiceOrderDetailData>


    /**
     * Same shape as the phone resolution, so the same named-argument rule applies to date.
     */
    fun changeToResolveByRemote(soId: Int,
                                actionTaken: String? = null,
                                remarks: String? = null,
                                date: String?): Observable<ServiceOrderDetailData>

    /**
     * parts is the only non-null argument after soId; serviceCategory1Id and serviceCategory2Id
     * are Ints while serviceCategory3Id and serviceCategory4Id are Strings.
     */
    fun changeToResolveWithPart(soId: Int,
                                actionTaken: String? = null,
                                remarks: String? = null,
                                csr: String?,
                                mileageGo: Int? = null,
                                go2Fee: Float? = null,
                                parts: String,
                                productDetails: String?,
                                transportFee: Float?,
                                lodgingFee: Float?,
                                productId: Int?,
                                productTypeId: Int?,
                                productCategoryId: Int?,
                                productBreakdownId: Int?,
                                serviceCategory1Id: Int?,
                                serviceCategory2Id: Int?,
                                serviceCategory3Id: String?,
                                serviceCategory4Id: String?
    ): Observable<ServiceOrderDetailData>

    /**
     * Same argument list as changeToResolveWithPart, with partInv in place of parts.
     */
    fun changeToResolveWithPartInv(soId: Int,
                                   actionTaken: String? = null,
                                   remarks: String? = null,
                                   csr: String?,
                                   mileageGo: Int? = null,
                                   go2Fee: Float? = null,
                                   partInv: String,
                                   productDetails: String?,
                                   transportFee: Float?,
                                   lodgingFee: Float?,
                                   productId: Int?,
                                   productTypeId: Int?,
                                   productCategoryId: Int?,
                                   productBreakdownId: Int?,
                                   serviceCategory1Id: Int?,
                                   serviceCategory2Id: Int?,
                                   serviceCategory3Id: String?,
                                   serviceCategory4Id: String?
    ): Observable<ServiceOrderDetailData>

    /**
     * Same argument list as changeToResolveWithPart but with no parts argument at all.
     */
    fun changeToResolveWithoutPart(soId: Int,
                                   actionTaken: String? = null,
                                   remarks: String? = null,
                                   csr: String?,
                                   mileageGo: Int? = null,
                                   go2Fee: Float? = null,
                                   productDetails: String?,
                                   transportFee: Float?,
                                   lodgingFee: Float?,
                                   productId: Int?,
                                   productTypeId: Int?,
                                   productCategoryId: Int?,
                                   productBreakdownId: Int?,
                                   serviceCategory1Id: Int?,
                                   serviceCategory2Id: Int?,
                                   serviceCategory3Id: String?,
                                   serviceCategory4Id: String?
    ): Observable<ServiceOrderDetailData>

    /**
     * Not tied to an order: it takes a status value and an optional location and returns a
     * BasicResponse instead of order data.
     */
    fun setClockInStatus(value: String, location: Location?): Observable<BasicResponse>
    /**
     * Unlike the status changes, this and sendCsrEmail take the order id as a String.
     */
    fun uploadFile(soId: String, file: UploadedFile): Observable<UploadFileRes>
    fun sendCsrEmail(soId: String, email: String): Observable<CsrResponse>
    /**
     * Keyed by organisation id rather than by order id.
     */
    fun getCheckoutTime(orgId: Int): Observable<CheckoutTimer>
    /**
     * Returns sign-off status for the order rather than its detail data.
     */
    fun loadSignOffStatus(soId: Int): Observable<SignOffStatus>
}
