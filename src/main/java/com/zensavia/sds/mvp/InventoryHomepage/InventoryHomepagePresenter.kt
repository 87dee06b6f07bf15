/*
 * Presents an inventory home screen. The click handlers and getCounter pass straight through to
 * view calls, and three loaders fetch inbound items, unreturned listings and unreturned faulty
 * items from the model. Each loader first requires an attached view and a connection. It then runs
 * the model request on the io scheduler and delivers the result on the ui scheduler to a
 * CallbackWrapper, which gets the view and a lambda that repeats the same call. Each subscription
 * is handed to addDisposable so it is tracked alongside compositeDisposable.
 */
package com.zensavia.sds.mvp.InventoryHomepage

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.UnreturnedFaultyItem
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InventoryHomepagePresenter @Inject constructor(override var view: IInventoryHomepageView?, private val model: IInventoryHomepageModel,override var scheduler: SchedulerProvider?) : IInventoryHomepagePresenter{


    /**
     * Collects the subscriptions the loaders start, so pending requests can be disposed of
     * together instead of calling back into a view that has gone.
     */
    override var compositeDisposable = CompositeDisposable()



    override fun getCounter() {
        view?.showCounter()
    }

    override fun onClickInbound() {
        view?.showInbound()
    }

    override fun onClickInventory() {
        view?.showInventory()
    }

    override fun onClickOutbound() {
        view?.showOutbound()
    }

    override fun onClickUnreturned() {
        view?.showUnreturned()
    }

    override fun onClickRequisition() {
        view?.showRequisition()
    }

    /**
     * Does nothing while no view is attached. The page number flows through unchanged to
     * showInboundCount.
     */
    override fun getInbound(page: Int) {
        if (view != null) {
            // When offline, no request is made, and the retry lambda given to showOffline calls
            // getInbound again with the same page.
            if (view?.isOnline() == false) {
                view?.showOffline {
                    getInbound(page)
                }
                return
            }
            // subscribeOn(io) moves the network work off the main thread, and observeOn(ui) makes
            // onSuccess and onError, and so every view call, run on the ui thread.
            val disposable = model.getAllInboundItem(page)
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .subscribeWith(object : CallbackWrapper<Inbound>(view!!,
                            { getInbound(page) }) {
                        override fun onSuccess(t: Inbound) {
                            view?.showContent()
                            Log.d("what is t ", "t is " + t)
                            // A LinkedHashSet drops InboundData entries that are equal to an
                            // earlier one and keeps arrival order, so a page of [a, b, a] reaches
                            // the view as [a, b].
                            val hashSet = LinkedHashSet<InboundData>()
                            t.inboundData.forEach { data ->
                                hashSet.add(data)
                                Log.d("Forr", "data is here")
                            }
                            Log.d("Testinggg", t.inboundData.size.toString())
                            // The page and the server's totalCi are passed along with the items,
                            // presumably so the view can decide whether to load more.
                            view?.showInboundCount(hashSet, page, t.totalCi)
                        }

                        override fun onError(throwable: Throwable) {
                            // Calling super first keeps CallbackWrapper's own error handling,
                            // which was built with the view and the retry lambda; the log lines
                            // only add to it.
                            super.onError(throwable)
                            Log.d("Errorr", throwable.toString())
                            Log.w("Errorr", throwable.toString())
                        }

                    })
            addDisposable(disposable)
        }
    }

    override fun getUnreturned(userId: Int, page: Int) {
        if (view != null) {
            if (view?.isOnline() == false) {
                view?.showOffline {
                    getUnreturned(userId, page)
                }
                return
            }
            // The model's getAllInventoryItem call feeds the unreturned listing. Both offline and
            // error retries repeat it with the same userId and page.
            val disposable = model.getAllInventoryItem(userId, page)
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .subscribeWith(object : CallbackWrapper<Ci>(view!!, {
                        getUnreturned(userId, page)
                    }) {
                        override fun onSuccess(t: Ci) {
                            Log.d("what is ts ", "t")
                            view?.showUnreturendListing(t.ciListing, page, t.totalCi)
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            Log.d("Errorr", throwable.toString())
                        }

                    })
            addDisposable(disposable)
        }

    }

    override fun getUnreturnedFaultyItems(userId: Int) {
        if (view != null) {
            if (view?.isOnline() == false) {
                view?.showOffline {
                    getUnreturnedFaultyItems(userId)
                }
                return
            }
            // Faulty items are fetched by userId alone with no paging, so a retry only needs the
            // userId.
            val disposable = model.getUnreturnedFaultyItems(userId)
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .subscribeWith(object : CallbackWrapper<UnreturnedFaultyItem>(view!!,
                            { getUnreturnedFaultyItems(userId) }) {
                        override fun onSuccess(t: UnreturnedFaultyItem) {
                            view?.showContent()
                            view?.showUnreturnedFaultyItem(t.data)
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            Log.d("Errorr", throwable.toString())
                        }
                    }
                    )
            addDisposable(disposable)
        }
    }
}
