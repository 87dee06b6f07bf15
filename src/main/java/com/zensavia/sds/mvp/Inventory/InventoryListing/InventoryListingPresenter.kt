/*
 * Presenter that passes card, button and filter events straight to the view, and loads inventory
 * pages and field-engineer team members through the model. Both loads follow one pattern: return
 * if there is no view, offer an offline retry, run the model call on the io scheduler with results
 * on ui, and hand the subscription to addDisposable.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.util.Log
import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InventoryListingPresenter @Inject constructor(
    override var view: IInventoryListingView?,
    private val model: IInventoryListingModel, override var scheduler: SchedulerProvider?
) : IInventoryListingPresenter {

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()
    override fun onClickTransfer(organizationId: Int, orgName: String, items: Set<InventorySel>) {
        view?.showTransfer(organizationId, orgName, items)
    }

    override fun clickOnInventory(ciSn: String,ciStatus: String, orgId : Int) {
        view?.showInventory(ciSn, ciStatus, orgId) }

    override fun buttonEnable() {
        view?.showButton()
    }
    override fun buttonDisable() {
        view?.hideButton()
    }
    override fun filterSO(word: String) {
        view?.showfilteredSO(word)
    }

    /**
     * Fetches one page of inventory for userId; silent suppresses only the loading indicator, so a
     * refresh of page 2 with silent=true updates the list without a spinner.
     */
    override fun loadAllInventory(userId: Int,silent: Boolean, page : Int) {

        if (view == null) return
        if (view?.isOnline() == false) {
            // The offline retry always reloads non-silently, so the user sees loading feedback
            // once the request runs.
            view?.showOffline { loadAllInventory(userId, false, page) }
            return
        }

        // The request runs on the io scheduler, and results come back on ui, where the view is
        // updated.
        val subscription = model.getAllInventoryItem(userId, page)
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                if (!silent)
                    view?.showLoading()
            }
            .subscribeWith(object : CallbackWrapper<Ci>(view!!, { loadAllInventory(userId, false, page) }) {
                override fun onSuccess(t: Ci) {
                    Log.d("what is ts ", "t is $t")
                    // The page number and totalCi go to the view along with the rows.
                    view?.showInventories(t.ciListing,page,t.totalCi)
                }

                override fun onError(e: Throwable) {
                    // super.onError keeps CallbackWrapper's own error handling; the log line only
                    // adds the message to logcat.
                    super.onError(e)
                    Log.d("Errorr",e.toString())
                }
            })
        addDisposable(subscription)
    }

    /**
     * Same flow as loadAllInventory, but it takes no arguments and always shows loading, so every
     * retry repeats the identical request.
     */
    override fun loadFETeamMember() {
        if (view == null) return
        if (view?.isOnline() == false) {
            view?.showOffline { loadFETeamMember() }
            return
        }

        val subscription = model.getFETeamMember()
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe { view?.showLoading() }
            .subscribeWith(object : CallbackWrapper<List<BriefEngineer>>(view!!, { loadFETeamMember() }){
                override fun onSuccess(t: List<BriefEngineer>) {
                    view?.showFETeamMember(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("Errorr",e.toString())
                }
            })
        addDisposable(subscription)
    }
}
