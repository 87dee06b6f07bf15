/*
 * Drives the main screen. It checks the login state, then sets up the UI and registers for push,
 * and it loads dialogs, the profile and chat joins through the model. Every stream subscribes on
 * the io scheduler, observes on the ui scheduler and is kept through addDisposable. Dialog
 * refreshes merge the server list with locally stored unread counters and post the total on
 * EventBus.
 */
package com.zensavia.sds.mvp.main

import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.DialogResponse
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import javax.inject.Inject

class MainPresenter @Inject constructor(override var view: IMainView?,
                                        private val model: IMainModel,
                                        override var scheduler: SchedulerProvider?) : IMainPresenter {

    override var compositeDisposable = CompositeDisposable()

    override fun checkUserIfLogged() {
        // Any error from the login check also sends the user to the login screen.
        addDisposable(
                model.isUserLogged()
                        .subscribeOn(scheduler?.io())
                        .observeOn(scheduler?.ui())
                        .subscribe({ logged ->
                            if (logged) {
                                view?.setupUi()
                                // The push token is fetched only for a logged-in user, after the
                                // UI is set up.
                                fetchDeviceToken()
                            } else {
                                view?.goToAuth()
                            }
                        }, { view?.goToAuth() })
        )
    }

    /**
     * Registers this device for push (the repository stores the token and sends it to the server),
     * then starts listening.
     */
    private fun fetchDeviceToken() {
        // A failed token fetch is only printed; registerToPushy runs once for each token the
        // stream emits.
        addDisposable(
                model.fetchDeviceToken()
                        .subscribeOn(scheduler?.io())
                        .observeOn(scheduler?.ui())
                        .subscribe({ view?.registerToPushy() }, { it.printStackTrace() })
        )
    }

    override fun refreshDialogs(silent: Boolean) {
        // CallbackWrapper receives a retry action that reruns this refresh with the same silent
        // flag.
        addDisposable(
                model.getDialogs()
                        .subscribeOn(scheduler?.io())
                        .observeOn(scheduler?.ui())
                        .doOnSubscribe { if (!silent) view?.showLoading() }
                        .subscribeWith(object : CallbackWrapper<List<DialogResponse>>(view, { refreshDialogs(silent) }) {
                            override fun onSuccess(response: List<DialogResponse>) {
                                // The unread counters are kept locally per incident id; they are
                                // read here on the main thread, where the local store lives.
                                val unread = model.getUnreadChats()
                                val dialogs = response.map { it.toDialog() }
                                var total = 0
                                for (dialog in dialogs) {
                                    // A dialog with no stored counter, or a null one, counts 0.
                                    // For dialogs A and B, with A stored at 3 and no entry for B,
                                    // A shows 3, B shows 0 and the total is 3.
                                    val count = unread.firstOrNull { it.id == dialog.id }?.unreadCounter ?: 0
                                    dialog.unreadCount = count
                                    total += count
                                }
                                if (!silent) view?.showContent()
                                view?.setDialogs(dialogs)
                                // The total goes out as text, "0" included, even when no dialogs
                                // came back.
                                EventBus.getDefault().post(RefreshTotalUnreadTimelineIcon(total.toString()))
                            }
                        })
        )
    }

    override fun loadProfile() {
        // Saving runs on the ui scheduler. A 401 reports the user as unauthorised, other errors
        // are only printed, and no loading state is shown.
        addDisposable(
                model.getProfileInfo()
                        .subscribeOn(scheduler?.io())
                        .observeOn(scheduler?.ui())
                        .subscribe({ profile: ProfileRes ->
                            model.saveProfile(profile)
                        }, { error ->
                            if (error is HttpException && error.code() == 401) view?.unauthorizedUser()
                            else error.printStackTrace()
                        })
        )
    }

    override fun joinSOChat(incidentId: Int, soId: Int, soNo: String) {
        // Loading shows while the join runs; on failure, CallbackWrapper gets a retry that repeats
        // the join with the same ids and number.
        addDisposable(
                model.joinSOChat(incidentId, soId)
                        .subscribeOn(scheduler?.io())
                        .observeOn(scheduler?.ui())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(object : CallbackWrapper<BasicResponse>(view, { joinSOChat(incidentId, soId, soNo) }) {
                            override fun onSuccess(response: BasicResponse) {
                                view?.showContent()
                                view?.goToChatPage(incidentId, soId, soNo)
                            }
                        })
        )
    }

    override fun logout() {
        // Only the local logout through the model; no request is made here.
        model.logoutLocal()
    }
}
