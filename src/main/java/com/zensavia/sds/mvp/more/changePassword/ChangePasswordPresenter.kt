/*
 * Runs the change-password, password-policy and reset-password requests for the screen. Each
 * action returns at once if no view is attached. When the view reports it is offline, the action
 * hands itself to the view's offline prompt instead of running. Otherwise it calls the model,
 * subscribes on the scheduler's io thread, delivers results on ui, and registers the subscription
 * through addDisposable. Selected HTTP codes go to dedicated dialogs, and all other errors fall
 * through to CallbackWrapper.
 */
package com.zensavia.sds.mvp.more.changePassword

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.PasswordPolicy
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.ResetPasswordResponse
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
        override var view: IChangePasswordView?,
        private val model: IChangePasswordModel,
        override var scheduler: SchedulerProvider?
) : IChangePasswordPresenterPresenter {

    override var compositeDisposable = CompositeDisposable()

    override fun logout() {
        model.logout()
        view?.goToLogin()
    }

    override fun changePassword(currentPassword: String, newPassword: String) {
        if (view == null) {
            return
        } else if (view?.isOnline() == false) {
            // The lambda repeats the same call with the same arguments, so the offline prompt can
            // retry it later.
            view?.showOffline { changePassword(currentPassword, newPassword) }
            return
        }
        val subscription = model.changePassword(currentPassword, newPassword)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    // doOnSubscribe runs as soon as the request starts, so the loading state shows
                    // and the keyboard closes before any response arrives.
                    view?.showLoading()
                    view?.hideKeyboard()
                }
                .subscribeWith(object : CallbackWrapper<ProfileRes>(view!!) {
                    override fun onSuccess(t: ProfileRes) {
                        view?.showContent()
                        view?.showPasswordHasChangedDialog()
                    }

                    override fun onError(e: Throwable) {
                        // A 400 is handled here. If the body's message contains
                        // "password_remembered", the new password was used before. Any other 400
                        // counts as a wrong current password. All other errors go to
                        // CallbackWrapper.
                        if (e is HttpException && e.code() == 400) {
                            // super.onError is skipped for a 400, so the loading state has to be
                            // cleared here before either dialog is shown.
                            view?.showContent()
                            val message = getErrorMessage(e.response()?.errorBody()!!)
                            if (message.contains("password_remembered")) {
                                view?.showUseRememberedPasswordDialog()
                            } else {
                                view?.showIncorrectPasswordDialog()
                            }
                            // Returning here keeps CallbackWrapper from also reporting the 400.
                            return
                        }
                        super.onError(e)
                    }
                })
        addDisposable(subscription)
    }

    override fun getPasswordPolicy() {
        if (view == null) {
            return
        } else if (view?.isOnline() == false) {
            view?.showOffline { getPasswordPolicy() }
            return
        }
        val subscription = model.getPasswordPolicy()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<PasswordPolicy>(view!!) {
                    override fun onSuccess(policy: PasswordPolicy) {
                        view?.showContent()
                        // Only the inner data object reaches the view, and it is asserted to be
                        // non-null.
                        view?.showPasswordPolicy(policy.data!!)
                    }
                })
        addDisposable(subscription)
    }

    override fun resetPassword() {
        if (view == null) {
            return
        } else if (view?.isOnline() == false) {
            view?.showOffline { resetPassword() }
            return
        }
        // resetPassword takes no arguments; it reads the email and account name from the view's
        // current input when it is called.
        val email = view?.emailInput
        val accountName = view?.accName

        val subscription = model.resetPassword(accountName!!, email!!)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io() ?: null)
                .doOnSubscribe {
                    // Unlike changePassword, this flow only shows loading and leaves the keyboard
                    // open.
                    view?.showLoading()
                }
                .subscribeWith(object : CallbackWrapper<ResetPasswordResponse>(view!!) {
                    override fun onSuccess(t: ResetPasswordResponse) {
                        view?.showContent()
                        view?.showSuccessMessage()
                    }

                    override fun onError(e: Throwable) {
                        // A 401 means the email is unknown, and the view shows its own message for
                        // that case. Other codes go to CallbackWrapper.
                        if (e is HttpException && e.code() == 401) {
                            view?.showError(view?.errorMessageNonExistEmail)
                            return
                        }
                        super.onError(e)
                    }
                })
        addDisposable(subscription)
    }
}
