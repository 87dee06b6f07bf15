package com.zensavia.sds.mvp.feUserLog

import com.zensavia.sds.entity.FEActivityLog
import io.reactivex.Observable

/**
 * IFEUserActivityLogModel
 *
 * @see IFEUserActivityLogPresenter
 */
interface IFEUserActivityLogModel {

    /**
     * Get period of time event logs
     *
     * @param userId ID of the user whose logs are fetched
     * @return [Observable] of [List] of [FEActivityLog]
     */
    fun getFeLogs(userId: Int): Observable<List<FEActivityLog>>
}
