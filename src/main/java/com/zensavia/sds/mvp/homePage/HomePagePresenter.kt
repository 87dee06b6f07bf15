/*
 * Presenter for the home screen that turns taps into view navigation calls and loads profile,
 * subscription, broadcast, inbound, unreturned-item, SO invitation and working-schedule data from
 * the model. Each load subscribes upstream on the io scheduler and delivers on the ui scheduler.
 * Results go to an anonymous CallbackWrapper subclass, and most of them receive a lambda that
 * calls the same method again with the same arguments. Profile and subscription results are also
 * written into the repository reached through Application.component. The schedule load updates
 * top-level counters from the workingSchedule package, and those counters carry over between
 * calls.
 */
package com.zensavia.sds.mvp.homePage

import android.util.Log
import com.zensavia.sds.Application
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SOInvite
import com.zensavia.sds.entity.SubscriptionRespond
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent
import com.zensavia.sds.mvp.feClockIn.ClockInList
import com.zensavia.sds.mvp.workingSchedule.getCurrentDateTime
import com.zensavia.sds.mvp.workingSchedule.weekdaysCounted
import com.zensavia.sds.mvp.workingSchedule.todayReached
import com.zensavia.sds.mvp.workingSchedule.previousWeekdayNo
import com.zensavia.sds.mvp.workingSchedule.lastWeekdayNo
import com.zensavia.sds.mvp.workingSchedule.weekdayNoTwoBack
import com.zensavia.sds.mvp.workingSchedule.toString
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedHashSet
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Both view and scheduler are nullable, but every loader that builds a CallbackWrapper asserts
 * view with !!, so a view must be attached before calling them.
 */
