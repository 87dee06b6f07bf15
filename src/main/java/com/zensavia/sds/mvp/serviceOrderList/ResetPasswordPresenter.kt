/*
 * Checks an email address for an account through the model and reports the outcome to the view.
 * validateEmail runs only while a view is attached and online; when offline it gives the view a
 * retry action that calls validateEmail again. The request runs on the IO scheduler and its
 * results come back on the UI scheduler. The subscription joins compositeDisposable so it can be
 * disposed along with the presenter.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import retrofit2.HttpException

class ResetPasswordPresenter @Inject constructor(override var view: IResetPasswordView?, private val model: IResetPasswordModel, override var scheduler: SchedulerProvider?) : IResetPasswordPresenter {

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun validateEmail() {
        if (view == null) {
            return
        }

        if (view?.isOnline() == false) {
            view?.showOffline { validateEmail() }
            return
        }

        val email = view?.getEmailInput()
        val accName = view?.getAccName()
        // The view must return both an account name and an email; a null from either throws here,
        // before any request starts.
        val subscription = model.validate(accName!!, email!!)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<BasicResponse>(view!!) {
                    override fun onSuccess(t: BasicResponse) {
                        view?.showContent()
                        view?.showSuccessMessage(t)
                    }

                    override fun onError(e: Throwable) {
                        // A 401 is shown as the view's non-existent-email message; every other
                        // error goes to CallbackWrapper's default handling.
                        if (e is HttpException && e.code() == 401) {
                            view?.let { it.showError(view?.errorMessageNonExistEmail) }
                            return
                        }

                        super.onError(e)
                    }

                })

        this.addDisposable(subscription)
    }
}
