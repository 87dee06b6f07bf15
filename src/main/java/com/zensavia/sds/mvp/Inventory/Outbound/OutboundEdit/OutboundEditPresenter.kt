/*
 * Forwards requests from the outbound edit view to the model, runs each model call on the io
 * scheduler and delivers its result to the view on the ui scheduler. Each subscription is a
 * CallbackWrapper built with the view and a lambda that repeats the same call. Each one is handed
 * to addDisposable, so the shared compositeDisposable keeps it. confirmUpdate and
 * loadOutboundChild return early when the view is null, and call showOffline when the view reports
 * being offline.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import android.util.Log

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.OutboundChild
import com.zensavia.sds.entity.OutboundDataChild
import com.zensavia.sds.entity.OutboundDataParent
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundSelected
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class OutboundEditPresenter @Inject constructor(override var view: IOutboundEditView?,
                                                private val model: IOutboundEditModel,
                                                override var scheduler: SchedulerProvider?)
    : IOutboundEditPresenter {
    /**
     * Holds the subscriptions passed to addDisposable; each presenter instance starts with its own
     * empty CompositeDisposable.
     */
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Sends the edited form to the model and shows the updated parent record: loading when the
     * call is subscribed, then showContent, then the result.
     */
    override fun confirmUpdate(form: OutboundEditForm) {
        if (view == null) return
        if (view?.isOnline() == false) {
            // The retry lambda re-runs the whole method, so the online check is repeated before
            // any request is made.
            view?.showOffline { confirmUpdate(form) }
            return
        }
        addDisposable(model.updateOutboundDetail(form)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<OutboundDataParent>(view!!,
                        { confirmUpdate(form) }) {

                    override fun onSuccess(t: OutboundDataParent) {
                        Log.d("Formm", "ff" + t)
                        view?.showContent()
                        view?.showUpdateOutboundDetail(t)
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first, so CallbackWrapper's own error handling, which
                        // holds the retry lambda, still takes place before the log.
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                    }
                }))
    }

    override fun loadOutboundForm(items: OutboundSelected) {
        // No model call is needed, because the selected items go straight to the view.
        view?.renderOutboundEdit(items)
    }

    override fun loadDestination() {
        // Unlike confirmUpdate, this makes no null or online check and shows no loading before
        // subscribing.
        addDisposable(model.getDestination()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<Destination>(view!!, { loadDestination() }) {
                    override fun onSuccess(t: Destination) {
                        view?.showDestination(t.destination)
                        view?.showContent()
                    }
                }))
    }

    override fun loadAssignee(userType: String, destination: DestinationData) {
        // Only destinationId and userType reach the model, while the retry lambda keeps the whole
        // DestinationData.
        addDisposable(model.getAssignee(userType, destination.destinationId!!)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<Assignee>(view!!, { loadAssignee(userType, destination) }) {
                    override fun onSuccess(t: Assignee) {
                        view?.showAssignee(t.assignee)
                        view?.showContent()
                    }
                }))
    }

    override fun loadOutboundChild(trxNo: String) {
        if (view == null) return
        if (view?.isOnline() == false) {
            view?.showOffline { loadOutboundChild(trxNo) }
            return
        }
        addDisposable(model.getAllOutboundChild(trxNo)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<OutboundChild>(view!!, { loadOutboundChild(trxNo) }) {
                    override fun onSuccess(t: OutboundChild) {
                        view?.showContent()
                        // Copies every child into a new list, so three children give a
                        // three-element list, logged after each add, and an empty response shows
                        // an empty list.
                        val outboundDataChildList: MutableList<OutboundDataChild> = mutableListOf()
                        t.outboundChild.let {
                            it.forEach {
                                outboundDataChildList.add(it)
                                Log.d("childef", outboundDataChildList.toString())
                            }
                        }
                        view?.showOutboundChild(outboundDataChildList)
                    }
                }))
    }

}
