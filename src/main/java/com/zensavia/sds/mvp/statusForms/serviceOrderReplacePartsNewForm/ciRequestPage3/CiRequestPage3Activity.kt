/*
 * Shows the CI breakdown of one asset as a multi-select list and forwards the chosen items to page
 * 4 of the request. The asset, its layout and the parts already picked for replacement arrive as
 * intent extras and are copied into file-level variables. The presenter loads the breakdown, and
 * showAssetList drops any item already chosen as a replaced part. Rows record their picks in the
 * shared assetCollection. The next button checks that the selected levels form an allowed
 * combination before page 4 opens.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.CiBreakdownData
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4.CiRequestPage4Activity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import org.jetbrains.anko.alert
import javax.inject.Inject

/**
 * Shared by every row: cbClick adds and removes copies here, and an empty set disables the
 * presenter's button.
 *
 * File-level, so it outlives any single instance; onCreate clears it so each visit starts with no
 * selection.
 */
var assetCollection: MutableSet<CiBreakdownData> = mutableSetOf()
var sAsset: CiBreakdownData? = null
var assetLabel: SiteLayoutAssetData? = null
var layout: SiteLayoutData? = null
/**
 * Set to true in onCreate and to the select-all box's new state in clickSelectAll, except when the
 * list is empty.
 */
var cbStatus = false
/**
 * Replaced in onCreate by the "selected_part" extra; its oldPartSerial values filter the list, and
 * it is passed on to page 4.
 */
var selectedPart: MutableList<ServiceOrderReplacePartsForm> = mutableListOf()
/**
 * File-level handle on the select-all box, bound in onCreate and also read by clickSelectAll and
 * the empty-holder methods.
 */
var selectAllCB: CheckBox? = null

class CiRequestPage3Activity : BaseActivity(), ICiRequestPage3View {

    private lateinit var recyclerView: RecyclerView
    private lateinit var page3Adapter: CiRequestPage3Adapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var page3Btn: Button

    @Inject
    lateinit var presenter: ICiRequestPage3Presenter

