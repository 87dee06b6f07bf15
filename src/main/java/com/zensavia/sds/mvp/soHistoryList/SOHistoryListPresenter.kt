/*
 * Item and back clicks go straight to the view, while clickOnMonth loads one page of a month's
 * service orders from the model and stamps each item with that month before showing it. With no
 * view attached it does nothing, and when offline it offers a retry instead. Each subscription is
 * collected in compositeDisposable through addDisposable.
 */
package com.zensavia.sds.mvp.soHistoryList

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListing
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SOHistoryListPresenter @Inject constructor(
        override var view: ISOHistoryListView?,
        private val model: ISOHistoryListModel,
        override var scheduler: SchedulerProvider?)
    : ISOHistoryListPresenter {

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun clickOnServiceOrder(serviceOrder: ServiceOrderListingData) {
        view?.showServiceOrder(serviceOrder)
    }

    override fun clickOnBack() {
        view?.close()
    }

    override fun clickOnMonth(silent: Boolean, month: MonthString, page: Int) {
        if (view == null) {
            return
        }
        // When offline, the retry action re-runs this same request with silent set to false.
        if (view?.isOnline() == false) {
            view?.showOffline { clickOnMonth(false, month, page) }
            return
        }

        val observable = model.getHistory(month, page)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .flatMap { t ->
                    t.data.forEach {
                        // Overwrites each item's month with the requested one, changing the
                        // response objects in place.
                        it.month = month
                    }
                    Observable.just(t)
                }
        // CallbackWrapper gets the view and a retry that repeats this month and page; only success
        // is handled here.
        addDisposable(observable.subscribeWith(object : CallbackWrapper<ServiceOrderListing>(view!!, {
            clickOnMonth(false, month, page)
        }) {
            override fun onSuccess(t: ServiceOrderListing) {
                view?.showContent()
                view?.showServiceOrders(t.data)
            }
        }))
    }
}
