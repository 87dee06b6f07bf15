/*
 * Shows a paged, filterable and sortable list of service orders and reloads it whenever the user
 * or the app asks for fresh data. Filter or sort changes, swipe refresh, the 30-second timer and
 * two EventBus events all run the same reset: empty soList, notify the old adapter, reset the
 * scroll listener, build a new adapter and listener, then call setFilterAndSortTitles, which also
 * requests page 1. Later pages are requested from the scroll listener's onLoadMore. Each page
 * arrives through showServiceOrders, which appends it to soList. The presenter is lateinit and
 * injected in onViewCreated, so reading it before then throws.
 */
package com.zensavia.sds.mvp.serviceOrderList

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.ServiceOrderAdapter
import com.zensavia.sds.base.BaseFragment
import com.zensavia.sds.base.IServiceOrderCardPresenter
import com.zensavia.sds.dialogs.FilterOptions
import com.zensavia.sds.dialogs.ServiceOrdersFilterDialog
import com.zensavia.sds.dialogs.ServiceOrdersSortDialog
import com.zensavia.sds.dialogs.SortOptions
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.events.ServiceOrderStateHasChanged
import com.zensavia.sds.mvp.search.SearchActivity
import com.zensavia.sds.mvp.serviceOrderDetails.ServiceOrderDetailsActivity
import com.zensavia.sds.mvp.timelinechat.NewSystemMessageEvent
import com.zensavia.sds.utils.EndlessRecyclerViewScrollListener
import com.zensavia.sds.utils.bind
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

var globalOrgSubs: Int? = null

/**
 * A fragment representing a list of service orders.
 */
class ServiceOrderListFragment : BaseFragment(), IServiceOrderListView {


	/**
	 * Replaced by a new instance on every setupRecyclerView call, so a reference to it is only
	 * valid until the next reset.
	 */
	lateinit var recyclerViewAdapter: ServiceOrderAdapter
	/**
	 * Also rebuilt on each reset; resetState runs on the old listener before setupRecyclerView
	 * replaces it.
	 */
	lateinit var scrollListener: EndlessRecyclerViewScrollListener
	private lateinit var serviceOrdersRecyclerView: RecyclerView
	private lateinit var emptyHolder: View
	lateinit var swipeRefreshLayout: SwipeRefreshLayout
	private lateinit var filterTv: TextView
	private lateinit var sortTv: TextView
	@Inject
	lateinit var presenter: IServiceOrderListPresenter

