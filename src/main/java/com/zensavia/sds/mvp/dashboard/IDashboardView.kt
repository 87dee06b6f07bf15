/*
 * Lets the presenter fill in dashboard data and open the organization picker.
 */
package com.zensavia.sds.mvp.dashboard

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.DashboardRes

interface IDashboardView : IBaseDataView {
    fun fillData(info: DashboardRes)

    fun showSelectOrgs()
}
