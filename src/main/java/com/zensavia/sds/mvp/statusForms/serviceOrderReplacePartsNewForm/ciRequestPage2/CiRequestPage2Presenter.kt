/*
 * Loads the assets of a site layout for the view and passes asset taps on to it. A load first
 * checks that a view is attached and online. It then subscribes to the model on the io scheduler,
 * delivers results on the ui scheduler, and keeps the subscription in the shared composite
 * disposable.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import android.util.Log

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.SiteLayoutAsset
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CiRequestPage2Presenter @Inject constructor(override var view: ICiRequestPage2View?,
                                                  private val model: ICiRequestPage2Model,
                                                  override var scheduler: SchedulerProvider?)
    : ICiRequestPage2Presenter{
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun loadSiteLayoutAsset(siteId: Int, layout: SiteLayoutData) {
        if (view == null) {
            return
        }
        // When offline, the view gets an action that calls this method again with the same
        // arguments, and nothing is loaded now.
        if (view != null && !view!!.isOnline()) {
            view?.showOffline {
                loadSiteLayoutAsset(siteId, layout)
            }
            return
        }

        val disposable = model.getSiteLayoutAsset(siteId, layout)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<SiteLayoutAsset>(view!!, {
                    loadSiteLayoutAsset(siteId, layout)
                }) {
                    override fun onSuccess(t: SiteLayoutAsset) {
                        view?.showContent()
                        view?.showSiteLayoutAsset(t.data)
                        // Content is shown and the list is passed on even when it is empty; only
                        // after that is the empty placeholder shown or hidden.
                        if(t.data.isEmpty()){
                            view?.showEmptyHolder()
                        }
                        else{
                            view?.hideEmptyHolder()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                        Log.w("Errorr", e.toString())
                    }
                })
        addDisposable(disposable)
    }

    override fun onClickAsset(asset: SiteLayoutAssetData) {
        view?.showClickAsset(asset)
    }
}
