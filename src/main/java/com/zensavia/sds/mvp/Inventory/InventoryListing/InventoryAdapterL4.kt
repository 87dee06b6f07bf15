/*
 * Shows CiL4 items in a sectioned RecyclerView adapter where every item shares one section. Each
 * item is drawn by an InventoryL4ItemView, and section headers are bare, empty Views.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.CiL4

/**
 * Uses a different constant section key from the other levels, but every item here still shares
 * one section.
 */
class InventoryAdapterL4(context: Context, val presenter: IInventoryCardPresenter) : RecyclerSectionAdapter<Int, CiL4>(context, { 984 }) {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return InventoryL4ItemView(context, presenter)
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return View(context)
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is InventoryL4ItemView) {
            // Unlike the other levels, no toggle state is passed, so rows at this level are bound
            // only with item and presenter.
            view.bind(items[position], presenter)
        }
    }
}
