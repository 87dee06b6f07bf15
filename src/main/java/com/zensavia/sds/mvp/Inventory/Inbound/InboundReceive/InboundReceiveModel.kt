/*
 * Model that passes the InboundRes straight to the repository's inbound-received API call and
 * returns its Observable unchanged.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.RequestSuccess

import io.reactivex.Observable

import javax.inject.Inject

class InboundReceiveModel @Inject constructor(private val repository: IRepository) : IInboundReceiveModel {
    override fun itemReceived(inbound: InboundRes): Observable<RequestSuccess> {
       return repository.apiInboundItemReceived(inbound)
    }

}
