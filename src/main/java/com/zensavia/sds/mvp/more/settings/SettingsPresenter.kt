/*
 * Presenter for the settings screen: menu clicks go straight to view navigation, while loadProfile
 * and onClickLogout subscribe to repository calls on the io scheduler and observe results on the
 * ui scheduler through CallbackWrapper. attachView registers with the default EventBus and loads
 * the profile only on first creation; deattachView unregisters before the base teardown. Both
 * network calls dereference view with !!, so they must run while a view is attached.
 */
package com.zensavia.sds.mvp.more.settings

import com.zensavia.sds.Application
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.LogoutResponse
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SettingsPresenter @Inject constructor(override var view: ISettingsView?,
                                            private val model: ISettingsModel, override var scheduler: SchedulerProvider?) : ISettingsPresenter {

    override var compositeDisposable = CompositeDisposable()

    /**
     * Each ProfileInfoChanged delivered while registered triggers a full refetch and redisplay of
     * the profile.
     */
    @Subscribe
    fun onEvent(event: ProfileInfoChanged) {
        loadProfile()
    }

    override fun deattachView() {
        // Unregistering first stops event delivery before the base teardown runs.
        EventBus.getDefault().unregister(this)
        super.deattachView()
    }

    override fun onClickUpdateProfile() {
        view?.showUpdateProfile()
    }

    override fun onClickChangePassword() {
        view?.showChangePassword()
    }

    override fun onClickChangeLang() {
        view?.showChangeLanguage()
    }

    override fun onClickAboutUs() {
        view?.showAboutUs()
    }

    override fun onClickAgreement() {
        view?.showAgreement()
    }

    override fun onClickLogout() {
        // The second CallbackWrapper argument re-invokes onClickLogout, handing the wrapper a way
        // to repeat the whole call.
        this.addDisposable(
                model.logout()
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { disposable ->
                            view?.showLoading()
                        }
                        .subscribeWith(object : CallbackWrapper<LogoutResponse>(view!!, { onClickLogout() }) {
                            // Runs only on a successful response: local logout first, then
                            // navigation to authentication.
                            override fun onSuccess(t: LogoutResponse) {
                                model.logoutLocal()
                                view?.goToAuth()
                            }
                        })
        )
    }

    override fun attachView(view: ISettingsView, created: Boolean) {
        super.attachView(view, created)
        EventBus.getDefault().register(this)
        // Only a true created flag fetches; with false the view gets no new profile data until an
        // event arrives.
        if( created) {
            loadProfile()
        }
    }


    override fun loadProfile() {
        this.addDisposable(
                model.getProfileInfo()
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { disposable ->
                            view?.showLoading()
                            view?.hideKeyboard()
                        }
                        .subscribeWith(object : CallbackWrapper<ProfileRes>(view!!, { loadProfile() }) {
                            override fun onSuccess(t: ProfileRes) {
                                view?.showContent()
                                view?.fillData(t)
                                // Stores the profile's timezone in the application repository; if
                                // Application.component is null the assignment is skipped.
                                Application.component?.repository()?.timezoneString =  t.timezone
                            }
                        })
        )
    }
}
