/*
 * This is the second step of the request flow. It lists the assets of a layout chosen earlier, and
 * when one asset is tapped it opens the third step and closes itself. The show method builds the
 * launching intent with the site id, the layout and the selected parts. onCreate reads those back,
 * injects the presenter, sets up a multi-choice list and asks the presenter for the assets.
 * Results arrive through showSiteLayoutAsset, and pull-to-refresh repeats the same request.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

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
import com.zensavia.sds.entity.SiteLayoutAssetData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3.CiRequestPage3Activity
import com.zensavia.sds.utils.bind
import javax.inject.Inject

/**
 * Declared at file level rather than in the activity, so one value is shared by every instance of
 * this activity in the process and outlives each of them.
 */
private var layout: SiteLayoutData? = null

/**
 * Also file level; onCreate replaces it with the list carried in the intent, and it is passed on
 * unchanged to the third page.
 */
private var selectedPart: MutableList<ServiceOrderReplacePartsForm> = mutableListOf()

class CiRequestPage2Activity : BaseActivity(), ICiRequestPage2View {


    // Stays 0 when the intent carries no site id.
    private var siteId: Int = 0
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var page2Adapter: CiRequestPage2Adapter

    @Inject
    lateinit var presenter: ICiRequestPage2Presenter

    companion object {
        fun show(activity: Activity, siteId: Int, layout: SiteLayoutData, selectedPart: List<ServiceOrderReplacePartsForm>) {
            val intent = Intent(activity, CiRequestPage2Activity::class.java)
            intent.putExtra("site_id", siteId)
            intent.putExtra("layout", layout)
            intent.putStringArrayListExtra("select_part", selectedPart as ArrayList<String>)
            // Transfers the calling activity's reply target to this one, so a result set further
            // on reaches whoever started the caller for a result.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            activity.startActivity(intent)


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_cr_page2)

        // Injection must finish before the presenter is used below; the module is built with this
        // activity.
        DaggerCiRequestPage2Component.builder()
                .applicationComponent(Application.component)
                .ciRequestPage2Module(CiRequestPage2Module(this))
                .build()
                .inject(this)



        setSupportActionBar(bind<Toolbar>(R.id.toolbar))

        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val mTitle = findViewById<TextView>(R.id.toolbar_title)
        mTitle.text = getString(R.string.select_asset)

        siteId = intent.getIntExtra("site_id", 0)
        // This is null when the extra is missing or is not a SiteLayoutData, yet both load calls
        // below require it to be present.
        layout = intent.getSerializableExtra("layout") as? SiteLayoutData
        selectedPart = intent.getSerializableExtra("select_part") as MutableList<ServiceOrderReplacePartsForm>

        recyclerView = bind(R.id.asset_label_listing)
        swipeRefreshLayout = bind(R.id.swipeContainer)

        presenter.loadSiteLayoutAsset(siteId, (layout!!))
        page2Adapter = CiRequestPage2Adapter(this, presenter)
        // Multiple choice mode lets the list mark several rows as chosen at the same time.
        page2Adapter.setChoiceMode(ChoiceMode.MULTIPLE)
        recyclerView.adapter = page2Adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false


        // Pull-to-refresh reruns the same load, and showSiteLayoutAsset stops the spinner.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.loadSiteLayoutAsset(siteId, (layout!!))

        }

    }

    override fun showSiteLayoutAsset(siteLayoutAsset: List<SiteLayoutAssetData>) {
        // Clears the refresh spinner from a pull gesture, replaces the adapter's rows with a copy
        // of the list, then redraws every row.
        swipeRefreshLayout.isRefreshing = false
        page2Adapter.setItems(siteLayoutAsset.toMutableList())
        page2Adapter.notifyDataSetChanged()
    }

    override fun showEmptyHolder() {

    }

    override fun hideEmptyHolder() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun showClickAsset(asset: SiteLayoutAssetData) {

        // Hands the tapped asset, the selected parts and the layout to the third page, then
        // finishes so that going back from there skips this list.
        CiRequestPage3Activity.show(this, asset, selectedPart, layout!!)
        Log.d("lay2", layout.toString())
        finish()
    }

    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {
    }

}
