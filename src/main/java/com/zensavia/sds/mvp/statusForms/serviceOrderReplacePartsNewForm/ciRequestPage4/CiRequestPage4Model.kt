/*
 * Fetches the CI breakdown and FE inventory by passing each call's arguments unchanged to the
 * injected repository and returning its Observable, which the presenter then schedules and
 * subscribes to.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.CiBreakdown
import com.zensavia.sds.entity.FEInventoryNew

import io.reactivex.Observable

import javax.inject.Inject

class CiRequestPage4Model @Inject constructor(private val repository: IRepository) : ICiRequestPage4Model {
    override fun getFEInventory(ciSn: String,selectedCi: String): Observable<FEInventoryNew> {
        return repository.apiGetFEInventory(ciSn,selectedCi)
    }

    override fun getCiBreakDown(ciSn: String): Observable<CiBreakdown>{
        return repository.apiGetCiBreakDown(ciSn)
    }
}
