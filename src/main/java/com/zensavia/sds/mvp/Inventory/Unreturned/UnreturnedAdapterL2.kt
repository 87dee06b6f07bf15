/*
 * Supplies CiL2 items to a sectioned RecyclerView. Each row is an UnreturnedL2ItemView that gets
 * the presenter when it is created. On binding, the row also gets its item, the presenter again
 * and whether that row is currently toggled.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IUnreturnedCardPresenter
import com.zensavia.sds.entity.CiL2

// Every item is placed in the same single section
class UnreturnedAdapterL2(context: Context, val presenter: IUnreturnedCardPresenter) : RecyclerSectionAdapter<Int, CiL2>(context, { 987 }) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return UnreturnedL2ItemView(context,presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is UnreturnedL2ItemView) {
            view.bind(items[position],presenter, isItemViewToggled(position))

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
