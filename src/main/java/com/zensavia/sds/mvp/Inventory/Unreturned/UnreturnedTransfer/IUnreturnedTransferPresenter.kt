/*
 * Actions the return screen asks for: loading destinations, assignees for a chosen destination and
 * the organization's letterhead, and submitting the completed ReturnForm.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.DestinationData

interface IUnreturnedTransferPresenter: DataBasePresenter<IUnreturnedTransferView> {
  fun loadDestination(silent: Boolean)
  fun loadAssignee(userType: String, destination: DestinationData)
  fun getLetterhead(orgId: Int)
  fun confirmReturned(form: ReturnForm)
}
