/*
 * Shows requisitions grouped by status in a RecyclerView, with pull-to-refresh and a button that
 * opens the request form. On resume or refresh, the accumulated list is cleared and page 1 is
 * requested from the injected presenter. Each page the presenter returns through
 * showRequisitionParent is appended, and the next page is requested until the collected count
 * reaches the total. The complete list is then grouped into one BriefRequisition per status and
 * given to StatusAdapter. After a successful cancel, the activity restarts so that everything
 * reloads.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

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
import com.zensavia.sds.entity.BriefRequisition
import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.entity.RequisitionDataChild
import com.zensavia.sds.entity.RequisitionDataParent
import com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm.RequisitionFormActivity
import com.zensavia.sds.utils.bind

import javax.inject.Inject

class RequisitionActivity : BaseActivity(), IRequisitionView {

    @Inject
    lateinit var presenter: IRequisitionPresenter

    companion object {
        val TAG = this.javaClass.simpleName
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, RequisitionActivity::class.java))
        }
    }

    private lateinit var requisitionRV: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var statusAdapter: StatusAdapter
    lateinit var reqBtn: Button
    lateinit var emptyholder: View
    /**
     * Collects pages across successive loads. It must be cleared before each page-1 request, or
     * rows from the earlier load would be counted toward the total and shown twice.
     */
    var allRequisition: MutableList<RequisitionDataParent> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_requisition)
        // Injection has to run before presenter is read when StatusAdapter is built below. Reading
        // the lateinit presenter any earlier would throw.
        DaggerRequisitionComponent.builder()
                .applicationComponent(Application.component)
                .requisitionModule(RequisitionModule(this))
                .build()
                .inject(this)
        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (findViewById<TextView>(R.id.toolbar_title)).text = getString(R.string.inv_requisition_title)

        reqBtn = bind(R.id.request_btn) as Button
        requisitionRV = bind(R.id.requisition_parent_list) as RecyclerView
        emptyholder = bind(R.id.empty_holder)
        swipeRefreshLayout = bind(R.id.swipeContainer) as SwipeRefreshLayout

        statusAdapter = StatusAdapter(this, presenter)
        statusAdapter.choiceMode = ChoiceMode.NONE
        requisitionRV.adapter = statusAdapter
        requisitionRV.layoutManager = LinearLayoutManager(this)
        requisitionRV.isNestedScrollingEnabled = false
        statusAdapter.notifyDataSetChanged()

        reqBtn.setOnClickListener {
            presenter.onClickRequest()
        }

        swipeRefreshLayout.setOnRefreshListener {
            // Cleared first, so the refreshed pages replace the old rows instead of extending
            // them.
            allRequisition.clear()
            presenter.loadAllRequisitionItem(true, 1)
        }
    }

    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {

    }

    override fun onResume() {
        super.onResume()
        allRequisition.clear()
        // Runs on every resume, including when returning from the request form, so the list always
        // restarts from page 1. The false flag marks this first request as not coming from a
        // pull-to-refresh.
        presenter.loadAllRequisitionItem(false, 1)
    }

    override fun showRequisitionParent(requisition: List<RequisitionDataParent>, pagination: Int, totalCi: Int) {
        for (re in requisition) {
            allRequisition.add(re)
        }
        // Keep fetching pages until every item has been loaded
        if (allRequisition.size < totalCi) {
            // Later pages are always requested with true. For example, with 10 items per page and
            // totalCi 25, pages 2 and 3 are requested, and all 25 are listed once the third page
            // arrives.
            presenter.loadAllRequisitionItem(true, pagination + 1)
        } else {
            showRequisitionListing(allRequisition)
        }
    }

    private fun showRequisitionListing(list: List<RequisitionDataParent>) {
        // A set keeps each status only once, and mutableSetOf keeps the order in which statuses
        // are first met, which becomes the group order.
        val status = mutableSetOf<String>()
        val items: MutableList<BriefRequisition> = mutableListOf()

        list.forEach {
            // Any status containing "dispatch", in any letter case, is never added, so those
            // requisitions get no group. A null reqStatus makes the !! throw a
            // NullPointerException.
            if (!(it.reqStatus?.contains("dispatch", true)!!)) {
                status.add(it.reqStatus.toString())
            }

        }

        for (s in status) {
            var count = 0
            val item = BriefRequisition()
            val filteredItems: MutableList<RequisitionDataParent> = mutableListOf()
            for (l in list) {
                // The set holds reqStatus.toString(), which equals the original string for every
                // non-null status, so each requisition lands in exactly one group.
                if (l.reqStatus == s) {
                    val filteredItemChild: MutableList<RequisitionDataChild> = mutableListOf()
                    // Keeps only the detail rows whose ciName equals the parent's ciName. The
                    // result is stored on the parent object itself as reqDetailFiltered.
                    for (c in l.reqDetail) {
                        if (l.ciName == c.ciName) {
                            filteredItemChild.add(c)
                        }
                    }
                    l.reqDetailFiltered = filteredItemChild
                    count += 1
                    filteredItems.add(l)
                    Log.d("listt", filteredItems.toString())
                }
            }

            item.reqStatus = s
            item.reqRow = filteredItems
            // count always equals filteredItems.size, since both grow together.
            item.count = count
            items.add(item)
            Log.d("mainns", items.toString())
        }

        showContent()
        // The spinner is stopped only here, so during a refresh it stays visible until the last
        // page has been grouped.
        swipeRefreshLayout.isRefreshing = false
        statusAdapter.setItems(items.toMutableList())
        statusAdapter.notifyDataSetChanged()
    }

    override fun cancelSuccess(msg: RequestSuccess) {
        // Restarts the screen instead of updating the list in place. The new instance loads again
        // from page 1 in onResume.
        finish()
        startActivity(Intent(this, RequisitionActivity::class.java))
    }

    override fun showEmptyHolder() {
        emptyholder.visibility = View.VISIBLE
    }

    override fun hideEmptyHolder() {
        emptyholder.visibility = View.GONE
    }

    override fun showRequestForm() {
        RequisitionFormActivity.show(this)
    }

    override fun showRV() {
        statusAdapter.notifyDataSetChanged()
    }
}
