/*
 * Lists MonthString entries in a section adapter, creating one MonthsIncL2ItemView per item and
 * binding each to the shared presenter. Section headers are plain empty Views with no binding.
 */
package com.zensavia.sds.mvp.soHistory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IYear2CardPresenter
import com.zensavia.sds.entity.MonthString

/**
 * The section lambda ignores its item and returns the same constant for every entry.
 */
class MonthsIncAdapterL2(context: Context, val presenter: IYear2CardPresenter) : RecyclerSectionAdapter<Int, MonthString>(context, { 987 }) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return MonthsIncL2ItemView(context ,presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        if(view is MonthsIncL2ItemView){
            // The view type is checked before binding, so any other kind of view is left
            // untouched.
            view.bind(items[position], presenter, isItemViewToggled(position))
        }
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return View(context)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }
}
