/*
 * Sends a receive confirmation for an inbound transfer through the model and passes the server's
 * reply to the view. The request is subscribed on the io scheduler, results are delivered on the
 * ui scheduler, and each subscription is added to the shared composite disposable.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InboundReceivePresenter @Inject constructor(override var view: IInboundReceiveView?,
                                                  private val model: IInboundReceiveModel,
                                                  override var scheduler: SchedulerProvider?) : IInboundReceivePresenter {
    override var compositeDisposable = CompositeDisposable()

    override fun confirmReceive(inbound: InboundRes) {
        if (view == null) return

        // When offline, the view gets a retry action that reruns this confirmation with the same
        // inbound.
        if (view?.isOnline() == false) {
            view?.showOffline { confirmReceive(inbound) }
            return
        }

        val disposable = model.itemReceived(inbound)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<RequestSuccess>(view!!, { confirmReceive(inbound) }) {
                    override fun onSuccess(t: RequestSuccess) {
                        view?.inboundReceived(t)
                    }
                })

        addDisposable(disposable)
    }


}
