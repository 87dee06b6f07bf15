/*
 * Screen that lists the past service orders of one site. It reads the site id from its launching
 * intent, gets a presenter through Dagger, sets up the toolbar and a list backed by PastSOAdapter,
 * and asks the presenter for data at start and on every swipe-to-refresh. The presenter calls back
 * through the view methods to fill the list and to toggle the empty placeholder.
 */
package com.zensavia.sds.mvp.pastSO

import android.content.Intent
import android.os.Bundle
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
import com.zensavia.sds.entity.PastServiceOrderData
import com.zensavia.sds.utils.bind

import android.app.Activity

import javax.inject.Inject

class PastServiceOrderActivity : BaseActivity(), IPastServiceOrderView {

    companion object {
        val TAG = javaClass.simpleName
        /**
         * Starts this screen, passing siteId under the "site_id" extra that onCreate reads back.
         */
        fun show(activity: Activity, siteId: Int? = 0) {
            val intent = Intent(activity, PastServiceOrderActivity::class.java)
            intent.putExtra("site_id" , siteId)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter : IPastServiceOrderPresenter
    lateinit var pastSoRV: RecyclerView
    lateinit var pastSoAdapter: PastSOAdapter
    lateinit var emptyHolder: View
    var siteId : Int = 0
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_so)
        // Injection has to happen before the adapter is built and before the first fetch, because
        // both use the lateinit presenter.
        DaggerPastServiceOrderComponent.builder().applicationComponent(Application.component).pastServiceOrderModule(PastServiceOrderModule(this)).build().inject(this)
        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.past_so_title)
        // Falls back to 0 when the extra is absent.
        siteId = intent.getIntExtra("site_id", 0)
        emptyHolder = bind(R.id.empty_holder)
        swipeRefreshLayout = bind(R.id.swipeContainer) as SwipeRefreshLayout
        pastSoRV = bind(R.id.past_so_listing) as RecyclerView
        pastSoAdapter = PastSOAdapter(this , presenter)
        pastSoAdapter.choiceMode = ChoiceMode.NONE
        pastSoRV.adapter = pastSoAdapter
        pastSoRV.layoutManager = LinearLayoutManager(this)
        pastSoRV.isNestedScrollingEnabled = false
        // The first load and each pull-to-refresh use the same site id.
        presenter.getPastServiceOrder(siteId)
        swipeRefreshLayout.setOnRefreshListener { presenter.getPastServiceOrder(siteId) }
    }

    override fun showPastServiceOrder(list: List<PastServiceOrderData>?) {
        // Stops the refresh spinner however the load was triggered. A null list is treated as
        // empty and copied into a new list, which the adapter then redraws in full.
        swipeRefreshLayout.isRefreshing = false
        var listData = ArrayList<PastServiceOrderData>()
        for (pastSORecord in list.orEmpty()) {
            listData.add(pastSORecord)
        }
        pastSoAdapter.items = listData
        pastSoAdapter.notifyDataSetChanged()
    }

    override fun showEmptyHolder() {
        emptyHolder.visibility = View.VISIBLE
    }

    override fun hideEmptyHolder() {
        emptyHolder.visibility = View.GONE
    }

    override fun attachPresenter(recreated: Boolean) {}

    override fun deattachPresenter() {}

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
