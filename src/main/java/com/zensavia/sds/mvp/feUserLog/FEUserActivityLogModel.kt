/*
 * Model layer for the activity log. It fetches a user's logs by passing straight through to the
 * repository's apiGetFeLogs and returns its Observable unchanged.
 */
package com.zensavia.sds.mvp.feUserLog

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.FEActivityLog

import io.reactivex.Observable

import javax.inject.Inject

class FEUserActivityLogModel @Inject constructor(private val repository: IRepository) : IFEUserActivityLogModel {

    override fun getFeLogs(userId: Int): Observable<List<FEActivityLog>> {
        return repository.apiGetFeLogs(userId)
    }
}
