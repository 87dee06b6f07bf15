/*
 * Declares how a view shows a whole list of working schedules or a single one.
 */
package com.zensavia.sds.mvp.workingSchedule

import com.zensavia.sds.entity.WorkingSchedule

interface IWorkingScheduleCardView {
    fun showWorkingSchedulesList(workingSchedules : MutableList<WorkingSchedule>)
    fun showWorkingSchedule(wokringSchedule : WorkingSchedule)
}
