/*
 * Loads one page of inbound items and relays list-screen clicks to the view. A load returns early
 * when there is no view, offers a retry when offline, and otherwise fetches the page from the
 * model on the io scheduler and delivers it on the ui scheduler. On success the items are
 * deduplicated in their original order and handed to the view with the page number and total
 * count. The view then shows or hides the empty placeholder. Each subscription is added to
 * compositeDisposable.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedHashSet
import javax.inject.Inject

class InboundListPresenter @Inject constructor(
        override var view: IInboundListView?,
        private val model: IInboundListModel,
        override var scheduler: SchedulerProvider?) : IInboundListPresenter {

    override fun onClickReceive(itemSelected: MutableSet<InboundReceiving>) {
        view?.showReceive(itemSelected)
    }

    override fun onClickSelectAll() {
        view?.clickSelectAll()
    }

    override fun isChecking(check: Boolean) {
        view?.showChecking(check)
    }

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()


    override fun loadAllInboundItem(silent: Boolean, page: Int) {
        Log.d("For1", "data is here")
        Log.w("For1", "data is here")
        if (view == null) {
            return
        }


        // The offline retry reloads with silent false, so the loading indicator appears on the
        // retry.
        if (view?.isOnline() == false) {
            view?.showOffline({loadAllInboundItem(false,page)})
            return
        }
        val subscription = model.getAllInboundItem(page).observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { disposable ->
                    if (!silent)
                        view?.showLoading()
                }
                .subscribeWith(object : CallbackWrapper<Inbound>(view!!, { loadAllInboundItem(false, page) }) {
                    override fun onError(e: Throwable) {
                        super.onError(e)

                        Log.d("Errorr", e.toString())
                        Log.w("Errorr", e.toString())
                    }

                    override fun onSuccess(t: Inbound) {
                        Log.d("what is t ", "t is " + t)
                        // LinkedHashSet drops items that are equal while keeping server order; for
                        // example, items A, B, A become A, B.
                        val set: MutableSet<InboundData> = LinkedHashSet()
                        for (inbound in t.inboundData) {

                            set.add(inbound)
                            Log.d("Forr", "data is here")
                        }
                        Log.d("Testinggg", t.inboundData.size.toString())
                        view?.showInbounds(set, page, t.totalCi)
                        // The check runs on the deduplicated set, so the placeholder shows
                        // whenever the page yields no items.
                        if(set.isEmpty()){
                            view?.showEmptyHolder()
                        }
                        else{
                            view?.hideEmptyHolder()
                        }


                    }

                })
        addDisposable(subscription)
    }

}
