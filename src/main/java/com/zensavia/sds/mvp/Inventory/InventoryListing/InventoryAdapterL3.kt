/*
 * Shows CiL3 items in a sectioned RecyclerView adapter where every item shares one section. Each
 * item is drawn by an InventoryL3ItemView that holds the card presenter, and section headers are
 * bare, empty Views.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.CiL3

/**
 * The section-key lambda returns one constant for every item, so all rows sit in a single section.
 */
class InventoryAdapterL3(context: Context, val presenter: IInventoryCardPresenter) : RecyclerSectionAdapter<Int, CiL3>(context, { 987 }) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return InventoryL3ItemView(context, presenter)
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return View(context)
    }


    // Nothing to bind, since the header created above is an empty View.
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is InventoryL3ItemView) {
            // The toggle state comes from the adapter, so a reused view takes on this position's
            // state, not the previous one's.
            view.bind(items[position], presenter, isItemViewToggled(position))
        }
    }
}
