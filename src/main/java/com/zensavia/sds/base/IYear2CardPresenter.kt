/*
 * A month click passes the MonthString, while a history click passes the chosen Incident instead.
 */
package com.zensavia.sds.base

import com.zensavia.sds.entity.Incident
import com.zensavia.sds.entity.MonthString

/** Receives the clicks on a year's month cards. */
interface IYear2CardPresenter {
    fun clickOnYear2(month: MonthString)
    fun clickOnYearHistory2(incident: Incident)
}
