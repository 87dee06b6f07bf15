/*
 * Shows a bottom sheet of order status filters as a multiple-choice list and returns the chosen
 * statuses through a callback. onCreate binds the views, gives the fixed options list to a
 * FilterOptionAdapter, and switches on the rows that match the incoming filterOptions. onStart
 * then sizes the sheet so it opens fully expanded. Each button calls handler once and then
 * dismisses the dialog: close passes true with the incoming list, filter passes false with the
 * selection, and reset passes false with an empty list. The lateinit view fields hold values only
 * after onCreate has run.
 */
package com.zensavia.sds.dialogs

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zensavia.sds.R

class ServiceOrdersFilterDialog(
    context: Context,
    val handler: ((Boolean, List<FilterOptions>?) -> Unit)? = null,
    var filterOptions: List<FilterOptions>? = null
) : BottomSheetDialog(context) {


    companion object {
        /**
         * Builds the dialog and shows it at once. The handler and filterOptions arguments come in
         * the reverse order of the constructor's parameters and are passed through in the
         * constructor's order.
         */
        fun show(
            activity: Activity,
            filterOptions: List<FilterOptions>? = null,
            handler: ((Boolean, List<FilterOptions>?) -> Unit)? = null
        ): ServiceOrdersFilterDialog {
            return ServiceOrdersFilterDialog(activity, handler, filterOptions).apply {
                show()
            }
        }
    }
    private lateinit var sectionAdapter: FilterOptionAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Row order here is the adapter position order. The filter button maps the selected positions
     * back through this same list, so reordering these rows changes only the order in which they
     * are displayed.
     */
    val options = mutableListOf(
        FilterOption(FilterOptions.NEW, R.string.filter_new, R.string.filter_section_status),
        FilterOption(FilterOptions.ACCEPTED, R.string.filter_accepted, R.string.filter_section_status),
        FilterOption(FilterOptions.EN_ROUTE, R.string.filter_en_route, R.string.filter_section_status),
        FilterOption(FilterOptions.FOLLOW_UP, R.string.filter_follow_up, R.string.filter_section_status),
        FilterOption(FilterOptions.ON_HOLD, R.string.filter_on_hold, R.string.filter_section_status),
        FilterOption(FilterOptions.CHECKED_IN, R.string.filter_checked_in, R.string.filter_section_status),
        FilterOption(FilterOptions.RESOLVED, R.string.filter_resolved, R.string.filter_section_status),
        FilterOption(FilterOptions.CHECKED_OUT, R.string.filter_checked_out, R.string.filter_section_status),
        FilterOption(FilterOptions.CHECKED_OUT_2, R.string.completed_alias, R.string.filter_section_status)
    )
    lateinit var resetBtn: Button
    lateinit var filterBtn: Button
    lateinit var closeBtn: ImageButton
    lateinit var titleTv:TextView

    override fun onStart() {
        super.onStart()
        val bottomSheet = window?.decorView?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Once laid out, expand the sheet to its full measured height
        bottomSheet.post {
            val behavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
            // Setting peekHeight to the measured height makes the collapsed state show the whole
            // sheet. This runs inside post because measuredHeight stays zero until the first
            // layout pass.
            behavior.peekHeight = bottomSheet.measuredHeight
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_orders_sort_dialog)
        recyclerView = findViewById(R.id.sort_options_recycler_view)!!
        resetBtn = findViewById(R.id.reset_btn)!!
        filterBtn = findViewById(R.id.sort_btn)!!
        closeBtn = findViewById(R.id.close_ib)!!
        titleTv = findViewById(R.id.title_tv)!!
        sectionAdapter = FilterOptionAdapter(context).apply {
            items = this@ServiceOrdersFilterDialog.options
            choiceMode = ChoiceMode.MULTIPLE
        }
        recyclerView.adapter = sectionAdapter
        titleTv.setText(R.string.filter_by)
        filterBtn.setText(R.string.filters_results)
        // Each incoming option is looked up by value in the adapter items and its row is toggled
        // on, so the dialog opens with the earlier selection already checked.
        filterOptions?.forEach {option ->
            sectionAdapter.toggleItemView(sectionAdapter.items.indexOfFirst { option == it.option })
        }
        closeBtn.setOnClickListener {
            // Close reports true and hands back the original filterOptions, which discards any
            // rows toggled while the dialog was open.
            handler?.invoke(true, filterOptions)
            dismiss()
        }
        filterBtn.setOnClickListener {
            // selectedItemViews holds adapter positions. Because the adapter's items is this same
            // options list, options[position] recovers the enum value for each selected row.
            val newFilterOptions = sectionAdapter.selectedItemViews.map {
                options[it].option
            }
            handler?.invoke(false, newFilterOptions)
            dismiss()
        }
        resetBtn.setOnClickListener {
            handler?.invoke(false, listOf())
            dismiss()
        }
    }

}
