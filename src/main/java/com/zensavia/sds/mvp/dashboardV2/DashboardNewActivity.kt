/*
 * Displays a service dashboard: an SLA pass meter, a month-to-date rating, and counters for new,
 * in-progress and resolved service orders, inbound items and unreturned items. onCreate binds the
 * views, injects the presenter and starts every load, and the presenter answers through the show*
 * callbacks. Each paged callback appends its page to a list field and asks for the next page until
 * the list size reaches the reported total, and only then derives its counter. The counters and
 * lists are fields that keep growing across these callbacks.
 */
package com.zensavia.sds.mvp.dashboardV2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import at.grabner.circleprogress.CircleProgressView

import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.FilterOptions
import com.zensavia.sds.entity.BriefInventory
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.Hierarchy
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.entity.SlaStatusRes
import com.zensavia.sds.utils.bind

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class DashboardNewActivity : BaseActivity(), IDashboardNewView {


    companion object {
        val TAG: String = javaClass.simpleName

        /**
         * Starts this screen from another activity with a plain explicit intent.
         */
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, DashboardNewActivity::class.java))
        }
    }
    @Inject
    lateinit var presenter: IDashboardNewPresenter

    lateinit var mtdRate: RatingBar
    lateinit var meterSv: CircleProgressView

    lateinit var passTv: TextView
    lateinit var failedTv: TextView

    lateinit var newTv: TextView
    lateinit var wipTv: TextView
    lateinit var resolvedTv: TextView

    lateinit var inboundTv: TextView
    lateinit var unreturnedTv: TextView

    var totalSla : Int = 0
    var percentage : Float = 0.0f
    var newSO = 0
    var wipSO = 0
    var resolvedSO = 0
    var inboundCount = 0
    var unreturnedCount = 0
    private var currentFilters: List<FilterOptions> = emptyList()
    var currentMonthSo: MutableList<ServiceOrderListingData>  = mutableListOf<ServiceOrderListingData>()
    var monthYear: MonthString? = null
    /**
     * Starts at 1 to match the first month request in onCreate, and is advanced only by
     * showCurrentMonthSO.
     */
    var currentMonthSoPage = 1
    var allInbound: MutableList<InboundData>  = mutableListOf()
    var allUnreturned: MutableList<CiListing>  = mutableListOf()
    var allServiceOrder: MutableList<ServiceOrderListingData>  = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard_new)
        // Injection must finish before the presenter calls below, because presenter is a lateinit
        // field.
        DaggerDashboardNewComponent.builder()
                .applicationComponent(Application.component)
                .dashboardNewModule(DashboardNewModule(this))
                .build()
                .inject(this)

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.action_dashboard)

        // Get Views
        mtdRate = bind(R.id.mtd_rating)
        meterSv = bind(R.id.sla_meter)

        passTv = bind(R.id.sla_pass_counter)
        failedTv = bind(R.id.sla_failed_counter)

        newTv = bind(R.id.new_counter)
        wipTv = bind(R.id.wip_counter)
        resolvedTv = bind(R.id.resolved_counter)

        inboundTv = bind(R.id.inbound_counter)
        unreturnedTv = bind(R.id.unreturned_counter)

        presenter.loadMTDSlaStatus(true)
        presenter.loadMTDServisRating(true)
        presenter.loadAllUserSO(true, 1)
        presenter.loadAllInboundItem(true, 1)
        // The double-bang throws NullPointerException if the repository returns no user profile.
        presenter.loadAllUnreturned(Application.component?.repository()?.getUserProfile()!!.id,true, 1)

        meterSv.setShowTextWhileSpinning(true)
        // A max of 100 with a percent unit makes the meter show the percentage computed in showSla
        // directly.
        meterSv.maxValue = 100F
        meterSv.unit = "%"
        meterSv.setUnitVisible(true)

        // Pattern yyyy-M writes the month without a leading zero, so the text before the dash
        // parses as the year and the text after it as the month.
        val date = SimpleDateFormat("yyyy-M")
        val currentDate = Date()
        Log.d("current",date.format(currentDate) )

        val yearMonth = date.format(currentDate)
        var year = yearMonth.substring(0,yearMonth.indexOf("-")).toInt()
        var month = yearMonth.substring(yearMonth.lastIndexOf("-") + 1).toInt()
        Log.d("monthYear", "$year $month")
        monthYear = MonthString(yearMonth, month, year)
        Log.d("monthYear2", "$monthYear")
        // Passes the raw year-month string along with the parsed numbers, starting at page 1.
        presenter.loadAllSOCurrentMonth(monthYear!!, currentMonthSoPage)
    }

    /**
     * The recursion ends when the accumulated size reaches totalSO: with totalSO 25 and pages of
     * 10, pages 1 and 2 give 10 and 20 and request the next page, and page 3 gives 25 and the
     * counting runs.
     */
    override fun showServiceOrders(so: List<ServiceOrderListingData>, page: Int, totalSO: Int) {
        for (item in so){
            allServiceOrder.add(item)
        }
        if (allServiceOrder.size < totalSO){
            presenter.loadAllUserSO(true, page+1)
        }else{
            for (item in allServiceOrder) {
                // Only items with an incident are counted, and states that match neither branch
                // are ignored.
                if (item.incident != null){
                    // contains does a case-sensitive substring match, and the New/Assigned branch
                    // is tried before the in-progress states.
                    if (item.state.contains("New") || item.state.contains("Assigned")) {
                        newSO += 1
                    } else if (item.state.contains("Accepted") || item.state.contains("Reassigned") ||
                            item.state.contains("Enroute") || item.state.contains("Checked in") ||
                            item.state.contains("On hold")){
                        wipSO += 1
                    }
                }
            }
            newTv.text = "$newSO"
            wipTv.text = "$wipSO"
        }


    }

    /**
     * Uses its own currentMonthSoPage field rather than a page parameter to choose the next
     * request.
     */
    override fun showCurrentMonthSO(monthString: MonthString, so: List<ServiceOrderListingData>, totalSo: Int) {
        for (item in so){
            currentMonthSo.add(item)
        }
        if (currentMonthSo.size < totalSo){
            // currentMonthSoPage keeps the month's paging position, so each request asks for the
            // page after the last one received.
            currentMonthSoPage += 1
            presenter.loadAllSOCurrentMonth(monthString, currentMonthSoPage)
        } else {
            for (item in currentMonthSo) {
                if (item.state.contains("Checked out") || item.state.contains("Resolved")){
                    resolvedSO += 1
                }
            }
        }
        // Runs on every page, so the label shows the earlier total until the last page has been
        // counted.
        resolvedTv.text = "$resolvedSO"
    }

    /**
     * Each page arrives as a Set but is appended to a list, so the label shows the summed size of
     * all pages.
     */
    override fun showInbound(inbound: Set<InboundData>, page: Int, totalCi: Int) {
        for (item in inbound){
            allInbound.add(item)
        }
        if (allInbound.size < totalCi){
            presenter.loadAllInboundItem(true, page+1)
        }else{
            inboundTv.text = "${allInbound.size}"
        }
    }

    override fun showUnreturned(unreturned: List<CiListing>, page: Int, totalCi: Int) {
        for (item in unreturned){
            allUnreturned.add(item)
        }
        if (allUnreturned.size < totalCi){
            // Requests the next page for the same user id read again from the repository.
            presenter.loadAllUnreturned(Application.component?.repository()?.getUserProfile()!!.id,true, page+1)
        }else{
            showUnreturnedListing(allUnreturned)
        }
    }


    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }
    override fun showMTDRating(rate: Double) {
        Log.d("rat", rate.toString())
        mtdRate.rating = rate.toFloat()
    }

    override fun showSla(sla: SlaStatusRes) {
        // Ongoing SLAs are shown together with passed ones on the pass counter.
        var countSLA : Int = sla.slaPass + sla.onGoing
        passTv.text = countSLA.toString()
        failedTv.text = sla.slaFail.toString()
        totalSla = sla.slaPass + sla.slaFail + sla.onGoing
        // The guard keeps 0/0 from giving NaN. With slaPass 6, onGoing 2 and slaFail 2, the total
        // is 10 and the meter shows 8 / 10 * 100 = 80.
        if (totalSla != 0){
            percentage = countSLA.toFloat() / totalSla * 100
        }else{
            percentage = 0F
        }

        meterSv.setValueAnimated(percentage)

    }

    /**
     * Builds one summary per organization name. A listing counts once if any node in its L1 to L4
     * hierarchy is Faulty or OBF, however many nodes match.
     */
    private fun showUnreturnedListing(list: List<CiListing>) {
        val orgSet = mutableSetOf<String>()
        val data = mutableListOf<BriefInventory>()
        list.forEach {
            // toString turns a null name into the text "null" instead of failing here.
            orgSet.add(it.organizationName.toString())
        }
        orgSet.forEach {
            val brief = BriefInventory()
            var count = 0
            var orgId = 0
            val datas = mutableListOf<Hierarchy>()
            list.filter { inventory -> inventory.organizationName!! == it }.forEach { listing ->
                var levelCount = 0
                // Keeps the soNo of the last flagged node that has one, in walk order L1, then
                // each L2 with its L3 and L4 children.
                var soNo = ""

                if (listing.hierarchy.ciCondition == "Faulty" || listing.hierarchy.ciCondition == "OBF") {
                    levelCount += 1
                    if (listing.hierarchy.soNo != null) {
                        soNo = listing.hierarchy.soNo!!
                    }
                }
                listing.hierarchy.nodeL2?.forEach { l2 ->
                    if (l2.ciCondition == "Faulty" || l2.ciCondition == "OBF") {
                        levelCount += 1
                        if (l2.soNo != null) {
                            soNo = l2.soNo!!
                        }
                    }
                    l2.nodeL3.forEach { l3 ->
                        if (l3.ciCondition == "Faulty" || l3.ciCondition == "OBF") {
                            levelCount += 1
                            if (l3.soNo != null) {
                                soNo = l3.soNo!!
                            }
                        }
                        l3.nodeL4.forEach { l4 ->
                            if (l4.ciCondition == "Faulty" || l4.ciCondition == "OBF") {
                                levelCount += 1
                                if (l4.soNo != null) {
                                    soNo = l4.soNo!!
                                }
                            }
                        }
                    }
                }
                // For example, a listing with three faulty nodes adds 1 to count, and a listing
                // with none adds nothing.
                if (levelCount > 0) {
                    // Tags the root hierarchy with the found soNo and its organization id before
                    // storing it in the summary.
                    listing.hierarchy.soNoStr = soNo
                    listing.hierarchy.orgId = listing.organizationId
                    datas.add(listing.hierarchy)
                    count += 1
                    orgId = listing.organizationId
                }
                // Assigns the same datas list on each pass, so the summary ends up holding every
                // flagged hierarchy of the organization.
                brief.ciL1 = datas
            }
            // Holds the id of the last flagged listing, or 0 if the organization has none.
            brief.orgId = orgId
            brief.orgName = it
            brief.levelCount = count
            data.add(brief)
            if (data.size > 1) {
                // Re-sorting after each add keeps the summaries ordered by organization name.
                data.sortBy { briefInventory1 -> briefInventory1.orgName }
            }
        }
        data.forEach {
            // The total is the number of flagged listings across all organizations, not the number
            // of faulty nodes.
            unreturnedCount += it.levelCount!!
        }
        unreturnedTv.text = "$unreturnedCount"
        // Switches the screen to its content once the unreturned summary is ready.
        showContent()
    }
}
