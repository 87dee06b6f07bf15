package com.zensavia.sds.mvp.soHistoryList

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.base.IServiceOrderCardPresenter
import com.zensavia.sds.entity.MonthString

/**
 * silent is true only for the first page load in onCreate and false for pages requested while
 * scrolling.
 */
interface ISOHistoryListPresenter : DataBasePresenter<ISOHistoryListView>, IServiceOrderCardPresenter {
    /**
     * Fired when user click on Back Button
     */
    fun clickOnBack()

    /**
     * Fired when the service orders history of a month has to be loaded
     *
     * @param month The month of the history
     * @param page The page of the history to load
     *
     */
    fun clickOnMonth(silent: Boolean, month: MonthString, page: Int)

}
