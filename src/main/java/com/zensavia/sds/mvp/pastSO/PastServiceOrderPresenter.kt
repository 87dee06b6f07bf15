/*
 * Loads past service orders for a site and drives the view through loading, content and empty
 * states. When the view reports being online, the model's request runs on the io scheduler,
 * delivers on the ui scheduler, and its subscription is kept through addDisposable; when offline,
 * the view shows an offline state whose action repeats the same call.
 */
package com.zensavia.sds.mvp.pastSO

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.PastServiceOrder
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PastServiceOrderPresenter @Inject constructor(override var view: IPastServiceOrderView?,
                                                    private val model: IPastServiceOrderModel,
                                                    override var scheduler: SchedulerProvider?) :
        IPastServiceOrderPresenter {

    override var compositeDisposable = CompositeDisposable()

    override fun getPastServiceOrder(siteId: Int) {
        // Without a view there is nothing to update, and the view!! passed to CallbackWrapper
        // below would throw.
        if (view == null) return
        if (view?.isOnline() == true) {
            model.getPastSO(siteId)
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .doOnSubscribe {
                        view?.showLoading()
                    }
                    .subscribeWith(object : CallbackWrapper<PastServiceOrder>(view!!, {
                        getPastServiceOrder(siteId)
                    }) {
                        override fun onSuccess(t: PastServiceOrder) {
                            view?.showContent()
                            view?.showPastServiceOrder(t.data)

                            // A null or empty message hides the empty placeholder; any non-empty
                            // message shows it, after the data has already been passed to the
                            // view.
                            if (t.message.isNullOrEmpty()) {
                                view?.hideEmptyHolder()
                            } else {
                                view?.showEmptyHolder()
                            }
                        }
                    })
                    .let {
                        // Registering the subscription lets the shared compositeDisposable dispose
                        // it with the others.
                        addDisposable(it)
                    }
        } else {
            view?.showOffline {
                getPastServiceOrder(siteId)
            }
        }
    }
}
