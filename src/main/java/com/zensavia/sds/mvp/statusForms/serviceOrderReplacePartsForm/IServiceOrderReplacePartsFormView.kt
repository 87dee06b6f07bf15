/*
 * Declares the callbacks a presenter uses to push loaded lists into the replace-parts screen and
 * to close it. It extends IBaseDataView for the shared data-view behaviour.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.FeInventory
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.SiteAsset
import com.zensavia.sds.entity.SiteAssetLabel

interface IServiceOrderReplacePartsFormView : IBaseDataView
{
    fun showSiteAssetLabel(siteAssetLabel : List<SiteAssetLabel>)
    fun showSiteAssets(siteAssets : List<SiteAsset>)
    fun showFeInv(feInv : List<FeInventory>)
    // These two exits let the presenter decide whether the screen closes while reporting a result
    // or closes without one.
    fun finishWithResult()
    fun finishWithoutResult()
    fun showFilter(ciName : String)
    fun showProductTypes(productTypes: List<ProductType>)
    fun showProductCategories(productCategories: List<ProductCategory>)
    fun showProducts(products: List<Product>)
}
