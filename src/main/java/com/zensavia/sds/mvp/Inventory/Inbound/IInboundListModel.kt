/*
 * Contract for loading one page of inbound items as an Observable.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import com.zensavia.sds.entity.Inbound

import io.reactivex.Observable

interface IInboundListModel {

    fun getAllInboundItem(page:Int): Observable<Inbound>

}
