/*
 * Presenter contract for the resolve form, mirroring the model's lookup chain. Unlike the model,
 * chained loaders take the parent entity itself (Product, ProductType, ProductCategory,
 * ServiceCategory1) rather than a String id, while organisation-level loaders take the
 * organisation id as a String. loadProductAndServiceCategories starts from one organisation id,
 * and the remaining methods handle file upload and deletion, resolve clicks and solve
 * confirmation.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.ReturnSolve
import com.zensavia.sds.entity.ServiceCategory1
import com.zensavia.sds.entity.ServiceOrder
import com.zensavia.sds.entity.ServiceOrderResolveForm
import com.zensavia.sds.entity.UploadedFile

interface IServiceOrderResolveFormPresenter : DataBasePresenter<IServiceOrderResolveFormView> {
    fun loadProducts(orgId: String)
    fun loadProductAndServiceCategories(orgId: String)
    fun loadProductTypes(product: Product)
    fun loadProductCategories(productType: ProductType)
    fun loadProductBreakdown(productCategory: ProductCategory)

    fun loadServiceCategories1(orgId:String)
    fun loadServiceCategories2(serviceCategory1: ServiceCategory1)
    fun loadServiceCategories3(orgId:String)
    fun loadServiceCategories4(orgId:String)

    fun onAddNewUploadedFile(serviceOrder: ServiceOrder, file: UploadedFile)
    fun clickOnDeleteUploadedFile(file: UploadedFile)
    fun clickOnResolveBtn(form: ServiceOrderResolveForm)
    fun confirmSolve(form : ReturnSolve)
}
