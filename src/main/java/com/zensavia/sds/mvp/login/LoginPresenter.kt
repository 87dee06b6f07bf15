/*
 * Drives sign-in for the login view. login reads the inputs, runs the request on the io scheduler
 * and handles results on the ui scheduler. On success the tokens are saved, and loadProfile stores
 * the timezone, language, profile and a clock-in status before going to the main screen. A 403
 * reply leads to getPasswordPolicy, whose data the view uses to count failed attempts and lock the
 * button. Each subscription is passed to addDisposable.
 */
package com.zensavia.sds.mvp.login

import com.zensavia.sds.Application
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.AuthResponse
import com.zensavia.sds.entity.PasswordPolicy
import com.zensavia.sds.mvp.feClockIn.ClockInList
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import retrofit2.HttpException

class LoginPresenter
@Inject constructor(
        override var view: ILoginView?,
        val model: ILoginModel,
        override var scheduler: SchedulerProvider?) : ILoginPresenter {

    private val LANGUAGE_KEY = "language_key"

    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun forgetPassword() {
        view?.goToResetPassword()
    }

    override fun login() {
        // Without a view there is nothing to read inputs from or report to, so the call ends
        // silently.
        if (view == null) {
            return
        }
        // When offline, the retry lambda calls login again, which checks the connection again and
        // rereads the inputs.
        if (view?.isOnline() == false) {
            view?.showOffline {
                // on retry
                login()
            }
            return
        }
        val email = view?.getEmailInput()
        val password = view?.passwordsInput
        // accNameInput returns the base URL set by validateAndLogin. It is captured here and
        // stored with the tokens on success.
        val accName = view?.accNameInput
        view?.showLoading()
        view?.hideKeyboard()
        // The !! assertions depend on the view check above. subscribeOn affects the upstream
        // request wherever it is placed, so the call runs on io and results arrive on ui; the
        // wrapper's retry repeats the whole login.
        val subscribe = model.login(email!!, password!!)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<AuthResponse>(view!!, { this.login() }) {
                    override fun onSuccess(t: AuthResponse) {
                        // The tokens are saved before the profile request starts.
                        model.saveUserTokens(t.accessToken, t.refreshToken, accName.toString())
                        loadProfile(email)
                    }

                    override fun onError(e: Throwable) {
                        when (e) {
                            is HttpException -> {
                                when (e.code()) {
                                    // A 401 shows the invalid-credential text and returns before
                                    // super.onError, so the wrapper's default handling is skipped.
                                    401 -> {
                                        view?.showError(view?.errorMessageInvalidCredential)
                                        return
                                    }
                                    // A 403 clears loading and fetches the password policy,
                                    // through which the view counts the failure.
                                    403 -> {
                                        view?.showContent()
                                        view?.hideKeyboard()
                                        getPasswordPolicy()
                                        return
                                    }
                                }
                            }
                        }

                        // Other HTTP codes and non-HTTP errors fall through to CallbackWrapper's
                        // own handling.
                        super.onError(e)
                    }
                })
        addDisposable(subscribe)
    }

    fun loadProfile(email: String) {
        val subscribe = model.getProfile()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribe({ res ->
                    model.saveTimezoneString(res.timezone)
                    // A null or empty default language leaves the saved language unchanged.
                    if (!res.defaultlanguage.isNullOrEmpty()) {
                        view?.saveLanguage(res.defaultlanguage)
                    }
                    Application.component?.repository()?.setUserProfile(res)
                    // For example, feStatus "Accept" stores ClockInList("WIP", "wip"), "Collect
                    // Parts" stores the label "Transfer Parts", and any value not listed falls to
                    // "Clock Out".
                    when (res.feStatus) {
                        "WIP", "Accept" ->
                            Application.component?.repository()?.setClockInStatus(ClockInList("WIP", "wip"))
                        "Check Out", "Available", "Clock In", "Resolve", "Complete", "IDLE" -> {
                            Application.component?.repository()?.setClockInStatus(ClockInList("Clock In", "clock-in"))
                        }
                        "Prayer" -> Application.component?.repository()?.setClockInStatus(ClockInList("Prayer", "prayer"))
                        "Enroute" -> Application.component?.repository()?.setClockInStatus(ClockInList("Enroute", "enroute"))
                        "Break" -> Application.component?.repository()?.setClockInStatus(ClockInList("Break", "break"))
                        "Collect Parts" -> Application.component?.repository()?.setClockInStatus(ClockInList("Transfer Parts", "collect-parts"))
                        "On-Hold" -> Application.component?.repository()?.setClockInStatus(ClockInList("On-Hold", "on-hold"))
                        "Check In" -> Application.component?.repository()?.setClockInStatus(ClockInList("Check In", "check-in"))
                        else -> {
                            Application.component?.repository()?.setClockInStatus(ClockInList("Clock Out", "clock-out"))
                        }
                    } ?: Application.component?.repository()?.setClockInStatus(ClockInList("Clock Out", "clock-out"))
                    // Navigation happens only after the profile is stored. On a profile error the
                    // loading state ends and goToMain is not called.
                    view?.setAuthToCrashlytics(email)
                    view?.goToMain()
                }, { e ->
                    e.printStackTrace()
                    view?.showContent()
                })
        addDisposable(subscribe)
    }

    // The retry lambda repeats only this policy request, not the login.
    override fun getPasswordPolicy() {
        val subscribe = model.getPasswordPolicy()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<PasswordPolicy>(view!!, { this.getPasswordPolicy() }) {
                    override fun onSuccess(t: PasswordPolicy) {
                        // data is asserted non-null; showPasswordPolicy then records the policy
                        // values and counts one failed attempt.
                        view?.showPasswordPolicy(t.data!!)
                    }
                })
        addDisposable(subscribe)
    }
}
