/*
 * Presenter contract for this page: the view asks it to load a layout's assets, and rows report
 * taps through onClickAsset.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData

interface ICiRequestPage2Presenter: DataBasePresenter<ICiRequestPage2View> {
    fun loadSiteLayoutAsset(siteId: Int, layout: SiteLayoutData)
    fun onClickAsset(asset: SiteLayoutAssetData)
}
