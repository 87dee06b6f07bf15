/*
 * Shows a field user's unreturned inventory grouped by organization and lets them pick items to
 * return. onResume and pull-to-refresh reset state and load page 1. Each showInventories call
 * appends one page to allUnreturned and asks for the next page until totalCi is reached.
 * showUnreturnedListing then builds one BriefInventory per organization that has Faulty or OBF
 * nodes and hands the list to the adapter. Selection state lives in package-level variables, so it
 * outlives any single activity instance; the return button passes it to the presenter, and
 * showTransfer acts on the result.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.base.IUnreturnedCardPresenter
import com.zensavia.sds.entity.BriefInventory
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.Hierarchy
import com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer.UnreturnedTransferActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt

import javax.inject.Inject

import org.jetbrains.anko.alert

/**
 * Package-level state shared with other code in this package. itemselect is cleared in onCreate
 * and onResume; organizationId and siteId are read when the return button is clicked but are not
 * assigned in this class.
 */
lateinit var ciSelected: UnreturnSelect
var organizationId: Int = 0
var siteId: Int = 0
var itemselect: MutableSet<UnreturnSelect> = mutableSetOf()
var orgName: String = ""

class UnreturnedActivity : BaseActivity(), IUnreturnedView {

    lateinit var recyclerViewAdapter: UnreturnedSectionAdapter
    @Inject lateinit var presenter: IUnreturnedPresenter

    lateinit var returnBtn: Button
    private lateinit var unreturnedRV: RecyclerView
    lateinit var emptyHolder: View
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    var feUserId = 0

    init {
        // Runs at construction, before onCreate. If the component, repository or profile is null,
        // the !! throws and the activity cannot be created.
        feUserId = Application.component?.repository()?.getUserProfile()!!.id
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the adapter is built at construction below, because the
        // adapter receives the presenter.
        DaggerUnreturnedComponent
            .builder()
            .applicationComponent(Application.component)
            .unreturnedModule(UnreturnedModule(this))
            .build().inject(this)

        setContentView(R.layout.activity_inv_unreturned)

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        itemselect.clear()
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.inv_unreturned_title)
        itemselect.clear()
        returnBtn = bind(R.id.return_btn)
        disableIt(returnBtn)

        unreturnedRV = bind(R.id.unreturned_listing)
        emptyHolder = bind(com.zensavia.ssd.fe.china1.R.id.empty_holder)
        swipeRefreshLayout = bind(R.id.swipeContainer)

        // The button starts in the same disabled look that hideButton and showCheck(false) apply.
        disableIt(returnBtn)
        returnBtn.setBackgroundResource(R.drawable.circle_button_disable)
        returnBtn.alpha = 0.75f

        // MULTIPLE choice mode lets several rows be selected at once.
        recyclerViewAdapter = UnreturnedSectionAdapter(context = this, presenter = presenter).apply {
            choiceMode = ChoiceMode.MULTIPLE
        }
        unreturnedRV.adapter = recyclerViewAdapter
        unreturnedRV.layoutManager = LinearLayoutManager(this)
        unreturnedRV.isNestedScrollingEnabled = false

        // Sends the shared selection and the shared organization and site ids to the presenter.
        returnBtn.setOnClickListener {
            Log.d("orgdd", organizationId.toString())
            Log.d("orgdd", itemselect.toString())
            presenter.onClickReturn(organizationId, siteId, itemselect)
        }

