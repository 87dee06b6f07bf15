/*
 * Model for the reassign form in which each method forwards straight to one IRepository call and
 * returns that Observable unchanged, with no caching, mapping or threading of its own. Vendor,
 * reassign-reason, follow-up and escalate lists are scoped by an orgId, while both engineer lists
 * take no argument.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.BriefEscalateReason
import com.zensavia.sds.entity.BriefFollowUpReason
import com.zensavia.sds.entity.BriefVendor
import com.zensavia.sds.entity.ReassignReason
import io.reactivex.Observable
import javax.inject.Inject

class ServiceOrderReassignFormModel @Inject constructor(private val repository: IRepository) : IServiceOrderReassignFormModel {
    override fun getVendors(orgId : Int): Observable<List<BriefVendor>> = repository.apiGetBriefVendors(orgId)

    override fun getEngineers(): Observable<List<BriefEngineer>> = repository.apiGetBriefEngineers()

    override fun getReassignReason(orgId: Int): Observable<List<ReassignReason>> = repository.apiGetReassignReason(orgId)

    /**
     * Follow-up engineers come from their own repository call rather than from getEngineers.
     */
    override fun getEngineersForFollowUp(): Observable<List<BriefEngineer>> = repository.apiGetBriefEngineersFollowUp()

    override fun getFollowUpReason(orgId: Int): Observable<List<BriefFollowUpReason>> = repository.apiGetFollowUpReason(orgId)
    override fun getEscalateReason(orgId: Int): Observable<List<BriefEscalateReason>> = repository.apiGetEscalateReason(orgId)
}
