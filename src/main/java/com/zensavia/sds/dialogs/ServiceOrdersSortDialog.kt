/*
 * Shows a bottom sheet listing six service-order sort choices in single-selection mode, with the
 * option passed in preselected. Each of the three buttons reports through the optional handler and
 * then dismisses. Close sends (true, null), while sort and reset send false with an option. Views
 * and the adapter are bound in onCreate, so the preselection needs the sortOption set before the
 * dialog is shown.
 */
package com.zensavia.sds.dialogs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zensavia.sds.R

class ServiceOrdersSortDialog(context: Context, val handler: ((Boolean, SortOptions?) -> Unit)? = null, var sortOption: SortOptions? = null) : BottomSheetDialog(context) {
    companion object {
        /**
         * Builds the dialog with the activity as context and shows it at once, which runs onCreate
         * and its preselection. The dialog is returned so the caller can dismiss it.
         */
        fun show(activity: Activity, sortOption: SortOptions? = null, handler: ((Boolean, SortOptions?) -> Unit)? = null): ServiceOrdersSortDialog {
            val dialog = ServiceOrdersSortDialog(activity, handler, sortOption)
            dialog.show()
            return dialog
        }
    }

    /**
     * Order matters here. Index 0, SO_NO_DESC, is the default applied by reset and by sort when
     * nothing is selected. Positions in this list are also the adapter positions that the sort
     * handler reads back.
     */
    val options = mutableListOf<SortOption>(SortOption(SortOptions.SO_NO_DESC, R.string.sort_sono_desc),
            SortOption(SortOptions.SO_NO_ASC, R.string.sort_sono_acs),
            SortOption(SortOptions.ALPHA_ASC, R.string.sort_alpha_acs),
            SortOption(SortOptions.ALPHA_DESC, R.string.sort_alpha_decs),
            SortOption(SortOptions.STATUS_ASC, R.string.sort_status_asc),
            SortOption(SortOptions.STATUS_DESC, R.string.sort_status_desc))

    lateinit var recyclerView:RecyclerView
    lateinit var sortBtn:Button
    lateinit var resetBtn:Button
    lateinit var closeBtn:ImageButton

    private lateinit var sectionAdapter:SortOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.service_orders_sort_dialog)

        recyclerView = findViewById(R.id.sort_options_recycler_view)!!
        resetBtn = findViewById(R.id.reset_btn)!!
        sortBtn = findViewById(R.id.sort_btn)!!
        closeBtn = findViewById(R.id.close_ib)!!

        sectionAdapter = SortOptionAdapter(context)
        sectionAdapter.items = options
        // SINGLE choice keeps at most one selected position, so the sort handler only needs the
        // first entry of selectedItemViews.
        sectionAdapter.choiceMode = ChoiceMode.SINGLE
        recyclerView.adapter = sectionAdapter

        // Preselect the currently applied sort option
        sortOption?.let { it ->
            var selectedIndex = sectionAdapter.items.indexOfFirst { v -> v.option == it }
            sectionAdapter.toggleItemView(selectedIndex)
        }

        // The true flag marks a cancel, so the caller gets no option. Sort and reset both pass
        // false.
        closeBtn.setOnClickListener {
            handler?.invoke(true, null)
            this.dismiss()
        }

        sortBtn.setOnClickListener{
            // The single selected position maps back into options, the same list given to the
            // adapter. With nothing selected it applies the default, as reset does.
            handler?.invoke(false, options[sectionAdapter.selectedItemViews.firstOrNull() ?: 0].option)
            this.dismiss()
        }

        resetBtn.setOnClickListener {
            // Applies the first list entry directly without touching the visible selection, since
            // the dialog closes right after.
            handler?.invoke(false, options[0].option)
            this.dismiss()
        }
    }
}
