/*
 * Implements the transfer data calls by passing each one unchanged to the injected IRepository,
 * adding no caching, mapping or threading of its own. Dagger builds it through its @Inject
 * constructor once a repository binding exists.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.LetterHead

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.ResponseBody

class InventoryTransferModel @Inject constructor(private val repository: IRepository) : IInventoryTransferModel {
    override fun getDestination(): Observable<Destination> = repository.apiGetDestination()

    override fun getAssignee(userType: String, destination: Int): Observable<Assignee> =
            repository.apiGetAssignee(userType, destination)

    override fun getLetterhead(orgId: Int): Observable<LetterHead> = repository.apiGetLetterHead(orgId)

    override fun transferCI(ciForm: CiTrxForm): Observable<ResponseBody> = repository.apiCiTransfer(ciForm)
}