	/**
	 * Created in onResume and cancelled in onPause; a cancelled Timer cannot be scheduled again,
	 * so each resume makes a new one.
	 */
	private var t: Timer? = null
	/**
	 * Holds every page loaded since the last reset; showServiceOrders publishes this same list
	 * object to serviceOrdersGlobal and Application.serviceOrders, so clearing it empties those as
	 * well.
	 */
	val soList = mutableListOf<ServiceOrderListingData>()
	private val linearLayoutManager = LinearLayoutManager(activity)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Dagger builds the component here and fills presenter, with this fragment given to the
		// module as the view.
		DaggerServiceOrderListComponent.builder().applicationComponent(Application.component).serviceOrderListModule(
			ServiceOrderListModule(this)
		).build().inject(this)
		super.onViewCreated(view, savedInstanceState)
		// Views are looked up through the hosting activity, not through the fragment's own view.
		serviceOrdersRecyclerView = requireActivity().bind(R.id.service_orders_recycler_view)
		emptyHolder = requireActivity().bind(com.zensavia.ssd.fe.china1.R.id.empty_holder)
		filterTv = requireActivity().bind(R.id.filter_tv)
		sortTv = requireActivity().bind(R.id.sort_tv)
		swipeRefreshLayout = requireActivity().bind(R.id.swipeContainer)
		// Starts from an empty list so that a recreated view does not keep orders from before.
		soList.clear()
		setupRecyclerView()
		// This call also triggers the first page load.
		setFilterAndSortTitles()
		filterTv.setOnClickListener {
			// The dialog opens with the current filters; on confirm a null selection becomes an
			// empty list, meaning no filter, and the list reloads from page 1.
			ServiceOrdersFilterDialog.show(requireActivity(), currentFilters) { cancel, filterOptions ->
				if (!cancel) {
					Log.d("filterSOO2", filterOptions.toString())
					currentFilters = filterOptions.orEmpty()
					soList.clear()
					recyclerViewAdapter.notifyDataSetChanged()
					scrollListener.resetState()
					setupRecyclerView()
					setFilterAndSortTitles()
				}
			}
		}
		sortTv.setOnClickListener {
			ServiceOrdersSortDialog.show(requireActivity(), currentSort) { cancel, sortOptions ->
				if (!cancel) {
					// A confirmed sort dialog must return a non-null option; a null here throws.
					currentSort = sortOptions!!
					soList.clear()
					recyclerViewAdapter.notifyDataSetChanged()
					scrollListener.resetState()
					setupRecyclerView()
					setFilterAndSortTitles()
				}
			}
		}
		swipeRefreshLayout.setOnRefreshListener {
			soList.clear()
			recyclerViewAdapter.notifyDataSetChanged()
			scrollListener.resetState()
			setupRecyclerView()
			setFilterAndSortTitles()
		}
		// Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
		// registered twice.
		EventBus.getDefault().register(this)
		setHasOptionsMenu(true)
	}

	fun setupRecyclerView(){
		recyclerViewAdapter = ServiceOrderAdapter(requireContext(), presenter)
		recyclerViewAdapter.choiceMode = ChoiceMode.NONE
		serviceOrdersRecyclerView.adapter = recyclerViewAdapter
		val layoutManager = LinearLayoutManager(activity)
		serviceOrdersRecyclerView.layoutManager = layoutManager
		// The previous page listener goes, so one scroll loads one page.
		if (::scrollListener.isInitialized) serviceOrdersRecyclerView.removeOnScrollListener(scrollListener)
		// The listener tracks the layout manager set just above, so it must be created after it;
		// onLoadMore passes true and the page number, unlike the false and page 1 used by
		// setFilterAndSortTitles.
		scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
			override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
				// Triggered only when new data needs to be appended to the list
				Log.d("load more", "page: " + page + " tota: " + totalItemsCount)
				presenter.loadAllServiceOrders(true, page)
			}
		}
		serviceOrdersRecyclerView.isNestedScrollingEnabled = false
		serviceOrdersRecyclerView.addOnScrollListener(scrollListener)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * Picks the filter label from the filter count: none gives default_filter, one gives
	 * one_filter, and three gives many_filter formatted with 3. It then sets the sort label and
	 * requests page 1, so every caller also reloads.
	 */
	internal fun setFilterAndSortTitles() {
		if (currentFilters.isEmpty()) {
			filterTv.setText(R.string.default_filter)
		} else if (currentFilters.size == 1) {
			filterTv.setText(R.string.one_filter)
		} else {
			filterTv.setText(getString(R.string.many_filter, currentFilters.size))
		}
		sortTv.setText(getString(R.string.sort_by, currentSort.getName(requireContext())))
		presenter.loadAllServiceOrders(false, 1)
	}

	override fun onResume() {
		super.onResume()
		t = Timer()
		// Reload the list every 30 seconds while the fragment is visible
		t?.scheduleAtFixedRate(
			object : TimerTask() {
				// TimerTask runs on the timer's own thread, so the body hops to the UI thread;
				// activity is null-checked because the task can fire after the fragment detaches.
				override fun run() {
					activity?.runOnUiThread {
						swipeRefreshLayout.post {
							swipeRefreshLayout.isRefreshing = true
						}
						soList.clear()
						recyclerViewAdapter.notifyDataSetChanged()
						scrollListener.resetState()
						setupRecyclerView()
						setFilterAndSortTitles()
					}
				}
			},
			30000L,
			30000L
		)
		// Redraws the current items on return; the adapter already exists because onViewCreated
		// ran setupRecyclerView.
		recyclerViewAdapter.notifyDataSetChanged()
	}

	override fun onPause() {
		super.onPause()
		// Stops the periodic reloads while the fragment is not in the foreground.
		t?.cancel()
	}

	override fun attachPresenter(recreated: Boolean) {
		// The recreated flag is ignored and true is always passed.
		presenter.attachView(this, true)
	}

	override fun deattachPresenter() {
		presenter.deattachView()
	}

	override fun showEmptyHolder() {
		emptyHolder.visibility = View.VISIBLE
	}

	override fun hideEmptyHolder() {
		emptyHolder.visibility = View.GONE
	}

	/**
	 * Appends the delivered page, stops the swipe spinner and gives the adapter a fresh copy of
	 * the whole list, so later changes to soList do not alter the list the adapter holds.
	 */
	override fun showServiceOrders(serviceOrders: List<ServiceOrderListingData>) {
		for(so in serviceOrders){
			soList.add(so)
		}
		swipeRefreshLayout.isRefreshing = false
		recyclerViewAdapter.setItems(soList.toMutableList())
		recyclerViewAdapter.notifyItemInserted(soList.lastIndex)
		// Shares soList itself, not a copy, with the companion field and Application.
		serviceOrdersGlobal = soList
		Application.serviceOrders = soList
	}

	/**
	 * Starts empty, meaning no filter; only a confirmed filter dialog replaces it.
	 */
	var currentFilters: List<FilterOptions> = emptyList()
	/**
	 * The default order until the sort dialog is confirmed.
	 */
	var currentSort: SortOptions = SortOptions.SO_NO_DESC

	override fun getFilters() : List<FilterOptions>{
		Log.d("filterSOO", currentFilters.toString())
		return currentFilters
	}

	override fun getSort(): SortOptions {
		return currentSort
	}

	override fun showServiceOrder(model: ServiceOrderListingData) {
		ServiceOrderDetailsActivity.show(requireActivity(), model.id)
	}

	override fun getCreateView(): Int{
		return R.layout.fragment_service_order_list
	}

	companion object {
		/**
		 * Holds the list from the latest showServiceOrders call of any instance; it stays null
		 * until the first page arrives.
		 */
		var serviceOrdersGlobal: List<ServiceOrderListingData>? = null
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: ServiceOrderStateHasChanged) {
		soList.clear()
		recyclerViewAdapter.notifyDataSetChanged()
		scrollListener.resetState()
		setupRecyclerView()
		setFilterAndSortTitles()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: NewSystemMessageEvent) {
		soList.clear()
		recyclerViewAdapter.notifyDataSetChanged()
		scrollListener.resetState()
		setupRecyclerView()
		setFilterAndSortTitles()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_main, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only the search action is handled; other items return false without calling super.
		if (item.itemId == R.id.action_search) {
			SearchActivity.show(activity as Activity)
			return true
		}
		return false
	}


}
