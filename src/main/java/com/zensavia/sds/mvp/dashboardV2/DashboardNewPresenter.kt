/*
 * Loads dashboard data through the model and pushes each result to a matching view method. Every
 * load method follows the same path: it returns if there is no view, offers an offline retry if
 * the view is not online, and otherwise subscribes to a model call on the io scheduler with
 * results delivered on the ui scheduler. Successes go to the view through a CallbackWrapper, which
 * also receives a retry lambda and the view cast to IBaseDataView. All loads share the nullable
 * view and scheduler and register their subscriptions through addDisposable.
 */
package com.zensavia.sds.mvp.dashboardV2

import android.util.Log
import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.dialogs.FilterOptions
import com.zensavia.sds.dialogs.SortOptions
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.MTDRating
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListing
import com.zensavia.sds.entity.SlaStatus
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Dependencies are injected, and view and scheduler are nullable vars from the presenter
 * interface, so each load reads them at call time and reaches the view through safe calls.
 */
class DashboardNewPresenter @Inject constructor(
    override var view : IDashboardNewView?,
    private val model : IDashboardNewModel,
    override var scheduler: SchedulerProvider?
) : IDashboardNewPresenter{


    /**
     * A CompositeDisposable can dispose every subscription added to it in one call; each load here
     * hands its subscription to addDisposable.
     */
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()


    override fun loadAllInboundItem(silent: Boolean, page: Int) {
        Log.d("For1","data is here")
        Log.w("For1","data is here")

        // Returning on a null view matters beyond the calls below: the cast to IBaseDataView
        // further down would throw on null.
        if (view == null){ return }
        // When offline, the view gets a lambda that re-runs this same load with silent forced to
        // false, so a retry started from the offline state always shows loading.
        if (!view!!.isOnline()){
            view?.showOffline({ loadAllInboundItem(silent =false, page = page) })
            return
        }

        // subscribeOn io runs the model request in the background, and observeOn ui delivers
        // onSuccess and onError on the UI scheduler, so the view calls inside them run there.
        addDisposable(model.getAllInboundItem(page)
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                // With silent = true nothing is shown while the request runs; the wrapper retry
                // and the offline retry always pass false.
                if (!silent)
                    view?.showLoading() ?: return@doOnSubscribe
            }
            .subscribeWith(object : CallbackWrapper<Inbound>(view as IBaseDataView, retry = { loadAllInboundItem(false, page) }){
                override fun onSuccess(result: Inbound) {
                    Log.d("what is t ","t is $result")
                    // Copying into a LinkedHashSet drops items equal to an earlier one and keeps
                    // server order; for example, items A, B, A arrive at the view as A, B.
                    var listOfInbound : MutableSet<InboundData> = LinkedHashSet()
                    for (data in result.inboundData){
                        listOfInbound.add(data)
                    }

                    // page and totalCi are passed unchanged alongside the deduplicated items.
                    view?.showInbound(listOfInbound, page, result.totalCi)
                }

                override fun onError(e: Throwable) {
                    // super.onError runs the wrapper's own error handling first, and the logging
                    // here comes after it.
                    super.onError(e)
                    Log.d("Errorr",e.toString())
                    Log.w("Errorr",e.toString())

                }
            })
        )
    }

    override fun loadAllUnreturned(userId: Int, silent: Boolean, page: Int) {
        if (view == null){ return }
        if (!view!!.isOnline()){
            view?.showOffline({ loadAllUnreturned(userId= userId, silent = false, page = page) })
            return
        }

        // Same flow as the inbound load, but the request is keyed by userId as well as page, and
        // both values are carried into the offline and error retries.
        addDisposable(model.getAllInventoryItem(userId, page)
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                if (!silent)
                    view?.showLoading() ?: return@doOnSubscribe
            }
            .subscribeWith(object : CallbackWrapper<Ci>(view as IBaseDataView, retry = { loadAllUnreturned(userId=userId, silent = false, page = page) }){
                override fun onSuccess(result: Ci) {
                    Log.d("what is ts ","t is $result")
                    view?.showUnreturned(result.ciListing, page, result.totalCi)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("Errorr",e.toString())
                }
            })
        )
    }

    override fun loadMTDServisRating(silent: Boolean) {
        if (view == null){ return }
        if (!view!!.isOnline()){
            view?.showOffline({ loadMTDServisRating(silent = false) })
            return
        }

        addDisposable(model.getMTDRating()
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                if (!silent)
                    view?.showLoading() ?: return@doOnSubscribe
            }
            .subscribeWith(object : CallbackWrapper<MTDRating>(view as IBaseDataView, retry = { loadMTDServisRating(silent = false) }){
                override fun onSuccess(result: MTDRating) {
                    // Only the nested mtdRating value reaches the view, not the whole response.
                    view?.showMTDRating(result.mtdRatingData.mtdRating)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("eroror",e.toString())
                }
            })
        )
    }

    override fun loadMTDSlaStatus(silent: Boolean) {
        if (view == null) return
        if (!view!!.isOnline()) {
            view?.showOffline({ loadMTDSlaStatus(silent = false) })
            return
        }

        // SLA status follows the same flow, and only slaStatusData.slaStatus is passed to the
        // view.
        addDisposable(model.getSlaStatus()
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                if (!silent)
                    view?.showLoading() ?: return@doOnSubscribe
            }
            .subscribeWith(object : CallbackWrapper<SlaStatus>(view as IBaseDataView, retry = { loadMTDSlaStatus(silent = false) }) {
                override fun onSuccess(result: SlaStatus) {
                    view?.showSla(result.slaStatusData.slaStatus)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("eroror",e.toString())
                }
            })
        )
    }

    override fun loadAllUserSO(silent: Boolean, page: Int) {
        if (view == null){ return }
        if (!view!!.isOnline()){
            view?.showOffline({ loadAllUserSO(silent = false, page = page) })
            return
        }
        // Sort and filter values are built locally here, not read from the arguments or the view.
        var sortBy : String?
        var sort : String?
        var listOfFilter = emptyList<FilterOptions>()
        var filter : String? =  null
        var filterString : String ? = null
        var ss : Scheduler ? = null


        // The when subject is a fixed constant, so this always resolves to sort = "so_no" and
        // sortBy = "desc"; the other branches map each option to a server field name and a
        // direction.
        when(SortOptions.SO_NO_DESC){
            SortOptions.SO_NO_ASC -> {sort = "so_no" ; sortBy = "asc"}
            SortOptions.SO_NO_DESC -> {sort = "so_no" ; sortBy = "desc"}
            SortOptions.ALPHA_ASC -> {sort = "sites.name" ; sortBy = "asc"}
            SortOptions.ALPHA_DESC -> {sort = "sites.name" ; sortBy = "desc"}
            SortOptions.STATUS_ASC -> {sort = "state" ; sortBy = "asc"}
            SortOptions.STATUS_DESC -> {sort = "state" ; sortBy = "desc"}
            else -> {sort = null ; sortBy = null}
        }

        Log.d("filterSOO3", listOfFilter.toString());
        // Each option appends comma-terminated state names, and NEW and RESOLVED add several. As
        // declared, listOfFilter is empty, so nothing is appended and filterString stays null.
        for (filterOption in listOfFilter){
            when(filterOption){
                // Appending to a null String? with += yields text starting with "null"; for
                // example, null plus "X," gives "nullX,", which the cleanup below strips.
                FilterOptions.NEW -> {filterString += "${States.ASSIGN}," + "${States.REASSIGN},"}
                FilterOptions.ACCEPTED -> {filterString += "${States.ACCEPT},"}
                FilterOptions.CHECKED_OUT -> {filterString += "${States.CHECK_OUT},"}
                FilterOptions.CHECKED_IN -> {filterString += "${States.CHECK_IN},"}
                FilterOptions.EN_ROUTE -> {filterString += "${States.EN_ROUTE},"}
                FilterOptions.RESOLVED -> {filterString += "${States.RESOLVE_WITHOUT_PARTS},${States.RESOLVE_BY_PHONE},${States.RESOLVE_BY_REMOTE},${States.RESOLVE_WITH_PARTS},"}
                FilterOptions.ON_HOLD -> {filterString += "${States.HOLD_ON},"}
                FilterOptions.CHECKED_OUT_2 -> {filterString += "${States.CHECK_OUT_2},"}
                FilterOptions.FOLLOW_UP -> {filterString += "${States.FOLLOW_UP},"}
                else -> {}
            }
        }


        filter = filter?.trimEnd(',');
        filter = filter?.replace("null","")

        // Trimming and then removing "null" turns "nullX,Y," into "nullX,Y" and then into "X,Y"; a
        // null value stays null through both safe calls.
        filterString = filterString?.trimEnd(',');
        filterString = filterString?.replace("null","")


        // filterString and filter go to the model as separate parameters, followed by the sort
        // field, the direction and the page.
        addDisposable(model.getAllServiceOrders(filterString, filter,sort, sortBy, page)
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io() ?: ss)
            .doOnSubscribe {
                // Non-silent loads also hide the keyboard when the request starts.
                if (!silent) {
                    view?.showLoading()
                    view?.hideKeyboard()
                }
            }
            .subscribeWith(object : CallbackWrapper<ServiceOrderListing>(view as IBaseDataView, retry = { loadAllUserSO(silent = false, page = page) }) {
                // There is no onError override here, so failures are handled by CallbackWrapper
                // alone.
                override fun onSuccess(result: ServiceOrderListing) {
                    view?.showContent()

                    //if filter is on , set each item fetch from server to filter true
                    if ( filter.isNullOrEmpty().not()  || filterString.isNullOrEmpty().not()){
                        for (data in result.data){

                            // Flags are set only when either filter string is non-empty; otherwise
                            // each item keeps the filter value it arrived with.
                            data.filter = true
                        }
                    }
                    view?.showServiceOrders(result.data, page, result.totalSO)
                }
            })
        )
    }

    /**
     * Loads service orders for one month. Unlike the other loads it has no silent flag and never
     * shows loading; it only hides the keyboard on subscribe.
     */
    override fun loadAllSOCurrentMonth(monthString: MonthString, page: Int) {
        if (view == null){ return }
        if (!view!!.isOnline()){
            view?.showOffline({ loadAllSOCurrentMonth(monthString, page = page) })
            return
        }
        addDisposable(model.getAllSO(monthString,page)
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                view?.hideKeyboard()
            }
            .subscribeWith(object : CallbackWrapper<ServiceOrderListing>(view as IBaseDataView, retry = { loadAllSOCurrentMonth(monthString, page = page) }) {
                override fun onSuccess(result: ServiceOrderListing) {
                    // monthString is handed back together with the items and totalSO, but page is
                    // not passed to the view here.
                    view?.showCurrentMonthSO(monthString, result.data, result.totalSO)

                    Log.d("soAll2", result.data.size.toString())

                }
            })
        )
    }

}
