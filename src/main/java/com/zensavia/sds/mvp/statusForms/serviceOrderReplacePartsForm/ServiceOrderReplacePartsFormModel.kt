/*
 * Gives the replace-parts presenter its data streams by forwarding each query straight to the
 * injected repository, with no caching, threading or mapping. Every method returns the
 * repository's Observable unchanged, so scheduling and error handling happen wherever it is
 * subscribed.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.CiChange
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType

import io.reactivex.Observable

import javax.inject.Inject

class ServiceOrderReplacePartsFormModel @Inject constructor(private val repository: IRepository) : IServiceOrderReplacePartsFormModel {

    override fun getSiteAssets(soNo: String, siteNo: Int): Observable<CiChange> {
        return repository.apiGetSiteAsset(soNo, siteNo);
    }

    override fun getProducts(orgId: String): Observable<List<Product>> {
        return repository.apiGetProducts(orgId);
    }

    override fun getProductTypes(productId: String): Observable<List<ProductType>> {
        return repository.apiGetProductTypes(productId);
    }

    override fun getProductCategories(productTypeId: String): Observable<List<ProductCategory>> {
        return repository.apiGetProductCategories(productTypeId);
    }
}
