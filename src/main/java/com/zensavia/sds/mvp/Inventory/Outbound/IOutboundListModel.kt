/*
 * Declares how one page of outbound parents is fetched as an Observable.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import com.zensavia.sds.entity.OutboundParent

import io.reactivex.Observable

interface IOutboundListModel{
    fun getAllOutboundParent(page: Int): Observable<OutboundParent>
}
