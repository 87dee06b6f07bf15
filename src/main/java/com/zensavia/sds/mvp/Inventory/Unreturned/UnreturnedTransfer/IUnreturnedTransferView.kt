/*
 * Callbacks through which the return screen receives destination, assignee and letterhead lists
 * and the transfer response; the activity fills spinners, keeps the first letterhead id and
 * finishes on success.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.AssigneeData
import com.zensavia.sds.entity.CiTransferResponse
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.LetterHeadData

interface IUnreturnedTransferView: IBaseDataView {
  fun showDestination(destination: List<DestinationData>)
  fun showAssignee(assignee: List<AssigneeData>)
  fun showLetterHead(letterHead: List<LetterHeadData>)
  fun returnSuccess(msg: CiTransferResponse)
}
