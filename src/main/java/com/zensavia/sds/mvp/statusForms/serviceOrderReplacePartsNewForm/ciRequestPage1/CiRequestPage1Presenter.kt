/*
 * Loads a site's layouts for the first request page and pushes them to the view. The presenter
 * first checks connectivity, then fetches through the model on the io scheduler and delivers
 * results on the ui scheduler. It keeps the subscription so it can be disposed later.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.SiteLayout
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CiRequestPage1Presenter @Inject constructor(override var view: ICiRequestPage1View?, private val model: ICiRequestPage1Model, override var scheduler: SchedulerProvider?) : ICiRequestPage1Presenter {


    /**
     * Forwards a tapped layout to the view without any other handling.
     */
    override fun onClickLayout(layout: SiteLayoutData) {
        view?.showClickLayout(layout)
    }

    override var compositeDisposable = CompositeDisposable()

    override fun loadSiteLayout(siteId: Int) {
        // With no attached view there is nothing to show, so the load is skipped.
        if (view == null)
            return

        // When offline, the view gets a retry action that reruns this whole method, including the
        // online check.
        if (view != null && !view!!.isOnline()) {
            view!!.showOffline {
                loadSiteLayout(siteId)
            }

            return
        }

        val subscription = model.getSiteLayout(siteId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<SiteLayout>(view!!, {
                    loadSiteLayout(siteId)
                }) {
                    override fun onSuccess(t: SiteLayout) {
                        view?.showContent()
                        view?.showSiteLayout(t.data)

                        // An empty list still reaches showSiteLayout, and the placeholder is
                        // toggled only after that call.
                        if (t.data.isEmpty())
                            view?.showEmptyHolder()
                        else
                            view?.hideEmptyHolder()
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first, so the wrapper's own error handling happens
                        // before the logging.
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                        Log.w("Errorr", e.toString())
                    }
                })

        // Stored with the presenter's other subscriptions so the request can be cancelled with
        // them.
        addDisposable(subscription)

    }



}
