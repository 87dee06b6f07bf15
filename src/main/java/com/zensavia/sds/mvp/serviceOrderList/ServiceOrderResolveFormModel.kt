/*
 * Model for the resolve form in which each method hands its argument to one IRepository call and
 * returns the resulting Observable untouched. Product lookups form a chain keyed by the previous
 * pick: products by orgId, types by productId, categories by productTypeId and breakdowns by
 * productCategoryId. Service category 2 is keyed by a category 1 id, while categories 1, 3 and 4
 * are keyed by orgId. Files attached to a service order are uploaded by soId and removed by their
 * uploaded-file id.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.IRepository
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
import javax.inject.Inject
import okhttp3.ResponseBody

class ServiceOrderResolveFormModel @Inject constructor(private val repository: IRepository) : IServiceOrderResolveFormModel {

    /**
     * Last link of the product chain; it needs the id of a category returned by
     * getProductCategories.
     */
    override fun getProductBreakDowns(productCategoryId: String): Observable<List<ProductBreakDown>> {
        return repository.apiGetProductBreakdown(productCategoryId)
    }

    override fun getServiceCategories1(orgId: String): Observable<List<ServiceCategory1>> {
        return repository.apiGetServiceCategory1(orgId)
    }

    /**
     * Unlike the other service category lookups, this one needs the id of a chosen
     * ServiceCategory1, not an orgId.
     */
    override fun getServiceCategories2(serviceCategory1Id: String): Observable<List<ServiceCategory2>> {
        return repository.apiGetServiceCategory2(serviceCategory1Id)
    }

    override fun getServiceCategories3(orgId: String): Observable<List<ServiceCategory3>> {
        return repository.apiGetServiceCategory3(orgId)
    }

    override fun getServiceCategories4(orgId: String): Observable<List<ServiceCategory4>> {
        return repository.apiGetServiceCategory4(orgId)
    }
    /**
     * The upload is tied to the service order through soId, and the UploadFileRes reply is passed
     * back exactly as the repository emits it.
     */
    override fun uploadFile(soId: String, file: UploadedFile): Observable<UploadFileRes> {
        return repository.apiUploadFile(soId, file)
    }

    /**
     * Takes the id of an already uploaded file, not the UploadedFile object that uploadFile sends.
     */
    override fun deleteUploadedFile(uploadedFileId: String): Observable<BasicResponse> {
        return repository.apiDeleteUploadedFile(uploadedFileId)
    }

    override fun getProducts(orgId: String): Observable<List<Product>>{
        return repository.apiGetProducts(orgId)
    }
    override fun getProductTypes(productId: String): Observable<List<ProductType>>{
        return repository.apiGetProductTypes(productId)
    }
    override fun getProductCategories(productTypeId: String): Observable<List<ProductCategory>>{
        return repository.apiGetProductCategories(productTypeId)
    }
    /**
     * Sends the form through apiSolveCiChange and yields the raw ResponseBody, not a parsed entity.
     */
    override fun returnCi(form: ReturnSolve): Observable<ResponseBody>{
        return repository.apiSolveCiChange(form)
    }
}
