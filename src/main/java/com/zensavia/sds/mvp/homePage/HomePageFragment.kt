/*
 * Runs the home screen of a field user: it greets the user by time of day, shows profile, status
 * colour, subscription-gated shortcuts, chat invitations, broadcast messages, and a mark when
 * inventory needs attention. The fragment is the view half of a presenter pair: it asks
 * IHomePagePresenter for data and the presenter answers through the IHomePageView callbacks
 * implemented here. The inbound and unreturned callbacks add to shared lists and counters, and
 * showCounter reads those counters. EventBus events and the swipe refresh both lead back into
 * presenter requests. Today's working schedule becomes clock-in or clock-out reminder alarms.
 */
package com.zensavia.sds.mvp.homePage

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.gun0912.tedpermission.TedPermissionResult
import com.zensavia.sds.Application
import com.zensavia.sds.ChatInvitationAdapter
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseFragment
import com.zensavia.sds.dialogs.SelectLanguageDialog
import com.zensavia.sds.entity.BriefInventory
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.Hierarchy
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.SOInviteList
import com.zensavia.sds.entity.SubscriptionRespondData
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent
import com.zensavia.sds.events.BroadcastMessageReceived
import com.zensavia.sds.events.ClickToSOListing
import com.zensavia.sds.events.GetServiceOrdersCount
import com.zensavia.sds.events.ProfileInfoChanged
import com.zensavia.sds.events.SOChatInvite
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import com.zensavia.sds.mvp.InventoryHomepage.InventoryHomepageActivity
import com.zensavia.sds.mvp.InventoryHomepage.inv_name
import com.zensavia.sds.mvp.InventoryHomepage.inv_pic
import com.zensavia.sds.mvp.dashboardV2.DashboardNewActivity
import com.zensavia.sds.mvp.feClockIn.FEClockInActivity
import com.zensavia.sds.mvp.feUserLog.FEUserActivityLogActivity
import com.zensavia.sds.mvp.historytab.HistoryMainActivity
import com.zensavia.sds.mvp.knowledgeBase.knowledgeBaseParent.KnowledgeBaseParentActivity
import com.zensavia.sds.mvp.login.LoginActivity
import com.zensavia.sds.mvp.more.changePassword.ChangePasswordActivity
import com.zensavia.sds.mvp.more.updateProfile.UpdateProfileActivity
import com.zensavia.sds.mvp.serviceOrderList.ServiceOrderListFragment
import com.zensavia.sds.mvp.timelinechat.IncidentChatActivity
import com.zensavia.sds.mvp.workingSchedule.getCurrentDateTime
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customFormat
import com.zensavia.sds.utils.customOkayButton
import com.zensavia.sds.utils.setAlarmNotificationForClockIn
import com.tedpark.tedpermission.rx2.TedRx2Permission
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert

class HomePageFragment : BaseFragment(), IHomePageView {

    /**
     * Bound in onViewCreated together with the other lateinit views, so none of them may be
     * touched before that method runs.
     */
    lateinit var chatInvitationRV: RecyclerView
    lateinit var chatInvitationAdapter: ChatInvitationAdapter
    /**
     * Main-thread handler that drives the greeting loop; it is created in onActivityCreated and
     * cleared in onDestroy.
     */
    var someHandler: Handler? = null
    /**
     * Read once when the fragment is constructed. Every use below applies !!, so a missing stored
     * profile throws at the first presenter call that needs it.
     */
    var feUserId = Application.component?.repository()?.getUserProfile()?.id
    lateinit var homeGreetingsTv: TextView
    lateinit var clockIn: ImageView
    lateinit var statusIndicator: ImageView
    lateinit var moreoptions: ImageView

