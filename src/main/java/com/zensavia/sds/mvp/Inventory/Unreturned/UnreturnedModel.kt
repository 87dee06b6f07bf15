/*
 * Fetches one page of a user's inventory items by passing the user id and page straight to the
 * injected repository, which returns the Observable.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Ci

import io.reactivex.Observable

import javax.inject.Inject

class UnreturnedModel @Inject constructor(private val repository: IRepository) : IUnreturnedModel {
    override fun getAllInventoryItem(userId: Int, page: Int): Observable<Ci> = repository.apiGetInventorySectionItems(userId, page)
}
