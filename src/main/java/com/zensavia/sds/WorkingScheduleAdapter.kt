/*
 * Feeds WorkingSchedule items into a sectioned recycler list. Each row is a
 * WorkingScheduleItemView built with the presenter and the selected month and year. The
 * section-key lambda always returns the same Int, and the section header is a
 * WorkingScheduleSectionView that is never filled.
 */
package com.zensavia.sds

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.WorkingSchedule
import com.zensavia.sds.mvp.workingSchedule.IWorkingScheduleCardPresenter

class WorkingScheduleAdapter(
        context: Context,
        val presenter: IWorkingScheduleCardPresenter,
        val monthSelected: Int,
        val yearSelected: Int) : RecyclerSectionAdapter<Int, WorkingSchedule>(context, {
    // all items share a single section
    96667775
}) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = WorkingScheduleItemView(context, presenter, monthSelected, yearSelected)

    override fun onBindItemView(view: View, position: Int) {
        // The same position is passed for both index arguments of bind. Views of any other type
        // are left unbound.
        if (view is WorkingScheduleItemView) view.bind(items[position], position, position)

    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View = WorkingScheduleSectionView(context)

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }

}
