/*
 * Presenter for a manual sign-off screen with three actions: submitting the sign-off form, loading
 * the profile and emailing a CSR for a service order. Each action returns early when no view is
 * attached. When the view reports it is offline, it shows an offline state with a lambda that
 * re-runs the same action. Otherwise it subscribes to a model stream that works on the io
 * scheduler and delivers on the ui scheduler, and it shows loading on subscribe. Results go to the
 * view through a CallbackWrapper, which also receives a retry lambda, and each subscription is
 * passed to addDisposable.
 */
package com.zensavia.sds.mvp.manualSignOff

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.CsrResponse
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SignOffResponse
import com.zensavia.sds.entity.SignOffResponseData
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ManualSignOffPresenter  @Inject constructor(
    override var view: IManualSignOffView?,
    private val model: IManualSignOffModel,
    override var scheduler: SchedulerProvider?
) : IManualSignOffPresenter {
    /**
     * Collects the subscriptions passed to addDisposable so they can be disposed together.
     */
    override var compositeDisposable = CompositeDisposable()
    override fun submitClick() {
        if (view == null) return
        if (!view!!.isOnline()){
            // A retry re-runs the whole submit, so the form is read again from the view.
            view!!.showOffline(event= {submitClick()})
            return
        }
        val form = view?.getManualSignOffFormObj()

        // The form fields are passed in this order: service order id, FE name and signature, then
        // dealer name, IC and signature.
        val o = model.submitSignOffForm(form!!.soId!!, form!!.feName!!, form!!.feSignature!!, form!!.dealerName!!, form!!.dealerIc!!, form!!.dealerSignature!!)
            .observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                view?.showLoading()
            }
            .subscribeWith(object : CallbackWrapper<SignOffResponse>(view!!, { submitClick() }) {
                override fun onSuccess(data: SignOffResponse) {
                    // EventBus subscribers are notified of the state change before the view leaves
                    // the loading state.
                    EventBus.getDefault().post(ServiceOrderStateHasChanged())
                    view?.showContent()
                    // Only the first entry of the response's data list is shown.
                    val responseData = data.data[0]

                    view?.showResult(data = responseData)
                }

                override fun onError(e: Throwable) {
                    // The super call keeps CallbackWrapper's own error handling, and the log line
                    // is added on top of it.
                    super.onError(e)
                    Log.d("testooo12345", "something wrong: $e")
                }
            })
        addDisposable(o)

    }

    override fun getProfile() {
        if (view == null) return

       if(!view!!.isOnline()){
           view?.showOffline(event ={getProfile()})
           return
       }

        val o = model.getProfile().observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                view?.showLoading()
            }
            .subscribeWith(object : CallbackWrapper<ProfileRes>(view!!, { getProfile() }) {
                override fun onSuccess(data: ProfileRes) {
                    view?.showContent()
                    view?.showProfile(data)
                }
            })
        addDisposable(o)
    }

    override fun sendCsr(soId: String, email: String) {
        if (view == null) return
        if (!view!!.isOnline()) {
            view!!.showOffline(event = { sendCsr(soId, email) })
            return
        }

        val o = model.sendCsrEmail(soId, email).observeOn(scheduler?.ui())
            .subscribeOn(scheduler?.io())
            .doOnSubscribe {
                view?.showLoading()
            }
            .subscribeWith(object : CallbackWrapper<CsrResponse>(view!!, { sendCsr(soId, email) }) {
                override fun onSuccess(data: CsrResponse) {
                    view?.showContent()
                    view?.showCsrResult(data.data)

                }
            })
        addDisposable(o)

    }
}
