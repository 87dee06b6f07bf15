/*
 * Loads product lookup lists, site assets and FeInventory entries for a parts-replacement form and
 * passes each result to the view. Each load method uses the same chain. The model call runs on the
 * io scheduler and results arrive on the ui scheduler. The view shows loading when the chain is
 * subscribed, and a CallbackWrapper subscriber sends the result to the view before being passed to
 * addDisposable. Each wrapper gets a lambda that repeats the same load with the same arguments.
 * The view must be non-null when a load starts, because it is unwrapped with !! to build the
 * wrapper.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import android.annotation.SuppressLint
import android.util.Log

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.CiChange
import com.zensavia.sds.entity.FeInventory
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.SiteAsset
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ServiceOrderReplacePartsFormPresenter @Inject constructor(
        override var view: IServiceOrderReplacePartsFormView?,
        private val model: IServiceOrderReplacePartsFormModel,
        override var scheduler: SchedulerProvider?) : IServiceOrderReplacePartsFormPresenter {
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun loadProductTypes(product: Product) {
        // The numeric product id is sent to the model as a string, and the lambda in the wrapper
        // captures the same product so a repeated call asks for the same types.
        model.getProductTypes(product.id.toString())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ProductType>>(view!!, { loadProductTypes(product) }) {
                    override fun onSuccess(t: List<ProductType>) {
                        view?.showProductTypes(t)
                        view?.showContent()
                    }
                })
                .run(::addDisposable)
    }

    @SuppressLint("CheckResult")
    override fun loadProductCategories(productType: ProductType) {
        model.getProductCategories(productType.id.toString())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ProductCategory>>(view!!, { loadProductCategories(productType) }) {
                    override fun onSuccess(t: List<ProductCategory>) {
                        view?.showProductCategories(t)
                        view?.showContent()
                    }
                })
                .run(::addDisposable)
    }

    @SuppressLint("CheckResult")
    override fun loadProducts(orgId: String){
        model.getProducts(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object: CallbackWrapper<List<Product>>(view!!, { loadProducts(orgId) }){
                    override fun onSuccess(t: List<Product>) {
                        view?.showProducts(t)
                        view?.showContent()
                    }
                })
                .run(::addDisposable)

    }

    @SuppressLint("CheckResult")
    override fun loadSiteAssets(soNo :String, siteNo : Int){
        model.getSiteAssets(soNo, siteNo)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object: CallbackWrapper<CiChange>(view!!, { loadSiteAssets(soNo, siteNo) }){
                    override fun onSuccess(t: CiChange) {
                        Log.d("test", ""+t.data)
                        val siteAssets: MutableList<SiteAsset> = mutableListOf()
                        // Assets are joined to labels by matching the asset id to a label ci_id.
                        // An asset with no matching label is left out. An asset that matches
                        // several labels is added once per match and keeps the name of the last
                        // match.
                        if(!t.data.site_asset.isNullOrEmpty()){
                            for(x in t.data.site_asset!!){
                                for(y in t.data.site_asset_label){
                                    if(x.id == y.ci_id){
                                        x.label = y.name
                                        siteAssets.add(x)
                                        // After each add, once the list holds two or more entries,
                                        // it is sorted by ci_name, so it is in name order when the
                                        // loops end. compareValues puts a null name before any
                                        // non-null one. For example, adding "Pump" and then "Fan"
                                        // gives [Fan, Pump].
                                        if(siteAssets.size > 1){
                                            siteAssets.sortWith(Comparator { o1, o2 -> compareValues(o1.ci_name, o2.ci_name) })
                                        }
                                    }

                                }
                            }
                        }

                        // Only spare parts in good condition can be used as replacements
                        val filterList = mutableListOf<FeInventory>()
                        if (!t.data.fe_inventory.isNullOrEmpty()){
                            for (x in t.data.fe_inventory!!){
                                // The test is a case-sensitive substring match, so "Good" and
                                // "Very Good" pass and "good" does not.
                                if(x.ci_condition!!.contains("Good")){
                                    filterList.add(x)
                                    // Sorted by ci_name after each add, in the same way as the
                                    // site asset list.
                                    if(filterList.size > 1){
                                        filterList.sortWith(Comparator { o1, o2 -> compareValues(o1.ci_name, o2.ci_name) })
                                    }
                                }
                            }
                        }

                        // Both lists are always sent to the view. Each is empty when the response
                        // has no site_asset or fe_inventory entries.
                        view?.showSiteAssets(siteAssets)
                        view?.showFeInv(filterList)

                        view?.showContent()
                    }
                })
                .run(::addDisposable)
    }

    /**
     * The presenter only passes the name to the view and does no filtering itself.
     */
    override fun filterReplacement(ciName: String) {
        view?.showFilter(ciName)
    }

    /**
     * Submitting makes no model call and only asks the view to finish with a result.
     */
    override fun onClickSubmitBtn(){
        view?.finishWithResult()
    }
}
