/*
 * Adapts the service-order screen's model interface onto IRepository: each method forwards its
 * arguments to one repository call and returns that call's Observable unchanged, with no mapping,
 * caching or thread choice. The class holds no state beyond the injected repository, so calls may
 * come in any order, and subscribing, scheduling and error handling fall to whoever consumes the
 * streams. Most calls yield ServiceOrderDetailData, so a caller can redraw the order after any
 * status change.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.CheckoutTimer
import com.zensavia.sds.entity.CsrResponse
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile

import io.reactivex.Observable

import javax.inject.Inject

class ServiceOrderDetailsModel @Inject constructor(private val repository: IRepository) : IServiceOrderDetailsModel {

    override fun getSo(serviceOrderSoId: Int): Observable<ServiceOrderDetailData> {
        return repository.apiGetSo(serviceOrderSoId)
    }

    override fun changeToAssign(soId: Int, engineerUserId: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToAssign(soId, engineerUserId)
    }

    /**
     * Reassign differs from assign only by the reason string, which passes through unchecked, so
     * an empty reason reaches the repository as is.
     */
    override fun changeToReassign(soId: Int, engineerUserId: String, reason: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToReAssign(soId, engineerUserId, reason)
    }

    /**
     * Argument order is swapped on the way through: callers give latitude, longitude, then eta,
     * but the repository receives eta first, then latitude and longitude. All three may be null
     * and are forwarded as null.
     */
    override fun changeToResume(soId: Int, userCurrentLat: String?, userCurrentLng: String?, eta: String?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToResume(soId, eta, userCurrentLat, userCurrentLng)
    }

    /**
     * Same reordering as changeToResume: eta moves from last to second position when passed to the
     * repository.
     */
    override fun changeToEnRoute(soId: Int, userCurrentLat: String?, userCurrentLng: String?, eta: String?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToEnRoute(soId, eta, userCurrentLat, userCurrentLng)
    }

    /**
     * Here eta is non-null, unlike resume and en route, where it is optional.
     */
    override fun changeToAccept(soId: Int, eta: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToAccept(soId, eta)
    }

    override fun changeToCheckIn(soId: Int): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToCheckIn(soId)
    }

    override fun changeToCheckOut(soId: Int): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToCheckOut(soId)
    }

    /**
     * Phone and remote resolution share one signature; actionTaken, remarks and date are all
     * nullable and forwarded without defaults.
     */
    override fun changeToResolveByPhone(soId: Int, actionTaken: String?, remarks: String?, date: String?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToResolveByPhone(soId, actionTaken, remarks, date)
    }

    override fun changeToResolveByRemote(soId: Int, actionTaken: String?, remarks: String?, date: String?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToResolveByRemote(soId, actionTaken, remarks, date)
    }

    /**
     * Among the detail fields only parts is non-nullable; fees and category ids may be null and
     * are passed in the order received. Category ids 1 and 2 are Int while 3 and 4 are String, so
     * callers must supply them in those types.
     */
    override fun changeToResolveWithPart(soId: Int, actionTaken: String?, remarks: String?, csr: String?,
                                         mileageGo: Int?, goFee: Float?, parts: String, productDetails: String?,
                                         transportFee: Float?, lodgingFee: Float?, productId: Int?,
                                         productTypeId: Int?, productCategoryId: Int?,
                                         productBreakdownId: Int?, serviceCategory1Id: Int?,
                                         serviceCategory2Id: Int?, serviceCategory3Id: String?,
                                         serviceCategory4Id: String?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToResolveWithParts(soId, actionTaken, remarks, csr, mileageGo, goFee, parts,
                productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId,
                productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id,
                serviceCategory4Id)
    }

    /**
     * Mirrors changeToResolveWithPart minus the parts string; its travel fee is named go2Fee but
     * sits in the sixth repository slot, where goFee goes in the with-parts call.
     */
    override fun changeToResolveWithoutPart(soId: Int, actionTaken: String?, remarks: String?, csr: String?,
                                            mileageGo: Int?, go2Fee: Float?, productDetails: String?,
                                            transportFee: Float?, lodgingFee: Float?, productId: Int?,
                                            productTypeId: Int?, productCategoryId: Int?,
                                            productBreakdownId: Int?, serviceCategory1Id: Int?,
                                            serviceCategory2Id: Int?, serviceCategory3Id: String?,
                                            serviceCategory4Id: String?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToResolveWithoutParts(soId, actionTaken, remarks, csr, mileageGo, go2Fee,
                productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId,
                productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id,
                serviceCategory4Id)
    }

    /**
     * Two checkout-fee variants exist: this one takes separate go and return transport fees plus
     * lodging, while changeToCheckOut2sg takes a mileage and toll figure for each leg.
     */
    override fun changeToCheckOut2(soId: Int, transportFeeGo: Float?, transportFeeReturn: Float?, lodgingFee: Float?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToCheckOut2(soId, transportFeeGo, transportFeeReturn, lodgingFee)
    }

    override fun changeToCheckOut2sg(soId: Int, mileageGo: Int?, toll2Go: Float?, mileage2Return: Int?, toll2Return: Float?, lodgingFee: Float?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToCheckOut2sg(soId, mileageGo, toll2Go, mileage2Return, toll2Return, lodgingFee)
    }

    /**
     * Same layout as changeToResolveWithoutPart plus the required partsInv string, inserted after
     * go2Fee just as parts is in changeToResolveWithPart.
     */
    override fun changeToResolveWithPartInv(soId: Int, actionTaken: String?, remarks: String?, csr: String?,
                                            mileageGo: Int?, go2Fee: Float?, partsInv: String, productDetails: String?,
                                            transportFee: Float?, lodgingFee: Float?, productId: Int?,
                                            productTypeId: Int?, productCategoryId: Int?,
                                            productBreakdownId: Int?, serviceCategory1Id: Int?,
                                            serviceCategory2Id: Int?, serviceCategory3Id: String?,
                                            serviceCategory4Id: String?): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToResolveWithPartsInv(soId, actionTaken, remarks, csr, mileageGo, go2Fee, partsInv,
                productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId,
                productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id)
    }

    /**
     * Follow-up targets differ in identifier: an Int engineer id here, a String vendor value next,
     * and none for service desk or technical support.
     */
    override fun changeToFollowUpToEngineer(soId: Int, engineerId: Int, reason: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToFollowUpToEngineer(soId, engineerId, reason)
    }

    override fun changeToFollowUpToVendor(soId: Int, vendorValue: String, reason: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToFollowUpToVendor(soId, vendorValue, reason)
    }

    override fun changeToFollowUpToServiceDesc(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToFollowUpToServiceDesc(soId, reason)
    }

    override fun changeToFollowUpToTechnicalSupport(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToFollowUpToTechnicalSupport(soId, reason)
    }

    /**
     * On hold and both escalations take only the order id and a non-null reason.
     */
    override fun changeToOnHold(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToOnHold(soId, reason)
    }

    override fun changeToEscalateToServiceDesc(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToEscalateToServiceDesc(soId, reason)
    }

    override fun changeToEscalateToTechnicalSupport(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
        return repository.apiChangeSoToEscalateToTechnicalSupport(soId, reason)
    }

    /**
     * soId becomes its decimal string here, so 42 is sent as "42", since this repository call
     * takes a String id.
     */
    override fun modifyEta(soId: Int, eta: String): Observable<ServiceOrderDetailData> {
        return repository.apiModifyEta(soId.toString(), eta)
    }

    /**
     * Keyed by organisation id rather than order id, and it returns CheckoutTimer, not order data.
     */
    override fun getCheckoutTime(orgId: Int): Observable<CheckoutTimer> {
        return repository.apiGetCheckoutTimer(orgId)
    }

    /**
     * Unlike most calls, this takes the order id as a String, so the caller converts it
     * beforehand.
     */
    override fun uploadFile(soId: String, file: UploadedFile): Observable<UploadFileRes> {
        return repository.apiUploadFile(soId, file)
    }

    override fun loadSignOffStatus(soId: Int): Observable<SignOffStatus> {
        return repository.apiGetSignOffStatus(soId)
    }

    /**
     * The order id is again a String, and the email address is forwarded without any check here.
     */
    override fun sendCsrEmail(soId: String, email: String): Observable<CsrResponse> {
        return repository.apiSendCSR(soId,email)
    }

    /**
     * Not tied to a service order: sends a clock-in value with an optional Location, and a null
     * location is forwarded as null.
     */
    override fun setClockInStatus(value: String, location: Location?): Observable<BasicResponse> {
        return repository.apiSetClockInStatus(value, location)
    }
}
