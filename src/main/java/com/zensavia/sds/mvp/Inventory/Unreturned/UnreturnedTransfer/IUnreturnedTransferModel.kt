/*
 * Data operations for the return screen, each returning an RxJava Observable: the destination
 * list, assignees by user type and destination id, letterheads by organization, and submitting a
 * ReturnForm.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.CiTransferResponse
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.LetterHead

import io.reactivex.Observable

interface IUnreturnedTransferModel {
  fun getDestination(): Observable<Destination>
  fun getAssignee(userType: String, destination: Int): Observable<Assignee>
  fun getLetterhead(orgId: Int): Observable<LetterHead>
  fun returnCi(form: ReturnForm): Observable<CiTransferResponse>
}
