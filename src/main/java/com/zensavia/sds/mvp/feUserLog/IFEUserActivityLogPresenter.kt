package com.zensavia.sds.mvp.feUserLog

import com.zensavia.sds.base.DataBasePresenter

/**
 * IFEUserActivityLogPresenter
 *
 * @see DataBasePresenter
 */
interface IFEUserActivityLogPresenter : DataBasePresenter<IFEUserActivityLogView> {

    /**
     * Get period of time event logs
     *
     * @param userId ID of the user whose logs are fetched
     */
    fun getFeLogs(userId: Int?)
}
