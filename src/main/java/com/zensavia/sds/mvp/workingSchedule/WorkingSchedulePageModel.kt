/*
 * Forwards the user id, month and year to the injected repository and returns its Observable of
 * working-schedule calendar events unchanged, with no caching or transformation here.
 */
package com.zensavia.sds.mvp.workingSchedule

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent

import io.reactivex.Observable

import javax.inject.Inject

class WorkingSchedulePageModel @Inject constructor(private val repository: IRepository) :
    IWorkingSchedulePageModel {

    override fun getWorkingScheduleCalendarEvent(userId: Int, month: Int, year: Int): Observable<WorkingScheduleCalendarEvent> {
        return repository.apiGetCalendarWorkingSchedule(userId, month, year)
    }
}