        // Clearing first matters: without it, reloaded pages would append to the old ones and the
        // size check in showInventories would be off.
        swipeRefreshLayout.setOnRefreshListener {
            allUnreturned.clear()
            presenter.loadAllInventory(feUserId, true, 1)
        }
    }

    companion object {
        val TAG: String = javaClass.simpleName
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, UnreturnedActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets selection and accumulated pages before reloading from page 1, so the list is
        // rebuilt from scratch each time the screen returns to the foreground.
        itemselect.clear()
        allUnreturned.clear()
        presenter.loadAllInventory(feUserId, false, 1)
    }

    override fun showCheck(check: Boolean) {
        if (check) {
            enableIt(returnBtn)
            returnBtn.setBackgroundResource(R.drawable.circle_button)
            returnBtn.alpha = 1.0f
        } else {
            disableIt(returnBtn)
            returnBtn.setBackgroundResource(R.drawable.circle_button_disable)
            returnBtn.alpha = 0.75f
        }
    }

    override fun showInventory(ciSn: String, ciStatus: String) {
    }

    override fun showEmptyHolder() {
        emptyHolder.visibility = View.VISIBLE
    }

    override fun hideEmptyHolder() {
        emptyHolder.visibility = View.GONE
    }

    /**
     * Collects the serial numbers of selected items whose status is exactly "InTransit". Example:
     * two items selected, one InTransit, gives tag 1, so an alert lists that serial instead of
     * opening the transfer screen.
     */
    override fun showTransfer(organizationId: Int, siteId: Int, itemSelected: MutableSet<UnreturnSelect>) {
        var tag = 0
        var tx = ""
        for (select in itemSelected) {
            if (select.ciStatus == "InTransit") {
                tx += "\"" + select.ciSn + "\" \n"
                tag += 1
            }
        }
        if (tag == 0) {
            UnreturnedTransferActivity.show(this, organizationId, itemSelected.toMutableList())
        } else {
            alert("This Ci is currently \"In Transit\": \n\n${tx}", "Information") {
                positiveButton(android.R.string.ok) {
                }
            }.show()
        }
    }

    override fun showButton(){
        enableIt(returnBtn)
        returnBtn.setBackgroundResource(R.drawable.circle_button)
        returnBtn.alpha = 1.0f
    }

    override fun hideButton(){
        disableIt(returnBtn)
        returnBtn.setBackgroundResource(R.drawable.circle_button_disable)
        returnBtn.alpha = 0.75f
    }
    var allUnreturned = mutableListOf<CiListing>()
    /**
     * The stop condition depends only on the accumulated count. Example: totalCi 25 with pages of
     * 10 gives sizes 10 and 20, which request pages 2 and 3. At 25, the listing is rendered.
     */
    override fun showInventories(ci: List<CiListing>, page : Int, totalCi : Int){
        ci.forEach {
            allUnreturned.add(it)
        }
        if(allUnreturned.size < totalCi){
            presenter.loadAllInventory(feUserId, true, page + 1)
        }else{
            showUnreturnedListing(allUnreturned)
        }
    }

    /**
     * Works in two passes: first it collects the organization names that have a faulty node, then
     * for each name it gathers that organization's faulty listings into one BriefInventory.
     */
    private fun showUnreturnedListing(inventories: List<CiListing>) {
        var faultyOrgNames = mutableSetOf<String>()
        var briefInventories = mutableListOf<BriefInventory>()
        // An organization enters faultyOrgNames only through this exact-case check. The check
        // below, which also matches "faulty" or "obf", then decides which of that organization's
        // listings count.
        inventories.forEach { listing ->
            if(listing.hierarchy.ciCondition == "Faulty" || listing.hierarchy.ciCondition == "OBF")
                faultyOrgNames.add(listing.organizationName.toString())
            // nodeL2 may be null and is skipped then; nodeL3 and nodeL4 are iterated directly.
            listing.hierarchy.nodeL2?.forEach {
                if(it.ciCondition == "Faulty" || it.ciCondition == "OBF")
                    faultyOrgNames.add(listing.organizationName.toString())
                it.nodeL3.forEach {
                    if(it.ciCondition == "Faulty" || it.ciCondition == "OBF")
                        faultyOrgNames.add(listing.organizationName.toString())
                    it.nodeL4.forEach {
                        if(it.ciCondition == "Faulty" || it.ciCondition == "OBF")
                            faultyOrgNames.add(listing.organizationName.toString())
                    }
                }
            }
        }
        // faultyOrgNames is a set, so each organization name yields exactly one BriefInventory.
        faultyOrgNames.forEach { orgName ->
            var inventory = BriefInventory()
            // Per-organization accumulators, reset for each name.
            var faultyHierarchies = mutableListOf<Hierarchy>()
            var faultyListingCount = 0
            var lastOrgId = 0
            inventories.forEach { listing ->

                if(listing.organizationName!! == orgName){
                    var faultyNodeCount = 0
                    // soNo keeps the last non-null soNo among faulty nodes, in the order top
                    // level, L2, L3, L4. Example: a faulty top level with soNo A and a faulty L3
                    // node with soNo B gives soNoStr B.
                    var soNo = ""
                    // capitalize changes only the first character, so "faulty" matches but
                    // "FAULTY" does not; uppercase makes any casing of "obf" match.
                    if(listing.hierarchy.ciCondition?.capitalize() == "Faulty" || listing.hierarchy.ciCondition?.uppercase() == "OBF"){
                        faultyNodeCount += 1
                        if(listing.hierarchy.soNo != null)
                            soNo = listing.hierarchy.soNo!!
                    }
                    listing.hierarchy.nodeL2?.forEach {
                        // orgId is written onto every child node, faulty or not, changing the
                        // listing objects in place.
                        it.orgId = listing.organizationId
                        if(it.ciCondition?.capitalize() == "Faulty" || it.ciCondition?.uppercase() == "OBF"){
                            faultyNodeCount += 1
                            if(it.soNo != null)
                                soNo = it.soNo!!
                        }
                        it.nodeL3.forEach {
                            it.orgId = listing.organizationId
                            if(it.ciCondition?.capitalize() == "Faulty" || it.ciCondition?.uppercase() == "OBF"){
                                faultyNodeCount += 1
                                if(it.soNo != null)
                                    soNo = it.soNo!!
                            }
                            it.nodeL4.forEach {
                                it.orgId = listing.organizationId
                                if(it.ciCondition?.capitalize() == "Faulty" || it.ciCondition?.uppercase() == "OBF"){
                                    faultyNodeCount += 1
                                    if(it.soNo != null)
                                        soNo = it.soNo!!
                                }
                            }
                        }
                    }
                    // Only listings with at least one faulty node are added. faultyListingCount
                    // counts those listings, and lastOrgId becomes the organizationId of the last
                    // one.
                    if(faultyNodeCount > 0){
                        listing.hierarchy.soNoStr = soNo
                        listing.hierarchy.orgId = listing.organizationId
                        faultyHierarchies.add(listing.hierarchy)
                        faultyListingCount += 1
                        lastOrgId = listing.organizationId
                    }
                    // Assigned on every matching listing, but always the same list, so the final
                    // value holds every faulty hierarchy.
                    inventory.ciL1 = faultyHierarchies
                }
            }
            // If no listing of this organization passed the faulty check, orgId stays 0 and
            // levelCount stays 0.
            inventory.orgId = lastOrgId
            inventory.orgName = orgName
            inventory.levelCount = faultyListingCount
            briefInventories.add(inventory)
            // Sorting after each addition leaves the final list in alphabetical order by
            // organization name.
            if(briefInventories.size > 1) {
                briefInventories.sortBy { p -> p.orgName }
            }
        }
        when (briefInventories.isEmpty()) {
            true -> {
                showEmptyHolder()
            }
            false -> {
                hideEmptyHolder()
            }
        }
        // Stops the pull-to-refresh spinner whether or not the refresh was started by a swipe.
        swipeRefreshLayout.isRefreshing = false
        // The adapter gets a copy of the list, and the full redraw shows the new grouping.
        recyclerViewAdapter.setItems(briefInventories.toMutableList())
        recyclerViewAdapter.notifyDataSetChanged()
    }
}