    companion object {
        /**
         * The list is put as a Serializable ArrayList, so callers must pass an ArrayList or the
         * cast throws. FLAG_ACTIVITY_FORWARD_RESULT sends this screen's result on to whoever
         * started the calling activity.
         */
        fun show(activity: Activity, assetLabel: SiteLayoutAssetData,selectedPart: MutableList<ServiceOrderReplacePartsForm>, layout: SiteLayoutData) {
            activity.startActivity(Intent(activity, CiRequestPage3Activity::class.java).apply {
                putExtra("asset_label", assetLabel)
                putExtra("selected_part", selectedPart as ArrayList<ServiceOrderReplacePartsForm>)
                putExtra("layout", layout)
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_cr_page3)
        DaggerCiRequestPage3Component.builder().applicationComponent(Application.component).ciRequestPage3Module(CiRequestPage3Module(this)).build().inject(this)

        setSupportActionBar(bind(R.id.toolbar))
        supportActionBar?.apply {
            title = null
            setDisplayHomeAsUpEnabled(true)
        }

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.selec_asset_ci)

        assetCollection.clear()
        assetLabel = intent.getSerializableExtra("asset_label") as SiteLayoutAssetData
        selectedPart = intent.getSerializableExtra("selected_part") as MutableList<ServiceOrderReplacePartsForm>
        layout = intent.getSerializableExtra("layout") as? SiteLayoutData
        recyclerView = bind(R.id.asset_ci_listing)
        swipeRefreshLayout = bind(R.id.swipeContainer)
        page3Btn = bind(R.id.next_page_3)
        selectAllCB = bind(R.id.cb_btn)
        // The load finishes in showAssetList, which fills the adapter and stops the refresh
        // spinner.
        this.presenter.loadCiBreakdown(assetLabel!!.ciSn)

        // Select-all starts checked, and showAssetList checks it again after each load.
        selectAllCB?.isChecked =true
        cbStatus = true

        page3Adapter = CiRequestPage3Adapter(this, presenter)
        // MULTIPLE lets several rows be checked at once; the chosen items themselves are tracked
        // in assetCollection.
        page3Adapter.setChoiceMode(ChoiceMode.MULTIPLE)

        recyclerView.adapter = page3Adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setNestedScrollingEnabled(false)


        swipeRefreshLayout.setOnRefreshListener {
            presenter.loadCiBreakdown(assetLabel!!.ciSn)
        }



        // The click goes to the presenter instead of being handled here.
        selectAllCB?.setOnClickListener {

            presenter.onClickSelectAll()
        }

        // Validates the shared selection built by the rows, not the adapter's isCheck flags.
        page3Btn.setOnClickListener {
            validateAsset(assetCollection)
        }

    }

    /**
     * When this runs after a click, the box has already toggled, so isChecked holds the new state
     * and the writes back to it change nothing. Each item's isCheck is set to match. For example,
     * checking the box with 3 rows marks all 3. With no items, the loop does not run and cbStatus
     * stays as it was. assetCollection is not changed here.
     */
    override fun clickSelectAll(){

        for(i in 0..page3Adapter.items.size-1){
            if(selectAllCB?.isChecked!!){
                selectAllCB?.isChecked = true
                cbStatus = true
                page3Adapter.items[i].isCheck = true
            }else{
                selectAllCB?.isChecked = false
                cbStatus = false
                page3Adapter.items[i].isCheck = false
            }

        }
        page3Adapter.notifyDataSetChanged()
    }

    /**
     * Filters a copy while looping over another copy, so removals do not disturb the loop. For
     * example, items with ciSN A, B and C and one selected part whose oldPartSerial is B leave A
     * and C.
     */
    override fun showAssetList(siteLayoutAsset: MutableList<CiBreakdownData?>) {
        var tempList: MutableList<CiBreakdownData?> = ArrayList<CiBreakdownData?>()
        Log.d("check4",selectedPart.toString())
        tempList=siteLayoutAsset.toMutableList()

        // Leave out the items that are already chosen as replaced parts
        if(selectedPart.size!=0){
            for(num in selectedPart){
                for(item in siteLayoutAsset.toMutableList()){
                    if(num.oldPartSerial==item?.ciSN){
                        tempList.remove(item)
                        Log.d("check6",tempList.toString())
                    }
                }
            }

        }

        Log.d("check5",tempList.toString())
        swipeRefreshLayout.isRefreshing = false
        page3Adapter.items = tempList.toMutableList()
        page3Adapter.notifyDataSetChanged()
        selectAllCB?.isChecked =true

    }

    /**
     * multi starts true, so an empty set fails and gets the "No Selection" alert. Once multi
     * becomes true, nothing sets it back to false. For example, {L1, L1} is refused, {L3} passes,
     * and {L2, L3, L3} passes because an L2 is present.
     */
    fun validateAsset(asset: Set<CiBreakdownData>) {

        var multi = true
        var L1 = 0
        var L2 = 0
        var L3 = 0
        var L4 = 0

        // Several items of one level are allowed only when an item of the level above is selected
        if (!asset.isEmpty()) {
            multi = false
            for (i in asset) {
                if (i.ciLevel == "L1") {
                    L1 += 1
                    // More than one L1 is always refused, since there is no level above it.
                    if (L1 > 1) {
                        multi = true
                    }
                }
                if (i.ciLevel == "L2") {
                    L2 += 1
                    // Whether an L1 is selected is checked over the whole set, not in iteration
                    // order. For example, {L2, L2} sets multi to true, while {L1, L2, L2} leaves
                    // it false.
                    if (asset.none { it.ciLevel == "L1" })
                        if (L2 > 1) {
                            multi = true
                        }
                }
                if (i.ciLevel == "L3") {
                    L3 += 1
                    if (asset.none { it.ciLevel == "L2" })
                        if (L3 > 1) {
                            multi = true
                        }
                }
                if (i.ciLevel == "L4") {
                    L4 += 1
                    if (asset.none { it.ciLevel == "L3" })
                        if (L4 > 1) {
                            multi = true
                        }
                }
            }
        }

        // Sends assetCollection rather than the asset parameter; the button passes the same set,
        // so both hold the same items. finish() removes this page, so going back from page 4 skips
        // it.
        if (multi == false) {
            CiRequestPage4Activity.show(this, assetCollection.toMutableList(),layout!!, selectedPart, assetLabel!!)
            Log.d("lay3",layout.toString())
            finish()
        } else {

            // Tells an empty selection apart from a refused level combination, because both leave
            // multi true.
            if(asset.isEmpty()){
                alert("Please select at least one(1) item","No Selection"){
                    positiveButton(android.R.string.ok){

                    }
                }.show()
            }else{
                alert(getString(R.string.multiselect_message),getString(R.string.multiselect_title)){
                    positiveButton(android.R.string.ok){

                    }
                }.show()
            }
        }
    }


    /**
     * The disabled look pairs the disabled background with 0.75 alpha, and the enabled look
     * restores full opacity.
     */
    override fun showButton(button: Boolean){
        if (!button) {
            page3Btn.disableIt()
            page3Btn.setBackgroundResource(R.drawable.circle_button_disable)
            page3Btn.setAlpha(0.75f)
        } else {
            page3Btn.enableIt()
            page3Btn.setBackgroundResource(R.drawable.circle_button)
            page3Btn.setAlpha(1.toFloat())
        }
    }

    /**
     * Select-all is hidden while there are no rows to select, and hideEmptyHolder shows it again.
     */
    override fun showEmptyHolder() {
        findViewById<View>(R.id.empty_holder).setVisibility(View.VISIBLE)
        selectAllCB?.visibility = View.GONE
    }

    override fun hideEmptyHolder() {
        findViewById<View>(R.id.empty_holder).setVisibility(View.GONE)
        selectAllCB?.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }
}
