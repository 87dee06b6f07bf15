/*
 * Drives a service-order resolve screen. It uploads and deletes attachment files, loads the
 * product and service-category lookup lists, and submits a return/solve form through the model.
 * Each request is an RxJava chain that subscribes on the scheduler's io thread, delivers on its ui
 * thread, shows loading when subscribed and passes the result to the view. Every subscription is
 * handed to addDisposable. Failures go to a CallbackWrapper built with the view and a lambda that
 * calls the same method again, so a retry repeats the whole request. Each request method
 * dereferences view with !!, so a view must be attached when it is called.
 */
package com.zensavia.sds.mvp.serviceOrderList

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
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
import com.zensavia.sds.entity.ServiceOrder
import com.zensavia.sds.entity.ServiceOrderResolveForm
import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.HttpException

class ServiceOrderResolveFormPresenter @Inject constructor(override var view: IServiceOrderResolveFormView?, private val model: IServiceOrderResolveFormModel, override var scheduler: SchedulerProvider?) : IServiceOrderResolveFormPresenter {

    /**
     * Collects the subscriptions passed to addDisposable so they can be disposed as a group.
     */
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onAddNewUploadedFile(serviceOrder: ServiceOrder, file: UploadedFile) {
        // Only an explicit false from isOnline shows the offline prompt, whose lambda retries this
        // same upload. A null result, from a missing view, counts as online.
        if (view?.isOnline() != null && !view?.isOnline()!!) {
            view?.showOffline {
                onAddNewUploadedFile(serviceOrder, file)
            }
            return
        }
        // The order id is sent as a string together with the file.
        val observable = model.uploadFile(serviceOrder.id.toString(), file)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io() ?: null)
                .doOnSubscribe { disposable ->
                    file.disposable = disposable
                    // Storing the disposable gives the file a handle on its own upload. Clearing
                    // uploaded and error makes a retried file show as pending again before the
                    // list redraws.
                    file.uploaded = false
                    file.error = null
                    view?.updateUploadRecyclerView()
                }
                .subscribeWith(object : CallbackWrapper<UploadFileRes>(view!!, {
                    // Retrying re-enters this method, so connectivity is checked again and the
                    // file state is reset in doOnSubscribe.
                    onAddNewUploadedFile(serviceOrder, file)
                }) {
                    override fun onSuccess(t: UploadFileRes) {
                        file.uploaded = true
                        // The server-assigned id is kept on the file because
                        // clickOnDeleteUploadedFile later deletes by file.id.
                        file.id = t.id!!
                        file.error = null
                        view?.updateUploadRecyclerView()
                    }

                    override fun onError(e: Throwable) {
                        // HTTP failures are recorded on the file itself rather than passed to the
                        // wrapper, so only that file's row shows the error. For example, a 413
                        // response gives "413 - " followed by the error body's string form, or
                        // "413 - null" when there is no body.
                        if (e is HttpException) {
                            val errorBody = e.response()?.errorBody()
                            val errorCode = e.code()
                            file.uploaded = false
                            file.error = "$errorCode - $errorBody"
                            view?.updateUploadRecyclerView()
                        } else {
                            // Other failures, such as network or parsing errors, use
                            // CallbackWrapper's handling, which holds the retry lambda.
                            super.onError(e)
                        }
                    }

                })
        addDisposable(observable)

    }

    override fun clickOnDeleteUploadedFile(file: UploadedFile) {
        // Uses the same offline rule as uploads: only an explicit false from isOnline defers the
        // call to the offline prompt.
        if (view?.isOnline() != null && !view?.isOnline()!!) {
            view?.showOffline {
                clickOnDeleteUploadedFile(file)
            }
            return
        }
        // Deletes by the server id that the upload stored on success.
        val observable = model.deleteUploadedFile(file.id.toString())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io() ?: null)
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<BasicResponse>(view!!, {
                    clickOnDeleteUploadedFile(file)
                }) {
                    override fun onSuccess(t: BasicResponse) {
                        // The file is removed from the view only after the server confirms the
                        // delete.
                        view?.deleteUploadedFile(file)
                        view?.showContent()
                    }

                })
        addDisposable(observable)
    }

    /**
     * The form is not used. The screen finishes with a result and no request is made here.
     */
    override fun clickOnResolveBtn(form: ServiceOrderResolveForm) {
        view?.finishWithResult()
    }

    /**
     * Each level of the product lookup is fetched by the id of the item chosen one level up:
     * product id for types, type id for categories, and category id for breakdowns.
     */
    override fun loadProductTypes(product: Product) {
        val observable = model.getProductTypes(product.id.toString())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ProductType>>(view!!, {
                    loadProductTypes(product)
                }) {
                    override fun onSuccess(t: List<ProductType>) {
                        view?.showProductTypes(t)
                        // showContent follows the list update, so the loading state ends only
                        // after the data has been handed to the view.
                        view?.showContent()
                    }
                })
        addDisposable(observable)
    }

    override fun loadProductCategories(productType: ProductType) {
        val observable = model.getProductCategories(productType.id.toString())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ProductCategory>>(view!!, {
                    loadProductCategories(productType)
                }) {
                    override fun onSuccess(t: List<ProductCategory>) {
                        view?.showProductCategories(t)
                        view?.showContent()
                    }

                })
        addDisposable(observable)
    }

    /**
     * Products are keyed by organisation id, and the same request is also part of
     * loadProductAndServiceCategories.
     */
    override fun loadProducts(orgId: String) {
        val observable = model.getProducts(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<Product>>(view!!, {
                    loadProducts(orgId)
                }) {
                    override fun onSuccess(t: List<Product>) {
                        view?.showProducts(t)
                        view?.showContent()
                    }

                })
        addDisposable(observable)
    }

    override fun loadProductBreakdown(productCategory: ProductCategory) {
        val observable = model.getProductBreakDowns(productCategory.id.toString())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ProductBreakDown>>(view!!, {
                    loadProductBreakdown(productCategory)
                }) {
                    override fun onSuccess(t: List<ProductBreakDown>) {
                        view?.showProductBreakdown(t)
                        view?.showContent()
                    }

                })
        addDisposable(observable)
    }

    /**
     * Service categories 1, 3 and 4 are keyed by organisation id. Category 2 instead depends on
     * the chosen category 1.
     */
    override fun loadServiceCategories1(orgId: String) {
        val observable = model.getServiceCategories1(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ServiceCategory1>>(view!!, {
                    loadServiceCategories1(orgId)
                }) {
                    override fun onSuccess(t: List<ServiceCategory1>) {
                        view?.showServiceCategory1(t)
                        view?.showContent()
                    }

                })
        addDisposable(observable)
    }

    /**
     * Uses the id of the selected ServiceCategory1, so it can only run after category 1 data has
     * been loaded and one item picked.
     */
    override fun loadServiceCategories2(serviceCategory1: ServiceCategory1) {
        val observable = model.getServiceCategories2(serviceCategory1.id.toString())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ServiceCategory2>>(view!!, {
                    loadServiceCategories2(serviceCategory1)
                }) {
                    override fun onSuccess(t: List<ServiceCategory2>) {
                        view?.showServiceCategory2(t)
                        view?.showContent()
                    }

                })
        addDisposable(observable)
    }

    override fun loadServiceCategories3(orgId: String) {
        val observable = model.getServiceCategories3(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ServiceCategory3>>(view!!, {
                    loadServiceCategories3(orgId)
                }) {
                    override fun onSuccess(t: List<ServiceCategory3>) {
                        view?.showServiceCategory3(t)
                        view?.showContent()
                    }

                })
        addDisposable(observable)
    }

    override fun loadServiceCategories4(orgId: String) {
        val observable = model.getServiceCategories4(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ServiceCategory4>>(view!!, {
                    loadServiceCategories4(orgId)
                }) {
                    override fun onSuccess(t: List<ServiceCategory4>) {
                        view?.showServiceCategory4(t)
                        view?.showContent()
                    }

                })
        addDisposable(observable)
    }

    override fun confirmSolve(form: ReturnSolve) {
        // Returns silently when there is no view, before the isOnline call that would otherwise
        // need it.
        if (view == null) return
        if (!view!!.isOnline()) {
            // The offline prompt's lambda resubmits the same form object.
            view?.showOffline { confirmSolve(form) }
            return
        }
        val subscription = model.returnCi(form)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<ResponseBody>(view!!, { confirmSolve(form) }) {
                    override fun onSuccess(t: ResponseBody) {
                        view?.showContent()
                        // string() reads the whole response body. An OkHttp ResponseBody can be
                        // consumed only once, so t must not be read again after this call.
                        view?.returnSuccess(t.string())
                    }

                    override fun onError(e: Throwable) {
                        // The wrapper's error handling runs first, and the error is logged
                        // afterwards.
                        super.onError(e)

                        Log.d("errorTrx", "" + e)
                    }
                })
        addDisposable(subscription)
    }

    /**
     * All four requests are created here, but none runs until zip is subscribed below.
     */
    override fun loadProductAndServiceCategories(orgId: String) {
        val products = model.getProducts(orgId)
        val serviceCategories1 = model.getServiceCategories1(orgId)
        val serviceCategories3 = model.getServiceCategories3(orgId)
        val serviceCategories4 = model.getServiceCategories4(orgId)

        // zip emits one ResponseCombination only when all four sources have each emitted. If any
        // one fails, for example the category 3 request, the whole chain fails, none of the lists
        // is shown, and the retry lambda fetches all four again.
        val observable = Observable.zip(products, serviceCategories1, serviceCategories3, serviceCategories4,
                Function4<List<Product>, List<ServiceCategory1>, List<ServiceCategory3>, List<ServiceCategory4>, ResponseCombination> { t1, t2, t3, t4 ->
                    return@Function4 ResponseCombination(t1, t2, t3, t4)
                })
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<ResponseCombination>(view!!, { loadProductAndServiceCategories(orgId) }) {
                    override fun onSuccess(t: ResponseCombination) {
                        // The lists reach the view in this order, from category 4 to products,
                        // before a single showContent ends the one loading state shown for the
                        // combined request.
                        view?.showServiceCategory4(t.serviceCategories4)
                        view?.showServiceCategory3(t.serviceCategories3)
                        view?.showServiceCategory1(t.serviceCategories1)
                        view?.showProducts(t.products)
                        view?.showContent()
                    }
                })
        addDisposable(observable)
    }
}
