/*
 * Joins the schedule click callback and the data presenter base with a request that loads calendar
 * events by user, month and year.
 */
package com.zensavia.sds.mvp.workingSchedule

import com.zensavia.sds.base.DataBasePresenter

interface IWorkingSchedulePagePresenter : IWorkingScheduleCardPresenter, DataBasePresenter<IWorkingSchedulePageView> {
    fun getWorkingScheduleCalendarEventList(userId: Int, month: Int, year: Int)
}
