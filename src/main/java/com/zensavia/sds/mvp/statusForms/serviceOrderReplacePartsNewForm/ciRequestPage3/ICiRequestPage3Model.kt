/*
 * Declares the source the presenter subscribes to for one CI serial's breakdown.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import com.zensavia.sds.entity.CiBreakdown
import io.reactivex.Observable

interface ICiRequestPage3Model{
    fun getCiBreakdown(ciSn: String): Observable<CiBreakdown>

}
