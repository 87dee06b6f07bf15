/*
 * Implements the model by passing each request straight to the injected IRepository and returning
 * its Observable unchanged, with no caching, mapping or scheduling added here.
 * UnreturnedTransferModule hands this model to the presenter it builds.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.CiTransferResponse
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.LetterHead

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Constructor injection lets Dagger build it once IRepository is available.
 */
class UnreturnedTransferModel @Inject constructor(
  private val repository: IRepository
): IUnreturnedTransferModel {

  override fun getDestination(): Observable<Destination> = repository.apiGetDestination()

  override fun getAssignee(userType: String, destination: Int): Observable<Assignee> = repository.apiGetAssignee(userType, destination)

  override fun getLetterhead(orgId: Int): Observable<LetterHead> = repository.apiGetLetterHead(orgId)

  override fun returnCi(form: ReturnForm): Observable<CiTransferResponse> = repository.apiReturnCi(form)

}
