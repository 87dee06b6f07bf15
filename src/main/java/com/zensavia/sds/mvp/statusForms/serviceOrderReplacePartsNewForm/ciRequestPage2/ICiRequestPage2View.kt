/*
 * Callbacks the presenter drives: the loaded asset list, a tapped asset, and showing or hiding the
 * placeholder for an empty result.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.SiteLayoutAssetData

interface ICiRequestPage2View: IBaseDataView {
    fun showSiteLayoutAsset(siteLayoutAsset: List<SiteLayoutAssetData>)
    fun showClickAsset(asset: SiteLayoutAssetData)
    fun showEmptyHolder()
    fun hideEmptyHolder()
}
