/*
 * Model contract for the resolve form. Product lookups form a chain where each call is keyed by
 * the String id of the item one level up: organisation, product, product type, product category,
 * ending at breakdowns. Service categories split differently: level 2 is keyed by a level 1 id,
 * while levels 1, 3 and 4 are each keyed by organisation id. File upload is tied to a service
 * order id, and deletion takes only the uploaded file id.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductBreakDown
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.ReturnSolve
import com.zensavia.sds.entity.ServiceCategory1
import com.zensavia.sds.entity.ServiceCategory2
import com.zensavia.sds.entity.ServiceCategory3
import com.zensavia.sds.entity.ServiceCategory4
import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile

import io.reactivex.Observable

import okhttp3.ResponseBody

interface IServiceOrderResolveFormModel {
    fun getProducts(orgId: String): Observable<List<Product>>
    fun getProductTypes(productId: String): Observable<List<ProductType>>
    fun getProductCategories(productTypeId: String): Observable<List<ProductCategory>>
    fun getProductBreakDowns(productCategoryId: String): Observable<List<ProductBreakDown>>
    fun uploadFile(soId: String, file: UploadedFile): Observable<UploadFileRes>
    fun deleteUploadedFile(uploadedFileId: String): Observable<BasicResponse>
    fun getServiceCategories1(orgId: String): Observable<List<ServiceCategory1>>
    fun getServiceCategories2(serviceCategory1Id: String): Observable<List<ServiceCategory2>>
    fun getServiceCategories3(orgId :String): Observable<List<ServiceCategory3>>
    fun getServiceCategories4(orgId :String): Observable<List<ServiceCategory4>>

    /**
     * Emits the raw ResponseBody rather than a parsed entity.
     */
    fun returnCi(form : ReturnSolve) : Observable<ResponseBody>
}
