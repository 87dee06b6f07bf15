/*
 * Supplies dashboard data for an optional list of ids as an Observable.
 */
package com.zensavia.sds.mvp.dashboard

import com.zensavia.sds.entity.DashboardRes
import io.reactivex.Observable

interface IDashboardModel {
    fun getDashboard(ids: List<Int>?): Observable<DashboardRes>
}
