/*
 * Drives the profile-editing screen: attaching a view renders the profile and loads the country
 * list, and the update methods send sign and profile changes through the model, working on the io
 * scheduler and delivering on the ui scheduler. Each request shows loading on subscribe and hands
 * its result to a CallbackWrapper built with a lambda that repeats the same call. Each
 * subscription is then added through addDisposable. The sign and profile updates first check the
 * view and connectivity.
 */
package com.zensavia.sds.mvp.more.updateProfile

import com.zensavia.sds.Application
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Country
import com.zensavia.sds.entity.DefSignResponse
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class UpdateProfilePresenter @Inject constructor(override var view: IUpdateProfileView?,
                                                 private val model: IUpdateProfileModel,
                                                 override var scheduler: SchedulerProvider?) :
    IUpdateProfilePresenterPresenter {
    override var compositeDisposable = CompositeDisposable()


    /**
     * The inherited attachView runs before rendering; the created flag is not checked here, so
     * countries are fetched on every attach.
     */
    override fun attachView(view: IUpdateProfileView, created: Boolean) {
        super.attachView(view,created)
        view.renderProfile()
        loadCountries()
    }

    override fun clickOnPickProfilePic() {
        view?.showPhotoPicker()
    }

    override fun uploadProfilePic(filePath: String) {
        TODO("not implemented")
    }

    /**
     * Builds its CallbackWrapper with view!!, so it needs an attached view. On success the list
     * goes to the view and content replaces the loading state.
     */
    private fun loadCountries() {
        model.getCountries()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<Country>>(view!!, { loadCountries() }) {
                    override fun onSuccess(t: List<Country>) {
                        view?.setCountries(t)
                        view?.showContent()
                    }

                }).also { addDisposable(it) }

    }

    override fun updateProfileSign(userId: String, sign: String) {
        // With no view, the later view!! would throw, so the request is dropped.
        if (view == null)
            return
        // When offline, no request is made; showOffline receives a lambda that repeats this same
        // call.
        if (!view?.isOnline()!!) {
            view?.showOffline { updateProfileSign(userId, sign) }
            return
        }
        model.updateProfileSign(userId, sign)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<DefSignResponse>(view!!, { updateProfileSign(userId, sign) }) {
                    override fun onSuccess(t: DefSignResponse) {
                        view?.showContent()
                    }

                }).also { addDisposable(it) }
    }

    /**
     * The nullable address fields are passed to the model by name, and the other arguments are
     * passed by position.
     */
    override fun updateProfile(fullName: String, phoneNo: String, district: String?, city: String?, country: String?, state: String?, timezoneString: String, defaultlanguageString: String) {
        if (view == null)
            return
        if (!view?.isOnline()!!) {
            view?.showOffline { updateProfile(fullName, phoneNo, district, city, country, state, timezoneString, defaultlanguageString) }
            return
        }
        var updateProfileObservable = model.updateProfile(
                fullName,
                phoneNo,
                district = district,
                city = city,
                country = country,
                state = state,
                timezoneString,
                defaultlanguageString)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())

        // A picked avatar adds a separate upload request. With no avatar (newAvatar null), only
        // the profile update is sent.
        val observable: Observable<ProfileRes>? = if (view?.newAvatar != null) {
            model.updateProfilePic(view?.newAvatar!!)
        } else null

        // Upload the new avatar alongside the profile update only when one was picked
        (if (observable != null) Observable.merge(updateProfileObservable, observable) else updateProfileObservable)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<ProfileRes>(view!!, { updateProfile(fullName, phoneNo, district, city, country, state, timezoneString, defaultlanguageString) }) {
                    // Notifies default EventBus subscribers with ProfileInfoChanged. It then
                    // copies the returned timezone into the application repository.
                    override fun onSuccess(t: ProfileRes) {
                        EventBus.getDefault().post(ProfileInfoChanged())
                        view?.showContent()
                        view?.showUpdateProfileSuccess(t)
                        Application.component?.repository()?.timezoneString = t.timezone
                    }

                }).also { addDisposable(it) }
    }
}
