/*
 * View contract adding empty-state placeholder toggling and closing to base data and year-card
 * views.
 */
package com.zensavia.sds.mvp.soHistory

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.base.IYear2CardView

interface ISOHistoryView: IBaseDataView, IYear2CardView {
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun close()
}
