/*
 * Declares the presenter callback for a working schedule day event being clicked.
 */
package com.zensavia.sds.mvp.workingSchedule

import com.zensavia.sds.entity.WorkingScheduleDayEvent

interface IWorkingScheduleDetailsCardPresenter {
    fun clickOnWorkingScheduleDetails(workingScheduleDayEvent: WorkingScheduleDayEvent)
}
