/*
 * Drives the unreturned-item transfer screen: each method starts one model request, runs it on the
 * io scheduler, receives its result on the ui scheduler and hands it to the view. Each
 * subscription is passed to addDisposable. Each CallbackWrapper gets the view and a lambda that
 * calls the same method again with the same arguments. The view must be non-null whenever a
 * request is built, because it is passed to CallbackWrapper with !!.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import android.util.Log

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.CiTransferResponse
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.LetterHead
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class UnreturnedTransferPresenter @Inject constructor(override var view: IUnreturnedTransferView?, private val model: IUnreturnedTransferModel, override var scheduler: SchedulerProvider?) : IUnreturnedTransferPresenter {

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun loadDestination(silent: Boolean) {
        addDisposable(
                model.getDestination()
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading(); }
                        .subscribeWith(object : CallbackWrapper<Destination>(view!!, { loadDestination(true) }) {
                            override fun onSuccess(t: Destination) {
                                Log.d("td","destination"+t)

                                // The loading state shown on subscribe is replaced by the content
                                // before the destinations are passed on.
                                view?.showContent()

                                view?.showDestination(t.destination)
                            }
                        }))
    }

    override fun loadAssignee(userType: String,destination: DestinationData) {
        // A null destinationId throws here, before any request is made.
        val destinationId = destination.destinationId!!
        addDisposable(
                model.getAssignee(userType,destinationId)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .subscribeWith(object : CallbackWrapper<Assignee>(view!!, { loadAssignee(userType,destination) }) {
                            override fun onSuccess(t: Assignee) {
                                Log.d("ta","assignee"+t)

                                view?.showAssignee(t.assignee)

                                view?.showContent()
                            }
                        }))
    }



    override fun confirmReturned(form: ReturnForm) {
        // With no view attached the return is dropped silently, so the !! below cannot fail on
        // this path.
        if (view == null) {
            return
        }

        if (view!=null && !view!!.isOnline()) {
            // When offline, no request is sent; the view gets a lambda that repeats the whole
            // check with the same form.
            view?.showOffline({confirmReturned(form)})

            return
        }

        Log.d("formmsms",""+form)

        // The subscription is built first and registered with addDisposable only after
        // subscribeWith returns.
        val subscription = model.returnCi(form)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(object : CallbackWrapper<CiTransferResponse>(view!!, { confirmReturned(form) }) {
                            override fun onSuccess(t: CiTransferResponse) {

                                view?.returnSuccess(t)

                            }

                            override fun onError(e: Throwable) {
                                // The base handling in CallbackWrapper runs before the error is
                                // logged.
                                super.onError(e)
                                Log.d("errorTrx",""+e)
                            }



                        })
        addDisposable(subscription)
    }

    /**
     * Loads the letterhead for the given organisation id, showing loading on subscribe.
     */
    override fun getLetterhead(orgId: Int) {

        addDisposable(

                model.getLetterhead(orgId)
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading(); }
                        .subscribeWith(object : CallbackWrapper<LetterHead>(view!!, { getLetterhead(orgId) }) {
                            override fun onSuccess(t: LetterHead) {
                                Log.d("ta","assignee"+t)

                                // The letterhead is passed to the view before the content state is
                                // shown.
                                view?.showLetterHead(t.letterHead)

                                view?.showContent()
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                Log.d("errorTrx",""+e)
                            }

                        }))


    }





}
