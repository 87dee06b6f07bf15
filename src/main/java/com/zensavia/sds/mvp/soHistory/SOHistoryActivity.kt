/*
 * Shows the list of years for the history screen. onViewCreated injects the presenter and binds
 * the list and the empty placeholder. It then attaches a single-choice year adapter and asks the
 * presenter for the years. The presenter calls back into showYears2 and showEmptyHolder or
 * hideEmptyHolder with the result. When a month is chosen, it calls showYear2, which opens the
 * month list screen for that month.
 */
package com.zensavia.sds.mvp.soHistory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseFragment
import com.zensavia.sds.base.IYear2CardPresenter
import com.zensavia.sds.entity.BriefYear2
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.mvp.soHistoryList.SOHistoryListActivity
import com.zensavia.sds.utils.bind
import java.util.Timer
import javax.inject.Inject

class SOHistoryActivity : BaseFragment(), ISOHistoryView {

    @Inject lateinit var presenter: ISOHistoryPresenter
    private  var t: Timer? = null
    private lateinit var inventoryListRv: RecyclerView
    lateinit var monthsIncListAdapter: MonthsIncListAdapter
    lateinit var emptyHolder: View

    override fun getCreateView(): Int {
        return R.layout.sohistory_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Injection must run before the adapter is built, because the adapter receives the
        // presenter field, which stays uninitialised until this call fills it.
        DaggerSOHistoryComponent.builder()
            .applicationComponent(Application.component)
            .sOHistoryModule(SOHistoryModule(this)).build().inject(this)
        // Views are looked up from the hosting activity, not from the view passed in.
        inventoryListRv = requireActivity().bind(R.id.files_recycler_view1)

        emptyHolder = requireActivity().bind(R.id.empty_history_holder)
        monthsIncListAdapter = MonthsIncListAdapter(requireContext(), presenter)
        monthsIncListAdapter.choiceMode = ChoiceMode.SINGLE
        inventoryListRv.adapter = monthsIncListAdapter
        inventoryListRv.layoutManager = LinearLayoutManager(requireContext())
        inventoryListRv.isNestedScrollingEnabled = false
        // Passing false means the load is not silent, so the loading indicator shows during this
        // first fetch.
        presenter.loadAllYears(false)


    }

    override fun showYears2(years: List<BriefYear2>) {
        monthsIncListAdapter.items = years.toMutableList()
        monthsIncListAdapter.notifyDataSetChanged()
    }

    override fun showYear2(year: MonthString) {
        SOHistoryListActivity.show(requireActivity(),year.format(),year)
    }


    override fun showEmptyHolder() {
        emptyHolder.visibility = View.VISIBLE
    }

    override fun hideEmptyHolder() {
        emptyHolder.visibility = View.GONE
    }
    override fun close() {

    }
    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }
}
