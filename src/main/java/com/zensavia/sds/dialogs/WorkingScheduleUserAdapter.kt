/*
 * Section adapter that feeds working-schedule users to the dialog's list and draws each row with
 * its toggled state.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.WorkingScheduleUser

/**
 * Items are grouped by userId, which is read with !!, so every user must have a non-null id.
 */
class WorkingScheduleUserAdapter (context: Context) : RecyclerSectionAdapter<Int,WorkingScheduleUser>(context,{it.userId!!}) {

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return WorkingScheduleUserSectionView(context)
    }

    // Section headers are empty views, so nothing is bound here.
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {

    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return WorkingScheduleUserItemView(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is WorkingScheduleUserItemView) {
            view.bind(items[position],isItemViewToggled(position))
        }
    }
}
