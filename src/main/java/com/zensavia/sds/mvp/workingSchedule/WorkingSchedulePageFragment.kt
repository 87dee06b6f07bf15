/*
 * Shows one user's working schedule for a month as a list and lets the viewer switch to another
 * user or month. The fragment keeps the current filter in its user, month and year fields.
 * resetAllWSFilterSettingsToCurrentUser fills those fields with the signed-in profile and the
 * current month. Pull to refresh, resume, an event bus push and the user and date dialogs each
 * update those fields and then call getWorkingScheduleCalendarEventList with them. The presenter
 * answers through showWorkingScheduleCalendarEvent, which rebuilds the adapter, the labels and the
 * dialog click handlers from the result. Month numbers held here run from 1 to 12.
 */
package com.zensavia.sds.mvp.workingSchedule

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.siyamed.shapeimageview.CircularImageView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.WorkingScheduleAdapter
import com.zensavia.sds.base.BaseFragment
import com.zensavia.sds.dialogs.WorkingScheduleFilterByDateDialog
import com.zensavia.sds.dialogs.WorkingScheduleFilterByUserDialog
import com.zensavia.sds.entity.WorkingSchedule
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent
import com.zensavia.sds.entity.WorkingScheduleDayLegend
import com.zensavia.sds.events.NewWorkingScheduleEventReceived
import com.zensavia.sds.mvp.more.settings.DaggerWorkingSchedulePageComponent
import com.zensavia.sds.mvp.more.settings.WorkingSchedulePageModule
import com.zensavia.sds.utils.bind
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.Locale

fun getCurrentDateTime(): Date {
    return Calendar.getInstance().time
}

/**
 * Builds a new SimpleDateFormat on each call, so pattern letters follow that class; "MMMM" gives
 * the full month name in the given locale, which defaults to the device locale.
 */
fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this)
}

/**
 * Top-level mutable state shared at file scope rather than per fragment; of these, this file reads
 * only weekdayNoTwoBack, as the row the list scrolls to after each load.
 */
var todayReached = false
var lastWeekdayNo = 0
var previousWeekdayNo = 0
var weekdayNoTwoBack = 0
var weekdaysCounted = 0

class WorkingSchedulePageFragment : BaseFragment(), IWorkingSchedulePageView {

    /**
     * These two overrides hand the fragment's view lifecycle to the presenter; both need the
     * injected presenter to be set.
     */
    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    @Inject
    lateinit var presenter: IWorkingSchedulePagePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit presenter is set before the refresh listener, the
        // event handler or attachPresenter touch it; reading it earlier throws
        // UninitializedPropertyAccessException.
        DaggerWorkingSchedulePageComponent.builder()
                .applicationComponent(Application.component)
                .workingSchedulePageModule(WorkingSchedulePageModule(this))
                .build()
                .inject(this)
        super.onViewCreated(view, savedInstanceState)

        // The list is looked up through the host activity, so the field stays null when there is
        // no activity, and every later use goes through a safe call.
        workingScheduleRecyclerView = activity?.bind<RecyclerView>(R.id.working_schedule_rv)

        // Starts each new view on the signed-in user and the current month before the labels below
        // are filled from those fields.
        resetAllWSFilterSettingsToCurrentUser()
        view!!.findViewById<TextView>(R.id.working_schedule_selection_date_text_tv).text = "$monthNameGlobal $yearNameGlobal"
        view.findViewById<TextView>(R.id.working_schedule_selection_date_user_name_tv).text = userNameGlobal
        GlideApp.with(requireActivity()).load(userProfileImageLinkGlobal).dontTransform().into(view.findViewById<ImageView>(R.id.working_schedule_avatar_iv))

        setHasOptionsMenu(true)

        workingScheduleRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Pull to refresh is enabled only while the first visible row's top edge is at 0 or
            // below the list's top. If that row is scrolled 40 px up, its top is -40, so a
            // downward drag scrolls the list instead of triggering a refresh.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (workingScheduleRecyclerView?.childCount == 0) return
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                requireView().findViewById<SwipeRefreshLayout>(R.id.working_schedule_swipeContainer).isEnabled = topRowVerticalPosition >= 0
            }
        })



        // Refreshes with the filter already chosen rather than resetting it; the !! calls throw if
        // no user id was found for the profile.
        view.findViewById<SwipeRefreshLayout>(R.id.working_schedule_swipeContainer).setOnRefreshListener {
            requireView().findViewById<TextView>(R.id.working_schedule_selection_date_text_tv).text = "$monthNameGlobal $yearNameGlobal"
            requireView().findViewById<TextView>(R.id.working_schedule_selection_date_user_name_tv).text = userNameGlobal
            GlideApp.with(requireActivity()).load(userProfileImageLinkGlobal).dontTransform().into(requireView().findViewById<ImageView>(R.id.working_schedule_avatar_iv))
            presenter.getWorkingScheduleCalendarEventList(userIdGlobal!!, monthGlobal!!, yearGlobal!!)
        }

        // Paired with unregister in onDestroyView, so a schedule push reloads this page.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters so a push after the view is gone does not reach a handler that calls
     * requireView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    // Reloads the schedule of the selected user for the month and year carried by the event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewWorkingScheduleEventReceived) {
        // The event's month is taken as 1-based, the same as monthGlobal, before it is turned into
        // a name.
        monthGlobal = event.month!!
        monthNameGlobal = getMonthString(monthGlobal!!)
        yearGlobal = event.year!!
        yearNameGlobal = getYearString(yearGlobal!!)
        presenter.getWorkingScheduleCalendarEventList(userIdGlobal!!, monthGlobal!!, yearGlobal!!)
    }

    //default global
    var userIdGlobal: Int? = null
    var userNameGlobal: String? = null
    var userProfileImageLinkGlobal: String? = null
    /**
     * Counts from 1, one more than Calendar.MONTH, so 3 means March; the presenter calls and
     * getMonthString expect this form.
     */
    var monthGlobal: Int? = null
    var yearGlobal: Int? = null
    var monthNameGlobal: String? = null
    var yearNameGlobal: String? = null

    /**
     * Uses the device's default locale, so the name matches what getMonthString produces for the
     * same month.
     */
    fun getCurrentMonth(): String? {
        val month_date = SimpleDateFormat("MMMM")
        val calendar = Calendar.getInstance()
        return month_date.format(calendar.time)
    }

    fun getCurrentYear(): String {
        val year_date = SimpleDateFormat("yyyy")
        val calendar = Calendar.getInstance()
        return year_date.format(calendar.time)
    }

    fun getMonthString(month : Int) : String {
        val month_date = SimpleDateFormat("MMMM")
        val calendar = Calendar.getInstance()
        // month is 1-based, so 3 sets Calendar.MONTH to 2 and formats as March; day 1 keeps a
        // 31st from rolling into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH,month-1);
        return month_date.format(calendar.time)
    }

    /**
     * Only the year field is changed on today's calendar before formatting with "yyyy", so the
     * result is that year written with at least four digits.
     */
    fun getYearString(year : Int) : String {
        val year_date = SimpleDateFormat("yyyy")
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR,year);
        return year_date.format(calendar.time)
    }

    /**
     * Returns Calendar.MONTH, where January is 0; resetAllWSFilterSettingsToCurrentUser adds 1 to
     * turn it into the 1-based form kept in monthGlobal.
     */
    fun getCurrentMonthInt(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.MONTH)
    }

    fun getCurrentYearInt(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    lateinit var workingScheduleViewAdapter : WorkingScheduleAdapter
    /**
     * Holds the last result from the presenter; the legend menu item reads its legend list and
     * ignores taps while this is still null.
     */
    var workingScheduleCalendarEvent : WorkingScheduleCalendarEvent? = null

    /**
     * Builds a new single-choice adapter for each result, using the month and year that were in
     * force when the request was sent, so the rows are built for that month.
     */
    override fun showWorkingScheduleCalendarEvent(workingSchedules: WorkingScheduleCalendarEvent) {
        workingScheduleCalendarEvent = workingSchedules
        workingScheduleViewAdapter = WorkingScheduleAdapter(requireContext(), presenter,monthGlobal!!,yearGlobal!!).apply {
            choiceMode = ChoiceMode.SINGLE
            this.setItems(workingSchedules.workingSchedule as MutableList)
            notifyDataSetChanged()
        }
        workingScheduleRecyclerView?.layoutManager = LinearLayoutManager(activity);
        workingScheduleRecyclerView?.isNestedScrollingEnabled = false
        workingScheduleRecyclerView?.adapter = workingScheduleViewAdapter
        // Jumps to the row stored in the top-level weekdayNoTwoBack; it is 0, the first row,
        // unless something else has set it.
        workingScheduleRecyclerView?.scrollToPosition(weekdayNoTwoBack)

        // Ends the refresh spinner after any load, whether or not the load came from a pull.
        requireView().findViewById<SwipeRefreshLayout>(R.id.working_schedule_swipeContainer).isRefreshing = false
        requireView().findViewById<TextView>(R.id.working_schedule_selection_date_text_tv).text = "$monthNameGlobal $yearNameGlobal"
        requireView().findViewById<TextView>(R.id.working_schedule_selection_date_user_name_tv).text = userNameGlobal
        GlideApp.with(activity as Activity).load(userProfileImageLinkGlobal).dontTransform().into(requireView().findViewById<ImageView>(R.id.working_schedule_avatar_iv))


        //empty holder logic
        if (workingSchedules.workingSchedule.isEmpty()) {
            requireView().findViewById<TextView>(R.id.working_schedule_empty_holder_tv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.working_schedule_empty_holder_tv).visibility = View.GONE
        }


        // A new click handler replaces the old one on each load, so the user dialog always lists
        // the users from the latest result. Picking a user keeps the month and year and reloads
        // for that user.
        requireView().findViewById<CircularImageView>(R.id.working_schedule_avatar_iv).setOnClickListener {
            WorkingScheduleFilterByUserDialog.show(activity as Activity
                    , requireView().findViewById<TextView>(R.id.working_schedule_selection_date_user_name_tv).text.toString(), workingSchedules.workingScheduleUserList as MutableList, { userNameString, userId, userProfileImageLink ->
                userIdGlobal = userId
                userNameGlobal = userNameString
                userProfileImageLinkGlobal = userProfileImageLink
                GlideApp.with(activity as Activity).load(userProfileImageLinkGlobal).dontTransform().into(requireView().findViewById<ImageView>(R.id.working_schedule_avatar_iv))
                requireView().findViewById<TextView>(R.id.working_schedule_selection_date_user_name_tv).text = userNameGlobal
                presenter.getWorkingScheduleCalendarEventList(userIdGlobal!!, monthGlobal!!, yearGlobal!!)
            })
        }


        requireView().findViewById<LinearLayout>(R.id.working_schedule_selection_date_layout).setOnClickListener {
            // Splits the label at its first space into the month name and the year that the dialog
            // starts on. This depends on the label being month name, space, year, which is what
            // every assignment in this class writes.
            var dateString : CharSequence = requireView().findViewById<TextView>(R.id.working_schedule_selection_date_text_tv).text;
            WorkingScheduleFilterByDateDialog.show(activity as Activity
                    ,dateString.subSequence(0,dateString.indexOf(' ')).toString(),dateString.subSequence(dateString.indexOf(' ')+1,dateString.length).toString(),{ selectedDateString, month, year ->
                monthGlobal = month
                // The dialog's returned string is split the same way, so the stored names match
                // what the label shows after the reload.
                monthNameGlobal = selectedDateString.substring(0,selectedDateString.indexOf(' '))
                yearGlobal = year
                yearNameGlobal = selectedDateString.substring(selectedDateString.indexOf(' ')+1)
                Log.w("month","date string return $selectedDateString");
                presenter.getWorkingScheduleCalendarEventList(userIdGlobal!!, monthGlobal!!, yearGlobal!!)
        })
        }

    }

    var workingScheduleRecyclerView: RecyclerView? = null
    override fun showWorkingSchedulesList(workingSchedules: MutableList<WorkingSchedule>) {

    }

    override fun showWorkingSchedule(wokringSchedule: WorkingSchedule) {

    }

    override fun getCreateView(): Int {
        return R.layout.fragment_working_schedule_list
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_working_schedule, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returning false for other items lets the host or other fragments handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_working_schedule_legend -> {
            // The legend can only be shown after a calendar event has loaded. Before that, the
            // tap is ignored.
            val workingScheduleLegendList : MutableList<WorkingScheduleDayLegend> = workingScheduleCalendarEvent?.workingScheduleLegend as? MutableList<WorkingScheduleDayLegend> ?: return true
            WorkingScheduleLegendDetailsActivity.show(activity as Activity,workingScheduleLegendList)
            true
        }
        else -> false
    }

    /**
     * A page that becomes visible while already resumed gets no lifecycle call, so onResume is
     * called by hand to load it. A hidden page drops any user or month the viewer picked, so it
     * opens on the signed-in user next time.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible && isResumed) {
            onResume();
        }
        if (visible == false) {
            resetAllWSFilterSettingsToCurrentUser()
        }
    }

    override fun onResume() {
        super.onResume()

        // Pages that are resumed but not visible skip loading; setUserVisibleHint triggers the
        // load later.
        if (!userVisibleHint) {
            return
        }

        // A month and year passed in the activity's intent replace the current filter, but only
        // when both extras are present.
        if (activity?.intent!!.hasExtra("active_month") && activity?.intent!!.hasExtra("active_year")) {
            monthGlobal = activity?.intent!!.extras?.get("active_month") as Int
            monthNameGlobal  = getMonthString(monthGlobal!!)
            yearGlobal = activity?.intent!!.extras?.get("active_year") as Int
            yearNameGlobal = getYearString(yearGlobal!!)
            // The extras are removed after they are read, so a later resume keeps whatever month
            // the viewer has chosen since.
            activity?.intent!!.removeExtra("active_month")
            activity?.intent!!.removeExtra("active_year")
            presenter.getWorkingScheduleCalendarEventList(userIdGlobal!!, monthGlobal!!, yearGlobal!!)
        }
        else {
            presenter.getWorkingScheduleCalendarEventList(userIdGlobal!!, monthGlobal!!, yearGlobal!!)
        }
    }

    /**
     * The repository is asked for the profile three times. If the component or the profile is
     * null, the user fields become null, and the next load's !! throws.
     */
    fun resetAllWSFilterSettingsToCurrentUser() {
        userIdGlobal = Application.component?.repository()?.getUserProfile()?.id
        userNameGlobal = Application.component?.repository()?.getUserProfile()?.fullName
        userProfileImageLinkGlobal = Application.component?.repository()?.getUserProfile()?.profilePic
        // Adds 1 to the 0-based Calendar.MONTH so that March is stored as 3, the 1-based form used
        // everywhere else here.
        monthGlobal = getCurrentMonthInt() + 1
        monthNameGlobal = getCurrentMonth()
        yearGlobal = getCurrentYearInt()
        yearNameGlobal = getCurrentYear()
    }

}
