/*
 * Forwards the presenter's two requisition calls, the page fetch and the cancellation, unchanged
 * to the injected repository and returns its Observables, adding no threading, caching or mapping.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.entity.RequisitionParent

import io.reactivex.Observable

import javax.inject.Inject

class RequisitionModel @Inject constructor(private val repository: IRepository) : IRequisitionModel{

    override fun getAllRequisitionItem(page: Int): Observable<RequisitionParent> {
        return repository.apiGetRequisitionItem(page)
    }

    override fun cancelRequisition(operation: String, reqId: Int, reqNo: String): Observable<RequestSuccess> {
        return repository.apiCancelRequest(operation, reqId, reqNo)
    }

}
