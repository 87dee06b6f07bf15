/*
 * Presenter for the working-schedule page: it asks the model for one month's calendar events,
 * subscribes on the io scheduler, observes on the ui scheduler and keeps the subscription in
 * compositeDisposable. On success it updates weekday counters for the current month, then hands
 * the events to the view; clicking a schedule only forwards it to the view.
 */
package com.zensavia.sds.mvp.workingSchedule

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.WorkingSchedule
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class WorkingSchedulePagePresenter @Inject constructor(
    override var view: IWorkingSchedulePageView?,
    private val model: IWorkingSchedulePageModel,
    override var scheduler: SchedulerProvider?
) : IWorkingSchedulePagePresenter {
    override fun clickOnWorkingSchedule(workingSchedule: WorkingSchedule) {
        view?.showWorkingSchedule(workingSchedule)
    }

    override var compositeDisposable = CompositeDisposable()

    override fun getWorkingScheduleCalendarEventList(userId: Int, month: Int, year: Int) {
        val disposable: Observable<WorkingScheduleCalendarEvent> =
            model.getWorkingScheduleCalendarEvent(userId, month, year)
        // doOnSubscribe sits below subscribeOn, so showLoading and hideKeyboard run on the calling
        // thread before the io work starts; the lambda given to CallbackWrapper re-invokes this
        // method with the same userId, month and year.
        disposable.observeOn(scheduler?.ui())
            ?.subscribeOn(scheduler?.io())
            ?.doOnSubscribe {
                view?.showLoading()
                view?.hideKeyboard()
            }
            ?.subscribeWith(object :
            CallbackWrapper<WorkingScheduleCalendarEvent>(view!!, { getWorkingScheduleCalendarEventList(userId, month, year) }) {
            override fun onSuccess(t: WorkingScheduleCalendarEvent) {
                view?.showContent()
                val currentDateTime = getCurrentDateTime()
                var stringDate: String = currentDateTime.toString("d")
                // The month check below matches only if stringMonth has no leading zero, e.g. "3"
                // for March, equal to month.toString().
                var stringMonth: String = currentDateTime.toString("M")
                weekdaysCounted = 0
                // Counts the weekdays of the current month up to today and keeps the last three day numbers
                if (stringMonth == month.toString()) {
                    // Weekends are recognised only by the exact names Saturday and Sunday; any
                    // other day name is counted as a weekday.
                    for (n in t.workingSchedule) {
                        // With entries in ascending day order, today Wednesday 10th and the 1st a
                        // Monday: days 1–5 and 8–10 count, giving weekdaysCounted 8, lastWeekdayNo 10,
                        // previousWeekdayNo 9, weekdayNoTwoBack 8.
                        if (todayReached == false && n.workingScheduleDayName != "Saturday" && n.workingScheduleDayName != "Sunday") {
                            if (todayReached == false) {
                                // Today's entry is still counted, since setting the flag only
                                // stops later iterations.
                                if (stringDate == n.workingScheduleDayNo.toString()) {
                                    todayReached = true
                                }
                                weekdayNoTwoBack = previousWeekdayNo
                                previousWeekdayNo = lastWeekdayNo
                                lastWeekdayNo = n.workingScheduleDayNo
                                weekdaysCounted++
                            }
                        }
                    }
                }
                // The view receives the events whether or not the month matched.
                view?.showWorkingScheduleCalendarEvent(t)
            }
        })?.let {
                addDisposable(
                    it
                )
            }
    }
}
