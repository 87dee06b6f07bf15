/*
 * Adds the organization-change actions to the shared data presenter contract for the dashboard
 * view.
 */
package com.zensavia.sds.mvp.dashboard

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.Organization

interface IDashboardPresenter : DataBasePresenter<IDashboardView> {
    fun onClickChangeOrg()
    fun onSelectOrgs(orgs: List<Organization>?)
}