    /**
     * Shared Calendar: onViewCreated reads its month and year, and
     * showWorkingScheduleCalendarEvent both reads its date and overwrites its time.
     */
    var cal = Calendar.getInstance()
    /**
     * Reset in onStart and set in onResume, so the profile is reloaded once per start, not on
     * every resume after a pause.
     */
    var onResumeCalled = false
    /**
     * Set by fillData; showUpdateProfile refuses to open the editor while it is still null.
     */
    var profile: ProfileRes? = null
    /**
     * Set by fillSubscriptionData; null until then, which makes the inventory and knowledge-base
     * taps do nothing.
     */
    var subscription: SubscriptionRespondData? = null
    var currentYear = 0
    var currentMonth = 0
    @Inject
    lateinit var presenter: IHomePagePresenter

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Copy kept in step with the adapter's items so the invitation dialog can index it by the
     * adapter position it is given.
     */
    var inviteList: MutableList<SOInviteList> = ArrayList()
    /**
     * Accumulates inbound pages; cleared only on swipe refresh before page 1 is requested again.
     */
    var allInbound: MutableList<InboundData> = ArrayList()
    var inboundCount = 0
    /**
     * Number of organization entries that hold at least one faulty part, recomputed by
     * showUnreturnedListing.
     */
    var unreturnedCount = 0
    var allUnreturned = mutableListOf<CiListing>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes first because presenter is lateinit and every later step in this method,
        // and attachPresenter, calls it.
        DaggerHomePageComponent
            .builder()
            .applicationComponent(Application.component)
            .homePageModule(HomePageModule(this))
            .build()
            .inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Needs the view to exist, which it does at this point, since it looks up the TextSwitcher
        // through requireView().
        initBroadcastMessageUIComponent()
        setHasOptionsMenu(true)
        swipeRefreshLayout = bind(requireActivity(), R.id.swipeContainerHome)
        homeGreetingsTv = bind(requireActivity(), R.id.home_greetings_tv)
        chatInvitationRV = bind(requireActivity(), R.id.chat_invitation_rv)
        clockIn = bind(requireActivity(), R.id.clock_in)
        statusIndicator = bind(requireActivity(), R.id.status_indicator)
        moreoptions = bind(requireActivity(), R.id.moreoptions)
        // Initial loads; their results arrive through the view callbacks below. The profile and
        // broadcast messages are not fetched here but in onResume.
        presenter.loadSubscription()
        presenter.getSOChatInvitation()
        presenter.getInbound(1)
        presenter.getUnreturned(feUserId!!, 1)
        // This month's schedule of the same user; today's shift sets the clock-in/out reminder.
        presenter.getWorkingScheduleCalendarEventList(feUserId!!, cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR))

        // A full reload. Both accumulating lists are cleared before their first page is requested
        // again, otherwise the counts would double. The spinner is stopped only in loadAllMessage,
        // so it keeps spinning until broadcast messages come back.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.getBroadcastMessage()
            presenter.loadProfile()
            presenter.loadSubscription()
            presenter.getSOChatInvitation()
            allInbound.clear()
            presenter.getInbound(1)
            allUnreturned.clear()
            presenter.getUnreturned(feUserId!!, 1)
            // These events tell other subscribers to reload their own profile and service-order
            // data.
            EventBus.getDefault().post(ProfileInfoChanged())
            EventBus.getDefault().post(ServiceOrderStateHasChanged())
        }
        requireView().findViewById<LinearLayout>(R.id.dashboard_layout_button)
            .setOnClickListener {
                DashboardNewActivity.show(requireActivity())
            }
        requireView().findViewById<LinearLayout>(R.id.history_layout_button)
            .setOnClickListener {
                presenter.onClickViewHistory()
            }
        requireView().findViewById<LinearLayout>(R.id.inventory_layout_button)
            .setOnClickListener {
                presenter.onClickViewInventory()
            }
        requireView().findViewById<LinearLayout>(R.id.knowledge_base_layout_button)
            .setOnClickListener {
                presenter.onClickViewKnowledgeBase()
            }
        requireView().findViewById<LinearLayout>(R.id.service_order_layout_button)
            .setOnClickListener {
                EventBus.getDefault().post(ClickToSOListing())
            }
        moreoptions.setOnClickListener {
            presenter.onClickFEUserLog()
        }
        clockIn.setOnClickListener {
            FEClockInActivity.show(requireActivity())
        }
        // The adapter gets the presenter directly; single choice mode lets one row be selected at
        // a time.
        chatInvitationAdapter = ChatInvitationAdapter(requireContext(), presenter)
        chatInvitationAdapter.choiceMode = ChoiceMode.SINGLE
        chatInvitationRV.adapter = chatInvitationAdapter
        chatInvitationRV.layoutManager = LinearLayoutManager(requireContext())
        // Turned off so the list scrolls with its parent instead of on its own.
        chatInvitationRV.isNestedScrollingEnabled = false
        // p is the tapped row; the dialog reads inviteList[p], which is why showSOChatInvitation
        // refreshes inviteList with every adapter update. Only the join button calls the
        // presenter; the negative button just closes.
        chatInvitationAdapter.onClick = { _, p ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle(inviteList[p].soNo)
            builder.setMessage(getString(R.string.join_this_chat))
            val joinLabel = getString(R.string.join)
            builder.setPositiveButton(joinLabel) { dialog, which ->
                presenter.joinSOChat(
                    inviteList[p].incidentId,
                    inviteList[p].soId,
                    inviteList[p].soNo
                )
            }
            builder.setNegativeButton(getString(R.string.no),null)
            builder.show()
        }
        // Asks for fine and coarse location each time the view is created; a refusal only shows a
        // toast and nothing on this screen is disabled.
        TedRx2Permission.with(activity)
                .setPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request()
                .subscribe { tedPermissionResult: TedPermissionResult ->
                    if (!tedPermissionResult.isGranted) {
                        Toast.makeText(requireActivity(), "Permission Denied", Toast.LENGTH_SHORT).show()
                    }
                }


        // Registered last, after every view the handlers touch is bound; onDestroyView
        // unregisters, and EventBus throws if the same subscriber registers twice without that.
        EventBus.getDefault().register(this)
    }

    /**
     * Layout resource the base class inflates for this fragment.
     */
    override fun getCreateView(): Int {
        return R.layout.fragment_home_new
    }

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView((this), recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }


    /**
     * Fills the header from the profile, tints the status dot, then asks the presenter about the
     * password policy, which may come back as showPasswordPolicy.
     */
    override fun fillData(res: ProfileRes) {
        Log.d("apiiProfile", "profileapii")
        this.profile = res
        requireView().findViewById<TextView>(R.id.home_username_tv).text = res.fullName
        GlideApp.with(this.requireActivity())
            .load(this.profile?.profilePic)
            .centerCrop()
            .into(requireView().findViewById<ImageView>(R.id.home_avatar_iv))

        // Writes the name and picture into shared values defined in the inventory package so the
        // inventory screen can show them without reloading the profile.
        inv_name = res.fullName
        inv_pic = this.profile?.profilePic
        Log.d("kokop2", res.feStatus.toString())
        // Any status not listed here, including null, hides the indicator. Listed statuses only
        // retint its drawable, mutated first so that other users of the resource keep its colour.
        statusIndicator.drawable.mutate()
        when (res.feStatus) {
            "Collect Parts" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.red)
            )
            "Transfer Parts" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.red)
            )
            "Return Parts" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.red)
            )
            "Back To Work" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.blue)
            )
            "Standby" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.blue)
            )
            "Break" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.red)
            )
            "Prayer" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.purple)
            )
            "On-Hold" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.red)
            )
            "Check In" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.severity_2)
            )
            "Available" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.green)
            )
            "Check Out" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.green)
            )
            "Enroute" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.yellow)
            )
            "Clock Out" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.transparent)
            )
            "Clock In" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.green)
            )
            "Resolve" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.green)
            )
            "Complete" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.green)
            )
            "WIP" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.severity_2)
            )
            "IDLE" -> DrawableCompat.setTint(
                DrawableCompat.wrap(statusIndicator.drawable),
                ContextCompat.getColor(requireContext(), R.color.green)
            )
            else -> statusIndicator.visibility = View.GONE
        }
        // Uses the field just set rather than res; both point to the same object here.
        presenter.promptPasswordPolicy(this.profile!!)
    }

    /**
     * Each shortcut is shown or hidden from its own flag, so a later refresh can show a button
     * again after it was hidden.
     */
    override fun fillSubscriptionData(data: SubscriptionRespondData) {
        this.subscription = data
        if (!data.inv_subscibe) {
            requireView().findViewById<LinearLayout>(R.id.inventory_layout_button).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.inventory_layout_button).visibility =
                View.VISIBLE
        }
        if (!data.kb_subscibe) {
            requireView().findViewById<LinearLayout>(R.id.knowledge_base_layout_button).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.knowledge_base_layout_button).visibility =
                View.VISIBLE
        }
    }

    override fun showHistoryPage() {
        HistoryMainActivity.show(requireActivity())
    }

    override fun showInventoryPage() {
        // This depends on fillSubscriptionData having run. While subscription is still null, the
        // tap is ignored.
        if (subscription?.inv_subscibe ?: return) {
            InventoryHomepageActivity.show(requireActivity())
        } else {
            requireActivity().alert(R.string.contact_admin) {
                customOkayButton {
                }
            }.show()

        }

    }

    /**
     * Same gate as showInventoryPage, using kb_subscibe: no action while subscription is null, the
     * page when subscribed, otherwise a contact-admin alert.
     */
    override fun showKnowledgeBasePage() {
        if (subscription?.kb_subscibe ?: return) {
            KnowledgeBaseParentActivity.show(requireActivity())
        } else {
            requireActivity().alert(R.string.contact_admin) {
                customOkayButton {
                }
            }.show()
        }
    }

    override fun showSOChatInvitation(inviteList: List<SOInviteList>) {
        // The adapter and the field each get their own mutable copy of the incoming list.
        this.chatInvitationAdapter.items = inviteList.toMutableList()
        this.chatInvitationAdapter.notifyDataSetChanged()
        this.inviteList = inviteList.toMutableList()
    }

    /**
     * Opens the incident chat after a join; the incident id is passed as a string, the
     * service-order id as an Int.
     */
    override fun goToChatPage(incidentId: Int, soId: Int, soNo: String) {
        IncidentChatActivity.showIncidentChat(requireActivity(),
            "I-0003421", incidentId.toString(), soNo, soId)
    }


    override fun goToAuth() {
        LoginActivity.showLogin(requireActivity())
    }

    override fun showChangeLanguage() {
        SelectLanguageDialog.show(requireActivity())
    }

    override fun showChangePassword() {
        ChangePasswordActivity.show(requireActivity())
    }

    /**
     * Only a profile with passwordPolicyApplied true gets the prompt; false or null shows nothing.
     */
    override fun showPasswordPolicy(profile: ProfileRes) {
        Log.d("apiiProfile3", "prompt popup")
        if (profile.passwordPolicyApplied == true) {
            val myDialog = requireActivity().alert(getString(R.string.password_policy_alert_msg)) {
                positiveButton(getString(R.string.ok)) {
                    // Set only on OK; choosing skip leaves the flag as it was.
                    Application.passwordPolicyNotifyOnce = true
                    ChangePasswordActivity.show(requireActivity())
                }
                negativeButton(getString(R.string.skip_btn_title)) {

                }
            }.show()
            // Set after show, so the dialog can only be closed with one of its two buttons and not
            // by back or an outside tap.
            myDialog.setCancelable(false)
        }

    }

    /**
     * Finds today's non-empty schedule day, matched on the day of month in cal, and turns its
     * timed events into reminder alarms. All-day events are skipped, as is any day whose isEmpty
     * flag is true or null.
     */
    override fun showWorkingScheduleCalendarEvent(workingSchedules: WorkingScheduleCalendarEvent) {
        Log.d("wsss", workingSchedules.workingSchedule.toString())
        for (scheduleDay in workingSchedules.workingSchedule) {
            if (scheduleDay.workingScheduleDayNo == cal.get(Calendar.DATE) && scheduleDay.workingScheduleIsEmpty == false){
                Log.d("wsss2", cal.get(Calendar.DATE).toString() +" == "+scheduleDay.workingScheduleDayNo )
                // The stored clock-in status chooses the reminder: "Clock Out" means the user is
                // off shift and gets a clock-in reminder; any other value, including null, leads
                // to clock-out reminders.
                val clockInStatus = Application.component?.repository()?.getClockInStatus()?.value
                if (clockInStatus == "Clock Out") {
                    for (event in scheduleDay.workingScheduleDayEvents) {
                        if (event.workingScheduleDayEventIsAllDay == false) {
                            //10 min is the time after shift start time to notify FE to Clock In
                            var eventDate = event.workingScheduleDayEventStartDate.customFormat()
                            // Moves the shared cal to the event start and adds 10 minutes, so a
                            // shift starting at 09:00 gets an alarm at 09:10. Start times are not
                            // compared with the current time here.
                            cal.time = eventDate!!
                            cal.add(Calendar.MINUTE, 10)
                            var calTime = cal.time
                            Log.d("calTime", "calTime $calTime")
                            setAlarmNotificationForClockIn(
                                requireActivity(),
                                "Clock In",
                                "Your shift schedule start 10 minutes ago, you may Clock In now",
                                calTime
                            )
                        }
                    }
                } else {
                    for (event in scheduleDay.workingScheduleDayEvents) {
                        if (event.workingScheduleDayEventIsAllDay == false) {
                            //10 min is the time after shift end time to notify FE to Clock out
                            var eventDate = event.workingScheduleDayEventEndDate.customFormat()
                            // Current time, used to skip shifts that have already ended.
                            var nowTime = getCurrentDateTime()
                            // Only a shift that ends after the current time gets a reminder, 10
                            // minutes after its end.
                            if (eventDate!! > nowTime!!) {
                                // Example: a shift ending at 18:00, checked at 15:00, gets an
                                // alarm at 18:10; checked at 18:05 it gets none, because 18:00 is
                                // not after 18:05.
                                cal.time = eventDate
                                cal.add(Calendar.MINUTE, 10)
                                var calTime = cal.time
                                Log.d("calTime", "calTime $calTime")
                                setAlarmNotificationForClockIn(
                                    requireActivity(),
                                    "Clock Out Now",
                                    "Your shift schedule end 10 minutes ago, you may Clock Out now",
                                    calTime
                                )
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Starts a loop that refreshes the greeting every second, first after 10 ms, so it follows the
     * clock while the screen stays open.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        someHandler = Handler(Looper.getMainLooper())
        someHandler?.postDelayed(object : Runnable {
            override fun run() {
                val calendar: Calendar = Calendar.getInstance()
                // The repository time zone, when set, takes priority over the device zone, so the
                // greeting follows the stored zone.
                if (Application.component?.repository()?.timezoneString != null) {
                    calendar.timeZone = TimeZone.getTimeZone(
                        Application.component?.repository()?.timezoneString
                    )
                }
                // HOUR_OF_DAY runs from 0 to 23. Example: 14 is in 12..16 and gives good
                // afternoon; 17 gives good evening.
                val timeOfDay: Int = calendar.get(Calendar.HOUR_OF_DAY)
                if (timeOfDay >= 0 && timeOfDay < 12) {
                    homeGreetingsTv.text = getString(R.string.good_morning)
                } else if (timeOfDay >= 12 && timeOfDay < 17) {
                    homeGreetingsTv.text = getString(R.string.good_afternoon)
                } else if (timeOfDay >= 17 && timeOfDay < 24) {
                    homeGreetingsTv.text = getString(R.string.good_evening)
                } else {
                    homeGreetingsTv.text = getString(R.string.welcome_back)
                }
                // Re-posts the same Runnable, which keeps the loop going until onDestroy removes
                // it.
                someHandler!!.postDelayed(this, 1000)
            }
        }, 10)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all pending greeting runs so the loop stops posting after the fragment is
        // destroyed.
        someHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Adds one page of inbound items; inboundCount is the size of everything collected since the
     * last clear, not of this page.
     */
    override fun showInboundCount(inb: Set<InboundData>, page: Int, totalCi: Int) {
        for (i in inb) {
            allInbound.add(i)
        }
        inboundCount = allInbound.size
        // Counts are ready to show; showCounter reads inboundCount and unreturnedCount.
        presenter.getCounter()
    }

    /**
     * Appends the page, then rebuilds the unreturned summary from everything collected so far.
     */
    override fun showUnreturendCount(unr: List<CiListing>, page: Int, totalCi: Int) {
        for (i in unr) {
            allUnreturned.add(i)
        }
        showUnreturnedListing(allUnreturned)
    }

    /**
     * Groups unreturned listings by organization name, keeps each listing whose hierarchy has at
     * least one faulty part, and sums the kept listings into unreturnedCount. Example:
     * organization A has three listings and two contain a faulty node at any level, so A's
     * levelCount is 2; if organization B adds 1, unreturnedCount becomes 3.
     */
    private fun showUnreturnedListing(list: List<CiListing>) {
        // A set, so each organization name is handled once however many listings it has.
        val myListOrgId: MutableSet<String> = mutableSetOf()
        val briefInventories = mutableListOf<BriefInventory>()
        var levelCounter = 1
        var statusCount = 0
        var soNumber = ""
        var orgId = 0

        for (i in list) {
            myListOrgId.add(i.organizationName.toString())
        }
        for (i in myListOrgId) {
            var briefInventory = BriefInventory()
            // Reset for each organization, so the starting value of 1 above is never used in the
            // count.
            levelCounter = 0
            orgId = 0
            var faultyHierarchies = mutableListOf<Hierarchy>()
            for (j in list) {
                if (j.organizationName!! == i) {
                    // Reset for each listing: statusCount counts faulty nodes in this listing
                    // only, and soNumber keeps the last non-null soNo found among them.
                    statusCount = 0
                    soNumber = ""
                    // A node counts when its condition, after capitalizing the first letter,
                    // equals "Faulty", or when its upper-cased form is "OBF". So "faulty" and
                    // "Faulty" match, while "FAULTY" does not, because capitalize leaves it as is.
                    if (j.hierarchy.ciCondition?.capitalize()
                            .equals("Faulty") || j.hierarchy.ciCondition?.uppercase(java.util.Locale.ROOT) == "OBF"
                    ) {
                        statusCount += 1
                        if (j.hierarchy.soNo != null) {
                            soNumber = j.hierarchy.soNo!!
                        }
                    }
                    // Only the second level is null-checked; the third and fourth levels are
                    // iterated directly.
                    if (j.hierarchy.nodeL2 != null) {
                        for (k in j.hierarchy.nodeL2) {
                            if (k.ciCondition?.capitalize()
                                    .equals("Faulty") || k.ciCondition?.uppercase(java.util.Locale.ROOT) == "OBF"
                            ) {
                                statusCount += 1
                                if (k.soNo != null) {
                                    soNumber = k.soNo!!
                                }
                            }
                            for (l3 in k.nodeL3) {
                                if (l3.ciCondition?.capitalize()
                                        .equals("Faulty") || l3.ciCondition?.uppercase(java.util.Locale.ROOT) == "OBF"
                                ) {
                                    statusCount += 1
                                    if (l3.soNo != null) {
                                        soNumber = l3.soNo!!
                                    }
                                }
                                for (l4 in l3.nodeL4) {
                                    if (l4.ciCondition?.capitalize()
                                            .equals("Faulty") || l4.ciCondition?.uppercase(java.util.Locale.ROOT) == "OBF"
                                    ) {
                                        statusCount += 1
                                        if (l4.soNo != null) {
                                            soNumber = l4.soNo!!
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A listing with any faulty node is kept once, whatever the number of its
                    // faulty nodes, and gets its SO number and organization id stamped onto its
                    // hierarchy.
                    if (statusCount > 0) {
                        j.hierarchy.soNoStr = soNumber
                        j.hierarchy.orgId = j.organizationId
                        faultyHierarchies.add(j.hierarchy)
                        levelCounter++
                        orgId = j.organizationId
                    }

                    // faultyHierarchies is the same list object on every pass, so ciL1 ends up holding every
                    // kept entry for the organization.
                    briefInventory.ciL1 = faultyHierarchies
                }

            }
            // orgId is the organizationId of the last kept listing, or 0 when the organization has
            // none, in which case levelCount is also 0.
            briefInventory.orgId = orgId
            briefInventory.orgName = i
            briefInventory.levelCount = levelCounter
            briefInventories.add(briefInventory)
            // Sorting after each add keeps briefInventories ordered by organization name.
            if (briefInventories.size > 1) {
                briefInventories.sortWith(compareBy { it.orgName })
            }

        }
        // Recomputed from scratch over the whole accumulated list each time, so earlier pages are
        // not counted twice.
        unreturnedCount = 0
        briefInventories.forEach { unreturnedCount += it.levelCount!! }
        presenter.getCounter()
    }

    override fun showCounter() {
        Log.d("inv count", "inb: "+inboundCount.toString() +" unr: "+unreturnedCount.toString())
        // The inventory mark is hidden only when both counts are zero; one inbound item or one
        // faulty listing shows it.
        if (inboundCount == 0 && unreturnedCount == 0) {
            requireView().findViewById<ImageView>(R.id.inv_mark).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.inv_mark).visibility = View.VISIBLE
        }
    }

    override fun showFEUserLog() {
        FEUserActivityLogActivity.show(requireActivity())
    }

    /**
     * BACKGROUND mode never delivers on the main thread. These two handlers only ask the presenter
     * to fetch again.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: BroadcastMessageReceived) {
        presenter.getBroadcastMessage()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: SOChatInvite) {
        presenter.getSOChatInvitation()
    }

    /**
     * MAIN mode because the handler writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetServiceOrdersCount) {
        requireView().findViewById<TextView>(R.id.home_service_order_no_tv)
            .text = event.count.toString()
    }

    /**
     * Stops the swipe-refresh spinner started by a pull, then shows the new messages.
     */
    override fun loadAllMessage(messageList: List<String>) {
        swipeRefreshLayout.isRefreshing = false
        updateBroadcastMessage(messageList)

    }

    /**
     * Builds one clickable span per message and shows the first in the TextSwitcher, with a
     * counter and a next link when there are several. Every span opens BroadcastMessageDetails
     * with the full text.
     */
    private fun updateBroadcastMessage(textSequence: List<String>) {
        // Captured by the next-link listener below; each call installs a new listener, which
        // restarts paging at the first message.
        var currentIndex = 0
        val spannableStringList = arrayListOf<Spannable>()
        val messageCount = textSequence.size
        if (messageCount > 0) {
            for ((position, message) in textSequence.withIndex()) {
                // Example: a 150-character message becomes its first 100 characters, then "...",
                // then the see-more text; the span starts at 103, right after the dots, so only
                // the see-more part is the link.
                if (textSequence[position].length > 100) {
                    // Long messages are cut to 100 characters and followed by a "see more" link
                    val spannableString = SpannableString(
                        textSequence[position].substring(
                            0,
                            100
                        ) + "..." + resources.getString(R.string.see_more)

                    )
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = Intent(activity, BroadcastMessageDetails::class.java)
                                intent.putExtra(
                                    "textContent",
                                    textSequence[position]
                                )
                                startActivity(intent)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }
                        },
                        103,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    spannableStringList.add(spannableString)
                } else {
                    val spannableString =
                        SpannableString(textSequence[position])
                    // Short messages are clickable over their whole length and are drawn in the
                    // broadcast text colour without underline.
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = Intent(activity, BroadcastMessageDetails::class.java)
                                intent.putExtra(
                                    "textContent",
                                    textSequence[position]
                                )
                                startActivity(intent)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                                ds.color = ContextCompat.getColor(
                                    requireContext(),
                                    R.color.broadcast_message_text_color
                                )
                            }
                        },
                        0,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    spannableStringList.add(spannableString)
                }
            }
        }

        when {
            // No messages hides the banner; one message hides the counter and the next link;
            // several show both, with the counter starting at [1/n].
            spannableStringList.size == 0 -> {
                requireView().findViewById<LinearLayout>(
                    R.id.service_order_list_broadcast_message_layout
                ).visibility = View.GONE
            }
            spannableStringList.size == 1 -> {
                requireView().findViewById<LinearLayout>(
                    R.id.service_order_list_broadcast_message_layout
                ).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(
                    R.id.service_order_list_broadcast_message_counter_text_layout
                ).visibility = View.GONE
                requireView().findViewById<TextView>(
                    R.id.service_order_list_broadcast_message_next_message_tv
                ).visibility = View.GONE
                requireView().findViewById<TextSwitcher>(
                    R.id.service_order_list_broadcast_message_content_text
                ).setText(spannableStringList[0])
            }
            else -> {
                requireView().findViewById<LinearLayout>(
                    R.id.service_order_list_broadcast_message_layout
                ).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(
                    R.id.service_order_list_broadcast_message_counter_text_layout
                ).visibility = View.VISIBLE
                requireView().findViewById<TextView>(
                    R.id.service_order_list_broadcast_message_next_message_tv
                ).visibility = View.VISIBLE
                requireView().findViewById<TextSwitcher>(
                    R.id.service_order_list_broadcast_message_content_text
                ).setText(spannableStringList[0])
                requireView().findViewById<TextView>(
                    R.id.service_order_list_broadcast_message_counter_tv
                ).setText("[" + (1).toString() +
                        "/" + messageCount.toString() + "]")
            }
        }

        requireView().findViewById<TextView>(
            R.id.service_order_list_broadcast_message_next_message_tv
        ).setOnClickListener {
            // Wraps past the last message; with three messages, taps show 2, 3, then 1 again, and
            // the counter follows as [2/3], [3/3], [1/3].
            ++currentIndex
            if (currentIndex == messageCount) {
                currentIndex = 0
            }
            requireView().findViewById<TextSwitcher>(
                R.id.service_order_list_broadcast_message_content_text
            ).setText(spannableStringList[currentIndex])
            requireView().findViewById<TextView>(R.id.service_order_list_broadcast_message_counter_tv)
                .setText("[" + (currentIndex + 1).toString() + "/" + messageCount.toString() + "]")
        }
    }

    /**
     * Sets up the TextSwitcher once per view: slide animations, and a factory for the two
     * TextViews it swaps between.
     */
    private fun initBroadcastMessageUIComponent() {
        val slideIn: Animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right)
        val slideOut: Animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
        requireView().findViewById<TextSwitcher>(R.id.service_order_list_broadcast_message_content_text)
            .inAnimation = slideIn
        requireView().findViewById<TextSwitcher>(R.id.service_order_list_broadcast_message_content_text)
            .outAnimation = slideOut
        requireView().findViewById<TextSwitcher>(R.id.service_order_list_broadcast_message_content_text)
            .setFactory {
                val textView = TextView(activity)
                // Without LinkMovementMethod the ClickableSpans would not react to taps; the
                // transparent highlight stops a coloured box from flashing on a tap.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.highlightColor = Color.TRANSPARENT
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.broadcast_message_text_color
                    )
                )
                return@setFactory textView
            }
        // Dismiss only hides the banner; the next broadcast load shows it again if there are
        // messages.
        requireView().findViewById<TextView>(R.id.service_order_list_broadcast_message_dismiss_tv)
            .setOnClickListener {
                requireView().findViewById<LinearLayout>(R.id.service_order_list_broadcast_message_layout).visibility =
                    View.GONE
            }
    }

    /**
     * Opens the profile editor with the loaded profile, or shows a retry toast if fillData has not
     * run yet.
     */
    override fun showUpdateProfile() {
        if (this.profile == null) {
            val toast: Toast = Toast.makeText(
                requireActivity(),
                R.string.retry_error,
                Toast.LENGTH_SHORT
            )
            toast.show()
        } else {
            UpdateProfileActivity.show(requireActivity(), this.profile!!)
        }
    }

    override fun onStart() {
        super.onStart()
        onResumeCalled = false
        Log.d("apiiprofile6", "home onstart $onResumeCalled")
    }

    override fun onResume() {
        super.onResume()
        Log.d("apiiprofile4", "home onresume $onResumeCalled")
        // Broadcast messages are fetched on every resume; the profile only on the first resume
        // after a start, as guarded by onResumeCalled.
        presenter.getBroadcastMessage()
        if (!onResumeCalled) {
            presenter.loadProfile()
            onResumeCalled = true
        }
        // Shows the service-order count kept by the list fragment, if that list has been loaded.
        if (ServiceOrderListFragment.serviceOrdersGlobal != null) {
            requireView().findViewById<TextView>(R.id.home_service_order_no_tv)
                .text = ServiceOrderListFragment.serviceOrdersGlobal?.size.toString()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call at the end of onViewCreated, so a recreated view can
        // register again.
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false leaves menu handling to the activity or other fragments.
        return false
    }

    /**
     * Adds the home menu items to the options menu; setHasOptionsMenu in onViewCreated makes the
     * system call this.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_home_page, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
