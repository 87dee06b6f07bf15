/*
 * Contract for loading one site's past service orders as an Observable.
 */
package com.zensavia.sds.mvp.pastSO

import com.zensavia.sds.entity.PastServiceOrder

import io.reactivex.Observable

interface IPastServiceOrderModel {
    fun getPastSO(siteId : Int): Observable<PastServiceOrder>
}
