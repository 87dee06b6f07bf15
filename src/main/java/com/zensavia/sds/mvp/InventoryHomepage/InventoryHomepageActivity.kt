/*
 * Shows the inventory home screen and a counter of inbound and unreturned items. Its five buttons
 * only notify the injected presenter, which calls back into the show methods that open the
 * matching screens. Each resume clears the accumulated lists and starts two chains: inbound pages
 * are fetched and appended until the reported total is reached, and faulty items are scanned
 * first, then unreturned pages are fetched and grouped per organization. The faulty-item scan must
 * finish before the unreturned count, because that count shows a reminder built from the scan's
 * lines.
 */
package com.zensavia.sds.mvp.InventoryHomepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.github.siyamed.shapeimageview.CircularImageView
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.BriefInventory
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.Hierarchy
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.UnreturnedFaultyItemData
import com.zensavia.sds.mvp.Inventory.Inbound.InboundActivity
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryListingActivity
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundActivity
import com.zensavia.sds.mvp.Inventory.Requisition.RequisitionActivity
import com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customFormat
import org.jetbrains.anko.alert
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class InventoryHomepageActivity : BaseActivity(), IInventoryHomepageView {
    var profile: ProfileRes? = null
    @Inject
    lateinit var presenter: IInventoryHomepagePresenter
    lateinit var inventoryBtn: LinearLayout
    lateinit var requisitionBtn: LinearLayout
    lateinit var unreturnedBtn: LinearLayout
    lateinit var outboundBtn: LinearLayout
    lateinit var inboundBtn: LinearLayout
    lateinit var counter: TextView
    /**
     * Both counts stay at 0 until their paging chains finish; showCounter reads them.
     */
    var inboundCount = 0
    var unreturnedCount = 0
    /**
     * Filled only by showAllItem, which appends without clearing.
     */
    var allParts: MutableList<Hierarchy> = ArrayList()
    /**
     * Serial numbers of faulty items last updated more than three days before today's midnight.
     */
    var ciList: MutableList<String> = ArrayList()
    /**
     * Holds one "name(serial)" line per such item; its text is inserted into the reminder message.
     */
    val strBuilder = StringBuilder()

    /**
     * Pages are appended here until their size reaches the total the server reports.
     */
    var allInbound: MutableList<InboundData> = ArrayList()
    var allUnreturned: MutableList<CiListing> = ArrayList()

    companion object {
        private val TAG = javaClass.simpleName
        fun getTAG(): String {
            return TAG
        }

        fun show(activity: Activity) = activity.startActivity(Intent(activity, InventoryHomepageActivity::class.java))
        // Unlike show, this only builds the intent and leaves starting it to the caller.
        fun getIntent(activity: Activity) = Intent(activity, InventoryHomepageActivity::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onResume, which calls the presenter straight away.
        DaggerInventoryHomepageComponent.builder()
                .applicationComponent(Application.component)
                .inventoryHomepageModule(InventoryHomepageModule(this))
                .build()
                .inject(this)

        setContentView(R.layout.activity_inv_homepage_new)

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        val supportActionBar = supportActionBar
        // The title goes in the custom toolbar_title view, so the action bar's own title is
        // cleared.
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val title: TextView = findViewById<TextView>(R.id.toolbar_title)
        title.text = getString(R.string.inventory_title)
        inventoryBtn = bind(R.id.inventory_listing)
        requisitionBtn = bind(R.id.requisition_btn)
        unreturnedBtn = bind(R.id.unreturned_btn)
        outboundBtn = bind(R.id.outbound_btn)
        inboundBtn = bind(R.id.inbound_btn)
        counter = bind(R.id.countText)

        inventoryBtn.setOnClickListener { presenter.onClickInventory() }
        requisitionBtn.setOnClickListener { presenter.onClickRequisition() }
        unreturnedBtn.setOnClickListener { presenter.onClickUnreturned() }
        outboundBtn.setOnClickListener { presenter.onClickOutbound() }
        inboundBtn.setOnClickListener { presenter.onClickInbound() }
        val username = findViewById<TextView>(R.id.home_username_tv)
        username.text = inv_name
        GlideApp.with(this).load(inv_pic).centerCrop().into(findViewById<CircularImageView>(R.id.home_avatar_iv));


        // Starts as "...: 0,...: 0"; showCounter later writes the same format with the loaded
        // counts.
        counter.text = "${getString(R.string.inv_inbound_title)}: $inboundCount,${getString(R.string.inv_unreturned_title)}: $unreturnedCount"
    }

    override fun onResume() {
        super.onResume()
        // The lists and the reminder's lines accumulate across callbacks, so they are emptied
        // before each refresh; otherwise every resume would add the same items again.
        allInbound.clear()
        allUnreturned.clear()
        strBuilder.setLength(0)
        ciList.clear()
        // The !! below throws if the component, repository or stored id is null.
        val id = Application.component?.repository()?.getUserId()
        // The unreturned load is started from this call's callback, not here, so that the reminder
        // lines are ready first.
        presenter.getUnreturnedFaultyItems(id!!.toInt())
        presenter.getInbound(1)
    }

    override fun showInbound() {
        InboundActivity.show(this)
    }

    override fun showOutbound() {
        OutboundActivity.show(this)
    }

    override fun showInventory() {
        InventoryListingActivity.show(this)
    }

    override fun showUnreturned() {
        UnreturnedActivity.show(this)
    }

    override fun showRequisition() {
        RequisitionActivity.show(this)
    }

    /**
     * Example: with totalCi 25 and pages of 10, sizes 10 and 20 request pages 2 and 3, and 25 ends
     * the chain with inboundCount 25.
     */
    override fun showInboundCount(inb: Set<InboundData>, page: Int, totalCi: Int) {
        for (i in inb) {
            allInbound.add(i)
        }
        if (allInbound.size < totalCi) {
            presenter.getInbound(page + 1)
        } else {
            inboundCount = allInbound.size
            presenter.getCounter()
        }
    }

    /**
     * Pages here follow the same append-until-total rule as inbound, keyed by the profile id.
     */
    override fun showUnreturendListing(unr: List<CiListing>, page: Int, totalCi: Int) {
        for (i in unr) {
            allUnreturned.add(i)
        }
        Log.d("koko4", allUnreturned.size.toString())
        if (allUnreturned.size < totalCi) {
            presenter.getUnreturned(Application.component?.repository()?.getUserProfile()!!.id, page + 1)
        } else {
            showUnreturendCount(allUnreturned)
        }


    }

    /**
     * Works in two passes. The first collects, in first-seen order, each organization with a node
     * at levels 1 to 4 whose condition is exactly "Faulty" or "OBF". The second builds one
     * BriefInventory per such organization from its flagged entries.
     */
    private fun showUnreturendCount(list: List<CiListing>) {
        Log.d("koko3", "unreturn finish")

        // organizations that hold at least one faulty or OBF item at any level
        var faultyOrgNames = LinkedHashSet<String>()
        val briefInventories: MutableList<BriefInventory> = ArrayList()
        list.forEach { lv1 ->
            if (lv1.hierarchy.ciCondition == "Faulty" || lv1.hierarchy.ciCondition == "OBF") {
                faultyOrgNames.add(lv1.organizationName.toString())

            }
            lv1.hierarchy.nodeL2?.forEach { lv2 ->
                if (lv2.ciCondition == "Faulty" || lv2.ciCondition == "OBF") {
                    faultyOrgNames.add(lv1.organizationName.toString())
                }

                lv2.nodeL3?.forEach { lv3 ->
                    if (lv3.ciCondition == "Faulty" || lv3.ciCondition == "OBF") {
                        faultyOrgNames.add(lv1.organizationName.toString())
                    }
                    lv3.nodeL4?.forEach { lv4 ->
                        if (lv4.ciCondition == "Faulty" || lv4.ciCondition == "OBF") {
                            faultyOrgNames.add(lv1.organizationName.toString())
                        }
                    }
                }

            }
        }
        faultyOrgNames.forEach { orgName ->
            var inventory = BriefInventory()
            var faultyHierarchies:MutableList<Hierarchy> = ArrayList()
            var orgId = 0
            var faultyEntryCount = 0
            list.forEach { l ->
                var singleOrgcount = 0
                if (l.organizationName!! == orgName) {
                    // Ends as the soNo of the last flagged node visited that has one; for example,
                    // a flagged root with "A" and a flagged level-3 node with "B" leave "B".
                    var soNoStr = ""
                    if (l.hierarchy.ciCondition?.capitalize() == "Faulty" || l.hierarchy.ciCondition?.uppercase() == "OBF") {
                        if (l.hierarchy.soNo != null)
                            soNoStr = l.hierarchy.soNo!!
                        singleOrgcount++
                    }
                    l.hierarchy.nodeL2?.forEach { l2 ->
                        l2.orgId = l.organizationId
                        if (l2.ciCondition?.capitalize() == "Faulty" || l2.ciCondition?.uppercase() == "OBF") {
                            if (l2.soNo != null)
                                soNoStr = l2.soNo!!
                            singleOrgcount++
                        }
                        l2.nodeL3?.forEach { l3 ->
                            l3.orgId = l.organizationId
                            if (l3.ciCondition?.capitalize() == "Faulty" || l3.ciCondition?.uppercase() == "OBF") {
                                if (l3.soNo != null)
                                    soNoStr = l3.soNo!!
                                singleOrgcount++
                            }
                            l3.nodeL4?.forEach { l4 ->
                                l4.orgId = l.organizationId
                                if (l4.ciCondition?.capitalize() == "Faulty" || l4.ciCondition?.uppercase() == "OBF") {
                                    if (l4.soNo != null)
                                        soNoStr = l4.soNo!!
                                    singleOrgcount++
                                }
                            }
                        }


                    }
                    // An entry counts once however many of its nodes are flagged. Example: one
                    // entry with a faulty root and two faulty level-3 children adds 1 to
                    // faultyEntryCount, not 3.
                    if (singleOrgcount > 0) {

                        l.hierarchy.soNoStr = soNoStr
                        l.hierarchy.orgId = l.organizationId
                        faultyHierarchies.add(l.hierarchy)
                        faultyEntryCount++
                        orgId = l.organizationId

                    }
                    Log.d("koko2","$faultyEntryCount ${l.hierarchy.ciSN} ")

                    // The same list object is assigned each time, so after the loop it holds every
                    // flagged entry of the organization.
                    inventory.ciL1 = faultyHierarchies
                }
            }
            // Taken from the last flagged entry of this organization.
            inventory.orgId = orgId
            inventory.orgName = orgName
            inventory.levelCount = faultyEntryCount
            briefInventories.add(inventory)

            if (briefInventories.size > 1) {
                // Re-sorted after each addition, so the final list is in name order.
                briefInventories.sortBy { it.orgName }
            }


        }


        Log.d("koko", briefInventories.size.toString())
        // recount from scratch on every refresh
        unreturnedCount = 0
        // Example: an organization with two flagged entries and another with one give
        // unreturnedCount 3.
        briefInventories.forEach { i ->
            unreturnedCount += i.levelCount!!
        }
        presenter.getCounter()
        Log.d("huu", briefInventories.size.toString())
        // Shown when there is at least one organization and the flag is unset. Only the OK button
        // sets the flag, so the reminder can return on later resumes until OK is pressed.
        if (Application.unreturnNotifyOnce == false && briefInventories.size > 0) {
            val alertMessage = getString(R.string.faulty_item_message, strBuilder)
            alert(alertMessage, getString(R.string.title_reminder)) {
                positiveButton(android.R.string.ok) {
                    Application.unreturnNotifyOnce = true
                }
            }.show()
        }
    }

    override fun showCounter() {
        counter.text = "${getString(R.string.inv_inbound_title)}: $inboundCount,${getString(R.string.inv_unreturned_title)}: $unreturnedCount"
    }

    override fun showUnreturnedFaultyItem(fItem: List<UnreturnedFaultyItemData>) {
        // Items are visited by ciUpdateDate in descending order, so the reminder lists the most
        // recent first.
        for (i in fItem.sortedByDescending { it.ciUpdateDate }) {
            // midnight of today
            val cal = Calendar.getInstance()
            cal.time = Date()
            // HOUR and AM_PM both 0 give 00:00:00 of the current day.
            cal.set(Calendar.HOUR, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.AM_PM, 0)

            val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
            // Round-tripping through Date.toString with the matching pattern drops the
            // milliseconds that the calendar kept.
            val pcal = sdf.parse(cal.getTime().toString())
            val timeNow = pcal.getTime()
            var timeUpdated: Long? = i.ciUpdateDate?.customFormat()?.getTime()

            // Throws if the item has no update date or it cannot be formatted.
            val timeDiff = timeNow - timeUpdated!!
            var timeDiffSec = timeDiff / 1000
            var timeDiffMinute = timeDiffSec / 60
            var timeDiffHour = timeDiffMinute / 60
            // Each division truncates. Example: an update 100 hours before midnight gives 4 days
            // and is listed, while 95 hours gives 3 and is not.
            var timeDiffDay = timeDiffHour / 24

            Log.d("timeDifff", " time:${timeDiffDay}")

            if (timeDiffDay > 3) {
                strBuilder.append(i.ciName + "(" + i.ciSn + ")")
                strBuilder.append('\n')

                ciList.add(i.ciSn.toString())
            }
        }
        // The unreturned count shows the reminder with these lines, so it is loaded once they are in.
        presenter.getUnreturned(Application.component?.repository()?.getUserProfile()!!.id, 1)
    }

    override fun attachPresenter(recreated: Boolean) {


    }

    override fun deattachPresenter() {

    }

    /**
     * Parts from repeated calls accumulate here.
     */
    override fun showAllItem(allPart: List<Hierarchy>) {
        allPart.forEach { item ->
            allParts.add(item)
        }
    }
}
