/*
 * Shows Hierarchy items in a sectioned RecyclerView adapter where every item shares one section.
 * Each item is drawn by an InventoryL1ItemView that holds the card presenter, and section headers
 * are bare, empty Views.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.Hierarchy

/**
 * The section-key lambda returns the same constant for every item, so no headers split the list.
 */
class InventoryAdapterL1(context: Context, val presenter: IInventoryCardPresenter) : RecyclerSectionAdapter<Int, Hierarchy>(context,
        { 987 }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return InventoryL1ItemView(context, presenter)
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return View(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is InventoryL1ItemView) {
            // Passes the adapter's tracked toggle state for this position, so a recycled view
            // shows the correct expanded or collapsed state.
            view.bind(items[position], presenter, isItemViewToggled(position))
        }
    }

    // Left empty because the section header is a plain View with nothing to bind.
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }
}
