/*
 * Drives the search screen: a typed word is checked and searched through the model on the io
 * scheduler, and the results or the empty state are pushed to the view on the ui scheduler. The
 * shared compositeDisposable is cleared at the start of every search, so only the newest request
 * can update the view. Offline and failed searches retry by calling the search again with the same
 * word.
 */
package com.zensavia.sds.mvp.search

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.ServiceOrderListing
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SearchPresenter @Inject constructor(override var view: ISearchView?,
                                          private val model: ISearchModel,
                                          override var scheduler: SchedulerProvider?) : ISearchPresenterPresenter {

    override fun attachView(view: ISearchView, created: Boolean) {
        super.attachView(view, created)
        // Only a first attach shows the initial screen; a later reattach leaves the view as it is.
        if (created) {
            view.showInitialScreen()
        }
    }

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun filterSO(word: String) {
        view?.showfilteredSO(word)
    }

    override fun searchForServiceOrders(word: String) {
        if (view == null) {
            return
        }
        // Disposes the earlier request so its late result cannot overwrite the results for a newer
        // word.
        compositeDisposable.clear()
        // A blank query such as "  " trims to length 0, so the screen resets instead of searching.
        val length = word.trim().length
        if (length == 0) {
            view?.hideSmoothLoading()
            view?.showInitialScreen()
            return
        }
        if (view?.isOnline() == false) {
            view?.showOffline {
                searchForServiceOrders(word)
            }
            return
        }
        val disposable = model.getAllMatchedServiceOrders(word)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showSmoothLoading() }
                .subscribeWith(object : CallbackWrapper<ServiceOrderListing>(view!!, {
                    searchForServiceOrders(word)
                }) {
                    override fun onSuccess(response: ServiceOrderListing) {
                        view?.hideSmoothLoading()
                        view?.showServiceOrders(response.data)
                        if (response.data.isEmpty()) {
                            view?.showEmptyHolder()
                        } else {
                            view?.hideEmptyHolder()
                        }
                    }

                    // Loading is hidden before the wrapper's own error handling runs.
                    override fun onError(error: Throwable) {
                        view?.hideSmoothLoading()
                        super.onError(error)
                    }

                })
        addDisposable(disposable)
    }

    override fun clickOnServiceOrder(model: ServiceOrderListingData) {
        view?.showServiceOrder(model)
    }
}
