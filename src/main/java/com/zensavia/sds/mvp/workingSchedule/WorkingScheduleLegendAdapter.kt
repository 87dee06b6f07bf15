/*
 * Feeds working schedule legend entries to a sectioned RecyclerView by creating item views and
 * section views in code and binding each entry to its item view. The adapter's own toggle state is
 * passed to each item view on bind.
 */
package com.zensavia.sds.mvp.workingSchedule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.WorkingScheduleDayLegend

// every legend item is put into the same single section
class WorkingScheduleLegendAdapter(context: Context) : RecyclerSectionAdapter<Int, WorkingScheduleDayLegend>(context, { 966677755 }) {

    // Item views are built in code rather than inflated from the parent; the context assertion
    // throws if the adapter holds no context.
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return WorkingScheduleLegendItemView(context!!)
    }

    // The section view has no content of its own, so nothing is bound to it later.
    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return WorkingScheduleLegendSectionView(context!!)
    }

    // Only views of the legend item type are bound; the toggled flag comes from the adapter's
    // choice state for that position.
    override fun onBindItemView(view: View, position: Int) {
        if(view is WorkingScheduleLegendItemView) {
            view.bind(workingScheduleLegend = items[position],
                    itemViewToggled = isItemViewToggled(position),
                    position = position)
        }
    }
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        //Not define because it implemented on onCreateSectionItemView(context, parent)
    }
}
