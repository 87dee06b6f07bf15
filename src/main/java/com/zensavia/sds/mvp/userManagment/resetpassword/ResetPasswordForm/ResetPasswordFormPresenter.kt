/*
 * Drives a reset-password screen. Each action first requires an attached view that is online;
 * otherwise it shows an offline prompt whose retry re-runs the same call. Model calls run on the
 * io scheduler and deliver results on the ui scheduler through a CallbackWrapper bound to the
 * view. Each subscription goes into the shared composite disposable via addDisposable. A
 * successful OTP submission chains into changing the password.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.PasswordPolicy
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ResetPasswordFormPresenter @Inject constructor(view: IResetPasswordFormView?,
                                                     private val model: IResetPasswordFormModel,
                                                     scheduler: SchedulerProvider?) : IResetPasswordFormPresenter {

    override var view: IResetPasswordFormView? = view
    override var scheduler: SchedulerProvider? = scheduler
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Clears the session through the model and sends the view to login without any connectivity
     * check.
     */
    override fun logout() {
        model.logout()
        view?.goToLogin()
    }

    override fun getPasswordPolicy() {

        // This early return is what makes the later view!! passed to CallbackWrapper hold.
        if (view == null) return

        if (view?.isOnline() == false) {
            // The retry lambda re-enters this method, so connectivity is checked again on every
            // retry.
            view?.showOffline {
                getPasswordPolicy()
            }
            return
        }

        val o = model.getPasswordPolicy()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<PasswordPolicy>(view!!) {
                    // Only success is overridden, so errors are left entirely to CallbackWrapper's
                    // handling.
                    override fun onSuccess(t: PasswordPolicy) {
                        view?.showContent()
                        view?.showPasswordPolicy(t.data!!)
                    }

                })
        addDisposable(o)

    }

    override fun getOTPCode() {

        if (view == null) return

        if (view?.isOnline() == false) {
            view?.showOffline {
                getOTPCode()
            }
            return
        }

        val email = view?.emailInput
        val accName = view?.accName

        val o = model.getOTP(accName.toString(), email.toString())
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<BasicResponse>(view!!) {
                    override fun onSuccess(t: BasicResponse) {
                        view?.showContent()
                        view?.showSuccessGetOTP()
                    }

                    // Runs the base error handling first, then shows the OTP-specific failure on
                    // top of it.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.showFailedGetOTP()
                    }
                })
        addDisposable(o)
    }

    override fun submitOTPCode(otp: String) {

        if (view == null) return

        if (view?.isOnline() == false) {
            view?.showOffline {
                submitOTPCode(otp)
            }
            return
        }

        val email = view?.emailInput
        val accName = view?.accName
        // The new password is captured when the OTP is submitted and handed to changeNewPassword
        // only after the OTP is accepted.
        val password = view?.newPassword

        val o = model.submitOTP(accName!!, email!!, otp)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<BasicResponse>(view!!) {
                    override fun onSuccess(t: BasicResponse) {
                        // Only an explicit true counts as a valid OTP; false or null both lead to
                        // the invalid-OTP message.
                        when(t.success == true){
                            // Content is not shown here because changeNewPassword shows loading
                            // again and shows content itself on success.
                            true -> changeNewPassword(password!!)
                            else -> {
                                view?.showContent()
                                view?.showOtpInvalid()
                            }
                        }
                    }
                })
        addDisposable(o)


    }

    override fun changeNewPassword(password: String) {

        if (view == null) return

        if (view?.isOnline() == false) {
            view?.showOffline {
                changeNewPassword(password)
            }
            return
        }

        val email = view?.emailInput
        val accName = view?.accName
        // Email and account name are re-read from the view here rather than reused from
        // submitOTPCode.
        val o = model.changeNewPassword(accName.toString(), email.toString(), password)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<BasicResponse>(view!!) {
                    override fun onSuccess(t: BasicResponse) {
                        view?.showContent()
                        view?.showSuccessMessage()
                    }
                })
        addDisposable(o)
    }
}
