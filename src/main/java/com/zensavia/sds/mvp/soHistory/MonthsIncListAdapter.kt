/*
 * Adapter for BriefYear2 items: each item gets a MonthsIncListSectionView bound with the item and
 * the shared presenter. Section headers are empty plain Views.
 */
package com.zensavia.sds.mvp.soHistory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IYear2CardPresenter
import com.zensavia.sds.entity.BriefYear2

/**
 * The section lambda returns one constant for every item, whatever its content.
 */
class MonthsIncListAdapter(context: Context, val presenter: IYear2CardPresenter) : RecyclerSectionAdapter<Int, BriefYear2>(context, { 5555}) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return MonthsIncListSectionView(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        if(view is MonthsIncListSectionView){
            // Only views of the expected type are bound; any other view is skipped.
            view.bind(items[position], presenter)
        }
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return View(context)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }
}
