/*
 * Shows the page 5 confirmation lists of faulty assets and chosen inventory items, and builds the
 * replace-parts forms returned to the caller. The selections, layout and label arrive as intent
 * extras from show and are kept in file-level variables. They are fed to two single-choice
 * adapters that share the injected presenter. In onCreate one form is built per asset and paired
 * with inventory by position. The button sends the forms back as the result and ends the screen.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.CiBreakdownData
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsFormActivity
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage4.SelectedInventory
import com.zensavia.sds.utils.bind
import javax.inject.Inject

/**
 * File-level, not per instance: set from the intent in onCreate and read by the button listener;
 * the as? casts leave them null when the extras are missing or of another type.
 */
private var assetLabel: SiteLayoutAssetData? = null
private var layout: SiteLayoutData? = null
/**
 * File-level lists replaced by each onCreate with the lists from the intent, then given to the
 * adapters and read to build partList.
 */
var assetList: MutableList<CiBreakdownData> = arrayListOf()
var invList: MutableList<SelectedInventory> = arrayListOf()

class CiRequestPage5Activity : BaseActivity(), ICiRequestPage5View {

    @Inject
    lateinit var presenter: ICiRequestPage5Presenter

    lateinit var serviceOrderForm: ServiceOrderReplacePartsForm
    private lateinit var assetAdapter: SelectedAssetAdapter
    private lateinit var invRecyclerView: RecyclerView
    private lateinit var invAdapter: SelectedInvAdapter
    private lateinit var assetRecyclerView: RecyclerView
    private lateinit var page5Btn: Button
    // Holds one form per faulty asset, in asset order, and is returned under SO_FORM when the
    // button is pressed.
    var partList: MutableList<ServiceOrderReplacePartsForm> = arrayListOf()

    companion object {

        // Starts this screen with the chosen assets and inventory, plus the layout and label that
        // every form gets.
        fun show(activity: Activity, selectedAsset: List<CiBreakdownData>, selectedInventory: List<SelectedInventory>, layout: SiteLayoutData, assetLabel: SiteLayoutAssetData) {
            val intent = Intent(activity, CiRequestPage5Activity::class.java)

            intent.putStringArrayListExtra("asset", selectedAsset as ArrayList<String>)
            intent.putStringArrayListExtra("inventory", selectedInventory as ArrayList<String>)
            intent.putExtra("layout", layout)
            intent.putExtra("asset_label", assetLabel)
            // Forwards the result: the setResult in the button listener reaches the activity that
            // started the caller for a result, not the caller itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)

            activity.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_cr_page5)

        // Must run before the adapters are built, since both take the injected presenter, and
        // reading the lateinit presenter earlier would throw.
        DaggerCiRequestPage5Component.builder()
                .applicationComponent(Application.component)
                .ciRequestPage5Module(CiRequestPage5Module(this))
                .build()
                .inject(this)

        // Toolbar title and back button
        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.confirm_ci_selection)

        // Both extras are required: a missing one comes back null and the hard cast throws, unlike
        // the as? casts used for layout and label.
        assetList = intent.getSerializableExtra("asset") as MutableList<CiBreakdownData>
        invList = intent.getSerializableExtra("inventory") as MutableList<SelectedInventory>

        layout = intent.getSerializableExtra("layout") as? SiteLayoutData
        assetLabel = intent.getSerializableExtra("asset_label") as? SiteLayoutAssetData

        assetRecyclerView = bind(R.id.faulty_part_listing) as RecyclerView
        invRecyclerView = bind(R.id.good_part_listing) as RecyclerView
        page5Btn = bind(R.id.next_page_5) as Button

        // Setup adapter
        assetAdapter = SelectedAssetAdapter(this, presenter)
        assetAdapter.setChoiceMode(ChoiceMode.SINGLE)
        assetAdapter.setItems(assetList)

        assetRecyclerView.adapter = assetAdapter
        assetRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CiRequestPage5Activity)
            isNestedScrollingEnabled = false
        }

        // Setup adapter
        invAdapter = SelectedInvAdapter(this, presenter)
        invAdapter.setChoiceMode(ChoiceMode.SINGLE)
        invAdapter.setItems(invList)

        invRecyclerView.adapter = invAdapter
        invRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@CiRequestPage5Activity)
            isNestedScrollingEnabled = false
        }

        //assigning data to replacement form
        for (data in assetList) {
            // A new form per asset, so each list entry is its own object; layout and label fields
            // stay null if those extras were absent.
            serviceOrderForm = ServiceOrderReplacePartsForm()

            serviceOrderForm.layoutId = layout?.id
            serviceOrderForm.layoutName = layout?.layoutName
            serviceOrderForm.labelId = assetLabel?.assetLabelId
            serviceOrderForm.oldPartName = data.ciName
            serviceOrderForm.oldPartSerial = data.ciSN
            serviceOrderForm.oldPartId = data.id

            partList.add(serviceOrderForm)
        }

        // pair each faulty part with the selected inventory item at the same position
        for (i in 0 until partList.size) {
            // Only j == i matches, so assets A, B, C with inventory X, Y give A-X and B-Y, while C
            // keeps null new-part fields; inventory beyond the asset count is ignored.
            for (j in 0 until invList.size){
                if(i==j){
                    partList[i].newPartName = invList[j].ciName
                    partList[i].newPartSerial = invList[j].ciSn
                    partList[i].newPartId = invList[j].id
                }
            }
        }


        //final save data in SO replace form
        page5Btn.setOnClickListener {
            // Reuses the incoming intent, so the result still carries the asset and inventory
            // extras along with the ones added below.
            val returnIntent = intent

            returnIntent.putStringArrayListExtra(ServiceOrderReplacePartsFormActivity.SO_FORM, partList as ArrayList<String>?)
            returnIntent.putExtra("layout", layout)
            returnIntent.putExtra("asset_label", assetLabel)
            Log.d("lay5",layout.toString())

            // Echoes the edit flag and index given by the caller, defaulting to false and -1 when
            // they are absent.
            returnIntent.putExtra("isEdit",intent.getBooleanExtra("isEdit",false))
            returnIntent.putExtra("editedReplacePartsIndex",intent.getIntExtra("editedReplacePartsIndex",-1))

            Log.d("edit","isEdit "+intent.getBooleanExtra("isEdit",false) + " editedReplacePartsIndex "+intent.getIntExtra("editedReplacePartsIndex",-1 ))
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun showEmptyHolder() {

    }

    override fun hideEmptyHolder() {

    }

    // Finishes without setResult, so the forwarded result is RESULT_CANCELED and no forms are
    // returned.
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {

    }


}
