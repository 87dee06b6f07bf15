/*
 * Implements IOutboundEditModel by passing every call unchanged to the injected IRepository,
 * adding no mapping, threading or error handling of its own.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.OutboundChild
import com.zensavia.sds.entity.OutboundDataParent

import io.reactivex.Observable

import javax.inject.Inject

class OutboundEditModel
/**
 * Needs only an IRepository, which Dagger supplies when the presenter binding asks for this model.
 */
@Inject constructor(private val repository: IRepository) : IOutboundEditModel
{
    override fun updateOutboundDetail(form: OutboundEditForm): Observable<OutboundDataParent> {
        return repository.apiUpdateOutbound(form)
    }

    override fun getDestination(): Observable<Destination> {
        return repository.apiGetDestination()
    }

    // The destination id is handed to the repository as is; nothing here checks that it is valid.
    override fun getAssignee(userType: String, destination:Int): Observable<Assignee> {
       return repository.apiGetAssignee(userType, destination)
    }

    override fun getAllOutboundChild(trxNo: String): Observable<OutboundChild> {
        return repository.apiGetOutboundChild(trxNo)
    }
}
