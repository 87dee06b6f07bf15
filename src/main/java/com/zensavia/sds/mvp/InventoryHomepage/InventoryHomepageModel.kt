/*
 * Repository-backed homepage model: each method passes its arguments unchanged to one repository
 * API call and returns that Observable as is, so threading, caching and error behaviour are
 * whatever the repository's Observable does. Dagger builds it through the @Inject constructor.
 */
package com.zensavia.sds.mvp.InventoryHomepage

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.UnreturnedFaultyItem

import io.reactivex.Observable

import javax.inject.Inject

class InventoryHomepageModel @Inject constructor(private val repository: IRepository): IInventoryHomepageModel {
    override fun getAllInboundItem(page: Int): Observable<Inbound> {
        return repository.apiGetInboundItem(page)
    }

    override fun getAllInventoryItem(userId: Int, page: Int): Observable<Ci> {
        return repository.apiGetInventorySectionItems(userId, page)
    }

    override fun getUnreturnedFaultyItems(userId: Int): Observable<UnreturnedFaultyItem> {
        return repository.apiGetUnreturnedFaultyItem(userId)
    }
}
