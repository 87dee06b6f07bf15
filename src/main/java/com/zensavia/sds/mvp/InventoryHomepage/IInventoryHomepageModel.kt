/*
 * Data contract for the inventory homepage: paged inbound items, paged per-user inventory items
 * and one user's unreturned faulty items, each as an RxJava Observable.
 */
package com.zensavia.sds.mvp.InventoryHomepage

import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.UnreturnedFaultyItem

import io.reactivex.Observable

interface IInventoryHomepageModel {
    fun getAllInboundItem(page: Int): Observable<Inbound>
    fun getAllInventoryItem(userId: Int, page: Int): Observable<Ci>
    fun getUnreturnedFaultyItems(userId: Int): Observable<UnreturnedFaultyItem>
}
