/*
 * Sectioned RecyclerView adapter for ClockInList items. Item rows are TaskItemViews that receive
 * the presenter, so a row can pass a selection back to it, and section headers are
 * TaskSectionViews.
 */
package com.zensavia.sds.mvp.feClockIn

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter

/**
 * The constructor lambda returns 0 whatever the item is.
 */
class TaskAdapter(context: Context, val presenter: IFEClockInPresenter): RecyclerSectionAdapter<Int, ClockInList>(context, {0}) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return TaskItemView(context!!, presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        if(view is TaskItemView)
            // Each row gets its item, the presenter and whether this position is toggled; views of
            // any other type are left unbound.
            view.bind(items[position]!!, presenter, isItemViewToggled(position))
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return TaskSectionView(context!!)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        sectionAt(sectionPosition)?.let {
            if(sectionView is TaskSectionView){
                sectionView.bind(it)
            }
        }
    }
}
