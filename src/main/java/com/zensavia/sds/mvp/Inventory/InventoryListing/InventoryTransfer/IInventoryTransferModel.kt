/*
 * Declares the data calls the transfer feature needs: submitting a CiTrxForm, and fetching
 * destinations, assignees for a user type and destination, and letterheads, each as an Observable.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer

import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.LetterHead

import io.reactivex.Observable

import okhttp3.ResponseBody

interface IInventoryTransferModel {
    fun transferCI(ciForm: CiTrxForm): Observable<ResponseBody>
    fun getDestination(): Observable<Destination>
    fun getAssignee(userType: String, destination: Int): Observable<Assignee>
    fun getLetterhead(orgId: Int): Observable<LetterHead>
}
