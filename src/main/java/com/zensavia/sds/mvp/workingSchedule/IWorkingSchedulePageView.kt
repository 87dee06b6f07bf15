/*
 * Extends the card view and base data view so the page can also show a calendar event result.
 */
package com.zensavia.sds.mvp.workingSchedule

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent

interface IWorkingSchedulePageView : IWorkingScheduleCardView, IBaseDataView {
    fun showWorkingScheduleCalendarEvent(workingSchedules: WorkingScheduleCalendarEvent)
}
