/*
 * Declares the listing's data source: paged inventory as an Observable of Ci values, and the FE
 * team members as one list.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.Ci
import io.reactivex.Observable

interface IInventoryListingModel {
    fun getAllInventoryItem(userId: Int, page: Int): Observable<Ci>

    fun getFETeamMember(): Observable<List<BriefEngineer>>
}
