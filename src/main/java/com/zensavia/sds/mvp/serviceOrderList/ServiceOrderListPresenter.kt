/*
 * Builds a paged service-order request from the view's sort choice and filter set, fetches it
 * through the model and pushes the result back to the view. loadAllServiceOrders stops at once
 * when there is no view, and when offline it gives the view a retry action instead of calling the
 * model. Sort options become a column and direction pair, and filter options are joined into one
 * comma-separated status string. The call subscribes on the io scheduler and observes on ui. On
 * success the view gets the list, an EventBus event carries the total count, and the empty
 * placeholder is toggled from that total.
 */
package com.zensavia.sds.mvp.serviceOrderList

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.dialogs.FilterOptions
import com.zensavia.sds.dialogs.SortOptions
import com.zensavia.sds.entity.ServiceOrderListing
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.events.GetServiceOrdersCount
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.States
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class ServiceOrderListPresenter @Inject
constructor(override var view: IServiceOrderListView?, private val model: IServiceOrderListModel, override var scheduler: SchedulerProvider?) : IServiceOrderListPresenter {
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()
    override fun clickOnServiceOrder(serviceOrder: ServiceOrderListingData) {

        view?.showServiceOrder(serviceOrder)
        when {
            serviceOrder.state.contains("Checked out") -> Unit
            serviceOrder.state.contains("Resolved by phone") -> Unit
            serviceOrder.state.contains("Resolved by remote") -> Unit
        }
    }

    override fun loadAllServiceOrders(silent: Boolean, page: Int) {
        if (view == null) {
            return
        }

        if (view != null && !view!!.isOnline()) {
            // The offline retry reloads the same page with silent set to false, so the loading
            // indicator shows on the retry.
            view!!.showOffline { this.loadAllServiceOrders(false, page) }
            return
        }

        // sort and order are vals assigned exactly once in each branch of the when below; a null
        // or unlisted sort choice leaves both null, so the request carries no ordering.
        val sort: String?
        val order: String?
        var severity: String? = null
        var status: String? = null

        // Each option maps to a backend column and a direction; for example SO_NO_DESC gives sort
        // so_no and order desc, and STATUS_ASC gives sort state and order asc.
        when (view?.getSort()) {
            SortOptions.SO_NO_DESC -> {
                sort = "so_no"
                order = "desc"
            }
            SortOptions.SO_NO_ASC -> {
                sort = "so_no"
                order = "asc"
            }

            SortOptions.ALPHA_ASC -> {
                sort = "sites.name"
                order = "asc"
            }
            SortOptions.ALPHA_DESC -> {
                sort = "sites.name"
                order = "desc"
            }
            SortOptions.STATUS_ASC -> {
                sort = "state"
                order = "asc"
            }
            SortOptions.STATUS_DESC -> {
                sort = "state"
                order = "desc"
            }

            else -> {
                order = null
                sort = null
            }

        }

        // Each filter appends its state value plus a comma, and NEW and RESOLVED append several
        // states. With ON_HOLD then EN_ROUTE, status goes from null to null, HOLD_ON and a comma,
        // then gains EN_ROUTE and a comma, and the cleanup below leaves HOLD_ON,EN_ROUTE. With no
        // filters, status stays null and is sent as null.
        val sos = view?.getFilters()
        Log.d("filterSOO3", sos.toString())
        for (sortSO in sos!!) {
            when (sortSO) {
                FilterOptions.ON_HOLD -> status += States.HOLD_ON.toString() + ","
                FilterOptions.FOLLOW_UP -> status += States.FOLLOW_UP.toString() + ","
                FilterOptions.CHECKED_IN -> status += States.CHECK_IN.toString() + ","
                FilterOptions.CHECKED_OUT -> status += States.CHECK_OUT.toString() + ","
                FilterOptions.CHECKED_OUT_2 -> status += States.CHECK_OUT_2.toString() + ","
                FilterOptions.ACCEPTED -> status += States.ACCEPT.toString() + ","
                FilterOptions.NEW -> status += "" + States.ASSIGN + "," + States.REASSIGN + ","
                FilterOptions.EN_ROUTE -> status += States.EN_ROUTE.toString() + ","
                FilterOptions.RESOLVED -> status += """${States.RESOLVE_WITHOUT_PARTS},${States.RESOLVE_BY_PHONE},${States.RESOLVE_BY_REMOTE},${States.RESOLVE_WITH_PARTS},"""
                else -> {run {}}
            }
        }

        // Appending to a null string leaves a "null" prefix, which is stripped here
        severity = severity?.trimEnd(',')?.replace("null", "")
        status = status?.trimEnd(',')?.replace("null", "")

        val subscription = model.getAllServiceOrders(status, severity, sort, order, page)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    // Loading and keyboard handling run only for non-silent loads; every retry
                    // path in this class passes false.
                    if (!silent) {
                        view?.showLoading()
                        view?.hideKeyboard()
                    }
                }
                .subscribeWith(object : CallbackWrapper<ServiceOrderListing>(view!!, fun() {  loadAllServiceOrders(false, page) }) {
                    override fun onSuccess(t: ServiceOrderListing) {
                        view?.showContent()
                        // Every returned item is flagged as filtered whenever either a status or a
                        // severity value went into the request.
                        if(!(severity.isNullOrEmpty() && status.isNullOrEmpty()))
                        for (to in t.data) {
                            to.filter = true
                        }
                        view?.showServiceOrders(t.data)
                        // Subscribers get the server's total count, not the number of items on
                        // this page.
                        EventBus.getDefault().post(GetServiceOrdersCount(t.totalSO))

                        // The placeholder follows totalSO, so a page with no rows but a nonzero
                        // total keeps it hidden.
                        if (t.totalSO == 0) {
                            view?.showEmptyHolder()
                        } else {
                            view?.hideEmptyHolder()
                        }
                    }
                })
        addDisposable(subscription)
    }
}
