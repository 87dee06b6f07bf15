/*
 * Lists SortOption items grouped into sections, using the lambda given to the base class to key
 * each item by its section field. Item rows show their label and a highlight when toggled, and
 * each header shows one fixed title.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.section.adapters.RecyclerSectionAdapter

class SortOptionAdapter(context: Context) : RecyclerSectionAdapter<Int, SortOption>(context, { it.section }) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = SortOptionItemView(context)
    override fun onBindItemView(view: View, position: Int) {
        if (view is SortOptionItemView) {
            view.bind(items[position], isItemViewToggled(position))
        }
    }

    override fun onCreateSectionItemView(parent: ViewGroup, viewType: Int): View = SortOptionSectionView(context)
    override fun onBindSectionItemView(sectionView: View, sectionPosition: Int) {
        // A header is bound only when a section exists at this position.
        sectionAt(sectionPosition)?.let {
            if (sectionView is SortOptionSectionView) {
                sectionView.bind()
            }
        }
    }

}
