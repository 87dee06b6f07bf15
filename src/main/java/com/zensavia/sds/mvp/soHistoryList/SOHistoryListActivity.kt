/*
 * Shows a paged list of service orders for one month, which is passed in the intent by show().
 * onCreate builds the Dagger component first, so that the presenter exists before anything uses
 * it. It then sets up the toolbar and recycler view and asks the presenter for page 1 silently.
 * The endless scroll listener asks for later pages as the user nears the end of the list. Results
 * come back through showServiceOrders, which keeps every order in soList but feeds only
 * checked-out or resolved ones to the adapter.
 */
package com.zensavia.sds.mvp.soHistoryList

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.ServiceOrderHistoryAdapter
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity
import com.zensavia.sds.utils.EndlessRecyclerViewScrollListener
import com.zensavia.sds.utils.bind

import java.io.Serializable
import java.util.Timer

import javax.inject.Inject

class SOHistoryListActivity : BaseActivity(), ISOHistoryListView {

    private val soList: MutableList<ServiceOrderListingData> = mutableListOf()
    private val soFiltered: MutableList<ServiceOrderListingData> = mutableListOf()
    lateinit var titleYM: String
    lateinit var monthWOStringData: MonthString

    @Inject
    lateinit var presenter: ISOHistoryListPresenter

    private lateinit var serviceOrderRecyclerView: RecyclerView
    lateinit var recyclerSericeOrdersAdapter: ServiceOrderHistoryAdapter
    private var timer: Timer? = null

    lateinit var emptyHolder: View
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener

    companion object {
        val TAG = this::class.java.simpleName

        /**
         * The extra key "MonthSOStringData" must match the one onCreate reads. The MonthString is
         * cast to Serializable so that it can be stored in the intent.
         */
        fun show(activity: Activity, title: String, monthWOStringData: MonthString) {
            val intent = Intent(activity, SOHistoryListActivity::class.java)
            intent.putExtra("historyTitle", title)
            intent.putExtra("MonthSOStringData", monthWOStringData as Serializable)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.history_so_layout)

        DaggerSOHistoryListComponent.builder()
                .applicationComponent(Application.component)
                .sOHistoryListModule(SOHistoryListModule(this))
                .build()
                .inject(this)


        // The cast to a non-null MonthString throws if the activity was started without this
        // extra, so callers should go through show().
        monthWOStringData = intent.getSerializableExtra("MonthSOStringData") as MonthString


        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        // The title is cleared so that only the custom toolbar_title TextView shows text.
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).setText(getString(R.string.history_title))

        serviceOrderRecyclerView = bind(com.zensavia.ssd.fe.china1.R.id.files_recycler_view) as RecyclerView
        val context: Context = this@SOHistoryListActivity
        recyclerSericeOrdersAdapter = ServiceOrderHistoryAdapter(context, presenter)

        recyclerSericeOrdersAdapter.setChoiceMode(ChoiceMode.NONE)
        serviceOrderRecyclerView.adapter = recyclerSericeOrdersAdapter

        serviceOrderRecyclerView.layoutManager = LinearLayoutManager(context)

        val linearLayoutManager = LinearLayoutManager(
                context)

        // The scroll listener below is built on this same manager instance, so it reads the
        // positions of the list it watches.
        serviceOrderRecyclerView.layoutManager = linearLayoutManager

        // The listener supplies the next page number itself. These loads pass silent = false,
        // unlike the first load.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            // Triggered only when new data needs to be appended to the list

                Log.d("load more","page: " + page + " tota: " + totalItemsCount)
                presenter?.clickOnMonth(false, monthWOStringData, page)

            }
        }
        // Adds the scroll listener to RecyclerView
        serviceOrderRecyclerView.addOnScrollListener(scrollListener)

        // The first page is requested with silent = true. Pagination starts at 1 here.
        presenter?.clickOnMonth(true, monthWOStringData, 1)
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }

    /**
     * Fired when user want to open Service Order details
     */
    override fun showServiceOrder(so: ServiceOrderListingData) {
        ServiceOrderDetailsActivity.show(this, so.id)
    }

    /**
     * Fired when the service orders list is available
     */
    override fun showServiceOrders(serviceOrders: List<ServiceOrderListingData>) {

        // The filtered size is recorded before appending, so the insert notification covers only
        // the new rows. For example, if 5 rows are shown and a page brings 10 orders of which 3
        // match, this notifies an insert at 5 with a count of 3.
        val firstNew = soFiltered.size
        for (item in serviceOrders) {
            soList.add(item)

            // This is a substring match, so any state text that contains either phrase passes.
            if (item.state.contains("Checked out") || item.state.contains("Resolved") ) {
                soFiltered.add(item)
            }
        }

        // The adapter receives a new list copy rather than soFiltered itself.
        recyclerSericeOrdersAdapter.setItems(soFiltered.toMutableList())
        recyclerSericeOrdersAdapter.notifyItemRangeInserted(firstNew, soFiltered.size - firstNew)
    }

    override fun close() {
        finish()
    }

    /**
     * Returning true tells the framework the up action was handled, so the back step is left to
     * the presenter.
     */
    override fun onSupportNavigateUp(): Boolean {
        presenter?.clickOnBack()
        return true
    }

}
