/*
 * Drives the requisition screen: it passes clicks and refreshes to the view and runs the list
 * fetch and the cancel request through the model. Both network calls check connectivity first,
 * offering a retry that re-enters the same method. They then run on the io scheduler, deliver on
 * ui, and are tracked via addDisposable; results reach the view only while view is non-null.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import android.util.Log

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.entity.RequisitionDataParent
import com.zensavia.sds.entity.RequisitionParent
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RequisitionPresenter @Inject constructor(override var view: IRequisitionView?,
                                               private val model: IRequisitionModel,
                                               override var scheduler: SchedulerProvider?) : IRequisitionPresenter {
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()


    override fun onClickRequest() {
        view?.showRequestForm()
    }

    override fun refreshRV() {
        view?.showRV()
    }

    /**
     * silent only suppresses the loading indicator; the offline retry and the CallbackWrapper
     * retry both reload with silent set to false.
     */
    override fun loadAllRequisitionItem(silent: Boolean, page: Int) {
        val currentView = view ?: return

        if (!currentView.isOnline()) {
            currentView.showOffline {
                loadAllRequisitionItem(false, page)
            }
            return
        }

        addDisposable(model.getAllRequisitionItem(page)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe{
                    if(!silent)
                        view?.showLoading()
                }
            .subscribeWith(object : CallbackWrapper<RequisitionParent>(currentView, { loadAllRequisitionItem(false, page) }) {
                // The empty holder depends on this page's list alone, so an empty page 2 also
                // shows it even when earlier pages had items.
                override fun onSuccess(t: RequisitionParent) {
                    view?.showRequisitionParent(t.requisitionParent, page, t.totalCi)

                    if(t.requisitionParent.isEmpty())
                        view?.showEmptyHolder()
                    else
                        view?.hideEmptyHolder()

                }
            }))

    }

    override fun cancelRequest(operation: String, items: RequisitionDataParent) {
        val currentView = view ?: return

        if (!currentView.isOnline()) {
            currentView.showOffline {
                cancelRequest(operation, items)
            }
            return
        }

        // reqId and reqNo must be non-null; a null one throws here before any request is
        // subscribed.
        addDisposable(model.cancelRequisition(operation,items.reqId!!,items.reqNo!!)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe{view?.showLoading()}
                .subscribeWith(object: CallbackWrapper<RequestSuccess>(currentView, { cancelRequest(operation, items) }){
                    override fun onSuccess(t: RequestSuccess) {
                        view?.cancelSuccess(t)
                    }

                    // CallbackWrapper's error handling runs first, then the throwable is logged
                    // under the errorTrx tag.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.d("errorTrx","" + e)
                    }
                }))
    }
}
