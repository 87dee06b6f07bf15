/*
 * Shows every outbound parent in a single-choice list and opens the edit screen for the chosen
 * one. Each onResume clears the collected rows and asks the presenter for page 1. The presenter
 * answers through showOutboundsParent, which keeps requesting the next page until the collected
 * count reaches the reported total, and only then hands the rows to OutboundAdapter. Tapping a row
 * copies its fields into the package-level outboundSelected and enables the package-level editBtn.
 * Clicking editBtn passes that selection to the presenter's onClickEdit.
 */
package com.zensavia.sds.mvp.Inventory.Outbound

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.OutboundDataParent
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit.OutboundEditActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt

import javax.inject.Inject

/**
 * Outbound List
 * Page used to Display List of Outbound to Outbound Details
 */


@Suppress("DEPRECATION")
class OutboundActivity : BaseActivity(), IOutboundListView {

    companion object {
        val TAG: String = this::class.java.simpleName
        fun show(activity: Activity) = activity.startActivity(Intent(activity, OutboundActivity::class.java))
    }

    @Inject
    lateinit var presenter: IOutboundListPresenter
    lateinit var outboundAdapter: OutboundAdapter
    lateinit var model: OutboundDataParent
    private lateinit var outboundListingRV: RecyclerView
    /**
     * Collects rows across the pages of one load, and is cleared before every reload from page 1
     * so that pages are not appended twice.
     */
    var allOutbound = mutableListOf<OutboundDataParent>()
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var emptyholder: View
    var position2 = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_outbound)

        // Injection fills presenter, so it has to run before the adapter below is built with it.
        DaggerOutboundListingComponent.builder()
            .applicationComponent(Application.component)
            .outboundListingModule(OutboundListingModule(this))
            .build().inject(this)

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.inv_outbound_title)

        emptyholder = bind(com.zensavia.ssd.fe.china1.R.id.empty_holder)
        swipeRefreshLayout = bind(R.id.swipeContainer)
        editBtn = bind(R.id.edit_btn)
        outboundListingRV = bind<RecyclerView>(R.id.outbound_parent_list)

        // The edit button starts disabled and dimmed until a row is tapped.
        editBtn.disableIt()
        editBtn.setBackgroundResource(R.drawable.circle_button_disable)
        editBtn.alpha = 0.75f

        outboundAdapter = OutboundAdapter(this, presenter)
        // Single choice keeps at most one row toggled, and OutboundAdapter passes that state to
        // each row view.
        outboundAdapter.choiceMode = ChoiceMode.SINGLE

        // Copies the tapped row's fields into the shared outboundSelected instead of keeping the
        // row, and stores assigneeGroupType as assigneeType; the edit button later hands on this
        // same object.
        outboundAdapter.onClick = { _, position ->
            val parent = outboundAdapter.getItems()[position]
            position2 = position
            outboundSelected.trxNo = parent.trxNo
            outboundSelected.cnNo = parent.cnNo
            outboundSelected.transporter = parent.transporter
            outboundSelected.destination = parent.destination
            outboundSelected.assignee = parent.assignee
            outboundSelected.misc = parent.misc
            outboundSelected.assigneeType = parent.assigneeGroupType
            Log.d("seleect4", "tt $parent")
            Log.d("seleect6", "tt $outboundSelected")

            Log.d("seleect",outboundAdapter.selectedItemViews.toString())
            Log.d("seleect2", "$outboundSelected")

            if (outboundSelected==null) {
                editBtn.disableIt()
                editBtn.setBackgroundResource(R.drawable.circle_button_disable)
                editBtn.alpha = 0.75f

            } else  {
                editBtn.enableIt()
                editBtn.setBackgroundResource(R.drawable.circle_button)
                editBtn.alpha = 1f
            }
        }

        // Pull-to-refresh reloads from page 1 silently, and showOutboundsParent stops the spinner
        // once the last page has arrived.
        swipeRefreshLayout.setOnRefreshListener{
            allOutbound.clear()
            presenter.loadOutboundParent(true,1)
        }

        outboundListingRV.let {
            it.adapter = outboundAdapter
            it.layoutManager = LinearLayoutManager(this)
            it.isNestedScrollingEnabled =false
            outboundAdapter.notifyDataSetChanged()
        }

        editBtn.setOnClickListener {
            presenter.onClickEdit(outboundSelected)

        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on the first start and on every return to this screen, so the list is rebuilt from
        // page 1 each time.
        allOutbound.clear()
        presenter.loadOutboundParent(false,1)
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }


    /**
     * Empty placeholder visibility
     * */
    override fun showEmptyHolder() {
        emptyholder.visibility = View.VISIBLE
    }

    override fun hideEmptyHolder() {
        emptyholder.visibility = View.GONE
    }

    /**
     * Mvp Pattern intent to go to other page
     * */

    override fun showEdit(items: OutboundSelected) {
        Log.d("itemsOutbound", "$items")

        OutboundEditActivity.show(this,items)
    }

    override fun showOutboundsParent(outboundParent: MutableList<OutboundDataParent>, page: Int, totalCi: Int) {
        // Example: with totalCi 25 and pages of 10 rows, the count goes to 10 and then 20, both
        // below 25, so pages 2 and 3 are requested silently; at 25 the rows are shown.
        outboundParent.forEach { allOutbound.add(it) }
        if(allOutbound.size < totalCi)
            presenter.loadOutboundParent(true,page+1)
        else{
            showContent()
            swipeRefreshLayout.isRefreshing = false
            // A new list is passed, so clearing allOutbound later on refresh or resume does not
            // alter the list given here.
            outboundAdapter.setItems(allOutbound.toMutableList())
            outboundAdapter.notifyDataSetChanged()
        }
    }
}
