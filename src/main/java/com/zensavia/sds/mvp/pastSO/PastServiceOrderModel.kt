/*
 * Model that fetches a site's past service orders by passing the call straight to the repository
 * and returning its Observable unchanged.
 */
package com.zensavia.sds.mvp.pastSO

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.PastServiceOrder

import io.reactivex.Observable

import javax.inject.Inject

class PastServiceOrderModel @Inject constructor(private val repository : IRepository) : IPastServiceOrderModel {
    override fun getPastSO(siteId: Int): Observable<PastServiceOrder> {
        return repository.apiGetPastServiceOrder(siteId)
    }
}
