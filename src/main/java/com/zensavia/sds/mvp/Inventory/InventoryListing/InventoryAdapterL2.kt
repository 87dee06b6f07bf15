/*
 * Shows CiL2 items in a sectioned RecyclerView adapter where every item shares one section. Each
 * item is drawn by an InventoryL2ItemView that holds the card presenter, and section headers are
 * bare, empty Views.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.CiL2

/**
 * The section-key lambda returns one constant for every item, so the whole list falls under a
 * single section.
 */
class InventoryAdapterL2(context: Context, val presenter: IInventoryCardPresenter) : RecyclerSectionAdapter<Int, CiL2>(context, { 987 }) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return InventoryL2ItemView(context, presenter)
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return View(context)
    }


    // Nothing to bind, since the header created above is an empty View.
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is InventoryL2ItemView) {
            // The toggle state comes from the adapter, so a reused view takes on this position's
            // state, not the previous one's.
            view.bind(items[position], presenter, isItemViewToggled(position))
        }
    }
}
