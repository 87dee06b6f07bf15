/*
 * Drives the requisition form screen: it fetches organizations, source locations, CI names,
 * images, models and service orders from the model, pushes each result to the view, and submits a
 * filled form. Every action follows the same path. It stops when no view is attached. When the
 * view reports no connection, it shows an offline prompt whose retry re-runs the same call.
 * Otherwise it subscribes to the model's Observable on the io scheduler and delivers results on
 * the ui scheduler. Each success handler calls showContent before its specific show method, and
 * every subscription is handed to addDisposable.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.InvCiImage
import com.zensavia.sds.entity.InvCiModel
import com.zensavia.sds.entity.InvCiName
import com.zensavia.sds.entity.InvOrg
import com.zensavia.sds.entity.RequisitionParent
import com.zensavia.sds.entity.ServiceOrderListing
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.HttpException

class RequisitionFormPresenter
@Inject
constructor(override var view: IRequisitionFormView?,
            private val model: IRequisitionFormModel,
            override var scheduler: SchedulerProvider?) : IRequisitionFormPresenter 
            
{
    // Starts empty for each presenter instance, and the subscriptions created below are handed
    // over through addDisposable.
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun loadOrganization() {
        if(view == null) return
        // Comparing with false means a null online state counts as online. The offline branch only
        // registers a closure that repeats this call, then returns without touching the model.
        if(view?.isOnline()==false){
            view?.showOffline {
                loadOrganization()
            }
            return
        }
        val singleOrganization:Observable<InvOrg> = model.getAllOrganization()
        // observeOn comes before subscribeOn here. The order does not matter, since subscribeOn
        // moves the upstream subscription to io wherever it sits, while results are still
        // delivered on ui.
        val subscription = singleOrganization.observeOn(scheduler?.ui())
            ?.subscribeOn(scheduler?.io())
            ?.subscribeWith(object : CallbackWrapper<InvOrg>(view!!, {
                loadOrganization()
            }) {
                override fun onSuccess(t: InvOrg) {
                    view?.showContent()
                    view?.showFEOrganization(t.orgList)
                    Log.d("orgList","" + t)
                }
            })
        addDisposable(subscription!!)

    }

    override fun loadSourceLocation(){
        if(view == null) return
        if(view?.isOnline()==false){
            view?.showOffline {
                loadSourceLocation()
            }
            return
        }
        val subscription = model.getAllSourceLocation()
            .observeOn(scheduler?.ui())
            ?.subscribeOn(scheduler?.io())
            ?.subscribeWith(object : CallbackWrapper<Destination>(view!!, {
                loadSourceLocation()
            }) {
                override fun onSuccess(t: Destination) {
                    view?.showContent()
                    view?.showSourceLocation(t.destination)
                }
            })
        addDisposable(subscription!!)
    }

    // The page is not used for slicing here. It goes to the model and is echoed to showCiName
    // together with t.total, so the view gets the requested page number next to the server's
    // total.
    override fun loadCiName(orgId:Int,page:Int) {
        if(view == null) return
        if(view?.isOnline()==false){
            view?.showOffline {
                loadCiName(orgId,page)
            }
            return
        }
        val singleCiName: Observable<InvCiName> = model.getInvCiNameByOrg(orgId,page)
        val subscription= singleCiName.observeOn(scheduler?.ui())
            ?.subscribeOn(scheduler?.io()) ?.subscribeWith(object : CallbackWrapper<InvCiName>(view!!, {
                loadCiName(orgId,page)
            }) {
                override fun onSuccess(t: InvCiName) {
                    Log.d("ciNamee","" + t)
                    view?.showContent()
                    view?.showCiName(t.ciName, page, t.total)
                }
            })
        addDisposable(subscription!!)
    }

    override fun loadCiImage(ciName: String,orgId:Int) {
        if(view == null) return
        if(view?.isOnline()==false){
            view?.showOffline {
                loadCiImage(ciName,orgId)
            }
            return
        }
        val singleCiImage:Observable<InvCiImage> = model.getCiImageByCiName(ciName,orgId)
        val subscription= singleCiImage.observeOn(scheduler?.ui())
            ?.subscribeOn(scheduler?.io())?.subscribeWith(object : CallbackWrapper<InvCiImage>(view!!, {
                loadCiImage(ciName,orgId)
            }) {
                override fun onSuccess(t: InvCiImage) {
                    Log.d("ciNamee","" + t)
                    view?.showContent()
                    view?.showCiImage(t.images)
                }
            })
        addDisposable(subscription!!)
    }

    override fun loadCiModel(ciName:String,orgId:Int) {
        if(view == null) return
        if(view?.isOnline()==false){
            view?.showOffline {
                loadCiModel(ciName,orgId)
            }
            return
        }
        val singleCiModel= model.getInvCiModelByCiName(ciName,orgId)
        val subscription= singleCiModel.observeOn(scheduler?.ui())
            ?.subscribeOn(scheduler?.io())
            ?.subscribeWith(object : CallbackWrapper<InvCiModel>(view!!, {
                loadCiModel(ciName,orgId)
            }) {
                override fun onSuccess(t: InvCiModel) {
                    // Copies each entry of t.ciModel.model into a new ArrayList, so the view is
                    // given its own mutable list of model names. An empty model list yields an
                    // empty list.
                    val ciModels :MutableList<String> = ArrayList()

                    for(model in t.ciModel.model)
                    {
                        ciModels.add(model)
                    }
                    Log.d("ciNamee","" + t)
                    view?.showContent()
                    view?.showCiModel(ciModels)
                    Log.d("modell2","" + t.ciModel.model)
                    Log.d("ciModels","" + ciModels)

                }
            })
        addDisposable(subscription!!)

    }

    // orgId and page come back to showInvSO unchanged alongside t.totalSO, so the view sees which
    // organization and page the result belongs to.
    override fun loadInvServiceOrder(orgId:Int,page: Int) {
        if(view == null) return
        if(view?.isOnline()==false){
            view?.showOffline {
                loadInvServiceOrder(orgId,page)
            }
            return
        }
        val single = model.getAllInvSO(orgId,page)
        val subscription = single.observeOn(scheduler?.ui())
            ?.subscribeOn(scheduler?.io())
            ?.subscribeWith(object : CallbackWrapper<ServiceOrderListing>(view!!, {
                loadInvServiceOrder(orgId, page)
            }) {
                override fun onSuccess(t: ServiceOrderListing) {
                    view?.showContent()
                    view?.showInvSO(t.data, orgId, page, t.totalSO)
                }
            })
        addDisposable(subscription!!)

    }

    // Submission is the only action here that calls showLoading. It also adds extra error handling
    // on top of the wrapper.
    override fun onClickSubmit(form: RequisitionForm) {
        if(view == null) return
        if(view?.isOnline()==false){
            view?.showOffline {
                onClickSubmit(form)
            }
            return
        }
        Log.d("formms", "" + form)
        val subscription =  model.submitRequest(form)
            .observeOn(scheduler?.ui())
            ?.subscribeOn(scheduler?.io())
            ?.doOnSubscribe { view?.showLoading() }
            ?.subscribeWith(object : CallbackWrapper<RequisitionParent>(view!!, {
                onClickSubmit(form)
            }) {
                override fun onSuccess(t: RequisitionParent) {
                    Log.d("Formm", "ff" + t)
                    view?.showContent()
                    view?.showRequest(t)
                }

                // super.onError runs first, so the wrapper's general error handling still happens.
                // Only an HttpException with code 422 additionally triggers showNoCIError; a 500,
                // for example, gets just the default handling.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("Errorr",e.toString())
                    if(e is HttpException && e.code()==422)
                    {
                        view?.showNoCIError()
                    }
                }
            })
        addDisposable(subscription!!)
    }

}
