/*
 * Declares the data source behind the replace-parts form. Each lookup returns an RxJava
 * Observable, so callers subscribe to get the data rather than receiving it directly.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import com.zensavia.sds.entity.CiChange
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType

import io.reactivex.Observable

interface IServiceOrderReplacePartsFormModel
{
    fun getProductTypes(productId: String): Observable<List<ProductType>>
    fun getProductCategories(productTypeId: String): Observable<List<ProductCategory>>
    fun getProducts(orgId:String): Observable<List<Product>>
    // Unlike the other lookups, this one emits a single CiChange for a service order and site
    // number rather than a list.
    fun getSiteAssets(soNo: String, siteNo: Int): Observable<CiChange>
}
