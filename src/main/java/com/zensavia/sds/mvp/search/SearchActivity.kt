/*
 * Search screen where the user types into a text field and sees matching service orders. Each edit
 * whose trimmed text is longer than one character goes to the presenter's filterSO, while shorter
 * text restores the initial placeholder. showfilteredSO matches the app-wide
 * Application.serviceOrders list in memory and pushes the result to the adapter, and
 * showServiceOrder opens the details screen for an order's id. Dagger injection in onCreate has to
 * happen before anything reads presenter, and the lateinit views are bound there too, so view
 * methods are only usable after onCreate has run.
 */
package com.zensavia.sds.mvp.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.ServiceOrderSearchAdapter
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity
import com.zensavia.sds.utils.bind
import javax.inject.Inject

class SearchActivity : BaseActivity(), ISearchView, TextWatcher {


    lateinit var searchEt: EditText
    lateinit var resultsRv: RecyclerView
    lateinit var emptyHolder: View
    lateinit var smoothProgress: ProgressBar
    lateinit var initialHolder: View
    lateinit var recyclerViewAdapter: ServiceOrderSearchAdapter
    /**
     * Holds the last result of showfilteredSO; it is replaced on every filter pass, not updated in
     * place.
     */
    var serviceOrderFiltered: MutableList<ServiceOrderListingData> = mutableListOf()

    @Inject
    lateinit var presenter: ISearchPresenterPresenter

    override fun showServiceOrder(model: ServiceOrderListingData) {
        ServiceOrderDetailsActivity.show(this, model.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search)

        // Passes this activity to SearchModule so the injected presenter can be built around it;
        // presenter is unusable until this line runs.
        DaggerSearchComponent.builder()
                .applicationComponent(Application.component)
                .searchModule(SearchModule(this))
                .build()
                .inject(this)

        val toolbar = bind<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.app_name)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        searchEt = bind(R.id.search_et)
        resultsRv = bind(R.id.service_orders_recycler_view)
        emptyHolder = bind(com.zensavia.ssd.fe.china1.R.id.empty_holder)
        smoothProgress = bind(R.id.smooth_progress)
        initialHolder = bind(R.id.initial_holder)

        // The watcher is added only after the views it updates are bound, since afterTextChanged
        // touches initialHolder, resultsRv and emptyHolder.
        searchEt.addTextChangedListener(this@SearchActivity)

        // Must come after injection because the adapter takes the lateinit presenter, which would
        // throw if read earlier.
        recyclerViewAdapter = ServiceOrderSearchAdapter(this, presenter)
        // Single choice mode lets at most one row be selected at a time.
        recyclerViewAdapter.setChoiceMode(ChoiceMode.SINGLE)
        resultsRv.adapter = recyclerViewAdapter
        resultsRv.layoutManager = LinearLayoutManager(this)
    }

    companion object {
        val TAG: String? = javaClass.simpleName
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, SearchActivity::class.java))
        }
    }

    /**
     * Closing the activity returns to whichever screen launched it through show.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // Length is counted after trimming, so " a " counts as 1 and shows the initial screen,
            // while "ab" counts as 2 and is filtered; the untrimmed text is what the presenter
            // receives.
            if (editable.toString().trim().count() <= 1) {
                showInitialScreen()
            } else {
                presenter.filterSO(editable.toString())
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Forwards the recreated flag so the presenter can tell a fresh screen from one rebuilt after
     * a configuration change.
     */
    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    // Matches on the order number or the site name, ignoring case
    override fun showfilteredSO(word: String) {

        // For example the word "ab" keeps an order with soNo "XAB12"; an order whose soSite or
        // siteName is null can still match on soNo alone.
        serviceOrderFiltered = Application.serviceOrders.filter {
            var result = it.soNo.contains(word, true)
            it.soSite?.siteName?.let { siteName ->
                result = result or (siteName.contains(word, true))
            }
            result
        } as MutableList<ServiceOrderListingData>

        // Hides the placeholder and shows the list, but leaves emptyHolder as it was, so an empty
        // result does not by itself show the empty state.
        initialHolder.visibility = View.GONE
        resultsRv.visibility = View.VISIBLE

        // The adapter gets the new list and is fully redrawn, not diffed, so every row rebinds on
        // each keystroke.
        recyclerViewAdapter.setItems(serviceOrderFiltered)

        recyclerViewAdapter.notifyDataSetChanged()
    }

    override fun showEmptyHolder() {
        initialHolder.visibility = View.GONE
        emptyHolder.visibility = View.VISIBLE
    }

    override fun hideEmptyHolder() {
        emptyHolder.visibility = View.GONE
    }

    override fun showServiceOrders(serviceOrders: List<ServiceOrderListingData>) {
        initialHolder.visibility = View.GONE
        resultsRv.visibility = View.VISIBLE

        // Same visibility switch as showfilteredSO, but the list comes from the caller instead of
        // the local filter.
        recyclerViewAdapter.setItems(serviceOrders as MutableList<ServiceOrderListingData>)
        recyclerViewAdapter.notifyDataSetChanged()

    }

    /**
     * Resets to the start state; smoothProgress is not touched here.
     */
    override fun showInitialScreen() {
        initialHolder.visibility = View.VISIBLE
        resultsRv.visibility = View.GONE
        emptyHolder.visibility = View.GONE
    }

    override fun showSmoothLoading() {
        smoothProgress.visibility = View.VISIBLE
    }

    override fun hideSmoothLoading() {
        smoothProgress.visibility = View.GONE
    }
}
