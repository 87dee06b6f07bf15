/*
 * Supplies CiL4 items to a sectioned RecyclerView whose section key is the constant 984. Each row
 * is an UnreturnedL4ItemView built with the presenter. Unlike the other levels, binding passes
 * only the item and the presenter, with no toggle state.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IUnreturnedCardPresenter
import com.zensavia.sds.entity.CiL4

// Every item is placed in the same single section
class UnreturnedAdapterL4(context: Context, val presenter: IUnreturnedCardPresenter) : RecyclerSectionAdapter<Int, CiL4>(context, { 984 }) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return UnreturnedL4ItemView(context,presenter)

    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is UnreturnedL4ItemView) {
            view.bind(items[position], presenter)

        }
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        // A bare View gives the single section a header with no content, so onBindSectionItemView
        // has nothing to fill in.
        return View(context)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {

    }
}
