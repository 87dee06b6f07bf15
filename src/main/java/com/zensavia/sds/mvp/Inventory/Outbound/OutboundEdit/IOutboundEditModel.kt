/*
 * Declares the data calls behind editing an outbound transaction; each returns an RxJava
 * Observable that the caller must subscribe to.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit

import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.OutboundChild
import com.zensavia.sds.entity.OutboundDataParent

import io.reactivex.Observable

interface IOutboundEditModel
{
    fun updateOutboundDetail(form:OutboundEditForm):Observable<OutboundDataParent>
    fun getDestination():Observable<Destination>
    // The destination arrives here as an integer id.
    fun getAssignee(userType:String, destination:Int):Observable<Assignee>
    fun getAllOutboundChild(trxNo:String):Observable<OutboundChild>
}
