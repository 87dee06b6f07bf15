/*
 * Supplies one page of outbound parents by passing the page number to the repository request and
 * returning its Observable unchanged.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.OutboundParent
import io.reactivex.Observable
import javax.inject.Inject

class OutboundListModel @Inject
constructor(private var repository:IRepository): IOutboundListModel {
    override fun getAllOutboundParent(page: Int): Observable<OutboundParent> {
        return repository.apiGetOutboundSectionItem(page)
    }
}
