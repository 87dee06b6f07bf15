/*
 * Shows the layouts of a service order's site as a list that can be refreshed, and hands the
 * tapped layout on to the second request page. A caller starts it through show(), which packs the
 * service order and the selected parts into the intent. onCreate injects the presenter, unpacks
 * those extras and asks the presenter to load layouts by site id. The presenter answers through
 * showSiteLayout, which fills the adapter, and through showClickLayout, which opens page two and
 * closes this screen.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm.ServiceOrderReplacePartsForm
import com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2.CiRequestPage2Activity
import com.zensavia.sds.utils.bind

import java.io.Serializable

import javax.inject.Inject

private var serviceOrder: ServiceOrderDetailData? = null
/**
 * This list is declared at file level, so every instance of the activity reads and writes the same
 * list; onCreate replaces it with the list from the intent.
 */
private var selectedPart: MutableList<ServiceOrderReplacePartsForm> = ArrayList()

class CiRequestPage1Activity : BaseActivity(), ICiRequestPage1View {
    // region Local Variables
    @Inject
    lateinit var presenter: ICiRequestPage1Presenter
    private lateinit var recyclerView: RecyclerView
    private lateinit var page1Adapter: CiRequestPage1Adapter
    private lateinit var serviceOrder: ServiceOrderDetailData
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    // endregion
    // region Lifecycle Callback Methods
    companion object {
        /**
         * Request code passed to startActivityForResult, so the launching activity can tell this
         * screen's result apart from others.
         */
        var REQ_CODE: Int = 2001



        /**
         * The parts list must be an ArrayList at runtime, because the cast is checked against
         * ArrayList and throws otherwise. When isEdit is null, the extras default to false and -1.
         */
        fun show(activity: Activity, so: ServiceOrderDetailData, selectedPart: List<ServiceOrderReplacePartsForm>, isEdit: Boolean? = null, editedReplacePartsIndex: Int? = null) {
            val intent = Intent(activity, CiRequestPage1Activity::class.java)
            intent.putExtra("so", so as Serializable)
            intent.putStringArrayListExtra("selected_part", selectedPart as ArrayList<String>)
            if (isEdit != null) {
                intent.putExtra("isEdit", isEdit)
                intent.putExtra("editedReplacePartsIndex", editedReplacePartsIndex as Serializable?)
            } else {
                intent.putExtra("isEdit", false)
                intent.putExtra("editedReplacePartsIndex", -1)
            }
            activity.startActivityForResult(intent, REQ_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_cr_page1)
        // Injection has to run before anything reads presenter, which is lateinit and would throw
        // if read earlier.
        DaggerCiRequestPage1Component.builder()
                .applicationComponent(Application.getComponent())
                .ciRequestPage1Module(CiRequestPage1Module(this))
                .build()
                .inject(this)

        setSupportActionBar(bind(R.id.toolbar))
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.select_layout)
        serviceOrder = intent.getSerializableExtra("so") as ServiceOrderDetailData
        selectedPart = intent.getSerializableExtra("selected_part") as MutableList<ServiceOrderReplacePartsForm>
        recyclerView = bind(R.id.site_layout_listing)
        swipeRefreshLayout = bind(R.id.swipeContainer)

        // Throws if the order has no site or the site has no id, because of the non-null
        // assertion.
        presenter.loadSiteLayout(serviceOrder.site?.siteId!!)

        page1Adapter = CiRequestPage1Adapter(this, presenter)
        page1Adapter.setChoiceMode(ChoiceMode.MULTIPLE)
        recyclerView.adapter = page1Adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.isNestedScrollingEnabled = false
        swipeRefreshLayout.setOnRefreshListener{
            presenter.loadSiteLayout(serviceOrder.site?.siteId!!)
        }
    }

    override fun attachPresenter(recreated: Boolean) {}

    override fun deattachPresenter() {}

    override fun showSiteLayout(siteLayout: List<SiteLayoutData>) {
        // Stops the pull-to-refresh spinner that the listener above started, before the new rows
        // are swapped in.
        swipeRefreshLayout.isRefreshing = false
        page1Adapter.setItems(siteLayout.toMutableList())
        page1Adapter.notifyDataSetChanged()
    }

    override fun showEmptyHolder() {

    }

    override fun hideEmptyHolder() {

    }

    override fun showClickLayout(layout: SiteLayoutData) {
        CiRequestPage2Activity.show(this, serviceOrder.site?.siteId!!, layout, selectedPart)
        Log.d("lay1", layout.toString())
        // Finishing here takes this page off the back stack, so leaving page two does not return
        // to the layout list.
        finish()
    }
    // endregion

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