class HomePagePresenter @Inject constructor(
        override var view: IHomePageView?,
        private val model: IHomePageModel,
        override var scheduler: SchedulerProvider?) : IHomePagePresenter{

    /**
     * Holds the subscriptions handed to addDisposable so they can be disposed together as a group.
     */
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onClickFEUserLog() {
        view?.showFEUserLog()
    }

    override fun getCounter(){
       view?.showCounter()
    }

    /**
     * Unregisters this presenter from the default EventBus first, then runs the inherited detach.
     */
    override fun deattachView() {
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

    /**
     * The model logout runs before the view is sent to the auth screen.
     */
    override fun onClickLogout() {
        model.logout()
        view?.goToAuth()
    }

    /**
     * Adds nothing beyond the inherited attach.
     */
    override fun attachView(view: IHomePageView, created: Boolean) {
        super.attachView(view, created)
    }

    override fun onClickViewHistory() {
        view?.showHistoryPage()
    }

    override fun onClickViewInventory(){
        view?.showInventoryPage()
    }

    /**
     * Because doOnSubscribe sits after subscribeOn, the loading indicator and keyboard hiding run
     * on the calling thread at subscription time, before the request starts on io.
     */
    override fun loadProfile(){
        val disposable = model.getProfileInfo()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    view?.showLoading()
                    view?.hideKeyboard()
                }
                .subscribeWith(object : CallbackWrapper<ProfileRes>(view!!, {
                    loadProfile()
                }) {
                    override fun onSuccess(t: ProfileRes) {
                        view?.showContent()
                        view?.fillData(t)
                        // The timezone string is stored separately from the full profile, and
                        // before it.
                        Application.component?.repository()?.timezoneString = t.timezone
                        Application.component?.repository()?.setUserProfile(t)

                        // Unknown or missing FE status falls back to clock out
                        var clockInStatus = ClockInList("Clock Out", "clock-out")

                        // Matching uses exact, case-sensitive strings, so "idle" gets the
                        // clock-out default. Several states collapse to the same entry. "IDLE",
                        // "Clock In", "Check Out", "Resolve", "Complete" and "Available" all give
                        // ("Clock In", "clock-in"). "Accept" and "WIP" both give ("WIP", "wip").
                        // "Collect Parts" is shown as "Transfer Parts" but keeps the key
                        // "collect-parts".
                        when(t.feStatus){
                            "IDLE" ->
                                clockInStatus = ClockInList("Clock In", "clock-in")
                            "Clock In" ->
                                clockInStatus =  ClockInList("Clock In", "clock-in")
                            "Check Out" ->
                                clockInStatus = ClockInList("Clock In", "clock-in")
                            "Resolve" ->
                                clockInStatus = ClockInList("Clock In", "clock-in")
                            "Enroute" ->
                                clockInStatus =  ClockInList("Enroute", "enroute")
                            "Check In" ->
                                clockInStatus =  ClockInList("Check In", "check-in")
                            "Accept" ->
                                clockInStatus =  ClockInList("WIP", "wip")
                            "On-Hold" ->
                                clockInStatus =  ClockInList("On-Hold", "on-hold")
                            "Standby" ->
                                clockInStatus =  ClockInList("Standby", "standby")
                            "Break" ->
                                clockInStatus =  ClockInList("Break", "break")
                            "Prayer" ->
                                clockInStatus =  ClockInList("Prayer", "prayer")
                            "Collect Parts" ->
                                clockInStatus =  ClockInList("Transfer Parts", "collect-parts")
                            "Complete" ->
                                clockInStatus =  ClockInList("Clock In", "clock-in")
                            "Available" ->
                                clockInStatus =  ClockInList("Clock In", "clock-in")
                            "WIP" ->
                                clockInStatus =  ClockInList("WIP", "wip")
                        }
                        // Runs on every successful profile load, so the stored status is always
                        // replaced, even by the default.
                        Application.component?.repository()?.setClockInStatus(clockInStatus)
                    }

                })

        // subscribeWith returns the observer it was given, so the assertion holds here.
        addDisposable(disposable!!)
    }

    /**
     * No loading indicator is shown, and null is passed where the other loaders pass a rerun
     * lambda.
     */
    override fun getBroadcastMessage(){
        model.getBroadcastMessage()
                .subscribeOn(scheduler?.io())
                .observeOn(scheduler?.ui())
                .subscribeWith(object : CallbackWrapper<List<String>>(view!!, null){
                    override fun onSuccess(t: List<String>) {
                        view?.showContent()
                        view?.loadAllMessage(t)
                    }

                    // Only delegates, so error handling is whatever CallbackWrapper does.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    override fun onClickViewKnowledgeBase() {
        view?.showKnowledgeBasePage()
    }

    /**
     * Shows loading and hides the keyboard at subscription time, in the same way as loadProfile.
     */
    override fun loadSubscription(){


                val disposable = model.getSubscription()
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe {
                            view?.showLoading()
                            view?.hideKeyboard()
                        }
                        .subscribeWith(object : CallbackWrapper<SubscriptionRespond>(view!!, {
                            loadSubscription()
                        }) {
                            override fun onSuccess(t: SubscriptionRespond) {
                                view?.showContent()
                                view?.fillSubscriptionData(t.data)
                                // The inventory subscription value is stored after the view has
                                // been filled from the same data.
                                Application.component?.repository()?.setInvSubString(t.data.inv_subscibe)
                            }

                        })

        addDisposable(disposable!!)


    }

    /**
     * Without a view it returns silently. When offline, it hands the view a callback that retries
     * the same page and sends no request.
     */
    override fun getInbound(page: Int){
        if (view == null) return
        view?.let {
            if(!it.isOnline()){
                it.showOffline {
                    getInbound(page)
                }
                return
            }
        }

        val disposable = model.getAllInboundItem(page)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<Inbound>(view!!, {
                    getInbound(page)
                }){
            override fun onSuccess(t: Inbound) {
                view?.showContent()
                Log.d("what is t ", "t is " + t)
                // A LinkedHashSet drops entries that are equal to earlier ones under InboundData's
                // equals and hashCode, and keeps first-seen order. For example, items [A, B, A]
                // become {A, B}.
                val inboundSet = LinkedHashSet<InboundData>()

                for(data in t.inboundData){
                    inboundSet.add(data)
                    Log.d("Forr", "data is here")
                }
                // This logs the raw list size, so for [A, B, A] it logs 3 while the set passed on
                // holds 2.
                Log.d("Testinggg", t.inboundData.size.toString())
                // The view gets the deduplicated set together with the requested page and the
                // server's totalCi, not the set's size.
                view?.showInboundCount(inboundSet, page, t.totalCi)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("Errorr", e.toString())
                Log.w("Errorr", e.toString())
            }
        })

        addDisposable(disposable)

    }

    /**
     * Uses the same view and offline guards as getInbound, with the retry keeping both userId and
     * page.
     */
    override fun getUnreturned(userId: Int, page: Int){

        if (view == null) return
        view?.let {
            if(!it.isOnline()){
                it.showOffline {
                    getUnreturned(userId, page)
                }
                return
            }
        }


        val disposable = model.getAllInventoryItem(userId = userId, page = page)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<Ci>(view!!, {
                    getUnreturned(userId, page)
                }) {
                    override fun onSuccess(t: Ci) {
                        Log.d("what is ts ", "t is " + t)

                        // Unlike inbound, the listing is passed through as received, and
                        // showContent is not called first.
                        view?.showUnreturendCount(t.ciListing, page, t.totalCi)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                    }

                })

        addDisposable(disposable)


    }

    /**
     * Uses the same view and offline guard as the other paged loaders, with a retry that takes no
     * arguments.
     */
    override fun getSOChatInvitation() {
        if (view == null) return
        view?.let {
            if(!it.isOnline()){
                it.showOffline {
                    getSOChatInvitation()
                }
                return
            }
        }


        val disposable = model.getSOInvitation()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<SOInvite>(view!!, {
                    getSOChatInvitation()
                }){
            override fun onSuccess(t: SOInvite) {
                view?.showContent()

                // The view receives the invitation list exactly as the response holds it.
                view?.showSOChatInvitation(t.soInviteList)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Log.d("Errorr", e.toString())
                Log.w("Errorr", e.toString())
            }
        })

        addDisposable(disposable!!)

    }

    /**
     * Navigation to the chat page happens only after setJoinChat succeeds. The response body is
     * ignored, and errors only print a stack trace, so the view stays where it is.
     */
    override fun joinSOChat(incidentId: Int, soId: Int, soNo: String) {
        val disposable = model.setJoinChat(incidentId, soId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribe({ response ->
                    view?.goToChatPage(incidentId, soId, soNo)
                }, { t ->
                    t.printStackTrace()
                })
        addDisposable(disposable)
    }

    override fun promptPasswordPolicy(profile: ProfileRes) {
        view?.showPasswordPolicy(profile)
    }

    /**
     * The month is compared against the device's current month, so callers must pass it 1-based:
     * March is 3, which matches the "M" pattern's "3".
     */
    override fun getWorkingScheduleCalendarEventList(userId: Int, month : Int,year: Int) {
        val disposable = model.getWorkingScheduleCalendarEvent(userId,month,year)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe {
                    view?.showLoading()
                    view?.hideKeyboard()
                }
                .subscribeWith(object : CallbackWrapper<WorkingScheduleCalendarEvent>(view!!, {
                    getWorkingScheduleCalendarEventList(userId, month,year)
                }) {
                    override fun onSuccess(t: WorkingScheduleCalendarEvent) {
                        view?.showContent()

                        //Current date
                        val date = getCurrentDateTime()
                        //Get day
                        val currentDay = date.toString("d")
                        //Get month
                        val currentMonth = date.toString("M")

                        // weekdaysCounted is reset on each load, but todayReached is not. If it is
                        // already true from an earlier call, the loop counts nothing.
                        weekdaysCounted = 0
                        // Both sides are strings with no leading zero, since "M" formats March as
                        // "3" and 3.toString() is "3". For any month other than the current one,
                        // the counters are left untouched after weekdaysCounted is reset.
                        if(currentMonth == month.toString()){
                            for(each in t.workingSchedule){
                                // Walks entries in list order and counts weekdays up to and
                                // including today. Once today's day number is reached,
                                // todayReached becomes true and counting stops. The last three
                                // counted day numbers shift through weekdayNoTwoBack,
                                // previousWeekdayNo and lastWeekdayNo.
                                // Example with entries ordered by day, a month starting on
                                // Thursday, and today being Tuesday the 6th: days 1, 2, 5 and 6
                                // are counted. That gives weekdaysCounted = 4, lastWeekdayNo = 6,
                                // previousWeekdayNo = 5 and weekdayNoTwoBack = 2.
                                if((!todayReached && each.workingScheduleDayName != "Saturday" && each.workingScheduleDayName != "Sunday") && !todayReached){

                                    // The day check is also a string comparison. "d" gives "6" for
                                    // the 6th, matching 6.toString(), so entries with days 6 and
                                    // 16 are never confused.
                                    if(currentDay == each.workingScheduleDayNo.toString()){
                                        todayReached = true
                                    }

                                    weekdayNoTwoBack = previousWeekdayNo
                                    previousWeekdayNo = lastWeekdayNo
                                    lastWeekdayNo = each.workingScheduleDayNo
                                    weekdaysCounted++
                                }
                            }
                        }

                        // The view receives the whole event whether or not counting took place.
                        // The counters are updated before the view is given the event.
                        view?.showWorkingScheduleCalendarEvent(t)
                    }

                })

        // The returned observer is added directly, with no assertion needed.
        addDisposable(disposable)
    }

}
