/*
 * The whole list of years arrives at once, and showYear2 opens the month given as a MonthString.
 */
package com.zensavia.sds.base

import com.zensavia.sds.entity.BriefYear2
import com.zensavia.sds.entity.MonthString

/** A screen listing years with their months: shows the years, or opens one month. */
interface IYear2CardView {
    fun showYears2(years: List<BriefYear2>)
    fun showYear2(year: MonthString)
}
