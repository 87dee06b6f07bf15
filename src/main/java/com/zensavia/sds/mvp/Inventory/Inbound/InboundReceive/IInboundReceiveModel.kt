/*
 * Contract for sending an InboundRes receive request and observing its RequestSuccess reply.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import com.zensavia.sds.entity.RequestSuccess

import io.reactivex.Observable

interface IInboundReceiveModel {
    fun itemReceived(inbound: InboundRes): Observable<RequestSuccess>
}
