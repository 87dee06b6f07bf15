/*
 * Drives the dashboard screen. It loads data when the view is first created and again when the
 * user picks organizations. Each request goes through loadDashboard, which subscribes on the io
 * scheduler, delivers results on the ui scheduler and hands the subscription to addDisposable.
 */
package com.zensavia.sds.mvp.dashboard

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.DashboardRes
import com.zensavia.sds.entity.Organization
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DashboardPresenter @Inject constructor(
    override var view: IDashboardView?,
    private val model: IDashboardModel,
    override var scheduler: SchedulerProvider?
) : IDashboardPresenter {
    // region compositeDisposable
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()
    // endregion

    // region override method
    override fun onClickChangeOrg() {
        view?.showSelectOrgs()
    }

    override fun onSelectOrgs(orgs: List<Organization>?) {
        // A null or empty selection becomes null ids, which matches the initial unfiltered load.
        val ids = orgs?.takeIf { it.isNotEmpty() }?.map { it.id }
        loadDashboard(ids)
    }

    override fun attachView(view: IDashboardView, created: Boolean) {
        super.attachView(view, created)
        // Reattaching with created set to false does not reload.
        if (created) {
            loadDashboard()
        }
    }
    // endregion

    // region public method
    fun loadDashboard(ids: List<Int>? = null) {
        val subscription = model.getDashboard(ids)
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                view?.showLoading()
                view?.hideKeyboard()
            }
            .subscribeWith(object : CallbackWrapper<DashboardRes>(view!!, {
                loadDashboard(ids)
            }) {
                override fun onSuccess(t: DashboardRes) {
                    this@DashboardPresenter.view?.showContent()
                    this@DashboardPresenter.view?.fillData(t)
                }
            })
        addDisposable(subscription)
    }
    // endregion
}
