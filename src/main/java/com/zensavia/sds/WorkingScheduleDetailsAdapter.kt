/*
 * Feeds WorkingScheduleDayEvent items into a sectioned recycler list through
 * WorkingScheduleDetailsItemView rows. The optional presenter, null by default, is passed to each
 * row. Every item shares one fixed section key, and the empty section view gets no binding.
 */
package com.zensavia.sds

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.WorkingScheduleDayEvent
import com.zensavia.sds.mvp.workingSchedule.IWorkingScheduleDetailsCardPresenter

class WorkingScheduleDetailsAdapter(
        context: Context,
        val presenter: IWorkingScheduleDetailsCardPresenter? = null) : RecyclerSectionAdapter<Int, WorkingScheduleDayEvent>(context, {
    // all items share a single section
    96667776
}) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = WorkingScheduleDetailsItemView(context, presenter)

    override fun onBindItemView(view: View, position: Int) {
        // Only the event is passed, so the row needs no position.
        if (view is WorkingScheduleDetailsItemView) view.bind(items[position])
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View = WorkingScheduleDetailsSectionView(context)

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }

}
