/*
 * Screen operations for the first page: show layouts, toggle an empty placeholder and respond to a
 * tapped layout.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.SiteLayoutData

interface ICiRequestPage1View : IBaseDataView {
    fun showSiteLayout(siteLayout: List<SiteLayoutData>)
    fun showEmptyHolder()
    fun hideEmptyHolder()
    fun showClickLayout(layout: SiteLayoutData)
}
