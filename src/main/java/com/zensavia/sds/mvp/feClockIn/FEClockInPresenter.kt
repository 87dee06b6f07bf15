/*
 * Sends a selected clock-in status to the model and reports the result to the view. When the view
 * reports no connection, clockInStatus shows an offline prompt whose action re-runs the same call.
 * Otherwise the request runs on the io scheduler, shows loading when subscribed and delivers
 * results on the ui scheduler through CallbackWrapper, which is also given a retry lambda for the
 * same status and location. Each subscription is handed to addDisposable.
 */
package com.zensavia.sds.mvp.feClockIn

import android.location.Location
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FEClockInPresenter @Inject constructor(override var view: IFEClockInView?, private val model: IFEClockInModel, override var scheduler: SchedulerProvider?): IFEClockInPresenter {
    override fun onSelectStatus(status: ClockInList) {
        view?.showUpdateButton(status)
    }

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun clockInStatus(status: ClockInList, location: Location?) {
        // Returning early while no view is attached also guards the view!! passed to
        // CallbackWrapper below.
        if(view == null) return
        if( view?.isOnline() == false ){
            view?.showOffline { clockInStatus(status, location)}
        }else{
            val subscription = model.setClockInStatus(status.key.toString(),location)
                    .observeOn(scheduler?.ui())
                    .subscribeOn(scheduler?.io())
                    .doOnSubscribe {
                        view?.showLoading()
                    }
                    .subscribeWith(object: CallbackWrapper<BasicResponse>(view!!, {clockInStatus(status, location)}){
                        override fun onSuccess(t: BasicResponse) {
                            view?.showContent()
                            view?.showSuccessClockIn(status)
                        }
                    })
            addDisposable(subscription)
        }
    }
}
