/*
 * Passes inventory and team-member queries straight to the repository and returns its Observables
 * unchanged, with no caching or mapping. Its @Inject constructor lets Dagger build it for
 * InventoryListingModule.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.Ci

import io.reactivex.Observable

import javax.inject.Inject

class InventoryListingModel @Inject constructor(private val repository: IRepository) : IInventoryListingModel {

    override fun getAllInventoryItem(userId: Int, page: Int): Observable<Ci>
            = repository.apiGetInventorySectionItems(userId, page)

    override fun getFETeamMember(): Observable<List<BriefEngineer>> {
        return repository.apiGetBriefEngineersFollowUp()
    }

}
