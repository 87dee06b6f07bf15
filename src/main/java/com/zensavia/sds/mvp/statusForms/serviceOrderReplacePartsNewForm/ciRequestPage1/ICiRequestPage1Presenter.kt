/*
 * Presenter contract for the first page: load a site's layouts and react when one layout is
 * tapped.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.SiteLayoutData

interface ICiRequestPage1Presenter : DataBasePresenter<ICiRequestPage1View> {
    fun loadSiteLayout(siteId: Int)
    fun onClickLayout(layout: SiteLayoutData)
}
