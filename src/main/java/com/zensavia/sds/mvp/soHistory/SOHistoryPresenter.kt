/*
 * Loads the months that have history, groups them by year and hands the groups to the view.
 * loadAllYears checks connectivity, fetches on the io scheduler and delivers results on the ui
 * scheduler. In onSuccess it builds one BriefYear2 per distinct year, shows the years and toggles
 * the empty placeholder. The subscription is kept in compositeDisposable. clickOnYear2 forwards a
 * chosen month to the view for navigation.
 */
package com.zensavia.sds.mvp.soHistory

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BriefYear2
import com.zensavia.sds.entity.Incident
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SOHistoryPresenter @Inject constructor( override var view: ISOHistoryView?,
                                              private val model: ISOHistoryModel,
                                              override var scheduler: SchedulerProvider?): ISOHistoryPresenter {

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun clickOnBack() {
        view?.close()
    }


    override fun loadAllYears(silent: Boolean) {
        // With no view attached there is nothing to update, so the load is skipped.
        view ?: return
        if (view?.isOnline() == false) {
            // The offline retry always reloads with the loading indicator shown.
            view?.showOffline(
                    event = { loadAllYears(false) }
            )
            return
        }


        val subscription = model.getAllYears()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    // A silent reload fetches without showing the loading indicator or hiding the
                    // keyboard.
                    if (!silent) {
                        view?.showLoading()
                        view?.hideKeyboard()
                    }
                }
                .subscribeWith(object : CallbackWrapper<List<MonthString>>(view!!,
                        {
                            loadAllYears(silent)
                        }) {
                    override fun onSuccess(t: List<MonthString>) {
                        view?.showContent()

                        // Group the months by year, newest year first
                        val years = ArrayList<String>()
                        val list = ArrayList<BriefYear2>()
                        for (item in t) {
                            years.add(item.year.toString())
                        }
                        // For example, months 2023-01, 2024-03 and 2023-02 give the years 2023 and
                        // 2024. The 2023 entry collects two months with levelCount 2, the 2024
                        // entry collects one, and after sorting the list reads 2024, 2023. The
                        // sort compares year strings, which matches numeric order for four-digit
                        // years.
                        for (yearText in years.toSet()) {
                            var year = BriefYear2()
                            var monthsOfYear = ArrayList<MonthString>()
                            var yearMonth = 0
                            for (monthItem in t) {
                                if (monthItem.year.toString() == yearText) {
                                    monthsOfYear.add(monthItem)
                                    yearMonth++
                                    year.woL2 = monthsOfYear
                                }
                            }
                            year.year = yearText
                            year.levelCount = yearMonth
                            list.add(year)
                            if (list.size > 1) {

                                list.sortWith(compareByDescending { it.year })
                            }

                        }
                        view?.showYears2(list)

                        // The placeholder depends on the raw month count, so an empty response
                        // shows it after an empty year list has been set.
                        if (t.size == 0)
                            view?.showEmptyHolder()
                        else view?.hideEmptyHolder()
                    }
                })
        addDisposable(subscription)

    }

    override fun clickOnYearHistory2(incident: Incident) {

    }


    override fun clickOnYear2(month: MonthString) {
        view?.showYear2(month)
    }
}
