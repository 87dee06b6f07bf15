/*
 * Declares the model call that returns calendar events for a user in a month and year.
 */
package com.zensavia.sds.mvp.workingSchedule

import com.zensavia.sds.entity.WorkingScheduleCalendarEvent
import io.reactivex.Observable

interface IWorkingSchedulePageModel {
    fun getWorkingScheduleCalendarEvent(userId: Int, month: Int, year: Int): Observable<WorkingScheduleCalendarEvent>
}
