/*
 * Drives the page's two network loads: a CI breakdown for a serial number, and an FE inventory for
 * a chosen set of breakdown rows. Each load stops at once if no view is attached. If the view
 * reports no connection, it shows an offline prompt that retries the same call. Otherwise it runs
 * the model's Observable on the io scheduler and delivers results on the ui scheduler. Results are
 * copied, sorted and pushed to the view, which then shows or hides its empty placeholder; each
 * subscription is passed to addDisposable.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import android.util.Log

import com.google.gson.Gson
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.CiBreakdown
import com.zensavia.sds.entity.CiBreakdownData
import com.zensavia.sds.entity.FEInventoryData
import com.zensavia.sds.entity.FEInventoryNew
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CiRequestPage4Presenter @Inject constructor(override var view:ICiRequestPage4View?,
                                                  private val model: ICiRequestPage4Model,
                                                  override var scheduler: SchedulerProvider?) : ICiRequestPage4Presenter{
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()


    override fun loadSelectParent(ciSn: String) {
        // Without an attached view, nothing is loaded.
        view?: return
        view?.let { view ->
            if (!view.isOnline()) {
                // The lambda re-runs this load with the same ciSn, so a retry from the offline
                // prompt repeats the whole check.
                view.showOffline { loadSelectParent(ciSn) }
                return
            }
        }
        // CallbackWrapper receives the view and a retry lambda for the same load; the work is
        // subscribed on io and its results are observed on ui.
        val observable = model.getCiBreakDown(ciSn)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())?.subscribeWith(object :CallbackWrapper<CiBreakdown>(view!!,{loadSelectParent(ciSn)}){


                    override fun onSuccess(t: CiBreakdown) {
                        view?.showContent()
                        val data = arrayListOf<CiBreakdownData>()
                        t.data.forEach{
                            data.add(it)
                        }
                        // Sorts ascending by ciSN; a list of zero or one entry is left as it is.
                        if(data.size>1)
                            data.sortBy { it.ciSN }
                        // The view always gets the list, even an empty one; only afterwards does
                        // an empty result switch on the placeholder.
                        view?.showCiBreakDown(data)
                        if(data.isEmpty())
                            view?.showEmptyHolder()
                        else
                            view?.hideEmptyHolder()
                    }

                    override fun onError(e: Throwable) {
                        // The wrapper's own error handling runs first; the error is then only
                        // logged.
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                        Log.w("Errorr", e.toString())
                    }

                })
        addDisposable(observable!!)
    }

    override fun loadParentInventory(ciSn : String,selectedCi: List<CiBreakdownData>){
        view?: return
        view?.let { view ->
            if (!view.isOnline()) {
                view.showOffline { loadParentInventory(ciSn,selectedCi) }
                return
            }
        }
        // The selected rows reach the model as one JSON string built by Gson, not as objects.
        val gson = Gson().toJson(selectedCi)
        val observable = model.getFEInventory(ciSn,gson)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())?.subscribeWith(object :CallbackWrapper<FEInventoryNew>(view!!,{loadParentInventory(ciSn,selectedCi)}){


                    override fun onSuccess(t: FEInventoryNew) {

                        view?.showContent()
                        val data = arrayListOf<FEInventoryData>()
                        t.data.forEach{
                            data.add(it)
                        }
                        if(data.size>1)
                            // Same ordering rule as the breakdown list, keyed here on ciSn.
                            data.sortBy { it.ciSn }
                        view?.showParentInventory(data)
                        if(data.isEmpty())
                            view?.showEmptyHolder()
                        else
                            view?.hideEmptyHolder()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                        Log.w("Errorr", e.toString())
                    }

                })
        addDisposable(observable!!)

    }
}
