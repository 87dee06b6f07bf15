/*
 * Shows an engineer's inventory grouped by organisation, and lets the user search it, switch to
 * another team member's stock and start a transfer of the selected items. onCreate injects the
 * presenter and wires the views and the adapter. onResume, pull-to-refresh and the engineer picker
 * each clear the cached listings and request page 1. The presenter answers through the view
 * callbacks: showInventories keeps asking for pages until the total is reached, then
 * showInventoryListing groups the listings into per-organisation entries for the section adapter.
 * Typing two or more characters goes through the presenter to showfilteredSO, which narrows copies
 * of those groups; shorter text rebuilds the full list.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.siyamed.shapeimageview.CircularImageView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.SelectFEInvDialog
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.BriefInventory
import com.zensavia.sds.entity.CiL2
import com.zensavia.sds.entity.CiL3
import com.zensavia.sds.entity.CiL4
import com.zensavia.sds.entity.CiListing
import com.zensavia.sds.entity.Hierarchy
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty.InventoryCiPropertyActivity
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer.InventoryTransferActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import org.jetbrains.anko.alert
import javax.inject.Inject

class InventoryListingActivity : BaseActivity(), IInventoryListingView, TextWatcher {

    @Inject
    lateinit var presenter: IInventoryListingPresenter
    lateinit var transferBtn: Button
    lateinit var emptyHolder: View
    lateinit var searchET: EditText
    lateinit var inventorySectionAdapter: InventorySectionAdapter
    private lateinit var inventoryListRv: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Collects every page of listings for the engineer now shown; it must be cleared before page 1
     * is requested, or the next load counts old and new pages together.
     */
    var allInventory: MutableList<CiListing> = mutableListOf()
    var inventoryFiltered: MutableList<Hierarchy> = mutableListOf()
    /**
     * The per-organisation groups that the adapter shows, sorted by organisation name, and the
     * source that search filters.
     */
    val ciList: MutableList<BriefInventory> = mutableListOf()
    var originalCiList: MutableList<BriefInventory> = mutableListOf()
    /**
     * Result of the last search, made from copies of the ciList entries.
     */
    var filteredOrg: MutableList<BriefInventory> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_listing)
        // Injection has to run before anything below uses presenter, including the adapter
        // constructor.
        DaggerInventoryListingComponent.builder()
                .applicationComponent(com.zensavia.sds.Application.component)
                .inventoryListingModule(InventoryListingModule(this))
                .build()
                .inject(this)

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        itemSelected.clear()

        // The signed-in user's id is the starting engineer; the !! throws if the component or the
        // profile is null.
        feUserId = com.zensavia.sds.Application.component?.repository()?.getUserProfile()!!.id

        Log.d("rrf", com.zensavia.sds.Application.component?.repository()?.getUserProfile()?.profilePic.toString())


        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.inventory_title)
        transferBtn = bind(R.id.transfer_btn)

        searchET = bind(R.id.input_search_et)
        searchET.addTextChangedListener(this)

        // Transfer starts in the same disabled look that hideButton applies, until the presenter
        // enables it.
        transferBtn.disableIt()

        transferBtn.setBackgroundResource(R.drawable.circle_button_disable)
        transferBtn.alpha = 0.75f


        inventoryListRv = bind(R.id.inv_main_listing)

        emptyHolder = bind(com.zensavia.ssd.fe.china1.R.id.empty_holder)
        swipeRefreshLayout = bind(R.id.swipeContainer)

        inventorySectionAdapter = InventorySectionAdapter(this, presenter)
        inventorySectionAdapter.setChoiceMode(ChoiceMode.MULTIPLE)
        inventorySectionAdapter.setHasStableIds(true)
        inventoryListRv.adapter = inventorySectionAdapter
        inventoryListRv.layoutManager = LinearLayoutManager(this)
        inventoryListRv.isNestedScrollingEnabled = false
        inventoryListRv.setHasFixedSize(true)


        presenter.loadFETeamMember()
        GlideApp.with(this)
                .load(com.zensavia.sds.Application.component?.repository()?.getUserProfile()?.profilePic)
                .centerCrop().into(findViewById<CircularImageView>(R.id.profile_img))

        findViewById<TextView>(R.id.fe_name).text = com.zensavia.sds.Application.component?.repository()?.getUserProfile()?.fullName

        // Sends organizationId, orgName and the current itemSelected set to the presenter, which
        // decides whether showTransfer follows.
        transferBtn.setOnClickListener {
            Log.d("orgg2", organizationId.toString())
            Log.d("orgg3", itemSelected.toString())

                presenter.onClickTransfer(organizationId, orgName, itemSelected)

        }

        // Pull-to-refresh reloads the current engineer from page 1; showInventoryListing turns the
        // spinner off once all pages are in.
        swipeRefreshLayout.setOnRefreshListener {
            allInventory.clear()
            presenter.loadAllInventory(feUserId, true, 1)
        }




    }

    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {

    }

    /**
     * Runs after onCreate on first start as well, so this is where the first inventory load
     * happens, and the stale selection and cached pages are dropped on every return.
     */
    override fun onResume() {
        super.onResume()

        itemSelected.clear()

        allInventory.clear()
        presenter.loadAllInventory(feUserId, true, 1)
        presenter.loadFETeamMember()
    }


    /**
     * Sets the click listener again on each call, so the picker always offers the latest team
     * list.
     */
    override fun showFETeamMember(fe: List<BriefEngineer>) {

        val profileImg = findViewById<CircularImageView>(R.id.profile_img)
        profileImg.setOnClickListener {

            var res = com.zensavia.sds.Application.component?.repository()?.getUserProfile()

            // Choosing an engineer switches feUserId, updates the header name and photo, clears
            // the selection and reloads that engineer's stock from page 1.
            SelectFEInvDialog.show(this, res!!.fullName, fe.toMutableList()) { name, id, image ->
                feUserId = id!!
                findViewById<TextView>(R.id.fe_name).text = name
                GlideApp.with(this).load(image).dontTransform().into(findViewById<CircularImageView>(R.id.profile_img))

                itemSelected.clear()


                allInventory.clear()
                presenter.loadAllInventory(feUserId, false, 1)
            }
        }

    }


    /**
     * Any selected item with status "InTransit" blocks the whole transfer. For example, if two
     * items are selected and one, with serial X, is in transit, count becomes 1 and an alert lists
     * "X" instead of opening the transfer screen.
     */
    override fun showTransfer(organisationId: Int, orgName: String, items: Set<InventorySel>) {
        var ciSNArray = ""
        var count = 0

        for (data in items) {
            if (data.ciStatus == "InTransit") {
                count += 1
                // Each blocked serial is quoted and put on its own line in the alert text.
                ciSNArray = ciSNArray + "\"" + data.ciSn + "\" \n"
            }

        }

        if (count == 0) {
            InventoryTransferActivity.show(this, organisationId, items.toMutableList())

        } else {
            alert(getString(R.string.in_transit_dialog_msg) + "\n\n" + ciSNArray, getString(R.string.ci_transfer_dialog_title))
            {
                positiveButton(android.R.string.ok) { }
            }.show()
        }

    }

    override fun showInventory(ciSn: String, ciStatus: String, orgId: Int) {
        InventoryCiPropertyActivity.show(this, ciSn, ciStatus, orgId)
    }


    /**
     * Each page's listings are added to allInventory before the total is checked.
     */
    override fun showInventories(ci: List<CiListing>, page: Int, totalCi: Int) {
        for (data in ci) {
            allInventory.add(data)
        }

        // keep paging until every CI of the engineer has been fetched
        if (allInventory.size < totalCi) {
            presenter.loadAllInventory(feUserId, true, page + 1)
        } else {
            showInventoryListing(allInventory)
        }


    }

    /**
     * Rebuilds ciList from the flat listings. Each distinct organisation name becomes one
     * BriefInventory whose ciL1 holds that organisation's hierarchies and whose levelCount is
     * their number. It also sets the transfer button state and visibility, the empty view and the
     * refresh spinner.
     */
    private fun showInventoryListing(list: List<CiListing>) {

        val orgName: MutableSet<String> = mutableSetOf()
        var levelCount = 0
        var orgID = 0
        ciList.clear()
        originalCiList.clear()

        for (data in list) {
            // toString turns a null name into "null", so listings without a name form their own
            // group.
            orgName.add(data.organizationName.toString())


        }


        // group the listings by organisation name
        for (org in orgName) {

            orgID = 0

            var inventory = BriefInventory()

            var hierarchicalList: MutableList<Hierarchy> = mutableListOf()
            levelCount = 0
            for (data in list) {

                if (data.organizationName.toString() == org) {

                    levelCount += 1


                    var soNo = ""

                    // The top-level SO number is the default, and an empty string when absent.
                    if (data.hierarchy.soNo == null) {
                        soNo = ""
                    } else {
                        soNo = data.hierarchy.soNo!!

                    }


                    // a faulty or OBF child CI supplies the SO number shown for the whole hierarchy
                    val nodeL2List = data.hierarchy.nodeL2
                    if (nodeL2List != null) {
                        // Every node at levels 2 to 4 gets the listing's organizationId. A Faulty
                        // or OBF node with a non-null soNo replaces the value found so far, so the
                        // last one met in depth-first order wins. For example, top "A", a faulty
                        // L2 with "B", and an OBF L4 under it with "C" gives "C".
                        for (nodeL2 in nodeL2List) {
                            nodeL2.orgId = data.organizationId

                            if (nodeL2.ciCondition == "Faulty" || nodeL2.ciCondition == "OBF") {


                                if (nodeL2.soNo != null) {
                                    soNo = nodeL2.soNo!!
                                }
                            }

                            for (nodeL3 in nodeL2.nodeL3) {

                                nodeL3.orgId = data.organizationId
                                if (nodeL3.ciCondition == "Faulty" || nodeL3.ciCondition == "OBF") {


                                    if (nodeL3.soNo != null) {
                                        soNo = nodeL3.soNo!!
                                    }
                                }

                                for (nodeL4 in nodeL3.nodeL4) {


                                    nodeL4.orgId = data.organizationId
                                    if (nodeL4.ciCondition == "Faulty" || nodeL4.ciCondition == "OBF") {

                                        if (nodeL4.soNo != null) {
                                            soNo = nodeL4.soNo!!
                                        }
                                    }
                                }


                            }
                        }

                    }

                    data.hierarchy.soNoStr = soNo
                    data.hierarchy.orgId = data.organizationId



                    // The same list is reassigned to ciL1 on each match, so the entry ends up
                    // holding every hierarchy of this organisation.
                    hierarchicalList.add(data.hierarchy)
                    // When one name spans several ids, the last matching listing's id becomes the
                    // group's orgId.
                    orgID = data.organizationId
                    inventory.ciL1 = hierarchicalList

                }


            }
            inventory.orgId = orgID
            inventory.orgName = org
            inventory.levelCount = levelCount

            originalCiList.add(inventory)
            ciList.add(inventory)

            // Sorting after every insert keeps both lists alphabetical by orgName once the loop
            // ends.
            if (ciList.size > 1) {
                ciList.sortWith(compareBy({ it.orgName })) //orderBy alphabet
            }

            if (originalCiList.size > 1) {
                originalCiList.sortWith(compareBy({ it.orgName })) //orderBy alphabet
            }

        }

        // The button state follows itemSelected, which every reload path clears first, so a fresh
        // load usually disables it.
        if (itemSelected.isNotEmpty()) {
            presenter.buttonEnable()
        } else {

            presenter.buttonDisable()
        }

        Log.d("feUU", "user " + feUserId + " ori " + feUserOri)
        // Transfer is offered only while the engineer shown is feUserOri; other team members'
        // stock is view-only.
        if (feUserId == feUserOri) {
            transferBtn.visibility = View.VISIBLE
        } else {

            transferBtn.visibility = View.GONE
        }

        if (ciList.isEmpty()) {
            showEmptyHolder()

        } else {
            hideEmptyHolder()
        }

        swipeRefreshLayout.isRefreshing = false

        // The adapter receives its own list, so later clear() calls on ciList do not empty what it
        // shows.
        inventorySectionAdapter.setItems(ciList.toMutableList())
        inventorySectionAdapter.notifyDataSetChanged()
        showContent()


    }


    override fun showButton() {
        transferBtn.enableIt()

        transferBtn.setBackgroundResource(R.drawable.circle_button)
        transferBtn.alpha = 1f

    }

    override fun hideButton() {
        transferBtn.disableIt()
        transferBtn.setBackgroundResource(R.drawable.circle_button_disable)
        transferBtn.alpha = 0.75f
    }

    override fun showEmptyHolder() {
        emptyHolder.visibility = View.VISIBLE
    }

    override fun hideEmptyHolder() {
        emptyHolder.visibility = View.GONE
    }

    /**
     * beforeTextChanged and onTextChanged are required by TextWatcher; only afterTextChanged acts.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {

        // Trimmed text of 0 or 1 characters, such as "a", restores the full grouping; "ab" is
        // passed to the presenter untrimmed.
        if (editable.toString().trim().length <= 1) {
            showInitialScreen()
        } else {
            presenter.filterSO(editable.toString())
        }

    }

    /**
     * Filters ciList copies rather than ciList itself, so clearing the search can rebuild the full
     * groups. A group stays only if at least one of its hierarchies is kept.
     */
    override fun showfilteredSO(word: String) {


        // keeps a hierarchy when its CI name or serial, or that of any nested CI, contains the word
        filteredOrg = ciList.map { it.copy() }.filter { inventory ->

            inventoryFiltered = inventory.ciL1?.filter {
                // checker counts case-insensitive matches on ciName at the hierarchy and at levels
                // 2, 3 and 4.
                var checker = 0

                if (it.ciName?.contains(word, true) == true) {
                    checker += 1
                }

                it.nodeL2?.forEach {

                    if (it.ciName?.contains(word, true) == true) {
                        checker += 1
                    }

                    it.nodeL3.forEach {

                        if (it.ciName?.contains(word, true) == true) {
                            checker += 1


                        }

                        it.nodeL4.forEach {

                            if (it.ciName?.contains(word, true) == true) {
                                checker += 1
                            }

                        }

                    }

                }


                // checkerList counts the same walk on ciSN. For example, the word "ab12" matching
                // only an L3 serial keeps that hierarchy with checkerList 1.
                var checkerList = 0


                if (it.ciSN?.contains(word, true) == true) {
                    checkerList += 1
                }

                it.nodeL2?.forEach {

                    if (it.ciSN?.contains(word, true) == true) {
                        checkerList += 1

                    }

                    it.nodeL3.forEach {

                        if (it.ciSN?.contains(word, true) == true) {
                            checkerList += 1


                        }

                        it.nodeL4.forEach {

                            if (it.ciSN?.contains(word, true) == true) {
                                checkerList += 1
                            }

                        }

                    }

                }


                checkerList > 0 || checker > 0
            } as MutableList<Hierarchy>


            inventory.ciL1 = inventoryFiltered
            // levelCount is made to match the filtered number of hierarchies, as
            // showInventoryListing does for the full list.
            inventory.levelCount = inventoryFiltered.size

            Log.d("retew", "org: " + inventory.orgName + " list: " + inventory.ciL1)
            Log.d("retew3", "cilist: " + ciList)
            // An organisation with no matching hierarchy is dropped from the search result.
            inventory.ciL1!!.isNotEmpty()


        } as MutableList<BriefInventory>


        inventorySectionAdapter.setItems(filteredOrg)
        inventorySectionAdapter.notifyDataSetChanged()


    }

    /**
     * Regroups from allInventory, so it redraws without a new server request.
     */
    private fun showInitialScreen() {

        Log.d("retew2", allInventory.toString())
        showInventoryListing(allInventory)

    }


    companion object {
        /**
         * Starts this screen with no extras; the engineer shown comes from the stored user
         * profile.
         */
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, InventoryListingActivity::class.java))
        }
        val TAG = javaClass.simpleName
    }
}
