/*
 * Drives a service order's detail screen by turning button presses and dialog results into
 * status-change requests on the model and routing their results back to the view. Almost every
 * request follows the same shape: call a model method, do the work on the io scheduler, deliver
 * results on the ui scheduler, show loading when subscribing, and hand the result to a callback
 * object that also holds a retry object built from the same arguments. The on... and clickOn...
 * overrides are thin entry points that pick one of the set... methods or a view dialog based on
 * the order's parsed state. Resolving on site with attachments first uploads every file, then
 * sends the resolve request.
 */
package com.zensavia.sds.mvp.serviceOrderDetails

import android.location.Location
import android.util.Log

import com.google.gson.Gson
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.CheckoutTimer
import com.zensavia.sds.entity.CsrResponse
import com.zensavia.sds.entity.ReplacePartsInv
import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.mvp.feClockIn.ClockInList
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.DestinationUi
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.utils.SchedulerProvider
import com.zensavia.sds.utils.format

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.toObservable

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The view is nullable and can be swapped by attachView. Methods that pass view!! to their
 * callback need a view attached at call time, or the call throws; the ones that pass view as is
 * accept a null view.
 */
class ServiceOrderDetailsPresenter @Inject constructor(
        override var view: IServiceOrderDetailsView?,
        private val model: IServiceOrderDetailsModel,
        override var scheduler: SchedulerProvider?
) : IServiceOrderDetailsPresenter {

    /**
     * Disposable container required by the presenter interface; one instance is created per
     * presenter.
     */
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Runs the interface's attach logic first, then loads the order only on the first creation, so
     * a re-attach with created false does not refetch.
     */
    override fun attachView(view: IServiceOrderDetailsView, created: Boolean) {
        super.attachView(view, created)
        if (created) {
            // The order id comes from the view, so the view passed in must already be able to
            // supply it.
            getServiceOrderBySoId(view.getServiceOrderSoIdObject())
        }
    }

    /**
     * Fetches checkout timing for an organisation. The action object keeps orgId so the same
     * request can be rebuilt on retry.
     */
    override fun setCheckoutTimer(orgId: Int) {
        // Because doOnSubscribe comes after subscribeOn, showLoading runs on the thread that calls
        // this method, before the io work starts. The same holds for every request chain in this
        // class.
        addDisposable(
                model.getCheckoutTime(orgId)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ServiceOrderDetailsPresenterSetCheckoutTimerCallback(this, view!!, ServiceOrderDetailsPresenterSetCheckoutTimerAction(this, orgId))))
    }

    /**
     * Loads the full order by its id. attachView calls it on creation, and the retry object keeps
     * the id for a repeat request.
     */
    override fun getServiceOrderBySoId(serviceOrderSoId: Int) {
        addDisposable(
                model.getSo(serviceOrderSoId)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(GetServiceOrderBySoIdSubscription(this, view!!, GetServiceOrderBySoIdRetry(this, serviceOrderSoId)))
        )
    }

    /**
     * Marks the order accepted with the ETA the user picked. onAcceptEtaModified reaches this
     * after the accept ETA dialog.
     */
    fun setAccept(serviceOrder: ServiceOrderDetailData, date: Date) {
        Log.w("rdate", "accepted " + date.format())
        // The date is sent as the string form of date.format(), and the same Date is kept in the
        // retry object.
        addDisposable(
                model.changeToAccept(serviceOrder.id, date.format().toString())
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetAcceptSubscription(this, view!!, SetAcceptRetry(this, serviceOrder, date)))
        )
    }

    /**
     * Reassigns the order to another engineer. The engineer id arrives as text because
     * onAssignToEngineer converts its Int with toString.
     */
    fun setReassign(serviceOrder: ServiceOrderDetailData, engineerUserId: String, reason: String) {
        addDisposable(
                model.changeToReassign(serviceOrder.id, engineerUserId, reason)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetReassignCallback(this, view, SetReassignRetry(this, serviceOrder, engineerUserId, reason)))
        )
    }

    /**
     * Escalates the order to the service desk with a free-text reason.
     */
    fun setEscalateToServiceDesc(serviceOrder: ServiceOrderDetailData, reason: String) {
        addDisposable(
                model.changeToEscalateToServiceDesc(serviceOrder.id, reason)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ServiceOrderDetailsPresenterEscalateToServiceDescCallback(this, view!!, ServiceOrderDetailsPresenterEscalateToServiceDescAction(this, serviceOrder, reason)))
        )
    }

    /**
     * Escalates the order to technical support with a free-text reason. It has the same shape as
     * the service desk escalation but a different model call and callback.
     */
    fun setEscalateToTechnicalSupport(serviceOrder: ServiceOrderDetailData, reason: String) {
        addDisposable(
                model.changeToEscalateToTechnicalSupport(serviceOrder.id, reason)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ServiceOrderDetailsPresenterEscalateToTechnicalSupportCallback(this, view!!, ServiceOrderDetailsPresenterEscalateToTechnicalSupportAction(this, serviceOrder, reason)))
        )
    }

    /**
     * Picks one of three outcomes. With a location, it sends coordinates and no ETA. With no
     * location but a date, it sends only the formatted ETA. With neither, it sends nothing and
     * asks the view for an ETA. For example, clickOnPrimaryButton in ACCEPT state passes null,
     * null and so only opens the ETA dialog, and onEnrouteEtaModified then calls back in with a
     * date and takes the second branch.
     */
    fun setEnRoute(serviceOrder: ServiceOrderDetailData, location: Location?, date: Date? = null) {
        // Both coordinates are null when location is null; they are only sent on the branch that
        // checked location.
        val lat = location?.latitude
        val long = location?.longitude
        if (location != null) {
            //had location
            Log.w("enroute got location", "location lat is" + lat)
            // The fourth argument, the ETA, is null here: coordinates and ETA are never sent
            // together. The retry keeps the Location, not the derived strings.
            addDisposable(model.changeToEnRoute(serviceOrder.id, lat?.toString(), long?.toString(), null)
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .doOnSubscribe { view?.showLoading() }
                    .subscribeWith(ServiceOrderDetailsPresenterSetEnRouteIncidentCallback(this, view!!, ServiceOrderDetailsPresenterSetEnRouteAction(this, serviceOrder, location)))
            )
        } else {
            //no location
            Log.w("enroute location", "no latlong")
            // The ETA branch uses a different callback and action class from the location branch,
            // so changes to on-success handling must be made in both.
            if (date != null) {
                Log.w("enroute location", "no latlong change to enroute")
                //with ETA
                addDisposable(model.changeToEnRoute(serviceOrder.id, null, null, date.format())
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ServiceOrderDetailsPresenterSetEnRouteCallback(this, view!!, ServiceOrderDetailsPresenterSetEnRouteDateAction(this, serviceOrder, date)))
                )
            } else {
                //no ETA
                Log.w("enroute location", "no latlong so have to modifyETA")
                // This is a dead end until the dialog's result re-enters through
                // onEnrouteEtaModified.
                view?.showEnrouteModifyEtaDialog()
            }
        }
    }

    /**
     * Resumes an on-hold order using the same three-way choice as setEnRoute: location first, then
     * ETA date, otherwise ask the view for an ETA. clickOnPrimaryButton in HOLD_ON state passes no
     * location and no date, so it always opens the resume ETA dialog, and onResumeEtaModified
     * comes back with a date.
     */
    fun setResume(serviceOrder: ServiceOrderDetailData, location: Location? = null, date: Date? = null) {
        val lat = location?.latitude
        val long = location?.longitude
        // A location wins even if a date was also passed, because the date is only checked in the
        // else branch.
        if (location != null) {
            //has location
            addDisposable(model.changeToResume(serviceOrder.id, lat?.toString(), long?.toString(), null)
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .doOnSubscribe { view?.showLoading() }
                    .subscribeWith(ResumeCallback(this, view!!, ResumeAction(this, serviceOrder, location)))
            )
        } else if (date != null) {
            //no location but has date
            addDisposable(model.changeToResume(serviceOrder.id, null, null, date.format())
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .doOnSubscribe { view?.showLoading() }
                    .subscribeWith(ResumeDateCallback(this, view!!, ResumeDateAction(this, serviceOrder, date)))
            )
        } else {
            //no date , no loc
            view?.showResumeModifyEtaDialog()
        }
    }

    /**
     * Puts the order on hold with a reason. The model call takes only the id and reason; location
     * is kept solely in the retry object.
     */
    fun setOnHold(serviceOrder: ServiceOrderDetailData, reason: String, location: Location? = null) {
        addDisposable(
                model.changeToOnHold(serviceOrder.id, reason)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetOnHoldCallback(this, view, SetOnHoldRetry(this, serviceOrder, reason, location)))
        )
    }

    /**
     * Checks the engineer in on site. As in setOnHold, location is not sent to the model and only
     * travels with the retry object.
     */
    fun setCheckIn(serviceOrder: ServiceOrderDetailData, location: Location? = null) {
        addDisposable(
                model.changeToCheckIn(serviceOrder.id)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetCheckInSubscription(this, view!!, SetCheckInRetry(this, serviceOrder, location)))
        )
    }

    /**
     * First checkout step, sending only the order id; fees and mileage go in the second step.
     */
    fun setCheckOut(serviceOrder: ServiceOrderDetailData) {
        addDisposable(
                model.changeToCheckOut(serviceOrder.id)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetCheckOutSubscription(this, view!!, SetCheckOutRetry(this, serviceOrder)))
        )
    }

    /**
     * Second checkout step with transport and lodging fees. onCheckOut2WarningConfirmed uses it
     * only when the site's countryId equals 44. Defaults are 0f, but callers may still pass null
     * explicitly.
     */
    fun setCheckOutTwo(
            serviceOrder: ServiceOrderDetailData,
            transportFeeGo: Float? = 0f, transportFeeReturn: Float? = 0f, lodgingFee: Float? = 0f) {
        addDisposable(model.changeToCheckOut2(serviceOrder.id, transportFeeGo, transportFeeReturn, lodgingFee)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(SetCheckOutTwoSubscription(this, view!!, SetCheckOutTwoRetry(this, serviceOrder, transportFeeGo, transportFeeReturn, lodgingFee)))
        )
    }

    /**
     * Second checkout step with mileage and tolls, used for every site whose countryId is not 44,
     * including a null site. lodgingFee comes first here but last in the model call, so keep the
     * order straight when changing either signature.
     */
    fun setCheckOutTwo2(
            serviceOrder: ServiceOrderDetailData,
            lodgingFee: Float?,
            milage2Go: Int? = 0, toll2Go: Float? = 0f,
            milage2Return: Int? = 0, toll2Return: Float? = null) {
        // Argument order sent is id, go mileage, go toll, return mileage, return toll, then
        // lodging.
        addDisposable(model.changeToCheckOut2sg(serviceOrder.id, milage2Go, toll2Go, milage2Return, toll2Return, lodgingFee)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(SetCheckOutTwo2Subscription(this, view!!, SetCheckOutTwo2Retry(this, serviceOrder, lodgingFee, milage2Go, toll2Go, milage2Return, toll2Return)))
        )
    }

    /**
     * Records a phone resolution. date is already a string here, so no formatting happens, unlike
     * setAccept and modifyEta.
     */
    fun setResolveByPhone(serviceOrder: ServiceOrderDetailData, actionTaken: String? = null, remarks: String? = null, date: String?) {
        addDisposable(
                model.changeToResolveByPhone(serviceOrder.id, actionTaken, remarks, date)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetResolveByPhoneCallback(this, view, SetResolveByPhoneRetry(this, serviceOrder, actionTaken, remarks, date)))
        )
    }

    /**
     * Uploads every attachment, then sends the resolve request once all uploads have succeeded.
     * onResolveOnSite only calls it with a non-empty files list. parts is carried through
     * unchanged for setResolveWithParts; every argument after withParts is passed on as is.
     */
    fun setUploadFiles(
            withParts: Boolean,
            serviceOrder: ServiceOrderDetailData,
            actionTaken: String? = null,
            remarks: String? = null,
            csr: String? = null,
            mileageGo: Int? = null,
            goFee: Float? = null,
            parts: List<ReplacedPart>,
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
            serviceCategory4Id: String?,
            files: List<UploadedFile>
    ) {
        // Copies the files into a new list; the count and the upload stream both use this copy.
        val list = ArrayList<UploadedFile>()
        for (file in files) {
            list.add(file)
        }
        // Target count: the resolve request fires when currentCount reaches this. For three files,
        // the counter goes 1, 2, 3 and only the third upload triggers the resolve.
        var itemCount = list.size
        // Captured and changed by the lambdas below; it is only changed on the ui scheduler, after
        // each upload returns.
        var currentCount = 0
        // Progress stays shown until the last upload finishes or the first error arrives.
        this.view?.addShowProgress()
        var observable: Observable<UploadedFile> = list.toObservable()
        // observeOn makes the map below run on the uploading scheduler one item at a time, so the
        // files upload one after another in list order.
        observable.observeOn(scheduler?.uploading())
                .map {
                    Log.d("testooo12345", "im here 1")
                    // blockingFirst holds the uploading thread until this file's upload emits. An
                    // upload error, or an upload stream that completes without emitting, makes it
                    // throw, which ends the whole chain in the error handler below and skips the
                    // remaining files.
                    model.uploadFile(serviceOrder.id.toString(), it)
                            .subscribeOn(scheduler?.io())
                            .blockingFirst()
                }.observeOn(scheduler?.ui())
                .map {
                    // Runs on the ui scheduler once per successful upload, counting completions.
                    currentCount = currentCount.plus(1)
                    Log.d("testooo12345",
                            "im here 2")
                    // resolve only once every file has been uploaded
                    if (itemCount == currentCount) {
                        // Progress is hidden before the resolve request starts its own loading
                        // display.
                        Log.d("testooo12345", "completed total : " + itemCount + " , current : " + currentCount)
                        this.view?.addHideProgress()
                        // withParts picks the request with a parts list; the else branch drops
                        // parts entirely.
                        if (withParts) {
                            setResolveWithParts(serviceOrder, actionTaken, remarks, csr, mileageGo, goFee, parts, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
                        } else {
                            setResolveWithoutParts(serviceOrder, actionTaken, remarks, csr, mileageGo, goFee, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
                        }
                    } else {
                        // Not all uploads are done yet, so this only logs the totals and waits for
                        // the next upload.
                        Log.d(
                                "testooo12345", "incomplete total : "
                                + itemCount + " , current : " + currentCount)
                    }
                }.subscribe({

                }, {
                    // Any failure stops further uploads, and the resolve request is never sent.
                    it.printStackTrace()
                    this.view?.addHideProgress()
                    // currentCount is the number of files that uploaded before the failure. For
                    // example, if the second of three fails, the view receives 1.
                    this.view?.showFailedToastMessage(currentCount)
                })

    }

    /**
     * Same upload-then-resolve flow as setUploadFiles, but it carries the inventory parts list and
     * resolves through setResolveWithPartsInv when withParts is set.
     */
    fun setUploadFilesInv(
            withParts: Boolean,
            serviceOrder: ServiceOrderDetailData,
            actionTaken: String? = null,
            remarks: String? = null,
            csr: String? = null,
            mileageGo: Int? = null,
            goFee: Float? = null,
            partsInv: List<ReplacePartsInv>,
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
            serviceCategory4Id: String?,
            files: List<UploadedFile>
    ) {
        // The local copy fixes the expected count at the start of the upload, as in
        // setUploadFiles.
        val list = ArrayList<UploadedFile>()
        for (file in files) {
            list.add(file)
        }
        var itemCount = list.size
        var currentCount = 0
        this.view?.addShowProgress()
        var observable: Observable<UploadedFile> = list.toObservable()
        // Uploads run one at a time on the uploading scheduler and are counted on the ui
        // scheduler. A single failure stops the chain and reports how many files finished.
        observable.observeOn(scheduler?.uploading())
                .map {
                    Log.d("testooo12345", "im here 1")
                    model.uploadFile(serviceOrder.id.toString(), it)
                            .subscribeOn(scheduler?.io())
                            .blockingFirst()
                }.observeOn(scheduler?.ui())
                .map {
                    currentCount = currentCount.plus(1)
                    Log.d("testooo12345",
                            "im here 2")
                    // resolve only once every file has been uploaded
                    if (itemCount == currentCount) {
                        Log.d("testooo12345", "completed total : " + itemCount + " , current : " + currentCount)
                        this.view?.addHideProgress()
                        if (withParts) {
                            // Reached only when the count equals the number of files, so the
                            // resolve request is sent at most once per call.
                            setResolveWithPartsInv(serviceOrder, actionTaken, remarks, csr, mileageGo, goFee, partsInv, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
                        } else {
                            setResolveWithoutParts(serviceOrder, actionTaken, remarks, csr, mileageGo, goFee, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
                        }
                    } else {
                        Log.d(
                                "testooo12345", "incomplete total : "
                                + itemCount + " , current : " + currentCount)
                    }
                }.subscribe({

                }, {
                    // As in setUploadFiles, progress is hidden and the count of completed uploads
                    // goes to the view; no resolve request is sent.
                    it.printStackTrace()
                    this.view?.addHideProgress()
                    this.view?.showFailedToastMessage(currentCount)
                })

    }

    /**
     * Sends an on-site resolution that includes replaced parts. go2Fee is forwarded in the model's
     * mileage-fee position.
     */
    fun setResolveWithParts(
            serviceOrder: ServiceOrderDetailData,
            actionTaken: String? = null,
            remarks: String? = null,
            csr: String? = null,
            mileageGo: Int? = null,
            go2Fee: Float? = null,
            parts: List<ReplacedPart>,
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
            serviceCategory4Id: String?,
            files: List<UploadedFile>
    ) {
        // The parts list is sent as one JSON string built by Gson; an empty list becomes "[]".
        val partList = Gson().toJson(parts)
        // files is not part of the request; it only goes into the retry object along with the
        // original, unserialised parts list.
        addDisposable(
                model.changeToResolveWithPart(serviceOrder.id, actionTaken, remarks, csr, mileageGo, go2Fee, partList, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetResolveWithPartsCallback(this, view, SetResolveWithPartsRetry(this, serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, parts, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)))
        )
    }

    /**
     * Inventory variant of setResolveWithParts. It serialises ReplacePartsInv items and calls the
     * model's inventory resolve method, and the retry keeps the original list.
     */
    fun setResolveWithPartsInv(
            serviceOrder: ServiceOrderDetailData,
            actionTaken: String? = null,
            remarks: String? = null,
            csr: String? = null,
            mileageGo: Int? = null,
            go2Fee: Float? = null,
            partsInv: List<ReplacePartsInv>,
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
            serviceCategory4Id: String?,
            files: List<UploadedFile>
    ) {
        // Gson turns the inventory parts into a JSON array string, using the same approach as the
        // non-inventory path.
        val partList = Gson().toJson(partsInv)
        addDisposable(
                model.changeToResolveWithPartInv(serviceOrder.id, actionTaken, remarks, csr, mileageGo, go2Fee, partList, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ResolveWithPartsInvCallback(this, view!!, ResolveWithPartsInvAction(this, serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, partsInv, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)))
        )
    }

    /**
     * Sends an on-site resolution with no parts. Both the plain and the inventory flows end here
     * when withParts is false.
     */
    fun setResolveWithoutParts(
            serviceOrder: ServiceOrderDetailData,
            actionTaken: String? = null,
            remarks: String? = null,
            csr: String? = null,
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
            serviceCategory4Id: String?,
            files: List<UploadedFile>
    ) {
        // The model call has no parts argument; files again goes only to the retry object.
        addDisposable(
                model.changeToResolveWithoutPart(serviceOrder.id, actionTaken, remarks, csr, mileageGo, go2Fee, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ResolveWithoutPartsCallback(this, view!!, ResolveWithoutPartsAction(this, serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)))
        )
    }

    /**
     * Records a remote resolution. It has the same shape as setResolveByPhone but uses a different
     * model call and callback.
     */
    fun setResolveByRemote(serviceOrder: ServiceOrderDetailData, actionTaken: String? = null, remarks: String? = null, date: String?) {
        addDisposable(
                model.changeToResolveByRemote(serviceOrder.id, actionTaken, remarks, date)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetResolveByRemoteCallback(this, view, SetResolveByRemoteRetry(this, serviceOrder, actionTaken, remarks, date)))
        )
    }

    /**
     * Follow-up variant of the service desk escalation, using a separate model call.
     */
    fun setFollowUpToServiceDesc(serviceOrder: ServiceOrderDetailData, reason: String) {
        addDisposable(
                model.changeToFollowUpToServiceDesc(serviceOrder.id, reason)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ServiceOrderDetailsPresenterFollowUpToServiceDescCallback(this, view!!, ServiceOrderDetailsPresenterFollowUpToServiceDescAction(this, serviceOrder, reason)))
        )
    }

    /**
     * Follow-up to technical support. It passes view without !!, so a missing view does not throw
     * here.
     */
    fun setFollowUpToTechnicalSupport(serviceOrder: ServiceOrderDetailData, reason: String) {
        addDisposable(
                model.changeToFollowUpToTechnicalSupport(serviceOrder.id, reason)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetFollowUpToTechnicalSupportCallback(this, view, SetFollowUpToTechnicalSupportRetry(this, serviceOrder, reason)))
        )
    }

    /**
     * Follow-up to a vendor chosen by vendorValue, with a reason.
     */
    fun setFollowUpToVendor(serviceOrder: ServiceOrderDetailData, vendorValue: String, reason: String) {
        addDisposable(
                model.changeToFollowUpToVendor(serviceOrder.id, vendorValue, reason)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(SetFollowUpToVendorCallback(this, view, SetFollowUpToVendorRetry(this, serviceOrder, vendorValue, reason)))
        )
    }

    /**
     * Follow-up to a specific engineer. Unlike setReassign, the engineer id is sent as an Int.
     */
    fun setFollowUpToEngineer(serviceOrder: ServiceOrderDetailData, engineerId: Int, reason: String) {
        addDisposable(
                model.changeToFollowUpToEngineer(serviceOrder.id, engineerId, reason)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ServiceOrderDetailsPresenterFollowUpToEngineerCallback(this, view!!, ServiceOrderDetailsPresenterFollowUpToEngineerAction(this, serviceOrder, engineerId, reason)))
        )
    }

    /**
     * Sends a new ETA for the order. The request carries the string form of newETA.format(), and
     * the retry keeps the Date.
     */
    fun modifyEta(serviceOrder: ServiceOrderDetailData, newETA: Date) {
        Log.d("rdate", "newEta modified" + newETA.format())
        addDisposable(
                model.modifyEta(serviceOrder.id, newETA.format().toString())
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(ModifyEtaSubscription(this, view!!, ModifyEtaRetry(this, serviceOrder, newETA)))
        )
    }

    /**
     * Result of the general ETA dialog opened by clickOnModifyEtaButton or the SET_ETA_DIALOG
     * destination.
     */
    override fun onEtaModified(serviceOrder: ServiceOrderDetailData, newEta: Date) {
        modifyEta(serviceOrder, newEta)
    }

    /** Press Status Button Override */

    override fun onAcceptEtaModified(serviceOrder: ServiceOrderDetailData, etaNewDate: Date) {
        // Accepting needs an ETA, so the accept flow starts from the ETA dialog opened by
        // clickOnPrimaryButton and finishes here.
        setAccept(serviceOrder, etaNewDate)
    }

    override fun onAssignToEngineer(serviceOrder: ServiceOrderDetailData, engineerUserId: Int, reason: String) {
        // The Int engineer id becomes a String because setReassign and the model take text for
        // reassignment.
        setReassign(serviceOrder, engineerUserId.toString(), reason)
    }

    override fun onRequestTechnicalSupport(serviceOrder: ServiceOrderDetailData, reason: String) {
        // Dialog callbacks map one-to-one onto the set... methods; the naming differs between the
        // two sides, such as technical support versus escalate.
        setEscalateToTechnicalSupport(serviceOrder, reason)
    }

    override fun onAssignToServiceDesc(serviceOrder: ServiceOrderDetailData, reason: String) {
        setEscalateToServiceDesc(serviceOrder, reason)
    }

    override fun onEnrouteEtaModified(serviceOrder: ServiceOrderDetailData, etaNewDate: Date) {
        // Passing a null location forces setEnRoute into its ETA branch.
        setEnRoute(serviceOrder, null, etaNewDate)
    }

    override fun onResumeEtaModified(serviceOrder: ServiceOrderDetailData, etaNewDate: Date) {
        // Passing a null location forces setResume into its ETA branch.
        setResume(serviceOrder, null, etaNewDate)
    }

    override fun onOnHold(serviceOrder: ServiceOrderDetailData, reason: String, location: Location?) {
        // location is passed along but only reaches the retry object in setOnHold.
        setOnHold(serviceOrder, reason, location)
    }

    override fun onCheckInWarningConfirmed(serviceOrder: ServiceOrderDetailData, location: Location?) {
        // Called after the user confirms the check-in warning dialog.
        setCheckIn(serviceOrder, location)
    }

    override fun onCheckOutWarningConfirmed(serviceOrder: ServiceOrderDetailData) {
        // Called after the user confirms the first checkout warning.
        setCheckOut(serviceOrder)
    }

    /**
     * Receives the union of both second-checkout forms and forwards only the fields that the
     * chosen form uses.
     */
    override fun onCheckOut2WarningConfirmed(
            serviceOrder: ServiceOrderDetailData,
            transportFeeGo: Float?, transportFeeReturn: Float?, lodgingFee: Float?,
            mileage2Go: Int?, go2Fee: Float?,
            mileage2Return: Int?, return2Fee: Float?) {
        // The safe call yields null for a missing site, which never equals 44, so the order goes
        // to setCheckOutTwo2. Only countryId 44 uses the transport-fee form; the mileage values
        // are then ignored.
        if (serviceOrder.site?.countryId == 44) {
            setCheckOutTwo(serviceOrder, transportFeeGo, transportFeeReturn, lodgingFee)
        } else {
            // go2Fee and return2Fee become the go and return tolls; the transport fees are ignored
            // on this path.
            setCheckOutTwo2(serviceOrder, lodgingFee, mileage2Go, go2Fee, mileage2Return, return2Fee)
        }
    }

    /**
     * Entry point for resolving on site with plain replaced parts. Attachments decide whether an
     * upload step comes first.
     */
    override fun onResolveOnSite(
            serviceOrder: ServiceOrderDetailData,
            actionTaken: String?,
            remarks: String?,
            csr: String?,
            mileageGo: Int?,
            goFee: Float?,
            withParts: Boolean,
            parts: List<ReplacedPart>,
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
            serviceCategory4Id: String?,
            files: List<UploadedFile>
    ) {
        // With no attachments, the resolve request goes out at once; otherwise setUploadFiles
        // sends it after the last upload.
        if (files.isEmpty()) {
            if (withParts) {
                setResolveWithParts(serviceOrder, actionTaken, remarks, csr, mileageGo, goFee, parts, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
            } else {
                setResolveWithoutParts(serviceOrder, actionTaken, remarks, csr, mileageGo, goFee, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
            }
        } else {
            // withParts is passed along so the upload flow can pick the resolve request once all
            // files are in.
            setUploadFiles(withParts, serviceOrder, actionTaken, remarks, csr, mileageGo, goFee, parts, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
        }
    }

    /**
     * Inventory counterpart of onResolveOnSite, with the same empty-files shortcut and
     * upload-first path.
     */
    override fun onResolveOnSiteInv(
            serviceOrder: ServiceOrderDetailData,
            actionTaken: String?,
            remarks: String?,
            csr: String?,
            mileageGo: Int?,
            go2Fee: Float?,
            withParts: Boolean,
            partsInv: List<ReplacePartsInv>,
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
            serviceCategory4Id: String?,
            files: List<UploadedFile>
    ) {
        // An empty files list skips uploading altogether and resolves immediately.
        if (files.isEmpty()) {
            if (withParts) {
                setResolveWithPartsInv(serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, partsInv, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
            } else {
                setResolveWithoutParts(serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
            }
        } else {
            // Uploads each file, then resolves with the inventory parts or without parts.
            setUploadFilesInv(withParts, serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, partsInv, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files)
        }
    }

    override fun onResolveByPhone(
            serviceOrder: ServiceOrderDetailData,
            actionTaken: String?,
            remarks: String?,
            date: String?
    ) {
        // Straight pass-through; the date string is forwarded unchanged.
        setResolveByPhone(serviceOrder, actionTaken, remarks, date)
    }

    override fun onResolveByRemote(serviceOrder: ServiceOrderDetailData, actionTaken: String?, remarks: String?, date: String?) {
        // Straight pass-through to the remote resolution request.
        setResolveByRemote(serviceOrder, actionTaken, remarks, date)
    }

    override fun onFollowupToServiceDesc(serviceOrder: ServiceOrderDetailData, reason: String) {
        // The four follow-up callbacks below each forward to their matching set... method without
        // changing any arguments.
        setFollowUpToServiceDesc(serviceOrder, reason)
    }

    override fun onFollowupRequestTechnicalSupport(serviceOrder: ServiceOrderDetailData, reason: String) {
        setFollowUpToTechnicalSupport(serviceOrder, reason)
    }

    override fun onFollowupToVendor(serviceOrder: ServiceOrderDetailData, vendorValue: String, reason: String) {
        setFollowUpToVendor(serviceOrder, vendorValue, reason)
    }

    override fun onFollowupAssignToEngineer(serviceOrder: ServiceOrderDetailData, engineerId: Int, reason: String) {
        setFollowUpToEngineer(serviceOrder, engineerId, reason)
    }

    /**
     * No network call; the reminder is scheduled by the view. The parameter named model shadows
     * the model field in this method.
     */
    override fun onSetRemindDate(model: ServiceOrderDetailData, date: Date?) {
        view?.setAlarmNotification(model, date)
    }

    /**
     * Chooses the next step from the order's parsed state. Most states only open a dialog or
     * screen; the confirmed choice returns through the on... callbacks.
     */
    override fun clickOnPrimaryButton(serviceOrder: ServiceOrderDetailData) {
        when (serviceOrder.parsedState) {
            // An assigned or reassigned order must be accepted with an ETA first.
            States.ASSIGN, States.REASSIGN -> {
                view?.showAcceptModifyEtaDialog()
            }
            States.ACCEPT -> {
                // Both null, so setEnRoute only opens the en-route ETA dialog and sends no request
                // yet.
                setEnRoute(serviceOrder, null, null)
            }
            States.EN_ROUTE -> {
                view?.showCheckInWarningDialog()
            }
            States.CHECK_IN -> {
                view?.showResolveScreen()
            }
            States.RESOLVE_WITHOUT_PARTS, States.RESOLVE_WITH_PARTS -> {
                view?.showCheckOutWarningDialog()
            }
            States.HOLD_ON -> {
                // Both null, so setResume only opens the resume ETA dialog.
                setResume(serviceOrder, null, null)
            }
            States.CHECK_OUT -> {
                // After the first checkout, the primary button leads to the second checkout
                // dialog, which returns through onCheckOut2WarningConfirmed.
                view?.showCheckOut2WarningDialog()
            }
            else -> {
            }
        }
    }

    /**
     * The secondary button ignores the order and always opens the options dialog, whose choices
     * return through clickOnDestination.
     */
    override fun clickOnSecondaryButton(serviceOrder: ServiceOrderDetailData) {
        view?.showOtherOptionsDialog()
    }

    /**
     * The view shows the ETA dialog; its result returns through onEtaModified.
     */
    override fun clickOnModifyEtaButton(serviceOrder: ServiceOrderDetailData) {
        view?.showModifyEtaDialog()
    }

    /**
     * Only opens the reminder dialog; the chosen date returns through onSetRemindDate. The
     * parameter named model shadows the model field here as well.
     */
    override fun clickOnServiceOrderReminder(model: ServiceOrderDetailData) {
        view?.showRemindDialog()
    }

    /**
     * The three call buttons are passed straight to the view, which chooses the number.
     */
    override fun clickOnCallBranchOwnerButton() {
        view?.callNumber()
    }

    override fun clickOnCallBranchOwnerButtonMobile() {
        view?.callNumberMobile()
    }

    override fun clickOnCallReporterButton() {
        view?.callNumberReporter()
    }

    /**
     * Maps each destination chosen in the options dialog to a view call. Any value not listed
     * falls into the empty else branch and does nothing.
     */
    override fun clickOnDestination(destination: DestinationUi) {
        when (destination) {
            DestinationUi.CHECK_IN_WARNING_DIALOG -> {
                view?.showCheckInWarningDialog()
            }
            DestinationUi.CHECK_OUT_WARNING_DIALOG -> {
                view?.showCheckOutWarningDialog()
            }
            DestinationUi.SET_ETA_DIALOG -> {
                view?.showModifyEtaDialog()
            }
            DestinationUi.NAVIGATE_TO_SITE_ACTION -> {
                view?.showNavigateToSiteDialog()
            }
            DestinationUi.RESOLVE_BY_PHONE_SCREEN -> {
                view?.showResolveByPhoneScreen()
            }
            DestinationUi.RESOLVE_BY_REMOTE_SCREEN -> {
                view?.showResolveByRemoteScreen()
            }
            DestinationUi.ON_HOLD_SCREEN -> {
                view?.showOnHoldScreen()
            }
            DestinationUi.REASSIGN_SCREEN -> {
                view?.showReassignScreen()
            }
            DestinationUi.RESOLVE_SCREEN -> {
                view?.showResolveScreen()
            }
            DestinationUi.FOLLOWUP_SCREEN -> {
                view?.showFollowupScreen()
            }
            DestinationUi.REMINDER_DIALOG -> {
                view?.showRemindDialog()
            }
            DestinationUi.SIGNOFF_SCREEN -> {
                view?.showSignOffScreen()
            }
            DestinationUi.CSR_SCREEN -> {
                view?.showCSRScreen()
            }
            else -> {
            }
        }
    }

    /** Override End */

    override fun getSignOffStatus(soId: Int) {
        // With no view attached, nothing is requested and nothing is shown.
        if (view == null) return
        // When offline, the view gets a lambda that repeats this same call, and no request is made
        // now.
        if (view?.isOnline() == false) {
            view?.showOffline { getSignOffStatus(soId) }
            return
        }

        // Here CallbackWrapper receives a lambda that re-runs this request instead of a separate
        // retry class.
        val subscription = model.loadSignOffStatus(soId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<SignOffStatus>(view!!, { getSignOffStatus(soId) }) {
                    // Content is shown before the sign button so that the button appears on the
                    // loaded screen.
                    override fun onSuccess(t: SignOffStatus) {
                        view?.showContent()
                        view?.showManualSignBtn(t)

                    }
                })
        // The subscription is registered only after subscribeWith has started the request.
        addDisposable(subscription)
    }

    /**
     * Emails the service report for an order, with the same view and offline guards as
     * getSignOffStatus.
     */
    override fun sendCsr(soId: String, email: String) {
        if (view == null) return
        if (view?.isOnline() == false) {
            view?.showOffline { sendCsr(soId, email) }
            return
        }
        // On success, the view receives only the data field of the response.
        val subscription = model.sendCsrEmail(soId, email)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<CsrResponse>(view!!, { sendCsr(soId, email) }) {
                    override fun onSuccess(t: CsrResponse) {
                        view?.showContent()
                        view?.showCsrResult(t.data)
                    }
                })
        addDisposable(subscription)
    }

    /**
     * Sends a clock-in status with the current position. The view and online checks come first;
     * the location must be non-null by the time the request is built.
     */
    override fun clockInStatus(status: ClockInList, location: Location?) {
        if (view == null) return
        if (view?.isOnline() == false) {
            view?.showOffline { clockInStatus(status, location) }
            return
        }

        // This log tolerates a null location through safe calls; the request line below does not.
        Log.d("locc", "lat: ${location?.latitude} long: ${location?.longitude} ${status.key}")
        // location!! throws when no position was passed. The status key is sent as text.
        val subscription = model.setClockInStatus(status.key.toString(), location!!)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(ClockInStatusSubscription(this, status, view!!, ClockInStatusRetry(this, status, location)))
        // The callback receives the ClockInStatus value as well as the retry, so it can tell which
        // status was set.
        addDisposable(subscription)
    }

    /**
     * Helpers that run the counting step of an upload flow, with the counters held in shared
     * Ref.IntRef holders rather than captured local variables.
     */
    companion object {
        /**
         * Counts the upload t in completedUploads and, once that count reaches expectedUploads,
         * sends the resolve request: with the inventory parts when withInventoryParts is set, else
         * without parts. partsInv and files must not be null by then.
         */
        fun uploadFilesLambdaA(expectedUploads: Ref.IntRef, completedUploads: Ref.IntRef, presenter: ServiceOrderDetailsPresenter, withInventoryParts: Boolean,
                serviceOrder: ServiceOrderDetailData, actionTaken: String?, remarks: String?, csr: String?, mileageGo: Int?, go2Fee: Float?,
                partsInv: List<ReplacePartsInv>?, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId: Int?, productTypeId: Int?,
                productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?,
                serviceCategory4Id: String?, files: List<UploadedFile>?, t: UploadFileRes): Any {
            // Each call counts one finished upload in the shared holder. If expectedUploads is 2,
            // the first call brings the count to 1 and does nothing more; the second brings it to
            // 2 and sends the resolve request.
            completedUploads.element = completedUploads.element + 1
            // resolve only once every file has been uploaded
            if (expectedUploads.element == completedUploads.element) {
                // Progress is hidden only once the last upload has finished.
                presenter.view?.addHideProgress()
                // withInventoryParts picks the inventory request; the non-null assertions on
                // partsInv and files throw if either is null at that point.
                if (withInventoryParts) {
                    presenter.setResolveWithPartsInv(serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, partsInv!!, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files!!)
                } else {
                    presenter.setResolveWithoutParts(serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, productDetails, transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id, serviceCategory3Id, serviceCategory4Id, files!!)
                }
            }
            // The upload result t is not read; the function returns Unit so it can serve as a
            // mapping result.
            return Unit
        }

        /** The same as uploadFilesLambdaA, for UploadFilesMapperB. */
        fun uploadFilesLambdaB(expectedUploads: Ref.IntRef, completedUploads: Ref.IntRef, presenter: ServiceOrderDetailsPresenter, withInventoryParts: Boolean,
                serviceOrder: ServiceOrderDetailData, actionTaken: String?, remarks: String?, csr: String?, mileageGo: Int?, go2Fee: Float?,
                partsInv: List<ReplacePartsInv>?, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId: Int?, productTypeId: Int?,
                productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?,
                serviceCategory4Id: String?, files: List<UploadedFile>?, t: UploadFileRes): Any =
            uploadFilesLambdaA(expectedUploads, completedUploads, presenter, withInventoryParts, serviceOrder, actionTaken, remarks, csr, mileageGo, go2Fee, partsInv, productDetails,
                    transportFee, lodgingFee, productId, productTypeId, productCategoryId, productBreakdownId, serviceCategory1Id, serviceCategory2Id,
                    serviceCategory3Id, serviceCategory4Id, files, t)
    }
}
