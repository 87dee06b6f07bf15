/*
 * Turns a list of BriefInventory into one UnreturnedSectionView card per item and passes the
 * shared card presenter into each bind.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IUnreturnedCardPresenter
import com.zensavia.sds.entity.BriefInventory

/**
 * The section lambda returns one constant for every item, so all items share a single section.
 */
class UnreturnedSectionAdapter(context: Context, val presenter: IUnreturnedCardPresenter) : RecyclerSectionAdapter<Int, BriefInventory>(context, { 5555 }) {
    override fun onCreateItemView(parent: ViewGroup?, viewType: Int): View {
        return UnreturnedSectionView(context)
    }

    override fun onBindItemView(view: View?, position: Int) {
        if (view is UnreturnedSectionView) {
            view.bind(items[position],presenter)
        }
    }

    // Section headers are plain empty Views and binding them does nothing, so no header content is
    // drawn.
    override fun onCreateSectionItemView(parent: ViewGroup?, viewType: Int): View {
        return View(context)
    }

    override fun onBindSectionItemView(sectionView: View?, sectionPosition: Int) {}
}
