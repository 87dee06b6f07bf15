/*
 * Adapts a list of BriefEngineer entries into a sectioned recycler list. The constructor lambda
 * gives each engineer's id as its Int section key. Item and section rows are created as their own
 * view types. Item rows are bound to their engineer and to whether that row is toggled.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter
import com.zensavia.sds.entity.BriefEngineer

class FEInvUserAdapter(context: Context) :
    RecyclerSectionAdapter<Int, BriefEngineer>(context, { it.id }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return FEInvUserItemView(context)
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View {
        return FEInvUserSectionView(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Only item rows of the expected type are bound, and any other view is left unchanged.
        if (view is FEInvUserItemView) {
            view.bind(items[position], isItemViewToggled(position))
        }
    }

    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
    }

}
