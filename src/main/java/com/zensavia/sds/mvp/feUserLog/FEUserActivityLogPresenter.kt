/*
 * Fetches a user's activity log list through the model and switches the view between its offline,
 * loading and content states. Each request runs on the io scheduler and delivers results on the ui
 * scheduler, and its subscription goes into compositeDisposable. Both the offline prompt and the
 * error wrapper retry by calling getFeLogs again with the same userId.
 */
package com.zensavia.sds.mvp.feUserLog

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.FEActivityLog
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * FEUserActivityLogPresenter
 * <br>
 *
 * Add basic implementation of Presenter for [IFEUserActivityLogView] and [IFEUserActivityLogModel]
 *
 *
 * @property view The DataView reference
 * @property model The interface of model for injection
 * @property scheduler The schedulerProvider for RxJava
 */
class FEUserActivityLogPresenter @Inject constructor(
        override var view: IFEUserActivityLogView?,
        private val model: IFEUserActivityLogModel,
        override var scheduler: SchedulerProvider?) : IFEUserActivityLogPresenter {

    override var compositeDisposable = CompositeDisposable()

    override fun getFeLogs(userId: Int?) {
        // If no view is attached, nothing happens and no request is made.
        view?.run {
            when {
                isOnline().not() -> showOffline { getFeLogs(userId) }
                else -> {
                    // userId must be non-null once the device is online, because it is forced with
                    // !!.
                    model.getFeLogs(userId!!)
                            .observeOn(scheduler?.ui())
                            .subscribeOn(scheduler?.io())
                            .doOnSubscribe {
                                view?.showLoading()
                                view?.hideKeyboard()
                            }
                            .subscribeWith(object : CallbackWrapper<List<FEActivityLog>>(view!!, {
                                getFeLogs(userId)
                            }) {
                                override fun onSuccess(t: List<FEActivityLog>) {
                                    view?.showContent()
                                    view?.showFeLogs(t)
                                }
                            }).apply(this@FEUserActivityLogPresenter::addDisposable)
                }
            }
        }
    }
}
