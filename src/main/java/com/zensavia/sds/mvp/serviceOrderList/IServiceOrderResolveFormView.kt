/*
 * View contract for the resolve form. Each show method receives one level of the product or
 * service category lists, matching the presenter loader of the same level. File changes are
 * reported through updateUploadRecyclerView and deleteUploadedFile, and the form closes through
 * finishWithResult or finishWithoutResult.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductBreakDown
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.ServiceCategory1
import com.zensavia.sds.entity.ServiceCategory2
import com.zensavia.sds.entity.ServiceCategory3
import com.zensavia.sds.entity.ServiceCategory4
import com.zensavia.sds.entity.UploadedFile


interface IServiceOrderResolveFormView : IBaseDataView {
    fun setUpUi()
    fun showProducts(products: List<Product>)
    fun showProductTypes(productTypes: List<ProductType>)
    fun showProductCategories(productCategories: List<ProductCategory>)
    fun showProductBreakdown(productsBreakdown: List<ProductBreakDown>)
    fun showServiceCategory1(serviceCategories: List<ServiceCategory1>)
    fun showServiceCategory2(serviceCategories: List<ServiceCategory2>)
    fun showServiceCategory3(serviceCategories: List<ServiceCategory3>)
    fun showServiceCategory4(serviceCategories: List<ServiceCategory4>)
    fun updateUploadRecyclerView()
    fun deleteUploadedFile(file: UploadedFile)

    /**
     * Takes the text of the reply that the model's returnCi emits.
     */
    fun returnSuccess(msg : String)
    fun finishWithoutResult()
    fun finishWithResult()
}
