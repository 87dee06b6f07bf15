/*
 * Loads a page of outbound parents for the list view and forwards edit clicks to the view.
 * loadOutboundParent stops when there is no view and shows an offline prompt when the device is
 * offline. Otherwise it subscribes to the model on the IO scheduler and delivers results on the UI
 * scheduler. On success it hands the parents, page and totalCi to the view and toggles the empty
 * placeholder. Each subscription goes to compositeDisposable.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.OutboundDataChild
import com.zensavia.sds.entity.OutboundDataParent
import com.zensavia.sds.entity.OutboundParent
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OutboundListPresenter @Inject constructor(
        override var view: IOutboundListView?,
        private val model: IOutboundListModel,
        override var scheduler: SchedulerProvider?) : IOutboundListPresenter {
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onClickEdit(itemSelected: OutboundSelected) {
        this.view?.showEdit(itemSelected)
    }


    /**
     * silent only suppresses the loading indicator; page is passed unchanged to both the model and
     * the view.
     */
    override fun loadOutboundParent(silent: Boolean, page: Int) {
        if (view == null) {
            return
        }
        if (view!!.isOnline() == false) {
            // A retry from the offline prompt is never silent, so the user sees loading again.
            view!!.showOffline {
                loadOutboundParent(false, page)
            }
            return
        }

        val subscription = model.getAllOutboundParent(page).observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    if (!silent) {
                        view?.showLoading()
                    }
                }
                .subscribeWith(object : CallbackWrapper<OutboundParent>(view!!, {
                    loadOutboundParent(silent, page)
                }) {
                    override fun onSuccess(t: OutboundParent) {
                        val incomingChildList = arrayListOf<OutboundDataChild>()
                        val incParent = arrayListOf<OutboundDataParent>()

                        // Copies each parent in order into incParent.
                        t.outboundParent.forEach {
                            incParent.add(it)
                            it.outbound_child?.forEach {
                                incomingChildList.add(it)
                            }
                        }

                        view?.showOutboundsParent(incParent, page, t.totalCi)
                        // Only this page decides emptiness, so an empty later page also shows the
                        // placeholder.
                        if (t.outboundParent.isEmpty()) {
                            view?.showEmptyHolder()
                        } else {
                            view?.hideEmptyHolder()
                        }
                    }
                })
        addDisposable(subscription)
    }
}
