/*
 * Declares the presenter callback for a working schedule being clicked.
 */
package com.zensavia.sds.mvp.workingSchedule

import com.zensavia.sds.entity.WorkingSchedule

interface IWorkingScheduleCardPresenter {
    fun clickOnWorkingSchedule(workingSchedule: WorkingSchedule)
}
