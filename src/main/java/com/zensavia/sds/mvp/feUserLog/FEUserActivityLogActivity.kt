/*
 * Screen that shows a field user's activity log as a timeline. onCreate injects the presenter
 * through Dagger, sets up the toolbar and RecyclerView, then asks the presenter for logs by user
 * id. The presenter answers through showFeLogs, which marks the first log and gives the list to
 * the adapter.
 */
package com.zensavia.sds.mvp.feUserLog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.FEActivityLog
import com.zensavia.sds.utils.bind

import javax.inject.Inject

class FEUserActivityLogActivity : BaseActivity(), IFEUserActivityLogView {
    companion object {
        val TAG: String = javaClass.simpleName
        fun show(activity: Activity) {
            val intent = Intent(activity, FEUserActivityLogActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: IFEUserActivityLogPresenter

    lateinit var timelineRV: RecyclerView
    lateinit var timelineAdapter: ActivityLogTimelineAdapter
    /**
     * Read once when the activity object is built, before onCreate. Any null link in the chain
     * leaves it null, and that null is passed on to getFeLogs.
     */
    var userId: Int? = Application.component?.repository()?.getUserProfile()?.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fe_user_log)

        // Must run before the adapter is built, because presenter is lateinit and reading it unset
        // throws.
        DaggerFEUserActivityLogComponent.builder()
                .applicationComponent(Application.component)
                .fEUserActivityLogModule(FEUserActivityLogModule(this)).build().inject(this)

        setSupportActionBar(bind<Toolbar>(this, R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.fe_log_title)

        timelineRV = findViewById(R.id.fe_activity_log_rv)
        timelineAdapter = ActivityLogTimelineAdapter(this, presenter)
        timelineAdapter.choiceMode = ChoiceMode.SINGLE
        timelineRV.adapter = timelineAdapter
        timelineRV.layoutManager = LinearLayoutManager(this)
        timelineRV.isNestedScrollingEnabled = false

        presenter.getFeLogs(userId)
    }

    /**
     * Only index 0 gets isFirst = true, which changes the caller's own objects. An empty list
     * clears the adapter, and notifyDataSetChanged redraws every row.
     */
    override fun showFeLogs(logs: List<FEActivityLog>) {
        val items: ArrayList<FEActivityLog> = arrayListOf()
        for (i in logs.indices) {
            if (i == 0) {
                logs[i].isFirst = true
            }
            items.add(logs[i])
        }
        timelineAdapter.items = items
        timelineAdapter.notifyDataSetChanged()
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }
}
