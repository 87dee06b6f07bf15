/*
 * Fetches the CI breakdown for a serial number by passing it straight to the repository, which
 * returns the result as an RxJava Observable.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.CiBreakdown

import io.reactivex.Observable

import javax.inject.Inject

class CiRequestPage3Model @Inject constructor(private val repository: IRepository) : ICiRequestPage3Model {
    override fun getCiBreakdown(ciSn: String): Observable<CiBreakdown> {
        return repository.apiGetCiBreakDown(ciSn)
    }

}
