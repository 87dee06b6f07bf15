/*
 * Fetches inventory-transfer data and submits transfers through the model, then passes the results
 * to the view. Each method builds an Rx chain that runs upstream work on the io scheduler and
 * delivers results on the ui scheduler. Each chain is wrapped in a CallbackWrapper that gets the
 * view and a retry lambda, which re-invokes the same method with the same arguments. Every
 * resulting disposable goes into the shared compositeDisposable. Only confirmTransfer checks for a
 * view and connectivity; the other methods need a non-null view when called.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import android.util.Log

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.LetterHead
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import okhttp3.ResponseBody

class InventoryTransferPresenter @Inject constructor(override var view: IInventoryTransferView?,
                                                     private val model: IInventoryTransferModel,
                                                     override var scheduler: SchedulerProvider?) : IInventoryTransferPresenter {

    override var compositeDisposable: CompositeDisposable =  CompositeDisposable()
    override fun confirmTransfer(form: CiTrxForm) {

        // The view null check comes first because the wrapper below takes view!!, which would
        // throw if the view were null.
        if(view == null) return
        if(!view!!.isOnline()) {
            // When offline, nothing is sent; the view gets a lambda that retries with the same
            // form.
            view?.showOffline({this.confirmTransfer(form)})
            return
        }

        Log.d("formmsms", "$form")

        // subscribeOn applies to the upstream source wherever it sits, so the request still runs
        // on io even though observeOn comes first.
        val disposable = model.transferCI(form)
                 .observeOn(scheduler?.ui())
                 .subscribeOn(scheduler?.io())
                 .doOnSubscribe { view?.showLoading() }
                 .subscribeWith(object: CallbackWrapper<ResponseBody>(view!!, {this.confirmTransfer(form)}) {
                     override fun onSuccess(t: ResponseBody) {
                         view?.transferSuccess()
                     }

                     override fun onError(e: Throwable) {
                         // Calling super first keeps the wrapper's shared error handling; the log
                         // is only extra.
                         super.onError(e)
                         Log.d("errorTrx", "$e")
                     }

                 })
         addDisposable(disposable)
    }

    /**
     * The retry lambda always calls this again with silent set to true.
     */
    override fun loadDestination(silent: Boolean) {
        val disposable = model.getDestination()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object: CallbackWrapper<Destination>(view!!, {this.loadDestination(true)}) {
                    override fun onSuccess(t: Destination) {
                        Log.d("td","destination"+t)
                        view?.showContent()
                        view?.showDestination(t.destination)
                    }
                })

        addDisposable(disposable)

    }

    override fun loadAssignee(userType : String,destination: DestinationData) {

        // destinationId must be non-null here, or the !! throws before any request starts.
        val disposable = model.getAssignee(userType, destination.destinationId!!)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object: CallbackWrapper<Assignee>(view!!, {this.loadAssignee(userType,destination)}) {
                    override fun onSuccess(t: Assignee) {
                        Log.d("ta","assignee"+t)
                        view?.showAssignee(t.assignee)
                        view?.showContent()
                    }
                })

        addDisposable(disposable)
    }

    override fun getLetterhead(orgId : Int) {

        // Like loadDestination, this shows loading on subscribe and content on success; a retry
        // reuses the same orgId.
        val disposable = model.getLetterhead(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object: CallbackWrapper<LetterHead>(view!!, {this.getLetterhead(orgId)}) {
                    override fun onSuccess(t: LetterHead) {
                        Log.d("ta","assignee"+t)
                        view?.showLetterHead(t.letterHead)
                        view?.showContent()
                    }
                })

        addDisposable(disposable)
    }
}
