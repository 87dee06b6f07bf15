/*
 * Model contract for the reassign form's data sources, each returning an Observable of a list.
 * Escalate, follow-up, vendor and reassign reason lookups are keyed by an Int organisation id,
 * while the two engineer lookups take no arguments.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.BriefEscalateReason
import com.zensavia.sds.entity.BriefFollowUpReason
import com.zensavia.sds.entity.BriefVendor
import com.zensavia.sds.entity.ReassignReason

import io.reactivex.Observable

interface IServiceOrderReassignFormModel {
    fun getEscalateReason(orgId:Int):  Observable<List<BriefEscalateReason>>
    fun getFollowUpReason(orgId: Int): Observable<List<BriefFollowUpReason>>
    fun getVendors(orgId: Int): Observable<List<BriefVendor>>
    fun getReassignReason(orgId: Int): Observable<List<ReassignReason>>
    fun getEngineers(): Observable<List<BriefEngineer>>
    fun getEngineersForFollowUp(): Observable<List<BriefEngineer>>
}
