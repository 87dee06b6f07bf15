/*
 * Fetches dashboard data by passing the optional id list unchanged to the injected repository and
 * returning its Observable as is.
 */
package com.zensavia.sds.mvp.dashboard

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.DashboardRes
import io.reactivex.Observable
import javax.inject.Inject

class DashboardModel @Inject constructor(
    private val repository: IRepository
) : IDashboardModel {
    override fun getDashboard(ids: List<Int>?): Observable<DashboardRes> {
        return repository.apiGetDashboard(ids)
    }
}
