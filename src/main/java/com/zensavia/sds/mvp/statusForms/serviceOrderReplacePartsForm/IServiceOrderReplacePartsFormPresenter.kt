/*
 * Declares the presenter for the replace-parts form, bound to its view through DataBasePresenter.
 * Product types are loaded from a chosen Product and categories from a chosen ProductType, so each
 * selection feeds the next lookup.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductType

interface IServiceOrderReplacePartsFormPresenter : DataBasePresenter<IServiceOrderReplacePartsFormView>
{
    fun loadSiteAssets(soNo: String, siteNo: Int);
    fun onClickSubmitBtn()
    fun filterReplacement(ciName : String)
    fun loadProductTypes(product: Product)
    fun loadProductCategories(productType: ProductType)
    fun loadProducts(orgId:String)
}
