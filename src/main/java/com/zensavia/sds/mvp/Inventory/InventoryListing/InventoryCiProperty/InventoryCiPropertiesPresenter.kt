/*
 * Loads a CI's properties and image and sends condition updates, passing results to the view. Each
 * call first returns if there is no view, and if the view reports offline it shows the offline
 * state with a retry lambda that reruns the same call. Otherwise the model request is subscribed
 * on the io scheduler, results are observed on the ui scheduler, and the subscription is handed to
 * addDisposable. A successful property load then starts a silent image load, so no second loading
 * indicator appears.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.CiProperty
import com.zensavia.sds.entity.CiPropertyData
import com.zensavia.sds.entity.InvCiImage
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InventoryCiPropertiesPresenter @Inject constructor(override var view: IInventoryCiPropertiesView?,
                                                         val model: IInventoryCiPropertiesModel,
                                                         override var scheduler: SchedulerProvider?) : IInventoryCiPropertiesPreseter
{
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onClickListing() {
        view?.goToInventoryListing()
    }

    // When silent is true, the loading indicator is skipped. Both retry lambdas pass false, so a
    // retry always shows loading even if the first call was silent.
    override fun getCiProperties(silent: Boolean, ciSN: String, orgId: Int) {
        Log.d("loadChild", "enter")
        if(view == null) return
        if(view != null && !view!!.isOnline()){
            view?.showOffline { this.getCiProperties(false, ciSN, orgId) }
            return
        }else{
            Log.d("isonline", "enter")

            // doOnSubscribe sits after subscribeOn, so showLoading runs on the calling thread at
            // subscription time rather than on the io thread.
            val o1 = model.getCiPropertiesItem(ciSN).observeOn(scheduler?.ui()).subscribeOn(scheduler?.io()).doOnSubscribe { disposable ->
                if(!silent) view?.showLoading()
            }.subscribeWith(object : CallbackWrapper<CiProperty>(view!!, { this.getCiProperties(false, ciSN, orgId) }){
                override fun onSuccess(t: CiProperty) {
                    view?.showContent()
                    view?.showCiProperty(t.ciPropertyData)
                    // Once the properties are shown, load the CI image in the background
                    getCiImage(true, orgId, t.ciPropertyData.ciName.toString())

                }
                // super.onError hands the error to CallbackWrapper, which was built with the view
                // and a retry lambda; this override only adds logging.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("Errorr", e.toString())
                    Log.w("Errorr", e.toString())
                    }
            })
            addDisposable(o1)
        }
    }

    // The orgId from getCiProperties and the CI name from the loaded property data are passed here
    // to look up the image.
    override fun getCiImage(silent: Boolean, orgId: Int, ciName: String) {
        Log.d("loadChild", "enter")
        if(view == null) return
        if(view != null && !view!!.isOnline()){
            view?.showOffline { this.getCiImage(false, orgId, ciName) }
            return
        }else{
            Log.d("isonline", "enter")

            val o1 = model.getCiImageItem(orgId, ciName).observeOn(scheduler?.ui()).subscribeOn(scheduler?.io()).doOnSubscribe { disposable ->
                if(!silent) view?.showLoading()
            }.subscribeWith(object : CallbackWrapper<InvCiImage>(view!!, { this.getCiImage(false, orgId, ciName) }){
                override fun onSuccess(t: InvCiImage) {
                    view?.showContent()
                    view?.showCiImage(t)

                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("Errorr", e.toString())
                    Log.w("Errorr", e.toString())
                }
            })
            addDisposable(o1)
        }
    }

    // Has no silent flag, so loading is shown on every attempt, and the retry reuses the same
    // operation, serial and condition values.
    override fun updateCiCondition(operation: String, ciSn: String, ciCondition: String) {
        if(view == null) return
        if(view != null && !view!!.isOnline()){
            view?.showOffline { this.updateCiCondition(operation,ciSn, ciCondition) }
            return
        }else{
            val o1 = model.updateCiCondition(operation,ciSn, ciCondition).observeOn(scheduler?.ui()).subscribeOn(scheduler?.io()).doOnSubscribe { disposable ->
                view?.showLoading()
            }.subscribeWith(object : CallbackWrapper<CiPropertyData>(view!!, { this.updateCiCondition(operation,ciSn, ciCondition) }){
                // The CiPropertyData returned by the update goes to showUpdateCiCondition, not to
                // showCiProperty.
                override fun onSuccess(t: CiPropertyData) {
                    Log.d("Formm", "ff"+ciSn)
                    view?.showContent()
                    view?.showUpdateCiCondition(t)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("Errorr", e.toString())

                }
            })
            addDisposable(o1)
        }
    }
}
