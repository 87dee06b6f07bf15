/*
 * Connects the unreturned-inventory screen to its model. Most view events, such as a return click,
 * a check toggle or a button state change, pass straight back to the view. loadAllInventory
 * fetches one page of Ci for a user and hands ciListing, page and totalCi to the view. The
 * subscription it makes is passed to addDisposable.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class UnreturnedPresenter @Inject constructor(override var view: IUnreturnedView?, private val model: IUnreturnedModel, override var scheduler: SchedulerProvider?) : IUnreturnedPresenter {
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()
    override fun buttonEnable() {
        view?.showButton()
    }

    override fun buttonDisable() {
        view?.hideButton()
    }

    override fun clickOnInventory(ciSn: String, ciStatus: String, orgId: Int) {
    }
    /**
     * Hands the selection straight to the view's transfer step, and the presenter keeps no copy of
     * itemSelected.
     */
    override fun onClickReturn(organizationId:Int,siteId:Int,itemSelected: MutableSet<UnreturnSelect>)
    {
         view?.showTransfer(organizationId,siteId,itemSelected)
    }
    override fun isChecking(check: Boolean) {
        view?.showCheck(check)
    }

    /**
     * Does nothing when view is null, because isOnline() is reached through a safe call and the
     * let block is then skipped. Both the error retry and the offline retry reload the same page
     * with silent false, so a retry shows the loading state.
     */
    override fun loadAllInventory(userId: Int, silent: Boolean, page: Int) {
        view?.isOnline()?.let {
            if (it) {
                val o: Observable<Ci> = model.getAllInventoryItem(userId, page).observeOn(scheduler?.ui()).subscribeOn(scheduler?.io())
                        .doOnSubscribe {
                            // With silent true the current screen is left as it is, and only a
                            // non-silent call shows loading.
                            if (silent == false) {
                                view?.showLoading()
                            }
                        }
                o.subscribeWith(object : CallbackWrapper<Ci>(view!!, { loadAllInventory(userId, false, page) }) {
                    override fun onSuccess(t: Ci) {
                        Log.d("what is ts ", "t is ${t}")
                        view?.showContent()
                        view?.showInventories(t.ciListing, page, t.totalCi)
                    }

                    override fun onError(e: Throwable) {
                        // super.onError runs first so CallbackWrapper's own error handling happens
                        // before the log line.
                        super.onError(e)
                        Log.d("Errorr", "${e}")
                    }

                }).let {
                    addDisposable(it)
                }
            } else {
                view?.showOffline { loadAllInventory(userId, false, page) }
            }
        }
    }

}
