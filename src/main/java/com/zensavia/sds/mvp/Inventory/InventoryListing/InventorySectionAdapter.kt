/*
 * Adapter that shows each BriefInventory as an InventorySectionView and binds it with the shared
 * card presenter. Section headers are plain empty Views with nothing bound.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.base.IInventoryCardPresenter
import com.zensavia.sds.entity.BriefInventory

// Every item is placed in the same single section.
class InventorySectionAdapter(
    context: Context,
    val presenter: IInventoryCardPresenter
) : RecyclerSectionAdapter<Int, BriefInventory>(context, { 5555 }) {


    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View =
        InventorySectionView(context)


    // A view that is not an InventorySectionView is left unbound instead of failing the cast.
    override fun onBindItemView(view: View, position: Int) {
        (view as? InventorySectionView)?.bind(items[position], presenter)
    }
    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int) = View(context)
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {}
}
