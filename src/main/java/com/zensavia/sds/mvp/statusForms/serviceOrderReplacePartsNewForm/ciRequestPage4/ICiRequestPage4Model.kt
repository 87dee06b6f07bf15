/*
 * Data contract the presenter calls: each method returns an Observable of the raw response, and
 * the selection is passed as a string.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import com.zensavia.sds.entity.CiBreakdown
import com.zensavia.sds.entity.FEInventoryNew

import io.reactivex.Observable

interface ICiRequestPage4Model {
    fun getCiBreakDown(ciSn: String): Observable<CiBreakdown>
    fun getFEInventory(ciSn: String,selectedCi: String): Observable<FEInventoryNew>
}
