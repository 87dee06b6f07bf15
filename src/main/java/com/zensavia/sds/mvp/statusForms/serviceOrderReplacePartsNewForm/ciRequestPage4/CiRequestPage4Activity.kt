/*
 * Shows the inventory a replacement part can be picked from and passes the chosen items on to the
 * next request page. onCreate reads the asset list, layout, asset label and already chosen parts
 * from the intent into top-level variables. It then asks the injected presenter to load inventory
 * for the first asset's serial, and the result arrives in showParentInventory, which filters it
 * and fills the adapter. Row taps go to the presenter, and showCiBreakDown builds
 * selectedInventory and opens page 5. The top-level asset is also read by CiRequestPage4ItemView
 * while binding, so it must be set before any row is bound.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.CiBreakdownData
import com.zensavia.sds.entity.FEInventoryData
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5.CiRequestPage5Activity
import com.zensavia.sds.utils.bind

import javax.inject.Inject

/**
 * Kept at file level so row views can compare against it; it is assigned in onCreate from the
 * first selected asset, and reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var asset: CiBreakdownData
var assetLabel: SiteLayoutAssetData? = null
var layout: SiteLayoutData? = null
/**
 * Rebuilt from scratch on each showCiBreakDown call and handed to page 5.
 */
var selectedInventory: MutableList<SelectedInventory> = mutableListOf()
var selectedPart: MutableList<ServiceOrderReplacePartsForm> = mutableListOf()

class CiRequestPage4Activity : BaseActivity(), ICiRequestPage4View {

    private lateinit var feInventory: SelectedInventory
    @Inject
    lateinit var presenter: ICiRequestPage4Presenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var page4Adapter: CiRequestPage4Adapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var selectedAsset: List<CiBreakdownData> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_cr_page4)
        // Injection must run before any use of presenter below; the module is given this activity
        // as its view.
        DaggerCiRequestPage4Component.builder().applicationComponent(Application.component)
                .ciRequestPage4Module(CiRequestPage4Module(this))
                .build()
                .inject(this)
        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            title = null
            setDisplayHomeAsUpEnabled(true)
        }

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.select_replacement_part)
        // The asset and selected_parts casts are non-null casts and throw if the extra is absent,
        // while layout and asset_label use as? and become null instead.
        selectedAsset = intent.getSerializableExtra("asset") as MutableList<CiBreakdownData>
        layout = intent.getSerializableExtra("layout") as? SiteLayoutData
        assetLabel = intent.getSerializableExtra("asset_label") as? SiteLayoutAssetData
        selectedPart = intent.getSerializableExtra("selected_parts") as MutableList<ServiceOrderReplacePartsForm>
        Log.d("nana", selectedAsset.toString())
        recyclerView = bind(R.id.fe_inv_listing)
        swipeRefreshLayout = bind(R.id.swipeContainer)
        // first() needs a non-empty asset list, and ciSN must be non-null for the load call below.
        asset = selectedAsset.first()
        presenter.loadParentInventory(asset.ciSN!!, selectedAsset)
        page4Adapter = CiRequestPage4Adapter(this, presenter)
        page4Adapter.setChoiceMode(ChoiceMode.MULTIPLE)
        recyclerView.adapter = page4Adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false

        // Pull-to-refresh repeats the same load; the spinner is stopped again in
        // showParentInventory.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.loadParentInventory(asset.ciSN!!, selectedAsset)
        }
    }

    // Drops every inventory item whose ciSn equals the newPartSerial of a part already chosen. The
    // loop walks a copy, so items can be removed from newList without disturbing it. For example,
    // serials A, B and C with B already chosen leave A and C.
    override fun showParentInventory(inv: List<FEInventoryData>) {
        val tempFeList: MutableList<FEInventoryData> = mutableListOf()
        Log.d("check4", selectedPart.toString())
        var otherList = inv
        var newList = otherList.toMutableList()
        // Hide parts that were already picked on an earlier page
        if(selectedPart.size != 0) {
            for (data in selectedPart) {
                for (data2 in otherList.toMutableList()) {
                    if (data.newPartSerial == data2.ciSn) {
                        newList.remove(data2)
                        Log.d("check6", newList.toString())
                    }
                }
            }
        }
        swipeRefreshLayout.isRefreshing = false

        // The adapter gets its own copy of the list, then the whole list is redrawn.
        page4Adapter.items = newList.toMutableList()
        page4Adapter.notifyDataSetChanged()
    }

    override fun showEmptyHolder() {

    }

    override fun hideEmptyHolder() {

    }

    // Pairs each selected asset with every breakdown item of the same ciName and records that
    // item's id, name, serial and condition. An item matched by two selected assets with equal
    // names is added twice.
    override fun showCiBreakDown(inv: List<CiBreakdownData>) {

        // Cleared first so that repeated calls do not pile up entries from earlier results.
        selectedInventory.clear()
        selectedAsset.forEach { data ->
            inv.forEach { data2 ->
                if (data2.ciName == data.ciName!!) {
                    feInventory = SelectedInventory()
                    feInventory.id = data2.id
                    feInventory.ciName = data2.ciName
                    feInventory.ciSn = data2.ciSN
                    feInventory.ciCondition = data2.ciCondition
                    selectedInventory.add(feInventory)
                }

            }
        }
        Log.d("Sent", "asset "+selectedAsset)
        Log.d("Sent", "inventory "+selectedInventory)
        // layout and assetLabel must have come in the intent, or the !! throws here; this page
        // then finishes, so it is not on the back stack.
        CiRequestPage5Activity.show(this, selectedAsset, selectedInventory, layout!!, assetLabel!!)
        Log.d("lay4", layout.toString())
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish() }

    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {

    }

    companion object {
        /**
         * Puts in the extra keys that onCreate reads. FLAG_ACTIVITY_FORWARD_RESULT hands the
         * caller's pending result request on to this activity.
         */
        fun show(activity: Activity, selectedAsset: MutableList<CiBreakdownData>, layout: SiteLayoutData, selectedPart: MutableList<ServiceOrderReplacePartsForm>, assetLabel: SiteLayoutAssetData) {
            val intent = Intent(activity, CiRequestPage4Activity::class.java)
            intent.putStringArrayListExtra("asset", selectedAsset as ArrayList<String>)
            intent.putExtra("asset_label", assetLabel)
            intent.putExtra("layout", layout)
            intent.putExtra("selected_parts", selectedPart as ArrayList<ServiceOrderReplacePartsForm>)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            activity.startActivity(intent)
        }
    }
}
