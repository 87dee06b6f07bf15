/*
 * Contract for loading a user's inventory items page by page as an Observable of Ci.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import com.zensavia.sds.entity.Ci
import io.reactivex.Observable

interface IUnreturnedModel {
    fun getAllInventoryItem(userId : Int, page : Int): Observable<Ci>
}
