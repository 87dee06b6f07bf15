/*
 * Supplies inbound records one page at a time by passing the page number straight to the
 * repository's inbound-item request.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Inbound

import io.reactivex.Observable

import javax.inject.Inject

class InboundListModel @Inject constructor(private val repository: IRepository): IInboundListModel {
    override fun getAllInboundItem(page: Int): Observable<Inbound> = repository.apiGetInboundItem(page)

}
