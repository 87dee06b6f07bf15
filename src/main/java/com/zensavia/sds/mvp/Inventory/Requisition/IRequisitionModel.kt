/*
 * Declares the data calls for requisitions: fetching one numbered page of requisitions and
 * cancelling one requisition, each returned as an RxJava Observable.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.entity.RequisitionParent

import io.reactivex.Observable

interface IRequisitionModel {
    fun getAllRequisitionItem(pagination: Int): Observable<RequisitionParent>
    fun cancelRequisition(operation: String,requisitionId:Int,requisitionNo: String): Observable<RequestSuccess>
}
